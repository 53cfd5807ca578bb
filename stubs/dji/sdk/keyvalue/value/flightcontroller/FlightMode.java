// Stand-in for the DJI Mobile SDK v5 FlightMode: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FlightMode {
    UNKNOWN, AUTO_TAKE_OFF, GPS_NORMAL
}
