/*
 * Drives an RTK base-station search and connection through RTKCenter. Search results arrive at one
 * fixed listener. That listener wraps each found name in a DJIRTKBaseStationConnectInfo and posts
 * the whole list to stationListLD, replacing the previous list. Results only reach stationListLD
 * through that listener, so it has to be added before startSearchStation.
 */
package dji.sampleV5.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.sampleV5.aircraft.data.DJIRTKBaseStationConnectInfo
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.rtk.RTKCenter

/** RTK base stations: the list a search finds, and connecting to one by name. */
class RTKStationVM : DJIViewModel() {
    private val _stationListLD = MutableLiveData<List<DJIRTKBaseStationConnectInfo>>()
    val stationListLD: LiveData<List<DJIRTKBaseStationConnectInfo>> = _stationListLD

    /**
     * Names are mapped in order, so list positions follow the SDK's report; an empty report posts
     * an empty list.
     */
    private val searchListener = RTKCenter.StationSearchListener { names ->
        _stationListLD.postValue(names.map { DJIRTKBaseStationConnectInfo(it) })
    }

    fun addSearchRTKStationListener() = RTKCenter.getInstance().addSearchRTKStationListener(searchListener)

    fun removeSearchRTKStationListener() = RTKCenter.getInstance().removeSearchRTKStationListener(searchListener)

    fun startSearchStation(callback: CommonCallbacks.CompletionCallback?) =
        RTKCenter.getInstance().startSearchRTKStation(callback)

    /** Connects to the station of this name. */
    fun setStationName(stationName: String) = RTKCenter.getInstance().connectRTKStation(stationName, null)
}
