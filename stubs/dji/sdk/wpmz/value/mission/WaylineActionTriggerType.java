// Stand-in for the DJI WPMZ SDK WaylineActionTriggerType: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineActionTriggerType {
    REACH_POINT, MULTIPLE_TIMING, MULTIPLE_DISTANCE
}
