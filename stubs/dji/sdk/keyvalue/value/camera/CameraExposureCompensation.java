// Stand-in for the DJI Mobile SDK v5 CameraExposureCompensation: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraExposureCompensation {
    NEG_0EV, NEG_1_0EV, NEG_0_7EV, NEG_0_3EV, POS_0_3EV, POS_0_7EV, POS_1_0EV, UNKNOWN
}
