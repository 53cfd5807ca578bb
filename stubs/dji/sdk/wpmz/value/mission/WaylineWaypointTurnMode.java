// Stand-in for the DJI WPMZ SDK WaylineWaypointTurnMode: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineWaypointTurnMode {
    COORDINATE_TURN
}
