// Stand-in for the DJI Mobile SDK v5 SimulatorStatusListener: told of each simulator report.
package dji.v5.manager.aircraft.simulator;

public interface SimulatorStatusListener {
    void onUpdate(SimulatorState state);
}
