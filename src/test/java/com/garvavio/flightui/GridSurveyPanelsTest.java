package com.garvavio.flightui;

import static com.garvavio.flightui.PanelHost.drag;
import static com.garvavio.flightui.PanelHost.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Grid survey panels: FlightSettingsPanel2 (type 0 mode 0), FlightParamsPanel (0/1), FlightSettingsPanel4 (type 5). */
@RunWith(RobolectricTestRunner.class)
public class GridSurveyPanelsTest {

    @Test
    public void gridPanelsEditReplanAndSave() {
        PanelHost h = new PanelHost(0, 0, PitchPresentation.NATIVE);
        FlightSettingsPanel2 p = new FlightSettingsPanel2(h.host);
        h.show(p.contentView, p::refresh);
        assertEquals("120", p.heightText.getText().toString());
        h.heightJob(p.heightSeek, p.heightText, 500);
        type(p.horizonText, "85.5");                  // the keyboard commits decimals too
        assertEquals(0.85f, h.plan.getHorizonOverlap(), 1e-6);
        assertEquals(85, p.horizonSeek.getProgress());
        assertEquals(String.format("%.1f", h.plan.getFlightSpeed()), p.speedText.getText().toString());
        drag(p.verticalSeek, 60);
        assertEquals(0.6f, h.saved().getVerticalOverlap(), 1e-6);
        h.speedJob(p.speedText, p.speedSeek);
        drag(p.directionSeek, 30);
        assertEquals(30f, h.saved().getFlightDirection(), 0);
        type(p.pitchText, "30");
        assertEquals(30f, h.saved().getCameraPitch(), 0);
        p.directionSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, h.saved().getCameraDirection());
        h.cameraJob(p.cameraSpinner);

        h = new PanelHost(0, 1, PitchPresentation.NATIVE);
        FlightParamsPanel q = new FlightParamsPanel(h.host);
        h.show(q.contentView, q::refresh);
        h.heightJob(q.heightBar, q.heightInput, 500);
        drag(q.overlapBar, 70);
        assertEquals(0.7f, h.saved().getHorizonOverlap(), 1e-6);
        assertEquals("70", q.overlapInput.getText().toString());
        h.speedJob(q.speedInput, q.speedBar);
        type(q.pitchInput, "20");
        assertEquals(20f, h.saved().getCameraPitch(), 0);
        assertEquals(20, q.pitchBar.getProgress());
        type(q.turnRadiusInput, "6.5");
        assertEquals(6.5f, h.saved().getTurnRadius(), 0);
        h.cameraJob(q.cameraSpinner);

        h = new PanelHost(5, 0, PitchPresentation.DJI);
        FlightSettingsPanel4 r = new FlightSettingsPanel4(h.host);
        h.show(r.contentView, r::refresh);
        h.heightJob(r.heightBar, r.heightInput, 500);
        type(r.horizonOverlapInput, "75");
        assertEquals(0.75f, h.saved().getHorizonOverlap(), 1e-6);
        drag(r.directionBar, 90);
        assertEquals("90", r.directionInput.getText().toString());
        assertEquals(90f, h.saved().getFlightDirection(), 0);
        h.speedJob(r.speedInput, r.speedBar);
        type(r.pitchInput, "-30");                     // DJI: -30 shown, 60 stored
        assertEquals(60f, h.saved().getCameraPitch(), 0);
        assertEquals(60, r.pitchBar.getProgress());
        h.cameraJob(r.cameraSpinner);                  // custom camera needs privFlight: refused
    }
}
