// Stand-in for the DJI Mobile SDK v5 RTKLocation: the RTK fix of the aircraft.
package dji.sdk.keyvalue.value.rtkmobilestation;

import dji.sdk.keyvalue.value.common.LocationCoordinate3D;

public class RTKLocation {
    private LocationCoordinate3D mobileStationLocation;
    private RTKPositioningSolution positioningSolution;

    public RTKLocation(LocationCoordinate3D mobileStationLocation, RTKPositioningSolution positioningSolution) {
        this.mobileStationLocation = mobileStationLocation;
        this.positioningSolution = positioningSolution;
    }

    public LocationCoordinate3D getMobileStationLocation() { return mobileStationLocation; }

    public RTKPositioningSolution getPositioningSolution() { return positioningSolution; }
}
