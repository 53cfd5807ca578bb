// Stand-in for the DJI Mobile SDK v5 WaypointMissionExecuteState: the constants the project names.
package dji.v5.manager.aircraft.waypoint3.model;

public enum WaypointMissionExecuteState {
    IDLE, UPLOADING, READY, EXECUTING, INTERRUPTED, FINISHED
}
