// Stand-in for the DJI Mobile SDK v5 CameraAperture: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraAperture {
    F1_6, UNKNOWN
}
