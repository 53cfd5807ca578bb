// Stand-in for the DJI Mobile SDK v5 FlightControlAuthorityChangeReason: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum FlightControlAuthorityChangeReason {
    MSDK_REQUEST, UNKNOWN
}
