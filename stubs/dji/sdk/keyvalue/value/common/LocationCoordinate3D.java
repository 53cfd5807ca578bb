// Stand-in for the DJI Mobile SDK v5 LocationCoordinate3D: latitude/longitude in degrees and altitude in metres.
package dji.sdk.keyvalue.value.common;

public class LocationCoordinate3D {
    private Double latitude;
    private Double longitude;
    private Double altitude;

    public LocationCoordinate3D(Double latitude, Double longitude, Double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    public Double getLatitude() { return latitude; }

    public Double getLongitude() { return longitude; }

    public Double getAltitude() { return altitude; }
}
