// Stand-in for the DJI Mobile SDK v5 PerceptionManager: passes the obstacle data the aircraft side reports
// to the perception listeners.
package dji.v5.manager.aircraft.perception;

import dji.v5.manager.aircraft.perception.data.ObstacleData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PerceptionManager {
    public interface ObstacleDataListener {
        void onUpdate(ObstacleData data);
    }

    private static final PerceptionManager INSTANCE = new PerceptionManager();
    private final List<ObstacleDataListener> listeners = new CopyOnWriteArrayList<>();

    public static PerceptionManager getInstance() {
        return INSTANCE;
    }

    public void addObstacleDataListener(ObstacleDataListener listener) {
        listeners.add(listener);
    }

    public void removeObstacleDataListener(ObstacleDataListener listener) {
        listeners.remove(listener);
    }

    /** An obstacle report of the aircraft's sensors. */
    public void reportObstacleData(ObstacleData data) {
        for (ObstacleDataListener l : listeners) l.onUpdate(data);
    }
}
