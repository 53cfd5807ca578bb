package app.wmts;

import app.xml.XmlElement;

/**
 * Stores a bounding box as its coordinate reference system name and its lower and upper corner
 * strings, kept unparsed exactly as given to setProperty; unmatched names are ignored.
 */
public class BoundingBox2 extends XmlElement {

  public String crs;
  public String lowerCorner;
  public String upperCorner;

  public String getCrs() {
    return crs;
  }

  public String getLowerCorner() {
    return lowerCorner;
  }

  public String getUpperCorner() {
    return upperCorner;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("crs")) {
      crs = (String) value;
    } else if (name.equals("LowerCorner")) {
      lowerCorner = (String) value;
    } else if (name.equals("UpperCorner")) {
      upperCorner = (String) value;
    }
  }
}
