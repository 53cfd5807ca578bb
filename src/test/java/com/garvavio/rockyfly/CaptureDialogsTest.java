/*
 * Exercises the capture screen's settings dialogs for camera, drone, compass calibration, home
 * point, lidar status and the RTK network, plus its mission upload dialog. A CaptureActivityTest
 * instance is reused to open the screen, place the aircraft and look fragments up by tag. Each
 * dialog is reached as a user would reach it: a settings row click, a menu entry chosen by index,
 * then the fragment found by its tag. Controls are driven through their listeners, and results are
 * read from MissionController, RTKCenter, shared preferences or the dialog's views. close()
 * switches off the aircraft RTK module and hides the upload dialog before the screen's own
 * teardown.
 */
package com.garvavio.rockyfly;

import static com.garvavio.rockyfly.CaptureActivityTest.choose;
import static com.garvavio.rockyfly.CaptureActivityTest.idle;
import static com.garvavio.rockyfly.CaptureActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Adapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.garvavio.flightui.AppResources;
import com.garvavio.flightui.ResourceIds;

import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState;
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource;
import dji.v5.manager.aircraft.rtk.RTKCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** The DJI screen's camera, drone, lidar and RTK dialogs and its mission upload dialog, over the SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CaptureDialogsTest {
    final CaptureActivityTest screen = new CaptureActivityTest();

    @After
    public void close() throws Exception {
        // RTK and the upload dialog are reset first, while the activity still exists, then the
        // screen is torn down.
        RTKCenter.getInstance().setAircraftRTKModuleEnabled(false, null);
        CaptureApplication.getInstance().hideMissionUpload();
        screen.close();
    }

    static List<String> items(Spinner spinner) {
        Adapter adapter = spinner.getAdapter();
        List<String> items = new ArrayList<>();
        // Each adapter entry is read as a String; an adapter holding other objects would throw a
        // ClassCastException here.
        for (int i = 0; i < adapter.getCount(); i++) items.add((String) adapter.getItem(i));
        return items;
    }

    static void release(SeekBar bar, int progress) {
        // setProgress alone does not report a finished drag, so the stop-tracking callback is
        // invoked as lifting a finger would.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    Dialog menuEntry(int row, int index, String tag) {
        screen.controller.get().findViewById(row).performClick();
        choose((AlertDialog) ShadowAlertDialog.getLatestDialog(), index);
        return screen.dialog(tag).getDialog();
    }

    @Test
    public void cameraSettingsShowEachValuesListAndSetThatValue() {
        screen.open();
        screen.aircraftAtHome();
        // settingRowC, entry 1, opens the camera settings dialog.
        menuEntry(AppResources.Id.settingRowC, 1, "Camera settings");
        CaptureSettingsDialog dialog = (CaptureSettingsDialog) screen.dialog("Camera settings");
        MissionController camera = CaptureApplication.getDjiHelper();
        // each control shows the list of the value it sets
        assertEquals(camera.getExposureModeList(), items(dialog.modeSpinner));
        // Each control's value list must equal the controller list it sets; the field names are
        // paired with lists as the dialog pairs them.
        assertEquals(camera.getApertureList(), dialog.isoValues);
        assertEquals(camera.getIsoList(), dialog.shutterValues);
        assertEquals(camera.getExposureCompensationList(), dialog.exposureValues);
        assertEquals(camera.getFocusModeList(), items(dialog.intervalSpinner));
        assertEquals(camera.getPhotoFileFormatList(), items(dialog.resolutionSpinner));
        assertEquals(camera.getVideoResolutionList(), items(dialog.fpsSpinner));

        // Moving shutterSeekBar to 3 must set the ISO index to 3 and show that ISO value in
        // shutterLabel.
        release(dialog.shutterSeekBar, 3);
        assertEquals(3, camera.getIsoIndex());
        assertEquals(camera.getIsoList().get(3), dialog.shutterLabel.getText().toString());
        release(dialog.exposureSeekBar, 2);
        assertEquals(2, camera.getExposureCompensationIndex());
        assertEquals(2, dialog.exposureSeekBar.getProgress());
        assertEquals(camera.getExposureCompensationList().get(2), dialog.exposureLabel.getText().toString());
        // Spinner selections are delivered on a later looper pass, hence the idle before reading
        // the index.
        dialog.fpsSpinner.setSelection(1);
        idle();
        assertEquals(1, camera.getVideoResolutionIndex());

        // a refresh that finds the controls already showing the camera leaves the next change to reach it
        dialog.refreshControls();
        idle();
        dialog.gridSwitch.performClick();
        dialog.modeSpinner.setSelection(1);
        idle();
        assertTrue(camera.videoCaption);
        assertEquals(1, camera.getExposureModeIndex());
    }

    @Test
    public void droneSettingsShowTheLimitsSetThemAndCalibrateTheCompass() {
        screen.open();
        screen.aircraftAtHome();
        Dialog dialog = menuEntry(AppResources.Id.settingRowD, 1, "Drone settings");
        idle();
        // The limits come from aircraftAtHome's 500 m height limit and 120 m go-home height.
        assertEquals("500m", ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.edit_height)).getText().toString());
        assertEquals("120", ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.edit_speed)).getText().toString());

        // Releasing the throttle bar at 10 must set a 25% low-battery threshold and show it as
        // "25%".
        release(dialog.findViewById(AppResourceIds.WidgetIds.seekbar_throttle), 10);
        MissionController mc = CaptureApplication.getDjiHelper();
        assertEquals(25, mc.lowBatteryWarningThreshold);
        assertEquals("25%", ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.text_throttle)).getText().toString());

        // Starting calibration from the confirmation dialog sets compassCalibrating, and the drone
        // dialog shows the calibrating status.
        dialog.findViewById(AppResourceIds.WidgetIds.button_compass_calibrate).performClick();
        Dialog calibration = screen.dialog("Compass calibrate").getDialog();
        calibration.findViewById(AppResources.Id.calibrate_start_button).performClick();
        idle();
        assertTrue(mc.compassCalibrating);
        assertEquals(screen.controller.get().getString(TextRes.compass_calibrating),
                ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.text_compass_status)).getText().toString());
        // Passing through VERTICAL to SUCCEEDED must close the calibration dialog.
        screen.keys.put(KeyTools.createKey(FlightControllerKey.KeyCompassCalibrationStatus), CompassCalibrationState.VERTICAL);
        screen.keys.put(KeyTools.createKey(FlightControllerKey.KeyCompassCalibrationStatus), CompassCalibrationState.SUCCEEDED);
        idle();
        assertNull(screen.dialog("Compass calibrate"));
    }

    @Test
    public void aHomePointQuestionRecreatedWithoutItsActionCloses() {
        screen.open();
        screen.aircraftAtHome();
        Dialog dialog = menuEntry(AppResources.Id.settingRowD, 1, "Drone settings");
        dialog.findViewById(AppResourceIds.WidgetIds.button_home_to_drone).performClick();
        idle();
        assertTrue(screen.dialog("Home point").getDialog().isShowing());
        // Recreating the activity restores the home-point question without the action it would
        // run, so it closes itself.
        screen.controller.recreate();
        idle();
        assertNull(screen.dialog("Home point"));
    }

    @Test
    public void compassCalibrationWaitsForTheMotorsToStop() {
        screen.open();
        screen.aircraftAtHome();
        // With the motors reported running, the calibrate button must not open the calibration
        // dialog.
        CaptureApplication.getDjiHelper().motorOn = true;
        Dialog dialog = menuEntry(AppResources.Id.settingRowD, 1, "Drone settings");
        dialog.findViewById(AppResourceIds.WidgetIds.button_compass_calibrate).performClick();
        assertNull(screen.dialog("Compass calibrate"));
    }

    @Test
    public void lidarStatusFollowsTheRecordAndRestartsIt() throws Exception {
        CaptureActivity activity = screen.open();
        screen.aircraftAtHome();
        Dialog dialog = menuEntry(AppResources.Id.settingRowD, 2, "Lidar status");
        idle();
        TextView status = dialog.findViewById(AppResourceIds.WidgetIds.lidar_status_text);
        TextView action = dialog.findViewById(ResourceIds.Id.lidar_action_button);
        // With no record update yet, the dialog shows status 0 and "N/A" for the time.
        assertEquals(activity.getString(StringRes.lidar_record_status_0), status.getText().toString());
        assertEquals("N/A", ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.lidar_time_text)).getText().toString());

        // Record status 2 changes the action to restart, and IMU status 1 shows its own text.
        CaptureApplication.getInstance().updateLidarRecordStatus(2);
        CaptureApplication.getInstance().updateLidarImuStatus(1);
        idle();
        assertEquals(activity.getString(StringRes.lidar_record_status_2), status.getText().toString());
        assertEquals(activity.getString(StringRes.lidar_record_restart), action.getText().toString());
        assertEquals(activity.getString(StringRes.lidar_imu_status_1),
                ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.lidar_imu_text)).getText().toString());

        // The task count is set before the click; the success toast can come from another thread,
        // so it is polled with the TextView-reading helper.
        CaptureApplication.getDjiHelper().missionTaskCount = 2;
        action.performClick();
        String started = activity.getString(R.string.start_record_succeeded);
        CaptureActivityTest.waitFor(() -> started.equals(CaptureApplicationTest.toast()));
        assertEquals(started, CaptureApplicationTest.toast());
    }

    Dialog rtkDialog(String address, String port) {
        // settingRowD, entry 3, opens the RTK dialog, which is then enabled, filled in and
        // confirmed with the positive button.
        Dialog dialog = menuEntry(AppResources.Id.settingRowD, 3, "RTK network");
        ((android.widget.Switch) dialog.findViewById(AppResourceIds.WidgetIds.rtkEnabledSwitch)).setChecked(true);
        // Idling after enabling lets work posted by the switch run before the fields are typed
        // into.
        idle();
        ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.rtkAddressInput)).setText(address);
        ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.rtkPortInput)).setText(port);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void rtkNetworkStartsTheCustomCasterWithTheTypedSettings() {
        CaptureActivity activity = screen.open();
        // the stored caster is offered first
        Dialog dialog = menuEntry(AppResources.Id.settingRowD, 3, "RTK network");
        // Before anything is typed, the address field already holds the stored caster.
        assertEquals("rtk.ntrip.qxwz.com", ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.rtkAddressInput)).getText().toString());
        dialog.dismiss();
        idle();

        // A port that is not a number is refused with a toast, and the RTK service does not start.
        rtkDialog("127.0.0.1", "21o1");
        assertEquals(activity.getString(StringRes.customNetworkRtkFailed), toast());
        assertFalse(RTKCenter.getInstance().getRTKServiceState().getRunning());

        // Valid settings start the custom-network service and store the address under "addr" in
        // the dialog's preference file.
        rtkDialog("127.0.0.1", "2101");
        assertEquals(activity.getString(StringRes.customNetworkRtkStarted), toast());
        assertEquals(RTKReferenceStationSource.CUSTOM_NETWORK_SERVICE, RTKCenter.getInstance().getRTKServiceState().getSource());
        assertTrue(RTKCenter.getInstance().getRTKServiceState().getRunning());
        assertEquals("127.0.0.1", activity.getSharedPreferences(RtkNetworkDialog.CONFIG_FILE, 0).getString("addr", null));
    }

    @Test
    public void uploadProgressReachesTheUploadDialogThroughItsSession() {
        screen.open();
        CaptureApplication app = CaptureApplication.getInstance();
        // The upload dialog starts at "0/100", shows 40 as "40/100" and keeps the slider disabled
        // until finishMissionUpload shows the ready text and enables it.
        app.showMissionUpload();
        Dialog dialog = screen.dialog("Mission upload").getDialog();
        TextView status = dialog.findViewById(ResourceIds.Id.upload_status);
        SeekBar slider = dialog.findViewById(ResourceIds.Id.cancel_progress_bar);
        assertEquals("0/100", status.getText().toString());
        app.updateMissionUpload(40);
        idle();
        assertEquals("40/100", status.getText().toString());
        assertFalse(slider.isEnabled());
        app.finishMissionUpload();
        idle();
        assertEquals(screen.controller.get().getString(ResourceIds.StringIds.upload_ready), status.getText().toString());
        assertTrue(slider.isEnabled());
    }
}
