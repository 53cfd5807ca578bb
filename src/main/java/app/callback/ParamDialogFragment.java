/*
 * Shows flight-controller parameters in a dialog and writes the user's edits back to the
 * controller returned by CaptureApplication.getDroneController(). onCreateDialog wires six
 * spinners, five seek bars and five text fields. A spinner change, a seek-bar release (except on
 * the height bar) or an accepted text entry stores the value through a controller setter, then
 * schedules sendUpdateDroneParam after a delay. Text fields are filled from a numeric keypad,
 * parsed, scaled and pushed into their paired seek bar. Seek-bar movement writes formatted text
 * back, and the updating flag stops that loop. A registered broadcast receiver calls refreshValues
 * to refill the controls from the controller until onDestroyView unregisters it.
 */
package app.callback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import resources.ResourceIds;

import com.garvavio.flightui.DroneTypeLauncher;
import com.garvavio.flightui.NumericKeyboard;
import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 飞行参数设置弹窗
 */
public class ParamDialogFragment extends DialogFragment {

    /**
     * Controller taken once when the fragment object is created; every getter and setter call in
     * this dialog goes through this one instance.
     */
    public FlightMissionController params = CaptureApplication.getDroneController();

    // 全局引用
    public SeekBar distanceSeekBar;   // 参数1进度条
    public SeekBar voltageSeekBar;   // 参数2进度条
    public SeekBar currentSeekBar;   // 参数3进度条
    public SeekBar speedSeekBar;    // 参数6进度条
    public SeekBar heightSeekBar;   // 参数7进度条

    public EditText distanceEdit;    // 参数1输入框
    public EditText speedEdit;     // 参数6输入框
    public EditText heightEdit;    // 参数7输入框
    public EditText voltageEdit;     // 参数2输入框
    public EditText currentEdit;     // 参数3输入框

    /**
     * Shows the firmware name that refreshValues derives from getUavType.
     */
    public TextView firmwareLabel;
    /**
     * Holds the three fail-safe choices; its position is passed straight to setFailSafe, so the
     * list order must match the values the controller expects.
     */
    public Spinner firmwareSpinner;
    public Spinner typeSpinner;
    public Spinner modeSpinner;
    public Spinner sensorSpinner;
    public Spinner channelSpinner;
    public Spinner switchSpinner;

    /**
     * Created in onCreateDialog and unregistered in onDestroyView, so onDestroyView relies on
     * onCreateDialog having run first.
     */
    public BroadcastReceiver updateReceiver = null;

    /**
     * Copied from the controller's UAV type once per dialog creation. Value 1 switches the battery
     * fields to percent, sets a 0..1000 bar range and hides several rows; value 0 enables the
     * spinner refresh. Later changes in the controller do not update it.
     */
    public int firmwareType = 0;

    /**
     * Assigned in onCreateDialog; addUnitLabel and showKeypad use it, so they must run only after
     * that assignment.
     */
    public CaptureActivity activity;

    /**
     * True while setFormattedText writes into a field, so the TextWatcher in bindEditToSeekBar
     * ignores that programmatic change rather than treating it as user input.
     */
    public boolean updating;
    /**
     * At most one keypad is tracked: showKeypad dismisses the previous one and onDestroyView
     * dismisses the last one.
     */
    public AlertDialog keyboardDialog; // 数字键盘对话框
    /**
     * Set at the end of onDestroyView; once it is true, refreshValues returns early so late
     * broadcasts touch no released views.
     */
    public boolean destroyed = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder;

        // Read before any unit label or seek-bar range is chosen, since both depend on it.
        firmwareType = params.getUavType();
        // The cast assumes the host is a CaptureActivity; any other host throws ClassCastException
        // here.
        activity = (CaptureActivity) getActivity();

        // 1. 加载布局
        View rootView = LayoutInflater.from(activity).inflate(ResourceIds.layout.dialog_pilot_param, null);


// 2. 从根 View 中查找组件
        distanceSeekBar = rootView.findViewById(ResourceIds.id.wp_dialog_seek_bar_1);
        voltageSeekBar = rootView.findViewById(ResourceIds.id.wp_dialog_seek_bar_2);
        currentSeekBar = rootView.findViewById(ResourceIds.id.wp_dialog_seek_bar_5);
        speedSeekBar = rootView.findViewById(ResourceIds.id.wp_dialog_seek_bar_3);
        heightSeekBar = rootView.findViewById(ResourceIds.id.wp_dialog_seek_bar_4);
        distanceEdit = rootView.findViewById(ResourceIds.id.wp_dialog_edit_text_1);
        speedEdit = rootView.findViewById(ResourceIds.id.wp_dialog_edit_text_6);
        heightEdit = rootView.findViewById(ResourceIds.id.wp_dialog_edit_text_7);
        voltageEdit = rootView.findViewById(ResourceIds.id.wp_dialog_edit_text_2);
        currentEdit = rootView.findViewById(ResourceIds.id.wp_dialog_edit_text_9);
        firmwareLabel = rootView.findViewById(ResourceIds.id.tv_firmware_label);

        typeSpinner = rootView.findViewById(ResourceIds.id.wp_dialog_spinner_1);
        modeSpinner = rootView.findViewById(ResourceIds.id.wp_dialog_spinner_3);


        firmwareSpinner = rootView.findViewById(ResourceIds.id.wp_dialog_spinner_6);


        // 创建失效保护数据源
        List<String> modelList_fireware = new ArrayList<>();
        // 添加选项
        modelList_fireware.add(getString(com.garvavio.flightui.R.string.off));
        modelList_fireware.add(getString(com.garvavio.flightui.R.string.RTL));
        modelList_fireware.add(getString(com.garvavio.flightui.R.string.disable));

        // 创建Adapter
        ArrayAdapter<String> adapter_fireware = new ArrayAdapter<>((CaptureActivity) getActivity(), com.garvavio.flightui.R.layout.spinner_item, modelList_fireware);
        // 设置下拉列表样式
        adapter_fireware.setDropDownViewResource(com.garvavio.flightui.R.layout.spinner_dropdown_item);
        // 绑定Adapter到Spinner
        firmwareSpinner.setAdapter(adapter_fireware);


        // 给 firmwareSpinner 设置选择监听（关联setFailSafe方法）
        firmwareSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Skips the first selection callback, which the spinner delivers when it first lays
            // out with its default item. Without it, opening the dialog would write position 0 to
            // the controller and send it.
            private boolean initialCallback = true;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialCallback) { initialCallback = false; return; }
                // The spinner position is the parameter value itself: positions 0, 1 and 2 match
                // the three entries in the order they were added.
                params.setFailSafe(position);
                // Waits one second before sending; each selection posts its own send, so quick
                // changes produce several sends.
                scheduleApply(1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


// 创建低电量动作数据源
        List<String> modelList_wps_type = new ArrayList<>();
// 添加选项
        modelList_wps_type.add(getString(ResourceIds.string.action_brake_land));
        modelList_wps_type.add(getString(ResourceIds.string.action_rtl_land));
        modelList_wps_type.add(getString(ResourceIds.string.action_continue_mission));


// 创建Adapter
        ArrayAdapter<String> adapter_wps_type = new ArrayAdapter<>((CaptureActivity) getActivity(), com.garvavio.flightui.R.layout.spinner_item, modelList_wps_type);
// 设置下拉列表样式
        adapter_wps_type.setDropDownViewResource(com.garvavio.flightui.R.layout.spinner_dropdown_item);
// 绑定Adapter到Spinner
        typeSpinner.setAdapter(adapter_wps_type);

// 给 typeSpinner 设置选择监听（关联setLowBatteryAction方法）
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialCallback = true;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialCallback) { initialCallback = false; return; }
                // Position 0..2 follows the order in which the three action strings were added
                // above.
                params.setLowBatteryAction(position);
                scheduleApply(1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

// 创建Adapter
        ArrayAdapter<String> adapter_wps_mode = new ArrayAdapter<>((CaptureActivity) getActivity(), com.garvavio.flightui.R.layout.spinner_item, modelList_wps_type);
// 设置下拉列表样式
        adapter_wps_mode.setDropDownViewResource(com.garvavio.flightui.R.layout.spinner_dropdown_item);
// 绑定Adapter到Spinner
        modeSpinner.setAdapter(adapter_wps_mode);

// 给 modeSpinner 设置选择监听（关联setSeriousLowBatteryAction方法）
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Same first-callback skip; this spinner shares the low-battery option list with
            // typeSpinner through its own adapter, so both offer the same three actions.
            private boolean initialCallback = true;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialCallback) { initialCallback = false; return; }
                // Same position-as-value rule as typeSpinner, applied to the serious low-battery
                // action.
                params.setSeriousLowBatteryAction(position);
                scheduleApply(1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The listeners set on these three spinners below follow the same skip-first-callback and
        // one-second send pattern.
        sensorSpinner = rootView.findViewById(ResourceIds.id.wp_dialog_spinner_4);
        channelSpinner = rootView.findViewById(ResourceIds.id.wp_dialog_spinner_5);
        switchSpinner = rootView.findViewById(ResourceIds.id.wp_dialog_spinner_2);

// 创建数据源
        List<String> modelList_rel_sensor = new ArrayList<>();
// 添加选项
        modelList_rel_sensor.add(getString(com.garvavio.flightui.R.string.option_off));
        modelList_rel_sensor.add(getString(com.garvavio.flightui.R.string.option_on));


// 创建Adapter
        ArrayAdapter<String> adapter_rel_sensor = new ArrayAdapter<>((CaptureActivity) getActivity(), com.garvavio.flightui.R.layout.spinner_item, modelList_rel_sensor);
// 设置下拉列表样式
        adapter_rel_sensor.setDropDownViewResource(com.garvavio.flightui.R.layout.spinner_dropdown_item);
// 绑定Adapter到Spinner
        sensorSpinner.setAdapter(adapter_rel_sensor);

// 给 sensorSpinner 设置选择监听（关联setUseTerrain方法）
        sensorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialCallback = true;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialCallback) { initialCallback = false; return; }
                // Position 0 is the off entry and 1 the on entry, so the value written is 0 or 1.
                params.setUseTerrain(position);
                scheduleApply(1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


// 创建Adapter
        ArrayAdapter<String> adapter_rel_channel = new ArrayAdapter<>((CaptureActivity) getActivity(), com.garvavio.flightui.R.layout.spinner_item, modelList_rel_sensor);
// 设置下拉列表样式
        adapter_rel_channel.setDropDownViewResource(com.garvavio.flightui.R.layout.spinner_dropdown_item);
// 绑定Adapter到Spinner
        channelSpinner.setAdapter(adapter_rel_channel);

// 给 channelSpinner 设置选择监听（关联setUseRfnd方法）
        channelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialCallback = true;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialCallback) { initialCallback = false; return; }
                // Reuses the off/on list, so the value passed is again 0 or 1.
                params.setUseRfnd(position);
                scheduleApply(1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });



// 创建数据源
        List<String> modelList_rel_switch = new ArrayList<>();
// 添加选项
        modelList_rel_switch.add(getString(ResourceIds.string.alt_type_relative));
        modelList_rel_switch.add(getString(ResourceIds.string.alt_type_terrain));


// 创建Adapter
        ArrayAdapter<String> adapter_rel_switch = new ArrayAdapter<>((CaptureActivity) getActivity(), com.garvavio.flightui.R.layout.spinner_item, modelList_rel_switch);
// 设置下拉列表样式
        adapter_rel_switch.setDropDownViewResource(com.garvavio.flightui.R.layout.spinner_dropdown_item);
// 绑定Adapter到Spinner
        switchSpinner.setAdapter(adapter_rel_switch);

// 给 switchSpinner 设置选择监听（关联setRtlAltType方法）
        switchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            private boolean initialCallback = true;
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (initialCallback) { initialCallback = false; return; }
                // Position 0 is the relative entry and 1 the terrain entry of the list above.
                params.setRtlAltType(position);
                scheduleApply(1000);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

// ========== 1. 参数1（航点航高） ==========
        addUnitLabel(distanceEdit, "m");
        // ========== 2. 参数7（功能安全高度） ==========
        addUnitLabel(heightEdit, "m");
        // ========== 3. 参数6（返航空速） ==========
        addUnitLabel(speedEdit, "m/s");
        // ========== 4. 参数2（低电量电压） ==========
        addUnitLabel(voltageEdit, firmwareType == 1 ? "%" : "V");
// ========== 5. 参数3（严重低电量电压） ==========
        addUnitLabel(currentEdit, firmwareType == 1 ? "%" : "V");

//        ========px4时电量进度条范围设置=====================
        if (firmwareType == 1) {
            // Type 1 shows battery levels as percent; with the ×0.1 display scale, a max of 1000
            // lets the bars cover 0.0 to 100.0 in 0.1 steps.
            voltageSeekBar.setMax(1000);
            currentSeekBar.setMax(1000);
        }


        // Distance, height and speed use scale 1, so a typed number must be a whole value within
        // the bar's range.
        bindEditToSeekBar(distanceEdit, distanceSeekBar, 1, (value) -> {
            applyDistance(value);
        });
        bindEditToSeekBar(heightEdit, heightSeekBar, 1, (value) -> {
            applyHeight(value);
        });
        bindEditToSeekBar(speedEdit, speedSeekBar, 1, (value) -> {
            applySpeed(value);
        });
        // Scale 10 accepts one decimal place: a typed 11.1 becomes progress 111, and
        // applyVoltage(111) stores 11.1f.
        bindEditToSeekBar(voltageEdit, voltageSeekBar, 10, (value) -> {
            applyVoltage(value);
        });
        bindEditToSeekBar(currentEdit, currentSeekBar, 10, (value) -> {
            applyCurrent(value);
        });


// 进度条1（航点航高）：仅处理并发送指令
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the bar into the field on every change; setFormattedText raises the
                // updating flag, so this does not loop back through the field's TextWatcher.
                setFormattedText(getDistanceEdit(), progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The controller is written only when the finger lifts, not on every drag step, so
                // one drag schedules a single send.
                int progress = seekBar.getProgress();
                getParams().setRtlAltitude(progress);
                scheduleApply(1000);
            }
        });

// 进度条7（功能安全高度）
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setFormattedText(getHeightEdit(), progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // This listener stores the safe height without calling scheduleApply.
                getParams().setSafeHeight(progress);
            }
        });

// 进度条6（返航空速）
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setFormattedText(getSpeedEdit(), progress, false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                getParams().setRtlSpeed(progress);
                // Sends after 100 ms rather than the one-second delay the other controls use.
                scheduleApply(100);
            }
        });

// 进度条2（低电量电压）：进度值×10
        voltageSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度转浮点数保留1位小数
                setFormattedText(getVoltageEdit(), progress * 0.1f, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Progress is in tenths: progress 105 gives a threshold of about 10.5.
                float value = progress * 0.1f;
                getParams().setLowBatteryThreshold(value);
                scheduleApply(1000);
            }
        });

// 进度条3（严重低电量电压）：进度值×10
        currentSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 进度转浮点数保留1位小数
                setFormattedText(getCurrentEdit(), progress * 0.1f, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Same tenths scaling as the low-battery bar, stored as the serious low-battery
                // threshold.
                float value = progress * 0.1f;
                getParams().setSeriousLowBatteryThreshold(value);
                scheduleApply(1000);
            }
        });


// ========== PX4 固件时隐藏以下控件 ==========
        if (firmwareType == 1) {
            // Type 1 hides these five views, looked up by id; hiding them does not detach any
            // listener set above.
            View silderVewHeight = rootView.findViewById(ResourceIds.id.hidden);
            View textViewHeight = rootView.findViewById(ResourceIds.id.heightSetting);
            View editTextHeight = rootView.findViewById(ResourceIds.id.energy1234);
            View firmwareTextView = rootView.findViewById(ResourceIds.id.Vehicle);
            View firmwareSpinnerView = rootView.findViewById(ResourceIds.id.flightSpinner);

            silderVewHeight.setVisibility(View.GONE);
            textViewHeight.setVisibility(View.GONE);
            editTextHeight.setVisibility(View.GONE);
            firmwareTextView.setVisibility(View.GONE);
            firmwareSpinnerView.setVisibility(View.GONE);
        }





        // The receiver listens for two in-app actions; only the parameter-update action triggers
        // refreshValues.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_upate_dorne_param");
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_compass_status");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.garvavio.rockyfly.mavlink.capture_upate_dorne_param".equals(action)) {
                    // Receivers registered without a handler run on the main thread, which
                    // refreshValues needs because it touches views directly.
                    refreshValues();
                } else if ("com.garvavio.rockyfly.mavlink.capture_update_compass_status".equals(action)) {
                    // 罗盘状态更新在此不做处理
                }


            }
        };
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The controls are
        // filled from the controller only when the parameter-update broadcast arrives.
        activity.registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        builder = new AlertDialog.Builder((CaptureActivity) getActivity(), com.garvavio.flightui.R.style.PopupDialogTheme)
        ;

        rootView.setBackgroundResource(com.garvavio.flightui.R.drawable.shape_pilot_param_item_bg);

        // Runs after every view above is created and given its listeners, so the styling sees the
        // finished tree.
        PopupFormUtils.styleView(requireActivity(), rootView);

        builder.setView(rootView);
        builder.setTitle(ResourceIds.string.param_dialog_title);
        DroneTypeLauncher.addDroneTypeButton(activity, builder, LoginNavigator.INSTANCE::needsLogin);
        // onStart later resizes the returned dialog through applyFullscreenDialog.
        return builder.create();

    }

    /**
     * 给SeekBar对应的EditText添加单位标签（如“m”“V”）
     */
    public final void addUnitLabel(EditText editText, String unit) {
        // 获取输入框的父布局（LinearLayout）
        LinearLayout parentLayout = (LinearLayout) editText.getParent();
        // 创建单位标签（TextView）
        TextView unitTv = new TextView(activity);
        // Uses the activity field as context, so this must run only after onCreateDialog assigns
        // it.
        unitTv.setText(unit);
        unitTv.setTextSize(14);
        unitTv.setTextColor(0xFFACBBC8);
        unitTv.setGravity(Gravity.CENTER_VERTICAL);
        // 给单位标签设置布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Appends the label as the parent's last child. The parent must be a LinearLayout or the
        // cast above throws. Each call adds another label, so it is called once per field.
        parentLayout.addView(unitTv, layoutParams);
    }

    private FlightMissionController getParams() {
        return params;
    }

    /**
     * Posts the send on a Handler bound to the calling thread's Looper; every caller here runs on
     * the main thread. Each call posts an independent runnable and none is removed, so a send
     * scheduled just before dismissal still runs.
     */
    private void scheduleApply(int delay) {

        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Sends whatever the controller holds when the delay ends, including
                        // values set during the wait.
                        CaptureApplication.getInstance().sendUpdateDroneParam();
                    }
                },
                delay);
    }


    private EditText getDistanceEdit() {
        return distanceEdit;
    }

    private EditText getSpeedEdit() {
        return speedEdit;
    }

    private EditText getHeightEdit() {
        return heightEdit;
    }

    private EditText getVoltageEdit() {
        return voltageEdit;
    }

    private EditText getCurrentEdit() {
        return currentEdit;
    }

    private boolean isUpdating() {
        return updating;
    }

    /**
     * Receives the scaled integer, for example 111 for a typed 11.1 on a scale-10 field.
     */
    public interface ValueListener {
        void onValueChanged(int value);
    }

    /**
     * progress = typed value × scale. The field is made unfocusable and never shows the soft
     * keyboard, so its only input path is the numeric keypad opened on click.
     */
    public final void bindEditToSeekBar(EditText editText, SeekBar seekBar, int scale, ValueListener listener) {

        editText.setFocusable(false);
        editText.setShowSoftInputOnFocus(false);
        editText.setOnClickListener(v -> showKeypad(editText, v));

        // Runs on every text change, including keypad input and setFormattedText writes; the
        // updating check tells the two apart.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (isUpdating()) {
                    return;
                }

                try {

                    // parseDouble throws NumberFormatException on empty or non-numeric text; the
                    // catch below sets the same error.
                    double raw = Double.parseDouble(s.toString());
                    double scaled = raw * scale;

                    // The bar receives this rounded value; the check below rejects input that is
                    // not within 0.0001 of it.
                    int rounded = (int) Math.round(scaled);

                    // SeekBar.getMin exists only from API 26, so older devices use 0 as the lower
                    // bound.
                    int min = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            ? seekBar.getMin()
                            : 0;

                    // On a scale-10 bar with max 1000: 11.15 → 111.5, which is 0.5 from its
                    // rounding 112, so it is rejected. 100.05 → 1000.5 is above max and rejected.
                    // "NaN" parses to NaN and is rejected.
                    boolean invalid =
                            Double.isNaN(raw) ||
                                    Double.isInfinite(raw) ||
                                    scaled < min ||
                                    scaled > seekBar.getMax() ||
                                    Math.abs(scaled - rounded) > 0.0001;

                    if (invalid) {
                        editText.setError(getString(com.garvavio.flightui.R.string.invalid_value));
                        return;
                    }

                    editText.setError(null);

                    // If the progress changes, the bar's onProgressChanged rewrites this field
                    // through setFormattedText with updating set, so this watcher returns early on
                    // that rewrite.
                    seekBar.setProgress(rounded);

                    // Stores the value in the controller through the apply method bound for this
                    // field.
                    listener.onValueChanged(rounded);

                    // Every accepted text entry schedules a send, including entries in the height
                    // field.
                    scheduleApply(1000);

                } catch (NumberFormatException ex) {
                    editText.setError(getString(com.garvavio.flightui.R.string.invalid_value));
                }
            }
        });
    }

    public final void showKeypad(EditText editText, View anchor) {

        // Dismissing first keeps at most one keypad dialog open and tracked.
        if (keyboardDialog != null) {
            keyboardDialog.dismiss();
        }

        // The keypad result is written with setText, which drives the TextWatcher installed by
        // bindEditToSeekBar.
        keyboardDialog = NumericKeyboard.createDialog(
                activity,
                editText::setText
        );
    }

    /**
     * Stores the same controller value that the distance bar writes on release.
     */
    public final void applyDistance(int meters) {
        getParams().setRtlAltitude(meters);
    }

    public final void applyHeight(int h) {
        getParams().setSafeHeight(h);
    }

    public final void applySpeed(int speed) {
        getParams().setRtlSpeed(speed);
    }

    /**
     * Input is in tenths: 111 → 11.1f.
     */
    public final void applyVoltage(int input) {
        float voltage = input / 10f;
        getParams().setLowBatteryThreshold(voltage);
    }

    /**
     * Same tenths conversion, for the serious low-battery threshold.
     */
    public final void applyCurrent(int input) {
        float current = input / 10f;
        getParams().setSeriousLowBatteryThreshold(current);
    }


    /**
     * Locale.US keeps "." as the decimal separator, so Double.parseDouble in the TextWatcher can
     * read the text back. %.0f prints 12.0 as "12"; %.1f prints 11.1 as "11.1".
     */
    public final void setFormattedText(EditText editText, double value, boolean isFloat) {

        // Restoring the previous flag rather than clearing it keeps nested calls correct: a call
        // made while updating is already true leaves it true.
        boolean oldUpdating = updating;
        updating = true;

        editText.setText(String.format(
                Locale.US,
                isFloat ? "%.1f" : "%.0f",
                value));

        updating = oldUpdating;
    }

    /**
     * Copies the controller's current values into every bar, field and label. The updating flag
     * inside setFormattedText stops these writes from counting as user edits. setProgress still
     * fires the bars' onProgressChanged, which reformats the same fields.
     */
    public void refreshValues() {

        if (destroyed) return;

        // The label uses a fresh getUavType read, while the formatting below uses the firmwareType
        // captured at creation; type 0 gets one name and any other value the other.
        String name = params.getUavType() == 0 ? "Ardupilot" : "PX4";

        // ===== 读取 UAV 参数 =====
        double altInput = params.getSafeHeight(); // 参数7：功能安全高度
        // Height is rounded to a whole bar position, and the field shows it with no decimals.
        int rtlH = (int) Math.round(altInput);
        heightSeekBar.setProgress(rtlH);
        setFormattedText(heightEdit, params.getSafeHeight(), false);

        int distance = params.getRtlAltitude(); // 参数1：航点航高

        float vRaw = params.getLowBatteryThreshold(); // 参数2：低电量电压
        float cRaw = params.getSeriousLowBatteryThreshold(); // 参数3：严重低电量电压
        int safety = params.getFailSafe();                       // 参数4：失效保护

        int speedRaw = params.getRtlSpeed();            // 参数6：返航空速
        // The cast truncates toward zero: a threshold of 10.5 gives progress 105.
        int v = (int) (vRaw * 10);
        int c = (int) (cRaw * 10);
        currentSeekBar.setProgress(c);
        voltageSeekBar.setProgress(v);

        // cRaw, the serious threshold, goes to currentEdit and vRaw, the low threshold, to
        // voltageEdit. Type 0 shows one decimal; other types show whole numbers.
        float v1 = cRaw;
        float c1 = vRaw;
        if (firmwareType == 0) {
            setFormattedText(currentEdit, v1, true);
            setFormattedText(voltageEdit, c1, true);
        } else {
            setFormattedText(currentEdit, v1, false);
            setFormattedText(voltageEdit, c1, false);
        }


        // ===== 填充 EditText（和 SeekBar 保持一致的显示方式）=====
        setFormattedText(distanceEdit, distance, false);

        // SeekBar clamps progress into its min..max range, so an out-of-range distance moves the
        // bar to the nearest end while the field shows the raw number.
        distanceSeekBar.setProgress(distance);

        // ===== 固件类型 =====
        firmwareLabel.setText(name);

        // ===== 失效保护 =====
        firmwareSpinner.setSelection(safety);
        // ===== 返航空速 =====
        speedSeekBar.setProgress(speedRaw);
        setFormattedText(speedEdit, speedRaw, false);

        // Spinner selections are refreshed only for type 0; for other types these spinners keep
        // what they last showed.
        if (firmwareType == 0) {

            int lowAction = params.getLowBatteryAction();// LowBatteryAction参数9
            int fsAction = params.getSeriousLowBatteryAction();// SeriousLowBatteryAction参数10

            int sensor = params.getUseTerrain();// UseTerrain参数11
            int rfnd = params.getUseRfnd();// UseRfnd参数12
            int rtlAtType = params.getRtlAltType();//RtlAltType参数14


            // Controller values are used directly as positions, so they must lie within each
            // list's size: 3 for the two action spinners, 2 for the others.
            typeSpinner.setSelection(lowAction);
            modeSpinner.setSelection(fsAction);

            sensorSpinner.setSelection(sensor);
            channelSpinner.setSelection(rfnd);

            switchSpinner.setSelection(rtlAtType);
        }

    }

    /**
     * Releases the keypad and the receiver before the views go away. unregisterReceiver throws if
     * the receiver was never registered. destroyed is set last, so refreshValues ignores anything
     * that arrives afterwards.
     */
    @Override
    public void onDestroyView() {

        if (keyboardDialog != null) {
            keyboardDialog.dismiss();
            keyboardDialog = null;
        }

        activity.unregisterReceiver(updateReceiver);
        super.onDestroyView();

        destroyed = true;
    }

    /**
     * Calls applyFullscreenDialog after super.onStart, when getDialog() returns the dialog built
     * in onCreateDialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
    }
}
