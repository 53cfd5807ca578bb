// Stand-in for WorldWind Android's geom.Sector under the obfuscated name w2.o that RockyTileFactory uses:
// u() is minLongitude(), r() is maxLatitude().
package w2;

public class o extends ViewBounds {
    public o(double minLatitude, double minLongitude, double deltaLatitude, double deltaLongitude) {
        super(minLatitude, minLongitude, deltaLatitude, deltaLongitude);
    }

    public double u() {
        return minLongitude();
    }

    public double r() {
        return maxLatitude();
    }
}
