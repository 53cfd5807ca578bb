package com.garvavio.flightui;

import static com.garvavio.flightui.PanelHost.drag;
import static com.garvavio.flightui.PanelHost.type;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Orbit and radius panels: MissionSettingsPanel (type 2), FlightPlanPanel2 (type 3 mode 0),
 * FlightSettingsPanel5 (type 3 mode 1), FlightSettingsPanel7 (type 6), FlightSettingsPanel (type 4).
 */
@RunWith(RobolectricTestRunner.class)
public class OrbitPanelsTest {

    /** Photos per circle by the bar: the box shows the value the plan stores. */
    static void cameraDirection(PanelHost h, SeekBar bar, EditText box) {
        drag(bar, 24);
        assertEquals(24, h.plan.getCameraDirection());
        assertEquals("24", box.getText().toString());
        assertEquals(24, h.saved().getCameraDirection());
    }

    @Test
    public void orbitPanelsEditReplanAndSave() {
        PanelHost h = new PanelHost(2, 0, PitchPresentation.NATIVE);
        MissionSettingsPanel m = new MissionSettingsPanel(h.host);
        h.show(m.contentView, m::refresh);
        h.heightJob(m.heightSeek, m.heightEdit, 500);
        type(m.orbitAltitudeEdit, "45.5");
        assertEquals(45, h.saved().getOrbitCenter().altitude, 1e-3);
        assertEquals(45, m.orbitAltitudeSeek.getProgress());
        cameraDirection(h, m.cameraDirectionSeek, m.cameraDirectionEdit);
        type(m.pitchEdit, "70");                        // outside 0..60: put back
        assertEquals(String.format("%d", (int) h.plan.getCameraPitch()), m.pitchEdit.getText().toString());
        h.speedJob(m.speedEdit, m.speedSeek);
        h.cameraJob(m.cameraSpinner);

        h = new PanelHost(3, 0, PitchPresentation.NATIVE);
        FlightPlanPanel2 f = new FlightPlanPanel2(h.host);
        h.show(f.contentView, f::refresh);
        h.heightJob(f.heightBar, f.heightEdit, 500);
        type(f.horizonEdit, "35");                       // the orbit radius in metres
        assertEquals(35f, h.saved().getHorizonOverlap(), 0);
        drag(f.verticalBar, 40);
        assertEquals(0.4f, h.saved().getVerticalOverlap(), 1e-6);
        cameraDirection(h, f.cameraDirectionBar, f.cameraDirectionEdit);
        h.speedJob(f.speedEdit, f.speedBar);
        h.plan.setHorizonOverlap(35.6f);                  // a radius the boxes show truncated
        h.cameraJob(f.cameraSpinner);
        assertEquals(35.6f, h.plan.getHorizonOverlap(), 1e-6);   // the refresh after the pick writes nothing back

        h = new PanelHost(3, 1, PitchPresentation.NATIVE);
        FlightSettingsPanel5 s5 = new FlightSettingsPanel5(h.host);
        h.show(s5.contentView, s5::refresh);
        h.heightJob(s5.heightSeek, s5.heightEdit, 500);
        drag(s5.overlapSeek, 50);
        assertEquals(50f, h.saved().getHorizonOverlap(), 0);
        cameraDirection(h, s5.cameraDirSeek, s5.cameraDirEdit);
        h.speedJob(s5.speedEdit, s5.speedSeek);
        h.cameraJob(s5.cameraSpinner);

        h = new PanelHost(6, 0, PitchPresentation.NATIVE);
        FlightSettingsPanel7 s7 = new FlightSettingsPanel7(h.host);
        h.show(s7.contentView, s7::refresh);
        h.heightJob(s7.heightSeekBar, s7.heightInput, 500);
        type(s7.horizonOverlapInput, "30");              // the orbit radius in metres
        assertEquals(30f, h.saved().getHorizonOverlap(), 0);
        type(s7.minBuildingHeightInput, "20");
        type(s7.maxBuildingHeightInput, "80");
        assertEquals(20f, h.saved().getMinBuildingHeight(), 0);
        assertEquals(80f, h.saved().getMaxBuildingHeight(), 0);
        cameraDirection(h, s7.cameraDirectionSeekBar, s7.cameraDirectionInput);
        h.speedJob(s7.speedInput, s7.speedSeekBar);
        h.cameraJob(s7.cameraSpinner);

        h = new PanelHost(4, 0, PitchPresentation.NATIVE);
        FlightSettingsPanel s = new FlightSettingsPanel(h.host);
        h.show(s.contentView, s::refresh);
        type(s.maxHeightText, "60");
        assertEquals(60f, h.saved().getMaxBuildingHeight(), 0);
        assertEquals(58, s.maxHeightSeekBar.getProgress());
        drag(s.pitchSeekBar, 100);                       // 70 degrees: the bar goes back to the lowest pitch
        assertEquals(0, s.pitchSeekBar.getProgress());
        type(s.pitchText, "20");                         // and the next typed pitch is taken
        assertEquals(20f, h.saved().getCameraPitch(), 0);
        cameraDirection(h, s.cameraDirectionSeekBar, s.cameraDirectionText);
        h.speedJob(s.speedText, s.speedSeekBar);
        h.cameraJob(s.cameraSpinner);
    }
}
