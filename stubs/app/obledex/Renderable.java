// Stand-in for WorldWind Android's shape.Highlightable (renamed app.obledex.Renderable): a shape that can
// switch to its highlight ("alt") attributes.
package app.obledex;

public interface Renderable {
    boolean isUseAltLayer();

    void setUseAltLayer(boolean useAltLayer);
}
