// Stand-in for the DJI Mobile SDK v5 GoHomeState: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum GoHomeState {
    IDLE, RETURNING_TO_HOME, LANDING
}
