/*
 * Bridges SimulatorManager to LiveData. A single status listener is added at construction and
 * removed in onCleared. It splits each state report into location, attitude and motor state. The
 * home location comes instead from the settings passed to enableSimulator, posted before the
 * request is sent. isSimulatorOn asks the manager on each call rather than reading any LiveData.
 */
package dji.sampleV5.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.v5.common.callback.CommonCallbacks
import dji.v5.manager.aircraft.simulator.InitializationSettings
import dji.v5.manager.aircraft.simulator.SimulatorManager
import dji.v5.manager.aircraft.simulator.SimulatorStatusListener

/**
 * The simulator: switches it on and off and keeps its reports as LiveData. The location's altitude
 * is the simulator's position z, positive downward.
 */
class SimulatorVM : DJIViewModel() {
    private val _simulatorLocation3D = MutableLiveData<LocationCoordinate3D>()
    val simulatorLocation3D: LiveData<LocationCoordinate3D> = _simulatorLocation3D

    private val _simulatorAttitude = MutableLiveData<SimulatorAttitude>()
    val simulatorAttitude: LiveData<SimulatorAttitude> = _simulatorAttitude

    private val _simulatorHomeLocation2D = MutableLiveData<LocationCoordinate2D>()
    val simulatorHomeLocation2D: LiveData<LocationCoordinate2D> = _simulatorHomeLocation2D

    private val _simulatorMotorOn = MutableLiveData<Boolean>()
    val simulatorMotorOn: LiveData<Boolean> = _simulatorMotorOn

    /**
     * Each report posts three values separately, so an observer of one LiveData may be updated
     * before the others catch up.
     */
    private val listener = SimulatorStatusListener { state ->
        _simulatorLocation3D.postValue(LocationCoordinate3D(state.location.latitude, state.location.longitude, state.positionZ))
        _simulatorAttitude.postValue(SimulatorAttitude(state.pitch, state.roll, state.yaw))
        _simulatorMotorOn.postValue(state.areMotorsOn())
    }

    init {
        SimulatorManager.getInstance().addSimulatorStateListener(listener)
    }

    fun isSimulatorOn(): Boolean = SimulatorManager.getInstance().isSimulatorEnabled

    fun enableSimulator(settings: InitializationSettings, callback: CommonCallbacks.CompletionCallback?) {
        // Posted before and regardless of the enable outcome, since the callback's result is not
        // inspected here.
        _simulatorHomeLocation2D.postValue(settings.location)
        SimulatorManager.getInstance().enableSimulator(settings, callback)
    }

    fun disableSimulator(callback: CommonCallbacks.CompletionCallback?) {
        SimulatorManager.getInstance().disableSimulator(callback)
    }

    override fun onCleared() {
        super.onCleared()
        SimulatorManager.getInstance().removeSimulatorStateListener(listener)
    }
}
