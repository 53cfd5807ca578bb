/*
 * Shows the lidar recording state in a full-screen dialog with three text lines (record status,
 * last record time, IMU status) and start, stop and action buttons. The text comes from the shared
 * MissionController through updateStatus, and from a broadcast receiver that onCreateDialog
 * registers for three in-app actions and onDestroyView unregisters. The buttons call back into the
 * same controller. updateStatus dereferences the views and activity that onCreateDialog assigns,
 * so it works only after the dialog has been created.
 */
package com.garvavio.rockyfly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds;

public class LidarStatusDialog extends DialogFragment {

    /**
     * The three text views and the three buttons below are looked up in onCreateDialog and stay
     * null until then.
     */
    public TextView statusText    = null;
    public TextView timeText      = null;
    public TextView imuText       = null;

    public Button startButton     = null;
    public Button stopButton      = null;
    public Button actionButton    = null;

    /**
     * Set in onCreateDialog and used for string lookup and for both registering and unregistering
     * the receiver, so both calls go through the same activity.
     */
    public CaptureActivity activity = null;
    /**
     * Taken from the application once, when the fragment is constructed, so every click and status
     * read goes to that shared instance.
     */
    public MissionController controller = (CaptureApplication.getDjiHelper());
    public BroadcastReceiver receiver = null;

    /**
     * Maps the controller's task count to the status line and the action label: counts 0 to 5 each
     * select their own status string, and any other value selects the "other" string. Only count 2
     * switches the action button to the restart label. For example, a count of 2 shows status_2
     * with the restart label, and a count of 7 shows the "other" status with the normal action
     * label.
     */
    public void updateStatus() {
        int missionStatus = controller.getMissionTaskCount();
        if(missionStatus == 0) {
            statusText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_0));
            actionButton.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
        } else if(missionStatus == 1) {
            statusText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_1));
            actionButton.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
        } else if(missionStatus == 2) {
            statusText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_2));
            actionButton.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_restart));
        } else if(missionStatus == 3) {
            statusText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_3));
            actionButton.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
        } else if(missionStatus == 4) {
            statusText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_4));
            actionButton.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
        } else if(missionStatus == 5) {
            statusText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_5));
            actionButton.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
        } else {
            statusText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_other));
            actionButton.setText(activity.getString(StringRes.lidar_record_action));
        }

        // The last tick time is read as epoch milliseconds. Zero or a negative value shows "N/A",
        // and 1 or more is formatted in the device's local time zone.
        long recordTime = controller.getLastTickTime();
        if(recordTime > 0) {
            CharSequence strTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", recordTime);
            String timeText = strTime.toString();
            this.timeText.setText(timeText);
        } else {
            this.timeText.setText("N/A");
        }

        // The IMU line is driven by the controller's rtkStatus field. Only 0 and 1 set a text, so
        // any other value leaves the line as it was, which is the layout's own text on the first
        // call.
        int rtkStatus = controller.rtkStatus;
        if(rtkStatus == 0) {
            imuText.setText(activity.getString(com.garvavio.rockyfly.StringRes.lidar_imu_status_0));
        } else if(rtkStatus == 1) {
            imuText.setText(activity.getString(StringRes.lidar_imu_status_1));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle saveInstanceState) {
        // The cast ties this dialog to CaptureActivity, and a different host activity fails here
        // with a ClassCastException.
        activity = (CaptureActivity) getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        int layoutId = AppResourceIds.LayoutIds.dialog_lidar_status;
        // The view is inflated without a parent because the AlertDialog built below becomes its
        // container.
        View view = inflater.inflate(layoutId, null);

        int idCurrentOperateStatusText = AppResourceIds.WidgetIds.lidar_status_text;
        int idCurrentOperateStatusTime = AppResourceIds.WidgetIds.lidar_time_text;
        int idCurrentOperateStatusStatus = AppResourceIds.WidgetIds.lidar_imu_text;
        statusText    = view.findViewById(idCurrentOperateStatusText);
        timeText      = view.findViewById(idCurrentOperateStatusTime);
        imuText       = view.findViewById(idCurrentOperateStatusStatus);

        startButton = view.findViewById(AppResourceIds.WidgetIds.lidar_start_button);
        stopButton = view.findViewById(AppResourceIds.WidgetIds.lidar_stop_button);
        actionButton = view.findViewById(ResourceIds.Id.lidar_action_button);

        // The filter lists the three actions that onReceive tells apart by exact string match.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvavio.rockyfly.dji.capture_update_lidar_record_status");
        intentFilter.addAction("com.garvavio.rockyfly.dji.capture_update_lidar_record_time");
        intentFilter.addAction("com.garvavio.rockyfly.dji.capture_update_lidar_imu_status");
        // Mirrors the mapping in updateStatus but reads the values from the intent extras. A
        // missing "lidar_record_status" extra defaults to 0, so it shows status_0.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.garvavio.rockyfly.dji.capture_update_lidar_record_status".equals(action)) {
                    int status = intent.getIntExtra("lidar_record_status", 0);
                    if(status == 0) {
                        statusText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_0));
                        actionButton.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
                    } else if(status == 1) {
                        statusText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_1));
                        actionButton.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
                    } else if(status == 2) {
                        statusText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_2));
                        actionButton.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_restart));
                    } else if(status == 3) {
                        statusText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_3));
                        actionButton.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
                    } else if(status == 4) {
                        statusText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_4));
                        actionButton.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
                    } else if(status == 5) {
                        statusText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_5));
                        actionButton.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_action));
                    } else {
                        statusText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_record_status_other));
                        actionButton.setText(context.getString(StringRes.lidar_record_action));
                    }
                } else if ("com.garvavio.rockyfly.dji.capture_update_lidar_record_time".equals(action)) {
                    // A missing or non-positive time leaves the previous text in place, whereas
                    // updateStatus writes "N/A" for the same value.
                    long time = intent.getLongExtra("lidar_record_time", 0);
                    if(time > 0) {
                        CharSequence strTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", time);
                        String timeText = strTime.toString();
                        LidarStatusDialog.this.timeText.setText(timeText);
                    }
                } else if ("com.garvavio.rockyfly.dji.capture_update_lidar_imu_status".equals(action)) {
                    // A missing extra defaults to 0, and values other than 0 and 1 leave the IMU
                    // line unchanged.
                    int status = intent.getIntExtra("lidar_imu_status", 0);
                    if(status == 0) {
                        imuText.setText(context.getString(com.garvavio.rockyfly.StringRes.lidar_imu_status_0));
                    } else if(status == 1) {
                        imuText.setText(context.getString(StringRes.lidar_imu_status_1));
                    }
                }
            }
        };

        // The three-argument form with RECEIVER_NOT_EXPORTED is available from API 33 and keeps
        // other apps from delivering these actions. Older versions use the two-argument call.
        if(Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, intentFilter);
        }

        // Start maps to controller.onResume and stop maps to controller.onPause. The dialog stays
        // open, and its text changes only through broadcasts.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onResume();
            }
        });

        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.onPause();
            }
        });

        // The task count is read again at click time rather than taken from the button label. A
        // count of 1 calls onDispose, 2 calls restartLidarRecord, and any other count does
        // nothing.
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int missionStatus = controller.getMissionTaskCount();
                if(missionStatus == 1) {
                    controller.onDispose();
                } else if(missionStatus == 2) {
                    controller.restartLidarRecord();
                }
            }
        });

        final int themeId = ResourceIds.ResourceTypeIds.DialogTheme;
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);

        // 背景
        int idBg = ResourceIds.DrawableIds.dialog_background;
        // The background drawable is set on the content view itself before styleView and setView
        // receive it.
        view.setBackgroundResource(idBg);
        PopupFormUtils.styleView(requireActivity(), view);
        builder.setView(view);
        builder.setTitle(getString(com.garvavio.rockyfly.StringRes.lidar_status_title));
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onCreateDialog. It must use the same activity, because
        // the receiver is registered there.
        activity.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        // Runs after super.onStart, when getDialog() already returns the AlertDialog built in
        // onCreateDialog.
        super.onStart();
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
    }


}
