/*
 * Builds the flight settings panel and keeps each slider, its text box and the mission plan in
 * step. Most accepted changes go through a plan setter, replan with planRoutine, ask the host to
 * redraw, and save the plan. Bar listeners ignore changes made from code. Each text watcher skips
 * one change while its ...Syncing flag is set, so code can update either control without the two
 * echoing each other. The constructor only wires listeners: refresh must then load the plan's
 * values into the controls, and refreshSpeed re-reads the speed after a replan.
 */
package com.garvavio.flightui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;

import java.util.ArrayList;
import java.util.List;

public class FlightSettingsPanel4 {
    /**
     * Root view inflated in the constructor without a parent, so it starts detached until a caller
     * adds it to a layout.
     */
    public View contentView=null;
    
    /**
     * Bar progress units differ by row. Height, direction, building heights and pitch use the
     * plan's value as an integer. Overlaps use percent, so 65 means 0.65. Speed uses tenths, so 53
     * means 5.3. DEM precision uses the value rounded up.
     */
    public final SeekBar heightBar,horizonOverlapBar,verticalOverlapBar,directionBar,maxBuildingBar,minBuildingBar,pitchBar,speedBar,demPreciseBar;
    /**
     * Each box shows the same quantity as its bar, except that speed has one decimal and pitch is
     * shown after host.pitch() removes its offset.
     */
    public final EditText heightInput,horizonOverlapInput,verticalOverlapInput,directionInput,maxBuildingInput,minBuildingInput,pitchInput,speedInput,demPreciseInput;
    public final Switch directionSwitch,captureModeSwitch,intervalModeSwitch;
    /**
     * Exposes dropDownMenuShown, which FlightSettingsPanel4CameraListener checks and clears before
     * it acts on a selection.
     */
    public final ReSpinner cameraSpinner;
    public FragmentActivity activity;
    public MissionPlan plan;
    public RockyFlyUser user;
    /**
     * Supplies the height limit, camera list, pitch conversion, keyboard, toasts and redraw calls
     * used throughout the panel.
     */
    public final FlightUiHost host;

    // 程序设置文本时置位，对应的监听跳过一次
    public boolean demSyncing=false;
    /**
     * A flag must be set directly before the matching setText, because the watcher clears it on
     * the very next text change. If it is set too early or left set, the watcher drops the next
     * real edit instead.
     */
    public boolean speedSyncing=false;
    public boolean heightSyncing=false;
    public boolean horizonOverlapSyncing=false;
    public boolean verticalOverlapSyncing=false;
    public boolean directionSyncing=false; 
    public boolean maxBuildingSyncing=false;
    public boolean minBuildingSyncing=false;
    public boolean pitchSyncing=false; 

    /**
     * Inflates the panel and wires every listener but loads no values, so refresh must run
     * before the controls show the plan. activity, plan and user are read from the host once here.
     */
    public FlightSettingsPanel4(FlightUiHost host){
        this.host = host;
        activity = host.activity();
        plan = host.mission();
        user = host.user();
        LayoutInflater inflater= LayoutInflater.from(activity);
        contentView=inflater.inflate(ResourceIds.Layout.flightSettingsPanel,null);
        
        // 初始化高度控件
        heightBar=(SeekBar)contentView.findViewById(ResourceIds.Id.heightBar);
        // The bar's upper bound is fixed here. A later change to the host's maximum only takes
        // effect through the height checks in the listeners and in refresh.
        heightBar.setMax(host.maximumFlightHeight());
        heightInput=(EditText)contentView.findViewById(ResourceIds.Id.heightInput);
        
        // 初始化航向重叠度控件
        horizonOverlapBar=(SeekBar)contentView.findViewById(ResourceIds.Id.horizonOverlapBar);
        horizonOverlapInput=(EditText)contentView.findViewById(ResourceIds.Id.horizonOverlapInput);
        
        // 初始化垂向重叠度控件
        verticalOverlapBar=(SeekBar)contentView.findViewById(ResourceIds.Id.verticalOverlapBar);
        verticalOverlapInput=(EditText)contentView.findViewById(ResourceIds.Id.verticalOverlapInput);
        
        // 初始化主航向控件
        directionSwitch=(Switch)contentView.findViewById(ResourceIds.Id.directionSwitch);
        minBuildingBar=(SeekBar)contentView.findViewById(ResourceIds.Id.minBuildingBar);
        directionBar=(SeekBar)contentView.findViewById(ResourceIds.Id.directionBar);
        maxBuildingBar=(SeekBar)contentView.findViewById(ResourceIds.Id.maxBuildingBar);
        minBuildingInput=(EditText)contentView.findViewById(ResourceIds.Id.minBuildingInput);
        directionInput=(EditText)contentView.findViewById(ResourceIds.Id.directionInput);
        maxBuildingInput=(EditText)contentView.findViewById(ResourceIds.Id.maxBuildingInput);
        
        // 初始化相机型号和速度控件
        cameraSpinner=(ReSpinner)contentView.findViewById(ResourceIds.Id.cameraSpinner);
        speedBar=(SeekBar)contentView.findViewById(ResourceIds.Id.speedBar);
        speedInput=(EditText)contentView.findViewById(ResourceIds.Id.speedInput);
        
        // 初始化拍照模式控件
        captureModeSwitch=(Switch)contentView.findViewById(ResourceIds.Id.captureModeSwitch);
        pitchBar=(SeekBar)contentView.findViewById(ResourceIds.Id.pitchBar);
        pitchInput=(EditText)contentView.findViewById(ResourceIds.Id.pitchInput);
        
        // 初始化间隔控件
        intervalModeSwitch=(Switch)contentView.findViewById(ResourceIds.Id.intervalModeSwitch);
        demPreciseBar=(SeekBar)contentView.findViewById(ResourceIds.Id.demPreciseBar);
        demPreciseInput=(EditText)contentView.findViewById(ResourceIds.Id.demPreciseInput);

        
        // None of these boxes can take focus, so the system keyboard does not open for them. Each
        // click handler below passes its box to host.initKeyboard instead.
        demPreciseInput.setFocusable(false);
        heightInput.setFocusable(false);
        speedInput.setFocusable(false);
        horizonOverlapInput.setFocusable(false);
        verticalOverlapInput.setFocusable(false);
        directionInput.setFocusable(false);
        maxBuildingInput.setFocusable(false);
        pitchInput.setFocusable(false);
        minBuildingInput.setFocusable(false);
        
        heightInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(heightInput);
            }
        });

        speedInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(speedInput);
            }
        });

        horizonOverlapInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(horizonOverlapInput);
            }
        });

        verticalOverlapInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(verticalOverlapInput);
            }
        });

        directionInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(directionInput);
            }
        });

        maxBuildingInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(maxBuildingInput);
            }
        });

        minBuildingInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(minBuildingInput);
            }
        });

        pitchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(pitchInput);
            }
        });

        demPreciseInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(demPreciseInput);
            }
        });

        // Without a DEM the precision row is hidden. refresh also disables its controls.
        if(!plan.hasDem()) {
            contentView.findViewById(ResourceIds.Id.demPreciseRow).setVisibility(View.GONE);
        }
        /*
        集合绑定各个控件的事件处理活动
         */
        demSyncing=true;// 只针对这个EditText

        // demSyncing was set true just before this watcher is added, so its first text change is
        // skipped. The speed, height, overlap, direction, building and pitch flags are primed the
        // same way before their watchers are added.
        demPreciseInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isDemSyncing()){// 程序设置的文本，跳过一次
                    setDemSyncing(false);
                    return;
                }
                // Float.parseFloat throws NumberFormatException on empty or non-numeric text, so
                // the box must hold a number whenever it changes. The same holds for every watcher
                // below.
                float setpre = Float.parseFloat(s.toString());
                // When setDemPrecise refuses the value, nothing is reverted and the typed text
                // stays in the box.
                if (plan.setDemPrecise(setpre)){
                    // Math.ceil keeps a fractional precision visible on the integer bar: 2.3 puts
                    // the bar at 3 while the plan keeps 2.3. This setProgress reaches the bar
                    // listener with fromUser false and is ignored there.
                    demPreciseBar.setProgress((int)Math.ceil(setpre));
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        demPreciseBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls from code, in the watchers and refresh, arrive with
                // fromUser false and are dropped here. That keeps bar and text from echoing each
                // other, and every bar listener below does the same.
                if(!fromUser)
                    return;
                // The bar passes whole numbers, so dragging can only store integer precisions and
                // replaces any typed fraction.
                if (plan.setDemPrecise(progress)){
                    // Set just before setText so the watcher skips the text written here and does
                    // not apply it to the plan a second time.
                    setDemSyncing(true);// 只针对这个EditText
                    String strRes=String.format("%d",progress);
                    demPreciseInput.setText(strRes);
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Dragging replans and redraws on each step but saves the plan only when the touch
                // ends. The height, overlap, direction, building and pitch bars split the work the
                // same way, while the text watchers save at once.
                plan.save(activity.getApplicationContext());
            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        // 配置飞行速度控件
        speedSyncing=true;
        
        speedInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isSpeedSyncing()){
                    setSpeedSyncing(false);
                    return;
                }
                // Accepts speeds above zero up to plan.getMaxFlightSpeed(). With a maximum of
                // 15.0, typing 15.0 is applied, while 15.1 or 0 is replaced by the plan's current
                // speed.
                float setSpeed = Float.parseFloat(s.toString());
                if (setSpeed > 0 && setSpeed <= plan.getMaxFlightSpeed()) {
                    plan.setFlightSpeed(setSpeed);
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawTextFlight();
                    // The bar is updated last, in tenths rounded to nearest: 7.25 gives floor(72.5
                    // + 0.5) = 73.
                    speedBar.setProgress((int) Math.floor(10*setSpeed+0.5));
                }else{
                    // Rejected input is replaced by the plan's speed, formatted with one decimal
                    // as syncSpeedViews does.
                    setSpeedSyncing(true);
                    speedInput.setText(String.format("%.1f",plan.getFlightSpeed()));// speedInput 设置后会触发onTextChanged 导致死循环
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Progress 0 is ignored, so the bar never stores a zero speed and the text keeps
                // its last value.
                if (progress<=0)
                    return;
                float setSpeed=((float)progress) / 10;
                if (setSpeed <= plan.getMaxFlightSpeed()) {
                    plan.setFlightSpeed(setSpeed);
                }else{
                    plan.setFlightSpeed(plan.getMaxFlightSpeed());
                }

                setSpeedSyncing(true);
                String customRes = String.format("%.1f", setSpeed);
                speedInput.setText(customRes);
                // Only host.drawTextFlight runs while dragging; planRoutine waits until the touch
                // ends.
                host.drawTextFlight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Replans with the final speed and saves, then reloads both speed controls from
                // the plan, which also replaces any unclamped value still shown.
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                refreshSpeed();
            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        // 配置高度控件的事件
        heightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                
                // 检查不能超过最大高度
                if (progress > host.maximumFlightHeight()) {
                    int maxHeight = host.maximumFlightHeight();
                    heightBar.setProgress(maxHeight);
                    host.showToast(String.format(activity.getString(ResourceIds.StringIds.maxFlightHeightExceeded), host.maximumFlightHeight()));
                }else if (progress <= host.maximumFlightHeight()) {
                    plan.setFlightHeight(progress);
                    setHeightSyncing(true);//单向绑定BarToInupt
                    heightInput.setText(String.format("%d",progress));
                    plan.planRoutine();
                    // refreshSpeed follows planRoutine so the speed controls show the plan's speed
                    // once the new height is planned. The overlap, pitch and camera paths do the
                    // same.
                    refreshSpeed();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        // 配置高度控件的事件
        heightSyncing=true;
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isHeightSyncing()){
                    setHeightSyncing(false);
                    return;
                }
                // Reads the box rather than s, which hold the same text. The float is truncated,
                // so 45.7 tries height 45.
                int setHeight = (int)Float.parseFloat(heightInput.getText().toString());
                // Heights from 1 up to the host's current maximum are tried. If setFlightHeight
                // refuses a value inside that range, the text stays as typed.
                if (setHeight >= 1 && setHeight <= host.maximumFlightHeight()) {
                    if (plan.setFlightHeight(setHeight)) {
                        heightBar.setProgress(setHeight);
                        plan.planRoutine();
                        refreshSpeed();
                        host.drawRoutine(false);
                        plan.save(activity.getApplicationContext());
                    }
                }
                else {
                    setHeightSyncing(true);
                    heightInput.setText(String.format("%d",(int)plan.getFlightHeight()));// heightInput 设置后会触发onTextChanged 导致死循环
                    host.showToast(String.format(activity.getString(ResourceIds.StringIds.maxFlightHeightExceeded), host.maximumFlightHeight()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        // 航向重叠
        horizonOverlapBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if(!fromUser)
                        return;
                    // Progress is a percent: 65 tries overlap 0.65 and, when setHorizonOverlap
                    // accepts it, mirrors 65 into the text.
                    if (plan.setHorizonOverlap((float)progress/100)){
                        setHorizonOverlapSyncing(true);//为后续Input绑定事件直接设置
                        String strOverRes=String.format("%d",progress);
                        horizonOverlapInput.setText(strOverRes);
                        plan.planRoutine();
                        refreshSpeed();
                        host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        horizonOverlapSyncing=true;
        horizonOverlapInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isHorizonOverlapSyncing()){
                    setHorizonOverlapSyncing(false);
                    return;
                }

                // Truncates the typed value to a whole percent, so 72.9 tries 0.72.
                int setHover = (int)Float.parseFloat(horizonOverlapInput.getText().toString());
                if (plan.setHorizonOverlap(((float) setHover) / 100)) {
                    horizonOverlapBar.setProgress(setHover);
                    plan.planRoutine();
                    refreshSpeed();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else {
                    // Rounds the stored fraction to the nearest percent: 0.756 gives (int)(75.6 +
                    // 0.5) = 76.
                    int lastHover=(int)(plan.getHorizonOverlap()*100.0 + 0.5);
                    setHorizonOverlapSyncing(true);// horizonOverlapInput 设置后会触发onTextChanged 导致死循环
                    horizonOverlapInput.setText(String.format("%d", lastHover));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        // 垂直重叠
        verticalOverlapBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Same percent mapping as the horizon overlap bar: progress 80 tries 0.80.
                if (plan.setVerticalOverlap((float)progress/100)){
                        setVerticalOverlapSyncing(true);
                        String strVerRes=String.format("%d",progress);
                        verticalOverlapInput.setText(strVerRes);
                        plan.planRoutine();
                        refreshSpeed();
                        host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        verticalOverlapSyncing=true;
        verticalOverlapInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isVerticalOverlapSyncing()){
                    setVerticalOverlapSyncing(false);
                    return;
                }
                int setHover = (int)Float.parseFloat(verticalOverlapInput.getText().toString());
                if (plan.setVerticalOverlap( ((float) setHover) / 100)) {
                    verticalOverlapBar.setProgress(setHover);
                    plan.planRoutine();
                    refreshSpeed();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else {
                    // Same nearest-percent rounding as the horizon overlap revert.
                    int lastVer=(int)(plan.getVerticalOverlap()*100.0 + 0.5);
                    setVerticalOverlapSyncing(true);// verticalOverlapInput 设置后会触发onTextChanged 导致死循环
                    verticalOverlapInput.setText(String.format("%d", lastVer));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        /*
         主航向角
         */
        directionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;

                // Progress is passed as the direction unchanged, and a refused value leaves plan
                // and text as they were.
                if (plan.setFlightDirection(progress)){
                    setDirectionSyncing(true);
                    String strDir=String.format("%d",progress);
                    directionInput.setText(strDir);
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        directionSyncing=true;
        directionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isDirectionSyncing()){
                    setDirectionSyncing(false);
                    return;
                }
                // Values of 0 or below are not applied, though the bar can still set 0. A refused
                // value stays in the box, since this watcher writes nothing back.
                int setDir = (int)Float.parseFloat(directionInput.getText().toString());
                if ((setDir > 0) && plan.setFlightDirection(setDir)) {
                    directionBar.setProgress(setDir);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        /*
         最高建筑物
         */
        maxBuildingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Progress goes to setMaxBuildingHeight unchanged; when refused, the text and plan
                // stay as they were.
                if (plan.setMaxBuildingHeight(progress)){
                    setMaxBuildingSyncing(true);
                    String strMax=String.format("%d",progress);
                    maxBuildingInput.setText(strMax);
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        maxBuildingSyncing=true;
        maxBuildingInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isMaxBuildingSyncing()){
                    setMaxBuildingSyncing(false);
                    return;
                }
                // Truncated like the other integer boxes: 30.9 tries 30.
                int setMax = (int)Float.parseFloat(maxBuildingInput.getText().toString());
                if (plan.setMaxBuildingHeight(setMax)) {
                    maxBuildingBar.setProgress(setMax);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else {
                    setMaxBuildingSyncing(true);// maxBuildingInput 设置后会触发onTextChanged 导致死循环
                    // %.0f rounds to a whole number, so a stored 12.6 shows as 13.
                    maxBuildingInput.setText(String.format("%.0f", plan.getMaxBuildingHeight()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        /*
         最低建筑物
         */
        minBuildingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Mirrors the maximum-building bar for the lower limit, with the same
                // unchanged-progress mapping.
                if (plan.setMinBuildingHeight(progress)){
                    setMinBuildingSyncing(true);
                    String strMin=String.format("%d",progress);
                    minBuildingInput.setText(strMin);
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        minBuildingSyncing=true;
        minBuildingInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isMinBuildingSyncing()){
                    setMinBuildingSyncing(false);
                    return;
                }
                int setMin = (int)Float.parseFloat(minBuildingInput.getText().toString());
                if (plan.setMinBuildingHeight(setMin)) {
                    minBuildingBar.setProgress(setMin);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else {
                    setMinBuildingSyncing(true);// minBuildingInput 设置后会触发onTextChanged 导致死循环
                    minBuildingInput.setText(String.format("%.0f", plan.getMinBuildingHeight()));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        /*
         云台仰角
         */
        pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                setPitchSyncing(true);
                // The bar holds the plan's pitch, and the text shows it after host.pitch() removes
                // its offset, so bar and box differ by that offset.
                String strRes=String.format("%d",(int)host.pitch().subtractDjiOffset((float)progress));
                pitchInput.setText(strRes);

                // Unlike the other bars, the value is stored without an acceptance test.
                plan.setCameraPitch((float)progress);
                plan.planRoutine();
                refreshSpeed();
                host.drawRoutine(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        pitchSyncing=true;
        pitchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(isPitchSyncing()){
                    setPitchSyncing(false);
                    return;
                }
                // Input is truncated to an integer in display units, then checked with
                // isInRange before it is converted back to plan units.
                int setPitch = (int)Float.parseFloat(pitchInput.getText().toString());
                if (host.pitch().isInRange((float) setPitch, 60)) {
                    // Bar and plan both receive the value with the offset added back, so they stay
                    // in plan units while the box keeps display units.
                    pitchBar.setProgress((int) host.pitch().addDjiOffset((float) setPitch));
                    plan.setCameraPitch(host.pitch().addDjiOffset((float) setPitch));
                    plan.planRoutine();
                    refreshSpeed();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else {
                    setPitchSyncing(true);// pitchInput 设置后会触发onTextChanged 导致死循环
                    // A rejected value is replaced by the plan pitch converted to display units,
                    // the same form refresh writes.
                    pitchInput.setText(String.format("%d", (int)host.pitch().subtractDjiOffset(plan.getCameraPitch())));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */
        directionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compares with the plan, so a setChecked that only makes the switch match the
                // plan, as refresh does, stores nothing and does not replan.
                if (plan.getCameraDirection() != (isChecked ? 1 : 0)) {
                    plan.setCameraDirection((isChecked ? 1 : 0));
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
            }
        });
        intervalModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only when setIntervalMode returns true. host.replanIntervalMode() decides
                // whether planMission runs, the plan is saved either way, and no redraw is
                // requested here.
                if (plan.setIntervalMode((isChecked ? 1 : 0))) {
                    if (host.replanIntervalMode())
                        plan.planMission();
                    plan.save(activity.getApplicationContext());
                }
            }
        });

        /*
        集合绑定各个控件的事件处理活动
         */

        List<String> cameras = new ArrayList<>();

        // Spinner positions 0 to CAM.length-1 follow this array, and the custom entry is appended
        // last at position CAM.length. refresh, FlightSettingsPanel4CameraRestorer and FlightSettingsPanel4CameraListener
        // all rely on this order.
        final CameraModel[] CAM=host.cameraModels();
        for (int i = 0; i < CAM.length; i++)
            cameras.add(CAM[i].name); // 把相机型号填充到下拉框
        cameras.add(activity.getString(ResourceIds.StringIds.customCamera));

        // The adapter holds names only. The listener and restorer map positions back to models
        // through CAM by index.
        ArrayAdapter<String> modelArray = new ArrayAdapter<>(activity, ResourceIds.Layout.spinnerItem, cameras);
        modelArray.setDropDownViewResource(ResourceIds.Layout.spinnerDropdownItem);
        cameraSpinner.setAdapter(modelArray);

        // OnItemSelected初始化时会被触发一次
        cameraSpinner.setOnItemSelectedListener(new FlightSettingsPanel4CameraListener(this,CAM,host));

        captureModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means capture mode 1.
                if (plan.setCaptureMode(isChecked ? 1 : 0)) {
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
                // Runs even when setCaptureMode returns false: switching capture on disables the
                // interval switch, and switching it off enables it again.
                intervalModeSwitch.setEnabled(!isChecked);
            }
        });
    }
    /*
     速度显示
     */
    public final void syncSpeedViews() {
        // Sets the bar first, since its listener ignores code changes, then raises speedSyncing
        // right before setText so the watcher skips exactly that text.
        float flightSpeed = plan.getFlightSpeed();
        speedBar.setProgress((int)Math.floor( 10.0 * flightSpeed + 0.5));
        speedSyncing = true;
        speedInput.setText(String.format("%.1f", flightSpeed));
    }

    /**
     * Called after replans and camera changes; it only delegates to syncSpeedViews.
     */
    public void refreshSpeed() {
        syncSpeedViews();
    }

    public void refresh(){
        // Clamps a stored height above the host's current maximum before the controls are filled,
        // so the height bar and box show the clamped value. The plan changes here but is not
        // saved.
        float maxHeight = host.maximumFlightHeight();
        if (plan.getFlightHeight() > maxHeight)
            plan.setFlightHeight(maxHeight);

        // These selections raise item-selected events, which FlightSettingsPanel4CameraListener
        // ignores unless the spinner's dropDownMenuShown flag is set.
        int model_idx = plan.getCameraModel().id;
        if (model_idx < 255)  //不是自定义设备
            cameraSpinner.setSelection(host.cameraIndex(model_idx), true);
        else                  //自定义设备，就在最后一个
            cameraSpinner.setSelection(host.cameraModels().length, true);

        // setProgress calls below reach the bar listeners with fromUser false and are ignored. A
        // watcher skips a setText here only while its flag is still primed from the constructor;
        // otherwise it treats the text like typed input, checking, storing, replanning and saving
        // when the value is accepted.
        directionSwitch.setChecked(plan.getCameraDirection() == 1);
        directionBar.setProgress((int)plan.getFlightDirection());
        directionInput.setText(String.format("%d", (int) plan.getFlightDirection()));
        maxBuildingBar.setProgress((int)plan.getMaxBuildingHeight());
        maxBuildingInput.setText(String.format("%d", (int) plan.getMaxBuildingHeight()));
        minBuildingBar.setProgress((int)plan.getMinBuildingHeight());
        minBuildingInput.setText(String.format("%d", (int) plan.getMinBuildingHeight()));
        // Tenths rounded to nearest, matching syncSpeedViews: 5.25 gives floor(52.5 + 0.5) = 53.
        speedBar.setProgress((int) Math.floor(plan.getFlightSpeed()*10.0+0.5));
        speedInput.setText(String.format("%.1f", plan.getFlightSpeed()));
        heightBar.setProgress((int)plan.getFlightHeight());
        heightInput.setText(String.format("%d",(int) plan.getFlightHeight()));

        // Fraction to nearest percent: 0.65 gives 65, and the added 0.5 keeps a stored 0.6499 from
        // truncating to 64.
        horizonOverlapBar.setProgress( (int)(plan.getHorizonOverlap() * 100.0 + 0.5));
        horizonOverlapInput.setText(String.format("%d", (int) (plan.getHorizonOverlap() * 100.0 + 0.5)));
        verticalOverlapBar.setProgress( (int)(plan.getVerticalOverlap() * 100.0 + 0.5));
        verticalOverlapInput.setText(String.format("%d", (int) (plan.getVerticalOverlap() * 100.0 + 0.5)));
        captureModeSwitch.setChecked(plan.getCaptureMode() == 1);
        pitchBar.setProgress((int)plan.getCameraPitch());
        pitchInput.setText(String.format("%d",(int) host.pitch().subtractDjiOffset(plan.getCameraPitch())));
        intervalModeSwitch.setChecked(plan.getIntervalMode() == 1);

        // Rounded up for the bar and to nearest for the text, so a precision of 2.3 puts the bar
        // at 3 and shows 2.
        demPreciseBar.setProgress((int)Math.ceil(plan.getDemPrecise()));
        demPreciseInput.setText(String.format("%.0f",plan.getDemPrecise()));
        if(!plan.hasDem()){
            demPreciseBar.setEnabled(false);
            demPreciseInput.setEnabled(false);
        }else{
            demPreciseBar.setEnabled(true);
            demPreciseInput.setEnabled(true);
        }
    }

    /**
     * Each set...Syncing stores the flag and returns the stored value. The watchers read and clear
     * flags through these pairs, while the constructor and syncSpeedViews write the fields
     * directly.
     */
    public boolean isDemSyncing() {
        return demSyncing;
    }

    public boolean setDemSyncing(boolean demSyncing) {
        this.demSyncing = demSyncing;
        return this.demSyncing;
    }

    public boolean isSpeedSyncing() {
        return speedSyncing;
    }

    public boolean setSpeedSyncing(boolean speedSyncing) {
        this.speedSyncing = speedSyncing;
        return this.speedSyncing;
    }

    public boolean isHeightSyncing() {
        return heightSyncing;
    }

    public boolean setHeightSyncing(boolean heightSyncing) {
        this.heightSyncing = heightSyncing;
        return this.heightSyncing;
    }

    public boolean isHorizonOverlapSyncing() {
        return horizonOverlapSyncing;
    }

    public boolean setHorizonOverlapSyncing(boolean horizonOverlapSyncing) {
        this.horizonOverlapSyncing = horizonOverlapSyncing;
        return this.horizonOverlapSyncing;
    }

    public boolean isVerticalOverlapSyncing() {
        return verticalOverlapSyncing;
    }

    public boolean setVerticalOverlapSyncing(boolean verticalOverlapSyncing) {
        this.verticalOverlapSyncing = verticalOverlapSyncing;
        return this.verticalOverlapSyncing;
    }

    public boolean isDirectionSyncing() {
        return directionSyncing;
    }

    public boolean setDirectionSyncing(boolean directionSyncing) {
        this.directionSyncing = directionSyncing;
        return this.directionSyncing;
    }

    public boolean isMaxBuildingSyncing() {
        return maxBuildingSyncing;
    }

    public boolean setMaxBuildingSyncing(boolean maxBuildingSyncing) {
        this.maxBuildingSyncing = maxBuildingSyncing;
        return this.maxBuildingSyncing;
    }

    public boolean isMinBuildingSyncing() {
        return minBuildingSyncing;
    }

    public boolean setMinBuildingSyncing(boolean minBuildingSyncing) {
        this.minBuildingSyncing = minBuildingSyncing;
        return this.minBuildingSyncing;
    }

    public boolean isPitchSyncing() {
        return pitchSyncing;
    }

    public boolean setPitchSyncing(boolean pitchSyncing) {
        this.pitchSyncing = pitchSyncing;
        return this.pitchSyncing;
    }

}
