/*
 * Immutable latitude and longitude pair; the copy constructor reads both values from another
 * instance, which must not be null.
 */
package com.garvavio.rockygs;

public class RockyLatLng {
    public final double latitude;
    public final double longitude;

    public RockyLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
    public RockyLatLng(RockyLatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
