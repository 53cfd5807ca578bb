// Stand-in for the DJI Mobile SDK v5 MediaDataCenter: hands out the camera stream manager, which keeps the
// surfaces bound to each camera and the streams switched on (no video arrives without an aircraft).
package dji.v5.manager.datacenter;

import android.view.Surface;

import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.v5.manager.interfaces.ICameraStreamManager;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MediaDataCenter {
    private static final MediaDataCenter INSTANCE = new MediaDataCenter();

    public static class CameraStreamManager implements ICameraStreamManager {
        public final Map<Surface, ComponentIndexType> surfaces = new ConcurrentHashMap<>();
        public final Set<ComponentIndexType> enabled = ConcurrentHashMap.newKeySet();

        @Override
        public void putCameraStreamSurface(ComponentIndexType cameraIndex, Surface surface, int width, int height, ScaleType scaleType) {
            surfaces.put(surface, cameraIndex);
        }

        @Override
        public void removeCameraStreamSurface(Surface surface) {
            surfaces.remove(surface);
        }

        @Override
        public void enableStream(ComponentIndexType cameraIndex, boolean enable) {
            if (enable) enabled.add(cameraIndex);
            else enabled.remove(cameraIndex);
        }
    }

    private final CameraStreamManager cameraStreamManager = new CameraStreamManager();

    public static MediaDataCenter getInstance() {
        return INSTANCE;
    }

    public CameraStreamManager getCameraStreamManager() {
        return cameraStreamManager;
    }
}
