// Stand-in for WorldWind Android's layer.LayerList: the ordered layers of a WorldWindow.
package layer;

import java.util.ArrayList;
import java.util.List;

public class LayerList {
    private final List<Layer> layers = new ArrayList<>();

    public void addLayer(Layer layer) {
        layers.add(layer);
    }

    /** Replaces the layer at index and returns the one it held. */
    public Layer setLayer(int index, Layer layer) {
        return layers.set(index, layer);
    }

    public Layer getLayer(int index) {
        return layers.get(index);
    }

    public int count() {
        return layers.size();
    }
}
