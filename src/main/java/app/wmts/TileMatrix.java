package app.wmts;

/**
 * Describes one tile matrix with its identifier, scale denominator, top-left corner and the widths
 * and heights of its tiles and of the matrix, on top of the titles, abstracts and keywords
 * inherited from Identification.
 */
public class TileMatrix extends Identification {

  public String identifier;
  public double scaleDenominator;
  public String topLeftCorner;
  public int tileWidth;
  public int tileHeight;
  public int matrixWidth;
  public int matrixHeight;
  /**
   * Filled by setText; TileMatrixLimit reads it as the name of the matrix that a limit refers to.
   */
  public String text;

  public int getMatrixHeight() {
    return matrixHeight;
  }

  public int getMatrixWidth() {
    return matrixWidth;
  }

  public double getScaleDenominator() {
    return scaleDenominator;
  }

  public int getTileHeight() {
    return tileHeight;
  }

  public int getTileWidth() {
    return tileWidth;
  }

  public String getTopLeftCorner() {
    return topLeftCorner;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getText() {
    return text;
  }

  @Override
  public void setText(String text) {
    this.text = text;
  }

  @Override
  public void setProperty(String name, Object value) {
    // Runs first so that Title, Abstract and Keywords still reach the inherited lists; none of
    // those names match the branches below.
    super.setProperty(name, value);
    if (name.equals("Identifier")) {
      identifier = (String) value;
    } else if (name.equals("ScaleDenominator")) {
      scaleDenominator = Double.parseDouble((String) value);
    } else if (name.equals("TopLeftCorner")) {
      topLeftCorner = (String) value;
    } else if (name.equals("TileWidth")) {
      // Sizes arrive as strings and are parsed here, so the text 256 becomes the int 256, while
      // non-numeric text throws NumberFormatException.
      tileWidth = Integer.parseInt((String) value);
    } else if (name.equals("TileHeight")) {
      tileHeight = Integer.parseInt((String) value);
    } else if (name.equals("MatrixWidth")) {
      matrixWidth = Integer.parseInt((String) value);
    } else if (name.equals("MatrixHeight")) {
      matrixHeight = Integer.parseInt((String) value);
    }
  }
}
