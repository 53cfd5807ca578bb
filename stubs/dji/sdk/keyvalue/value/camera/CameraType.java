// Stand-in for the DJI Mobile SDK v5 CameraType: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraType {
    M30, M30T, M3E, M3T, M3M, M4E, M4T, M4D, M4TD, ZENMUSE_H20, ZENMUSE_H20T, ZENMUSE_H20N, ZENMUSE_H30, ZENMUSE_H30T, ZENMUSE_P1, ZENMUSE_L1, NOT_SUPPORTED
}
