// Stand-in for the DJI Mobile SDK v5 CompassCalibrationState: the constants the project names.
package dji.sdk.keyvalue.value.flightcontroller;

public enum CompassCalibrationState {
    IDLE(0),
    HORIZONTAL(1),
    VERTICAL(2),
    SUCCEEDED(3),
    FAILED(4),
    UNKNOWN(255);

    private final int value;

    CompassCalibrationState(int value) { this.value = value; }

    public int value() { return value; }
}
