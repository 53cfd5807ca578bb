// Stand-in for the DJI Mobile SDK v5 CameraFocusMode: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraFocusMode {
    AF, MF, AFC, UNKNOWN
}
