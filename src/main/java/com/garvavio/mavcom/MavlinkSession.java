/*
 * Runs one MAVLink link to one vehicle. start launches two threads. The reader decodes messages,
 * updates the volatile vehicle state and calls UavManager's listeners. The ticker sends a ground
 * station heartbeat each second and clears connected after 3 s without a vehicle heartbeat.
 * Request/reply work runs on the caller's thread through exchange: it registers a Reply, and the
 * reader completes that Reply with the first matching message. Commands, modes, parameters and
 * mission transfer all use exchange. The mission stored by the last accepted upload turns
 * MISSION_CURRENT and MISSION_ITEM_REACHED into waypoint progress.
 */
package com.garvavio.mavcom;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import io.dronefleet.mavlink.MavlinkConnection;
import io.dronefleet.mavlink.MavlinkMessage;
import io.dronefleet.mavlink.common.Attitude;
import io.dronefleet.mavlink.common.CommandAck;
import io.dronefleet.mavlink.common.CommandLong;
import io.dronefleet.mavlink.common.ExtendedSysState;
import io.dronefleet.mavlink.common.GlobalPositionInt;
import io.dronefleet.mavlink.common.GpsRawInt;
import io.dronefleet.mavlink.common.HomePosition;
import io.dronefleet.mavlink.common.MavCmd;
import io.dronefleet.mavlink.common.MavDataStream;
import io.dronefleet.mavlink.common.MavFrame;
import io.dronefleet.mavlink.common.MavMissionResult;
import io.dronefleet.mavlink.common.MavParamType;
import io.dronefleet.mavlink.common.MavResult;
import io.dronefleet.mavlink.common.MissionAck;
import io.dronefleet.mavlink.common.MissionClearAll;
import io.dronefleet.mavlink.common.MissionCount;
import io.dronefleet.mavlink.common.MissionCurrent;
import io.dronefleet.mavlink.common.MissionItemInt;
import io.dronefleet.mavlink.common.MissionItemReached;
import io.dronefleet.mavlink.common.MissionRequest;
import io.dronefleet.mavlink.common.MissionRequestInt;
import io.dronefleet.mavlink.common.MissionRequestList;
import io.dronefleet.mavlink.common.MountOrientation;
import io.dronefleet.mavlink.common.ParamRequestRead;
import io.dronefleet.mavlink.common.ParamSet;
import io.dronefleet.mavlink.common.ParamValue;
import io.dronefleet.mavlink.common.RadioStatus;
import io.dronefleet.mavlink.common.RequestDataStream;
import io.dronefleet.mavlink.common.SysStatus;
import io.dronefleet.mavlink.common.TerrainData;
import io.dronefleet.mavlink.common.TerrainRequest;
import io.dronefleet.mavlink.common.VfrHud;
import io.dronefleet.mavlink.minimal.Heartbeat;
import io.dronefleet.mavlink.minimal.MavAutopilot;
import io.dronefleet.mavlink.minimal.MavState;
import io.dronefleet.mavlink.minimal.MavType;

/**
 * One MAVLink link to one vehicle: a reader thread turning messages into UavManager's on*
 * events, a ticker sending the ground station heartbeat and watching the vehicle's, and the
 * request/reply exchanges (commands, parameters, mission transfer) run by the caller's thread.
 */
class MavlinkSession {
    static final String TAG = "MavlinkSession";
    /**
     * System and component ids that every outgoing message carries.
     */
    static final int GCS_SYSTEM = 255;
    static final int GCS_COMPONENT = 190;
    /**
     * Longest gap between autopilot heartbeats before the link counts as lost.
     */
    static final long LINK_TIMEOUT_MS = 3000;
    /**
     * Wait per try in exchange; a 3-try exchange can take about 3 s.
     */
    static final long REPLY_TIMEOUT_MS = 1000;

    final UavManager uav;
    final int streamType;
    final String path;
    final MavTransport transport;
    final MavlinkConnection link;
    /**
     * Cleared by close; both loops and exchange stop on it.
     */
    private volatile boolean running = true;
    /**
     * Copy-on-write, so the reader can iterate while caller threads add and remove entries.
     */
    private final List<Reply> replies = new CopyOnWriteArrayList<>();

    /**
     * Target of commands; 1 until an autopilot heartbeat supplies the real ids.
     */
    volatile int systemId = 1;
    volatile int componentId = 1;
    volatile long lastHeartbeat;
    volatile boolean connected;
    volatile boolean armed;
    volatile boolean flying;
    volatile boolean landing;
    volatile boolean paused;
    volatile boolean px4;
    /** A camera component has sent its heartbeat. */
    volatile boolean cameraSeen;
    volatile int vehicleType;
    volatile long customMode;
    volatile double latitude;
    volatile double longitude;
    private volatile float airSpeed;
    /**
     * Raw wire values from every PARAM_VALUE seen; readParam converts them with decode.
     */
    final Map<String, Float> params = new ConcurrentHashMap<>();
    final Map<String, MavParamType> paramTypes = new ConcurrentHashMap<>();

    /** The mission last uploaded: its items, and for each item the waypoint it belongs to. */
    private volatile List<MissionItemInt> missionItems = new ArrayList<>();
    /**
     * Indexed by mission item seq; gives the waypoint index that item belongs to.
     */
    private volatile int[] itemWaypoint = new int[0];
    private volatile int waypointCount;
    private volatile int captureStart;
    private volatile boolean missionRunning;
    /**
     * -1, so the first MISSION_CURRENT after a start always differs and is reported.
     */
    private volatile int currentWaypoint = -1;
    volatile ArrayList<MavWaypoint> downloaded = new ArrayList<>();

    MavlinkSession(UavManager uav, int streamType, String path, MavTransport transport) {
        this.uav = uav;
        this.streamType = streamType;
        this.path = path;
        this.transport = transport;
        this.link = MavlinkConnection.create(transport.in, transport.out);
    }

    void start() {
        // Daemon threads, so a link left open does not keep the process alive.
        Thread reader = new Thread(this::readLoop, "mavlink-reader");
        reader.setDaemon(true);
        reader.start();
        Thread ticker = new Thread(this::tickLoop, "mavlink-ticker");
        ticker.setDaemon(true);
        ticker.start();
    }

    /**
     * Called by the reader when the stream ends and by other owners. onConnectChanged fires only
     * if the link was connected.
     */
    void close() {
        running = false;
        transport.close();
        setConnected(false);
    }

    /**
     * Listeners hear only real changes, not repeated states.
     */
    private void setConnected(boolean state) {
        if (connected != state) {
            connected = state;
            uav.onConnectChanged(state);
        }
    }

    /**
     * Failures are only logged, so a request lost here shows up to exchange as a timeout.
     */
    void send(Object payload) {
        try {
            link.send2(GCS_SYSTEM, GCS_COMPONENT, payload);
        } catch (IOException e) {
            Log.w(TAG, "send failed", e);
        }
    }

    private void tickLoop() {
        while (running) {
            send(Heartbeat.builder().type(MavType.MAV_TYPE_GCS).autopilot(MavAutopilot.MAV_AUTOPILOT_INVALID)
                    .systemStatus(MavState.MAV_STATE_ACTIVE).mavlinkVersion(3).build());
            // lastHeartbeat moves only on autopilot heartbeats. If the last one came at 10000 ms,
            // a tick at 13001 ms disconnects. The next heartbeat reconnects in dispatch.
            if (connected && System.currentTimeMillis() - lastHeartbeat > LINK_TIMEOUT_MS) {
                setConnected(false);
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void readLoop() {
        try {
            MavlinkMessage<?> message;
            // next returns null at end of stream, which ends the loop.
            while (running && (message = link.next()) != null) {
                try {
                    handle(message);
                } catch (RuntimeException e) {
                    Log.w(TAG, "message " + message.getPayload(), e);
                }
            }
        } catch (IOException e) {
            if (running) {
                Log.w(TAG, "link closed", e);
            }
        }
        // Closes only when the stream ended on its own; after close, running is already false.
        if (running) {
            close();
        }
    }

    private void handle(MavlinkMessage<?> message) {
        // Dispatch comes first, so caches such as paramTypes are updated before a waiting caller
        // wakes. writeParam reads paramTypes right after readParam returns.
        dispatch(message);
        for (Reply r : replies) {
            // Every waiter whose test passes is completed, so one message can answer several.
            // Completing an already finished future changes nothing.
            if (r.test.test(message.getPayload())) {
                r.future.complete(message.getPayload());
            }
        }
    }

    private void dispatch(MavlinkMessage<?> message) {
        Object p = message.getPayload();
        if (p instanceof Heartbeat) {
            Heartbeat h = (Heartbeat) p;
            // Heartbeats from non-autopilot components never touch link state; only those from
            // component 100 mark the camera.
            if (h.autopilot().entry() == MavAutopilot.MAV_AUTOPILOT_INVALID) {
                cameraSeen |= message.getOriginComponentId() == MavCamera.COMPONENT;
                return;
            }
            // The target ids follow whichever autopilot heartbeat arrived last.
            systemId = message.getOriginSystemId();
            componentId = message.getOriginComponentId();
            px4 = h.autopilot().entry() == MavAutopilot.MAV_AUTOPILOT_PX4;
            vehicleType = h.type().value();
            customMode = h.customMode();
            lastHeartbeat = System.currentTimeMillis();
            if (!connected) {
                setConnected(true);
                // On each new connection, asks for all data streams at 4 Hz.
                send(RequestDataStream.builder().targetSystem(systemId).targetComponent(componentId)
                        .reqStreamId(MavDataStream.MAV_DATA_STREAM_ALL.ordinal()).reqMessageRate(4).startStop(1).build());
            }
            // 128 is the armed flag of base_mode.
            boolean nowArmed = (h.baseMode().value() & 128) != 0;
            if (nowArmed != armed) {
                armed = nowArmed;
                uav.onArmedChanged(nowArmed);
            }
        } else if (p instanceof GlobalPositionInt) {
            GlobalPositionInt g = (GlobalPositionInt) p;
            // Latitude and longitude arrive as degrees times 1e7, altitudes in millimetres.
            latitude = g.lat() / 1e7;
            longitude = g.lon() / 1e7;
            uav.onAltitudeChanged(g.alt() / 1000.0, g.relativeAlt() / 1000.0);
            // vx, vy, vz are north, east, down in cm/s; the listener takes speed, horizontal speed
            // and vertical speed (positive up)
            float speedH = (float) Math.hypot(g.vx(), g.vy()) / 100f;
            uav.onSpeedChanged((float) Math.hypot(speedH, g.vz() / 100f), speedH, -g.vz() / 100f, airSpeed);
            uav.onPositionChanged(latitude, longitude);
        } else if (p instanceof VfrHud) {
            airSpeed = ((VfrHud) p).airspeed();
        } else if (p instanceof Attitude) {
            Attitude a = (Attitude) p;
            uav.onAttitudeChanged((float) Math.toDegrees(a.yaw()), (float) Math.toDegrees(a.pitch()),
                    (float) Math.toDegrees(a.roll()));
        } else if (p instanceof MountOrientation) {
            MountOrientation m = (MountOrientation) p;
            uav.onGimbalChanged(m.yaw(), m.pitch(), m.roll());
        } else if (p instanceof SysStatus) {
            int remaining = ((SysStatus) p).batteryRemaining();
            // -1 means the battery level is unknown, so nothing is reported.
            if (remaining >= 0) {
                uav.onBatteryChanged(remaining);
            }
        } else if (p instanceof GpsRawInt) {
            GpsRawInt g = (GpsRawInt) p;
            uav.onGpsChanged(g.fixType().value(), g.satellitesVisible(), g.eph() / 100.0, g.epv() / 100.0);
        } else if (p instanceof RadioStatus) {
            RadioStatus r = (RadioStatus) p;
            // RSSI and noise arrive as 0..254; the app shows link quality in percent.
            uav.onRadioChanged(r.rssi() * 100f / 254, r.remrssi() * 100f / 254, r.noise() * 100f / 254,
                    r.remnoise() * 100f / 254);
        } else if (p instanceof HomePosition) {
            HomePosition h = (HomePosition) p;
            // Altitude in millimetres becomes metres.
            uav.onHomeChanged(h.latitude() / 1e7, h.longitude() / 1e7, h.altitude() / 1000.0);
        } else if (p instanceof ExtendedSysState) {
            int state = ((ExtendedSysState) p).landedState().value();
            // Landed states 2 (in air), 3 (takeoff) and 4 (landing) all count as flying; only 4
            // counts as landing.
            boolean inAir = state >= 2;
            if (inAir != flying) {
                flying = inAir;
                uav.onFlyingChanged(inAir);
            }
            if ((state == 4) != landing) {
                landing = state == 4;
                uav.onLandingChanged(landing);
            }
        } else if (p instanceof ParamValue) {
            ParamValue v = (ParamValue) p;
            // Stores the raw wire value whatever component sent it, so PX4 integers stay bit
            // patterns here.
            params.put(v.paramId(), v.paramValue());
            paramTypes.put(v.paramId(), v.paramType().entry());
        } else if (p instanceof TerrainRequest && uav.isTerrainEnabled()) {
            answerTerrain((TerrainRequest) p);
        } else if (p instanceof MissionCurrent) {
            int seq = ((MissionCurrent) p).seq();
            int[] map = itemWaypoint;
            // Many items can map to one waypoint; a report goes out only when the waypoint
            // changes, with state 1.
            if (missionRunning && seq < map.length && map[seq] != currentWaypoint) {
                currentWaypoint = map[seq];
                uav.onMissionUpdate(waypointCount, currentWaypoint, 1, captureStart);
            }
        } else if (p instanceof MissionItemReached) {
            int seq = ((MissionItemReached) p).seq();
            int[] map = itemWaypoint;
            // The mission ends when the reached item belongs to the last waypoint: one update and
            // one finish, both with state 2.
            if (missionRunning && seq < map.length && map[seq] == waypointCount - 1) {
                missionRunning = false;
                uav.onMissionUpdate(waypointCount, waypointCount, 2, captureStart);
                uav.onMissionFinish(waypointCount, waypointCount, 2, captureStart);
            }
        }
    }

    /**
     * Sends TERRAIN_DATA for each 4x4 block the request's mask asks for: block b lies (b / 8) * 4
     * grid steps north and (b % 8) * 4 east of the request's corner; heights from calculateHeight.
     */
    private void answerTerrain(TerrainRequest request) {
        double spacing = request.gridSpacing();
        // The mask has 56 bits, one per block, in 7 rows of 8.
        for (int bit = 0; bit < 56; bit++) {
            if (!request.mask().testBit(bit)) {
                continue;
            }
            List<Integer> heights = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < 4; j++) {
                    // Bit 10 is row 1, column 2, so its grid points lie 4 to 7 steps north and 8
                    // to 11 steps east.
                    double north = ((bit / 8) * 4 + i) * spacing;
                    double east = ((bit % 8) * 4 + j) * spacing;
                    // 111195 m per degree of latitude. Longitude degrees shrink with the cosine of
                    // the point's latitude.
                    double lat = request.lat() / 1e7 + north / 111195.0;
                    double lon = request.lon() / 1e7 + east / (111195.0 * Math.cos(Math.toRadians(lat)));
                    heights.add((int) Math.round(uav.calculateHeight(lat, lon)));
                }
            }
            send(TerrainData.builder().lat(request.lat()).lon(request.lon()).gridSpacing(request.gridSpacing())
                    .gridbit(bit).data(heights).build());
        }
    }

    /** A reply being waited for: the first message that passes test. */
    private static final class Reply {
        final Predicate<Object> test;
        final CompletableFuture<Object> future = new CompletableFuture<>();

        Reply(Predicate<Object> test) {
            this.test = test;
        }
    }

    /**
     * Sends request (again on each timeout, up to tries times) until a message passing test
     * arrives. Returns that message, or null.
     */
    @SuppressWarnings("unchecked")
    <T> T exchange(Object request, Predicate<Object> test, int tries) {
        Reply reply = new Reply(test);
        replies.add(reply);
        try {
            // Each try resends the request; a null request only waits. The loop also stops once
            // the session closes.
            for (int i = 0; i < tries && running; i++) {
                if (request != null) {
                    send(request);
                }
                try {
                    return (T) reply.future.get(REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                } catch (java.util.concurrent.TimeoutException ignored) {
                } catch (Exception e) {
                    return null;
                }
            }
            return null;
        } finally {
            // Removed on every path, so stale waiters never collect later messages.
            replies.remove(reply);
        }
    }

    boolean command(MavCmd cmd, float... p) {
        return command(componentId, cmd, p);
    }

    CommandLong commandLong(int component, MavCmd cmd, float... p) {
        // Missing params are 0; more than 7 throws ArrayIndexOutOfBoundsException.
        float[] a = new float[7];
        System.arraycopy(p, 0, a, 0, p.length);
        return CommandLong.builder().targetSystem(systemId).targetComponent(component).command(cmd)
                .param1(a[0]).param2(a[1]).param3(a[2]).param4(a[3]).param5(a[4]).param6(a[5]).param7(a[6]).build();
    }

    boolean command(int component, MavCmd cmd, float... p) {
        CommandLong c = commandLong(component, cmd, p);
        // The ack is matched by command id. Any result but ACCEPTED, including IN_PROGRESS, gives
        // false.
        CommandAck ack = exchange(c, o -> o instanceof CommandAck && ((CommandAck) o).command().entry() == cmd, 3);
        return ack != null && ack.result().entry() == MavResult.MAV_RESULT_ACCEPTED;
    }

    // ---- flight modes: PX4 main/sub modes, ArduCopter mode numbers ----

    private static final String[] PX4_MAIN = {"", "Manual", "Altitude", "Position", "Auto", "Acro", "Offboard", "Stabilized", "Rattitude"};
    private static final String[] PX4_AUTO = {"", "Ready", "Takeoff", "Loiter", "Mission", "RTL", "Land", "RTGS", "Follow", "Precland"};
    private static final String[] APM_MODES = {"Stabilize", "Acro", "AltHold", "Mission", "Guided", "Loiter", "RTL", "Circle", "",
            "Land", "", "Drift", "", "Sport", "Flip", "AutoTune", "PosHold", "Brake", "Throw", "Avoid", "GuidedNoGPS", "SmartRTL"};

    String flightMode() {
        long mode = customMode;
        if (px4) {
            // Main mode in bits 16 to 23, sub mode in bits 24 to 31. 0x04040000 gives main 4, sub
            // 4, so "Mission".
            int main = (int) (mode >> 16) & 0xff;
            int sub = (int) (mode >> 24) & 0xff;
            if (main == 4 && sub < PX4_AUTO.length) {
                return PX4_AUTO[sub];
            }
            return main < PX4_MAIN.length ? PX4_MAIN[main] : "Unknown";
        }
        // ArduCopter's custom mode is the table index; mode 9 gives "Land".
        return mode < APM_MODES.length ? APM_MODES[(int) mode] : "Unknown";
    }

    /** Switches to the named mode of the table above (PX4 Auto sub mode, or ArduCopter mode). */
    boolean setMode(String name) {
        if (px4) {
            // PX4 can only be switched to Auto sub modes: param1 1 flags a custom mode, param2 4
            // is Auto, param3 the sub mode.
            for (int sub = 1; sub < PX4_AUTO.length; sub++) {
                if (PX4_AUTO[sub].equals(name)) {
                    return command(MavCmd.MAV_CMD_DO_SET_MODE, 1, 4, sub);
                }
            }
            return false;
        }
        for (int m = 0; m < APM_MODES.length; m++) {
            if (APM_MODES[m].equals(name)) {
                // param1 1 flags a custom mode and param2 is the ArduCopter mode number.
                return command(MavCmd.MAV_CMD_DO_SET_MODE, 1, m);
            }
        }
        return false;
    }

    // ---- mission commands ----

    boolean startMission() {
        // Arms only when needed. ArduPilot must be in Mission mode before MISSION_START; PX4 gets
        // no mode change first.
        if (!armed && !command(MavCmd.MAV_CMD_COMPONENT_ARM_DISARM, 1)) {
            return false;
        }
        if (!px4 && !setMode("Mission")) {
            return false;
        }
        if (!command(MavCmd.MAV_CMD_MISSION_START, 0, 0)) {
            return false;
        }
        // Local state changes only after the vehicle accepts the start.
        paused = false;
        currentWaypoint = -1;
        missionRunning = true;
        uav.onMissionStart(waypointCount, 0, 0, captureStart);
        return true;
    }

    boolean pauseMission() {
        // param1 0 pauses and 1 continues.
        if (!command(MavCmd.MAV_CMD_DO_PAUSE_CONTINUE, 0)) {
            return false;
        }
        paused = true;
        return true;
    }

    boolean resumeMission() {
        if (!command(MavCmd.MAV_CMD_DO_PAUSE_CONTINUE, 1)) {
            return false;
        }
        paused = false;
        return true;
    }

    /** Ends the mission where the vehicle is: it holds position in Loiter. */
    boolean stopMission() {
        // Loiter is PX4 Auto sub mode 3 and ArduCopter mode 5.
        if (!setMode("Loiter")) {
            return false;
        }
        paused = false;
        missionRunning = false;
        return true;
    }

    boolean goHome() {
        boolean ok = command(MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH);
        if (ok) {
            paused = false;
            missionRunning = false;
        }
        return ok;
    }

    boolean land() {
        boolean ok = command(MavCmd.MAV_CMD_NAV_LAND, 0, 0, 0, Float.NaN, 0, 0, 0);
        if (ok) {
            paused = false;
            missionRunning = false;
        }
        return ok;
    }

    boolean clearMission() {
        // Local mission state is reset only when the vehicle accepts the clear.
        MissionAck ack = exchange(MissionClearAll.builder().targetSystem(systemId).targetComponent(componentId).build(),
                o -> o instanceof MissionAck, 3);
        boolean ok = ack != null && ack.type().entry() == MavMissionResult.MAV_MISSION_ACCEPTED;
        if (ok) {
            missionItems = new ArrayList<>();
            itemWaypoint = new int[0];
            waypointCount = 0;
            missionRunning = false;
        }
        return ok;
    }

    // ---- mission transfer ----

    /**
     * Runs the upload exchange on the caller's thread: MISSION_COUNT, then each item the vehicle
     * asks for, until its MISSION_ACK. Progress reaches the listeners as (total, items sent, 0),
     * the end as (total, sent, 1 on success or 0).
     */
    void upload(List<MissionItemInt> items, int[] waypointOf, int waypoints, int firstCapture) {
        int total = items.size();
        uav.onUploadStart(total, 0, 0, 0);
        Object reply = exchange(MissionCount.builder().targetSystem(systemId).targetComponent(componentId).count(total).build(),
                MavlinkSession::isUploadReply, 3);
        int sent = 0;
        // Follows the vehicle's requests in whatever order and repeats they come. sent keeps the
        // highest seq plus one, so a re-request never lowers it. With 3 items requested as 0, 1,
        // 2, updates report 1, 2 and 3.
        while (reply instanceof MissionRequestInt || reply instanceof MissionRequest) {
            int seq = reply instanceof MissionRequestInt ? ((MissionRequestInt) reply).seq() : ((MissionRequest) reply).seq();
            // A request beyond the list ends the upload as failed, since the last reply is not an
            // ack.
            if (seq >= total) {
                break;
            }
            sent = Math.max(sent, seq + 1);
            uav.onUploadUpdate(total, sent, 0, 0);
            // Sends the caller's item as given, so its seq field must already match its position.
            reply = exchange(items.get(seq), MavlinkSession::isUploadReply, 3);
        }
        boolean ok = reply instanceof MissionAck && ((MissionAck) reply).type().entry() == MavMissionResult.MAV_MISSION_ACCEPTED;
        if (ok) {
            // Only an accepted upload replaces the tracked mission that waypoint progress relies
            // on.
            missionItems = new ArrayList<>(items);
            itemWaypoint = waypointOf;
            waypointCount = waypoints;
            captureStart = firstCapture;
        }
        uav.onUploadFinish(total, sent, ok ? 1 : 0, 0);
    }

    private static boolean isUploadReply(Object o) {
        return o instanceof MissionRequestInt || o instanceof MissionRequest || o instanceof MissionAck;
    }

    /**
     * Reads the vehicle's mission back: MISSION_REQUEST_LIST, then each item (events as for
     * upload). It is reported as a success (1) only when it matches the mission uploaded last; the
     * waypoints it holds are kept for getWaypoints.
     */
    void download() {
        MissionCount count = exchange(MissionRequestList.builder().targetSystem(systemId).targetComponent(componentId).build(),
                o -> o instanceof MissionCount, 3);
        // No MISSION_COUNT reply means an empty download that is never reported as a match.
        int total = count == null ? 0 : count.count();
        uav.onDownloadStart(total, 0, 0, 0);
        List<MissionItemInt> items = new ArrayList<>();
        for (int seq = 0; seq < total; seq++) {
            final int wanted = seq;
            MissionItemInt item = exchange(MissionRequestInt.builder().targetSystem(systemId).targetComponent(componentId).seq(seq).build(),
                    o -> o instanceof MissionItemInt && ((MissionItemInt) o).seq() == wanted, 3);
            if (item == null) {
                break;
            }
            items.add(item);
            uav.onDownloadUpdate(total, seq + 1, 0, 0);
        }
        // The ack is sent even when items are missing, which ends the transfer on the vehicle.
        send(MissionAck.builder().targetSystem(systemId).targetComponent(componentId).type(MavMissionResult.MAV_MISSION_ACCEPTED).build());
        ArrayList<MavWaypoint> points = new ArrayList<>();
        // Compares the item count, then command, x and y of each item; z and params are not
        // compared.
        boolean same = count != null && items.size() == missionItems.size();
        for (int i = 0; i < items.size(); i++) {
            MissionItemInt item = items.get(i);
            if (same) {
                MissionItemInt sent = missionItems.get(i);
                same = sent.command().value() == item.command().value() && sent.x() == item.x() && sent.y() == item.y();
            }
            // On ArduPilot, item 0 is home and is not a waypoint.
            boolean home = i == 0 && !px4;
            if (item.command().entry() == MavCmd.MAV_CMD_NAV_WAYPOINT && !home) {
                MavWaypoint w = new MavWaypoint(item.x() / 1e7, item.y() / 1e7, item.z());
                // param1 maps to waitAfter and param3 to radius.
                w.waitAfter = item.param1();
                w.radius = item.param3();
                points.add(w);
            }
        }
        downloaded = points;
        // Reports the items actually received, which can be fewer than total.
        uav.onDownloadFinish(total, items.size(), same ? 1 : 0, 0);
    }

    MissionItemInt.Builder item(int seq, MavCmd cmd) {
        return MissionItemInt.builder().targetSystem(systemId).targetComponent(componentId).seq(seq)
                .frame(MavFrame.MAV_FRAME_GLOBAL_RELATIVE_ALT_INT).command(cmd).autocontinue(1);
    }

    // ---- parameters ----

    /** Cached value, else PARAM_REQUEST_READ until PARAM_VALUE answers; NaN when none does. */
    float readParam(int component, String name) {
        Float value = params.get(name);
        if (value == null) {
            ParamValue v = exchange(ParamRequestRead.builder().targetSystem(systemId).targetComponent(component)
                    .paramId(name).paramIndex(-1).build(), o -> o instanceof ParamValue && name.equals(((ParamValue) o).paramId()), 2);
            if (v == null) {
                return Float.NaN;
            }
            value = v.paramValue();
        }
        return decode(name, value);
    }

    /** PARAM_SET, kept in the cache once the vehicle echoes it in PARAM_VALUE. */
    boolean writeParam(int component, String name, float value) {
        MavParamType type = paramTypes.get(name);
        if (type == null) {
            // The read's PARAM_VALUE fills paramTypes in dispatch. With no answer, the type falls
            // back to REAL32.
            readParam(component, name);
            type = paramTypes.getOrDefault(name, MavParamType.MAV_PARAM_TYPE_REAL32);
        }
        // PX4 carries integer parameters bit for bit in the float field; ArduPilot as a cast.
        float wire = px4 && type != MavParamType.MAV_PARAM_TYPE_REAL32 ? Float.intBitsToFloat(Math.round(value)) : value;
        ParamValue echo = exchange(ParamSet.builder().targetSystem(systemId).targetComponent(component).paramId(name)
                .paramValue(wire).paramType(type).build(), o -> o instanceof ParamValue && name.equals(((ParamValue) o).paramId()), 3);
        // Both checks are needed: == fails when the bit pattern is a NaN, and the bit comparison
        // tells 0.0 from -0.0.
        return echo != null && (echo.paramValue() == wire
                || Float.floatToRawIntBits(echo.paramValue()) == Float.floatToRawIntBits(wire));
    }

    private float decode(String name, float wire) {
        MavParamType type = paramTypes.get(name);
        if (px4 && type != null && type != MavParamType.MAV_PARAM_TYPE_REAL32) {
            // Undoes the PX4 packing, so bits 3 return 3.0f.
            return Float.floatToRawIntBits(wire);
        }
        return wire;
    }
}
