package app.wmts;

import app.xml.XmlElement;

/**
 * Records which tile matrix set is referenced, by identifier, together with an optional list of
 * per-matrix tile limits.
 */
public class TileMatrixSet extends XmlElement {

  public String identifier;
  public TileMatrixLimitsList tileMatrixSetLimits;

  public String getIdentifier() {
    return identifier;
  }

  public TileMatrixLimitsList getTileMatrixSetLimits() {
    return tileMatrixSetLimits;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("TileMatrixSet")) {
      // The identifier comes from the definition object's text content, not from an attribute.
      identifier = ((TileMatrixSetDefinition) value).getText();
    } else if (name.equals("TileMatrixSetLimits")) {
      tileMatrixSetLimits = (TileMatrixLimitsList) value;
    }
  }

}
