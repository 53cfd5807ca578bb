package com.garvavio.flightui;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;

/**
 * Resets the camera spinner to the plan's current camera, with identifiers of 255 and above
 * selecting the custom entry.
 */
public class CameraSelectionRestorer implements Runnable
{
	// One copy serves the four panels whose listeners name it (FlightPlanPanel2, FlightParamsPanel2,
	// FlightSettingsPanel5, FlightSettingsPanel7), so it takes their spinner, plan, host and models.
	public final ReSpinner cameraSpinner;
	public final MissionPlan plan;
	public final FlightUiHost host;
	public final CameraModel[] models;

	public CameraSelectionRestorer(final ReSpinner cameraSpinner, final MissionPlan plan, final FlightUiHost host, final CameraModel[] models)
	{
		this.cameraSpinner = cameraSpinner;
		this.plan = plan;
		this.host = host;
		this.models = models;
	}
		
	@Override
	public void run()
	{
		// Restore the previous selection.
		int generalIdentifier = plan.getCameraModel().id;
		if (generalIdentifier < 255)
		{
			cameraSpinner.setSelection(host.cameraIndex(generalIdentifier), true);
		}
		else
		{
			cameraSpinner.setSelection(models.length, true);
		}
	}

}
