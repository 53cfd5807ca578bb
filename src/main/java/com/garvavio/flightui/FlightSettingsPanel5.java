/*
 * Binds the mission plan's flight parameters to a panel of paired seek bars and non-focusable text
 * fields, plus mode switches and a camera spinner. A user change on either half of a pair is
 * checked and written to the plan. It is then mirrored into the other half, the routine is
 * replanned, dependent views are refreshed and the host redraws. Text commits save the plan at
 * once, while seek bars save when a drag ends. Each text field has a boolean flag that is raised
 * just before a programmatic setText, so its watcher skips exactly that one echo and clears the
 * flag.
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

public class FlightSettingsPanel5 {
    public FragmentActivity activity;
    public View contentView = null;
    /**
     * Shared with FlightSettingsPanel5CameraListener, which reads plan, user, activity and
     * cameraSpinner directly.
     */
    public MissionPlan plan = null;
    public RockyFlyUser user = null;
    public final FlightUiHost host;
    public final SeekBar heightSeek;
    public final EditText heightEdit;
    public final SeekBar overlapSeek;
    public final EditText overlapEdit;
    public final SeekBar directionSeek;
    public final EditText directionEdit;
    public final SeekBar pitchSeek;
    public final EditText pitchEdit;
    public final ReSpinner cameraSpinner;
    public final SeekBar speedSeek;
    public final EditText speedEdit;
    public final Switch captureSwitch;
    public final Switch intervalSwitch;
    public final Switch pointSwitch;
    public final SeekBar cameraDirSeek;
    public final EditText cameraDirEdit;
    /**
     * One-shot skip flags, one per text field: true means the next onTextChanged of that field
     * comes from code and must be ignored.
     */
    public boolean speedUpdating = false;
    public boolean heightUpdating = false;
    public boolean overlapUpdating = false;
    public boolean directionUpdating = false;
    public boolean pitchUpdating = false;
    public boolean cameraDirUpdating = false;

    /**
     * Gets the activity, plan and user from the host, inflates the layout and wires up every
     * listener. The plan values are not shown here; refresh fills the views.
     */
    public FlightSettingsPanel5(FlightUiHost host) {

       this.host = host;
       activity = host.activity();
       plan = host.mission();
       user = host.user();

       // Inflated with no parent; every view below is looked up inside contentView.
       contentView = LayoutInflater.from(activity).inflate(AppResources.Layout.flight_settings_panel, null);


        heightSeek =  contentView.findViewById(AppResources.Id.sk_fly_height);
        // Seek range is 0..host maximum, so height progress maps one to one onto the plan height.
        heightSeek.setMax(host.maximumFlightHeight());
        heightEdit = contentView.findViewById(AppResources.Id.et_fly_height);


        overlapSeek =  contentView.findViewById(AppResources.Id.sk_horizon_overlap);
        overlapEdit = contentView.findViewById(AppResources.Id.et_horizon_overlap);


        directionSeek = contentView.findViewById(AppResources.Id.sk_fly_direction);
        directionEdit = contentView.findViewById(AppResources.Id.et_fly_direction);


        pitchSeek = contentView.findViewById(AppResources.Id.sk_camera_pitch);
        pitchEdit = contentView.findViewById(AppResources.Id.et_camera_pitch);


        cameraSpinner = contentView.findViewById(AppResources.Id.sp_camera_model);

        speedSeek = contentView.findViewById(AppResources.Id.sk_fly_speed);
        speedEdit = contentView.findViewById(AppResources.Id.et_fly_speed);

        captureSwitch = contentView.findViewById(AppResources.Id.sw_capture_mode);
        intervalSwitch = contentView.findViewById(AppResources.Id.sw_interval_mode);

        cameraDirSeek = contentView.findViewById(AppResources.Id.sk_camera_direction);
        cameraDirEdit = contentView.findViewById(AppResources.Id.et_camera_direction);

        pointSwitch = contentView.findViewById(AppResources.Id.sw_point_mode);

        // Turn off keyboard for this container
        heightEdit.setFocusable(false);
        speedEdit.setFocusable(false);
        overlapEdit.setFocusable(false);
        directionEdit.setFocusable(false);
        pitchEdit.setFocusable(false);
        cameraDirEdit.setFocusable(false);

        // Because the fields cannot take focus, a tap instead passes the field to
        // host.initKeyboard for entry.
        heightEdit.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     host.initKeyboard(heightEdit);
                }
            });

        speedEdit.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    host.initKeyboard(speedEdit);
                }
            });

        overlapEdit.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    host.initKeyboard(overlapEdit);
                }
            });

        directionEdit.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    host.initKeyboard(directionEdit);
                }
            });

        pitchEdit.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    host.initKeyboard(pitchEdit);
                }
            });

        cameraDirEdit.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    host.initKeyboard(cameraDirEdit);
                }
            });

        // Raised before the watcher is attached, so the first setText (the fill from
        // refresh) is skipped.
        speedUpdating = true;
        speedEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A programmatic echo consumes the flag once and leaves the plan untouched.
                if (speedUpdating) {
                    speedUpdating = false;
                    return;
                }
                float fVal = Float.parseFloat(s.toString());
                // Accepted range is (0, getMaxFlightSpeed()]. For example, with a maximum of 15,
                // "0" or "16.0" reverts the field to the plan speed with one decimal, and raising
                // the flag first keeps that revert from re-entering here.
                if (!(fVal > 0 && fVal <= plan.getMaxFlightSpeed())) {
                    speedUpdating = true;
                    speedEdit.setText(String.format("%.1f", plan.getFlightSpeed()));
                } else {
                    plan.setFlightSpeed(fVal);
                    plan.planRoutine();
                    // Text commits save immediately, while the seek bar saves only when its drag
                    // ends.
                    plan.save(activity.getApplicationContext());
                    host.drawTextFlight();
                    // Seek units are tenths, rounded half up: 5.46 gives floor(54.6 + 0.5) = 55.
                    // setProgress from code reports fromUser false, so the seek listener ignores
                    // it.
                    speedSeek.setProgress((int)Math.floor(10 * fVal + 0.5));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Programmatic setProgress calls, such as those from the text watcher and
                // refreshSpeedViews, are ignored here, which prevents a loop between the two
                // views.
                if (!fromUser) {
                    return;
                }
                // Progress 0 would mean speed 0, outside the accepted range, so it is dropped.
                if (progress <= 0) {
                    return;
                }
                // Progress is tenths of a unit: 73 becomes 7.3, and anything above the plan
                // maximum is stored as the maximum.
                float fVal = (float)progress / 10;
                if (fVal <= plan.getMaxFlightSpeed()) {
                    plan.setFlightSpeed(fVal);
                } else {
                    plan.setFlightSpeed(plan.getMaxFlightSpeed());
                }
                // Flag raised so the text update below is not parsed back into the plan.
                speedUpdating = true;
                String sVal = String.format("%.1f", fVal);
                speedEdit.setText(sVal);
                host.drawTextFlight();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // During the drag only the speed and the text overlay change; replanning, saving
                // and re-reading the speed views from the plan wait until the touch ends.
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                notifySpeedChanged();
            }
        });

        cameraDirUpdating = true;
        cameraDirEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (cameraDirUpdating){
                    cameraDirUpdating = false;
                    return;
                }

                // Fractional input is truncated: "45.8" stores 45 and moves the seek to 45. Zero
                // and negative values restore the stored direction instead.
                float value = Float.parseFloat(s.toString());
                int fVal = (int)value;
                if (fVal > 0) {
                    plan.setCameraDirection(fVal);
                    plan.planRoutine();
                    // After replanning, the speed views are re-read from the plan.
                    notifySpeedChanged();
                    cameraDirSeek.setProgress((int)value);
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                } else {
                    cameraDirUpdating = true;
                    cameraDirEdit.setText(String.format("%d", plan.getCameraDirection()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cameraDirSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                int value = seekBar.getProgress();
                // Progress 0 is ignored, matching the text rule that the direction must be
                // positive. The plan is saved only when the drag stops.
                if (value > 0) {
                    plan.setCameraDirection(value);
                    plan.planRoutine();
                    notifySpeedChanged();
                    host.drawRoutine(false);
                    cameraDirUpdating = true;
                    cameraDirEdit.setText(String.format("%d", progress));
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

        heightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Beyond the host maximum the bar is pulled back and a limit toast is shown,
                // without touching the plan.
                if (progress > host.maximumFlightHeight()){
                    progress = host.maximumFlightHeight();
                    heightSeek.setProgress(progress);
                    host.showToast(String.format(activity.getString(AppResources.ResourceIdsSetOne.flight_height_limit), host.maximumFlightHeight()));
                } else{
                    // setFlightHeight's boolean gates everything: on false the plan rejected the
                    // value and neither the text nor the routine changes. After replanning, the
                    // overlap views are re-read from the plan.
                    if (plan.setFlightHeight(progress)) {
                        heightUpdating = true;
                        heightEdit.setText(String.format("%d", progress));
                        plan.planRoutine();
                        notifyOverlapChanged();
                        host.drawRoutine(false);
                    }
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

        heightUpdating = true;
        heightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (heightUpdating) {
                    heightUpdating = false;
                    return;
                }
                String sVal = heightEdit.getText().toString();
                // Input is truncated to an int and must lie in 1..maximumFlightHeight(). With a
                // maximum of 120, "150.7" becomes 150, restores the plan height and shows the
                // limit toast.
                float fVal = Float.parseFloat(sVal);

                int nVal = (int)fVal;
                if ((nVal < 1) || (nVal > host.maximumFlightHeight())) {
                    heightUpdating = true;
                    heightEdit.setText(String.format("%d", (int)plan.getFlightHeight()));
                    host.showToast(String.format(activity.getString(AppResources.ResourceIdsSetOne.flight_height_limit), host.maximumFlightHeight()));
                } else {
                    if (plan.setFlightHeight(nVal)) {
                        heightSeek.setProgress(nVal);
                        plan.planRoutine();
                        notifyOverlapChanged();
                        host.drawRoutine(false);
                        plan.save(activity.getApplicationContext());
                    } else {
                        heightUpdating = true;
                        heightEdit.setText(String.format("%d", (int)plan.getFlightHeight()));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        overlapSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                int value = progress;
                // Only overlaps above 1 are tried, and the plan may still refuse them through
                // setHorizonOverlap's result. After replanning, the pitch views are re-read from
                // the plan.
                if (value > 1) {
                    if (plan.setHorizonOverlap((float)value)){
                        overlapUpdating = true;
                        overlapEdit.setText(String.format("%d", value));
                        plan.planRoutine();
                        notifyPitchChanged();
                        host.drawRoutine(false);
                    }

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

        overlapUpdating = true;
        overlapEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (overlapUpdating) {
                    overlapUpdating = false;
                    return;
                }

                String sVal = overlapEdit.getText().toString();
                // Truncated like the other integer fields, so "70.9" becomes 70. A value of 1 or
                // less, or one the plan refuses, restores the stored overlap; setHorizonOverlap is
                // not called for values of 1 or less.
                int fVal = (int)Float.parseFloat(sVal);
                if (fVal > 1 && plan.setHorizonOverlap((float)fVal)){
                    overlapSeek.setProgress(fVal);
                    plan.planRoutine();
                    notifyPitchChanged();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                } else {
                    fVal = (int)plan.getHorizonOverlap();
                    overlapUpdating = true;
                    overlapEdit.setText(String.format("%d", fVal));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        directionSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Unlike the text path, the bar's progress is used as is with no range check, and
                // the text gets the same integer.
                directionUpdating = true;
                directionEdit.setText(String.format("%d", progress));
                plan.setFlightDirection(progress);
                plan.planRoutine();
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

        directionUpdating = true;
        directionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (directionUpdating) {
                    directionUpdating = false;
                    return;
                }

                String sVal = directionEdit.getText().toString();
                float fVal = Float.parseFloat(sVal);
                int nVal = (int)fVal;
                // Directions must lie in 0..359 after truncation: "359.9" becomes 359 and is kept,
                // while "360" restores the plan direction.
                if ((nVal < 0) || (nVal >= 360)) {
                    directionUpdating = true;
                    directionEdit.setText(String.format("%d", (int)plan.getFlightDirection()));
                } else {
                    // The seek is moved before the plan update; its listener ignores this non-user
                    // change.
                    directionSeek.setProgress((int) nVal);
                    plan.setFlightDirection(nVal);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pitchSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The seek bar holds the raw plan pitch, while the text shows it after
                // host.pitch().subtractDjiOffset. The two are kept in step through that conversion
                // in both directions.
                pitchUpdating = true;
                pitchEdit.setText(String.format("%d", (int)host.pitch().subtractDjiOffset(progress)));
                plan.setCameraPitch((float)progress);
                plan.planRoutine();
                notifyOverlapChanged();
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

        pitchUpdating = true;
        pitchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pitchUpdating) {
                    pitchUpdating = false;
                    return;
                }
                String sVal = pitchEdit.getText().toString();
                float fVal = Float.parseFloat(sVal);
                int nVal = (int)fVal;
                // The range check runs on the displayed value, with 60.0f passed to
                // host.pitch().isInRange. An accepted value is converted back with addDjiOffset
                // before it reaches the seek bar and the plan.
                if (host.pitch().isInRange(nVal, 60.0f)) {
                    pitchSeek.setProgress((int)host.pitch().addDjiOffset(nVal));
                    plan.setCameraPitch(host.pitch().addDjiOffset(nVal));
                    plan.planRoutine();
                    notifyOverlapChanged();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                } else {
                    pitchUpdating = true;
                    pitchEdit.setText(String.format("%d", (int)host.pitch().subtractDjiOffset(plan.getCameraPitch())));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        intervalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Nothing happens unless the plan accepts the new mode. When
                // host.replanIntervalMode() is true the whole mission is replanned rather than
                // just the routine, and no redraw is requested here.
                if (plan.setIntervalMode(isChecked ? 1 : 0)) {
                    if (host.replanIntervalMode()){
                        plan.planMission();
                    }
                    plan.save(activity.getApplicationContext());
                }
            }
        });


        pointSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to 1 and unchecked to 0, as with the other switches. After
                // replanning, the speed views are re-read.
                if (plan.setPointMode(isChecked ? 1 : 0)) {
                    plan.planRoutine();
                    notifySpeedChanged();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
            }
        });

        // One entry per known camera model, then a final "custom" entry at index camList.length.
        // refresh and CameraSelectionRestorer rely on that position.
        ArrayList<String> spinnerList = new ArrayList<>();
        CameraModel[] camList = host.cameraModels();
        for (int j = 0; j < camList.length; j++) {
           spinnerList.add(camList[j].name);
        }
        spinnerList.add(activity.getString(AppResources.ResourceIdsSetOne.custom_camera));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                activity,
               AppResources.Layout.spinner_item,
                spinnerList);

        adapter.setDropDownViewResource(AppResources.Layout.spinner_dropdown_item);

        cameraSpinner.setAdapter(adapter);
        // Selection handling, including the custom entry, lives in
        // FlightSettingsPanel5CameraListener, which works on this panel's fields.
        cameraSpinner.setOnItemSelectedListener(new FlightSettingsPanel5CameraListener(this, camList, host));

        captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (plan.setCaptureMode(isChecked ? 1 : 0)) {
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
 
                // The interval switch is disabled whenever capture is checked, even if the plan
                // rejected the capture mode change.
                intervalSwitch.setEnabled(!isChecked);
            }
        });

    }

    /**
     * Each notify method only delegates to the matching refresh method, which re-reads one value
     * from the plan.
     */
    public void notifySpeedChanged() {
        refreshSpeedViews();
    }

    public void notifyOverlapChanged() {
        refreshOverlapViews();
    }

    public void notifyPitchChanged() {
        refreshPitchViews();
    }

    public final void refreshSpeedViews() {
        // Sets the seek first, a non-user change its listener ignores, then raises the flag so the
        // text update is skipped too. The overlap and pitch refresh methods follow the same order.
        float fVal = plan.getFlightSpeed();
        speedSeek.setProgress((int)Math.floor(10.0 * fVal + 0.5));
        speedUpdating = true;
        speedEdit.setText(String.format("%.1f", fVal));
    }

    public final void refreshOverlapViews() {
        // Overlap is truncated for both views, so 65.8 shows as 65.
        int fVal = (int)plan.getHorizonOverlap();
        overlapSeek.setProgress(fVal);
        overlapUpdating = true;
        overlapEdit.setText(String.format("%d", fVal));
    }

    public final void refreshPitchViews() {
        int fVal = (int)plan.getCameraPitch();
        pitchSeek.setProgress(fVal);
        pitchUpdating = true;
        pitchEdit.setText(String.format("%d", (int)host.pitch().subtractDjiOffset(fVal)));
    }

    /**
     * Fills every view from the plan. Unlike the refresh*Views methods, it sets the text fields
     * without raising their flags first.
     */
    public void refresh() {
            /*
             * If the flight height is greater than maximum, just simply set it be maximum.
             */
        int maxFlightHeight = host.maximumFlightHeight();
        if (plan.getFlightHeight() > maxFlightHeight){
            plan.setFlightHeight(maxFlightHeight);
        }

        int cameraId = plan.getCameraModel().id;
        // Ids below 255 are looked up through host.cameraIndex, and any other id selects the
        // custom entry appended last to the adapter. This selection comes from code, so the camera
        // listener acts on it only if its dropdown-shown flag is set.
        if (cameraId < 255) {
            cameraSpinner.setSelection(host.cameraIndex(cameraId), true);
        } else {
            cameraSpinner.setSelection(host.cameraModels().length);
        }
        // Pitch is raw in the seek bar and offset-adjusted in the text, as in the listeners.
        pitchSeek.setProgress((int)plan.getCameraPitch());
        pitchEdit.setText(String.format("%d", (int)host.pitch().subtractDjiOffset(plan.getCameraPitch())));

        // Seek progress is in tenths, rounded half up as in the speed watcher.
        speedSeek.setProgress((int)Math.floor(10.0 * plan.getFlightSpeed() + 0.5));
        speedEdit.setText(String.format("%.1f", plan.getFlightSpeed()));

        heightSeek.setProgress((int)plan.getFlightHeight());
        heightEdit.setText(String.format("%d", (int)plan.getFlightHeight()));
        overlapSeek.setProgress((int)plan.getHorizonOverlap());
        overlapEdit.setText(String.format("%d", (int)plan.getHorizonOverlap()));
        directionSeek.setProgress((int)plan.getFlightDirection());
        directionEdit.setText(String.format("%d", (int)plan.getFlightDirection()));
        // A switch is checked only for mode value 1. setChecked fires the switch's listener when
        // the state changes, and that listener passes the value just read back to the plan setter.
        captureSwitch.setChecked(plan.getCaptureMode() == 1);
        intervalSwitch.setChecked(plan.getIntervalMode() == 1);
        // Camera direction is already an int, so it is formatted without a cast.
        cameraDirEdit.setText(String.format("%d", plan.getCameraDirection()));
        cameraDirSeek.setProgress(plan.getCameraDirection());
        pointSwitch.setChecked(plan.getPointMode() == 1);

    }

}
