// Stand-in for the DJI Mobile SDK v5 RTKLocationInfoListener: told of each RTK location report.
package dji.v5.manager.aircraft.rtk;

public interface RTKLocationInfoListener {
    void onUpdate(RTKLocationInfo info);
}
