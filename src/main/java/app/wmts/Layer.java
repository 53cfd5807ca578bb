/*
 * Receives a Layer element's properties during parsing and returns them through plain getters.
 */
package app.wmts;

import java.util.ArrayList;
import java.util.List;

public class Layer extends Identification {

  public String identifier;
  public BoundingBox2 wgs84BoundingBox;
  public List<String> formats = new ArrayList<>();
  public List<TileMatrixSet> tileMatrixSetLinks = new ArrayList<>();

  public String getIdentifier() {
    return identifier;
  }

  public BoundingBox2 getWgs84BoundingBox() {
    return wgs84BoundingBox;
  }

  public List<String> getFormats() {
    return formats;
  }

  public List<TileMatrixSet> getTileMatrixSetLinks() {
    return tileMatrixSetLinks;
  }

  @Override
  public void setProperty(String name, Object value) {
    // Each property goes to Identification first, so whatever it handles is kept. This class then
    // picks out its own, appending repeated Format and TileMatrixSetLink elements in document
    // order. A plain BoundingBox child is not stored here, only the WGS84 one.
    super.setProperty(name, value);
    if (name.equals("Identifier")) {
      identifier = (String) value;
    } else if (name.equals("WGS84BoundingBox")) {
      wgs84BoundingBox = (BoundingBox2) value;
    } else if (name.equals("Format")) {
      formats.add((String) value);
    } else if (name.equals("TileMatrixSetLink")) {
      tileMatrixSetLinks.add((TileMatrixSet) value);
    }
  }
}
