/*
 * Handles choices in the camera spinner. A choice counts only while the spinner's
 * dropDownMenuShown flag is set, so selections made from code are ignored, and the flag is cleared
 * before anything else happens. An index inside the preset array sets that camera on the plan,
 * replans, redraws and saves. The entry after the presets opens the custom camera dialog when the
 * user may customize. Otherwise it reselects the plan's camera and shows a denial toast.
 */
package com.garvavio.rockyfly;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.flightui.CameraModelDialog;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.CameraModel;

public class MissionParamsPanel2CameraListener implements AdapterView.OnItemSelectedListener {

    public final MissionParamsPanel2 panel;
    public final CameraModel[] models;

    public MissionParamsPanel2CameraListener(MissionParamsPanel2 panel, CameraModel[] models) {
        this.panel = panel;
        this.models = models;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {

        if (panel.cameraSpinner.dropDownMenuShown) {
            panel.cameraSpinner.setDropDownMenuShown(false);
        } else
            return;

        if (index < models.length) {
            panel.missionPlan.setCameraModel(models[index]);
            panel.missionPlan.planRoutine();
            panel.activity.refreshRoutine(false);
            panel.missionPlan.save(panel.activity.getApplicationContext());
        } else {
            if (panel.user.customizeCamera(false)) {
                CameraModelDialog dialog = new CameraModelDialog();
                dialog.show(panel.activity.getSupportFragmentManager(), "Custom camera");
            } else {
                // The restorer reselects the plan's current camera, which this choice left
                // unchanged.
                panel.activity.runOnUiThread(new CameraSelectionRestorer(this));
                panel.activity.showToast(panel.activity.getString(ResourceIds.StringIds.custom_camera_denied));
            }
        }
    }
}
