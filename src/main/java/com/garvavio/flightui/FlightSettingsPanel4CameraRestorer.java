/*
 * Resets the camera spinner to the plan's current camera: ids below 255 go through
 * host.cameraIndex, and any other id selects the last, custom position.
 */
package com.garvavio.flightui;

public class FlightSettingsPanel4CameraRestorer implements Runnable {
    public final FlightSettingsPanel4CameraListener listener;

    public FlightSettingsPanel4CameraRestorer(final FlightSettingsPanel4CameraListener listener){
        this.listener = listener;
    }
    @Override
    public void run() {

        int model_idx = listener.owner.plan.getCameraModel().id;
        if (model_idx < 255)  //不是自定义设备
            listener.owner.cameraSpinner.setSelection(listener.host.cameraIndex(model_idx), true);
        else                  //自定义设备，就在最后一个
            listener.owner.cameraSpinner.setSelection(listener.models.length, true);

    }



}
