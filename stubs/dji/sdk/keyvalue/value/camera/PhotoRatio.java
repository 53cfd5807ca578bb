// Stand-in for the DJI Mobile SDK v5 PhotoRatio: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum PhotoRatio {
    RATIO_4COLON3, UNKNOWN
}
