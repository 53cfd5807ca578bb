// Stand-in for WorldWind Android's layer.RenderableLayer (renamed layer.NamedLayer): a named list of
// renderables (shapes and placemarks).
package layer;

import java.util.ArrayList;
import java.util.List;

import h3.DrawContext;
import h3.GraphicLayer;

public class NamedLayer extends Layer {
    private final List<GraphicLayer> renderables = new ArrayList<>();

    public NamedLayer(String displayName) {
        super(displayName);
    }

    public void addRenderable(GraphicLayer renderable) {
        renderables.add(renderable);
    }

    public void addRenderable(int index, GraphicLayer renderable) {
        renderables.add(index, renderable);
    }

    public boolean removeRenderable(GraphicLayer renderable) {
        return renderables.remove(renderable);
    }

    public void clearRenderables() {
        renderables.clear();
    }

    public int count() {
        return renderables.size();
    }

    public GraphicLayer getRenderable(int index) {
        return renderables.get(index);
    }

    @Override
    protected void doRender(DrawContext dc) {
        // Unlike WorldWind, whose RenderableLayer logs and skips a renderable that throws, an
        // exception here ends the whole pass.
        for (GraphicLayer renderable : renderables) {
            renderable.render(dc);
        }
    }
}
