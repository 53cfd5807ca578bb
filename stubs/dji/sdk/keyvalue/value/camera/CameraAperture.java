// Stand-in for the DJI Mobile SDK v5 CameraAperture: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraAperture {
    F1_6, F2_8, F4, F5_6, F8, F11, UNKNOWN
}
