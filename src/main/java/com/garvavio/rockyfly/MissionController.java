/*
 * Mirrors the aircraft, camera, RTK and obstacle state that the DJI SDK view models publish into
 * this object's public fields, through LiveData observers that registerObservers attaches and
 * unregisterObservers removes, and forwards each change to CaptureApplication's display methods. A
 * mission passes through checkMissionReady, then loadMission, whose prepareMission turns the
 * plan's waypoints into heights above home, checks them against terrain and limits, and estimates
 * course length, flight time and photo count. executeMission then flies the route either with the
 * virtual-stick executor or by probing the camera, generating a KMZ wayline and uploading it.
 * setMissionRunning is the one place where missionRunning changes, and it opens or closes the
 * capture record and timer that log photo positions. stateLock guards the telemetry that
 * getFlightStatus copies, and the simulator methods swap the real location, attitude, velocity,
 * home and motor observers for simulator ones.
 */
package com.garvavio.rockyfly;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.garvavio.aircraft.AircraftSession;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.EcefUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyWayPoint;

import dji.sampleV5.aircraft.models.BasicAircraftControlVM;
import dji.sampleV5.aircraft.models.DroneCameraVM;
import dji.sampleV5.aircraft.models.DroneStatusVM;
import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.PerceptionVM;
import dji.sampleV5.aircraft.models.RTKCenterVM;
import dji.sampleV5.aircraft.models.RTKNetworkVM;
import dji.sampleV5.aircraft.models.SimulatorAttitude;
import dji.sampleV5.aircraft.models.SimulatorVM;
import dji.sdk.keyvalue.key.CameraKey;
import dji.sdk.keyvalue.key.KeyTools;
import dji.sdk.keyvalue.value.camera.CameraAperture;
import dji.sdk.keyvalue.value.camera.CameraExposureCompensation;
import dji.sdk.keyvalue.value.camera.CameraExposureMode;
import dji.sdk.keyvalue.value.camera.CameraFocusMode;
import dji.sdk.keyvalue.value.camera.CameraISO;
import dji.sdk.keyvalue.value.camera.CameraMode;
import dji.sdk.keyvalue.value.camera.CameraShootPhotoMode;
import dji.sdk.keyvalue.value.camera.CameraShutterSpeed;
import dji.sdk.keyvalue.value.camera.CameraStorageLocation;
import dji.sdk.keyvalue.value.camera.CameraType;
import dji.sdk.keyvalue.value.camera.CameraWhiteBalanceInfo;
import dji.sdk.keyvalue.value.camera.PhotoFileFormat;
import dji.sdk.keyvalue.value.camera.PhotoRatio;
import dji.sdk.keyvalue.value.camera.PhotoRatioAndSize;
import dji.sdk.keyvalue.value.camera.PhotoSize;
import dji.sdk.keyvalue.value.camera.VideoFileFormat;
import dji.sdk.keyvalue.value.camera.VideoFrameRate;
import dji.sdk.keyvalue.value.camera.VideoResolution;
import dji.sdk.keyvalue.value.camera.VideoResolutionFrameRate;
import dji.sdk.keyvalue.value.common.Attitude;
import dji.sdk.keyvalue.value.common.ComponentIndexType;
import dji.sdk.keyvalue.value.common.DoublePoint2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.sdk.keyvalue.value.common.LocationCoordinate3D;
import dji.sdk.keyvalue.value.common.Velocity3D;
import dji.sdk.keyvalue.value.flightcontroller.CompassCalibrationState;
import dji.sdk.keyvalue.value.flightcontroller.FlightMode;
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel;
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState;
import dji.sdk.keyvalue.value.flightcontroller.WindWarning;
import dji.sdk.keyvalue.value.product.ProductType;
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting;
import dji.sdk.keyvalue.value.rtkbasestation.RTKServiceState;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKLocation;
import dji.sdk.keyvalue.value.rtkmobilestation.RTKPositioningSolution;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.KeyManager;
import dji.v5.manager.aircraft.perception.data.ObstacleData;
import dji.v5.manager.aircraft.rtk.RTKLocationInfo;
import dji.v5.manager.aircraft.simulator.InitializationSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

import app.mission.PayloadConfig;
import aircraft.SessionControl;

public class MissionController implements SessionControl {

    /**
     * MIN_DT_SEC, MAX_DT_SEC and MIN_DELTA hold the same values as the literals 0.25, 0.5 and 0.05
     * in simulatorLocationObserver: the shortest interval over which a velocity is estimated, the
     * interval after which an unmoving aircraft is reported at zero velocity, and the smallest
     * position or height change that counts as movement.
     */
    public static final double MIN_DT_SEC = 0.25;
    public static final double MAX_DT_SEC = 0.5;
    public static final double MIN_DELTA = 0.05;
    /**
     * Degrees of arc per meter; prepareMission multiplies it by 2.0, so the climb point sits
     * 0.00001798644 degrees north and east of the first waypoint in both latitude and longitude.
     */
    public static final double DEG_PER_METER = 0.00000899322;

    public RTKNetworkVM rtkNetworkVM;
    /**
     * Altitude from whichever location source is active: simulatorLocationObserver stores it
     * negated, while the aircraft and RTK observers store it as received.
     */
    public double altitude;
    /**
     * Field initializers run before the constructor body, so the shared plan and recorder are read
     * once from CaptureApplication's static accessors when the instance is created, and nothing
     * here reassigns them.
     */
    public MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    public FlightRecorder flightRecorder = CaptureApplication.getFlightRecorder();

    //连接状态
    public boolean waypointMode = false;
    /**
     * Fed by the aircraft's motor LiveData or, while the simulator is on, by the simulator's; the
     * virtual-stick result callback, isMotorOn and isReadyForCompassCalibration read it.
     */
    public boolean motorOn = false;
    /**
     * Most setters, startGoHome, startLanding and checkMissionReady return early while this is
     * false, and getFlightStatus reports flying only when it is true.
     */
    public boolean droneConnected = false;
    /**
     * Starts as UNRECOGNIZED, so isWaypointMode and startWaylineMission treat the aircraft as none
     * of the named models until productTypeObserver delivers a type.
     */
    public ProductType productType = ProductType.UNRECOGNIZED;

    //线程锁
    public ReentrantLock stateLock = new ReentrantLock();

    //飞行状态
    public double latitude = 181.0;
    /**
     * Latitude and longitude start at 181, outside any valid range, which marks that no position
     * has arrived until the location, simulator or RTK observer writes them.
     */
    public double longitude = 181.0;
    public double velocityX = 0.0;
    public double velocityY = 0.0;
    public double velocityZ = 0.0;
    /**
     * hasPrevPosition and the prev fields form the baseline from which simulatorLocationObserver
     * estimates velocity; resetFlightState clears hasPrevPosition, so the next simulated sample
     * starts a fresh baseline at zero velocity.
     */
    public boolean hasPrevPosition = false;
    public double prevLatitude = 0.0;
    public double prevLongitude = 0.0;
    public double prevAltitude = 0.0;
    public long prevTime = 0L;
    public double yaw = 0.0;
    public double pitch = 0.0;
    public double roll = 0.0;
    public double gimbalYaw = 0.0;
    public double gimbalPitch = 0.0;
    public double gimbalRoll = 0.0;
    public int gpsStatus = 0;
    public int gpsNum = 0;
    /**
     * Changes only in the success callback of setGimbalExtensionEnabled; no observer reports the
     * aircraft's own setting.
     */
    public boolean gimbalExtensionEnabled = false;
    public int downlinkSignal = 0;
    public int uplinkSignal = 0;
    public int batteryPercent = 0;
    /**
     * The battery observers send percent, remaining time, voltage and current together on every
     * change, so each field below is the last value its own observer saw.
     */
    public int batteryRemain = 0;
    public int batteryVoltage = 0;
    public double batteryTemperature = 0.0;
    public int batteryCurrent = 0;

    //起飞点位置
    public double homeLatitude = 181.0;
    /**
     * Home coordinates start at the same out-of-range 181 and are replaced by
     * homeLocationObserver; checkMissionReady and updateHomeElevation pass them to
     * AMapUtil.checkGpsCoordinate before reading the DEM at that point.
     */
    public double homeLongitude = 181.0;
    /**
     * The DEM height at the home point, or 0 without a DEM; prepareMission subtracts homeElevation
     * + altitudeOffset from each waypoint altitude, and getFlightStatus reports the same sum as
     * homeAltitude.
     */
    public double homeElevation = 0.0;
    public double altitudeOffset = 0.0;
    /**
     * Caps the clearance prepareMission adds above the highest terrain: the clearance is
     * min(safeHeightLimit, flight height), so with the default 500 and a flight height of 80 it
     * adds 80, and with a limit of 50 it adds 50.
     */
    public double safeHeightLimit = 500.0;

    //执行任务信息
    public int missionIndex = 1;
    /**
     * photoCount, courseLength and flightTime are estimates that only prepareMission writes;
     * nothing here updates them while the aircraft flies.
     */
    public int photoCount = 0;
    public double courseLength = 0.0;
    public double flightTime = 0.0;
    public Date captureStartDate = new Date();

    //拍照信息
    public float captureInterval = 0.0F;
    /**
     * prepareMission sets captureSpacing to the flight speed and captureInterval to 1 s, then for
     * distance capture uses the capture distance as spacing and spacing ÷ speed as interval; the
     * capture timer compares elapsed milliseconds with captureInterval × 1000.
     */
    public float captureSpacing = 0.0F;
    /**
     * Numbers the recorded photo positions of the current capture: startCaptureRecord resets it to
     * 0, and each recorded position is named photoIndex + 1 before the index is incremented, so
     * the first is named 1.
     */
    public int photoIndex = 0;
    /**
     * The mission index of the open capture record, or 0 when none is open; stopCaptureTimer ends
     * the record only while it is above 0 and then clears it, so a second stop does not end the
     * same record twice.
     */
    public int captureMission = 0;
    /**
     * In distance capture, the position of the first waypoint whose action is 64, 32, 16 or 8; it
     * shifts by one when prepareMission inserts a climb point in front of the route.
     */
    public int firstCaptureIndex = 0;
    public int reservedState = -1;

    //无人机状态
    public int maxHeightLimit = 500;
    /**
     * maxRadiusObserver stores the truncated integer of the reported radius, so 512.9 is held as
     * 512.0.
     */
    public double maxFlightRadius = 500.0;
    /**
     * prepareMission refuses a route whose highest required height exceeds this value and caps the
     * transit height to the first waypoint at it; the return estimate also uses it.
     */
    public int goHomeHeight = 30;
    public int lowBatteryWarningThreshold = 20;
    public int lowBatteryThreshold1 = 10;
    public boolean obstacleAvoidance = true;
    public boolean collisionAvoid = false;
    public boolean compassCalibrating = false;
    /**
     * Starts true, so checkMissionReady refuses every mission until compassErrorObserver reports
     * false.
     */
    public boolean compassError = true;
    public int compassCalibrateStatus = 4;
    public float headingOffset = 0.0F;
    /**
     * After a successful virtual-stick mission 1 sends the aircraft home and 2 lands it;
     * uploadAndExecuteMission writes 1, 2 and 3 into the KMZ as goHome, autoLand and
     * gotoFirstWaypoint and any other value as noAction.
     */
    public int finishAction = 1;
    /**
     * Written into the KMZ as hover for 0, landing for 1 and goBack for any other value, and
     * logged with each started mission.
     */
    public int rcLostAction = 2;

    //相机参数
    public CameraMode cameraMode = CameraMode.UNKNOWN;
    public CameraShootPhotoMode shootPhotoMode = CameraShootPhotoMode.NORMAL;
    public CameraExposureMode exposureMode = CameraExposureMode.UNKNOWN;
    public boolean aeLock = false;
    public CameraShutterSpeed shutterSpeed = CameraShutterSpeed.SHUTTER_SPEED1_100;
    public CameraExposureCompensation exposureCompensation = CameraExposureCompensation.NEG_0EV;
    public CameraAperture aperture = CameraAperture.F1_6;
    public CameraISO iso = CameraISO.ISO_100;
    public CameraFocusMode focusMode = CameraFocusMode.AF;
    public int focusRing = 0;
    public int focusRingMax = 0;
    public int focusRingMin = 0;
    public boolean dewarping = false;
    public boolean focalPointAdjustable = false;
    /**
     * Chooses the KMZ's start action: executeLostAction when true, goContinue when false; it is
     * also logged as 1 or 0 with each start.
     */
    public boolean rcLostExecute = false;
    public double focusTargetX = 0.0;
    public double focusTargetY = 0.0;
    public FlightMode flightMode = FlightMode.UNKNOWN;
    public PhotoFileFormat photoFileFormat = PhotoFileFormat.JPEG;
    public PhotoRatio photoRatio = PhotoRatio.RATIO_4COLON3;
    public VideoFileFormat videoFileFormat = VideoFileFormat.MOV;
    public VideoResolution videoResolution = VideoResolution.RESOLUTION_3840x2160;
    public VideoFrameRate videoFrameRate = VideoFrameRate.RATE_24FPS;
    public boolean videoCaption = false;
    public String productName = "N/A";
    public String firmwareVersion = "00.00.00.00";

    //任务控制标志
    public boolean goingHome = false;
    /**
     * goingHome and landing decide which stop request stopAndGoHome, stopAndLand and stopMission
     * send when no mission is running, and isMissionActive counts either as activity.
     */
    public boolean landing = false;
    /**
     * Volatile because the capture TimerTask reads it on the Timer's thread while observers and
     * SDK callbacks change it; only setMissionRunning assigns it.
     */
    public volatile boolean missionRunning = false;
    /**
     * Set by the pause callbacks, cleared by the resume paths and by every change of
     * missionRunning, and shown through application.updatePauseStatus.
     */
    public boolean missionPaused = false;
    /**
     * Stays -1 until the first RTK location, then holds 0 for an unlisted solution, 1 for single
     * point or GNSS, 2 for float and 3 for fixed; getFlightStatus copies it into every status.
     */
    public int rtkStatus = -1;
    public CameraStorageLocation storageLocation = CameraStorageLocation.SDCARD;
    /**
     * checkMissionReady treats a medium as full only when its total is above 0 and its remaining
     * space is 0 or less, so a medium that reports no total never blocks a mission.
     */
    public int internalStorageTotal = 0;
    public int internalStorageRemain = 0;
    public int sdcardTotal = 0;
    public int sdcardRemain = 0;
    public int internalSsdTotal = 0;
    public int internalSsdRemain = 0;
    /**
     * Millisecond time of the last timed photo position; startCaptureRecord seeds it with the
     * start time, so the first timed position waits one full interval.
     */
    public long lastCaptureTime = 0L;
    /**
     * Ignores both outcomes; setFocusTarget reuses this single instance for every focus request.
     */
    public final CommonCallbacks.CompletionCallback focusCallback = new CommonCallbacks.CompletionCallback() {
        @Override
        public void onFailure(@NonNull IDJIError error) {
        }

        @Override
        public void onSuccess() {
        }
    };

    //5、飞行状态
    public Observer<LocationCoordinate3D> locationObserver = new Observer<LocationCoordinate3D>() {
        // Stores the reported position under stateLock, so getFlightStatus cannot pair a new
        // latitude with an old longitude from this observer, then asks the application to redraw;
        // a sample without altitude is dropped whole.
        @Override
        public void onChanged(LocationCoordinate3D location) {
            if (location == null || location.getAltitude() == null) {
                return;
            }
            stateLock.lock();
            altitude = location.getAltitude();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            stateLock.unlock();
            application.updateDroneLocation();
        }
    };

    // 模拟器位置没有速度，由相邻两次位置估算
    public Observer<LocationCoordinate3D> simulatorLocationObserver = new Observer<LocationCoordinate3D>() {
        // The simulator reports no velocity, so each sample is compared with a saved baseline: the
        // RockyWayPoint.dist2 distance per second goes into velocityX, the height change per
        // second into velocityZ, velocityY stays 0, and the baseline moves only when velocities
        // are rewritten.
        @Override
        public void onChanged(LocationCoordinate3D location) {
            if (location == null || location.getAltitude() == null) {
                return;
            }
            double lat2 = location.getLatitude();
            double lng2 = location.getLongitude();
            // The simulated altitude is negated once here and that value is used for the baseline,
            // the stored altitude and the trace.
            double alt2 = -location.getAltitude();
            long now = System.currentTimeMillis();
            stateLock.lock();
            // Without a baseline, or when the clock has not moved past prevTime, for example two
            // samples in one millisecond, the else branch restarts the baseline at zero velocity
            // instead of dividing by a zero or negative interval.
            if (hasPrevPosition && now > prevTime) {
                double dt = (now - prevTime) / 1000.0;
                RockyWayPoint p0 = new RockyWayPoint(prevLatitude, prevLongitude, prevAltitude);
                RockyWayPoint p = new RockyWayPoint(lat2, lng2, alt2);
                EcefUtil.projPoint(p0);
                EcefUtil.projPoint(p);
                double dist = RockyWayPoint.dist2(p0, p);
                double dh = alt2 - prevAltitude;
                // A sample 0.3 s after the baseline and 1.5 away gives velocityX 5.0 and moves the
                // baseline. A sample 0.4 s after it with distance 0.01 and height change 0.02
                // meets neither threshold and leaves the baseline, so the next sample is measured
                // over a longer span; once 0.5 s pass without such movement, the else-if branch
                // reports zero velocity.
                if (dt >= 0.25 && (dist >= 0.05 || Math.abs(dh) >= 0.05)) {
                    velocityX = dist / dt;
                    velocityY = 0;
                    velocityZ = dh / dt;
                    prevLatitude = lat2;
                    prevLongitude = lng2;
                    prevAltitude = alt2;
                    prevTime = now;
                } else if (dt >= 0.5) {
                    velocityX = 0;
                    velocityY = 0;
                    velocityZ = 0;
                    prevLatitude = lat2;
                    prevLongitude = lng2;
                    prevAltitude = alt2;
                    prevTime = now;
                }
            } else {
                velocityX = 0;
                velocityY = 0;
                velocityZ = 0;
                prevLatitude = lat2;
                prevLongitude = lng2;
                prevAltitude = alt2;
                prevTime = now;
                hasPrevPosition = true;
            }
            // Position is stored on every sample, even when the velocity estimate is left as it
            // was, and the sample is appended to the application's trace.
            altitude = alt2;
            latitude = lat2;
            longitude = lng2;
            stateLock.unlock();
            application.updateDroneLocation();
            application.addTrace(lat2, lng2, alt2);
        }
    };

    public Observer<Attitude> attitudeObserver = new Observer<Attitude>() {
        @Override
        public void onChanged(Attitude attitude) {
            if (attitude == null) {
                return;
            }
            stateLock.lock();
            yaw = attitude.getYaw();
            pitch = attitude.getPitch();
            roll = attitude.getRoll();
            stateLock.unlock();
            application.updateDroneLocation();
            // Unlike simulatorAttitudeObserver, this passes the new yaw and the stored calibration
            // state to the compass display, so while the simulator is on only compassObserver
            // refreshes it.
            application.updateCompassCalibrateStatus(compassCalibrateStatus, (float) yaw);
        }
    };

    public Observer<SimulatorAttitude> simulatorAttitudeObserver = new Observer<SimulatorAttitude>() {
        @Override
        public void onChanged(SimulatorAttitude attitude) {
            if (attitude == null) {
                return;
            }
            stateLock.lock();
            yaw = attitude.getYaw();
            pitch = attitude.getPitch();
            roll = attitude.getRoll();
            stateLock.unlock();
            // Attitude from the simulator replaces attitudeObserver while the simulator runs;
            // enableSimulatorAndObserve and disableSimulatorAndRestore move the two observers
            // between sources.
            application.updateDroneLocation();
        }
    };

    public Observer<Double> goHomeHeightObserver = new Observer<Double>() {
        @Override
        public void onChanged(Double aDouble) {
            if (aDouble == null) return;
            stateLock.lock();
            // intValue truncates, so a reported go-home height of 30.7 is stored as 30.
            goHomeHeight = aDouble.intValue();
            stateLock.unlock();
        }
    };

    public Observer<Integer> maxHeightObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer newValue) {
            if (newValue == null) return;
            // prepareMission and checkMissionReady compare mission heights with this limit;
            // setMaxFlightHeight also writes it after the aircraft accepts a new value.
            maxHeightLimit = newValue;
            application.updateDroneParam();
        }
    };

    public Observer<Double> maxRadiusObserver = new Observer<Double>() {
        @Override
        public void onChanged(Double newValue) {
            if (newValue == null) return;
            maxFlightRadius = newValue.intValue();
            application.updateDroneParam();
        }
    };

    /**
     * Attached to droneStatusVM's home location normally and to the simulator's home location
     * while the simulator is on; the simulator methods remove it from one source before adding it
     * to the other, so only one source feeds it at a time.
     */
    public Observer<LocationCoordinate2D> homeLocationObserver = new Observer<LocationCoordinate2D>() {
        @Override
        public void onChanged(LocationCoordinate2D location) {
            if (location == null) {
                return;
            }
            stateLock.lock();
            homeLatitude = location.getLatitude();
            homeLongitude = location.getLongitude();
            stateLock.unlock();
            application.updateHomeLocation(homeLatitude, homeLongitude);
        }
    };

    public Observer<Attitude> gimbalObserver = new Observer<Attitude>() {
        @Override
        public void onChanged(Attitude attitude) {
            if (attitude == null) {
                return;
            }
            // Gimbal angles are written under stateLock because getFlightStatus copies them into
            // each status used for photo records.
            stateLock.lock();
            gimbalPitch = attitude.getPitch();
            gimbalRoll = attitude.getRoll();
            gimbalYaw = attitude.getYaw();
            stateLock.unlock();
            application.updateGimbal(gimbalPitch, gimbalRoll, gimbalYaw);
        }
    };

    public Observer<Velocity3D> velocityObserver = new Observer<Velocity3D>() {
        @Override
        public void onChanged(Velocity3D velocity) {
            if (velocity != null) {
                stateLock.lock();
                velocityX = velocity.getX();
                velocityY = velocity.getY();
                // Z is stored with its sign flipped; getFlightStatus reports it as speedV, while
                // speedH uses only X and Y.
                velocityZ = -velocity.getZ();
                stateLock.unlock();
                application.updateDroneLocation();
            }
        }
    };

    //6、无人机状态
    //6.1、飞机连接
    public Observer<Boolean> droneConnectedObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean newValue) {
            if (newValue == null) return;
            // The connection flag feeds checkMissionReady, the setters' early returns and
            // getFlightStatus; the application is told on every change.
            droneConnected = Boolean.TRUE.equals(newValue);
            application.notifyConnectionChange();
        }
    };

    public Observer<ProductType> productTypeObserver = new Observer<ProductType>() {
        @Override
        public void onChanged(ProductType newValue) {
            if (newValue == null) return;
            productType = newValue;
            productName = newValue.name();
            // The message uses droneConnected as it stands when the type arrives, so it reads
            // disconnected if the type is reported before the connection flag.
            showMessage(String.format("Drone %s %s.", productType.toString(), (droneConnected ? "connected" : "disconnected")));
        }
    };

    public Observer<Boolean> motorOnObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean newValue) {
            if (newValue == null) return;
            motorOn = Boolean.TRUE.equals(newValue);
        }
    };

    public Observer<Boolean> compassErrorObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean newValue) {
            if (newValue == null) return;
            compassError = Boolean.TRUE.equals(newValue);
            // Both compass observers send the error and calibrating flags together, so the display
            // always receives the latest pair.
            application.updateCompassStatus(compassError, compassCalibrating);
        }
    };

    public Observer<Boolean> compassCalibratingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean newValue) {
            if (newValue == null) return;
            compassCalibrating = Boolean.TRUE.equals(newValue);
            application.updateCompassStatus(compassError, compassCalibrating);
        }
    };

    public Observer<GoHomeState> goHomeStatusObserver = new Observer<GoHomeState>() {
        @Override
        public void onChanged(GoHomeState state) {
            if (state == null) return;
            // Both RETURNING_TO_HOME and LANDING count as going home, so stopAndGoHome ignores
            // requests and checkMissionReady refuses missions throughout both states.
            goingHome = (state == GoHomeState.RETURNING_TO_HOME || state == GoHomeState.LANDING);
        }
    };

    public Observer<Boolean> landingModeObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean newValue) {
            if (newValue == null) return;
            landing = Boolean.TRUE.equals(newValue);
        }
    };

    public Observer<FlightMode> flightModeObserver = new Observer<FlightMode>() {
        @Override
        public void onChanged(FlightMode mode) {
            if (mode == null) return;
            flightMode = mode;
        }
    };

    public Observer<CompassCalibrationState> compassObserver = new Observer<CompassCalibrationState>() {
        @Override
        public void onChanged(CompassCalibrationState state) {
            if (state == null) return;
            // Stores the state's numeric value and sends it with the current yaw, the same pair
            // attitudeObserver sends when the heading changes.
            compassCalibrateStatus = state.value();
            application.updateCompassCalibrateStatus(compassCalibrateStatus, (float) yaw);
        }
    };

    public Observer<String> firmwareVersionObserver = new Observer<String>() {
        @Override
        public void onChanged(String version) {
            if (version == null) return;
            firmwareVersion = version;
        }
    };

    //6.3、连接状态
    public Observer<Integer> uplinkObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integer) {
            if (integer == null) return;
            // Each link observer sends both stored values, so the link display always gets the
            // latest uplink and downlink together.
            uplinkSignal = integer;
            application.updateLink(uplinkSignal, downlinkSignal);
        }
    };

    public Observer<Integer> downlinkObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integerValue) {
            if (integerValue == null) return;
            downlinkSignal = integerValue;
            application.updateLink(uplinkSignal, downlinkSignal);
        }
    };

    //6.4、电池状态
    public Observer<Integer> batteryPercentObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integerValue) {
            if (integerValue == null) return;
            // Each battery observer sends all four stored values; batteryTemperature is stored by
            // its own observer but not among the values sent.
            batteryPercent = integerValue;
            application.updateBattery(batteryPercent, batteryRemain, batteryVoltage, batteryCurrent);
        }
    };

    public Observer<Integer> batteryRemainObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer integerValue) {
            if (integerValue == null) return;
            batteryRemain = integerValue;
            application.updateBattery(batteryPercent, batteryRemain, batteryVoltage, batteryCurrent);
        }
    };

    public Observer<Integer> batteryVoltageObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer voltage) {
            if (voltage == null) return;
            batteryVoltage = voltage;
            application.updateBattery(batteryPercent, batteryRemain, batteryVoltage, batteryCurrent);
        }
    };

    public Observer<Double> batteryTemperatureObserver = new Observer<Double>() {
        @Override
        public void onChanged(Double temperature) {
            if (temperature == null) return;
            batteryTemperature = temperature;
            application.updateBattery(batteryPercent, batteryRemain, batteryVoltage, batteryCurrent);
        }
    };

    //8.2、相机信息
    public Observer<CameraISO> isoObserver = new Observer<CameraISO>() {
        @Override
        public void onChanged(CameraISO value) {
            if (value == null) return;
            iso = value;
            application.updateCameraParam();
            // Each change of ISO, aperture, shutter speed, exposure compensation or focus ring
            // sends all five as CameraValueIndex positions, so every call carries the latest value
            // of each.
            application.updateExposureParam(CameraValueIndex.apertureIndex(aperture), CameraValueIndex.shutterSpeedIndex(shutterSpeed), CameraValueIndex.isoIndex(iso), CameraValueIndex.exposureCompensationIndex(exposureCompensation), focusRing);
        }
    };

    public Observer<CameraAperture> apertureObserver = new Observer<CameraAperture>() {
        @Override
        public void onChanged(CameraAperture value) {
            if (value == null) return;
            aperture = value;
            application.updateCameraParam();
            application.updateExposureParam(CameraValueIndex.apertureIndex(aperture), CameraValueIndex.shutterSpeedIndex(shutterSpeed), CameraValueIndex.isoIndex(iso), CameraValueIndex.exposureCompensationIndex(exposureCompensation), focusRing);
        }
    };

    public Observer<CameraShutterSpeed> shutterSpeedObserver = new Observer<CameraShutterSpeed>() {
        @Override
        public void onChanged(CameraShutterSpeed value) {
            if (value == null) return;
            shutterSpeed = value;
            application.updateCameraParam();
            application.updateExposureParam(CameraValueIndex.apertureIndex(aperture), CameraValueIndex.shutterSpeedIndex(shutterSpeed), CameraValueIndex.isoIndex(iso), CameraValueIndex.exposureCompensationIndex(exposureCompensation), focusRing);
        }
    };

    public Observer<CameraExposureMode> exposureModeObserver = new Observer<CameraExposureMode>() {
        @Override
        public void onChanged(CameraExposureMode value) {
            if (value == null) return;
            // Exposure mode and focus mode refresh only the general camera parameters, not the
            // exposure indices.
            exposureMode = value;
            application.updateCameraParam();
        }
    };

    public Observer<CameraFocusMode> focusModeObserver = new Observer<CameraFocusMode>() {
        @Override
        public void onChanged(CameraFocusMode value) {
            if (value == null) return;
            focusMode = value;
            application.updateCameraParam();
        }
    };

    public Observer<Integer> focusRingObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            focusRing = value;
            // The focus ring position is one of the five exposure values, so a change re-sends all
            // of them rather than the camera parameters.
            application.updateExposureParam(CameraValueIndex.apertureIndex(aperture), CameraValueIndex.shutterSpeedIndex(shutterSpeed), CameraValueIndex.isoIndex(iso), CameraValueIndex.exposureCompensationIndex(exposureCompensation), focusRing);
        }
    };

    public Observer<Integer> focusRingMaxObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            focusRingMax = value;
            // The ring's minimum and maximum refresh the camera parameters; setFocusRing compares
            // only with the current position and does not check them.
            application.updateCameraParam();
        }
    };

    public Observer<Integer> focusRingMinObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            focusRingMin = value;
            application.updateCameraParam();
        }
    };

    public Observer<CameraWhiteBalanceInfo> whiteBalanceObserver = new Observer<CameraWhiteBalanceInfo>() {
        @Override
        public void onChanged(CameraWhiteBalanceInfo info) {
        }
    };

    public Observer<CameraExposureCompensation> exposureCompensationObserver = new Observer<CameraExposureCompensation>() {
        @Override
        public void onChanged(CameraExposureCompensation value) {
            if (value == null) return;
            exposureCompensation = value;
            application.updateExposureParam(CameraValueIndex.apertureIndex(aperture), CameraValueIndex.shutterSpeedIndex(shutterSpeed), CameraValueIndex.isoIndex(iso), CameraValueIndex.exposureCompensationIndex(exposureCompensation), focusRing);
        }
    };

    public Observer<CameraMode> cameraModeObserver = new Observer<CameraMode>() {
        @Override
        public void onChanged(CameraMode value) {
            if (value == null) return;
            // executeMission compares this with the mode the capture needs and skips the set
            // request when they already match.
            cameraMode = value;
        }
    };

    public Observer<CameraShootPhotoMode> shootPhotoModeObserver = new Observer<CameraShootPhotoMode>() {
        @Override
        public void onChanged(CameraShootPhotoMode value) {
            if (value == null) return;
            shootPhotoMode = value;
        }
    };

    public boolean shootingPhoto = false;

    public Observer<Boolean> isShootingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isShooting) {
            if (isShooting == null) return;
            // The shutter sound plays on the falling edge, when a shot that was in progress ends
            // while a mission runs; shootingPhoto must still hold the old value here, so it is
            // updated only afterwards.
            if (shootingPhoto && !isShooting && missionRunning) {
                application.playShootSound();
            }
            shootingPhoto = isShooting;
            // Camera status codes are 1 while shooting, 2 while recording and 0 otherwise; the
            // shooting and recording observers overwrite each other, so the last event decides the
            // status shown.
            application.updateCameraStatus(isShooting ? 1 : 0);
        }
    };

    public Observer<Boolean> isRecordingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean isRecording) {
            if (isRecording == null) return;
            application.updateCameraStatus(isRecording ? 2 : 0);
        }
    };

    public Observer<PhotoFileFormat> photoFileFormatObserver = new Observer<PhotoFileFormat>() {
        @Override
        public void onChanged(PhotoFileFormat fileFormat) {
            if (fileFormat == null) return;
            photoFileFormat = fileFormat;
            application.updateCameraParam();
        }
    };

    public Observer<PhotoRatioAndSize> photoRatioObserver = new Observer<PhotoRatioAndSize>() {
        @Override
        public void onChanged(PhotoRatioAndSize ratioAndSize) {
            if (ratioAndSize != null) {
                // Only the ratio is kept; the size is ignored here, and setPhotoRatio always sends
                // PhotoSize.SIZE_DEFAULT with a new ratio.
                photoRatio = ratioAndSize.getRatio();
                application.updateCameraParam();
            }
        }
    };

    public Observer<VideoFileFormat> videoFileFormatObserver = new Observer<VideoFileFormat>() {
        @Override
        public void onChanged(VideoFileFormat fileFormat) {
            if (fileFormat == null) return;
            videoFileFormat = fileFormat;
            application.updateCameraParam();
        }
    };

    public Observer<CameraStorageLocation> storageLocationObserver = new Observer<CameraStorageLocation>() {
        @Override
        public void onChanged(CameraStorageLocation location) {
            if (location == null) return;
            storageLocation = location;
            // The selected medium is what checkMissionReady tests for free space, and each storage
            // total and remaining observer refreshes the same camera display.
            application.updateCameraParam();
        }
    };

    public Observer<Integer> internalStorageTotalObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            internalStorageTotal = value;
            application.updateCameraParam();
        }
    };

    public Observer<Integer> internalStorageRemainObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            internalStorageRemain = value;
            application.updateCameraParam();
        }
    };

    public Observer<Integer> sdcardTotalObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            sdcardTotal = value;
            application.updateCameraParam();
        }
    };

    public Observer<Integer> sdcardRemainObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            sdcardRemain = value;
            application.updateCameraParam();
        }
    };

    public Observer<Integer> internalSsdTotalObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            internalSsdTotal = value;
            application.updateCameraParam();
        }
    };

    public Observer<Integer> internalSsdRemainObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer value) {
            if (value == null) return;
            internalSsdRemain = value;
            application.updateCameraParam();
        }
    };

    public Observer<VideoResolutionFrameRate> videoResolutionFrameRateObserver = new Observer<VideoResolutionFrameRate>() {
        @Override
        public void onChanged(VideoResolutionFrameRate resolutionAndFrameRate) {
            if (resolutionAndFrameRate != null) {
                // Resolution and frame rate are stored together because setVideoFrameRate and
                // setVideoResolution each resend the other's current value.
                videoResolution = resolutionAndFrameRate.getResolution();
                videoFrameRate = resolutionAndFrameRate.getFrameRate();
                application.updateCameraParam();
            }
        }
    };

    public Observer<Boolean> videoCaptionObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean enabled) {
            if (enabled == null) return;
            videoCaption = Boolean.TRUE.equals(enabled);
            application.updateCameraParam();
        }
    };

    public Observer<DoublePoint2D> focusTargetObserver = new Observer<DoublePoint2D>() {
        @Override
        public void onChanged(DoublePoint2D focusPoint) {
            if (focusPoint == null) return;
            focusTargetX = focusPoint.getX();
            focusTargetY = focusPoint.getY();
            // The focus point's coordinates are stored and forwarded unchanged to the application.
            application.updateFocusTarget(focusTargetX, focusTargetY);
        }
    };

    public Observer<Boolean> focalPointObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean enabled) {
            if (enabled == null) return;
            focalPointAdjustable = Boolean.TRUE.equals(enabled);
        }
    };

    public Observer<Boolean> dewarpingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean enabled) {
            if (enabled == null) return;
            dewarping = Boolean.TRUE.equals(enabled);
        }
    };

    public Observer<Boolean> aeLockObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean enabled) {
            if (enabled == null) return;
            aeLock = Boolean.TRUE.equals(enabled);
        }
    };

    public Observer<RTKServiceState> rtkServiceObserver = new Observer<RTKServiceState>() {
        @Override
        public void onChanged(RTKServiceState serviceState) {
        }
    };

    public Observer<RTKLocationInfo> rtkLocationObserver = new Observer<RTKLocationInfo>() {
        @Override
        public void onChanged(RTKLocationInfo info) {
            if (info == null) return;
            RTKLocation rtkLocation = info.getRtkLocation();
            if (rtkLocation == null) return;
            LocationCoordinate3D mobileLocation = rtkLocation.getMobileStationLocation();
            if (mobileLocation == null) return;
            RTKPositioningSolution solution = rtkLocation.getPositioningSolution();
            // 定位解类型：1 单点，2 浮点，3 固定
            int index;
            // Single point and GNSS_ABOVE both count as 1; any other solution, including a null
            // one, maps to 0.
            if (RTKPositioningSolution.SINGLE_POINT.equals(solution) || RTKPositioningSolution.GNSS_ABOVE.equals(solution)) {
                index = 1;
            } else if (RTKPositioningSolution.FLOAT.equals(solution)) {
                index = 2;
            } else if (RTKPositioningSolution.FIXED_POINT.equals(solution)) {
                index = 3;
            } else {
                index = 0;
            }
            stateLock.lock();
            // The RTK mobile station's position overwrites the one from locationObserver, so
            // whichever source fires last decides latitude and longitude; altitude keeps its
            // previous value when the station reports none.
            latitude = mobileLocation.getLatitude();
            longitude = mobileLocation.getLongitude();
            if (mobileLocation.getAltitude() != null) {
                altitude = mobileLocation.getAltitude();
            }
            rtkStatus = index;
            stateLock.unlock();
            application.updateDroneLocation();
        }
    };

    public Observer<RTKCustomNetworkSetting> rtkCustomNetworkObserver = new Observer<RTKCustomNetworkSetting>() {
        @Override
        public void onChanged(RTKCustomNetworkSetting setting) {
        }
    };

    public Observer<ObstacleData> obstacleObserver = new Observer<ObstacleData>() {
        @Override
        public void onChanged(ObstacleData data) {
            if (data == null) return;
            // h_d starts at 10 and takes the smallest non-null horizontal distance below it: [12,
            // 5, null, 2] gives 2, which is under 3 and raises the horizontal warning, while [12,
            // 8] leaves 8 and raises none.
            int h_d = 10;
            for (Integer d : data.getHorizontalObstacleDistance()) {
                if (d != null && d < h_d) {
                    h_d = d;
                }
            }
            if (h_d < 3) {
                application.showWarning(application.getString(R.string.obstacle_horizontal_warning));
            }
            // The downward distance is checked on its own, so one sample can raise both warnings.
            if (data.getDownwardObstacleDistance() < 2) {
                application.showWarning(application.getString(R.string.obstacle_downward_warning));
            }
        }
    };

    public Observer<WindWarning> windWarningObserver = new Observer<WindWarning>() {
        @Override
        public void onChanged(WindWarning newValue) {
            if (newValue == null) return;
            // Only LEVEL_1 and LEVEL_2 raise a warning; every other level is ignored.
            if (newValue == WindWarning.LEVEL_1) {
                application.showWarning(application.getString(R.string.wind_warning_level1));
            } else if (newValue == WindWarning.LEVEL_2) {
                application.showWarning(application.getString(R.string.wind_warning_level2));
            }
        }
    };

    public Observer<GPSSignalLevel> gpsSignalObserver = new Observer<GPSSignalLevel>() {
        @Override
        public void onChanged(GPSSignalLevel gpsSignalLevel) {
            if (gpsSignalLevel == null) return;
            int level = gpsSignalLevel.value();
            // Levels above 5 are stored as 0, so gpsStatus never exceeds 5.
            if (level > 5) {
                level = 0;
            }
            stateLock.lock();
            gpsStatus = level;
            stateLock.unlock();
        }
    };

    public Observer<Integer> gpsNumObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer num) {
            if (num == null) return;
            stateLock.lock();
            gpsNum = num;
            stateLock.unlock();
        }
    };

    public int currentWaypoint = 0;
    public List<RockyWayPoint> currentMission = null;
    /**
     * Gates the KMZ start: startMission takes a task id from it, isMissionTaskRunning reports
     * whether one is pending, and setMissionRunning(false) and cancelTasks cancel it; it is built
     * with setMissionRunning as its callback.
     */
    public final ActionGate missionLock = new ActionGate(this::setMissionRunning);
    public Timer captureTimer = null;
    /**
     * Serializes setMissionRunning, which is reached from the UI, from SDK completion callbacks
     * and from the executor's result callbacks.
     */
    public ReentrantLock missionStateLock = new ReentrantLock();
    public int missionTaskCount = 0;
    public long lastTickTime = 0L;
    public int photoNumber = 0;
    public CaptureApplication application;
    public DroneCameraVM droneCameraVM;
    public DroneStatusVM droneStatusVM;
    public RTKCenterVM rtkCenterVM;
    public PerceptionVM perceptionVM;
    public BasicAircraftControlVM basicAircraftControlVM;
    /**
     * A different class with the same simple name, so it is written fully qualified; this class
     * calls it to generate, upload, start, pause, resume and stop KMZ wayline missions.
     */
    public app.mission.MissionController droneFileManager;
    public SimulatorVM simulatorVM;
    /**
     * Flies virtual-stick missions: start2 starts one, setPendingShutdown is used to stop it,
     * setPendingCallback to pause it and clearPendingCallback to resume it.
     */
    public VirtualStickMissionController missionExecutor;

    public MissionController(CaptureApplication app) {
        // Only the view models, the KMZ manager and the executor are created here; no field
        // follows the aircraft until registerObservers attaches the observers.
        application = app;
        droneCameraVM = GlobalViewModelProvider.get(app, DroneCameraVM.class);
        droneStatusVM = GlobalViewModelProvider.get(app, DroneStatusVM.class);
        rtkCenterVM = GlobalViewModelProvider.get(app, RTKCenterVM.class);
        perceptionVM = GlobalViewModelProvider.get(app, PerceptionVM.class);
        basicAircraftControlVM = GlobalViewModelProvider.get(app, BasicAircraftControlVM.class);
        droneFileManager = new app.mission.MissionController(app);
        simulatorVM = GlobalViewModelProvider.get(app, SimulatorVM.class);
        missionExecutor = new VirtualStickMissionController();
    }

    public void registerObservers() {
        // observeForever binds no lifecycle, so each observer needs the matching removeObserver in
        // unregisterObservers; LiveData requires these calls on the main thread and delivers
        // onChanged there, while the capture timer reads the same fields from its own thread.
        droneStatusVM.getLocation().observeForever(locationObserver);
        droneStatusVM.getAttitude().observeForever(attitudeObserver);
        droneStatusVM.getGoHomeHeight().observeForever(goHomeHeightObserver);
        droneStatusVM.getHomeLocation().observeForever(homeLocationObserver);
        droneStatusVM.getGimbal().observeForever(gimbalObserver);
        droneStatusVM.getVelocity().observeForever(velocityObserver);
        droneStatusVM.getDroneConnected().observeForever(droneConnectedObserver);
        droneStatusVM.getProductType().observeForever(productTypeObserver);
        droneStatusVM.getMotorOn().observeForever(motorOnObserver);
        droneStatusVM.getCompassError().observeForever(compassErrorObserver);
        droneStatusVM.getCompassCalibrating().observeForever(compassCalibratingObserver);
        droneStatusVM.getFirmwareVersion().observeForever(firmwareVersionObserver);
        droneStatusVM.getUpLinkQuality().observeForever(uplinkObserver);
        droneStatusVM.getDownLinkQuality().observeForever(downlinkObserver);
        droneStatusVM.getBatteryPercentage().observeForever(batteryPercentObserver);
        droneStatusVM.getBatteryRemainingTime().observeForever(batteryRemainObserver);
        droneStatusVM.getBatteryVoltage().observeForever(batteryVoltageObserver);
        droneStatusVM.getBatteryTemperature().observeForever(batteryTemperatureObserver);
        droneStatusVM.getCompassCalibrateStatus().observeForever(compassObserver);
        droneStatusVM.getFlightMode().observeForever(flightModeObserver);
        droneStatusVM.getGoHomeStatus().observeForever(goHomeStatusObserver);
        droneStatusVM.isInLandingMode().observeForever(landingModeObserver);
        droneStatusVM.getMaxFlightHeight().observeForever(maxHeightObserver);
        droneStatusVM.getMaxFlightRadius().observeForever(maxRadiusObserver);
        droneStatusVM.getWindWarning().observeForever(windWarningObserver);
        droneStatusVM.getGpsSignal().observeForever(gpsSignalObserver);
        droneStatusVM.getGpsNum().observeForever(gpsNumObserver);
        // Listening starts after every droneStatusVM observer is attached; a LiveData that already
        // holds a value also delivers it as soon as the observer attaches.
        droneStatusVM.startListen();

        droneCameraVM.getIso().observeForever(isoObserver);
        droneCameraVM.getAperture().observeForever(apertureObserver);
        droneCameraVM.getShutterSpeed().observeForever(shutterSpeedObserver);
        droneCameraVM.getFocusRingVal().observeForever(focusRingObserver);
        droneCameraVM.getFocusRingMin().observeForever(focusRingMinObserver);
        droneCameraVM.getExposureMode().observeForever(exposureModeObserver);
        droneCameraVM.getFocusRingMax().observeForever(focusRingMaxObserver);
        droneCameraVM.getFocusMode().observeForever(focusModeObserver);
        droneCameraVM.getExposureCompensation().observeForever(exposureCompensationObserver);
        droneCameraVM.getCameraMode().observeForever(cameraModeObserver);
        droneCameraVM.getShootPhotoMode().observeForever(shootPhotoModeObserver);
        droneCameraVM.getIsShootingPhoto().observeForever(isShootingObserver);
        droneCameraVM.getIsRecording().observeForever(isRecordingObserver);
        droneCameraVM.getPhotoFileFormat().observeForever(photoFileFormatObserver);
        droneCameraVM.getPhotoRatioAndSize().observeForever(photoRatioObserver);
        droneCameraVM.getVideoFileFormat().observeForever(videoFileFormatObserver);
        droneCameraVM.getVideoResolutionFrameRate().observeForever(videoResolutionFrameRateObserver);
        droneCameraVM.getVideoCaptionEnabled().observeForever(videoCaptionObserver);
        droneCameraVM.getWhiteBalance().observeForever(whiteBalanceObserver);
        droneCameraVM.getFocusTarget().observeForever(focusTargetObserver);
        droneCameraVM.getAeLock().observeForever(aeLockObserver);
        droneCameraVM.getFocalPointAdjustable().observeForever(focalPointObserver);
        droneCameraVM.getDewarpingEnabled().observeForever(dewarpingObserver);
        droneCameraVM.getStorageLocation().observeForever(storageLocationObserver);
        droneCameraVM.getInternalStorageTotal().observeForever(internalStorageTotalObserver);
        droneCameraVM.getInternalStorageRemain().observeForever(internalStorageRemainObserver);
        droneCameraVM.getSdcardTotal().observeForever(sdcardTotalObserver);
        droneCameraVM.getSdcardRemain().observeForever(sdcardRemainObserver);
        droneCameraVM.getInternalSSDTotal().observeForever(internalSsdTotalObserver);
        droneCameraVM.getInternalSSDRemain().observeForever(internalSsdRemainObserver);
        // The camera listener starts after the camera observers are attached, mirroring
        // startListen for the status view model.
        droneCameraVM.listenCameraParameters();
        // The RTK and perception listeners are added before their LiveData is observed, and
        // unregisterObservers removes the RTK listener together with both observers.
        rtkCenterVM.addRTKLocationInfoListener();
        rtkCenterVM.getRtkLocationInfoLD().observeForever(rtkLocationObserver);
        perceptionVM.addPerceptionInfoListener();
        perceptionVM.getObstacleData().observeForever(obstacleObserver);
    }

    public void onStart() {
    }

    /**
     * Returns false at the first failed check, with a message except for a missing or empty route;
     * on success the route, with heights above home and an optional climb point in front, is
     * stored in currentMission and the capture spacing, interval, photo count, course length and
     * flight time are set for it. homeElevation, the aircraft and home position and the limits are
     * read here, so they need to be current.
     */
    public boolean prepareMission() {
        // A plan whose project id is 0 or less has not been saved yet, so it is saved before its
        // waypoints are read.
        if (missionPlan.getProject() <= 0) { //当前图表还没有保存过
            missionPlan.save(application);
        }
        int missionId = missionIndex;
        ArrayList<RockyWayPoint> currentMission = missionPlan.getCurrentMission(missionId);
        if (currentMission == null || currentMission.isEmpty()) return false;
        DEMTile tile = missionPlan.getDemTile();
        if (!tile.isEmpty()) {
            //检查航点是否超出地形可用范围
            for (int i = 0; i < currentMission.size(); i++) {
                RockyWayPoint p = currentMission.get(i);
                // Each waypoint must lie inside the DEM tile: the latitude test takes y0 as the
                // upper edge and y0 + deltaY × ny as the lower one, longitude must lie between x0
                // and x0 + deltaX × nx, and the first waypoint outside aborts with a message.
                if (p.latitude > tile.y0 || p.latitude < tile.y0 + tile.deltaY * tile.ny || p.longitude < tile.x0 || p.longitude > tile.x0 + tile.deltaX * tile.nx) {
                    showMessage(application.getString(R.string.waypoint_out_of_dem));
                    return false;
                }
            }
        }

        double h_min = 1e6;
        double h_max = -1e6;
        //航点高度转换为相对起飞点的高度
        for (int i = 0; i < currentMission.size(); i++) {
            RockyWayPoint wp = currentMission.get(i);
            // Altitudes are converted in place from absolute heights to heights above home: with
            // homeElevation 100 and altitudeOffset 2, a waypoint at 150 becomes 48. The objects
            // changed are those getCurrentMission returned.
            wp.altitude = wp.altitude - (homeElevation + altitudeOffset);
            if (wp.altitude < h_min) {
                h_min = wp.altitude;
            }
            if (wp.altitude > h_max) {
                h_max = wp.altitude;
            }
        }
        // The highest relative waypoint must not exceed maxHeightLimit and none may lie more than
        // 200 below home: h_max 520 with a limit of 500 fails, and h_min -250 fails.
        if (h_max > maxHeightLimit) {
            showMessage(String.format(application.getString(R.string.mission_height_over_limit), (int) h_max, maxHeightLimit));
            return false;
        }
        if (h_min < -200) {
            showMessage(String.format(application.getString(R.string.mission_height_too_low), (int) h_min));
            return false;
        }
        //拍照设置
        int pointFly = missionPlan.getPointMode();
        int captureMode = missionPlan.getCaptureMode();
        float flightSpeed = missionPlan.getFlightSpeed();
        missionPlan.getFlightReverse(missionId);
        int type = missionPlan.getMissionType();
        // Mission type 9 always flies point to point, whatever the plan's point mode says.
        if (type == 9) {
            pointFly = 1;
        }
        // The defaults, spacing equal to the flight speed and a 1 s interval, are what timed
        // capture keeps; in distance capture (mode 0) a 20 m capture distance at 10 m/s gives an
        // interval of 2 s.
        captureSpacing = flightSpeed;
        captureInterval = 1.0F;
        photoCount = 0;
        firstCaptureIndex = 0;
        if (captureMode == 0) { // 定距拍照
            captureSpacing = (float) (missionPlan.getCaptureDistance(missionId));
            captureInterval = captureSpacing / flightSpeed;
            for (int i = 0; i < currentMission.size(); ++i) {
                RockyWayPoint wp = currentMission.get(i);
                // The scan stops at the first waypoint with one of these four actions; when none
                // has one, firstCaptureIndex stays 0.
                if (wp.action == 64 || wp.action == 32 || wp.action == 16 || wp.action == 8) {
                    firstCaptureIndex = i;
                    break;
                }
            }
        }
        if (pointFly == 1) {
            for (int i = 0; i < currentMission.size(); i++) {
                RockyWayPoint wp = currentMission.get(i);
                // In point mode each waypoint with action 8 counts as one photo; this count stands
                // unless timed capture replaces it below.
                if (wp.action == 8) {
                    photoCount++;
                }
            }
        }

        boolean flag = false;
        if (captureMode == 1) { //定时拍照
            for (int i = 0; i < currentMission.size(); i++) {
                RockyWayPoint wp = currentMission.get(i);
                if (wp.action == 64 || wp.action == 128) {
                    flag = true;
                    break;
                }
            }
            // In timed capture flag ends up true only when no waypoint has action 64 or 128, so
            // the whole course counts as capture distance; otherwise capture distance runs from
            // after a 64 waypoint to after a 128 waypoint.
            flag = !flag;
        }

        //计算航程和拍照航程
        double courseLength = 0.0;
        double courseLength2 = 0.0;
        for (int i = 0; i < currentMission.size(); i++) {
            RockyWayPoint wp = currentMission.get(i);
            if (i > 0) {
                RockyWayPoint prev = currentMission.get(i - 1);
                double dist = RockyWayPoint.dist(wp, prev);
                courseLength += dist;
                // Distance capture counts a leg when it starts at a waypoint with action 8, 32 or
                // 16; the other modes use the 64/128 toggle, and for a mode other than 0 or 1 flag
                // starts false, so only legs after a 64 count.
                if (captureMode == 0) {
                    if (prev.action == 8 || prev.action == 32 || prev.action == 16) {
                        courseLength2 += dist;
                    }
                } else {
                    if (prev.action == 64) {
                        flag = true;
                    } else if (prev.action == 128) {
                        flag = false;
                    }
                    if (flag) {
                        courseLength2 += dist;
                    }
                }
            }
        }

        // One snapshot supplies the aircraft and home positions for the terrain area, the transit
        // line and the time estimate, so all three use the same readings.
        FlightRecorder.FlightStatus flightStatus = getFlightStatus();
        // The go-home height check runs for mission types 1 and 4 and whenever a DEM is loaded.
        if (type == 1 || type == 4 || !tile.isEmpty()) {
            if (!tile.isEmpty()) {
                // The terrain area spans the aircraft, the home point and every waypoint as
                // latitude/longitude pairs: points[0..1] is the aircraft, points[2..3] home, and
                // waypoint i sits at (i + 2) × 2.
                double[] points = new double[(currentMission.size() + 2) * 2];
                points[0] = flightStatus.latitude;
                points[1] = flightStatus.longitude;
                points[2] = flightStatus.homeLatitude;
                points[3] = flightStatus.homeLongitude;
                for (int i = 0; i < currentMission.size(); i++) {
                    RockyWayPoint p = currentMission.get(i);
                    points[(i + 2) * 2] = p.latitude;
                    points[(i + 2) * 2 + 1] = p.longitude;
                }
                double delta_h = Math.min(safeHeightLimit, missionPlan.getFlightHeight());
                // With a DEM, h_max becomes the terrain maximum over that area plus a clearance of
                // min(safeHeightLimit, flight height), relative to home: terrain 260, clearance
                // 80, homeElevation 200 and offset 0 give 140, which a go-home height of 120
                // fails. Without a DEM it stays the highest waypoint.
                h_max = tile.getMaxHeightConvex(points) + delta_h - homeElevation - altitudeOffset;
            }

            if (goHomeHeight < h_max) {
                showMessage(String.format(application.getString(R.string.go_home_height_too_low), h_max));
                return false;
            }
            double h_flight = goHomeHeight;
            RockyWayPoint wp0 = currentMission.get(0);
            if (!tile.isEmpty()) {
                // The transit height is the highest terrain on the line from the aircraft to the
                // first waypoint, relative to home, plus the flight height; it is clamped to
                // goHomeHeight above and then to the flight height below, so the lower clamp wins
                // when the two conflict. Without a DEM it is goHomeHeight.
                h_flight = tile.getMaxHeightLine(flightStatus.latitude, flightStatus.longitude, wp0.latitude, wp0.longitude) - homeElevation - altitudeOffset + missionPlan.getFlightHeight();
                if (h_flight > goHomeHeight) {
                    h_flight = goHomeHeight;
                }
                if (h_flight < missionPlan.getFlightHeight()) {
                    h_flight = missionPlan.getFlightHeight();
                }
            }
            // A climb point is inserted only when the first waypoint lies more than 2 below the
            // transit height: with h_flight 60 and the waypoint at 40, a point at 60 is added and
            // the course grows by 20; at 58.5 nothing is added.
            if (wp0.altitude < h_flight - 2) {
                // 在首航点旁插入一个爬升点
                RockyWayPoint climbPoint = new RockyWayPoint(wp0.latitude + DEG_PER_METER * 2.0, wp0.longitude + DEG_PER_METER * 2.0, (float) (h_flight));
                // The climb point keeps the first waypoint's direction, levels pitch to 0 and is
                // projected with EcefUtil.projPoint before the distance calls below use it.
                climbPoint.pitch = 0.0;
                climbPoint.direction = wp0.direction;
                EcefUtil.projPoint(climbPoint);
                currentMission.add(0, climbPoint);
                courseLength += h_flight - wp0.altitude;
                // Inserting at index 0 shifts every waypoint by one, so firstCaptureIndex moves
                // with them.
                firstCaptureIndex += 1;
            }
        }

        // Home is projected at altitude 0, so the return estimate measures the last leg to the
        // ground point under home.
        RockyWayPoint home = new RockyWayPoint(flightStatus.homeLatitude, flightStatus.homeLongitude, 0.0);
        EcefUtil.projPoint(home);

        this.courseLength = courseLength;
        // Point missions divide the course length by 3.0 whatever the flight speed; other missions
        // divide it by the flight speed and estimate photos as ceil(capture distance ÷ spacing),
        // so 1000 ÷ 20 gives 50.
        if (pointFly == 1) {
            flightTime = courseLength / 3.0;
        } else {
            flightTime = courseLength / flightSpeed;
            photoCount = (int) Math.ceil(courseLength2 / captureSpacing);
        }
        // Timed capture replaces the count with ceil(capture distance ÷ (speed × interval)); the
        // interval is 1 s in this mode, so 1000 at speed 8 gives 125.
        if (captureMode == 1 && flightSpeed > 0.0F) {
            photoCount = (int) Math.ceil(courseLength2 / (flightSpeed * captureInterval));
        }

        // The aircraft's current position is projected to estimate the approach leg to the first
        // point of the route, which is the climb point when one was inserted.
        RockyWayPoint drone = new RockyWayPoint(flightStatus.latitude, flightStatus.longitude, flightStatus.altitude);
        EcefUtil.projPoint(drone);

        RockyWayPoint w0 = currentMission.get(0);
        RockyWayPoint w1 = currentMission.get(currentMission.size() - 1);
        // Approach and return are added as dist2 distance ÷ speed plus vertical change ÷ 5.0: 300
        // away at speed 10 with a 50 climb adds 30 + 10 = 40 s; the return adds the leg home, the
        // change to goHomeHeight and goHomeHeight once more.
        flightTime += RockyWayPoint.dist2(drone, w0) / flightSpeed + Math.abs(w0.altitude - drone.altitude) / 5.0;
        flightTime += RockyWayPoint.dist2(w1, home) / flightSpeed + (Math.abs(goHomeHeight - w1.altitude) + goHomeHeight) / 5.0;
        // The route is stored only after every check passes, so after a failed load
        // getMissionWayPoints returns the null that loadMission set.
        this.currentMission = currentMission;
        return true;
    }

    public void startMission() {
        // A running mission or a KMZ start still pending makes this a no-op, so a repeated request
        // cannot start a second mission.
        if (missionRunning || isMissionTaskRunning()) {
            return;
        }
        if (waypointMode) {
            int step_h;
            int step_v;
            if (missionPlan.getMissionType() == 9) {
                // For type 9 the overlaps are sent in thousandths, so an overlap of 0.8 becomes
                // 800; every other type uses 500 for both.
                step_h = (int) (missionPlan.getHorizonOverlap() * 1000.0F);
                step_v = (int) (missionPlan.getVerticalOverlap() * 1000.0F);
            } else {
                step_h = 500;
                step_v = 500;
            }
            boolean targetYaw = (missionPlan.getMissionType() == 1);
            // && binds tighter than ||, so c is true for panorama missions or for point-mode
            // missions without a target yaw; the config receives both c and its negation.
            boolean c = missionPlan.isPanoMission() || missionPlan.getPointMode() == 1 && !targetYaw;
            VirtualStickMissionController.MissionConfig cfg = new VirtualStickMissionController.MissionConfig(
                    missionPlan.getFlightSpeed(),
                    finishAction,
                    step_h,
                    step_v,
                    missionPlan.getCaptureMode(),
                    simulatorVM.isSimulatorOn(),
                    c,
                    true,
                    !c
            );
            // Target yaw is used only for mission type 1, the same test that excludes point-mode
            // missions from c above.
            cfg.useTargetYaw = targetYaw;
            // In virtual-stick mode, photo positions come from the executor through statusListener, in
            // addition to any timer started by startCaptureRecord.
            cfg.statusListener = status -> updateCaptureRecord(status);
            // The running flag is set before start2, so the capture record opens and the UI is
            // disabled before the executor begins.
            setMissionRunning(true);
            missionExecutor.start2(currentMission, cfg, new VirtualStickMissionController.ResultCallback() {
                @Override
                public void onResult(boolean success) {
                    setMissionRunning(false);
                    // After a successful run the aircraft goes home or lands according to
                    // finishAction, but only while its motors are still on; a failed run only
                    // clears the running flag.
                    if (success && motorOn) {
                        if (finishAction == 1) {
                            startGoHome();
                        } else if (finishAction == 2) {
                            startLanding();
                        }
                    }
                }
            });
            // Each start is logged as flight@ with the product name, home position, rc-lost and
            // finish actions, and the obstacle-avoidance and rc-lost flags as 1 or 0.
            CaptureApplication.getRockyFlyUser().log(String.format("flight@%s,%f,%f,%d,%d,%d,%d", productName, homeLatitude, homeLongitude, rcLostAction, finishAction, obstacleAvoidance ? 1 : 0, rcLostExecute ? 1 : 0));
        } else {
            // acquire returning 0 abandons the start; the id goes to release on failure and to
            // complete on success, and a false result from complete skips the log. This branch
            // does not call setMissionRunning itself; the gate holds it as its callback.
            long task_id = missionLock.acquire();
            if (task_id == 0L) return;
            String filename = droneFileManager.getGeneratedKmzPath();
            droneFileManager.startMission(filename, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    missionLock.release(task_id);
                    showMessage(application.getString(R.string.start_mission_failed) + error.description());
                }

                @Override
                public void onSuccess() {
                    if (!missionLock.complete(task_id)) {
                        return;
                    }
                    RockyFlyUser user = CaptureApplication.getRockyFlyUser();
                    user.log(String.format("flight@%s,%f,%f,%d,%d,%d,%d", productName, homeLatitude, homeLongitude, rcLostAction, finishAction, obstacleAvoidance ? 1 : 0, rcLostExecute ? 1 : 0));
                }
            });
        }
    }

    public final boolean checkProductConnected(ProductType t) {
        // Both the connection and the exact product type must match, so the camera probe aborts if
        // the aircraft changed while a query was pending; on failure the UI is re-enabled as well.
        if (droneConnected && productType == t) {
            return true;
        }
        showMessage(application.getString(R.string.product_not_connected));
        application.enableUi();
        return false;
    }

    public void stopAndGoHome() {
        // An ongoing return makes this a no-op. A running mission is stopped first and go-home is
        // requested only once the stop succeeds; an auto-landing is cancelled first in the same
        // way; otherwise go-home is requested at once.
        if (goingHome) {
            return;
        }
        if (missionRunning) {
            if (waypointMode) {
                missionExecutor.setPendingShutdown(new VirtualStickMissionController.ResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // The executor's result is ignored here: go-home follows whether or not it
                        // reports success.
                        setMissionRunning(false);
                        startGoHome();
                    }
                });
            } else {
                droneFileManager.stopMission(new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        setMissionRunning(false);
                        startGoHome();
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                    }
                });
            }
        } else if (landing) {
            basicAircraftControlVM.stopLanding(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    String msg = application.getString(R.string.stop_landing_failed) + error.description();
                    logError(msg);
                    showMessage(msg);
                }

                @Override
                public void onSuccess() {
                    showMessage(application.getString(R.string.stop_landing_succeeded));
                    startGoHome();
                }
            });
        } else {
            startGoHome();
        }
    }

    public boolean isMissionTaskRunning() {
        // checkMissionReady and startMission both refuse while the gate reports a pending start.
        return missionLock.isPending();
    }

    public void stopAndLand() {
        // Mirrors stopAndGoHome: an ongoing landing makes it a no-op, a running mission is stopped
        // first, an ongoing return is cancelled first, and landing starts only after those
        // succeed.
        if (landing) {
            return;
        }
        if (missionRunning) {
            if (waypointMode) {
                missionExecutor.setPendingShutdown(new VirtualStickMissionController.ResultCallback() {
                    @Override
                    public void onResult(boolean success) {
                        setMissionRunning(false);
                        startLanding();
                    }
                });
            } else {
                droneFileManager.stopMission(new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        setMissionRunning(false);
                        startLanding();
                    }

                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                    }
                });
            }
        } else if (goingHome) {
            basicAircraftControlVM.stopGoHome(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    String msg = application.getString(R.string.stop_go_home_failed) + error.description();
                    logError(msg);
                    showMessage(msg);
                }

                @Override
                public void onSuccess() {
                    showMessage(application.getString(R.string.stop_go_home_succeeded));
                    startLanding();
                }
            });
        } else {
            startLanding();
        }
    }

    // 启动任务前的检查
    public boolean checkMissionReady() {
        // The checks run in order and the first failure shows its toast; when a mission runs or
        // its start is pending, the result is false with a mission-in-progress message instead.
        if (!droneConnected) {
            application.showToast(application.getString(R.string.drone_not_connected));
            return false;
        }
        if (!missionRunning && !isMissionTaskRunning()) {
            if (goingHome) {
                application.showToast(application.getString(R.string.drone_going_home));
                return false;
            }
            CameraStorageLocation location = storageLocation;
            // && binds tighter than ||, so each line tests one medium, and only the medium that
            // storageLocation selects can block the mission.
            if (location == CameraStorageLocation.SDCARD && sdcardTotal > 0 && sdcardRemain <= 0
                    || location == CameraStorageLocation.INTERNAL && internalStorageTotal > 0 && internalStorageRemain <= 0
                    || location == CameraStorageLocation.INTERNAL_SSD && internalSsdTotal > 0 && internalSsdRemain <= 0) {
                application.showToast(application.getString(R.string.storage_full));
                return false;
            }
            if (compassError) {
                application.showToast(application.getString(R.string.compass_error));
                return false;
            }
            // A home point still at the initial 181 coordinates fails here, before the DEM is read
            // at it.
            if (!AMapUtil.checkGpsCoordinate(homeLatitude, homeLongitude)) {
                application.showToast(application.getString(R.string.invalid_home_location));
                return false;
            }
            // Modes below 2 compare the flight height with maxHeightLimit, mode 2 non-grid
            // missions compare the tallest building height, and grid missions compare the flight
            // height.
            if (missionPlan.getMissionMode() < 2 && missionPlan.getFlightHeight() > maxHeightLimit
                    || missionPlan.getMissionMode() == 2 && !missionPlan.isGridMission() && missionPlan.getMaxBuildingHeight() > maxHeightLimit
                    || missionPlan.isGridMission() && missionPlan.getFlightHeight() > maxHeightLimit) {
                application.showToast(String.format(application.getString(com.garvavio.flightui.R.string.flight_height_over_limit), maxHeightLimit));
                return false;
            }
            // The start point index must come before the end point index for the selected mission.
            if (missionPlan.getStartPoint(missionIndex) >= missionPlan.getEndPoint(missionIndex)) {
                application.showToast(application.getString(R.string.invalid_waypoint_range));
                return false;
            }
            DEMTile tile = missionPlan.getDemTile();
            if (!tile.isEmpty()) {
                // The DEM height at home becomes homeElevation, which prepareMission later
                // subtracts from every waypoint; a home without DEM data aborts here instead of
                // assuming 0, while without a DEM the elevation is set to 0.
                float height = tile.getHeight(homeLatitude, homeLongitude);
                if (height == tile.nodata) {
                    application.showToast(application.getString(R.string.no_dem_at_home));
                    return false;
                }
                setHomeElevation(height);
            } else {
                setHomeElevation(0.0);
            }
            return true;
        }
        application.showToast(application.getString(R.string.mission_in_progress));
        return false;
    }

    public boolean isSimulatorOn() {
        return simulatorVM.isSimulatorOn();
    }

    /**
     * Returns true at once; the outcome arrives later as a toast, and startCompassCalibration
     * works the same way.
     */
    public boolean stopCompassCalibration() {
        basicAircraftControlVM.stopCompassCalibration(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast("Stop calibration failed: " + error.description());
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(com.garvavio.flightui.R.string.compass_calibration_stopped));
            }
        });
        return true;
    }

    public boolean isMotorOn() {
        // Reports the motor flag from whichever motor source is currently observed.
        if (motorOn) {
            return true;
        }
        return false;
    }

    /**
     * Records an executor-reported position as the next photo: absolute altitude is homeAltitude +
     * relative altitude, the name is the 1-based index, and a photo is requested from the
     * application.
     */
    public final void updateCaptureRecord(FlightRecorder.FlightStatus status) {
        String name = String.format("%d", photoIndex + 1);
        missionPlan.updateCapture(captureMission, name, status.latitude, status.longitude, status.homeAltitude + status.altitude, status.gimbalPitch, status.gimbalRoll, status.gimbalYaw);
        application.takeOnePhoto();
        photoIndex++;
    }

    public void stopMission() {
        // Stops whatever is in progress and nothing more: unlike stopAndGoHome and stopAndLand, no
        // go-home or landing follows the stop.
        if (missionRunning) {
            if (waypointMode) {
                VirtualStickMissionController executor = missionExecutor;
                if (executor != null) {
                    // The running flag is cleared only when the executor runs this callback, not
                    // when the stop is requested.
                    executor.setPendingShutdown(new VirtualStickMissionController.ResultCallback() {
                        @Override
                        public void onResult(boolean success) {
                            showMessage(application.getString(R.string.mission_stopped));
                            setMissionRunning(false);
                        }
                    });
                }
            } else {
                droneFileManager.stopMission(new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                        String msg = application.getString(R.string.stop_mission_failed) + error.description();
                        logError(msg);
                        showMessage(msg);
                    }

                    @Override
                    public void onSuccess() {
                        showMessage(application.getString(R.string.mission_stopped));
                        setMissionRunning(false);
                    }
                });
            }
        } else if (landing) {
            basicAircraftControlVM.stopLanding(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    String msg = application.getString(R.string.stop_landing_failed) + error.description();
                    logError(msg);
                    showMessage(msg);
                }

                @Override
                public void onSuccess() {
                    showMessage(application.getString(R.string.stop_landing_succeeded));
                }
            });
        } else if (goingHome) {
            basicAircraftControlVM.stopGoHome(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    String msg = application.getString(R.string.stop_go_home_failed) + error.description();
                    logError(msg);
                    showMessage(msg);
                }

                @Override
                public void onSuccess() {
                    showMessage(application.getString(R.string.stop_go_home_succeeded));
                }
            });
        }
    }

    //是否正在执行任务
    public boolean isMissionActive() {
        // True while a mission runs or while the aircraft returns or lands on its own, as reported
        // by the go-home and landing observers.
        return missionRunning || goingHome || landing;
    }

    public void startLanding() {
        // Does nothing when disconnected, so a landing requested from a stop callback is skipped
        // if the link dropped meanwhile; startGoHome does the same.
        if (!droneConnected) return;
        basicAircraftControlVM.startLanding(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.landing) + error.description());
                logError(application.getString(R.string.landing) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.landing) + application.getString(R.string.succeeded));
            }
        });
    }

    public void onResume() {
    }

    public void setMissionRunning(boolean running) {
        // Cancelling the gate comes first and outside missionStateLock, so a pending KMZ start is
        // cancelled even when the flag is already false. Inside the lock work happens only on a
        // real change: true opens the capture record and timer and disables the UI, false closes
        // them and re-enables it, and the pause flag is cleared either way.
        if (!running) {
            missionLock.cancel();
        }
        missionStateLock.lock();
        try {
            if (missionRunning != running) {
                missionRunning = running;
                missionPaused = false;
                if (running) {
                    startCaptureRecord();
                } else {
                    stopCaptureTimer();
                }
                application.updatePauseStatus();
                if (!missionRunning) {
                    application.enableUi();
                } else {
                    application.disableUi();
                }
            }
        } finally {
            missionStateLock.unlock();
        }
    }

    public final void logError(String message) {
        // Errors go to the user log prefixed error@, the same log that records each flight@ start.
        CaptureApplication.getRockyFlyUser().log(String.format("error@%s", message));
    }

    public void stopVirtualStickMission() {
        // close calls stopMission, so this stops only a running virtual-stick mission and leaves
        // KMZ missions alone.
        if (waypointMode && missionRunning) {
            close();
        }
    }

    // 依次查询各相机位置的相机型号，找到支持的负载后上传航线
    public final void probeComponent(ProductType type, ComponentIndexType[] indexes, int cursor) {
        if (!checkProductConnected(type)) {
            return;
        }
        // cursor advances one camera position per asynchronous query; reaching the end means no
        // position held a supported camera. For an M300 whose main position fails and whose RIGHT
        // camera PayloadConfig accepts, the upload runs with cursor 1.
        if (cursor == indexes.length) {
            showMessage(application.getString(R.string.camera_not_supported, type.name()));
            application.enableUi();
            return;
        }
        // Each query re-enters probeComponent from its callback, so the connection check above is
        // repeated before every position, and a failed query moves on like an unsupported camera.
        KeyManager.getInstance().getValue(KeyTools.createKey(CameraKey.KeyCameraType, indexes[cursor]), new CommonCallbacks.CompletionCallbackWithParam<CameraType>() {
            @Override
            public void onSuccess(CameraType cameraType) {
                PayloadConfig config = PayloadConfig.fromProductAndCamera(type, cameraType, cursor);
                if (config == null) {
                    probeComponent(type, indexes, cursor + 1);
                } else if (checkProductConnected(type)) {
                    uploadAndExecuteMission(type, config);
                }
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
                probeComponent(type, indexes, cursor + 1);
            }
        });
    }

    public boolean isWaypointMode() {
        // Panorama and waypoint-routine missions always use the virtual-stick executor; otherwise
        // only DJI_MINI_4_PRO, DJI_MINI_3 and DJI_MINI_3_PRO do, and every other product flies KMZ
        // waylines.
        if (missionPlan.isPanoMission() || missionPlan.isWaypointRoutineMission()) return true;
        return productType == ProductType.DJI_MINI_4_PRO || productType == ProductType.DJI_MINI_3 || productType == ProductType.DJI_MINI_3_PRO;
    }

    public void executeMission() {
        if (waypointMode) {
            CameraMode mode;
            // Distance capture (0) needs photo mode and any other capture mode needs video mode;
            // the mode is set only when the camera is in a different one, and startMission runs
            // only after the set succeeds.
            if (missionPlan.getCaptureMode() == 0) {
                mode = CameraMode.PHOTO_NORMAL;
            } else {
                mode = CameraMode.VIDEO_NORMAL;
            }
            if (cameraMode == mode) {
                startMission();
                return;
            }
            droneCameraVM.setCameraMode(mode, new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    String description = error.description();
                    // Falls back to the error's own string when its description is null or empty,
                    // so the toast always carries a reason after the prefix.
                    String reason = description == null || description.isEmpty() ? error.toString() : description;
                    showMessage(application.getString(R.string.set_camera_mode_failed) + reason);
                }

                @Override
                public void onSuccess() {
                    startMission();
                }
            });
        } else {
            // KMZ missions start with the camera probe; camera mode is not set on this path.
            startWaylineMission();
        }
    }

    public void disableSimulatorAndRestore(CommonCallbacks.CompletionCallback callback) {
        // Reverses enableSimulatorAndObserve: the velocity baseline is reset under stateLock, the
        // home and motor observers leave the simulator LiveData before rejoining droneStatusVM so
        // each has one source, and the callback reports only the disable request.
        simulatorVM.disableSimulator(callback);
        stateLock.lock();
        resetFlightState();
        stateLock.unlock();
        simulatorVM.getSimulatorLocation3D().removeObserver(simulatorLocationObserver);
        simulatorVM.getSimulatorAttitude().removeObserver(simulatorAttitudeObserver);
        simulatorVM.getSimulatorHomeLocation2D().removeObserver(homeLocationObserver);
        simulatorVM.getSimulatorMotorOn().removeObserver(motorOnObserver);
        droneStatusVM.getAttitude().observeForever(attitudeObserver);
        droneStatusVM.getHomeLocation().observeForever(homeLocationObserver);
        droneStatusVM.getVelocity().observeForever(velocityObserver);
        droneStatusVM.getMotorOn().observeForever(motorOnObserver);
        droneStatusVM.getLocation().observeForever(locationObserver);
    }

    public void cancelTasks() {
        // Cancels a pending KMZ start without changing missionRunning.
        missionLock.cancel();
    }

    public void unregisterObservers() {
        // Removes each observer registerObservers attached, on the same view models and on the
        // main thread; while the simulator is on, the five swapped observers are not on
        // droneStatusVM and removing them there has no effect.
        droneStatusVM.getLocation().removeObserver(locationObserver);
        droneStatusVM.getAttitude().removeObserver(attitudeObserver);
        droneStatusVM.getHomeLocation().removeObserver(homeLocationObserver);
        droneStatusVM.getGimbal().removeObserver(gimbalObserver);
        droneStatusVM.getVelocity().removeObserver(velocityObserver);
        droneStatusVM.getGoHomeHeight().removeObserver(goHomeHeightObserver);
        droneStatusVM.getDroneConnected().removeObserver(droneConnectedObserver);
        droneStatusVM.getProductType().removeObserver(productTypeObserver);
        droneStatusVM.getMotorOn().removeObserver(motorOnObserver);
        droneStatusVM.getCompassError().removeObserver(compassErrorObserver);
        droneStatusVM.getCompassCalibrating().removeObserver(compassCalibratingObserver);
        droneStatusVM.getFirmwareVersion().removeObserver(firmwareVersionObserver);
        droneStatusVM.getUpLinkQuality().removeObserver(uplinkObserver);
        droneStatusVM.getDownLinkQuality().removeObserver(downlinkObserver);
        droneStatusVM.getBatteryPercentage().removeObserver(batteryPercentObserver);
        droneStatusVM.getBatteryRemainingTime().removeObserver(batteryRemainObserver);
        droneStatusVM.getMaxFlightHeight().removeObserver(maxHeightObserver);
        droneStatusVM.getMaxFlightRadius().removeObserver(maxRadiusObserver);
        droneStatusVM.getBatteryVoltage().removeObserver(batteryVoltageObserver);
        droneStatusVM.getBatteryTemperature().removeObserver(batteryTemperatureObserver);
        droneStatusVM.getCompassCalibrateStatus().removeObserver(compassObserver);
        droneStatusVM.getFlightMode().removeObserver(flightModeObserver);
        droneStatusVM.getGoHomeStatus().removeObserver(goHomeStatusObserver);
        droneStatusVM.isInLandingMode().removeObserver(landingModeObserver);
        droneStatusVM.getWindWarning().removeObserver(windWarningObserver);
        droneStatusVM.getGpsSignal().removeObserver(gpsSignalObserver);
        droneStatusVM.getGpsNum().removeObserver(gpsNumObserver);

        droneCameraVM.getIso().removeObserver(isoObserver);
        droneCameraVM.getAperture().removeObserver(apertureObserver);
        droneCameraVM.getShutterSpeed().removeObserver(shutterSpeedObserver);
        droneCameraVM.getFocusRingVal().removeObserver(focusRingObserver);
        droneCameraVM.getFocusRingMin().removeObserver(focusRingMinObserver);
        droneCameraVM.getExposureMode().removeObserver(exposureModeObserver);
        droneCameraVM.getFocusRingMax().removeObserver(focusRingMaxObserver);
        droneCameraVM.getFocusMode().removeObserver(focusModeObserver);
        droneCameraVM.getExposureCompensation().removeObserver(exposureCompensationObserver);
        droneCameraVM.getCameraMode().removeObserver(cameraModeObserver);
        droneCameraVM.getShootPhotoMode().removeObserver(shootPhotoModeObserver);
        droneCameraVM.getIsShootingPhoto().removeObserver(isShootingObserver);
        droneCameraVM.getIsRecording().removeObserver(isRecordingObserver);
        droneCameraVM.getPhotoFileFormat().removeObserver(photoFileFormatObserver);
        droneCameraVM.getPhotoRatioAndSize().removeObserver(photoRatioObserver);
        droneCameraVM.getVideoFileFormat().removeObserver(videoFileFormatObserver);
        droneCameraVM.getVideoResolutionFrameRate().removeObserver(videoResolutionFrameRateObserver);
        droneCameraVM.getVideoCaptionEnabled().removeObserver(videoCaptionObserver);
        droneCameraVM.getWhiteBalance().removeObserver(whiteBalanceObserver);
        droneCameraVM.getFocusTarget().removeObserver(focusTargetObserver);
        droneCameraVM.getAeLock().removeObserver(aeLockObserver);
        droneCameraVM.getFocalPointAdjustable().removeObserver(focalPointObserver);
        droneCameraVM.getDewarpingEnabled().removeObserver(dewarpingObserver);
        droneCameraVM.getStorageLocation().removeObserver(storageLocationObserver);
        droneCameraVM.getInternalStorageTotal().removeObserver(internalStorageTotalObserver);
        droneCameraVM.getInternalStorageRemain().removeObserver(internalStorageRemainObserver);
        droneCameraVM.getSdcardTotal().removeObserver(sdcardTotalObserver);
        droneCameraVM.getSdcardRemain().removeObserver(sdcardRemainObserver);
        droneCameraVM.getInternalSSDTotal().removeObserver(internalSsdTotalObserver);
        droneCameraVM.getInternalSSDRemain().removeObserver(internalSsdRemainObserver);

        rtkCenterVM.removeRTKLocationInfoListener();
        rtkCenterVM.getRtkLocationInfoLD().removeObserver(rtkLocationObserver);
        perceptionVM.getObstacleData().removeObserver(obstacleObserver);
    }

    public int setDewarpingEnabled(boolean enabled) {
        // Returns 0 when disconnected or already in the requested state and 1 once the request is
        // sent; dewarping itself changes only when dewarpingObserver reports it. setAperture,
        // setExposureCompensation, setExposureMode, setFocusMode, setIso and setShutterSpeed
        // follow the same 0/1 contract.
        if (!droneConnected) return 0;
        if (enabled == dewarping) return 0;
        droneCameraVM.setDewarpingEnabled(enabled, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_dewarping_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_dewarping_succeeded));
            }
        });
        return 1;
    }

    public void pauseMission() {
        // A virtual-stick pause is marked only when the executor runs the pending callback; a KMZ
        // pause is marked when the SDK confirms it.
        if (!missionRunning) return;
        if (waypointMode) {
            VirtualStickMissionController executor = missionExecutor;
            if (executor == null) return;
            executor.setPendingCallback(new VirtualStickMissionController.ResultCallback() {
                @Override
                public void onResult(boolean success) {
                    showMessage(application.getString(R.string.mission_paused));
                    missionPaused = true;
                    application.updatePauseStatus();
                }
            });
        } else {
            droneFileManager.pauseMission(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    String msg = application.getString(R.string.pause_mission_failed) + error.description();
                    showMessage(msg);
                }

                @Override
                public void onSuccess() {
                    showMessage(application.getString(R.string.mission_paused));
                    missionPaused = true;
                    application.updatePauseStatus();
                }
            });
        }
    }

    public void updateHomeElevation() {
        // Unlike checkMissionReady, a home without DEM data falls back to 0 rather than failing,
        // and invalid home coordinates leave homeElevation unchanged.
        DEMTile tile = missionPlan.getDemTile();
        if (!AMapUtil.checkGpsCoordinate(homeLatitude, homeLongitude)) {
            return;
        }
        if (!tile.isEmpty()) {
            float height = tile.getHeight(homeLatitude, homeLongitude);
            if (height == tile.nodata) {
                setHomeElevation(0.0);
            } else {
                setHomeElevation(height);
            }
        } else {
            setHomeElevation(0.0);
        }
    }

    public void enableSimulatorAndObserve(InitializationSettings settings, CommonCallbacks.CompletionCallback callback) {
        // The velocity baseline is reset before the simulator feed starts, so the first simulated
        // sample does not derive speed from a real position; the aircraft observers are removed
        // before the simulator's attach, so the shared home and motor observers have one source.
        stateLock.lock();
        resetFlightState();
        stateLock.unlock();
        droneStatusVM.getAttitude().removeObserver(attitudeObserver);
        droneStatusVM.getHomeLocation().removeObserver(homeLocationObserver);
        droneStatusVM.getVelocity().removeObserver(velocityObserver);
        droneStatusVM.getMotorOn().removeObserver(motorOnObserver);
        droneStatusVM.getLocation().removeObserver(locationObserver);

        simulatorVM.getSimulatorLocation3D().observeForever(simulatorLocationObserver);
        simulatorVM.getSimulatorAttitude().observeForever(simulatorAttitudeObserver);
        simulatorVM.getSimulatorHomeLocation2D().observeForever(homeLocationObserver);
        simulatorVM.getSimulatorMotorOn().observeForever(motorOnObserver);
        simulatorVM.enableSimulator(settings, callback);
    }

    public void onPause() {
    }

    public final void startWaylineMission() {
        // Only KMZ missions probe; M300_RTK and M350_RTK are probed at three camera positions in
        // order, and every other product only at the main one.
        if (waypointMode) return;
        ProductType productType1 = productType;
        ComponentIndexType[] t1;
        if (productType1 != ProductType.M300_RTK && productType1 != ProductType.M350_RTK) {
            t1 = new ComponentIndexType[]{ComponentIndexType.LEFT_OR_MAIN};
        } else {
            t1 = new ComponentIndexType[]{ComponentIndexType.LEFT_OR_MAIN, ComponentIndexType.RIGHT, ComponentIndexType.UP};
        }
        probeComponent(productType1, t1, 0);
    }

    public final void stopCaptureTimer() {
        // The field is read once, so cancel and clearing act on the same Timer.
        Timer timer = captureTimer;
        if (timer != null) {
            timer.cancel();
            captureTimer = null;
        }
        if (captureMission > 0) {
            missionPlan.endCapture(captureMission);
            captureMission = 0;
        }
    }

    public boolean loadMission() {
        // currentMission is cleared first so a failed preparation leaves no old route, and
        // waypointMode is chosen only after success, from the plan kind and the product type.
        currentMission = null;
        if (prepareMission()) {
            if (isWaypointMode()) {
                waypointMode = true;
            } else {
                waypointMode = false;
            }
            return true;
        }
        return false;
    }

    public void formatSDCard() {
        // The three format methods differ only in the view model call; each refreshes the camera
        // parameters only on success.
        droneCameraVM.formatSDCard(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.format_failed));
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.format_succeeded));
                application.updateCameraParam();
            }
        });
    }

    public void onDispose() {
    }

    public void formatSDCardAgain() {
        // Formats through formatMemorySSD and reports the outcome with the same toasts as
        // formatSDCard.
        droneCameraVM.formatMemorySSD(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.format_failed));
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.format_succeeded));
                application.updateCameraParam();
            }
        });
    }

    public final void resetFlightState() {
        // Clears only the velocity baseline and velocities; position and attitude keep their last
        // values.
        hasPrevPosition = false;
        velocityX = 0.0;
        velocityY = 0.0;
        velocityZ = 0.0;
        prevTime = 0L;
    }

    public void formatMemory() {
        droneCameraVM.formatMemory(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.format_failed));
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.format_succeeded));
                application.updateCameraParam();
            }
        });
    }

    public void resetSettings() {
        droneCameraVM.resetSettings(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.reset_settings_failed));
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.reset_settings_succeeded));
                application.updateCameraParam();
            }
        });
    }

    public final void uploadAndExecuteMission(ProductType type, PayloadConfig cfg) {
        // Each upload uses the same mission.kmz in the app's files directory.
        File kmzFile = new File(application.getFilesDir(), "mission.kmz");
        String executeStartAction = (rcLostExecute ? "executeLostAction" : "goContinue");
        String rcLostActionString;
        if (rcLostAction == 0) {
            rcLostActionString = "hover";
        } else if (rcLostAction == 1) {
            rcLostActionString = "landing";
        } else {
            rcLostActionString = "goBack";
        }
        String finishActionString;
        switch (finishAction) {
            case 1:
                finishActionString = "goHome";
                break;
            case 2:
                finishActionString = "autoLand";
                break;
            case 3:
                finishActionString = "gotoFirstWaypoint";
                break;
            default:
                finishActionString = "noAction";
                break;
        }
        // A failed generation re-enables the UI and stops; the connection is re-checked after
        // generation, and checkProductConnected re-enables the UI itself when that fails.
        if (!droneFileManager.generateKmz(kmzFile, currentMission, missionPlan.getFlightSpeed(), missionPlan.getFlightHeight(), executeStartAction, rcLostActionString, finishActionString, cfg)) {
            application.enableUi();
            return;
        }
        if (!checkProductConnected(type)) {
            return;
        }
        application.showMissionUpload();
        // Upload success only calls finishMissionUpload; startMission, which starts the file
        // through droneFileManager, is not called from here.
        droneFileManager.uploadKmzToAircraft(kmzFile.getAbsolutePath(), new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                String msg = application.getString(R.string.upload_mission_failed) + error.description();
                logError(msg);
                showMessage(msg);
                application.hideMissionUpload();
                application.enableUi();
            }

            @Override
            public void onSuccess() {
                application.finishMissionUpload();
            }
        });
    }

    public void resumeMission() {
        // A virtual-stick resume clears the executor's pending callback and marks resumed at once;
        // a KMZ resume waits for the SDK's success.
        if (!missionRunning) return;
        if (waypointMode) {
            VirtualStickMissionController executor = missionExecutor;
            if (executor == null) return;
            executor.clearPendingCallback();
            missionPaused = false;
            application.updatePauseStatus();
        } else {
            droneFileManager.resumeMission(new CommonCallbacks.CompletionCallback() {
                @Override
                public void onFailure(@NonNull IDJIError error) {
                    String msg = application.getString(R.string.resume_mission_failed) + error.description();
                    showMessage(msg);
                }

                @Override
                public void onSuccess() {
                    showMessage(application.getString(R.string.mission_resumed));
                    missionPaused = false;
                    application.updatePauseStatus();
                }
            });
        }
    }

    public int getApertureIndex() {
        return CameraValueIndex.apertureIndex(aperture);
    }

    public void onSave() {
    }

    public List<String> getApertureList() {
        return CameraValueIndex.apertureList();
    }

    public void setAirMobile() {
    }

    public int getMissionIndex() {
        return missionIndex;
    }

    public void setAeLock(boolean lock) {
        droneCameraVM.setAELock(lock, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_ae_lock_failed));
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.set_ae_lock_succeeded));
            }
        });
    }

    public int getExposureCompensationIndex() {
        return CameraValueIndex.exposureCompensationIndex(exposureCompensation);
    }

    public int setAperture(int index) {
        if (!droneConnected) return 0;
        CameraAperture aperture0 = CameraValueIndex.apertureAt(index);
        if (aperture0 == null) return 0;
        if (aperture == aperture0) return 0;
        droneCameraVM.setAperture(aperture0, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_aperture_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_aperture_succeeded));
            }
        });
        return 1;
    }

    public List<String> getExposureCompensationList() {
        return CameraValueIndex.exposureCompensationList();
    }

    public void setCollisionAvoid(boolean enabled) {
        basicAircraftControlVM.setCollisionAvoid(enabled, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_collision_avoid_failed));
            }

            @Override
            public void onSuccess() {
                collisionAvoid = enabled;
                application.showToast(application.getString(R.string.set_collision_avoid_succeeded));
                application.updateDroneParam();
            }
        });
    }

    public int getExposureModeIndex() {
        // A null mode maps to index 0 instead of reaching CameraValueIndex.
        if (exposureMode == null) return 0;
        return CameraValueIndex.exposureModeIndex(exposureMode);
    }

    public void setMissionIndex(int index) {
        missionIndex = index;
    }

    public List<String> getExposureModeList() {
        return CameraValueIndex.exposureModeList(application);
    }

    public int setExposureCompensation(int index) {
        if (!droneConnected) return 0;
        CameraExposureCompensation exposureCompensation1 = CameraValueIndex.exposureCompensationAt(index);
        if (exposureCompensation1 == null) return 0;
        if (exposureCompensation == exposureCompensation1) return 0;
        droneCameraVM.setExposureCompensation(exposureCompensation1, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_exposure_compensation_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_exposure_compensation_succeeded));
            }
        });
        return 1;
    }

    public FlightRecorder.FlightStatus getFlightStatus() {
        FlightRecorder.FlightStatus status = new FlightRecorder.FlightStatus();
        // flying needs a connection as well as the cached flying flag, and is read before
        // stateLock is taken.
        status.flying = droneConnected && basicAircraftControlVM.isFlyingCached();
        stateLock.lock();
        status.latitude = latitude;
        status.longitude = longitude;
        status.altitude = altitude;
        status.homeLatitude = homeLatitude;
        status.homeLongitude = homeLongitude;
        // homeAltitude is the same homeElevation + altitudeOffset that prepareMission subtracted,
        // so altitude + homeAltitude gives the absolute height written into capture records.
        status.homeAltitude = homeElevation + altitudeOffset;
        status.pitch = pitch;
        status.roll = roll;
        status.yaw = yaw;
        status.gpsNum = gpsNum;
        status.gpsStatus = gpsStatus;
        status.uplinkSignal = uplinkSignal;
        status.downlinkSignal = downlinkSignal;
        status.batteryPercent = batteryPercent;
        status.batteryRemain = batteryRemain;
        status.batteryCurrent = batteryCurrent;
        status.batteryVoltage = batteryVoltage;
        double vx = velocityX;
        double vy = velocityY;
        // Horizontal speed is the length of (vx, vy): 3 and 4 give 5. While the simulator runs vy
        // is 0, so speedH equals the estimated velocityX.
        status.speedH = Math.sqrt(vx * vx + vy * vy);
        status.speedV = velocityZ;
        status.rtkStatus = rtkStatus;
        status.gimbalPitch = gimbalPitch;
        status.gimbalRoll = gimbalRoll;
        status.gimbalYaw = gimbalYaw;
        stateLock.unlock();
        return status;
    }

    public int setExposureMode(int modeType) {
        if (!droneConnected) return 0;
        CameraExposureMode m = CameraValueIndex.exposureModeAt(modeType);
        if (m == null) return 0;
        if (exposureMode == m) return 0;
        droneCameraVM.setExposureMode(m, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_exposure_mode_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_exposure_mode_succeeded));
            }
        });
        return 1;
    }

    public int getFocusModeIndex() {
        return CameraValueIndex.focusModeIndex(focusMode);
    }

    public int setFocusMode(int modeType) {
        if (!droneConnected) return 0;
        CameraFocusMode m = CameraValueIndex.focusModeAt(modeType);
        if (m == null) return 0;
        if (focusMode == m) return 0;
        droneCameraVM.setFocusMode(m, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_focus_mode_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_focus_mode_succeeded));
            }
        });
        return 1;
    }

    public boolean requestResume() {
        // Returns true when the resume was forwarded, not when it took effect; requestPause
        // behaves the same way.
        if (droneConnected && missionRunning) {
            resumeMission();
            return true;
        }
        return false;
    }

    public List<String> getFocusModeList() {
        return CameraValueIndex.focusModeList(application);
    }

    public void setFocusRing(int value) {
        if (!droneConnected) return;
        if (focusRing == value) return;
        droneCameraVM.setFocusRing(value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public AircraftSession.Backend getBackend() {
        return AircraftSession.Backend.DJI_SDK5;
    }

    public double getAltitudeOffset() {
        return altitudeOffset;
    }

    public void setFocusTarget(float x, float y) {
        // The float coordinates are widened to doubles, and the result goes to the shared
        // focusCallback, which ignores it.
        droneCameraVM.setFocusTarget(new DoublePoint2D((double) x, (double) y), focusCallback);
    }

    public boolean requestPause() {
        if (droneConnected && missionRunning) {
            pauseMission();
            return true;
        }
        return false;
    }

    public double getHomeAltitudeOffset() {
        return altitudeOffset;
    }

    public void setGimbalExtensionEnabled(boolean flag) {
        // gimbalExtensionEnabled changes only on success, and updateCameraParam runs on both
        // outcomes, so the display is refreshed from the stored value either way.
        if (flag == gimbalExtensionEnabled) return;
        basicAircraftControlVM.setGibalExtensionEnabled(flag, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_gimbal_extension_failed));
                application.updateCameraParam();
            }

            @Override
            public void onSuccess() {
                gimbalExtensionEnabled = flag;
                showMessage(application.getString(R.string.set_gimbal_extension_succeeded));
                application.updateCameraParam();
            }
        });
    }

    @Override
    public boolean isConnected() {
        return droneConnected;
    }

    public double getHomeElevation() {
        return homeElevation;
    }

    public void setGoHomeHeight(int value) {
        // goHomeHeight is written only after the aircraft accepts the value; goHomeHeightObserver
        // also writes it from the aircraft's reports.
        basicAircraftControlVM.setGoHomeHeight(value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_go_home_height_failed) + error.toString());
            }

            @Override
            public void onSuccess() {
                goHomeHeight = value;
                application.showToast(application.getString(R.string.set_go_home_height_succeeded));
                application.updateDroneParam();
            }
        });
    }

    @Override
    public boolean isReady() {
        // isReady reports missionRunning alone, while isActive also requires a connection.
        return missionRunning;
    }

    @Override
    public boolean isActive() {
        return droneConnected && missionRunning;
    }

    public int getIsoIndex() {
        return CameraValueIndex.isoIndex(iso);
    }

    public void setAltitudeOffset(double value) {
        if (altitudeOffset != value) {
            altitudeOffset = value;
        }
    }

    @Override
    public void close() {
        stopMission();
    }

    public List<String> getIsoList() {
        return CameraValueIndex.isoList();
    }

    public void setHomeElevation(double value) {
        // Written under stateLock because getFlightStatus reads homeElevation inside the lock.
        stateLock.lock();
        homeElevation = value;
        stateLock.unlock();
    }

    public int getPhotoNumber() {
        return photoNumber;
    }

    //返航点设置
    public void setHomeLocationAircraft() {
        basicAircraftControlVM.setHomeLocationAircraft(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_home_location) + " failed: " + error.description());
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.set_home_location));
            }
        });
    }

    public int getMissionTaskCount() {
        return missionTaskCount;
    }

    public void setHomeLocationController(double lat, double lng) {
        basicAircraftControlVM.setHomeLocationController(lat, lng, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_home_location) + " failed: " + error.description());
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.set_home_location));
            }
        });
    }

    public long getLastTickTime() {
        return lastTickTime;
    }

    public int setIso(int index) {
        if (!droneConnected) return 0;
        CameraISO iso1 = CameraValueIndex.isoAt(index);
        if (iso1 == null) return 0;
        if (iso == iso1) return 0;
        droneCameraVM.setISO(iso1, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_iso_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_iso_succeeded));
            }
        });
        return 1;
    }

    public List<String> getPhotoFileFormatList() {
        return CameraValueIndex.photoFileFormatList();
    }

    /**
     * Stored locally only; it reaches the aircraft in the next generated KMZ.
     */
    public void setRcLostAction(int action) {
        rcLostAction = action;
    }

    public int getPhotoFileFormatIndex() {
        return CameraValueIndex.photoFileFormatIndex(photoFileFormat);
    }

    public void setLowBatteryWarningThreshold(int value) {
        basicAircraftControlVM.setLowBatteryWarningThreshold(value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_low_battery_warning_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                // The threshold is stored only after the aircraft accepts it;
                // setLowBatteryThreshold1 and setMaxFlightHeight follow the same rule.
                lowBatteryWarningThreshold = value;
                application.showToast(application.getString(R.string.set_low_battery_warning_succeeded));
                application.updateDroneParam();
            }
        });
    }

    public int getPhotoRatioIndex() {
        return CameraValueIndex.photoRatioIndex(photoRatio);
    }

    public void setMaxFlightHeight(int value) {
        basicAircraftControlVM.setMaxFlightHeight(value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_max_flight_height_failed) + error.toString());
            }

            @Override
            public void onSuccess() {
                maxHeightLimit = value;
                application.showToast(application.getString(R.string.set_max_flight_height_succeeded));
                application.updateDroneParam();
            }
        });
    }

    public List<String> getPhotoRatioList() {
        return CameraValueIndex.photoRatioList();
    }

    public void setPhotoRatio(int photoRatioIndex) {
        PhotoRatio photoRatio1 = CameraValueIndex.photoRatioAt(photoRatioIndex);
        if (photoRatio1 == null) {
            return;
        }
        if (photoRatio == photoRatio1) return;
        // The size is always reset to PhotoSize.SIZE_DEFAULT along with the new ratio.
        PhotoRatioAndSize photoRatioAndSize = new PhotoRatioAndSize(photoRatio1, PhotoSize.SIZE_DEFAULT);
        droneCameraVM.setPhotoRatioAndSize(photoRatioAndSize, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_photo_ratio) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_photo_ratio));
            }
        });
    }

    public double getSafeHeightLimit() {
        return safeHeightLimit;
    }

    public void setPhotoFileFormat(int photoFileFormatIndex) {
        PhotoFileFormat photoFileFormat1 = CameraValueIndex.photoFileFormatAt(photoFileFormatIndex);
        if (photoFileFormat1 == null) return;
        if (photoFileFormat1 == photoFileFormat) return;
        droneCameraVM.setPhotoFileFormat(photoFileFormat1, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_photo_file_format) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_photo_file_format));
            }
        });
    }

    public int getShutterSpeedIndex() {
        return CameraValueIndex.shutterSpeedIndex(shutterSpeed);
    }

    public void setSafeHeightLimit(double value) {
        if (value != safeHeightLimit) {
            safeHeightLimit = value;
        }
    }

    public List<String> getShutterSpeedList() {
        return CameraValueIndex.shutterSpeedList();
    }

    public void setLowBatteryThreshold1(int value) {
        basicAircraftControlVM.setLowBatteryThreshold1(value, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_low_battery_threshold_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                lowBatteryThreshold1 = value;
                application.showToast(application.getString(R.string.set_low_battery_threshold_succeeded));
                application.updateDroneParam();
            }
        });
    }

    public List<String> getStorageLocationList() {
        // The order matches setStorageLocation's index mapping: 0 SD card, 1 internal, 2 internal
        // SSD.
        List<String> ll = new ArrayList<>();
        ll.add(application.getString(R.string.storage_sdcard));
        ll.add(application.getString(R.string.storage_internal));
        ll.add(application.getString(R.string.storage_internal_ssd));
        return ll;
    }

    public int setShutterSpeed(int shutterSpeedIndex) {
        if (!droneConnected) return 0;
        CameraShutterSpeed shutterSpeed0 = CameraValueIndex.shutterSpeedAt(shutterSpeedIndex);
        if (shutterSpeed0 == null) return 0;
        if (shutterSpeed == shutterSpeed0) return 0;
        droneCameraVM.setShutterSpeed(shutterSpeed0, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_shutter_speed_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_shutter_speed_succeeded));
            }
        });
        return 1;
    }

    public int getStorageLocationValue() {
        // Returns the enum's own value(), not a position in getStorageLocationList.
        return storageLocation.value();
    }

    public void setStorageLocation(int value) {
        CameraStorageLocation v;
        // Any index other than 0 or 1, negatives included, selects INTERNAL_SSD.
        if (value == 0) {
            v = CameraStorageLocation.SDCARD;
        } else if (value == 1) {
            v = CameraStorageLocation.INTERNAL;
        } else {
            v = CameraStorageLocation.INTERNAL_SSD;
        }
        droneCameraVM.setStorageLocation(v, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.set_storage_location_failed) + error.toString());
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.set_storage_location_succeeded));
            }
        });
    }

    public int getVideoFileFormatIndex() {
        return CameraValueIndex.videoFileFormatIndex(videoFileFormat);
    }

    public void setVideoCaptionEnabled(boolean enabled) {
        // Skipped when videoCaption already matches; videoCaption itself changes only through
        // videoCaptionObserver.
        if (videoCaption == enabled) return;
        droneCameraVM.setVideoCaptionEnabled(enabled, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_video_caption) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_video_caption));
            }
        });
    }

    public List<String> getVideoFileFormatList() {
        return CameraValueIndex.videoFileFormatList();
    }

    public void setVideoFileFormat(int videoFileFormatIndex) {
        VideoFileFormat videoFileFormat1 = CameraValueIndex.videoFileFormatAt(videoFileFormatIndex);
        if (videoFileFormat1 == null) return;
        if (videoFileFormat == videoFileFormat1) return;
        droneCameraVM.setVideoFileFormat(videoFileFormat1, new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_video_file_format) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_video_file_format));
            }
        });
    }

    public int getVideoFrameRateIndex() {
        return CameraValueIndex.videoFrameRateIndex(videoFrameRate);
    }

    public void setVideoFrameRate(int videoFrameRateIndex) {
        VideoFrameRate videoFrameRate1 = CameraValueIndex.videoFrameRateAt(videoFrameRateIndex);
        if (videoFrameRate1 == null) {
            return;
        }
        if (videoFrameRate1 == videoFrameRate) return;
        // The current resolution is sent with the new frame rate because both travel in one
        // VideoResolutionFrameRate; setVideoResolution sends the current frame rate likewise.
        droneCameraVM.setVideoResolutionFrameRate(new VideoResolutionFrameRate(videoResolution, videoFrameRate1), new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_video_frame_rate) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_video_frame_rate));
            }
        });
    }

    public List<String> getVideoFrameRateList() {
        return CameraValueIndex.videoFrameRateList();
    }

    public void setVideoResolution(int videoResolutionIndex) {
        VideoResolution videoResolution1 = CameraValueIndex.videoResolutionAt(videoResolutionIndex);
        if (videoResolution1 == null) {
            return;
        }
        if (videoResolution == videoResolution1) return;
        droneCameraVM.setVideoResolutionFrameRate(new VideoResolutionFrameRate(videoResolution1, videoFrameRate), new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.set_video_resolution) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.set_video_resolution));
            }
        });
    }

    public int getVideoResolutionIndex() {
        return CameraValueIndex.videoResolutionIndex(videoResolution);
    }

    public final void showMessage(String message) {
        // Every user message in this class ends up as an application toast.
        application.showToast(message);
    }

    public List<String> getVideoResolutionList() {
        return CameraValueIndex.videoResolutionList();
    }

    // 开始记录本次任务的飞行轨迹和拍照位置
    public final void startCaptureRecord() {
        // Resets numbering, ties the capture record to the current missionIndex and opens the
        // flight record and the capture record at the aircraft's current position with absolute
        // altitude.
        photoIndex = 0;
        captureMission = missionIndex;
        captureStartDate = new Date();
        lastCaptureTime = System.currentTimeMillis();
        FlightRecorder.FlightStatus status = getFlightStatus();
        flightRecorder.startFlightRecord(application, missionPlan.getTableID(), status.latitude, status.longitude);
        missionPlan.startCapture(application, captureMission, status.latitude, status.longitude, status.altitude + status.homeAltitude, status.gimbalPitch, status.gimbalRoll, status.gimbalYaw);
        // Timed positions are logged for timed capture, or for any capture when the camera model's
        // payload is 0; the task runs on a daemon Timer, starts at once, repeats every 1000 ms and
        // stops when stopCaptureTimer cancels it.
        if (missionPlan.getCaptureMode() == 1 || missionPlan.getCameraModel().payload == 0) {
            // 按拍照间隔定时记录照片位置
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer's thread, so it reads the volatile missionRunning
                    // and takes stateLock through getFlightStatus.
                    if (missionRunning && droneConnected) {
                        // In video mode the clock is pushed forward while the camera is not
                        // recording, so the first position after recording starts comes a full
                        // interval later.
                        if (missionPlan.getCaptureMode() == 1 && !Boolean.TRUE.equals(droneCameraVM.getIsRecording().getValue())) {
                            lastCaptureTime = System.currentTimeMillis();
                            return;
                        }
                        if (lastCaptureTime > 0L) {
                            long now = System.currentTimeMillis();
                            // The test is strict: with ticks exactly 1000 ms apart, a 2.0 s
                            // interval fails at 2000 > 2000 and records on the third tick, and a 1
                            // s interval records on every second tick.
                            if (now - lastCaptureTime > captureInterval * 1000.0F) {
                                String name = String.format("%d", photoIndex + 1);
                                FlightRecorder.FlightStatus status = getFlightStatus();
                                missionPlan.updateCapture(captureMission, name, status.latitude, status.longitude, status.altitude + status.homeAltitude, status.gimbalPitch, status.gimbalRoll, status.gimbalYaw);
                                application.takeOnePhoto();
                                photoIndex++;
                                lastCaptureTime = now;
                            }
                        }
                    }
                }
            };
            (captureTimer = new Timer(true)).schedule(task, 0L, 1000L);
        }
    }

    public List<RockyWayPoint> getMissionWayPoints() {
        // Returns the route prepareMission stored, including any climb point, or null after a
        // failed or cleared load.
        return currentMission;
    }

    public boolean startCompassCalibration() {
        basicAircraftControlVM.startCompassCalibration(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast("Start calibration failed: " + error.description());
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(com.garvavio.flightui.R.string.compass_calibration_started));
            }
        });
        return true;
    }

    public void startGoHome() {
        if (!droneConnected) return;
        // Does nothing while disconnected; success and failure are both shown, and failures are
        // also logged.
        basicAircraftControlVM.startGoHome(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                showMessage(application.getString(R.string.go_home) + error.description());
                logError(application.getString(R.string.go_home) + error.description());
            }

            @Override
            public void onSuccess() {
                showMessage(application.getString(R.string.go_home) + application.getString(R.string.succeeded));
            }
        });
    }

    public boolean isAvailable() {
        // Always reports true.
        return true;
    }
    // Members the camera, drone and lidar dialogs call
    /** Shown or hidden by the camera settings' histogram switch; the camera has no key for it. */
    public boolean histogramEnabled = false;

    public void setHistogramEnabled(boolean enabled) {
        // Kept locally; only the camera display is refreshed.
        histogramEnabled = enabled;
        application.updateCameraParam();
    }

    public void takePhoto() {
        // Shoots once on request; it records no capture position and does not change photoIndex.
        droneCameraVM.startShootPhoto(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.take_photo_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.take_photo_succeeded));
            }
        });
    }

    public void startRecording() {
        droneCameraVM.startRecord(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.start_record_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                application.showToast(application.getString(R.string.start_record_succeeded));
            }
        });
    }

    /** The lidar's point cloud is the camera's recording: it is stopped and started anew. */
    public void restartLidarRecord() {
        // A failed stop shows the start-record failure message and no new recording begins.
        droneCameraVM.stopRecord(new CommonCallbacks.CompletionCallback() {
            @Override
            public void onFailure(@NonNull IDJIError error) {
                application.showToast(application.getString(R.string.start_record_failed) + error.description());
            }

            @Override
            public void onSuccess() {
                startRecording();
            }
        });
    }

    /** The compass is calibrated on the ground: a connected aircraft with its motors off. */
    public boolean isReadyForCompassCalibration() {
        return droneConnected && !motorOn;
    }
}
