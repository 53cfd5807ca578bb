package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the per-matrix limits for a tile matrix set, appending each limit object in arrival order
 * to a list that TileMatrixSet exposes.
 */
public class TileMatrixLimitsList extends XmlElement {

  public List<TileMatrixLimit> tileMatrixLimits = new ArrayList<>();

  public List<TileMatrixLimit> getTileMatrixLimits() {
    return tileMatrixLimits;
  }

  @Override
  public void setProperty(String name, Object element) {
    if (name.equals("TileMatrixLimits")) {
      tileMatrixLimits.add((TileMatrixLimit) element);
    }
  }
}
