package com.garvavio.flightui;

/**
 * Sets the spinner back to the mission's current camera, using the same id-to-index rule as
 * refreshFromMission.
 */
public class RestoreCameraSelection implements Runnable {

    public final CameraSpinnerListener listener;

    public RestoreCameraSelection(CameraSpinnerListener listener) {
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
