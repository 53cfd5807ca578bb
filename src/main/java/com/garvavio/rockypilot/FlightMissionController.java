/*
 * Connects the capture app to a MAVLink aircraft through the shared UavManager and keeps the
 * latest telemetry in public fields. A listener copies each position, attitude, GPS, battery and
 * radio report into those fields under stateLock, then passes it to the app for display and writes
 * a flight record about once a second. validateAndPrepareMission turns the plan's current mission
 * into a checked route and computes its distance, time and shot count, and uploadMission sends
 * that stored route. Mission progress callbacks start and stop a timer that takes photos, and arm,
 * flight and stop events end the mission. Camera and failsafe getters read from the aircraft and
 * cache the value, and each setter sends a value only when it differs from that cache.
 */
package com.garvavio.rockypilot;

import android.os.Environment;
import android.text.format.DateFormat;

import com.garvavio.aircraft.AircraftSession;
import com.garvavio.flightui.FlightUiResources;
import com.garvavio.mavcom.ImageData;
import com.garvavio.mavcom.MavWaypoint;
import com.garvavio.mavcom.UavManager;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.EcefUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.LogUtil;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyWayPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import aircraft.SessionControl;

import app.callback.MissionWaypointBuilder;
import app.callback.TimeUtil;
import app.resources2.ResourceIds;

public class FlightMissionController implements SessionControl {
    public interface StatusCallback {
        void onTick();
        void onOffsetChanged(float x, float y);
    }

    public FlightRecorder recorder;
    public UavManager uav;
    /**
     * Volatile because the listener writes it and isConnected, isActive and isPx4Copter read it.
     */
    public volatile boolean connected = false;
    /**
     * Set once a stop request succeeds and cleared by startMission; while it is true the mission
     * start, update and finish callbacks do nothing, so late progress reports cannot restart
     * capture.
     */
    public volatile boolean missionDone;
    /**
     * Guards the telemetry fields below, which the listener writes field by field and
     * getFlightStatus reads as one snapshot.
     */
    public ReentrantLock stateLock = new ReentrantLock();
    /**
     * 181 lies outside the valid range of both latitude and longitude, so until the first report
     * these fields hold no real position.
     */
    public double latitude = 181.0;
    public double longitude = 181.0;
    public double altitude;
    public double speedH = 0.0;
    public double speedV = 0.0;
    public double yaw = 0.0;
    public double pitch = 0.0;
    public double roll = 0.0;
    /**
     * Terrain under the home point; it is added with altitudeOffset to the aircraft's relative
     * altitude to give an absolute height.
     */
    public double terrainHeight = 0.0;
    public double altitudeOffset = 0.0;
    public double gimbalYaw = 0.0;
    public double gimbalPitch = 0.0;
    public double gimbalRoll = 0.0;
    /**
     * Not a fix type: onGpsChanged stores the length of the latitude/longitude pair it receives
     * times 1000, e.g. 0.3 and 0.4 give sqrt(0.25) * 1000 = 500.
     */
    public int gpsStatus = 0;
    public int gpsCount = 0;
    public int downlinkSignal = 0;
    public int uplinkSignal = 0;
    public int batteryPercent = 0;
    public int batteryVoltage = 0;
    public int batteryCurrent = 0;
    public double homeLatitude = 181.0;
    public double homeLongitude = 181.0;
    /**
     * Selects which mission of the plan is prepared, captured and checked for start and end
     * points; it starts at 1.
     */
    public int missionIndex = 1;
    /**
     * This and the next two fields are written only by a successful validateAndPrepareMission.
     */
    public int shotCount = 0;
    public double totalDistance = 0.0;
    public double estimatedTime = 0.0;
    public Date startTime = new Date();
    /**
     * Seconds between timer shots, set by validateAndPrepareMission as capture distance over
     * flight speed; startCapture refuses to run when TimeUtil.toMillis gives 0 for it.
     */
    public float captureInterval = 0.0F;
    public float captureDistance = 0.0F;
    /**
     * Counts timer shots since the last startCapture and numbers the "estimated-N" capture labels.
     */
    public int captureCount = 0;
    public int spareIndex = 0;
    /**
     * startIndex and endIndex mark the plan's own waypoints inside the prepared list; both move up
     * by one when a climb point is put in front.
     */
    public int startIndex = 0;
    public int endIndex = 0;
    public boolean pending = false;
    public boolean flying = false;
    public int reservedCode = 4;
    public float spareLevel = 0.0F;
    public int uploadMode = 0;
    public int cameraMode = 0;
    public int exposureMode = 0;
    public float exposureCompensation = 0.0F;
    public float shutterSpeed = 0.125F;
    public int aperture = 32;
    public int iso = 12;
    public int whiteBalance = 0;
    public int imageFormat = 0;
    public int videoFormat = 0;
    public int videoResolution = 0;
    public boolean missionActive = false;
    /**
     * Held true while one stop request is in flight; requestStopMission takes it by compareAndSet
     * and onStopMissionResult releases it, and the mission callbacks are skipped meanwhile.
     */
    public final AtomicBoolean actionPending = new AtomicBoolean();
    /**
     * Set by abort and cleared by arming, starting to fly or startMission; while it is set,
     * onMissionUpdate does nothing.
     */
    public boolean abortFlag = false;
    public boolean captureRunning = false;
    /**
     * Stays -1 until the first GPS report.
     */
    public int rtkStatus = -1;
    public int pendingCountB = 0;
    public int pendingFlagB = 0;
    public int startMode = 0;
    public int pendingCountA = 0;
    public int pendingFlagA = 0;
    public boolean armed = false;
    public boolean flyingState = false;
    public boolean landing = false;
    public MissionPlan plan;
    /**
     * Time of the last flight record write; it starts at 0, so the first position report always
     * writes one.
     */
    public long lastUpdateTime = 0L;
    public CaptureApplication app;
    /**
     * Open only while RTK runs with saveData on; onRtkData appends the raw correction bytes to it.
     */
    public FileOutputStream baseOutput;
    public static final String PREFS_NAME = "capture_flight_manager.xml";
    /**
     * Each telemetry callback changes the fields under stateLock and notifies the app after
     * unlocking, so app code never runs while the lock is held.
     */
    public UavManager.UavListener uavListener = new UavManager.UavListener() {
        @Override
        public void onDownloadStart(int pos, int count, int missionType, int flySpeed) {
        }

        @Override
        public void onDownloadUpdate(int pos, int count, int missionType, int flySpeed) {
            // Forwards download progress to the app as position and total.
            app.sendUpdateMissionDownload(pos, count);
        }

        @Override
        public void onDownloadFinish(int pos, int count, int missionType, int flySpeed) {
            // Only a missionType of 1 counts as a finished transfer; any other value re-enables
            // the UI, shows the transfer-failed message and hides the upload panel.
            if (missionType == 1) {
                // Passes pos as both values so the progress display reads as complete.
                app.sendUpdateMissionDownload(pos, pos);
            } else {
                app.sendEnableUi();
                app.showToast(app.getString(ResourceIds.Strings.missionTransferFailed));
                app.sendHideMissionUpload();
            }
        }

        @Override
        public void onUploadStart(int pos, int count, int missionType, int flySpeed) {
            app.sendShowMissionUpload();
        }

        @Override
        public void onUploadUpdate(int pos, int count, int missionType, int flySpeed) {
            app.sendUpdateMissionUpload(pos, count);
        }

        @Override
        public void onUploadFinish(int pos, int count, int missionType, int flySpeed) {
            // A finished upload of type 1 starts a download of the mission, and the download
            // callbacks above then report its progress and its end.
            if (missionType == 1) {
                uav.downloadMission();
            } else {
                app.sendEnableUi();
                app.showToast(app.getString(ResourceIds.Strings.missionTransferFailed));
                app.sendHideMissionUpload();
            }
        }

        @Override
        public void onPositionChanged(double newLatitude, double newLongitude) {
            stateLock.lock();
            latitude = newLatitude;
            longitude = newLongitude;
            stateLock.unlock();
            app.sendUpdateDroneLocation();
            // The trace point gets an absolute height, e.g. relative altitude 50 plus offset 2
            // plus terrain 300 gives 352.
            app.addTracePoint(latitude, longitude, altitude + altitudeOffset + terrainHeight);
            long currentTime = System.currentTimeMillis();
            // Throttles recording: a record is written only when more than 1000 ms have passed
            // since the last one, so reports 400 ms apart write about every third report.
            if (currentTime - lastUpdateTime > 1000L) {
                recorder.updateFlightRecord(latitude, longitude, altitude, homeLatitude, homeLongitude, terrainHeight, pitch, roll, yaw, gpsCount, gpsStatus, rtkStatus, uplinkSignal, downlinkSignal, batteryPercent, batteryVoltage, batteryCurrent, speedH, speedV);
                lastUpdateTime = currentTime;
            }

        }

        @Override
        public void onSpeedChanged(float speed, float speedH, float speedV, float speedYaw) {
            stateLock.lock();
            // The parameters shadow the fields, so the qualified this is needed to assign them.
            FlightMissionController.this.speedH = speedH;
            FlightMissionController.this.speedV = speedV;
            stateLock.unlock();
        }

        @Override
        public void onAttitudeChanged(float yaw, float pitch, float roll) {
            stateLock.lock();
            FlightMissionController.this.roll = roll;
            FlightMissionController.this.pitch = pitch;
            FlightMissionController.this.yaw = yaw;
            stateLock.unlock();
        }

        @Override
        public void onGimbalChanged(float yaw, float pitch, float roll) {
            stateLock.lock();
            FlightMissionController.this.gimbalPitch = pitch;
            FlightMissionController.this.gimbalRoll = roll;
            FlightMissionController.this.gimbalYaw = yaw;
            stateLock.unlock();
            app.sendUpdateGimbal(pitch, roll, yaw);
        }

        @Override
        public void onGpsChanged(int rtkStatus, int gpsCount, double latitude, double longitude) {
            stateLock.lock();
            FlightMissionController.this.gpsCount = gpsCount;
            // With 0.3 and 0.4 this stores (int) (0.5 * 1000) = 500.
            gpsStatus = (int) (Math.sqrt(latitude * latitude + longitude * longitude) * 1000.0);
            FlightMissionController.this.rtkStatus = rtkStatus;
            stateLock.unlock();
        }

        @Override
        public void onAltitudeChanged(double mslAltitude, double altitude) {
            stateLock.lock();
            FlightMissionController.this.altitude = altitude;
            stateLock.unlock();
        }

        @Override
        public void onBatteryChanged(float percent) {
            stateLock.lock();
            // The cast truncates, so 19.9 percent is stored and shown as 19.
            int percentValue = (int) percent;
            batteryPercent = percentValue;
            stateLock.unlock();
            app.sendUpdateBattery(percentValue, 0, 0);
        }

        @Override
        public void onRadioChanged(float downlink, float uplink, float downlinkExtra, float uplinkExtra) {
            stateLock.lock();
            downlinkSignal = (int) downlink;
            uplinkSignal = (int) uplink;
            stateLock.unlock();
            app.sendUpdateLink(uplinkSignal, downlinkSignal);
        }

        @Override
        public void onHomeChanged(double newHomeLatitude, double newHomeLongitude, double homeAltitude) {
            // Home changes only when either coordinate moves more than 1e-6 degrees; repeated
            // identical reports leave the fields and send no UI update, while the first report
            // always passes because the fields start at 181.
            if (Math.abs(homeLatitude - newHomeLatitude) > 1.0E-6 || Math.abs(homeLongitude - newHomeLongitude) > 1.0E-6) {
                stateLock.lock();
                homeLatitude = newHomeLatitude;
                homeLongitude = newHomeLongitude;
                stateLock.unlock();
                app.sendUpdateHomeLocation(newHomeLatitude, newHomeLongitude);
            }

        }

        @Override
        public void onVideoChanged(ImageData image) {
            app.sendUpdateCameraVideo(image);
        }

        @Override
        public void onImageChanged(ImageData image) {
            app.sendUpdateCameraVideo(image);
        }

        @Override
        public void onArmedChanged(boolean isArmed) {
            // Arming clears abortFlag so mission updates are heard again; disarming ends the
            // mission, the capture and the flight record.
            armed = isArmed;
            if (isArmed) {
                abortFlag = false;
            } else {
                abort();
                recorder.endFlightRecord();
            }

        }

        @Override
        public void onFlyingChanged(boolean isFlying) {
            // Only a change from flying to not flying aborts; repeated reports of not flying do
            // nothing.
            boolean changedCode = flyingState && !isFlying;
            flyingState = isFlying;
            if (isFlying) {
                abortFlag = false;
            }

            if (changedCode) {
                abort();
            }

        }

        @Override
        public void onLandingChanged(boolean isLanding) {
            landing = isLanding;
        }

        @Override
        public void onConnectChanged(boolean connected) {
            FlightMissionController.this.connected = connected;
            FlightMissionController.this.app.sendConnectionChange();
        }

        @Override
        public void onRtkData(byte[] data) {
            // The bytes are written only when startRtk opened a log file; a write error is printed
            // and the stream stays open.
            if (baseOutput != null) {
                try {
                    baseOutput.write(data);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

            }
        }

        @Override
        public void onMissionStart(int total, int current, int state, int captureStartIndex) {
            // Unlike onMissionUpdate this does not check abortFlag or arm state; startCapture
            // returns at once when a capture is already running.
            if (!missionDone && !actionPending.get()) {
                startCapture();
            }
        }

        @Override
        public void onMissionUpdate(int total, int current, int state, int captureStartIndex) {
            if (!missionDone && !actionPending.get() && !abortFlag && (armed || flyingState)) {
                // Capture starts once the aircraft reaches the capture start index; later updates
                // call startCapture again, which does nothing while it runs.
                if (current >= captureStartIndex) {
                    startCapture();
                }

                // With total 5, current 0 to 4 keeps the mission active and current 5 ends it,
                // stops the capture and re-enables the UI; a negative current changes nothing.
                if (current >= 0 && current < total) {
                    setMissionActive(true);
                } else if (current >= total) {
                    setMissionActive(false);
                    stopCapture();
                    app.sendEnableUi();
                }
            }

        }

        @Override
        public void onMissionFinish(int total, int current, int state, int captureStartIndex) {
            // Ends the mission the same way as an update past the last item, unless a stop already
            // ended it or one is in flight.
            if (!missionDone && !actionPending.get()) {
                setMissionActive(false);
                stopCapture();
                app.sendEnableUi();
            }

        }
    };
    /**
     * A new Timer is made by each startCapture and cancelled by stopCapture.
     */
    public Timer captureTimer;
    /**
     * Upper bound for the highest waypoint altitude relative to home in validateAndPrepareMission.
     */
    public int maxAltitude = 500;
    /**
     * Cached from the aircraft by getRtlAltitude; validateAndPrepareMission refreshes it before
     * comparing against terrain.
     */
    public int rtlAltitude = 30;
    public float lowBatteryThreshold = 20.0F;
    public float seriousLowBatteryThreshold = 10.0F;
    public int lowBatteryAction = 0;
    public int seriousLowBatteryAction = 0;
    public boolean enabled = true;
    public boolean debugMode = false;
    public int failSafe = 2;
    public boolean rtkRunning = false;
    public int rtlSpeed = 15;
    public int rtlAltType = 0;
    public int useTerrain = 0;
    public int useRfnd = 0;
    /**
     * Height kept above terrain on the way to the route and under the return; it is stored in
     * preferences under "safeHeight" with 120 as default.
     */
    public int safeHeight = 120;
    /**
     * The prepared route that uploadMission sends; null until validateAndPrepareMission succeeds.
     */
    public ArrayList<RockyWayPoint> waypoints = null;
    /**
     * Home used for the prepared route: the reported home when flying, otherwise the aircraft
     * position; homeTerrain is the DEM height there.
     */
    public double missionHomeLatitude = 0.0;
    public double missionHomeLongitude = 0.0;
    public float homeTerrain = 0.0F;
    /**
     * Guards writes of missionActive in setMissionActive.
     */
    public ReentrantLock configLock = new ReentrantLock();
    /**
     * About 1 / 111195, the degrees of latitude in one metre.
     */
    public static final double DEG_PER_METER = 8.99322e-06;
    /**
     * Each timestamp makes getWarnings show its warning for 6000 ms after it.
     */
    public long lastWarnTimeA = 0L;
    public long lastWarnTimeB = 0L;
    public long lastWarnTimeC = 0L;
    public long lastWarnTimeD = 0L;
    public long lastWarnTimeE = 0L;
    public long lastWarnTimeF = 0L;
    public long lastWarnTimeG = 0L;

    /**
     * Registers the listener on the shared UavManager, so telemetry starts flowing into this
     * object as soon as it is built.
     */
    public FlightMissionController(CaptureApplication app) {
        this.plan = CaptureApplication.getMissionPlan();
        this.recorder = CaptureApplication.getFlightRecorder();
        this.uav = CaptureApplication.getUavManager();
        this.app = app;
        this.uav.addListener(this.uavListener);
        this.safeHeight = app.getSharedPreferences("capture_flight_manager.xml", 0).getInt("safeHeight", 120);
    }

    @Override
    public boolean isConnected() {
        return this.connected;
    }

    @Override
    public boolean isReady() {
        return this.missionActive;
    }

    @Override
    public AircraftSession.Backend getBackend() {
        return AircraftSession.Backend.MAVLINK;
    }

    public void setListener(StatusCallback listener) {
    }

    public void clearState() {
    }

    /**
     * Sets abortFlag first so mission updates that arrive during the stop are ignored, then ends
     * the mission state and capture and gives the UI back.
     */
    public final void abort() {
        this.abortFlag = true;
        this.setMissionActive(false);
        this.stopCapture();
        this.app.sendEnableUi();
    }

    public void setTerrainHeight(double height) {
        this.stateLock.lock();
        this.terrainHeight = height;
        this.stateLock.unlock();
    }

    /**
     * Leaves terrainHeight unchanged when home is not a valid coordinate, and sets it to 0 when
     * there is no DEM or the DEM has no value there.
     */
    public void updateHomeTerrainHeight() {
        DEMTile demTile = this.plan.getDemTile();
        if (!AMapUtil.checkGpsCoordinate(this.homeLatitude, this.homeLongitude)) {
            return;
        }
        if (!demTile.isEmpty()) {
            float height = demTile.getHeight(this.homeLatitude, this.homeLongitude);
            if (height == demTile.nodata) {
                this.setTerrainHeight(0.0);
            } else {
                this.setTerrainHeight(height);
            }
        } else {
            this.setTerrainHeight(0.0);
        }
    }

    /**
     * Stopping is allowed in Mission or RTL mode, in Takeoff or Loiter when the UAV type is 1, or
     * when the mission is paused; in any other mode only a message is shown.
     */
    public void requestStopMission() {
        String flightMode = this.uav.getFlightMode();
        boolean vtolMode = this.getUavType() == 1;
        if (!"Mission".equals(flightMode) && !"RTL".equals(flightMode)) {
            if (!vtolMode || !"Takeoff".equals(flightMode) && !"Loiter".equals(flightMode)) {
                if (!this.uav.isPaused()) {
                    this.app.showToast(this.app.getString(ResourceIds.Strings.notInMissionMode));
                    return;
                }
            }
        }

        // compareAndSet lets only one stop request run; a second call while one is pending returns
        // without a message.
        if (this.actionPending.compareAndSet(false, true)) {
            this.uav.stopMissionAsync(this::onStopMissionResult);
        }
    }

    /**
     * missionDone is set before abort so callbacks that arrive later are ignored; actionPending is
     * released whether the stop worked or not.
     */
    public final void onStopMissionResult(boolean ok) {
        if (ok) {
            this.missionDone = true;
            this.abort();
            this.app.showToast(this.app.getString(ResourceIds.Strings.stopMissionSucceeded));
        } else {
            this.app.showToast(this.app.getString(ResourceIds.Strings.stopMissionFailed));
        }

        this.actionPending.set(false);
    }

    public void updateHome(double latitude, double longitude) {
    }

    public void refreshStatus() {
    }

    @Override
    public void close() {
        // Closing the session asks the aircraft to stop its mission, with the same mode checks as
        // the stop button.
        this.requestStopMission();
    }

    public boolean pauseFlight() {
        // Pausing an already paused mission returns false without sending a command.
        return this.uav.isPaused() ? false : this.uav.pauseMission();
    }

    public boolean resumeFlight() {
        // Resume is sent only when the mission is paused; otherwise it returns false.
        return this.uav.isPaused() ? this.uav.resumeMission() : false;
    }

    public boolean checkTerrainClearance(float clearance, float safeHeight) {
        return false;
    }

    public boolean supportsPhotoMode() {
        return false;
    }

    public boolean supportsVideoMode() {
        return false;
    }

    public int getUavType() {
        return this.uav.getUavType();
    }

    @Override
    public boolean isActive() {
        return this.connected && this.missionActive;
    }

    public boolean resume() {
        // Both resume and pause need a connected link and an active mission, and return false
        // otherwise.
        return this.connected && this.missionActive ? this.resumeFlight() : false;
    }

    public boolean pause() {
        return this.connected && this.missionActive ? this.pauseFlight() : false;
    }

    public boolean isArmed() {
        return this.armed ? true : false;
    }

    public boolean isMissionActive() {
        return this.missionActive;
    }

    public int getMissionIndexValue() {
        return this.missionIndex;
    }

    public double getAltitudeOffsetValue() {
        return this.altitudeOffset;
    }

    public double getTerrainHeightValue() {
        return this.terrainHeight;
    }

    public double getAltitudeBias() {
        return this.altitudeOffset;
    }

    public double getSafeHeight() {
        return this.safeHeight;
    }

    public int getRtlAltitude() {
        // Each getter below reads the value from the aircraft and caches it; the matching setter
        // compares against this cache.
        this.rtlAltitude = (int) this.uav.getRtlAlt();
        return this.rtlAltitude;
    }

    public int getCameraMode() {
        this.cameraMode = this.uav.getCameraMode();
        return this.cameraMode;
    }

    public int getExposureMode() {
        this.exposureMode = this.uav.getExposureMode();
        return this.exposureMode;
    }

    public float getExposureCompensation() {
        this.exposureCompensation = this.uav.getExposureCompensation();
        return this.exposureCompensation;
    }

    public float getShutterSpeed() {
        this.shutterSpeed = this.uav.getShutterSpeed();
        return this.shutterSpeed;
    }

    public int getAperture() {
        this.aperture = this.uav.getAperture();
        return this.aperture;
    }

    public int getIso() {
        this.iso = this.uav.getISO();
        return this.iso;
    }

    public int getWhiteBalance() {
        this.whiteBalance = this.uav.getWhiteBalance();
        return this.whiteBalance;
    }

    public int getImageFormat() {
        this.imageFormat = this.uav.getImageFormat();
        return this.imageFormat;
    }

    public int getVideoFormat() {
        this.videoFormat = this.uav.getVideoFormat();
        return this.videoFormat;
    }

    public int getVideoResolution() {
        this.videoResolution = this.uav.getVideoResolution();
        return this.videoResolution;
    }

    public int getFailSafe() {
        this.failSafe = this.uav.getFailSafe();
        return this.failSafe;
    }

    public int getUseRfnd() {
        this.useRfnd = this.uav.getUseRfnd();
        return this.useRfnd;
    }

    public int getUseTerrain() {
        this.useTerrain = this.uav.getUseTerrain();
        return this.useTerrain;
    }

    public int getRtlAltType() {
        this.rtlAltType = this.uav.getRtlAltType();
        return this.rtlAltType;
    }

    public int getRtlSpeed() {
        this.rtlSpeed = this.uav.getRtlSpeed();
        return this.rtlSpeed;
    }

    public int getLowBatteryAction() {
        this.lowBatteryAction = this.uav.getLowBatteryAction();
        return this.lowBatteryAction;
    }

    public int getSeriousLowBatteryAction() {
        this.seriousLowBatteryAction = this.uav.getSerousLowBatteryAction();
        return this.seriousLowBatteryAction;
    }

    public float getLowBatteryThreshold() {
        this.lowBatteryThreshold = this.uav.getLowBatteryThreshold();
        return this.lowBatteryThreshold;
    }

    public float getSeriousLowBatteryThreshold() {
        this.seriousLowBatteryThreshold = this.uav.getSeriousLowBatteryThreshold();
        return this.seriousLowBatteryThreshold;
    }

    /**
     * The setters send only when the value differs from the cache last filled by the getter, and
     * they do not update the cache, so the same value sent twice in a row goes out twice.
     */
    public void setRtlAltitude(int altitude) {
        if (altitude != this.rtlAltitude) {
            this.uav.setRtlAlt(altitude);
        }

    }

    public void setCameraMode(int mode) {
        if (this.cameraMode != mode) {
            this.uav.setCameraMode(mode);
        }

    }

    public void setExposureMode(int mode) {
        if (this.exposureMode != mode) {
            this.uav.setExposureMode(mode);
        }

    }

    public void setExposureCompensation(float compensation) {
        if (this.exposureCompensation != compensation) {
            this.uav.setExposureCompensation(compensation);
        }

    }

    public void setShutterSpeed(float shutterSpeed) {
        if (this.shutterSpeed != shutterSpeed) {
            this.uav.setShutterSpeed(shutterSpeed);
        }

    }

    public void setAperture(int aperture) {
        if (this.aperture != aperture) {
            this.uav.setAperture(aperture);
        }

    }

    public void setISO(int iso) {
        if (this.iso != iso) {
            this.uav.setISO(iso);
        }

    }

    public void setWhiteBalance(int whiteBalance) {
        if (this.whiteBalance != whiteBalance) {
            this.uav.setWhiteBalance(whiteBalance);
        }

    }

    public void setImageFormat(int imageFormat) {
        if (this.imageFormat != imageFormat) {
            this.uav.setImageFormat(imageFormat);
        }

    }

    public void setVideoFormat(int videoFormat) {
        if (this.videoFormat != videoFormat) {
            this.uav.setVideoFormat(videoFormat);
        }

    }

    public void setVideoResolution(int videoResolution) {
        if (this.videoResolution != videoResolution) {
            this.uav.setVideoResolution(videoResolution);
        }

    }

    public void setFailSafe(int failSafe) {
        if (this.failSafe != failSafe) {
            this.uav.setFailSafe(failSafe);
        }

    }

    public void setUseRfnd(int useRfnd) {
        if (this.useRfnd != useRfnd) {
            this.uav.setUseRfnd(useRfnd);
        }

    }

    public void setUseTerrain(int useTerrain) {
        if (this.useTerrain != useTerrain) {
            this.uav.setUseTerrain(useTerrain);
        }

    }

    public void setRtlAltType(int altType) {
        if (this.rtlAltType != altType) {
            this.uav.setRtlAltType(altType);
        }

    }

    public void setRtlSpeed(int speed) {
        if (this.rtlSpeed != speed) {
            this.uav.setRtlSpeed(speed);
        }

    }

    /**
     * Kept locally only; it shifts waypoint altitudes in validateAndPrepareMission and the
     * absolute heights in the trace and flight status.
     */
    public void setAltitudeOffset(double offset) {
        if (this.altitudeOffset != offset) {
            this.altitudeOffset = offset;
        }

    }

    /**
     * Saved to preferences only on change, so the value survives a restart.
     */
    public void setSafeHeight(int height) {
        if (this.safeHeight != height) {
            this.safeHeight = height;
            this.app.getSharedPreferences("capture_flight_manager.xml", 0).edit().putInt("safeHeight", this.safeHeight).apply();
        }

    }

    /**
     * These two action setters send the value with no cache comparison.
     */
    public void setLowBatteryAction(int action) {
        this.uav.setLowBatteryAction(action);
    }

    public void setSeriousLowBatteryAction(int action) {
        this.uav.setSeriousLowBatteryAction(action);
    }

    public void setLowBatteryThreshold(float threshold) {
        if (threshold != this.lowBatteryThreshold) {
            this.uav.setLowBatteryThreshold(threshold);
        }

    }

    public void setSeriousLowBatteryThreshold(float threshold) {
        if (threshold != this.seriousLowBatteryThreshold) {
            this.uav.setSeriousLowBatteryThreshold(threshold);
        }

    }

    public void setMissionIndex(int index) {
        this.missionIndex = index;
    }

    /**
     * Acts only on a real change: it redraws the flight view and, on activation, starts a new
     * flight record at the aircraft's current position.
     */
    public void setMissionActive(boolean active) {
        if (this.missionActive != active) {
            this.configLock.lock();
            this.missionActive = active;
            this.configLock.unlock();
            this.app.sendDrawFlight();
            if (active) {
                this.recorder.startFlightRecord(this.app, this.plan.getTableID(), this.latitude, this.longitude);
            }
        }

    }

    public void setMaxAltitude(int altitude) {
        if (altitude != this.maxAltitude) {
            this.maxAltitude = altitude;
        }

    }

    public void setAutoRecord(boolean autoRecord) {
    }

    public boolean isPx4Copter() {
        return this.connected && this.uav.isPx4Multicopter();
    }

    public void startMission() {
        // Both flags are cleared before the async start so the first mission callbacks are not
        // ignored; on failure the UI is given back.
        this.missionDone = false;
        this.abortFlag = false;
        this.uav.startMissionAsync(new UavManager.Callback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    app.showToast(app.getString(ResourceIds.Strings.startMissionFailed));
                    app.sendEnableUi();
                }

            }
        });
    }

    /**
     * An active mission is stopped first and the return is sent only when the stop worked; a
     * failed stop does nothing more, and with no active mission the async return is used.
     */
    public void stopAndReturnHome() {
        if (this.missionActive) {
            this.uav.stopMissionAsync(new UavManager.Callback() {
                @Override
                public void onResult(boolean success) {
                    if (success) {
                        setMissionActive(false);
                        stopCapture();
                        app.sendEnableUi();
                        uav.goHome();
                    }

                }
            });
        } else {
            this.returnHome();
        }

    }

    private void returnHome() {
        this.uav.goHomeAsync(new UavManager.Callback() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    showMessage(app.getString(ResourceIds.Strings.goHome) + app.getString(ResourceIds.Strings.commandSucceeded));
                }

            }
        });
    }

    private void showMessage(String message) {
        this.app.showToast(message);
    }

    /**
     * Does nothing while a capture runs; an interval of 0 ms only shows a message, since a Timer
     * period must be positive.
     */
    public final void startCapture() {
        if (!this.captureRunning) {
            long intervalMillis = TimeUtil.toMillis(this.captureInterval);
            if (intervalMillis == 0L) {
                this.app.showToast(this.app.getString(FlightUiResources.Strings.captureIntervalInvalid));
            } else {
                this.captureCount = 0;
                this.captureRunning = true;
                FlightRecorder.FlightStatus status = this.getFlightStatus();
                // The capture opens at the current position, with absolute altitude from relative
                // altitude plus terrain height and offset.
                this.plan.startCapture(this.app, this.missionIndex, status.latitude, status.longitude, status.altitude + status.homeAltitude, status.gimbalPitch, status.gimbalRoll, status.gimbalYaw);
                this.captureTimer = new Timer();
                // A delay of 0 makes the first photo fire at once, then one fires every interval
                // until stopCapture.
                this.captureTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        captureCount++;
                        FlightRecorder.FlightStatus status = getFlightStatus();
                        plan.updateCapture(missionIndex, "estimated-" + captureCount, status.latitude, status.longitude, status.altitude + status.homeAltitude, status.gimbalPitch, status.gimbalRoll, status.gimbalYaw);
                        app.sendTakeOnePhoto();
                    }
                }, 0L, intervalMillis);
            }
        }

    }


    /**
     * Only a running capture is stopped, so calling this twice is harmless and the plan's capture
     * is ended once.
     */
    public final void stopCapture() {
        if (this.captureRunning) {
            this.captureRunning = false;
            this.captureTimer.cancel();
            this.plan.endCapture(this.missionIndex);
        }
    }

    public void uploadMission() {
        int missionType = this.plan.getMissionType();
        // This needs validateAndPrepareMission to have set waypoints. The route ends with a return
        // home, as the time estimate and the RTL altitude check assume.
        boolean specialMission = MissionWaypointBuilder.isSpecialMission(missionType);

        try {
            // The builder throws IllegalArgumentException for a route it rejects, and its message
            // is shown to the user; the UI is disabled only once the build works.
            ArrayList<MavWaypoint> mavWaypoints = MissionWaypointBuilder.buildMavWaypoints(this.plan, this.waypoints, this.isPx4Copter(), this.startIndex, this.endIndex);
            this.app.sendDisableUi();
            this.uav.uploadMission(mavWaypoints, this.uploadMode, specialMission ? 1 : 0, this.plan.getFlightSpeed(), 0.0F, 0.0F, 1, 0);
        } catch (IllegalArgumentException ex) {
            this.app.sendEnableUi();
            this.app.sendHideMissionUpload();
            this.showMessage(ex.getMessage());
        }

    }

    /**
     * A running RTK session is stopped first; with saveData the base data goes to
     * Base_<yyyyMMddHHmmss>.bin in a RockyGS folder on external storage, opened in append mode.
     */
    public void startRtk(String host, String port, String mountpoint, String username, String password, boolean saveData) {
        if (this.rtkRunning) {
            this.stopRtk();
        }

        if (saveData) {
            try {
                String logDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "RockyGS";
                File logFolder = new File(logDir);
                if (!logFolder.exists()) {
                    logFolder.mkdirs();
                }

                CharSequence date = DateFormat.format("yyyyMMddHHmmss", new Date());
                String logName = "Base_" + date.toString() + ".bin";
                String logPath = logDir + File.separator + logName;
                LogUtil.log(logPath);
                this.baseOutput = new FileOutputStream(logPath, true);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        LogUtil.log(username);
        this.uav.startRTK(host, port, username, password, mountpoint);
        this.rtkRunning = true;
    }

    public boolean isRtkRunning() {
        return this.rtkRunning;
    }

    /**
     * Closes the log file and sets it to null so onRtkData stops writing; does nothing if RTK is
     * not running.
     */
    public void stopRtk() {
        if (this.rtkRunning) {
            this.uav.stopRTK();
            if (this.baseOutput != null) {
                try {
                    this.baseOutput.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                this.baseOutput = null;
            }

            this.rtkRunning = false;
        }

    }

    public boolean isPaused() {
        return this.uav.isPaused();
    }

    /**
     * flying needs connected, armed and flyingState all true; the rest is read under stateLock so
     * position, attitude and link values come from one moment.
     */
    public FlightRecorder.FlightStatus getFlightStatus() {
        FlightRecorder.FlightStatus status = new FlightRecorder.FlightStatus();
        status.flying = this.connected && this.armed && this.flyingState;
        this.stateLock.lock();
        status.latitude = this.latitude;
        status.longitude = this.longitude;
        status.altitude = this.altitude;
        status.homeLatitude = this.homeLatitude;
        status.homeLongitude = this.homeLongitude;
        // homeAltitude is terrain plus offset, which callers add to the relative altitude to get
        // an absolute height.
        status.homeAltitude = this.terrainHeight + this.altitudeOffset;
        status.pitch = this.pitch;
        status.roll = this.roll;
        status.yaw = this.yaw;
        status.gpsNum = this.gpsCount;
        status.gpsStatus = this.gpsStatus;
        status.uplinkSignal = this.uplinkSignal;
        status.downlinkSignal = this.downlinkSignal;
        status.batteryPercent = this.batteryPercent;
        status.batteryRemain = this.batteryPercent;
        status.batteryCurrent = this.batteryCurrent;
        status.batteryVoltage = this.batteryVoltage;
        status.speedH = this.speedH;
        status.speedV = this.speedV;
        status.rtkStatus = this.rtkStatus;
        status.gimbalPitch = this.gimbalPitch;
        status.gimbalRoll = this.gimbalRoll;
        status.gimbalYaw = this.gimbalYaw;
        this.stateLock.unlock();
        return status;
    }

    private void logError(String message) {
        CaptureApplication.getRockyFlyUser().log(String.format("error@%s", message));
    }

    /**
     * Builds and checks the route for missionIndex and stores it only on success; each failure
     * shows a message (except too few points) and leaves waypoints as it was.
     */
    public boolean validateAndPrepareMission() {
        // A plan without a project number is saved first.
        if (this.plan.getProject() <= 0) {
            this.plan.save(this.app);
        }

        // Refreshes the cached RTL altitude and failsafe from the aircraft before they are used
        // below.
        this.getRtlAltitude();
        this.getFailSafe();
        int missionIndex = this.missionIndex;
        ArrayList<RockyWayPoint> missionPoints = this.plan.getCurrentMission(missionIndex);
        // A route needs at least two points, since distances are summed over segments.
        if (missionPoints == null || missionPoints.size() < 2) {
            return false;
        }

        ArrayList<RockyWayPoint> waypoints = new ArrayList<>();

        // New RockyWayPoint objects are built from the plan's points so the altitude changes and
        // the inserted climb point below are made on this list.
        for (RockyWayPoint point : missionPoints) {
            waypoints.add(new RockyWayPoint(point));
        }

        DEMTile demTile = this.plan.getDemTile();
        if (!demTile.isEmpty()) {
            for (int index = 0; index < waypoints.size(); ++index) {
                RockyWayPoint point = waypoints.get(index);
                // A point passes only if its latitude is between y0 + deltaY * ny and y0 and its
                // longitude between x0 and x0 + deltaX * nx; e.g. y0 30, deltaY -0.001 and ny 1000
                // accept latitudes 29 to 30.
                if (point.latitude > demTile.y0 || point.latitude < demTile.y0 + demTile.deltaY * demTile.ny || point.longitude < demTile.x0 || point.longitude > demTile.x0 + demTile.deltaX * demTile.nx) {
                    this.showMessage(this.app.getString(ResourceIds.Strings.waypointOutsideDem));
                    return false;
                }
            }
        }

        FlightRecorder.FlightStatus status = this.getFlightStatus();
        // In flight the reported home is used, otherwise the aircraft's current position becomes
        // the mission home.
        if (this.flyingState) {
            this.missionHomeLatitude = status.homeLatitude;
            this.missionHomeLongitude = status.homeLongitude;
            this.homeTerrain = 0.0F;
        } else {
            this.missionHomeLatitude = status.latitude;
            this.missionHomeLongitude = status.longitude;
            this.homeTerrain = 0.0F;
        }

        if (!demTile.isEmpty()) {
            this.homeTerrain = demTile.getHeight(this.missionHomeLatitude, this.missionHomeLongitude);
            // A home without a DEM height rejects the whole mission, since every altitude below is
            // taken relative to it.
            if (this.homeTerrain == demTile.nodata || Float.isNaN(this.homeTerrain)) {
                this.showMessage("Home position has no terrain elevation.");
                return false;
            }
        }

        // Altitude 0 here; it serves as the end of the return leg in the time estimate.
        RockyWayPoint homePoint = new RockyWayPoint(this.missionHomeLatitude, this.missionHomeLongitude, 0.0);
        double minAltitude = 1000000.0;
        double maxAltitude = -1000000.0;

        // Convert waypoint altitudes to be relative to the home terrain
        int index;
        RockyWayPoint waypoint;
        for (index = 0; index < waypoints.size(); ++index) {
            waypoint = waypoints.get(index);
            // Altitudes become relative to home, e.g. 450 with homeTerrain 300 and offset 10
            // becomes 140.
            waypoint.altitude -= this.homeTerrain + this.altitudeOffset;
            if (waypoint.altitude < minAltitude) {
                minAltitude = waypoint.altitude;
            }

            if (waypoint.altitude > maxAltitude) {
                maxAltitude = waypoint.altitude;
            }
        }

        if (maxAltitude > this.maxAltitude) {
            this.showMessage(String.format(this.app.getString(ResourceIds.Strings.altitudeAboveLimit), (int) maxAltitude, this.maxAltitude));
            return false;
        }

        // A point more than 200 below home fails, e.g. -250.
        if (minAltitude < -200.0) {
            this.showMessage(String.format(this.app.getString(ResourceIds.Strings.altitudeBelowLimit), (int) minAltitude));
            return false;
        }

        int captureMode = this.plan.getPointMode();
        int captureActionType = this.plan.getCaptureMode();
        float flightSpeed = this.plan.getFlightSpeed();
        this.plan.getFlightReverse(missionIndex);
        int missionType = this.plan.getMissionType();
        // Defaults for any capture type other than 0: one shot per second, counted as flight speed
        // per shot, so 1000 of capture distance at speed 10 gives 100 shots.
        this.captureDistance = flightSpeed;
        float captureInterval = 1.0F;
        this.captureInterval = captureInterval;
        this.shotCount = 0;
        this.startIndex = 0;
        this.endIndex = waypoints.size() - 1;
        this.captureCount = 0;
        index = 0;
        // Type 0 captures by distance: the interval is capture distance over speed, e.g. 20 / 10 =
        // 2 seconds, and index becomes the first waypoint with action 8, 16, 32 or 64.
        if (captureActionType == 0) {
            this.captureDistance = (float) this.plan.getCaptureDistance(missionIndex);
            captureInterval = this.captureDistance / flightSpeed;
            this.captureInterval = captureInterval;

            for (int counter = 0; counter < waypoints.size(); ++counter) {
                int waypointAction = waypoints.get(counter).action;
                if (waypointAction == 64 || waypointAction == 32 || waypointAction == 16 || waypointAction == 8) {
                    index = counter;
                    break;
                }
            }
        }

        double totalDistance = 0.0;
        double captureDistance = 0.0;

        // Every segment adds to the total; for type 0 a segment adds to the capture distance only
        // when the waypoint before it has action 8, 16 or 32, and for other types only segments
        // from index on count, index being 0 on that path.
        for (int counter = 0; counter < waypoints.size(); ++counter) {
            waypoint = waypoints.get(counter);
            if (counter > 0) {
                RockyWayPoint previousWaypoint = waypoints.get(counter - 1);
                double segmentDistance = RockyWayPoint.dist(waypoint, previousWaypoint);
                totalDistance += segmentDistance;
                if (captureActionType == 0) {
                    int previousAction = previousWaypoint.action;
                    if (previousAction != 8 && previousAction != 32 && previousAction != 16) {
                        continue;
                    }
                } else if (counter < index) {
                    continue;
                }

                captureDistance += segmentDistance;
            }
        }

        // Terrain and RTL checks run for mission types 1 and 4 and whenever a DEM is loaded.
        if (missionType == 1 || missionType == 4 || !demTile.isEmpty()) {
            this.getUseTerrain();
            this.getRtlAltType();
            // The RTL altitude must clear the route when either useTerrain or rtlAltType is 0;
            // without a DEM the bound is the highest relative waypoint altitude found above.
            if (this.useTerrain == 0 || this.rtlAltType == 0) {
                if (!demTile.isEmpty()) {
                    // Layout: aircraft latitude and longitude, home latitude and longitude, then
                    // each waypoint; waypoint i sits at 2 * (i + 2), so 3 waypoints fill 10
                    // entries with the first at 4.
                    double[] latlon = new double[(waypoints.size() + 2) * 2];
                    latlon[0] = status.latitude;
                    latlon[1] = status.longitude;
                    latlon[2] = this.missionHomeLatitude;
                    latlon[3] = this.missionHomeLongitude;

                    for (int counter = 0; counter < waypoints.size(); ++counter) {
                        waypoint = waypoints.get(counter);
                        int latIndex = 2 * (counter + 2);
                        latlon[latIndex] = waypoint.latitude;
                        latlon[latIndex + 1] = waypoint.longitude;
                    }

                    // Highest terrain over the area the points span, plus safe height, relative to
                    // home: 420 + 120 - 300 - 0 = 240, so an RTL altitude of 200 is rejected.
                    maxAltitude = demTile.getMaxHeightConvex(latlon) + this.safeHeight - this.homeTerrain - this.altitudeOffset;
                }

                if (this.rtlAltitude < maxAltitude) {
                    this.showMessage(String.format(this.app.getString(ResourceIds.Strings.rtlAltitudeTooLow), maxAltitude));
                    return false;
                }
            }

            double safeHeight = this.safeHeight;
            waypoint = waypoints.get(0);
            if (!demTile.isEmpty()) {
                // With a DEM the safe height follows the highest terrain on the straight line from
                // the aircraft to the first waypoint, relative to home.
                double maxHeightLine = demTile.getMaxHeightLine(status.latitude, status.longitude, waypoint.latitude, waypoint.longitude);
                safeHeight = maxHeightLine - this.homeTerrain - this.altitudeOffset + this.safeHeight;
            }

            // Insert a climb point near the first waypoint when it lies below the safe height
            if (waypoint.altitude < safeHeight - 2.0) {
                // 1.798644E-5 is twice DEG_PER_METER, about 2 metres north of the first waypoint,
                // and the same number of degrees east.
                double safeLatitude = waypoint.latitude + 1.798644E-5;
                double safeLongitude = waypoint.longitude + 1.798644E-5;
                double safeAltitude = safeHeight;
                RockyWayPoint safetyPoint = new RockyWayPoint(safeLatitude, safeLongitude, (float) safeAltitude);
                safetyPoint.pitch = 0.0;
                safetyPoint.direction = waypoint.direction;
                EcefUtil.projPoint(safetyPoint);
                waypoints.add(0, safetyPoint);
                // The climb from the first waypoint's altitude up to the safe height is counted as
                // extra distance.
                totalDistance += safeAltitude - waypoint.altitude;
                // The plan's points now start one place later in the list.
                ++this.startIndex;
                ++this.endIndex;
            }
        }

        this.totalDistance = totalDistance;
        // Time is distance over flight speed, e.g. 3000 at 10 gives 300; point mode 1 uses a fixed
        // speed of 3 instead, giving 1000.
        this.estimatedTime = totalDistance / (double) flightSpeed;
        if (captureMode == 1) {
            this.estimatedTime = totalDistance / 3.0;
        }

        // Rounds up, so 1005 of capture distance at 20 per shot gives 51 shots.
        this.shotCount = (int) Math.ceil(captureDistance / this.captureDistance);
        // Mission type 9 counts one shot per waypoint with action 8 and adds the sum of both
        // overlaps, each floored at 0, as time per shot.
        if (missionType == 9) {
            this.shotCount = 0;

            for (RockyWayPoint routePoint : waypoints) {
                if (routePoint.action == 8) {
                    ++this.shotCount;
                }
            }

            this.estimatedTime += (double) (this.shotCount * (Math.max(0.0F, this.plan.getHorizonOverlap()) + Math.max(0.0F, this.plan.getVerticalOverlap())));
        }

        // Add the legs from the aircraft to the route and from the route back home
        RockyWayPoint homeWaypoint = new RockyWayPoint(status.latitude, status.longitude, status.altitude);
        EcefUtil.projPoint(homeWaypoint);
        RockyWayPoint firstWaypoint = waypoints.get(0);
        RockyWayPoint lastWaypoint = waypoints.get(waypoints.size() - 1);
        double horizontalSpeed = (double) flightSpeed;
        // Leg to the route: horizontal distance over flight speed plus altitude change at 5 per
        // second, e.g. 600 / 10 + |100 - 0| / 5 = 80.
        this.estimatedTime += RockyWayPoint.dist2(homeWaypoint, firstWaypoint) / horizontalSpeed + Math.abs(firstWaypoint.altitude - homeWaypoint.altitude) / 5.0;
        // Return leg: horizontal distance home, the change to RTL altitude and the descent from it
        // at 5 per second, e.g. RTL 60 from 100 adds (40 + 60) / 5 = 20.
        this.estimatedTime += RockyWayPoint.dist2(lastWaypoint, homePoint) / horizontalSpeed + (Math.abs(this.rtlAltitude - lastWaypoint.altitude) + this.rtlAltitude) / 5.0;
        this.waypoints = waypoints;
        return true;
    }

    public List<RockyWayPoint> getWaypoints() {
        // Returns the stored list itself, or null before a successful preparation.
        return this.waypoints;
    }

    /**
     * Each warning shows for 6000 ms after its timestamp; B hides C and F hides E while both are
     * recent, and with timestamps of 0 nothing is shown.
     */
    public List<String> getWarnings() {
        List<String> warnings = new ArrayList<>();
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastWarnTimeG <= 6000L) {
            warnings.add(this.app.getString(ResourceIds.Strings.warningMessageG));
        }

        if (currentTime - this.lastWarnTimeD <= 6000L) {
            warnings.add(this.app.getString(ResourceIds.Strings.warningMessageD));
        }

        if (currentTime - this.lastWarnTimeB <= 6000L) {
            warnings.add(this.app.getString(ResourceIds.Strings.warningMessageB));
        } else if (currentTime - this.lastWarnTimeC <= 6000L) {
            warnings.add(this.app.getString(ResourceIds.Strings.warningMessageC));
        }

        if (currentTime - this.lastWarnTimeF <= 6000L) {
            warnings.add(this.app.getString(ResourceIds.Strings.warningMessageF));
        } else if (currentTime - this.lastWarnTimeE <= 6000L) {
            warnings.add(this.app.getString(ResourceIds.Strings.warningMessageE));
        }

        return warnings;
    }

    public boolean cancelMission() {
        return this.uav.cancelMission();
    }

    public boolean canStartMission() {
        if (!this.uav.isconnected()) {
            this.showMessage(this.app.getString(ResourceIds.Strings.notConnected));
            return false;
        } else if (this.startMode == 0 && this.pendingCountA > 0 && this.pendingFlagA <= 0 || this.startMode == 1 && this.pendingCountB > 0 && this.pendingFlagB <= 0) {
            this.showMessage(this.app.getString(ResourceIds.Strings.startConditionNotMet));
            return false;
        } else if (this.plan.getStartPoint(this.missionIndex) < this.plan.getEndPoint(this.missionIndex)) {
            return true;
        } else {
            this.showMessage(this.app.getString(ResourceIds.Strings.invalidStartEndPoint));
            return false;
        }
    }

    /** The link reports the remaining charge in percent (type 1), not as tenths of a volt (type 0). */
    public int getBatteryType() {
        return 1;
    }

    /** The MAVLink link has no simulator control, so there is no simulator to reset from here. */
    public boolean isSimulatorEnabled() {
        return false;
    }

    public void resetSimulator() {
    }

    /** The take-off choice of the preflight dialog (index into its three options). */
    public int preflightOption = 0;
    public boolean missionCompleted = false;

    /** The link has no compass-calibration command, so there is nothing to stop. */
    public void stopCompassCalibration() {
    }
}
