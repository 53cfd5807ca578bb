// Stand-in for WorldWind Android's layer.BackgroundLayer: the bottom layer under the imagery; draws nothing
// here.
package layer;

import h3.DrawContext;

public class BackgroundLayer extends Layer {
    public BackgroundLayer() {
        super("Background");
    }

    @Override
    protected void doRender(DrawContext dc) {
    }
}
