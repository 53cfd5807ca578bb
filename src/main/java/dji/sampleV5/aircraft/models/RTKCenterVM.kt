/*
 * Mirrors RTKCenter state into two LiveData streams. The module-enabled listener is added at
 * construction, so its updates flow as soon as the view model exists. Location reports flow only
 * after addRTKLocationInfoListener, until removeRTKLocationInfoListener or onCleared. Both
 * listeners are fixed fields, so each removal targets the object that was added.
 */
package dji.sampleV5.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource
import dji.v5.manager.aircraft.rtk.RTKCenter
import dji.v5.manager.aircraft.rtk.RTKLocationInfo
import dji.v5.manager.aircraft.rtk.RTKLocationInfoListener

/** The aircraft's RTK module: whether it is on, its reference source and its location reports. */
class RTKCenterVM : DJIViewModel() {
    private val _rtkLocationInfoLD = MutableLiveData<RTKLocationInfo>()
    val rtkLocationInfoLD: LiveData<RTKLocationInfo> = _rtkLocationInfoLD

    private val _aircraftRTKModuleEnabledLD = MutableLiveData<Boolean>()
    val aircraftRTKModuleEnabledLD: LiveData<Boolean> = _aircraftRTKModuleEnabledLD

    private val locationListener = RTKLocationInfoListener { _rtkLocationInfoLD.postValue(it) }
    private val moduleListener = RTKCenter.ModuleEnabledListener { _aircraftRTKModuleEnabledLD.postValue(it) }

    init {
        RTKCenter.getInstance().addRTKModuleEnabledListener(moduleListener)
    }

    fun addRTKLocationInfoListener() = RTKCenter.getInstance().addRTKLocationInfoListener(locationListener)

    fun removeRTKLocationInfoListener() = RTKCenter.getInstance().removeRTKLocationInfoListener(locationListener)

    /**
     * Passes a null callback, so whether the source switch succeeded is never reported to the
     * caller.
     */
    fun setRTKReferenceStationSource(source: RTKReferenceStationSource) =
        RTKCenter.getInstance().setRTKReferenceStationSource(source, null)

    override fun onCleared() {
        super.onCleared()
        // Both removals use the same listener instances that were added, covering the location
        // listener as well as the one from init.
        removeRTKLocationInfoListener()
        RTKCenter.getInstance().removeRTKModuleEnabledListener(moduleListener)
    }
}
