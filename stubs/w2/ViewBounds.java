// Stand-in for WorldWind Android's geom.Sector under the name w2.ViewBounds (elevation coverages, shapes).
package w2;

public class ViewBounds extends geometry.ViewBounds {
    public ViewBounds() {
    }

    public ViewBounds(double minLatitude, double minLongitude, double deltaLatitude, double deltaLongitude) {
        super(minLatitude, minLongitude, deltaLatitude, deltaLongitude);
    }
}
