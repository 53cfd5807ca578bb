// Stand-in for the DJI Mobile SDK v5 DJIWaypointMissionError: errors of the waypoint mission manager.
package dji.v5.common.error;

public class DJIWaypointMissionError {
    public static final ErrorFactory FACTORY = new ErrorFactory("WAYPOINT_MISSION");
}
