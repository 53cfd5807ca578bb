/*
 * One test steps the capture screen through three waypoint-style panels in turn. Each s.open(type,
 * mode) shows a panel; typing into an edit or dragging a seek bar must then reach both the saved
 * plan and the paired control. The expected values show each field's scale: thousandths for
 * overlaps, tenths for pitch, direction and interval, and plain integers for counts and modes. The
 * test ends with an imported plan that has no route.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.garvavio.rockypilot.CaptureApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Waypoint and panorama panels as the MAVLink screen opens them: FlightSettingsPanel9 (type 9
 * mode 1), FlightSettingsPanel3 (type 9 mode 0) and FlightPlanPanel (type 9 mode 3, polygon waypoints).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class WaypointPanelsTest {
    private final PanelScreen s = new PanelScreen();

    @After
    public void close() {
        s.close();
    }

    @Test
    public void waypointPanelsEditReplanAndSave() {
        s.open(9, 1);
        s.heightJob(R.id.heightSeekBar, R.id.heightEdit, 200);
        s.type(R.id.horizonOverlapEdit, "650.5");            // thousandths, decimals from the keyboard
        assertEquals(0.65f, s.saved().getHorizonOverlap(), 1e-6);
        // 650.5 keeps only 650 thousandths: the plan holds 0.65 and the seek bar sits at 650.
        assertEquals(650, s.progress(R.id.horizonOverlapSeekBar));
        s.type(R.id.pitchEdit, "30.5");
        assertEquals(30.5f, s.saved().getCameraPitch(), 1e-6);
        // Pitch keeps one decimal: 30.5 is saved exactly and the bar counts tenths, 305.
        assertEquals(305, s.progress(R.id.pitchSeekBar));
        s.drag(R.id.directionSeekBar, 900);                  // a manual direction turns auto-plan off
        // Direction progress is in tenths of a degree: 900 becomes 90°.
        assertEquals(90f, s.saved().getFlightDirection(), 1e-4);
        assertFalse(((CheckBox) s.view(R.id.autoPlanCheck)).isChecked());
        s.speedJob(R.id.speedEdit, R.id.speedSeekBar);
        s.cameraJob(R.id.cameraSpinner);
        s.view(R.id.firstPointButton).performClick();       // the screen's point editor opens on the first point
        PanelScreen.idle();
        // The editor holds the plan's own first waypoint object, not a copy, as assertSame proves.
        assertSame(s.plan.getRoutine(1).get(0), s.activity.pointEditor.waypoint);
        assertTrue(s.activity.pointPopup.isShowing());

        s.open(9, 0);
        s.heightJob(R.id.heightSeekBarId, R.id.heightEditId, 200);
        s.type(R.id.horizonEditId, "300.5");
        // 300.5 gives 300 thousandths, so 0.3, as on the mode 1 panel.
        assertEquals(0.3f, s.saved().getHorizonOverlap(), 1e-6);
        s.type(R.id.directionEditId, "8.0");                 // photos per turn
        // "8.0" is stored as the integer 8.
        assertEquals(8, s.saved().getCameraDirection());
        s.drag(R.id.intervalSeekBarId, 2);
        // Here the seek bar's progress is the mode itself, 2 to 2.
        assertEquals(2, s.saved().getIntervalMode());
        s.speedJob(R.id.speedEditId, R.id.speedSeekBarId);
        s.cameraJob(R.id.cameraSpinnerId);

        s.open(9, 3);
        s.heightJob(R.id.heightSeekId, R.id.heightEditId, 120);
        s.type(R.id.targetCountEditId, "12.0");
        assertEquals(12, s.saved().getPolygonWaypointTargetCount());
        s.type(R.id.intervalEditId, "2.5");
        assertEquals(2.5f, s.saved().getPolygonWaypointInterval(), 1e-6);
        // The interval is in tenths: 2.5 saves as 2.5 and puts the bar at 25.
        assertEquals(25, s.progress(R.id.intervalSeekId));
        s.drag(R.id.verticalSeekId, 400);
        // Vertical overlap is in thousandths: 400 becomes 0.4.
        assertEquals(0.4f, s.saved().getVerticalOverlap(), 1e-6);
        s.speedJob(R.id.speedEditId, R.id.speedSeekId);

        s.open(9, 1);
        s.plan.importMission(new byte[0], "");               // an imported plan with no route: nothing to show
        assertNull(s.plan.getRoutine(1));
        s.view(R.id.firstPointButton).performClick();
        // With no route, the button opens no point editor.
        assertNull(s.activity.pointEditor);
    }
}
