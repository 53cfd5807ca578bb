package com.garvavio.flightui;

import static com.garvavio.flightui.PanelHost.drag;
import static com.garvavio.flightui.PanelHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Waypoint and panorama panels: FlightSettingsPanel9 (type 9 mode 1), FlightSettingsPanel3
 * (type 9 mode 0) and FlightPlanPanel (type 9 mode 3, polygon waypoints).
 */
@RunWith(RobolectricTestRunner.class)
public class WaypointPanelsTest {

    @Test
    public void waypointPanelsEditReplanAndSave() {
        PanelHost h = new PanelHost(9, 1, PitchPresentation.NATIVE);
        FlightSettingsPanel9 w = new FlightSettingsPanel9(h.host);
        h.show(w.contentView, w::refresh);
        h.heightJob(w.heightSeek, w.heightEdit, 200);
        type(w.horizonEdit, "650.5");                    // thousandths, decimals from the keyboard
        assertEquals(0.65f, h.saved().getHorizonOverlap(), 1e-6);
        assertEquals(650, w.horizonSeek.getProgress());
        type(w.pitchEdit, "30.5");
        assertEquals(30.5f, h.saved().getCameraPitch(), 1e-6);
        assertEquals(305, w.pitchSeek.getProgress());
        drag(w.directionSeek, 900);                     // a manual direction turns auto-plan off
        assertEquals(90f, h.saved().getFlightDirection(), 1e-4);
        assertFalse(w.autoPlanCheck.isChecked());
        h.speedJob(w.speedEdit, w.speedSeek);
        h.cameraJob(w.cameraSpinner);
        w.contentView.findViewById(R.id.firstPointButton).performClick();
        assertSame(h.plan.getRoutine(1).get(0), h.shownPoint);
        h.shownPoint = null;
        h.plan.importMission(new byte[0], "");           // an imported plan with no route: nothing to show
        assertNull(h.plan.getRoutine(1));
        w.contentView.findViewById(R.id.firstPointButton).performClick();
        assertNull(h.shownPoint);

        h = new PanelHost(9, 0, PitchPresentation.NATIVE);
        FlightSettingsPanel3 pano = new FlightSettingsPanel3(h.host);
        h.show(pano.contentView, pano::refresh);
        h.heightJob(pano.heightSeekBar, pano.heightEdit, 200);
        type(pano.horizonEdit, "300.5");
        assertEquals(0.3f, h.saved().getHorizonOverlap(), 1e-6);
        type(pano.directionEdit, "8.0");                  // photos per turn
        assertEquals(8, h.saved().getCameraDirection());
        drag(pano.intervalSeekBar, 2);
        assertEquals(2, h.saved().getIntervalMode());
        h.speedJob(pano.speedEdit, pano.speedSeekBar);
        h.cameraJob(pano.cameraSpinner);

        h = new PanelHost(9, 3, PitchPresentation.NATIVE);
        FlightPlanPanel plan = new FlightPlanPanel(h.host);
        h.show(plan.contentView, plan::refresh);
        h.heightJob(plan.heightSeek, plan.heightEdit, 120);
        type(plan.targetCountEdit, "12.0");
        assertEquals(12, h.saved().getPolygonWaypointTargetCount());
        type(plan.intervalEdit, "2.5");
        assertEquals(2.5f, h.saved().getPolygonWaypointInterval(), 1e-6);
        assertEquals(25, plan.intervalSeek.getProgress());
        drag(plan.verticalSeek, 400);
        assertEquals(0.4f, h.saved().getVerticalOverlap(), 1e-6);
        h.speedJob(plan.speedEdit, plan.speedSeek);
    }
}
