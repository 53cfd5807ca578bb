package capture;

import app.callback.MissionWaypointBuilder;

import com.garvavio.rockygs.MissionPlan;

/**
 * PX4 route options. A corner radius (MissionPlan.getPx4CornerRadius) rounds the turns of routes
 * flown as straight legs with a free heading, the area grid and strip missions; routes whose
 * waypoints each set the heading (MissionWaypointBuilder.isSpecialMission) fly them exactly.
 */
public final class Px4Mission {
    private Px4Mission() {
    }

    public static boolean supportsCornerRadius(MissionPlan plan) {
        return plan != null && !MissionWaypointBuilder.isSpecialMission(plan.getMissionType());
    }
}
