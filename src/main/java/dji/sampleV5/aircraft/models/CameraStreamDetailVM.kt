/*
 * Forwards stream requests to the SDK's camera stream manager for one camera. That camera starts
 * as LEFT_OR_MAIN and changes only through setCameraIndex. The index is read on each call, so a
 * change affects only later enableStream and putCameraStreamSurface calls. Removal goes by surface
 * alone.
 */
package dji.sampleV5.aircraft.models

import android.view.Surface
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.interfaces.ICameraStreamManager

/** The live stream of the selected camera, drawn into the surfaces put here. */
class CameraStreamDetailVM : DJIViewModel() {
    private var cameraIndex = ComponentIndexType.LEFT_OR_MAIN
    /**
     * A getter, so the manager is fetched from MediaDataCenter anew on every call rather than
     * held.
     */
    private val manager get() = MediaDataCenter.getInstance().cameraStreamManager

    fun setCameraIndex(index: ComponentIndexType) {
        cameraIndex = index
    }

    fun enableStream(enable: Boolean) = manager.enableStream(cameraIndex, enable)

    fun putCameraStreamSurface(surface: Surface, width: Int, height: Int, scaleType: ICameraStreamManager.ScaleType) =
        manager.putCameraStreamSurface(cameraIndex, surface, width, height, scaleType)

    fun removeCameraStreamSurface(surface: Surface) = manager.removeCameraStreamSurface(surface)
}
