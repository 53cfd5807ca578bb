// Stand-in for WorldWind Android's geom.Sector (renamed geometry.ViewBounds; also w2.ViewBounds, w2.o and
// math.ViewBounds, which extend this): a latitude/longitude rectangle in degrees, empty while NaN.
package geometry;

public class ViewBounds {
    public double minLatitude = Double.NaN, maxLatitude = Double.NaN;
    public double minLongitude = Double.NaN, maxLongitude = Double.NaN;

    public ViewBounds() {
    }

    public ViewBounds(double minLatitude, double minLongitude, double deltaLatitude, double deltaLongitude) {
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLatitude = minLatitude + deltaLatitude;
        this.maxLongitude = minLongitude + deltaLongitude;
    }

    public double minLatitude() {
        return minLatitude;
    }

    public double maxLatitude() {
        return maxLatitude;
    }

    public double minLongitude() {
        return minLongitude;
    }

    public double maxLongitude() {
        return maxLongitude;
    }

    public double deltaLatitude() {
        return maxLatitude - minLatitude;
    }

    public double deltaLongitude() {
        return maxLongitude - minLongitude;
    }

    public boolean isEmpty() {
        return Double.isNaN(minLatitude) || Double.isNaN(minLongitude);
    }

    public ViewBounds set(ViewBounds b) {
        minLatitude = b.minLatitude;
        maxLatitude = b.maxLatitude;
        minLongitude = b.minLongitude;
        maxLongitude = b.maxLongitude;
        return this;
    }

    public ViewBounds setEmpty() {
        minLatitude = maxLatitude = minLongitude = maxLongitude = Double.NaN;
        return this;
    }

    /** True when the two share interior area. */
    public boolean intersects(ViewBounds b) {
        return minLatitude < b.maxLatitude && maxLatitude > b.minLatitude
                && minLongitude < b.maxLongitude && maxLongitude > b.minLongitude;
    }

    /** True when the two share area or an edge. */
    public boolean intersectsOrNextTo(ViewBounds b) {
        return minLatitude <= b.maxLatitude && maxLatitude >= b.minLatitude
                && minLongitude <= b.maxLongitude && maxLongitude >= b.minLongitude;
    }
}
