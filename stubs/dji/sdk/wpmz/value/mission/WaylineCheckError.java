// Stand-in for the DJI WPMZ SDK WaylineCheckError: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineCheckError {
    NoError, NotEnoughWaypoints, BadFile
}
