// Stand-in for WorldWind Android's geom.Position (renamed geo.Position): latitude, longitude (degrees) and
// altitude (meters).
package geo;

public class Position {
    public double latitude, longitude, altitude;

    public Position(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public Position(Position p) {
        this(p.latitude, p.longitude, p.altitude);
    }
}
