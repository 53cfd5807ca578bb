/*
 * Keeps a panel of paired seek bars and numeric fields in sync with the shared mission plan,
 * covering flight height, speed, camera pitch, direction, waypoint interval, target count,
 * waypoint mode and two overlap ratios. Each control converts its integer progress or typed text
 * into plan units, clamps or rejects out-of-range values, and writes them through the plan's
 * setters. A successful change usually replans the route and asks the activity to redraw. Saving
 * happens when a drag ends or after a typed edit. refreshFromPlan runs the other way, pushing
 * stored values back into every control, with per-field flags so the listeners ignore those
 * writes.
 */
package com.garvavio.rockyfly;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.MissionPlan;

import app.mission.AngleUtils;

/**
 * Built once per activity. All listeners run on the UI thread and call the activity back for
 * toasts, number input, route redraw and progress updates.
 */
public class MissionParamsPanel {
    /**
     * Upper bound for the target count, applied both when reading input and when clamping stored
     * plan values in refreshFromPlan.
     */
    public static final int MAX_TARGET_COUNT = 500;
    /**
     * Largest waypoint interval in plan units. The interval seek bar works in tenths, so this
     * equals a progress of 1000.
     */
    public static final float MAX_INTERVAL = 100.0f;
    /**
     * Fixed height ceiling. The ceiling actually used is the smaller of this value and the
     * aircraft's own maxHeightLimit.
     */
    public static final int MAX_HEIGHT = 120;
    // Overlap values are shown and edited in per mille.
    public static final int MAX_OVERLAP_MILLI = 1000;

    public CaptureActivity activity;
    public View rootView = null;

    /**
     * Each seek bar is paired with the edit field of the same prefix, and each pair is kept
     * showing the same value.
     */
    public final SeekBar heightSeekBar, speedSeekBar, pitchSeekBar, directionSeekBar, targetCountSeekBar, intervalSeekBar, horizonSeekBar, verticalSeekBar;
    public final EditText heightEdit, speedEdit, pitchEdit, directionEdit, targetCountEdit, intervalEdit, horizonEdit, verticalEdit;
    public final Switch modeSwitch;
    /**
     * Containers whose visibility is toggled by updateModeVisibility and refreshFromPlan, not by
     * individual listeners.
     */
    public final View polygonMissionPanel, otherMissionPanel, polygonWaypointPanel, linearWaypointPanel;

    // Set before a programmatic update so the matching listener skips that one change.
    private boolean heightSuppressed = false, speedSuppressed = false, pitchSuppressed = false, directionSuppressed = false, targetCountSuppressed = false, intervalSuppressed = false, modeSuppressed = false, horizonSuppressed = false, verticalSuppressed = false;

    /**
     * Both fields are read from CaptureApplication when the panel is constructed, so the panel
     * shares those instances with the rest of the app instead of owning copies.
     */
    public MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    public MissionController aircraftSpec = CaptureApplication.getDjiHelper();

    public MissionParamsPanel(CaptureActivity activity) {
        this.activity = activity;
        
        // Inflated with a null parent, so the caller must attach rootView to a container itself.
        rootView = LayoutInflater.from(activity).inflate(AppResourceIds.LayoutIds.mission_params_panel, null);
        heightSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_flight_height);
        heightEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_flight_height);
        speedSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_flight_speed);
        speedEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_flight_speed);
        pitchSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_camera_pitch);
        pitchEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_camera_pitch);
        directionSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_flight_direction);
        directionEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_flight_direction);
        modeSwitch = (Switch) rootView.findViewById(AppResourceIds.WidgetIds.switch_waypoint_mode);
        linearWaypointPanel = rootView.findViewById(AppResourceIds.WidgetIds.layout_linear_waypoint);
        targetCountSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_target_count);
        targetCountEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_target_count);
        polygonWaypointPanel = rootView.findViewById(AppResourceIds.WidgetIds.layout_polygon_waypoint);
        intervalSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_waypoint_interval);
        intervalEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_waypoint_interval);
        horizonSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_horizon_overlap);
        horizonEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_horizon_overlap);
        verticalSeekBar = (SeekBar) rootView.findViewById(AppResourceIds.WidgetIds.seekbar_vertical_overlap);
        verticalEdit = (EditText) rootView.findViewById(AppResourceIds.WidgetIds.edit_vertical_overlap);
        polygonMissionPanel = rootView.findViewById(AppResourceIds.WidgetIds.layout_polygon_mission);
        otherMissionPanel = rootView.findViewById(AppResourceIds.WidgetIds.layout_other_mission);

        // The fields cannot take focus, so there is no soft-keyboard editing. Clicks go to the
        // activity's number input instead, and the text watchers handle whatever text ends up in
        // the field.
        heightEdit.setFocusable(false);
        speedEdit.setFocusable(false);
        pitchEdit.setFocusable(false);
        directionEdit.setFocusable(false);
        targetCountEdit.setFocusable(false);
        intervalEdit.setFocusable(false);
        horizonEdit.setFocusable(false);
        verticalEdit.setFocusable(false);

        heightEdit.setOnClickListener(v -> onHeightEditClick(v));
        speedEdit.setOnClickListener(v -> onSpeedEditClick(v));
        pitchEdit.setOnClickListener(v -> onPitchEditClick(v));
        directionEdit.setOnClickListener(v -> onDirectionEditClick(v));
        targetCountEdit.setOnClickListener(v -> onTargetCountEditClick(v));
        intervalEdit.setOnClickListener(v -> onIntervalEditClick(v));
        horizonEdit.setOnClickListener(v -> onHorizonEditClick(v));
        verticalEdit.setOnClickListener(v -> onVerticalEditClick(v));

        // Listeners are attached only after every view has been looked up, because each binder
        // refers to both views of its pair and to the suppression flags.
        bindHeightControls();
        bindSpeedControls();
        bindPitchControls();
        bindDirectionControls();
        bindModeControls();
        bindIntervalControls();
        bindTargetCountControls();
        bindVerticalOverlapControls();
        bindHorizonOverlapControls();
    }

    /**
     * The seek bar progress equals the height in plan units. When the drag stops, the change is
     * saved.
     */
    private void bindHeightControls() {
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls, from the edit watcher or refreshFromPlan, come
                // through here with fromUser false and stop at this check, so there are no
                // feedback loops.
                if (!fromUser) return;

                // With maxHeightLimit 100, the ceiling is min(120, 100) = 100. A drag to 110 snaps
                // back to 100 and shows a toast naming that limit.
                int aircraftMaxHeight = Math.min(MAX_HEIGHT, aircraftSpec.maxHeightLimit);
                if (progress > aircraftMaxHeight) {
                    heightSeekBar.setProgress(aircraftMaxHeight);
                    activity.showToast(String.format(activity.getString(ResourceIds.StringIds.flight_height_limit), aircraftMaxHeight));
                    progress = aircraftMaxHeight;
                }
                // The field text and route are updated only when the plan accepts the height. The
                // save is left to onStopTrackingTouch, so it happens once per drag rather than
                // once per step.
                if (missionPlan.setFlightHeight(progress)) {
                    heightSuppressed = true;
                    heightEdit.setText(String.format("%d", progress));
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                    activity.updateProgressBar();
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) { missionPlan.save(activity.getApplicationContext()); }
        });

        // Typed heights outside 1..ceiling make the field revert to the plan's current height.
        // Valid ones move the seek bar and are committed right away.
        heightEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag covers exactly one text change. It is cleared here, so the next real
                // input is processed normally.
                if (heightSuppressed) { heightSuppressed = false; return; }
                Integer value = parseIntOrNull(s);
                if (value == null) return;

                int aircraftMaxHeight = Math.min(MAX_HEIGHT, aircraftSpec.maxHeightLimit);
                // Setting the flag before the revert keeps the reverting setText from re-entering
                // this watcher and showing the toast a second time.
                if (value < 1 || value > aircraftMaxHeight) {
                    heightSuppressed = true;
                    heightEdit.setText(String.format("%d", (int) missionPlan.getFlightHeight()));
                    activity.showToast(String.format(activity.getString(ResourceIds.StringIds.flight_height_limit), aircraftMaxHeight));
                } else if (missionPlan.setFlightHeight(value)) {
                    heightSeekBar.setProgress(value);
                    commitChanges();
                }
            }
        });
    }

    /**
     * Speed is stored as a float. The seek bar holds it in tenths, so a progress of 25 means 2.5.
     */
    private void bindSpeedControls() {
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is ignored, so a drag to the far left never sets a zero speed. The
                // field keeps its previous value.
                if (fromUser && progress > 0) {
                    float speed = progress / 10.0f;
                    // Speeds above the plan's maximum are clamped silently, with no toast, unlike
                    // height.
                    if (speed > missionPlan.getMaxFlightSpeed()) {
                        speed = missionPlan.getMaxFlightSpeed();
                    }
                    missionPlan.setFlightSpeed(speed);
                    speedSuppressed = true;
                    speedEdit.setText(String.format("%.1f", speed));
                    activity.updateMissionText();
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            // The progress handler only updates the plan and the mission text, so the replan, save
            // and redraw all happen once, when the drag ends.
            @Override public void onStopTrackingTouch(SeekBar seekBar) { commitChanges(); }
        });

        // The check is written as a negation so that NaN, where every comparison is false, falls
        // into the revert branch along with zero, negative and too-large values.
        speedEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (speedSuppressed) { speedSuppressed = false; return; }
                Float value = parseFloatOrNull(s);
                if (value == null) return;

                if (!(value > 0 && value <= missionPlan.getMaxFlightSpeed())) {
                    speedSuppressed = true;
                    speedEdit.setText(String.format("%.1f", missionPlan.getFlightSpeed()));
                } else {
                    missionPlan.setFlightSpeed(value);
                    // Converts back to tenths with rounding: 2.35 × 10 + 0.5 = 24.0, which floors
                    // to 24, so the thumb lands on the nearest tenth instead of truncating.
                    speedSeekBar.setProgress((int) Math.floor(value * 10.0 + 0.5));
                    activity.updateMissionText();
                    commitChanges();
                }
            }
        });
    }

    /**
     * The seek bar holds the plan's camera pitch in tenths. The field shows the value after
     * AngleUtils converts it to display form, so the two may differ in sign or offset.
     */
    private void bindPitchControls() {
        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                float pitch = progress * 0.1f;
                float displayPitch = AngleUtils.toDisplayPitch(pitch);
                // The field text is rewritten before the plan setter runs, so it follows the thumb
                // even when setCameraPitch rejects the value.
                pitchSuppressed = true;
                pitchEdit.setText(String.format("%.1f", displayPitch));
                if (missionPlan.setCameraPitch(pitch)) {
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) { missionPlan.save(activity.getApplicationContext()); }
        });

        // Typed values are checked in display form, converted back to the plan's pitch, and only
        // then applied. Invalid input reverts to the plan's current pitch shown in display form.
        pitchEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pitchSuppressed) { pitchSuppressed = false; return; }
                Float value = parseFloatOrNull(s);
                if (value == null) return;

                if (AngleUtils.isValidDisplayPitch(value)) {
                    float cameraPitch = AngleUtils.fromDisplayPitch(value);
                    // The cast truncates toward zero, so the thumb can sit up to one tenth short
                    // of the typed value.
                    pitchSeekBar.setProgress((int) (10 * cameraPitch));
                    if (missionPlan.setCameraPitch(cameraPitch)) {
                        commitChanges();
                    }
                } else {
                    pitchSuppressed = true;
                    pitchEdit.setText(String.format("%.1f", AngleUtils.toDisplayPitch(missionPlan.getCameraPitch())));
                }
            }
        });
    }

    /**
     * The seek bar holds direction in tenths of a unit, so a progress of 1234 means 123.4.
     */
    private void bindDirectionControls() {
        directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                float direction = progress * 0.1f;
                if (missionPlan.setFlightDirection(direction)) {
                    directionSuppressed = true;
                    directionEdit.setText(String.format("%.1f", direction));
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) { missionPlan.save(activity.getApplicationContext()); }
        });

        directionEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (directionSuppressed) { directionSuppressed = false; return; }
                Float value = parseFloatOrNull(s);
                if (value == null) return;

                // Only values from -180 to 180 that the plan also accepts are applied. Input
                // outside that range is neither applied nor reverted.
                if (value >= -180 && value <= 180 && missionPlan.setFlightDirection(value)) {
                    directionSeekBar.setProgress((int) (value * 10.0f));
                    commitChanges();
                }
            }
        });
    }

    /**
     * A switch fires its listener for programmatic setChecked calls too, so onModeChanged checks
     * modeSuppressed itself rather than relying on a fromUser flag.
     */
    private void bindModeControls() {
        modeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onModeChanged(buttonView, isChecked));
    }

    /**
     * The interval seek bar also works in tenths. Edited text is limited to (0, MAX_INTERVAL].
     */
    private void bindIntervalControls() {
        intervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                // Clamps to the 0.1 to MAX_INTERVAL range. Progress 0 gives max(1, 0) / 10 = 0.1,
                // and progress 1500 gives 150, which is capped to 100.
                float interval = Math.min(MAX_INTERVAL, Math.max(1, progress) / 10.0f);
                if (missionPlan.setPolygonWaypointInterval(interval)) {
                    intervalSuppressed = true;
                    intervalEdit.setText(String.format("%.1f", interval));
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) { missionPlan.save(activity.getApplicationContext()); }
        });

        intervalEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (intervalSuppressed) { intervalSuppressed = false; return; }
                Float value = parseFloatOrNull(s);
                if (value == null) return;

                // Zero and negative intervals are rejected here, while the seek bar path turns its
                // lowest position into 0.1.
                if (value <= 0 || value > MAX_INTERVAL) {
                    intervalSuppressed = true;
                    intervalEdit.setText(String.format("%.1f", missionPlan.getPolygonWaypointInterval()));
                } else if (missionPlan.setPolygonWaypointInterval(value)) {
                    intervalSeekBar.setProgress((int) (value * 10.0f));
                    commitChanges();
                }
            }
        });
    }

    /**
     * The seek bar progress equals the target count directly, clamped to 1..MAX_TARGET_COUNT.
     */
    private void bindTargetCountControls() {
        targetCountSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                int targetCount = Math.min(MAX_TARGET_COUNT, Math.max(1, progress));
                if (missionPlan.setPolygonWaypointTargetCount(targetCount)) {
                    targetCountSuppressed = true;
                    targetCountEdit.setText(String.format("%d", targetCount));
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            // After saving, every control is reloaded from the plan, so any field the plan changed
            // as a side effect also shows its stored value.
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
                refreshFromPlan();
            }
        });

        targetCountEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (targetCountSuppressed) { targetCountSuppressed = false; return; }
                Integer value = parseIntOrNull(s);
                if (value == null) return;

                // Out-of-range counts revert to the stored count. Accepted ones move the seek bar,
                // commit, and then resync the whole panel like the end of a drag.
                if (value < 1 || value > MAX_TARGET_COUNT) {
                    targetCountSuppressed = true;
                    targetCountEdit.setText(String.format("%d", missionPlan.getPolygonWaypointTargetCount()));
                } else if (missionPlan.setPolygonWaypointTargetCount(value)) {
                    targetCountSeekBar.setProgress(value);
                    commitChanges();
                    refreshFromPlan();
                }
            }
        });
    }

    /**
     * Vertical overlap is stored as a fraction and shown in per mille, so a progress of 750 is
     * stored as 0.75. This pair saves but does not replan the route.
     */
    private void bindVerticalOverlapControls() {
        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Integer progress divided by 1000.0f gives the fraction directly. The edit field
                // mirrors the raw progress.
                if (missionPlan.setVerticalOverlap(progress / 1000.0f)) {
                    verticalSuppressed = true;
                    verticalEdit.setText(String.format("%d", progress));
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) { missionPlan.save(activity.getApplicationContext()); }
        });

        verticalEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (verticalSuppressed) { verticalSuppressed = false; return; }
                Integer value = parseIntOrNull(s);
                // Unlike the other watchers, unparseable text is also reverted here, since a null
                // value is handled in the same branch as out-of-range input.
                if (value == null || value < 0 || value > MAX_OVERLAP_MILLI) {
                    verticalSuppressed = true;
                    // Rounds the stored fraction to the nearest per mille: 0.8 × 1000 + 0.5 =
                    // 800.5, which becomes 800.
                    verticalEdit.setText(String.format("%d", (int) (missionPlan.getVerticalOverlap() * MAX_OVERLAP_MILLI + 0.5f)));
                    return;
                }
                // The plan is only saved, not replanned, and the seek bar is moved only after the
                // plan accepts the value.
                if (missionPlan.setVerticalOverlap(value / 1000.0f)) {
                    verticalSeekBar.setProgress(value);
                    missionPlan.save(activity.getApplicationContext());
                }
            }
        });
    }

    /**
     * Same scheme as the vertical pair: per-mille progress, a fraction in the plan, and a save
     * with no replan.
     */
    private void bindHorizonOverlapControls() {
        horizonSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Progress 1000 maps to a fraction of 1.0, the highest value refreshFromPlan
                // allows to stay stored.
                if (missionPlan.setHorizonOverlap(progress / 1000.0f)) {
                    horizonSuppressed = true;
                    horizonEdit.setText(String.format("%d", progress));
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) { missionPlan.save(activity.getApplicationContext()); }
        });

        // Empty, unparseable or out-of-range text reverts to the stored horizontal overlap,
        // rounded to per mille.
        horizonEdit.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (horizonSuppressed) { horizonSuppressed = false; return; }
                Integer value = parseIntOrNull(s);
                if (value == null || value < 0 || value > MAX_OVERLAP_MILLI) {
                    horizonSuppressed = true;
                    horizonEdit.setText(String.format("%d", (int) (missionPlan.getHorizonOverlap() * MAX_OVERLAP_MILLI + 0.5f)));
                    return;
                }
                if (missionPlan.setHorizonOverlap(value / 1000.0f)) {
                    horizonSeekBar.setProgress(value);
                    missionPlan.save(activity.getApplicationContext());
                }
            }
        });
    }

    /**
     * A checked switch selects mode 1, which shows the polygon waypoint panel. Unchecked selects
     * mode 0, which shows the linear waypoint panel.
     */
    private void onModeChanged(CompoundButton buttonView, boolean isChecked) {
        // Returning without clearing the flag is correct here because refreshFromPlan clears
        // modeSuppressed itself right after setChecked.
        if (modeSuppressed) return;
        if (missionPlan.setPolygonWaypointMode(isChecked ? 1 : 0)) {
            updateModeVisibility();
            commitChanges();
            // Switching modes can change which fields matter, so the whole panel is reloaded from
            // the plan after the commit.
            refreshFromPlan();
        }
    }

    private void onHeightEditClick(View view) { activity.showNumberInput(heightEdit); }
    private void onSpeedEditClick(View view) { activity.showNumberInput(speedEdit); }
    private void onPitchEditClick(View view) { activity.showNumberInput(pitchEdit); }
    private void onDirectionEditClick(View view) { activity.showNumberInput(directionEdit); }
    private void onTargetCountEditClick(View view) { activity.showNumberInput(targetCountEdit); }
    private void onIntervalEditClick(View view) { activity.showNumberInput(intervalEdit); }
    private void onHorizonEditClick(View view) { activity.showNumberInput(horizonEdit); }
    private void onVerticalEditClick(View view) { activity.showNumberInput(verticalEdit); }

    /**
     * Returns null for empty text and for a lone "-" or "." so a half-typed number is left alone
     * instead of being reverted. Any other text that fails to parse also gives null.
     */
    private Float parseFloatOrNull(CharSequence value) {
        try {
            if (value == null || value.length() == 0 || "-".contentEquals(value) || ".".contentEquals(value)) return null;
            return Float.parseFloat(value.toString());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * A lone "-" has no special case here. It fails Integer.parseInt and comes back as null
     * through the catch.
     */
    private Integer parseIntOrNull(CharSequence value) {
        try {
            if (value == null || value.length() == 0) return null;
            return Integer.parseInt(value.toString());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Replans first so the redraw and progress bar use the route computed from the new value, then
     * saves and refreshes the activity's views.
     */
    private void commitChanges() {
        missionPlan.planRoutine();
        missionPlan.save(activity.getApplicationContext());
        activity.refreshRoutine(false);
        activity.updateProgressBar();
    }

    /**
     * Only the waypoint sub-panels are toggled here. The polygon versus other mission panels
     * depend on the mission type and are set in refreshFromPlan.
     */
    private void updateModeVisibility() {
        boolean isSurvey = missionPlan.getPolygonWaypointMode() == 1;
        polygonWaypointPanel.setVisibility(isSurvey ? View.VISIBLE : View.GONE);
        linearWaypointPanel.setVisibility(isSurvey ? View.GONE : View.VISIBLE);
    }

    /**
     * Public entry point for loading the plan into the panel. It first clamps stored values that
     * exceed the panel's limits, writing the clamped values back into the plan. Then each pair is
     * updated with its flag set, so neither listener writes back.
     */
    public void refreshFromPlan() {
        // Only upper bounds are enforced here. Values below a control's minimum are displayed as
        // stored.
        int aircraftMaxHeight = Math.min(MAX_HEIGHT, aircraftSpec.maxHeightLimit);
        if (missionPlan.getFlightHeight() > aircraftMaxHeight) {
            missionPlan.setFlightHeight(aircraftMaxHeight);
        }
        if (missionPlan.getPolygonWaypointTargetCount() > MAX_TARGET_COUNT) {
            missionPlan.setPolygonWaypointTargetCount(MAX_TARGET_COUNT);
        }
        if (missionPlan.getPolygonWaypointInterval() > MAX_INTERVAL) {
            missionPlan.setPolygonWaypointInterval(MAX_INTERVAL);
        }
        if (missionPlan.getHorizonOverlap() * MAX_OVERLAP_MILLI > MAX_OVERLAP_MILLI) {
            missionPlan.setHorizonOverlap(1.0f);
        }
        if (missionPlan.getVerticalOverlap() * MAX_OVERLAP_MILLI > MAX_OVERLAP_MILLI) {
            missionPlan.setVerticalOverlap(1.0f);
        }

        // The flag is set before both calls. setProgress is already stopped by the fromUser check,
        // and the following setText uses up and clears the flag inside the watcher.
        heightSuppressed = true;
        heightSeekBar.setProgress((int) missionPlan.getFlightHeight());
        heightEdit.setText(String.format("%d", (int) missionPlan.getFlightHeight()));

        speedSuppressed = true;
        speedSeekBar.setProgress((int) Math.floor(missionPlan.getFlightSpeed() * 10.0 + 0.5));
        speedEdit.setText(String.format("%.1f", missionPlan.getFlightSpeed()));

        pitchSuppressed = true;
        pitchSeekBar.setProgress((int) (missionPlan.getCameraPitch() * 10.0f));
        pitchEdit.setText(String.format("%.1f", AngleUtils.toDisplayPitch(missionPlan.getCameraPitch())));

        directionSuppressed = true;
        directionSeekBar.setProgress((int) (missionPlan.getFlightDirection() * 10.0f));
        directionEdit.setText(String.format("%.1f", missionPlan.getFlightDirection()));

        targetCountSuppressed = true;
        targetCountSeekBar.setProgress(missionPlan.getPolygonWaypointTargetCount());
        targetCountEdit.setText(String.format("%d", missionPlan.getPolygonWaypointTargetCount()));

        intervalSuppressed = true;
        intervalSeekBar.setProgress((int) (missionPlan.getPolygonWaypointInterval() * 10.0f));
        intervalEdit.setText(String.format("%.1f", missionPlan.getPolygonWaypointInterval()));

        // The flag is set around setChecked and cleared right after, because the switch listener
        // returns early without resetting it.
        modeSuppressed = true;
        modeSwitch.setChecked(missionPlan.getPolygonWaypointMode() == 1);
        modeSuppressed = false;

        // Panel visibility is recomputed on every refresh, since the mission type can change
        // outside this panel.
        updateModeVisibility();
        boolean isPolygonMission = missionPlan.isPolygonWaypointMission();
        polygonMissionPanel.setVisibility(isPolygonMission ? View.VISIBLE : View.GONE);
        otherMissionPanel.setVisibility(isPolygonMission ? View.GONE : View.VISIBLE);

        // The stored fraction is converted to per mille with rounding, so the seek bar and field
        // both get the same integer, such as 0.655 giving 655.
        int horizonPercent = (int) (missionPlan.getHorizonOverlap() * MAX_OVERLAP_MILLI + 0.5f);
        horizonSuppressed = true;
        horizonSeekBar.setProgress(horizonPercent);
        horizonEdit.setText(String.format("%d", horizonPercent));

        int verticalPercent = (int) (missionPlan.getVerticalOverlap() * MAX_OVERLAP_MILLI + 0.5f);
        verticalSuppressed = true;
        verticalSeekBar.setProgress(verticalPercent);
        verticalEdit.setText(String.format("%d", verticalPercent));
    }

    /**
     * Lets the anonymous watchers above override only onTextChanged, leaving the other two
     * callbacks empty.
     */
    private static abstract class TextWatcherAdapter implements TextWatcher {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void afterTextChanged(Editable s) {}
    }
}
