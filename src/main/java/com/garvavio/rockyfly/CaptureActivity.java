/*
 * Runs the DJI capture screen. onCreate sets up the shared flight layout, wires its buttons to
 * menus, dialogs and controller calls, and places the map and camera preview fragments. It
 * registers one broadcast receiver before starting the controller's observers. onAction turns each
 * application broadcast into a refresh of the status texts, the map, the preview or a dialog.
 * workMode chooses whether the status comes from the live controller or from the flight recorder.
 * Popups, the numeric keyboard and the document pickers each keep a single current instance in
 * fields, replaced or cleared as new ones open or results come back.
 */
package com.garvavio.rockyfly;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.flightui.ActionMenu;
import com.garvavio.flightui.AppResources;
import com.garvavio.flightui.CaptureMapFragment;
import com.garvavio.flightui.CaptureMapInterface;
import com.garvavio.flightui.FinderDialog;
import com.garvavio.flightui.FlightScreen;
import com.garvavio.flightui.FlightUiHost;
import com.garvavio.flightui.FlightUiResources;
import com.garvavio.flightui.NumericKeyboard;
import com.garvavio.flightui.PreflightSettingsDialog;
import com.garvavio.flightui.ReplayController;
import com.garvavio.flightui.RoutinePercentWindow;
import com.garvavio.flightui.UploadProgressDialogFragment;
import com.garvavio.flightui.UserAccountDialog;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;

import common.FlightUiOwner;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.LoginVM;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Locale;

/**
 * The DJI capture screen: the flight layout with the map, the live camera and the mission panels.
 * It starts and stops the controller's observers and turns the application's dji broadcasts into
 * screen updates. Shared screens reach it through its CaptureUiHost.
 */
public class CaptureActivity extends FragmentActivity implements FlightUiOwner, LocationListener {
    /**
     * Called with the absolute path of the cache copy, or with null when the picker was cancelled
     * or the copy failed.
     */
    public interface FileCallback {
        void onFileSelected(String path);
    }

    /**
     * Called only with a real destination; a cancelled create picker never calls it.
     */
    public interface UriCallback {
        void onUri(Uri uri);
    }

    /**
     * Request codes that onActivityResult uses to tell the create picker's result from the open
     * picker's.
     */
    public static final int REQUEST_CREATE_DOCUMENT = 7101;
    public static final int REQUEST_OPEN_DOCUMENT = 7102;

    // 0 plans, 1 replays a recorded flight.
    public int workMode = 0;
    /**
     * Time of the latest GPS fix that carried one; it stays null until such a fix arrives.
     */
    public Date serverTime = null;
    /**
     * Every fix is written to both fields; lastLocation is the one handed to the map on a phone
     * location broadcast.
     */
    public Location lastLocation = null;
    public Location currentLocation = null;
    /**
     * placeViews replaces this each time the views swap, so keep no long-lived copy of it.
     */
    public CaptureMapInterface mapView = null;

    /**
     * Field initialisers run at construction, so host, controller and plan exist before onCreate;
     * the controller and plan are the application's shared instances.
     */
    public final CaptureUiHost host = new CaptureUiHost(this);
    public final MissionController controller = CaptureApplication.getDjiHelper();
    public final MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    /**
     * Posts work to the main thread; used to fill dialogs once their views are created.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public BroadcastReceiver actionReceiver = null;
    public ReplayController replayController = null;
    public CameraPreviewFragment previewFragment = null;
    public NumericKeyboard keyboard = null;
    /**
     * At most one panel popup and one point popup exist at a time; dismissAllPopups closes and
     * clears both.
     */
    public PopupWindow panelPopup = null;
    public PopupWindow pointPopup = null;
    public PopupWindow percentPopup = null;
    public RoutinePercentWindow percentWindow = null;
    /**
     * Looked up in onCreate; refreshFlightStatus and the battery broadcast write to them.
     */
    public TextView altitudeText, distanceText, speedText, batteryText, missionText;
    /**
     * One pending document request of each kind. A new request replaces the waiting callback, and
     * onActivityResult clears it once a result for its code returns.
     */
    public UriCallback pendingCreate = null;
    public FileCallback pendingOpen = null;
    public String pendingOpenFolder = null;
    /**
     * The map receives this value when a phone orientation broadcast arrives.
     */
    public double phoneHeading = 0.0;

    @Override
    public FlightUiHost getHost() {
        return host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlightScreen.setUpScreen(this, false);
        altitudeText = findViewById(AppResources.Id.valueText1);
        distanceText = findViewById(AppResources.Id.valueText2);
        speedText = findViewById(AppResources.Id.valueText3);
        batteryText = findViewById(AppResources.Id.valueText4);
        missionText = findViewById(AppResources.Id.detailsText);
                // The four setting rows open the mission menu, start a new mission, open the
                // camera menu and open the tools menu.
                findViewById(AppResources.Id.settingRowA).setOnClickListener(v -> showMissionMenu());
        findViewById(AppResources.Id.settingRowB).setOnClickListener(v -> host.newMission());
        findViewById(AppResources.Id.settingRowC).setOnClickListener(v -> showCameraMenu());
        findViewById(AppResources.Id.settingRowD).setOnClickListener(v -> showToolsMenu());
        // Take-off runs the licence and plan checks first; the preflight dialog opens only if all
        // of them pass.
        findViewById(AppResources.Id.flySettingRow).setOnClickListener(v -> startTakeoff());
        findViewById(FlightUiResources.Id.H4).setOnClickListener(v -> togglePause());
        findViewById(FlightUiResources.Id.l6).setOnClickListener(
                v -> new UserAccountDialog().show(getSupportFragmentManager(), "UserCenter"));
        findViewById(AppResources.Id.trackActionButton).setOnClickListener(v -> showFinders());
        findViewById(FlightUiResources.Id.G4).setOnClickListener(v -> showToolsMenu());
        findViewById(AppResources.Id.panelExpandButton).setOnClickListener(v -> swapViews());
        findViewById(AppResources.Id.panelSideButton).setOnClickListener(v -> FlightScreen.refreshPanels(this));
        hidePilotControls();

        // Map in the main panel and video in the inset, as the screen starts unexpanded.
        placeViews(false);
        // The replay controller gets a method reference rather than the map itself, so it reaches
        // the current map after placeViews swaps it.
        replayController = new ReplayController(host, this::getCaptureMapFragment);
        // The receiver is up before the observers start, so their first values are shown.
        registerActionReceiver();
        controller.registerObservers();
        // Location updates start only if a location permission is already granted; no permission
        // is requested here.
        requestLocationUpdates();
        // First paint of the status, the mission text and the routes, before any broadcast
        // arrives.
        refreshAll();
    }

    @Override
    public void onDestroy() {
        // Observers stop first, so the controller sends no more broadcasts while the receiver is
        // taken down.
        controller.unregisterObservers();
        // The null check and reset keep a second teardown from unregistering the receiver twice.
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
        ((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(this);
        // Popup windows are closed so none stays attached to the destroyed window.
        dismissAllPopups();
        super.onDestroy();
    }

    /** The map fills the screen behind the panels and the video sits in the inset; expanded, they change places. */
    public void placeViews(boolean videoFullScreen) {
        // A fresh map and preview are made on each call, and replace drops the earlier fragments,
        // so any state kept in them is lost on a swap.
        CaptureMapFragment map = new CaptureMapFragment();
        mapView = map;
        previewFragment = new CameraPreviewFragment();
        // No pitch scale on the preview, so a tap sets the focus target.
        previewFragment.setShowPitch(false);
        // The flag decides which container gets which fragment; commitNow attaches both before
        // returning, so callers can use mapView and previewFragment at once.
        getSupportFragmentManager().beginTransaction()
                .replace(videoFullScreen ? AppResources.Id.overlayPanel : R.id.mainPanel, map)
                .replace(videoFullScreen ? R.id.mainPanel : AppResources.Id.overlayPanel, previewFragment)
                .commitNow();
    }

    /** The inset's expand button, also clicked by FlightScreen to leave the expanded view before PLAN and REPLAY. */
    public void swapViews() {
        // The stored flag is flipped before the views are placed, so FlightScreen.isExpanded
        // reports the new state afterwards.
        boolean expanded = !FlightScreen.isExpanded(this);
        FlightScreen.setExpandedFlag(this, expanded);
        placeViews(expanded);
    }

    /** The MAVLink screen's own controls in the shared layout, each with its word after it, have no job here. */
    private void hidePilotControls() {
        int[] controls = {FlightUiResources.Id.d6, FlightUiResources.Id.i6, FlightUiResources.Id.Z5, FlightUiResources.Id.e6,
                FlightUiResources.Id.c6, FlightUiResources.Id.g6, FlightUiResources.Id.f6, FlightUiResources.Id.j6,
                FlightUiResources.Id.Ia, FlightUiResources.Id.Ja, FlightUiResources.Id.X5, FlightUiResources.Id.a6,
                FlightUiResources.Id.y4, FlightUiResources.Id.l4, FlightUiResources.Id.z4};
        // setVisibilityWithWord hides each control together with its word.
        for (int id : controls) FlightScreen.setVisibilityWithWord(findViewById(id), View.GONE);
        findViewById(FlightUiResources.Id.x6).setVisibility(View.GONE);
        findViewById(FlightUiResources.Id.m8).setVisibility(View.GONE);
    }

    public final CaptureMapFragment getCaptureMapFragment() {
        // Null when no map fragment is placed, so callers check the result before using it.
        return mapView instanceof CaptureMapFragment ? (CaptureMapFragment) mapView : null;
    }

    private void registerActionReceiver() {
        // Every action here needs a branch in onAction, and every branch needs its action here; an
        // action left out of this list never reaches the activity.
        String[] actions = {CaptureApplication.DRONE_LOCATION_UPDATE_ACTION, CaptureApplication.DRAW_FLIGHT_ACTION,
                CaptureApplication.TAKE_ONE_PHOTO_ACTION, CaptureApplication.CONNECTION_CHANGE_ACTION,
                CaptureApplication.TRACE_UPDATE_ACTION, CaptureApplication.MAP_CLEAR_TRACE_ACTION,
                CaptureApplication.ENABLE_UI_ACTION, CaptureApplication.DISABLE_UI_ACTION,
                CaptureApplication.BATTERY_UPDATE_ACTION, CaptureApplication.LINK_UPDATE_ACTION,
                CaptureApplication.GIMBAL_UPDATE_ACTION, CaptureApplication.HOME_LOCATION_UPDATE_ACTION,
                CaptureApplication.DRAW_ROUTINE_ACTION, CaptureApplication.REDRAW_ROUTINE_ACTION,
                CaptureApplication.PAUSE_STATUS_UPDATE_ACTION, CaptureApplication.FINDER_CONNECTED_ACTION,
                CaptureApplication.FINDER_DISCONNECTED_ACTION, CaptureApplication.FINDER_UPDATE_ACTION,
                CaptureApplication.SHOW_MISSION_UPLOAD_ACTION, CaptureApplication.PHONE_LOCATION_UPDATE_ACTION,
                CaptureApplication.PHONE_ORIENTATION_UPDATE_ACTION, CaptureApplication.CAMERA_STATUS_UPDATE_ACTION,
                CaptureApplication.EXPOSURE_PARAM_UPDATE_ACTION, CaptureApplication.SHOW_WARNING_ACTION,
                CaptureApplication.SHOW_TOAST_ACTION, CaptureApplication.LOGIN_DJI_USER_ACTION,
                CaptureApplication.LOGOUT_DJI_USER_ACTION, CaptureApplication.FOCUS_TARGET_UPDATE_ACTION};
        IntentFilter filter = new IntentFilter();
        for (String action : actions) filter.addAction(action);
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onAction(intent);
            }
        };
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. The receiver runs on the
        // main thread, so onAction may touch views directly.
        ContextCompat.registerReceiver(this, actionReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void onAction(Intent intent) {
        String action = intent.getAction();
        // Branches are tested in order, and each action matches at most one.
        if (CaptureApplication.DRONE_LOCATION_UPDATE_ACTION.equals(action)) {
            refreshFlightStatus();
        } else if (CaptureApplication.CONNECTION_CHANGE_ACTION.equals(action)) {
            refreshFlightStatus();
            // The track status is told whether replay is on, which is workMode 1.
            FlightScreen.updateTrackStatus(this, controller.droneConnected, workMode == 1);
        } else if (CaptureApplication.DRAW_FLIGHT_ACTION.equals(action)
                || CaptureApplication.TAKE_ONE_PHOTO_ACTION.equals(action)) {
            updateProgressBar();
            updateMissionText();
        } else if (CaptureApplication.TRACE_UPDATE_ACTION.equals(action)) {
            // The live trajectory is drawn only while planning, so during replay the recorded
            // track stays on the map.
            if (mapView != null && workMode == 0) mapView.drawPath(CaptureApplication.getTrajectory().get());
        } else if (CaptureApplication.MAP_CLEAR_TRACE_ACTION.equals(action)) {
            // This action only recenters the map.
            if (mapView != null) mapView.recenter();
        } else if (CaptureApplication.ENABLE_UI_ACTION.equals(action)) {
            FlightScreen.setDetailsEnabled(this, true);
        } else if (CaptureApplication.DISABLE_UI_ACTION.equals(action)) {
            // Open panels close before the details are disabled, so none stays editable.
            dismissAllPopups();
            FlightScreen.setDetailsEnabled(this, false);
        } else if (CaptureApplication.BATTERY_UPDATE_ACTION.equals(action)) {
            // A broadcast without the extra shows 0%.
            batteryText.setText(intent.getIntExtra(CaptureApplication.BATTERY_PERCENTAGE_KEY, 0) + "%");
        } else if (CaptureApplication.LINK_UPDATE_ACTION.equals(action)) {
            FlightScreen.setSignalLevel(this, intent.getIntExtra(CaptureApplication.UPLINK_SIGNAL_KEY, 0),
                    intent.getIntExtra(CaptureApplication.DOWNLINK_SIGNAL_KEY, 0));
        } else if (CaptureApplication.GIMBAL_UPDATE_ACTION.equals(action)) {
            if (previewFragment != null) {
                previewFragment.setOverlayAngle(intent.getDoubleExtra(CaptureApplication.GIMBAL_PITCH_KEY, 0.0));
            }
        } else if (CaptureApplication.HOME_LOCATION_UPDATE_ACTION.equals(action)) {
            // Missing extras default to 0.0, so a broadcast without coordinates pans to 0, 0.
            double latitude = intent.getDoubleExtra(CaptureApplication.LATITUDE_KEY, 0.0);
            double longitude = intent.getDoubleExtra(CaptureApplication.LONGITUDE_KEY, 0.0);
            if (mapView != null) mapView.panTo(latitude, longitude);
            // A type 7 plan takes its reference point from home while it has none.
            Point3D bee = missionPlan.getBeePoint();
            // A bee point at exactly 0, 0 counts as unset; the map zooms to fit only when
            // setBeePoint accepts the new point.
            if (missionPlan.getMissionType() == 7 && bee.latitude == 0.0 && bee.longitude == 0.0
                    && missionPlan.setBeePoint(latitude, longitude, 0.0) && mapView != null) {
                mapView.zoomToFit();
            }
        } else if (CaptureApplication.DRAW_ROUTINE_ACTION.equals(action)) {
            // Both routine actions end in the same refresh.
            refreshRoutine(false);
        } else if (CaptureApplication.REDRAW_ROUTINE_ACTION.equals(action)) {
            refreshRoutine(true);
        } else if (CaptureApplication.PAUSE_STATUS_UPDATE_ACTION.equals(action)) {
            updateMissionText();
            ((ImageView) findViewById(FlightUiResources.Id.H4)).setImageResource(controller.missionPaused
                    ? resources.ResourceIds.Drawable3.I3 : FlightUiResources.DrawableIds.K3);
        } else if (CaptureApplication.FINDER_CONNECTED_ACTION.equals(action)
                || CaptureApplication.FINDER_DISCONNECTED_ACTION.equals(action)
                || CaptureApplication.FINDER_UPDATE_ACTION.equals(action)) {
            if (mapView != null) mapView.resetView();
        } else if (CaptureApplication.SHOW_MISSION_UPLOAD_ACTION.equals(action)) {
            new UploadProgressDialogFragment().show(getSupportFragmentManager(), "Mission upload");
        } else if (CaptureApplication.PHONE_LOCATION_UPDATE_ACTION.equals(action)) {
            // Nothing is drawn until the first phone fix has arrived.
            if (mapView != null && lastLocation != null) mapView.onLocationChanged(lastLocation);
        } else if (CaptureApplication.PHONE_ORIENTATION_UPDATE_ACTION.equals(action)) {
            if (mapView != null) mapView.setHeading(phoneHeading);
        } else if (CaptureApplication.CAMERA_STATUS_UPDATE_ACTION.equals(action)
                || CaptureApplication.EXPOSURE_PARAM_UPDATE_ACTION.equals(action)) {
            updateMissionText();
        } else if (CaptureApplication.FOCUS_TARGET_UPDATE_ACTION.equals(action)) {
            // The target comes as fractions of the picture; the overlay's box is in pixels.
            if (previewFragment != null && previewFragment.overlayView != null) {
                // For example, x 0.25 on an overlay 800 pixels wide becomes 200.
                previewFragment.onOverlayPoint(
                        intent.getDoubleExtra(CaptureApplication.FOCUS_TARGET_X_KEY, 0.0) * previewFragment.overlayView.getWidth(),
                        intent.getDoubleExtra(CaptureApplication.FOCUS_TARGET_Y_KEY, 0.0) * previewFragment.overlayView.getHeight());
            }
        } else if (CaptureApplication.SHOW_WARNING_ACTION.equals(action)) {
            showMessage(intent.getStringExtra(CaptureApplication.WARNING_MSG_KEY));
        } else if (CaptureApplication.SHOW_TOAST_ACTION.equals(action)) {
            // This toast reads its text from the "msg" extra rather than from a key constant.
            showToast(intent.getStringExtra("msg"));
        } else if (CaptureApplication.LOGIN_DJI_USER_ACTION.equals(action)) {
            // Login and logout both go through the shared LoginVM, with a null argument.
            GlobalViewModelProvider.get(this, LoginVM.class).loginAccount(null);
        } else if (CaptureApplication.LOGOUT_DJI_USER_ACTION.equals(action)) {
            GlobalViewModelProvider.get(this, LoginVM.class).logoutAccount(null);
        }
    }

    /** Live values: altitude, distance from home, horizontal speed and battery. */
    public void refreshFlightStatus() {
        // During replay the values come from the recorder instead of the live controller.
        FlightRecorder.FlightStatus status = workMode == 0
                ? controller.getFlightStatus() : getFlightRecorder().getFlightStatus();
        // With no status yet, the old values stay on screen.
        if (status == null) return;
        float[] distance = new float[1];
        // Gives the distance from home in metres over the WGS84 ellipsoid; altitude plays no part.
        Location.distanceBetween(status.homeLatitude, status.homeLongitude, status.latitude, status.longitude, distance);
        // Locale.US keeps a point as the decimal separator; for example altitude 12.34 shows as H
        // 12.3 m and speed 3.06 as V 3.1 m/s.
        altitudeText.setText(String.format(Locale.US, "H %.1f m", status.altitude));
        distanceText.setText(String.format(Locale.US, "D %.0f m", distance[0]));
        speedText.setText(String.format(Locale.US, "V %.1f m/s", status.speedH));
        batteryText.setText(status.batteryPercent + "%");
        FlightScreen.setSignalLevel(this, status.uplinkSignal, status.downlinkSignal);
        FlightScreen.applyAttitude(this, status.pitch, status.roll, status.yaw);
        updateGpsStatus(status);
        if (mapView != null) mapView.updateFlightStatus(status);
    }

    /** Satellites: the icon steps every two satellites; the text gives the count and the signal level (0..5). */
    public void updateGpsStatus(FlightRecorder.FlightStatus status) {
        // Six icons, with the last one also used for any step outside 0..4. The text shows, for
        // example, 07 / 3 for 7 satellites at level 3.
        int[] icons = {resources.ResourceIds.Drawable3.T2, resources.ResourceIds.Drawable3.U2, resources.ResourceIds.Drawable3.V2,
                resources.ResourceIds.Drawable3.W2, resources.ResourceIds.Drawable3.X2, resources.ResourceIds.Drawable3.Y2};
        // For example, 7 satellites give step 3 and the fourth icon. 12 satellites give step 6,
        // which is out of range, so the last icon shows, as it does for any negative step.
        int step = status.gpsNum / 2;
        ((ImageView) findViewById(FlightUiResources.Id.b6)).setImageResource(icons[step >= 0 && step < 5 ? step : 5]);
        ((TextView) findViewById(FlightUiResources.Id.k9)).setText(
                String.format(Locale.US, "%02d / %d", status.gpsNum, status.gpsStatus));
    }

    private void requestLocationUpdates() {
        // Either fine or coarse permission is enough to go on; with neither, no updates are
        // registered.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        // Among the enabled providers, the last known fix with the smallest accuracy radius wins,
        // so the map has a position before GPS reports.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) best = location;
        }
        // Asks for GPS fixes every 10 seconds, with no minimum distance.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 0.0F, this);
        // The cached fix goes through the same path as a live one.
        if (best != null) onLocationChanged(best);
    }

    /** Every fix is kept and handed to the map; a GPS fix with a time also gives the server time. */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        currentLocation = location;
        if (LocationManager.GPS_PROVIDER.equals(location.getProvider()) && location.getTime() > 0L) {
            serverTime = new Date(location.getTime());
        }
        // The application is told only after both fields hold the new fix.
        CaptureApplication.getInstance().updatePhoneLocation();
    }

    /**
     * Provider changes need no reaction; fixes keep coming from the GPS request.
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        // Warnings are shown the same way as toasts.
        showToast(message);
    }

    public void showMessageDialog(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public FlightRecorder getFlightRecorder() {
        return CaptureApplication.getFlightRecorder();
    }

    public RockyLatLng getMapCenter() {
        // -181 lies outside any latitude or longitude, so callers can tell that no map is placed.
        return mapView != null ? mapView.getCenter() : new RockyLatLng(-181.0, -181.0);
    }

    /** Redraws the plan's routes; updateOverlay clears the old ones first. */
    public void refreshRoutine(boolean redraw) {
        // An index past the plan's route count goes back to the first route; for example, index 4
        // with 3 routes becomes 1.
        if (controller.getMissionIndex() > missionPlan.getNumberRoutine()) controller.setMissionIndex(1);
        if (mapView != null) {
            mapView.updateOverlay();
            mapView.zoomToFit();
        }
        updateMissionText();
        updateProgressBar();
        drawMarkers();
    }

    public void updateMissionText() {
        // During replay the replay controller fills this text itself.
        if (workMode == 1 && replayController != null) {
            replayController.refreshUi();
            return;
        }
        // For example, route 2 of 5 at 120.4 m shows as 2/5 · 120 m.
        missionText.setText(String.format(Locale.US, "%d/%d · %.0f m",
                controller.getMissionIndex(), missionPlan.getNumberRoutine(), missionPlan.getFlightHeight()));
    }

    /** The start and end marks of the current route, left alone while a mission flies. */
    public void updateProgressBar() {
        if (workMode == 0 && mapView != null && !controller.missionRunning) {
            mapView.drawStartEnd();
        }
    }

    public void refreshAll() {
        // Status, then text, then routes; unlike refreshRoutine, it does not zoom.
        refreshFlightStatus();
        updateMissionText();
        if (mapView != null) mapView.updateOverlay();
    }

    public void resetDemState() {
        if (mapView != null) mapView.drawDEM();
    }

    public void drawMarkers() {
        if (mapView != null) mapView.drawMarker();
    }

    public void showMarkerOverlay(Marker3d marker) {
        new com.garvavio.flightui.MarkerDialogFragment(marker).show(getSupportFragmentManager(), "Marker");
    }

    public void showPointPopup(RockyWayPoint point) {
        // Only one popup stays open at a time.
        dismissAllPopups();
        WaypointPanel panel = new WaypointPanel(this, point);
        pointPopup = showPanel(panel.view);
        // The panel listens for waypoint changes while it is shown.
        pointPopup.setOnDismissListener(() -> unregisterReceiver(panel.updateReceiver));
        panel.refreshViews();
    }

    /** The parameter panel of the plan's kind. */
    public void showMissionPanel() {
        dismissAllPopups();
        // A type 9 plan's panorama modes (0, 2) and waypoint line (1) have panels of their own
        if (missionPlan.isPanoMission()) {
            MissionSettingsPanel settingsPanel = new MissionSettingsPanel(this);
            panelPopup = showPanel(settingsPanel.panelView);
            settingsPanel.refreshFromPlan();
            return;
        }
        // The panorama test comes first, so it wins for a plan that passes both tests. Every other
        // kind of plan falls through to the general panel.
        if (missionPlan.isWaypointMission()) {
            MissionParamsPanel2 paramsPanel = new MissionParamsPanel2(this);
            panelPopup = showPanel(paramsPanel.rootView);
            paramsPanel.refreshFields();
            return;
        }
        MissionParamsPanel panel = new MissionParamsPanel(this);
        panelPopup = showPanel(panel.rootView);
        panel.refreshFromPlan();
    }

    private PopupWindow showPanel(View content) {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored to the bottom-left corner of the window with no offset; every panel and percent
        // window opens there.
        popup.showAtLocation(getWindow().getDecorView(), Gravity.START | Gravity.BOTTOM, 0, 0);
        return popup;
    }

    public void dismissAllPopups() {
        if (panelPopup != null) panelPopup.dismiss();
        if (pointPopup != null) pointPopup.dismiss();
        // The references are cleared after dismissing, so later checks, including the keyboard
        // offset, see no popup.
        panelPopup = null;
        pointPopup = null;
        dismissRoutinePercent();
        // The keyboard object is kept for reuse; only its window closes.
        if (keyboard != null && keyboard.isShowing()) keyboard.dismiss();
    }

    public void showRoutinePercent(boolean total) {
        // Every other popup, including an earlier percent window, closes first.
        dismissAllPopups();
        percentWindow = new RoutinePercentWindow(host, total);
        percentPopup = showPanel(percentWindow.getView());
    }

    public void dismissRoutinePercent() {
        if (percentPopup != null) percentPopup.dismiss();
        percentPopup = null;
        percentWindow = null;
    }

    public void dismissUInfoWindow() {
        CaptureMapFragment map = getCaptureMapFragment();
        // -1 highlights no marker.
        if (map != null) map.highlightMarker(-1);
    }

    public void showWaypointInfo(int index) {
        // Both info calls only highlight the marker at index.
        changeDroneSpeed(index);
    }

    public void showTargetPointInfo(int index) {
        changeDroneSpeed(index);
    }

    /** Selects target point index on the map; -1 selects none. */
    public void changeDroneSpeed(int index) {
        CaptureMapFragment map = getCaptureMapFragment();
        if (map != null) map.highlightMarker(index);
    }

    public void openPlanScreen() {
        FlightScreen.applyMode(this, FlightScreen.Mode.PLAN);
    }

    public void toggleSimulator() {
        new SimulatorLocationDialog().show(getSupportFragmentManager(), "Simulator");
    }

    // The replay controller calls these as the tab changes to and from REPLAY; the tab the user chose stays.
    public void enterFlightMode() {
        // Only the flag changes; later status refreshes read the flight recorder.
        workMode = 1;
    }

    public void enterPlanMode() {
        workMode = 0;
        // Refreshes at once, so live values replace the last replayed ones.
        refreshAll();
    }

    public void onFlightPlayTick() {
        // Each replay tick redraws the status and mission text from the recorder while workMode is
        // 1.
        refreshFlightStatus();
        updateMissionText();
    }

    /** Asks the licence service for the feature's price off the main thread and shows the answer. */
    public void fetchFeaturePricesAsync(int featureId) {
        new Thread(() -> {
            // A null answer means the feature is unavailable; otherwise price[0] is shown.
            float[] price = CaptureApplication.getRockyFlyUser().getFeaturePrice(featureId);
            runOnUiThread(() -> {
                if (price == null) showToast(getString(StringRes.featureUnavailable, featureId));
                else showMessageDialog(getString(StringRes.featurePrice, featureId, price[0]));
            });
        }, "feature-price").start();
    }

    public void showFinders() {
        FinderDialog dialog = new FinderDialog();
        dialog.show(getSupportFragmentManager(), "finder");
        // show commits the dialog asynchronously, so the fill is posted to run after its views
        // exist.
        uiHandler.post(dialog::refreshFields);
    }

    /** The finder's editor, filled half a second later when its views exist. */
    public void showEditFinder(String account, String password) {
        com.garvavio.flightui.AccountRegisterDialog dialog = new com.garvavio.flightui.AccountRegisterDialog();
        dialog.show(getSupportFragmentManager(), "Edit finder");
        uiHandler.postDelayed(() -> dialog.fillFields(account, password), 500L);
    }

    /**
     * Take-off: the licence and plan checks in the MAVLink screen's order, the first refusal told
     * by its toast; only then the preflight settings open.
     */
    public void startTakeoff() {
        RockyFlyUser user = CaptureApplication.getRockyFlyUser();
        int type = missionPlan.getMissionType();
        // The checks run in order and the first failure picks the message. For example, a type 3
        // plan with terrain tiles and no orbit privilege shows orbitRefused, even if terrain would
        // be refused too. A result of 0 means every check passed.
        int refusal = !user.checked() || user.status() == 0 ? StringRes.loginNeeded
                : !controller.droneConnected ? StringRes.aircraftNotConnected
                : !user.canFly() ? StringRes.flightRefused
                : type == 1 && !user.createFacadeMission(false) ? StringRes.facadeRefused
                // Types 2, 3 and 4 share one privilege. Types 0 and 6 need none beyond flight.
                : type >= 2 && type <= 4 && !user.createOrbitMission(false) ? StringRes.orbitRefused
                : type == 5 && !user.createStripMission(false) ? StringRes.stripRefused
                : type == 7 && !user.createLidarMission(false) ? StringRes.lidarRefused
                : !missionPlan.getDemTile().isEmpty() && !user.createTerrainMission(false) ? StringRes.terrainRefused
                : missionPlan.getNumKML() > 0 && !user.loadKml(false) ? StringRes.kmlRefused
                // A camera model with id 255 is a custom camera.
                : missionPlan.getCameraModel().id == 255 && !user.customizeCamera(false) ? StringRes.cameraRefused
                : 0;
        if (refusal != 0) {
            showToast(getString(refusal));
            return;
        }
        // Reached only when refusal is 0.
        new PreflightSettingsDialog().show(getSupportFragmentManager(), "Preflight");
    }

    /** The play/pause button: pauses the running mission, or resumes it when paused. */
    public void togglePause() {
        if (controller.missionPaused) controller.requestResume();
        else controller.requestPause();
    }

    public void sendUpdateWaypointBroadcast() {
        Intent intent = new Intent(CaptureApplication.WAYPOINT_CONFIG_UPDATE_ACTION);
        // setPackage keeps the broadcast inside this app.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /** The app's numeric keyboard, next to the field; one keyboard serves every field. */
    public void attachKeyboard(EditText target) {
        // Created on first use and reused for every field afterwards.
        if (keyboard == null) keyboard = new NumericKeyboard(this);
        // The offset is the open panel's width, so the keyboard sits beside the panel; it is 0
        // when no panel is open.
        keyboard.showAt(target, getWindow().getDecorView(), panelPopup != null ? panelPopup.getWidth() : 0);
    }

    public void showValueEditor(EditText target) {
        // All four editor entry points open the same shared keyboard.
        attachKeyboard(target);
    }

    public void showNumberInput(EditText target) {
        attachKeyboard(target);
    }

    public void showEditPopup(EditText target) {
        attachKeyboard(target);
    }

    public void showValueInput(EditText target) {
        attachKeyboard(target);
    }

    public void pickFile(String[] extensions, String title, FileCallback callback) {
        // Every type is offered and the extension is checked afterwards; a file with any other
        // extension calls nothing. The title argument becomes the cache subfolder of the copy.
        pickDocument(new String[]{"*/*"}, title, path -> {
            if (host.hasAllowedExtension(path, extensions)) callback.onFileSelected(path);
        });
    }

    /** Opens a document through the system picker and hands over a copy in the cache folder. */
    public void pickDocument(String[] mimeTypes, String folder, FileCallback callback) {
        // A second request before the result replaces this callback and this folder.
        pendingOpen = callback;
        pendingOpenFolder = folder;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        startActivityForResult(intent, REQUEST_OPEN_DOCUMENT);
    }

    public void createDocument(String fileName, UriCallback callback) {
        pendingCreate = callback;
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*").putExtra(Intent.EXTRA_TITLE, fileName);
        startActivityForResult(intent, REQUEST_CREATE_DOCUMENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves uri null.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        if (requestCode == REQUEST_CREATE_DOCUMENT && pendingCreate != null && uri != null) {
            pendingCreate.onUri(uri);
        } else if (requestCode == REQUEST_OPEN_DOCUMENT && pendingOpen != null) {
            // The open callback is called even on cancel, with null; the create callback is called
            // only with a uri.
            pendingOpen.onFileSelected(uri == null ? null : copyUriToCache(uri, pendingOpenFolder));
        }
        // Each pending callback is cleared for its code whatever the result, so a late result
        // finds nothing waiting.
        if (requestCode == REQUEST_CREATE_DOCUMENT) pendingCreate = null;
        if (requestCode == REQUEST_OPEN_DOCUMENT) pendingOpen = null;
    }

    public String copyUriToCache(Uri uri, String folder) {
        // Falls back to the URI's last path segment when the display name can't be read.
        String name = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception ignored) {
        }
        File dir = new File(getCacheDir(), folder);
        dir.mkdirs();
        // getName keeps only the last part of the name, so the copy lands inside the folder; an
        // existing file of that name is overwritten.
        File file = new File(dir, new File(name).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any failure returns null, which is what the open callback then receives.
            return null;
        }
    }

    public boolean copyFileToUri(File file, Uri uri) {
        try (InputStream in = new java.io.FileInputStream(file); OutputStream out = getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (Exception e) {
            // Any failure while opening or copying returns false.
            return false;
        }
    }

    public boolean hasAllowedExtension(String fileName, String[] extensions) {
        return host.hasAllowedExtension(fileName, extensions);
    }

    public void showMissionMenu() {
        ActionMenu.show(this, new ActionMenu.ActionMenuItem[]{
                new ActionMenu.ActionMenuItem(getString(StringRes.missionParameters), 0, this::showMissionPanel),
                new ActionMenu.ActionMenuItem(getString(StringRes.importMission), 0,
                        () -> new MissionImportDialog().show(getSupportFragmentManager(), "Import mission"))});
    }

    public void showCameraMenu() {
        ActionMenu.show(this, new ActionMenu.ActionMenuItem[]{
                new ActionMenu.ActionMenuItem(getString(StringRes.cameraSource), 0, this::showCameraSource),
                new ActionMenu.ActionMenuItem(getString(StringRes.cameraSettings), 0, this::showCameraSettings)});
    }

    public void showCameraSource() {
        String[] sources = {"0", "1", "2"};
        // The dialog preselects the preview's current camera index; picking one switches the
        // preview and closes the dialog.
        new AlertDialog.Builder(this).setSingleChoiceItems(sources, previewFragment.getCameraIndex(), (dialog, which) -> {
            previewFragment.setCameraIndex(which);
            dialog.dismiss();
        }).show();
    }

    public void showToolsMenu() {
        // Stop, go home and land call the controller directly; logout goes through the host.
        ActionMenu.show(this, new ActionMenu.ActionMenuItem[]{
                new ActionMenu.ActionMenuItem(getString(StringRes.simulator), 0, this::toggleSimulator),
                new ActionMenu.ActionMenuItem(getString(StringRes.droneSettings), 0, this::showDroneSettings),
                new ActionMenu.ActionMenuItem(getString(StringRes.lidarStatus), 0, this::showLidarStatus),
                new ActionMenu.ActionMenuItem(getString(StringRes.rtkNetwork), 0, this::showRtkNetwork),
                new ActionMenu.ActionMenuItem(getString(StringRes.stopMission), 0, controller::stopMission),
                new ActionMenu.ActionMenuItem(getString(StringRes.goHome), 0, controller::stopAndGoHome),
                new ActionMenu.ActionMenuItem(getString(StringRes.land), 0, controller::stopAndLand),
                new ActionMenu.ActionMenuItem(getString(StringRes.logout), 0, host::logoutUser)});
    }

    // The camera, drone, lidar and RTK dialogs; each is filled once it is shown
    public void showCameraSettings() {
        new CaptureSettingsDialog().show(getSupportFragmentManager(), "Camera settings");
    }

    public void showDroneSettings() {
        DroneSettingsDialog dialog = new DroneSettingsDialog();
        dialog.show(getSupportFragmentManager(), "Drone settings");
        // Filled after it is shown, as with the finder dialog.
        uiHandler.post(dialog::refreshValues);
    }

    public void showLidarStatus() {
        LidarStatusDialog dialog = new LidarStatusDialog();
        dialog.show(getSupportFragmentManager(), "Lidar status");
        // Status is read once its views exist, in the same way.
        uiHandler.post(dialog::updateStatus);
    }

    public void showRtkNetwork() {
        new RtkNetworkDialog().show(getSupportFragmentManager(), "RTK network");
    }
}
