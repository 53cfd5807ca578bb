package app.callback;

import capture.Px4Mission;

import com.garvavio.mavcom.MavWaypoint;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyWayPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a validated route (altitudes relative to home) into the waypoints UavManager uploads.
 * The points from start to end keep their actions; a climb point before start flies without
 * any. On a PX4 multicopter, routes that allow it pass each point with the plan's corner radius.
 */
public final class MissionWaypointBuilder {
    private MissionWaypointBuilder() {
    }

    /**
     * Mission types whose waypoints each carry the heading to fly (facade, orbits, strip with
     * orbit, lidar, waypoint and panorama); the area grid (0) and strip (5) do not.
     */
    public static boolean isSpecialMission(int missionType) {
        return missionType != 0 && missionType != 5;
    }

    public static ArrayList<MavWaypoint> buildMavWaypoints(MissionPlan plan, List<RockyWayPoint> points, boolean px4,
                                                           int start, int end) {
        if (points == null || points.size() < 2 || start < 0 || end >= points.size() || start >= end) {
            throw new IllegalArgumentException(String.format("Invalid route: %d points, start %d, end %d",
                    points == null ? 0 : points.size(), start, end));
        }
        boolean corner = px4 && Px4Mission.supportsCornerRadius(plan);
        ArrayList<MavWaypoint> waypoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            RockyWayPoint p = points.get(i);
            MavWaypoint w = new MavWaypoint(p.latitude, p.longitude, p.altitude);
            w.north = p.north;
            w.east = p.east;
            w.pitch = p.pitch;
            w.direction = p.direction;
            w.radius = corner ? plan.getPx4CornerRadius() : p.radius;
            w.action = i < start || i > end ? MavWaypoint.WAYPOINT_ACTIION_NONE : p.action;
            w.param = p.param;
            w.pathmode = p.pathmode;
            waypoints.add(w);
        }
        return waypoints;
    }
}
