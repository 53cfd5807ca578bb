// Stand-in for WorldWind Android's geom.Sector as RockyTileFactory uses it; geometry.ViewBounds does the work.
package gov.nasa.worldwind.geom;

public class Sector extends geometry.ViewBounds {
    public Sector(double minLatitude, double minLongitude, double deltaLatitude, double deltaLongitude) {
        super(minLatitude, minLongitude, deltaLatitude, deltaLongitude);
    }
}
