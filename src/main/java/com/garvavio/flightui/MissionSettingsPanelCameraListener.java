/*
 * Reacts to a user's pick in the mission panel's camera spinner. Picking a listed model stores it
 * on the mission, replans the route, syncs the speed controls, redraws the route and saves the
 * mission. Picking the extra entry past the list opens the camera editor, or, when that is
 * refused, posts a restorer that puts the spinner back and shows a message.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

/**
 * Acts on a spinner selection only while dropDownMenuShown is set. The flag is cleared first, so
 * each time it is set only one selection is handled.
 */
public class MissionSettingsPanelCameraListener implements AdapterView.OnItemSelectedListener {

    public final MissionSettingsPanel panel;
    public final CameraModel[] modelList;
    public final FlightUiHost host;

    public MissionSettingsPanelCameraListener(MissionSettingsPanel panel, CameraModel[] modelList, FlightUiHost host) {
        this.panel = panel;
        this.modelList = modelList;
        this.host = host;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (panel.cameraSpinner.dropDownMenuShown) {
            panel.cameraSpinner.setDropDownMenuShown(false);

            // Positions 0 to modelList.length - 1 map to listed models; position modelList.length
            // is the custom entry.
            if (position < modelList.length) {
                panel.mission.setCameraModel(modelList[position]);
                panel.mission.planRoutine();
                MissionSettingsPanel.syncSpeedControlsOf(panel);
                host.drawRoutine(false);
                panel.mission.save(panel.activity.getApplicationContext());
            } else if (!panel.user.customizeCamera(false)) {
                panel.activity.runOnUiThread(new MissionSettingsPanelCameraRestorer(this));
                host.showToast(panel.activity.getString(ResourceIds.StringIds.customCameraNotAllowed));
            } else {
                host.editCamera();
            }
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
