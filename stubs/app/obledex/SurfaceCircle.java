// Stand-in for WorldWind Android's shape.Ellipse (renamed app.obledex.SurfaceCircle): an ellipse of the given
// radii in meters around a center, outlined by 64 positions.
package app.obledex;

import java.util.ArrayList;
import java.util.List;

import geo.Position;

public class SurfaceCircle extends Path2 {
    public static final int INTERVALS = 64;
    public Position center;
    public double majorRadius, minorRadius;

    public SurfaceCircle(Position center, double majorRadius, double minorRadius, PlacemarkAttributes attributes) {
        super(new ArrayList<>(), attributes);
        this.center = center;
        this.majorRadius = majorRadius;
        this.minorRadius = minorRadius;
    }

    @Override
    protected List<Position> outline() {
        List<Position> ring = new ArrayList<>();
        double metersPerDegree = Math.toRadians(gov.nasa.worldwind.globe.Globe.SEMI_MAJOR_AXIS);
        for (int i = 0; i <= INTERVALS; i++) {
            double a = 2 * Math.PI * i / INTERVALS;
            double north = minorRadius * Math.sin(a), east = majorRadius * Math.cos(a);
            ring.add(new Position(center.latitude + north / metersPerDegree,
                    center.longitude + east / (metersPerDegree * Math.cos(Math.toRadians(center.latitude))),
                    center.altitude));
        }
        return ring;
    }
}
