// Stand-in for the DJI Mobile SDK v5 CameraISO: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraISO {
    ISO_100, ISO_AUTO, ISO_200, ISO_400, ISO_800, ISO_1600, UNKNOWN
}
