package com.garvavio.flightui;

/**
 * Resets the camera spinner to the plan's current camera, with identifiers of 255 and above
 * selecting the custom entry.
 */
public class CameraSelectionRestorer implements Runnable
{
	public final CameraSpinnerListener listener;

	public CameraSelectionRestorer(final CameraSpinnerListener instance)
	{
		listener = instance;
	}
		
	@Override
	public void run()
	{
		// Restore the previous selection.
		int generalIdentifier = listener.panel.plan.getCameraModel().id;
		if (generalIdentifier < 255)
		{
			listener.panel.cameraSpinner.setSelection(listener.host.cameraIndex(generalIdentifier), true);
		}
		else
		{
			listener.panel.cameraSpinner.setSelection(listener.models.length, true);
		}
	}

}
