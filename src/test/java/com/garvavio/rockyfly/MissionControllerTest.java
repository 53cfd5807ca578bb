/*
 * Tests MissionController under Robolectric, using the DJI key store, simulator, RTK, perception
 * and waypoint managers to stand in for an aircraft. Each test writes values with KeyManager.put,
 * runs the main looper so the controller's observers take them in, then calls the controller and
 * checks its fields, broadcasts, toasts and the capture database. connect() takes the
 * application's shared controller and plan and registers the observers. disconnect() undoes every
 * singleton the tests touch, because the managers and the controller outlive a single test.
 */
package com.garvavio.rockyfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import app.kml.Coordinate;

import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyLatLng;

import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.key.ProductKey;
import dji.sdk.keyvalue.value.camera.CameraISO;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKLocation;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKPositioningSolution;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.manager.aircraft.perception.PerceptionManager;
import dji.v5.manager.aircraft.perception.data.ObstacleData;
import dji.v5.manager.aircraft.rtk.RTKCenter;
import dji.v5.manager.aircraft.rtk.RTKLocationInfo;
import dji.v5.manager.aircraft.simulator.InitializationSettings;
import dji.v5.manager.aircraft.simulator.SimulatorManager;
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MissionControllerTest {
    /**
     * One fixed spot serves as the aircraft position, the home point and the plan centre, so
     * several positions can be compared exactly.
     */
    static final double LAT = 31.09828, LON = 121.5631;
    /**
     * The KeyManager singleton holds values across tests until disconnect() calls release().
     */
    final KeyManager keys = KeyManager.getInstance();
    CaptureApplication app;
    MissionController mc;
    MissionPlan plan;

    /**
     * Observers must be registered before any key is put, or the puts never reach the controller's
     * fields.
     */
    @Before
    public void connect() {
        app = (CaptureApplication) RuntimeEnvironment.getApplication();
        mc = CaptureApplication.getDjiHelper();
        plan = CaptureApplication.getMissionPlan();
        mc.registerObservers();
    }

    /**
     * The pending shutdown is cleared and the looper run before observers are removed, so queued
     * work still finds them registered; then simulator, RTK, waypoint listeners, keys and view
     * models are reset for the next test.
     */
    @After
    public void disconnect() throws Exception {
        mc.missionExecutor.setPendingShutdown(null);
        idle();
        mc.unregisterObservers();
        SimulatorManager.getInstance().disableSimulator(null);
        RTKCenter.getInstance().setAircraftRTKModuleEnabled(false, null);
        WaypointMissionManager.getInstance().clearAllWaypointMissionExecuteStateListener();
        keys.release();
        CaptureApplicationTest.clearViewModels();
    }

    /**
     * Runs every task queued on Robolectric's paused main looper; tests call it after each put or
     * command so queued callbacks have run before they assert.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time is up; true when it held. */
    static boolean await(long ms, BooleanSupplier condition) throws InterruptedException {
        // Polls against the wall clock so background threads can progress; the 20 ms sleep gives
        // them time, and the final check counts a condition met during the last sleep, e.g.
        // await(3000, ...) checks about 150 times.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        idle();
        return condition.getAsBoolean();
    }

    /**
     * Sets up a connected product resting at home at altitude 0 with no compass error; the 500 m
     * height limit sits above the 60 m test plans, so only tests that lower it fail the height
     * check.
     */
    void aircraftAtHome(ProductType type) {
        keys.put(KeyTools.createKey(ProductKey.KeyConnection), true);
        keys.put(KeyTools.createKey(ProductKey.KeyProductType), type);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(LAT, LON, 0.0));
        keys.put(KeyTools.createKey(FlightControllerKey.KeyHomeLocation), new LocationCoordinate2D(LAT, LON));
        keys.put(KeyTools.createKey(FlightControllerKey.KeyCompassHasError), false);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyLimitMaxFlightHeightInMeter), 500);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyGoHomeHeight), 120);
        idle();
    }

    /**
     * Centres the plan on home with the given flight height; every other argument is fixed, so all
     * tests that call it plan the same route.
     */
    void planGrid(float height) {
        plan.reset(new RockyLatLng(LAT, LON), 0, 0, height, 5, 0.8f, 0.7f, 45);
    }

    @Test
    public void missionCheckOnAPlannedMission() {
        // An M350 loads a route mission, so waypointMode stays false, unlike the Mini 4 Pro test,
        // where it is true.
        aircraftAtHome(ProductType.M350_RTK);
        planGrid(60);
        assertTrue(mc.checkMissionReady());
        assertTrue(mc.loadMission());
        assertFalse(mc.waypointMode);
        assertTrue(mc.getMissionWayPoints().size() >= 2);
        // The first waypoint carries the planned height of 60 unchanged.
        assertEquals(60, mc.getMissionWayPoints().get(0).altitude, 1e-6);
        assertTrue(mc.photoCount > 0);
        assertTrue(mc.flightTime > 0);

        // terrain that stops short of the route refuses it
        DEMTile tile = plan.getDemTile();
        // A 2x2 grid with steps of 0.0001 covers only LON-0.0001..LON and LAT..LAT+0.0001, a patch
        // around home far smaller than the route, so loadMission fails and clears the waypoints.
        tile.x0 = LON - 0.0001;
        tile.y0 = LAT + 0.0001;
        tile.deltaX = 0.0001;
        tile.deltaY = -0.0001;
        tile.nx = tile.ny = 2;
        tile.data = new float[]{10, 10, 10, 10};
        assertFalse(mc.loadMission());
        assertNull(mc.getMissionWayPoints());
        idle();
        assertEquals(app.getString(R.string.waypoint_out_of_dem), CaptureApplicationTest.toast());

        // without a valid home the mission may not start
        keys.put(KeyTools.createKey(FlightControllerKey.KeyHomeLocation), new LocationCoordinate2D(181.0, 181.0));
        idle();
        assertFalse(mc.checkMissionReady());
        idle();
        assertEquals(app.getString(R.string.invalid_home_location), CaptureApplicationTest.toast());
    }

    @Test
    public void planOverTheHeightLimitIsRefused() {
        aircraftAtHome(ProductType.M350_RTK);
        // Lowering the limit to 50 below the plan's 60 makes checkMissionReady toast with 50 alone
        // and loadMission toast with both 60 and 50.
        keys.put(KeyTools.createKey(FlightControllerKey.KeyLimitMaxFlightHeightInMeter), 50);
        planGrid(60);
        idle();
        assertFalse(mc.checkMissionReady());
        idle();
        assertEquals(app.getString(R.string.flight_height_over_limit, 50), CaptureApplicationTest.toast());
        assertFalse(mc.loadMission());
        idle();
        assertEquals(app.getString(R.string.mission_height_over_limit, 60, 50), CaptureApplicationTest.toast());
    }

    @Test
    public void aRouteFlownToItsEndLoadsNothing() {
        aircraftAtHome(ProductType.M350_RTK);
        planGrid(60);
        // a route flown to its end leaves an empty mission
        plan.setStartPoint(1, 1.0);
        // Nothing remains to fly, so loadMission returns false and leaves no waypoint list.
        assertFalse(mc.loadMission());
        assertNull(mc.getMissionWayPoints());
    }

    @Test
    public void waylineMissionFromKmzToStop() throws Exception {
        aircraftAtHome(ProductType.M350_RTK);
        // The main camera is set to a P1 before the readiness check so the mission is built for
        // that camera.
        keys.put(KeyTools.createKey(CameraKey.KeyCameraType, ComponentIndexType.LEFT_OR_MAIN), CameraType.ZENMUSE_P1);
        planGrid(60);
        idle();
        assertTrue(mc.checkMissionReady());
        assertTrue(mc.loadMission());

        // No idle or await follows, so KMZ generation and the upload have finished, with state
        // FINISHED, by the time executeMission returns here.
        mc.executeMission();
        String kmz = mc.droneFileManager.getGeneratedKmzPath();
        assertNotNull(kmz);
        assertEquals(CaptureApplication.UPLOAD_STATE_FINISHED, app.getUploadState());
        List<Integer> progress = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (CaptureApplication.UPDATE_MISSION_UPLOAD_ACTION.equals(i.getAction())) {
                progress.add(i.getIntExtra(CaptureApplication.MISSION_UPLOAD_PROGRESS_KEY, -1));
            }
        }
        // Every upload broadcast is kept in order: four steps of 25 and then a second 100, exactly
        // six in all.
        assertEquals(Arrays.asList(0, 25, 50, 75, 100, 100), progress);
        assertNotNull(CaptureApplicationTest.lastBroadcast(app, CaptureApplication.FINISH_MISSION_UPLOAD_ACTION));

        // the upload dialog's start
        app.hideMissionUpload();
        // Starting sets missionRunning and a non-zero captureMission and sends DISABLE_UI;
        // stopping later zeroes captureMission and sends ENABLE_UI.
        mc.startMission();
        assertTrue(mc.missionRunning);
        assertTrue(mc.captureMission > 0);
        assertNotNull(CaptureApplicationTest.lastBroadcast(app, CaptureApplication.DISABLE_UI_ACTION));

        mc.pauseMission();
        assertTrue(mc.missionPaused);
        mc.resumeMission();
        assertFalse(mc.missionPaused);
        mc.stopMission();
        assertFalse(mc.missionRunning);
        assertEquals(0, mc.captureMission);
        assertNotNull(CaptureApplicationTest.lastBroadcast(app, CaptureApplication.ENABLE_UI_ACTION));
    }

    @Test
    public void cameraAndAircraftSettingsGoThroughTheViewModels() {
        aircraftAtHome(ProductType.M350_RTK);
        // ISO_100 reads back as index 1; setIso(3) returns 1 for one value sent, writes ISO_400 to
        // the key and broadcasts index 3.
        keys.put(KeyTools.createKey(CameraKey.KeyISO), CameraISO.ISO_100);
        idle();
        assertEquals(1, mc.getIsoIndex());
        assertEquals(1, mc.setIso(3));
        idle();
        assertEquals(CameraISO.ISO_400, keys.getValue(KeyTools.createKey(CameraKey.KeyISO)));
        assertEquals(3, mc.getIsoIndex());
        assertEquals(3, CaptureApplicationTest.lastBroadcast(app, CaptureApplication.EXPOSURE_PARAM_UPDATE_ACTION)
                .getIntExtra(CaptureApplication.EXPOSURE_ISO_KEY, -1));
        // an index outside the tables sends nothing
        assertEquals(0, mc.setIso(99));
        assertEquals(0, mc.setExposureMode(99));
        assertEquals(1, mc.setExposureMode(3));

        // Both setters take effect only after the looper runs; the max height also writes its key
        // and toasts success.
        mc.setGoHomeHeight(80);
        mc.setMaxFlightHeight(300);
        idle();
        assertEquals(80, mc.goHomeHeight);
        assertEquals(300, mc.maxHeightLimit);
        assertEquals(Integer.valueOf(300), keys.getValue(KeyTools.createKey(FlightControllerKey.KeyLimitMaxFlightHeightInMeter)));
        assertEquals(app.getString(R.string.set_max_flight_height_succeeded), CaptureApplicationTest.toast());

        // Calibration state arrives through the looper as the compassCalibrating field and a
        // COMPASS_STATUS_UPDATE broadcast whose extra is true.
        mc.startCompassCalibration();
        idle();
        assertTrue(mc.compassCalibrating);
        assertTrue(CaptureApplicationTest.lastBroadcast(app, CaptureApplication.COMPASS_STATUS_UPDATE_ACTION)
                .getBooleanExtra(CaptureApplication.COMPASS_CALIBRATING_KEY, false));
        assertEquals(app.getString(R.string.compass_calibration_started), CaptureApplicationTest.toast());
        mc.stopCompassCalibration();
        idle();
        assertFalse(mc.compassCalibrating);
    }

    @Test
    public void goHomeThenLand() {
        aircraftAtHome(ProductType.M350_RTK);
        // The aircraft must be flying with motors on before go-home and landing are issued.
        keys.put(KeyTools.createKey(FlightControllerKey.KeyIsFlying), true);
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAreMotorsOn), true);
        idle();
        mc.stopAndGoHome();
        idle();
        assertTrue(mc.goingHome);
        assertTrue(mc.isMissionActive());
        assertEquals(app.getString(R.string.go_home) + app.getString(R.string.succeeded), CaptureApplicationTest.toast());

        // landing first stops the return
        mc.stopAndLand();
        idle();
        assertFalse(mc.goingHome);
        assertTrue(mc.landing);
        // The return home is stopped first, so the go-home status key is back at IDLE when landing
        // succeeds.
        assertEquals(GoHomeState.IDLE, keys.getValue(KeyTools.createKey(FlightControllerKey.KeyGoHomeStatus)));
        assertEquals(app.getString(R.string.landing) + app.getString(R.string.succeeded), CaptureApplicationTest.toast());
        // stopMission while landing cancels the landing and toasts stop_landing_succeeded.
        mc.stopMission();
        idle();
        assertFalse(mc.landing);
        assertEquals(app.getString(R.string.stop_landing_succeeded), CaptureApplicationTest.toast());
    }

    @Test
    public void simulatorOnAndOff() throws Exception {
        aircraftAtHome(ProductType.M350_RTK);
        // Slot 0 records the enable callback and slot 1 the disable one; done() sets a slot only
        // on success, and both are checked right after the call.
        boolean[] answered = new boolean[2];
        mc.enableSimulatorAndObserve(new InitializationSettings(new LocationCoordinate2D(LAT + 0.001, LON), 12), done(answered, 0));
        assertTrue(answered[0]);
        assertTrue(mc.isSimulatorOn());
        // The simulator starts 0.001 degrees north of LAT, and the controller's home latitude
        // moves to that exact value too.
        assertTrue(await(3000, () -> Math.abs(mc.latitude - (LAT + 0.001)) < 1e-9 && mc.homeLatitude == LAT + 0.001));
        // the aircraft's own location no longer moves the controller
        mc.disableSimulatorAndRestore(done(answered, 1));
        assertTrue(answered[1]);
        assertFalse(mc.isSimulatorOn());
        // After the simulator is off, a location put with altitude 7 appears in both latitude and
        // altitude.
        keys.put(KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D), new LocationCoordinate3D(LAT, LON, 7.0));
        idle();
        assertEquals(LAT, mc.latitude, 0.0);
        assertEquals(7.0, mc.altitude, 0.0);
    }

    @Test
    public void rtkFixAndObstacleWarnings() {
        aircraftAtHome(ProductType.M350_RTK);
        RTKCenter.getInstance().setAircraftRTKModuleEnabled(true, null);
        // A FIXED_POINT solution gives rtkStatus 3, and the RTK position and 30 m altitude replace
        // the flight status values.
        RTKCenter.getInstance().reportRTKLocationInfo(new RTKLocationInfo(new RTKLocation(
                new LocationCoordinate3D(LAT + 0.0001, LON, 30.0), RTKPositioningSolution.FIXED_POINT)));
        idle();
        assertEquals(3, mc.getFlightStatus().rtkStatus);
        assertEquals(LAT + 0.0001, mc.getFlightStatus().latitude, 0.0);
        assertEquals(30.0, mc.getFlightStatus().altitude, 0.0);

        // A distance list with a null entry is accepted and produces the horizontal warning; the
        // second report produces the downward warning, each read from the latest SHOW_WARNING
        // broadcast.
        PerceptionManager.getInstance().reportObstacleData(new ObstacleData(Arrays.asList(8, null, 2), 5));
        idle();
        assertEquals(app.getString(R.string.obstacle_horizontal_warning), CaptureApplicationTest.lastBroadcast(app,
                CaptureApplication.SHOW_WARNING_ACTION).getStringExtra(CaptureApplication.WARNING_MSG_KEY));
        PerceptionManager.getInstance().reportObstacleData(new ObstacleData(Arrays.asList(8, 9), 1));
        idle();
        assertEquals(app.getString(R.string.obstacle_downward_warning), CaptureApplicationTest.lastBroadcast(app,
                CaptureApplication.SHOW_WARNING_ACTION).getStringExtra(CaptureApplication.WARNING_MSG_KEY));
    }

    @Test
    public void rtkFixWithoutAltitudeStillUpdatesThePosition() {
        aircraftAtHome(ProductType.M350_RTK);
        RTKCenter.getInstance().setAircraftRTKModuleEnabled(true, null);
        // With a null altitude a FLOAT solution still gives rtkStatus 2 and the new latitude.
        RTKCenter.getInstance().reportRTKLocationInfo(new RTKLocationInfo(new RTKLocation(
                new LocationCoordinate3D(LAT + 0.0001, LON, null), RTKPositioningSolution.FLOAT)));
        idle();
        assertEquals(2, mc.getFlightStatus().rtkStatus);
        assertEquals(LAT + 0.0001, mc.getFlightStatus().latitude, 0.0);
        // The state lock must be released even when the altitude is missing.
        assertFalse(mc.stateLock.isLocked());
    }

    @Test
    public void captureRecordWhileAMissionRuns() throws Exception {
        aircraftAtHome(ProductType.M350_RTK);
        planGrid(60);
        // Capture mode 1 is set before loadMission, and KeyIsRecording is put before the run, so
        // setMissionRunning(true) gives captureMission 1.
        plan.setCaptureMode(1);
        assertTrue(mc.loadMission());
        keys.put(KeyTools.createKey(CameraKey.KeyIsRecording), true);
        idle();
        mc.setMissionRunning(true);
        assertEquals(1, mc.captureMission);
        assertTrue(await(4000, () -> mc.photoIndex >= 2));
        mc.setMissionRunning(false);
        assertEquals(0, mc.captureMission);
        assertNotNull(CaptureApplicationTest.lastBroadcast(app, CaptureApplication.TAKE_ONE_PHOTO_ACTION));
        // Mode 0 is Context.MODE_PRIVATE; the capture table name ends with the plan's table ID.
        SQLiteDatabase db = app.openOrCreateDatabase("mission.db", 0, null);
        try (Cursor c = db.rawQuery("select name, latitude from capture_" + plan.getTableID(), null)) {
            assertTrue(c.getCount() >= 2);
            c.moveToFirst();
            // The first row is named "1" and was taken at home latitude.
            assertEquals("1", c.getString(0));
            assertEquals(LAT, c.getDouble(1), 1e-6);
        } finally {
            db.close();
        }
    }

    @Test
    public void virtualStickMissionFliesTheRouteOverTheSimulator() throws Exception {
        aircraftAtHome(ProductType.DJI_MINI_4_PRO);
        // About 111320 m per degree of latitude makes this 10 m north, so the two polygon points
        // lie 10 m and 20 m north of home.
        double north = 10 / 111320.0;
        plan.setPolygon(Arrays.asList(new Coordinate(LAT + north, LON, 0), new Coordinate(LAT + 2 * north, LON, 0)), 0, 9, 1);
        plan.setFlightHeight(5);
        plan.planRoutine();
        // The waypoint checks wait until the simulator has given the controller a previous
        // position.
        mc.enableSimulatorAndObserve(new InitializationSettings(new LocationCoordinate2D(LAT, LON), 12), null);
        assertTrue(await(3000, () -> mc.hasPrevPosition));
        assertTrue(mc.checkMissionReady());
        assertTrue(mc.loadMission());
        assertTrue(mc.waypointMode);
        assertEquals(5, mc.getMissionWayPoints().get(0).altitude, 1e-6);

        mc.executeMission();
        // The latest toast serves as the failure message if the mission never starts running.
        assertTrue(CaptureApplicationTest.toast(), await(5000, () -> mc.missionRunning));
        // once airborne under virtual stick, the executor hovers while paused and flies on once resumed
        assertTrue(await(15000, () -> mc.missionExecutor.vsEnabled));
        mc.pauseMission();
        assertTrue(await(3000, () -> mc.missionPaused));
        mc.resumeMission();
        assertFalse(mc.missionPaused);
        assertTrue(await(60000, () -> !mc.missionRunning));
        // took off, flew both waypoints, shot at each, then went home as the finish action
        assertEquals(2, mc.photoIndex);
        // Tolerances of 1.5 m horizontally, in degrees, and 1 m in altitude allow for simulated
        // flight near the last waypoint.
        assertEquals(LAT + 2 * north, mc.latitude, 1.5 / 111320.0);
        assertEquals(5, mc.altitude, 1.0);
        assertTrue(await(2000, () -> mc.goingHome));
        assertNotNull(CaptureApplicationTest.lastBroadcast(app, CaptureApplication.TAKE_ONE_PHOTO_ACTION));
    }

    /**
     * Builds a callback that marks answered[i] on success; a failure leaves it false, so the
     * caller's assertion fails.
     */
    static CommonCallbacks.CompletionCallback done(boolean[] answered, int i) {
        return new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                answered[i] = true;
            }

            @Override
            public void onFailure(IDJIError error) {
            }
        };
    }
}
