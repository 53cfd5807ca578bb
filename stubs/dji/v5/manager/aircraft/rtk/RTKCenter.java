// Stand-in for the DJI Mobile SDK v5 RTKCenter: the aircraft's RTK module. It keeps whether the module is on (telling
// its listeners) and its reference source, passes the RTK location reports of the aircraft side to the listeners, keeps the
// custom NTRIP settings and runs the custom network service with them, and searches for and connects to
// base stations (none answer this stand-in's search). The QX and CMCC network services are subscriptions
// this stand-in has none of: starting them always fails.
package dji.v5.manager.aircraft.rtk;

import dji.rtk.CoordinateSystem;
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting;
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource;
import dji.sdk.keyvalue.value.rtkbasestation.RTKServiceState;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.DJICommonError;
import dji.v5.common.utils.CallbackUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RTKCenter {
    public interface ModuleEnabledListener {
        void onChange(boolean enabled);
    }

    public interface StationSearchListener {
        void onStationsFound(List<String> stationNames);
    }

    private static final RTKCenter INSTANCE = new RTKCenter();
    private final List<RTKLocationInfoListener> locationListeners = new CopyOnWriteArrayList<>();
    private final List<ModuleEnabledListener> moduleListeners = new CopyOnWriteArrayList<>();
    private final List<StationSearchListener> searchListeners = new CopyOnWriteArrayList<>();
    /**
     * Never filled in this stub, so startSearchRTKStation always reports an empty list and
     * connectRTKStation always fails, where the SDK searches for real base stations.
     */
    private final List<String> stations = new ArrayList<>();
    private volatile boolean moduleEnabled;
    private volatile RTKCustomNetworkSetting customSetting;
    private volatile RTKServiceState serviceState = new RTKServiceState(RTKReferenceStationSource.NONE, false);

    public static RTKCenter getInstance() {
        return INSTANCE;
    }

    public void getAircraftRTKModuleEnabled(CommonCallbacks.CompletionCallbackWithParam<Boolean> callback) {
        callback.onSuccess(moduleEnabled);
    }

    public void setAircraftRTKModuleEnabled(boolean enabled, CommonCallbacks.CompletionCallback callback) {
        moduleEnabled = enabled;
        for (ModuleEnabledListener l : moduleListeners) l.onChange(enabled);
        CallbackUtils.onSuccess(callback);
    }

    public void addRTKModuleEnabledListener(ModuleEnabledListener listener) {
        moduleListeners.add(listener);
        listener.onChange(moduleEnabled);
    }

    public void removeRTKModuleEnabledListener(ModuleEnabledListener listener) {
        moduleListeners.remove(listener);
    }

    public void setRTKReferenceStationSource(RTKReferenceStationSource source, CommonCallbacks.CompletionCallback callback) {
        serviceState = new RTKServiceState(source, false);
        CallbackUtils.onSuccess(callback);
    }

    public void addRTKLocationInfoListener(RTKLocationInfoListener listener) {
        locationListeners.add(listener);
    }

    public void removeRTKLocationInfoListener(RTKLocationInfoListener listener) {
        locationListeners.remove(listener);
    }

    /** An RTK location report of the aircraft; passed on while the module is on. */
    public void reportRTKLocationInfo(RTKLocationInfo info) {
        if (!moduleEnabled) return;
        for (RTKLocationInfoListener l : locationListeners) l.onUpdate(info);
    }

    /**
     * Always fails in this stub, where the SDK starts the QX network RTK service for a subscribed
     * account.
     */
    public void startQXNetworkRTKService(CoordinateSystem coordinateSystem, CommonCallbacks.CompletionCallback callback) {
        CallbackUtils.onFailure(callback, DJICommonError.FACTORY.build("SERVICE_NOT_SUBSCRIBED", "No QX network RTK subscription"));
    }

    public void startCMCCRTKService(CoordinateSystem coordinateSystem, CommonCallbacks.CompletionCallback callback) {
        CallbackUtils.onFailure(callback, DJICommonError.FACTORY.build("SERVICE_NOT_SUBSCRIBED", "No CMCC RTK subscription"));
    }

    public void setCustomNetworkRTKSettings(RTKCustomNetworkSetting setting) {
        customSetting = setting;
    }

    /**
     * Only checks that an address and port are set before reporting the service as running; unlike
     * the SDK, it makes no connection to the NTRIP server, so an unreachable server or wrong login
     * still succeeds.
     */
    public void startCustomNetworkRTKService(CommonCallbacks.CompletionCallback callback) {
        RTKCustomNetworkSetting s = customSetting;
        if (s == null || s.getServerAddress() == null || s.getServerAddress().isEmpty() || s.getPort() == null) {
            CallbackUtils.onFailure(callback, DJICommonError.FACTORY.build("INVALID_PARAM", "No custom network RTK settings"));
            return;
        }
        serviceState = new RTKServiceState(RTKReferenceStationSource.CUSTOM_NETWORK_SERVICE, true);
        CallbackUtils.onSuccess(callback);
    }

    public RTKServiceState getRTKServiceState() {
        return serviceState;
    }

    public void addSearchRTKStationListener(StationSearchListener listener) {
        searchListeners.add(listener);
    }

    public void removeSearchRTKStationListener(StationSearchListener listener) {
        searchListeners.remove(listener);
    }

    public void startSearchRTKStation(CommonCallbacks.CompletionCallback callback) {
        List<String> found = new ArrayList<>(stations);
        for (StationSearchListener l : searchListeners) l.onStationsFound(found);
        CallbackUtils.onSuccess(callback);
    }

    public void connectRTKStation(String stationName, CommonCallbacks.CompletionCallback callback) {
        if (!stations.contains(stationName)) {
            CallbackUtils.onFailure(callback, DJICommonError.FACTORY.build("STATION_NOT_FOUND", "No base station " + stationName));
            return;
        }
        serviceState = new RTKServiceState(RTKReferenceStationSource.BASE_STATION, true);
        CallbackUtils.onSuccess(callback);
    }
}
