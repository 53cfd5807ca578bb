/*
 * Passes wayline mission control straight to the WaypointMissionManager singleton, looked up on
 * each call through the manager getter. A mission is named on start and stop, while pause and
 * resume take no name. getAvailableWaylineIDs reads the ids from a KMZ path so they can be handed
 * to startMission.
 */
package dji.sampleV5.aircraft.models

import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.waypoint3.WaypointMissionExecuteStateListener
import dji.v5.manager.aircraft.waypoint3.WaypointMissionManager

/** Wayline missions on the aircraft, through WaypointMissionManager. */
class WayPointV3VM : DJIViewModel() {
    private val manager get() = WaypointMissionManager.getInstance()

    fun addMissionStateListener(listener: WaypointMissionExecuteStateListener) =
        manager.addWaypointMissionExecuteStateListener(listener)

    /**
     * Clears every execute-state listener registered with the manager, not only those added
     * through this view model.
     */
    fun removeAllMissionStateListener() = manager.clearAllWaypointMissionExecuteStateListener()

    fun getAvailableWaylineIDs(kmzPath: String): List<Int> = manager.getAvailableWaylineIDs(kmzPath)

    fun startMission(missionName: String, waylineIds: List<Int>, callback: CommonCallbacks.CompletionCallback?) =
        manager.startMission(missionName, waylineIds, callback)

    fun pauseMission(callback: CommonCallbacks.CompletionCallback?) = manager.pauseMission(callback)

    fun resumeMission(callback: CommonCallbacks.CompletionCallback?) = manager.resumeMission(callback)

    fun stopMission(missionName: String, callback: CommonCallbacks.CompletionCallback?) =
        manager.stopMission(missionName, callback)
}
