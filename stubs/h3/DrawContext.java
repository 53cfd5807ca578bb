// Stand-in for WorldWind Android's render.RenderContext under the name h3.DrawContext: the frame's globe,
// camera, frustum, pick state and the drawables the renderables offer. Nothing is drawn by GL.
package h3;

import java.util.ArrayList;
import java.util.List;

import geo.Position;
import gov.nasa.worldwind.globe.Globe;
import layer.Layer;
import w2.Frustum;
import w2.Vec3;

public class DrawContext {
    public final Globe globe;
    public final Position camera = new Position(0, 0, 0);
    public final Vec3 cameraPoint = new Vec3();
    public final Frustum frustum = new Frustum();
    public boolean pickMode;
    public Layer currentLayer;
    public final List<Object> drawables = new ArrayList<>();
    public final List<Object> pickedObjects = new ArrayList<>();
    private int pickedObjectId;

    public DrawContext(Globe globe) {
        this.globe = globe;
    }

    public int drawableCount() {
        return drawables.size();
    }

    public void offerDrawable(Object drawable) {
        drawables.add(drawable);
    }

    public int nextPickedObjectId() {
        return ++pickedObjectId;
    }

    public void offerPickedObject(Object pickedObject) {
        pickedObjects.add(pickedObject);
    }

    /** Altitude modes: 0 absolute, 1 clamped to the terrain, 2 relative to the terrain. */
    public Vec3 geographicToCartesian(double latitude, double longitude, double altitude, int altitudeMode, Vec3 result) {
        if (altitudeMode == 1) {
            altitude = globe.getElevationModel().getHeight(latitude, longitude);
        } else if (altitudeMode == 2) {
            altitude += globe.getElevationModel().getHeight(latitude, longitude);
        }
        return globe.geographicToCartesian(latitude, longitude, altitude, result);
    }
}
