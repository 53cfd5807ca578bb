// Stand-in for the DJI Mobile SDK v5 RTKLocationInfo: RTK location report.
package dji.v5.manager.aircraft.rtk;

import dji.sdk.keyvalue.value.rtkmobilestation.RTKLocation;

public class RTKLocationInfo {
    private RTKLocation rtkLocation;

    public RTKLocationInfo(RTKLocation rtkLocation) {
        this.rtkLocation = rtkLocation;
    }

    public RTKLocation getRtkLocation() { return rtkLocation; }
}
