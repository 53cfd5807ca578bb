// Stand-in for the DJI Mobile SDK v5 VirtualStickManager: keeps whether virtual stick and its advanced mode
// are on, tells the state listener of each change (enabling takes the authority: MSDK_REQUEST), and keeps
// the last advanced command sent while both are on, which the simulator stand-in flies.
package dji.v5.manager.aircraft.virtualstick;

import dji.sdk.keyvalue.value.flightcontroller.FlightControlAuthorityChangeReason;
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam;
import dji.v5.common.callback.CommonCallbacks;

public class VirtualStickManager {
    private static final VirtualStickManager INSTANCE = new VirtualStickManager();
    private volatile boolean enabled;
    private volatile boolean advancedMode;
    private volatile VirtualStickFlightControlParam lastParam;
    private volatile VirtualStickStateListener listener;

    public static VirtualStickManager getInstance() {
        return INSTANCE;
    }

    public void setVirtualStickStateListener(VirtualStickStateListener listener) {
        this.listener = listener;
    }

    public void removeVirtualStickStateListener(VirtualStickStateListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void enableVirtualStick(CommonCallbacks.CompletionCallback callback) {
        enabled = true;
        VirtualStickStateListener l = listener;
        if (l != null) l.onChangeReasonUpdate(FlightControlAuthorityChangeReason.MSDK_REQUEST);
        tell();
        if (callback != null) callback.onSuccess();
    }

    public void disableVirtualStick(CommonCallbacks.CompletionCallback callback) {
        enabled = false;
        lastParam = null;
        tell();
        if (callback != null) callback.onSuccess();
    }

    public void setVirtualStickAdvancedModeEnabled(boolean enabled) {
        advancedMode = enabled;
        tell();
    }

    public void sendVirtualStickAdvancedParam(VirtualStickFlightControlParam param) {
        if (enabled && advancedMode) lastParam = param;
    }

    /** The command being flown: the last one sent while virtual stick and advanced mode are on, else null. */
    public VirtualStickFlightControlParam getCurrentParam() {
        return enabled && advancedMode ? lastParam : null;
    }

    private void tell() {
        VirtualStickStateListener l = listener;
        if (l != null) l.onVirtualStickStateUpdate(new VirtualStickState(enabled, advancedMode));
    }
}
