package com.garvavio.flightui;

import static com.garvavio.flightui.PanelHost.drag;
import static com.garvavio.flightui.PanelHost.type;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Facade panel: FlightParamsPanel2 (type 1, modes other than 3). */
@RunWith(RobolectricTestRunner.class)
public class FacadePanelTest {

    @Test
    public void facadePanelEditsReplansAndSaves() {
        PanelHost h = new PanelHost(1, 0, PitchPresentation.NATIVE);
        FlightParamsPanel2 p = new FlightParamsPanel2(h.host);
        h.show(p.contentView, p::refresh);
        h.heightJob(p.heightBar, p.heightInput, 500);
        drag(p.horizonOverlapBar, 70);
        assertEquals(0.7f, h.saved().getHorizonOverlap(), 1e-6);
        type(p.verticalOverlapInput, "65.5");
        assertEquals(0.65f, h.saved().getVerticalOverlap(), 1e-6);
        type(p.minBuildingInput, "12");
        type(p.maxBuildingInput, "60");
        assertEquals(12f, h.saved().getMinBuildingHeight(), 0);
        assertEquals(60f, h.saved().getMaxBuildingHeight(), 0);
        type(p.slopeInput, "-30.5");
        assertEquals(-30.5f, h.saved().getFacadeSlope(), 1e-6);
        drag(p.pitchBar, 100);                            // 70 degrees: the bar goes back to the lowest pitch
        assertEquals(0, p.pitchBar.getProgress());
        type(p.pitchInput, "15");                         // and the next typed pitch is taken
        assertEquals(15f, h.saved().getCameraPitch(), 0);
        h.speedJob(p.speedInput, p.speedBar);
        h.cameraJob(p.cameraSpinner);
    }
}
