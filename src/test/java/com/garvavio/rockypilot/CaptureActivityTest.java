/*
 * Drives CaptureActivity under Robolectric against peers reached over loopback: a vehicle object
 * on TCP or UDP, a GroundStationServer for updates and a caster for RTK corrections. Each test
 * signs a user in and opens the screen. It taps views, menus and dialogs the way a pilot would,
 * then checks toasts, dialogs, saved preferences and the vehicle's own state. Network threads post
 * to the paused main looper, so steps call idle(), and waits go through await, which alternates
 * idling with short sleeps for up to 20 seconds. close clears the application instance, drops the
 * link and closes the vehicle before destroying the activity.
 */
package com.garvavio.rockypilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.callback.ParamDialogFragment;
import app.callback.RtkNetworkDialog;
import app.callback.UpdateChecker;

import com.garvavio.flightui.CaptureMapFragment;
import com.garvavio.flightui.FlightUiResources;
import com.garvavio.flightui.SeekBarPressure;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.DatagramSocket;
import java.util.function.BooleanSupplier;

import mavsim.StandInCaster;
import mavsim.StandInVehicle;
import server.GroundStationServer;
import resources.ResourceIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class CaptureActivityTest {
    /**
     * Owns the activity's lifecycle; close destroys whatever controller is held here, including
     * the one the reconnect test swaps in.
     */
    private ActivityController<CaptureActivity> controller;
    private CaptureActivity activity;
    /**
     * Built in setup at a fixed position before the screen opens; most tests connect to its
     * tcpPort.
     */
    private StandInVehicle vehicle;

    @Before
    public void signInAndOpen() throws Exception {
        // External storage is reported mounted with an sdcard directory; the export test later
        // writes into getExternalStorageDirectory.
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The application's user is signed up and logged in before the activity exists, and logIn
        // must return a positive value.
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        user.initDevice();
        user.username = "pilot";
        user.password = "secret";
        user.signUp("pilot", "secret", "pilot@example.org", "", "", "device");
        assertTrue(user.logIn("pilot", "secret", "device", "1.0") > 0);
        vehicle = new StandInVehicle(false, 31.09828, 121.56310, 0, 0);
        UpdateChecker.updateUrl = "http://127.0.0.1:1/gs/gs_update.php"; // the screen checks for updates on loopback
        // setup() runs create, start and resume, and idle then runs what those steps posted.
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        idle();
        activity = controller.get();
    }

    @After
    public void close() {
        // the next test's application attaches afresh (attachFromHost skips while an instance is set)
        com.garvavio.rockypilot.CaptureApplication.instance = null;
        // The link is dropped before the vehicle closes, and the activity is destroyed last.
        CaptureApplication.getUavManager().disconnect();
        vehicle.close();
        controller.pause().stop().destroy();
    }

    /**
     * In Robolectric's paused looper mode, posted tasks run only when the test asks. idle() runs
     * everything due now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time. Each pass runs the main looper so results posted from
        // network threads reach the views, then sleeps 20 ms so those threads can progress.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            Thread.sleep(20);
        }
    }

    /** Opens the connection dialog and fills it in for the method at that position. */
    private AlertDialog connectWith(int method, String host, String port) {
        // Tapping the icon shows connectionDialog, whose Spinner l4 takes the method position.
        activity.connectionIcon.performClick();
        idle();
        AlertDialog dialog = activity.connectionDialog;
        ((Spinner) dialog.findViewById(ResourceIds.ViewId.l4)).setSelection(method);
        // Idling here lets any selection listener run before the text fields k3 and m3 are filled.
        idle();
        ((EditText) dialog.findViewById(ResourceIds.ViewId.k3)).setText(host);
        ((EditText) dialog.findViewById(ResourceIds.ViewId.m3)).setText(port);
        // The dialog is returned after OK so callers can check whether it closed or stayed open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    @Test
    public void theScreenOffersANewerVersionFromTheUpdateServer() throws Exception {
        try (GroundStationServer server = new GroundStationServer()) {
            // Publishes a version, its notes and a three-byte payload.
            server.publish("9.0", "RTK fixes", new byte[] {1, 2, 3});
            UpdateChecker.updateUrl = server.url("/gs/gs_update.php");
            // A second activity is built because the update check runs as the screen is set up,
            // and the first one checked the loopback address from setup.
            ActivityController<CaptureActivity> again = Robolectric.buildActivity(CaptureActivity.class).setup();
            // Waits until the latest alert's title ends with the published version; the message
            // must be the notes.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()).endsWith("9.0"));
            assertEquals("RTK fixes", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            again.pause().stop().destroy();
        }
    }

    @Test
    public void theScreenOpensWithTheMap() {
        assertFalse(activity.isFinishing());
        // After setup the container T6 holds a CaptureMapFragment and the host is set.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(FlightUiResources.Id.T6) instanceof CaptureMapFragment);
        assertNotNull(activity.getHost());
    }

    @Test
    public void tcpConnectionBringsTelemetryToTheScreenAndIsKept() throws Exception {
        AlertDialog dialog = connectWith(2, "127.0.0.1", Integer.toString(vehicle.tcpPort()));

        // Valid input closes the dialog before the link comes up.
        assertFalse(dialog.isShowing());
        await(() -> activity.flightManager.connected);
        // The battery text shows the 87% the vehicle reports.
        await(() -> "87%".equals(activity.batteryText.getText().toString()));
        // The connection is saved under aircraft_connection: the method, the host and, for method
        // 2, the port under port_4.
        SharedPreferences saved = activity.getSharedPreferences("aircraft_connection", 0);
        assertEquals(2, saved.getInt("method", -1));
        assertEquals("127.0.0.1", saved.getString("host", ""));
        assertEquals(Integer.toString(vehicle.tcpPort()), saved.getString("port_4", ""));
    }

    @Test
    public void udpConnectionListensForTheVehicle() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port. The socket closes at the end of the try
        // so the screen can bind it.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        // Method 1 with no host: the screen listens on that port and the vehicle sends datagrams
        // to it.
        connectWith(1, "", Integer.toString(port));
        vehicle.sendUdpTo(port);

        await(() -> activity.flightManager.connected);
    }

    @Test
    public void anEmptyHostKeepsTheDialogOpen() {
        // With no host for method 2 the dialog stays open, k3 shows an error and the manager stays
        // disconnected.
        AlertDialog dialog = connectWith(2, "", "5760");

        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(ResourceIds.ViewId.k3)).getError());
        assertFalse(CaptureApplication.getUavManager().isconnected());
    }

    /** The text of the last toast (shown in the application's toast style, a view with a TextView). */
    private static String latestToast() {
        // Follows first children down to a view that is not a group; the cast then requires a
        // TextView.
        android.view.View view = ShadowToast.getLatestToast().getView();
        while (view instanceof android.view.ViewGroup) {
            view = ((android.view.ViewGroup) view).getChildAt(0);
        }
        return ((android.widget.TextView) view).getText().toString();
    }

    /** Opens the tools menu and taps one of its entries. */
    private void tools(int entry) {
        // toolsFab shows toolsPopup, and the entry is looked up in the popup's content view.
        activity.toolsFab.performClick();
        idle();
        activity.toolsPopup.getContentView().findViewById(entry).performClick();
        idle();
    }

    private void connectTcp() throws Exception {
        // Returns only once the flight manager reports the link as connected.
        connectWith(2, "127.0.0.1", Integer.toString(vehicle.tcpPort()));
        await(() -> activity.flightManager.connected);
    }

    @Test
    public void takeOffIsStoppedByTheLicence() throws Exception {
        connectTcp();

        // After connecting, entry S4 shows toast a3 and the vehicle stays unarmed.
        tools(ResourceIds.ViewId.S4);

        assertEquals(activity.getString(ResourceIds.ResourceIdsA.a3), latestToast());
        assertFalse(vehicle.isArmed());
    }

    @Test
    public void stopWithoutALinkAsksForTheAircraft() {
        // With no link, entry R4 shows toast x4.
        tools(ResourceIds.ViewId.R4);

        assertEquals(activity.getString(ResourceIds.ResourceIdsA.x4), latestToast());
    }

    @Test
    public void droneConfigOpensWithTheVehicleParameters() throws Exception {
        connectTcp();

        // Entry B4 opens the ParamDialogFragment tagged Drone config, with its dialog showing.
        tools(ResourceIds.ViewId.B4);

        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("Drone config");
        assertTrue(dialog instanceof ParamDialogFragment);
        assertTrue(((ParamDialogFragment) dialog).getDialog().isShowing());
    }

    @Test
    public void droneConfigOpensWithoutChangingTheVehicleSettings() throws Exception {
        // A second vehicle, built with first argument true, is closed by its own try; the vehicle
        // from setup is not connected in this test.
        try (StandInVehicle px4 = new StandInVehicle(true, 31.09828, 121.56310, 0, 0)) {
            connectWith(2, "127.0.0.1", Integer.toString(px4.tcpPort()));
            FlightMissionController fmc = CaptureApplication.getDroneController();
            // Waits until the controller has read UAV type 1, fail-safe 2 and low-battery action 1
            // from this vehicle.
            await(() -> activity.flightManager.connected && fmc.getUavType() == 1
                    && fmc.getFailSafe() == 2 && fmc.getLowBatteryAction() == 1);

            tools(ResourceIds.ViewId.B4);
            // Two seconds of looper time, then half a second of real time and an idle. This gives
            // any parameter writes the dialog starts time to reach the vehicle before it is read.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            Thread.sleep(500);
            idle();

            // PX4 carries the integer parameters bit for bit in the float
            assertEquals(2, Float.floatToRawIntBits(px4.param("NAV_RCL_ACT")));
            assertEquals(3, Float.floatToRawIntBits(px4.param("COM_LOW_BAT_ACT")));
        }
    }

    @Test
    public void rtkDialogShowsTheSavedCasterAndStartsWithRawSaving() throws Exception {
        try (StandInCaster caster = new StandInCaster(0, "RTCM32", "user", "secret")) {
            // commit writes the caster settings synchronously, so they are in place before the
            // dialog reads them.
            activity.getSharedPreferences(RtkNetworkDialog.PREFS_FILE_NAME, 0).edit()
                    .putString("addr", "127.0.0.1").putString("port", Integer.toString(caster.port()))
                    .putString("mount", "RTCM32").putString("user", "user").putString("password", "secret")
                    .putInt("saveraw", 1).commit();
            connectTcp();

            // Entry M4 opens the RtkNetworkDialog tagged RTK config. Its fields show the saved
            // address and port, and the saveraw value 1 checks the raw-saving switch.
            tools(ResourceIds.ViewId.M4);
            RtkNetworkDialog dialog = (RtkNetworkDialog) activity.getSupportFragmentManager().findFragmentByTag("RTK config");
            assertEquals("127.0.0.1", dialog.addressEdit.getText().toString());
            assertEquals(Integer.toString(caster.port()), dialog.portEdit.getText().toString());
            assertTrue(dialog.saveRawSwitch.isChecked());
            // The RTK switch starts off even with a saved caster; the test turns it on and presses
            // OK.
            assertFalse(dialog.rtkEnabledSwitch.isChecked());
            dialog.rtkEnabledSwitch.setChecked(true);
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();

            // RTK then runs, baseOutput is set and the vehicle receives over 100 RTCM bytes, while
            // saveraw stays 1.
            assertTrue(activity.flightManager.isRtkRunning());
            assertNotNull(activity.flightManager.baseOutput);
            await(() -> vehicle.rtcmBytes > 100);
            assertEquals(1, activity.getSharedPreferences(RtkNetworkDialog.PREFS_FILE_NAME, 0).getInt("saveraw", 0));
            // RTK is stopped before the try closes the caster.
            activity.flightManager.stopRtk();
        }
    }

    @Test
    public void newMissionMenuOpensOnlyTheBasicMissionUnderTheRefusingLicence() {
        for (int kind = 1; kind < 7; kind++) {
            activity.getHost().newMission();
            idle();
            AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The new-mission menu has 7 entries; entries 1 to 6 are tapped in turn.
            assertEquals(7, menu.getListView().getAdapter().getCount());
            shadowOf(menu).clickOnItem(kind);
            idle();
            // A refused kind adds no Create mission fragment. The latest dialog is either still
            // the menu or no longer showing.
            assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("Create mission"));
            // the refused kind offers no purchase either: the licence stand-in has no price
            assertTrue(ShadowAlertDialog.getLatestDialog() == menu || !ShadowAlertDialog.getLatestDialog().isShowing());
        }
        activity.getHost().newMission();
        idle();
        // Entry 0 opens a RoutePlanDialog tagged Create mission.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("Create mission")
                instanceof com.garvavio.flightui.RoutePlanDialog);
    }

    @Test
    public void projectAndRoutineButtonsOpenTheirLists() {
        activity.projectFab.performClick();
        idle();
        // projectFab shows userCenterPopup.
        assertTrue(activity.userCenterPopup.isShowing());
        // Closed by its own close button, the list opens again at the next tap.
        activity.userCenterPopup.getContentView().findViewWithTag("workspaceClose").performClick();
        idle();
        activity.projectFab.performClick();
        idle();
        assertTrue(activity.userCenterPopup.isShowing());

        activity.routineFab.performClick();
        idle();
        // Opening the routine list sets userCenterPopup to null and shows routinePopup.
        assertEquals(null, activity.userCenterPopup);
        assertTrue(activity.routinePopup.isShowing());
    }

    /** Drags the range bar's thumb nearest to one value (0..100) to another. */
    private static void drag(SeekBarPressure bar, double from, double to) {
        // The track is the width between the paddings, and the assert fails when the bar has no
        // width.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        assertTrue(track > 1);
        float y = bar.getHeight() / 2f;
        // A value v maps to x = paddingLeft + v / 100 * track; with a 400 px track, 25 lands 100
        // px in. DOWN picks the thumb, and UP ten milliseconds later sets its value.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                bar.getPaddingLeft() + (float) (from / 100) * track, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP,
                bar.getPaddingLeft() + (float) (to / 100) * track, y, 0));
        idle();
    }

    @Test
    public void rangeBarSetsTheRoutinesStartAndEnd() {
        // The routine index is read first so start and end are checked on the routine the bar
        // edits.
        int routine = activity.flightManager.getMissionIndexValue();
        drag(activity.pressureSeekBar, 0, 25);
        drag(activity.pressureSeekBar, 100, 75);

        // 25 and 75 on the bar become fractions 0.25 and 0.75 of the routine. The tolerances allow
        // for pixel rounding.
        assertEquals(0.25, CaptureApplication.getMissionPlan().getStartPoint(routine), 0.02);
        assertEquals(0.75, CaptureApplication.getMissionPlan().getEndPoint(routine), 0.02);
        assertEquals(25, activity.pressureSeekBar.getProgressLow(), 2);
    }

    /** Records a flight of that many samples, opens the record list from the project list and chooses it. */
    private AlertDialog recordAndOpenTheRecordList(int samples) {
        // Samples move 0.001 degrees north and 1 m up each time, starting at 50 m, so sample i
        // reads 50 + i m.
        FlightRecorder recorder = new FlightRecorder();
        recorder.startFlightRecord(activity, 1, 31.09828, 121.56310);
        for (int i = 0; i < samples; i++)
            recorder.updateFlightRecord(31.09828 + i * 0.001, 121.56310, 50 + i, 31.09828, 121.56310, 20,
                    0, 0, 90, 18, 5, 50, 90, 80, 77, 15200, 3400, 8.5, 0);
        recorder.endFlightRecord();
        activity.projectFab.performClick();
        idle();
        // show_records opens the record list, and its first entry is clicked.
        activity.userCenterPopup.getContentView().findViewById(com.garvavio.flightui.R.id.show_records).performClick();
        idle();
        AlertDialog records = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((android.widget.ListView) records.findViewById(com.garvavio.flightui.R.id.trackListView)).performItemClick(null, 0, 0);
        return records;
    }

    @Test
    public void replayShowsTheChosenRecordSeeksWithTheRangeBarAndPlays() throws Exception {
        AlertDialog records = recordAndOpenTheRecordList(5);
        // Choosing a record sets screenMode to 1.
        assertEquals(1, activity.screenMode);
        // replay hides the play/pause button (the replay panel has its own) with its word
        assertEquals(android.view.View.INVISIBLE, playPauseWord().getVisibility());
        // replayButton loads all five samples and shows the first one's 50.0 m.
        records.findViewById(com.garvavio.flightui.R.id.replayButton).performClick();
        idle();
        assertEquals(5, activity.getFlightRecorder().getNumTrack());
        assertEquals("50.0 m", activity.altitudeText.getText().toString());

        // Dragging the upper thumb from 100 to 60 seeks to sample 3, at 53.0 m.
        drag(activity.pressureSeekBar, 100, 60);
        assertEquals(3, activity.getFlightRecorder().getCurrent());
        assertEquals("53.0 m", activity.altitudeText.getText().toString());

        activity.findViewById(com.garvavio.flightui.R.id.z7).performClick();
        // Tapping z7 lets playback advance to sample 4, 54.0 m.
        await(() -> "54.0 m".equals(activity.altitudeText.getText().toString()));

        activity.findViewById(com.garvavio.flightui.AppResources.Id.planTab).performClick();
        idle();
        // The plan tab returns screenMode to 0.
        assertEquals(0, activity.screenMode);
    }

    private android.view.View playPauseWord() {
        // The word is the view right after playPauseFab in its parent.
        android.view.ViewGroup column = (android.view.ViewGroup) activity.playPauseFab.getParent();
        return column.getChildAt(column.indexOfChild(activity.playPauseFab) + 1);
    }

    private AlertDialog dialogOf(String tag) {
        // A missing tag gives a null fragment, and the cast requires a DialogFragment.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void takeOffBehindTheLicenceFliesTheMissionAndPlayPausePausesIt() throws Exception {
        // The plan sits 0.001 degrees, about 111 m, north of the vehicle at 40 m, and is built
        // before connecting.
        CaptureApplication.getMissionPlan().reset(new RockyLatLng(31.09928, 121.56310), 0, 0, 40, 10, 0.8f, 0.7f, 0);
        CaptureApplication.getMissionPlan().planRoutine();
        connectTcp();
        // Both the current and home latitudes must drop below 181 before take-off is tried.
        await(() -> activity.flightManager.latitude < 181 && activity.flightManager.homeLatitude < 181);

        // what the take-off entry does once the licence checks have passed
        assertTrue(activity.flightManager.canStartMission());
        new com.garvavio.flightui.PreflightSettingsDialog().show(activity.getSupportFragmentManager(), "Takeoff");
        idle();
        dialogOf("Takeoff").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // the confirmation shows the controller's estimate: highest waypoint, flight time, photos
        double time = activity.flightManager.estimatedTime, top = 0;
        for (com.garvavio.rockygs.RockyWayPoint point : activity.flightManager.getWaypoints()) top = Math.max(top, point.altitude);
        assertTrue(time > 0 && activity.flightManager.shotCount > 0);
        assertEquals(activity.getString(com.garvavio.flightui.R.string.E3, (int) top, (int) (time / 60), (int) (time % 60),
                activity.flightManager.shotCount), ((android.widget.TextView) dialogOf("Flight confirm").findViewById(com.garvavio.flightui.R.id.g9)).getText().toString());
        dialogOf("Flight confirm").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the upload dialog comes with the session's broadcast
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("Mission upload") != null);
        android.widget.SeekBar slider = dialogOf("Mission upload").findViewById(com.garvavio.flightui.ResourceIds.Id.cancel_progress_bar);
        // The slider must be enabled before it is used. The vehicle's timeScale goes to 5 until
        // the mission is active and armed, then back to 1.
        await(slider::isEnabled);
        vehicle.timeScale = 5;
        // Calling the listener with progress 100, marked as from the user, acts as a full slide.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 100, true);
        await(() -> activity.flightManager.isMissionActive() && vehicle.isArmed());
        vehicle.timeScale = 1;
        // Once flying, play/pause and its word are visible.
        await(() -> activity.playPauseFab.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, playPauseWord().getVisibility());

        activity.playPauseFab.performClick();
        // The first tap pauses the vehicle and the second resumes it. The flight mode returns to
        // Mission before entry R4 ends the flight and missionDone is awaited.
        assertTrue(vehicle.isPaused());
        activity.playPauseFab.performClick();
        assertFalse(vehicle.isPaused());
        await(() -> "Mission".equals(CaptureApplication.getUavManager().getFlightMode()));
        tools(ResourceIds.ViewId.R4);
        await(() -> activity.flightManager.missionDone);
    }

    @Test
    public void cameraVideoOpensWithTheLinkAndItsOverlayShowsTheGimbalPitch() throws Exception {
        // The gimbal pitch is set before connecting so it arrives with the first telemetry.
        vehicle.gimbalPitch = -45;
        connectTcp();

        // Waits for screenFragment with its overlay and running false; the fragment must sit in
        // container Ga.
        await(() -> activity.screenFragment != null && activity.screenFragment.overlay != null
                && !activity.screenFragment.running);
        app.callback.CameraVideoFragment video = activity.screenFragment;
        assertTrue(activity.getSupportFragmentManager().findFragmentById(FlightUiResources.Id.Ga) == video);
        // The overlay's background paint is transparent, and its pitch follows the vehicle to -45.
        assertEquals(android.graphics.Color.TRANSPARENT, video.overlay.backgroundPaint.getColor());
        await(() -> video.overlay.pitch == -45);

        // split view: the video takes the main container and shows no pitch scale
        activity.splitViewIcon.performClick();
        idle();
        // After the split-view tap, screenFragment takes container T6 and its overlay's showPitch
        // is false.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(FlightUiResources.Id.T6) == activity.screenFragment);
        assertFalse(activity.screenFragment.overlay.showPitch);
    }

    /** Chooses a file or folder in the file picker the screen has just opened. */
    private static void pick(java.io.File file) {
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog must be a FilePickerDialog that is showing.
        assertTrue(picker instanceof com.github.angads25.filepicker.view.FilePickerDialog && picker.isShowing());
        com.github.angads25.filepicker.model.FileListItem item = new com.github.angads25.filepicker.model.FileListItem();
        item.setFilename(file.getName());
        item.setLocation(file.getPath());
        // MarkedItemList holds the selection statically; pressing select hands it to the picker's
        // listener.
        com.github.angads25.filepicker.model.MarkedItemList.addSelectedItem(item);
        picker.findViewById(com.github.angads25.filepicker.R.id.select).performClick();
        idle();
    }

    @Test
    public void missionImportAndProjectExportStopAtTheLicenceAlsoFromBehindIt() throws Exception {
        // Read permission is granted so the import is not held back for permission.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // One project, North field, is saved.
        CaptureApplication.getMissionPlan().save(activity, "North field");
        activity.projectFab.performClick();
        idle();
        android.view.View projects = activity.userCenterPopup.getContentView();
        projects.findViewById(com.garvavio.flightui.R.id.project_import).performClick();
        idle();
        // refused, and the licence stand-in offers nothing to buy: no picker, no dialog
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.github.angads25.filepicker.view.FilePickerDialog);
        // No file picker appeared and the project count is still one.
        assertEquals(1, com.garvavio.rockygs.MissionPlan.listProject(activity).size());

        // what the project list calls once its own licence check has passed: the export checks again
        app.callback.CaptureFlightHost host = (app.callback.CaptureFlightHost) activity.getHost();
        com.garvavio.rockygs.CaptureProject project = com.garvavio.rockygs.MissionPlan.listProject(activity).get(0);
        // false writes a positions file and true a marker file. The names carry the timestamp
        // argument's digits with separators dropped. Both files are empty, and neither export
        // shows a toast.
        host.exportProject(project.id, "2026-01-02 03:04", false);
        idle();
        java.io.File folder = Environment.getExternalStorageDirectory();
        pick(folder);
        java.io.File exported = new java.io.File(folder, "capture_pos_202601020304.txt");
        assertTrue(exported.exists());
        assertEquals(0, exported.length());
        host.exportProject(project.id, "2026-01-02 03:04", true);
        idle();
        pick(folder);
        java.io.File markers = new java.io.File(folder, "marker_202601020304.csv");
        assertTrue(markers.exists() && markers.length() == 0);
        assertEquals(null, ShadowToast.getLatestToast());

        // the mission import after its licence check: the padded header is read, then the licence refuses
        java.io.File mission = new java.io.File(folder, "mission.bin");
        // A 24-byte file with a seven-byte ASCII header and zeros after it. Importing it shows the
        // import_failed toast, and never fails the test if the import callback runs.
        byte[] file = new byte[24];
        System.arraycopy("RockyGS".getBytes(), 0, file, 0, 7);
        java.nio.file.Files.write(mission.toPath(), file);
        Runnable never = () -> { throw new AssertionError("imported"); };
        host.importMissionFile(never, mission.getPath());
        assertEquals(activity.getString(com.garvavio.flightui.ResourceIds.StringIds.import_failed), latestToast());
        // With bytes 12 and 16 set to 4, the import shows no toast, never runs and the project
        // count stays one. ShadowToast.reset clears the earlier toast so any new one would be
        // seen.
        file[16] = 4;
        file[12] = 4;
        java.nio.file.Files.write(mission.toPath(), file);
        ShadowToast.reset();
        host.importMissionFile(never, mission.getPath());
        assertEquals(null, ShadowToast.getLatestToast());
        assertEquals(1, com.garvavio.rockygs.MissionPlan.listProject(activity).size());
    }

    @Test
    public void theNextStartReconnectsTheSavedConnectionWithoutAsking() throws Exception {
        // Method 2, host and port are saved with commit before the activity is destroyed.
        activity.getSharedPreferences("aircraft_connection", 0).edit().putInt("method", 2)
                .putString("host", "127.0.0.1").putString("port_4", Integer.toString(vehicle.tcpPort())).commit();
        controller.pause().stop().destroy();

        // The new controller replaces the field, so close destroys this one.
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        idle();
        activity = controller.get();
        // The new screen connects from the saved values, and connectionDialog stays null.
        await(() -> activity.flightManager.connected);
        assertEquals(null, activity.connectionDialog);
    }

    /** A USB device as the system lists it (its builder is hidden from apps). */
    private static android.hardware.usb.UsbDevice usbDevice(String path, int vendor, String product) throws Exception {
        // The hidden Builder is reached by reflection through its 16-argument constructor. It
        // takes the path, the vendor, product id 0x6001, three zeros, maker and product names, a
        // version, no configurations, serial A1 and five false booleans.
        Class<?> builder = Class.forName("android.hardware.usb.UsbDevice$Builder");
        Object made = builder.getConstructor(String.class, int.class, int.class, int.class, int.class, int.class,
                String.class, String.class, String.class, android.hardware.usb.UsbConfiguration[].class, String.class,
                boolean.class, boolean.class, boolean.class, boolean.class, boolean.class)
                .newInstance(path, vendor, 0x6001, 0, 0, 0, "maker", product, "1.0",
                        new android.hardware.usb.UsbConfiguration[0], "A1", false, false, false, false, false);
        Class<?> serialReader = Class.forName("android.hardware.usb.IUsbSerialReader");
        // The serial reader is a Proxy whose every method returns null.
        Object serial = java.lang.reflect.Proxy.newProxyInstance(serialReader.getClassLoader(),
                new Class<?>[] {serialReader}, (proxy, method, args) -> null);
        return (android.hardware.usb.UsbDevice) builder.getMethod("build", serialReader).invoke(made, serial);
    }

    @Test
    public void theUsbMethodListsTheAttachedSerialAdapters() throws Exception {
        android.hardware.usb.UsbManager usb = (android.hardware.usb.UsbManager) activity.getSystemService(android.content.Context.USB_SERVICE);
        // Robolectric's UsbManager shadow lists each device, and the true argument grants
        // permission for it.
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/003", 0x0403, "FT232R"), true);
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/002", 0x0403, "FT231X"), true);
        // neither FTDI nor a CDC-ACM serial port
        shadowOf(usb).addOrUpdateUsbDevice(usbDevice("/dev/bus/usb/001/004", 0x1234, "Camera"), true);

        activity.connectionIcon.performClick();
        idle();
        // Spinner Y3 lists only the two vendor 0x0403 devices, and it is enabled.
        Spinner devices = activity.connectionDialog.findViewById(ResourceIds.ViewId.Y3);
        assertEquals(2, devices.getAdapter().getCount());
        // Labels join the product name with the vendor and product ids as four hex digits each.
        // The device added second is listed first.
        assertEquals("FT231X 0403:6001", devices.getAdapter().getItem(0));
        assertEquals("FT232R 0403:6001", devices.getAdapter().getItem(1));
        assertTrue(devices.isEnabled());
    }
}
