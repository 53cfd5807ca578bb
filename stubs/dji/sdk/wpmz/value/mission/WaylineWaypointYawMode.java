// Stand-in for the DJI WPMZ SDK WaylineWaypointYawMode: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineWaypointYawMode {
    FOLLOW_WAYLINE, FIXED
}
