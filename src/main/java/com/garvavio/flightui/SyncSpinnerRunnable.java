package com.garvavio.flightui;

/**
 * Puts the camera spinner back on the mission's current model, using the same id-to-position
 * mapping as refresh.
 */
public class SyncSpinnerRunnable implements Runnable {
    public final FlightSettingsPanel9CameraListener listener;

    public SyncSpinnerRunnable(final FlightSettingsPanel9CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        final int selectedModelId = listener.panel.mission.getCameraModel().id;

        // Ids of 255 and above select the custom entry after the models.
        if (selectedModelId < 255) {
            listener.panel.cameraSpinner.setSelection(listener.host.cameraIndex(selectedModelId), true);
        } else {
            listener.panel.cameraSpinner.setSelection(listener.models.length, true);
        }
    }
}
