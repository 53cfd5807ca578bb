package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Sorts endpoint objects by HTTP method: Get values go into one list and Post values into another,
 * both starting empty; Dcp reads these two lists and merges them into its own.
 */
public class HttpMethods extends XmlElement {

  public List<Endpoint> getEndpoints = new ArrayList<>();
  public List<Endpoint> postEndpoints = new ArrayList<>();

  public List<Endpoint> getGetEndpoints() {
    return getEndpoints;
  }

  public List<Endpoint> getPostEndpoints() {
    return postEndpoints;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("Get")) {
      getEndpoints.add((Endpoint) value);
    } else if (name.equals("Post")) {
      postEndpoints.add((Endpoint) value);
    }
  }
}
