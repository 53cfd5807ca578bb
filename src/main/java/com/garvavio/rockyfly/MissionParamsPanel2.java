/*
 * Builds the mission parameter panel and keeps each seek bar, its paired text field and the shared
 * MissionPlan in step. A user change on either widget of a pair goes to the plan's setter. When
 * the setter accepts it, the code updates the other widget, replans the routine and asks the
 * activity to redraw it. A change made from code sets that field's suppression flag before
 * setText, so its text watcher skips that one change. Drags are saved when the finger lifts, text
 * edits are saved at once, and refreshFields copies the plan's values back into every widget.
 */
package com.garvavio.rockyfly;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import app.mission.AngleUtils;
import app.mission.CameraPresets;

import com.garvavio.flightui.ReSpinner;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyWayPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MissionParamsPanel2 {

    // Set before a field is changed from code, so its text listener skips that one change.
    public boolean horizonTextSuppressed = false;
    public boolean verticalTextSuppressed = false;
    public boolean directionTextSuppressed = false;
    public boolean speedTextSuppressed = false;
    public boolean heightTextSuppressed = false;
    public boolean pitchTextSuppressed = false;

    public CaptureActivity activity;
    /**
     * The plan, the limits object and the user are fetched once at construction and shared by all
     * the listeners below. The limits object's maxHeightLimit, together with 200, caps the height.
     */
    public MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    public MissionController limits = CaptureApplication.getDjiHelper();
    public RockyFlyUser user = CaptureApplication.getRockyFlyUser();
    public View rootView = null;

    /**
     * Each widget is looked up once from rootView in the constructor and never replaced.
     */
    public final SeekBar directionSeekBar;
    public final EditText directionEdit;
    public final CheckBox autoPlanCheckBox;
    public final SeekBar speedSeekBar;
    public final EditText speedEdit;
    public final SeekBar heightSeekBar;
    public final EditText heightEdit;
    public final SeekBar pitchSeekBar;
    public final EditText pitchEdit;
    public final ReSpinner cameraSpinner;
    public final SeekBar horizonSeekBar;
    public final EditText horizonEdit;
    public final SeekBar verticalSeekBar;
    public final EditText verticalEdit;

    public MissionParamsPanel2(CaptureActivity activity) {

        this.activity = activity;

        // Inflated with no parent, so rootView is not attached to any layout here.
        rootView = LayoutInflater.from(activity).inflate(AppResourceIds.LayoutIds.mission_params_panel, null);

        heightSeekBar = rootView.findViewById(AppResourceIds.WidgetIds.seekbar_height);
        heightEdit = rootView.findViewById(AppResourceIds.WidgetIds.edit_height);

        pitchSeekBar = rootView.findViewById(AppResourceIds.WidgetIds.seekbar_pitch);
        pitchEdit = rootView.findViewById(AppResourceIds.WidgetIds.edit_pitch);
        cameraSpinner = rootView.findViewById(AppResourceIds.WidgetIds.spinner_camera);

        speedSeekBar = rootView.findViewById(AppResourceIds.WidgetIds.seekbar_speed);
        speedEdit = rootView.findViewById(AppResourceIds.WidgetIds.edit_speed);

        directionSeekBar = rootView.findViewById(AppResourceIds.WidgetIds.seekbar_direction);
        directionEdit = rootView.findViewById(AppResourceIds.WidgetIds.edit_direction);
        autoPlanCheckBox = rootView.findViewById(AppResourceIds.WidgetIds.checkbox_auto_plan);

        horizonSeekBar = rootView.findViewById(AppResourceIds.WidgetIds.seekbar_horizon_overlap);
        horizonEdit = rootView.findViewById(AppResourceIds.WidgetIds.edit_horizon_overlap);
        verticalSeekBar = rootView.findViewById(AppResourceIds.WidgetIds.seekbar_vertical_overlap);
        verticalEdit = rootView.findViewById(AppResourceIds.WidgetIds.edit_vertical_overlap);

        // The field is not focusable, so a click opens the activity's edit popup instead of
        // placing a cursor in it. The speed, pitch, direction and both overlap fields use the same
        // pattern.
        heightEdit.setFocusable(false);
        heightEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showEditPopup(heightEdit);
            }
        });
        speedEdit.setFocusable(false);
        speedEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showEditPopup(speedEdit);
            }
        });
        pitchEdit.setFocusable(false);
        pitchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showEditPopup(pitchEdit);
            }
        });
        directionEdit.setFocusable(false);
        directionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showEditPopup(directionEdit);
            }
        });

        // setAutoPlan decides whether anything follows. Only a true result replans, saves, redraws
        // the routine and resyncs every widget through refreshFields.
        autoPlanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                int autoPlanOn = checked ? 1 : 0;
                if (missionPlan.setAutoPlan(autoPlanOn)) {
                    missionPlan.planRoutine();
                    missionPlan.save(activity.getApplicationContext());
                    activity.refreshRoutine(false);
                    refreshFields();
                }
            }
        });

        // The label toggles by sending the opposite of the box's current state to the plan. The
        // box itself is not touched here; refreshFields sets it from the plan afterwards.
        rootView.findViewById(AppResourceIds.WidgetIds.label_auto_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int autoPlanOn = autoPlanCheckBox.isChecked() ? 0 : 1;
                if (missionPlan.setAutoPlan(autoPlanOn)) {
                    missionPlan.planRoutine();
                    missionPlan.save(activity.getApplicationContext());
                    activity.refreshRoutine(false);
                    refreshFields();
                }
            }
        });

        directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set from code, including by refreshFields, is ignored, so only drags
                // reach the plan.
                if (!fromUser)
                    return;
                // Progress is in tenths of a degree: 455 becomes 45.5.
                float farray = progress * 0.1f;
                // Called before the condition and not inside it, so auto plan is switched off even
                // when the || would stop early. A change to either the direction or the auto plan
                // state triggers the update.
                boolean autoPlanOff = disableAutoPlan();
                if (missionPlan.setFlightDirection(farray) || autoPlanOff) {
                    // The flag is set before setText so the direction watcher skips this echo
                    // instead of parsing it back into the plan.
                    directionTextSuppressed = true;
                    String strf = String.format(Locale.ROOT, "%.1f", farray);
                    directionEdit.setText(strf);
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // During a drag the plan is replanned but only saved once the finger lifts.
                missionPlan.save(activity.getApplicationContext());
            }
        });

        directionEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Skips one change caused by code, then clears the flag so the next change is
                // handled.
                if (directionTextSuppressed) {
                    directionTextSuppressed = false;
                    return;
                }
                // Text that does not parse, or that lies outside -180 to 180, leaves both the plan
                // and the bar untouched.
                Float directionValue = parseDegrees(charSequence);
                if (directionValue == null) {
                    return;
                }
                float farray = directionValue;
                boolean autoPlanOff = disableAutoPlan();
                if (missionPlan.setFlightDirection(farray) || autoPlanOff) {
                    // Converted back to tenths for the bar: 45.5 gives 455. The bar listener
                    // ignores this setProgress because it is not fromUser.
                    directionSeekBar.setProgress((int) (farray * 10.0f));
                    missionPlan.planRoutine();
                    missionPlan.save(activity.getApplicationContext());
                    activity.refreshRoutine(false);
                }
            }
        });

        speedEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (speedTextSuppressed) {
                    speedTextSuppressed = false;
                    return;
                }
                // A speed is accepted only if it is above 0 and at most the plan's maximum.
                // Anything else rewrites the field with the current speed, with the flag set so
                // that rewrite is skipped.
                float newSpeed = Float.parseFloat(charSequence.toString());
                if (newSpeed > 0 && newSpeed <= missionPlan.getMaxFlightSpeed()) {
                    missionPlan.setFlightSpeed(newSpeed);
                    missionPlan.planRoutine();
                    missionPlan.save(activity.getApplicationContext());
                    activity.updateMissionText();
                    // Rounded to the nearest tenth step: 4.96 gives 49.6 + 0.5 = 50.1, floored to
                    // 50.
                    speedSeekBar.setProgress((int) (Math.floor(newSpeed * 10.0f + 0.5)));
                } else {
                    speedTextSuppressed = true;
                    speedEdit.setText(String.format(Locale.ROOT, "%.1f", missionPlan.getFlightSpeed()));
                }
            }
        });

        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // Progress 0 would mean zero speed, which is never sent to the plan.
                if (progress <= 0)
                    return;
                // Progress 160 means 16.0. If the maximum were 15, the plan would get 15.0 instead
                // and the field would show 15.0.
                float speed = progress / 10.0f;
                if (speed <= missionPlan.getMaxFlightSpeed())
                    missionPlan.setFlightSpeed(speed);
                else
                    missionPlan.setFlightSpeed(missionPlan.getMaxFlightSpeed());
                speedTextSuppressed = true;
                String strf = String.format(Locale.ROOT, "%.1f", missionPlan.getFlightSpeed());
                speedEdit.setText(strf);
                // During a drag only the summary text updates. Replanning and saving wait for
                // onStopTrackingTouch.
                activity.updateMissionText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.planRoutine();
                missionPlan.save(activity.getApplicationContext());
            }
        });

        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // The cap is the smaller of 200 and the limits value. With a limit of 120,
                // progress 150 is pulled back to 120, the bar is reset and a toast names 120. The
                // reset does not recurse, because it is not fromUser.
                if (progress > Math.min(200, limits.maxHeightLimit)) {
                    progress = Math.min(200, limits.maxHeightLimit);
                    heightSeekBar.setProgress(progress);
                    activity.showToast(String.format(activity.getString(ResourceIds.StringIds.height_limit_exceeded), Math.min(200, limits.maxHeightLimit)));
                }
                // The field is updated and the route replanned only if the plan accepts the
                // height.
                if (missionPlan.setFlightHeight(progress)) {
                    heightTextSuppressed = true;
                    heightEdit.setText(String.format(Locale.ROOT, "%d", progress));
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });

        heightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (heightTextSuppressed) {
                    heightTextSuppressed = false;
                    return;
                }
                // Reads the field rather than s, and truncates the value: 45.7 becomes 45.
                int height = (int) (Float.parseFloat(heightEdit.getText().toString()));
                // A height below 1 or above the cap puts the plan's current height back in the
                // field and shows the limit toast.
                if (height < 1 || height > Math.min(200, limits.maxHeightLimit)) {
                    heightTextSuppressed = true;
                    heightEdit.setText(String.format(Locale.ROOT, "%d", (int) missionPlan.getFlightHeight()));
                    activity.showToast(String.format(activity.getString(ResourceIds.StringIds.height_limit_exceeded), Math.min(200, limits.maxHeightLimit)));
                    return;
                }
                if (missionPlan.setFlightHeight(height)) {
                    heightSeekBar.setProgress(height);
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                    missionPlan.save(activity.getApplicationContext());
                } else {
                    heightTextSuppressed = true;
                    heightEdit.setText(String.format(Locale.ROOT, "%d", (int) missionPlan.getFlightHeight()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                // Bar progress is the stored pitch in tenths. The field shows the AngleUtils
                // display form of that pitch, not the stored value.
                float pitch = progress * 0.1f;
                float dispPitch = AngleUtils.toDisplayAngle(pitch);

                pitchTextSuppressed = true;
                pitchEdit.setText(String.format(Locale.ROOT, "%.1f", dispPitch));

                // Unlike the other bars, the pitch is stored and replanned on every drag step with
                // no acceptance check.
                missionPlan.setCameraPitch(pitch);
                missionPlan.planRoutine();
                activity.refreshRoutine(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });

        pitchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pitchTextSuppressed) {
                    pitchTextSuppressed = false;
                    return;
                }
                // The field holds the display angle, so the value is validated in that form.
                // fromDisplayAngle then converts it back before it sets the bar and the plan.
                float pitch = Float.parseFloat(pitchEdit.getText().toString());
                if (AngleUtils.isValidPitch(pitch)) {
                    pitch = AngleUtils.fromDisplayAngle(pitch);
                    pitchSeekBar.setProgress((int) (pitch * 10.0f));
                    missionPlan.setCameraPitch(pitch);
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                    missionPlan.save(activity.getApplicationContext());
                } else {
                    // An invalid angle puts the plan's pitch, in display form, back in the field.
                    pitchTextSuppressed = true;
                    pitchEdit.setText(String.format(Locale.ROOT, "%.1f", AngleUtils.toDisplayAngle(missionPlan.getCameraPitch())));
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Spinner entries are the preset names in array order followed by one custom entry, so the
        // entry at index cameraList.length is the custom one.
        List<String> strList = new ArrayList();
        CameraModel[] cameraList = CameraPresets.copyAllCameras();
        for (int i = 0; i < cameraList.length; i++) {
            strList.add(cameraList[i].name);
        }
        strList.add(activity.getString(ResourceIds.StringIds.custom_camera));

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                activity, ResourceIds.LayoutIds.spinner_item, strList);
        spinnerAdapter.setDropDownViewResource(ResourceIds.LayoutIds.spinner_dropdown_item);
        cameraSpinner.setAdapter(spinnerAdapter);

        // The listener receives the same array, so a spinner index below its length names the
        // matching preset.
        cameraSpinner.setOnItemSelectedListener(new MissionParamsPanel2CameraListener(this, cameraList));

        rootView.findViewById(AppResourceIds.WidgetIds.button_first_point).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the drone speed to 0 through the activity, then opens the popup for the
                // first waypoint of routine 1, cast to RockyWayPoint.
                activity.changeDroneSpeed(0);
                activity.showPointPopup((RockyWayPoint) missionPlan.getRoutine(1).get(0));
            }
        });

        // The overlap pairs are wired last, after every field they use has been assigned.
        setupHorizonOverlap();
        setupVerticalOverlap();

    }

    /**
     * Parses a heading in degrees. It returns null for text that is not a number, for NaN or
     * infinity (both of which parseFloat accepts), and for values outside -180 to 180 inclusive.
     * For example, "200" gives null and "-90.5" gives -90.5.
     */
    public static Float parseDegrees(CharSequence input) {
        try {
            float value = Float.parseFloat(input.toString());
            if (Float.isNaN(value) || Float.isInfinite(value))
                return null;
            if (value < -180.0f || value > 180.0f)
                return null;
            return value;
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /**
     * Wires the vertical overlap pair. The plan stores the overlap as a fraction, and both widgets
     * show it as an integer in thousandths, so 750 means 0.75.
     */
    public final void setupVerticalOverlap() {
        verticalEdit.setFocusable(false);
        verticalEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showEditPopup(verticalEdit);
            }
        });

        // Set before the watcher exists, so the first text change after setup is skipped.
        verticalTextSuppressed = true;
        verticalEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (verticalTextSuppressed) {
                    verticalTextSuppressed = false;
                    return;
                }
                // Integer text only: "750" becomes 0.75 in the plan. The bar moves only if the
                // plan accepts the value.
                int newArray = Integer.parseInt(charSequence.toString());
                if (missionPlan.setVerticalOverlap((float) newArray / 1000f)) {
                    verticalSeekBar.setProgress(newArray);
                    missionPlan.planRoutine();
                    missionPlan.save(activity.getApplicationContext());
                    activity.refreshRoutine(false);
                }
            }
        });

        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                if (progress < 0)
                    return;
                // Uses the same thousandths scale as the field. An accepted drag updates the field
                // under suppression and replans, and saving waits for the finger to lift.
                if (missionPlan.setVerticalOverlap((float) progress / 1000)) {
                    verticalTextSuppressed = true;
                    String strf = String.format(Locale.ROOT, "%d", progress);
                    verticalEdit.setText(strf);
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
    }

    /**
     * Same wiring as the vertical overlap, applied to the horizontal pair through
     * setHorizonOverlap.
     */
    public final void setupHorizonOverlap() {
        horizonEdit.setFocusable(false);
        horizonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showEditPopup(horizonEdit);
            }
        });

        // Skips the first text change after setup, as for the vertical field.
        horizonTextSuppressed = true;
        horizonEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (horizonTextSuppressed) {
                    horizonTextSuppressed = false;
                    return;
                }
                int newArray = Integer.parseInt(charSequence.toString());
                if (missionPlan.setHorizonOverlap((float) newArray / 1000f)) {
                    horizonSeekBar.setProgress(newArray);
                    missionPlan.planRoutine();
                    missionPlan.save(activity.getApplicationContext());
                    activity.refreshRoutine(false);
                }
            }
        });

        horizonSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                if (progress < 0)
                    return;
                if (missionPlan.setHorizonOverlap((float) progress / 1000)) {
                    horizonTextSuppressed = true;
                    String strf = String.format(Locale.ROOT, "%d", progress);
                    horizonEdit.setText(strf);
                    missionPlan.planRoutine();
                    activity.refreshRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
    }

    /**
     * Copies the plan into every widget. Seek bar updates from code are not fromUser, so their
     * listeners return at once, and each setText is preceded by its flag so its watcher skips it.
     */
    public void refreshFields() {

        // The stored height is clamped to the cap first, so the bar and field never show more than
        // the cap. With a limit of 120, a stored 150 becomes 120.
        int maxHeight = Math.min(200, limits.maxHeightLimit);
        if (missionPlan.getFlightHeight() > maxHeight)
            missionPlan.setFlightHeight(maxHeight);

        // An id below 0xff selects its preset's index, and any other id selects index
        // getCameraCount(). Neither selection changes the plan, because the spinner listener
        // ignores choices made while the drop-down flag is off.
        int cameraId = missionPlan.getCameraModel().id;
        if (cameraId < 0xff)
            cameraSpinner.setSelection(CameraPresets.indexOfCameraId(cameraId), true);
        else
            cameraSpinner.setSelection(CameraPresets.getCameraCount(), true);

        pitchTextSuppressed = true;
        pitchSeekBar.setProgress((int) (missionPlan.getCameraPitch() * 10));
        pitchEdit.setText(String.format(Locale.ROOT, "%.1f", AngleUtils.toDisplayAngle(missionPlan.getCameraPitch())));

        speedTextSuppressed = true;
        // Same rounding as the speed watcher: 4.96 maps to 50.
        speedSeekBar.setProgress((int) Math.floor((missionPlan.getFlightSpeed() * 10.0) + 0.5));
        String strf = String.format(Locale.ROOT, "%.1f", missionPlan.getFlightSpeed());
        speedEdit.setText(strf);

        heightTextSuppressed = true;
        heightSeekBar.setProgress((int) missionPlan.getFlightHeight());
        heightEdit.setText(String.format(Locale.ROOT, "%d", (int) missionPlan.getFlightHeight()));

        directionTextSuppressed = true;
        // Tenths, as in the direction seek listener: 45.5 becomes 455.
        directionSeekBar.setProgress((int) (missionPlan.getFlightDirection() * 10.0f));
        directionEdit.setText(String.format(Locale.ROOT, "%.1f", missionPlan.getFlightDirection()));

        boolean autoPlan = (missionPlan.getAutoPlan() == 1);
        // setChecked runs the checkbox listener only if the checked state actually changes.
        autoPlanCheckBox.setChecked(autoPlan);
        // The direction controls are enabled and shown whatever the auto plan state is.
        directionSeekBar.setEnabled(true);
        directionEdit.setEnabled(true);
        ((View) directionEdit.getParent()).setVisibility(View.VISIBLE);

        // Rounds to the nearest thousandth: 0.7499 gives 749.9 + 0.5 = 750.4, truncated to 750.
        int horizon = (int) (missionPlan.getHorizonOverlap() * 1000.0 + 0.5);
        horizonSeekBar.setProgress(horizon);
        horizonTextSuppressed = true;
        horizonEdit.setText(String.format(Locale.ROOT, "%d", horizon));

        int vertical = (int) (missionPlan.getVerticalOverlap() * 1000.0 + 0.5);
        verticalSeekBar.setProgress(vertical);
        verticalTextSuppressed = true;
        verticalEdit.setText(String.format(Locale.ROOT, "%d", vertical));
    }

    /**
     * Turns auto plan off in the plan and unchecks the box, returning whatever setAutoPlan(0)
     * reported. If the box was checked, unchecking it also runs the checkbox listener.
     */
    public final boolean disableAutoPlan() {
        boolean ret = missionPlan.setAutoPlan(0);
        autoPlanCheckBox.setChecked(false);
        return ret;
    }
}
