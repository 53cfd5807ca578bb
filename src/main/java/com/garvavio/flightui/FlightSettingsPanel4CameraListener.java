/*
 * Handles camera spinner selections for FlightSettingsPanel4, acting only while the spinner's
 * dropDownMenuShown flag is set and clearing it first. A position inside the model array stores
 * that camera, replans, reloads speed, redraws and saves. The last, custom position needs a
 * permission check before editing.
 */
package com.garvavio.flightui;

import android.view.View;
import android.widget.AdapterView;

import com.garvavio.rockygs.CameraModel;

public class FlightSettingsPanel4CameraListener implements AdapterView.OnItemSelectedListener {
    public final FlightSettingsPanel4 owner;
    public final CameraModel[] models;
    public final FlightUiHost host;
    public FlightSettingsPanel4CameraListener(final FlightSettingsPanel4 owner, final CameraModel[] models, final FlightUiHost host) {
        this.owner = owner;
        this.models = models;
        this.host = host;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // 这个函数会在下拉框列表被选中的时候触发，也会在工程启动的时候触发导致无法区分是工程还未启动或者已经设定过不用提醒了
        if (owner.cameraSpinner.dropDownMenuShown) {
            //在这里设置不再触发了
            owner.cameraSpinner.setDropDownMenuShown(false);
            if (position < models.length) {
                owner.plan.setCameraModel(models[position]);
                owner.plan.planRoutine();
                owner.refreshSpeed();
                host.drawRoutine(false);
                owner.plan.save(owner.activity.getApplicationContext());
            } else {
                // The custom entry opens host.editCamera only when both times are present and the
                // current time is no later than user.privFlight(). Otherwise the previous
                // selection is restored on the UI thread and a toast is shown.
                if (owner.user.privFlight() != null && host.currentTime() != null && host.currentTime().getTime() <= owner.user.privFlight().getTime()) {
                    host.editCamera();
                } else {
                    // 如果没有修改权限就恢复最初设定不再修改 具体设备的选择需要走正常流程，这里是为了自定义选项服务
                    owner.activity.runOnUiThread(new FlightSettingsPanel4CameraRestorer(this));
                    host.showToast(owner.activity.getString(ResourceIds.StringIds.customCameraNotAllowed));
                }
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
