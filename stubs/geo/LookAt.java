// Stand-in for WorldWind Android's geom.LookAt (renamed geo.LookAt): the point looked at, its altitude mode,
// the range to it, heading, tilt (named zoom here, as the code reads it) and roll.
package geo;

public class LookAt {
    public double latitude, longitude, altitude;
    public int altitudeMode;
    public double range, heading, zoom, roll;

    public LookAt() {
    }

    public LookAt(double latitude, double longitude, double altitude, int altitudeMode, double range,
                  double heading, double tilt, double roll) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.altitudeMode = altitudeMode;
        this.range = range;
        this.heading = heading;
        this.zoom = tilt;
        this.roll = roll;
    }

    public LookAt set(LookAt l) {
        latitude = l.latitude;
        longitude = l.longitude;
        altitude = l.altitude;
        altitudeMode = l.altitudeMode;
        range = l.range;
        heading = l.heading;
        zoom = l.zoom;
        roll = l.roll;
        return this;
    }
}
