/*
 * Relays obstacle reports from PerceptionManager into obstacleData. The listener is one fixed
 * instance, so onCleared removes the same object that addPerceptionInfoListener added. Observers
 * see only the latest report, since LiveData keeps a single value.
 */
package dji.sampleV5.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dji.v5.manager.aircraft.perception.PerceptionManager
import dji.v5.manager.aircraft.perception.data.ObstacleData

/** Obstacle distances reported by the aircraft's sensors. */
class PerceptionVM : DJIViewModel() {
    private val _obstacleData = MutableLiveData<ObstacleData>()
    val obstacleData: LiveData<ObstacleData> = _obstacleData

    private val listener = PerceptionManager.ObstacleDataListener { _obstacleData.postValue(it) }

    fun addPerceptionInfoListener() = PerceptionManager.getInstance().addObstacleDataListener(listener)

    override fun onCleared() {
        super.onCleared()
        PerceptionManager.getInstance().removeObstacleDataListener(listener)
    }
}
