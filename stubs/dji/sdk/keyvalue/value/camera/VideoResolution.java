// Stand-in for the DJI Mobile SDK v5 VideoResolution: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum VideoResolution {
    RESOLUTION_3840x2160, RESOLUTION_1920x1080, UNKNOWN
}
