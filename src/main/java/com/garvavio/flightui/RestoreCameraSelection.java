package com.garvavio.flightui;

import com.garvavio.rockygs.CameraModel;

/**
 * Moves the spinner back to the plan's camera, using the same id mapping as refresh: ids
 * from 255 up select the custom entry.
 */
public class RestoreCameraSelection implements Runnable {
    public final CameraSpinnerListener listener;

    public RestoreCameraSelection(final CameraSpinnerListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        CameraModel cur_model = this.listener.panel.plan.getCameraModel();

        if (cur_model.id < 255) {
            this.listener.panel.cameraSpinner.setSelection(this.listener.host.cameraIndex(cur_model.id), true);
        } else {
            this.listener.panel.cameraSpinner.setSelection(this.listener.models.length, true);
        }
    }
}
