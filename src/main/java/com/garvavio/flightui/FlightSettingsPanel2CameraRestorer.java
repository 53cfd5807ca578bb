/*
 * Puts the camera spinner back on the mission's current camera: ids below 255 map through
 * host.cameraIndex, and any other id selects the custom item after all listed models.
 */
package com.garvavio.flightui;

public class FlightSettingsPanel2CameraRestorer implements Runnable {

  public final FlightSettingsPanel2CameraListener listener;

  public FlightSettingsPanel2CameraRestorer(final FlightSettingsPanel2CameraListener listener) {

    this.listener = listener;
  }

  @Override
  public void run() {

    int camModelId = this.listener.panel.mission.getCameraModel().id;
    if (camModelId < 255) {
      int camModelIdx = this.listener.host.cameraIndex(camModelId);
      this.listener.panel.cameraSpinner.setSelection(camModelIdx, true);
    } else {
      this.listener.panel.cameraSpinner.setSelection(this.listener.models.length, true);
    }
  }
}
