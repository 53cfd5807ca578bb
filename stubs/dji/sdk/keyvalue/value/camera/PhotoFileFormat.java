// Stand-in for the DJI Mobile SDK v5 PhotoFileFormat: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum PhotoFileFormat {
    JPEG, RAW, RAW_JPEG, UNKNOWN
}
