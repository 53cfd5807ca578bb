package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Names one service operation and collects its DCP entries in arrival order; OperationsMetadata
 * finds operations by comparing this name, so a later name value replaces an earlier one.
 */
public class Operation extends XmlElement {

  public String name;
  public List<Dcp> dcps = new ArrayList<>();

  public List<Dcp> getDcps() {
    return dcps;
  }

  public String getName() {
    return name;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("name")) {
      this.name = (String) value;
    } else if (name.equals("DCP")) {
      dcps.add((Dcp) value);
    }
  }


}
