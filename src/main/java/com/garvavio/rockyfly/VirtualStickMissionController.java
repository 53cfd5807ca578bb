/*
 * Drives an aircraft through a list of waypoints by streaming virtual stick velocity commands from
 * one background thread, after an automatic takeoff when needed. start2 resets the state and
 * launches runMission. runMission disables virtual stick, takes off if the aircraft is not flying,
 * enables virtual stick and then calls updateStep in a loop with a 50 ms sleep, and updateStep
 * advances missionStep through the waypoints to the end behaviour and STEP_DONE. SDK callbacks on
 * other threads report back through volatile fields: commandResult for one-shot commands, which
 * the mission thread polls while hovering, and vsEnabled from the state listener. Shutdown runs on
 * its own thread, stops recording, releases virtual stick and only then fires the result
 * callbacks.
 */
package com.garvavio.rockyfly;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvavio.rockygs.EcefUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyWayPoint;

import dji.sampleV5.aircraft.models.BasicAircraftControlVM;
import dji.sampleV5.aircraft.models.DroneCameraVM;
import dji.sampleV5.aircraft.models.DroneStatusVM;
import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.SimulatorAttitude;
import dji.sampleV5.aircraft.models.SimulatorVM;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraShootPhotoMode;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.FlightControlAuthorityChangeReason;
import dji.sdk.keyvalue.value.flightcontroller.FlightCoordinateSystem;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.RollPitchControlMode;
import dji.sdk.keyvalue.value.flightcontroller.VerticalControlMode;
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam;
import dji.sdk.keyvalue.value.flightcontroller.YawControlMode;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.aircraft.virtualstick.VirtualStickManager;
import dji.v5.manager.aircraft.virtualstick.VirtualStickState;
import dji.v5.manager.aircraft.virtualstick.VirtualStickStateListener;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import navigation.YawPlanner;

/**
 * Flies a waypoint mission with MSDK V5 virtual stick commands, including takeoff,
 * camera actions and the configured end-of-mission behaviour.
 */
public class VirtualStickMissionController {

    public static final String LOG_TAG = "VSMissionController";

    public static final double TAKEOFF_ALT = 1.2;

    /**
     * Mission phases stored in missionStep; flyToWaypoint relies on STEP_GO_HOME being
     * STEP_WAYPOINT + 1 because it leaves the last waypoint with missionStep++.
     */
    public static int STEP_TAKEOFF = 1;
    public static int STEP_WAYPOINT = 2;
    public static int STEP_GO_HOME = 3;
    public static int STEP_DONE = 4;
    public static int STEP_HOME_DESCENT = 5;

    /**
     * Arrival distance in metres, applied separately to the horizontal distance and to the
     * altitude difference.
     */
    public static float ARRIVE_DIST = 1.0f;
    /**
     * Horizontal and vertical speed in m/s below which the aircraft counts as stopped after
     * braking.
     */
    public static float STOP_SPEED = 0.2f;
    /**
     * Heading error in degrees under which yaw turns stop and a heading counts as reached.
     */
    public static float HEADING_TOLERANCE = 2f;
    /**
     * Used in sendMoveCommand as a yaw dead band in degrees: errors below it give no yaw rate and
     * count as aligned.
     */
    public static float SPEED_LIMIT = 5f;
    /**
     * Gimbal pitch difference in degrees under which gimbal moves are skipped and two waypoints
     * count as having the same pitch.
     */
    public static float PITCH_TOLERANCE = 1f;

    /**
     * Minimum radius within which an intermediate waypoint counts as passed while following the path.
     */
    public static float LOOKAHEAD_MIN = 2.0f;

    /**
     * Minimum lookahead distance while following the path.
     */
    public static float LOOKAHEAD_MAX = 5.0f;

    /**
     * Margin used when deciding whether the lookahead point would cut a sharp corner.
     */
    public static double SHARP_TURN_MARGIN = 0.1;

    /**
     * Lowest horizontal speed command.
     */
    public static float MIN_SPEED = 0.5f;

    /**
     * Application singleton, used to look up the view models and to show toasts.
     */
    public final CaptureApplication app;
    /**
     * Shared view models; when config.simulated is set, position and attitude come from the
     * simulator model instead of the status model.
     */
    public DroneStatusVM statusVM;
    public BasicAircraftControlVM controlVM;
    public DroneCameraVM cameraVM;
    public SimulatorVM simulatorVM;

    public MissionConfig config;
    public List<RockyWayPoint> waypoints;
    /**
     * Start of segment 0: first the launch position at the first waypoint's altitude, later
     * redefined as the start of the home descent.
     */
    public RockyWayPoint homePoint;
    /**
     * The callback given to start2; it receives the outcome when the mission completes or aborts.
     */
    public ResultCallback shutdownCallback;

    /**
     * True only when the listener has seen both virtual stick and its advanced mode enabled;
     * written from SDK callback threads and read by the mission loop.
     */
    public volatile boolean vsEnabled;
    /**
     * Set when an enable request is issued, so disableVsThen knows it must send a disable even if
     * enabling never completed.
     */
    public volatile boolean vsRequested;
    /**
     * Guards shutdown so the stop sequence runs once per mission; only start2 resets it.
     */
    public volatile boolean shuttingDown;
    /**
     * Stop flag checked by the wait loops; true before start2 and after any stop request or
     * shutdown.
     */
    public volatile boolean stopped;
    /**
     * While set, the mission loop hovers instead of advancing.
     */
    public volatile boolean pendingRequest;
    /**
     * Set when takeoff reported the motor-start error but motors run; the first leg's vertical
     * stage then does the climb instead of waiting for auto takeoff.
     */
    public volatile boolean climbRecovery;
    /**
     * Handshake for one-shot SDK commands: 0 pending, 1 success, -1 failure; reset before each
     * command and polled by waitForCommandFeedback.
     */
    public volatile int commandResult;

    /**
     * Current phase, one of the STEP_ constants; read and written on the mission thread.
     */
    public int missionStep;
    /**
     * Index of the waypoint being approached; reaches waypoints.size() once the last one is done,
     * and is set back to 0 for the home descent.
     */
    public int waypointIndex;
    /**
     * First-leg stage: 0 while matching the first waypoint's altitude in place, 1 once the
     * horizontal approach has begun.
     */
    public int legStage;
    /**
     * Home descent stage: 0 moves to homePoint's altitude, 1 flies horizontally, 2 moves to the
     * target altitude.
     */
    public int settleCount;
    /**
     * Time of the last timed photo; 0 makes the next timed check shoot at once.
     */
    public long actionTimeMillis;
    /**
     * Highest waypoint index whose action executeAction has run; lower or equal indices are
     * skipped so each action fires once.
     */
    public int lastActionIndex;
    /**
     * Waypoint index whose interval action updateActionState is currently applying.
     */
    public int actionIndex;
    /**
     * Segment for which the sharp-turn guard last logged, so the message appears once per segment.
     */
    public int sharpTurnIndex;
    /**
     * Origin for distance-triggered photos: the position of the last such photo or of the leg
     * start.
     */
    public RockyWayPoint lastActionPoint;

    /**
     * Time and pitch of the last gimbal request from adjustGimbal; a NaN pitch never compares as
     * close, so the first request always goes out.
     */
    public long lastGimbalTimeMillis;
    public double lastGimbalPitch;

    /**
     * recordingActive tracks video started through the recording actions; photoAvailable turns
     * false when normal photo mode cannot be set at mission start.
     */
    public boolean recordingActive;
    public boolean photoAvailable;

    /**
     * Thread running runMission; startUpdateThread starts a new one only when this is null or
     * finished.
     */
    public Thread updateThread;
    /**
     * Fired with true by the mission loop the first time it sees pendingRequest, then cleared.
     */
    public ResultCallback pendingCallback;
    /**
     * Becomes the finish callback when the loop ends because stopped was set, or when
     * finishMission runs.
     */
    public ResultCallback pendingShutdownCallback;
    /**
     * Counts updateStep calls; status is logged each time it wraps to 0 after 20 calls, and
     * sendMoveCommand logs on that same tick.
     */
    public int logCounter;

    /**
     * Registered by enableVirtualStick2 and removed by cleanupVs; its callbacks arrive on SDK
     * threads.
     */
    public VirtualStickStateListener vsStateListener = new VirtualStickStateListener() {
        @Override
        public void onVirtualStickStateUpdate(@NonNull VirtualStickState stickState) {
            logInfo("VS State updated: enabled=" + stickState.isVirtualStickEnable() +
                    ", advanced=" + stickState.isVirtualStickAdvancedModeEnabled());
            boolean wasEnabled = vsEnabled;
            // Control counts as available only when both the plain and the advanced virtual stick
            // modes are on.
            vsEnabled = stickState.isVirtualStickEnable() && stickState.isVirtualStickAdvancedModeEnabled();
            // Only a true-to-false change while running counts as a loss; the false updates seen
            // while enabling do not.
            if (wasEnabled && !vsEnabled && !stopped) {
                onAuthorityLost(null);
            }
        }

        @Override
        public void onChangeReasonUpdate(@NonNull FlightControlAuthorityChangeReason info) {
            logInfo("VS Authority Reason changed: " + info.name());
            if (stopped) {
                return;
            }
            // Any authority change that was not requested through MSDK aborts the mission.
            if (info != FlightControlAuthorityChangeReason.MSDK_REQUEST) {
                onAuthorityLost(info);
            }
        }
    };
    /**
     * Where the aircraft lies on segment segmentIndex, which runs from getWaypoint(segmentIndex)
     * to waypoints.get(segmentIndex); distanceAlong is measured from the segment start and
     * crossTrackDist is the distance to projectedPoint.
     */
    public static class PathProjection {
        public int segmentIndex;
        public double crossTrackDist;
        public double distanceAlong;
        public RockyWayPoint projectedPoint;
    }

    /**
     * Receives a fresh status after each successful photo when set as config.statusListener.
     */
    public interface StatusCallback {
        void onStatusUpdate(FlightRecorder.FlightStatus status);
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }

    /**
     * Mission settings read by the mission thread; useTargetYaw and statusListener have no
     * constructor parameter and must be assigned directly. endMode 3 runs the home descent and
     * values up to 2 end at the last waypoint; captureMode 0 sets normal photo mode at start, and
     * captureMode 1 enables the recording actions.
     */
    public static class MissionConfig {
        public int endMode;
        public float maxSpeed;
        public int preActionWaitMs = 500;
        public int postActionWaitMs = 2000;
        public int captureMode = 0;
        public boolean simulated = false;
        public boolean smoothPath = true;
        public boolean alignHeading = true;
        public boolean holdAltitude = false;
        public boolean useTargetYaw = false;
        public StatusCallback statusListener = null;

        /**
         * The shorter constructors chain to the longest one, defaulting smoothPath and
         * alignHeading to true and holdAltitude to false.
         */
        public MissionConfig(float maxSpeed, int endMode, int preActionWaitMs, int postActionWaitMs,
                             int captureMode, boolean simulated) {
            this(maxSpeed, endMode, preActionWaitMs, postActionWaitMs, captureMode, simulated, true);
        }

        public MissionConfig(float maxSpeed, int endMode, int preActionWaitMs, int postActionWaitMs,
                             int captureMode, boolean simulated, boolean smoothPath) {
            this(maxSpeed, endMode, preActionWaitMs, postActionWaitMs, captureMode, simulated, smoothPath, true);
        }

        public MissionConfig(float maxSpeed, int endMode, int preActionWaitMs, int postActionWaitMs,
                             int captureMode, boolean simulated, boolean smoothPath, boolean alignHeading) {
            this(maxSpeed, endMode, preActionWaitMs, postActionWaitMs, captureMode, simulated,
                    smoothPath, alignHeading, false);
        }

        public MissionConfig(float maxSpeed, int endMode, int preActionWaitMs, int postActionWaitMs,
                             int captureMode, boolean simulated, boolean smoothPath, boolean alignHeading,
                             boolean holdAltitude) {
            this.endMode = endMode;
            this.maxSpeed = maxSpeed;
            // Negative waits are clamped to zero so the hover pauses around actions never get a
            // negative length.
            this.preActionWaitMs = Math.max(0, preActionWaitMs);
            this.postActionWaitMs = Math.max(0, postActionWaitMs);
            this.captureMode = captureMode;
            this.simulated = simulated;
            this.smoothPath = smoothPath;
            this.alignHeading = alignHeading;
            this.holdAltitude = holdAltitude;
        }
    }

    /**
     * Fetches the shared view models; stopped starts true so the camera helpers and wait loops
     * refuse to run before start2.
     */
    public VirtualStickMissionController() {
        this.app = CaptureApplication.getInstance();
        this.statusVM = GlobalViewModelProvider.get(app, DroneStatusVM.class);
        this.controlVM = GlobalViewModelProvider.get(app, BasicAircraftControlVM.class);
        this.cameraVM = GlobalViewModelProvider.get(app, DroneCameraVM.class);
        this.simulatorVM = GlobalViewModelProvider.get(app, SimulatorVM.class);
        this.stopped = true;
        this.commandResult = 0;
        this.recordingActive = false;
        this.photoAvailable = true;
        this.lastGimbalTimeMillis = 0L;
        this.lastGimbalPitch = Double.NaN;
        this.lastActionPoint = new RockyWayPoint();
        this.lastActionIndex = -1;
        this.actionIndex = -1;
        this.sharpTurnIndex = -1;
    }

    /**
     * Starts a mission asynchronously. Empty input or an unreadable current position reports false
     * through the callback at once; otherwise the callback is kept as shutdownCallback and fired
     * later by the shutdown path.
     */
    public void start2(List<RockyWayPoint> waypoints, MissionConfig config, ResultCallback callback) {
        if (waypoints == null || waypoints.isEmpty() || config == null) {
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        this.config = config;
        this.waypoints = waypoints;
        // Every per-mission field is reset here because the same controller can run several
        // missions.
        stopped = false;
        pendingRequest = false;
        shuttingDown = false;
        vsRequested = false;
        climbRecovery = false;
        waypointIndex = 0;
        legStage = 0;
        actionTimeMillis = 0L;
        lastActionIndex = -1;
        actionIndex = -1;
        sharpTurnIndex = -1;
        lastGimbalTimeMillis = 0L;
        lastGimbalPitch = Double.NaN;
        recordingActive = false;
        photoAvailable = true;
        lastActionPoint = new RockyWayPoint();
        // Clearing this makes the first simulated speed reading of the mission zero instead of a
        // jump from the last mission.
        hasPrevPosition = false;

        // An aircraft already flying skips the takeoff phase entirely.
        missionStep = isAlreadyAirborne() ? STEP_WAYPOINT : STEP_TAKEOFF;

        // Any exception here, such as from a location LiveData without a value, marks the mission
        // stopped and reports failure.
        try {
            double startLatitude = config.simulated
                    ? simulatorVM.getSimulatorLocation3D().getValue().getLatitude()
                    : statusVM.getLocation().getValue().getLatitude();
            double startLongitude = config.simulated
                    ? simulatorVM.getSimulatorLocation3D().getValue().getLongitude()
                    : statusVM.getLocation().getValue().getLongitude();
            // The home point is the start position raised or lowered to the first waypoint's
            // altitude, projected with EcefUtil.projPoint before the east/north path math uses it.
            homePoint = new RockyWayPoint(startLatitude, startLongitude, waypoints.get(0).altitude);
            EcefUtil.projPoint(homePoint);

            shutdownCallback = callback;
            // read only to make sure an altitude is available before the mission starts
            double startAlt = config.simulated
                    ? simulatorVM.getSimulatorLocation3D().getValue().getAltitude()
                    : statusVM.getLocation().getValue().getAltitude();
        } catch (Exception e) {
            stopped = true;
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }

        // If an earlier update thread is still alive, no new thread starts and the running one
        // continues with the state reset above.
        startUpdateThread();

    }
    /**
     * Idempotent stop: the first caller sets shuttingDown and stopped under the lock and clears
     * the stored callbacks, so no later path fires them again; later calls return at once. The
     * callbacks given as arguments were already read, so they still reach stopMission on a new
     * thread.
     */
    public final void shutdown(ResultCallback stepCallback, ResultCallback finishCallback,
                          boolean stepSuccess, boolean finishSuccess) {
        synchronized (this) {
            if (shuttingDown) {
                return;
            }
            shuttingDown = true;
            stopped = true;
            shutdownCallback = null;
            pendingShutdownCallback = null;
        }
        new Thread(() -> stopMission(stepCallback, stepSuccess, finishCallback, finishSuccess),
                "RockyFly-VS-shutdown").start();
    }

    /**
     * Requests a stop from outside; the mission loop exits and runMission passes this callback as
     * the finish callback because stopped is set.
     */
    public void setPendingShutdown(ResultCallback callback) {
        pendingShutdownCallback = callback;
        stopped = true;
    }

    /**
     * Snapshot of the aircraft state, read from the simulator or from the live aircraft models.
     */
    public FlightRecorder.FlightStatus getFlightStatus() {
        FlightRecorder.FlightStatus status = new FlightRecorder.FlightStatus();
        // Reads config.simulated, so config must already be set by start2.
        if (config.simulated) {
            LocationCoordinate3D loc = simulatorVM.getSimulatorLocation3D().getValue();
            if (loc != null && loc.getLatitude() != null) {
                status.latitude = loc.getLatitude();
                status.longitude = loc.getLongitude();
                status.altitude = -loc.getAltitude();
            }

            SimulatorAttitude att = simulatorVM.getSimulatorAttitude().getValue();
            if (att != null) {
                status.roll = att.getRoll();
                status.pitch = att.getPitch();
                status.yaw = att.getYaw();
            }

            // The simulated branch has no velocity, so speeds are differences between this call
            // and the previous one; the prev fields are shared by all callers, so dt is the gap
            // since whichever call came last. Example: 0.5 m moved over 0.25 s gives speedH 2.0
            // m/s.
            long now = System.currentTimeMillis();
            if (hasPrevPosition && now > prevTimeMillis) {
                double dt = (now - prevTimeMillis) / 1000.0;
                RockyWayPoint prev = new RockyWayPoint(prevLatitude, prevLongitude, prevAltitude);
                RockyWayPoint curr = new RockyWayPoint(status.latitude, status.longitude, status.altitude);
                EcefUtil.projPoint(prev);
                EcefUtil.projPoint(curr);
                status.speedH = RockyWayPoint.dist2(prev, curr) / dt;
                status.speedV = (status.altitude - prevAltitude) / dt;
            } else {
                status.speedH = 0.0;
                status.speedV = 0.0;
            }
            prevLatitude = status.latitude;
            prevLongitude = status.longitude;
            prevAltitude = status.altitude;
            prevTimeMillis = now;
            hasPrevPosition = true;
        } else {
            if (statusVM.getLocation().getValue() != null) {
                status.latitude = statusVM.getLocation().getValue().getLatitude();
                status.longitude = statusVM.getLocation().getValue().getLongitude();
            }

            Double altitude = statusVM.getAltitude().getValue();
            // Falls back to the cached control-model altitude when the status LiveData has no
            // value.
            status.altitude = altitude != null ? altitude : controlVM.altitudeCached();

            if (statusVM.getAttitude().getValue() != null) {
                status.roll = statusVM.getAttitude().getValue().getRoll();
                status.pitch = statusVM.getAttitude().getValue().getPitch();
                status.yaw = statusVM.getAttitude().getValue().getYaw();
            }

            // Velocity x, y and z are taken as north, east and down; speedV is negated so climbing
            // reads as positive.
            if (statusVM.getVelocity().getValue() != null) {
                double vN = statusVM.getVelocity().getValue().getX();
                double vE = statusVM.getVelocity().getValue().getY();
                double vD = statusVM.getVelocity().getValue().getZ();
                status.speedH = Math.sqrt(vN * vN + vE * vE);
                status.speedV = -vD;
            }
        }

        // Gimbal angles come from the status model in both the simulated and the live case.
        if (statusVM.getGimbal().getValue() != null) {
            status.gimbalRoll = statusVM.getGimbal().getValue().getRoll();
            status.gimbalPitch = statusVM.getGimbal().getValue().getPitch();
            status.gimbalYaw = statusVM.getGimbal().getValue().getYaw();
        }

        return status;
    }

    public final void startUpdateThread() {
        if (updateThread == null || !updateThread.isAlive()) {
            logDebug("Starting update thread...");
            updateThread = new Thread(this::runMission);
            updateThread.start();
        }
    }

    /**
     * Returns true when takeoff is under way or unnecessary. It polls briefly for an airborne
     * state, leaves a running auto takeoff alone, otherwise issues startTakeOff and blocks in
     * waitForCommandFeedback for up to 5 s; when feedback fails or times out, the answer is
     * whether the aircraft is airborne after another short wait.
     */
    public final boolean takeOff2() {
        logDebug("Entering takeOff()");
        waitForAirborne(500);
        if (isAlreadyAirborne()) {
            logDebug("Skipping auto takeoff based on state check");
            return true;
        }
        if (isAutoTakeoff()) {
            logDebug("Auto takeoff is already in progress; waiting for completion");
            return true;
        }
        logDebug("Calling basicAircraftControlVM.startTakeOff...");
        resetCommandResult();
        controlVM.startTakeOff(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                logInfo("startTakeOff onSuccess callback received");
                notifyCommandResult(null);
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                logInfo("startTakeOff onFailure: " + error.toString());
                waitForAirborne(500);

                boolean airborne = isAirborne();
                boolean areMotorsOn = controlVM.areMotorsOnCached();
                Boolean simMotors = simulatorVM.getSimulatorMotorOn().getValue();
                FlightMode mode = controlVM.flightModeCached();

                logInfo(String.format("Takeoff Failure State: sim=%b, airborne=%b, cachedMotors=%b, simMotors=%s, mode=%s",
                        config.simulated, airborne, areMotorsOn, simMotors, mode.name()));

                // Being airborne anyway counts as success so the mission continues.
                if (airborne) {
                    logInfo("Takeoff failed but already airborne. Continuing.");
                    commandResult = 1;
                    return;
                }

                boolean motorsRun = areMotorsOn || (config.simulated && Boolean.TRUE.equals(simMotors));
                // For the motor-start error, motors are polled for up to 2 s; if they run, or a
                // simulator is on, the takeoff is reported as accepted and climbRecovery hands the
                // climb to the first leg.
                if (isMotorStartError(error)) {
                    long waitUntil = System.currentTimeMillis() + 2000;
                    while (!motorsRun && System.currentTimeMillis() < waitUntil) {
                        sleepMs(100);
                        motorsRun = areMotorsRunning();
                    }

                    if (motorsRun || isSimulatorOn()) {
                        climbRecovery = true;
                        logInfo("Takeoff -7 with running/stale simulator motors; recovering with VS climb.");
                        commandResult = 1;
                        return;
                    }
                }

                // The failure result is set before handleTakeoffFailure so the waiting mission
                // thread stops polling without waiting for the toast logic.
                commandResult = -1;
                handleTakeoffFailure(error);
            }
        });

        logDebug("Waiting for takeoff command feedback...");
        if (!waitForCommandFeedback()) {
            logDebug("Takeoff command feedback timed out or failed. Final airborne check...");
            waitForAirborne(500);
            return isAirborne();
        }
        logDebug("Takeoff command accepted.");
        return true;
    }

    /**
     * Polls every 200 ms for up to 30 s. It succeeds when altitude is at least 1.02 with vertical
     * speed under 0.5 m/s and the mode has left auto takeoff, provided auto takeoff was seen or 3
     * s passed; in simulation when altitude exceeds 1.0; or after 2 s when auto takeoff was seen,
     * motors are on, the mode has left it and altitude is at least 0.8.
     */
    public final boolean waitForTakeoffComplete() {
        if (climbRecovery) {
            logDebug("Skipping auto-takeoff completion wait; WP0 VS climb will recover takeoff.");
            return true;
        }
        if (isAlreadyAirborne()) {
            logDebug("Skipping takeoff completion check (already airborne)");
            return true;
        }

        long startWait = System.currentTimeMillis();
        long timeout = 30000;
        boolean autoTakeoffObserved = false;
        while (!stopped && (System.currentTimeMillis() - startWait < timeout)) {
            try {
                FlightMode mode = controlVM.flightModeCached();
                if (mode == FlightMode.AUTO_TAKE_OFF) {
                    autoTakeoffObserved = true;
                }
                FlightRecorder.FlightStatus status = getFlightStatus();

                boolean motorsOn = controlVM.areMotorsOnCached() || (config.simulated &&
                        Boolean.TRUE.equals(simulatorVM.getSimulatorMotorOn().getValue()));

                boolean notInTakeoff = (mode != FlightMode.AUTO_TAKE_OFF);
                boolean reachedTargetAlt = status.altitude >= 1.02;
                boolean stoppedAscending = Math.abs(status.speedV) < 0.5;

                logDebug(String.format("Wait Takeoff: alt=%.2f, speedV=%.2f, motorsOn=%b, mode=%s",
                        status.altitude, status.speedV, motorsOn, mode.name()));

                if (reachedTargetAlt && stoppedAscending && notInTakeoff &&
                        (autoTakeoffObserved || (System.currentTimeMillis() - startWait) >= 3000)) {
                    logDebug("Takeoff completion criteria met.");
                    return true;
                }

                if (config.simulated && status.altitude > 1.0) {
                    logDebug("Simulation: altitude > 1.0m, assuming takeoff success.");
                    return true;
                }

                if (autoTakeoffObserved && motorsOn && notInTakeoff &&
                        status.altitude >= 0.8 &&
                        System.currentTimeMillis() - startWait >= 2000) {
                    logDebug("Climb in progress, continuing...");
                    return true;
                }
            } catch (Exception e) {
                logDebug("Exception in waitForTakeoffCompletion: " + e.toString());
            }
            sleepMs(200);
        }
        return false;
    }
    /**
     * True when the flight controller reports flying; otherwise motors off means false, and motors
     * on needs altitude of at least 1.02 with vertical speed under 1 m/s.
     */
    public final boolean isAirborne() {
        if (controlVM.isFlyingCached()) {
            return true;
        }
        if (!controlVM.areMotorsOnCached()) {
            return false;
        }
        try {
            FlightRecorder.FlightStatus status = getFlightStatus();
            return status.altitude >= 1.02 && Math.abs(status.speedV) < 1.0;
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isAutoTakeoff() {
        return controlVM.flightModeCached() == FlightMode.AUTO_TAKE_OFF;
    }

    /**
     * An aircraft still in auto takeoff does not count, so a takeoff in progress is not treated as
     * finished.
     */
    public final boolean isAlreadyAirborne() {
        if (isAirborne() && !isAutoTakeoff()) {
            logDebug("Skipping takeoff: aircraft already airborne");
            return true;
        }
        return false;
    }

    /**
     * Polls every 100 ms until airborne or the timeout passes; it returns nothing, so callers
     * check isAirborne again themselves.
     */
    public final void waitForAirborne(long timeoutMs) {
        long deadline = System.currentTimeMillis() + Math.max(timeoutMs, 0);
        while (System.currentTimeMillis() < deadline) {
            if (isAirborne()) {
                return;
            }
            sleepMs(100);
        }
    }

    /**
     * Negative durations become 5 ms; an interrupt is printed and only ends the sleep early.
     */
    public final void sleepMs(int ms) {
        try {
            Thread.sleep(ms < 0 ? 5 : ms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a toast describing a takeoff failure. For the motor-start error it first waits 500 ms
     * and stays silent if the aircraft turns out to be airborne; other errors get the controller's
     * motor start failure reason appended when it has one.
     */
    public final void handleTakeoffFailure(@NonNull IDJIError error) {
        if (isMotorStartError(error)) {
            waitForAirborne(500);
            if (isAirborne()) {
                return;
            }
        }

        StringBuilder message = new StringBuilder(error.toString());
        if (!isMotorStartError(error)) {
            String reason = controlVM.motorStartFailureReason();
            if (reason != null && !reason.isEmpty()) {
                message.append(" (").append(reason).append(')');
            }
        } else {
            message.append(" [motors may already be running]");
        }

        if (controlVM.areMotorsOnCached()) {
            message.append(" [motors on]");
        }
        app.showToast(message.toString());
    }

    /**
     * Matches either of two text forms of error code -7 in the error's string.
     */
    public final boolean isMotorStartError(@Nullable IDJIError error) {
        if (error == null) {
            return false;
        }
        String errText = error.toString();
        return errText.contains("StartTakeoff:-7") || errText.contains("error code = -7");
    }

    /**
     * True when the mission is configured as simulated or the simulator model reports it running;
     * works before config is set.
     */
    public final boolean isSimulatorOn() {
        return (config != null && config.simulated) || simulatorVM.isSimulatorOn();
    }

    public final boolean areMotorsRunning() {
        return controlVM.areMotorsOnCached() ||
                (isSimulatorOn() && Boolean.TRUE.equals(simulatorVM.getSimulatorMotorOn().getValue()));
    }

    /**
     * Blocks until a callback sets commandResult, the mission stops, or about 5 s pass, sending a
     * hover every 100 ms while virtual stick is enabled so the aircraft holds position meanwhile.
     * Only a result of 1 returns true; a timeout leaves commandResult at 0 and returns false.
     */
    public final boolean waitForCommandFeedback() {
        long waitStart = System.currentTimeMillis();
        long timeout = 5000;
        while (commandResult == 0 && !stopped) {
            try {
                if (vsEnabled) {
                    sendHoverCommand();
                }
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (System.currentTimeMillis() - waitStart > timeout) {
                break;
            }
        }
        return commandResult == 1;
    }

    public final void resetCommandResult() {
        commandResult = 0;
    }

    /**
     * Wraps an SDK call that answers through a completion callback, so runCommand can apply the
     * commandResult handshake to it.
     */
    public interface CameraCommand {
        void execute(CommonCallbacks.CompletionCallback callback);
    }

    /**
     * runCommand with failures shown as toasts.
     */
    public final boolean startCommand(String name, CameraCommand command) {
        return runCommand(name, command, true);
    }
    /**
     * Refuses once stopped; otherwise resets the handshake, starts the command and waits for it.
     * reportErrors decides whether a failure shows a toast; a success never does.
     */
    public final boolean runCommand(String name, CameraCommand command, boolean reportErrors) {
        if (stopped) {
            return false;
        }
        resetCommandResult();
        command.execute(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                notifyCommandResult(null);
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                commandResult = -1;
                if (reportErrors) {
                    app.showToast(error.toString());
                }
            }
        });
        return waitForCommandFeedback();
    }

    /**
     * Skips the command when the camera already reports the mode; otherwise a successful command
     * still has to be confirmed by the camera mode LiveData within 3 s.
     */
    public final boolean setCameraMode(CameraMode mode) {
        if (cameraVM.getCameraMode().getValue() == mode) {
            return true;
        }
        if (!startCommand("setCameraMode " + mode,
                callback -> setCameraModeAsync(mode, callback))) {
            return false;
        }
        return waitForCameraMode(mode, 3000);
    }

    /**
     * Polls every 100 ms; after a stop or timeout it still returns whether the mode matches at
     * that moment.
     */
    public final boolean waitForCameraMode(CameraMode expected, long timeoutMs) {
        long until = System.currentTimeMillis() + timeoutMs;
        while (!stopped && System.currentTimeMillis() < until) {
            if (cameraVM.getCameraMode().getValue() == expected) {
                return true;
            }
            sleepMs(100);
        }
        return cameraVM.getCameraMode().getValue() == expected;
    }

    /**
     * Same handshake as runCommand, but the callbacks set commandResult directly, so a failure
     * shows no toast.
     */
    public final boolean setPhotoMode(CameraShootPhotoMode mode) {
        resetCommandResult();
        cameraVM.setPhotoMode(mode, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                commandResult = 1;
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                commandResult = -1;
            }
        });
        return waitForCommandFeedback();
    }

    /**
     * Previous simulated sample for getFlightStatus's difference-based speeds; while
     * hasPrevPosition is false the next sample reports zero speed.
     */
    public long prevTimeMillis;
    public boolean hasPrevPosition;
    public double prevLatitude;
    public double prevLongitude;
    public double prevAltitude;

    public final void sendZeroVelocity() {
        sendHoverCommand();
    }

    /**
     * Body of the update thread. Virtual stick is released first so takeoff runs under normal
     * control, takeoff runs only when needed, then virtual stick is enabled and the loop runs
     * until stopped or STEP_DONE. Early exits use finishMission after a requested stop and
     * abortMission otherwise, so the matching callback receives the outcome.
     */
    public final void runMission() {
        logDebug("Ensuring Virtual Stick is disabled before starting...");
        disableVirtualStick2();
        waitForAirborne(500);

        if (missionStep == STEP_TAKEOFF && isAlreadyAirborne()) {
            logDebug("Already airborne or taking off, skipping takeoff step");
            missionStep = STEP_WAYPOINT;
        }

        if (missionStep == STEP_TAKEOFF) {
            logDebug("Starting takeoff procedure...");
            if (!takeOff2()) {
                logDebug("Takeoff failed, aborting mission");
                // A stop during takeoff is a requested end, reported through the pending shutdown
                // callback rather than as a failure.
                if (stopped) {
                    finishMission(true);
                } else {
                    abortMission(false);
                }
                return;
            }
            logDebug("Waiting for takeoff completion...");
            if (!waitForTakeoffComplete()) {
                logDebug("Takeoff completion timeout, aborting mission");
                if (!stopped) {
                    abortMission(false);
                } else {
                    finishMission(true);
                }
                return;
            }
            logDebug("Takeoff complete, stabilizing...");
            if (!waitWhileRunning(500)) {
                logDebug("Mission stopped during stabilization wait");
                finishMission(true);
                return;
            }
            missionStep = STEP_WAYPOINT;
        }

        logDebug("Enabling Virtual Stick mode...");
        enableVirtualStick2();
        long startWait = System.currentTimeMillis();

        // vsEnabled is set only by the state listener, so this waits up to 5 s for both enable and
        // advanced mode.
        while (!vsEnabled) {
            if (stopped || missionStep == STEP_DONE) {
                logDebug("Mission stopped or finished while waiting for VS enable");
                finishMission(true);
                return;
            }
            if (System.currentTimeMillis() - startWait > 5000) {
                logDebug("Virtual Stick enable timeout!");
                abortMission(false);
                return;
            }
            sleepMs(50);
        }

        logDebug("Virtual Stick active, starting mission loop");
        // In photo capture mode the camera is put into normal photo mode once, followed by a 500
        // ms hover.
        if (config.captureMode == 0) {
            if (photoAvailable) {
                if (!setPhotoMode(CameraShootPhotoMode.NORMAL)) {
                    photoAvailable = false;
                } else {
                    waitWithHover(500);
                }
            }
        }

        while (!stopped && missionStep != STEP_DONE) {
            // A pending request pauses the mission: the aircraft hovers, the callback fires once
            // and is dropped, and pendingRequest stays set until clearPendingCallback.
            if (pendingRequest) {
                if (pendingCallback != null) {
                    pendingCallback.onResult(true);
                    pendingCallback = null;
                }
                sendHoverCommand();
            } else {
                updateStep();
            }
            sleepMs(50);
        }

        // Normal completion fires shutdownCallback and an external stop fires
        // pendingShutdownCallback; if an abort already began shutdown, this call does nothing.
        shutdown(missionStep == STEP_DONE ? shutdownCallback : null,
                stopped ? pendingShutdownCallback : null,
                true, true);
    }

    /**
     * One tick of the state machine, skipped until virtual stick is confirmed. Each tick reads a
     * fresh status and either flies the waypoint phase, runs the home descent, or turns
     * STEP_GO_HOME into the configured end behaviour.
     */
    public void updateStep() {
        if (!vsEnabled) {
            return;
        }

        FlightRecorder.FlightStatus status = getFlightStatus();
        logCounter++;
        if (logCounter >= 20) {
            logCounter = 0;
            logDebug(String.format("Update: step=%d, wp=%d, alt=%.2f, speedH=%.2f",
                    missionStep, waypointIndex, status.altitude, status.speedH));
        }
        if (missionStep == STEP_WAYPOINT) {
            RockyWayPoint cur = new RockyWayPoint(status.latitude, status.longitude, status.altitude);
            EcefUtil.projPoint(cur);
            // A true smoothPath, or no config, selects flyToWaypoint, which stops at every
            // waypoint; false selects followPath, which steers along the segments toward a point
            // ahead.
            if (config == null || config.smoothPath) {
                flyToWaypoint(status, cur);
            } else {
                followPath(status, cur);
            }
        } else if (missionStep == STEP_HOME_DESCENT) {
            RockyWayPoint cur = new RockyWayPoint(status.latitude, status.longitude, status.altitude);
            EcefUtil.projPoint(cur);

            // During the descent waypointIndex is 0, so the target is the first waypoint.
            RockyWayPoint target = waypoints.get(waypointIndex);
            double horizontalDist = RockyWayPoint.dist2(target, cur);
            double altDist = Math.abs(target.altitude - cur.altitude);

            // Being at the target in both axes ends the mission at once.
            if (horizontalDist < ARRIVE_DIST && altDist < ARRIVE_DIST) {
                missionStep = STEP_DONE;
                return;
            }

            // The three stages fall through: when one stage finishes, the next runs in the same
            // tick.
            if (settleCount == 0) {
                if (Math.abs(cur.altitude - homePoint.altitude) < ARRIVE_DIST) {
                    settleCount++;
                } else {
                    RockyWayPoint homeAlt = new RockyWayPoint(target);
                    homeAlt.altitude = homePoint.altitude;
                    // Speed 0 with settleCount 0 makes sendMoveCommand treat this as the start
                    // phase, so no yaw is commanded and, on a real aircraft, altitude is sent as a
                    // position.
                    moveTo(cur, null, homeAlt, 0, status.yaw);
                }
            }

            if (settleCount == 1) {
                if (horizontalDist < ARRIVE_DIST) {
                    settleCount++;
                } else {
                    RockyWayPoint hMove = new RockyWayPoint(target);
                    hMove.altitude = homePoint.altitude;
                    // Within the lookahead distance the speed tapers to a third of the remaining
                    // distance, never below MIN_SPEED: 3 m left gives 1 m/s, 1 m left gives 0.5
                    // m/s.
                    float lookahead = getLookaheadDistance();
                    if (horizontalDist < lookahead) {
                        moveTo(cur, null, hMove, (float) Math.max((float) horizontalDist / 3, MIN_SPEED), status.yaw);
                    } else {
                        moveTo(cur, homePoint, hMove, lookahead, status.yaw);
                    }
                }
            }

            if (settleCount == 2) {
                if (altDist < ARRIVE_DIST) {
                    missionStep = STEP_DONE;
                } else {
                    moveTo(cur, null, target, 0, status.yaw);
                }
            }
        } else if (missionStep == STEP_GO_HOME) {
            // endMode up to 2 ends the mission here and endMode 3 starts the home descent; other
            // values leave the step unchanged.
            if (config.endMode <= 2) {
                missionStep = STEP_DONE;
            } else if (config.endMode == 3) {
                RockyWayPoint cur = new RockyWayPoint(status.latitude, status.longitude, status.altitude);
                EcefUtil.projPoint(cur);

                // homePoint becomes the current position with its altitude from WaitUtils.maxOf of
                // the current altitude and the go-home height; stage 0 then moves to that altitude
                // before heading for the first waypoint.
                waypointIndex = 0;
                homePoint = new RockyWayPoint(cur);
                homePoint.altitude = WaitUtils.maxOf(cur.altitude, statusVM.getGoHomeHeight().getValue());
                legStage = 0;
                settleCount = 0;
                missionStep = STEP_HOME_DESCENT;
            }
        }
    }

    /**
     * Stop-and-go waypoint flight. While a leg is flown, the previous waypoint's interval action
     * shoots photos; on arrival the aircraft brakes, turns to the waypoint heading, sets the
     * gimbal, runs the waypoint's own action and moves to the next index. After the last waypoint
     * missionStep becomes STEP_GO_HOME.
     */
    public final void flyToWaypoint(FlightRecorder.FlightStatus status, RockyWayPoint cur) {
        FlightRecorder.FlightStatus currentStatus = status;
        RockyWayPoint target = waypoints.get(waypointIndex);
        // With alignHeading off, the heading turn on arrival is skipped.
        boolean alreadyAligned = (config != null && !config.alignHeading);
        boolean samePosition = false;
        boolean alreadyPitched = false;

        RockyWayPoint prev = null;
        if (waypointIndex > 0) {
            prev = waypoints.get(waypointIndex - 1);
            // The previous waypoint's action governs the leg flown from it: 32 shoots every
            // prev.param metres travelled (at least 1 m), and 16 every prev.param seconds.
            if (prev.action == 32 && RockyWayPoint.dist(lastActionPoint, cur) >= Math.max(prev.param, 1.0f)) {
                takePhoto();
                lastActionPoint = new RockyWayPoint(cur);
            }

            // previous waypoint at the same spot: no flight needed, only heading and gimbal changes
            if (RockyWayPoint.dist(prev, target) < ARRIVE_DIST) {
                samePosition = true;
                if (absAngleDiff(prev.direction, target.direction) < HEADING_TOLERANCE) {
                    alreadyAligned = true;
                }
                if (Math.abs(target.pitch - prev.pitch) < PITCH_TOLERANCE) {
                    alreadyPitched = true;
                }
            }

            // Timed photos every param seconds, or every 1 s when that gives zero or less; param
            // 2.5 gives 2500 ms. Any other leg clears the timer, so the next timed leg shoots at
            // once.
            if (prev.action == 16 && !samePosition) {
                long now = System.currentTimeMillis();
                long intervalMs = (long) (prev.param * 1000);
                if (intervalMs <= 0) {
                    intervalMs = 1000;
                }
                if (actionTimeMillis == 0 || now - actionTimeMillis >= intervalMs) {
                    takePhoto();
                    actionTimeMillis = now;
                }
            } else {
                actionTimeMillis = 0;
            }
        }

        double horizontalDist = RockyWayPoint.dist2(target, cur);
        double altDist = Math.abs(target.altitude - cur.altitude);

        // Arrival needs both the horizontal and the altitude error under ARRIVE_DIST; a waypoint
        // at the previous one's position counts as reached without moving.
        if (samePosition || (horizontalDist < ARRIVE_DIST && altDist < ARRIVE_DIST)) {
            if (!samePosition) {
                // Brakes with hover commands for at most 2 s, leaving early once both speeds fall
                // below STOP_SPEED.
                for (int i = 0; i < 20; i++) {
                    if (stopped) {
                        return;
                    }
                    sendHoverCommand();
                    if (!waitWhileRunning(100)) {
                        return;
                    }
                    currentStatus = getFlightStatus();
                    if (currentStatus.speedH < STOP_SPEED &&
                            Math.abs(currentStatus.speedV) < STOP_SPEED) {
                        break;
                    }
                }
            }

            if (!alreadyAligned) {
                currentStatus = stabilizeYaw(currentStatus, target);
            }
            if (stopped) {
                return;
            }
            if (!alreadyPitched) {
                rotateGimbal(currentStatus, target);
            }

            // Action 8 hovers preActionWaitMs, shoots once and hovers postActionWaitMs; 16 and 32
            // shoot and seed the timer or distance origin used on the next leg; 64 and 128 start
            // and stop recording.
            if (target.action == 8) {
                if (!waitWithHover(config.preActionWaitMs)) {
                    return;
                }
                if (stopped) {
                    return;
                }
                takePhoto();
                if (!waitWithHover(config.postActionWaitMs)) {
                    return;
                }
            } else if (target.action == 16) {
                takePhoto();
                actionTimeMillis = System.currentTimeMillis();
            } else if (target.action == 32) {
                takePhoto();
                lastActionPoint = new RockyWayPoint(currentStatus.latitude, currentStatus.longitude,
                        currentStatus.altitude);
                // Projected so the distance check on the next leg compares it with the projected
                // current position.
                EcefUtil.projPoint(lastActionPoint);
            } else if (target.action == 64) {
                startRecording();
            } else if (target.action == 128) {
                stopRecording();
            }

            waypointIndex++;
            missionStep = STEP_WAYPOINT;
            // missionStep++ turns STEP_WAYPOINT into STEP_GO_HOME.
            if (waypointIndex == waypoints.size()) {
                missionStep++;
            }
        } else {
            if (waypointIndex == 0) {
                navigateFirstLeg(status, cur, target);
            } else {
                if (prev == null) {
                    prev = homePoint;
                }
                float lookahead = getLookaheadDistance();
                // Speed choice: horizontally within ARRIVE_DIST only altitude is left, so speed 0;
                // within the lookahead the speed tapers to a third of the distance, at least
                // MIN_SPEED; otherwise the full lookahead value, which is the configured max
                // speed.
                if (horizontalDist < ARRIVE_DIST) {
                    moveTo(cur, prev, target, 0, status.yaw);
                } else if (horizontalDist < lookahead) {
                    moveTo(cur, prev, target, (float) Math.max((float) horizontalDist / 3, MIN_SPEED), status.yaw);
                } else {
                    moveTo(cur, prev, target, lookahead, status.yaw);
                }
            }
        }
    }

    /**
     * Continuous path following. The first waypoint is reached as in stop-and-go mode and settled
     * at; after that the aircraft is projected onto the current segment, passes intermediate
     * waypoints within a widened radius without stopping, steers toward a point ahead on the path
     * and stops only at the final waypoint.
     */
    public final void followPath(FlightRecorder.FlightStatus status, RockyWayPoint cur) {
        RockyWayPoint target = waypoints.get(waypointIndex);
        boolean finalSegment = waypointIndex == waypoints.size() - 1;
        double horizontalDist = RockyWayPoint.dist2(target, cur);
        double altDist = Math.abs(target.altitude - cur.altitude);

        if (waypointIndex == 0) {
            // Waypoint 0 gets a full stop, brake, turn, gimbal and pre-action wait, before its
            // action runs.
            if (isArrived(cur, target)) {
                FlightRecorder.FlightStatus settled = settleAtPoint(status, target);
                executeAction(0, settled, cur);
                lastActionPoint = new RockyWayPoint(cur);
                waypointIndex++;
                legStage = 0;
                if (waypointIndex == waypoints.size()) {
                    missionStep = STEP_GO_HOME;
                }
            } else {
                navigateFirstLeg(status, cur, target);
            }
            return;
        }

        PathProjection proj = projectOnSegment(cur, waypointIndex);
        float lookahead = getLookaheadDistance();
        // Intermediate waypoints count as passed within max(LOOKAHEAD_MIN, 0.7 × lookahead): 3.5 m
        // at maxSpeed 5, 2 m at maxSpeed 1.
        double closeRadius = Math.max(LOOKAHEAD_MIN, lookahead * 0.7f);

        // At most one waypoint is passed per tick, and this branch needs a following waypoint, so
        // the incremented index stays inside the list.
        if (!finalSegment && horizontalDist < closeRadius && altDist < closeRadius) {
            adjustGimbal(status, target);
            executeAction(waypointIndex, status, cur);
            waypointIndex++;
            proj = projectOnSegment(cur, waypointIndex);
            target = waypoints.get(waypointIndex);
            finalSegment = waypointIndex == waypoints.size() - 1;
            horizontalDist = RockyWayPoint.dist2(target, cur);
            altDist = Math.abs(target.altitude - cur.altitude);
        }

        // The final waypoint needs true arrival; recording still running in video mode is stopped
        // before going home.
        if (finalSegment && horizontalDist < ARRIVE_DIST && altDist < ARRIVE_DIST) {
            adjustGimbal(status, target);
            executeAction(waypointIndex, status, cur);
            if (config.captureMode == 1 && recordingActive) {
                recordingActive = !stopRecording();
            }
            waypointIndex++;
            missionStep = STEP_GO_HOME;
            return;
        }

        // The leg being flown starts at waypointIndex - 1, whose interval action governs photos
        // along it.
        updateActionState(waypointIndex - 1, cur);

        // Lookahead along the path is max(LOOKAHEAD_MAX, 1.5 × lookahead), 7.5 m at maxSpeed 5. On
        // the final segment it shrinks to half the remaining distance, not below LOOKAHEAD_MAX: 8
        // m left gives 5 m.
        double baseTarget = Math.max(LOOKAHEAD_MAX, lookahead * 1.5f);
        double effectiveTarget = baseTarget;
        double distalDist = -1;
        if (finalSegment) {
            // getWaypoint(waypointIndex) is the start of the segment ending at target, so
            // distalDist is what remains along it.
            RockyWayPoint segEnd = getWaypoint(waypointIndex);
            distalDist = Math.max(0, RockyWayPoint.dist(segEnd, target) - proj.distanceAlong);
            effectiveTarget = Math.min(baseTarget, Math.max(LOOKAHEAD_MAX, distalDist * 0.5));
        }

        RockyWayPoint steer = guardSharpTurn(cur, target, proj, effectiveTarget);
        adjustGimbal(status, steer);

        float horizontalSpeed = lookahead;
        // On the last segment speed tapers as elsewhere: 6 m left at lookahead 5 keeps 5 m/s, 3 m
        // left gives 1 m/s.
        if (finalSegment) {
            double remaining = Math.max(horizontalDist, distalDist);
            if (remaining < horizontalSpeed) {
                horizontalSpeed = (float) Math.max(remaining / 3, MIN_SPEED);
            }
        }

        // Heading follows either the interpolated waypoint heading at the aircraft's projection or
        // the heading of the steering point.
        double targetYaw = config.useTargetYaw ? proj.projectedPoint.direction : steer.direction;
        sendMoveCommand(cur, null, steer, horizontalSpeed, status.yaw, targetYaw);
    }

    /**
     * Start of segment idx: the home point for segment 0, otherwise the waypoint before it;
     * segment idx always ends at waypoints.get(idx).
     */
    public final RockyWayPoint getWaypoint(int idx) {
        if (idx == 0) {
            return homePoint;
        }
        return waypoints.get(idx - 1);
    }

    /**
     * Clamps segIdx into the list, then projects cur onto the line from the segment start to its
     * end, clamped to the segment. Example: start at east 0, end at east 10, cur at east 4 and
     * north 3 at the same altitude gives t 0.4, distanceAlong 4 and crossTrackDist 3.
     */
    public final PathProjection projectOnSegment(RockyWayPoint cur, int segIdx) {
        segIdx = Math.max(0, Math.min(segIdx, waypoints.size() - 1));

        RockyWayPoint start = getWaypoint(segIdx);
        RockyWayPoint end = waypoints.get(segIdx);

        double sx = end.east - start.east;
        double sy = end.north - start.north;
        double sz = end.altitude - start.altitude;
        double len2 = sx * sx + sy * sy + sz * sz;

        PathProjection result = new PathProjection();
        result.segmentIndex = segIdx;

        // Segments shorter than about 3 cm project straight onto their end point.
        if (len2 < 0.001) {
            result.distanceAlong = 0;
            result.projectedPoint = new RockyWayPoint(end);
            result.crossTrackDist = RockyWayPoint.dist(cur, result.projectedPoint);
            return result;
        }

        double came = cur.east - start.east;
        double cann = cur.north - start.north;
        double caalt = cur.altitude - start.altitude;
        double t = (came * sx + cann * sy + caalt * sz) / len2;
        t = Math.max(0, Math.min(1, t));

        result.distanceAlong = Math.sqrt(len2) * t;
        result.projectedPoint = interpolatePoint(start, end, result.distanceAlong);
        result.crossTrackDist = RockyWayPoint.dist(cur, result.projectedPoint);
        return result;
    }

    /**
     * Walks lookahead metres forward from the projection, crossing into later segments and
     * skipping zero-length ones; on the last segment it stops at the end. Example: 3 m along a 10
     * m segment, lookahead 5 gives the point at 8 m; lookahead 9 overflows by 2 m, giving a point
     * 2 m into the next segment.
     */
    public final RockyWayPoint findLookaheadPoint(PathProjection proj, double lookahead) {
        int segIdx = proj.segmentIndex;
        RockyWayPoint prevPoint = getWaypoint(segIdx);
        RockyWayPoint segmentEnd = waypoints.get(segIdx);
        double accumulatedDist = proj.distanceAlong;

        while (true) {
            double segLen = RockyWayPoint.dist(prevPoint, segmentEnd);
            if (segLen < 0.001) {
                if (segIdx < waypoints.size() - 1) {
                    segIdx++;
                    prevPoint = segmentEnd;
                    segmentEnd = waypoints.get(segIdx);
                    continue;
                }
                return new RockyWayPoint(segmentEnd);
            }

            double targetDist = accumulatedDist + lookahead;
            if (targetDist <= segLen || segIdx >= waypoints.size() - 1) {
                double actualDist = Math.min(targetDist, segLen);
                return interpolatePoint(prevPoint, segmentEnd, actualDist);
            }

            lookahead = targetDist - segLen;
            prevPoint = segmentEnd;
            segIdx++;
            segmentEnd = waypoints.get(segIdx);
            accumulatedDist = 0;
        }
    }

    /**
     * Signed shortest turn from current to target in degrees, within [-180, 180]. Example: target
     * 10 and current 350 give 10 - 350 = -340, wrapped to +20.
     */
    public final double angleDifference(double target, double current) {
        double normalizedTarget = normalizeAngle(target);
        double normalizedCurrent = normalizeAngle(current);
        double diff = normalizedTarget - normalizedCurrent;
        if (diff > 180.0) {
            diff -= 360.0;
        } else if (diff < -180.0) {
            diff += 360.0;
        }
        return diff;
    }

    /**
     * Maps any angle into [0, 360); Java's % keeps the sign, so -30 stays -30 and then becomes
     * 330.
     */
    public final double normalizeAngle(double angle) {
        double result = angle % 360.0;
        if (result < 0) {
            result += 360.0;
        }
        return result;
    }

    /**
     * Point at distance metres from start toward end, clamped to the segment. Position is linear,
     * heading turns the short way, pitch takes the end's value, and action and param are cleared
     * so the point never triggers an action. Heading example: 350 to 10 at ratio 0.5 gives 360,
     * wrapped to 0.
     */
    public final RockyWayPoint interpolatePoint(RockyWayPoint start, RockyWayPoint end, double distance) {
        double dx = end.east - start.east;
        double dy = end.north - start.north;
        double dz = end.altitude - start.altitude;
        double segLen = RockyWayPoint.dist(start, end);

        if (segLen < 0.001) {
            return new RockyWayPoint(end);
        }

        double ratio = Math.max(0, Math.min(1, distance / segLen));

        // Copying start keeps any fields not recomputed below from the start point.
        RockyWayPoint result = new RockyWayPoint(start);
        result.east = start.east + dx * ratio;
        result.north = start.north + dy * ratio;
        result.altitude = start.altitude + dz * ratio;
        // turn the short way round between the two headings
        double angleDiff = end.direction - start.direction;
        if (angleDiff > 180.0) {
            angleDiff -= 360.0;
        } else if (angleDiff < -180.0) {
            angleDiff += 360.0;
        }
        result.direction = start.direction + angleDiff * ratio;
        if (result.direction < 0.0) {
            result.direction += 360.0;
        }
        if (result.direction >= 360.0) {
            result.direction -= 360.0;
        }
        result.pitch = end.pitch;
        result.action = 0;
        result.param = 0;
        return result;
    }

    /**
     * Chooses the steering point. The lookahead point is used unless it reaches past the end of
     * the current segment by more than SHARP_TURN_MARGIN and is also closer to the aircraft than
     * the waypoint by more than that margin, as when the path bends back; then the waypoint itself
     * is steered at so the corner is not cut. Example: 2 m left on the segment, 7.5 m lookahead,
     * waypoint 2 m away and lookahead point 1.5 m away steers at the waypoint.
     */
    public final RockyWayPoint guardSharpTurn(RockyWayPoint cur, RockyWayPoint waypointTarget,
                                         PathProjection proj, double effectiveTarget) {
        RockyWayPoint lookahead = findLookaheadPoint(proj, effectiveTarget);

        // getWaypoint(segmentIndex) is the segment start, so segRemaining is the distance left to
        // waypointTarget along the segment.
        RockyWayPoint segEnd = getWaypoint(proj.segmentIndex);
        double segRemaining = Math.max(0, RockyWayPoint.dist(segEnd, waypointTarget) - proj.distanceAlong);

        boolean targetCrossesSharpTurn = effectiveTarget > segRemaining + SHARP_TURN_MARGIN;
        if (targetCrossesSharpTurn) {
            double toWaypoint = RockyWayPoint.dist(cur, waypointTarget);
            double toLookahead = RockyWayPoint.dist(cur, lookahead);

            if (toLookahead + SHARP_TURN_MARGIN < toWaypoint) {
                if (sharpTurnIndex != proj.segmentIndex) {
                    sharpTurnIndex = proj.segmentIndex;
                    logDebug(String.format("Sharp-turn guard wp=%d waypointDist=%.2f lookaheadDist=%.2f",
                            sharpTurnIndex, toWaypoint, toLookahead));
                }

                return new RockyWayPoint(waypointTarget);
            }
        }

        return lookahead;
    }

    /**
     * Serves both as lookahead length and as horizontal speed: the configured max speed, never
     * below MIN_SPEED.
     */
    public final float getLookaheadDistance() {
        if (config == null) {
            return MIN_SPEED;
        }
        return Math.max(config.maxSpeed, MIN_SPEED);
    }

    /**
     * Flies from the launch spot to the first waypoint in two stages: first change altitude in
     * place with speed 0, then fly horizontally along the line from homePoint, tapering speed near
     * the end. Returns false, without sending a command, once arrived.
     */
    public final boolean navigateFirstLeg(FlightRecorder.FlightStatus status, RockyWayPoint cur, RockyWayPoint target) {
        if (legStage == 0) {
            // Once altitude is within ARRIVE_DIST, legStage moves to 1 and the horizontal stage
            // runs in the same call.
            if (Math.abs(target.altitude - cur.altitude) < ARRIVE_DIST) {
                legStage = 1;
            } else {
                // With legStage 0 and speed 0, sendMoveCommand treats this as the start phase; on
                // a real aircraft the altitude goes out as a position command.
                moveTo(cur, null, target, 0, status.yaw);
                return true;
            }
        }
        if (isArrived(cur, target)) {
            return false;
        }

        double horizontalDist = RockyWayPoint.dist2(target, cur);
        float lookahead = getLookaheadDistance();
        float lookaheadSpeed = lookahead;
        if (horizontalDist < lookahead) {
            lookaheadSpeed = (float) Math.max((float) horizontalDist / 3, MIN_SPEED);
        }
        moveTo(cur, homePoint, target, lookaheadSpeed, status.yaw);
        return true;
    }

    public final boolean isArrived(RockyWayPoint cur, RockyWayPoint target) {
        return RockyWayPoint.dist2(target, cur) < ARRIVE_DIST &&
                Math.abs(target.altitude - cur.altitude) < ARRIVE_DIST;
    }

    /**
     * Moves toward target with the target's stored heading as the desired yaw.
     */
    public final void moveTo(RockyWayPoint cur, RockyWayPoint prevPoint, RockyWayPoint target,
                        float targetSpeed, double currentYaw) {
        sendMoveCommand(cur, prevPoint, target, targetSpeed, currentYaw, target.direction);
    }

    /**
     * Applies the current leg's interval action during path following. Entering a new leg resets
     * the distance origin to the current position and clears the timer unless executeAction
     * already ran that index, so the first timed photo fires at once. Distance photos fire every
     * max(param, 1) metres and timed photos every max(param, 1) seconds; param 0.5 gives 1 s.
     */
    public final void updateActionState(int newActionIndex, RockyWayPoint curPoint) {
        if (newActionIndex < 0 || newActionIndex >= waypoints.size()) {
            return;
        }
        RockyWayPoint wp = waypoints.get(newActionIndex);
        if (actionIndex != newActionIndex) {
            actionIndex = newActionIndex;
            if (lastActionIndex != actionIndex) {
                actionTimeMillis = 0;
            }
            lastActionPoint = new RockyWayPoint(curPoint);
        }

        if (wp.action == 32) {
            double photoInterval = Math.max(wp.param, 1.0f);
            if (RockyWayPoint.dist(lastActionPoint, curPoint) >= photoInterval) {
                lastActionPoint = new RockyWayPoint(curPoint);
                actionTimeMillis = System.currentTimeMillis();
                takePhoto();
            }
        } else if (wp.action == 16) {
            long now = System.currentTimeMillis();
            long intervalMs = (long) (1000 * Math.max(wp.param, 1.0f));
            if (actionTimeMillis == 0 || (now - actionTimeMillis >= intervalMs)) {
                actionTimeMillis = now;
                lastActionPoint = new RockyWayPoint(curPoint);
                takePhoto();
            }
        }
    }

    /**
     * Runs a waypoint's action once; indices at or below lastActionIndex are ignored. Photo
     * actions shoot immediately, 16 and 32 also seed the timer and distance origin for the leg
     * starting here, and the recording actions apply only in captureMode 1 with the result kept in
     * recordingActive.
     */
    public final void executeAction(int actionIndex, FlightRecorder.FlightStatus status, RockyWayPoint cur) {
        if (actionIndex < 0 || actionIndex >= waypoints.size()) {
            return;
        }
        if (actionIndex <= lastActionIndex) {
            return;
        }

        RockyWayPoint action = waypoints.get(actionIndex);
        if (action.action == 8) {
            takePhoto();
        } else if (action.action == 16) {
            takePhoto();
            actionTimeMillis = System.currentTimeMillis();
            lastActionPoint = new RockyWayPoint(cur);
        } else if (action.action == 32) {
            takePhoto();
            actionTimeMillis = System.currentTimeMillis();
            lastActionPoint = new RockyWayPoint(cur);
        } else if (action.action == 64) {
            if (config.captureMode == 1 && !recordingActive) {
                recordingActive = startRecording();
            }
        } else if (action.action == 128) {
            if (config.captureMode == 1 && recordingActive) {
                recordingActive = !stopRecording();
            }
        }
        lastActionIndex = actionIndex;
    }

    /**
     * Turns a target into one advanced virtual stick command in the body frame.
     * MissionPlan.calculateDroneMove supplies a horizontal speed (move[0]) and a world heading in
     * degrees (move[1]), YawPlanner picks the desired heading, and the yaw rate, vertical command
     * and body velocities follow from them.
     */
    public final void sendMoveCommand(RockyWayPoint cur, RockyWayPoint prevPoint, RockyWayPoint target,
                                 float targetSpeed, double currentYaw, double targetYaw) {
        double[] move = MissionPlan.calculateDroneMove(targetSpeed, prevPoint, cur, target);

        // Start phase: a zero-speed command during the first-leg altitude stage or the first
        // home-descent stage; no yaw rate is sent then.
        boolean startPhase = (targetSpeed <= 0.001f) &&
                ((waypointIndex == 0 && legStage == 0) ||
                        (missionStep == STEP_HOME_DESCENT && settleCount == 0));

        // Final approach: the first leg's horizontal stage or the horizontal home-descent stage;
        // horizontal motion then waits until yaw is aligned.
        boolean finalApproach = (waypointIndex == 0 && legStage == 1) ||
                (missionStep == STEP_HOME_DESCENT && settleCount == 1);

        boolean followTarget = (config.useTargetYaw && missionStep == STEP_WAYPOINT);
        double computedTargetYaw = YawPlanner.computeTargetYaw(currentYaw, targetYaw, move[1],
                startPhase, finalApproach, config.holdAltitude, followTarget);

        double yawSpeed = 0;
        if (!startPhase) {
            // Yaw rate is the heading error in deg/s clamped to [5, 30], or 0 within SPEED_LIMIT
            // degrees: 12° off gives 12, 3° off gives 0, 50° off gives 30.
            yawSpeed = clampedDelta(currentYaw, computedTargetYaw, 30, SPEED_LIMIT);
        }

        double altitudeError = target.altitude - cur.altitude;
        // Climb rate is capped by the lookahead value and by 3 m/s.
        double maxClimbRate = Math.min(getLookaheadDistance(), 3.0);
        double climbSpeed;
        // pinnedAltitude: horizontally at the target but more than ARRIVE_DIST off in altitude, so
        // only the vertical error is corrected.
        boolean pinnedAltitude = (RockyWayPoint.dist2(cur, target) < ARRIVE_DIST &&
                Math.abs(altitudeError) > ARRIVE_DIST);

        // Vertical command: zero within ARRIVE_DIST; in the start phase or when pinned, the target
        // altitude as a position command on a real aircraft, or the full capped rate in
        // simulation; otherwise half the error, capped. With maxSpeed 5, 4 m below gives 2 m/s and
        // 10 m below gives 3 m/s.
        VerticalControlMode climbMode = VerticalControlMode.VELOCITY;
        if (Math.abs(altitudeError) <= ARRIVE_DIST) {
            climbSpeed = 0;
        } else if ((startPhase || pinnedAltitude) && config != null && !config.simulated) {
            climbMode = VerticalControlMode.POSITION;
            climbSpeed = target.altitude;
        } else if (startPhase || pinnedAltitude) {
            climbSpeed = Math.copySign(maxClimbRate, altitudeError);
        } else {
            climbSpeed = Math.max(-maxClimbRate, Math.min(maxClimbRate, altitudeError * 0.5));
        }

        boolean yawAligned = absAngleDiff(currentYaw, computedTargetYaw) < SPEED_LIMIT;
        double lateralSpeed = 0;
        double forwardSpeed = 0;
        // Horizontal motion is suppressed while pinned, when the planned speed is negligible, and
        // during final approach or target-yaw following until the heading is within SPEED_LIMIT
        // degrees.
        if (!pinnedAltitude && move[0] > 0.001 && ((!finalApproach && !followTarget) || yawAligned)) {
            // The world velocity is rotated into body axes by the current yaw. Example: a 2 m/s
            // move at heading 90 gives forward 2 and lateral 0 at yaw 90, but lateral 2 and
            // forward 0 at yaw 0.
            double worldAngle = Math.toRadians(move[1]);
            double yawRad = Math.toRadians(currentYaw);
            double northSpeed = move[0] * Math.cos(worldAngle);
            double eastSpeed = move[0] * Math.sin(worldAngle);
            forwardSpeed = Math.cos(yawRad) * northSpeed + Math.sin(yawRad) * eastSpeed;
            lateralSpeed = -Math.sin(yawRad) * northSpeed + Math.cos(yawRad) * eastSpeed;
        }

        VirtualStickFlightControlParam param = new VirtualStickFlightControlParam(
                lateralSpeed,
                forwardSpeed,
                yawSpeed,
                climbSpeed,
                climbMode,
                RollPitchControlMode.VELOCITY,
                YawControlMode.ANGULAR_VELOCITY,
                FlightCoordinateSystem.BODY
        );

        if (logCounter == 0) {
            logDebug(String.format("[move] right=%.2f, forward=%.2f, yV=%.2f, v=%.2f, vM=%s, phase=%b",
                    lateralSpeed, forwardSpeed, yawSpeed, climbSpeed, climbMode.name(), startPhase));
        }

        VirtualStickManager.getInstance().sendVirtualStickAdvancedParam(param);
    }

    /**
     * Turns in place toward the target heading for at most 50 × 100 ms, ending early within
     * HEADING_TOLERANCE or on a stop, then hovers so the yaw rate returns to zero. Returns the
     * latest status read.
     */
    public final FlightRecorder.FlightStatus stabilizeYaw(FlightRecorder.FlightStatus status, RockyWayPoint target) {
        for (int i = 0; i < 50; i++) {
            if (stopped) {
                return status;
            }
            yawToward(status, target);
            if (!waitWhileRunning(100)) {
                return status;
            }
            status = getFlightStatus();
            if (absAngleDiff(status.yaw, target.direction) < HEADING_TOLERANCE) {
                break;
            }
        }
        sendHoverCommand();
        return status;
    }

    /**
     * Full stop at a waypoint for path following: brake for up to 1.5 s, turn for up to 4 s,
     * hover, move the gimbal, hover for preActionWaitMs and return a fresh status. The braking and
     * turning loops end by count or condition and use plain sleeps.
     */
    public final FlightRecorder.FlightStatus settleAtPoint(FlightRecorder.FlightStatus status, RockyWayPoint target) {
        if (status.speedH > STOP_SPEED || Math.abs(status.speedV) > STOP_SPEED) {
            for (int i = 0; i < 15; i++) {
                sendHoverCommand();
                sleepMs(100);
                status = getFlightStatus();
                if (status.speedH < STOP_SPEED && Math.abs(status.speedV) < STOP_SPEED) {
                    break;
                }
            }
        }

        if (absAngleDiff(status.yaw, target.direction) > HEADING_TOLERANCE) {
            for (int i = 0; i < 40; i++) {
                yawToward(status, target);
                sleepMs(100);
                status = getFlightStatus();
                if (absAngleDiff(status.yaw, target.direction) < HEADING_TOLERANCE) {
                    break;
                }
            }
        }

        sendHoverCommand();
        rotateGimbal(status, target);

        if (config.preActionWaitMs > 0) {
            waitWithHover(config.preActionWaitMs);
        }

        return getFlightStatus();
    }

    /**
     * Unsigned shortest angle between two headings, within [0, 180].
     */
    public final double absAngleDiff(double a, double b) {
        return Math.abs(angleDifference(b, a));
    }

    /**
     * Yaw rate toward a heading with HEADING_TOLERANCE as the dead band.
     */
    public final double computeYawRate(double currentYaw, double targetYaw, double maxRate) {
        return clampedDelta(currentYaw, targetYaw, maxRate, HEADING_TOLERANCE);
    }

    /**
     * Signed rate toward to: zero inside tolerance, else the error in degrees clamped to [5,
     * maxRate]. Example: from 350 to 10 with maxRate 30 gives +20.
     */
    public final double clampedDelta(double from, double to, double maxRate, double tolerance) {
        double delta = angleDifference(to, from);
        double err = Math.abs(delta);
        if (err < tolerance) {
            return 0;
        }
        double rate = Math.min(maxRate, Math.max(5, err));
        return (delta > 0) ? rate : -rate;
    }

    /**
     * Sends a pure yaw-rate command; within HEADING_TOLERANCE nothing is sent.
     */
    public final void yawToward(FlightRecorder.FlightStatus status, RockyWayPoint target) {
        double yawSpeed = computeYawRate(status.yaw, target.direction, 30);
        if (yawSpeed == 0) {
            return;
        }
        VirtualStickFlightControlParam param = new VirtualStickFlightControlParam(
                0.0, 0.0, yawSpeed, 0.0,
                VerticalControlMode.VELOCITY,
                RollPitchControlMode.VELOCITY,
                YawControlMode.ANGULAR_VELOCITY,
                FlightCoordinateSystem.BODY
        );
        VirtualStickManager.getInstance().sendVirtualStickAdvancedParam(param);
    }

    /**
     * Rate-limited gimbal move for use in flight: skipped when the gimbal is already within
     * PITCH_TOLERANCE or the same pitch was requested less than 1.5 s ago. rotateGimbal blocks and
     * sends hover commands while waiting, so every request that goes out pauses forward motion.
     */
    public final void adjustGimbal(FlightRecorder.FlightStatus status, RockyWayPoint target) {
        if (Math.abs(target.pitch - status.gimbalPitch) < PITCH_TOLERANCE) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - lastGimbalTimeMillis < 1500 && Math.abs(target.pitch - lastGimbalPitch) < PITCH_TOLERANCE) {
            return;
        }
        lastGimbalTimeMillis = now;
        lastGimbalPitch = target.pitch;
        rotateGimbal(status, target);
    }

    /**
     * Blocking pitch command through the commandResult handshake; a failure shows a toast.
     */
    public final boolean rotateGimbal(FlightRecorder.FlightStatus status, RockyWayPoint target) {
        if (Math.abs((float) (target.pitch - status.gimbalPitch)) < 1.0f) {
            return true;
        }
        resetCommandResult();
        controlVM.rotateGimbalPitch(target.pitch, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                notifyCommandResult(null);
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                notifyCommandResult(error);
            }
        });
        return waitForCommandFeedback();
    }

    /**
     * Completes the handshake; a non-null error marks failure and shows it as a toast.
     */
    public final void notifyCommandResult(IDJIError error) {
        if (error == null) {
            commandResult = 1;
        } else {
            commandResult = -1;
            app.showToast(error.toString());
        }
    }

    /**
     * Blocking single photo: switches to normal photo mode if needed, hovers 300 ms, shoots
     * silently and, when that fails while the camera is not shooting, hovers 500 ms and retries
     * once with a toast on failure. waitForCommandFeedback sends hovers while each shot is
     * pending. A success reports a fresh status to config.statusListener.
     */
    public final boolean takePhoto() {
        if (stopped) {
            return false;
        }
        if (cameraVM.getCameraMode().getValue() != CameraMode.PHOTO_NORMAL) {
            if (!setCameraMode(CameraMode.PHOTO_NORMAL)) {
                return false;
            }
        }
        if (!waitWithHover(300)) {
            return false;
        }
        boolean ok = runCommand("startShootPhoto",
                callback -> startShootPhotoAsync(callback), false);
        if (!ok && !Boolean.TRUE.equals(cameraVM.getIsShootingPhoto().getValue())) {
            if (!waitWithHover(500)) {
                return false;
            }
            ok = startCommand("startShootPhoto retry",
                    callback -> retryShootPhoto(callback));
        }
        if (ok && config != null && config.statusListener != null) {
            config.statusListener.onStatusUpdate(getFlightStatus());
        }
        return ok;
    }

    /**
     * Returns true once the camera reports recording, checked before and after switching to video
     * mode; otherwise starts recording silently and, on failure, rechecks after 750 ms and retries
     * once with a toast on failure.
     */
    public final boolean startRecording() {
        if (stopped) {
            return false;
        }
        if (Boolean.TRUE.equals(cameraVM.getIsRecording().getValue())) {
            return true;
        }
        if (cameraVM.getCameraMode().getValue() != CameraMode.VIDEO_NORMAL) {
            if (!setCameraMode(CameraMode.VIDEO_NORMAL)) {
                return false;
            }
        }
        if (!waitWithHover(500)) {
            return false;
        }
        if (Boolean.TRUE.equals(cameraVM.getIsRecording().getValue())) {
            return true;
        }
        boolean ok = runCommand("startRecord",
                callback -> startRecordAsync(callback), false);
        if (!ok && !Boolean.TRUE.equals(cameraVM.getIsRecording().getValue())) {
            if (!waitWithHover(750)) {
                return false;
            }
            if (Boolean.TRUE.equals(cameraVM.getIsRecording().getValue())) {
                return true;
            }
            return startCommand("startRecord retry",
                    callback -> retryStartRecord(callback));
        }
        return true;
    }

    /**
     * Returns whether the stop command succeeded; callers store the negation in recordingActive.
     */
    public final boolean stopRecording() {
        return startCommand("stopRecord",
                callback -> stopRecordAsync(callback));
    }

    /**
     * Releases virtual stick with no follow-up, without touching stopped or the mission thread.
     */
    public final void stopAndExit() {
        disableVsThen(null);
    }

    /**
     * Waits ms through WaitUtils.waitUntil with isStopRequested as the stop check and
     * sendHoverCommand as the hover action; callers treat false as a stop.
     */
    public final boolean waitWithHover(int ms) {
        return WaitUtils.waitUntil(ms,
                this::isStopRequested,
                this::sendHoverCommand
        );
    }

    /**
     * Ends after a requested stop: no step callback, and the pending shutdown callback gets
     * stepSuccess.
     */
    public final void finishMission(boolean stepSuccess) {
        shutdown(null, pendingShutdownCallback, false, stepSuccess);
    }

    /**
     * Ends on failure: shutdownCallback receives success and no finish callback fires.
     */
    public final void abortMission(boolean success) {
        shutdown(shutdownCallback, null, success, false);
    }

    /**
     * Sleeps in slices of at most 50 ms, returning false as soon as the mission stops or reaches
     * STEP_DONE; zero or negative ms returns true at once.
     */
    public final boolean waitWhileRunning(int ms) {
        long until = System.currentTimeMillis() + Math.max(ms, 0);
        while (System.currentTimeMillis() < until) {
            if (stopped || missionStep == STEP_DONE) {
                return false;
            }
            int slice = (int) Math.min(50, until - System.currentTimeMillis());
            sleepMs(slice);
        }
        return true;
    }

    public final boolean isStopRequested() {
        return stopped || missionStep == STEP_DONE;
    }

    /**
     * Runs on the shutdown thread. Hovers if still in control, stops recording, then releases
     * virtual stick; the finally block makes the release and the callbacks happen even when
     * stopping recording throws, and the callbacks fire only after the SDK answers.
     */
    public final void stopMission(ResultCallback stepCallback, boolean stepSuccess,
                             ResultCallback finishCallback, boolean finishSuccess) {
        if (vsEnabled) {
            sendHoverCommand();
        }
        try {
            stopRecordingOnShutdown();
        } catch (RuntimeException e) {
            logDebug("Recording shutdown error: " + e);
            app.showToast("Unable to stop video recording");
        } finally {
            disableVsThen(() -> notifyCallbacks(stepCallback, stepSuccess, finishCallback, finishSuccess));
        }
    }

    /**
     * Acts only in captureMode 1 when recording is believed or reported active. Tries stopRecord
     * up to twice, waiting up to 3 s for each callback and 300 ms between tries, and shows a toast
     * when recording still runs.
     */
    public final void stopRecordingOnShutdown() {
        if (config == null || config.captureMode != 1) {
            return;
        }
        if (!recordingActive && !Boolean.TRUE.equals(cameraVM.getIsRecording().getValue())) {
            return;
        }

        for (int attempt = 0; attempt < 2; attempt++) {
            CountDownLatch latch = new CountDownLatch(1);
            // This local flag shadows the stopped field and only records whether the stop callback
            // succeeded.
            AtomicBoolean stopped = new AtomicBoolean(false);
            cameraVM.stopRecord(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    stopped.set(true);
                    latch.countDown();
                }

                @Override
                public void onFailure(@NonNull IDJIError error) {
                    logInfo("stopRecord during shutdown failed: " + error);
                    latch.countDown();
                }
            });
            try {
                latch.await(3, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt restores the thread's interrupt flag and gives up without a toast.
                Thread.currentThread().interrupt();
                return;
            }
            if (stopped.get() || !Boolean.TRUE.equals(cameraVM.getIsRecording().getValue())) {
                recordingActive = false;
                return;
            }
            sleepMs(300);
        }
        app.showToast("Unable to stop video recording");
    }

    /**
     * Step callback first, then finish callback; either may be null.
     */
    public static void notifyCallbacks(ResultCallback stepCallback, boolean stepSuccess,
                                        ResultCallback finishCallback, boolean finishSuccess) {
        if (stepCallback != null) {
            stepCallback.onResult(stepSuccess);
        }
        if (finishCallback != null) {
            finishCallback.onResult(finishSuccess);
        }
    }

    /**
     * Runs next after virtual stick is released. With nothing requested or enabled it cleans up at
     * once; otherwise it hovers, drops advanced mode and disables, cleaning up on success and
     * failure alike, so next runs once the SDK answers.
     */
    public final void disableVsThen(Runnable next) {
        Runnable finish = () -> cleanupVs(next);
        if (!vsRequested && !vsEnabled) {
            finish.run();
            return;
        }

        if (vsEnabled) {
            sendHoverCommand();
        }
        VirtualStickManager.getInstance().setVirtualStickAdvancedModeEnabled(false);
        VirtualStickManager.getInstance().disableVirtualStick(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                finish.run();
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                finish.run();
            }
        });
    }

    /**
     * Resets both virtual stick flags and unregisters the state listener before running next.
     */
    public final void cleanupVs(Runnable next) {
        vsEnabled = false;
        vsRequested = false;
        VirtualStickManager.getInstance().removeVirtualStickStateListener(vsStateListener);
        if (next != null) {
            next.run();
        }
    }

    /**
     * Shows why control was lost, with a null reason meaning the stick state dropped, and aborts
     * with failure; ignored once stopped.
     */
    public final void onAuthorityLost(FlightControlAuthorityChangeReason reason) {
        if (stopped) {
            return;
        }
        if (reason != null) {
            app.showToast("Flight control lost: " + reason.name());
        } else {
            app.showToast("Virtual stick control lost");
        }
        abortMission(false);
    }

    /**
     * Registers the state listener before enabling so the enable is observed; advanced mode is
     * requested only after enable succeeds. vsEnabled is cleared here and becomes true only
     * through the listener, which runMission waits for.
     */
    public final void enableVirtualStick2() {
        logDebug("Requesting Virtual Stick mode...");
        vsEnabled = false;
        vsRequested = true;
        VirtualStickManager.getInstance().setVirtualStickStateListener(vsStateListener);
        VirtualStickManager.getInstance().enableVirtualStick(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                logInfo("Failed to enable Virtual Stick: " + error.description());
                vsEnabled = false;
            }

            @Override
            public void onSuccess() {
                logInfo("Virtual Stick enabled, setting advanced mode...");
                VirtualStickManager.getInstance().setVirtualStickAdvancedModeEnabled(true);
            }
        });
    }

    /**
     * Blocking release used before takeoff: waits up to 3 s for the callback, less if stopped, and
     * clears both flags whatever the result. The state listener is left registered.
     */
    public final void disableVirtualStick2() {
        final int[] result = new int[1];
        VirtualStickManager.getInstance().setVirtualStickAdvancedModeEnabled(false);
        VirtualStickManager.getInstance().disableVirtualStick(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onSuccess() {
                result[0] = 1;
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                result[0] = -1;
            }
        });
        long waitStart = System.currentTimeMillis();
        long timeout = 3000;
        while (result[0] == 0 && System.currentTimeMillis() - waitStart < timeout && !stopped) {
            sleepMs(50);
        }
        vsEnabled = false;
        vsRequested = false;
    }

    /**
     * Zero velocities and zero yaw rate in the body frame; the mission sends this to hold position
     * while waiting.
     */
    public final void sendHoverCommand() {
        VirtualStickFlightControlParam param = new VirtualStickFlightControlParam(0.0, 0.0, 0.0, 0.0,
                VerticalControlMode.VELOCITY,
                RollPitchControlMode.VELOCITY,
                YawControlMode.ANGULAR_VELOCITY,
                FlightCoordinateSystem.BODY
        );
        VirtualStickManager.getInstance().sendVirtualStickAdvancedParam(param);
    }

    /**
     * Thin wrappers that fit the camera calls to the CameraCommand shape used by runCommand.
     */
    public final void setCameraModeAsync(CameraMode mode, CommonCallbacks.CompletionCallback callback) {
        cameraVM.setCameraMode(mode, callback);
    }

    public final void startRecordAsync(CommonCallbacks.CompletionCallback callback) {
        cameraVM.startRecord(callback);
    }

    public final void retryStartRecord(CommonCallbacks.CompletionCallback callback) {
        cameraVM.startRecord(callback);
    }

    public final void startShootPhotoAsync(CommonCallbacks.CompletionCallback callback) {
        cameraVM.startShootPhoto(callback);
    }

    public final void retryShootPhoto(CommonCallbacks.CompletionCallback callback) {
        cameraVM.startShootPhoto(callback);
    }

    public final void stopRecordAsync(CommonCallbacks.CompletionCallback callback) {
        cameraVM.stopRecord(callback);
    }

    /**
     * Pauses the mission loop: it hovers, fires the callback once with true, and keeps hovering
     * until clearPendingCallback.
     */
    public void setPendingCallback(ResultCallback callback) {
        pendingCallback = callback;
        pendingRequest = true;
    }

    public void clearPendingCallback() {
        pendingRequest = false;
    }

    public static void logDebug(String message) {
        Log.d(LOG_TAG, "[VS] " + message);
    }

    /**
     * Info messages go to the same debug log.
     */
    public static void logInfo(String message) {
        logDebug(message);
    }
}
