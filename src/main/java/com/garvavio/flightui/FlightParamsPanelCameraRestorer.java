/*
 * Runs on the UI thread and moves the camera spinner back to the mission's current model, using
 * the listener's panel, host and models.
 */
package com.garvavio.flightui;

/**
 * Reselects the mission's current camera, mapping ids as refresh does.
 */
public class FlightParamsPanelCameraRestorer implements Runnable
{
	public final CameraItemSelectListener listener;

	public FlightParamsPanelCameraRestorer(final CameraItemSelectListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		int cameraId = listener.panel.mission.getCameraModel().id;
		// Ids of 255 and up pick the custom entry at models.length, so three models give position
		// 3.
		if (cameraId < 0xFF)
		{
			listener.panel.cameraSpinner.setSelection(listener.host.cameraIndex(cameraId), true);
		}
		else
		{
			listener.panel.cameraSpinner.setSelection(listener.models.length, true);
		}
	}
}
