// Stand-in for the DJI Mobile SDK v5 CoordinateSystem: the constants the project names.
package dji.rtk;

public enum CoordinateSystem {
    CGCS2000, WGS84
}
