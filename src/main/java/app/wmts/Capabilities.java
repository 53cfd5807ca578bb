/*
 * Holds the root of a WMTS capabilities document and the table that tells XmlElement.parse which
 * class each element becomes. Parsing builds the tree from the top: each element with a class in
 * TYPES is created, given its attributes and children through setProperty, and then passed to its
 * parent's setProperty. An element with no class and no children arrives as a String of its text.
 * Parse then checks the root, and the getters return its sections, or null for any section the
 * document lacked.
 */
package app.wmts;

import app.ows.OwsException;
import app.ows.OwsExceptionReport;
import app.xml.XmlElement;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** A WMTS GetCapabilities document. */
public class Capabilities extends XmlElement {

  /** The classes WMTS (and OWS exception) elements are read into, by local name. */
  public static final Map<String, Class<? extends XmlElement>> TYPES = new HashMap<>();

  static {
    // The table is keyed by local name only, so a name gets the same class wherever it appears.
    // Title, Abstract and Keyword share LocalizedString, Get and Post share Endpoint, and both
    // bounding boxes share BoundingBox2. Every TileMatrixSet, whether under Contents or inside a
    // link, becomes a TileMatrixSetDefinition.
    TYPES.put("Capabilities", Capabilities.class);
    TYPES.put("ServiceIdentification", Identification.class);
    TYPES.put("ServiceProvider", ServiceProvider.class);
    TYPES.put("ServiceContact", ServiceContact.class);
    TYPES.put("ContactInfo", ContactInfo.class);
    TYPES.put("Phone", Telephone.class);
    TYPES.put("Address", Address.class);
    TYPES.put("Title", LocalizedString.class);
    TYPES.put("Abstract", LocalizedString.class);
    TYPES.put("Keywords", KeywordList.class);
    TYPES.put("Keyword", LocalizedString.class);
    TYPES.put("OperationsMetadata", OperationsMetadata.class);
    TYPES.put("Operation", Operation.class);
    TYPES.put("DCP", Dcp.class);
    TYPES.put("HTTP", HttpMethods.class);
    TYPES.put("Get", Endpoint.class);
    TYPES.put("Post", Endpoint.class);
    TYPES.put("Constraint", AllowedValues.class);
    TYPES.put("AllowedValues", ValueList.class);
    TYPES.put("Contents", Contents.class);
    TYPES.put("Layer", Layer.class);
    TYPES.put("WGS84BoundingBox", BoundingBox2.class);
    TYPES.put("BoundingBox", BoundingBox2.class);
    TYPES.put("TileMatrixSetLink", TileMatrixSet.class);
    TYPES.put("TileMatrixSetLimits", TileMatrixLimitsList.class);
    TYPES.put("TileMatrixLimits", TileMatrixLimit.class);
    TYPES.put("TileMatrixSet", TileMatrixSetDefinition.class);
    TYPES.put("TileMatrix", TileMatrix.class);
    TYPES.put("Themes", ThemeCollection.class);
    TYPES.put("Theme", Theme.class);
    TYPES.put("ExceptionReport", OwsExceptionReport.class);
    TYPES.put("Exception", OwsException.class);
  }

  public String version;
  public Identification serviceIdentification;
  public ServiceProvider serviceProvider;
  public OperationsMetadata operationsMetadata;
  public Contents contents;
  public ThemeCollection themes;

  /** Reads a WMTS capabilities document; an OWS exception report throws with its messages. */
  public static Capabilities parse(InputStream in) throws XmlPullParserException, IOException {
    // The root may be any mapped class, a plain XmlElement or a String, depending on the
    // document's first element.
    Object root = XmlElement.parse(in, TYPES);
    // An exception report becomes an IOException that carries its messages, so callers handle a
    // server error like a failed read. Any other root that is not Capabilities is rejected as a
    // malformed document.
    if (root instanceof OwsExceptionReport) throw new IOException(((OwsExceptionReport) root).getExceptionMessages());
    if (!(root instanceof Capabilities)) throw new XmlPullParserException("Not a WMTS capabilities document");
    return (Capabilities) root;
  }

  public String getVersion() {
    return version;
  }

  public Identification getServiceIdentification() {
    return serviceIdentification;
  }

  public ServiceProvider getServiceProvider() {
    return serviceProvider;
  }

  public OperationsMetadata getOperationsMetadata() {
    return operationsMetadata;
  }

  public Contents getContents() {
    return contents;
  }

  public ThemeCollection getThemes() {
    return themes;
  }

  @Override
  public void setProperty(String name, Object value) {
    // The version comes from the root's attribute and the sections come from child elements. A
    // repeated section overwrites the earlier one, and any other name is ignored.
    if (name.equals("version")) {
      version = (String) value;
    } else if (name.equals("ServiceIdentification")) {
      serviceIdentification = (Identification) value;
    } else if (name.equals("ServiceProvider")) {
      serviceProvider = (ServiceProvider) value;
    } else if (name.equals("OperationsMetadata")) {
      operationsMetadata = (OperationsMetadata) value;
    } else if (name.equals("Contents")) {
      contents = (Contents) value;
    } else if (name.equals("Themes")) {
      themes = (ThemeCollection) value;
    }
  }
}
