// Stand-in for the DJI Mobile SDK v5 InitializationSettings: where the simulator starts and how many satellites it reports.
package dji.v5.manager.aircraft.simulator;

import dji.sdk.keyvalue.value.common.LocationCoordinate2D;

public class InitializationSettings {
    private LocationCoordinate2D location;
    private Integer satelliteCount;

    public InitializationSettings(LocationCoordinate2D location, Integer satelliteCount) {
        this.location = location;
        this.satelliteCount = satelliteCount;
    }

    public LocationCoordinate2D getLocation() { return location; }

    public Integer getSatelliteCount() { return satelliteCount; }
}
