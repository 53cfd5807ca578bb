package app.wmts;

import app.xml.XmlElement;

/**
 * Keeps one voice and one facsimile number as strings; a later value for the same name replaces
 * the earlier one and other names are ignored.
 */
public class Telephone extends XmlElement {

  public String voice;
  public String facsimile;

  public String getFacsimile() {
    return facsimile;
  }

  public String getVoice() {
    return voice;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("Voice")) {
      voice = (String) value;
    } else if (name.equals("Facsimile")) {
      facsimile = (String) value;
    }
  }


}
