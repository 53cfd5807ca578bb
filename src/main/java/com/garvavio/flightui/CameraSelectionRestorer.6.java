package com.garvavio.flightui;

/**
 * Moves the spinner back to the plan's camera after a refused custom pick.
 */
public class CameraSelectionRestorer implements Runnable {
    public final CameraSpinnerListener listener;

    public CameraSelectionRestorer(CameraSpinnerListener owner) {
        listener = owner;
    }

    /**
     * Puts the spinner back on the camera model of the current plan.
     */
    @Override
    public void run() {
        int id = listener.panel.plan.getCameraModel().id;
        // Other ids select the custom entry at index models.length.
        if (id < 255) {
            listener.panel.cameraSpinner.setSelection(listener.host.cameraIndex(id), true);
        } else {
            listener.panel.cameraSpinner.setSelection(listener.models.length, true);
        }
    }
}
