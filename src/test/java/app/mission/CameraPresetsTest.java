/*
 * Checks that CameraPresets hands out copies of the camera table. The table holds ten base models
 * plus one per legacy id and can be searched by camera id. A caller can change a returned copy
 * without touching MissionPlan.cameraModels or any copy fetched later.
 */
package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;

import org.junit.Test;

public class CameraPresetsTest {
    @Test
    public void djiCameraListAddsTheLegacyZenmuseModelsAsCopies() {
        CameraModel[] cameras = CameraPresets.copyAllCameras();
        assertEquals(CameraPresets.getCameraCount(), cameras.length);
        assertEquals(10 + CameraPresets.LEGACY_CAMERA_IDS.length, cameras.length);
        assertEquals("DJI Mini 4 Pro - Wide", CameraPresets.getDefaultCamera().name);

        int p1 = CameraPresets.indexOfCameraId(38);
        assertEquals("Zenmuse P1 50mm", cameras[p1].name);
        assertEquals(50.0, cameras[p1].focal_length, 0);
        assertNotSame(MissionPlan.cameraModels[MissionPlan.getCameraIndexById(38)], cameras[p1]);
        cameras[p1].focal_length = 1;
        assertEquals(50.0, CameraPresets.getCameraCopy(p1).focal_length, 0);
        // An id with no matching camera gives -1.
        assertEquals(-1, CameraPresets.indexOfCameraId(1));
    }
}
