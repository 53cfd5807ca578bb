/*
 * Builds the flight settings view and binds each mission setting to a seek bar, a text field or a
 * switch, all of which write into one shared MissionPlan. Most numeric settings have a seek bar
 * and a text field that mirror each other. A change in either is checked by the plan's setter or a
 * local range test, then the plan is replanned, the host redraws, and the other control is
 * updated. Each ignore flag stops a text watcher from treating the panel's own setText call as an
 * edit, and the fromUser checks stop programmatic setProgress calls from re-entering the seek bar
 * handlers. Seek bar drags save the plan only when the touch ends, while text edits and switches
 * save right away, and refresh copies the plan's values back into every control.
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
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;

import java.util.ArrayList;
import java.util.List;

public class FlightSettingsPanel {
    /**
     * Supplies the activity, plan, user, camera list and pitch helper at construction, and
     * receives the redraw, keyboard, toast and replanning requests made by the listeners.
     */
    public final FlightUiHost host;
    public FragmentActivity activity;
    /**
     * The plan every control writes to. CameraSpinnerListener and RestoreCameraSelection read it
     * through this field on each event, so assigning a new plan here changes what they act on too.
     */
    public MissionPlan plan;
    /**
     * Read only by CameraSpinnerListener, to ask whether a custom camera may be set up.
     */
    public RockyFlyUser user;
    // Set before a text field is changed in code, so that its watcher skips that change.
    public boolean ignoreSpeedText = false;
    public boolean ignoreOverlapText = false;
    public boolean ignoreMinHeightText = false;
    public boolean ignoreMaxHeightText = false;
    public boolean ignorePitchText = false;
    public boolean ignoreDirectionText = false;
    public boolean ignoreCameraDirectionText = false;
    public boolean ignoreOrbitAltitudeText = false;
    /**
     * Root of the inflated layout; every control below is looked up in it, so it must be assigned
     * before those lookups run.
     */
    public View contentView = null;

    /**
     * Its dropDownMenuShown flag decides whether CameraSpinnerListener acts on a selection at all.
     */
    public final ReSpinner cameraSpinner;
    public final SeekBar speedSeekBar;
    public final EditText speedText;
    public final Switch captureSwitch;
    public final SeekBar pitchSeekBar;
    public final EditText pitchText;
    public final Switch intervalSwitch;
    public final SeekBar maxHeightSeekBar;
    public final EditText maxHeightText;
    public final SeekBar minHeightSeekBar;
    public final EditText minHeightText;
    public final SeekBar overlapSeekBar;
    public final EditText overlapText;
    public final SeekBar directionSeekBar;
    public final EditText directionText;
    public final SeekBar cameraDirectionSeekBar;
    public final EditText cameraDirectionText;
    public final EditText orbitText;
    public final SeekBar orbitSeekBar;
    public final Switch pointSwitch;

    public FlightSettingsPanel(final FlightUiHost host) {
        this.host = host;
        this.activity = host.activity();
        this.plan = host.mission();
        this.user = host.user();
        // Inflated with no parent, so the view is returned unattached and whoever shows the panel
        // attaches contentView.
        this.contentView = LayoutInflater.from(this.activity).inflate(ResourceIds.String.flightSettings, null);
        this.overlapSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.overlapSeekBar));
        this.overlapText = (EditText)(this.contentView.findViewById(ResourceIds.Id.overlapText));
        this.minHeightSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.minHeightSeekBar));
        this.maxHeightSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.maxHeightSeekBar));
        this.minHeightText = (EditText)(this.contentView.findViewById(ResourceIds.Id.minHeightText));
        this.maxHeightText = (EditText)(this.contentView.findViewById(ResourceIds.Id.maxHeightText));
        this.cameraSpinner = (ReSpinner)(this.contentView.findViewById(ResourceIds.Id.cameraSpinner));
        this.speedSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.speedSeekBar));
        this.speedText = (EditText)(this.contentView.findViewById(ResourceIds.Id.speedText));
        this.captureSwitch = (Switch)(this.contentView.findViewById(ResourceIds.Id.captureSwitch));
        this.pitchSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.pitchSeekBar));
        this.pitchText = (EditText)(this.contentView.findViewById(ResourceIds.Id.pitchText));
        this.intervalSwitch = (Switch)(this.contentView.findViewById(ResourceIds.Id.intervalSwitch));
        this.directionSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.directionSeekBar));
        this.directionText = (EditText)(this.contentView.findViewById(ResourceIds.Id.directionText));
        this.cameraDirectionSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.cameraDirectionSeekBar));
        this.cameraDirectionText = (EditText)(this.contentView.findViewById(ResourceIds.Id.cameraDirectionText));
        this.orbitSeekBar = (SeekBar)(this.contentView.findViewById(ResourceIds.Id.orbitSeekBar));
        this.orbitText = (EditText)(this.contentView.findViewById(ResourceIds.Id.orbitText));

        // Values are typed through the host's own keyboard, not the system one.
        this.speedText.setFocusable(false);
        this.overlapText.setFocusable(false);
        this.minHeightText.setFocusable(false);
        this.maxHeightText.setFocusable(false);
        this.pitchText.setFocusable(false);
        this.directionText.setFocusable(false);
        this.cameraDirectionText.setFocusable(false);
        this.orbitText.setFocusable(false);

        // Each text field asks the host to open its keyboard for that field on click. Whatever
        // text the field then receives is handled by that field's text watcher below.
        this.speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.speedText);
            }
        });

        this.orbitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.orbitText);
            }
        });

        this.overlapText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.overlapText);
            }
        });

        this.minHeightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.minHeightText);
            }
        });

        this.maxHeightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.maxHeightText);
            }
        });

        this.directionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.directionText);
            }
        });

        this.cameraDirectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.cameraDirectionText);
            }
        });

        this.pitchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                host.initKeyboard(FlightSettingsPanel.this.pitchText);
            }
        });

        // The flag is raised before the watcher is attached, so the first programmatic setText on
        // this field, such as the one in the first refresh, is skipped instead of being parsed as
        // an edit. The other fields follow the same pattern.
        this.ignoreSpeedText = true;

        this.speedText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Consume the flag: it covers exactly one change, the one made by the code that
                // raised it.
                if (FlightSettingsPanel.this.ignoreSpeedText) {
                    FlightSettingsPanel.this.ignoreSpeedText = false;
                    return;
                }
                float speed = Float.parseFloat(s.toString());
                // Accepts only 0 < speed ≤ the plan's maximum. With a maximum of 15, typing 12.5
                // is kept and moves the bar to floor(125.5) = 125, while typing 0 or 16 puts the
                // plan's current speed back in the field.
                if (speed > 0 && speed <= FlightSettingsPanel.this.plan.getMaxFlightSpeed()) {
                    FlightSettingsPanel.this.plan.setFlightSpeed(speed);
                    FlightSettingsPanel.this.plan.planRoutine();
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                    host.drawTextFlight();
                    // This setProgress is not from the user, so the seek bar handler returns at
                    // once and does not write the text back.
                    FlightSettingsPanel.this.speedSeekBar.setProgress((int)Math.floor(speed * 10.0f + 0.5));
                } else {
                    // Raise the flag first, because setText fires this watcher again before
                    // returning; the flag makes that nested call return without parsing.
                    FlightSettingsPanel.this.ignoreSpeedText = true;
                    FlightSettingsPanel.this.speedText.setText(String.format("%.1f", FlightSettingsPanel.this.plan.getFlightSpeed()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The speed seek bar counts in tenths.
        this.speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                if (!fromUser) return;
                // Progress 73 gives 7.3. Progress 0 is ignored below, so a drag never sets a zero
                // speed.
                float speed = ((float)i) / 10.0f;
                if (i <= 0) return;
                // Values over the plan's maximum store the maximum instead of the bar's value.
                if (speed <= FlightSettingsPanel.this.plan.getMaxFlightSpeed()) {
                    FlightSettingsPanel.this.plan.setFlightSpeed(speed);
                } else {
                    FlightSettingsPanel.this.plan.setFlightSpeed(FlightSettingsPanel.this.plan.getMaxFlightSpeed());
                }
                FlightSettingsPanel.this.ignoreSpeedText = true;
                // The text shows the bar's value during the drag; onStopTrackingTouch later
                // rewrites both controls from what the plan holds.
                FlightSettingsPanel.this.speedText.setText(String.format("%.1f", speed));
                host.drawTextFlight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Replanning and saving wait until the drag ends, so a drag replans once rather
                // than on every step. refreshSpeedFields then shows the speed the plan actually
                // stored, which matters when it was capped at the maximum.
                FlightSettingsPanel.this.plan.planRoutine();
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                FlightSettingsPanel.this.refreshSpeedFields();
            }
        });

        this.ignoreCameraDirectionText = true;

        this.cameraDirectionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (FlightSettingsPanel.this.ignoreCameraDirectionText) {
                    FlightSettingsPanel.this.ignoreCameraDirectionText = false;
                    return;
                }
                // Fractional input is truncated, so 45.9 becomes 45.
                int direction = (int) Float.parseFloat(s.toString());
                // Only positive directions are accepted here, with no upper bound checked. Zero or
                // a negative value puts the plan's current camera direction back in the field.
                if (direction > 0) {
                    FlightSettingsPanel.this.plan.setCameraDirection(direction);
                    FlightSettingsPanel.this.plan.planRoutine();
                    // Called after planRoutine so the speed controls show the speed the plan holds
                    // after replanning.
                    FlightSettingsPanel.this.refreshSpeedFields();
                    FlightSettingsPanel.this.cameraDirectionSeekBar.setProgress(direction);
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                    host.drawRoutine(false);
                } else {
                    FlightSettingsPanel.this.ignoreCameraDirectionText = true;
                    FlightSettingsPanel.this.cameraDirectionText.setText(String.format("%d", FlightSettingsPanel.this.plan.getCameraDirection()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.cameraDirectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The progress read here equals value; 0 is ignored, matching the text field's
                // rule.
                int direction = seekBar.getProgress();
                if (direction <= 0) return;

                FlightSettingsPanel.this.plan.setCameraDirection(direction);
                FlightSettingsPanel.this.plan.planRoutine();
                FlightSettingsPanel.this.refreshSpeedFields();
                host.drawRoutine(false);

                FlightSettingsPanel.this.ignoreCameraDirectionText = true;
                // The text follows the bar, but saving waits for onStopTrackingTouch.
                FlightSettingsPanel.this.cameraDirectionText.setText(String.format("%d", value));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Camera direction drags save only here, once per drag.
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }
        });

        // The orbit seek bar starts at an altitude of 1.
        this.orbitSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress 49 gives an altitude of 50; the changed point is passed back through
                // setOrbitCenter before replanning.
                Point3D orbitCenter = FlightSettingsPanel.this.plan.getOrbitCenter();
                orbitCenter.altitude = value + 1;
                FlightSettingsPanel.this.plan.setOrbitCenter(orbitCenter);
                FlightSettingsPanel.this.ignoreOrbitAltitudeText = true;
                FlightSettingsPanel.this.orbitText.setText(String.format("%d", (value + 1)));
                FlightSettingsPanel.this.plan.planRoutine();
                host.drawRoutine(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }
        });

        this.ignoreOrbitAltitudeText = true;

        this.orbitText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (FlightSettingsPanel.this.ignoreOrbitAltitudeText) {
                    FlightSettingsPanel.this.ignoreOrbitAltitudeText = false;
                    return;
                }
                // Reads the field rather than s. An altitude below 1 puts the plan's current
                // altitude, truncated to an integer, back in the field and leaves the orbit center
                // unchanged.
                int altitude = (int) Float.parseFloat(FlightSettingsPanel.this.orbitText.getText().toString());
                Point3D orbitCenter = FlightSettingsPanel.this.plan.getOrbitCenter();

                if (altitude < 1) {
                    FlightSettingsPanel.this.ignoreOrbitAltitudeText = true;
                    FlightSettingsPanel.this.orbitText.setText(String.format("%d", (int) orbitCenter.altitude));
                    return;
                }

                orbitCenter.altitude = altitude;
                FlightSettingsPanel.this.plan.setOrbitCenter(orbitCenter);
                // The inverse of the bar's offset: altitude 50 moves the bar to progress 49.
                FlightSettingsPanel.this.orbitSeekBar.setProgress(altitude - 1);
                FlightSettingsPanel.this.plan.planRoutine();
                host.drawRoutine(false);
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.overlapSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // setVerticalOverlap decides whether the value is valid. When it returns false
                // nothing else is updated, so the text keeps its old value while the bar shows the
                // new one.
                if (FlightSettingsPanel.this.plan.setVerticalOverlap(value)) {
                    FlightSettingsPanel.this.ignoreOverlapText = true;
                    FlightSettingsPanel.this.overlapText.setText(String.format("%d", value));
                    FlightSettingsPanel.this.plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }
        });

        this.ignoreOverlapText = true;

        this.overlapText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (FlightSettingsPanel.this.ignoreOverlapText) {
                    FlightSettingsPanel.this.ignoreOverlapText = false;
                    return;
                }
                int overlap = (int) Float.parseFloat(FlightSettingsPanel.this.overlapText.getText().toString());
                // An accepted overlap also moves the bar, replans, redraws and saves at once. A
                // refused one puts the plan's current overlap, truncated to an integer, back in
                // the field.
                if (FlightSettingsPanel.this.plan.setVerticalOverlap(overlap)) {
                    FlightSettingsPanel.this.overlapSeekBar.setProgress(overlap);
                    FlightSettingsPanel.this.plan.planRoutine();
                    host.drawRoutine(false);
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                } else {
                    overlap = (int) FlightSettingsPanel.this.plan.getVerticalOverlap();
                    FlightSettingsPanel.this.ignoreOverlapText = true;
                    FlightSettingsPanel.this.overlapText.setText(String.format("%d", overlap));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The building height seek bars start at a height of 2.
        this.minHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress 0 means a height of 2, so progress 28 gives a height of 30.
                int minHeight = value + 2;
                // As with overlap, the plan's setter decides validity, and a refused height leaves
                // the text unchanged.
                if (FlightSettingsPanel.this.plan.setMinBuildingHeight(minHeight)) {
                    FlightSettingsPanel.this.ignoreMinHeightText = true;
                    FlightSettingsPanel.this.minHeightText.setText(String.format("%d", minHeight));
                    FlightSettingsPanel.this.plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }
        });

        this.ignoreMinHeightText = true;

        this.minHeightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (FlightSettingsPanel.this.ignoreMinHeightText) {
                    FlightSettingsPanel.this.ignoreMinHeightText = false;
                    return;
                }
                int minBuildingHeight = (int) Float.parseFloat(FlightSettingsPanel.this.minHeightText.getText().toString());
                // An accepted height of 30 moves the bar to 28. A refused one restores the plan's
                // height in the field, formatted with no decimals.
                if (FlightSettingsPanel.this.plan.setMinBuildingHeight(minBuildingHeight)) {
                    FlightSettingsPanel.this.minHeightSeekBar.setProgress(minBuildingHeight - 2);
                    FlightSettingsPanel.this.plan.planRoutine();
                    host.drawRoutine(false);
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                } else {
                    FlightSettingsPanel.this.ignoreMinHeightText = true;
                    FlightSettingsPanel.this.minHeightText.setText(String.format("%.0f", FlightSettingsPanel.this.plan.getMinBuildingHeight()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.maxHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Same offset of 2 as the minimum height bar; the plan's setter decides whether
                // the height is accepted.
                int maxHeight = value + 2;
                if (FlightSettingsPanel.this.plan.setMaxBuildingHeight(maxHeight)) {
                    FlightSettingsPanel.this.ignoreMaxHeightText = true;
                    FlightSettingsPanel.this.maxHeightText.setText(String.format("%d", maxHeight));
                    FlightSettingsPanel.this.plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }
        });

        this.ignoreMaxHeightText = true;

        this.maxHeightText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (FlightSettingsPanel.this.ignoreMaxHeightText) {
                    FlightSettingsPanel.this.ignoreMaxHeightText = false;
                    return;
                }
                int maxBuildingHeight = (int) Float.parseFloat(FlightSettingsPanel.this.maxHeightText.getText().toString());
                // Same accept-or-restore rule and offset of 2 as the minimum height field.
                if (FlightSettingsPanel.this.plan.setMaxBuildingHeight(maxBuildingHeight)) {
                    FlightSettingsPanel.this.maxHeightSeekBar.setProgress(maxBuildingHeight - 2);
                    FlightSettingsPanel.this.plan.planRoutine();
                    host.drawRoutine(false);
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                } else {
                    FlightSettingsPanel.this.ignoreMaxHeightText = true;
                    FlightSettingsPanel.this.maxHeightText.setText(String.format("%.0f", FlightSettingsPanel.this.plan.getMaxBuildingHeight()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser)
                    return;
                // No range check is made here, unlike the text field; the value goes straight to
                // the plan.
                FlightSettingsPanel.this.ignoreDirectionText = true;
                FlightSettingsPanel.this.directionText.setText(String.format("%d", value));
                FlightSettingsPanel.this.plan.setFlightDirection(value);
                FlightSettingsPanel.this.plan.planRoutine();
                host.drawRoutine(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }
        });

        this.ignoreDirectionText = true;

        this.directionText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (FlightSettingsPanel.this.ignoreDirectionText) {
                    FlightSettingsPanel.this.ignoreDirectionText = false;
                    return;
                }
                int direction = (int) Float.parseFloat(FlightSettingsPanel.this.directionText.getText().toString());
                // Only 0 to 359 is accepted. For example, 360 or a negative value puts the plan's
                // current direction, truncated to an integer, back in the field.
                if (direction < 0 || direction >= 360) {
                    FlightSettingsPanel.this.ignoreDirectionText = true;
                    FlightSettingsPanel.this.directionText.setText(String.format("%d", (int) FlightSettingsPanel.this.plan.getFlightDirection()));
                } else {
                    FlightSettingsPanel.this.directionSeekBar.setProgress(direction);
                    FlightSettingsPanel.this.plan.setFlightDirection(direction);
                    FlightSettingsPanel.this.plan.planRoutine();
                    host.drawRoutine(false);
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        this.pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser)
                    return;
                // The bar's progress, minus the pitch helper's up offset, gives the angle. An
                // invalid angle moves the bar to the minimum pitch's position instead, and that
                // setProgress does not re-enter this handler because it is not from the user.
                float pitchAngle = host.pitch().subtractUpOffset(value);
                if (host.pitch().isValidPitch((float)pitchAngle) == false) {
                    FlightSettingsPanel.this.pitchSeekBar.setProgress((int)(host.pitch().addUpOffset(host.pitch().minimumPitch())));
                } else {
                    FlightSettingsPanel.this.ignorePitchText = true;
                    FlightSettingsPanel.this.pitchText.setText(String.format("%d", (int) pitchAngle));
                    // The plan stores the angle passed through negateForward, not the angle shown
                    // in the text.
                    FlightSettingsPanel.this.plan.setCameraPitch(host.pitch().negateForward((float) pitchAngle));
                    FlightSettingsPanel.this.plan.planRoutine();
                    FlightSettingsPanel.this.refreshSpeedFields();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
            }
        });

        this.ignorePitchText = true;

        this.pitchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (FlightSettingsPanel.this.ignorePitchText) {
                    FlightSettingsPanel.this.ignorePitchText = false;
                    return;
                }
                int pitch = (int) Float.parseFloat(FlightSettingsPanel.this.pitchText.getText().toString());
                // An invalid typed pitch is replaced by the plan's pitch, converted back with
                // negateBackward and clamped, so the field shows the angle the plan currently
                // holds.
                if (host.pitch().isValidPitch((float) pitch) == false) {
                    FlightSettingsPanel.this.ignorePitchText = true;
                    pitch = (int) host.pitch().clampPitch(host.pitch().negateBackward(FlightSettingsPanel.this.plan.getCameraPitch()));
                    FlightSettingsPanel.this.pitchText.setText(String.format("%d", pitch));
                } else {
                    // The bar and the plan each get a converted form of the typed angle: the bar
                    // adds the up offset, and the plan gets negateForward of it.
                    FlightSettingsPanel.this.pitchSeekBar.setProgress((int) host.pitch().addUpOffset((float) pitch));
                    FlightSettingsPanel.this.plan.setCameraPitch(host.pitch().negateForward((float) pitch));
                    FlightSettingsPanel.this.plan.planRoutine();
                    FlightSettingsPanel.this.refreshSpeedFields();
                    host.drawRoutine(false);
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // When the plan accepts the new mode, the host decides whether the whole mission is
        // rebuilt with planMission. The plan is saved in both cases, and no redraw is requested
        // here.
        this.intervalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (plan.setIntervalMode(isChecked ? 1 : 0)) {
                        if (host.replanIntervalMode()) {
                            plan.planMission();
                        }
                        plan.save(activity.getApplicationContext());
                    }
                }
        });

        // Spinner entries are the model names in host order, so spinner index i is
        // supportedCameraModels[i]; CameraSpinnerListener relies on this order.
        List<String> data_list = new ArrayList<>();

        CameraModel[] supportedCameraModels = host.cameraModels();

        for (int i = 0; i < supportedCameraModels.length; i++) {
            data_list.add(supportedCameraModels[i].name);
        }

        // The last entry stands for a custom camera.
        data_list.add(this.activity.getString(ResourceIds.StringIds.customCamera));

        final ArrayAdapter<String> arr_adapter= new ArrayAdapter<String>(this.activity, ResourceIds.String.spinnerItem, data_list);

        arr_adapter.setDropDownViewResource(ResourceIds.String.spinnerDropDownItem);
        this.cameraSpinner.setAdapter(arr_adapter);
        // The listener gets the same array the list was built from, so its length is the index of
        // the custom entry.
        this.cameraSpinner.setOnItemSelectedListener(
            new CameraSpinnerListener(this, supportedCameraModels, host)
        );

        this.captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The plan's setter decides whether the mode changed. Only then is the plan
                // replanned, saved and redrawn.
                if (FlightSettingsPanel.this.plan.setCaptureMode(isChecked ? 1 : 0)) {
                    FlightSettingsPanel.this.plan.planRoutine();
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                    host.drawRoutine(false);
                }
                // The interval switch is disabled while capture mode is on, whether or not the
                // plan accepted the change.
                FlightSettingsPanel.this.intervalSwitch.setEnabled(!isChecked);
            }
        });

        this.pointSwitch = (Switch)(this.contentView.findViewById(ResourceIds.Id.pointSwitch));

        this.pointSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Point mode can change the route and its speed, so the speed controls are
                // refreshed before the redraw and the save.
                if (FlightSettingsPanel.this.plan.setPointMode(isChecked ? 1 : 0)) {
                    FlightSettingsPanel.this.plan.planRoutine();
                    FlightSettingsPanel.this.refreshSpeedFields();
                    host.drawRoutine(false);
                    FlightSettingsPanel.this.plan.save(FlightSettingsPanel.this.activity.getApplicationContext());
                }
            }
        });
    }

    /**
     * Shows the plan's speed in both speed controls: the bar in tenths, rounded half up (7.25
     * gives floor(73.0) = 73), and the text with one decimal. The raised flag keeps the watcher
     * from re-parsing the text, and setProgress is not from the user, so neither handler writes
     * back to the plan. It is called after camera, camera direction, pitch and point mode changes,
     * and after a speed drag ends.
     */
    public final void refreshSpeedFields() {
        float speed = this.plan.getFlightSpeed();

        this.speedSeekBar.setProgress((int) Math.floor(speed * 10.0 + 0.5));
        this.ignoreSpeedText = true;
        this.speedText.setText(String.format("%.1f", speed));
    }

    /**
     * Sets each control from the current plan. It raises no ignore flags itself, so each watcher
     * skips only the one change its constructor flag covers. Later text changes made here are
     * parsed like typed input, while the seek bar updates are not from the user and are skipped by
     * their handlers.
     */
    public void refresh() {
        CameraModel cur_model = this.plan.getCameraModel();

        // Camera ids from 255 up are custom cameras, shown as the last spinner entry.
        if (cur_model.id < 255) {
            // Built-in ids are mapped to a spinner position through host.cameraIndex, and custom
            // ids pick the last entry. Either selection reaches CameraSpinnerListener, which
            // ignores it unless the drop-down is shown.
            this.cameraSpinner.setSelection(this.host.cameraIndex(cur_model.id), true);
        } else {
            this.cameraSpinner.setSelection(this.host.cameraModels().length, true);
        }

        // Heights subtract the bar offset of 2, so a height of 30 sets progress 28.
        this.minHeightSeekBar.setProgress((int) this.plan.getMinBuildingHeight()  - 2);
        this.minHeightText.setText(String.format("%d", (int) this.plan.getMinBuildingHeight()));

        this.maxHeightSeekBar.setProgress((int) this.plan.getMaxBuildingHeight() - 2);
        this.maxHeightText.setText(String.format("%d", (int) this.plan.getMaxBuildingHeight()));

        this.speedSeekBar.setProgress((int) Math.floor(this.plan.getFlightSpeed() * 10.0 + 0.5));
        this.speedText.setText(String.format("%.1f", this.plan.getFlightSpeed()));

        this.overlapSeekBar.setProgress((int) this.plan.getVerticalOverlap());
        this.overlapText.setText(String.format("%d", (int) this.plan.getVerticalOverlap()));

        // Only a stored mode of 1 shows as on. setChecked fires the switch listener when the state
        // changes, which sends the mode to the plan again.
        this.captureSwitch.setChecked(this.plan.getCaptureMode() == 1 ? true : false);
        // The stored pitch is converted back and clamped, and the result is written to the plan
        // again, so the plan and both pitch controls hold the same angle.
        float pitch = this.host.pitch().clampPitch(this.host.pitch().negateBackward(this.plan.getCameraPitch()));
        this.plan.setCameraPitch(this.host.pitch().negateForward(pitch));
        this.pitchSeekBar.setProgress((int)(this.host.pitch().addUpOffset(pitch)));
        this.pitchText.setText(String.format("%d", (int) pitch));

        this.intervalSwitch.setChecked(this.plan.getIntervalMode() == 1 ? true : false);

        this.directionSeekBar.setProgress((int)this.plan.getFlightDirection());
        this.directionText.setText(String.format("%d", (int)this.plan.getFlightDirection()));

        this.cameraDirectionText.setText(String.format("%d", this.plan.getCameraDirection()));
        this.cameraDirectionSeekBar.setProgress(this.plan.getCameraDirection());

        Point3D orbitCenter = this.plan.getOrbitCenter();
        // Altitude is rounded half up for both controls: 12.6 gives floor(13.1) = 13 in the text
        // and progress 12 on the bar.
        this.orbitText.setText(String.format("%d", (int)(Math.floor(orbitCenter.altitude + 0.5))));
        this.orbitSeekBar.setProgress((int)(Math.floor(orbitCenter.altitude + 0.5)) - 1);

        this.pointSwitch.setChecked(this.plan.getPointMode() == 1 ? true : false);
    }
}
