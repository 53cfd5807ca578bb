/*
 * Edits flight limits held on the shared MissionController: maximum height, return-home height,
 * two battery thresholds and collision avoidance. It also offers home-point and compass actions.
 * Each seek bar maps its progress to a value with a fixed scale and offset, updates its label
 * while dragging and commits to the controller only on release. Tapping a text field opens a
 * numeric keyboard dialog instead. A broadcast receiver, registered in onCreateDialog and
 * unregistered in onDestroyView, reloads all values or updates the compass label when the
 * controller sends a status action. The destroyed flag stops reloads after teardown.
 */
package com.garvavio.rockyfly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvavio.flightui.CompassCalibrateDialog;
import com.garvavio.flightui.ConfirmDialog;
import com.garvavio.flightui.DialogButtons;
import com.garvavio.flightui.NumericKeyboard;
import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.FlightRecorder;

import me.jessyan.autosize.AutoSize;

public class DroneSettingsDialog extends DialogFragment {

    /**
     * Source of every displayed value and target of every change. It is read in refreshValues and
     * written by the listeners.
     */
    public MissionController params = CaptureApplication.getDjiHelper();
    public SeekBar heightSeekBar;
    public SeekBar speedSeekBar;
    public SeekBar throttleSeekBar;
    public SeekBar batteryLimitSeekBar;
    public Switch autoSwitch;
    public EditText heightInput;
    public EditText speedInput;
    public TextView throttleLabel;
    public TextView batteryLabel;
    public TextView homeLabel;
    public TextView infoLabel;
    public TextView gpsStatusLabel;
    public TextView compassStatusLabel;
    /**
     * Holds only the most recently opened numeric keyboard, so onDestroyView can dismiss it.
     */
    public AlertDialog dialog;
    public CaptureActivity activity;
    public BroadcastReceiver statusReceiver = null;
    /**
     * Set in onDestroyView so a refresh arriving after teardown does not touch detached views.
     */
    public boolean destroyed = false;

    // Method to show the numeric keyboard dialog
    public void showNumericKeyboard(final TextInputCallback callback){
        // The keyboard's entry callback is adapted from TextInputCallback by a method reference.
        AutoSize.autoConvertDensityOfGlobal(activity);
        dialog = NumericKeyboard.createDialog(activity, callback::onValueEntered);
    }

    public void refreshValues(){
        // Returns at once after teardown, so a late broadcast cannot write to widgets.
        if(destroyed)
            return;
        FlightRecorder.FlightStatus status = params.getFlightStatus();
        // This is the inverse of the battery bar mapping, progress = value - 10, so a threshold of
        // 25 gives progress 15.
        batteryLimitSeekBar.setProgress(params.lowBatteryThreshold1-10);
        batteryLabel.setText(String.format("%d%%", params.lowBatteryThreshold1));

        throttleLabel.setText(String.format("%d%%", params.lowBatteryWarningThreshold));
        // Inverse of value = progress + 15, so a warning threshold of 30 sets progress 15.
        throttleSeekBar.setProgress(params.lowBatteryWarningThreshold-15);

        speedInput.setText(String.format("%d", params.goHomeHeight));
        // Inverse of value = progress * 10 + 20, using integer division, so 120 gives progress 10.
        // A changed progress fires onProgressChanged, which rewrites the text from the bar.
        speedSeekBar.setProgress((params.goHomeHeight/10-2));

        heightInput.setText(String.format("%dm", params.maxHeightLimit));
        // Same mapping as the return-home bar, so a limit of 500 gives progress 48, the bar
        // maximum.
        heightSeekBar.setProgress((params.maxHeightLimit/10-2));

        // If the state changes, setChecked fires the change listener, which writes the same value
        // back through setCollisionAvoid.
        autoSwitch.setChecked(params.collisionAvoid);

        // The label reflects only whether the recorded home coordinate passes checkGpsCoordinate.
        if(AMapUtil.checkGpsCoordinate(status.homeLatitude, status.homeLongitude)){
            gpsStatusLabel.setTextColor(Color.GREEN);
            gpsStatusLabel.setText("OK");
        }
        else{
            gpsStatusLabel.setTextColor(Color.RED);
            gpsStatusLabel.setText("N/A");
        }

        homeLabel.setText(params.firmwareVersion);
        infoLabel.setText(params.productName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (CaptureActivity)getActivity();
        View view = LayoutInflater.from(activity).inflate(AppResourceIds.LayoutIds.dialog_drone_settings, null);
        heightSeekBar = (SeekBar)view.findViewById(AppResourceIds.WidgetIds.seekbar_height);
        speedSeekBar = (SeekBar)view.findViewById(AppResourceIds.WidgetIds.seekbar_speed);
        throttleSeekBar = (SeekBar)view.findViewById(AppResourceIds.WidgetIds.seekbar_throttle);
        batteryLimitSeekBar = (SeekBar)view.findViewById(AppResourceIds.WidgetIds.seekbar_battery_limit);
        autoSwitch = (Switch)view.findViewById(AppResourceIds.WidgetIds.switch_auto);
        heightInput = (EditText)view.findViewById(AppResourceIds.WidgetIds.edit_height);
        speedInput = (EditText)view.findViewById(AppResourceIds.WidgetIds.edit_speed);
        throttleLabel = (TextView)view.findViewById(AppResourceIds.WidgetIds.text_throttle);
        batteryLabel = (TextView)view.findViewById(AppResourceIds.WidgetIds.text_battery_limit);
        homeLabel = (TextView)view.findViewById(AppResourceIds.WidgetIds.text_home);
        gpsStatusLabel = (TextView)view.findViewById(AppResourceIds.WidgetIds.text_gps_status);
        compassStatusLabel = (TextView)view.findViewById(AppResourceIds.WidgetIds.text_compass_status);
        infoLabel = (TextView)view.findViewById(AppResourceIds.WidgetIds.text_info);

        // Not focusable, so a tap fires the click listener and opens the numeric keyboard rather
        // than the soft keyboard.
        heightInput.setFocusable(false);
        heightInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumericKeyboard(new TextInputCallback(){
                    @Override
                    public void onValueEntered(String value) {
                        // An entry that is not an integer is silently ignored. A parsed value is
                        // passed on without the bar's 20 to 500 range.
                        try{
                            int v = Integer.parseInt(value);
                            params.setMaxFlightHeight(v);

                        }
                        catch(Exception ex){}
                    }
                });
            }
        });


        // 48 steps of 10 m starting at 20 cover 20 m to 500 m. For example, progress 10 gives 120
        // m.
        heightSeekBar.setMax(48);
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                heightInput.setText(String.format("%dm", progress * 10 + 20));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Committed only when the drag ends, so intermediate positions are shown but never
                // sent.
                params.setMaxFlightHeight(seekBar.getProgress() * 10 + 20);
            }
        });

        speedInput.setFocusable(false);
        speedInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumericKeyboard(new TextInputCallback(){
                    @Override
                    public void onValueEntered(String value) {
                        try{
                            int v = Integer.parseInt(value);
                            params.setGoHomeHeight(v);
                        }
                        catch(Exception ex){}
                    }
                });
            }
        });

        // Return-home height uses the same 20 to 500 mapping as the maximum height bar.
        speedSeekBar.setMax(48);
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                speedInput.setText(String.format("%d", progress * 10 + 20));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                params.setGoHomeHeight(seekBar.getProgress() * 10 + 20);
            }
        });

        // 35 steps starting at 15 give 15% to 50%.
        throttleSeekBar.setMax(35);
        throttleSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                throttleLabel.setText(String.format("%d%%", progress + 15));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                params.setLowBatteryWarningThreshold(seekBar.getProgress() + 15);
            }
        });

        // 35 steps starting at 10 give 10% to 45%. For example, progress 15 gives 25%.
        batteryLimitSeekBar.setMax(35);
        batteryLimitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                batteryLabel.setText(String.format("%d%%", progress + 10));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                params.setLowBatteryThreshold1(seekBar.getProgress() + 10);
            }
        });

        // Fires on user toggles and also on programmatic setChecked changes made in refreshValues.
        autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                params.setCollisionAvoid(isChecked);
            }
        });

        // Set the home point to the drone's current position
        view.findViewById(AppResourceIds.WidgetIds.button_home_to_drone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The aircraft position is checked before the confirmation is shown, so an invalid
                // fix shows a message instead.
                FlightRecorder.FlightStatus status = params.getFlightStatus();
                if (!AMapUtil.checkGpsCoordinate(status.latitude, status.longitude)) {
                    activity.showMessage(activity.getString(TextRes.drone_location_unavailable));
                    return;
                }
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setup(activity.getString(TextRes.set_home_to_drone), activity.getString(TextRes.confirm), new Runnable() {
                    @Override
                    public void run() {
                        params.setHomeLocationAircraft();
                    }
                });
                confirmDialog.show(getActivity().getSupportFragmentManager(), "Home point");
            }
        });

        // Set the home point to the activity's current location
        view.findViewById(AppResourceIds.WidgetIds.button_home_to_remote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first because the coordinate check reads from
                // currentLocation.
                if (activity.currentLocation != null && AMapUtil.checkGpsCoordinate(activity.currentLocation.getLatitude(),
                        activity.currentLocation.getLongitude())) {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.setup(activity.getString(TextRes.set_home_to_remote), activity.getString(TextRes.confirm), new Runnable() {
                        @Override
                        public void run() {
                            // The location is read again when the user confirms, so it is the
                            // position at that moment that is sent.
                            params.setHomeLocationController(activity.currentLocation.getLatitude(), activity.currentLocation.getLongitude());
                        }
                    });
                    confirmDialog.show(getActivity().getSupportFragmentManager(), "Home point");
                    return;
                }
                activity.showMessage(activity.getString(TextRes.remote_location_unavailable));
            }
        });

        view.findViewById(AppResourceIds.WidgetIds.button_compass_calibrate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the controller is not ready, the tap does nothing and shows no message.
                if (params.isReadyForCompassCalibration()) {
                    new CompassCalibrateDialog()
                            .show(activity.getSupportFragmentManager(), "Compass calibrate");
                }
            }
        });

        // Sets the initial compass label from the controller flags, with calibrating taking
        // precedence over error.
        if (params.compassCalibrating) {
            compassStatusLabel.setTextColor(Color.YELLOW);
            compassStatusLabel.setText(activity.getString(TextRes.compass_calibrating));
        } else if (params.compassError) {
            compassStatusLabel.setTextColor(Color.RED);
            compassStatusLabel.setText("Error");
        } else {
            compassStatusLabel.setTextColor(Color.GREEN);
            compassStatusLabel.setText("OK");
        }

        IntentFilter filter = new IntentFilter();
        // The first action triggers a full refreshValues, and the second updates only the compass
        // label.
        filter.addAction("com.garvavio.rockyfly.dji.capture_upate_dorne_param");
        filter.addAction("com.garvavio.rockyfly.dji.capture_update_compass_status");
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.garvavio.rockyfly.dji.capture_upate_dorne_param".equals(action)) {
                    refreshValues();
                } else if ("com.garvavio.rockyfly.dji.capture_update_compass_status".equals(action)) {
                    // Missing extras default to not calibrating and compass_status true. A
                    // calibrating extra overrides the status.
                    boolean compassStatus = intent.getBooleanExtra("compass_status", true);
                    if (intent.getBooleanExtra("compass_calibrating", false)) {
                        compassStatusLabel.setTextColor(Color.YELLOW);
                        compassStatusLabel.setText(context.getString(TextRes.compass_calibrating));
                    } else if (compassStatus) {
                        compassStatusLabel.setTextColor(Color.RED);
                        compassStatusLabel.setText("Error");
                    } else {
                        compassStatusLabel.setTextColor(Color.GREEN);
                        compassStatusLabel.setText("OK");
                    }
                }
            }
        };
        // From API 33 a receiver registered at runtime must state whether it is exported.
        // NOT_EXPORTED keeps other apps from delivering these actions.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(statusReceiver, filter);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.StyleIds.dialog_theme);
        view.setBackgroundResource(ResourceIds.DrawableIds.dialog_background);
        PopupFormUtils.styleView(requireActivity(), view);
        builder.setView(view);
        builder.setTitle(TextRes.drone_settings);
        DialogButtons.setupButtons(activity, builder, dialogs.DialogActions.Default::handle);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before teardown, pairing with the registration in onCreateDialog so the
        // receiver stops holding these views.
        activity.unregisterReceiver(statusReceiver);
        super.onDestroyView();
        // Set after super so any refresh that runs later returns early.
        destroyed = true;

        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog, so getDialog already returns the built dialog to be made
        // fullscreen.
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
    }

    // Callback interface for handling numeric value selection from the keyboard
    public interface TextInputCallback {
        /**
         * Receives the raw text typed on the numeric keyboard. Parsing and validation are left to
         * each implementation.
         */
        void onValueEntered(String value);
    }

}
