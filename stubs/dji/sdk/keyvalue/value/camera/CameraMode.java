// Stand-in for the DJI Mobile SDK v5 CameraMode: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraMode {
    PHOTO_NORMAL, VIDEO_NORMAL, UNKNOWN
}
