// Stand-in for the DJI WPMZ SDK WaylineFlyToWaylineMode: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineFlyToWaylineMode {
    SAFELY
}
