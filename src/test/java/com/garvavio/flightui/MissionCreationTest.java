package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.garvavio.rockygs.CaptureProject;
import com.garvavio.rockygs.MissionPlan;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The seven mission kinds, opened as the hosts open them (markAsMissionCreation, then show), from
 * the map centre and with a KML file. Licence checks always refuse, so only the basic and pano
 * missions are saved; the others stop behind their checks.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionCreationTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    TestFlightHost.Screen screen;
    TestFlightHost host;

    @Before
    public void open() throws Exception {
        screen = Robolectric.buildActivity(TestFlightHost.Screen.class).setup().get();
        host = screen.host;
        File kml = tmp.newFile("area.kml");
        Files.write(kml.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>"
                + "<Placemark><name>field</name><Polygon><outerBoundaryIs><LinearRing><coordinates>"
                + "114.300,30.500,0 114.304,30.500,0 114.304,30.503,0 114.300,30.503,0 114.300,30.500,0"
                + "</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark></Document></kml>").getBytes());
        host.pickedFile = kml.getPath();
    }

    AlertDialog show(FlightDialogFragment dialog) {
        dialog.markAsMissionCreation();
        dialog.show(screen.getSupportFragmentManager(), "Create mission");
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) dialog.getDialog();
    }

    void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<String> projectNames() {
        List<String> names = new ArrayList<>();
        for (CaptureProject p : MissionPlan.listProject(screen)) names.add(p.name);
        return names;
    }

    @Test
    public void basicMissionFromTheMapCentreIsPlannedSavedAndDrawn() {
        AlertDialog dialog = show(new RoutePlanDialog());
        ((EditText) dialog.findViewById(res.Id.nameEdit)).setText("Basic");
        ((CompoundButton) dialog.findViewById(res.Id.modeRadio1)).setChecked(true);
        // without the KML licence the file field takes no file
        EditText file = dialog.findViewById(res.Id.kmlFileEdit);
        assertFalse(file.isEnabled());
        file.performClick();
        assertEquals("", file.getText().toString());
        ok(dialog);

        assertEquals(List.of("Basic"), projectNames());
        assertEquals(1, host.mission.getMissionMode());
        assertTrue(host.mission.getNumberRoutine() > 0);
        assertTrue(host.calls.containsAll(List.of("selectRoute 1", "drawRoutine", "drawDEM")));
    }

    @Test
    public void panoMissionFromTheMapCentreIsSaved() {
        AlertDialog dialog = show(new MissionRouteDialog());
        ((EditText) dialog.findViewById(R.id.mission_name)).setText("Pano");
        ((CompoundButton) dialog.findViewById(R.id.radio_mode_third)).setChecked(true);
        assertFalse(dialog.findViewById(R.id.kml_path).isEnabled());
        ok(dialog);

        assertEquals(List.of("Pano"), projectNames());
        assertEquals(2, host.mission.getMissionMode());
        assertTrue(host.calls.contains("drawRoutine"));
    }

    @Test
    public void stripMissionStopsBehindItsLicence() {
        AlertDialog dialog = show(new DemImportDialog());
        ((EditText) dialog.findViewById(res.Id.mission_name_input)).setText("Strip");
        assertFalse(dialog.findViewById(res.Id.kml_check).isEnabled());
        assertFalse(dialog.findViewById(res.Id.orbit_check).isEnabled());
        ok(dialog);
        assertTrue(projectNames().isEmpty());
    }

    @Test
    public void facadeMissionStopsBehindItsLicence() {
        AlertDialog dialog = show(new MissionImportDialog());
        ((EditText) dialog.findViewById(R.id.missionNameInput)).setText("Facade");
        assertFalse(dialog.findViewById(R.id.kmlCheck).isEnabled());
        assertFalse(dialog.findViewById(R.id.kmlFileField).isEnabled());
        ok(dialog);
        assertTrue(projectNames().isEmpty());
    }

    @Test
    public void orbitMissionTakesAPickedFileButStopsBehindItsLicence() {
        AlertDialog dialog = show(new TerrainMissionDialog());
        ((EditText) dialog.findViewById(AppResources.Id.nameEdit)).setText("Orbit");
        CompoundButton orbit = dialog.findViewById(AppResources.Id.orbitRadio);
        orbit.setChecked(true);
        ((CompoundButton) dialog.findViewById(AppResources.Id.gridRadio)).setChecked(true);
        assertFalse(orbit.isChecked());
        orbit.setChecked(true);
        EditText file = dialog.findViewById(AppResources.Id.kmlFileEdit);
        file.performClick();
        assertEquals("area.kml", file.getText().toString());
        // boundary import needs the KML licence
        assertFalse(dialog.findViewById(AppResources.Id.kmlExtentCheck).isEnabled());
        ok(dialog);
        assertTrue(projectNames().isEmpty());
    }

    @Test
    public void terrainMissionWithAnEmptyNameCreatesNothing() {
        AlertDialog dialog = show(new TerrainMissionDialog2());
        assertFalse(dialog.findViewById(AppResources.Id.kmlNameInput).isEnabled());
        ok(dialog);
        assertEquals(1, host.toasts.size());
        assertTrue(projectNames().isEmpty());

        ((EditText) dialog.findViewById(AppResources.Id.missionNameInput)).setText("Terrain");
        ok(dialog);
        assertEquals(1, host.toasts.size());
        assertTrue(projectNames().isEmpty());
    }

    @Test
    public void lidarMissionStopsBehindItsLicence() {
        AlertDialog dialog = show(new MissionDemDialog());
        ((EditText) dialog.findViewById(res.Id.missionName)).setText("Lidar");
        assertFalse(dialog.findViewById(res.Id.kmlCheck).isEnabled());
        assertFalse(dialog.findViewById(res.Id.demCheck).isEnabled());
        ok(dialog);
        assertTrue(projectNames().isEmpty());
    }

    @Test
    public void cancellingACreationDialogStartsTheNewMissionChoiceAgain() {
        AlertDialog dialog = show(new RoutePlanDialog());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.calls.contains("newMission"));
    }
}
