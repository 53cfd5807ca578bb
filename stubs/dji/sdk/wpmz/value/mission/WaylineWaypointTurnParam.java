// Stand-in for the DJI WPMZ SDK WaylineWaypointTurnParam: turn at a waypoint.
package dji.sdk.wpmz.value.mission;

/**
 * Waypoint turn mode and damping distance, each null until set.
 */
public class WaylineWaypointTurnParam {
    private WaylineWaypointTurnMode turnMode;
    private Double turnDampingDistance;

    public WaylineWaypointTurnParam() {
    }

    public WaylineWaypointTurnMode getTurnMode() { return turnMode; }

    public void setTurnMode(WaylineWaypointTurnMode turnMode) { this.turnMode = turnMode; }

    public Double getTurnDampingDistance() { return turnDampingDistance; }

    public void setTurnDampingDistance(Double turnDampingDistance) { this.turnDampingDistance = turnDampingDistance; }
}
