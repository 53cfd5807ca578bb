package com.garvavio.mavcom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import mavsim.StandInCaster;
import mavsim.StandInVehicle;

@RunWith(RobolectricTestRunner.class)
public class UavManagerTest {
    /**
     * The vehicle starts here, and position, home and the end of the return flight are all checked
     * against it.
     */
    static final double LAT = 31.09828;
    static final double LON = 121.56310;

    /**
     * JUnit makes a new instance per test, so every test gets a fresh manager and listener.
     */
    private final UavManager uav = new UavManager();
    private final Events events = new Events();
    private StandInVehicle vehicle;

    @After
    public void tearDown() {
        uav.stopRTK();
        uav.disconnect();
        if (vehicle != null) {
            vehicle.close();
        }
    }

    /**
     * Polls every 20 ms for up to 15 s, then fails with an error that names what was awaited.
     */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * px4 picks the vehicle's flavour. The listener is added before connecting so the first
     * connection and telemetry events are not missed.
     */
    private void connect(boolean px4, int type) throws Exception {
        vehicle = new StandInVehicle(px4, LAT, LON, 0, 0);
        uav.addListener(events);
        // Type 5 dials the vehicle's UDP port and any other type its TCP port, always on
        // 127.0.0.1.
        uav.connect(type, "127.0.0.1:" + (type == 5 ? vehicle.udpPort() : vehicle.tcpPort()));
        await("connection", uav::isconnected);
    }

    @Test
    public void udpLinkDeliversTelemetryToListeners() throws Exception {
        int port;
        // Binds port 0 to learn a free port number, then releases it so the manager can listen
        // there.
        try (DatagramSocket probe = new DatagramSocket(0)) {
            port = probe.getLocalPort();
        }
        vehicle = new StandInVehicle(false, LAT, LON, 0, 0);
        uav.addListener(events);
        // as the connection dialog's UDP method: listen on the port for the vehicle
        uav.connect(5, ":" + port);
        // The vehicle now sends to that port; the manager connects once its traffic arrives.
        vehicle.sendUdpTo(port);
        await("connection", uav::isconnected);
        // Waits until each watched field has left its initial value: gpsFix -1, radio null, yaw 0,
        // battery 0.
        await("telemetry", () -> events.gpsFix >= 0 && events.radio != null && events.yaw != 0 && events.battery > 0);
        assertTrue(events.connected);
        assertEquals(LAT, events.lat, 1e-6);
        assertEquals(LON, events.lon, 1e-6);
        assertEquals(90, events.yaw, 0.01);
        assertEquals(2, events.roll, 0.01);
        assertEquals(6, events.gpsFix);
        assertEquals(21, events.satellites);
        // local RSSI 200 and remote 150 of 254, in percent
        assertEquals(78.7, events.radio[0], 0.1);
        assertEquals(59.1, events.radio[1], 0.1);
        assertEquals(LAT, events.homeLat, 1e-6);
        // The stream type echoes the 5 given to connect. The UAV type is 0 for this non-PX4
        // vehicle, against 1 for the PX4 one below.
        assertEquals(5, uav.getStreamType());
        assertEquals(0, uav.getUavType());
        assertEquals("Loiter", uav.getFlightMode());
    }

    @Test
    public void tcpLinkIsLostWhenTheVehicleFallsSilent() throws Exception {
        connect(true, 4);
        await("position", () -> events.lat != 0);
        assertEquals(1, uav.getUavType());
        assertTrue(uav.isPx4Multicopter());
        // A closed vehicle goes silent; the loss must show both in the manager and through the
        // listener.
        vehicle.close();
        await("link loss", () -> !uav.isconnected() && !events.connected);
    }

    @Test
    public void connectingToAPortWithNoVehicleLeavesTheLinkDown() throws Exception {
        int port;
        // The probe is closed before connecting, so nothing listens on the port.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        uav.addListener(events);
        uav.connect(4, "127.0.0.1:" + port);
        // No event is expected, so a fixed wait stands in for polling.
        Thread.sleep(500);
        assertFalse(uav.isconnected());
        assertFalse(events.connected);
        // Without a link, return-home reports failure and the RTL altitude reads 0.
        assertFalse(uav.goHome());
        assertEquals(0, uav.getRtlAlt(), 0);
    }

    /**
     * Three waypoints 0.0003° of latitude apart, about 33 m, at 30. The middle one takes
     * distance-interval photos and the last ends recording; all have param 20.
     */
    static ArrayList<MavWaypoint> route() {
        ArrayList<MavWaypoint> wp = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            MavWaypoint w = new MavWaypoint(LAT + i * 0.0003, LON, 30);
            w.action = i == 1 ? MavWaypoint.WAYPOINT_ACTION_INTERVAL_DIST_PHOTO : 0;
            w.param = 20;
            wp.add(w);
        }
        wp.get(2).action = MavWaypoint.WAYPOINT_ACTION_END_RECORD;
        return wp;
    }

    @Test
    public void missionUploadsVerifiesAndFlies() throws Exception {
        connect(false, 4);
        vehicle.timeScale = 20;
        uav.uploadMission(route(), 0, 0, 12, 0, 2, 1, 0);
        await("upload", () -> events.uploadResult >= 0);
        assertEquals(1, events.uploadResult);
        assertTrue(events.uploadProgress.size() > 3);
        // home placeholder, speed, 3 waypoints, trigger distance, 3 stop commands, return home
        assertEquals(10, vehicle.mission().size());
        uav.downloadMission();
        await("download", () -> events.downloadResult >= 0);
        assertEquals(1, events.downloadResult);
        // Download yields the 3 route waypoints, not the 10 raw items.
        assertEquals(3, uav.getWaypoints().size());

        assertTrue(uav.startMission());
        assertTrue(vehicle.isArmed());
        assertEquals("Mission", vehicle.mode());
        // The mission start callback's curr argument is 1.
        assertEquals(1, events.captureStart);
        assertTrue(uav.pauseMission());
        assertTrue(uav.isPaused());
        assertTrue(vehicle.isPaused());
        assertTrue(uav.resumeMission());
        assertFalse(uav.isPaused());
        await("mission end", () -> events.missionFinished);
        // Progress reached index 2, the last waypoint.
        assertTrue(events.missionProgress.contains(2));
        await("return home", () -> !vehicle.isArmed());
        // After returning home and disarming, the vehicle is back at its start latitude.
        assertEquals(LAT, vehicle.latitude(), 1e-6);
    }

    @Test
    public void stopReturnHomeAndLandCommandTheVehicle() throws Exception {
        // A PX4 vehicle over UDP, dialled through connect() rather than listened for as in the UDP
        // test.
        connect(true, 5);
        uav.uploadMission(route(), 0, 0, 5, 0, 2, 0, 0);
        await("upload", () -> events.uploadResult >= 0);
        assertTrue(uav.startMission());
        // Waits for a climb so stopping happens in flight.
        await("climb", () -> vehicle.altitude() > 1);
        assertTrue(uav.stopMission());
        await("loiter", () -> "Loiter".equals(uav.getFlightMode()));
        assertTrue(uav.goHome());
        await("rtl", () -> "RTL".equals(uav.getFlightMode()));
        assertTrue(uav.landIn());
        await("land", () -> "Land".equals(uav.getFlightMode()));
        assertTrue(uav.cancelMission());
        // Cancelling empties the vehicle's mission, after which starting fails.
        assertTrue(vehicle.mission().isEmpty());
        assertFalse(uav.startMission());
    }

    @Test
    public void px4IntegerParametersTravelBitwise() throws Exception {
        connect(true, 4);
        assertEquals(15, uav.getLowBatteryThreshold(), 0.001);
        assertEquals(1, uav.getLowBatteryAction());
        uav.setLowBatteryAction(0);
        // Action 0 arrives on the vehicle as the integer 2, held in the float's raw bits, yet
        // reads back as 0.
        assertEquals(2, Float.floatToRawIntBits(vehicle.param("COM_LOW_BAT_ACT")));
        assertEquals(0, uav.getLowBatteryAction());
        assertEquals(0, uav.getRtlSpeed());
    }

    @Test
    public void cameraOptionsComeFromTheCameraDefinition() throws Exception {
        connect(false, 5);
        // Camera options are read only after the camera heartbeat has been seen.
        await("camera heartbeat", () -> uav.session().cameraSeen);
        List<CameraOption> iso = uav.getIsoOptions();
        // Four ISO options, the third named "400"; white balance has three, and video resolution
        // none.
        assertEquals(4, iso.size());
        assertEquals("400", iso.get(2).name);
        assertEquals(3, uav.getWhiteBalanceOptions().size());
        assertTrue(uav.getVideoResolutionOptions().isEmpty());
    }

    @Test
    public void casterRefusingTheLoginForwardsNothing() throws Exception {
        connect(false, 4);
        // The caster accepts "user"/"secret", but the manager sends "wrong".
        try (StandInCaster caster = new StandInCaster(0, "RTCM32", "user", "secret")) {
            uav.startRTK("127.0.0.1", Integer.toString(caster.port()), "user", "wrong", "RTCM32");
            Thread.sleep(500);
            // After 500 ms, no frames have been sent, the vehicle has received no RTCM bytes and
            // the listener no RTK data.
            assertEquals(0, caster.framesSent);
            assertEquals(0, vehicle.rtcmBytes);
            assertEquals(0, events.rtk.size());
        }
    }

    /** Keeps the last value of each event. */
    static class Events implements UavManager.UavListener {
        /**
         * The fields are volatile because callbacks write them while the test thread polls them.
         */
        volatile boolean connected;
        volatile double lat;
        volatile double lon;
        volatile double homeLat;
        volatile float yaw;
        volatile float pitch;
        volatile float roll;
        volatile float battery;
        /**
         * -1 means "not reported yet", so a real fix type of 0 still counts as reported.
         */
        volatile int gpsFix = -1;
        volatile int satellites;
        volatile float[] radio;
        /**
         * Both results stay -1 until their finish callback stores its waypoints argument; the
         * tests wait for >= 0 and expect 1.
         */
        volatile int uploadResult = -1;
        volatile int downloadResult = -1;
        final List<Integer> uploadProgress = new ArrayList<>();
        final List<Integer> missionProgress = new ArrayList<>();
        volatile int captureStart = -1;
        volatile boolean missionFinished;
        final ByteArrayOutputStream rtk = new ByteArrayOutputStream();

        public void onArmedChanged(boolean armed) {
        }

        public void onFlyingChanged(boolean flying) {
        }

        public void onLandingChanged(boolean landing) {
        }

        public void onPositionChanged(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        public void onHomeChanged(double lat, double lon, double altitude) {
            homeLat = lat;
        }

        public void onAltitudeChanged(double msl, double relative) {
        }

        public void onSpeedChanged(float vx, float vy, float vz, float airSpeed) {
        }

        public void onAttitudeChanged(float yaw, float pitch, float roll) {
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public void onGimbalChanged(float yaw, float pitch, float roll) {
        }

        public void onBatteryChanged(float percent) {
            battery = percent;
        }

        public void onRadioChanged(float localRssi, float remoteRssi, float localNoise, float remoteNoise) {
            // Only the local and remote RSSI are kept; noise is dropped.
            radio = new float[]{localRssi, remoteRssi};
        }

        public void onGpsChanged(int fixType, int satellites, double hdop, double vdop) {
            this.satellites = satellites;
            gpsFix = fixType;
        }

        public void onConnectChanged(boolean isconnected) {
            connected = isconnected;
        }

        public void onUploadStart(int streamid, int missionstamp, int waypoints, int totalcount) {
        }

        /**
         * Synchronized so appends from callbacks do not interleave in the list.
         */
        public synchronized void onUploadUpdate(int streamid, int missionstamp, int waypoints, int totalcount) {
            uploadProgress.add(missionstamp);
        }

        public void onUploadFinish(int streamid, int missionstamp, int waypoints, int totalcount) {
            uploadResult = waypoints;
        }

        public void onDownloadStart(int streamid, int missionstamp, int waypoints, int totalcount) {
        }

        public void onDownloadUpdate(int streamid, int missionstamp, int waypoints, int totalcount) {
        }

        public void onDownloadFinish(int streamid, int missionstamp, int waypoints, int totalcount) {
            downloadResult = waypoints;
        }

        public void onMissionStart(int streamid, int index, int totalcount, int curr) {
            captureStart = curr;
        }

        /**
         * Records each reported index, so a test can ask whether a given waypoint was reached.
         */
        public synchronized void onMissionUpdate(int streamid, int index, int totalcount, int curr) {
            missionProgress.add(index);
        }

        public void onMissionFinish(int streamid, int index, int totalcount, int curr) {
            missionFinished = true;
        }

        public void onVideoChanged(ImageData data) {
        }

        public void onImageChanged(ImageData data) {
        }

        /**
         * Appends every chunk, so the stream's size counts all RTK bytes received.
         */
        public synchronized void onRtkData(byte[] data) {
            rtk.write(data, 0, data.length);
        }
    }
}
