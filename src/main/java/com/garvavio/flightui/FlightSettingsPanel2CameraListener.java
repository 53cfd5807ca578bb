/*
 * Acts on a camera spinner selection only when the ReSpinner reports its drop-down was shown, and
 * then clears that flag. A listed model is stored in the mission, replanned, pushed to the
 * controls by refresh, drawn and saved. The trailing custom item opens host.editCamera when
 * user.customizeCamera(false) allows it. Otherwise a FlightSettingsPanel2CameraRestorer, run on
 * the UI thread, reselects the current camera, and a toast is shown.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class FlightSettingsPanel2CameraListener implements AdapterView.OnItemSelectedListener {

  public final FlightSettingsPanel2 panel;
  public final CameraModel[] models;
  public final FlightUiHost host;

  public FlightSettingsPanel2CameraListener(final FlightSettingsPanel2 panel, final CameraModel[] models, final FlightUiHost host) {

    this.panel = panel;
    this.models = models;
    this.host = host;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

    if (this.panel.cameraSpinner.dropDownMenuShown) {
      this.panel.cameraSpinner.setDropDownMenuShown(false);
      if (position < this.models.length) {
        this.panel.mission.setCameraModel(models[position]);
        this.panel.mission.planRoutine();
        this.panel.refresh();
        this.host.drawRoutine(false);
        this.panel.mission.save(this.panel.activity.getApplicationContext());
      } else if (!this.panel.user.customizeCamera(false)) {
        this.panel.activity.runOnUiThread(new FlightSettingsPanel2CameraRestorer(this));
        this.host.showToast(this.panel.activity.getString(R.string.camera_customize_unavailable));
      } else {
        this.host.editCamera();
      }
    }
  }

  public void onNothingSelected(AdapterView<?> parent) {
  }
}
