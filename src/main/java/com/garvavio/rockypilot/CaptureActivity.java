/*
 * Runs the main ground-station screen. A map fragment and a camera video fragment share two
 * containers, status bars show telemetry, and floating buttons open the mission, routine, tools
 * and project popups for planning and flying. Live data arrives as broadcasts from the application
 * and from the USB system; actionReceiver routes each action to a refresh method. Those methods
 * read FlightStatus from flightManager while screenMode is 0, or from flightRecorder during
 * replay. The popup openers call clearAllPopups first, so normally only one popup field is set at
 * a time. Background threads for update checks and downloads reach the views only through
 * uiHandler.
 */
package com.garvavio.rockypilot;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvavio.flightui.CaptureMapFragment;
import com.garvavio.flightui.CaptureMapInterface;
import com.garvavio.flightui.ConfirmDialog;
import com.garvavio.flightui.DroneTypeLauncher;
import com.garvavio.flightui.ElevationProfileDialog;
import com.garvavio.flightui.FinderDialog;
import com.garvavio.flightui.AccountRegisterDialog;
import com.garvavio.flightui.AppResources;
import com.garvavio.flightui.FlightMapFragment;
import com.garvavio.flightui.FlightParamsPanel;
import com.garvavio.flightui.FlightParamsPanel2;
import com.garvavio.flightui.FlightPlanPanel;
import com.garvavio.flightui.FlightPlanPanel2;
import com.garvavio.flightui.FlightScreen;
import com.garvavio.flightui.FlightSettingsPanel;
import com.garvavio.flightui.FlightSettingsPanel2;
import com.garvavio.flightui.FlightSettingsPanel3;
import com.garvavio.flightui.FlightSettingsPanel4;
import com.garvavio.flightui.FlightSettingsPanel5;
import com.garvavio.flightui.FlightSettingsPanel6;
import com.garvavio.flightui.FlightSettingsPanel7;
import com.garvavio.flightui.FlightSettingsPanel8;
import com.garvavio.flightui.FlightSettingsPanel9;
import com.garvavio.flightui.FlightUiHost;
import com.garvavio.flightui.FlightUiResources;
import com.garvavio.flightui.MapSourceDialog;
import com.garvavio.flightui.MarkerDialogFragment;
import com.garvavio.flightui.MissionSettingsPanel;
import com.garvavio.flightui.UploadProgressDialogFragment;
import com.garvavio.flightui.NumericKeyboard;
import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.PreflightSettingsDialog;
import com.garvavio.flightui.ReplayController;
import com.garvavio.flightui.RouteListAdapter;
import com.garvavio.flightui.RoutinePercentWindow;
import com.garvavio.flightui.SeekBarPressure;
import com.garvavio.flightui.UserAccountDialog;
import com.garvavio.flightui.ProjectListController;
import com.garvavio.flightui.VerticalSeekBar;
import com.garvavio.flightui.WayPointEditor;
import com.garvavio.flightui.WindowInsetHelper;
import com.garvavio.mavcom.UavManager;
import com.garvavio.rockygs.EcefUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.LogUtil;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;

import common.BatteryFormatter;
import common.FlightUiOwner;
import common.UserValidator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import resources.ResourceIds;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

import app.callback.LoginNavigator;
import app.callback.CameraSettingsDialog;
import app.callback.ModeSelectDialog;
import app.callback.CameraVideoFragment;
import app.callback.CaptureFlightHost;
import app.callback.NetValidator;
import app.callback.ParamDialogFragment;
import capture.Px4Mission;
import app.callback.RtkNetworkDialog;
import app.callback.UpdateChecker;
import capture.UsbDeviceFilter;
import app.callback.VersionInfo;

/**
 * Extends FragmentActivity, so the map, video and dialog fragments all go through
 * getSupportFragmentManager. As a LocationListener it gets phone positions in onLocationChanged
 * once requestLocationUpdates has registered it. getHost satisfies FlightUiOwner by wrapping this
 * activity in a new CaptureFlightHost.
 */
public class CaptureActivity extends FragmentActivity implements LocationListener, FlightUiOwner {
    public static final String LOG_TAG = "RockyGS";
    /**
     * Listed in the receiver's filter and compared in onReceive. While no aircraft link is up,
     * this broadcast triggers a device rescan.
     */
    public static final String ACTION_USB_STATE = "android.hardware.usb.action.USB_STATE";
    /**
     * Serves as the action of the PendingIntent given to UsbManager.requestPermission and as a
     * filter action. The user's answer to a USB permission prompt therefore comes back into
     * actionReceiver, which refreshes the device list.
     */
    public static final String ACTION_USB_PERMISSION = "com.garvavio.rockypilot.USB_PERMISSION";
    /**
     * Shared by the runtime permission request and the all-files-access settings launch in
     * checkPermissions. onRequestPermissionsResult updates missingPermissions and restarts
     * location only for this code.
     */
    public static final int REQUEST_PERMISSIONS_CODE = 12345;
    /**
     * Most view fields in this block are bound in initViews and stay null until onCreate has run
     * it, so nothing that touches them may run earlier.
     */
    public TextView missionInfoText;
    public TextView batteryText;
    public TextView gpsStatusText;
    public TextView rtkStatusText;
    public ImageView rtkIcon;
    public ImageView routinePercentIcon;
    public ImageView heightStatIcon;
    public TextView titleText;
    /**
     * Written by the update-check thread and read on the main thread by isNewerVersion,
     * showUpdateDialog and the download methods. Its version string also names the downloaded
     * package file.
     */
    public VersionInfo versionInfo;
    public ImageView layoutToggleIcon;
    /**
     * Created in startDownload and driven by uiHandler messages 3 and 2. It stays null until a
     * download starts.
     */
    public ProgressDialog downloadDialog;
    public ImageView splitViewIcon;
    public ImageView extraIcon;
    public ImageView cameraAngleIcon;
    /**
     * Created on first use by showKeyboard and reused afterwards; clearAllPopups hides it without
     * dropping it.
     */
    public NumericKeyboard keyboard;
    public VerticalSeekBar angleSeekBar;
    /**
     * Set together with pointEditor in showWayPointEditor and cleared together with it in
     * clearAllPopups and clearPointPopup.
     */
    public PopupWindow pointPopup;
    public LinearLayout sliderPanel;
    public WayPointEditor pointEditor;
    public LinearLayout cameraParamPanel;
    public ImageView mapSourceIcon;
    public TextView labelFirst;
    public TextView labelSecond;
    public TextView labelThird;
    public TextView labelFourth;
    public ImageView cameraStatusIcon;
    public TextView apertureText;
    public TextView shutterSpeedText;
    public TextView isoText;
    public TextView exposureCompText;
    public LinearLayout cameraBar;
    public ImageView warningCloseIcon;
    public TextView warningText;
    public ImageView mapSwitchIcon;
    public ImageView mapTypeIcon;
    public FloatingActionButton toolsFab;
    public ImageView userAccountIcon;
    public FloatingActionButton projectFab;
    public ImageView locateIcon;
    public FloatingActionButton missionFab;
    public SeekBarPressure pressureSeekBar;
    public ImageView gpsIcon;
    public ImageView markerIcon;
    public FloatingActionButton playPauseFab;
    public FloatingActionButton routineFab;
    /**
     * Built in onCreate. updateMissionInfo hands the replay-mode text to it, and showFlightRecords
     * opens its playback dialog.
     */
    public ReplayController replayController;
    public ImageView batteryIcon;
    public ImageView connectionIcon;
    public TextView altitudeText;
    public TextView distanceText;
    /**
     * Non-null only while the connection dialog exists. showAircraftConnectionDialog returns early
     * while it is showing, and the dismiss listener clears it.
     */
    public AlertDialog connectionDialog;
    public TextView horizontalSpeedText;
    /**
     * deviceSpinner and deviceAdapter point into the open connection dialog, so refreshDeviceList
     * can update its list after a USB event. Both go back to null when that dialog is dismissed.
     */
    public Spinner deviceSpinner;
    public TextView verticalSpeedText;
    public ArrayAdapter<String> deviceAdapter;
    /**
     * 0 puts a FlightMapFragment in the map container and any other value a CaptureMapFragment.
     * The map switch button flips it with 1 - mapMode.
     */
    public int mapMode = 1;
    /**
     * 1 shows satellite imagery and 0 the normal map. A new map fragment reads this value 500 ms
     * after it is committed.
     */
    public int satelliteMode = 1;
    /**
     * Replaced with a newly created fragment by setMapMode and toggleSplitView. It is null until
     * onCreate calls setMapMode, which is why several callers check it first.
     */
    public CaptureMapInterface mapView = null;
    /**
     * Most recent phone location. The phone-location broadcast branch and the map source dialog
     * feed it back into the map.
     */
    public Location lastLocation = null;
    /**
     * Phone compass heading in degrees, from 0 up to below 360. It is updated only when the
     * heading moves by more than 10 degrees.
     */
    public double headingDegrees = 0.0;
    /**
     * missionPlan, flightManager and uavManager are the application's shared instances, so other
     * parts of the app see the same plan, controller and link.
     */
    public MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    public FlightMissionController flightManager = CaptureApplication.getDroneController();
    /**
     * Replay data source. In screenMode 1 the status, the mission text and the range bar come from
     * here instead of from flightManager.
     */
    public final FlightRecorder flightRecorder = new FlightRecorder();
    public UavManager uavManager = CaptureApplication.getUavManager();
    public FrameLayout mapContainer = null;
    public FrameLayout flightContainer = null;
    public CameraVideoFragment screenFragment = null;
    public Fragment currentFragment = null;
    /**
     * Last battery level rounded to a multiple of ten; this value selects the battery icon.
     */
    public int batteryPercent = 0;
    /**
     * Each popup field below is non-null only while its popup is open. clearAllPopups dismisses
     * the popups and sets the fields back to null, so the toggles open them again on the next tap.
     */
    public PopupWindow userCenterPopup = null;
    public PopupWindow editPopup = null;
    public PopupWindow toolsPopup = null;
    public PopupWindow routinePopup = null;
    public PopupWindow waypointPopup = null;
    public PopupWindow percentPopup = null;
    /**
     * Created and dropped together with percentPopup. While that popup is open, updateStartEnd
     * pushes the start and end fractions into it.
     */
    public RoutinePercentWindow percentWindow = null;
    // 0 = planning, 1 = flight record replay
    public int screenMode = 0;
    // 0 = map in the main container, 1 = map and video swapped
    public int splitViewMode = 0;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    public BroadcastReceiver actionReceiver = null;
    /**
     * The positions match the baud spinner entries, so a spinner position indexes this array
     * directly. connectSavedAircraft gives up on a saved rate that is not in it.
     */
    public final int[] baudRates = new int[]{9600, 19200, 38400, 57600, 115200};
    /**
     * deviceNames and deviceMap are rebuilt together by scanUsbDevices. The list feeds the device
     * spinner in order, and the map turns a name back into its UsbDevice or UsbAccessory. Two
     * devices with the same name give two list entries, but only the later one stays in the map.
     */
    public List<String> deviceNames = new ArrayList<>();
    public HashMap<String, Parcelable> deviceMap = new HashMap<>();
    /**
     * Device names that have already had a permission prompt. requestUsbPermission asks once per
     * name until refreshDeviceList clears the set.
     */
    public final Set<String> requestedDevices = new HashSet<>();
    /**
     * Hides the warning bar. showWarning removes any earlier copy before scheduling this task, so
     * the bar stays up for 3 s after the latest message.
     */
    public Runnable hideWarningTask = new Runnable() {
        @Override
        public void run() {
            findViewById(FlightUiResources.Id.I6).setVisibility(View.GONE);
        }
    };
    /**
     * Starts true so that the callback fired by the map source dialog's first setSelection is
     * dropped. The dialog sets it to true again each time it opens.
     */
    public boolean suppressSpinnerEvent = true;
    /**
     * Latest accelerometer and magnetometer readings and the rotation matrix built from them. The
     * heading needs both readings.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    public float[] rotationMatrix = new float[9];
    /**
     * Turns accelerometer and magnetometer readings into a phone heading.
     */
    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            int type = event.sensor.getType();
            // Any other sensor type is ignored, although only these two are registered.
            if (type != Sensor.TYPE_ACCELEROMETER && type != Sensor.TYPE_MAGNETIC_FIELD) {
                return;
            }
            if (type == Sensor.TYPE_ACCELEROMETER)
                gravity = event.values;
            if (type == Sensor.TYPE_MAGNETIC_FIELD)
                geomagnetic = event.values;
            // The rotation matrix is rebuilt on every reading from either sensor, paired with the
            // most recent reading of the other sensor.
            SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
            float[] orientation = new float[]{rotationMatrix[0], rotationMatrix[3], rotationMatrix[6]};
            // atan2 of the matrix elements at index 3 and 0 gives an angle from -180 to 180
            // degrees; for example, atan2(-1, 1) is -45.
            float headingAngle = (float) Math.toDegrees(Math.atan2(orientation[1], orientation[0]));
            // Shifts negative angles into the range 0 to 360, so -45 becomes 315.
            while (headingAngle < 0) {
                headingAngle += 360;
            }
            // The 10-degree threshold keeps small jitter from flooding the map with heading
            // updates. The comparison is a plain difference, so 355 against 5 counts as 350 and
            // triggers an update. The application then sends its phone-orientation update, and the
            // receiver branch for it reads headingDegrees.
            if (Math.abs(headingDegrees - headingAngle) > 10) {
                headingDegrees = headingAngle;
                CaptureApplication.getInstance().sendUpdatePhoneOrientation();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    /**
     * Filled by checkPermissions with the permissions not yet granted. onRequestPermissionsResult
     * removes the granted ones and warns while any remain.
     */
    public List<String> missingPermissions = new ArrayList<>();
    /**
     * Set when downloadApk starts and cleared at the end of its thread. startDownload and
     * checkForUpdate return early while it is set.
     */
    public boolean downloadInProgress = false;
    /**
     * Built with no Looper argument on the thread that constructs the activity, which is the main
     * thread, so its messages and posted tasks run on the UI thread. Message codes: 1 means an
     * update was found, 2 the download is done, 3 is a progress value, and 6 and 24 to 31 are
     * payment results.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The checker thread set versionInfo just before sending this message. The
                    // dialog appears only when the remote version compares newer.
                    if (isNewerVersion()) {
                        showUpdateDialog();
                    }
                    break;
                case 2:
                    // The download thread closed the file before sending this message, so
                    // installApk sees the complete package.
                    downloadDialog.cancel();
                    installApk();
                    break;
                case 3:
                    // arg1 holds the whole-number percentage from 0 to 100 computed in
                    // downloadApk.
                    downloadDialog.setProgress(msg.arg1);
                    break;
                case 6:
                    // Each payment case reads a string map from msg.obj and acts only when its
                    // resultStatus equals the exact string compared. It then shows a toast and has
                    // the user object query the privilege for the feature key given. The other
                    // payment cases differ only in the toast text and the key.
                    Map<String, String> paymap = (Map<String, String>) msg.obj;
                    String stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.L1));
                        CaptureApplication.getRockyFlyUser().queryPriv("flight");
                    }
                    break;
                case 24:
                    paymap = (Map<String, String>) msg.obj;
                    stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.K1));
                        CaptureApplication.getRockyFlyUser().queryPriv("camera");
                    }
                    break;
                case 26:
                    paymap = (Map<String, String>) msg.obj;
                    stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.O1));
                        CaptureApplication.getRockyFlyUser().queryPriv("pos");
                    }
                    break;
                case 27:
                    paymap = (Map<String, String>) msg.obj;
                    stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.L1));
                        CaptureApplication.getRockyFlyUser().queryPriv("facade");
                    }
                    break;
                case 28:
                    paymap = (Map<String, String>) msg.obj;
                    stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.M1));
                        CaptureApplication.getRockyFlyUser().queryPriv("kml");
                    }
                    break;
                case 29:
                    paymap = (Map<String, String>) msg.obj;
                    stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.P1));
                        CaptureApplication.getRockyFlyUser().queryPriv("strip");
                    }
                    break;
                case 30:
                    paymap = (Map<String, String>) msg.obj;
                    stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.L1));
                        CaptureApplication.getRockyFlyUser().queryPriv("terrain");
                    }
                    break;
                case 31:
                    paymap = (Map<String, String>) msg.obj;
                    stext = paymap.get("resultStatus");
                    if (stext.equals("9000")) {
                        showToast(getString(ResourceIds.ResourceIdsA.N1));
                        CaptureApplication.getRockyFlyUser().queryPriv("orbit");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds the mission-parameter popup opened by showMissionPopup or showMissionPanel.
     * showKeyboard uses its width to place the numeric keyboard beside it.
     */
    public PopupWindow missionPanelPopup = null;
    /**
     * Time of the last back press that showed the exit toast; onKeyDown uses it for the two-second
     * double press.
     */
    public long lastBackPressTime = 0L;

    /**
     * Clears the application's shared trajectory, then recentres the map when one exists.
     */
    private void clearFlightTrace() {
        CaptureApplication.getTrajectory().clear();
        if (mapView != null) {
            mapView.recenter();
        }
    }

    /**
     * Downloads the update package on a background thread. Progress and completion reach the UI
     * only through uiHandler messages 3 and 2, and a failure through a task posted to uiHandler.
     */
    private void downloadApk(String fileAddress) {
        // Set before the thread starts, so a second startDownload or checkForUpdate in the
        // meantime returns at once.
        downloadInProgress = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream stream = null;
                FileOutputStream fos = null;
                try {
                    // Any failure from here on, such as a malformed address, a timeout or a write
                    // error, ends in the catch block below.
                    URL url = new URL(fileAddress);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setDoOutput(false);
                    // Connect and read timeouts are 10 s each; a stalled read raises an exception
                    // and ends the download.
                    connection.setConnectTimeout(10 * 1000);
                    connection.setReadTimeout(10 * 1000);
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    connection.setRequestProperty("Charset", "UTF-8");
                    // Requesting the identity encoding keeps the response uncompressed. The
                    // content length then counts the same bytes the loop reads, so the percentage
                    // can reach 100.
                    connection.setRequestProperty("Accept-Encoding", "identity");
                    connection.connect();

                    stream = connection.getInputStream();
                    // getContentLength returns -1 when the server sends no length. The percentage
                    // then stays negative, and no progress message is sent.
                    int totalSize = connection.getContentLength();
                    if (stream != null) {
                        // startDownload and installApk build the same name format. All three must
                        // agree, or the finished file is not found.
                        String fileName = String.format("Download/rockygs-%s.apk", versionInfo.getVersion());
                        File file = new File(Environment.getExternalStorageDirectory(), fileName);

                        File fileParent = file.getParentFile();
                        // Creates the Download directory under external storage when it is
                        // missing.
                        if (!fileParent.exists()) {
                            fileParent.mkdirs();
                        }

                        fos = new FileOutputStream(file);
                        byte[] bufferbytes = new byte[4096];
                        int bytesRead, loadedSize = 0, currentProgress = 0;
                        while ((bytesRead = stream.read(bufferbytes)) != -1) {
                            fos.write(bufferbytes, 0, bytesRead);
                            loadedSize += bytesRead;
                            // Floor of the share read so far; for example, 1,234,567 of 2,000,000
                            // bytes gives 61.
                            double percent = Math.floor(loadedSize * 100.0 / totalSize);
                            // A message goes out only when the whole percent rises. A large file
                            // therefore sends about a hundred progress updates instead of one per
                            // 4 KB block.
                            if (percent > currentProgress) {
                                currentProgress = (int) percent;
                                Message msg = Message.obtain(uiHandler);
                                msg.what = 3;
                                msg.arg1 = currentProgress;
                                uiHandler.sendMessage(msg);
                            }
                        }

                        // The file is flushed and closed before message 2, because that message
                        // starts the install from this file.
                        fos.flush();
                        fos.close();
                        stream.close();

                        Message msg = Message.obtain(uiHandler);
                        msg.what = 2;
                        uiHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // On failure a stack trace is written and the progress dialog is closed; the
                    // flag below is still reset.
                    e.printStackTrace();
                    // Posting moves the cancel onto the main thread, since this code runs on the
                    // download thread; no install is attempted.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.cancel();
                        }
                    });
                } finally {
                    // Closes whatever is still open and disconnects, ignoring errors from close,
                    // on both the success and the failure path.
                    try {
                        if (fos != null) fos.close();
                    } catch (Exception ignored) {
                    }
                    try {
                        if (stream != null) stream.close();
                    } catch (Exception ignored) {
                    }
                    if (connection != null) connection.disconnect();
                }
                downloadInProgress = false;
            }
        }).start();
    }

    /**
     * Toggles the mission-parameter popup: a second tap dismisses it, and with no target points
     * nothing opens. The mission type and mode choose the panel class and its dp height.
     */
    private void showMissionPopup(View view) {
        if (missionPlan.getTargetPoints().isEmpty()) {
            return;
        }
        if (missionPanelPopup == null) {
            // Closes any other popup first, so only this panel is on screen.
            clearAllPopups();
            int mode = missionPlan.getMissionMode();
            int missionType = missionPlan.getMissionType();
            // Density adaptation runs before dp2px, so the sizes below use the adapted density.
            AutoSize.autoConvertDensityOfGlobal(this);

            // && binds tighter than ||, so this reads as type 9, or type 0 with mode 2, or type 1
            // with mode 3. These combinations use the wrap-content panels of showMissionPanel. The
            // check comes before the per-type branches, so those two type 0 and type 1 modes never
            // reach them.
            if (missionType == 9 || missionType == 0 && mode == 2 || missionType == 1 && mode == 3) {
                showMissionPanel(missionType, mode);
                return;
            }
            // For type 0, only modes 0 and 1 open a panel here; any other mode leaves
            // missionPanelPopup null.
            if (missionType == 0) {
                if (mode == 0) {
                    // Every branch follows one pattern. It builds the panel on a new host, wraps
                    // its contentView in a fixed-size popup and shows it through showPanelPopup.
                    // It then posts refresh, so the panel fills its fields after the popup is on
                    // screen.
                    FlightSettingsPanel2 panel = new FlightSettingsPanel2(new CaptureFlightHost(this));
                    View contentView = panel.contentView;
                    int width = AutoSizeUtils.dp2px(this, 240);
                    int height = AutoSizeUtils.dp2px(this, 340);
                    missionPanelPopup = new PopupWindow(contentView, width, height);
                    int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                    showPanelPopup();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            panel.refresh();
                        }
                    });
                } else if (mode == 1) {
                    FlightParamsPanel panel = new FlightParamsPanel(new CaptureFlightHost(this));
                    View contentView = panel.contentView;
                    int width = AutoSizeUtils.dp2px(this, 240);
                    int height = AutoSizeUtils.dp2px(this, 270);
                    missionPanelPopup = new PopupWindow(contentView, width, height);
                    int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                    showPanelPopup();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            panel.refresh();
                        }
                    });
                }
            } else if (missionType == 1) {
                FlightParamsPanel2 panel = new FlightParamsPanel2(new CaptureFlightHost(this));
                View contentView = panel.contentView;
                int width = AutoSizeUtils.dp2px(this, 240);
                int height = AutoSizeUtils.dp2px(this, 340);

                missionPanelPopup = new PopupWindow(contentView, width, height);
                int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                showPanelPopup();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        panel.refresh();
                    }
                });
            } else if (missionType == 2) {
                MissionSettingsPanel panel = new MissionSettingsPanel(new CaptureFlightHost(this));
                View contentView = panel.contentView;
                int width = AutoSizeUtils.dp2px(this, 240);
                int height = AutoSizeUtils.dp2px(this, 280);

                missionPanelPopup = new PopupWindow(contentView, width, height);
                int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                showPanelPopup();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        panel.refresh();
                    }
                });
            } else if (missionType == 3) {
                // Type 3 uses FlightPlanPanel2 for modes 0 and 2 and FlightSettingsPanel5 for any
                // other mode.
                if (mode == 0 || mode == 2) {
                    FlightPlanPanel2 panel = new FlightPlanPanel2(new CaptureFlightHost(this));
                    View contentView = panel.contentView;
                    int width = AutoSizeUtils.dp2px(this, 240);
                    int height = AutoSizeUtils.dp2px(this, 340);

                    missionPanelPopup = new PopupWindow(contentView, width, height);
                    int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);

                    showPanelPopup();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            panel.refresh();
                        }
                    });
                } else {
                    FlightSettingsPanel5 panel = new FlightSettingsPanel5(new CaptureFlightHost(this));
                    View contentView = panel.contentView;
                    int width = AutoSizeUtils.dp2px(this, 240);
                    int height = AutoSizeUtils.dp2px(this, 280);

                    missionPanelPopup = new PopupWindow(contentView, width, height);
                    int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                    showPanelPopup();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            panel.refresh();
                        }
                    });
                }
            } else if (missionType == 4) {
                FlightSettingsPanel panel = new FlightSettingsPanel(new CaptureFlightHost(this));
                View contentView = panel.contentView;
                int width = AutoSizeUtils.dp2px(this, 240);
                int height = AutoSizeUtils.dp2px(this, 340);

                missionPanelPopup = new PopupWindow(contentView, width, height);
                int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                showPanelPopup();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        panel.refresh();
                    }
                });
            } else if (missionType == 5) {
                FlightSettingsPanel4 panel = new FlightSettingsPanel4(new CaptureFlightHost(this));
                View contentView = panel.contentView;
                int width = AutoSizeUtils.dp2px(this, 240);
                int height = AutoSizeUtils.dp2px(this, 370);

                missionPanelPopup = new PopupWindow(contentView, width, height);
                int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                showPanelPopup();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        panel.refresh();
                    }
                });
            } else if (missionType == 6) {
                FlightSettingsPanel7 panel = new FlightSettingsPanel7(new CaptureFlightHost(this));
                View contentView = panel.contentView;
                int width = AutoSizeUtils.dp2px(this, 240);
                int height = AutoSizeUtils.dp2px(this, 370);

                missionPanelPopup = new PopupWindow(contentView, width, height);
                int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                showPanelPopup();
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        panel.refresh();
                    }
                });
            } else if (missionType == 7) {
                // Type 7 uses FlightSettingsPanel8 for mode 0 and FlightSettingsPanel6 otherwise.
                // A type matched nowhere, such as 8, opens nothing.
                if (mode == 0) {
                    FlightSettingsPanel8 panel = new FlightSettingsPanel8(new CaptureFlightHost(this));
                    View contentView = panel.contentView;
                    int width = AutoSizeUtils.dp2px(this, 240);
                    int height = AutoSizeUtils.dp2px(this, 270);
                    missionPanelPopup = new PopupWindow(contentView, width, height);
                    int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                    showPanelPopup();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            panel.refresh();
                        }
                    });
                } else {
                    FlightSettingsPanel6 panel = new FlightSettingsPanel6(new CaptureFlightHost(this));
                    View contentView = panel.contentView;
                    int width = AutoSizeUtils.dp2px(this, 240);
                    int height = AutoSizeUtils.dp2px(this, 270);
                    missionPanelPopup = new PopupWindow(contentView, width, height);
                    int verticalOffset = missionFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
                    showPanelPopup();
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            panel.refresh();
                        }
                    });
                }
            }
        } else {
            // The dismiss callback that showPanelPopup registers sets the field back to null.
            PopupFormUtils.dismissIfShowing(this, missionPanelPopup);
        }
    }

    /**
     * Maps camera status 0, 1 and 2 to three icons; any other value keeps the current icon.
     */
    private void updateCameraStatus(int status) {
        if (status == 0)
            cameraStatusIcon.setImageResource(FlightUiResources.DrawableIds.X2);
        else if (status == 1)
            cameraStatusIcon.setImageResource(ResourceIds.Drawable3.m3);
        else if (status == 2)
            cameraStatusIcon.setImageResource(ResourceIds.Drawable3.k3);
    }

    /**
     * Only a connected aircraft with the simulator enabled gets the confirmation dialog. Without
     * the simulator the tap does nothing visible, and confirming calls onResetConfirmed.
     */
    private void showResetWarning(View view) {
        if (!flightManager.connected) {
            showToast(getString(ResourceIds.ResourceIdsA.x4));
            return;
        }
        if (!flightManager.isSimulatorEnabled())
            return;
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setup(getString(ResourceIds.ResourceIdsA.R3),
                getString(ResourceIds.ResourceIdsA.z6),
                () -> onResetConfirmed());
        dialog.show(getSupportFragmentManager(), "Warning");
    }

    /**
     * Highlights the label for the current camera mode and turns the others white. Mode 0
     * highlights the first label, 1 the third, 2 the second and 3 the fourth; other modes leave
     * the colours unchanged.
     */
    private void updateTabColors() {
        int cameraMode = flightManager.getCameraMode();
        if (cameraMode == 0) {
            labelFirst.setTextColor(getResources().getColor(ResourceIds.Color2.z2));
            labelSecond.setTextColor(Color.WHITE);
            labelThird.setTextColor(Color.WHITE);
            labelFourth.setTextColor(Color.WHITE);
        } else if (cameraMode == 1) {
            labelFirst.setTextColor(Color.WHITE);
            labelSecond.setTextColor(Color.WHITE);
            labelThird.setTextColor(getResources().getColor(ResourceIds.Color2.z2));
            labelFourth.setTextColor(Color.WHITE);
        } else if (cameraMode == 2) {
            labelFirst.setTextColor(Color.WHITE);
            labelSecond.setTextColor(getResources().getColor(ResourceIds.Color2.z2));
            labelThird.setTextColor(Color.WHITE);
            labelFourth.setTextColor(Color.WHITE);
        } else if (cameraMode == 3) {
            labelFirst.setTextColor(Color.WHITE);
            labelSecond.setTextColor(Color.WHITE);
            labelThird.setTextColor(Color.WHITE);
            labelFourth.setTextColor(getResources().getColor(ResourceIds.Color2.z2));
        }
    }

    /**
     * Toggles the project list popup. clearAllPopups runs before the login check, so a tap from a
     * user who is not logged in still closes the other popups before the toast.
     */
    private void toggleUserCenter(View view) {
        if (userCenterPopup == null) {
            clearAllPopups();

            RockyFlyUser user = CaptureApplication.getRockyFlyUser();
            if (!user.checked() || user.status() == 0) {
                showToast(getString(ResourceIds.ResourceIdsA.c4));
                return;
            }

            AutoSize.autoConvertDensityOfGlobal(this);
            CaptureMapInterface currentMap = mapView;
            // The project list gets the map as a CaptureMapFragment, or null while a
            // FlightMapFragment is shown.
            CaptureMapFragment fragment = currentMap instanceof CaptureMapFragment
                    ? (CaptureMapFragment) currentMap : null;
            View popupView = new ProjectListController(new CaptureFlightHost(this), fragment).rootView;
            int width = AutoSizeUtils.dp2px(this, 360);
            int height = AutoSizeUtils.dp2px(this, 240);
            userCenterPopup = new PopupWindow(popupView, width, height);
            int verticalOffset = projectFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
            // The popup's dismiss (its close button too) resets the field, so the next tap opens it
            // again.
            PopupFormUtils.showTitledPopup(this, userCenterPopup, () -> clearUserCenterPopup());
        } else {
            userCenterPopup.dismiss();
            userCenterPopup = null;
        }
    }

    /**
     * Passes a trace point from the trace broadcast to the map; without a map the point is
     * dropped.
     */
    private void updateTrace(double latitude, double longitude, double altitude) {
        if (mapView != null)
            mapView.updateAttitude(latitude, longitude, altitude);
    }

    /**
     * Locks or unlocks planning around a running mission. false disables the project, routine and
     * range controls, makes the plan read-only, swaps to the locked icons and shows play/pause.
     * true reverses all of this and hides play/pause.
     */
    private void setUiEnabled(boolean enabled) {
        projectFab.setEnabled(enabled);
        FlightScreen.setDetailsEnabled(this, enabled);
        pressureSeekBar.setEnabled(enabled);
        routineFab.setEnabled(enabled);
        // updateStartEnd runs here so the range bar and the start and end markers follow the new
        // state.
        updateStartEnd();
        missionPlan.setEditable(enabled);
        if (enabled) {
            projectFab.setImageResource(ResourceIds.Drawable3.Z2);
            missionFab.setImageResource(ResourceIds.Drawable3.B2);
            routineFab.setImageResource(ResourceIds.Drawable3.b3);
            FlightScreen.setVisibilityWithWord(playPauseFab, View.INVISIBLE);
        } else {
            projectFab.setImageResource(ResourceIds.Drawable3.a3);
            missionFab.setImageResource(ResourceIds.Drawable3.C2);
            routineFab.setImageResource(ResourceIds.Drawable3.c3);
            playPauseFab.setImageResource(FlightUiResources.DrawableIds.K3);
            FlightScreen.setVisibilityWithWord(playPauseFab, View.VISIBLE);
        }
    }

    /**
     * Asks the controller to stop the mission; without a connection only a toast appears.
     */
    private void onStopMission(View view) {
        if (!flightManager.connected) {
            showToast(getString(ResourceIds.ResourceIdsA.x4));
            return;
        }
        flightManager.requestStopMission();
    }

    /**
     * Runs the mission-start checks in a fixed order, each failure showing its own toast and
     * returning. The order is login, connection, flight right, the right for the plan's mission
     * type, terrain when a DEM tile is loaded and KML when the plan holds KML. Last comes
     * customizeCamera when the camera model id equals 255. The preflight dialog opens only when
     * canStartMission also passes.
     */
    private void startTakeoff(View view) {
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        if (!user.checked() || user.status() == 0) {
            showToast(getString(ResourceIds.ResourceIdsA.c4));
            return;
        }
        if (!flightManager.connected) {
            showToast(getString(ResourceIds.ResourceIdsA.x4));
            return;
        }
        if (!user.canFly()) {
            showToast(getString(ResourceIds.ResourceIdsA.a3));
            return;
        }
        int type = missionPlan.getMissionType();
        // Type 1 needs createFacadeMission, types 2 to 4 createOrbitMission, type 5
        // createStripMission and type 7 createLidarMission. Other types skip this group.
        if (type == 1 && !user.createFacadeMission(false)) {
            showToast(getString(ResourceIds.ResourceIdsA.V2));
            return;
        }
        if (type >= 2 && type <= 4 && !user.createOrbitMission(false)) {
            showToast(getString(ResourceIds.ResourceIdsA.H4));
            return;
        }
        if (type == 5 && !user.createStripMission(false)) {
            showToast(getString(ResourceIds.ResourceIdsA.S6));
            return;
        }
        if (type == 7 && !user.createLidarMission(false)) {
            showToast(getString(FlightUiResources.StringIds.d2));
            return;
        }
        if (!missionPlan.getDemTile().isEmpty() && !user.createTerrainMission(false)) {
            showToast(getString(ResourceIds.ResourceIdsA.d7));
            return;
        }
        if (missionPlan.getNumKML() > 0 && !user.loadKml(false)) {
            showToast(getString(ResourceIds.ResourceIdsA.Q3));
            return;
        }
        if (missionPlan.getCameraModel().id == 255 && !user.customizeCamera(false)) {
            showToast(getString(FlightUiResources.StringIds.d2));
            return;
        }

        // No toast is shown here when canStartMission returns false.
        if (!flightManager.canStartMission())
            return;

        PreflightSettingsDialog dialog = new PreflightSettingsDialog();
        dialog.show(getSupportFragmentManager(), "Takeoff");
    }

    private Criteria createLocationCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * Opens the address with an ACTION_VIEW intent. Any failure, such as no app being able to open
     * it, is printed and swallowed.
     */
    public static void openUrl(Activity activity, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse(url);
            intent.setData(contentUrl);
            activity.startActivity(intent);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Registers one receiver for the application's telemetry actions and the USB system events.
     * Each action string must match its sender character for character.
     */
    private void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_connection_change");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_draw_routine");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_redraw_routine");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_drone_location");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_trace");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_take_one_photo");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_enable_ui");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_disable_ui");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_battery");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_start_mission");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_start_shoot_photo");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_stop_shoot_photo");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_login_dji_user");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_logout_dji_user");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_map_clear_trace");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_draw_flight");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_link");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_home_location");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_pause_status");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_show_toast");
        filter.addAction("com.garvavio.rockyfly.mavlink.finder_connected");
        filter.addAction("com.garvavio.rockyfly.mavlink.finder_disconnected");
        filter.addAction("com.garvavio.rockyfly.mavlink.finder_update");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_show_mission_upload");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_phone_location");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_phone_orientation");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_gimbal");
        filter.addAction("com.garvavio.rockyfly.mavlink.capature_update_camera_status");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_exposure_param");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_show_warning");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_camera_param");
        // USB attach and detach come from the system, which RECEIVER_NOT_EXPORTED still lets
        // through. The permission answer arrives as this app's own broadcast.
        filter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        filter.addAction(ACTION_USB_STATE);
        filter.addAction(ACTION_USB_PERMISSION);
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_list_serial_port");
        // Runs on the main thread and dispatches on the exact action string. Each branch reads its
        // extras with defaults of 0, so a missing extra shows as zero.
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_drone_location")) {
                    refreshFlightDisplay();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_gimbal")) {
                    // The float extras are widened to double; only the pitch ends up on screen, in
                    // the video fragment.
                    double gimbalPitch = intent.getFloatExtra("gimbal_pitch", 0f);
                    double gimbalRoll = intent.getFloatExtra("gimbal_roll", 0f);
                    double gimbalYaw = intent.getFloatExtra("gimbal_yaw", 0f);
                    updateGimbal(gimbalPitch, gimbalRoll, gimbalYaw);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_trace")) {
                    // These keys must match the sender's extra keys exactly; a missing key yields
                    // 0.0.
                    double latitude = intent.getDoubleExtra("lattidue", 0.0);
                    double longitude = intent.getDoubleExtra("longitude", 0.0);
                    double altitude = intent.getDoubleExtra("altitude", 0.0);
                    updateTrace(latitude, longitude, altitude);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_draw_routine")) {
                    // draw keeps the trail and turns tracking off; redraw clears the trail first
                    // and turns tracking on.
                    redrawMap(false);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_redraw_routine")) {
                    redrawMap(true);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_connection_change")) {
                    onConnectionChanged();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_take_one_photo")) {
                    // After each photo the range bar and the mission info are refreshed, so the
                    // counts stay current.
                    updateStartEnd();
                    updateMissionInfo();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_enable_ui")) {
                    setUiEnabled(true);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_disable_ui")) {
                    setUiEnabled(false);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_battery")) {
                    int remain = intent.getIntExtra("battery_remain", 0);
                    int voltage = intent.getIntExtra("battery_voltage", 0);
                    int current = intent.getIntExtra("battery_current", 0);
                    updateBatteryStatus(remain, voltage, current);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_map_clear_trace")) {
                    clearFlightTrace();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_draw_flight")) {
                    updateMissionInfo();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_link")) {
                    int uplink = intent.getIntExtra("uplink_signal", 0);
                    int downlink = intent.getIntExtra("downlink_signal", 0);
                    updateSignalStatus(uplink, downlink);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_home_location")) {
                    // A home position pans the map to it. For mission type 7, the bee point is set
                    // to home only while it is still exactly 0,0, and the map zooms to fit when
                    // setBeePoint accepts it. With a DEM tile loaded, the home terrain height is
                    // refreshed.
                    if (mapView != null) {
                        double latitude = intent.getDoubleExtra("lattidue", 0.0);
                        double longitude = intent.getDoubleExtra("longitude", 0.0);
                        mapView.panTo(latitude, longitude);
                        if (missionPlan.getMissionType() == 7) {
                            Point3D beePoint = missionPlan.getBeePoint();
                            if (beePoint.latitude == 0.0 && beePoint.longitude == 0.0
                                    && missionPlan.setBeePoint(latitude, longitude, 0.0)) {
                                mapView.zoomToFit();
                            }
                        }
                        if (!missionPlan.getDemTile().isEmpty())
                            flightManager.updateHomeTerrainHeight();
                    }
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_pause_status")) {
                    // The icon follows the controller's paused flag, not any extra in the
                    // broadcast.
                    if (flightManager.isPaused())
                        playPauseFab.setImageResource(ResourceIds.Drawable3.I3);
                    else
                        playPauseFab.setImageResource(FlightUiResources.DrawableIds.K3);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_show_toast")) {
                    Bundle extras = intent.getExtras();
                    CaptureApplication.getInstance().showToast(extras.getString("msg"));
                } else if (action.equals("com.garvavio.rockyfly.mavlink.finder_update")) {
                    if (mapView != null) mapView.resetView();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_show_mission_upload")) {
                    showMissionUpload();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_phone_location")) {
                    // The phone-location and phone-orientation branches ignore extras and pass the
                    // stored lastLocation and headingDegrees.
                    if (mapView != null) mapView.onLocationChanged(lastLocation);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_phone_orientation")) {
                    if (mapView != null) mapView.setHeading(headingDegrees);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capature_update_camera_status")) {
                    int status = intent.getIntExtra("camera_status", 0);
                    updateCameraStatus(status);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_exposure_param")) {
                    int aperture = intent.getIntExtra("exposure_apperture", 0);
                    int shutterSpeed = intent.getIntExtra("exposure_shutter_speed", 0);
                    int iso = intent.getIntExtra("exposure_iso", 0);
                    int exposure = intent.getIntExtra("exposure_compensation", 0);
                    updateExposure(aperture, shutterSpeed, iso, exposure);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_show_warning")) {
                    String msg = intent.getStringExtra("warning_msg");
                    showWarning(msg);
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_update_camera_param")) {
                    updateTabColors();
                } else if (action.equals("com.garvavio.rockyfly.mavlink.capture_list_serial_port")) {
                    // The serial-port listing action opens the connection dialog, which rescans
                    // USB devices itself.
                    showAircraftConnectionDialog();
                } else if (action.equals(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
                        || action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                    // Attach and detach both rescan, so an open connection dialog's spinner stays
                    // current.
                    refreshDeviceList();
                } else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                    refreshDeviceList();
                } else if (action.equals(ACTION_USB_STATE)) {
                    // A USB state change rescans only while no aircraft link is up.
                    if (!uavManager.isconnected()) refreshDeviceList();
                } else if (action.equals(ACTION_USB_PERMISSION)) {
                    // A permission answer rescans, which also clears requestedDevices so the next
                    // connect attempt can ask again.
                    refreshDeviceList();
                }
            }
        };
        this.registerReceiver(actionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Refreshes the status bar from the current source: flightManager in planning mode,
     * flightRecorder in replay. A null status leaves everything unchanged.
     */
    private void refreshFlightStatus() {
        FlightRecorder.FlightStatus status = screenMode == 0
                ? flightManager.getFlightStatus()
                : flightRecorder.getFlightStatus();
        if (status == null) {
            return;
        }
        updateSignalStatus(status.uplinkSignal, status.downlinkSignal);
        updateGpsStatus(status);
        updateRtkStatus(status);
        updateBatteryStatus(status.batteryRemain, status.batteryVoltage, status.batteryCurrent);
        updateMissionInfo();
        // Also makes sure the video fragment exists, creating it on the first call.
        refreshScreenFragment();
    }

    /**
     * Window setup. requestWindowFeature must run before any content view is installed, which is
     * why initViews calls this method ahead of FlightScreen.setUpScreen.
     */
    private void setupWindow() {
        requestWindowFeature(1);
        getWindow().setFlags(128, 128);
        getWindow().setFlags(1024, 1024);
        // onWindowFocusChanged applies immersive mode again whenever focus returns.
        WindowInsetHelper.applyImmersive(this);
    }

    /**
     * Draws the shared trajectory only in planning mode.
     */
    private void drawFlightTrace() {
        if (screenMode == 0 && mapView != null) {
            Point3D[] tracePoints = CaptureApplication.getTrajectory().get();
            mapView.drawPath(tracePoints);
        }
    }

    /**
     * Needs fine or coarse location permission. With neither it returns silently, and
     * onRequestPermissionsResult calls it again after the user answers.
     */
    private void requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED)
            return;
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location bestLocation = null;
        // Picks the most accurate cached location across the enabled providers. A smaller
        // getAccuracy radius wins, so 8 m beats 30 m.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()))
                bestLocation = location;
        }
        // Live updates come only from the GPS provider, at most every 10 s and with no minimum
        // distance.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 0.0F, this);
        if (bestLocation != null) {
            // The cached location is delivered at once, so the map can show the phone before the
            // first live update; with none cached a toast appears.
            onLocationChanged(bestLocation);
        } else {
            showToast(getString(ResourceIds.ResourceIdsA.i7));
        }
    }

    /**
     * The first call creates the video fragment in container Ga and shows the split-view button;
     * later calls only tell the fragment whether the aircraft is connected. toggleSplitView also
     * sets screenFragment, so after it has run this method never creates one.
     */
    private void refreshScreenFragment() {
        if (screenFragment == null) {
            screenFragment = new CameraVideoFragment();
            getSupportFragmentManager().beginTransaction().replace(FlightUiResources.Id.Ga, screenFragment)
                    .commitAllowingStateLoss();
            splitViewIcon.setVisibility(View.VISIBLE);
        } else {
            screenFragment.setCapturing(flightManager.connected);
        }
    }

    /**
     * Binds the views and wires their listeners. onCreate calls it once, before any other method
     * touches the view fields.
     */
    private void initViews() {
        setupWindow();
        FlightScreen.setUpScreen(this, false);
        (titleText = (TextView) findViewById(FlightUiResources.Id.Q8)).setText(
                CaptureApplication.getInstance().getAppTitle() + getString(FlightUiResources.StringIds.w2));
        mapSwitchIcon = (ImageView) findViewById(FlightUiResources.Id.d6);
        mapTypeIcon = (ImageView) findViewById(FlightUiResources.Id.i6);
        userAccountIcon = (ImageView) findViewById(FlightUiResources.Id.l6);
        gpsIcon = (ImageView) findViewById(FlightUiResources.Id.b6);
        markerIcon = (ImageView) findViewById(FlightUiResources.Id.e6);
        locateIcon = (ImageView) findViewById(FlightUiResources.Id.c6);
        cameraAngleIcon = (ImageView) findViewById(FlightUiResources.Id.g6);
        sliderPanel = (LinearLayout) findViewById(FlightUiResources.Id.x6);
        mapSourceIcon = (ImageView) findViewById(FlightUiResources.Id.Z5);
        angleSeekBar = (VerticalSeekBar) findViewById(FlightUiResources.Id.h8);
        cameraParamPanel = (LinearLayout) findViewById(FlightUiResources.Id.A6);
        labelFirst = (TextView) findViewById(FlightUiResources.Id.a9);
        labelSecond = (TextView) findViewById(FlightUiResources.Id.Z8);
        labelThird = (TextView) findViewById(FlightUiResources.Id.c9);
        labelFourth = (TextView) findViewById(FlightUiResources.Id.b9);
        cameraStatusIcon = (ImageView) findViewById(FlightUiResources.Id.X5);
        apertureText = (TextView) findViewById(FlightUiResources.Id.F8);
        shutterSpeedText = (TextView) findViewById(FlightUiResources.Id.Y9);
        isoText = (TextView) findViewById(FlightUiResources.Id.s9);
        exposureCompText = (TextView) findViewById(FlightUiResources.Id.P8);
        cameraBar = (LinearLayout) findViewById(FlightUiResources.Id.s6);
        warningText = (TextView) findViewById(FlightUiResources.Id.ua);
        (warningCloseIcon = (ImageView) findViewById(FlightUiResources.Id.R4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the warning by hand also cancels the pending auto-hide, so that task
                // cannot fire later.
                uiHandler.removeCallbacks(hideWarningTask);
                findViewById(FlightUiResources.Id.I6).setVisibility(View.GONE);
            }
        });
        cameraAngleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the slider. Opening it closes the other popups and loads the map's
                // current zoom value into the bar, with a range of 0 to 90 in map mode 0 and 0 to
                // 360 otherwise.
                if (sliderPanel.getVisibility() == View.VISIBLE) {
                    sliderPanel.setVisibility(View.INVISIBLE);
                } else {
                    clearAllPopups();
                    sliderPanel.setVisibility(View.VISIBLE);
                    if (mapMode == 0) {
                        angleSeekBar.setMax(90);
                        angleSeekBar.setProgress((int) mapView.getMapZoom());
                    } else {
                        angleSeekBar.setMax(360);
                        angleSeekBar.setProgress((int) mapView.getMapZoom());
                    }
                }
            }
        });
        mapSourceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sliderPanel.setVisibility(View.INVISIBLE);
                showMapSourceDialog();
            }
        });
        angleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only user drags reach the map, so the setProgress calls above do not feed
                    // back into setZoom2.
                    mapView.setZoom2(progress);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                sliderPanel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }
        });
        mapSwitchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMapMode(1 - mapMode);
            }
        });
        mapTypeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mapView == null) {
                    return;
                }
                setSatelliteMode(1 - satelliteMode);
            }
        });
        locateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptureMapInterface map = mapView;
                if (map == null) {
                    return;
                }
                // resetView runs now, and the map is redrawn 500 ms later.
                map.resetView();
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapView.refreshMap();
                    }
                }, 500L);
            }
        });
        markerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Markers cannot be added while a mission is active.
                if (flightManager.isMissionActive()) {
                    showToast(getString(ResourceIds.ResourceIdsA.s4));
                    return;
                }
                new MarkerDialogFragment().show(getSupportFragmentManager(), "AddMarker");
            }
        });
        userAccountIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new UserAccountDialog().show(getSupportFragmentManager(), "UserCenter");
            }
        });
        findViewById(AppResources.Id.trackActionButton).setOnClickListener(view -> showFinders());
        (playPauseFab = (FloatingActionButton) findViewById(FlightUiResources.Id.H4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In planning mode the button pauses or resumes an active mission, and the icon
                // changes only when the controller call returns true. With no active mission the
                // tap is ignored.
                if (screenMode == 0) {
                    FlightMissionController controller = CaptureApplication.getDroneController();
                    if (!controller.isMissionActive()) {
                        return;
                    }
                    if (controller.isPaused()) {
                        if (controller.resume()) {
                            playPauseFab.setImageResource(FlightUiResources.DrawableIds.K3);
                        }
                    } else if (controller.pause()) {
                        playPauseFab.setImageResource(ResourceIds.Drawable3.I3);
                    }
                } else if (flightRecorder.isPlaying()) {
                    // In replay the button stops playback if it is running; otherwise it starts
                    // playback when the recorder has tracks.
                    flightRecorder.stop();
                    playPauseFab.setImageResource(ResourceIds.Drawable3.I3);
                } else if (flightRecorder.getNumTrack() > 0) {
                    playPauseFab.setImageResource(FlightUiResources.DrawableIds.K3);
                    flightRecorder.play(new FlightRecorder.Callback() {
                        @Override
                        public void update(int index) {
                            // The recorder callback is moved onto the main thread before touching
                            // views. The icon resets once the last index is reached.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    refreshFlightDisplay();
                                    if (index == flightRecorder.getNumTrack() - 1) {
                                        playPauseFab.setImageResource(ResourceIds.Drawable3.I3);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
        (toolsFab = (FloatingActionButton) findViewById(FlightUiResources.Id.G4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleToolsPopup();
            }
        });
        (projectFab = (FloatingActionButton) findViewById(FlightUiResources.Id.y4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Planning mode opens the project list; replay mode opens the flight record list.
                if (screenMode == 0) {
                    toggleUserCenter(view);
                } else {
                    showFlightRecords();
                }
            }
        });
        (missionFab = (FloatingActionButton) findViewById(FlightUiResources.Id.l4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMissionPopup(view);
            }
        });
        (routineFab = (FloatingActionButton) findViewById(FlightUiResources.Id.z4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRoutinePopup();
            }
        });
        batteryText = (TextView) findViewById(FlightUiResources.Id.H8);
        gpsStatusText = (TextView) findViewById(FlightUiResources.Id.k9);
        batteryIcon = (ImageView) findViewById(FlightUiResources.Id.W5);
        rtkIcon = (ImageView) findViewById(FlightUiResources.Id.h6);
        gpsIcon = (ImageView) findViewById(FlightUiResources.Id.b6);
        connectionIcon = (ImageView) findViewById(FlightUiResources.Id.a6);
        altitudeText = (TextView) findViewById(FlightUiResources.Id.m9);
        distanceText = (TextView) findViewById(FlightUiResources.Id.R8);
        horizontalSpeedText = (TextView) findViewById(FlightUiResources.Id.q9);
        verticalSpeedText = (TextView) findViewById(FlightUiResources.Id.ra);
        missionInfoText = (TextView) findViewById(FlightUiResources.Id.g9);
        rtkStatusText = (TextView) findViewById(FlightUiResources.Id.W9);
        routinePercentIcon = (ImageView) findViewById(FlightUiResources.Id.f6);
        connectionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAircraftConnectionDialog();
            }
        });
        routinePercentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The percent popup opens only while the plan is editable, which setUiEnabled
                // turns off during a mission.
                if (missionPlan.getEditable()) {
                    toggleRoutinePercent(true);
                }
            }
        });
        (heightStatIcon = (ImageView) findViewById(FlightUiResources.Id.j6)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The elevation profile needs a loaded DEM tile; without one a toast appears
                // instead.
                if (missionPlan.getDemTile().isEmpty()) {
                    showToast(getString(ResourceIds.ResourceIdsA.y4));
                } else {
                    new ElevationProfileDialog().show(getSupportFragmentManager(), "HeightStat");
                }
            }
        });
        pressureSeekBar = (SeekBarPressure) findViewById(FlightUiResources.Id.m8);
        // The range bar works in percent while the plan stores fractions, so a start of 0.25 shows
        // as 25.
        int currentMission = flightManager.getMissionIndexValue();
        double lowProgress = missionPlan.getStartPoint(currentMission) * 100.0;
        pressureSeekBar.setProgressLow(lowProgress);
        double highProgress = missionPlan.getEndPoint(currentMission) * 100.0;
        pressureSeekBar.setProgressHigh(highProgress);
        pressureSeekBar.setOnSeekBarChangeListener(new SeekBarPressure.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(SeekBarPressure pressure, double low, double high) {
                // In planning mode both thumbs are written back into the plan as fractions for the
                // current routine, and the display follows.
                if (screenMode == 0) {
                    int routine = flightManager.getMissionIndexValue();
                    missionPlan.setEndPoint(routine, high / 100.0);
                    missionPlan.setStartPoint(routine, low / 100.0);
                    updateMissionInfo();
                    updateStartEnd();
                } else if (!flightRecorder.isPlaying()) {
                    // In replay, while not playing, the high thumb picks a record: 200 tracks and
                    // a high value of 37.5 give index 75.
                    int index = (int) (flightRecorder.getNumTrack() * high * 0.01);
                    flightRecorder.setCurrent(index);
                    refreshFlightDisplay();
                    updateStartEnd();
                }
            }
        });
        flightContainer = (FrameLayout) findViewById(FlightUiResources.Id.T6);
        mapContainer = (FrameLayout) findViewById(FlightUiResources.Id.Ga);
        (layoutToggleIcon = (ImageView) findViewById(FlightUiResources.Id.Ia)).setOnClickListener(view -> onLayoutToggleClicked(view));
        (splitViewIcon = (ImageView) findViewById(FlightUiResources.Id.Ja)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSplitView();
            }
        });
        // Sets the tracking indicators for the initial connection state and mode.
        FlightScreen.updateTrackStatus(this, flightManager.connected, screenMode == 1);
    }

    /**
     * Registers the heading listener for both sensors at game rate; onDestroy unregisters it.
     */
    private void registerSensors() {
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        SensorManager manager = (SensorManager) getSystemService(SENSOR_SERVICE);

        if (manager != null) {
            Sensor sensorAccelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            Sensor sensorMagnetometer = manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            manager.registerListener(sensorListener, sensorAccelerometer, SensorManager.SENSOR_DELAY_GAME);
            manager.registerListener(sensorListener, sensorMagnetometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /**
     * Versions are compared part by part between dots, numerically where both parts are numbers:
     * "2.10" is newer than "2.9". A null on either side means not newer.
     */
    private boolean isNewerVersion() {
        String remoteVersion = versionInfo.getVersion();
        String localVersion = CaptureApplication.getInstance().getVersionName();
        return remoteVersion != null && localVersion != null && compareVersions(remoteVersion, localVersion) > 0;
    }

    /**
     * Returns a negative, zero or positive value, like compareTo. Parts are compared left to
     * right, and the first difference decides. When all shared parts match, the longer string
     * wins, so "1.4.0" is newer than "1.4". A part that is not a number on both sides falls back
     * to string order, so "0-beta" comes before "0-rc".
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.min(pa.length, pb.length); i++) {
            int cmp;
            try {
                cmp = Integer.compare(Integer.parseInt(pa[i]), Integer.parseInt(pb[i]));
            } catch (NumberFormatException e) {
                cmp = pa[i].compareTo(pb[i]);
            }
            if (cmp != 0) return cmp;
        }
        return Integer.compare(pa.length, pb.length);
    }

    /**
     * Returns true when the package manager knows the package. A NameNotFoundException prints its
     * trace and gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * A FlightMapFragment brings its own source dialog. Otherwise this builds one with a vendor
     * spinner, an offline file path and two switches, and applies the choice on OK.
     */
    private void showMapSourceDialog() {
        if (mapView instanceof FlightMapFragment) {
            MapSourceDialog.createMapSourceDialog(this, mapView);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, FlightUiResources.Style.sc);
        View contentView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.N0, null);
        Switch switchRotate = (Switch) contentView.findViewById(ResourceIds.ViewId.V1);
        switchRotate.setChecked(mapView.isTrackingEnabled());
        // The rotate switch is shown only while the map has a visible DEM.
        switchRotate.setVisibility(mapView.isDemVisible() ? View.VISIBLE : View.GONE);
        EditText offlineDataPath = (EditText) contentView.findViewById(ResourceIds.ViewId.r3);
        // The path field never takes keyboard focus. It is enabled only while the offline entry is
        // chosen, and a disabled view ignores clicks, so the file picker opens only then.
        offlineDataPath.setFocusable(false);
        offlineDataPath.setEnabled(false);

        List<String> mapVendors = new ArrayList<String>();
        // The order of these five entries is the position mapping used both for preselecting and
        // for applying: 0 to 3 are the online sources and 4 is offline.
        mapVendors.add(getString(ResourceIds.ResourceIdsA.F3));
        mapVendors.add(getString(ResourceIds.ResourceIdsA.s3));
        mapVendors.add(getString(ResourceIds.ResourceIdsA.m4));
        mapVendors.add(getString(ResourceIds.ResourceIdsA.e7));
        mapVendors.add(getString(ResourceIds.ResourceIdsA.j4));

        Spinner spinnerMapVendor = (Spinner) contentView.findViewById(ResourceIds.ViewId.f4);
        ArrayAdapter<String> mapVendorAdapter =
                new ArrayAdapter<String>(this, FlightUiResources.Layout.N1, mapVendors);
        mapVendorAdapter.setDropDownViewResource(FlightUiResources.Layout.M1);
        spinnerMapVendor.setAdapter(mapVendorAdapter);

        Switch switchCompass = (Switch) contentView.findViewById(ResourceIds.ViewId.r4);
        switchCompass.setChecked(mapView.isFollowingAircraft());

        // Reset each time the dialog opens, so the selection callback caused by the preselection
        // below is dropped.
        suppressSpinnerEvent = true;
        CaptureMapInterface.MapSource mapSource = mapView.getMapSource();
        if (mapSource == CaptureMapInterface.MapSource.MAP_GOOGLE) {
            spinnerMapVendor.setSelection(0);
        } else if (mapSource == CaptureMapInterface.MapSource.MAP_GAODE) {
            spinnerMapVendor.setSelection(1);
        } else if (mapSource == CaptureMapInterface.MapSource.MAP_MAPBOX) {
            spinnerMapVendor.setSelection(2);
        } else if (mapSource == CaptureMapInterface.MapSource.MAP_TIANDITU) {
            spinnerMapVendor.setSelection(3);
        } else {
            // Any source other than the four online ones counts as offline and enables the path
            // field.
            spinnerMapVendor.setSelection(4);
            offlineDataPath.setEnabled(true);
        }
        spinnerMapVendor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // the first callback comes from the initial setSelection above
                if (suppressSpinnerEvent) {
                    suppressSpinnerEvent = false;
                    return;
                }
                // Picking position 0 or 1 turns the compass switch on and the others turn it off;
                // the user can still change it before pressing OK.
                if (position == 0 || position == 1) {
                    switchCompass.setChecked(true);
                } else {
                    switchCompass.setChecked(false);
                }
                if (position == 4) {
                    offlineDataPath.setEnabled(true);
                } else {
                    offlineDataPath.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        offlineDataPath.setText(mapView.getStatusText());
        offlineDataPath.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogProperties properties = new DialogProperties();
                // The picker starts at the external storage root and lists only these tile archive
                // extensions; only the first selected path is used.
                properties.extensions = new String[]{".mbtiles", ".sqlite", ".zip", ".gemf"};
                properties.root = new File(Environment.getExternalStorageDirectory() + "");
                FilePickerDialog filePicker = new FilePickerDialog(CaptureActivity.this, properties);
                filePicker.setDialogSelectionListener(new DialogSelectionListener() {
                    @Override
                    public void onSelectedFilePaths(String[] filePath) {
                        if (filePath.length > 0)
                            offlineDataPath.setText(filePath[0]);
                    }
                });
                filePicker.show();
            }
        });

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK first applies auto-centre from the rotate switch, then the source with the
                // compass flag; only the offline source passes the path.
                mapView.setAutoCenter(switchRotate.isChecked());
                dialog.dismiss();
                int pos = spinnerMapVendor.getSelectedItemPosition();
                boolean enableCompass = switchCompass.isChecked();
                if (pos == 0) {
                    mapView.applyMapSource(CaptureMapInterface.MapSource.MAP_GOOGLE, enableCompass, "");
                } else if (pos == 1) {
                    mapView.applyMapSource(CaptureMapInterface.MapSource.MAP_GAODE, enableCompass, "");
                } else if (pos == 2) {
                    mapView.applyMapSource(CaptureMapInterface.MapSource.MAP_MAPBOX, enableCompass, "");
                } else if (pos == 3) {
                    mapView.applyMapSource(CaptureMapInterface.MapSource.MAP_TIANDITU, enableCompass, "");
                } else {
                    mapView.applyMapSource(CaptureMapInterface.MapSource.MAP_OFFLINE, enableCompass,
                            offlineDataPath.getText().toString());
                }
                // Replays the last phone location into the map so the new source gets the phone
                // position, then refreshes the map 500 ms later.
                if (lastLocation != null) {
                    onLocationChanged(lastLocation);
                }
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapView.refreshMap();
                    }
                }, 500L);
            }
        });
        builder.setView(contentView);
        builder.setTitle(getString(ResourceIds.ResourceIdsA.k4));
        contentView.setBackgroundColor(0);
        PopupFormUtils.styleView(this, contentView);
        Dialog mDialog = builder.create();
        mDialog.show();
        PopupFormUtils.styleAlertDialog(this, mDialog, false);
    }

    private void showMissionUpload() {
        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back during
        // the upload.
        DialogFragment fragment = new UploadProgressDialogFragment();
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "Mission upload");
    }

    /**
     * Lists the plan's routines. The controller's mission index is 1-based, while list positions
     * are 0-based.
     */
    private void showRoutineList() {
        AutoSize.autoConvertDensityOfGlobal(this);
        View contentView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.L0, null);
        ListView routineList = (ListView) contentView.findViewById(ResourceIds.ViewId.I3);
        routineList.setAdapter(new RouteListAdapter(new CaptureFlightHost(this), missionPlan.getNumberRoutine()));
        routineList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                RouteListAdapter adapter = (RouteListAdapter) routineList.getAdapter();
                // Tapping the row already selected does nothing. Another row is selected, sets
                // mission index position + 1 and redraws.
                if (adapter.getSelected() != position) {
                    adapter.setSelected(position);
                    flightManager.setMissionIndex(position + 1);
                    redrawRoutine(false);
                }
            }
        });
        int width = AutoSizeUtils.dp2px(this, 200.0F);
        int height = AutoSizeUtils.dp2px(this, 200.0F);
        routinePopup = new PopupWindow(contentView, width, height);
        int verticalOffset = routineFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
        PopupFormUtils.showAnchoredPopup(this, routinePopup, routineFab, () -> clearRoutinePopup());
        // Posting delays the preselection until the list has been laid out; mission index 1
        // selects row 0.
        routineList.post(new Runnable() {
            @Override
            public void run() {
                ((RouteListAdapter) routineList.getAdapter()).setSelected(flightManager.getMissionIndexValue() - 1);
            }
        });
    }

    /**
     * Not cancelable, so only yes or cancel closes it. Yes downloads only when external storage is
     * mounted; otherwise a toast appears.
     */
    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, FlightUiResources.Style.sc);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle(getString(ResourceIds.ResourceIdsA.k7) + versionInfo.getVersion());
        builder.setMessage(versionInfo.getDescription());
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    startDownload(versionInfo.getUrl());
                } else {
                    CaptureApplication.getInstance().showToast(getString(ResourceIds.ResourceIdsA.D4));
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Posting defers reset until the transaction started by show has run, so the dialog's views
     * exist. The other settings dialogs below use the same pattern.
     */
    private void showCameraSource() {
        ModeSelectDialog dialog = new ModeSelectDialog();
        dialog.show(getSupportFragmentManager(), "camera source");
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog.reset();
            }
        });
    }

    /**
     * Orders USB devices by their system device name, so the spinner lists them in the same order
     * on every scan.
     */
    public static int compareDeviceNames(UsbDevice usbDevice1, UsbDevice usbDevice2) {
        return usbDevice1.getDeviceName().compareTo(usbDevice2.getDeviceName());
    }

    /**
     * Planning mode without a connection only refreshes the track indicators and returns, and a
     * null status clears the attitude display with NaN. Otherwise attitude, map, altitude, home
     * distance, speeds, GPS and RTK are updated.
     */
    private void refreshFlightDisplay() {
        FlightScreen.updateTrackStatus(this, flightManager.connected, screenMode == 1);
        if (screenMode == 0 && !flightManager.connected) {
            return;
        }
        FlightRecorder.FlightStatus status = screenMode == 0
                ? flightManager.getFlightStatus()
                : flightRecorder.getFlightStatus();
        if (status == null) {
            FlightScreen.applyAttitude(this, Double.NaN, Double.NaN, Double.NaN);
            return;
        }

        FlightScreen.applyAttitude(this, status.pitch, status.roll, status.yaw);
        if (mapView != null) {
            mapView.updateFlightStatus(status);
        }

        // Both points get altitude 0 and are projected with EcefUtil.projPoint before dist2, so
        // the distance is measured between the projected positions at zero height.
        RockyWayPoint currentPoint = new RockyWayPoint(status.latitude, status.longitude, 0.0);
        RockyWayPoint homePoint = new RockyWayPoint(status.homeLatitude, status.homeLongitude, 0.0);
        EcefUtil.projPoint(currentPoint);
        EcefUtil.projPoint(homePoint);
        double distance = RockyWayPoint.dist2(currentPoint, homePoint);
        altitudeText.setText(String.format("%.1f m", status.altitude));
        distanceText.setText(String.format("%.1f m", distance));
        horizontalSpeedText.setText(String.format("%.1f m/s", status.speedH));
        verticalSpeedText.setText(String.format("%.1f m/s", status.speedV));
        updateGpsStatus(status);
        updateRtkStatus(status);
        // In replay the record also drives the battery, the link bars, the range bar and the zoom.
        if (screenMode == 1) {
            updateBatteryStatus(status.batteryRemain, status.batteryVoltage, status.batteryCurrent);
            updateSignalStatus(status.uplinkSignal, status.downlinkSignal);
            updateStartEnd();
            if (mapView != null) {
                mapView.zoomToFit();
            }
        }
    }

    /**
     * Only the pitch is used, and roll and yaw are dropped. Nothing happens before the video
     * fragment exists.
     */
    private void updateGimbal(double pitch, double roll, double yaw) {
        CameraVideoFragment fragment = screenFragment;
        if (fragment != null)
            fragment.updatePitch(pitch);
    }

    /**
     * The icon level is half the satellite count, rounded down: 7 satellites give level 3, and 10
     * or more give the top icon.
     */
    private void updateGpsStatus(FlightRecorder.FlightStatus status) {
        int satelliteCount = status.gpsNum;

        int signalLevel = satelliteCount / 2;
        switch (signalLevel) {
            case 0:
                gpsIcon.setImageResource(ResourceIds.Drawable3.T2);
                break;
            case 1:
                gpsIcon.setImageResource(ResourceIds.Drawable3.U2);
                break;
            case 2:
                gpsIcon.setImageResource(ResourceIds.Drawable3.V2);
                break;
            case 3:
                gpsIcon.setImageResource(ResourceIds.Drawable3.W2);
                break;
            case 4:
                gpsIcon.setImageResource(ResourceIds.Drawable3.X2);
                break;
            case 5:
            default:
                gpsIcon.setImageResource(ResourceIds.Drawable3.Y2);
                break;
        }

        // gpsStatus is divided by 1000 and the satellite count is zero-padded: 7 satellites with
        // 1500 print as "07 / 2", and with 800 as "07 / 0.80".
        float hdopValue = status.gpsStatus / 1000.0f;

        if (hdopValue >= 1.0f) {
            gpsStatusText.setText(String.format("%02d / %.0f", satelliteCount, hdopValue));
        } else {
            gpsStatusText.setText(String.format("%02d / %.2f", satelliteCount, hdopValue));
        }
    }

    /**
     * Rebuilds the map's mission overlay. redraw true clears the trail first and enables tracking;
     * false disables tracking. The mission info, range bar and markers follow, and a full map
     * refresh runs 500 ms later. mapView must already be set.
     */
    private void redrawMap(boolean redraw) {
        if (redraw)
            mapView.clearTrail();
        mapView.setTrackingEnabled(redraw);
        mapView.updateOverlay();
        mapView.zoomToFit();
        updateMissionInfo();
        updateStartEnd();
        drawMarker();

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapView.refreshMap();
            }
        }, 500L);
    }

    /**
     * Signal bars are shown only in replay or with a connected aircraft; planning without a link
     * resets the track indicators instead.
     */
    private void updateSignalStatus(int uplinkSignal, int downlinkSignal) {
        if (screenMode == 0 && !flightManager.connected) {
            FlightScreen.updateTrackStatus(this, false, false);
            return;
        }
        FlightScreen.setSignalLevel(this, uplinkSignal, downlinkSignal);
    }

    /**
     * Only two status values have their own label and icon; anything else, 0 included, shows N/A.
     */
    private void updateRtkStatus(FlightRecorder.FlightStatus status) {
        switch (status.rtkStatus) {
            case 5:
                rtkIcon.setImageResource(ResourceIds.Drawable3.R3);
                rtkStatusText.setText("FLT");
                break;
            case 6:
                rtkIcon.setImageResource(ResourceIds.Drawable3.S3);
                rtkStatusText.setText("FIX");
                break;
            default:
                rtkIcon.setImageResource(ResourceIds.Drawable3.O3);
                rtkStatusText.setText("N/A");
                break;
        }
    }

    /**
     * Skipped while a download runs. The check runs on a new thread, and a non-null result is
     * stored in versionInfo. Message 1 then hands the comparison to the main thread. Errors are
     * printed and otherwise ignored.
     */
    private void checkForUpdate() {
        if (downloadInProgress) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    UpdateChecker checker = new UpdateChecker(CaptureActivity.this);
                    versionInfo = checker.fetchVersionInfo();
                    if (versionInfo != null) {
                        Message message = Message.obtain(uiHandler);
                        message.what = 1;
                        uiHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * A second tap closes the routine list; the first closes the other popups and opens it.
     */
    public void toggleRoutinePopup() {
        if (routinePopup == null) {
            clearAllPopups();
            showRoutineList();
        } else {
            routinePopup.dismiss();
            routinePopup = null;
        }
    }

    /**
     * Dismisses every open popup and nulls its field. The keyboard is hidden but kept.
     * percentWindow and pointEditor are dropped with their popups, so updateStartEnd and
     * refreshWayPointEditor stop updating them.
     */
    public void clearAllPopups() {
        if (userCenterPopup != null) {
            userCenterPopup.dismiss();
            userCenterPopup = null;
        }
        if (editPopup != null) {
            editPopup.dismiss();
            editPopup = null;
        }
        if (routinePopup != null) {
            routinePopup.dismiss();
            routinePopup = null;
        }
        if (missionPanelPopup != null) {
            missionPanelPopup.dismiss();
            missionPanelPopup = null;
        }
        if (toolsPopup != null) {
            toolsPopup.dismiss();
            toolsPopup = null;
        }
        if (keyboard != null && keyboard.isShowing()) {
            keyboard.dismiss();
        }
        if (waypointPopup != null) {
            waypointPopup.dismiss();
            waypointPopup = null;
        }
        if (percentPopup != null) {
            percentPopup.dismiss();
            percentPopup = null;
            percentWindow = null;
        }
        if (pointPopup != null) {
            pointPopup.dismiss();
            pointPopup = null;
            pointEditor = null;
        }
    }

    /**
     * Toggles the tools menu. Each action has an icon and a text label that behave the same way:
     * run the action, then close the menu and clear the field.
     */
    public void toggleToolsPopup() {
        if (toolsPopup == null) {
            clearAllPopups();
            AutoSize.autoConvertDensityOfGlobal(this);
            View contentView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.T0, null);
            View takeoffIcon = contentView.findViewById(ResourceIds.ViewId.f3);
            View stopIcon = contentView.findViewById(ResourceIds.ViewId.e3);
            View resetIcon = contentView.findViewById(ResourceIds.ViewId.c3);
            View droneIcon = contentView.findViewById(ResourceIds.ViewId.a3);
            View cameraIcon = contentView.findViewById(ResourceIds.ViewId.X2);
            View rtkConfigIcon = contentView.findViewById(ResourceIds.ViewId.d3);
            View takeoffText = contentView.findViewById(ResourceIds.ViewId.S4);
            View stopText = contentView.findViewById(ResourceIds.ViewId.R4);
            View resetText = contentView.findViewById(ResourceIds.ViewId.D4);
            View droneText = contentView.findViewById(ResourceIds.ViewId.B4);
            View cameraText = contentView.findViewById(ResourceIds.ViewId.z4);
            View rtkConfigText = contentView.findViewById(ResourceIds.ViewId.M4);
            stopText.setOnClickListener(v -> {
                onStopMission(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            stopIcon.setOnClickListener(v -> {
                onStopMission(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            resetIcon.setOnClickListener(v -> {
                showResetWarning(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            resetText.setOnClickListener(v -> {
                showResetWarning(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            takeoffIcon.setOnClickListener(v -> {
                startTakeoff(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            takeoffText.setOnClickListener(v -> {
                startTakeoff(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            droneIcon.setOnClickListener(v -> {
                showDroneConfig(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            droneText.setOnClickListener(v -> {
                showDroneConfig(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            cameraIcon.setOnClickListener(v -> {
                showCameraConfig(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            cameraText.setOnClickListener(v -> {
                showCameraConfig(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            rtkConfigIcon.setOnClickListener(v -> {
                showRtkConfig(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            rtkConfigText.setOnClickListener(v -> {
                showRtkConfig(v);
                toolsPopup.dismiss();
                toolsPopup = null;
            });
            int width = AutoSizeUtils.dp2px(this, 120.0F);
            int height = AutoSizeUtils.dp2px(this, 200.0F);
            toolsPopup = new PopupWindow(contentView, width, height);
            int verticalOffset = toolsFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
            // The dismiss callback clears the field when the menu closes some other way, so the
            // next tap opens it again.
            PopupFormUtils.showAnchoredPopup(this, toolsPopup, toolsFab, () -> clearToolsPopup());
        } else {
            toolsPopup.dismiss();
            toolsPopup = null;
        }
    }

    /**
     * Builds the aircraft connection dialog from the settings saved in the "aircraft_connection"
     * preferences, or from the live link when one exists. A second call while the dialog is
     * showing does nothing.
     */
    public final void showAircraftConnectionDialog() {
        if (connectionDialog != null && connectionDialog.isShowing())
            return;
        // Rescans first, so deviceNames is current before the spinner adapter wraps it.
        scanUsbDevices();
        UsbManager usbManager = (UsbManager) getSystemService(USB_SERVICE);
        SharedPreferences prefSetting = getSharedPreferences("aircraft_connection", MODE_PRIVATE);
        View contentView = getLayoutInflater().inflate(ResourceIds.LayoutIds.S0, null);
        Spinner methodPicker = (Spinner) contentView.findViewById(ResourceIds.ViewId.l4);
        Spinner devicePicker = (Spinner) contentView.findViewById(ResourceIds.ViewId.Y3);
        Spinner baudPicker = (Spinner) contentView.findViewById(ResourceIds.ViewId.W3);
        EditText hostInput = (EditText) contentView.findViewById(ResourceIds.ViewId.k3);
        EditText portInput = (EditText) contentView.findViewById(ResourceIds.ViewId.m3);
        TextView resHint = (TextView) contentView.findViewById(ResourceIds.ViewId.j3);
        // Method positions 0 to 3 map to these stream type values. The same array keys the saved
        // ports, as "port_" followed by the value.
        int[] mavlinkComms = new int[]{10, 5, 4, 3};
        int[] captureResMode = new int[]{
                ResourceIds.ResourceIdsA.t2,
                ResourceIds.ResourceIdsA.r2,
                ResourceIds.ResourceIdsA.p2,
                ResourceIds.ResourceIdsA.q2,
        };
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(this, FlightUiResources.Layout.N1,
                getResources().getStringArray(ResourceIds.ArrayIds.a));
        modeAdapter.setDropDownViewResource(FlightUiResources.Layout.M1);
        methodPicker.setAdapter(modeAdapter);
        ArrayAdapter<String> devicesAdapter = new ArrayAdapter<>(this, FlightUiResources.Layout.N1, deviceNames);
        devicesAdapter.setDropDownViewResource(FlightUiResources.Layout.M1);
        devicePicker.setAdapter(devicesAdapter);
        deviceSpinner = devicePicker;
        deviceAdapter = devicesAdapter;
        // The device spinner is enabled only when there is more than one device to pick.
        devicePicker.setEnabled(deviceNames.size() > 1);
        List<String> baudStrings = new ArrayList<>();
        for (int brate : baudRates) {
            baudStrings.add(Integer.toString(brate));
        }
        ArrayAdapter<String> baudAdapter = new ArrayAdapter<>(this, FlightUiResources.Layout.N1, baudStrings);
        baudAdapter.setDropDownViewResource(FlightUiResources.Layout.M1);
        baudPicker.setAdapter(baudAdapter);
        // Selects the saved baud rate, 57600 by default; a value not in baudRates leaves the first
        // entry selected.
        for (int i = 0; i < baudRates.length; i++) {
            if (baudRates[i] == prefSetting.getInt("baud", 57600)) {
                baudPicker.setSelection(i);
            }
        }
        // The saved device is preselected only when it is attached now.
        int thedev = deviceNames.indexOf(prefSetting.getString("device", ""));
        if (thedev >= 0)
            devicePicker.setSelection(thedev);
        hostInput.setText(prefSetting.getString("host", ""));
        // Port text per method, indexed by method position; position 0 has no port. The saved
        // defaults are 14550 for port_5 and 5760 for port_4 and port_3.
        final String[] defaultHosts = new String[]{
                "",
                prefSetting.getString("port_5", "14550"),
                prefSetting.getString("port_4", "5760"),
                prefSetting.getString("port_3", "5760"),
        };
        int prefMode = 1;
        int savedMode = prefSetting.getInt("method", 1);
        // A saved method outside 0 to 3 falls back to 1.
        if (savedMode >= 0 && savedMode < 4)
            prefMode = savedMode;
        // With a live link, the method comes from its stream type. For network methods the path is
        // split at its last colon, so ":14550" gives port 14550, and method 2 also takes the part
        // before the colon as the host.
        if (uavManager.isconnected()) {
            for (int i = 0; i < 4; i++) {
                if (mavlinkComms[i] == uavManager.getStreamType())
                    prefMode = i;
            }
            if (prefMode > 0) {
                String fullPort = uavManager.getStreanPath();
                if (fullPort != null && fullPort.contains(":")) {
                    int index = fullPort.lastIndexOf(':');
                    defaultHosts[prefMode] = fullPort.substring(index + 1);
                    if (prefMode == 2) {
                        hostInput.setText(fullPort.substring(0, index));
                    }
                }
            }
        }
        // One-element array so the listener can remember the previous method; -1 means none yet.
        final int[] prevMode = new int[]{-1};
        methodPicker.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Before switching, the port typed for the previous network method is kept in
                // defaultHosts, so switching back restores it. Method 0 has no port to keep.
                if (prevMode[0] > 0) {
                    defaultHosts[prevMode[0]] = portInput.getText().toString();
                }
                prevMode[0] = position;
                // The device controls show only for method 0 and the host field only for method 2.
                // The port field shows for every method except 0.
                contentView.findViewById(ResourceIds.ViewId.p3).setVisibility(position == 0
                        ? View.VISIBLE : View.GONE);
                contentView.findViewById(ResourceIds.ViewId.l3).setVisibility(position == 2
                        ? View.VISIBLE : View.GONE);
                contentView.findViewById(ResourceIds.ViewId.n3).setVisibility(position == 0
                        ? View.GONE : View.VISIBLE);
                ((TextView) contentView.findViewById(ResourceIds.ViewId.o3)).setText(position == 2
                        ? ResourceIds.ResourceIdsA.o2 : ResourceIds.ResourceIdsA.m2);
                portInput.setText(defaultHosts[position]);
                hostInput.setError(null);
                portInput.setError(null);
                resHint.setText(captureResMode[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Setting the selection fires the listener above, which fills the port field and sets the
        // visibility.
        methodPicker.setSelection(prefMode);
        // The positive button gets a null listener here. onConnectionDialogShown attaches the real
        // one after show, so a failed check leaves the dialog open instead of closing it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, FlightUiResources.Style.sc)
                .setTitle(ResourceIds.ResourceIdsA.g2)
                .setView(contentView)
                .setPositiveButton(ResourceIds.ResourceIdsA.i2, null)
                .setNegativeButton(android.R.string.cancel, null);
        DroneTypeLauncher.addDroneTypeButton(this, builder, LoginNavigator.INSTANCE::needsLogin);
        AlertDialog dialog = builder.create();
        connectionDialog = dialog;
        dialog.setOnDismissListener(di -> onConnectionDialogDismissed(di));
        // The show listener passes every widget and the port array to onConnectionDialogShown,
        // because the button only exists once the dialog is shown.
        dialog.setOnShowListener(di -> onConnectionDialogShown(dialog, methodPicker, baudPicker, devicePicker,
                usbManager, portInput, hostInput, defaultHosts, prefSetting, mavlinkComms, di));
        PopupFormUtils.styleView(this, contentView);
        PopupFormUtils.configureDialogWindow(this, dialog);
        dialog.show();
        PopupFormUtils.styleDialog(this, dialog);
    }

    public final void showCameraConfig(View view) {
        CameraSettingsDialog dialog = new CameraSettingsDialog();
        dialog.show(getSupportFragmentManager(), "Camera config");
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog.updateSelections();
            }
        });
    }

    /**
     * Reconnects to the last used aircraft at start-up without prompting. Nothing happens when a
     * link is up, no method is saved, the USB device is missing or lacks permission, or the saved
     * baud rate is not in baudRates.
     */
    public final void connectSavedAircraft() {
        if (uavManager.isconnected())
            return;
        SharedPreferences preference = getSharedPreferences("aircraft_connection", MODE_PRIVATE);
        if (!preference.contains("method"))
            return;
        int mtype = preference.getInt("method", -1);
        String procpara = "";
        if (mtype == 0) {
            scanUsbDevices();
            Parcelable device = deviceMap.get(preference.getString("device", ""));
            UsbManager manager = (UsbManager) getSystemService(USB_SERVICE);
            if (device == null || !hasUsbPermission(manager, device))
                return;
            int baudrate = preference.getInt("baud", 57600);
            boolean flag = false;
            for (int brate : baudRates) {
                if (brate == baudrate)
                    flag = true;
            }
            if (!flag)
                return;
            try {
                // A USB connect that throws is logged and otherwise ignored.
                uavManager.connectUsb(manager, device, baudrate);
            } catch (IllegalStateException | IllegalArgumentException connectionException) {
                Log.w(LOG_TAG, "Saved USB connection unavailable", connectionException);
            }
        } else if (mtype >= 1 && mtype <= 3) {
            // Methods 1 to 3 reuse the dialog's stream type values. The endpoint is host:port for
            // method 2 and just ":port" otherwise, for example ":14550".
            int[] mavlinkComm = new int[]{10, 5, 4, 3};
            String defaultport = preference.getString("port_" + mavlinkComm[mtype], "");
            if (mtype == 2)
                procpara = preference.getString("host", "").trim();
            // An invalid saved port, or an invalid host for method 2, means no connection attempt.
            if (NetValidator.isValidPort(defaultport) && (mtype != 2 || NetValidator.isValidHost(procpara))) {
                uavManager.connect(mavlinkComm[mtype], procpara + ":" + defaultport);
            }
        }
    }

    /**
     * Closes the percent popup and drops its window object, as clearAllPopups does for it.
     */
    public void dismissPercentPopup() {
        if (percentPopup != null) {
            percentPopup.dismiss();
            percentPopup = null;
            percentWindow = null;
        }
    }

    public final void disconnectAircraft() {
        uavManager.disconnect();
    }

    public void switchToPlanScreen() {
        FlightScreen.applyMode(this, FlightScreen.Mode.PLAN);
    }

    /**
     * A file already downloaded for this version is installed directly, subject to the signature
     * check in installApk. Otherwise a 0 to 100 progress dialog opens and downloadApk drives it.
     */
    public void startDownload(String url) {
        if (downloadInProgress) {
            return;
        }
        String fileName = String.format("Download/rockygs-%s.apk", versionInfo.getVersion());
        if (new File(Environment.getExternalStorageDirectory(), fileName).exists()) {
            installApk();
        } else {
            (downloadDialog = new ProgressDialog(this, FlightUiResources.Style.sc)).setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            downloadDialog.setCancelable(false);
            downloadDialog.setTitle(ResourceIds.ResourceIdsA.E2);
            downloadDialog.setMessage(getString(ResourceIds.ResourceIdsA.v7));
            downloadDialog.setProgress(0);
            downloadDialog.setMax(100);
            downloadDialog.show();
            downloadApk(url);
        }
    }

    public void dismissWaypointPopup() {
        if (waypointPopup != null) {
            waypointPopup.dismiss();
            waypointPopup = null;
        }
    }

    public final void showDroneConfig(View view) {
        ParamDialogFragment dialog = new ParamDialogFragment();
        dialog.show(getSupportFragmentManager(), "Drone config");
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog.refreshValues();
            }
        });
    }

    /**
     * Recomputes the home terrain height and zeroes the altitude offset before the map redraws the
     * DEM.
     */
    public void refreshTerrain() {
        flightManager.updateHomeTerrainHeight();
        flightManager.setAltitudeOffset(0.0);
        mapView.drawDEM();
    }

    /**
     * Opens the marker dialog for an existing marker; the add-marker button in initViews opens it
     * with no marker.
     */
    public void showMarker(Marker3d marker3d) {
        new MarkerDialogFragment(marker3d).show(getSupportFragmentManager(), "Marker");
    }

    public final void updateExposure(int aperture, int shutterSpeed, int iso, int exposure) {
    }

    /**
     * Refreshes the mission text, the flight display and the map overlay in one call.
     */
    public void refreshAll() {
        updateMissionInfo();
        refreshFlightDisplay();
        if (mapView != null) {
            mapView.updateOverlay();
        }
    }

    /**
     * A connection change refreshes the status bar and the tracking indicators.
     */
    public void onConnectionChanged() {
        refreshFlightStatus();
        FlightScreen.updateTrackStatus(this, flightManager.connected, screenMode == 1);
    }

    public void drawMarker() {
        if (mapView != null) mapView.drawMarker();
    }

    public final void showRtkConfig(View view) {
        RtkNetworkDialog dialog = new RtkNetworkDialog();
        dialog.show(getSupportFragmentManager(), "RTK config");
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog.populateFields();
            }
        });
    }

    /**
     * A mission index beyond the routine count, such as 3 after the plan shrank to 2 routines, is
     * reset to 1 before the redraw.
     */
    public void redrawRoutine(boolean redraw) {
        if (flightManager.getMissionIndexValue() > missionPlan.getNumberRoutine()) {
            flightManager.setMissionIndex(1);
        }
        redrawMap(redraw);
    }

    /**
     * Shows a popup for one point of the current routine: its number with the path length to it,
     * its coordinates, and its planned altitude over the terrain height. The delete button is
     * hidden here, and the Y2 button closes the popup.
     */
    public void showRoutePoint(int selectedIndex) {
        clearAllPopups();
        AutoSize.autoConvertDensityOfGlobal(this);
        View contentView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.U0, null);
        TextView textTitle = (TextView) contentView.findViewById(ResourceIds.ViewId.X4);
        TextView textWaypoint = (TextView) contentView.findViewById(ResourceIds.ViewId.F4);
        TextView textLatitude = (TextView) contentView.findViewById(ResourceIds.ViewId.H4);
        TextView textLongitude = (TextView) contentView.findViewById(ResourceIds.ViewId.I4);
        TextView textAltitude = (TextView) contentView.findViewById(ResourceIds.ViewId.x4);
        Button buttonDelete = (Button) contentView.findViewById(ResourceIds.ViewId.Z2);
        textTitle.setText(getString(ResourceIds.ResourceIdsA.z7));
        textWaypoint.setText(String.format("%d", selectedIndex + 1));
        int currentMission = flightManager.getMissionIndexValue();
        ArrayList<RockyWayPoint> routePoints = missionPlan.getCurrentMission(currentMission);
        // An index beyond the routine leaves only the point number shown.
        if (selectedIndex < routePoints.size()) {
            double pathDistance = 0.0;
            // Sums the legs up to the point; for index 2 that is the leg from 0 to 1 plus the leg
            // from 1 to 2.
            for (int i = 0; i < selectedIndex; i++) {
                pathDistance += RockyWayPoint.dist2(routePoints.get(i), routePoints.get(i + 1));
            }
            textWaypoint.setText(String.format("%d/%.0fm", selectedIndex + 1, pathDistance));
            RockyWayPoint point = routePoints.get(selectedIndex);
            textLatitude.setText(String.format("%.6f", point.latitude));
            textLongitude.setText(String.format("%.6f", point.longitude));
            double terrainHeight = missionPlan.getDemTile().getHeight(point.latitude, point.longitude);
            textAltitude.setText(String.format("%.0f/%.0f", point.altitude, terrainHeight));
        }
        ((Button) contentView.findViewById(ResourceIds.ViewId.Y2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                waypointPopup.dismiss();
                waypointPopup = null;
            }
        });
        contentView.findViewById(ResourceIds.ViewId.Z2).setVisibility(View.INVISIBLE);
        int popupWidth = AutoSizeUtils.dp2px(this, 200.0F);
        int popupHeight = AutoSizeUtils.dp2px(this, 180.0F);
        waypointPopup = new PopupWindow(contentView, popupWidth, popupHeight);
        int verticalOffset = toolsFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
        PopupFormUtils.showPopupWithClose(this, waypointPopup);
    }

    /**
     * Syncs the range bar with the current state. Planning mode shows the routine's start and end
     * fractions as percent, and redraws the start and end markers with a zoom only while no
     * mission is active. Replay shows the playback position, so record 30 of 120 shows as 25.
     */
    public void updateStartEnd() {
        if (screenMode == 0) {
            int currentMission = flightManager.getMissionIndexValue();
            double startValue = missionPlan.getStartPoint(currentMission);
            double endValue = missionPlan.getEndPoint(currentMission);

            pressureSeekBar.setProgressHigh(endValue * 100.0);
            pressureSeekBar.setProgressLow(100.0 * startValue);

            if (!flightManager.isMissionActive()) {
                mapView.drawStartEnd();
                mapView.zoomToFit();
            }

            // percentWindow exists only while its popup is open.
            if (percentPopup != null)
                percentWindow.updateDisplay(startValue, endValue);
        } else {
            int currentRecord = flightRecorder.getCurrent();
            int totalRecords = flightRecorder.getNumTrack();

            if (totalRecords > 0) {
                pressureSeekBar.setProgressHigh((double) currentRecord / totalRecords * 100.0);
                pressureSeekBar.setProgressLow(0.0);
            } else {
                // With no records the bar spans the full range.
                pressureSeekBar.setProgressHigh(100.0);
                pressureSeekBar.setProgressLow(0.0);
            }

            mapView.drawStartEnd();
        }
    }

    /**
     * A second call closes the percent popup through clearAllPopups, which also drops
     * percentWindow. The first call opens it, editable as passed in.
     */
    public void toggleRoutinePercent(boolean editable) {
        if (percentPopup != null) {
            clearAllPopups();
        } else {
            clearAllPopups();
            AutoSize.autoConvertDensityOfGlobal(this);
            View contentView = (percentWindow = new RoutinePercentWindow(new CaptureFlightHost(this), editable)).getView();
            int width = AutoSizeUtils.dp2px(this, 250.0F);
            int height = AutoSizeUtils.dp2px(this, 200.0F);
            percentPopup = new PopupWindow(contentView, width, height);
            int verticalOffset = toolsFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
            PopupFormUtils.showPopupWithOptionalClose(this, percentPopup, false);
        }
    }

    /**
     * Writes the mission summary text. In replay it is handed to replayController when one exists.
     * In planning it is formatted from size, length, height, ground resolution, time and photo
     * counts, with one of two templates chosen by capture mode. In replay without a controller,
     * the current record's time and position are shown.
     */
    public void updateMissionInfo() {
        int mode = screenMode;
        if (mode == 1) {
            ReplayController controller = replayController;
            if (controller != null) {
                controller.refreshUi();
                return;
            }
        }
        if (mode == 0) {
            int currentMission = flightManager.getMissionIndexValue();
            double estimatedWidth = missionPlan.getTargetWidth(currentMission);
            double estimatedHeight = missionPlan.getTargetHeight(currentMission);
            double flightPlanHeight = missionPlan.getFlightHeight();
            // Ground resolution is read at index currentMission - 1 and scaled by 100, while the
            // other getters take currentMission.
            double groundResolution = missionPlan.getGroundResolution(currentMission - 1) * 100.0;
            if (flightManager.isMissionActive()) {
                double routeLength = flightManager.totalDistance;
                double estimatedTime = flightManager.estimatedTime;
                int photoCount = flightManager.captureCount;
                int totalPhotos = flightManager.shotCount;
                // During a mission the remaining time is the estimate minus the whole elapsed
                // seconds, floored at 0. An estimate of 600 s after 135 s leaves 465 s, shown as 7
                // min 45 s.
                double remainingTime = estimatedTime - (new Date().getTime() - flightManager.startTime.getTime()) / 1000L;
                if (remainingTime < 0.0)
                    remainingTime = 0.0;
                int remainingMinutes = (int) Math.floor(remainingTime / 60.0);
                int remainingSeconds = (int) (remainingTime - remainingMinutes * 60.0);

                if (missionPlan.getCaptureMode() == 0) {
                    String dynamicMissionInfo = String.format(getString(ResourceIds.ResourceIdsA.d3),
                            estimatedWidth,
                            estimatedHeight,
                            routeLength,
                            flightPlanHeight,
                            groundResolution,
                            remainingMinutes,
                            remainingSeconds,
                            photoCount,
                            totalPhotos);
                    missionInfoText.setText(dynamicMissionInfo);
                } else {
                    String dynamicMissionInfo = String.format(getString(ResourceIds.ResourceIdsA.e3),
                            estimatedWidth,
                            estimatedHeight,
                            routeLength,
                            flightPlanHeight,
                            groundResolution,
                            remainingMinutes,
                            remainingSeconds,
                            photoCount,
                            totalPhotos);
                    missionInfoText.setText(dynamicMissionInfo);
                }
            } else {
                double routeLength = missionPlan.getFlightLength(currentMission);
                double captureRouteLength = missionPlan.getCaptureLength(currentMission);
                // Before flight only the part between the start and end fractions counts, so 2000
                // m with 0.1 to 0.9 gives 1600 m.
                double plannedLength = routeLength * (missionPlan.getEndPoint(currentMission) - missionPlan.getStartPoint(currentMission));
                double totalDuration = plannedLength / missionPlan.getFlightSpeed();
                int missionType = missionPlan.getMissionType();
                float elevation = missionType != 1 && missionType != 4
                        ? missionPlan.getFlightHeight()
                        : missionPlan.getMaxBuildingHeight();
                // Adds 2 / 5 of the height, which is the flight height or, for types 1 and 4, the
                // highest building. For example, 1600 m at 8 m/s is 200 s, and a height of 100
                // adds 40 s, giving 4 min 0 s.
                totalDuration += elevation * 2.0 / 5.0;
                int durationMinutes = (int) Math.floor(totalDuration / 60.0);
                int durationSeconds = (int) (totalDuration - durationMinutes * 60.0);
                float flightSpeed = missionPlan.getFlightSpeed();

                if (missionPlan.getCaptureMode() == 0) {
                    int photoCount;
                    // The photo interval is the time between capture points, but never shorter
                    // than the camera's camera_speed. For example, 20 m at 8 m/s gives 2.5 s,
                    // which beats 2. An 1800 m capture route at 8 m/s takes 225 s, and ceil(225 /
                    // 2.5) gives 90 photos. Zero speed gives 0 photos.
                    if (flightSpeed > 0.0F) {
                        double captureDistance = missionPlan.getCaptureDistance(currentMission);
                        double speed = flightSpeed;
                        double captureInterval = captureDistance / speed;
                        photoCount = (int) Math.ceil(captureRouteLength / speed
                                / (captureInterval < missionPlan.getCameraModel().camera_speed
                                ? missionPlan.getCameraModel().camera_speed : captureInterval));
                    } else {
                        photoCount = 0;
                    }

                    String switchable = String.format(getString(ResourceIds.ResourceIdsA.d3),
                            estimatedWidth,
                            estimatedHeight,
                            plannedLength,
                            flightPlanHeight,
                            groundResolution,
                            durationMinutes,
                            durationSeconds,
                            0,
                            photoCount);
                    missionInfoText.setText(switchable);
                } else {
                    // In the other capture mode the count is the planned length divided by the
                    // speed, rounded up, so 1600 m at 8 m/s gives 200.
                    int photoCount = flightSpeed > 0.0F ? (int) Math.ceil(plannedLength / missionPlan.getFlightSpeed()) : 0;
                    String switchable = String.format(getString(ResourceIds.ResourceIdsA.e3),
                            estimatedWidth,
                            estimatedHeight,
                            plannedLength,
                            flightPlanHeight,
                            groundResolution,
                            durationMinutes,
                            durationSeconds,
                            0,
                            photoCount);
                    missionInfoText.setText(switchable);
                }
            }
        } else {
            // The record duration is in milliseconds, so 3,725,000 splits into 1 h, 2 min and 5 s.
            FlightRecorder.FlightRecord record = flightRecorder.getCurrentRecord();
            double duration = record.during / 1000.0;
            int numberOfHours = (int) Math.floor(duration / 3600.0);
            double remainingSeconds = duration - numberOfHours * 3600;
            int numberOfMinutes = (int) Math.floor(remainingSeconds / 60.0);
            int numberOfSeconds = (int) Math.floor(remainingSeconds - numberOfMinutes * 60);
            String info = String.format(getString(ResourceIds.ResourceIdsA.c3),
                    record.t,
                    numberOfHours,
                    numberOfMinutes,
                    numberOfSeconds,
                    record.latitude,
                    record.longitude);
            missionInfoText.setText(info);
        }
    }

    /**
     * Opens the waypoint editor in a wrap-content popup and fills its views once it is shown;
     * refreshWayPointEditor updates it later.
     */
    public void showWayPointEditor(RockyWayPoint point) {
        clearAllPopups();
        AutoSize.autoConvertDensityOfGlobal(this);
        pointEditor = new WayPointEditor(new CaptureFlightHost(this), point);
        PopupFormUtils.showTitledPopupWithText(this,
                pointPopup = new PopupWindow(pointEditor.rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT),
                () -> clearPointPopup(), getString(FlightUiResources.StringIds.M8));
        pointEditor.updateViews();
    }

    public void showFlightRecords() {
        if (replayController != null) {
            replayController.showPlaybackDialog();
        }
    }

    /**
     * An empty or null message hides the bar at once, and any other message shows it. In both
     * cases the hide task is rescheduled 3 s ahead.
     */
    public void showWarning(String message) {
        uiHandler.removeCallbacks(hideWarningTask);
        warningText.setText(message);
        findViewById(FlightUiResources.Id.I6).setVisibility(TextUtils.isEmpty(message)
                ? View.GONE
                : View.VISIBLE);
        uiHandler.postDelayed(hideWarningTask, 3000L);
    }

    /**
     * With no point popup open it builds one. With one open, it only rewrites the number, the
     * coordinates and the terrain height, and rebinds delete to the new index, keeping the other
     * buttons.
     */
    public void showTargetPoint(int selectedIndex) {
        if (waypointPopup == null) {
            clearAllPopups();
            AutoSize.autoConvertDensityOfGlobal(this);

            View contentView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.U0, null);
            TextView textWaypoint = (TextView) contentView.findViewById(ResourceIds.ViewId.F4);
            TextView textLatitude = (TextView) contentView.findViewById(ResourceIds.ViewId.H4);
            TextView textLongitude = (TextView) contentView.findViewById(ResourceIds.ViewId.I4);
            TextView textAltitude = (TextView) contentView.findViewById(ResourceIds.ViewId.x4);
            Button buttonDelete = (Button) contentView.findViewById(ResourceIds.ViewId.Z2);
            textWaypoint.setText(String.format("%d", selectedIndex + 1));
            Point3D point = missionPlan.getTargetPoints().get(selectedIndex);
            textLatitude.setText(String.format("%.6f", point.latitude));
            textLongitude.setText(String.format("%.6f", point.longitude));
            // The terrain height appears only with a DEM tile; otherwise the altitude field keeps
            // its layout text.
            if (!missionPlan.getDemTile().isEmpty()) {
                textAltitude.setText(String.format("%.0f",
                        missionPlan.getDemTile().getHeight(point.latitude, point.longitude)));
            }
            // Delete is hidden during a mission or for a read-only plan; this is decided only when
            // the popup is built.
            if (flightManager.isMissionActive() || !missionPlan.getEditable()) {
                buttonDelete.setVisibility(View.INVISIBLE);
            }
            buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    waypointPopup.dismiss();
                    waypointPopup = null;
                    // A successful removal replans the routes, saves the plan and redraws; the
                    // popup closes in every case.
                    if (missionPlan.removeTargetPoint(selectedIndex)) {
                        missionPlan.planRoutine();
                        missionPlan.save(getApplicationContext());
                        redrawRoutine(false);
                    }
                }
            });
            Button locateButton = (Button) contentView.findViewById(ResourceIds.ViewId.Y2);
            locateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    waypointPopup.dismiss();
                    waypointPopup = null;
                    // The Y2 button closes the popup and, on a CaptureMapFragment, clears the
                    // marker highlight by passing -1.
                    if (mapMode == 1) {
                        ((CaptureMapFragment) mapView).highlightMarker(-1);
                    }
                }
            });
            int popupWidth = AutoSizeUtils.dp2px(this, 200.0F);
            int popupHeight = AutoSizeUtils.dp2px(this, 180.0F);
            waypointPopup = new PopupWindow(contentView, popupWidth, popupHeight);
            int verticalOffset = toolsFab.getWidth() + AutoSizeUtils.dp2px(this, 8.0f);
            PopupFormUtils.showPopupWithClose(this, waypointPopup);
        } else {
            View contentView = waypointPopup.getContentView();
            TextView textWaypoint = (TextView) contentView.findViewById(ResourceIds.ViewId.F4);
            TextView textLatitude = (TextView) contentView.findViewById(ResourceIds.ViewId.H4);
            TextView textLongitude = (TextView) contentView.findViewById(ResourceIds.ViewId.I4);
            TextView textAltitude = (TextView) contentView.findViewById(ResourceIds.ViewId.x4);
            Button buttonDelete = (Button) contentView.findViewById(ResourceIds.ViewId.Z2);
            textWaypoint.setText(String.format("%d", selectedIndex + 1));

            Point3D point = missionPlan.getTargetPoints().get(selectedIndex);
            textLatitude.setText(String.format("%.6f", point.latitude));
            textLongitude.setText(String.format("%.6f", point.longitude));
            if (!missionPlan.getDemTile().isEmpty()) {
                double terrainHeight = missionPlan.getDemTile().getHeight(point.latitude, point.longitude);
                textAltitude.setText(String.format("%.0f", terrainHeight));
            }
            buttonDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    waypointPopup.dismiss();
                    waypointPopup = null;
                    if (missionPlan.removeTargetPoint(selectedIndex)) {
                        missionPlan.planRoutine();
                        missionPlan.save(getApplicationContext());
                        redrawRoutine(false);
                    }
                }
            });
        }
    }

    /**
     * Enters replay. It sets screenMode to 1, disables the plan details and the routine list, and
     * hides play/pause. It then clears the live trace and redraws from the recorder's state.
     */
    public void enterReplayMode() {
        screenMode = 1;
        FlightScreen.setDetailsEnabled(this, false);
        routineFab.setEnabled(false);
        FlightScreen.setVisibilityWithWord(playPauseFab, View.INVISIBLE);
        clearFlightTrace();
        redrawRoutine(false);
        refreshAll();
    }

    /**
     * Shows the price and a payment choice. OK builds order info for the mission, the method and
     * the price through the user object.
     */
    public final void showPayment(int mission, int payMethod, float price) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, FlightUiResources.Style.sc);
        View contentView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.M0, null);
        builder.setView(contentView);

        RadioButton rbAlipay = (RadioButton) contentView.findViewById(ResourceIds.ViewId.J3);

        TextView textPrice = (TextView) contentView.findViewById(ResourceIds.ViewId.K4);
        textPrice.setText(String.format("\uffe5%.2f", price));
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean isAlipayChecked = rbAlipay.isChecked();
                dialog.dismiss();
                String orderInfo = CaptureApplication.getRockyFlyUser().buildOrderInfo(mission, payMethod, 0, price);

                if (orderInfo != null) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                        }
                    };

                    new Thread(payRunnable).start();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setTitle(getString(ResourceIds.ResourceIdsA.J4));

        builder.show();
    }

    public int getSplitViewMode() {
        return splitViewMode;
    }

    /**
     * Opens, through openUrl, the shop address the user object returns for this mission.
     */
    public void openShopPage(int mission) {
        openUrl(this, CaptureApplication.getRockyFlyUser().getTaobaoUrl(mission));
    }

    public CaptureMapInterface getMapView() {
        return mapView;
    }

    public void onRecordLoaded() {
        if (screenMode != 1) {
            return;
        }
        if (flightRecorder.getNumTrack() == 0) {
            if (mapView != null) {
                mapView.zoomToFit();
                mapView.drawStartEnd();
            }
        }
        refreshFlightDisplay();
        updateMissionInfo();
    }

    /**
     * Without a map it returns -181, -181, which lies outside every valid latitude and longitude,
     * so callers can tell that no centre exists.
     */
    public RockyLatLng getMapCenter() {
        RockyLatLng fallback = new RockyLatLng(-181.0, -181.0);
        return mapView != null ? mapView.getCenter() : fallback;
    }

    /**
     * Clears the permission-request memory and rescans. If the connection dialog is open, its
     * spinner is refreshed and keeps the selected device by name. With A and B listed and B
     * selected, removing A leaves B selected at index 0, and an unknown name falls back to the
     * first entry.
     */
    public final void refreshDeviceList() {
        requestedDevices.clear();
        String device = deviceSpinner == null ? null : (String) deviceSpinner.getSelectedItem();
        scanUsbDevices();
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
            deviceSpinner.setEnabled(deviceNames.size() > 1);
            int selection = deviceNames.indexOf(device);
            if (!deviceNames.isEmpty()) {
                deviceSpinner.setSelection(Math.max(0, selection));
            }
        }
    }

    public FlightRecorder getFlightRecorder() {
        return flightRecorder;
    }

    /**
     * A null device or any other type yields false, because instanceof fails for them.
     */
    public final boolean hasUsbPermission(UsbManager usbManager, Parcelable deviceInfo) {
        return deviceInfo instanceof UsbDevice
                ? usbManager.hasPermission((UsbDevice) deviceInfo)
                : deviceInfo instanceof UsbAccessory
                && usbManager.hasPermission((UsbAccessory) deviceInfo);
    }

    /**
     * A null device only rescans, and each device name is asked about once until the next rescan.
     * The PendingIntent uses the hash of the name as its request code, so different devices do not
     * overwrite each other's intent. It is immutable and bound to this package, so only this app
     * receives the answer.
     */
    public final void requestUsbPermission(UsbManager usbManager, Parcelable deviceInfo) {
        if (deviceInfo == null) {
            refreshDeviceList();
            return;
        }
        String deviceName = deviceInfo instanceof UsbDevice
                ? ((UsbDevice) deviceInfo).getDeviceName() : deviceInfo.toString();
        if (!requestedDevices.add(deviceName)) {
            return;
        }
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName());
        PendingIntent permissionIntent = PendingIntent.getBroadcast(this,
                deviceName.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (deviceInfo instanceof UsbDevice) {
            usbManager.requestPermission((UsbDevice) deviceInfo, permissionIntent);
        } else {
            usbManager.requestPermission((UsbAccessory) deviceInfo, permissionIntent);
        }
    }

    @Override
    public FlightUiHost getHost() {
        // Returns a new host object on every call.
        return new CaptureFlightHost(this);
    }

    /**
     * Rebuilds deviceNames and deviceMap. Attached USB devices come first, sorted by device name
     * and kept only when UsbDeviceFilter supports them. Accessories follow, unfiltered and named
     * by manufacturer and model. getAccessoryList can return null, hence the check.
     */
    public final void scanUsbDevices() {
        deviceNames.clear();
        deviceMap.clear();
        UsbManager usbManager = (UsbManager) getSystemService(USB_SERVICE);
        ArrayList<UsbDevice> devices = new ArrayList<>(usbManager.getDeviceList().values());
        Collections.sort(devices, CaptureActivity::compareDeviceNames);
        for (UsbDevice dev : devices) {
            if (!UsbDeviceFilter.isSupported(dev)) {
                continue;
            }
            String name = UsbDeviceFilter.getName(dev);
            deviceNames.add(name);
            deviceMap.put(name, dev);
        }
        UsbAccessory[] accessories = usbManager.getAccessoryList();
        if (accessories != null) {
            for (UsbAccessory acc : accessories) {
                String name = acc.getManufacturer() + " " + acc.getModel();
                deviceNames.add(name);
                deviceMap.put(name, acc);
            }
        }
    }

    /**
     * Creates the numeric keyboard once and places it to the right of the mission button. When the
     * mission or percent popup is open, the keyboard moves further right by that popup's width
     * plus 16 dp, so it does not cover it.
     */
    public void showKeyboard(EditText target) {
        if (keyboard == null) {
            keyboard = new NumericKeyboard(this);
        }
        AutoSize.autoConvertDensityOfGlobal(this);
        int offset = missionFab.getWidth();
        if (missionPanelPopup != null) {
            offset += missionPanelPopup.getWidth() + AutoSizeUtils.dp2px(this, 16.0f);
        } else if (percentPopup != null) {
            offset += percentPopup.getWidth() + AutoSizeUtils.dp2px(this, 16.0f);
        }
        keyboard.showAt(target, missionFab, offset);
    }

    /**
     * Highlighting works only on a CaptureMapFragment; other maps ignore it.
     */
    public void selectTargetPoint(int index) {
        if (mapView instanceof CaptureMapFragment) {
            ((CaptureMapFragment) mapView).highlightMarker(index);
        }
    }

    /**
     * Replaces the map with a new fragment of the chosen kind, in the container the split view
     * assigns to it: T6 when splitViewMode is 0, Ga otherwise. mapView points at the new fragment
     * at once, but the commit runs later, so the map type and the trace are applied 500 ms on.
     */
    public void setMapMode(int mode) {
        mapMode = mode;
        int mapFragmentId = splitViewMode == 0 ? FlightUiResources.Id.T6 : FlightUiResources.Id.Ga;
        if (mode == 0) {
            FlightMapFragment mapFragment = new FlightMapFragment();
            mapSwitchIcon.setImageResource(ResourceIds.Drawable3.Q2);
            getSupportFragmentManager().beginTransaction().replace(mapFragmentId, mapFragment).commit();
            mapView = mapFragment;
            currentFragment = mapFragment;
        } else {
            CaptureMapFragment mapFragment = new CaptureMapFragment();
            mapSwitchIcon.setImageResource(ResourceIds.Drawable3.R2);
            getSupportFragmentManager().beginTransaction().replace(mapFragmentId, mapFragment).commit();
            mapView = mapFragment;
            currentFragment = mapFragment;
        }
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapView.setMapType(satelliteMode == 1 ? CaptureMapInterface.MapType.MAP_TYPE_SATELLITE
                        : CaptureMapInterface.MapType.MAP_TYPE_NORMAL);
                drawFlightTrace();
            }
        }, 500L);
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it sets the map type, the icon and the
     * field, and refreshes the map 500 ms later.
     */
    public void setSatelliteMode(int mode) {
        if (satelliteMode != mode) {
            CaptureMapInterface.MapType type = CaptureMapInterface.MapType.MAP_TYPE_NORMAL;
            if (mode == 1) {
                type = CaptureMapInterface.MapType.MAP_TYPE_SATELLITE;
            }
            mapView.setMapType(type);
            if (type == CaptureMapInterface.MapType.MAP_TYPE_SATELLITE) {
                mapTypeIcon.setImageResource(ResourceIds.Drawable3.V3);
            } else {
                mapTypeIcon.setImageResource(ResourceIds.Drawable3.W3);
            }
            satelliteMode = mode;
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mapView.refreshMap();
                }
            }, 500L);
        }
    }

    /**
     * Installs the downloaded package only when its signatures equal those of the installed app; a
     * mismatch deletes the file. The FileProvider authority is the package name plus
     * ".fileprovider" and must match the provider declared for this app. The read grant lets the
     * installer open the content URI.
     */
    public void installApk() {
        String fileName = String.format("Download/rockygs-%s.apk", versionInfo.getVersion());
        File file = new File(Environment.getExternalStorageDirectory(), fileName);

        if (file.exists()) {
            if (!hasMatchingSignature(file)) {
                file.delete();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri authorityUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
            intent.setDataAndType(authorityUri,
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The archive must parse, carry signatures and have this app's package name. Its signature set
     * must then equal the installed set exactly, with order ignored. Any missing piece gives
     * false.
     */
    private boolean hasMatchingSignature(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installedInfo.signatures == null) {
                return false;
            }
            Set<Signature> installedSignatures = new HashSet<>(Arrays.asList(installedInfo.signatures));
            Set<Signature> archiveSignatures = new HashSet<>(Arrays.asList(archiveInfo.signatures));
            return installedSignatures.equals(archiveSignatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Goes through runOnUiThread, so it can be called from a background thread. The dialog closes
     * only through OK.
     */
    public void showMessageDialog(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this, FlightUiResources.Style.sc);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.show();
            }
        });
    }

    /**
     * Builds the wrap-content mission panels. Type 9 uses FlightSettingsPanel3 for modes 0 and 2
     * and FlightSettingsPanel9 for mode 1. Every other call, type 9 with other modes included,
     * gets FlightPlanPanel. The refresh is posted so it runs after showPanelPopup has shown the
     * panel.
     */
    public final void showMissionPanel(int missionType, int mode) {
        CaptureFlightHost host = new CaptureFlightHost(this);
        View contentView;
        Runnable createAction;
        if (missionType == 9 && (mode == 0 || mode == 2)) {
            FlightSettingsPanel3 panel = new FlightSettingsPanel3(host);
            contentView = panel.contentView;
            createAction = () -> panel.refresh();
        } else if (missionType == 9 && mode == 1) {
            FlightSettingsPanel9 panel = new FlightSettingsPanel9(host);
            contentView = panel.contentView;
            createAction = () -> panel.refresh();
        } else {
            FlightPlanPanel panel = new FlightPlanPanel(host);
            contentView = panel.contentView;
            createAction = () -> panel.refresh();
        }

        missionPanelPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        showPanelPopup();
        uiHandler.post(createAction);
    }

    /**
     * Drops the dialog and its spinner references, so refreshDeviceList stops touching them and
     * the next open is allowed.
     */
    public final void onConnectionDialogDismissed(DialogInterface dialog) {
        connectionDialog = null;
        deviceSpinner = null;
        deviceAdapter = null;
    }

    /**
     * Validates the chosen connection, saves it and connects. USB needs a selected device with
     * permission; without permission it asks and returns, leaving the dialog open for another tap
     * once the answer arrives. Network methods need a valid port, and method 2 also a valid host;
     * errors are shown on the field. The dialog closes only after a connect call has been made.
     */
    public final void onConnectClicked(Spinner methodPicker, Spinner baudPicker, Spinner devicePicker,
                                       UsbManager usbManager, EditText portInput, EditText hostInput,
                                       String[] localPorts, SharedPreferences preference, int[] mavlinkComm,
                                       AlertDialog dialog, View view) {
        int position = methodPicker.getSelectedItemPosition();
        int baudrate = baudRates[baudPicker.getSelectedItemPosition()];
        String deviceName = null;
        String endpoint;
        if (position == 0) {
            int deviceIndex = devicePicker.getSelectedItemPosition();
            if (deviceIndex < 0 || deviceIndex >= deviceNames.size()) {
                showToast(getString(ResourceIds.ResourceIdsA.n2));
                return;
            }
            deviceName = deviceNames.get(deviceIndex);
            Parcelable selectedDevice = deviceMap.get(deviceName);
            if (!hasUsbPermission(usbManager, selectedDevice)) {
                requestUsbPermission(usbManager, selectedDevice);
                return;
            }
            endpoint = null;
        } else {
            String portText = portInput.getText().toString().trim();
            if (!NetValidator.isValidPort(portText)) {
                portInput.setError(getString(ResourceIds.ResourceIdsA.l2));
                return;
            }
            String host = hostInput.getText().toString().trim();
            if (position == 2 && !NetValidator.isValidHost(host)) {
                hostInput.setError(getString(ResourceIds.ResourceIdsA.k2));
                return;
            }
            // Method 2 gives host:port, and the other network methods give just ":port".
            endpoint = (position == 2 ? host : "") + ":" + portText;
            localPorts[position] = portText;
        }
        // The settings are saved before connecting. This includes the host text even for methods
        // that do not use it, and the ports of all three network methods under their stream-type
        // keys.
        SharedPreferences.Editor settingEditor = preference.edit()
                .putInt("method", position)
                .putInt("baud", baudrate)
                .putString("host", hostInput.getText().toString().trim());
        for (int idx = 1; idx < mavlinkComm.length; idx++) {
            settingEditor.putString("port_" + mavlinkComm[idx], localPorts[idx]);
        }
        if (deviceName != null)
            settingEditor.putString("device", deviceName);
        settingEditor.apply();
        if (position == 0) {
            try {
                uavManager.connectUsb(usbManager, deviceMap.get(deviceName), baudrate);
            } catch (IllegalStateException | IllegalArgumentException usbException) {
                // A USB connect that throws rescans, shows a toast and leaves the dialog open.
                refreshDeviceList();
                showToast(getString(ResourceIds.ResourceIdsA.n2));
                return;
            }
        } else {
            uavManager.connect(mavlinkComm[position], endpoint);
        }
        dialog.dismiss();
    }

    /**
     * Shows the mission panel popup, titled with the mission parameters string. For a PX4 copter
     * with a plan that supports corner radius, a radius row is first inserted at the top. In that
     * row the seek bar and the text field edit the same value, from 0 to 20, and save the plan.
     */
    public final void showPanelPopup() {
        if (flightManager.isPx4Copter() && Px4Mission.supportsCornerRadius(missionPlan)) {
            View contentView = getLayoutInflater().inflate(FlightUiResources.Layout.k1, null);
            TextView mCornerRadiusLabelTextView = (TextView) contentView.findViewById(FlightUiResources.Id.za);
            SeekBar mCornerRadiusBar = (SeekBar) contentView.findViewById(FlightUiResources.Id.o8);
            EditText mEditText = (EditText) contentView.findViewById(FlightUiResources.Id.ga);
            mCornerRadiusBar.setMax(20);
            mCornerRadiusBar.setProgress(missionPlan.getPx4CornerRadius());
            mCornerRadiusLabelTextView.setText(ResourceIds.ResourceIdsA.V4);
            mCornerRadiusBar.setContentDescription(getString(ResourceIds.ResourceIdsA.V4));
            // The field cannot take focus, so a tap goes to onCornerRadiusClicked, which opens the
            // app's numeric keyboard.
            mEditText.setFocusable(false);
            mEditText.setContentDescription(getString(ResourceIds.ResourceIdsA.W4, 20));
            mEditText.setText(Integer.toString(mCornerRadiusBar.getProgress()));

            mEditText.setOnClickListener(view -> onCornerRadiusClicked(mEditText, view));

            mCornerRadiusBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // tracking: the user is dragging; pendingSave: a change waits to be saved
                public boolean tracking;
                public boolean pendingSave;

                @Override
                public void onProgressChanged(SeekBar mSeekBar, int progress, boolean fromUser) {
                    // Changes made in code, such as setProgress from the text watcher, are ignored
                    // here; this keeps the two widgets from echoing each other.
                    if (!fromUser || missionPlan.getPx4CornerRadius() == progress)
                        return;
                    missionPlan.setPx4CornerRadius(progress);
                    mEditText.setText(Integer.toString(progress));
                    // While the user drags, saving waits for the release, so one drag saves once
                    // instead of at every step.
                    if (tracking) {
                        pendingSave = true;
                    } else {
                        missionPlan.save(CaptureActivity.this);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    tracking = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    tracking = false;
                    if (pendingSave) {
                        missionPlan.save(CaptureActivity.this);
                    }
                    pendingSave = false;
                }
            });

            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Text that is not a number, an empty field included, parses to -1 and is
                    // rejected.
                    int radius = -1;
                    try {
                        radius = Integer.parseInt(editable.toString());
                    } catch (NumberFormatException e) {
                    }
                    if (radius >= 0 && radius <= 20) {
                        // Equal values return early, which stops the setText from the seek bar
                        // from saving a second time.
                        if (missionPlan.getPx4CornerRadius() == radius)
                            return;
                        missionPlan.setPx4CornerRadius(radius);
                        mCornerRadiusBar.setProgress(radius);
                        missionPlan.save(CaptureActivity.this);
                    } else {
                        showToast(getString(ResourceIds.ResourceIdsA.W4, 20));
                        // Out-of-range input shows a toast and restores the stored radius. The
                        // restore passes through this watcher again and returns on the equality
                        // check.
                        mEditText.setText(Integer.toString(missionPlan.getPx4CornerRadius()));
                    }
                }
            });

            PopupFormUtils.insertAtTop(missionPanelPopup.getContentView(), contentView);
        }
        PopupFormUtils.showTitledPopupWithText(this, missionPanelPopup, () -> clearMissionPanelPopup(),
                getString(com.garvavio.flightui.R.string.dji_mission_parameters));
    }

    /**
     * Replaces the positive button's listener after show, so validation failures in
     * onConnectClicked keep the dialog open.
     */
    public final void onConnectionDialogShown(AlertDialog dialog, Spinner methodPicker, Spinner baudPicker,
                                              Spinner devicePicker, UsbManager usbManager, EditText portInput,
                                              EditText hostInput, String[] localPorts, SharedPreferences preference,
                                              int[] mavlinkComm, DialogInterface iface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> onConnectClicked(methodPicker,
                baudPicker, devicePicker, usbManager, portInput, hostInput, localPorts, preference, mavlinkComm,
                dialog, v));
    }

    public final void onLayoutToggleClicked(View view) {
        FlightScreen.refreshPanels(this);
    }

    public final void clearToolsPopup() {
        toolsPopup = null;
    }

    public void showToast(String text) {
        CaptureApplication.getInstance().showToast(text);
    }

    public final CaptureMapFragment getCaptureMapFragment() {
        return mapView instanceof CaptureMapFragment ? (CaptureMapFragment) mapView : null;
    }

    /**
     * Start-up order: density, views, replay controller, map, receiver, saved connection,
     * permissions, sensors, location and update check. initViews must come first, because
     * setMapMode and the later steps use its views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoSize.autoConvertDensityOfGlobal(this);
        initViews();
        replayController = new ReplayController(new CaptureFlightHost(this), () -> getCaptureMapFragment());
        setMapMode(1);
        registerActionReceiver();
        connectSavedAircraft();
        checkPermissions();
        registerSensors();
        requestLocationUpdates();
        checkForUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(ResourceIds.MenuIds.b, menu);
        return true;
    }

    /**
     * Undoes what onCreate registered: the receiver, the location updates and the sensor listener.
     */
    @Override
    public void onDestroy() {
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.removeUpdates(this);
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        super.onDestroy();
    }

    /**
     * Back first closes the mission panel, then lets the drone type selection handle it. Otherwise
     * two presses within 2 s exit, the first one showing a toast. Presses at 0 s and 1.5 s exit;
     * presses at 0 s and 2.5 s only show the toast twice.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (missionPanelPopup != null && missionPanelPopup.isShowing()) {
                PopupFormUtils.dismissIfShowing(this, missionPanelPopup);
                return true;
            }
            if (DroneTypeLauncher.requestDroneTypeSelection(this, LoginNavigator.INSTANCE::needsLogin)) {
                return true;
            }
            // a second back press within two seconds exits the app
            if (System.currentTimeMillis() - lastBackPressTime > 2000L) {
                CaptureApplication.getInstance().showToast(getString(FlightUiResources.StringIds.q2));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                // After finish, System.exit ends the whole process.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stores the location, and a GPS location with a positive time also updates the user's server
     * time. The application then sends a phone-location update, which the receiver passes to the
     * map using lastLocation.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        if ("gps".equals(location.getProvider()) && location.getTime() > 0L) {
            CaptureApplication.getRockyFlyUser().updateServerTime(location.getTime());
        }
        CaptureApplication.getInstance().sendUpdatePhoneLocation();
    }

    /**
     * USB attach intents delivered to the running activity rescan the device list, like the
     * broadcast path.
     */
    @Override
    public void onNewIntent(Intent intent) {
        String action = intent.getAction();
        LogUtil.log(String.format("onNewIntent:%s", action));
        if (UsbManager.ACTION_USB_ACCESSORY_ATTACHED.equals(action)
                || UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
            refreshDeviceList();
        }
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This menu item is consumed without any action.
        if (id == ResourceIds.ViewId.W2) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replay playback stops whenever the activity is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (replayController != null)
            replayController.stopPlayback();
    }

    /**
     * Removes the granted permissions from missingPermissions, then retries location setup, which
     * now works if location was granted. The toast fires for any request code while something is
     * still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            for (int i = grantResults.length - 1; i >= 0; i--) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.remove(permissions[i]);
                }
            }
            requestLocationUpdates();
        }
        if (!missingPermissions.isEmpty()) {
            CaptureApplication.getInstance().showToast("Missing permissions!!!");
        }
    }

    /**
     * Re-runs density adaptation, refreshes the connection state and locks the plan when a mission
     * is running. When the account is unchecked, inactive or fails UserValidator, it opens the
     * login screen and finishes this activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        AutoSizeConfig.getInstance().restart();
        AutoSize.autoConvertDensityOfGlobal(this);

        onConnectionChanged();

        if (flightManager.isMissionActive())
            setUiEnabled(false);

        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        if (!user.checked() || user.status() == 0 || !UserValidator.validate(this, user)) {
            Intent intent = new Intent();
            intent.setClass(this, UserLogin.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Immersive mode is applied again when focus returns, for example after a dialog or popup.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            WindowInsetHelper.applyImmersive(this);
        }
    }

    public final void onResetConfirmed() {
        flightManager.resetSimulator();
    }

    public final void clearUserCenterPopup() {
        userCenterPopup = null;
    }

    /**
     * Swaps map and video between the two containers using new fragments: in mode 1 the video goes
     * to T6 and the map to Ga, and in mode 0 the reverse. The map type and trace are applied 500
     * ms later. The pitch readout shows only in mode 0, and the camera bar only in mode 1, with
     * its tab colours.
     */
    public void toggleSplitView() {
        splitViewMode = 1 - splitViewMode;
        FlightScreen.setExpandedFlag(this, splitViewMode == 1);
        int videoContainerId = splitViewMode == 1 ? FlightUiResources.Id.T6 : FlightUiResources.Id.Ga;
        int mapContainerId = splitViewMode == 1 ? FlightUiResources.Id.Ga : FlightUiResources.Id.T6;
        screenFragment = new CameraVideoFragment();
        getSupportFragmentManager().beginTransaction().replace(videoContainerId, screenFragment).commit();
        if (mapMode == 0) {
            mapView = new FlightMapFragment();
        } else {
            mapView = new CaptureMapFragment();
        }
        currentFragment = (Fragment) mapView;
        getSupportFragmentManager().beginTransaction().replace(mapContainerId, currentFragment).commit();
        screenFragment.setShowPitch(splitViewMode == 0);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mapView.setMapType(satelliteMode == 1 ? CaptureMapInterface.MapType.MAP_TYPE_SATELLITE
                        : CaptureMapInterface.MapType.MAP_TYPE_NORMAL);
                drawFlightTrace();
            }
        }, 500L);
        if (splitViewMode == 0) {
            cameraBar.setVisibility(View.INVISIBLE);
        } else {
            cameraBar.setVisibility(View.VISIBLE);
            updateTabColors();
        }
    }

    public final void clearPointPopup() {
        pointPopup = null;
        pointEditor = null;
    }

    /**
     * Planning without a link resets the indicators and returns. Battery type 0 shows the value
     * divided by 10 with a V suffix, and its percent is two thirds of the value rounded to tens:
     * 126 shows 12.6V, and 84 + 5 gives 80. Other types round the value itself, so 87 gives 90. A
     * percent outside 10 to 100, such as 0, keeps the current icon.
     */
    public final void updateBatteryStatus(int batteryRemain, int voltage, int current) {
        if (screenMode == 0 && !flightManager.connected) {
            FlightScreen.updateTrackStatus(this, false, false);
            return;
        }

        int currentBatteryPercent;
        if (flightManager.getBatteryType() == 0) {
            currentBatteryPercent = (batteryRemain * 2 / 3 + 5) / 10 * 10;
            batteryText.setText(String.format("%.1fV", batteryRemain / 10.0f));
        } else {
            currentBatteryPercent = (batteryRemain + 5) / 10 * 10;
            batteryText.setText(BatteryFormatter.format(batteryRemain, voltage));
        }

        if (batteryPercent != currentBatteryPercent) {
            batteryPercent = currentBatteryPercent;
        }

        switch (batteryPercent) {
            case 100:
                batteryIcon.setImageResource(ResourceIds.Drawable3.m2);
                break;
            case 90:
                batteryIcon.setImageResource(ResourceIds.Drawable3.u2);
                break;
            case 80:
                batteryIcon.setImageResource(ResourceIds.Drawable3.t2);
                break;
            case 70:
                batteryIcon.setImageResource(ResourceIds.Drawable3.s2);
                break;
            case 60:
                batteryIcon.setImageResource(ResourceIds.Drawable3.r2);
                break;
            case 50:
                batteryIcon.setImageResource(ResourceIds.Drawable3.q2);
                break;
            case 40:
                batteryIcon.setImageResource(ResourceIds.Drawable3.p2);
                break;
            case 30:
                batteryIcon.setImageResource(ResourceIds.Drawable3.o2);
                break;
            case 20:
                batteryIcon.setImageResource(ResourceIds.Drawable3.n2);
                break;
            case 10:
                batteryIcon.setImageResource(ResourceIds.Drawable3.l2);
                break;
            default:
                break;
        }
    }

    public final void onCornerRadiusClicked(EditText target, View view) {
        showKeyboard(target);
    }

    public final void clearMissionPanelPopup() {
        missionPanelPopup = null;
    }

    public final void clearRoutinePopup() {
        routinePopup = null;
    }

    /**
     * Leaves replay and returns to planning. Controls are enabled only when the host reports no
     * execution. It then redraws the routine, the live trace and the flight display.
     */
    public void exitReplayMode() {
        screenMode = 0;
        setUiEnabled(!new CaptureFlightHost(this).executing());
        redrawRoutine(false);
        drawFlightTrace();
        refreshFlightDisplay();
    }

    /**
     * Offers the purchase choices for a feature. Prices 0 and 1 label two radio buttons, and the
     * mission code picks a description; unknown codes leave the default text. Nothing opens when
     * no price is known.
     */
    public void showPurchase(int mission) {
        float[] price = CaptureApplication.getRockyFlyUser().getFeaturePrice(mission);
        if (price == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, FlightUiResources.Style.sc);
        View contentView = LayoutInflater.from(this).inflate(ResourceIds.LayoutIds.K0, null);
        builder.setView(contentView);
        RadioButton rbAlipay = (RadioButton) contentView.findViewById(ResourceIds.ViewId.L3);
        RadioButton rbCoin = (RadioButton) contentView.findViewById(ResourceIds.ViewId.K3);
        RadioButton rbCard = (RadioButton) contentView.findViewById(ResourceIds.ViewId.P3);
        RadioGroup rbGroup = (RadioGroup) contentView.findViewById(ResourceIds.ViewId.M3);
        TextView textInfo = (TextView) contentView.findViewById(ResourceIds.ViewId.C4);

        rbAlipay.setText(getString(ResourceIds.ResourceIdsA.Y4) + String.format("[\uffe5%.2f]", price[0]));
        rbCoin.setText(getString(ResourceIds.ResourceIdsA.Z4) + String.format("[\uffe5%.2f]", price[1]));
        if (mission == 25)
            textInfo.setText(FlightUiResources.StringIds.u6);
        else if (mission == 23)
            textInfo.setText(FlightUiResources.StringIds.x6);
        else if (mission == 3)
            textInfo.setText(FlightUiResources.StringIds.t6);
        else if (mission == 24)
            textInfo.setText(FlightUiResources.StringIds.s6);
        else if (mission == 27)
            textInfo.setText(FlightUiResources.StringIds.z6);
        else if (mission == 21)
            textInfo.setText(FlightUiResources.StringIds.J2);
        else if (mission == 28)
            textInfo.setText(FlightUiResources.StringIds.v6);
        else if (mission == 26)
            textInfo.setText(FlightUiResources.StringIds.y6);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // rbCard wins, then rbAlipay, then rbCoin, and with nothing checked the method is
                // 0. Method 2 opens the shop page; methods 0 and 1 go to showPayment with the
                // matching price.
                int pi = rbCoin.isChecked() ? 1 : 0;
                if (rbAlipay.isChecked()) pi = 0;
                if (rbCard.isChecked()) pi = 2;
                dialog.dismiss();
                if (pi < 2)
                    showPayment(mission, pi, price[pi]);
                else
                    openShopPage(mission);
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setTitle(getString(ResourceIds.ResourceIdsA.J1));

        builder.show();
    }

    /**
     * The flag is ignored; this always asks the application to send a draw-routine update.
     */
    public final void onRefreshRequested(boolean flag) {
        CaptureApplication.getInstance().sendDrawRoutine();
    }

    public void refreshWayPointEditor() {
        if (pointEditor != null) {
            pointEditor.updateViews();
        }
    }

    /**
     * Builds the permission list for the running SDK level: storage below 30, Bluetooth connect
     * from 31 and phone numbers from 26. On 30 and later, without all-files access, it opens that
     * settings screen. Everything not yet granted is requested in a single call.
     */
    public final void checkPermissions() {
        missingPermissions.clear();
        List<String> permissions = new ArrayList<>();
        permissions.add("android.permission.VIBRATE");
        permissions.add("android.permission.INTERNET");
        permissions.add("android.permission.ACCESS_WIFI_STATE");
        permissions.add("android.permission.WAKE_LOCK");
        permissions.add("android.permission.ACCESS_COARSE_LOCATION");
        permissions.add("android.permission.ACCESS_FINE_LOCATION");
        permissions.add("android.permission.ACCESS_NETWORK_STATE");
        permissions.add("android.permission.CHANGE_WIFI_STATE");
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 30) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (sdkVersion >= 31) {
            permissions.add("android.permission.BLUETOOTH_CONNECT");
        }
        permissions.add("android.permission.READ_PHONE_STATE");
        if (sdkVersion >= 26) {
            permissions.add("android.permission.READ_PHONE_NUMBERS");
        }
        if (sdkVersion >= 30 && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_PERMISSIONS_CODE);
        }
        // Normal permissions such as INTERNET are granted at install, so mostly runtime
        // permissions end up in this list.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[missingPermissions.size()]), REQUEST_PERMISSIONS_CODE);
        }
    }

    /**
     * Fills the editor 500 ms after showing it, instead of on the next post.
     */
    public void showFinderEditor(String name, String info) {
        AccountRegisterDialog dialog = new AccountRegisterDialog();
        dialog.show(getSupportFragmentManager(), "Edit finder");
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.fillFields(name, info);
            }
        }, 500L);
    }

    public void showFinders() {
        FinderDialog dialog = new FinderDialog();
        dialog.show(getSupportFragmentManager(), "finder");
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                dialog.refreshFields();
            }
        });
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
