/*
 * Restores the camera spinner to the mission's current camera once the listener posts it to the UI
 * thread: ids below 255 select the host's index for that id, and any other id selects the extra
 * entry at models.length.
 */
package com.garvavio.flightui;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;

public class CameraSelectTask implements Runnable {
    public final FlightSettingsPanel3CameraListener listener;

    public CameraSelectTask(final FlightSettingsPanel3CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MissionPlan mission = listener.panel.mission;
        CameraModel cameraModel = mission.getCameraModel();
        if (cameraModel.id < 255) {
            listener.panel.cameraSpinner.setSelection(
                    FlightSettingsPanel3.getHost(listener.panel).cameraIndex(cameraModel.id), true);
        } else {
            listener.panel.cameraSpinner.setSelection(listener.models.length, true);
        }
    }
}
