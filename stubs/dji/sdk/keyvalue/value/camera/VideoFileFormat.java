// Stand-in for the DJI Mobile SDK v5 VideoFileFormat: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum VideoFileFormat {
    MOV, MP4, UNKNOWN
}
