/*
 * Applies a camera picked from the panel's spinner to the shared mission plan, acting only on
 * selections made while the dropdown was open. A known model replans, refreshes speed, redraws and
 * saves. The trailing custom entry asks the user object for permission. It then either opens the
 * host's camera editor, or posts a CameraSelectionRestorer to the UI thread and shows a denial
 * toast.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class FlightSettingsPanel5CameraListener implements AdapterView.OnItemSelectedListener {
    public final FlightSettingsPanel5 panel;
    public final CameraModel[] models;
    public final FlightUiHost host;

    public FlightSettingsPanel5CameraListener(final FlightSettingsPanel5 panel, final CameraModel[] models, final FlightUiHost host) {
        this.panel = panel;
        this.models = models;
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Clearing the flag consumes it, so later selections made from code, such as in refresh,
        // are ignored.
        if (panel.cameraSpinner.dropDownMenuShown) {
            panel.cameraSpinner.setDropDownMenuShown(false);
            if (position < models.length) { // 如果选择的是相机则立即选中
                panel.plan.setCameraModel(models[position]);
                panel.plan.planRoutine();
                panel.notifySpeedChanged();
                host.drawRoutine(false);
                panel.plan.save(panel.activity.getApplicationContext());
            } else {
                boolean result = panel.user.customizeCamera(false);
                if (result) {
                    host.editCamera();

                } else {
                    panel.activity.runOnUiThread(new CameraSelectionRestorer(panel.cameraSpinner, panel.plan, host, models));
                    host.showToast(panel.activity.getString(AppResources.ResourceIdsSetOne.camera_customization_denied));

                }
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
