// Stand-in for WorldWind Android's render.AbstractRenderable under the name h3.GraphicLayer: a renderable that
// draws while enabled.
package h3;

public abstract class GraphicLayer {
    public boolean enabled = true;

    public void render(DrawContext dc) {
        if (enabled) {
            draw(dc);
        }
    }

    public abstract void draw(DrawContext dc);
}
