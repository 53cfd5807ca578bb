// Stand-in for the DJI WPMZ SDK WaylineGimbalActuatorRotateMode: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineGimbalActuatorRotateMode {
    ABSOLUTE_ANGLE
}
