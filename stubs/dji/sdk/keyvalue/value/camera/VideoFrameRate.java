// Stand-in for the DJI Mobile SDK v5 VideoFrameRate: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum VideoFrameRate {
    RATE_24FPS, RATE_30FPS, RATE_60FPS, UNKNOWN
}
