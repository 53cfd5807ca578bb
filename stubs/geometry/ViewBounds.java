// Stand-in for WorldWind Android's geographic sector (renamed geometry.ViewBounds here): a
// latitude/longitude rectangle from its south-west corner and its extents, in degrees.
package geometry;

public class ViewBounds {
    public final double minLatitude;
    public final double minLongitude;
    public final double deltaLatitude;
    public final double deltaLongitude;

    public ViewBounds(double minLatitude, double minLongitude, double deltaLatitude, double deltaLongitude) {
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.deltaLatitude = deltaLatitude;
        this.deltaLongitude = deltaLongitude;
    }
}
