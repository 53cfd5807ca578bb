/*
 * Drives the facade flight parameter panel through PanelScreen, opened as type 1, mode 0. Each
 * helper call edits one control, and the test then reads the saved plan to check the value it
 * holds. The shared height, speed and camera checks run last, and close() shuts the panel screen
 * after the test.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;

import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Facade panel as the MAVLink screen opens it: FlightParamsPanel2 (type 1, modes other than 3). */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class FacadePanelTest {
    private final PanelScreen s = new PanelScreen();

    @After
    public void close() {
        s.close();
    }

    @Test
    public void facadePanelEditsReplansAndSaves() {
        s.open(1, 0);
        s.heightJob(R.id.flight_height_bar, R.id.heightInput, 500);
        s.drag(R.id.horizon_overlap_bar, 70);
        // The overlap bar is in percent: dragging to 70 saves 0.7.
        assertEquals(0.7f, s.saved().getHorizonOverlap(), 1e-6);
        s.type(R.id.verticalOverlapInput, "65.5");
        // Typed 65.5 is saved as 0.65, not 0.655, so the fraction of a percent is not kept.
        assertEquals(0.65f, s.saved().getVerticalOverlap(), 1e-6);
        s.type(R.id.min_building_input, "12");
        s.type(R.id.max_building_input, "60");
        assertEquals(12f, s.saved().getMinBuildingHeight(), 0);
        assertEquals(60f, s.saved().getMaxBuildingHeight(), 0);
        s.type(R.id.slopeInput, "-30.5");
        assertEquals(-30.5f, s.saved().getFacadeSlope(), 1e-6);
        s.drag(R.id.pitchBar, 100);                        // 70 degrees: the bar goes back to the lowest pitch
        assertEquals(0, s.progress(R.id.pitchBar));
        s.type(R.id.camera_pitch_input, "15");              // and the next typed pitch is taken
        assertEquals(15f, s.saved().getCameraPitch(), 0);
        s.speedJob(R.id.speedInput, R.id.speedBar);
        s.cameraJob(R.id.cameraSpinner);
    }
}
