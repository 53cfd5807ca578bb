/*
 * Drives the capture activity under Robolectric against the SDK's KeyManager, then checks the
 * screen's panels, dialogs and toasts and the MissionController's flags. Aircraft state is given
 * as key values. Each test opens the activity with open(), often places a connected aircraft at a
 * fixed home with aircraftAtHome(), then clicks views, picks list entries with choose() and finds
 * dialogs again by fragment tag with dialog(). Work the app posts runs only when the main looper
 * is idled, so every helper idles after acting, and waitFor polls for results delivered from other
 * threads. close() runs after each test and undoes the mission, activity, simulator, keys and
 * shared view models, so tests share no aircraft or screen state.
 */
package com.garvavio.rockyfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.garvavio.flightui.FlightUiResources;
import com.garvavio.flightui.PreflightSettingsDialog;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.flightui.RoutePlanDialog;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import com.garvavio.flightui.AppResources;
import com.garvavio.flightui.CaptureMapFragment;

import dji.sdk.keyvalue.key.BatteryKey;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.v5.manager.KeyManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
    /**
     * Process-wide KeyManager singleton; values put here are what the app's key observers receive,
     * and close() releases them after each test.
     */
    final KeyManager keys = KeyManager.getInstance();
    /**
     * Set by open(); close() tears down the activity only when this is non-null, so tests that
     * never open a screen skip that step.
     */
    ActivityController<CaptureActivity> controller;

    /**
     * Runs every main-looper task that is due now; listeners, fragment commits and posts queued by
     * the app do not run until this is called.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the idle afterwards
     * flushes work posted during start-up so fragments are attached before a test looks them up.
     */
    CaptureActivity open() {
        controller = Robolectric.buildActivity(CaptureActivity.class).setup();
        idle();
        return controller.get();
    }

    /**
     * One fixed position used for the aircraft, its home point and plan centres, so every check
     * agrees on where the aircraft sits.
     */
    static final double LAT = 31.09828, LON = 121.5631;

    @After
    public void close() throws Exception {
        // Stops a running mission first, while the controller's links are still live, then
        // destroys the activity, switches the simulator off with no callback, releases the keys
        // and clears the process-wide view models so nothing leaks into the next test.
        MissionController mc = CaptureApplication.getDjiHelper();
        if (mc.missionRunning) mc.stopMission();
        if (controller != null) controller.pause().stop().destroy();
        dji.v5.manager.aircraft.simulator.SimulatorManager.getInstance().disableSimulator(null);
        keys.release();
        CaptureApplicationTest.clearViewModels();
    }

    void aircraftAtHome() {
        // A connected aircraft of a fixed product type, on the ground at home (altitude 0), with
        // no compass error, a 500 m height limit, 120 m go-home height and a main camera type;
        // drone settings later show these as "500m" and "120".
        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        keys.put(KeyTools.createKey(ProductKey.KeyProductType), ProductType.M350_RTK);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(LAT, LON, 0.0));
        keys.put(KeyTools.createKey(FlightControllerKey.KeyHomeLocation), new LocationCoordinate2D(LAT, LON));
        keys.put(KeyTools.createKey(FlightControllerKey.KeyCompassHasError), false);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyLimitMaxFlightHeightInMeter), 500);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyGoHomeHeight), 120);
        keys.put(KeyTools.createKey(CameraKey.KeyCameraType, ComponentIndexType.LEFT_OR_MAIN), CameraType.ZENMUSE_P1);
        idle();
    }

    static String toast() {
        // Idles first so toasts queued by posted work are shown; returns null when no toast has
        // been shown since the last reset.
        idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times with 10 ms sleeps, about two seconds, idling each round so
        // callbacks from worker threads get delivered; it returns quietly on timeout, so callers
        // always assert afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void choose(AlertDialog menu, int index) {
        ListView list = menu.getListView();
        // Builds the row view from the adapter and hands it to performItemClick, which fires the
        // list's item-click listener as a tap would; the index serves as both position and id.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    DialogFragment dialog(String tag) {
        // Idles first because a DialogFragment's show() commits asynchronously; the lookup gives
        // null when no fragment has the tag, which tests use to check that a dialog never opened
        // or has closed.
        idle();
        return (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void screenOpensWithMapAndPreviewAndShowsLiveValues() {
        CaptureActivity activity = open();
        // the map fills the screen behind the panels in every mode; in FLY the video is the inset, and Swap changes them round until PLAN
        androidx.fragment.app.FragmentManager fragments = activity.getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(R.id.mainPanel) instanceof CaptureMapFragment);
        assertTrue(fragments.findFragmentById(AppResources.Id.overlayPanel) instanceof CameraPreviewFragment);
        // FLY then the expand button swaps the two fragments: the map moves into the inset and the
        // preview fills the screen.
        activity.findViewById(AppResources.Id.flyTab).performClick();
        activity.findViewById(AppResources.Id.panelExpandButton).performClick();
        assertTrue(fragments.findFragmentById(AppResources.Id.overlayPanel) instanceof CaptureMapFragment);
        assertTrue(fragments.findFragmentById(R.id.mainPanel) instanceof CameraPreviewFragment);
        // Returning to PLAN puts the map back behind the panels, and it must be the same fragment
        // instance the activity keeps in mapView.
        activity.findViewById(AppResources.Id.planTab).performClick();
        assertTrue(fragments.findFragmentById(R.id.mainPanel) instanceof CaptureMapFragment);
        assertSame(activity.mapView, fragments.findFragmentById(R.id.mainPanel));
        assertTrue(activity.getHost() instanceof CaptureUiHost);

        // Telemetry is put after the screen is open, so these values reach the views only through
        // the registered observers.
        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyGPSSatelliteCount), 12);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyGPSSignalLevel), dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel.LEVEL_5);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(31.1, 121.5, 40.0));
        keys.put(KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent), 76);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftAttitude), new Attitude(-3.0, 2.0, 90.0));
        idle();
        assertEquals("76%", ((TextView) activity.findViewById(AppResources.Id.valueText4)).getText().toString());
        // Satellite count and signal level are joined as "12 / 5", with LEVEL_5 shown as 5.
        assertEquals("12 / 5", ((TextView) activity.findViewById(FlightUiResources.Id.k9)).getText().toString());
        String attitude = activity.findViewById(AppResources.Id.attitudeView).getContentDescription().toString();
        // The three attitude angles -3, 2 and 90 are expected as "-3°", a two-digit "02°" and a
        // three-digit "090° E" with a compass letter.
        assertTrue(attitude, attitude.contains("-3°") && attitude.contains("02°") && attitude.contains("090° E"));
        // the status bar shows the link instead of "not connected", and the readouts stay in FLY and back in PLAN
        assertEquals(android.view.View.GONE, activity.findViewById(AppResources.Id.statusText).getVisibility());
        // The altitude from the 3D location (40.0) must show as "H 40.0 m" in FLY and again after
        // switching back to PLAN.
        for (int tab : new int[]{AppResources.Id.flyTab, AppResources.Id.planTab}) {
            activity.findViewById(tab).performClick();
            assertEquals("H 40.0 m", ((TextView) activity.findViewById(AppResources.Id.valueText1)).getText().toString());
        }
    }

    @Test
    public void newMissionMenuOpensSurveyAndSendsEveryOtherKindToItsPurchase() throws Exception {
        CaptureActivity activity = open();
        // settingRowB opens the new-mission menu, which offers seven kinds.
        activity.findViewById(AppResources.Id.settingRowB).performClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(7, menu.getListView().getAdapter().getCount());
        // Entry 0 opens the survey planner directly under the "Create mission" tag.
        choose(menu, 0);
        assertTrue(dialog("Create mission") instanceof RoutePlanDialog);
        dialog("Create mission").dismiss();

        // For entries 1 to 6 in order, the refusal toast is featureUnavailable formatted with the
        // matching number here; for example, entry 1 expects the message built with 3.
        int[] products = {3, 26, 24, 28, 27, 21};
        for (int i = 0; i < products.length; i++) {
            // The menu is reopened through the host each round because choosing an entry closes
            // it.
            activity.getHost().newMission();
            choose((AlertDialog) ShadowAlertDialog.getLatestDialog(), i + 1);
            String expected = activity.getString(StringRes.featureUnavailable, products[i]);
            // The refusal toast can arrive from another thread, so the loop waits for the exact
            // text before asserting, then checks that no creation dialog was shown.
            waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(expected, ShadowToast.getTextOfLatestToast());
            assertNull(dialog("Create mission"));
        }

        // from behind the licence check, each kind's creation dialog opens
        com.garvavio.flightui.FlightDialogFragment[] kinds = {new com.garvavio.flightui.MissionRouteDialog(),
                new com.garvavio.flightui.DemImportDialog(), new com.garvavio.flightui.MissionImportDialog(), new com.garvavio.flightui.TerrainMissionDialog(),
                new com.garvavio.flightui.TerrainMissionDialog2(), new com.garvavio.flightui.MissionDemDialog()};
        // Calling showMissionDialog directly with true and the kind's number must show that very
        // fragment instance under the "Create mission" tag.
        for (int i = 0; i < kinds.length; i++) {
            ((CaptureUiHost) activity.getHost()).showMissionDialog(kinds[i], true, products[i]);
            assertSame(kinds[i], dialog("Create mission"));
            kinds[i].dismiss();
        }
    }

    /** A plan at the aircraft and the preflight settings as the fly settings open them once the take-off checks have passed. */
    AlertDialog preflightBehindTheChecks() {
        // Centres a plan on the aircraft at LAT/LON with fixed parameters so the preflight and
        // confirmation dialogs have a route to work on.
        CaptureApplication.getMissionPlan().reset(new RockyLatLng(LAT, LON), 0, 0, 60, 5, 0.8f, 0.7f, 45);
        // Shows the dialog directly instead of through the take-off row, whose checks refuse in
        // these tests.
        new PreflightSettingsDialog().show(controller.get().getSupportFragmentManager(), "Preflight");
        return (AlertDialog) dialog("Preflight").getDialog();
    }

    /** The Tools button beside the FLY panel. */
    void tools(int entry) {
        // G4 opens a list of actions; in the tests entries 4, 5 and 6 are expected to stop the
        // mission, go home and land.
        controller.get().findViewById(FlightUiResources.Id.G4).performClick();
        choose((AlertDialog) ShadowAlertDialog.getLatestDialog(), entry);
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land")
    public void takeOffIsRefusedByTheLicenceAndFromBehindItTheScreensControlsFlyTheMission() throws Exception {
        CaptureActivity activity = open();
        aircraftAtHome();
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        // Signs up and logs in first; logIn returns a positive value on success.
        user.signUp("pilot", "secret", "pilot@example.org", "", "", "device");
        assertTrue(user.logIn("pilot", "secret", "device", "1.0") > 0);
        activity.findViewById(AppResources.Id.flyTab).performClick();
        idle();
        // on the landscape screen the FLY panel shows the take-off row whole
        android.view.View takeOff = activity.findViewById(AppResources.Id.flySettingRow);
        // The row's visible rectangle must be exactly as tall as the row, which means the
        // landscape layout does not clip it.
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(takeOff.getGlobalVisibleRect(shown) && shown.height() == takeOff.getHeight());
        // Tapping take-off is refused with a toast and no preflight dialog opens.
        takeOff.performClick();
        assertEquals(activity.getString(StringRes.flightRefused), toast());
        assertNull(dialog("Preflight"));

        // Confirming preflight and then the flight confirmation must complete the upload, reaching
        // UPLOAD_STATE_FINISHED without further waiting.
        preflightBehindTheChecks().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((AlertDialog) dialog("Flight confirm").getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CaptureApplication.UPLOAD_STATE_FINISHED, CaptureApplication.getInstance().getUploadState());
        SeekBar slider = dialog("Mission upload").getDialog().findViewById(ResourceIds.Id.cancel_progress_bar);
        // the user slides it to the end
        assertTrue(slider.isEnabled());
        slider.setProgress(100);
        // setProgress by itself reports fromUser as false, so the listener is called with true,
        // the way a real drag to the end reports it.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 100, true);
        idle();
        MissionController mc = CaptureApplication.getDjiHelper();
        assertTrue(mc.missionRunning);

        // H4 toggles pause and resume; each toggle is checked after polling because the
        // controller's flag changes asynchronously.
        android.view.View playPause = activity.findViewById(FlightUiResources.Id.H4);
        playPause.performClick();
        waitFor(() -> mc.missionPaused);
        assertTrue(mc.missionPaused);
        playPause.performClick();
        waitFor(() -> !mc.missionPaused);
        assertFalse(mc.missionPaused);
        // After the stop, go-home and land actions are chosen in turn, and each must set its flag.
        tools(4);
        waitFor(() -> !mc.missionRunning);
        assertFalse(mc.missionRunning);
        tools(5);
        waitFor(() -> mc.goingHome);
        assertTrue(mc.goingHome);
        tools(6);
        waitFor(() -> mc.landing);
        assertTrue(mc.landing);
    }

    @Test
    public void preflightShowsTheValuesItWritesAndTheConfirmationTheEstimate() {
        CaptureActivity activity = open();
        aircraftAtHome();
        MissionController mc = CaptureApplication.getDjiHelper();
        // Set before the dialog opens so its fields show them back as "12" and "800".
        mc.setAltitudeOffset(12);
        mc.maxFlightRadius = 800;
        AlertDialog preflight = preflightBehindTheChecks();
        assertEquals("12", ((TextView) preflight.findViewById(AppResources.Id.primaryValue)).getText().toString());
        assertEquals("800", ((TextView) preflight.findViewById(AppResources.Id.secondaryValue)).getText().toString());
        preflight.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming writes the offset shown in the field back, so it stays 12.
        assertEquals(12, mc.getAltitudeOffset(), 1e-9);

        // the confirmation shows the controller's estimate of the route: flight time and photos
        TextView estimate = dialog("Flight confirm").getDialog().findViewById(com.garvavio.flightui.R.id.g9);
        // The estimate is formatted with 48, whole minutes and leftover seconds of flightTime and
        // the photo count; for example, 125 s gives 2 and 5.
        assertTrue(mc.flightTime > 60 && mc.photoCount > 0);
        assertEquals(activity.getString(com.garvavio.flightui.R.string.E3, 48, (int) (mc.flightTime / 60),
                (int) (mc.flightTime % 60), mc.photoCount), estimate.getText().toString());
    }

    @Test
    public void theUserIconOpensTheAccountDialogAndTheFinderButtonTheFinder() {
        CaptureActivity activity = open();
        // The user icon must open the "UserCenter" account dialog.
        activity.findViewById(FlightUiResources.Id.l6).performClick();
        assertTrue(dialog("UserCenter") instanceof com.garvavio.flightui.UserAccountDialog);
        dialog("UserCenter").dismiss();

        activity.findViewById(AppResources.Id.trackActionButton).performClick();
        assertTrue(dialog("finder") instanceof com.garvavio.flightui.FinderDialog);
        // its Edit button opens the finder's editor, filled half a second later
        dialog("finder").getDialog().findViewById(com.garvavio.flightui.R.id.L4).performClick();
        // The editor is posted with a half-second delay, so the looper is advanced by 500 ms; the
        // editor then replaces the finder dialog.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(dialog("Edit finder") instanceof com.garvavio.flightui.AccountRegisterDialog);
        assertNull(dialog("finder"));
    }

    @Test
    public void aFinderFixShowsOnTheMapAndLeavingReplayForFlyKeepsFlyWithTheFinderEntry() {
        CaptureActivity activity = open();
        // The latest finder reading is changed in place, and updateFinder pushes it to the map's
        // finder marker.
        app.cloudlink.CloudClient.CloudReading fix = CaptureApplication.getFinderManager().getLatest();
        fix.latitude = LAT;
        fix.longitude = LON;
        CaptureApplication.getInstance().updateFinder();
        idle();
        org.osmdroid.util.GeoPoint shown = activity.getCaptureMapFragment().finderMarker.getPosition();
        assertEquals(LAT, shown.getLatitude(), 1e-9);
        assertEquals(LON, shown.getLongitude(), 1e-9);

        // The REPLAY tab sets workMode to 1, and going back to FLY must restore mode FLY, workMode
        // 0 and the finder's button.
        activity.findViewById(AppResources.Id.replayTab).performClick();
        assertEquals(1, activity.workMode);
        activity.findViewById(AppResources.Id.flyTab).performClick();
        assertEquals(com.garvavio.flightui.FlightScreen.Mode.FLY, com.garvavio.flightui.FlightScreen.currentMode(activity));
        assertEquals(0, activity.workMode);
        assertEquals(android.view.View.VISIBLE, activity.findViewById(AppResources.Id.trackActionButton).getVisibility());
    }

    @Test
    public void trackExportGoesToTheChosenDocumentAndPositionsNeedTheLicence() throws Exception {
        CaptureActivity activity = open();
        Uri chosen = Uri.parse("content://documents/chosen.txt");
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        // Anything written to the chosen URI lands in this byte stream, so the exported content
        // can be read back.
        shadowOf(activity.getContentResolver()).registerOutputStream(chosen, written);
        // The file title keeps only the digits of the time string, so "1-2 3:4" later gives
        // capture_pos_1234.txt; the track export is asked for with a create-document intent.
        activity.getHost().exportTrack(0, "2026-12-16 01:50");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("flightrecord_202612160150.txt", request.getStringExtra(Intent.EXTRA_TITLE));
        // Simulates the document picker returning the chosen URI for the same request code.
        activity.onActivityResult(CaptureActivity.REQUEST_CREATE_DOCUMENT, android.app.Activity.RESULT_OK,
                new Intent().setData(chosen));
        assertEquals(activity.getString(StringRes.exportSucceeded) + "[flightrecord_202612160150.txt]", toast());
        // The track file starts with its CSV header, and no copy is left behind in the cache
        // directory.
        assertTrue(written.toString().startsWith("#index,time,latitude"));
        assertFalse(new File(activity.getCacheDir(), "flightrecord_202612160150.txt").exists());

        // the licence stand-in refuses position export: nothing is written and nothing is said
        ShadowToast.reset();
        written.reset();
        activity.getHost().exportProject(0, "1-2 3:4", false);
        assertEquals("capture_pos_1234.txt", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra(Intent.EXTRA_TITLE));
        activity.onActivityResult(CaptureActivity.REQUEST_CREATE_DOCUMENT, android.app.Activity.RESULT_OK,
                new Intent().setData(chosen));
        assertNull(toast());
        assertEquals(0, written.size());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        CaptureActivity activity = open();
        // A non-null session is planted so that logging out visibly clears it; the next activity
        // must be the login screen, and this one must finish.
        AccountSessionProvider.cachedSession = new android.os.Bundle();
        activity.getHost().logoutUser();
        assertNull(AccountSessionProvider.cachedSession);
        assertEquals(UserLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missionPanelAndWaypointPanelEditThePlan() {
        CaptureActivity activity = open();
        MissionPlan plan = CaptureApplication.getMissionPlan();
        plan.reset(new RockyLatLng(LAT, LON), 0, 0, 60, 5, 0.8f, 0.7f, 45);
        // settingRowA, entry 0, opens the mission panel popup, whose height field edits the plan
        // as it is typed.
        activity.findViewById(AppResources.Id.settingRowA).performClick();
        choose((AlertDialog) ShadowAlertDialog.getLatestDialog(), 0);
        android.view.View panel = activity.panelPopup.getContentView();
        ((TextView) panel.findViewById(AppResourceIds.WidgetIds.edit_flight_height)).setText("80");
        // The text change alone updates the plan, with no confirm button.
        assertEquals(80, plan.getFlightHeight(), 1e-6);
        // above the panel's 120 m cap the entry is put back and the limit is told
        ((TextView) panel.findViewById(AppResourceIds.WidgetIds.edit_flight_height)).setText("150");
        // 150 exceeds the cap, so the plan keeps 80 and the field is reset to "80".
        assertEquals(80, plan.getFlightHeight(), 1e-6);
        assertEquals("80", ((TextView) panel.findViewById(AppResourceIds.WidgetIds.edit_flight_height)).getText().toString());

        // Takes the first waypoint of the route for the controller's current mission index.
        com.garvavio.rockygs.RockyWayPoint point = plan.getRoutine(CaptureApplication.getDjiHelper().getMissionIndex()).get(0);
        activity.getHost().showPoint(point);
        // Opening the waypoint panel closes the mission panel; its altitude field accepts 150,
        // which the mission panel refused.
        assertFalse(activity.panelPopup != null && activity.panelPopup.isShowing());
        ((TextView) activity.pointPopup.getContentView().findViewById(AppResourceIds.WidgetIds.altitude_edit)).setText("150");
        assertEquals(150, point.altitude, 1e-6);
        // The close button dismisses the waypoint popup and clears the pointPopup field.
        activity.pointPopup.getContentView().findViewById(AppResourceIds.WidgetIds.close_button).performClick();
        assertNull(activity.pointPopup);
    }

    @Test
    public void simulatorStartsAtTheTypedLocationAndStops() throws Exception {
        CaptureActivity activity = open();
        aircraftAtHome();
        // settingRowD, entry 0, opens the simulator dialog.
        activity.findViewById(AppResources.Id.settingRowD).performClick();
        choose((AlertDialog) ShadowAlertDialog.getLatestDialog(), 0);
        android.app.Dialog dialog = dialog("Simulator").getDialog();
        TextView latitude = dialog.findViewById(AppResourceIds.WidgetIds.simulatorLatitudeInput);
        TextView button = dialog.findViewById(AppResourceIds.WidgetIds.simulatorButton);
        // with the simulator off the fields start at a known place (the map's, else the aircraft's home)
        assertFalse(latitude.getText().toString().isEmpty());
        // A non-numeric latitude is refused with a toast before anything starts.
        latitude.setText("abc");
        button.performClick();
        assertEquals(activity.getString(StringRes.invalidCoordinates), toast());

        latitude.setText("31.100000");
        ((TextView) dialog.findViewById(AppResourceIds.WidgetIds.simulatorLongitudeInput)).setText("121.500000");
        button.performClick();
        // Starting and stopping the simulator finish asynchronously, so each is polled, and the
        // button label flips between stop and start.
        waitFor(() -> CaptureApplication.getDjiHelper().isSimulatorOn());
        assertTrue(CaptureApplication.getDjiHelper().isSimulatorOn());
        assertEquals(activity.getString(StringRes.stopSimulator), button.getText().toString());
        button.performClick();
        waitFor(() -> !CaptureApplication.getDjiHelper().isSimulatorOn());
        assertFalse(CaptureApplication.getDjiHelper().isSimulatorOn());
        assertEquals(activity.getString(StringRes.startSimulator), button.getText().toString());
    }

    @Test
    public void aTapInThePreviewSetsTheFocusTargetAndFramesIt() {
        CaptureActivity activity = open();
        aircraftAtHome();
        OverCameraView overlay = activity.previewFragment.overlayView;
        // A 1000 by 500 layout makes the tap easy to check: (250, 100) becomes 0.25 and 0.2 of the
        // width and height.
        overlay.layout(0, 0, 1000, 500);
        overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 250, 100, 0));
        idle();
        MissionController mc = CaptureApplication.getDjiHelper();
        assertEquals(0.25, mc.focusTargetX, 1e-6);
        assertEquals(0.2, mc.focusTargetY, 1e-6);
        // the frame is centred on the tapped point, in pixels
        assertEquals(250, overlay.targetRect.centerX());
        assertEquals(100, overlay.targetRect.centerY());
        // Turning the pitch display on and off again must not move the target frame.
        activity.previewFragment.setShowPitch(true);
        activity.previewFragment.setShowPitch(false);
        assertEquals(250, overlay.targetRect.centerX());
    }
}
