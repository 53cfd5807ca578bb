/*
 * Reselects in the panel's camera spinner the entry for the plan's current camera: the preset
 * index for an id below 0xff, otherwise index models.length, the custom entry that follows the
 * presets.
 */
package com.garvavio.rockyfly;

import app.mission.CameraPresets;

public class CameraSelectionRestorer implements Runnable {

    public final MissionParamsPanel2CameraListener listener;

    public CameraSelectionRestorer(MissionParamsPanel2CameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        int cameraId = listener.panel.missionPlan.getCameraModel().id;
        if (cameraId < 0xff)
            listener.panel.cameraSpinner.setSelection(CameraPresets.indexOfCameraId(cameraId), true);
        else
            listener.panel.cameraSpinner.setSelection(listener.models.length, true);
    }
}
