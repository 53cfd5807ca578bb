/*
 * A Robolectric test of the grid survey panels, opened for plan type 0 mode 0, type 0 mode 1 and
 * type 5 mode 0. Every open resets the plan to a height of 120 and then opens the panel, so each
 * panel starts from the same values. The shared PanelScreen helpers drive the bars, the keyboard
 * and the spinners, then check the live plan, the plan read back from storage and the panel's own
 * views.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;

import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Grid survey panels as the MAVLink screen opens them: FlightSettingsPanel2 (type 0 mode 0),
 * FlightParamsPanel (0/1), FlightSettingsPanel4 (type 5).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class GridSurveyPanelsTest {
    /**
     * JUnit builds a new instance for each test, so this field gives every test its own signed-in
     * screen, which close tears down.
     */
    private final PanelScreen s = new PanelScreen();

    @After
    public void close() {
        s.close();
    }

    @Test
    public void gridPanelsEditReplanAndSave() {
        s.open(0, 0);
        // The box shows the height of 120 that open set in the reset.
        assertEquals("120", s.text(R.id.height_text));
        // The typed-height check uses a limit of 500, so 550 is refused.
        s.heightJob(R.id.height_seek, R.id.height_text, 500);
        s.type(R.id.horizon_overlap_text, "85.5");            // the keyboard commits decimals too
        // The overlap is stored as a fraction of whole percent: 85.5 becomes 0.85, dropping the
        // half, and the bar shows 85.
        assertEquals(0.85f, s.plan.getHorizonOverlap(), 1e-6);
        assertEquals(85, s.progress(R.id.horizon_overlap_seek));
        s.drag(R.id.vertical_overlap_seek, 60);
        // Progress 60 on the bar is saved as 0.6.
        assertEquals(0.6f, s.saved().getVerticalOverlap(), 1e-6);
        s.speedJob(R.id.speed_text, R.id.speed_seek);
        s.drag(R.id.direction_seek, 30);
        assertEquals(30f, s.saved().getFlightDirection(), 0);
        s.type(R.id.pitch_text, "30");
        assertEquals(30f, s.saved().getCameraPitch(), 0);
        ((Spinner) s.view(R.id.camera_direction_spinner)).setSelection(2);
        // Idles so that the spinner's selection reaches its listener before the saved plan is read
        // back.
        PanelScreen.idle();
        assertEquals(2, s.saved().getCameraDirection());
        s.cameraJob(R.id.camera_spinner);

        s.open(0, 1);
        s.heightJob(R.id.heightBar, R.id.heightInput, 500);
        s.drag(R.id.overlapBar, 70);
        assertEquals(0.7f, s.saved().getHorizonOverlap(), 1e-6);
        // Dragging the bar also writes the value into the box.
        assertEquals("70", s.text(R.id.overlapInput));
        s.speedJob(R.id.speedInput, R.id.speedBar);
        s.type(R.id.pitchInput, "20");
        assertEquals(20f, s.saved().getCameraPitch(), 0);
        // A typed pitch also moves its bar.
        assertEquals(20, s.progress(R.id.pitchBar));
        s.type(R.id.turnRadiusInput, "6.5");
        assertEquals(6.5f, s.saved().getTurnRadius(), 0);
        s.cameraJob(R.id.cameraSpinner);

        s.open(5, 0);
        s.heightJob(R.id.heightBar, R.id.heightInput, 500);
        s.type(R.id.horizonOverlapInput, "75");
        assertEquals(0.75f, s.saved().getHorizonOverlap(), 1e-6);
        // Dragging the direction bar fills the box and saves in the same step.
        s.drag(R.id.directionBar, 90);
        assertEquals("90", s.text(R.id.directionInput));
        assertEquals(90f, s.saved().getFlightDirection(), 0);
        s.speedJob(R.id.speedInput, R.id.speedBar);
        s.type(R.id.pitchInput, "30");
        assertEquals(30f, s.saved().getCameraPitch(), 0);
        assertEquals(30, s.progress(R.id.pitchBar));
        s.cameraJob(R.id.cameraSpinner);                    // custom camera needs privFlight: refused
    }
}
