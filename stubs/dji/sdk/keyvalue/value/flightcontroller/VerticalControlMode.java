// Stand-in for the DJI Mobile SDK v5 VerticalControlMode: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum VerticalControlMode {
    VELOCITY, POSITION
}
