// Stand-in for the DJI WPMZ SDK WaylineExecuteCoordinateMode: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineExecuteCoordinateMode {
    WGS84
}
