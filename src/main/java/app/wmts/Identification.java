package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds localized titles, abstracts and keywords, each in a list that grows with every matching
 * value. A Keywords value arrives as a KeywordList whose entries are flattened into the keywords
 * list; TileMatrix extends this class and calls this method first.
 */
public class Identification extends XmlElement {

  public List<LocalizedString> titles = new ArrayList<>();
  public List<LocalizedString> abstracts = new ArrayList<>();
  public List<LocalizedString> keywords = new ArrayList<>();

  public List<LocalizedString> getAbstracts() {
    return abstracts;
  }

  public List<LocalizedString> getKeywords() {
    return keywords;
  }

  public List<LocalizedString> getTitles() {
    return titles;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("Title")) {
      titles.add((LocalizedString) value);
    } else if (name.equals("Abstract")) {
      abstracts.add((LocalizedString) value);
    } else if (name.equals("Keywords")) {
      keywords.addAll(((KeywordList) value).getKeywords());
    }
  }
}
