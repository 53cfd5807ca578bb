/*
 * Applies a camera picked in the flight parameters panel's spinner: a listed model goes into the
 * mission, which is replanned, redrawn and saved. The trailing custom entry opens camera editing
 * if the user may customize; otherwise it posts a restorer to the UI thread and shows a toast.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class CameraItemSelectListener implements AdapterView.OnItemSelectedListener
{
	public final FlightParamsPanel panel;
	public final CameraModel[] models;
	public final FlightUiHost host;

	public CameraItemSelectListener(final FlightParamsPanel panel, final CameraModel[] models, final FlightUiHost host)
	{
		this.panel = panel;
		this.models = models;
		this.host = host;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// Acts only while the drop-down flag is set, and clears it first, so selections made in
		// code with no menu open do nothing.
		if (panel.cameraSpinner.dropDownMenuShown)
		{
			panel.cameraSpinner.setDropDownMenuShown(false);
			if (position < models.length)
			{
				CameraModel camera = models[position];
				panel.mission.setCameraModel(camera);
				panel.mission.planRoutine();
				panel.updateSpeedView();
				host.drawRoutine(false);
				panel.mission.save(panel.activity.getApplicationContext());
			}
			else // last entry: custom camera
			{
				if (panel.user.customizeCamera(false))
				{
					host.editCamera();
				}
				else
				{
					panel.activity.runOnUiThread(new FlightParamsPanelCameraRestorer(this));
					host.showToast(panel.activity.getString(ResourceIds.StringIds.customCameraNotAllowed));
				}
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent)
	{
	}
}
