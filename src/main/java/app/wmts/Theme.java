/*
 * One node of the themes tree. Nested Theme children become sub-themes and each LayerRef adds a
 * layer identifier string, both in document order. Identification receives every property first.
 */
package app.wmts;

import java.util.ArrayList;
import java.util.List;

public class Theme extends Identification {

  public String identifier;
  public List<Theme> themes = new ArrayList<>();
  public List<String> layerRefs = new ArrayList<>();

  public String getIdentifier() {
    return identifier;
  }

  public List<Theme> getThemes() {
    return themes;
  }

  public List<String> getLayerRefs() {
    return layerRefs;
  }

  @Override
  public void setProperty(String name, Object value) {
    super.setProperty(name, value);
    if (name.equals("Identifier")) {
      identifier = (String) value;
    } else if (name.equals("Theme")) {
      themes.add((Theme) value);
    } else if (name.equals("LayerRef")) {
      layerRefs.add((String) value);
    }
  }
}
