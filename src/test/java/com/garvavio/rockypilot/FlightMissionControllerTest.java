/*
 * Robolectric tests that connect the app's shared flight mission controller to a vehicle served on
 * a local TCP port, through the UAV manager, and check that telemetry, mission, parameter, camera
 * and RTK traffic reach both sides. setUp gives each test a fresh vehicle at LAT, LON and waits
 * until the controller reports the connection. tearDown stops RTK, disconnects and then closes the
 * vehicle. The controller and manager come from static getters, so state one test sets can still
 * be seen by the next. Asynchronous results are polled with await, and broadcasts are read back
 * from the application's shadow with lastBroadcast.
 */
package com.garvavio.rockypilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.garvavio.mavcom.UavManager;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyLatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.dronefleet.mavlink.common.MavCmd;
import io.dronefleet.mavlink.common.MissionItemInt;
import mavsim.StandInCaster;
import mavsim.StandInVehicle;

@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class FlightMissionControllerTest {
    /**
     * Start position of the vehicle. The telemetry test expects the controller's status and its
     * home latitude to match it within 1e-6 degrees.
     */
    static final double LAT = 31.09828;
    static final double LON = 121.56310;

    private CaptureApplication app;
    private FlightMissionController fmc;
    private UavManager uav;
    private StandInVehicle vehicle;

    @Before
    public void setUp() throws Exception {
        app = (CaptureApplication) RuntimeEnvironment.getApplication();
        fmc = CaptureApplication.getDroneController();
        uav = CaptureApplication.getUavManager();
        // A new vehicle is built for each test, so mission, parameter and mode changes made by one
        // test start over in the next.
        vehicle = new StandInVehicle(false, LAT, LON, 0, 0);
        uav.connect(4, "127.0.0.1:" + vehicle.tcpPort());
        // Every test needs an established link, so setup blocks here until the controller sets its
        // flag or the 20 s limit in await fails the test.
        await("connection", () -> fmc.connected);
    }

    @After
    public void tearDown() {
        fmc.stopRtk();
        uav.disconnect();
        vehicle.close();
    }

    /**
     * Polls the condition every 20 ms for up to 20 s and throws an AssertionError that names what
     * was awaited, so a stalled exchange fails the test instead of hanging it. The deadline is
     * checked only after a false result, so a condition that is already true returns at once.
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Walks the sent broadcasts from newest to oldest and returns the latest one with the given
     * action, or null if none was sent. Repeated updates are therefore judged by their most recent
     * values.
     */
    private Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void telemetryReachesTheFlightStatusAndBroadcasts() throws Exception {
        // Waiting until battery, satellite count, uplink signal and yaw are all nonzero keeps the
        // status below from being read before those reports have come in.
        await("telemetry", () -> fmc.batteryPercent > 0 && fmc.gpsCount > 0 && fmc.uplinkSignal > 0 && fmc.yaw != 0);
        FlightRecorder.FlightStatus status = fmc.getFlightStatus();
        assertEquals(LAT, status.latitude, 1e-6);
        assertEquals(LON, status.longitude, 1e-6);
        assertEquals(0, status.altitude, 0.01);
        assertEquals(90, status.yaw, 0.01);
        assertEquals(-3, status.pitch, 0.01);
        assertEquals(2, status.roll, 0.01);
        assertEquals(21, status.gpsNum);
        assertEquals(6, status.rtkStatus);
        assertEquals(87, status.batteryRemain);
        Intent link = lastBroadcast(CaptureApplication.ACTION_UPDATE_LINK);
        // the vehicle hears the ground at 150/254, the ground hears it at 200/254
        assertEquals(59, link.getIntExtra(CaptureApplication.KEY_UPLINK_SIGNAL, -1));
        assertEquals(78, link.getIntExtra(CaptureApplication.KEY_DOWNLINK_SIGNAL, -1));
        assertEquals(87, lastBroadcast(CaptureApplication.ACTION_UPDATE_BATTERY).getIntExtra(CaptureApplication.KEY_BATTERY_REMAIN, -1));
        assertTrue(lastBroadcast(CaptureApplication.ACTION_CONNECTION_CHANGE) != null);
        assertTrue(lastBroadcast(CaptureApplication.ACTION_UPDATE_DRONE_LOCATION) != null);
        // Home was taken at the starting position, so its latitude matches LAT.
        assertEquals(LAT, fmc.homeLatitude, 1e-6);
    }

    @Test
    public void groundSpeedReachesTheFlightStatusAsHorizontalSpeedAndClimbRate() throws Exception {
        vehicle.vx = 4; // north
        vehicle.vy = 3; // east
        vehicle.vz = -2; // down: climbing
        await("speed", () -> fmc.speedH > 0);
        FlightRecorder.FlightStatus status = fmc.getFlightStatus();
        // With 4 m/s north and 3 m/s east the horizontal speed is √(4²+3²) = 5. The down velocity
        // of −2 becomes a climb rate of +2.
        assertEquals(5, status.speedH, 0.01);
        assertEquals(2, status.speedV, 0.01);
    }

    @Test
    public void plannedMissionIsValidatedUploadedFlownPausedStoppedAndSentHome() throws Exception {
        MissionPlan plan = CaptureApplication.getMissionPlan();
        plan.reset(new RockyLatLng(LAT + 0.001, LON), 0, 0, 40, 10, 0.8f, 0.7f, 0);
        plan.planRoutine();
        // Any real latitude is below 181, so this waits until the controller holds a reported
        // position before the route is validated.
        await("position", () -> fmc.latitude < 181);
        // A successful validation is what fills the total distance and shot count checked next.
        assertTrue(fmc.validateAndPrepareMission());
        assertTrue(fmc.totalDistance > 0);
        assertTrue(fmc.shotCount > 0);

        fmc.uploadMission();
        // The upload is finished when the check broadcast shows current equal to total. The
        // defaults −1 and −2 differ, so a broadcast that lacks either extra never counts as done.
        await("upload and check", () -> {
            Intent done = lastBroadcast(CaptureApplication.ACTION_UPDATE_MISSION_DOWNLOAD);
            return done != null && done.getIntExtra("total", -1) == done.getIntExtra("current", -2);
        });
        assertTrue(lastBroadcast(CaptureApplication.ACTION_UPDATE_MISSION_UPLOAD) != null);
        assertTrue(fmc.canStartMission());

        vehicle.timeScale = 5;
        fmc.startMission();
        await("mission under way", fmc::isMissionActive);
        await("photos", () -> fmc.captureCount > 1);
        // one flight record for the flight, started with the mission
        assertEquals(1, FlightRecorder.listTrack(app).size());
        assertTrue(lastBroadcast(CaptureApplication.ACTION_TAKE_ONE_PHOTO) != null);
        // Pause and resume are checked on both sides: the controller's own flag and the vehicle's
        // paused state.
        assertTrue(fmc.pause());
        assertTrue(fmc.isPaused());
        assertTrue(vehicle.isPaused());
        assertTrue(fmc.resume());
        assertFalse(vehicle.isPaused());

        // After a stop request the mission is over only once missionDone is set. The vehicle is
        // then expected to hold in Loiter mode with photo capture stopped.
        fmc.requestStopMission();
        await("stopped", () -> fmc.missionDone);
        assertFalse(fmc.isMissionActive());
        assertFalse(fmc.captureRunning);
        assertEquals("Loiter", vehicle.mode());
        fmc.stopAndReturnHome();
        await("return home", () -> "RTL".equals(vehicle.mode()) || "Land".equals(vehicle.mode()));
    }

    @Test
    public void px4GridRoutePassesItsCornersWithThePlansRadius() throws Exception {
        // The default vehicle is replaced by one built with true as its first argument, which the
        // controller must identify as a PX4 copter. The connection wait also requires a position,
        // so validation has one to use.
        uav.disconnect();
        vehicle.close();
        vehicle = new StandInVehicle(true, LAT, LON, 0, 0);
        uav.connect(4, "127.0.0.1:" + vehicle.tcpPort());
        await("connection", () -> fmc.connected && fmc.latitude < 181);
        MissionPlan plan = CaptureApplication.getMissionPlan();
        plan.reset(new RockyLatLng(LAT + 0.001, LON), 0, 0, 40, 10, 0.8f, 0.7f, 0);
        plan.planRoutine();
        plan.setPx4CornerRadius(7);
        assertTrue(fmc.isPx4Copter());
        assertTrue(fmc.validateAndPrepareMission());
        fmc.uploadMission();
        await("upload", () -> !vehicle.mission().isEmpty());
        int waypoints = 0;
        // In MAVLink, param3 of MAV_CMD_NAV_WAYPOINT is the pass radius, so every uploaded
        // waypoint must carry the plan's 7. Counting these items against the controller's
        // waypoints shows that none were dropped or added.
        for (MissionItemInt item : vehicle.mission()) {
            if (item.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT) {
                assertEquals(7, item.param3(), 0);
                waypoints++;
            }
        }
        assertEquals(fmc.getWaypoints().size(), waypoints);
    }

    @Test
    public void routeAboveTheAltitudeLimitIsRefused() throws Exception {
        MissionPlan plan = CaptureApplication.getMissionPlan();
        plan.reset(new RockyLatLng(LAT + 0.001, LON), 0, 0, 40, 10, 0.8f, 0.7f, 0);
        plan.planRoutine();
        // The lowered limit of 20 must reject the planned route, and a refused route must leave no
        // prepared waypoints behind.
        fmc.setMaxAltitude(20);
        assertFalse(fmc.validateAndPrepareMission());
        assertEquals(null, fmc.getWaypoints());
    }

    @Test
    public void droneParametersAreReadAndSet() throws Exception {
        // These first values are the vehicle's defaults, read through the controller.
        assertEquals(30, fmc.getRtlAltitude());
        assertEquals(10.5f, fmc.getLowBatteryThreshold(), 0.001);
        assertEquals(1, fmc.getLowBatteryAction());
        assertEquals(1, fmc.getFailSafe());
        fmc.setRtlAltitude(50);
        fmc.setFailSafe(2);
        fmc.setLowBatteryThreshold(11.2f);
        // RTL_ALT is held in centimetres on the vehicle, so 50 is written as 5000 and the getter
        // converts it back to 50.
        assertEquals(5000, vehicle.param("RTL_ALT"), 0.001);
        assertEquals(2, vehicle.param("FS_THR_ENABLE"), 0.001);
        assertEquals(11.2f, vehicle.param("BATT_LOW_VOLT"), 0.001);
        assertEquals(50, fmc.getRtlAltitude());
    }

    @Test
    public void cameraSettingIsChosenFromItsOptions() throws Exception {
        // the camera answers once its heartbeat has been heard
        await("camera", () -> fmc.getIso() == 100);
        // The fourth entry of the manager's ISO option list is cast from its float value to int.
        // The vehicle and the controller must then both report 800.
        float iso = uav.getIsoOptions().get(3).value;
        fmc.setISO((int) iso);
        assertEquals(800, vehicle.cameraParam("CAM_ISO"), 0);
        assertEquals(800, fmc.getIso());
    }

    @Test
    public void rtkForwardsCorrectionsAndKeepsTheBaseData() throws Exception {
        try (StandInCaster caster = new StandInCaster(0, "RTCM32", "user", "secret")) {
            fmc.startRtk("127.0.0.1", Integer.toString(caster.port()), "RTCM32", "user", "secret", true);
            assertTrue(fmc.isRtkRunning());
            // More than 100 correction bytes at the vehicle shows that the stream flows from the
            // caster through the controller to the vehicle.
            await("corrections", () -> vehicle.rtcmBytes > 100);
            fmc.stopRtk();
            assertFalse(fmc.isRtkRunning());
            // The sent-frame count is sampled twice, 300 ms apart. An unchanged count shows that
            // stopRtk ended the caster stream rather than only clearing the running flag.
            Thread.sleep(300);
            int sent = caster.framesSent;
            Thread.sleep(300);
            assertEquals(sent, caster.framesSent);
            // The base data kept from the session must be exactly one non-empty file, with a name
            // starting Base_, in the app's folder on external storage.
            File[] saved = new File(Environment.getExternalStorageDirectory(), "RockyGS").listFiles();
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().startsWith("Base_"));
            assertTrue(saved[0].length() > 0);
        }
    }
}
