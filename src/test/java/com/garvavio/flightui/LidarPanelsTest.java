/*
 * A Robolectric test of the lidar panels, opened for plan type 7 with mode 0 and mode 1. Unlike
 * the grid panels, the horizon overlap field here is stored as typed rather than as a fraction.
 * The camera direction bar counts from zero while the box and plan count from one.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;

import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Lidar panels (type 7) as the MAVLink screen opens them: FlightSettingsPanel8 (mode 0) and
 * FlightSettingsPanel6 (bee dance, mode 1); no camera list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class LidarPanelsTest {
    private final PanelScreen s = new PanelScreen();

    @After
    public void close() {
        s.close();
    }

    @Test
    public void lidarPanelsEditReplanAndSave() {
        // Mode 0 resets the plan to type 7 and opens its panel.
        s.open(7, 0);
        s.heightJob(R.id.flight_height_bar, R.id.flightHeightText, 500);
        s.type(R.id.horizonOverlapText, "25");                  // line spacing in metres
        // 25 is saved as 25, where a grid panel would store 0.25.
        assertEquals(25f, s.saved().getHorizonOverlap(), 0);
        s.drag(R.id.verticalOverlapBar, 50);
        // The vertical overlap is still stored as a fraction, so 50 becomes 0.5.
        assertEquals(0.5f, s.saved().getVerticalOverlap(), 1e-6);
        s.drag(R.id.flight_direction_bar, 45);
        assertEquals("45", s.text(R.id.flight_direction_input));
        assertEquals(45f, s.saved().getFlightDirection(), 0);
        s.type(R.id.camera_pitch_input, "30.5");
        // Typing 30.5 saves 30, because the fraction is dropped.
        assertEquals(30f, s.saved().getCameraPitch(), 0);
        s.drag(R.id.cameraDirectionBar, 3);                     // zero-based bar, 1..10 lines
        assertEquals("4", s.text(R.id.camera_direction_input));
        // Bar progress 3 plus one gives 4 in both the box and the saved plan.
        assertEquals(4, s.saved().getCameraDirection());
        s.speedJob(R.id.flightSpeedText, R.id.flightSpeedBar);

        // Mode 1 uses other view ids for the same fields.
        s.open(7, 1);
        s.heightJob(R.id.flight_height_bar, R.id.flight_height_input, 500);
        s.type(R.id.horizon_overlap_input, "30");
        assertEquals(30f, s.saved().getHorizonOverlap(), 0);
        s.type(R.id.half_bee_length_input, "800");
        // The half bee length is saved as typed.
        assertEquals(800f, s.saved().getHalfBeeLength(), 0);
        s.drag(R.id.camera_direction_bar, 1);
        // Progress 1 gives 2 by the same plus-one rule.
        assertEquals("2", s.text(R.id.camera_direction_input));
        assertEquals(2, s.saved().getCameraDirection());
        s.speedJob(R.id.flight_speed_input, R.id.flight_speed_bar);
    }
}
