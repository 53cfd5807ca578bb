/*
 * Sets up the app-wide singletons in onCreate and hands them out through static getters. It also
 * works as a broadcast hub: each send method wraps one action string and its extras in an Intent
 * limited to this package, so receivers elsewhere in the app can react to telemetry, mission and
 * UI events. The class either runs as the process Application or is embedded in a host through
 * attachFromHost. In that case it runs attachBaseContext and onCreate itself, and
 * lifecycle-callback registration goes to the host. The static instance is set by
 * attachBaseContext and again by onCreate, and attachFromHost does nothing once it is set.
 */
package com.garvavio.rockypilot;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.garvavio.mavcom.ImageData;
import com.garvavio.mavcom.UavManager;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.LogUtil;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.Trajectory;

import app.cloudlink.CloudClient;

import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.ScreenUtils;

import app.callback.CameraDbMigration;
import app.callback.CrashHandler;


public class CaptureApplication extends Application {

    /**
     * Non-null only after attachFromHost. Its presence chooses the title prefix in getAppTitle and
     * decides where activity lifecycle callbacks are registered.
     */
    public Application baseApplication;

    /**
     * Set by attachBaseContext, before onCreate runs. A non-null value is also what makes
     * attachFromHost return early, so a second embed attempt is ignored.
     */
    public static CaptureApplication instance;
    /**
     * Filled by addActivity and walked by finishAllActivities, which skips null entries. A
     * LinkedList accepts duplicates, so an activity added twice gets finish called twice.
     */
    public List<Activity> activities = new LinkedList<Activity>();

    // Log tag
    public static final String LOG_TAG = "RockyGS";

    // Broadcast interfaces

    public static final String ACTION_LIST_SERIAL_PORT = "com.garvavio.rockyfly.mavlink.capture_list_serial_port";
    /**
     * Every send method below builds its Intent from one of these constants. A receiver's
     * IntentFilter must use the identical string, so editing a value stops that broadcast from
     * reaching anything.
     */
    public static final String ACTION_START_MISSION = "com.garvavio.rockyfly.mavlink.capture_start_mission";
    public static final String ACTION_SHOW_WARNING = "com.garvavio.rockyfly.mavlink.capture_show_warning";

    public static final String ACTION_UPDATE_CAMERA_PARAM = "com.garvavio.rockyfly.mavlink.capture_update_camera_param";
    public static final String ACTION_UPDATE_DRONE_PARAM = "com.garvavio.rockyfly.mavlink.capture_upate_dorne_param";

    public static final String ACTION_TAKE_ONE_PHOTO = "com.garvavio.rockyfly.mavlink.capture_take_one_photo";

    // Update broadcast interface

    public static final String ACTION_DRAW_ROUTINE = "com.garvavio.rockyfly.mavlink.capture_draw_routine";
    public static final String ACTION_DRAW_FLIGHT = "com.garvavio.rockyfly.mavlink.capture_draw_flight";
    public static final String ACTION_REDRAW_ROUTINE = "com.garvavio.rockyfly.mavlink.capture_redraw_routine";

    public static final String ACTION_DISABLE_UI = "com.garvavio.rockyfly.mavlink.capture_disable_ui";
    public static final String ACTION_ENABLE_UI = "com.garvavio.rockyfly.mavlink.capture_enable_ui";

    public static final String ACTION_FINDER_CONNECTED = "com.garvavio.rockyfly.mavlink.finder_connected";
    public static final String ACTION_FINDER_DISCONNECTED = "com.garvavio.rockyfly.mavlink.finder_disconnected";

    public static final String ACTION_FINDER_UPDATE= "com.garvavio.rockyfly.mavlink.finder_update";

    public static final String ACTION_UPDATE_BATTERY = "com.garvavio.rockyfly.mavlink.capture_update_battery";
    public static final String ACTION_UPDATE_LINK = "com.garvavio.rockyfly.mavlink.capture_update_link";
    public static final String ACTION_UPDATE_DRONE_LOCATION = "com.garvavio.rockyfly.mavlink.capture_update_drone_location";
    public static final String ACTION_UPDATE_HOME_LOCATION = "com.garvavio.rockyfly.mavlink.capture_update_home_location";
    public static final String ACTION_UPDATE_PHONE_LOCATION = "com.garvavio.rockyfly.mavlink.capture_update_phone_location";
    public static final String ACTION_UPDATE_PHONE_ORIENTATION = "com.garvavio.rockyfly.mavlink.capture_update_phone_orientation";
    public static final String ACTION_UPDATE_TRACE = "com.garvavio.rockyfly.mavlink.capture_update_trace";
    public static final String ACTION_MAP_CLEAR_TRACE = "com.garvavio.rockyfly.mavlink.capture_map_clear_trace";
    public static final String ACTION_UPDATE_MISSION_UPLOAD = "com.garvavio.rockyfly.mavlink.capture_update_mission_upload";
    public static final String ACTION_UPDATE_MISSION_DOWNLOAD = "com.garvavio.rockyfly.mavlink.capture_update_mission_download";
    public static final String ACTION_UPDATE_GIMBAL = "com.garvavio.rockyfly.mavlink.capture_update_gimbal";
    public static final String ACTION_UPDATE_CAMERA_STATUS = "com.garvavio.rockyfly.mavlink.capature_update_camera_status";
    public static final String ACTION_UPDATE_EXPOSURE_PARAM = "com.garvavio.rockyfly.mavlink.capture_update_exposure_param";
    public static final String ACTION_UPDATE_COMPASS_STATUS = "com.garvavio.rockyfly.mavlink.capture_update_compass_status";
    public static final String ACTION_UPDATE_COMPASS_CALIBRATE_STATUS = "com.garvavio.rockyfly.mavlink.capture_update_compass_calibrate_status";
    public static final String ACTION_UPDATE_CAMERA_VIDEO = "com.garvavio.rockyfly.mavlink.capture_update_camera_video";

    public static final String ACTION_SHOW_TOAST = "com.garvavio.rockyfly.mavlink.capture_show_toast";
    public static final String ACTION_SHOW_MISSION_UPLOAD = "com.garvavio.rockyfly.mavlink.capture_show_mission_upload";
    public static final String ACTION_HIDE_MISSION_UPLOAD = "com.garvavio.rockyfly.mavlink.capture_hide_mission_upload";

    public static final String ACTION_START_SHOOT_PHOTO = "com.garvavio.rockyfly.mavlink.capture_start_shoot_photo";
    public static final String ACTION_STOP_SHOOT_PHOTO = "com.garvavio.rockyfly.mavlink.capture_stop_shoot_photo";

    public static final String ACTION_UPDATE_PAUSE_STATUS = "com.garvavio.rockyfly.mavlink.capture_update_pause_status";
    public static final String ACTION_CONNECTION_CHANGE = "com.garvavio.rockyfly.mavlink.capture_connection_change";

    public static final String ACTION_LOGIN_DJI_USER = "com.garvavio.rockyfly.mavlink.capture_login_dji_user";
    public static final String ACTION_LOGOUT_DJI_USER = "com.garvavio.rockyfly.mavlink.capture_logout_dji_user";

    // Extra keys
    public static final String KEY_LATITUDE = "lattidue";
    /**
     * Each receiver must read an extra with the same key and the same type the sender put. For
     * example, sendUpdateBattery puts ints, so reading KEY_BATTERY_REMAIN with getFloatExtra
     * returns the supplied default instead of the value.
     */
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_ALTITUDE = "altitude";
    public static final String KEY_BATTERY_REMAIN = "battery_remain";
    public static final String KEY_BATTERY_VOLTAGE = "battery_voltage";
    public static final String KEY_BATTERY_CURRENT = "battery_current";
    public static final String KEY_UPLINK_SIGNAL = "uplink_signal";
    public static final String KEY_DOWNLINK_SIGNAL = "downlink_signal";
    public static final String KEY_GIMBAL_PITCH = "gimbal_pitch";
    public static final String KEY_GIMBAL_ROLL = "gimbal_roll";
    public static final String KEY_GIMBAL_YAW = "gimbal_yaw";
    public static final String KEY_CAMERA_STATUS = "camera_status";
    public static final String KEY_EXPOSURE_APERTURE = "exposure_apperture";
    public static final String KEY_EXPOSURE_SHUTTER_SPEED = "exposure_shutter_speed";
    public static final String KEY_EXPOSURE_ISO = "exposure_iso";
    public static final String KEY_EXPOSURE_COMPENSATION  = "exposure_compensation";
    public static final String KEY_WARNING_MSG = "warning_msg";
    public static final String KEY_COMPASS_STATUS = "compass_status";
    public static final String KEY_COMPASS_CALIBRATING  = "compass_calibrating";
    public static final String KEY_COMPASS_CALIBRATE_STATUS  = "compass_calibrate_status";
    public static final String KEY_COMPASS_HEADING  = "compass_heading";
    public static final String KEY_CAMERA_VIDEO_TYPE = "camera_video_type";
    public static final String KEY_CAMERA_VIDEO_WIDTH = "camera_video_width";
    public static final String KEY_CAMERA_VIDEO_HEIGHT = "camera_video_height";
    public static final String KEY_CAMERA_VIDEO_DATA = "camera_video_data";

    /**
     * These static references are null until onCreate assigns them. Any caller of the getters
     * below, and addTracePoint, depends on onCreate having run first.
     */
    public static Trajectory trajectory;
    public static RockyFlyUser rockyFlyUser;
    public static FlightMissionController droneController;
    public static MissionPlan missionPlan;
    public static CloudClient djiManager;
    public static FlightRecorder flightRecorder;
    public static UavManager uavManager;

    /**
     * The synchronized static getters lock on the CaptureApplication class object. getDjiManager,
     * getTrajectory and getInstance take no lock.
     */
    public static synchronized FlightRecorder getFlightRecorder() {
        return flightRecorder;
    }

    public static CloudClient getDjiManager() {
        return djiManager;
    }

    public static CaptureApplication getInstance() {
        return instance;
    }

    /**
     * An embedded instance gets the "RockyFly PX4/APM V" prefix and a standalone one gets
     * "RockyPilot V". For example, a standalone run whose package lookup fails yields "RockyPilot
     * V1.0.0".
     */
    public String getAppTitle(){
        return (baseApplication != null ? "RockyFly PX4/APM V" : "RockyPilot V") + getVersionName();
    }

    public static synchronized MissionPlan getMissionPlan(){
        return missionPlan;
    }

    public static synchronized FlightMissionController getDroneController(){
        return droneController;
    }

    public static synchronized UavManager getUavManager(){
        return uavManager;
    }


    public static Trajectory getTrajectory() { return trajectory; }

    public static synchronized RockyFlyUser getRockyFlyUser() {return  rockyFlyUser;}

    /**
     * The compass state goes out as two boolean extras, so a receiver can tell a normal status
     * update from one sent during calibration.
     */
    public void sendUpdateCompassStatus(boolean status, boolean is_calibrating){
        Intent cp = new Intent(ACTION_UPDATE_COMPASS_STATUS);
        cp.putExtra(KEY_COMPASS_STATUS, status);
        cp.putExtra(KEY_COMPASS_CALIBRATING, is_calibrating);
        // setPackage limits delivery to receivers inside this app's own package. Every send method
        // repeats this step, so no other installed app can receive these broadcasts.
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    public void sendUpdateCompassCalibrateStatus(int status, float heading){
        Intent cp = new Intent(ACTION_UPDATE_COMPASS_CALIBRATE_STATUS);
        cp.putExtra(KEY_COMPASS_CALIBRATE_STATUS, status);
        cp.putExtra(KEY_COMPASS_HEADING, heading);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    /**
     * The fields are read straight from imageData, so a null argument throws NullPointerException
     * before anything is sent. Type, width and height travel with the data so a receiver can
     * interpret the frame bytes.
     */
    public void sendUpdateCameraVideo(ImageData imageData){
        Intent cp = new Intent(ACTION_UPDATE_CAMERA_VIDEO);
        cp.putExtra(KEY_CAMERA_VIDEO_TYPE, imageData.type);

        cp.putExtra(KEY_CAMERA_VIDEO_WIDTH, imageData.width);
        cp.putExtra(KEY_CAMERA_VIDEO_HEIGHT, imageData.height);
        cp.putExtra(KEY_CAMERA_VIDEO_DATA, imageData.data);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    /**
     * This relies on ToastUtils having been initialised, which onCreate does as its first step
     * after super.onCreate.
     */
    public void showToast(String msg){
        ToastUtils.show(msg);
    }

    public void sendListSerialPort(){
        Intent intent = new Intent(ACTION_LIST_SERIAL_PORT);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendFinderConnected(){
        Intent intent = new Intent(ACTION_FINDER_CONNECTED);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendFinderDisconnected(){
        Intent intent = new Intent(ACTION_FINDER_DISCONNECTED);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendFinderUpdate(){
        Intent intent = new Intent(ACTION_FINDER_UPDATE);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendEnableUi(){
        Intent intent = new Intent(ACTION_ENABLE_UI);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendDisableUi(){
        Intent intent = new Intent(ACTION_DISABLE_UI);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    public void sendTakeOnePhoto(){
        Intent cp = new Intent(ACTION_TAKE_ONE_PHOTO);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    /**
     * The three ints are passed through unchanged. Any scaling or units are up to the caller and
     * the receiver.
     */
    public void sendUpdateBattery(final int remain, final int voltage, final int current){
        Intent battery = new Intent(ACTION_UPDATE_BATTERY);
        battery.putExtra(KEY_BATTERY_REMAIN, remain);
        battery.putExtra(KEY_BATTERY_VOLTAGE, voltage);
        battery.putExtra(KEY_BATTERY_CURRENT, current);
        battery.setPackage(getPackageName());
        sendBroadcast(battery);
    }

    public void sendShowWarning(String msg)
    {
        Intent sw = new Intent(ACTION_SHOW_WARNING);
        sw.putExtra(KEY_WARNING_MSG, msg);
        sw.setPackage(getPackageName());
        sendBroadcast(sw);
    }

    /**
     * Carries no extras. Receivers are expected to query the current pause state themselves.
     */
    public void sendUpdatePauseStatus() { Intent up = new Intent(ACTION_UPDATE_PAUSE_STATUS);
        up.setPackage(getPackageName());
        sendBroadcast(up);
    }

    public void sendUpdateLink(int uplink, int downlink){
        Intent link = new Intent(ACTION_UPDATE_LINK);
        link.putExtra(KEY_UPLINK_SIGNAL, uplink);
        link.putExtra(KEY_DOWNLINK_SIGNAL, downlink);
        link.setPackage(getPackageName());
        sendBroadcast(link);
    }

    public void sendShowMissionUpload(){
        Intent mu = new Intent(ACTION_SHOW_MISSION_UPLOAD);
        mu.setPackage(getPackageName());
        sendBroadcast(mu);
    }

    public void sendHideMissionUpload(){
        Intent mu = new Intent(ACTION_HIDE_MISSION_UPLOAD);
        mu.setPackage(getPackageName());
        sendBroadcast(mu);
    }

    /**
     * Progress uses the literal keys "total" and "current" rather than constants. For example, a
     * receiver getting total 10 and current 3 can show 3 of 10 items downloaded.
     */
    public void sendUpdateMissionDownload(int total, int current){
        Intent mu = new Intent(ACTION_UPDATE_MISSION_DOWNLOAD);
        mu.putExtra("total", total);
        mu.putExtra("current", current);
        mu.setPackage(getPackageName());
        sendBroadcast(mu);
    }

    /**
     * Uses the same "total" and "current" keys as the download broadcast but a different action,
     * so a single receiver can tell the two apart by action alone.
     */
    public void sendUpdateMissionUpload(int total, int current){
        Intent mu = new Intent(ACTION_UPDATE_MISSION_UPLOAD);
        mu.putExtra("total", total);
        mu.putExtra("current", current);
        mu.setPackage(getPackageName());
        sendBroadcast(mu);
    }

    public void sendDrawFlight(){
        Intent routine = new Intent(ACTION_DRAW_FLIGHT);
        routine.setPackage(getPackageName());
        sendBroadcast(routine);
    }

    public void sendDrawRoutine(){
        Intent routine = new Intent(ACTION_DRAW_ROUTINE);
        routine.setPackage(getPackageName());
        sendBroadcast(routine);
    }

    public void sendRedrawRoutine(){
        Intent routine = new Intent(ACTION_REDRAW_ROUTINE);
        routine.setPackage(getPackageName());
        sendBroadcast(routine);
    }

    public void sendUpdateGimbal(float pitch, float roll, float yaw){
        Intent gimbal = new Intent(ACTION_UPDATE_GIMBAL);
        gimbal.putExtra(KEY_GIMBAL_PITCH, pitch);
        gimbal.putExtra(KEY_GIMBAL_ROLL, roll);
        gimbal.putExtra(KEY_GIMBAL_YAW, yaw);
        gimbal.setPackage(getPackageName());
        sendBroadcast(gimbal);
    }

    public void sendUpdateCameraStatus(int camera_status){
        Intent camera = new Intent(ACTION_UPDATE_CAMERA_STATUS);
        camera.putExtra(KEY_CAMERA_STATUS, camera_status);
        camera.setPackage(getPackageName());
        sendBroadcast(camera);
    }

    public void sendUpdateExposureParam(int aperture, int shutter_speed, int iso, int exposure)
    {
        Intent eu = new Intent(ACTION_UPDATE_EXPOSURE_PARAM);
        eu.putExtra(KEY_EXPOSURE_APERTURE, aperture);
        eu.putExtra(KEY_EXPOSURE_SHUTTER_SPEED, shutter_speed);
        eu.putExtra(KEY_EXPOSURE_ISO, iso);
        eu.putExtra(KEY_EXPOSURE_COMPENSATION, exposure);
        eu.setPackage(getPackageName());
        sendBroadcast(eu);
    }

    public void sendUpdateDroneParam(){
        Intent dpu = new Intent(ACTION_UPDATE_DRONE_PARAM);
        dpu.setPackage(getPackageName());
        sendBroadcast(dpu);
    }

    public void sendUpdateCameraParam(){
        Intent cpu = new Intent(ACTION_UPDATE_CAMERA_PARAM);
        cpu.setPackage(getPackageName());
        sendBroadcast(cpu);
    }

    /**
     * This delegates to trajectory.add, which throws NullPointerException if onCreate has not yet
     * created the trajectory. The broadcast is sent only when the trajectory invokes addPoint. It
     * carries this method's original arguments, not the fields of the Point3D the callback
     * receives.
     */
    public void addTracePoint(double latitude, double longitude, double altitude){
        trajectory.add(latitude, longitude, altitude, new Trajectory.CallbackWithPoint3D() {
            @Override
            public void addPoint(Point3D point) {
                Intent trace = new Intent(ACTION_UPDATE_TRACE);
                trace.putExtra(KEY_LATITUDE, latitude);
                trace.putExtra(KEY_LONGITUDE, longitude);
                trace.putExtra(KEY_ALTITUDE, altitude);
                trace.setPackage(getPackageName());
                sendBroadcast(trace);
            }
        });
    }

    public void sendUpdateDroneLocation(){
        Intent dl = new Intent(ACTION_UPDATE_DRONE_LOCATION);
        dl.setPackage(getPackageName());
        sendBroadcast(dl);
    }

    /**
     * Only latitude and longitude are sent, so a receiver reading KEY_ALTITUDE from this broadcast
     * gets its default value.
     */
    public void sendUpdateHomeLocation(double latitude, double longitude){
        Intent hl = new Intent(ACTION_UPDATE_HOME_LOCATION);
        hl.putExtra(KEY_LATITUDE, latitude);
        hl.putExtra(KEY_LONGITUDE, longitude);
        hl.setPackage(getPackageName());
        sendBroadcast(hl);
    }

    public void sendUpdatePhoneLocation(){
        Intent cp = new Intent(ACTION_UPDATE_PHONE_LOCATION);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    public void sendUpdatePhoneOrientation(){
        Intent cp = new Intent(ACTION_UPDATE_PHONE_ORIENTATION);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    public void sendMapClearTrace(){
        Intent ct = new Intent(ACTION_MAP_CLEAR_TRACE);
        ct.setPackage(getPackageName());
        sendBroadcast(ct);
    }

    public void sendLoginDjiUser(){
        Intent cp = new Intent(ACTION_LOGIN_DJI_USER);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    public void sendLogoutDjiUser(){
        Intent cp = new Intent(ACTION_LOGOUT_DJI_USER);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    public void sendConnectionChange(){
        Intent cp = new Intent(ACTION_CONNECTION_CHANGE);
        cp.setPackage(getPackageName());
        sendBroadcast(cp);
    }

    /**
     * Entries are appended without any check, so null or repeated activities are stored as given.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * MultiDex.install must run after super.attachBaseContext, because it needs the attached base
     * context. Assigning instance here makes getInstance usable before onCreate, and it also arms
     * the early return in attachFromHost.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
        instance = this;
    }

    /**
     * System.exit(0) sits in finally, so the process ends even if a finish call throws. An
     * exception during the loop, including a concurrent change to the list, is printed and then
     * the exit still happens.
     */
    public void finishAllActivities() {
        try {
            for (Activity activity : activities) {
                if (null != activity) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }


    /**
     * If the package manager cannot find this package, the NameNotFoundException is swallowed and
     * the literal "1.0.0" is returned.
     */
    public String getVersionName() {
        String versionName = "1.0.0";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(),
                    0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // fall back to the default version
        }
        return versionName;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Toasts are initialised before the CloudClient is built, because that client's error
        // callback calls showToast.
        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastAliPayStyle(this));

        LogUtil.initLog();
        CrashHandler.getInstance().init(this);

        // This normally stores the same object attachBaseContext already stored.
        instance = this;

        // Runs before RockyFlyUser and the other objects below are constructed.
        CameraDbMigration.migrateLegacyDatabases(this);

        rockyFlyUser = new RockyFlyUser(this);
        // The default plan is built from fixed literal arguments every time the application is
        // created.
        missionPlan = new MissionPlan(new RockyLatLng(31.09828, 121.56310), 120f, 5f, 0.8f, 0.6f, 45f);
        flightRecorder = new FlightRecorder();
        // Cloud errors are shown as toasts and cloud updates become ACTION_FINDER_UPDATE
        // broadcasts, so the UI learns of them through the same receiver path as other events.
        djiManager = new CloudClient(this, new CloudClient.CloudListener() {
            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onUpdate() {
                sendFinderUpdate();
            }
        });
        trajectory = new Trajectory(4096);
        uavManager = new UavManager();
        // Created after every other static field, so the static getters already return these
        // objects if this controller's constructor uses them.
        droneController = new FlightMissionController(this);

        AutoSize.initCompatMultiProcess(this);

        AutoSizeConfig.getInstance().setUseDeviceSize(true);
        // Before each activity is adapted, the stored screen width and height are refreshed from
        // that activity, with index 0 as width and index 1 as height. A size change between
        // activities is then picked up instead of using the values from the first one.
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
     * Android calls onTerminate only in emulated processes, not on real devices. Disconnecting,
     * ending the flight record and ending the capture here cannot be counted on to happen on a
     * device.
     */
    @Override
    public void onTerminate() {
        LogUtil.uninitLog();

        uavManager.disconnect();
        flightRecorder.endFlightRecord();
        missionPlan.endCapture(0);

        super.onTerminate();
    }

    /**
     * When embedded, this object is not the Application that the framework dispatches activity
     * events through, so registration is forwarded to the host. Without that, callbacks registered
     * here would never fire.
     */
    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        if (baseApplication != null) {
            baseApplication.registerActivityLifecycleCallbacks(callback);
        } else {
            super.registerActivityLifecycleCallbacks(callback);
        }
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        // Must mirror registerActivityLifecycleCallbacks exactly. If it removed from the other
        // Application, the callback would stay registered on the one that actually holds it.
        if (baseApplication != null) {
            baseApplication.unregisterActivityLifecycleCallbacks(callback);
        } else {
            super.unregisterActivityLifecycleCallbacks(callback);
        }
    }


    /**
     * Intended for an instance that was created by hand and never attached by the framework,
     * because ContextWrapper allows attachBaseContext only while no base context is set.
     * baseApplication is assigned before attachBaseContext and onCreate, so any lifecycle
     * registration and getAppTitle during onCreate already see the host.
     */
    public void attachFromHost(Application hostApplication) {
        if (instance != null) {
            return;
        }
        this.baseApplication = hostApplication;
        attachBaseContext(hostApplication);
        onCreate();
    }
}
