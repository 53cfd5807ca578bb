/*
 * Keeps the three named operations a service lists. Unknown names are ignored, and a repeated name
 * replaces the earlier Operation.
 */
package wms.capabilities;

import xml.XmlNode;

public class Request extends XmlNode {
	public Operation getCapabilities;
	public Operation getMap;
	public Operation getFeatureInfo;

	@Override
	public void setProperty(String property, Object value) {
		// Casting throws ClassCastException if the value is not an Operation.
		if (property.equals("GetCapabilities")) {
			this.getCapabilities = (Operation)value;
		}
		else if (property.equals("GetMap")) {
			this.getMap = (Operation)value;
		}
		else if (property.equals("GetFeatureInfo")) {
			this.getFeatureInfo = (Operation)value;
		}
	}

	public Operation getGetCapabilities() {
		return getCapabilities;
	}

	public Operation getGetFeatureInfo() {
		return getFeatureInfo;
	}

	public Operation getGetMap() {
		return getMap;
	}
}
