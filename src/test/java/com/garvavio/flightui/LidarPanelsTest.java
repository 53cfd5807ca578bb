package com.garvavio.flightui;

import static com.garvavio.flightui.PanelHost.drag;
import static com.garvavio.flightui.PanelHost.type;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lidar panels (type 7): FlightSettingsPanel8 (mode 0) and FlightSettingsPanel6 (bee dance, mode 1); no camera list. */
@RunWith(RobolectricTestRunner.class)
public class LidarPanelsTest {

    @Test
    public void lidarPanelsEditReplanAndSave() {
        PanelHost h = new PanelHost(7, 0, PitchPresentation.NATIVE);
        FlightSettingsPanel8 p = new FlightSettingsPanel8(h.host);
        h.show(p.contentView, p::refresh);
        h.heightJob(p.heightBar, p.heightText, 500);
        type(p.horizonText, "25");                       // line spacing in metres
        assertEquals(25f, h.saved().getHorizonOverlap(), 0);
        drag(p.verticalBar, 50);
        assertEquals(0.5f, h.saved().getVerticalOverlap(), 1e-6);
        drag(p.directionBar, 45);
        assertEquals("45", p.directionText.getText().toString());
        assertEquals(45f, h.saved().getFlightDirection(), 0);
        type(p.pitchText, "30.5");
        assertEquals(30f, h.saved().getCameraPitch(), 0);
        drag(p.cameraDirBar, 3);                          // zero-based bar, 1..10 lines
        assertEquals("4", p.cameraDirText.getText().toString());
        assertEquals(4, h.saved().getCameraDirection());
        h.speedJob(p.speedText, p.speedBar);

        h = new PanelHost(7, 1, PitchPresentation.NATIVE);
        FlightSettingsPanel6 q = new FlightSettingsPanel6(h.host);
        h.show(q.contentView, q::refresh);
        h.heightJob(q.flightHeightBar, q.flightHeightInput, 500);
        type(q.horizonOverlapInput, "30");
        assertEquals(30f, h.saved().getHorizonOverlap(), 0);
        type(q.halfBeeLengthInput, "800");
        assertEquals(800f, h.saved().getHalfBeeLength(), 0);
        drag(q.cameraDirectionBar, 1);
        assertEquals("2", q.cameraDirectionInput.getText().toString());
        assertEquals(2, h.saved().getCameraDirection());
        h.speedJob(q.flightSpeedInput, q.flightSpeedBar);
    }
}
