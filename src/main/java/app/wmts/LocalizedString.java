package app.wmts;

import app.xml.XmlElement;

/**
 * Pairs a piece of text with its language code: the text comes through setText and the language
 * through the lang property.
 */
public class LocalizedString extends XmlElement {

  public String language;
  public String text;

  public String getLanguage() {
    return language;
  }

  public String getText() {
    return text;
  }

  @Override
  public void setText(String t) {
    text = t;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("lang")) {
      language = (String) value;
    }
  }
}
