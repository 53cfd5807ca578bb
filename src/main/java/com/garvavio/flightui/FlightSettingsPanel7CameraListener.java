/*
 * Handles camera choices from the panel's spinner, acting only when the spinner's drop-down flag
 * is set. A list position inside the models array sets that camera, replans, refreshes the speed
 * views, redraws and saves. The trailing custom entry opens the host's camera editor if the user
 * object allows customization; otherwise it restores the previous selection and shows a toast.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class FlightSettingsPanel7CameraListener implements AdapterView.OnItemSelectedListener {
    public final FlightSettingsPanel7 panel;
    public final CameraModel[] models;
    public final FlightUiHost host;

    public FlightSettingsPanel7CameraListener(final FlightSettingsPanel7 panel, final CameraModel[] models, final FlightUiHost host) {
        this.panel = panel;
        this.models = models;
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int i, long lng) {

        // The flag is cleared before anything else, so programmatic selections such as those in
        // refresh, which leave it unset, are ignored.
        if(!panel.cameraSpinner.dropDownMenuShown)
            return;
        panel.cameraSpinner.setDropDownMenuShown(false);
        if(i < models.length)
        {
            panel.plan.setCameraModel(models[i]);
            panel.plan.planRoutine();
            panel.updateSpeedViews();
            host.drawRoutine(false);
            panel.plan.save(panel.activity.getApplicationContext());
        }
        else{
            if(!panel.user.customizeCamera(false)){
                panel.activity.runOnUiThread(new CameraSelectionRestorer(panel.cameraSpinner, panel.plan, host, models));
                host.showToast(panel.activity.getString(R.string.camera_customization_unavailable));
            }
            else{
                host.editCamera();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
