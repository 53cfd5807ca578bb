// Stand-in for the DJI Mobile SDK v5 RollPitchControlMode: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum RollPitchControlMode {
    VELOCITY
}
