/*
 * Robolectric tests of mission creation for the seven kinds on the new-mission menu. fromMenu
 * picks a kind from the menu, where the licence check in this setup lets only kind 0 open a
 * creation dialog. behindTheLicence shows a paid kind's dialog fragment directly, after marking it
 * as a creation. The tests read back the saved projects' names to see what a confirm created. They
 * also cover the KML file fields, empty names, and cancelling back to the menu.
 */
package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.garvavio.rockygs.CaptureProject;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockypilot.CaptureApplication;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The seven mission kinds from the MAVLink screen's new-mission menu. The licence stand-in refuses
 * every paid kind at the menu; each is then tried from behind that check, opened as the host opens
 * it once the check passes (markAsMissionCreation, then shown as "Create mission").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class MissionCreationTest {
    PilotScreen screen;

    @Before
    public void open() {
        screen = new PilotScreen();
    }

    @After
    public void close() {
        screen.close();
    }

    /** Picks the kind from the screen's new-mission menu; the creation dialog it opened, or null. */
    AlertDialog fromMenu(int kind) {
        // Opens the menu, which becomes the latest dialog, so the next line clicks the right list.
        screen.host.newMission();
        PilotScreen.idle();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(kind);
        // Gives null when the click opened no creation dialog, which is how a refused kind shows
        // up.
        return screen.dialog("Create mission");
    }

    /** Opens the dialog as the host does after a passed licence check. */
    AlertDialog behindTheLicence(FlightDialogFragment dialog) {
        // The fragment is marked as a creation before it is shown, as the host does.
        dialog.markAsMissionCreation();
        dialog.show(screen.activity.getSupportFragmentManager(), "Create mission");
        return screen.dialog("Create mission");
    }

    List<String> projectNames() {
        List<String> names = new ArrayList<>();
        // Reads the saved projects again on every call, so counts reflect the most recent confirm.
        for (CaptureProject p : MissionPlan.listProject(screen.activity)) names.add(p.name);
        return names;
    }

    /**
     * Builds fresh fragments on each call and gives the one at the kind's index; index 0 is null
     * because the basic kind always comes from the menu.
     */
    static FlightDialogFragment paid(int kind) {
        return new FlightDialogFragment[]{null, new MissionRouteDialog(), new DemImportDialog(), new MissionImportDialog(),
                new TerrainMissionDialog(), new TerrainMissionDialog2(), new MissionDemDialog()}[kind];
    }
    /**
     * The id of each kind's name field, in the same order as KIND.
     */
    static final int[] NAME = {res.Id.nameEdit, R.id.mission_name, res.Id.mission_name_input, R.id.missionNameInput,
            AppResources.Id.nameEdit, AppResources.Id.missionNameInput, res.Id.missionName};
    static final String[] KIND = {"Basic", "Pano", "Strip", "Facade", "Orbit", "Terrain", "Lidar"};

    @Test
    public void eachKindFromTheMapCentre() {
        for (int kind = 0; kind < 7; kind++) {
            AlertDialog dialog = fromMenu(kind);
            // Only kind 0 gets a dialog from the menu.
            assertEquals(kind == 0, dialog != null);
            if (dialog == null) dialog = behindTheLicence(paid(kind));
            ((EditText) dialog.findViewById(NAME[kind])).setText(KIND[kind]);
            // The basic kind also needs its mode radio checked before confirming.
            if (kind == 0) ((CompoundButton) dialog.findViewById(res.Id.modeRadio1)).setChecked(true);
            PilotScreen.press(dialog, DialogInterface.BUTTON_POSITIVE);
            // Only kinds 0 and 1 are checked as saved here; the loop goes on for the rest.
            if (kind <= 1) assertTrue(projectNames().contains(KIND[kind]));
        }
        // the basic and pano missions need no paid check at creation; the others stop at theirs
        assertEquals(2, projectNames().size());
        MissionPlan plan = CaptureApplication.getMissionPlan();
        // After the loop, the application's plan reports type 9 and has at least one route.
        assertEquals(9, plan.getMissionType());
        assertTrue(plan.getNumberRoutine() > 0);
    }

    @Test
    public void fromAKmlFileOnlyTheOrbitKindTakesTheFileAndAnEmptyNameCreatesNothing() throws Exception {
        // Writes a KML file holding one closed polygon, whose ring ends on its first coordinate.
        Files.write(PilotScreen.external("area.kml").toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><Placemark><name>field</name><Polygon>"
                + "<outerBoundaryIs><LinearRing><coordinates>114.300,30.500,0 114.304,30.500,0 114.304,30.503,0 "
                + "114.300,30.503,0 114.300,30.500,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>"
                + "</Document></kml>").getBytes());
        // without the KML licence the other kinds' file fields take no file
        int[] kmlFields = {res.Id.kmlFileEdit, R.id.kml_path, res.Id.kml_check, R.id.kmlCheck, 0,
                AppResources.Id.kmlNameInput, res.Id.kmlCheck};
        // Index 4 of kmlFields is 0 because the orbit kind is skipped here and tested on its own
        // below.
        for (int kind = 0; kind < 7; kind++) {
            if (kind == 4) continue;
            AlertDialog dialog = kind == 0 ? fromMenu(0) : behindTheLicence(paid(kind));
            assertFalse(KIND[kind], dialog.findViewById(kmlFields[kind]).isEnabled());
            // Dismissing the dialog keeps it from being the latest when the next kind is looked
            // up.
            dialog.dismiss();
        }

        AlertDialog orbit = behindTheLicence(new TerrainMissionDialog());
        ((CompoundButton) orbit.findViewById(AppResources.Id.orbitRadio)).setChecked(true);
        EditText file = orbit.findViewById(AppResources.Id.kmlFileEdit);
        file.performClick();
        // Tapping the file field opens a chooser, and picking the file writes its name into the
        // field.
        PilotScreen.choose("area.kml");
        assertEquals("area.kml", file.getText().toString());
        PilotScreen.press(orbit, DialogInterface.BUTTON_POSITIVE);
        // With no name entered, the confirm shows nameRequired and creates no project.
        assertEquals(screen.activity.getString(AppResources.StringIds.nameRequired), PilotScreen.latestToast());
        assertTrue(projectNames().isEmpty());

        orbit = behindTheLicence(new TerrainMissionDialog());
        ((EditText) orbit.findViewById(AppResources.Id.nameEdit)).setText("Orbit");
        PilotScreen.press(orbit, DialogInterface.BUTTON_POSITIVE);
        // Even with a name set, this dialog leaves the project list empty.
        assertTrue(projectNames().isEmpty());
    }

    @Test
    public void terrainMissionWithAnEmptyNameCreatesNothing() {
        AlertDialog dialog = behindTheLicence(new TerrainMissionDialog2());
        PilotScreen.press(dialog, DialogInterface.BUTTON_POSITIVE);
        // An empty name on this kind shows a different message, missionNameMissing.
        assertEquals(screen.activity.getString(AppResources.ResourceIdsSetOne.missionNameMissing), PilotScreen.latestToast());
        assertTrue(projectNames().isEmpty());
    }

    @Test
    public void cancellingACreationDialogOpensTheNewMissionMenuAgain() {
        AlertDialog dialog = fromMenu(0);
        // Cancelling brings the new-mission menu back as the latest dialog, with all 7 kinds and
        // no creation dialog showing.
        PilotScreen.press(dialog, DialogInterface.BUTTON_NEGATIVE);
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals(7, menu.getListView().getAdapter().getCount());
        assertNull(screen.dialog("Create mission"));
    }
}
