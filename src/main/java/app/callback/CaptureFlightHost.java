/*
 * Implements the flight UI host contract by handing each request to the capture activity or to the
 * application-wide drone controller, mission plan and user. Most methods forward one call. The
 * others build small adapters: a preflight settings object over the live controller, upload and
 * compass calibration sessions that turn broadcast intents into listener callbacks, and a flight
 * summary read from the controller and the mission plan. Export writes into a directory chosen in
 * the file picker, and import reads a binary mission file and then saves and redraws the plan.
 * Mission dialogs open only when the user holds the matching right; otherwise the purchase view
 * for that product opens.
 */
package app.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.resources2.ResourceIds;

import com.garvavio.flightui.ActionMenu;
import com.garvavio.flightui.CalibrationSession;
import com.garvavio.flightui.CameraModelDialog;
import com.garvavio.flightui.DemImportDialog;
import com.garvavio.flightui.FlightDialogFragment;
import com.garvavio.flightui.FlightSummary;
import com.garvavio.flightui.FlightUiHost;
import com.garvavio.flightui.MissionDemDialog;
import com.garvavio.flightui.MissionImportDialog;
import com.garvavio.flightui.MissionRouteDialog;
import com.garvavio.flightui.PitchPresentation;
import com.garvavio.flightui.RoutePlanDialog;
import com.garvavio.flightui.Task;
import com.garvavio.flightui.TerrainMissionDialog;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.ByteUtil;
import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;
import com.garvavio.rockypilot.UserLogin;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import app.cloudlink.CloudClient;

import flightdata.PreflightSettings;
import flightdata.VendorAccount;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * {@link com.garvavio.rockypilot.CaptureActivity}을 shared {@code flightui} 계약에 연결한다.
 */
public final class CaptureFlightHost implements FlightUiHost {
    /**
     * The activity behind every UI call in this host; it is set once in the constructor.
     */
    public final CaptureActivity captureActivity;

    public CaptureFlightHost(CaptureActivity activity) {
        this.captureActivity = activity;
    }

    @Override
    public CaptureActivity activity() {
        return captureActivity;
    }

    @Override
    public RockyFlyUser user() {
        return CaptureApplication.getRockyFlyUser();
    }

    @Override
    public VendorAccount vendorAccount() {
        // This host has no vendor account, so callers receive null here.
        return null;
    }

    @Override
    public CloudClient finder() {
        return CaptureApplication.getDjiManager();
    }

    @Override
    public FlightRecorder recorder() {
        return captureActivity.getFlightRecorder();
    }

    @Override
    public boolean supportsMissionImport() {
        return true;
    }

    @Override
    public boolean supportsDjiPayload() {
        return false;
    }

    @Override
    public PitchPresentation pitch() {
        return PitchPresentation.NATIVE;
    }

    @Override
    public void refreshReplay() {
        captureActivity.onRecordLoaded();
    }

    @Override
    public void showTips(int index) {
        captureActivity.showTargetPoint(index);
    }

    /**
     * Opens the purchase view for productId instead of the dialog when the user lacks the right.
     * Otherwise it marks the dialog as creating a mission and shows it under the fragment tag
     * "Create mission".
     */
    private void showOrBuyFeature(FlightDialogFragment dialog, boolean authorized, int productId) {
        if (!authorized) {
            buyFeature(productId);
            return;
        }
        dialog.markAsMissionCreation();
        dialog.show(captureActivity.getSupportFragmentManager(), "Create mission");
    }

    @Override
    public void buyFeature(int productId) {
        captureActivity.showPurchase(productId);
    }

    @Override
    public void closeTips() {
        captureActivity.dismissWaypointPopup();
    }

    @Override
    public void showPercent(boolean includePercent) {
        captureActivity.toggleRoutinePercent(includePercent);
    }

    @Override
    public void closePercent() {
        captureActivity.dismissPercentPopup();
    }

    @Override
    public void drawTextFlight() {
        captureActivity.updateMissionInfo();
    }

    @Override
    public void drawRoutine(boolean overview) {
        captureActivity.redrawRoutine(overview);
    }

    @Override
    public void selectMarker(int index) {
        captureActivity.selectTargetPoint(index);
    }

    @Override
    public void drawMarker() {
        captureActivity.drawMarker();
    }

    @Override
    public void drawFlightRecord() {
        captureActivity.refreshAll();
    }

    @Override
    public void drawDEM() {
        captureActivity.refreshTerrain();
    }

    @Override
    public void drawStartEnd() {
        captureActivity.updateStartEnd();
    }

    @Override
    public void closeRecords() {
        captureActivity.switchToPlanScreen();
    }

    @Override
    public void enterReplay() {
        captureActivity.enterReplayMode();
    }

    @Override
    public void leaveReplay() {
        captureActivity.exitReplayMode();
    }

    @Override
    public void takeOff() {
        // The map trace is cleared before the mission upload starts, so the new flight draws on an
        // empty trace.
        CaptureApplication.getInstance().sendMapClearTrace();
        CaptureApplication.getDroneController().uploadMission();
    }

    @Override
    public void updateFinder() {
        CaptureApplication.getInstance().sendFinderUpdate();
    }

    @Override
    public void editFinder(String from, String to) {
        captureActivity.showFinderEditor(from, to);
    }

    @Override
    public void updateWaypointConfig() {
        captureActivity.refreshWayPointEditor();
    }

    @Override
    public void initKeyboard(EditText input) {
        captureActivity.showKeyboard(input);
    }

    @Override
    public CameraModel[] cameraModels() {
        return MissionPlan.cameraModels;
    }

    @Override
    public void editCamera() {
        new CameraModelDialog().show(captureActivity.getSupportFragmentManager(), "Custom camera");
    }

    @Override
    public void showRecords() {
        captureActivity.showFlightRecords();
    }

    @Override
    public void showPoint(RockyWayPoint point) {
        captureActivity.showWayPointEditor(point);
    }

    @Override
    public void updateHomeAltitude() {
        CaptureApplication.getDroneController().updateHomeTerrainHeight();
    }

    @Override
    public void logoutUser() {
        // The local user is logged out first. If the package also has a provider under the
        // authority package name plus ".accountsession", its "logout" method is called too, and
        // the resolve check keeps that call from running when no such provider is installed.
        user().logout();
        if (activity().getPackageManager().resolveContentProvider(
                activity().getPackageName() + ".accountsession",
                0) != null) {
            activity().getContentResolver().call(
                    Uri.parse("content://" + activity().getPackageName() + ".accountsession"),
                    "logout",
                    null,
                    null);
        }
        // Starts the login screen and finishes this activity, so Back does not return to the
        // logged-out screen.
        captureActivity.startActivity(new Intent(captureActivity, UserLogin.class));
        captureActivity.finish();
    }

    @Override
    public int currentRoute() {
        return CaptureApplication.getDroneController().getMissionIndexValue();
    }

    @Override
    public double homeAboveGround() {
        return CaptureApplication.getDroneController().getAltitudeBias();
    }

    @Override
    public double homeAltitude() {
        return CaptureApplication.getDroneController().getTerrainHeightValue();
    }

    @Override
    public void showAltitudeTips(int index) {
        captureActivity.showRoutePoint(index);
    }

    @Override
    public void exportProject(int format, String timestamp, boolean marker) {
        // Markers export as marker_<timestamp>.csv and positions as capture_pos_<timestamp>.txt.
        // The regex removes hyphens, whitespace and colons, so a timestamp like "1-2 3:4" becomes
        // "1234".
        String name = String.format(marker ? "marker_%s.csv" : "capture_pos_%s.txt", timestamp)
                .replaceAll("-|\\s|:", "");
        // Selection type 1 is passed to the picker, and writeExportFile uses the first chosen path
        // as the output directory.
        FilePickerDialog chooser = createPicker(1);
        chooser.setDialogSelectionListener(dir -> writeExportFile(name, marker, format, dir));
        chooser.show();
    }

    @Override
    public void exportTrack(int format, String timestamp) {
        FilePickerDialog chooser = createPicker(1);
        chooser.setDialogSelectionListener(dir -> writeFlightRecord(timestamp, format, dir));
        chooser.show();
    }

    @Override
    public PreflightSettings preflightSettings() {
        FlightMissionController controller = CaptureApplication.getDroneController();
        // The adapter reads and writes the live controller on each call rather than a copy. The
        // unit index is the controller's preflightOption, and the primary value is its altitude
        // offset. The mode index stays 0 and the secondary value stays 500.0.
        return new PreflightSettings() {
            @Override
            public int getModeIndex() {
                return 0;
            }

            @Override
            public int getUnitIndex() {
                return controller.preflightOption;
            }

            @Override
            public double getPrimaryValue() {
                return controller.getAltitudeOffsetValue();
            }

            @Override
            public void setPrimaryValue(double value) {
                controller.setAltitudeOffset(value);
            }

            @Override
            public double getSecondaryValue() {
                return 500.0;
            }

            @Override
            public void setSecondaryValue(double height) {
            }

            @Override
            public int[] getUnitLabelIds() {
                // Three labels, one for each unit index value from 0 to 2.
                return new int[] {
                        com.garvavio.flightui.ResourceIds.StringIds.preflight_option_0,
                        com.garvavio.flightui.ResourceIds.StringIds.preflight_option_1,
                        com.garvavio.flightui.ResourceIds.StringIds.preflight_option_2
                };
            }

            @Override
            public boolean hasModeOptions() {
                return true;
            }

            @Override
            public boolean isSecondaryEnabled() {
                return true;
            }

            @Override
            public void setUnitIndex(int value) {
                controller.preflightOption = value;
            }

            @Override
            public boolean needsConfirm() {
                // The confirm step depends on what the controller's validateAndPrepareMission
                // returns at the moment of the call.
                return controller.validateAndPrepareMission();
            }

            @Override
            public void setModeIndex(int action) {
            }
        };
    }

    @Override
    public Task uploadSession() {
        // A Task whose progress comes from three mission broadcast actions. start asks the
        // controller to start the mission.
        return new Task() {
            private void unregister(BroadcastReceiver receiver) {
                activity().unregisterReceiver(receiver);
            }

            @Override
            public Task.JobHandle subscribe(Task.JobListener listener) {
                // Every subscribe call registers a new receiver. The handle it returns unregisters
                // that receiver, so each handle must be run exactly once when the listener is
                // done.
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_mission_upload");
                filter.addAction("com.garvavio.rockyfly.mavlink.capture_hide_mission_upload");
                filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_mission_download");
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        // The hide action marks the beginning and carries no progress, so it
                        // returns before any extras are read.
                        if ("com.garvavio.rockyfly.mavlink.capture_hide_mission_upload".equals(action)) {
                            listener.onBegin();
                            return;
                        }
                        // Progress runs over a bar of twice the total: upload fills the first half
                        // and download the second. With a total of 10, upload current 3 gives 3/20
                        // and download current 3 gives 13/20. onFinish fires only at 20/20, when
                        // the download is complete, and never when the total is 0.
                        int total = Math.max(0,
                                intent.getIntExtra("total", 0));
                        int done = intent.getIntExtra("current", 0);
                        // Download progress follows the upload half of the bar
                        if ("com.garvavio.rockyfly.mavlink.capture_update_mission_download".equals(action)) {
                            done += total;
                        }
                        listener.onProgress(done, total * 2);
                        if (total > 0 && done == total * 2) {
                            listener.onFinish();
                        }
                    }
                };
                activity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                Task task = this;
                return () -> activity().unregisterReceiver(receiver);
            }

            @Override
            public void start() {
                CaptureApplication.getDroneController().startMission();
            }

            @Override
            public void cancel() {
                // When the controller reports that no mission was cancelled, the UI is re-enabled
                // through a broadcast instead.
                if (!CaptureApplication.getDroneController().cancelMission()) {
                    CaptureApplication.getInstance().sendEnableUi();
                }
            }
        };
    }

    /**
     * An empty picker selection does nothing. The file goes into the first chosen directory, and
     * createNewFile leaves an existing file of that name in place.
     */
    public final void writeExportFile(String defaultName, boolean marker, int format, String[] paths) {
        if (paths.length == 0) {
            return;
        }
        File output = new File(paths[0], defaultName);
        try {
            output.createNewFile();
            // An unwritable file or a refused export right returns without any toast. Only
            // exceptions produce the failure message.
            if (!output.canWrite() || !user().exportPos(true)) {
                return;
            }
            if (marker) {
                MissionPlan.exportMarkers(captureActivity, format, output);
            } else {
                MissionPlan.exportPos(captureActivity, format, output);
            }
            // On success the toast ends with the absolute path in brackets.
            showToast(captureActivity.getString(ResourceIds.ResourceIdsA.export_succeeded)
                    + "[" + output.getAbsolutePath() + "]");
        } catch (Exception error) {
            showToast(captureActivity.getString(ResourceIds.ResourceIdsA.export_failed));
        }
    }

    /**
     * Same flow as writeExportFile, with the name flightrecord_<timestamp>.txt stripped of
     * hyphens, whitespace and colons. Here an unwritable file throws, so the user sees the failure
     * toast instead of silence.
     */
    public final void writeFlightRecord(String timestamp, int format, String[] paths) {
        if (paths.length == 0) {
            return;
        }
        File output = new File(paths[0],
                String.format("flightrecord_%s.txt", timestamp).replaceAll("-|\\s|:", ""));
        try {
            output.createNewFile();
            if (!output.canWrite()) {
                throw new IOException("Cannot write export");
            }
            FlightRecorder.exportTrack(captureActivity, format, output);
            showToast(captureActivity.getString(ResourceIds.ResourceIdsA.export_succeeded)
                    + "[" + output.getAbsolutePath() + "]");
        } catch (Exception error) {
            showToast(captureActivity.getString(ResourceIds.ResourceIdsA.export_failed));
        }
    }

    @Override
    public CalibrationSession calibrationSession() {
        // The session turns compass calibration broadcasts into listener updates. isRunning reads
        // the controller's pending flag, isReady is always false, and stop asks the controller to
        // end calibration.
        return new CalibrationSession() {
            private void unregister(BroadcastReceiver receiver) {
                activity().unregisterReceiver(receiver);
            }

            @Override
            public Task.JobHandle subscribe(CalibrationListener listener) {
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // For statuses up to 3 the state passed on is one more than the raw
                        // status, so 2 becomes 3. Statuses above 3 become 0. A missing heading
                        // reads as 0.
                        int state = intent.getIntExtra("compass_calibrate_status", 0);
                        listener.onCalibrationUpdate(
                                state <= 3 ? state + 1 : 0,
                                intent.getFloatExtra("compass_heading", 0));
                    }
                };
                // The receiver is registered as not exported, so only this app's broadcasts reach
                // it. The returned handle is the only place it is unregistered.
                activity().registerReceiver(receiver, new IntentFilter("com.garvavio.rockyfly.mavlink.capture_update_compass_calibrate_status"), Context.RECEIVER_NOT_EXPORTED);
                CalibrationSession session = this;
                return () -> activity().unregisterReceiver(receiver);
            }

            @Override
            public boolean isRunning() {
                return CaptureApplication.getDroneController().pending;
            }

            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public boolean start() {
                return CaptureApplication.getDroneController().supportsVideoMode();
            }

            @Override
            public void stop() {
                CaptureApplication.getDroneController().stopCompassCalibration();
            }
        };
    }

    @Override
    public int workingMode() {
        return captureActivity.screenMode;
    }

    @Override
    public boolean executing() {
        return CaptureApplication.getDroneController().isMissionActive();
    }

    @Override
    public Location phoneLocation() {
        return captureActivity.lastLocation;
    }

    @Override
    public Date currentTime() {
        return user().serverTime();
    }

    @Override
    public MissionPlan mission() {
        return CaptureApplication.getMissionPlan();
    }

    @Override
    public int maximumFlightHeight() {
        return CaptureApplication.getDroneController().maxAltitude;
    }

    @Override
    public List<RockyWayPoint> currentWaypoints() {
        List<RockyWayPoint> waypoints = CaptureApplication.getDroneController().getWaypoints();
        // A null list from the controller becomes an immutable empty list, so callers can iterate
        // without a null check but must not add to it.
        return waypoints == null ? Collections.emptyList() : waypoints;
    }

    @Override
    public FlightSummary flightSummary() {
        FlightMissionController controller = CaptureApplication.getDroneController();
        FlightSummary summary = new FlightSummary();
        summary.flightCount = (int) mission().getFlightHeight();
        // The ground resolution is read for route index currentRoute() - 1 and multiplied by 100.
        // A current route of 1 therefore reads index 0.
        summary.distanceMeters = mission().getGroundResolution(currentRoute() - 1) * 100.0;
        // The controller's estimate for the prepared route: highest waypoint, time in seconds,
        // photos; the dialog shows these as the maximum altitude, the flight time and the count.
        for (RockyWayPoint point : currentWaypoints()) summary.maxAltitude = Math.max(summary.maxAltitude, point.altitude);
        // With no waypoints, maxAltitude keeps whatever value FlightSummary starts with.
        summary.averageSpeed = controller.estimatedTime;
        summary.takeoffCount = controller.shotCount;
        summary.landingCount = controller.preflightOption;
        summary.completed = controller.missionCompleted;
        summary.errorCount = controller.getRtlAltitude();
        int failSafe = controller.getFailSafe();
        // Fail-safe code 1 maps to LAND and 2 to RETURN. Any other code maps to UNKNOWN.
        summary.lossAction = failSafe == 1
                ? FlightSummary.LossAction.LAND
                : failSafe == 2 ? FlightSummary.LossAction.RETURN : FlightSummary.LossAction.UNKNOWN;
        return summary;
    }

    @Override
    public FlightRecorder.FlightStatus flightStatus() {
        return CaptureApplication.getDroneController().getFlightStatus();
    }

    @Override
    public RockyLatLng mapCenter() {
        return captureActivity.getMapCenter();
    }

    @Override
    public void prepareOpenedProject() {
        // Only mission type 7 takes the drone's home position as its bee point. Every other type
        // returns here unchanged.
        if (mission().getMissionType() != 7) {
            return;
        }
        FlightRecorder.FlightStatus status = CaptureApplication.getDroneController().getFlightStatus();
        // The home point is used only when a flight status exists and its coordinates pass the GPS
        // check. It is then set with altitude 0.0.
        if (status != null && AMapUtil.checkGpsCoordinate(status.homeLatitude, status.homeLongitude)) {
            mission().setBeePoint(status.homeLatitude, status.homeLongitude, 0.0);
        }
    }

    @Override
    public boolean replanIntervalMode() {
        return false;
    }

    @Override
    public void selectRoute(int route) {
        CaptureApplication.getDroneController().setMissionIndex(route);
    }

    @Override
    public void closePopup() {
        captureActivity.clearAllPopups();
    }

    @Override
    public void showMarker(Marker3d marker) {
        captureActivity.showMarker(marker);
    }

    @Override
    public void newMission() {
        // Open popups are closed before the menu appears. Each of the seven entries routes through
        // showOrBuyFeature, so a missing right opens the purchase view instead of the dialog.
        closePopup();
        ActionMenu.show(
                captureActivity,
                new ActionMenu.ActionMenuItem[] {
                new ActionMenu.ActionMenuItem(
                        captureActivity.getString(com.garvavio.flightui.ResourceIds.StringIds.mission_basic),
                        com.garvavio.flightui.ResourceIds.DrawableIds.ic_mission_basic,
                        this::showBasicMission),
                new ActionMenu.ActionMenuItem(
                        captureActivity.getString(com.garvavio.flightui.ResourceIds.StringIds.mission_pano),
                        com.garvavio.flightui.ResourceIds.DrawableIds.ic_mission_pano,
                        this::showPanoMission),
                new ActionMenu.ActionMenuItem(
                        captureActivity.getString(ResourceIds.ResourceIdsA.mission_strip),
                        com.garvavio.flightui.ResourceIds.DrawableIds.ic_mission_strip,
                        this::showStripMission),
                new ActionMenu.ActionMenuItem(
                        captureActivity.getString(ResourceIds.ResourceIdsA.mission_facade),
                        com.garvavio.flightui.ResourceIds.DrawableIds.ic_mission_facade,
                        this::showFacadeMission),
                new ActionMenu.ActionMenuItem(
                        captureActivity.getString(ResourceIds.ResourceIdsA.mission_orbit),
                        com.garvavio.flightui.ResourceIds.DrawableIds.ic_mission_orbit,
                        this::showOrbitMission),
                new ActionMenu.ActionMenuItem(
                        captureActivity.getString(com.garvavio.flightui.ResourceIds.StringIds.mission_terrain),
                        com.garvavio.flightui.ResourceIds.DrawableIds.ic_mission_terrain,
                        this::showTerrainMission),
                new ActionMenu.ActionMenuItem(
                        captureActivity.getString(ResourceIds.ResourceIdsA.mission_lidar),
                        com.garvavio.flightui.ResourceIds.DrawableIds.ic_mission_lidar,
                        this::showLidarMission)
                });
    }

    private void showBasicMission() {
        // The basic route planner is always authorized, so product id 0 never reaches the purchase
        // view.
        showOrBuyFeature(new RoutePlanDialog(), true, 0);
    }

    private void showPanoMission() {
        // Each mission type asks the user object for its right with create...(false), and the
        // product id that follows is the one offered for purchase when that check fails.
        showOrBuyFeature(new MissionRouteDialog(), user().createPanoMission(false),
                3);
    }

    private void showStripMission() {
        showOrBuyFeature(new DemImportDialog(), user().createStripMission(false),
                26);
    }

    private void showFacadeMission() {
        showOrBuyFeature(new MissionImportDialog(), user().createFacadeMission(false),
                24);
    }

    private void showOrbitMission() {
        showOrBuyFeature(new TerrainMissionDialog(), user().createOrbitMission(false),
                28);
    }

    private void showTerrainMission() {
        showOrBuyFeature(new com.garvavio.flightui.TerrainMissionDialog2(),
                user().createTerrainMission(false), 27);
    }

    private void showLidarMission() {
        showOrBuyFeature(new MissionDemDialog(), user().createLidarMission(false),
                21);
    }

    @Override
    public void importMission(Runnable onSuccess) {
        // A user who cannot fly is sent to purchase product 3, and no file picker opens.
        if (!user().canFly()) {
            buyFeature(3);
            return;
        }
        closePopup();
        // Only .bin files are offered, and the chosen path is passed on to importMissionFile
        // together with the success callback.
        pickFile(new String[] { ".bin" }, "imports", path -> importMissionFile(onSuccess, path));
    }

    public final void importMissionFile(Runnable onSuccess, String filePath) {
        // Layout read here: a 12-byte magic, a 4-byte length passed to the user's import check, a
        // 4-byte data length, then that many bytes of mission data. A file too short for any of
        // these reads throws EOFException, which ends in the import-failed toast.
        try (DataInputStream input = new DataInputStream(new FileInputStream(filePath))) {
            byte[] header = new byte[12];
            input.readFully(header);
            // Files whose first 12 bytes, decoded as UTF-8 without their padding, differ from the
            // magic are ignored with no toast.
            if (!new String(header, StandardCharsets.UTF_8).trim().equals("RockyGS")) {
                return;
            }

            byte[] word = new byte[4];
            input.readFully(word);
            int expDataLen = ByteUtil.byteToInt(word);
            input.readFully(word);
            int dataLen = ByteUtil.byteToInt(word);
            // 20 header bytes: 12-byte magic plus two 4-byte lengths
            if (dataLen <= 0 || dataLen > new File(filePath).length() - 20) {
                throw new IOException("Invalid mission length");
            }

            // The user's check must return exactly two names with a non-null first one, or the
            // import stops silently. The first name is used for the import and the second for
            // saving.
            String[] names = user().importMission(expDataLen);
            if (names == null || names.length != 2 || names[0] == null) {
                return;
            }

            byte[] data = new byte[dataLen];
            input.readFully(data);
            // The order matters: the plan is imported, then saved along with its DEM and KML, then
            // the terrain and the whole route are redrawn before onSuccess runs.
            mission().importMission(data, names[0]);
            mission().save(captureActivity, names[1]);
            mission().saveDEM(captureActivity);
            mission().saveKML(captureActivity);
            drawDEM();
            drawRoutine(true);
            onSuccess.run();
        } catch (Exception error) {
            showToast(captureActivity.getString(com.garvavio.flightui.ResourceIds.StringIds.import_failed));
        }
    }

    /**
     * Only the first selected path is delivered. An empty selection never calls the listener.
     */
    public static void deliverPickedFile(FlightUiHost.StringCallback listener, String[] paths) {
        if (paths.length > 0) {
            listener.accept(paths[0]);
        }
    }

    public static void deliverPickedTrack(FlightUiHost.StringCallback listener, String[] paths) {
        if (paths.length > 0) {
            listener.accept(paths[0]);
        }
    }

    /**
     * The picker always filters to .txt and starts at the external storage root. type becomes the
     * library's selection type.
     */
    public final FilePickerDialog createPicker(int type) {
        DialogProperties config = new DialogProperties();
        config.selection_type = type;
        config.extensions = new String[] { ".txt" };
        config.root = Environment.getExternalStorageDirectory();
        return new FilePickerDialog(captureActivity, config);
    }

    @Override
    public void pickFile(String[] extensions, String startPath, FlightUiHost.StringCallback listener) {
        DialogProperties config = new DialogProperties();
        // Single-selection picker with caller-given extensions, rooted at external storage.
        // startPath does not affect the configuration built here.
        config.selection_type = 0;
        config.extensions = extensions;
        config.root = Environment.getExternalStorageDirectory();
        FilePickerDialog picker = new FilePickerDialog(captureActivity, config);
        picker.setDialogSelectionListener(dir -> deliverPickedFile(listener, dir));
        picker.show();
    }

    @Override
    public void pickTrack(FlightUiHost.StringCallback listener) {
        // Tracks use the .txt filter from createPicker with selection type 0.
        FilePickerDialog picker = createPicker(0);
        picker.setDialogSelectionListener(dir -> deliverPickedTrack(listener, dir));
        picker.show();
    }

    @Override
    public void showToast(String message) {
        captureActivity.showToast(message);
    }

    @Override
    public void showAlert(String message) {
        captureActivity.showMessageDialog(message);
    }
}
