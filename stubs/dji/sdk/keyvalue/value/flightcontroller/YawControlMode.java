// Stand-in for the DJI Mobile SDK v5 YawControlMode: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum YawControlMode {
    ANGULAR_VELOCITY
}
