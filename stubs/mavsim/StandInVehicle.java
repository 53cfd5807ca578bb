// Stand-in for a MAVLink vehicle (a PX4 or ArduPilot multicopter with a camera component): a plain
// simulated autopilot on loopback, over UDP and TCP, for the app's MAVLink link (com.garvavio.mavcom).
// It sends heartbeat, position, attitude, battery, GPS, radio and mission telemetry, answers the
// mission protocol, commands, parameters and camera requests, serves its camera definition over HTTP,
// counts the RTCM corrections it is sent, and flies an uploaded mission when started.
package mavsim;

import com.garvavio.mavcom.MavTransport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.dronefleet.mavlink.MavlinkConnection;
import io.dronefleet.mavlink.MavlinkMessage;
import io.dronefleet.mavlink.common.Attitude;
import io.dronefleet.mavlink.common.CameraInformation;
import io.dronefleet.mavlink.common.CommandAck;
import io.dronefleet.mavlink.common.CommandLong;
import io.dronefleet.mavlink.common.ExtendedSysState;
import io.dronefleet.mavlink.common.GlobalPositionInt;
import io.dronefleet.mavlink.common.GpsFixType;
import io.dronefleet.mavlink.common.GpsRawInt;
import io.dronefleet.mavlink.common.GpsRtcmData;
import io.dronefleet.mavlink.common.HomePosition;
import io.dronefleet.mavlink.common.MavCmd;
import io.dronefleet.mavlink.common.MavLandedState;
import io.dronefleet.mavlink.common.MavMissionResult;
import io.dronefleet.mavlink.common.MavParamType;
import io.dronefleet.mavlink.common.MavResult;
import io.dronefleet.mavlink.common.MissionAck;
import io.dronefleet.mavlink.common.MissionClearAll;
import io.dronefleet.mavlink.common.MissionCount;
import io.dronefleet.mavlink.common.MissionCurrent;
import io.dronefleet.mavlink.common.MissionItemInt;
import io.dronefleet.mavlink.common.MissionItemReached;
import io.dronefleet.mavlink.common.MissionRequestInt;
import io.dronefleet.mavlink.common.MissionRequestList;
import io.dronefleet.mavlink.common.MountOrientation;
import io.dronefleet.mavlink.common.ParamRequestRead;
import io.dronefleet.mavlink.common.ParamSet;
import io.dronefleet.mavlink.common.ParamValue;
import io.dronefleet.mavlink.common.RadioStatus;
import io.dronefleet.mavlink.common.SysStatus;
import io.dronefleet.mavlink.minimal.Heartbeat;
import io.dronefleet.mavlink.minimal.MavAutopilot;
import io.dronefleet.mavlink.minimal.MavModeFlag;
import io.dronefleet.mavlink.minimal.MavState;
import io.dronefleet.mavlink.minimal.MavType;

public class StandInVehicle implements AutoCloseable {
    public static final int CAMERA = 100;
    private static final String[] MODES = {"Loiter", "Mission", "RTL", "Land"};
    private static final int[] APM_MODES = {5, 3, 6, 9};
    private static final int[] PX4_SUB_MODES = {3, 4, 5, 6};

    /** Simulated seconds per real second; tests raise it so a mission takes moments. */
    public volatile double timeScale = 1;
    public volatile float speed = 10;
    public volatile float battery = 87;
    public volatile int fixType = 6;
    public volatile int satellites = 21;
    public volatile int rssi = 200;
    public volatile int remoteRssi = 150;
    public volatile float roll = 2;
    public volatile float pitch = -3;
    public volatile float yaw = 90;
    public volatile float gimbalPitch = -90;
    /** Ground speed north, east and down (m/s), as GLOBAL_POSITION_INT sends it. */
    public volatile float vx, vy, vz;
    public volatile int rtcmBytes;
    public volatile int startCommands;

    private final boolean px4;
    private final DatagramSocket udp;
    private final MavTransport.UdpStream udpStream;
    private final ServerSocket tcp;
    private final ServerSocket http;
    private final MavlinkConnection udpLink;
    private final List<MavlinkConnection> links = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;

    private final double homeLat;
    private final double homeLon;
    private volatile double lat;
    private volatile double lon;
    private volatile double alt;
    private volatile boolean armed;
    private volatile int mode;
    private volatile boolean paused;
    private final List<MissionItemInt> mission = new CopyOnWriteArrayList<>();
    private final List<MissionItemInt> incoming = new ArrayList<>();
    private int incomingCount;
    private volatile int current;
    private final Map<String, Float> params = new ConcurrentHashMap<>();
    private final Map<String, MavParamType> paramTypes = new ConcurrentHashMap<>();
    private final Map<String, Float> cameraParams = new ConcurrentHashMap<>();

    /** Listens on 127.0.0.1: UDP udpPort, TCP tcpPort, HTTP (camera definition) on any free port; 0 picks one. */
    public StandInVehicle(boolean px4, double latitude, double longitude, int udpPort, int tcpPort) throws IOException {
        this.px4 = px4;
        homeLat = lat = latitude;
        homeLon = lon = longitude;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        udp = new DatagramSocket(new InetSocketAddress(loopback, udpPort));
        tcp = new ServerSocket(tcpPort, 4, loopback);
        http = new ServerSocket(0, 4, loopback);
        if (px4) {
            param("RTL_RETURN_ALT", 60, MavParamType.MAV_PARAM_TYPE_REAL32);
            param("BAT_LOW_THR", 0.15f, MavParamType.MAV_PARAM_TYPE_REAL32);
            param("BAT_CRIT_THR", 0.07f, MavParamType.MAV_PARAM_TYPE_REAL32);
            // PX4 carries integer parameters bit for bit in the float field.
            param("COM_LOW_BAT_ACT", Float.intBitsToFloat(3), MavParamType.MAV_PARAM_TYPE_INT32);
            param("NAV_RCL_ACT", Float.intBitsToFloat(2), MavParamType.MAV_PARAM_TYPE_INT32);
        } else {
            param("RTL_ALT", 3000, MavParamType.MAV_PARAM_TYPE_INT32);
            param("RTL_ALT_TYPE", 0, MavParamType.MAV_PARAM_TYPE_INT8);
            param("RTL_SPEED", 0, MavParamType.MAV_PARAM_TYPE_INT16);
            param("BATT_LOW_VOLT", 10.5f, MavParamType.MAV_PARAM_TYPE_REAL32);
            param("BATT_CRT_VOLT", 10f, MavParamType.MAV_PARAM_TYPE_REAL32);
            param("BATT_FS_LOW_ACT", 2, MavParamType.MAV_PARAM_TYPE_INT8);
            param("BATT_FS_CRT_ACT", 1, MavParamType.MAV_PARAM_TYPE_INT8);
            param("FS_THR_ENABLE", 1, MavParamType.MAV_PARAM_TYPE_INT8);
            param("TERRAIN_ENABLE", 1, MavParamType.MAV_PARAM_TYPE_INT8);
            param("WPNAV_RFND_USE", 1, MavParamType.MAV_PARAM_TYPE_INT8);
        }
        String[] names = {"CAM_MODE", "CAM_EXPMODE", "CAM_SHUTTERSPD", "CAM_EV", "CAM_ISO", "CAM_WBMODE", "CAM_APERTURE",
                "CAM_VIDRES", "CAM_VIDFMT", "CAM_PHOTOFMT"};
        float[] values = {0, 0, 0.008f, 0, 100, 0, 2.8f, 0, 0, 0};
        for (int i = 0; i < names.length; i++) {
            cameraParams.put(names[i], values[i]);
        }
        udpStream = new MavTransport.UdpStream(udp, null);
        udpLink = MavlinkConnection.create(udpStream, udpStream.output);
        links.add(udpLink);
        thread(() -> serve(udpLink));
        thread(this::acceptTcp);
        thread(this::serveHttp);
        thread(this::simulate);
    }

    private void param(String name, float value, MavParamType type) {
        params.put(name, value);
        paramTypes.put(name, type);
    }

    private static void thread(Runnable r) {
        Thread t = new Thread(r, "stand-in-vehicle");
        t.setDaemon(true);
        t.start();
    }

    /** Sends UDP to a ground station listening on 127.0.0.1:port, before it has sent anything. */
    public void sendUdpTo(int port) {
        udpStream.peer = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
    }

    public int udpPort() {
        return udp.getLocalPort();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public boolean isArmed() {
        return armed;
    }

    public String mode() {
        return MODES[mode];
    }

    public boolean isPaused() {
        return paused;
    }

    public double latitude() {
        return lat;
    }

    public double altitude() {
        return alt;
    }

    public List<MissionItemInt> mission() {
        return new ArrayList<>(mission);
    }

    public float param(String name) {
        Float v = params.get(name);
        return v == null ? Float.NaN : v;
    }

    public float cameraParam(String name) {
        return cameraParams.get(name);
    }

    @Override
    public void close() {
        running = false;
        udp.close();
        try {
            tcp.close();
            http.close();
        } catch (IOException ignored) {
        }
    }

    // ---- transport ----

    private void acceptTcp() {
        while (running) {
            try {
                Socket s = tcp.accept();
                MavlinkConnection link = MavlinkConnection.create(s.getInputStream(), s.getOutputStream());
                links.add(link);
                thread(() -> {
                    serve(link);
                    links.remove(link);
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveHttp() {
        String xml = "<?xml version=\"1.0\"?><mavlinkcamera><parameters>"
                + "<parameter name=\"CAM_ISO\" type=\"float\"><options><option name=\"100\" value=\"100\"/>"
                + "<option name=\"200\" value=\"200\"/><option name=\"400\" value=\"400\"/><option name=\"800\" value=\"800\"/></options></parameter>"
                + "<parameter name=\"CAM_WBMODE\" type=\"float\"><options><option name=\"Auto\" value=\"0\"/>"
                + "<option name=\"Sunny\" value=\"1\"/><option name=\"Cloudy\" value=\"2\"/></options></parameter>"
                + "<parameter name=\"CAM_SHUTTERSPD\" type=\"float\"><options><option name=\"1/125\" value=\"0.008\"/>"
                + "<option name=\"1/500\" value=\"0.002\"/><option name=\"1/1000\" value=\"0.001\"/></options></parameter>"
                + "<parameter name=\"CAM_EV\" type=\"float\"><options><option name=\"-1\" value=\"-1\"/>"
                + "<option name=\"0\" value=\"0\"/><option name=\"+1\" value=\"1\"/></options></parameter>"
                + "</parameters></mavlinkcamera>";
        byte[] body = xml.getBytes(StandardCharsets.UTF_8);
        while (running) {
            try (Socket s = http.accept()) {
                InputStream in = s.getInputStream();
                int last = 0;
                int c;
                // read the request up to its blank line
                while ((c = in.read()) >= 0 && !(c == '\n' && last == '\n')) {
                    if (c != '\r') {
                        last = c;
                    }
                }
                OutputStream out = s.getOutputStream();
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: text/xml\r\nContent-Length: " + body.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                // Any request path and method get this same camera definition.
                out.write(body);
                out.flush();
            } catch (IOException e) {
                if (!running) {
                    return;
                }
            }
        }
    }

    private void send(int component, Object payload) {
        for (MavlinkConnection link : links) {
            try {
                link.send2(1, component, payload);
            } catch (IOException ignored) {
                // a closed TCP client; its reader removes it
            }
        }
    }

    private void reply(MavlinkConnection link, int component, Object payload) {
        try {
            link.send2(1, component, payload);
        } catch (IOException ignored) {
        }
    }

    // ---- requests ----

    private void serve(MavlinkConnection link) {
        try {
            MavlinkMessage<?> m;
            while (running && (m = link.next()) != null) {
                handle(link, m.getPayload());
            }
        } catch (IOException ignored) {
        }
    }

    private synchronized void handle(MavlinkConnection link, Object p) {
        if (p instanceof CommandLong) {
            command(link, (CommandLong) p);
        } else if (p instanceof MissionCount) {
            incoming.clear();
            // The mission type in MISSION_COUNT is ignored, so fence and rally uploads also
            // replace the flight plan here.
            incomingCount = ((MissionCount) p).count();
            requestItem(link);
        } else if (p instanceof MissionItemInt) {
            MissionItemInt item = (MissionItemInt) p;
            if (item.seq() == incoming.size() && incoming.size() < incomingCount) {
                incoming.add(item);
            }
            requestItem(link);
        } else if (p instanceof MissionRequestList) {
            // Targets system 255, component 190 whatever the sender's ids are, where real
            // autopilots address the requester.
            reply(link, 1, MissionCount.builder().targetSystem(255).targetComponent(190).count(mission.size()).build());
        } else if (p instanceof MissionRequestInt) {
            int seq = ((MissionRequestInt) p).seq();
            // Nothing is sent for a sequence past the end, where PX4 and ArduPilot answer with a
            // MISSION_ACK error.
            if (seq < mission.size()) {
                reply(link, 1, mission.get(seq));
            }
        } else if (p instanceof MissionClearAll) {
            mission.clear();
            reply(link, 1, MissionAck.builder().targetSystem(255).targetComponent(190).type(MavMissionResult.MAV_MISSION_ACCEPTED).build());
        } else if (p instanceof ParamRequestRead) {
            // Only lookup by name is served, and there is no PARAM_REQUEST_LIST branch, so a full
            // parameter download gets no reply from this vehicle.
            ParamRequestRead r = (ParamRequestRead) p;
            sendParam(link, r.targetComponent(), r.paramId());
        } else if (p instanceof ParamSet) {
            ParamSet s = (ParamSet) p;
            Map<String, Float> table = s.targetComponent() == CAMERA ? cameraParams : params;
            if (table.containsKey(s.paramId())) {
                table.put(s.paramId(), s.paramValue());
            }
            sendParam(link, s.targetComponent(), s.paramId());
        } else if (p instanceof GpsRtcmData) {
            // The bytes are only counted: fragments are not reassembled and nothing reaches a GPS,
            // so fixType does not change with corrections.
            rtcmBytes += ((GpsRtcmData) p).len();
        }
    }

    private void requestItem(MavlinkConnection link) {
        if (incoming.size() < incomingCount) {
            reply(link, 1, MissionRequestInt.builder().targetSystem(255).targetComponent(190).seq(incoming.size()).build());
        } else {
            mission.clear();
            mission.addAll(incoming);
            reply(link, 1, MissionAck.builder().targetSystem(255).targetComponent(190).type(MavMissionResult.MAV_MISSION_ACCEPTED).build());
        }
    }

    private void sendParam(MavlinkConnection link, int component, String name) {
        boolean camera = component == CAMERA;
        Float value = (camera ? cameraParams : params).get(name);
        if (value != null) {
            MavParamType type = camera ? MavParamType.MAV_PARAM_TYPE_REAL32 : paramTypes.get(name);
            // Every PARAM_VALUE claims a count of 1 and index 0, unlike an autopilot, which
            // reports its real total and the parameter's index.
            reply(link, camera ? CAMERA : 1, ParamValue.builder().paramId(name).paramValue(value).paramType(type)
                    .paramCount(1).paramIndex(0).build());
        }
    }

    private void command(MavlinkConnection link, CommandLong c) {
        MavCmd cmd = c.command().entry();
        boolean ok = true;
        if (c.targetComponent() == CAMERA) {
            ok = cmd == MavCmd.MAV_CMD_REQUEST_CAMERA_INFORMATION;
        } else if (cmd == MavCmd.MAV_CMD_COMPONENT_ARM_DISARM) {
            // Arms or disarms at once with no pre-arm checks; the force value in param2 is
            // ignored.
            armed = c.param1() == 1;
        } else if (cmd == MavCmd.MAV_CMD_DO_SET_MODE) {
            int found = -1;
            for (int i = 0; i < MODES.length; i++) {
                if (px4 ? c.param2() == 4 && c.param3() == PX4_SUB_MODES[i] : c.param2() == APM_MODES[i]) {
                    found = i;
                }
            }
            ok = found >= 0;
            if (ok) {
                mode = found;
            }
        } else if (cmd == MavCmd.MAV_CMD_MISSION_START) {
            ok = armed && !mission.isEmpty() && (px4 || mode == 1);
            if (ok) {
                startCommands++;
                mode = 1;
                paused = false;
                current = px4 ? 0 : 1;
                nextNavItem();
            }
        } else if (cmd == MavCmd.MAV_CMD_DO_PAUSE_CONTINUE) {
            ok = mode == 1;
            paused = ok && c.param1() == 0;
        } else if (cmd == MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH) {
            ok = armed;
            mode = ok ? 2 : mode;
        } else if (cmd == MavCmd.MAV_CMD_NAV_LAND) {
            ok = armed;
            mode = ok ? 3 : mode;
        } else {
            // Every other command is denied, including ones real autopilots accept or report as
            // unsupported.
            ok = false;
        }
        reply(link, c.targetComponent() == CAMERA ? CAMERA : 1, CommandAck.builder().command(cmd)
                .result(ok ? MavResult.MAV_RESULT_ACCEPTED : MavResult.MAV_RESULT_DENIED).targetSystem(255).targetComponent(190).build());
        if (ok && cmd == MavCmd.MAV_CMD_REQUEST_CAMERA_INFORMATION) {
            // Vendor and model names are zero bytes and the other fields are left unset; only the
            // definition version and URI are filled.
            reply(link, CAMERA, CameraInformation.builder().vendorName(new byte[32]).modelName(new byte[32])
                    .camDefinitionVersion(1).camDefinitionUri("http://127.0.0.1:" + http.getLocalPort() + "/camera.xml").build());
        }
    }

    /** Runs the do-commands from current on, up to the next position item (or the end: hold). */
    private void nextNavItem() {
        while (current < mission.size()) {
            MissionItemInt item = mission.get(current);
            MavCmd cmd = item.command().entry();
            // Only these two are flown to; takeoff, loiter and other position items are stepped
            // over like do-commands, unlike the real autopilots.
            if (cmd == MavCmd.MAV_CMD_NAV_WAYPOINT || cmd == MavCmd.MAV_CMD_NAV_SPLINE_WAYPOINT) {
                return;
            } else if (cmd == MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH) {
                mode = 2;
                return;
            } else if (cmd == MavCmd.MAV_CMD_NAV_LAND) {
                mode = 3;
                return;
            } else if (cmd == MavCmd.MAV_CMD_DO_CHANGE_SPEED && item.param2() > 0) {
                speed = item.param2();
            }
            current++;
        }
        mode = 0;
    }

    // ---- flight and telemetry ----

    /** Moves toward lat/lon/alt by at most step metres; true once there. */
    private boolean moveTo(double toLat, double toLon, double toAlt, double step) {
        double north = (toLat - lat) * 111195.0;
        double east = (toLon - lon) * 111195.0 * Math.cos(Math.toRadians(lat));
        double up = toAlt - alt;
        double d = Math.sqrt(north * north + east * east + up * up);
        if (d <= step) {
            lat = toLat;
            lon = toLon;
            alt = toAlt;
            return true;
        }
        // Flies a straight line at constant speed with no acceleration; vx, vy, vz, roll, pitch
        // and yaw are never updated by the motion, only by callers.
        lat += north * step / d / 111195.0;
        lon += east * step / d / (111195.0 * Math.cos(Math.toRadians(lat)));
        alt += up * step / d;
        return false;
    }

    private synchronized void step(double dt) {
        double step = speed * dt;
        if (!armed) {
            return;
        }
        if (mode == 1 && !paused && current < mission.size()) {
            MissionItemInt item = mission.get(current);
            if (moveTo(item.x() / 1e7, item.y() / 1e7, item.z(), step)) {
                send(1, MissionItemReached.builder().seq(current).build());
                current++;
                nextNavItem();
            }
        } else if (mode == 2) {
            // RTL_ALT_TYPE and RTL_SPEED are stored but unused: the return flies at the current
            // speed and the final descent at 3 m/s.
            double rtlAlt = px4 ? params.get("RTL_RETURN_ALT") : params.get("RTL_ALT") / 100.0;
            if (alt < rtlAlt - 0.1 && Math.abs(lat - homeLat) + Math.abs(lon - homeLon) > 1e-7) {
                moveTo(lat, lon, rtlAlt, step);
            } else if (moveTo(homeLat, homeLon, Math.max(alt, rtlAlt), step)) {
                mode = 3;
            }
        } else if (mode == 3 && moveTo(lat, lon, 0, 3 * dt)) {
            armed = false;
            mode = 0;
        }
    }

    private void simulate() {
        long tick = 0;
        while (running) {
            step(0.1 * timeScale);
            telemetry(tick++ % 5 == 0);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void telemetry(boolean slow) {
        int la = (int) Math.round(lat * 1e7);
        int lo = (int) Math.round(lon * 1e7);
        if (slow) {
            long custom = px4 ? (4L << 16) | ((long) PX4_SUB_MODES[mode] << 24) : APM_MODES[mode];
            List<Enum> flags = new ArrayList<>(Arrays.asList(MavModeFlag.MAV_MODE_FLAG_CUSTOM_MODE_ENABLED));
            if (armed) {
                flags.add(MavModeFlag.MAV_MODE_FLAG_SAFETY_ARMED);
            }
            send(CAMERA, Heartbeat.builder().type(MavType.MAV_TYPE_CAMERA).autopilot(MavAutopilot.MAV_AUTOPILOT_INVALID)
                    .systemStatus(MavState.MAV_STATE_ACTIVE).mavlinkVersion(3).build());
            send(1, Heartbeat.builder().type(MavType.MAV_TYPE_QUADROTOR)
                    .autopilot(px4 ? MavAutopilot.MAV_AUTOPILOT_PX4 : MavAutopilot.MAV_AUTOPILOT_ARDUPILOTMEGA)
                    .baseMode(flags).customMode(custom).systemStatus(armed ? MavState.MAV_STATE_ACTIVE : MavState.MAV_STATE_STANDBY)
                    .mavlinkVersion(3).build());
            send(1, HomePosition.builder().latitude((int) Math.round(homeLat * 1e7)).longitude((int) Math.round(homeLon * 1e7))
                    .altitude(12000).build());
            // Voltage and current are fixed and battery only changes when a caller sets it; the
            // BAT_ and BATT_ thresholds and actions never trigger a failsafe.
            send(1, SysStatus.builder().voltageBattery(11800).currentBattery((short) 1500).batteryRemaining((int) battery).build());
            send(1, GpsRawInt.builder().fixType(GpsFixType.values()[fixType]).lat(la).lon(lo).eph(80).epv(120)
                    .satellitesVisible(satellites).build());
            send(1, RadioStatus.builder().rssi(rssi).remrssi(remoteRssi).noise(40).remnoise(30).build());
        }
        MavLandedState landed = !armed || alt < 0.3 ? MavLandedState.MAV_LANDED_STATE_ON_GROUND
                : mode == 3 ? MavLandedState.MAV_LANDED_STATE_LANDING : MavLandedState.MAV_LANDED_STATE_IN_AIR;
        send(1, ExtendedSysState.builder().landedState(landed).build());
        send(1, GlobalPositionInt.builder().lat(la).lon(lo).alt((int) Math.round((alt + 12) * 1000))
                .relativeAlt((int) Math.round(alt * 1000)).vx((short) Math.round(vx * 100))
                .vy((short) Math.round(vy * 100)).vz((short) Math.round(vz * 100)).build());
        send(1, Attitude.builder().roll((float) Math.toRadians(roll)).pitch((float) Math.toRadians(pitch))
                .yaw((float) Math.toRadians(yaw)).build());
        send(1, MountOrientation.builder().pitch(gimbalPitch).roll(0).yaw(yaw).build());
        if (mode == 1) {
            send(1, MissionCurrent.builder().seq(current).total(mission.size()).build());
        }
    }
}
