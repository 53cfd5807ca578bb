package com.garvavio.flightui;

/**
 * Sets the spinner back to the mission's current camera, using the same id-to-index rule as
 * refresh.
 */
public class MissionSettingsPanelCameraRestorer implements Runnable {

    public final MissionSettingsPanelCameraListener listener;

    public MissionSettingsPanelCameraRestorer(MissionSettingsPanelCameraListener listener) {
        this.listener = listener;
    }

    public void run() {
        int cameraId = listener.panel.mission.getCameraModel().id;
        if (cameraId < 255) {
            listener.panel.cameraSpinner.setSelection(listener.host.cameraIndex(cameraId), true);
        } else {
            listener.panel.cameraSpinner.setSelection(listener.modelList.length, true);
        }
    }
}
