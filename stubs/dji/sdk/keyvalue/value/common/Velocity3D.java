// Stand-in for the DJI Mobile SDK v5 Velocity3D: velocity in m/s, x north, y east, z down.
package dji.sdk.keyvalue.value.common;

public class Velocity3D {
    private Double x;
    private Double y;
    private Double z;

    public Velocity3D(Double x, Double y, Double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Double getX() { return x; }

    public Double getY() { return y; }

    public Double getZ() { return z; }
}
