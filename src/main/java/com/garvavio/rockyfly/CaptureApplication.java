/*
 * Acts as the app-wide hub: onCreate builds the shared user, mission plan, flight recorder,
 * mission controller, cloud client and trajectory once and publishes them through static getters.
 * The many update and notify methods turn state changes reported from anywhere in the app into
 * broadcasts delivered only within this package. Each method packs its arguments as extras under
 * the key constants at the bottom of the class, so senders and receivers agree only through those
 * constants. SDK and library setup runs in attachBaseContext and onCreate, and is skipped whenever
 * shouldInitSdk returns false. Mission-upload state is also kept in uploadState, so a screen
 * opened later can read the current state instead of waiting for the next broadcast.
 */
package com.garvavio.rockyfly;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cySdkyc.clx.Helper;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.LogUtil;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.Trajectory;

import app.cloudlink.CloudClient;
import app.mission.CameraPresets;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.MSDKManagerVM;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Subclasses can override shouldInitSdk to turn off setup for a process. In that case none of the
 * shared static objects below are assigned, and every static getter returns null.
 */
public class CaptureApplication extends Application {
    /**
     * Returns the instance stored partway through onCreate. It is null before onCreate reaches
     * that point, and in any process where shouldInitSdk is false.
     */
    public static CaptureApplication getInstance() {
        return instance;
    }

    /**
     * Synchronized on the class object, like the other synchronized getters here. The field it
     * returns is assigned in onCreate.
     */
    public static synchronized FlightRecorder getFlightRecorder() {
        return flightRecorder;
    }

    public static synchronized MissionPlan getMissionPlan() {
        return missionPlan;
    }

    public static synchronized RockyFlyUser getRockyFlyUser() {
        return user;
    }

    /**
     * Returns the cloud client built in onCreate. Its listener turns errors into toasts and
     * updates into FINDER_UPDATE_ACTION broadcasts.
     */
    public static CloudClient getFinderManager() {
        return finderManager;
    }

    /**
     * Returns the MissionController that onCreate constructs with this application as its
     * argument.
     */
    public static synchronized MissionController getDjiHelper() {
        return djiHelper;
    }

    /**
     * The trajectory that addTrace appends to; it is constructed with 4 * 1024 as its argument.
     */
    public static Trajectory getTrajectory() {
        return trajectory;
    }

    /**
     * Carries no extras, so receivers learn only that the connection changed, not its new state.
     */
    public void notifyConnectionChange() {
        Intent intent = new Intent(CaptureApplication.CONNECTION_CHANGE_ACTION);
        // setPackage restricts delivery to receivers inside this app's own package. Every sender
        // below does the same, so none of these broadcasts reach other apps.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Sends the five values as int extras under the EXPOSURE_*_KEY and FOCUS_RING_KEY constants. A
     * receiver reading under a different key or with another type gets its default value instead.
     */
    public void updateExposureParam(int aperture, int shutter_speed, int iso, int compensation, int focus) {

        Intent intent = new Intent(CaptureApplication.EXPOSURE_PARAM_UPDATE_ACTION);
        intent.putExtra(EXPOSURE_APERTURE_KEY, aperture);
        intent.putExtra(EXPOSURE_SHUTTER_SPEED_KEY, shutter_speed);
        intent.putExtra(EXPOSURE_ISO_KEY, iso);
        intent.putExtra(EXPOSURE_COMPENSATION_KEY, compensation);
        intent.putExtra(FOCUS_RING_KEY, focus);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Like updateCameraParam, updatePhoneLocation and the other no-argument senders, this carries
     * no payload; only the action tells receivers what changed.
     */
    public void updateDroneParam() {
        Intent intent = new Intent(CaptureApplication.DRONE_PARAM_UPDATE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updateCameraParam() {
        Intent intent = new Intent(CaptureApplication.CAMERA_PARAM_UPDATE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Both flags travel as boolean extras, so receivers must read them with getBooleanExtra.
     */
    public void updateCompassStatus(boolean compass_status, boolean compass_calibrating) {
        Intent intent = new Intent(CaptureApplication.COMPASS_STATUS_UPDATE_ACTION);
        intent.putExtra(COMPASS_STATUS_KEY, compass_status);
        intent.putExtra(COMPASS_CALIBRATING_KEY, compass_calibrating);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * The calibrate state is an int extra and the heading a float extra, so receivers need
     * getIntExtra and getFloatExtra respectively to see the sent values.
     */
    public void updateCompassCalibrateStatus(int calibrateState, float compassHeading) {
        Intent intent = new Intent(CaptureApplication.COMPASS_CALIBRATE_STATUS_UPDATE_ACTION);
        intent.putExtra(COMPASS_CALIBRATE_STATUS_KEY, calibrateState);
        intent.putExtra(COMPASS_HEADING_KEY, compassHeading);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updatePhoneLocation() {
        Intent intent = new Intent(CaptureApplication.PHONE_LOCATION_UPDATE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updatePhoneOrientation() {
        Intent intent = new Intent(CaptureApplication.PHONE_ORIENTATION_UPDATE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Angles are sent as double extras; a receiver calling getFloatExtra would get its default
     * rather than the angle.
     */
    public void updateGimbal(double pitch, double roll, double yaw) {
        Intent intent = new Intent(CaptureApplication.GIMBAL_UPDATE_ACTION);
        intent.putExtra(GIMBAL_PITCH_KEY, pitch);
        intent.putExtra(GIMBAL_ROLL_KEY, roll);
        intent.putExtra(GIMBAL_YAW_KEY, yaw);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updateCameraStatus(int state) {
        Intent intent = new Intent(CaptureApplication.CAMERA_STATUS_UPDATE_ACTION);
        intent.putExtra(CAMERA_STATUS_KEY, state);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Uplink and downlink values are passed on unchanged as int extras.
     */
    public void updateLink(int uplink, int downlink) {
        Intent intent = new Intent(CaptureApplication.LINK_UPDATE_ACTION);
        intent.putExtra(UPLINK_SIGNAL_KEY, uplink);
        intent.putExtra(DOWNLINK_SIGNAL_KEY, downlink);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * All four battery values are int extras, including voltage and current.
     */
    public void updateBattery(int battery_percentage, int battery_remain, int battery_voltage, int battery_current) {
        Intent intent = new Intent(CaptureApplication.BATTERY_UPDATE_ACTION);
        intent.putExtra(BATTERY_PERCENTAGE_KEY, battery_percentage);
        intent.putExtra(BATTERY_REMAIN_KEY, battery_remain);
        intent.putExtra(BATTERY_VOLTAGE_KEY, battery_voltage);
        intent.putExtra(BATTERY_CURRENT_KEY, battery_current);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void drawFlight() {
        Intent intent = new Intent(CaptureApplication.DRAW_FLIGHT_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updateDroneLocation() {
        Intent intent = new Intent(CaptureApplication.DRONE_LOCATION_UPDATE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Home coordinates use the same LATITUDE_KEY and LONGITUDE_KEY as trace broadcasts, so
     * receivers tell the two apart only by action.
     */
    public void updateHomeLocation(double latitude, double longitude) {
        Intent intent = new Intent(CaptureApplication.HOME_LOCATION_UPDATE_ACTION);
        intent.putExtra(LATITUDE_KEY, latitude);
        intent.putExtra(LONGITUDE_KEY, longitude);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * x and y are sent as double extras, exactly as passed in.
     */
    public void updateFocusTarget(double x, double y) {
        Intent intent = new Intent(CaptureApplication.FOCUS_TARGET_UPDATE_ACTION);
        intent.putExtra(FOCUS_TARGET_X_KEY, x);
        intent.putExtra(FOCUS_TARGET_Y_KEY, y);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Appends the sample to the shared trajectory. TRACE_UPDATE_ACTION is sent only from the
     * callback, so no broadcast goes out unless Trajectory invokes addPoint for this sample.
     */
    public void addTrace(double latitude, double longitude, double altitude) {
        getTrajectory().add(latitude, longitude, altitude, new Trajectory.CallbackWithPoint3D() {
            @Override
            public void addPoint(Point3D point) {
                // The extras are the raw arguments captured from addTrace, not values read from
                // the Point3D handed to the callback.
                Intent intent = new Intent(CaptureApplication.TRACE_UPDATE_ACTION);
                intent.putExtra(LATITUDE_KEY, latitude);
                intent.putExtra(LONGITUDE_KEY, longitude);
                intent.putExtra(ALTITUDE_KEY, altitude);
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        });
    }

    /**
     * Only signals the map to clear its drawn trace; the Trajectory contents are not touched here.
     */
    public void clearMapTrace() {
        Intent intent = new Intent(CaptureApplication.MAP_CLEAR_TRACE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * enableUi and disableUi send separate actions rather than one action with a flag, so a
     * receiver must register for both.
     */
    public void enableUi() {
        Intent intent = new Intent(CaptureApplication.ENABLE_UI_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void disableUi() {
        Intent intent = new Intent(CaptureApplication.DISABLE_UI_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void drawRoutine() {
        Intent intent = new Intent(CaptureApplication.DRAW_ROUTINE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * A distinct action from drawRoutine, letting receivers treat a redraw differently from a
     * first draw.
     */
    public void redrawRoutine() {
        Intent intent = new Intent(CaptureApplication.REDRAW_ROUTINE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void takeOnePhoto() {
        Intent intent = new Intent(CaptureApplication.TAKE_ONE_PHOTO_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void notifyFinderConnected() {
        Intent intent = new Intent(CaptureApplication.FINDER_CONNECTED_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void notifyFinderDisconnected() {
        Intent intent = new Intent(CaptureApplication.FINDER_DISCONNECTED_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updateFinder() {
        Intent intent = new Intent(CaptureApplication.FINDER_UPDATE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void playShootSound() {
        Intent intent = new Intent(CaptureApplication.PLAY_SHOOT_SOUND_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Each of the four mission-upload methods writes uploadState before broadcasting. A receiver
     * that calls getUploadState while handling the broadcast therefore already sees the new value.
     */
    public void showMissionUpload() {
        uploadState = UPLOAD_STATE_SHOWN;
        Intent intent = new Intent(CaptureApplication.SHOW_MISSION_UPLOAD_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void hideMissionUpload() {
        uploadState = UPLOAD_STATE_HIDDEN;
        Intent intent = new Intent(CaptureApplication.HIDE_MISSION_UPLOAD_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Stores the progress itself as the state, so progress shares one int with the state codes.
     * For example, a progress of 0 equals UPLOAD_STATE_SHOWN, and FINISHED's 101 lies just past
     * 100.
     */
    public void updateMissionUpload(int progress) {
        uploadState = progress;
        Intent intent = new Intent(CaptureApplication.UPDATE_MISSION_UPLOAD_ACTION);
        intent.putExtra(MISSION_UPLOAD_PROGRESS_KEY, progress);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void finishMissionUpload() {
        uploadState = UPLOAD_STATE_FINISHED;
        Intent intent = new Intent(CaptureApplication.FINISH_MISSION_UPLOAD_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updatePauseStatus() {
        Intent intent = new Intent(CaptureApplication.PAUSE_STATUS_UPDATE_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void loginDjiUser() {
        Intent intent = new Intent(CaptureApplication.LOGIN_DJI_USER_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void logoutDjiUser() {
        Intent intent = new Intent(CaptureApplication.LOGOUT_DJI_USER_ACTION);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Shows the message directly through ToastUtils rather than via a broadcast. It relies on
     * ToastUtils.init in onCreate having run first.
     */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Unlike showToast, this hands the message to a receiver as a String extra under
     * WARNING_MSG_KEY.
     */
    public void showWarning(String msg) {
        Intent intent = new Intent(CaptureApplication.SHOW_WARNING_ACTION);
        intent.putExtra(WARNING_MSG_KEY, msg);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updateLidarRecordStatus(int recordStatus) {
        Intent intent = new Intent(CaptureApplication.LIDAR_RECORD_STATUS_UPDATE_ACTION);
        intent.putExtra(LIDAR_RECORD_STATUS_KEY, recordStatus);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * The record time is a long extra, while the record and IMU status methods send int extras.
     */
    public void updateLidarRecordTime(long recordTime) {
        Intent intent = new Intent(CaptureApplication.LIDAR_RECORD_TIME_UPDATE_ACTION);
        intent.putExtra(LIDAR_RECORD_TIME_KEY, recordTime);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void updateLidarImuStatus(int imuStatus) {
        Intent intent = new Intent(CaptureApplication.LIDAR_IMU_STATUS_UPDATE_ACTION);
        intent.putExtra(LIDAR_IMU_STATUS_KEY, imuStatus);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /**
     * The base implementation always allows setup; CombinedApplication overrides it per process.
     * attachBaseContext, onCreate and onTerminate all consult it.
     */
    public boolean shouldInitSdk() {
        return true;
    }

    /**
     * Finishes every non-null registered activity, then ends the process with status 0.
     * System.exit sits in finally, so the process exits even if finishing an activity throws.
     */
    public void finishAllActivities() {
        try {
            List<Activity> copy;
            copy = activityStack;
            for (Activity activity : copy) {
                if (activity != null)
                    activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * Only activities added here are finished by finishAllActivities; they are appended in call
     * order.
     */
    public void registerActivity(Activity activity) {
        this.activityStack.add(activity);
    }

    /**
     * Runs before onCreate, so Helper.install takes place ahead of all the setup in onCreate.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (shouldInitSdk())
            Helper.install(CaptureApplication.this);
    }

    /**
     * Order matters here. Toast setup comes before the cloud client whose listener calls
     * showToast. The mobile SDK, logging and crash handler are set up before instance and the
     * shared objects are published.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Returning here leaves instance and every shared static object null in this process.
        if (!shouldInitSdk()) {
            return;
        }
        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastAliPayStyle(this));
        // Starts the mobile SDK through the application-scoped view model; onTerminate tears it
        // down through the same view model.
        GlobalViewModelProvider.get(this, MSDKManagerVM.class).initMobileSDK(this);
        LogUtil.initLog();
        CrashHandler.getInstance().init(this);

        instance = this;

        user = new RockyFlyUser(this);
        // Default plan centred on the given coordinate, with numeric parameters whose meaning is
        // defined by MissionPlan. planRoutine runs only after the default camera preset has been
        // assigned.
        missionPlan = new MissionPlan(new RockyLatLng(31.0982800, 121.5631000), 120.0f, 5.0f, 0.8f, 0.6f, 45.0f);
        missionPlan.setCameraModel(CameraPresets.getDefaultCamera());
        missionPlan.planRoutine();
        flightRecorder = new FlightRecorder();
        djiHelper = new MissionController(this);
        // The listener routes cloud-client errors to showToast and update events to updateFinder's
        // broadcast.
        finderManager = new CloudClient(this, new CloudClient.CloudListener() {
            @Override
            public void onError(String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onUpdate() {
                updateFinder();
            }
        });

        // Passes 4 * 1024 = 4096 to the Trajectory constructor.
        trajectory = new Trajectory(4 * 1024);

        // Sets AutoSize up to work across multiple processes and to use the device's full screen
        // size.
        AutoSize.initCompatMultiProcess(this);
        AutoSizeConfig.getInstance().setUseDeviceSize(true);

        // Before each adaptation, the screen width and height are re-read from the activity being
        // adapted, so that activity's current size is used. Nothing is done after adaptation.
        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity)[0]);
                AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity)[1]);
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {

            }
        });
        AutoSizeConfig.getInstance().setCustomFragment(true);
    }

    /**
     * Android calls onTerminate only in emulated process environments, so this SDK teardown cannot
     * be relied on for cleanup on devices.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (shouldInitSdk()) {
            GlobalViewModelProvider.get(this, MSDKManagerVM.class).destroyMobileSDK();
        }
    }

    /**
     * Joins the app name and version, e.g. a name of "Fly" with versionName "2.3" gives "Fly
     * V2.3".
     */
    public String getDisplayVersion() {
        return getString(StringRes.app_name) + " V" + getVersionName();
    }

    /**
     * Reads versionName from this package's installed info. If the lookup throws
     * NameNotFoundException, it returns the fixed fallback "1.0.1".
     */
    public String getVersionName() {
        String versionName;
        try {
            PackageInfo versionInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = versionInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "1.0.1";
        }
        return versionName;
    }

    public int getUploadState() {
        return uploadState;
    }

    /**
     * Starts hidden. volatile makes a write from any thread visible to the next getUploadState
     * call on another thread.
     */
    public volatile int uploadState = UPLOAD_STATE_HIDDEN;
    public static CaptureApplication instance;
    public static RockyFlyUser user;
    public static MissionPlan missionPlan;
    public static MissionController djiHelper;
    public static Trajectory trajectory;
    public static FlightRecorder flightRecorder;
    public static CloudClient finderManager;
    public static final String LOG_TAG = "RockyCapture";
    /**
     * Holds every activity passed to registerActivity, in order; finishAllActivities walks it.
     */
    public List<Activity> activityStack = new LinkedList<>();
    /**
     * These codes share one int with the raw progress values that updateMissionUpload stores.
     */
    public static final int UPLOAD_STATE_SHOWN = 0;
    public static final int UPLOAD_STATE_ACTIVE = 1;
    public static final int UPLOAD_STATE_STOPPED = 2;
    public static final int UPLOAD_STATE_HIDDEN = -1;
    public static final int UPLOAD_STATE_FINISHED = 101;
    /**
     * The action strings and extra keys below are the contract with every receiver. Receivers must
     * match these exact strings, so changing a value here changes what each of them has to
     * register for or read.
     */
    public static final String EXPOSURE_PARAM_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_exposure_param";
    public static final String EXPOSURE_APERTURE_KEY = "exposure_apperture";
    public static final String EXPOSURE_SHUTTER_SPEED_KEY = "exposure_shutter_speed";
    public static final String EXPOSURE_ISO_KEY = "exposure_iso";
    public static final String EXPOSURE_COMPENSATION_KEY = "exposure_compensation";
    public static final String FOCUS_RING_KEY = "focus_ring";
    public static final String DRONE_PARAM_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_upate_dorne_param";
    public static final String CAMERA_PARAM_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_camera_param";
    public static final String COMPASS_STATUS_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_compass_status";
    public static final String COMPASS_STATUS_KEY = "compass_status";
    public static final String COMPASS_CALIBRATING_KEY = "compass_calibrating";
    public static final String COMPASS_CALIBRATE_STATUS_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_compass_calibrate_status";
    public static final String COMPASS_CALIBRATE_STATUS_KEY = "compass_calibrate_status";
    public static final String COMPASS_HEADING_KEY = "compass_heading";
    public static final String PHONE_LOCATION_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_phone_location";
    public static final String PHONE_ORIENTATION_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_phone_orientation";
    public static final String GIMBAL_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_gimbal";
    public static final String GIMBAL_PITCH_KEY = "gimbal_pitch";
    public static final String GIMBAL_ROLL_KEY = "gimbal_roll";
    public static final String GIMBAL_YAW_KEY = "gimbal_yaw";
    public static final String CAMERA_STATUS_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capature_update_camera_status";
    public static final String CAMERA_STATUS_KEY = "camera_status";
    public static final String LINK_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_link";
    public static final String UPLINK_SIGNAL_KEY = "uplink_signal";
    public static final String DOWNLINK_SIGNAL_KEY = "downlink_signal";
    public static final String BATTERY_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_battery";
    public static final String BATTERY_PERCENTAGE_KEY = "battery_percentage";
    public static final String BATTERY_REMAIN_KEY = "battery_remain";
    public static final String BATTERY_VOLTAGE_KEY = "battery_voltage";
    public static final String BATTERY_CURRENT_KEY = "battery_current";
    public static final String DRAW_FLIGHT_ACTION = "com.garvavio.rockyfly.dji.capture_draw_flight";
    public static final String DRONE_LOCATION_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_drone_location";
    public static final String HOME_LOCATION_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_home_location";
    public static final String LATITUDE_KEY = "lattidue";
    public static final String LONGITUDE_KEY = "longitude";
    public static final String ALTITUDE_KEY = "altitude";
    public static final String TRACE_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_trace";
    public static final String MAP_CLEAR_TRACE_ACTION = "com.garvavio.rockyfly.dji.capture_map_clear_trace";
    public static final String ENABLE_UI_ACTION = "com.garvavio.rockyfly.dji.capture_enable_ui";
    public static final String DISABLE_UI_ACTION = "com.garvavio.rockyfly.dji.capture_disable_ui";
    public static final String DRAW_ROUTINE_ACTION = "com.garvavio.rockyfly.dji.capture_draw_routine";
    public static final String REDRAW_ROUTINE_ACTION = "com.garvavio.rockyfly.dji.capture_redraw_routine";
    public static final String TAKE_ONE_PHOTO_ACTION = "com.garvavio.rockyfly.dji.capture_take_one_photo";
    public static final String CONNECTION_CHANGE_ACTION = "com.garvavio.rockyfly.dji.capture_connection_change";
    public static final String FINDER_CONNECTED_ACTION = "com.garvavio.rockyfly.dji.finder_connected";
    public static final String FINDER_DISCONNECTED_ACTION = "com.garvavio.rockyfly.dji.finder_disconnected";
    public static final String FINDER_UPDATE_ACTION = "com.garvavio.rockyfly.dji.finder_update";
    public static final String PLAY_SHOOT_SOUND_ACTION = "com.garvavio.rockyfly.dji.capture_play_shoot_sound";
    public static final String SHOW_MISSION_UPLOAD_ACTION = "com.garvavio.rockyfly.dji.capture_show_mission_upload";
    public static final String HIDE_MISSION_UPLOAD_ACTION = "com.garvavio.rockyfly.dji.capture_hide_mission_upload";
    public static final String MISSION_UPLOAD_PROGRESS_KEY = "mission_upload_progress";
    public static final String UPDATE_MISSION_UPLOAD_ACTION = "com.garvavio.rockyfly.dji.capture_update_mission_upload";
    public static final String FINISH_MISSION_UPLOAD_ACTION = "com.garvavio.rockyfly.dji.capture_finish_mission_upload";
    public static final String PAUSE_STATUS_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_pause_status";
    public static final String START_MISSION_ACTION = "com.garvavio.rockyfly.dji.capture_start_mission";
    public static final String START_SHOOT_PHOTO_ACTION = "com.garvavio.rockyfly.dji.capture_start_shoot_photo";
    public static final String STOP_SHOOT_PHOTO_ACTION = "com.garvavio.rockyfly.dji.capture_stop_shoot_photo";
    public static final String LOGIN_DJI_USER_ACTION = "com.garvavio.rockyfly.dji.capture_login_dji_user";
    public static final String LOGOUT_DJI_USER_ACTION = "com.garvavio.rockyfly.dji.capture_logout_dji_user";
    public static final String SHOW_TOAST_ACTION = "com.garvavio.rockyfly.dji.capture_show_toast";
    public static final String SHOW_WARNING_ACTION = "com.garvavio.rockyfly.dji.capture_show_warning";
    public static final String WARNING_MSG_KEY = "warning_msg";
    public static final String WAYPOINT_CONFIG_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_waypoint_config";
    public static final String LIDAR_RECORD_STATUS_KEY = "lidar_record_status";
    public static final String LIDAR_RECORD_TIME_KEY = "lidar_record_time";
    public static final String LIDAR_IMU_STATUS_KEY = "lidar_imu_status";
    public static final String LIDAR_RECORD_STATUS_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_lidar_record_status";
    public static final String LIDAR_RECORD_TIME_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_lidar_record_time";
    public static final String LIDAR_IMU_STATUS_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_lidar_imu_status";
    public static final String FOCUS_TARGET_UPDATE_ACTION = "com.garvavio.rockyfly.dji.capture_update_focus_target";
    public static final String FOCUS_TARGET_X_KEY = "focus_target_x";
    public static final String FOCUS_TARGET_Y_KEY = "focus_target_y";
}
