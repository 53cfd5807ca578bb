// Stand-in for WorldWind Android's geom.Vec3 (renamed math.Vec3 by the code): a 3-component vector.
package math;

public class Vec3 {
    public double x, y, z;

    public Vec3() {
    }

    public Vec3(double x, double y, double z) {
        set(x, y, z);
    }

    public Vec3 set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public double distanceTo(Vec3 v) {
        double dx = x - v.x, dy = y - v.y, dz = z - v.z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
