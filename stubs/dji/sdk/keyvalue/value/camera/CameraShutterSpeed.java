// Stand-in for the DJI Mobile SDK v5 CameraShutterSpeed: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraShutterSpeed {
    SHUTTER_SPEED1_100, SHUTTER_SPEED1_1000, SHUTTER_SPEED1_500, SHUTTER_SPEED1_200, SHUTTER_SPEED1_50, SHUTTER_SPEED1_25, UNKNOWN
}
