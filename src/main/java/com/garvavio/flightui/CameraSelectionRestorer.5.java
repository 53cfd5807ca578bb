package com.garvavio.flightui;

/**
 * Resets the spinner to the plan's camera. Ids below 255 map to stock models; other ids map to the
 * custom entry at models.length.
 */
public class CameraSelectionRestorer implements Runnable {
    public final CameraSpinnerListener listener;

    public CameraSelectionRestorer(final CameraSpinnerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int cameraId = listener.panel.plan.getCameraModel().id;
        if (cameraId < 255)
            listener.panel.cameraSpinner.setSelection(listener.host.cameraIndex(cameraId), true);
        else
            listener.panel.cameraSpinner.setSelection(listener.models.length, true);
    }
}
