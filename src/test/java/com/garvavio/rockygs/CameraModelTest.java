/*
 * Checks that custom cameras saved with CameraModel.saveCamera come back from listCameras, that
 * the list starts empty and that saving under an existing name replaces that entry.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CameraModelTest {
    @Test
    public void customCamerasAreKeptByName() {
        Context context = RuntimeEnvironment.getApplication();
        // The list starts empty in the fresh Robolectric context.
        assertEquals(0, CameraModel.listCameras(context).size());
        CameraModel.saveCamera(context, new CameraModel("survey cam", 0xff, 6000, 4000, 20.0, 0.00394, 1.5, 0, 0.0));
        CameraModel.saveCamera(context, new CameraModel("oblique", 0xff, 8192, 5460, 35.0, 0.00438, 0.7, 1, 2.5));
        // Saving under a name already listed replaces that entry.
        CameraModel.saveCamera(context, new CameraModel("survey cam", 0xff, 6000, 4000, 24.0, 0.00394, 1.5, 0, 0.0));

        List<CameraModel> cameras = CameraModel.listCameras(context);
        // Three saves leave two entries, listed with oblique first and survey cam second.
        assertEquals(2, cameras.size());
        assertEquals("oblique", cameras.get(0).name);
        assertEquals(2.5, cameras.get(0).extent, 0);
        assertEquals(1, cameras.get(0).payload);
        assertEquals("survey cam", cameras.get(1).name);
        // The focal length of 24.0 comes from the second save, so the replacement keeps the newer
        // values.
        assertEquals(24.0, cameras.get(1).focal_length, 0);
        assertEquals(0.00394, cameras.get(1).pixel_size, 0);
    }
}
