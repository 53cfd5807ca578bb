/*
 * Reacts to choices in the camera spinner, whose entries are the preset models followed by one
 * custom entry. A preset choice is written to the shared mission plan, which is then replanned,
 * redisplayed and saved. The custom entry opens a camera dialog, or restores the previous
 * selection when customizing is refused.
 */
package com.garvavio.rockyfly;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.flightui.CameraModelDialog;
import com.garvavio.flightui.ReSpinner;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.CameraModel;

public class CameraSpinnerListener implements AdapterView.OnItemSelectedListener {
	public final MissionSettingsPanel panel;
	public final CameraModel cameraModels[];
	public CameraSpinnerListener(final MissionSettingsPanel panel, final CameraModel cameraModels[]) {
		this.panel = panel;
		this.cameraModels = cameraModels;
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		ReSpinner spinner = (ReSpinner) panel.cameraSpinner;
		// Only choices made from the opened drop-down are handled, and the flag is cleared here.
		// Selections set from code, as in refreshFromPlan or ReselectCameraTask, arrive while it
		// is false and are ignored.
		if (spinner.dropDownMenuShown) { // user select camera model
			spinner.setDropDownMenuShown(false);
			// Positions below cameraModels.length are presets in array order; the one position
			// past the end is the custom entry.
			if (position < cameraModels.length) { // select preset camera model
				panel.plan.setCameraModel(cameraModels[position]);
				panel.plan.planRoutine();
				panel.refreshFromPlan();
				panel.activity.refreshRoutine(false);
				panel.plan.save(panel.activity.getApplicationContext());
			} else{ // select custom
				if(panel.user.customizeCamera(false)){
					// customize camera
					CameraModelDialog smd = new CameraModelDialog();
					smd.show(panel.activity.getSupportFragmentManager(), "Custom camera");
				}else{
					// recover previous selection
					panel.activity.runOnUiThread(new ReselectCameraTask(this));
					panel.activity.showToast(
							panel.activity.getString(ResourceIds.StringIds.camera_customize_unavailable));
				}
			}
		}
	}
}
