package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits the endpoints of each HTTP methods object into separate GET and POST lists.
 */
public class Dcp extends XmlElement {

  public List<Endpoint> endpoints = new ArrayList<>();
  public List<Endpoint> postEndpoints = new ArrayList<>();

  public List<Endpoint> getEndpoints() {
    return endpoints;
  }

  public List<Endpoint> getPostEndpoints() {
    return postEndpoints;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("HTTP")) {
      // Several HTTP entries append to these lists rather than replacing them, so every endpoint
      // seen is kept in order.
      HttpMethods methods = (HttpMethods) value;
      endpoints.addAll(methods.getGetEndpoints());
      postEndpoints.addAll(methods.getPostEndpoints());
    }
  }

}
