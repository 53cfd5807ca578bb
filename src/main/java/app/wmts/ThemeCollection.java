package app.wmts;

import app.xml.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects Theme objects in arrival order into a public list, ignoring every other name.
 */
public class ThemeCollection extends XmlElement {

  public List<Theme> themes = new ArrayList<>();

  @Override
  public void setProperty(String name, Object element) {
    if (name.equals("Theme")) {
      themes.add((Theme) element);
    }
  }
}
