/*
 * Handles a pick in the camera spinner, whose entries are the given camera models followed by one
 * custom entry. Picking a model updates the panel's plan, replans, redraws and saves. Picking the
 * custom entry asks the panel's user whether a custom camera is allowed: if so, the host opens its
 * camera editor; if not, a RestoreCameraSelection is posted to move the spinner back and a toast
 * is shown.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class CameraSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FlightSettingsPanel panel;
    public final CameraModel[] models;
    public final FlightUiHost host;

    public CameraSpinnerListener(final FlightSettingsPanel panel, final CameraModel[] models, final FlightUiHost host) {
        this.panel = panel;
        this.models = models;
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only react to selections made from the open drop-down.
        if (this.panel.cameraSpinner.dropDownMenuShown) {
            // The flag is cleared before anything else, so later selection events fail the check
            // above and are not taken as a user pick. This includes the one caused by
            // RestoreCameraSelection's setSelection.
            this.panel.cameraSpinner.setDropDownMenuShown(false);
            if (i < this.models.length) {
                this.panel.plan.setCameraModel(this.models[i]);
                this.panel.plan.planRoutine();
                this.panel.refreshSpeedFields();
                this.host.drawRoutine(false);
                this.panel.plan.save(this.panel.activity.getApplicationContext());
            } else {
                boolean success = this.panel.user.customizeCamera(false);

                if (success == false) {
                    this.panel.activity.runOnUiThread(
                        new RestoreCameraSelection(this)
                    );
                    this.host.showToast(this.panel.activity.getString(ResourceIds.StringIds.customCameraNotAllowed));
                } else {
                    this.host.editCamera();
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
