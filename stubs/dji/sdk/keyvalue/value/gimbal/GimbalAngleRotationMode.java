// Stand-in for the DJI Mobile SDK v5 GimbalAngleRotationMode: the constants the project names.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalAngleRotationMode {
    ABSOLUTE_ANGLE
}
