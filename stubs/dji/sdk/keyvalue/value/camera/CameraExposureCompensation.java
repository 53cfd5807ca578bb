// Stand-in for the DJI Mobile SDK v5 CameraExposureCompensation: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraExposureCompensation {
    NEG_0EV, UNKNOWN
}
