// Stand-in for WorldWind Android's geom.Sector under the name math.ViewBounds that render.pass uses, in x
// (longitude) and y (latitude) terms.
package math;

public class ViewBounds extends geometry.ViewBounds {
    public ViewBounds() {
    }

    public ViewBounds(double minLatitude, double minLongitude, double deltaLatitude, double deltaLongitude) {
        super(minLatitude, minLongitude, deltaLatitude, deltaLongitude);
    }

    public void reset() {
        setEmpty();
    }

    public boolean overlaps(ViewBounds b) {
        return intersectsOrNextTo(b);
    }

    public double getMinX() {
        return minLongitude;
    }

    public double getMinY() {
        return minLatitude;
    }

    public double getWidth() {
        return deltaLongitude();
    }

    public double getHeight() {
        return deltaLatitude();
    }
}
