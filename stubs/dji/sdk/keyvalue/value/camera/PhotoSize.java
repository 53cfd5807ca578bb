// Stand-in for the DJI Mobile SDK v5 PhotoSize: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum PhotoSize {
    SIZE_DEFAULT, UNKNOWN
}
