// Stand-in for the DJI Mobile SDK v5 WindWarning: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum WindWarning {
    LEVEL_0, LEVEL_1, LEVEL_2
}
