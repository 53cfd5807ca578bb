package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers a named set of permitted values: nested value lists are flattened into one string list,
 * and an any-value entry is recorded as the literal string AnyValue.
 */
public class AllowedValues extends XmlElement {

  public String name;
  public List<String> values = new ArrayList<>();

  public List<String> getValues() {
    return values;
  }

  public String getName() {
    return name;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("name")) {
      this.name = (String) value;
    } else if (name.equals("AllowedValues")) {
      values.addAll(((ValueList) value).getValues());
    } else if (name.equals("AnyValue")) {
      values.add("AnyValue");
    }
  }
}
