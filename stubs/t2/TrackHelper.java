// Stand-in for WorldWind Android's pick helpers (PickedObject.identifierToUniqueColor and
// PickedObject.fromRenderable) under the name t2.TrackHelper.
package t2;

import h3.ImageResource;
import layer.Layer;

public final class TrackHelper {
    private TrackHelper() {
    }

    /** The pick color of an identifier: its low 24 bits as red, green and blue, opaque. */
    public static ImageResource idToColor(int id, ImageResource result) {
        result.set(((id >> 16) & 0xff) / 255f, ((id >> 8) & 0xff) / 255f, (id & 0xff) / 255f, 1);
        return result;
    }

    public static PickedObject createPickedObject(int id, Object userObject, Layer layer) {
        return new PickedObject(id, userObject, layer);
    }

    public static final class PickedObject {
        public final int id;
        public final Object userObject;
        public final Layer layer;

        PickedObject(int id, Object userObject, Layer layer) {
            this.id = id;
            this.userObject = userObject;
            this.layer = layer;
        }
    }
}
