/*
 * Adapts the shared flight UI to this app's capture screen. Most queries read live state from the
 * activity, the application's mission plan or its mission controller, and most commands forward
 * one call to the activity. The preflight settings, vendor account, calibration session and upload
 * session are adapter objects built on each call; they read or change the controller directly, so
 * they see its current values rather than a snapshot. Exports wait for the user to pick a
 * destination document, write a temporary cache file, copy it there and then delete it. New
 * missions start from a menu whose entries either open a creation dialog or, when the feature is
 * unavailable, start a price lookup.
 */
package com.garvavio.rockyfly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.mission.CameraPresets;
import com.garvavio.flightui.ActionMenu;
import com.garvavio.flightui.CalibrationSession;
import com.garvavio.flightui.CameraModelDialog;
import com.garvavio.flightui.DemImportDialog;
import com.garvavio.flightui.MissionImportDialog;
import com.garvavio.flightui.MissionRouteDialog;
import com.garvavio.flightui.FlightDialogFragment;
import com.garvavio.flightui.FlightSummary;
import com.garvavio.flightui.FlightUiHost;
import com.garvavio.flightui.MissionDemDialog;
import com.garvavio.flightui.PitchPresentation;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.flightui.RoutePlanDialog;
import com.garvavio.flightui.Task;
import com.garvavio.flightui.TerrainMissionDialog;
import com.garvavio.flightui.TerrainMissionDialog2;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.LoginVM;

import app.cloudlink.CloudClient;

import flightdata.PreflightSettings;
import flightdata.VendorAccount;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Routes shared UI operations to the DJI-specific services. */
public final class CaptureUiHost implements FlightUiHost {
    /**
     * Activity that receives the forwarded UI calls and supplies the context for receivers,
     * dialogs and document pickers.
     */
    public final CaptureActivity captureActivity;
    // The landing choice of the preflight settings; the controller keeps none.
    public int landingCount = 0;

    public CaptureUiHost(CaptureActivity captureActivity) {
        this.captureActivity = captureActivity;
    }

    /**
     * Static accessor that lets the upload session register and unregister its receivers on this
     * host's activity.
     */
    public static CaptureActivity activityOf(CaptureUiHost host) {
        return host.captureActivity;
    }

    @Override
    public boolean supportsMissionImport() {
        return false;
    }

    @Override
    public boolean supportsDjiPayload() {
        return true;
    }

    @Override
    public PitchPresentation pitch() {
        return PitchPresentation.DJI;
    }

    @Override
    public boolean replanIntervalMode() {
        return true;
    }

    @Override
    public MissionPlan mission() {
        return CaptureApplication.getMissionPlan();
    }

    @Override
    public FlightRecorder recorder() {
        return captureActivity.getFlightRecorder();
    }

    @Override
    public RockyFlyUser user() {
        return CaptureApplication.getRockyFlyUser();
    }

    @Override
    public CloudClient finder() {
        return CaptureApplication.getFinderManager();
    }

    @Override
    public int workingMode() {
        return captureActivity.workMode;
    }

    @Override
    public int maximumFlightHeight() {
        // Caps the controller's height limit at 200: a limit of 500 yields 200, and a limit of 120
        // yields 120.
        return Math.min(200,
                CaptureApplication.getDjiHelper().maxHeightLimit);
    }

    @Override
    public double homeAboveGround() {
        return CaptureApplication.getDjiHelper().getAltitudeOffset();
    }

    @Override
    public double homeAltitude() {
        return CaptureApplication.getDjiHelper().getHomeElevation();
    }

    @Override
    public boolean executing() {
        return CaptureApplication.getDjiHelper().missionRunning;
    }

    @Override
    public FlightRecorder.FlightStatus flightStatus() {
        return CaptureApplication.getDjiHelper().getFlightStatus();
    }

    @Override
    public FlightSummary flightSummary() {
        MissionController controller = CaptureApplication.getDjiHelper();
        FlightSummary summary = new FlightSummary();
        // The flight height is cast to int, which drops any fraction (80.7 becomes 80), and the
        // result goes into flightCount.
        summary.flightCount = (int) mission().getFlightHeight();
        // Ground resolution is read for the route one below the current index and scaled by 100;
        // with route index 2 it uses the value for route 1.
        summary.distanceMeters = mission().getGroundResolution(currentRoute() - 1) * 100.0;
        // The controller's estimate for the prepared route: highest waypoint, time in seconds,
        // photos; the dialog shows these as the maximum altitude, the flight time and the count.
        for (RockyWayPoint point : currentWaypoints()) summary.maxAltitude = Math.max(summary.maxAltitude, point.altitude);
        summary.averageSpeed = controller.flightTime;
        summary.takeoffCount = controller.photoCount;
        summary.landingCount = landingCount;
        summary.errorCount = controller.goHomeHeight;
        // Value 3 stands for the disabled state, the same encoding getUnitIndex uses below. The
        // clamp keeps the result inside 0..3, so a stored action of 5 maps to entry 3 and a
        // negative one to entry 0.
        int lossIndex = controller.rcLostExecute ? controller.rcLostAction : 3;
        summary.lossAction = FlightSummary.LossAction.values()[Math.max(0, Math.min(3, lossIndex))];
        return summary;
    }

    @Override
    public RockyLatLng mapCenter() {
        return captureActivity.getMapCenter();
    }

    @Override
    public Location phoneLocation() {
        return captureActivity.lastLocation;
    }

    @Override
    public Date currentTime() {
        return captureActivity.serverTime;
    }

    @Override
    public int currentRoute() {
        return CaptureApplication.getDjiHelper().getMissionIndex();
    }

    @Override
    public List<RockyWayPoint> currentWaypoints() {
        List<RockyWayPoint> list = CaptureApplication.getDjiHelper().getMissionWayPoints();
        // A null controller list becomes an immutable empty list, so callers always get something
        // they can iterate but cannot add to.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public PreflightSettings preflightSettings() {
        MissionController controller = CaptureApplication.getDjiHelper();
        // Anonymous adapter built on each call. It captures the controller fetched above and
        // shares landingCount with this host, so a mode change made here shows up in
        // flightSummary.
        return new PreflightSettings() {
            @Override
            public boolean hasModeOptions() {
                return true;
            }

            @Override
            public int[] getUnitLabelIds() {
                // The four labels are in unit-index order, and the last one is the off state
                // selected by index 3.
                return new int[]{ResourceIds.StringIds.lossActionFirstLabel, ResourceIds.StringIds.lossActionSecondLabel,
                        ResourceIds.StringIds.lossActionThirdLabel, ResourceIds.StringIds.lossActionOffLabel};
            }

            @Override
            public int getUnitIndex() {
                // Returns 3 whenever the action is disabled, whatever action number is stored.
                return controller.rcLostExecute ? controller.rcLostAction : 3;
            }

            @Override
            public void setUnitIndex(int index) {
                // Index 3 only clears the enabled flag. Any other index enables the action and
                // goes to setRcLostAction.
                controller.rcLostExecute = index != 3;
                if (index != 3) {
                    controller.setRcLostAction(index);
                }
            }

            @Override
            public double getPrimaryValue() {
                return controller.getAltitudeOffset();
            }

            @Override
            public int getModeIndex() {
                return landingCount;
            }

            @Override
            public void setModeIndex(int count) {
                landingCount = count;
            }

            @Override
            public double getSecondaryValue() {
                return controller.maxFlightRadius;
            }

            @Override
            public void setPrimaryValue(double offset) {
                controller.setAltitudeOffset(offset);
            }

            @Override
            public void setSecondaryValue(double radius) {
                controller.maxFlightRadius = radius;
            }

            @Override
            public boolean isSecondaryEnabled() {
                // The secondary value is editable only while the mission plan has a DEM.
                return CaptureUiHost.this.mission().hasDem();
            }

            @Override
            public boolean needsConfirm() {
                // Short-circuit order: loadMission runs only after checkMissionReady succeeds, and
                // both must return true before a confirmation is asked for.
                return controller.checkMissionReady() && controller.loadMission();
            }
        };
    }

    @Override
    public VendorAccount vendorAccount() {
        // The view model is fetched once here and captured, so all four methods of the returned
        // account use the same instance.
        LoginVM loginVm = GlobalViewModelProvider.get(CaptureApplication.getInstance(),
                LoginVM.class);
        return new VendorAccount() {
            @Override
            public boolean isLoggedIn() {
                return loginVm.isLoggedIn();
            }

            @Override
            public String getAccount() {
                return loginVm.getAccount();
            }

            @Override
            public void login() {
                CaptureApplication.getInstance().loginDjiUser();
            }

            @Override
            public void logout() {
                CaptureApplication.getInstance().logoutDjiUser();
            }
        };
    }

    @Override
    public CameraModel[] cameraModels() {
        return CameraPresets.copyAllCameras();
    }

    @Override
    public void importMission(Runnable afterImport) {
        // Always throws; supportsMissionImport reports false for this host.
        throw new UnsupportedOperationException("Mission import unavailable");
    }

    @Override
    public void exportTrack(int format, String stamp) {
        // Hyphens, whitespace and colons are stripped from the whole name, so a stamp of "a-b c:d"
        // gives "flightrecord_abcd.txt".
        String fileName = String.format("flightrecord_%s.txt", stamp).replaceAll("-|\\s|:", "");
        // Nothing is written until the user picks a destination; the callback receives that
        // document's URI.
        captureActivity.createDocument(fileName,
                uri -> exportTrackFile(fileName, format, uri));
    }

    @Override
    public void pickTrack(StringCallback callback) {
        // The picker offers every MIME type, and the .txt check happens afterwards in
        // acceptPickedTrack.
        captureActivity.pickDocument(new String[]{"*/*"}, "imports",
                path -> acceptPickedTrack(callback, path));
    }

    @Override
    public void exportProject(int format, String stamp, boolean markerOnly) {
        // markerOnly chooses both the name and the content: marker_<stamp>.csv holding markers, or
        // capture_pos_<stamp>.txt holding positions. The same character stripping as exportTrack
        // applies.
        String fileName = String.format(markerOnly ? "marker_%s.csv" : "capture_pos_%s.txt",
                stamp).replaceAll("-|\\s|:", "");
        captureActivity.createDocument(fileName,
                uri -> exportPositionsFile(fileName, markerOnly, format, uri));
    }

    @Override
    public void pickFile(String[] extensions, String title, StringCallback callback) {
        // The picker accepts any type, so the extension filter runs after the pick, in
        // acceptPickedFile.
        captureActivity.pickDocument(new String[]{"*/*"}, title,
                path -> acceptPickedFile(extensions, callback, path));
    }

    @Override
    public void editFinder(String account, String password) {
        captureActivity.showEditFinder(account, password);
    }

    @Override
    public void logoutUser() {
        // Order matters: the user and the stored session are cleared before the login screen
        // starts, then this activity finishes and leaves the back stack.
        user().logout();
        AccountSessionProvider.clearSession();
        captureActivity.startActivity(new Intent(captureActivity, UserLogin.class));
        captureActivity.finish();
    }

    @Override
    public void prepareOpenedProject() {
        // Only missions of type 7 get this step; any other type returns without changes.
        if (mission().getMissionType() != 7) {
            return;
        }
        FlightRecorder.FlightStatus status = CaptureApplication.getDjiHelper()
                .getFlightStatus();
        // The home point is copied only when a flight status exists and its coordinates pass
        // checkGpsCoordinate.
        if (status != null && AMapUtil.checkGpsCoordinate(
                status.homeLatitude, status.homeLongitude)) {
            mission().setBeePoint(status.homeLatitude, status.homeLongitude, 0);
        }
    }

    @Override
    public void showAlert(String message) {
        captureActivity.showMessageDialog(message);
    }

    @Override
    public void updateFinder() {
        CaptureApplication.getInstance().updateFinder();
    }

    @Override
    public void showToast(String message) {
        captureActivity.showToast(message);
    }

    @Override
    public void closePopup() {
        captureActivity.dismissAllPopups();
    }

    @Override
    public void showPoint(RockyWayPoint point) {
        captureActivity.showPointPopup(point);
    }

    @Override
    public void closePercent() {
        captureActivity.dismissRoutinePercent();
    }

    @Override
    public void showPercent(boolean total) {
        captureActivity.showRoutinePercent(total);
    }

    @Override
    public void closeRecords() {
        captureActivity.openPlanScreen();
    }
    /**
     * Showing records toggles the simulator, while closeRecords above opens the plan screen.
     */
    @Override public void showRecords() { captureActivity.toggleSimulator(); }
    @Override public void closeTips() { captureActivity.dismissUInfoWindow(); }
    @Override public void showAltitudeTips(int index) { captureActivity.showWaypointInfo(index); }
    @Override public void showTips(int index) { captureActivity.showTargetPointInfo(index); }
    @Override public void drawFlightRecord() { captureActivity.refreshAll(); }
    @Override public void drawDEM() { captureActivity.resetDemState(); }
    @Override public void drawMarker() { captureActivity.drawMarkers(); }
    @Override public void showMarker(Marker3d marker) { captureActivity.showMarkerOverlay(marker); }
    /**
     * Each call creates a new camera dialog and shows it under the tag "Custom camera".
     */
    @Override public void editCamera() { new CameraModelDialog().show(captureActivity.getSupportFragmentManager(), "Custom camera"); }
    @Override public void drawRoutine(boolean refreshCaption) { captureActivity.refreshRoutine(refreshCaption); }
    @Override public void drawStartEnd() { captureActivity.updateProgressBar(); }
    @Override public void drawTextFlight() { captureActivity.updateMissionText(); }
    @Override public void newMission() {
        // Open popups are dismissed first. A menu of seven mission types follows, and each entry
        // calls the matching open...Mission method.
        closePopup();
        ActionMenu.show(captureActivity, new ActionMenu.ActionMenuItem[]{
                new ActionMenu.ActionMenuItem(captureActivity.getString(StringRes.surveyMission),
                        ResourceIds.DrawableIds.iconSurveyMission, this::openSurveyMission),
                new ActionMenu.ActionMenuItem(captureActivity.getString(StringRes.panoMission),
                        ResourceIds.DrawableIds.iconPanoMission, this::openPanoMission),
                new ActionMenu.ActionMenuItem(captureActivity.getString(StringRes.stripMission),
                        ResourceIds.DrawableIds.iconStripMission, this::openStripMission),
                new ActionMenu.ActionMenuItem(captureActivity.getString(StringRes.facadeMission),
                        ResourceIds.DrawableIds.iconFacadeMission, this::openFacadeMission),
                new ActionMenu.ActionMenuItem(captureActivity.getString(StringRes.orbitMission),
                        ResourceIds.DrawableIds.iconOrbitMission, this::openOrbitMission),
                new ActionMenu.ActionMenuItem(captureActivity.getString(StringRes.terrainMission),
                        ResourceIds.DrawableIds.iconTerrainMission, this::openTerrainMission),
                new ActionMenu.ActionMenuItem(captureActivity.getString(StringRes.lidarMission),
                        ResourceIds.DrawableIds.iconLidarMission, this::openLidarMission)});
    }

    @Override public void selectRoute(int index) { CaptureApplication.getDjiHelper().setMissionIndex(index); }
    @Override public void takeOff() {
        // The map trace is cleared before execution starts, so the map begins the new mission
        // without the previous trace.
        CaptureApplication.getInstance().clearMapTrace();
        CaptureApplication.getDjiHelper().executeMission();
    }
    @Override public void enterReplay() { captureActivity.enterFlightMode(); }
    @Override public void leaveReplay() { captureActivity.enterPlanMode(); }
    @Override public void refreshReplay() { captureActivity.onFlightPlayTick(); }
    @Override public void buyFeature(int featureId) { captureActivity.fetchFeaturePricesAsync(featureId); }
    /**
     * Each call returns a fresh session, and every subscription on it registers its own receiver.
     */
    @Override public Task uploadSession() { return new MissionUploadSession(this); }
    @Override public void updateWaypointConfig() { captureActivity.sendUpdateWaypointBroadcast(); }
    @Override public void updateHomeAltitude() { CaptureApplication.getDjiHelper().updateHomeElevation(); }
    @Override public void initKeyboard(EditText keyboardView) { captureActivity.attachKeyboard(keyboardView); }
    @Override public CaptureActivity activity() { return captureActivity; }
    @Override public CalibrationSession calibrationSession() {
        // Adapter over the controller's compass calibration. It reports ready unconditionally and
        // reads the running flag live on each query.
        return new CalibrationSession() {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public boolean isRunning() {
                return CaptureApplication.getDjiHelper().compassCalibrating;
            }

            @Override
            public boolean start() {
                return CaptureApplication.getDjiHelper().startCompassCalibration();
            }

            @Override
            public void stop() {
                CaptureApplication.getDjiHelper().stopCompassCalibration();
            }

            @Override
            public Task.JobHandle subscribe(CalibrationListener listener) {
                // Missing extras default to a status of 0 and a heading of 0.
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        int status = intent.getIntExtra("compass_calibrate_status", 0);
                        listener.onCalibrationUpdate(status,
                                intent.getFloatExtra("compass_heading", 0));
                    }
                };
                // Registered as not exported, so only broadcasts from this app reach it. Every
                // subscribe call registers a separate receiver.
                ContextCompat.registerReceiver(captureActivity, receiver,
                        new IntentFilter("com.garvavio.rockyfly.dji.capture_update_compass_calibrate_status"),
                        ContextCompat.RECEIVER_NOT_EXPORTED);
                // The handle unregisters this receiver. Android's unregisterReceiver throws
                // IllegalArgumentException for a receiver that is no longer registered, so call
                // the handle once.
                return () -> captureActivity.unregisterReceiver(receiver);
            }
        };
    }

    /**
     * Writes the track to a temporary cache file, copies it to the picked URI and reports the
     * outcome in a toast. The finally block deletes the cache file on success and on failure
     * alike.
     */
    public final void exportTrackFile(String fileName, int format, Uri uri) {
        File file = new File(captureActivity.getCacheDir(), fileName);
        try {
            file.createNewFile();
            // An unwritable file is turned into an exception, so the catch shows the same failure
            // toast as any other error.
            if (!file.canWrite()) {
                throw new IOException("Cannot write export");
            }
            FlightRecorder.exportTrack(captureActivity, format, file);
            // The success toast appends the file name in brackets; a false copy result shows the
            // failure text instead.
            showToast(captureActivity.copyFileToUri(file, uri)
                    ? captureActivity.getString(StringRes.exportSucceeded) + "[" + fileName + "]"
                    : captureActivity.getString(StringRes.exportFailed));
        } catch (Exception e) {
            showToast(captureActivity.getString(StringRes.exportFailed));
        } finally {
            file.delete();
        }
    }

    /**
     * Same flow as exportTrackFile, except that an unwritable file or a false result from
     * exportPos(true) skips the export and shows no toast at all. The cache file is still deleted.
     */
    public final void exportPositionsFile(String fileName, boolean markerOnly, int format, Uri uri) {
        File file = new File(captureActivity.getCacheDir(), fileName);
        try {
            file.createNewFile();
            if (file.canWrite() && user().exportPos(true)) {
                if (markerOnly) {
                    MissionPlan.exportMarkers(captureActivity, format, file);
                } else {
                    MissionPlan.exportPos(captureActivity, format, file);
                }
                showToast(captureActivity.copyFileToUri(file, uri)
                        ? captureActivity.getString(StringRes.exportSucceeded) + "[" + fileName + "]"
                        : captureActivity.getString(StringRes.exportFailed));
            }
        } catch (Exception e) {
            showToast(captureActivity.getString(StringRes.exportFailed));
        } finally {
            file.delete();
        }
    }

    public final void acceptPickedTrack(StringCallback callback, String path) {
        // A cancelled pick (null) or a name without .txt is dropped silently, and the callback
        // does not run.
        if (path == null || !captureActivity.hasAllowedExtension(path, new String[]{".txt"})) {
            return;
        }
        callback.accept(path);
    }

    public final void acceptPickedFile(String[] extensions, StringCallback callback, String path) {
        // Only paths that hasAllowedExtension accepts for the given list reach the callback;
        // rejected picks produce no message.
        if (!hasAllowedExtension(path, extensions)) {
            return;
        }
        callback.accept(path);
    }

    public final void openSurveyMission() {
        showMissionDialog(new RoutePlanDialog(), true, 0);
    }

    public final void openPanoMission() {
        showMissionDialog(new MissionRouteDialog(), user().createPanoMission(false), 3);
    }

    public final void openStripMission() {
        showMissionDialog(new DemImportDialog(), user().createStripMission(false), 26);
    }

    public final void openFacadeMission() {
        showMissionDialog(new MissionImportDialog(),
                user().createFacadeMission(false), 24);
    }

    public final void openOrbitMission() {
        showMissionDialog(new TerrainMissionDialog(), user().createOrbitMission(false), 28);
    }

    public final void openTerrainMission() {
        showMissionDialog(new TerrainMissionDialog2(),
                user().createTerrainMission(false), 27);
    }

    public final void openLidarMission() {
        showMissionDialog(new MissionDemDialog(), user().createLidarMission(false), 21);
    }

    /**
     * When the feature is unavailable, a price lookup for productId starts instead of the dialog.
     * The survey entry passes true, so its product id 0 is never used. An available dialog is
     * marked as creating a mission, then shown under the tag "Create mission".
     */
    public final void showMissionDialog(FlightDialogFragment dialog,
            boolean available, int productId) {
        if (!available) {
            buyFeature(productId);
            return;
        }
        dialog.markAsMissionCreation();
        dialog.show(captureActivity.getSupportFragmentManager(), "Create mission");
    }

}
