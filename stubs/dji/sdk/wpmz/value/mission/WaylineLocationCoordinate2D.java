// Stand-in for the DJI WPMZ SDK WaylineLocationCoordinate2D: a waypoint position.
package dji.sdk.wpmz.value.mission;

public class WaylineLocationCoordinate2D {
    private Double latitude;
    private Double longitude;

    public WaylineLocationCoordinate2D(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() { return latitude; }

    public void setLatitude(Double latitude) { this.latitude = latitude; }

    public Double getLongitude() { return longitude; }

    public void setLongitude(Double longitude) { this.longitude = longitude; }
}
