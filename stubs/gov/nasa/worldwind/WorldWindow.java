// Stand-in for WorldWind Android's WorldWindow: a view that keeps the layer list, the navigator's camera and
// the globe with its elevation coverages. A plain SurfaceView: it renders nothing (no GL), a redraw request
// is only recorded.
package gov.nasa.worldwind;

import android.content.Context;
import android.view.SurfaceView;

import gov.nasa.worldwind.globe.Globe;

import layer.LayerList;

public class WorldWindow extends SurfaceView {
    private final LayerList layers = new LayerList();
    private final Navigator navigator = new Navigator();
    private final Globe globe = new Globe();
    public boolean paused;
    public int redrawRequests;

    public WorldWindow(Context context) {
        super(context);
    }

    public LayerList getLayers() {
        return layers;
    }

    public Navigator getNavigator() {
        return navigator;
    }

    public Globe getGlobe() {
        return globe;
    }

    public void requestRedraw() {
        redrawRequests++;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
