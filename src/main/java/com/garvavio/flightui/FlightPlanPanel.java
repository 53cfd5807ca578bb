/*
 * Builds the flight-plan settings view and keeps each seek bar and its paired number field in step
 * with the MissionPlan taken from the host. When the user drags a seek bar, the progress is
 * converted to the plan's value, written to the plan and echoed into the field. A typed value is
 * parsed, range-checked and written to the plan, and then the seek bar is moved; most rejected
 * entries are replaced with the plan's current value. Most accepted changes replan the route, save
 * the plan and ask the host to redraw. The ignore flags stop each programmatic update from being
 * handled as new input, and refresh clamps the plan and pushes all of its values back into the
 * widgets.
 */
package com.garvavio.flightui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.MissionPlan;

/**
 * Every handler works on the one plan and activity read from the host in the constructor, so a
 * later change to host.mission() is not seen by this panel.
 */
public class FlightPlanPanel {
    /**
     * The height limit actually used is the smaller of this and host.maximumFlightHeight(): a host
     * limit of 80 gives 80, and a host limit of 500 gives 120.
     */
    public static final int MAX_FLIGHT_HEIGHT = 120;
    /**
     * The target count is kept between 1 and this value by the seek bar, by the field and by
     * refresh.
     */
    public static final int MAX_TARGET_COUNT = 500;
    /**
     * The interval seek bar works in tenths, so progress 1000 maps to this value and anything
     * above it is capped.
     */
    public static final float MAX_INTERVAL = 100f;
    /**
     * Overlap fractions from 0 to 1 are shown as integers from 0 to this value, so 0.75 appears as
     * 750 on the bar and in the field; the handlers divide by a literal 1000f, which is the same
     * number.
     */
    public static final int OVERLAP_SCALE = 1000;

    /**
     * The host supplies the plan, the height limit, the pitch conversion, toasts, the number
     * keyboard and route drawing, and every handler calls back into it.
     */
    public final FlightUiHost host;
    public final SeekBar heightSeek;
    public final EditText heightEdit;
    public final SeekBar speedSeek;
    public final EditText speedEdit;
    public final SeekBar pitchSeek;
    public final EditText pitchEdit;
    public final SeekBar directionSeek;
    public final EditText directionEdit;
    public final Switch modeSwitch;
    public final View linearGroup;
    public final SeekBar targetCountSeek;
    public final EditText targetCountEdit;
    public final View polygonGroup;
    public final SeekBar intervalSeek;
    public final EditText intervalEdit;
    public final SeekBar horizonSeek;
    public final EditText horizonEdit;
    public final SeekBar verticalSeek;
    public final EditText verticalEdit;
    public final View polygonOptions;
    public final View linearOptions;
    /**
     * This is the plan that every listener reads and writes; it is assigned once from
     * host.mission().
     */
    public MissionPlan plan;
    public FragmentActivity activity;
    public View contentView = null;

    // Set before a programmatic text update so the matching text watcher skips that change.
    public boolean ignoreHeight = false;
    public boolean ignoreSpeed = false;
    public boolean ignorePitch = false;
    public boolean ignoreDirection = false;
    public boolean ignoreTargetCount = false;
    public boolean ignoreInterval = false;
    /**
     * Unlike the other flags, this one is not cleared by its listener: refresh sets it before
     * setChecked and clears it right after.
     */
    public boolean ignoreModeChange = false;
    public boolean ignoreHorizonOverlap = false;
    public boolean ignoreVerticalOverlap = false;

    /**
     * The host's activity() and mission() must already be available, because the layout is
     * inflated and the plan is captured here before any listener is attached.
     */
    public FlightPlanPanel(final FlightUiHost host) {
        this.host = host;
        this.activity = host.activity();
        plan = host.mission();
        // Inflated with no parent, so the caller must attach contentView itself.
        contentView = LayoutInflater.from(activity).inflate(ResourceIds.Layout.flightPlanLayout, null);
        heightSeek = contentView.findViewById(ResourceIds.Id.heightSeekId);
        heightEdit = contentView.findViewById(ResourceIds.Id.heightEditId);
        speedSeek = contentView.findViewById(ResourceIds.Id.speedSeekId);
        speedEdit = contentView.findViewById(ResourceIds.Id.speedEditId);
        pitchSeek = contentView.findViewById(ResourceIds.Id.pitchSeekId);
        pitchEdit = contentView.findViewById(ResourceIds.Id.pitchEditId);
        directionSeek = contentView.findViewById(ResourceIds.Id.directionSeekId);
        directionEdit = contentView.findViewById(ResourceIds.Id.directionEditId);
        modeSwitch = contentView.findViewById(ResourceIds.Id.modeSwitchId);
        linearGroup = contentView.findViewById(ResourceIds.Id.linearGroupId);
        targetCountSeek = contentView.findViewById(ResourceIds.Id.targetCountSeekId);
        targetCountEdit = contentView.findViewById(ResourceIds.Id.targetCountEditId);
        polygonGroup = contentView.findViewById(ResourceIds.Id.polygonGroupId);
        intervalSeek = contentView.findViewById(ResourceIds.Id.intervalSeekId);
        intervalEdit = contentView.findViewById(ResourceIds.Id.intervalEditId);
        horizonSeek = contentView.findViewById(ResourceIds.Id.horizonSeekId);
        horizonEdit = contentView.findViewById(ResourceIds.Id.horizonEditId);
        verticalSeek = contentView.findViewById(ResourceIds.Id.verticalSeekId);
        verticalEdit = contentView.findViewById(ResourceIds.Id.verticalEditId);
        polygonOptions = contentView.findViewById(ResourceIds.Id.polygonOptionsId);
        linearOptions = contentView.findViewById(ResourceIds.Id.linearOptionsId);
        // The fields never take focus, so the system keyboard does not open; a tap goes to the
        // click listener below, which passes the field to host.initKeyboard.
        heightEdit.setFocusable(false);
        speedEdit.setFocusable(false);
        pitchEdit.setFocusable(false);
        directionEdit.setFocusable(false);
        targetCountEdit.setFocusable(false);
        intervalEdit.setFocusable(false);
        horizonEdit.setFocusable(false);
        verticalEdit.setFocusable(false);
        heightEdit.setOnClickListener(view -> onHeightClicked(host, view));
        speedEdit.setOnClickListener(view -> onSpeedClicked(host, view));
        pitchEdit.setOnClickListener(view -> onPitchClicked(host, view));
        directionEdit.setOnClickListener(view -> onDirectionClicked(host, view));
        targetCountEdit.setOnClickListener(view -> onTargetCountClicked(host, view));
        intervalEdit.setOnClickListener(view -> onIntervalClicked(host, view));
        horizonEdit.setOnClickListener(view -> onHorizonClicked(host, view));
        verticalEdit.setOnClickListener(view -> onVerticalClicked(host, view));
        // Listeners are attached only after every view has been found, because each bind method
        // uses both widgets of its pair. No plan value is written into the widgets here; refresh
        // does that.
        bindHeightControls();
        bindSpeedControls();
        bindPitchControls();
        bindDirectionControls();
        bindModeControls();
        bindTargetCountControls();
        bindIntervalControls();
        bindHorizonOverlapControls();
        bindVerticalOverlapControls();
    }

    public final void bindHeightControls() {
        heightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made by the text watchers and by refresh arrive here
                // with fromUser false. Returning stops them from writing the text back and
                // replanning a second time.
                if (!fromUser) {
                    return;
                }
                // For example, with host.maximumFlightHeight() at 80, a drag to 100 snaps the bar
                // back to 80, uses 80 and shows the toast with 80.
                int limit = Math.min(FlightPlanPanel.MAX_FLIGHT_HEIGHT, host.maximumFlightHeight());
                if (progress > limit) {
                    heightSeek.setProgress(limit);
                    progress = limit;
                    host.showToast(String.format(activity.getString(ResourceIds.StringIds.maxHeightMessage), Integer.valueOf(limit)));
                }
                // Only a height that the plan accepts is echoed and replanned, and the flag makes
                // the height watcher skip the setText below.
                if (plan.setFlightHeight((float) progress)) {
                    ignoreHeight = true;
                    heightEdit.setText(String.format("%d", Integer.valueOf(progress)));
                    plan.planRoutine();
                    host.drawRoutine(false);
                    host.drawStartEnd();
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saving happens once, when the drag ends, rather than on every step of it.
                plan.save(activity.getApplicationContext());
            }
        });
        heightEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreHeight) {
                    ignoreHeight = false;
                    return;
                }
                // An empty or unparsable entry changes nothing and restores nothing, so the user
                // can clear the field while typing.
                Integer value = readIntText(s);
                if (value == null) {
                    return;
                }
                int limit = Math.min(FlightPlanPanel.MAX_FLIGHT_HEIGHT, host.maximumFlightHeight());
                // Values below 1 or above the limit are replaced by the plan's height truncated to
                // an int, and the same toast as on the seek bar is shown.
                if (value.intValue() < 1 || value.intValue() > limit) {
                    ignoreHeight = true;
                    heightEdit.setText(String.format("%d", Integer.valueOf((int) plan.getFlightHeight())));
                    host.showToast(String.format(activity.getString(ResourceIds.StringIds.maxHeightMessage), Integer.valueOf(limit)));
                } else if (plan.setFlightHeight((float) value.intValue())) {
                    // setProgress reaches the seek listener with fromUser false, so nothing is
                    // written back; applyPlan then replans, saves and redraws.
                    heightSeek.setProgress(value.intValue());
                    applyPlan();
                }
            }
        });
    }

    public final void bindSpeedControls() {
        speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in tenths, so 55 means 5.5. Progress 0 is ignored, so the bar never
                // sets a speed of 0, and a value above plan.getMaxFlightSpeed() is clamped to that
                // maximum.
                if (!fromUser || progress <= 0) {
                    return;
                }
                float value = ((float) progress) / 10f;
                if (value > plan.getMaxFlightSpeed()) {
                    value = plan.getMaxFlightSpeed();
                }
                // While dragging, only the flight text is redrawn; the route is replanned, saved
                // and redrawn once, through applyPlan when the drag ends.
                plan.setFlightSpeed(value);
                ignoreSpeed = true;
                speedEdit.setText(String.format("%.1f", Float.valueOf(value)));
                host.drawTextFlight();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                applyPlan();
            }
        });
        speedEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreSpeed) {
                    ignoreSpeed = false;
                    return;
                }
                Float value = readFloatText(s);
                if (value == null) {
                    return;
                }
                // Accepted values are above 0 and up to the plan maximum. The bar is rounded to
                // the nearest tenth: 5.55 gives floor(55.5 + 0.5) = 56. Anything else restores the
                // plan's speed with one decimal.
                if (value.floatValue() > 0f && value.floatValue() <= plan.getMaxFlightSpeed()) {
                    plan.setFlightSpeed(value.floatValue());
                    speedSeek.setProgress((int) Math.floor(value.floatValue() * 10.0 + 0.5));
                    host.drawTextFlight();
                    applyPlan();
                } else {
                    ignoreSpeed = true;
                    speedEdit.setText(String.format("%.1f", Float.valueOf(plan.getFlightSpeed())));
                }
            }
        });
    }

    public final void bindPitchControls() {
        pitchSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress is the plan's internal pitch in tenths, while the field shows that
                // pitch after host.pitch().subtractDjiOffset, so every transfer between the two
                // widgets goes through the offset conversion.
                float value = ((float) progress) * 0.1f;
                ignorePitch = true;
                pitchEdit.setText(String.format("%.1f", Float.valueOf(host.pitch().subtractDjiOffset(value))));
                // The route is replanned and redrawn on each accepted step, but the plan is saved
                // only when the drag ends.
                if (plan.setCameraPitch(value)) {
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        pitchEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignorePitch) {
                    ignorePitch = false;
                    return;
                }
                Float value = readFloatText(s);
                if (value == null) {
                    return;
                }
                // An accepted value is converted back with addDjiOffset before it reaches the bar
                // and the plan. The bar position is truncated, so an internal pitch of 12.37 gives
                // progress 123. A rejected value is replaced by the plan's pitch in display form.
                if (host.pitch().isInRange(value, (float) FlightPlanPanel.MAX_FLIGHT_HEIGHT)) {
                    float internalPitch = host.pitch().addDjiOffset(value);
                    pitchSeek.setProgress((int) (internalPitch * 10f));
                    if (plan.setCameraPitch(internalPitch)) {
                        applyPlan();
                    }
                } else {
                    ignorePitch = true;
                    pitchEdit.setText(String.format("%.1f", Float.valueOf(host.pitch().subtractDjiOffset(plan.getCameraPitch()))));
                }
            }
        });
    }

    public final void bindDirectionControls() {
        directionSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress is in tenths: 455 gives 45.5.
                float value = ((float) progress) * 0.1f;
                if (plan.setFlightDirection(value)) {
                    ignoreDirection = true;
                    directionEdit.setText(String.format("%.1f", Float.valueOf(value)));
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        directionEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreDirection) {
                    ignoreDirection = false;
                    return;
                }
                Float value = readFloatText(s);
                if (value == null) {
                    return;
                }
                // A value outside -180 to 180, or one that the plan refuses, leaves both the plan
                // and the typed text unchanged; this field restores nothing.
                if (value.floatValue() >= -180f && value.floatValue() <= 180f && plan.setFlightDirection(value.floatValue())) {
                    // The cast truncates toward zero, so -12.37 gives progress -123.
                    directionSeek.setProgress((int) (value.floatValue() * 10f));
                    applyPlan();
                }
            }
        });
    }

    public final void bindModeControls() {
        modeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onModeChanged(buttonView, isChecked));
    }

    public final void bindTargetCountControls() {
        targetCountSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress is clamped to the range 1 to MAX_TARGET_COUNT, so a drag to 0 sets 1.
                int targetCount = Math.min(FlightPlanPanel.MAX_TARGET_COUNT, Math.max(1, progress));
                if (plan.setPolygonWaypointTargetCount(targetCount)) {
                    ignoreTargetCount = true;
                    targetCountEdit.setText(String.format("%d", Integer.valueOf(targetCount)));
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
                // After saving, refresh clamps the plan to the panel limits and rewrites every
                // widget from the plan.
                refresh();
            }
        });
        targetCountEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreTargetCount) {
                    ignoreTargetCount = false;
                    return;
                }
                Integer value = readIntText(s);
                if (value == null) {
                    return;
                }
                // An out-of-range entry restores the plan's count. An accepted entry replans,
                // saves and redraws, and then refresh rewrites every widget.
                if (value.intValue() < 1 || value.intValue() > FlightPlanPanel.MAX_TARGET_COUNT) {
                    ignoreTargetCount = true;
                    targetCountEdit.setText(String.format("%d", Integer.valueOf(plan.getPolygonWaypointTargetCount())));
                } else if (plan.setPolygonWaypointTargetCount(value)) {
                    targetCountSeek.setProgress(value.intValue());
                    applyPlan();
                    refresh();
                }
            }
        });
    }

    public final void bindIntervalControls() {
        intervalSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress is in tenths, with a floor of 1 and a cap of MAX_INTERVAL: progress 0
                // gives 0.1, 35 gives 3.5 and 1500 gives 100.
                float intervalMeters = Math.min(FlightPlanPanel.MAX_INTERVAL, ((float) Math.max(1, progress)) / 10f);
                if (plan.setPolygonWaypointInterval(intervalMeters)) {
                    ignoreInterval = true;
                    intervalEdit.setText(String.format("%.1f", Float.valueOf(intervalMeters)));
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        intervalEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreInterval) {
                    ignoreInterval = false;
                    return;
                }
                Float value = readFloatText(s);
                if (value == null) {
                    return;
                }
                // Accepted values are above 0 and up to MAX_INTERVAL. The bar gets the value in
                // tenths, truncated, so 2.37 gives 23; any other value restores the plan's
                // interval with one decimal.
                if (value.floatValue() <= 0f || value.floatValue() > FlightPlanPanel.MAX_INTERVAL) {
                    ignoreInterval = true;
                    intervalEdit.setText(String.format("%.1f", plan.getPolygonWaypointInterval()));
                } else if (plan.setPolygonWaypointInterval(value.floatValue())) {
                    intervalSeek.setProgress((int) (value.floatValue() * 10f));
                    applyPlan();
                }
            }
        });
    }

    public final void bindHorizonOverlapControls() {
        horizonSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress from 0 to 1000 becomes a fraction, so 750 gives 0.75. An overlap change
                // is not replanned or redrawn here; only the save when the drag ends follows.
                if (plan.setHorizonOverlap(((float) progress) / 1000f)) {
                    ignoreHorizonOverlap = true;
                    horizonEdit.setText(String.format("%d", Integer.valueOf(progress)));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        horizonEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreHorizonOverlap) {
                    ignoreHorizonOverlap = false;
                    return;
                }
                // Unlike the float fields, empty or unparsable text also restores the field. The
                // restored value is the plan's overlap rounded to the nearest thousandth: 0.7504
                // gives (int)(750.4 + 0.5) = 750. An accepted value moves the bar and is saved at
                // once, without replanning.
                Integer value = readIntText(s);
                if (value == null || value.intValue() < 0 || value.intValue() > FlightPlanPanel.OVERLAP_SCALE) {
                    ignoreHorizonOverlap = true;
                    horizonEdit.setText(String.format("%d", Integer.valueOf((int) ((plan.getHorizonOverlap() * 1000f) + 0.5f))));
                } else if (plan.setHorizonOverlap(((float) value.intValue()) / 1000f)) {
                    horizonSeek.setProgress(value.intValue());
                    plan.save(activity.getApplicationContext());
                }
            }
        });
    }

    public final void bindVerticalOverlapControls() {
        verticalSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // This bar uses the same scale as the horizontal one: progress 300 gives 0.3.
                if (plan.setVerticalOverlap(((float) progress) / 1000f)) {
                    ignoreVerticalOverlap = true;
                    verticalEdit.setText(String.format("%d", Integer.valueOf(progress)));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }
        });
        verticalEdit.addTextChangedListener(new SimpleTextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ignoreVerticalOverlap) {
                    ignoreVerticalOverlap = false;
                    return;
                }
                // The same rules apply as for the horizontal field: empty, unparsable or
                // out-of-range text restores the rounded plan value, and an accepted value moves
                // the bar and saves without replanning.
                Integer value = readIntText(s);
                if (value == null || value.intValue() < 0 || value.intValue() > FlightPlanPanel.OVERLAP_SCALE) {
                    ignoreVerticalOverlap = true;
                    verticalEdit.setText(String.format("%d", Integer.valueOf((int) ((plan.getVerticalOverlap() * 1000f) + 0.5f))));
                } else if (plan.setVerticalOverlap(((float) value.intValue()) / 1000f)) {
                    verticalSeek.setProgress(value.intValue());
                    plan.save(activity.getApplicationContext());
                }
            }
        });
    }

    public final void onModeChanged(CompoundButton buttonView, boolean isChecked) {
        // When refresh calls setChecked, this returns early, so syncing the switch never writes to
        // the plan.
        if (ignoreModeChange) {
            return;
        }
        // Checked means mode 1, which shows the polygon group and hides the linear group. Once the
        // plan accepts the mode, the route is replanned, saved and redrawn, and refresh rewrites
        // every widget.
        int mode = isChecked ? 1 : 0;
        if (plan.setPolygonWaypointMode(mode)) {
            updateModeVisibility();
            applyPlan();
            refresh();
        }
    }

    /**
     * Each click handler passes its own field to host.initKeyboard; the host argument is the same
     * object that the constructor stored.
     */
    public final void onHeightClicked(FlightUiHost host, View view) {
        host.initKeyboard(heightEdit);
    }

    public final void onSpeedClicked(FlightUiHost host, View view) {
        host.initKeyboard(speedEdit);
    }

    public final void onPitchClicked(FlightUiHost host, View view) {
        host.initKeyboard(pitchEdit);
    }

    public final void onDirectionClicked(FlightUiHost host, View view) {
        host.initKeyboard(directionEdit);
    }

    public final void onTargetCountClicked(FlightUiHost host, View view) {
        host.initKeyboard(targetCountEdit);
    }

    public final void onIntervalClicked(FlightUiHost host, View view) {
        host.initKeyboard(intervalEdit);
    }

    public final void onHorizonClicked(FlightUiHost host, View view) {
        host.initKeyboard(horizonEdit);
    }

    public final void onVerticalClicked(FlightUiHost host, View view) {
        host.initKeyboard(verticalEdit);
    }

    /**
     * Returns null for text that cannot yet be a number, so the float watchers return without
     * restoring anything. Null covers empty text, a lone "-" or ".", and anything parseFloat
     * rejects. For example, "-3" gives -3.0 and "2." gives 2.0.
     */
    public final Float readFloatText(CharSequence text) {
        try {
            if (text == null || text.length() == 0 || "-".contentEquals(text) || ".".contentEquals(text)) {
                return null;
            }
            return Float.parseFloat(text.toString());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Null comes only from empty text or from text that parseFloat rejects. Any other value is
     * truncated toward zero, so "-0.5" gives 0, which the height and count fields then reject as
     * below 1.
     */
    public final Integer readIntText(CharSequence text) {
        try {
            if (text == null || text.length() == 0) {
                return null;
            }
            // The keyboard may commit a decimal point ("75." or "12.5"): the whole part is read. A
            // lone "-" throws NumberFormatException and is read as null.
            return (int) Float.parseFloat(text.toString());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * This is the shared tail of accepted edits. The route is replanned first, so the save and the
     * redraw that follow work from the new route, and then the start and end markers are drawn.
     */
    public final void applyPlan() {
        plan.planRoutine();
        plan.save(activity.getApplicationContext());
        host.drawRoutine(false);
        host.drawStartEnd();
    }

    /**
     * The mode is read from the plan rather than from the switch, so the result is the same
     * whether this is called from onModeChanged or from refresh.
     */
    public final void updateModeVisibility() {
        boolean polygonMode = plan.getPolygonWaypointMode() == 1;
        polygonGroup.setVisibility(polygonMode ? View.VISIBLE : View.GONE);
        linearGroup.setVisibility(polygonMode ? View.GONE : View.VISIBLE);
    }

    /**
     * Brings the widgets in line with the plan. It first clamps any plan value above the panel
     * limits and then writes each value into its bar and field.
     */
    public void refresh() {
        // For example, a plan height of 150 with a host limit of 200 becomes 120 before it is
        // shown.
        int limit = Math.min(MAX_FLIGHT_HEIGHT, host.maximumFlightHeight());
        if (plan.getFlightHeight() > (float) limit) {
            plan.setFlightHeight((float) limit);
        }
        if (plan.getPolygonWaypointTargetCount() > MAX_TARGET_COUNT) {
            plan.setPolygonWaypointTargetCount(MAX_TARGET_COUNT);
        }
        if (plan.getPolygonWaypointInterval() > MAX_INTERVAL) {
            plan.setPolygonWaypointInterval(MAX_INTERVAL);
        }
        // Comparing the scaled overlap with the scale is the same as checking the fraction against
        // 1. There is no lower clamp, so a negative overlap passes through unchanged.
        if (plan.getHorizonOverlap() * (float) OVERLAP_SCALE > (float) OVERLAP_SCALE) {
            plan.setHorizonOverlap(1f);
        }
        if (plan.getVerticalOverlap() * (float) OVERLAP_SCALE > (float) OVERLAP_SCALE) {
            plan.setVerticalOverlap(1f);
        }

        // Each flag is set before its pair's setProgress and setText. setProgress reaches the seek
        // listener with fromUser false and returns, and the flag makes the watcher skip the one
        // setText, then clears itself.
        ignoreHeight = true;
        // The height is truncated, so 45.8 shows as 45 on both widgets.
        heightSeek.setProgress((int) plan.getFlightHeight());
        heightEdit.setText(String.format("%d", (int) plan.getFlightHeight()));

        ignoreSpeed = true;
        speedSeek.setProgress((int) Math.floor(plan.getFlightSpeed() * 10.0 + 0.5));
        speedEdit.setText(String.format("%.1f", plan.getFlightSpeed()));

        ignorePitch = true;
        pitchSeek.setProgress((int) (plan.getCameraPitch() * 10f));
        pitchEdit.setText(String.format("%.1f", host.pitch().subtractDjiOffset(plan.getCameraPitch())));

        ignoreDirection = true;
        directionSeek.setProgress((int) (plan.getFlightDirection() * 10f));
        directionEdit.setText(String.format("%.1f", plan.getFlightDirection()));

        ignoreTargetCount = true;
        targetCountSeek.setProgress(plan.getPolygonWaypointTargetCount());
        targetCountEdit.setText(String.format("%d", plan.getPolygonWaypointTargetCount()));

        ignoreInterval = true;
        intervalSeek.setProgress((int) (plan.getPolygonWaypointInterval() * 10f));
        intervalEdit.setText(String.format("%.1f", plan.getPolygonWaypointInterval()));

        ignoreModeChange = true;
        modeSwitch.setChecked(plan.getPolygonWaypointMode() == 1);
        ignoreModeChange = false;

        updateModeVisibility();
        // polygonOptions is shown when isPolygonWaypointMission() is false, and linearOptions when
        // it is true; this is separate from the mode groups set by updateModeVisibility just
        // above.
        boolean polygonMission = plan.isPolygonWaypointMission();
        polygonOptions.setVisibility(polygonMission ? View.GONE : View.VISIBLE);
        linearOptions.setVisibility(polygonMission ? View.VISIBLE : View.GONE);

        // The value is rounded to the nearest thousandth, as in the overlap watchers, so the bar
        // and the field show the same integer.
        int horizonSeekValue = (int) ((plan.getHorizonOverlap() * (float) OVERLAP_SCALE) + 0.5f);
        ignoreHorizonOverlap = true;
        horizonSeek.setProgress(horizonSeekValue);
        horizonEdit.setText(String.format("%d", horizonSeekValue));

        int verticalSeekValue = (int) ((plan.getVerticalOverlap() * (float) OVERLAP_SCALE) + 0.5f);
        ignoreVerticalOverlap = true;
        verticalSeek.setProgress(verticalSeekValue);
        verticalEdit.setText(String.format("%d", verticalSeekValue));
    }

    /**
     * Lets each field's watcher override only onTextChanged; the before and after callbacks do
     * nothing.
     */
    public abstract static class SimpleTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
        }
    }
}
