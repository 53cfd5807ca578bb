/*
 * Acts on camera spinner choices only while the spinner's dropDownMenuShown flag is set, and
 * clears it first, so code-driven selections made while it stays cleared, such as those from
 * refresh and CameraSelectTask, are ignored. A real model is stored, replanned, shown, drawn and
 * saved. The extra last entry asks the user object for customization: on success it opens the
 * host's camera editor, and on refusal it reselects the mission's camera and shows a message.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class FlightSettingsPanel3CameraListener implements AdapterView.OnItemSelectedListener {

    public final CameraModel[] models;
    public final FlightSettingsPanel3 panel;

    public FlightSettingsPanel3CameraListener(final FlightSettingsPanel3 panel, final CameraModel[] models) {
        this.panel = panel;
        this.models = models;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ReSpinner cameraSpinner = panel.cameraSpinner;
        if (!cameraSpinner.dropDownMenuShown) {
            return;
        }

        cameraSpinner.setDropDownMenuShown(false);
        if (position < models.length) {
            panel.mission.setCameraModel(models[position]);

            panel.mission.planRoutine();
            panel.refresh();

            FlightSettingsPanel3.getHost(panel).drawRoutine(false);
            panel.mission.save(panel.activity.getApplicationContext());
        } else {
            if (!panel.user.customizeCamera(false)) {
                panel.activity.runOnUiThread(new CameraSelectTask(this));
                FlightSettingsPanel3.getHost(panel).showToast(
                        panel.activity.getString(R.string.cameraCustomizeFailedMessage));
            } else {
                FlightSettingsPanel3.getHost(panel).editCamera();
            }
        }
    }
}
