// Stand-in for the DJI Mobile SDK v5 CameraPhotoQuality: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraPhotoQuality {
    UNKNOWN
}
