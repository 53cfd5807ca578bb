/*
 * Passes network RTK requests through to RTKCenter and keeps nothing here. The QX and CMCC
 * services each take a coordinate system. The custom service's start call takes no settings, so
 * its caster settings come from an earlier setCustomNetworkRTKSettings. Outcomes reach only the
 * given callbacks.
 */
package dji.sampleV5.aircraft.models

import dji.rtk.CoordinateSystem
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.rtk.RTKCenter

/** The network RTK services: QX, CMCC and a custom NTRIP caster. */
class RTKNetworkVM : DJIViewModel() {
    fun startQXNetworkRTKService(coordinateSystem: CoordinateSystem, callback: CommonCallbacks.CompletionCallback?) =
        RTKCenter.getInstance().startQXNetworkRTKService(coordinateSystem, callback)

    fun startCMCCRTKService(coordinateSystem: CoordinateSystem, callback: CommonCallbacks.CompletionCallback?) =
        RTKCenter.getInstance().startCMCCRTKService(coordinateSystem, callback)

    fun setCustomNetworkRTKSettings(setting: RTKCustomNetworkSetting) =
        RTKCenter.getInstance().setCustomNetworkRTKSettings(setting)

    fun startCustomNetworkRTKService(callback: CommonCallbacks.CompletionCallback?) =
        RTKCenter.getInstance().startCustomNetworkRTKService(callback)
}
