// Stand-in for WorldWind Android's layer.AbstractLayer: a named, switchable layer of the layer list.
package layer;

import h3.DrawContext;

public abstract class Layer {
    public String displayName;
    public boolean enabled = true;

    protected Layer(String displayName) {
        this.displayName = displayName;
    }

    public void render(DrawContext dc) {
        if (enabled) {
            dc.currentLayer = this;
            doRender(dc);
            dc.currentLayer = null;
        }
    }

    protected abstract void doRender(DrawContext dc);
}
