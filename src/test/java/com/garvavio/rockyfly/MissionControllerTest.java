package com.garvavio.rockyfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
import dji.v5.manager.KeyManager;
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
    static final double LAT = 31.09828, LON = 121.5631;
    final KeyManager keys = KeyManager.getInstance();
    CaptureApplication app;
    MissionController mc;
    MissionPlan plan;

    @Before
    public void connect() {
        app = (CaptureApplication) RuntimeEnvironment.getApplication();
        mc = CaptureApplication.getDjiHelper();
        plan = CaptureApplication.getMissionPlan();
        mc.registerObservers();
    }

    @After
    public void disconnect() {
        mc.unregisterObservers();
        SimulatorManager.getInstance().disableSimulator(null);
        WaypointMissionManager.getInstance().clearAllWaypointMissionExecuteStateListener();
        keys.release();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time is up; true when it held. */
    static boolean await(long ms, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        idle();
        return condition.getAsBoolean();
    }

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

    void planGrid(float height) {
        plan.reset(new RockyLatLng(LAT, LON), 0, 0, height, 5, 0.8f, 0.7f, 45);
    }

    @Test
    public void missionCheckOnAPlannedMission() {
        aircraftAtHome(ProductType.M350_RTK);
        planGrid(60);
        assertTrue(mc.checkMissionReady());
        assertTrue(mc.loadMission());
        assertFalse(mc.waypointMode);
        assertTrue(mc.getMissionWayPoints().size() >= 2);
        assertEquals(60, mc.getMissionWayPoints().get(0).altitude, 1e-6);
        assertTrue(mc.photoCount > 0);
        assertTrue(mc.flightTime > 0);

        // terrain that stops short of the route refuses it
        DEMTile tile = plan.getDemTile();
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
        assertFalse(mc.loadMission());
        assertNull(mc.getMissionWayPoints());
    }

    @Test
    public void waylineMissionFromKmzToStop() throws Exception {
        aircraftAtHome(ProductType.M350_RTK);
        keys.put(KeyTools.createKey(CameraKey.KeyCameraType, ComponentIndexType.LEFT_OR_MAIN), CameraType.ZENMUSE_P1);
        planGrid(60);
        idle();
        assertTrue(mc.checkMissionReady());
        assertTrue(mc.loadMission());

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
        assertEquals(Arrays.asList(0, 25, 50, 75, 100, 100), progress);
        assertNotNull(CaptureApplicationTest.lastBroadcast(app, CaptureApplication.FINISH_MISSION_UPLOAD_ACTION));

        // the upload dialog's start
        app.hideMissionUpload();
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

        mc.setGoHomeHeight(80);
        mc.setMaxFlightHeight(300);
        idle();
        assertEquals(80, mc.goHomeHeight);
        assertEquals(300, mc.maxHeightLimit);
        assertEquals(Integer.valueOf(300), keys.getValue(KeyTools.createKey(FlightControllerKey.KeyLimitMaxFlightHeightInMeter)));
        assertEquals(app.getString(R.string.set_max_flight_height_succeeded), CaptureApplicationTest.toast());
    }
}
