// Stand-in for the DJI Mobile SDK v5 CameraShutterSpeed: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraShutterSpeed {
    SHUTTER_SPEED1_100, UNKNOWN
}
