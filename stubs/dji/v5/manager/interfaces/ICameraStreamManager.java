// Stand-in for the DJI Mobile SDK v5 ICameraStreamManager: the live camera streams drawn into the app's
// surfaces; the stand-in keeps which surface shows which camera, and which streams are on.
package dji.v5.manager.interfaces;

import android.view.Surface;

import dji.sdk.keyvalue.value.common.ComponentIndexType;

public interface ICameraStreamManager {
    enum ScaleType { CENTER_CROP }

    void putCameraStreamSurface(ComponentIndexType cameraIndex, Surface surface, int width, int height, ScaleType scaleType);

    void removeCameraStreamSurface(Surface surface);

    void enableStream(ComponentIndexType cameraIndex, boolean enable);
}
