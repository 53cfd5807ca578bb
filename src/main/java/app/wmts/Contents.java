/*
 * Collects the layers and tile matrix set definitions of the Contents section in document order.
 * Both lists start empty and are never null, and any other child element is dropped.
 */
package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class Contents extends XmlElement {

  public List<Layer> layers = new ArrayList<>();
  public List<TileMatrixSetDefinition> tileMatrixSets = new ArrayList<>();

  public List<Layer> getLayers() {
    return layers;
  }

  public List<TileMatrixSetDefinition> getTileMatrixSets() {
    return tileMatrixSets;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("Layer")) {
      layers.add((Layer) value);
    } else if (name.equals("TileMatrixSet")) {
      tileMatrixSets.add((TileMatrixSetDefinition) value);
    }
  }
}
