package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one endpoint: its URL, taken from the href value, plus any number of allowed-value
 * constraints, appended in the order they arrive.
 */
public class Endpoint extends XmlElement {

  public String url;
  public List<AllowedValues> constraints = new ArrayList<>();

  public List<AllowedValues> getConstraints() {
    return constraints;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("href")) {
      url = (String) value;
    } else if (name.equals("Constraint")) {
      constraints.add((AllowedValues) value);
    }
  }
}
