// Stand-in for the DJI WPMZ SDK WaylineExecuteAltitudeMode: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineExecuteAltitudeMode {
    RELATIVE_TO_START_POINT
}
