/*
 * Turns a pick from the camera spinner's open drop-down into a plan change. A preset model is set
 * on the plan, which is then replanned, refreshed in the panel, redrawn and saved. The trailing
 * custom entry opens the camera editor. If customization is refused, the spinner is put back on
 * the plan's camera and a toast is shown.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

/**
 * Applies a camera picked from the panel's spinner to the plan.
 */
public class FlightPlanPanel2CameraListener implements android.widget.AdapterView.OnItemSelectedListener {
    public final FlightPlanPanel2 panel;
    public final CameraModel[] models;
    public final FlightUiHost host;

    public FlightPlanPanel2CameraListener(FlightPlanPanel2 owner, CameraModel[] cms, FlightUiHost host2) {
        panel = owner;
        models = cms;
        host = host2;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Acts only while the drop-down flag is set, and clears it at once, so each pick is
        // handled once.
        if (panel.cameraSpinner.dropDownMenuShown) {
            panel.cameraSpinner.setDropDownMenuShown(false);
            // Positions below models.length are presets, and position models.length is the custom
            // entry.
            if (position < models.length) {
                panel.plan.setCameraModel(models[position]);
                panel.plan.planRoutine();
                panel.refresh();
                host.drawRoutine(false);
                panel.plan.save(panel.activity.getApplicationContext());
            } else if (!panel.user.customizeCamera(false)) {
                // The flag is already cleared, so the selection the restorer makes is not applied
                // again.
                panel.activity.runOnUiThread(new CameraSelectionRestorer(panel.cameraSpinner, panel.plan, host, models));
                host.showToast(panel.activity.getString(ResourceIds.StringIds.customize_camera_unavailable));
            } else {
                host.editCamera();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
