// Stand-in for the DJI Mobile SDK v5 Attitude: aircraft or gimbal attitude in degrees.
package dji.sdk.keyvalue.value.common;

public class Attitude {
    private Double pitch;
    private Double roll;
    private Double yaw;

    public Attitude(Double pitch, Double roll, Double yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    public Double getPitch() { return pitch; }

    public Double getRoll() { return roll; }

    public Double getYaw() { return yaw; }
}
