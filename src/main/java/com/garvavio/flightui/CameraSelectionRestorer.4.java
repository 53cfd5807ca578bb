package com.garvavio.flightui;

/**
 * Puts the spinner back on the plan's current camera after a custom-camera request is denied.
 */
public class CameraSelectionRestorer implements Runnable {
    public final CameraSpinnerListener listener;

    public CameraSelectionRestorer(final CameraSpinnerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int cameraId = listener.panel.plan.getCameraModel().id;
        // Same mapping as updateFromPlan: ids below 255 use cameraIndex, and others the custom
        // entry after the last model.
        if (cameraId < 255) {
            listener.panel.cameraSpinner.setSelection(listener.host.cameraIndex(cameraId), true);
        } else {
            listener.panel.cameraSpinner.setSelection(listener.models.length, true);
        }
    }
}
