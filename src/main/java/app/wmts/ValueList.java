package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulates string values in arrival order so AllowedValues can flatten them into its own value
 * list.
 */
public class ValueList extends XmlElement {

  public List<String> values = new ArrayList<>();

  public List<String> getValues() {
    return values;
  }

  @Override
  public void setProperty(String name, Object element) {
    if (name.equals("Value")) {
      values.add((String) element);
    }
  }
}
