/*
 * Holds one geographic position as longitude, latitude and altitude in mutable public fields with
 * matching accessors; the no-argument constructor leaves all three at 0.0.
 */
package app.kml;

public class Coordinate {
    public double longitude;
    public double latitude;
    public double altitude;

    /**
     * Takes longitude before latitude, so swapping the first two arguments silently stores a
     * transposed position.
     */
    public Coordinate(double longitude, double latitude, double altitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
    }

    public Coordinate() {}

    public double getAltitude() {
        return altitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
