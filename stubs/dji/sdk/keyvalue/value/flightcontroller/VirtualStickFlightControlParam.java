// Stand-in for the DJI Mobile SDK v5 VirtualStickFlightControlParam: one virtual stick command; in body velocity mode pitch is the rightward and roll the forward speed (m/s), yaw deg/s, verticalThrottle m/s up or a height.
package dji.sdk.keyvalue.value.flightcontroller;

public class VirtualStickFlightControlParam {
    private Double pitch;
    private Double roll;
    private Double yaw;
    private Double verticalThrottle;
    private VerticalControlMode verticalControlMode;
    private RollPitchControlMode rollPitchControlMode;
    private YawControlMode yawControlMode;
    private FlightCoordinateSystem rollPitchCoordinateSystem;

    public VirtualStickFlightControlParam(Double pitch, Double roll, Double yaw, Double verticalThrottle, VerticalControlMode verticalControlMode, RollPitchControlMode rollPitchControlMode, YawControlMode yawControlMode, FlightCoordinateSystem rollPitchCoordinateSystem) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
        this.verticalThrottle = verticalThrottle;
        this.verticalControlMode = verticalControlMode;
        this.rollPitchControlMode = rollPitchControlMode;
        this.yawControlMode = yawControlMode;
        this.rollPitchCoordinateSystem = rollPitchCoordinateSystem;
    }

    public Double getPitch() { return pitch; }

    public Double getRoll() { return roll; }

    public Double getYaw() { return yaw; }

    public Double getVerticalThrottle() { return verticalThrottle; }

    public VerticalControlMode getVerticalControlMode() { return verticalControlMode; }

    public RollPitchControlMode getRollPitchControlMode() { return rollPitchControlMode; }

    public YawControlMode getYawControlMode() { return yawControlMode; }

    public FlightCoordinateSystem getRollPitchCoordinateSystem() { return rollPitchCoordinateSystem; }
}
