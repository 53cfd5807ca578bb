// Stand-in for the DJI Mobile SDK v5 CameraExposureMode: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraExposureMode {
    PROGRAM, SHUTTER_PRIORITY, APERTURE_PRIORITY, MANUAL, UNKNOWN
}
