package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulates localized keyword strings in arrival order so that Identification can copy them into
 * its own keyword list.
 */
public class KeywordList extends XmlElement {

  public List<LocalizedString> keywords = new ArrayList<>();

  public List<LocalizedString> getKeywords() {
    return keywords;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("Keyword")) {
      keywords.add((LocalizedString) value);
    }
  }
}
