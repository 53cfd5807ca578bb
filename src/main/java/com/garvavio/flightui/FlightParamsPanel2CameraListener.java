/*
 * Reacts to the panel's camera spinner. A model position puts that model on the plan, then
 * replans, redraws and saves. The trailing custom position opens the host's camera editor, or,
 * when the user may not customize, restores the earlier selection and shows a toast.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class FlightParamsPanel2CameraListener implements AdapterView.OnItemSelectedListener
{
	public final FlightParamsPanel2 panel;

	public final CameraModel[] models;

	public final FlightUiHost host;

	public FlightParamsPanel2CameraListener(
		final FlightParamsPanel2 instance,
		final CameraModel[] models,
		final FlightUiHost host)
	{
		this.panel = instance;
		this.models = models;
		this.host = host;
	}

	@Override
	public void onItemSelected(
		final AdapterView<?> parent,
		final View view,
		final int position,
		final long id)
	{
		ReSpinner spinner = panel.cameraSpinner;

		// Acts only while the drop-down is shown and then clears that flag, so selections made
		// while no drop-down is shown are ignored.
		if (spinner.dropDownMenuShown)
		{
			spinner.setDropDownMenuShown(false);

			// Positions below models.length are models; the one after them is the custom entry.
			if(position < models.length)
			{
				panel.plan.setCameraModel(models[position]);
				panel.plan.planRoutine();
				panel.refreshSpeedDisplay();
				host.drawRoutine(false);
				panel.plan.save(panel.activity.getApplicationContext());
			}
			else
			{
				// The custom camera entry is selected.
				if (!panel.user.customizeCamera(false))
				{
					// Restore the previous selection.
					panel.activity.runOnUiThread(new CameraSelectionRestorer(panel.cameraSpinner, panel.plan, host, models));
					host.showToast(panel.activity.getString(ResourceIds.StringIds.cameraCustomizationDenied));
				}
				else
				{
					host.editCamera();
				}
			}
		}
	}

	@Override
	public void onNothingSelected(final AdapterView<?> parent)
	{
	}

}
