/*
 * Turns a list of RockyWayPoint entries into a KMZ mission file and drives its upload, start,
 * pause, resume and stop through the shared WayPointV3VM view model. In generateKmz,
 * buildMissionConfig sets the mission-wide settings. buildWayline then walks the waypoints,
 * calling buildWaypoint and the action-group builders for each one. WPMZManager writes the
 * archive, and the archive is checked before generatedKmzPath is set. startMission records the
 * launched path in runningKmzPath, which stopMission later needs to name the mission, and a
 * listener registered at construction reacts to the mission finishing.
 */
package app.mission;

import androidx.annotation.NonNull;

import com.dji.wpmzsdk.manager.WPMZManager;
import com.garvavio.rockyfly.CaptureApplication;
import com.garvavio.rockygs.RockyWayPoint;

import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.WayPointV3VM;
import dji.sdk.wpmz.value.mission.ActionGimbalRotateParam;
import dji.sdk.wpmz.value.mission.ActionStartRecordParam;
import dji.sdk.wpmz.value.mission.ActionStopRecordParam;
import dji.sdk.wpmz.value.mission.ActionTakePhotoParam;
import dji.sdk.wpmz.value.mission.Wayline;
import dji.sdk.wpmz.value.mission.WaylineActionGroup;
import dji.sdk.wpmz.value.mission.WaylineActionInfo;
import dji.sdk.wpmz.value.mission.WaylineActionNodeList;
import dji.sdk.wpmz.value.mission.WaylineActionTreeNode;
import dji.sdk.wpmz.value.mission.WaylineActionTrigger;
import dji.sdk.wpmz.value.mission.WaylineActionTriggerType;
import dji.sdk.wpmz.value.mission.WaylineActionType;
import dji.sdk.wpmz.value.mission.WaylineActionsRelationType;
import dji.sdk.wpmz.value.mission.WaylineCheckError;
import dji.sdk.wpmz.value.mission.WaylineCheckErrorMsg;
import dji.sdk.wpmz.value.mission.WaylineDroneInfo;
import dji.sdk.wpmz.value.mission.WaylineExecuteAltitudeMode;
import dji.sdk.wpmz.value.mission.WaylineExecuteCoordinateMode;
import dji.sdk.wpmz.value.mission.WaylineExecuteWaypoint;
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostAction;
import dji.sdk.wpmz.value.mission.WaylineExitOnRCLostBehavior;
import dji.sdk.wpmz.value.mission.WaylineFinishedAction;
import dji.sdk.wpmz.value.mission.WaylineFlyToWaylineMode;
import dji.sdk.wpmz.value.mission.WaylineGimbalActuatorRotateMode;
import dji.sdk.wpmz.value.mission.WaylineLocationCoordinate2D;
import dji.sdk.wpmz.value.mission.WaylineMission;
import dji.sdk.wpmz.value.mission.WaylineMissionConfig;
import dji.sdk.wpmz.value.mission.WaylinePayloadInfo;
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnMode;
import dji.sdk.wpmz.value.mission.WaylineWaypointTurnParam;
import dji.sdk.wpmz.value.mission.WaylineWaypointYawMode;
import dji.sdk.wpmz.value.mission.WaylineWaypointYawParam;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJIWaypointMissionError;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener;
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager;
import dji.v5.manager.aircraft.waypoint3.model.WaypointMissionExecuteState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MissionController {
    public CaptureApplication application;
    public WayPointV3VM viewModel;
    /**
     * Path of the last KMZ that passed generateKmz's checks, null after any failed generation;
     * startMission also overwrites it with the path it launches.
     */
    public String generatedKmzPath;
    /**
     * Set only by a successful startMission; stopMission derives the mission name from it and
     * treats null or empty as nothing to stop.
     */
    private String runningKmzPath;

    /**
     * Order matters here: viewModel must be assigned before registerMissionListener adds its
     * listener to it, and WPMZManager is initialised once before any generateKmz call uses it.
     */
    public MissionController(CaptureApplication application) {
        this.application = application;
        this.viewModel = GlobalViewModelProvider.get(application, WayPointV3VM.class);
        WPMZManager.getInstance().init(application);
        registerMissionListener();
    }

    /**
     * Strips only a lowercase ".kmz" suffix, so "/data/route.kmz" gives "route" while "route.KMZ"
     * comes back unchanged; start and stop both use it, so one path always yields one mission
     * name.
     */
    public static String getMissionNameFromPath(final String kmzPath) {
        String fileName = new File(kmzPath).getName();
        return fileName.endsWith(".kmz") ? fileName.substring(0, fileName.length() - 4) : fileName;
    }

    /**
     * Every group here uses this two-level tree: one SEQUENCE root whose child count equals
     * actionCount, then one LEAF per action with indexes 0..actionCount-1, so actions run in list
     * order. For actionCount 2 the leaves carry indexes 0 and 1.
     */
    public final List<WaylineActionNodeList> buildActionNodeLists(final int actionCount) {
        final WaylineActionTreeNode rootNode = new WaylineActionTreeNode();
        rootNode.setNodeType(WaylineActionsRelationType.SEQUENCE);
        rootNode.setChildrenNum(actionCount);

        final List<WaylineActionTreeNode> leafNodes = new ArrayList<>();
        for (int i = 0; i < actionCount; i++) {
            final WaylineActionTreeNode leafNode = new WaylineActionTreeNode();
            leafNode.setNodeType(WaylineActionsRelationType.LEAF);
            leafNode.setActionIndex(i);
            leafNodes.add(leafNode);
        }

        final List<WaylineActionNodeList> nodeLists = new ArrayList<>();
        nodeLists.add(new WaylineActionNodeList(Collections.singletonList(rootNode)));
        nodeLists.add(new WaylineActionNodeList(leafNodes));
        return nodeLists;
    }

    /**
     * Maps the waypoint's numeric action code to one action: 8 and the interval codes 16 and 32
     * give a take-photo action, 64 starts recording and 128 stops it. Any other code returns null,
     * which callers must handle.
     */
    public final WaylineActionInfo createActionInfo(final int action, final int actionId, final int payloadPositionIndex) {
        final WaylineActionInfo actionInfo = new WaylineActionInfo();
        actionInfo.setActionId(actionId);

        if (action == 8) {
            return createTakePhotoAction(actionId, payloadPositionIndex);
        }
        if (isIntervalAction(action)) {
            return createTakePhotoAction(actionId, payloadPositionIndex);
        }
        if (action == 64) {
            actionInfo.setActionType(WaylineActionType.START_RECORD);
            actionInfo.setStartRecordParam(new ActionStartRecordParam(payloadPositionIndex, true, new ArrayList<>(), "SkyRoute"));
            return actionInfo;
        }
        if (action == 128) {
            actionInfo.setActionType(WaylineActionType.STOP_RECORD);
            final ActionStopRecordParam stopRecordParam = new ActionStopRecordParam();
            stopRecordParam.setPayloadPositionIndex(payloadPositionIndex);
            actionInfo.setStopRecordParam(stopRecordParam);
            return actionInfo;
        }
        return null;
    }

    /**
     * Sets an absolute pitch only, with roll, yaw and timed rotation switched off, so each
     * waypoint turns the gimbal to its own pitch whatever the previous one was.
     */
    public final WaylineActionInfo createGimbalAction(final double pitchDegrees, final int actionId, final int payloadPositionIndex) {
        final ActionGimbalRotateParam gimbalRotateParam = new ActionGimbalRotateParam();
        gimbalRotateParam.setPayloadPositionIndex(payloadPositionIndex);
        gimbalRotateParam.setRotateMode(WaylineGimbalActuatorRotateMode.ABSOLUTE_ANGLE);
        gimbalRotateParam.setEnablePitch(true);
        gimbalRotateParam.setPitch(pitchDegrees);
        gimbalRotateParam.setEnableRoll(false);
        gimbalRotateParam.setEnableYaw(false);
        gimbalRotateParam.setEnableRotateTime(false);

        final WaylineActionInfo actionInfo = new WaylineActionInfo();
        actionInfo.setActionId(actionId);
        actionInfo.setActionType(WaylineActionType.GIMBAL_ROTATE);
        actionInfo.setGimbalRotateParam(gimbalRotateParam);
        return actionInfo;
    }

    /**
     * Group fired on arrival at one waypoint, so start and end index are both waypointIndex.
     * Action ids come from actions.size() at creation, giving the gimbal action 0 and the waypoint
     * action 1, which matches the leaf indexes from buildActionNodeLists. An unknown action code
     * leaves only the gimbal action.
     */
    public final WaylineActionGroup createReachPointActionGroup(final RockyWayPoint point, final int waypointIndex, final int groupId, final int payloadPositionIndex) {
        final List<WaylineActionInfo> actions = new ArrayList<>();
        actions.add(createGimbalAction(point.pitch, actions.size(), payloadPositionIndex));
        final WaylineActionInfo waypointAction = createActionInfo(point.action, actions.size(), payloadPositionIndex);
        if (waypointAction != null) {
            actions.add(waypointAction);
        }

        final WaylineActionGroup group = new WaylineActionGroup();
        group.setGroupId(groupId);
        group.setStartIndex(waypointIndex);
        group.setEndIndex(waypointIndex);
        group.setTrigger(new WaylineActionTrigger(WaylineActionTriggerType.REACH_POINT, 0.0, 0.0));
        group.setActions(actions);
        group.setNodeLists(buildActionNodeLists(actions.size()));
        return group;
    }

    /**
     * Repeating photo group spanning startIndex to endIndex, holding a single take-photo action
     * with id 0.
     */
    public final WaylineActionGroup createTriggeredActionGroup(final RockyWayPoint point, final int startIndex, final int endIndex, final int groupId, final int payloadPositionIndex) {
        final List<WaylineActionInfo> actions = Collections.singletonList(createTakePhotoAction(0, payloadPositionIndex));
        // The interval has a floor of 1.0: a param of 0.5 or below becomes 1.0, while 3.0 stays
        // 3.0.
        final double triggerValue = Math.max(1.0, point.param);
        // action 16 shoots on a time interval, otherwise on a distance interval
        final WaylineActionTriggerType triggerType = point.action == 16 ? WaylineActionTriggerType.MULTIPLE_TIMING : WaylineActionTriggerType.MULTIPLE_DISTANCE;
        // Only the parameter slot matching the trigger type carries the interval. For action 16
        // with param 5 this is (MULTIPLE_TIMING, 5, 0); for action 32 with param 5 it is
        // (MULTIPLE_DISTANCE, 0, 5).
        final WaylineActionTrigger trigger = new WaylineActionTrigger(
                triggerType,
                triggerType == WaylineActionTriggerType.MULTIPLE_TIMING ? triggerValue : 0,
                triggerType == WaylineActionTriggerType.MULTIPLE_DISTANCE ? triggerValue : 0);

        final WaylineActionGroup group = new WaylineActionGroup();
        group.setGroupId(groupId);
        group.setStartIndex(startIndex);
        group.setEndIndex(endIndex);
        group.setTrigger(trigger);
        group.setActions(actions);
        group.setNodeLists(buildActionNodeLists(actions.size()));
        return group;
    }

    /**
     * Shared by createActionInfo and createTriggeredActionGroup, so every photo action is built
     * with the same arguments apart from id and payload position.
     */
    public final WaylineActionInfo createTakePhotoAction(final int actionId, final int payloadPositionIndex) {
        final WaylineActionInfo actionInfo = new WaylineActionInfo();
        actionInfo.setActionId(actionId);
        actionInfo.setActionType(WaylineActionType.TAKE_PHOTO);
        actionInfo.setTakePhotoParam(new ActionTakePhotoParam(payloadPositionIndex, true, new ArrayList<>(), "SkyRoute"));
        return actionInfo;
    }

    /**
     * The three text arguments are matched case-sensitively against fixed keywords, and null or
     * unmatched text falls back to a default. payloadConfig must be non-null, since its fields are
     * read directly.
     */
    public final WaylineMissionConfig buildMissionConfig(final double defaultSpeedMps,
                                                         final double takeOffHeightMeters,
                                                         final String rcLostBehaviourText,
                                                         final String rcLostActionText,
                                                         final String finishActionText,
                                                         final PayloadConfig payloadConfig) {
        final WaylineMissionConfig missionConfig = new WaylineMissionConfig();
        missionConfig.setFlyToWaylineMode(WaylineFlyToWaylineMode.SAFELY);
        missionConfig.setFinishAction(parseFinishAction(finishActionText));

        final WaylineDroneInfo droneInfo = new WaylineDroneInfo();
        droneInfo.setDroneType(payloadConfig.droneType);
        droneInfo.setDroneSubType(payloadConfig.droneSubType);

        final WaylinePayloadInfo payloadInfo = new WaylinePayloadInfo();
        payloadInfo.setPayloadType(payloadConfig.payloadType);
        payloadInfo.setPayloadSubType(0);
        payloadInfo.setPayloadPositionIndex(payloadConfig.payloadPositionIndex);
        payloadInfo.setIsPayloadPositionIndexSet(true);

        missionConfig.setDroneInfo(droneInfo);
        // Only the exact text "goContinue" selects GO_ON. Anything else, null included, selects
        // EXCUTE_RC_LOST_ACTION, whose action parseRcLostAction chooses.
        missionConfig.setExitOnRCLostBehavior("goContinue".equals(rcLostBehaviourText)
                ? WaylineExitOnRCLostBehavior.GO_ON
                : WaylineExitOnRCLostBehavior.EXCUTE_RC_LOST_ACTION);
        missionConfig.setExitOnRCLostType(parseRcLostAction(rcLostActionText));
        missionConfig.setGlobalTransitionalSpeed(defaultSpeedMps);
        // Take-off height is clamped to 20..120 m: 150 gives 120, 5 gives 20, and 60 stays 60.
        missionConfig.setSecurityTakeOffHeight(Math.max(20.0, Math.min(takeOffHeightMeters, 120.0)));
        missionConfig.setIsSecurityTakeOffHeightSet(true);
        missionConfig.setPayloadInfo(Collections.singletonList(payloadInfo));
        return missionConfig;
    }

    /**
     * Walks the waypoints once, adding one execute waypoint and one reach-point group per entry,
     * plus an interval group when the action is 16 or 32 and a next point exists. Group ids come
     * from actionGroups.size(), so they stay consecutive. With three points and an interval action
     * on the first, the groups are reach 0 (id 0), interval 0→1 (id 1), reach 1 (id 2) and reach 2
     * (id 3).
     */
    public final Wayline buildWayline(final List<RockyWayPoint> waypoints, final double defaultSpeedMps, final int payloadPositionIndex) {
        final Wayline wayline = new Wayline();
        wayline.setTemplateId(0);
        wayline.setWaylineId(0);
        wayline.setAutoFlightSpeed(defaultSpeedMps);
        wayline.setMode(WaylineExecuteAltitudeMode.RELATIVE_TO_START_POINT);
        wayline.setCoordinateMode(WaylineExecuteCoordinateMode.WGS84);
        wayline.setWaylineStartActions(new ArrayList<>());

        final List<WaylineExecuteWaypoint> executeWaypoints = new ArrayList<>();
        final List<WaylineActionGroup> actionGroups = new ArrayList<>();
        double totalDistance = 0.0;
        for (int i = 0; i < waypoints.size(); i++) {
            final RockyWayPoint point = waypoints.get(i);
            if (i > 0) {
                totalDistance += distanceBetween(waypoints.get(i - 1), point);
            }
            executeWaypoints.add(buildWaypoint(point, i, defaultSpeedMps));
            actionGroups.add(createReachPointActionGroup(point, i, actionGroups.size(), payloadPositionIndex));
            // interval shooting runs from this waypoint to the next one
            if (i + 1 < waypoints.size() && isIntervalAction(point.action)) {
                actionGroups.add(createTriggeredActionGroup(point, i, i + 1, actionGroups.size(), payloadPositionIndex));
            }
        }
        wayline.setWaypoints(executeWaypoints);
        wayline.setActionGroups(actionGroups);
        wayline.setDistance(totalDistance);
        // Speed has a floor of 0.1 m/s, which keeps the division finite: 1000 m at 5 m/s gives 200
        // s, and at speed 0 it gives 10000 s.
        wayline.setDuration(totalDistance / Math.max(defaultSpeedMps, 0.1));
        return wayline;
    }

    /**
     * Each waypoint uses the mission default speed, a straight line and a coordinated turn; its
     * altitude is read relative to the start point, per the wayline mode.
     */
    public final WaylineExecuteWaypoint buildWaypoint(final RockyWayPoint point, final int waypointIndex, final double defaultSpeedMps) {
        final WaylineExecuteWaypoint waypoint = new WaylineExecuteWaypoint();
        waypoint.setWaypointIndex(waypointIndex);
        waypoint.setLocation(new WaylineLocationCoordinate2D(point.latitude, point.longitude));
        waypoint.setExecuteHeight(point.altitude);
        waypoint.setSpeed(defaultSpeedMps);
        waypoint.setUseStraightLine(true);

        final WaylineWaypointYawParam yawParam = new WaylineWaypointYawParam();
        // Routine direction follows the route and ignores point.direction; otherwise the heading
        // is fixed at the direction normalised into -180..180.
        if (point.getUsingRoutineDirection()) {
            yawParam.setYawMode(WaylineWaypointYawMode.FOLLOW_WAYLINE);
            yawParam.setEnableYawAngle(false);
        } else {
            yawParam.setYawMode(WaylineWaypointYawMode.FIXED);
            yawParam.setEnableYawAngle(true);
            yawParam.setYawAngle(normalizeYaw(point.direction));
        }
        waypoint.setYawParam(yawParam);

        final WaylineWaypointTurnParam turnParam = new WaylineWaypointTurnParam();
        turnParam.setTurnMode(WaylineWaypointTurnMode.COORDINATE_TURN);
        // Damping distance has a floor of 0.2, so a radius of 0 becomes 0.2.
        turnParam.setTurnDampingDistance(Math.max(0.2, point.radius));
        waypoint.setTurnParam(turnParam);
        return waypoint;
    }

    public void clearMissionStateListeners() {
        viewModel.removeAllMissionStateListener();
    }

    /**
     * Haversine great-circle distance on a sphere of equatorial radius, combined with the altitude
     * difference by Pythagoras. Two equator points one degree of longitude apart give about
     * 111,319 m, and a 100 m climb adds under 0.1 m.
     */
    public final double distanceBetween(final RockyWayPoint first, final RockyWayPoint second) {
        // WGS84 equatorial radius
        final double earthRadiusMeters = 6_378_137.0;
        final double startLatitude = Math.toRadians(first.latitude);
        final double endLatitude = Math.toRadians(second.latitude);
        final double deltaLatitude = endLatitude - startLatitude;
        final double deltaLongitude = Math.toRadians(second.longitude - first.longitude);
        final double haversine = Math.sin(deltaLatitude / 2.0) * Math.sin(deltaLatitude / 2.0)
                + Math.cos(startLatitude) * Math.cos(endLatitude)
                * Math.sin(deltaLongitude / 2.0) * Math.sin(deltaLongitude / 2.0);
        final double horizontalDistance = earthRadiusMeters * 2.0 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine));
        return Math.hypot(horizontalDistance, second.altitude - first.altitude);
    }
    /**
     * Returns true only when the file was written, holds a non-empty wpmz/waylines.wpml and passes
     * WPMZManager validation. Every failure shows a toast, returns false and leaves
     * generatedKmzPath null.
     */
    public boolean generateKmz(final File targetFile,
                               final List<RockyWayPoint> waypoints,
                               final double defaultSpeedMps,
                               final double takeOffHeightMeters,
                               final String rcLostBehaviourText,
                               final String rcLostActionText,
                               final String finishActionText,
                               final PayloadConfig payloadConfig) {
        // Cleared first so a failed generation leaves no path.
        generatedKmzPath = null;
        // With fewer than two waypoints nothing is written, and an existing target file is kept.
        if (waypoints == null || waypoints.size() < 2) {
            application.showToast("Generate KMZ failed: at least two waypoints are required");
            return false;
        }
        if (targetFile.exists() && !targetFile.delete()) {
            application.showToast("Generate KMZ failed: cannot replace the previous mission");
            return false;
        }

        final String kmzPath = targetFile.getAbsolutePath();
        final WaylineMission waylineMission = new WaylineMission();
        final double currentTimeMillis = System.currentTimeMillis();
        waylineMission.setCreateTime(currentTimeMillis);
        waylineMission.setUpdateTime(currentTimeMillis);
        waylineMission.setAuthor("SkyRoute");

        try {
            final WaylineMissionConfig missionConfig = buildMissionConfig(defaultSpeedMps,
                    takeOffHeightMeters, rcLostBehaviourText, rcLostActionText, finishActionText, payloadConfig);
            final Wayline wayline = buildWayline(waypoints, defaultSpeedMps, payloadConfig.payloadPositionIndex);
            WPMZManager.getInstance().generateKMZFile(kmzPath, waylineMission, missionConfig, wayline);

            // The archive is reopened to confirm the wayline entry before validation. A missing
            // entry, a directory, or a size of 0 or -1 (unknown) becomes an IOException, so it
            // takes the same cleanup path as other failures.
            try (ZipFile zipFile = new ZipFile(targetFile)) {
                final ZipEntry wayline_entry = zipFile.getEntry("wpmz/waylines.wpml");
                if (wayline_entry == null || wayline_entry.isDirectory() || wayline_entry.getSize() <= 0) {
                    throw new IOException("Missing or empty wpmz/waylines.wpml");
                }
            }

            // A validation problem deletes the written file, so no rejected KMZ stays at the
            // target path.
            final WaylineCheckErrorMsg waylineCheckErrorMsg = WPMZManager.getInstance().checkValidation(kmzPath);
            if (hasValidationErrors(waylineCheckErrorMsg)) {
                targetFile.delete();
                application.showToast("Generate KMZ failed validation: " + (waylineCheckErrorMsg == null ? "no validation result" : waylineCheckErrorMsg));
                return false;
            }
            generatedKmzPath = kmzPath;
            return true;
        } catch (final IOException | RuntimeException e) {
            targetFile.delete();
            application.showToast("Generate KMZ failed: " + e.getMessage());
            return false;
        }
    }

    public String getGeneratedKmzPath() {
        return generatedKmzPath;
    }

    /**
     * A missing result counts as failure: a null message or null list returns true. Otherwise any
     * entry other than NoError is an error, and an empty list passes.
     */
    public final boolean hasValidationErrors(final WaylineCheckErrorMsg waylineCheckErrorMsg) {
        if (waylineCheckErrorMsg == null || waylineCheckErrorMsg.getValue() == null) {
            return true;
        }

        for (final WaylineCheckError waylineCheckError : waylineCheckErrorMsg.getValue()) {
            if (waylineCheckError != WaylineCheckError.NoError) {
                return true;
            }
        }

        return false;
    }

    /**
     * Handles only FINISHED: it cancels the tasks of the application's helper, a different class
     * with the same simple name and hence written fully qualified, then shows a toast. Other
     * states are ignored.
     */
    public final void registerMissionListener() {
        viewModel.addMissionStateListener(new WaypointMissionExecuteStateListener() {
            @Override
            public void onMissionStateUpdate(final WaypointMissionExecuteState state) {
                if (state == WaypointMissionExecuteState.FINISHED) {
                    final com.garvavio.rockyfly.MissionController djiHelper = CaptureApplication.getDjiHelper();
                    if (djiHelper != null) {
                        djiHelper.cancelTasks();
                    }

                    application.showToast("Mission Finished");
                }
            }
        });
    }

    /**
     * 16 repeats photos by time and 32 by distance; see createTriggeredActionGroup.
     */
    public final boolean isIntervalAction(final int action) {
        return action == 16 || action == 32;
    }

    /**
     * Java's % keeps the dividend's sign, so one correction brings the value into [-180, 180]: 270
     * gives -90, -270 gives 90, 540 gives 180, and 360 gives 0.
     */
    public final double normalizeYaw(final double yaw) {
        double normalized = yaw % 360.0;
        if (normalized > 180.0) {
            normalized -= 360.0;
        }
        if (normalized < -180.0) {
            normalized += 360.0;
        }
        return normalized;
    }

    /**
     * Case-sensitive; null or any other text gives NO_ACTION.
     */
    public final WaylineFinishedAction parseFinishAction(final String value) {
        if ("goHome".equals(value)) {
            return WaylineFinishedAction.GO_HOME;
        }
        if ("autoLand".equals(value)) {
            return WaylineFinishedAction.AUTO_LAND;
        }
        if ("gotoFirstWaypoint".equals(value)) {
            return WaylineFinishedAction.GOTO_FIRST_WAYPOINT;
        }
        return WaylineFinishedAction.NO_ACTION;
    }

    /**
     * Null or unknown text gives GO_BACK.
     */
    public final WaylineExitOnRCLostAction parseRcLostAction(final String value) {
        if ("landing".equals(value)) {
            return WaylineExitOnRCLostAction.LANDING;
        }
        if ("hover".equals(value)) {
            return WaylineExitOnRCLostAction.HOVER;
        }
        return WaylineExitOnRCLostAction.GO_BACK;
    }


    public void pauseMission(final CommonCallbacks.CompletionCallback callback) {
        viewModel.pauseMission(callback);
    }


    public void resumeMission(final CommonCallbacks.CompletionCallback callback) {
        viewModel.resumeMission(callback);
    }

    /**
     * A null or empty path skips the id lookup. With no ids, WAYLINE_INFO_ERROR goes to the
     * callback if one was given, and neither stored path changes.
     */
    public void startMission(final String kmzPath, final CommonCallbacks.CompletionCallback callback) {
        final List<Integer> availableWaylineIds = kmzPath == null || kmzPath.isEmpty()
                ? null
                : viewModel.getAvailableWaylineIDs(kmzPath);
        if (availableWaylineIds == null || availableWaylineIds.isEmpty()) {
            if (callback != null) {
                callback.onFailure(DJIWaypointMissionError.FACTORY.build("WAYLINE_INFO_ERROR"));
            }
            return;
        }

        // Both paths are set only once ids exist, so a KMZ started from elsewhere also becomes the
        // generated path, and stopMission can name it.
        this.generatedKmzPath = kmzPath;
        this.runningKmzPath = kmzPath;
        viewModel.startMission(getMissionNameFromPath(kmzPath), availableWaylineIds, callback);
    }

    /**
     * Without a started mission the callback gets onSuccess at once (if given), and the view model
     * is not called.
     */
    public void stopMission(final CommonCallbacks.CompletionCallback callback) {
        if (runningKmzPath == null || runningKmzPath.isEmpty()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        viewModel.stopMission(getMissionNameFromPath(runningKmzPath), callback);
    }

    /**
     * Unlike startMission, the callback is used without a null check here, so it must be supplied.
     */
    public void uploadKmzToAircraft(final String kmzPath, final CommonCallbacks.CompletionCallback callback) {
        WaypointMissionManager.getInstance().pushKMZFileToAircraft(kmzPath, new CommonCallbacks.CompletionCallbackWithProgress<Double>() {
            @Override
            public void onProgressUpdate(final Double progress) {
                // Null, NaN and infinite values are dropped. Others are clamped to 0..100 and
                // rounded, so 45.6 reports 46 and 120 reports 100.
                if (progress != null && Double.isFinite(progress)) {
                    application.updateMissionUpload((int) Math.round(Math.max(0, Math.min(100, progress))));
                }
            }

            @Override
            public void onFailure(@NonNull final IDJIError error) {
                callback.onFailure(error);
            }

            @Override
            public void onSuccess() {
                // Success reports 100 even if the last progress update was lower.
                application.updateMissionUpload(100);
                callback.onSuccess();
            }
        });
    }
}
