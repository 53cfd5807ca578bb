// Stand-in for the DJI Mobile SDK v5 SimulatorManager: a simple flight simulator. Enabled at a location, it
// flies the aircraft ten times a second: take-off climbs to 1.2 m, landing descends and stops the motors,
// go-home flies to the home point and lands, and otherwise the virtual stick command being sent is flown
// (body-frame velocities, yaw rate, vertical speed or height). Each step it reports the aircraft's
// location, altitude, attitude and velocity to the KeyManager and tells the status listeners.
package dji.v5.manager.aircraft.simulator;

import dji.sdk.keyvalue.key.DJIKeyInfo;
import dji.sdk.keyvalue.key.FlightControllerKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState;
import dji.sdk.keyvalue.value.flightcontroller.VerticalControlMode;
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.manager.KeyManager;
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * The simulation runs here on a local timer thread and writes its results into the KeyManager; in
 * the SDK the simulator runs on the aircraft's flight controller, and the app only starts it,
 * stops it and listens to it.
 */
public class SimulatorManager {
    private static final SimulatorManager INSTANCE = new SimulatorManager();
    private static final double EARTH_RADIUS = 6378137.0;
    private static final double STEP = 0.1;

    private final List<SimulatorStatusListener> listeners = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "dji-simulator");
        t.setDaemon(true);
        return t;
    });
    private ScheduledFuture<?> task;
    private double latitude, longitude, height, yaw;

    public static SimulatorManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isSimulatorEnabled() {
        return task != null;
    }

    public synchronized void enableSimulator(InitializationSettings settings, CommonCallbacks.CompletionCallback callback) {
        latitude = settings.getLocation().getLatitude();
        longitude = settings.getLocation().getLongitude();
        height = 0;
        yaw = 0;
        KeyManager keys = KeyManager.getInstance();
        keys.put(KeyTools.createKey(FlightControllerKey.KeyHomeLocation), new LocationCoordinate2D(latitude, longitude));
        keys.put(KeyTools.createKey(FlightControllerKey.KeyGPSSatelliteCount), settings.getSatelliteCount());
        if (task == null) task = timer.scheduleAtFixedRate(this::step, 0, (long) (STEP * 1000), TimeUnit.MILLISECONDS);
        if (callback != null) callback.onSuccess();
    }

    public synchronized void disableSimulator(CommonCallbacks.CompletionCallback callback) {
        if (task != null) task.cancel(false);
        task = null;
        if (callback != null) callback.onSuccess();
    }

    public void addSimulatorStateListener(SimulatorStatusListener listener) {
        listeners.add(listener);
    }

    public void removeSimulatorStateListener(SimulatorStatusListener listener) {
        listeners.remove(listener);
    }

    private static <T> T value(DJIKeyInfo<T> key) {
        return KeyManager.getInstance().getValue(KeyTools.createKey(key));
    }

    private static <T> void report(DJIKeyInfo<T> key, T value) {
        KeyManager.getInstance().put(KeyTools.createKey(key), value);
    }

    /** One simulation step of STEP seconds. */
    synchronized void step() {
        boolean flying = Boolean.TRUE.equals(value(FlightControllerKey.KeyIsFlying));
        double north = 0, east = 0, up = 0;
        if (flying && value(FlightControllerKey.KeyFlightMode) == FlightMode.AUTO_TAKE_OFF) {
            up = 1.0;
            if (height + up * STEP >= 1.2) report(FlightControllerKey.KeyFlightMode, FlightMode.GPS_NORMAL);
        } else if (flying && Boolean.TRUE.equals(value(FlightControllerKey.KeyIsInLandingMode))) {
            up = -1.0;
        } else if (flying && value(FlightControllerKey.KeyGoHomeStatus) == GoHomeState.RETURNING_TO_HOME) {
            LocationCoordinate2D home = value(FlightControllerKey.KeyHomeLocation);
            double dn = Math.toRadians(home.getLatitude() - latitude) * EARTH_RADIUS;
            double de = Math.toRadians(home.getLongitude() - longitude) * EARTH_RADIUS * Math.cos(Math.toRadians(latitude));
            double d = Math.hypot(dn, de);
            if (d < 1.0) {
                report(FlightControllerKey.KeyGoHomeStatus, GoHomeState.LANDING);
                report(FlightControllerKey.KeyIsInLandingMode, true);
            } else {
                double speed = Math.min(10.0, d / STEP);
                north = dn / d * speed;
                east = de / d * speed;
            }
        } else if (flying) {
            VirtualStickFlightControlParam p = VirtualStickManager.getInstance().getCurrentParam();
            if (p != null) {
                double forward = p.getRoll(), right = p.getPitch(), rad = Math.toRadians(yaw);
                north = forward * Math.cos(rad) - right * Math.sin(rad);
                east = forward * Math.sin(rad) + right * Math.cos(rad);
                yaw = normalize(yaw + p.getYaw() * STEP);
                up = p.getVerticalControlMode() == VerticalControlMode.POSITION
                        ? Math.max(-6, Math.min(6, (p.getVerticalThrottle() - height) / STEP)) : p.getVerticalThrottle();
            }
        }
        latitude += Math.toDegrees(north * STEP / EARTH_RADIUS);
        longitude += Math.toDegrees(east * STEP / (EARTH_RADIUS * Math.cos(Math.toRadians(latitude))));
        height = Math.max(0, height + up * STEP);
        if (flying && height == 0 && up < 0) {
            report(FlightControllerKey.KeyIsInLandingMode, false);
            report(FlightControllerKey.KeyIsFlying, false);
            report(FlightControllerKey.KeyAreMotorsOn, false);
            report(FlightControllerKey.KeyGoHomeStatus, GoHomeState.IDLE);
            flying = false;
        }
        report(FlightControllerKey.KeyAircraftLocation3D, new LocationCoordinate3D(latitude, longitude, height));
        report(FlightControllerKey.KeyAltitude, height);
        // Pitch and roll are always reported as 0 here, unlike the SDK's simulator, which reports
        // the aircraft tilting as it moves.
        report(FlightControllerKey.KeyAircraftAttitude, new Attitude(0.0, 0.0, yaw));
        report(FlightControllerKey.KeyCompassHeading, yaw);
        report(FlightControllerKey.KeyAircraftVelocity, new Velocity3D(north, east, -up));
        SimulatorState state = new SimulatorState(new LocationCoordinate2D(latitude, longitude), -height, 0, 0, yaw,
                Boolean.TRUE.equals(value(FlightControllerKey.KeyAreMotorsOn)), flying);
        for (SimulatorStatusListener l : listeners) l.onUpdate(state);
    }

    private static double normalize(double angle) {
        angle %= 360.0;
        return angle > 180 ? angle - 360 : angle < -180 ? angle + 360 : angle;
    }
}
