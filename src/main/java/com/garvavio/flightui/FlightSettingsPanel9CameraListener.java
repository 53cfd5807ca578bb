/*
 * Handles camera spinner selections for FlightSettingsPanel9: a listed model is written to the
 * mission, which is then replanned, redrawn and saved, and the trailing custom entry opens the
 * camera editor when the user may customize cameras.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class FlightSettingsPanel9CameraListener implements AdapterView.OnItemSelectedListener {
    public final FlightSettingsPanel9 panel;
    public final CameraModel[] models;
    public final FlightUiHost host;
    
    public FlightSettingsPanel9CameraListener(final FlightSettingsPanel9 panel,
        final CameraModel[] models, final FlightUiHost host) {
        this.panel = panel;
        this.models = models;
        this.host = host;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only selections made while the drop-down flag is set are handled; the flag is cleared
        // first, and selections made with it clear are ignored.
        if (panel.cameraSpinner.dropDownMenuShown) {
            panel.cameraSpinner.setDropDownMenuShown(false);
            // a predefined camera model was picked
            if (position < models.length) {
                panel.mission.setCameraModel(models[position]);
                panel.mission.planRoutine();  // camera change recalculates the route
                host.drawRoutine(false);
                panel.mission.save(panel.activity.getApplicationContext());
            } else {
                // On refusal the spinner is posted back to the mission's current model before the
                // denial toast.
                if (!panel.user.customizeCamera(false)) {
                    panel.activity.runOnUiThread(new SyncSpinnerRunnable(this));
                    host.showToast(panel.activity.getString(AppResources.Strings.customizeCameraDenied));
                } else {
                    host.editCamera();
                }
            }
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
