/*
 * Contract for a calibration run that can be checked, started, stopped and observed through
 * per-sector accuracy reports.
 */
package com.garvavio.flightui;

public interface CalibrationSession {
    interface CalibrationListener {
        void onCalibrationUpdate(int sectorIndex, float accuracy);
    }

    boolean isReady();

    boolean isRunning();

    Task.JobHandle subscribe(CalibrationListener listener);

    boolean start();

    void stop();
}
