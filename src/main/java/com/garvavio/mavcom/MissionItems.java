package com.garvavio.mavcom;

import java.util.ArrayList;
import java.util.List;

import io.dronefleet.mavlink.common.MavCmd;
import io.dronefleet.mavlink.common.MavFrame;
import io.dronefleet.mavlink.common.MissionItemInt;

/**
 * The mission items for uploadMission: the cruise speed first, then for each waypoint a
 * NAV_WAYPOINT followed by the commands its action bits ask for, and the finish action last (1
 * return home, 2 land). Path mode bits, of the mission or the waypoint, leave out a route value
 * as in RockyWayPoint: bit 0 its height (the first waypoint's is flown), bit 1 its direction,
 * bit 2 its gimbal pitch. ArduPilot keeps item 0 for its home position, so a placeholder goes
 * there.
 */
class MissionItems {
    private static final int CAPTURE_ACTIONS = MavWaypoint.WAYPOINT_ACTION_TAKE_ONE_PHOTO
            | MavWaypoint.WAYPOINT_ACTION_INTERVAL_TIME_PHOTO | MavWaypoint.WAYPOINT_ACTION_INTERVAL_DIST_PHOTO
            | MavWaypoint.WAYPOINT_ACTION_START_RECORD;

    final List<MissionItemInt> items = new ArrayList<>();
    private final List<Integer> waypointOf = new ArrayList<>();
    /** The first waypoint with a capture action, or the waypoint count when none has one. */
    int firstCapture;
    private final MavlinkSession session;
    private int waypoint;

    MissionItems(MavlinkSession session, List<MavWaypoint> wp, int pathmode, int yawMode, float speed, float yaw,
                 float lineRadius, int finishAction) {
        this.session = session;
        firstCapture = wp.size();
        if (!session.px4) {
            position(MavCmd.MAV_CMD_NAV_WAYPOINT, wp.get(0), 0, 0, 0, 0);
        }
        if (speed > 0) {
            add(MavCmd.MAV_CMD_DO_CHANGE_SPEED, 1, speed, -1);
        }
        for (int i = 0; i < wp.size(); i++) {
            MavWaypoint w = wp.get(i);
            waypoint = i;
            if ((w.action & CAPTURE_ACTIONS) != 0 && firstCapture == wp.size()) {
                firstCapture = i;
            }
            int skip = pathmode | w.pathmode;
            float heading = yawMode == 1 && (skip & 2) == 0 ? (float) w.direction : (yaw != 0 ? yaw : Float.NaN);
            MavWaypoint at = new MavWaypoint(w);
            if ((skip & 1) != 0) {
                at.altitude = wp.get(0).altitude;
            }
            // acceptance radius from the mission (0: the autopilot's own), pass radius from the waypoint
            position(MavCmd.MAV_CMD_NAV_WAYPOINT, at, (float) (w.waitBefore + w.waitAfter), lineRadius, (float) w.radius, heading);
            if (w.roi_latitude != 0 || w.roi_longitude != 0) {
                items.add(session.item(items.size(), MavCmd.MAV_CMD_DO_SET_ROI_LOCATION).x((int) Math.round(w.roi_latitude * 1e7))
                        .y((int) Math.round(w.roi_longitude * 1e7)).z((float) w.roi_altitude).build());
                waypointOf.add(waypoint);
            }
            if ((w.action & MavWaypoint.WAYPOINT_ACTION_SET_GIMBAL_PITCH) != 0 && (skip & 4) == 0) {
                // param7 2: MAV_MOUNT_MODE_MAVLINK_TARGETING
                add(MavCmd.MAV_CMD_DO_MOUNT_CONTROL, (float) w.pitch, 0, 0, 0, 0, 0, 2);
            }
            if ((w.action & MavWaypoint.WAYPOINT_ACTION_SET_DRONE_YAW) != 0) {
                add(MavCmd.MAV_CMD_CONDITION_YAW, (float) w.direction, 0, 0, 0);
            }
            if ((w.action & MavWaypoint.WAYPOINT_ACTION_TAKE_ONE_PHOTO) != 0) {
                add(MavCmd.MAV_CMD_IMAGE_START_CAPTURE, 0, 0, 1);
            }
            if ((w.action & MavWaypoint.WAYPOINT_ACTION_INTERVAL_TIME_PHOTO) != 0) {
                add(MavCmd.MAV_CMD_IMAGE_START_CAPTURE, 0, w.param, 0);
            }
            if ((w.action & MavWaypoint.WAYPOINT_ACTION_INTERVAL_DIST_PHOTO) != 0) {
                add(MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST, w.param, 0, 1);
            }
            if ((w.action & MavWaypoint.WAYPOINT_ACTION_START_RECORD) != 0) {
                add(MavCmd.MAV_CMD_VIDEO_START_CAPTURE);
            }
            if ((w.action & MavWaypoint.WAYPOINT_ACTION_END_RECORD) != 0) {
                add(MavCmd.MAV_CMD_VIDEO_STOP_CAPTURE);
                add(MavCmd.MAV_CMD_IMAGE_STOP_CAPTURE);
                add(MavCmd.MAV_CMD_DO_SET_CAM_TRIGG_DIST, 0);
            }
        }
        if (finishAction == 1) {
            add(MavCmd.MAV_CMD_NAV_RETURN_TO_LAUNCH);
        } else if (finishAction == 2) {
            add(MavCmd.MAV_CMD_NAV_LAND);
        }
    }

    private void position(MavCmd cmd, MavWaypoint w, float p1, float p2, float p3, float p4) {
        items.add(session.item(items.size(), cmd).param1(p1).param2(p2).param3(p3).param4(p4)
                .x((int) Math.round(w.latitude * 1e7)).y((int) Math.round(w.longitude * 1e7)).z((float) w.altitude).build());
        waypointOf.add(waypoint);
    }

    private void add(MavCmd cmd, float... p) {
        float[] a = new float[7];
        System.arraycopy(p, 0, a, 0, p.length);
        items.add(session.item(items.size(), cmd).frame(MavFrame.MAV_FRAME_MISSION).param1(a[0]).param2(a[1]).param3(a[2])
                .param4(a[3]).x((int) a[4]).y((int) a[5]).z(a[6]).build());
        waypointOf.add(waypoint);
    }

    int[] waypointOf() {
        int[] map = new int[waypointOf.size()];
        for (int i = 0; i < map.length; i++) {
            map[i] = waypointOf.get(i);
        }
        return map;
    }
}
