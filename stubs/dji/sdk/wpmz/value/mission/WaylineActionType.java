// Stand-in for the DJI WPMZ SDK WaylineActionType: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineActionType {
    TAKE_PHOTO, START_RECORD, STOP_RECORD, GIMBAL_ROTATE
}
