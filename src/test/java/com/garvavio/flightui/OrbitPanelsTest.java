package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;

import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Orbit and radius panels as the MAVLink screen opens them: MissionSettingsPanel (type 2),
 * FlightPlanPanel2 (type 3 mode 0), FlightSettingsPanel5 (type 3 mode 1), FlightSettingsPanel7
 * (type 6), FlightSettingsPanel (type 4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class OrbitPanelsTest {
    private final PanelScreen s = new PanelScreen();

    @After
    public void close() {
        s.close();
    }

    /** Photos per circle by the bar: the box shows the value the plan stores. */
    private void cameraDirection(int bar, int box) {
        s.drag(bar, 24);
        assertEquals(24, s.plan.getCameraDirection());
        assertEquals("24", s.text(box));
        assertEquals(24, s.saved().getCameraDirection());
    }

    @Test
    public void orbitPanelsEditReplanAndSave() {
        s.open(2, 0);
        s.heightJob(R.id.heightSeekBar, R.id.heightEditText, 500);
        s.type(R.id.orbitAltitudeEditText, "45.5");
        assertEquals(45, s.saved().getOrbitCenter().altitude, 1e-3);
        assertEquals(45, s.progress(R.id.orbitAltitudeSeekBar));
        cameraDirection(R.id.cameraDirectionSeekBar, R.id.cameraDirectionEditText);
        s.type(R.id.pitchEditText, "70");                   // outside 0..60: put back
        assertEquals(String.format("%d", (int) s.plan.getCameraPitch()), s.text(R.id.pitchEditText));
        s.speedJob(R.id.speedEditText, R.id.speedSeekBar);
        s.cameraJob(R.id.cameraSpinner);

        s.open(3, 0);
        s.heightJob(R.id.flight_height_seekbar, R.id.flight_height_edit, 500);
        s.type(R.id.horizon_overlap_edit, "35");             // the orbit radius in metres
        assertEquals(35f, s.saved().getHorizonOverlap(), 0);
        s.drag(R.id.vertical_overlap_seekbar, 40);
        assertEquals(0.4f, s.saved().getVerticalOverlap(), 1e-6);
        cameraDirection(R.id.camera_direction_seekbar, R.id.camera_direction_edit);
        s.speedJob(R.id.flight_speed_edit, R.id.flight_speed_seekbar);
        s.plan.setHorizonOverlap(35.6f);                      // a radius the boxes show truncated
        s.cameraJob(R.id.camera_model_spinner);
        assertEquals(35.6f, s.plan.getHorizonOverlap(), 1e-6);   // the refresh after the pick writes nothing back

        s.open(3, 1);
        s.heightJob(R.id.sk_fly_height, R.id.et_fly_height, 500);
        s.drag(R.id.sk_horizon_overlap, 50);
        assertEquals(50f, s.saved().getHorizonOverlap(), 0);
        cameraDirection(R.id.sk_camera_direction, R.id.et_camera_direction);
        s.speedJob(R.id.et_fly_speed, R.id.sk_fly_speed);
        s.cameraJob(R.id.sp_camera_model);

        s.open(6, 0);
        s.heightJob(R.id.heightSeekBar, R.id.heightInput, 500);
        s.type(R.id.horizonOverlapInput, "30");              // the orbit radius in metres
        assertEquals(30f, s.saved().getHorizonOverlap(), 0);
        s.type(R.id.minBuildingHeightInput, "20");
        s.type(R.id.maxBuildingHeightInput, "80");
        assertEquals(20f, s.saved().getMinBuildingHeight(), 0);
        assertEquals(80f, s.saved().getMaxBuildingHeight(), 0);
        cameraDirection(R.id.cameraDirectionSeekBar, R.id.cameraDirectionInput);
        s.type(R.id.cameraDirectionInput, "12.0");            // the keyboard's decimal point is read
        assertEquals(12, s.saved().getCameraDirection());
        s.speedJob(R.id.speedInput, R.id.speedSeekBar);
        s.cameraJob(R.id.cameraSpinner);

        s.open(4, 0);
        s.type(R.id.maxHeightText, "60");
        assertEquals(60f, s.saved().getMaxBuildingHeight(), 0);
        assertEquals(58, s.progress(R.id.maxHeightSeekBar));
        s.drag(R.id.pitchSeekBar, 100);                      // 70 degrees: the bar goes back to the lowest pitch
        assertEquals(0, s.progress(R.id.pitchSeekBar));
        s.type(R.id.pitchText, "20");                        // and the next typed pitch is taken
        assertEquals(20f, s.saved().getCameraPitch(), 0);
        cameraDirection(R.id.cameraDirectionSeekBar, R.id.cameraDirectionText);
        s.speedJob(R.id.speedText, R.id.speedSeekBar);
        s.cameraJob(R.id.cameraSpinner);
    }
}
