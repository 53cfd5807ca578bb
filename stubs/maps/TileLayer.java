// Stand-in for a WorldWind imagery layer of XYZ web tiles (maps.TileLayer): keeps its name and URL template
// ({x}, {y}, {z}); no tile is fetched or drawn.
package maps;

import h3.DrawContext;
import layer.Layer;

public class TileLayer extends Layer {
    public final String urlTemplate;

    public TileLayer() {
        this("", null);
    }

    public TileLayer(String displayName, String urlTemplate) {
        super(displayName);
        this.urlTemplate = urlTemplate;
    }

    @Override
    protected void doRender(DrawContext dc) {
    }
}
