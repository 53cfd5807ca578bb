// Stand-in for WorldWind Android's geom.Sector (renamed geometry.ViewBounds; also w2.ViewBounds,
// gov.nasa.worldwind.geom.Sector and math.ViewBounds, which extend this): a latitude/longitude rectangle in
// degrees from its south-west corner and its extents, empty while NaN.
package geometry;

public class ViewBounds {
    public double minLatitude = Double.NaN, minLongitude = Double.NaN;
    public double deltaLatitude = Double.NaN, deltaLongitude = Double.NaN;

    public ViewBounds() {
    }

    public ViewBounds(double minLatitude, double minLongitude, double deltaLatitude, double deltaLongitude) {
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.deltaLatitude = deltaLatitude;
        this.deltaLongitude = deltaLongitude;
    }

    public double minLatitude() {
        return minLatitude;
    }

    public double maxLatitude() {
        return minLatitude + deltaLatitude;
    }

    public double minLongitude() {
        return minLongitude;
    }

    public double maxLongitude() {
        return minLongitude + deltaLongitude;
    }

    public double deltaLatitude() {
        return deltaLatitude;
    }

    public double deltaLongitude() {
        return deltaLongitude;
    }

    public boolean isEmpty() {
        return Double.isNaN(minLatitude) || Double.isNaN(minLongitude);
    }

    public ViewBounds set(ViewBounds b) {
        minLatitude = b.minLatitude;
        minLongitude = b.minLongitude;
        deltaLatitude = b.deltaLatitude;
        deltaLongitude = b.deltaLongitude;
        return this;
    }

    public ViewBounds setEmpty() {
        minLatitude = minLongitude = deltaLatitude = deltaLongitude = Double.NaN;
        return this;
    }

    /** True when the two share interior area. */
    public boolean intersects(ViewBounds b) {
        return minLatitude < b.maxLatitude() && maxLatitude() > b.minLatitude
                && minLongitude < b.maxLongitude() && maxLongitude() > b.minLongitude;
    }

    /** True when the two share area or an edge. */
    public boolean intersectsOrNextTo(ViewBounds b) {
        return minLatitude <= b.maxLatitude() && maxLatitude() >= b.minLatitude
                && minLongitude <= b.maxLongitude() && maxLongitude() >= b.minLongitude;
    }
}
