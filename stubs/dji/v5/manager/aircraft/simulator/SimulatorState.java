// Stand-in for the DJI Mobile SDK v5 SimulatorState: one report of the simulated aircraft: position
// (positionZ in metres, down positive), attitude in degrees, motors and flying.
package dji.v5.manager.aircraft.simulator;

import dji.sdk.keyvalue.value.common.LocationCoordinate2D;

public class SimulatorState {
    private final LocationCoordinate2D location;
    private final double positionZ;
    private final double pitch;
    private final double roll;
    private final double yaw;
    private final boolean motorsOn;
    private final boolean flying;

    public SimulatorState(LocationCoordinate2D location, double positionZ, double pitch, double roll, double yaw,
                          boolean motorsOn, boolean flying) {
        this.location = location;
        this.positionZ = positionZ;
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.motorsOn = motorsOn;
        this.flying = flying;
    }

    public LocationCoordinate2D getLocation() { return location; }

    public double getPositionZ() { return positionZ; }

    public double getPitch() { return pitch; }

    public double getRoll() { return roll; }

    public double getYaw() { return yaw; }

    public boolean areMotorsOn() { return motorsOn; }

    public boolean isFlying() { return flying; }
}
