package app.wmts;

import app.xml.XmlElement;

/**
 * Bounds the rows and columns of tiles available in one named tile matrix, using minimum and
 * maximum row and column indexes parsed from string values.
 */
public class TileMatrixLimit extends XmlElement {

  public String tileMatrix;
  public int minTileRow;
  public int maxTileRow;
  public int minTileCol;
  public int maxTileCol;

  public int getMaxTileCol() {
    return maxTileCol;
  }

  public int getMaxTileRow() {
    return maxTileRow;
  }

  public int getMinTileCol() {
    return minTileCol;
  }

  public int getMinTileRow() {
    return minTileRow;
  }

  public String getTileMatrix() {
    return tileMatrix;
  }

  @Override
  public void setProperty(String name, Object value) {
    if (name.equals("TileMatrix")) {
      // the referenced matrix is given by the element's text content
      tileMatrix = ((TileMatrix) value).getText();
   } else if (name.equals("MinTileRow")) {
      // Integer.parseInt throws NumberFormatException on surrounding whitespace or non-numeric
      // text; a bound that never arrives stays 0.
      minTileRow = Integer.parseInt((String) value);
    } else if (name.equals("MaxTileRow")) {
      maxTileRow = Integer.parseInt((String) value);
    } else if (name.equals("MinTileCol")) {
      minTileCol = Integer.parseInt((String) value);
    } else if (name.equals("MaxTileCol")) {
      maxTileCol = Integer.parseInt((String) value);
    }
  }
}
