/*
 * Restores the camera spinner to the camera the mission plan already holds. It runs on the UI
 * thread after a refused custom-camera choice.
 */
package com.garvavio.rockyfly;

import app.mission.CameraPresets;
import com.garvavio.rockygs.CameraModel;

public class ReselectCameraTask implements Runnable {
	public final CameraSpinnerListener listener;
	public ReselectCameraTask(final CameraSpinnerListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		// recover previous selection
		CameraModel cameraModel =listener.panel.plan.getCameraModel();
		// Ids below 0xff are presets found by id; other ids select index cameraModels.length, the
		// custom entry after the presets.
		if(cameraModel.id < 0xff) {
			int modelIndex = CameraPresets.indexOfCameraId(cameraModel.id);
			listener.panel.cameraSpinner.setSelection(modelIndex, true);
		}else {
			listener.panel.cameraSpinner.setSelection(listener.cameraModels.length, true);
		}
	}

}
