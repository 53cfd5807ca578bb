// Stand-in for the DJI Mobile SDK v5 CameraShootPhotoMode: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraShootPhotoMode {
    NORMAL, UNKNOWN
}
