/*
 * Reads a WMS GetCapabilities document into a tree of objects. TYPES tells XmlElement.parse which
 * class to build for each element name, and parse then checks that the root came out as a
 * Capabilities. Nodes take values by name through setProperty and cast them to the class TYPES
 * maps for that name. So a TYPES key and the cast that reads it must agree, or a
 * ClassCastException follows.
 */
package wms.capabilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

import app.xml.XmlElement;
import xml.XmlNode;

// A WMS GetCapabilities document (WMS_Capabilities 1.3, WMT_MS_Capabilities 1.1).
public class Capabilities extends XmlNode {
	// The classes WMS elements are read into, by local name.
	public static final Map<String, Class<? extends XmlElement>> TYPES = new HashMap<String, Class<? extends XmlElement>>();

	static {
		// Both root names, one for 1.3 and one for 1.1, build a Capabilities, so either version
		// passes parse.
		TYPES.put("WMS_Capabilities", Capabilities.class);
		TYPES.put("WMT_MS_Capabilities", Capabilities.class);
		TYPES.put("Service", Service.class);
		TYPES.put("Capability", Capability.class);
		TYPES.put("Request", Request.class);
		TYPES.put("GetCapabilities", Operation.class);
		TYPES.put("GetMap", Operation.class);
		TYPES.put("GetFeatureInfo", Operation.class);
		TYPES.put("DCPType", Dcp.class);
		TYPES.put("HTTP", Dcp.Http.class);
		TYPES.put("Get", Dcp.Endpoint.class);
		TYPES.put("Post", Dcp.Endpoint.class);
		TYPES.put("OnlineResource", OnlineResource.class);
		TYPES.put("Exception", ExceptionReport.class);
		TYPES.put("Layer", Layer.class);
		TYPES.put("Style", Style.class);
		TYPES.put("LegendURL", LegendUrl.class);
		// LogoURL is read into LegendUrl, the same class as LegendURL.
		TYPES.put("LogoURL", LegendUrl.class);
		TYPES.put("StyleSheetURL", ResourceDescriptor.class);
		TYPES.put("StyleURL", ResourceDescriptor.class);
		TYPES.put("KeywordList", KeywordList.class);
		TYPES.put("EX_GeographicBoundingBox", GeographicBoundingBox.class);
		// The 1.1 names LatLonBoundingBox and Extent map to the same classes as 1.3's
		// EX_GeographicBoundingBox and Dimension, and Layer stores both in shared fields.
		TYPES.put("LatLonBoundingBox", GeographicBoundingBox.class);
		TYPES.put("BoundingBox", CrsBoundingBox.class);
		TYPES.put("Dimension", Dimension.class);
		TYPES.put("Extent", Dimension.class);
	}

	public String version;
	public Service service;
	public Capability capability;

	// Reads a WMS capabilities document.
	public static Capabilities parse(InputStream in) throws XmlPullParserException, IOException {
		Object root = XmlElement.parse(in, TYPES);
		// Any other root element, or a null result, fails the instanceof check and is reported as
		// a parse error.
		if (!(root instanceof Capabilities))
			throw new XmlPullParserException("Not a WMS capabilities document");
		return (Capabilities)root;
	}

	@Override
	public void setProperty(String property, Object value) {
		// Other property names are ignored, and a field whose element never arrived stays null.
		if (property.equals("version"))
			version = (String)value;
		else if (property.equals("Service"))
			service = (Service)value;
		else if (property.equals("Capability"))
			capability = (Capability)value;
	}

	public String getVersion() {
		return version;
	}

	public Service getService() {
		return service;
	}

	public Capability getCapability() {
		return capability;
	}
}
