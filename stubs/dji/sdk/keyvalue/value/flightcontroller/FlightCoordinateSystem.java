// Stand-in for the DJI Mobile SDK v5 FlightCoordinateSystem: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FlightCoordinateSystem {
    BODY, GROUND
}
