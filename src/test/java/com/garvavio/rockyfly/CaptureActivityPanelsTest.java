/*
 * Opens the DJI capture activity under Robolectric and works its mission panels through the
 * settings row. The type 9 mission panels write field changes straight into the mission plan, both
 * camera spinners take presets and refuse the custom entry, and the import dialog checks the name
 * and builds a new plan. The plan comes from CaptureApplication.getMissionPlan() and is the object
 * the activity edits, so each test resets it first. The default locale is saved and restored
 * because one test switches to a comma-decimal locale, and teardown ends the activity and releases
 * shared managers and view models.
 */
package com.garvavio.rockyfly;

import static com.garvavio.rockyfly.CaptureActivityTest.choose;
import static com.garvavio.rockyfly.CaptureActivityTest.idle;
import static com.garvavio.rockyfly.CaptureActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.mission.CameraPresets;

import com.garvavio.flightui.ReSpinner;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyLatLng;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The DJI screen's type 9 mission panels, their camera spinners and the mission import dialog. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityPanelsTest {
    /**
     * Centre used for every plan reset and for the phone location in the import test.
     */
    static final double LAT = 31.09828, LON = 121.5631;
    ActivityController<CaptureActivity> controller;
    final MissionPlan plan = CaptureApplication.getMissionPlan();
    /**
     * Captured at construction so close can restore it after a test changes it.
     */
    final Locale locale = Locale.getDefault();

    CaptureActivity open() {
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        // setup runs create, start and resume; idling then runs work the activity posted to the
        // main looper.
        idle();
        return controller.get();
    }

    @After
    public void close() throws Exception {
        Locale.setDefault(locale);
        // controller stays null when a test fails before open, so the lifecycle calls are skipped.
        if (controller != null) controller.pause().stop().destroy();
        dji.v5.manager.KeyManager.getInstance().release();
        CaptureApplicationTest.clearViewModels();
    }

    /** Mission > Mission parameters; the panel's view. */
    View missionPanel(CaptureActivity activity) {
        // Row A opens a chooser: item 0 opens the parameters panel and item 1 the import dialog.
        activity.findViewById(com.garvavio.flightui.AppResources.Id.settingRowA).performClick();
        choose((AlertDialog) ShadowAlertDialog.getLatestDialog(), 0);
        return activity.panelPopup.getContentView();
    }

    @Test
    public void panoramaAndWaypointLinePanelsEditThePlan() {
        CaptureActivity activity = open();
        // The three resets in this test differ only in the third argument, which selects the panel
        // variant checked below.
        plan.reset(new RockyLatLng(LAT, LON), 9, 0, 120, 5, 0.5f, 2, 0);
        View panel = missionPanel(activity);
        ((TextView) panel.findViewById(AppResources.IdIds.edit_half_bee)).setText("150");
        // Each text change goes straight into the plan, with no separate apply step.
        assertEquals(150, plan.getHalfBeeLength(), 1e-6);
        ((TextView) panel.findViewById(AppResources.IdIds.edit_height)).setText("90");
        assertEquals(90, plan.getFlightHeight(), 1e-6);
        // above the 200 m cap the height is kept and the cap is told
        ((TextView) panel.findViewById(AppResources.IdIds.edit_height)).setText("250");
        assertEquals(90, plan.getFlightHeight(), 1e-6);
        assertEquals(activity.getString(com.garvavio.flightui.ResourceIds.StringIds.max_height_exceeded, 200), toast());
        // mode 2 hides the point mode row
        plan.reset(new RockyLatLng(LAT, LON), 9, 2, 120, 5, 0.5f, 2, 0);
        assertEquals(View.GONE, missionPanel(activity).findViewById(AppResources.IdIds.layout_points).getVisibility());

        plan.reset(new RockyLatLng(LAT, LON), 9, 1, 120, 5, 0.5f, 2, 0);
        // This variant's widgets come from the other id table, WidgetIds.
        panel = missionPanel(activity);
        ((TextView) panel.findViewById(AppResourceIds.WidgetIds.edit_direction)).setText("45");
        assertEquals(45, plan.getFlightDirection(), 1e-6);
        ((TextView) panel.findViewById(AppResourceIds.WidgetIds.edit_speed)).setText("7.5");
        assertEquals(7.5, plan.getFlightSpeed(), 1e-6);
        panel.findViewById(AppResourceIds.WidgetIds.label_auto_plan).performClick();
        // Clicking the label sets auto planning to 1.
        assertEquals(1, plan.getAutoPlan());
        panel.findViewById(AppResourceIds.WidgetIds.button_first_point).performClick();
        // The point popup shows only after the main looper runs.
        idle();
        assertTrue(activity.pointPopup.isShowing());
    }

    /**
     * A preset is taken into the plan; the custom entry is refused and the spinner goes back. (The
     * picks use the two-argument setSelection: Robolectric's one-argument one calls the listener
     * before the spinner has moved.)
     */
    void presetTakenCustomRefused(CaptureActivity activity, ReSpinner spinner) {
        // Picks the preset after the plan's current camera, wrapping past the last: with 5 presets
        // and the current at index 4, (4 + 1) % 5 = 0.
        int preset = (CameraPresets.indexOfCameraId(plan.getCameraModel().id) + 1) % CameraPresets.getCameraCount();
        spinner.performClick();
        spinner.setSelection(preset, false);
        idle();
        assertEquals(CameraPresets.copyAllCameras()[preset].id, plan.getCameraModel().id);

        ShadowToast.reset();
        spinner.performClick();
        // Position getCameraCount, one past the last preset, is the custom entry.
        spinner.setSelection(CameraPresets.getCameraCount(), false);
        assertEquals(activity.getString(com.garvavio.flightui.ResourceIds.StringIds.camera_customize_unavailable), toast());
        // The spinner moves back to the preset, and the plan keeps that preset's camera.
        assertEquals(preset, spinner.getSelectedItemPosition());
        assertEquals(CameraPresets.copyAllCameras()[preset].id, plan.getCameraModel().id);
    }

    @Test
    public void cameraSpinnersTakeAPresetAndRestoreTheSelectionWhenCustomIsRefused() {
        CaptureActivity activity = open();
        plan.reset(new RockyLatLng(LAT, LON), 9, 0, 120, 5, 0.5f, 2, 0);
        plan.setFlightHeight(90.6f);
        // the panorama panel refreshes after a pick: its fields are not read back (a comma-decimal
        // locale made "5,0" throw, and the height was cut to whole metres)
        Locale.setDefault(Locale.GERMANY);
        presetTakenCustomRefused(activity, missionPanel(activity).findViewById(AppResources.IdIds.spinner_camera));
        // The 1e-5 tolerance would catch a height cut to 90 or 91.
        assertEquals(90.6, plan.getFlightHeight(), 1e-5);
        plan.reset(new RockyLatLng(LAT, LON), 9, 1, 120, 5, 0.5f, 2, 0);
        // The same checks on the mode-1 panel's spinner, found through the other id table.
        presetTakenCustomRefused(activity, missionPanel(activity).findViewById(AppResourceIds.WidgetIds.spinner_camera));
    }

    @Test
    public void importDialogRefusesFilesWithoutTheLicenceAndBuildsTheChosenKindAroundTheMapCentre() {
        CaptureActivity activity = open();
        plan.reset(new RockyLatLng(LAT, LON), 0, 0, 60, 5, 0.8f, 0.7f, 45);
        // the phone's fix puts the map's centre
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        activity.onLocationChanged(fix);
        // Idling lets the activity apply the location before the import dialog reads the centre.
        idle();
        activity.findViewById(com.garvavio.flightui.AppResources.Id.settingRowA).performClick();
        choose((AlertDialog) ShadowAlertDialog.getLatestDialog(), 1);
        // The import dialog is found by its fragment tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Import mission");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // the licence stand-in refuses KML import, so no file can be picked
        assertFalse(alert.findViewById(AppResourceIds.WidgetIds.kml_path_edit).isEnabled());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming with an empty name is refused with a toast and builds nothing.
        assertEquals(activity.getString(com.garvavio.flightui.ResourceIds.StringIds.mission_name_empty), toast());

        ((TextView) alert.findViewById(AppResourceIds.WidgetIds.mission_name_edit)).setText("Tower");
        // type_radio_1 selects the waypoint kind, which the plan reports once built.
        alert.findViewById(AppResourceIds.WidgetIds.type_radio_1).performClick();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(plan.isWaypointMission());
        // The built plan has height 120, not the 60 set by the reset above, and a table id above
        // zero.
        assertEquals(120, plan.getFlightHeight(), 1e-6);
        assertTrue(plan.getTableID() > 0);
        // the new plan's kind opens its own panel
        assertTrue(missionPanel(activity).findViewById(AppResourceIds.WidgetIds.checkbox_auto_plan).isShown());
    }

}
