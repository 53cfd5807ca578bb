// Stand-in for the DJI WPMZ SDK WaylineFinishedAction: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineFinishedAction {
    GO_HOME, AUTO_LAND, GOTO_FIRST_WAYPOINT, NO_ACTION
}
