// Stand-in for the DJI Mobile SDK v5 RTKPositioningSolution: the constants the project names.
package dji.sdk.keyvalue.value.rtkmobilestation;

public enum RTKPositioningSolution {
    NONE, SINGLE_POINT, GNSS_ABOVE, FLOAT, FIXED_POINT
}
