/*
 * Receives the attributes, children and text of any TileMatrixSet element during parsing, keeping
 * its identifier, CRS and tile matrices, and the text for the linked form.
 */
package app.wmts;

import java.util.ArrayList;
import java.util.List;

/**
 * A TileMatrixSet element: the definition under Contents, or only its identifier as text inside a
 * TileMatrixSetLink.
 */
public class TileMatrixSetDefinition extends Identification {

  public String identifier;
  public String supportedCrs;
  public List<TileMatrix> tileMatrices = new ArrayList<>();
  /**
   * Set only when the element has non-empty direct text, because XmlElement.read skips setText
   * otherwise. Inside a link this field holds the set's identifier while identifier stays null.
   */
  public String text;

  public String getIdentifier() {
    return identifier;
  }

  public String getSupportedCrs() {
    return supportedCrs;
  }

  public List<TileMatrix> getTileMatrices() {
    return tileMatrices;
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
    super.setProperty(name, value);
    if (name.equals("Identifier")) {
      identifier = (String) value;
    } else if (name.equals("SupportedCRS")) {
      supportedCrs = (String) value;
    } else if (name.equals("TileMatrix")) {
      // Each TileMatrix child is appended in document order.
      tileMatrices.add((TileMatrix) value);
    }
  }
}
