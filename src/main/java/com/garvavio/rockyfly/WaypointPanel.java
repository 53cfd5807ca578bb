/*
 * Builds and drives an editor panel for a single waypoint of the current mission routine. It
 * covers altitude, pitch, direction, an action choice and three checkboxes that switch each value
 * to the plan-wide routine value. Each value has a seek bar and a tap-to-edit text field that
 * mirror each other. Both write into the shared RockyWayPoint as the user moves them, and changes
 * are kept through the mission plan's save. A suppress flag per value is raised before any setText
 * made in code, so that field's watcher skips that one change, and the seek bar listeners ignore
 * changes not made by the user. refreshViews repaints every widget from the current waypoint and
 * runs after routine toggles, stepping to a neighbouring point and a config-update broadcast.
 */
package com.garvavio.rockyfly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvavio.flightui.AppResources;
import com.garvavio.flightui.ReSpinner;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyWayPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.mission.AngleUtils;

public class WaypointPanel {
    /**
     * The waypoint being edited. selectWayPoint replaces it, and every listener reads this field
     * at event time, so after a step they edit the new point.
     */
    public RockyWayPoint wayPoint;
    public CaptureActivity activity;
    public View view = null;
    /**
     * Raised just before directionEdit's text is changed in code. The direction watcher clears it
     * and returns on the next text change, so that change is not taken as user input.
     */
    public boolean suppressDirectionEvents = false;

    // Constants
    public static final int MAX_ALTITUDE = 200;

    // UI references
    public final TextView indexLabel;
    public final SeekBar altitudeSeekBar;
    public final EditText altitudeEdit;
    public final SeekBar pitchSeekBar;
    public final EditText pitchEdit;
    public final ReSpinner actionSpinner;
    public final SeekBar directionSeekBar;
    public final EditText directionEdit;
    public final CheckBox directionRoutineBox;
    public final CheckBox heightRoutineBox;
    public final CheckBox pitchRoutineBox;

    // State
    public boolean suppressAltitudeEvents = false;
    /**
     * Same one-shot pattern as suppressDirectionEvents, for the altitude and pitch text fields.
     */
    public boolean suppressPitchEvents = false;

    /**
     * Field initializers run before the constructor body, so these application-wide objects are
     * fetched once per panel and shared by every listener below.
     */
    public MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    public MissionController flightState = CaptureApplication.getDjiHelper();
    public RockyFlyUser user = CaptureApplication.getRockyFlyUser();

    /**
     * Kept in a field so the registered receiver object stays reachable from the panel.
     */
    public BroadcastReceiver updateReceiver = null;

    /**
     * Inflates the layout, finds the widgets and wires every listener. It does not fill the
     * widgets from the waypoint; that is done by refreshViews.
     */
    public WaypointPanel(final CaptureActivity activity, final RockyWayPoint point) {
        this.activity = activity;
        this.wayPoint = point;
        this.view = LayoutInflater.from(activity).inflate(AppResourceIds.LayoutIds.waypoint_panel, null);

        // Initialize UI references
        this.indexLabel = view.findViewById(AppResourceIds.WidgetIds.waypoint_index_text);
        this.altitudeSeekBar = view.findViewById(AppResourceIds.WidgetIds.altitude_seek_bar);
        this.altitudeEdit = view.findViewById(AppResourceIds.WidgetIds.altitude_edit);
        this.pitchSeekBar = view.findViewById(AppResourceIds.WidgetIds.pitch_seek_bar);
        this.pitchEdit = view.findViewById(AppResourceIds.WidgetIds.pitch_edit);
        this.actionSpinner = view.findViewById(AppResourceIds.WidgetIds.action_spinner);
        this.directionSeekBar = view.findViewById(AppResourceIds.WidgetIds.direction_seek_bar);
        this.directionEdit = view.findViewById(AppResourceIds.WidgetIds.direction_edit);
        this.directionRoutineBox = view.findViewById(AppResourceIds.WidgetIds.direction_routine_check);
        this.heightRoutineBox   = view.findViewById(AppResourceIds.WidgetIds.height_routine_check);
        this.pitchRoutineBox      = view.findViewById(AppResourceIds.WidgetIds.pitch_routine_check);


        // The fields are made unfocusable, so a tap does not place a cursor in them. Instead the
        // click listeners hand each field to the activity's showValueInput, and any text later set
        // on a field goes through the watchers below.
        this.altitudeEdit.setFocusable(false);
        this.directionEdit.setFocusable(false);
        this.pitchEdit.setFocusable(false);

        this.altitudeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showValueInput(altitudeEdit);
            }
        });
        this.pitchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showValueInput(pitchEdit);
            }
        });
        this.directionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showValueInput(directionEdit);
            }
        });

        // Tapping the row toggles the height routine
        View heightRoutineToggle = view.findViewById(AppResourceIds.WidgetIds.height_routine_toggle);
        // The new state is read from the checkbox, not the model. refreshViews then checks the
        // box, and that box's own listener returns early because the model already matches, so the
        // plan is saved only once per tap.
        heightRoutineToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newValue = !heightRoutineBox.isChecked();
                wayPoint.setUsingRoutineHeight(newValue);
                // Turning the routine on copies the plan-wide flight height into the waypoint.
                // Turning it off keeps whatever altitude the point already has.
                if (newValue) wayPoint.altitude = missionPlan.getFlightHeight();
                missionPlan.save(activity.getApplicationContext());
                refreshViews();
            }
        });


        // Tapping the row toggles the direction routine
        View directionRoutineToggle = view.findViewById(AppResourceIds.WidgetIds.direction_routine_toggle);
        directionRoutineToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newValue = !directionRoutineBox.isChecked();
                wayPoint.setUsingRoutineDirection(newValue);
                if (newValue) wayPoint.direction = missionPlan.getFlightDirection();
                missionPlan.save(activity.getApplicationContext());
                refreshViews();
            }
        });

        // Tapping the row toggles the pitch routine
        View pitchRoutineToggle = view.findViewById(AppResourceIds.WidgetIds.pitch_routine_toggle);
        pitchRoutineToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean newValue = !pitchRoutineBox.isChecked();
                wayPoint.setUsingRoutinePitch(newValue);
                // The plan's camera pitch goes through AngleUtils.toPitch, the same conversion the
                // pitch seek bar applies to its progress.
                if (newValue) wayPoint.pitch = AngleUtils.toPitch(missionPlan.getCameraPitch());
                missionPlan.save(activity.getApplicationContext());
                refreshViews();
            }
        });

        // Checkbox listeners
        heightRoutineBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Echo guard. disable*Routine and refreshViews update the model before calling
                // setChecked, so when the box is only following the model, this returns without
                // saving or refreshing again.
                if (wayPoint.getUsingRoutineHeight() == isChecked) return;
                wayPoint.setUsingRoutineHeight(isChecked);
                if (isChecked) wayPoint.altitude = missionPlan.getFlightHeight();
                missionPlan.save(activity.getApplicationContext());
                refreshViews();
            }
        });

        directionRoutineBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wayPoint.getUsingRoutineDirection() == isChecked) return;
                wayPoint.setUsingRoutineDirection(isChecked);
                if (isChecked) wayPoint.direction = missionPlan.getFlightDirection();
                missionPlan.save(activity.getApplicationContext());
                refreshViews();
            }
        });

        pitchRoutineBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wayPoint.getUsingRoutinePitch() == isChecked) return;
                wayPoint.setUsingRoutinePitch(isChecked);
                if (isChecked) wayPoint.pitch = AngleUtils.toPitch(missionPlan.getCameraPitch());
                missionPlan.save(activity.getApplicationContext());
                refreshViews();
            }
        });




        // Direction SeekBar
        directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress calls made in code, from refreshViews or the direction watcher,
                // arrive with fromUser false and stop here. This prevents a loop between bar and
                // field.
                if (!fromUser) return;
                disableDirectionRoutine();
                // Progress is in tenths of a degree: progress 455 gives a direction of 45.5.
                float val = progress * 0.1f;
                wayPoint.direction = val;   // <-- REAL-TIME update
                String text = String.format(Locale.ROOT, "%.1f", val);
                // The flag must be set before setText, because the watcher runs during that call
                // and clears it.
                suppressDirectionEvents = true;
                directionEdit.setText(text);
                activity.refreshRoutine(false);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            // The bar updates the model on every step but saves the plan only when the drag ends,
            // not once per progress step.
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
        directionEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressDirectionEvents) {
                    suppressDirectionEvents = false;
                    return;
                }
                Float parsed = parseFloatOrNull(s);
                if (parsed == null) return;
                // Values outside -180 to 180 inclusive are ignored. The typed text stays in the
                // field and the model is left untouched.
                if (parsed < -180f || parsed > 180f) return;
                disableDirectionRoutine();
                wayPoint.direction = parsed.floatValue();                    // REAL-TIME update
                // This is the inverse of the bar scale: 45.5 becomes progress 455. Unlike a drag,
                // an edit in the text field saves the plan at once.
                directionSeekBar.setProgress((int)(parsed * 10));
                missionPlan.save(activity.getApplicationContext());
                activity.refreshRoutine(false);
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        // Altitude SeekBar
        altitudeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Progress is clamped to 1..MAX_ALTITUDE, so progress 0 becomes 1. Writing the
                // clamped value back fires this listener again with fromUser false, which returns
                // at once.
                int clamped = Math.max(1, Math.min(MAX_ALTITUDE, progress));
                if (clamped != progress) altitudeSeekBar.setProgress(clamped);
                disableHeightRoutine();
                wayPoint.altitude = clamped;
                suppressAltitudeEvents = true;
                altitudeEdit.setText(String.format(Locale.ROOT, "%d", clamped));
                activity.refreshRoutine(false);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
        altitudeEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressAltitudeEvents) {
                    suppressAltitudeEvents = false;
                    return;
                }
                Float parsed = parseFloatOrNull(s);
                if (parsed == null) return;
                // intValue truncates toward zero, so a typed 12.7 is stored as altitude 12.
                int val = parsed.intValue();
                // Out-of-range text such as 250 or 0 is replaced with the current altitude. The
                // suppress flag keeps that rewrite from running this watcher again.
                if (val < 1 || val > MAX_ALTITUDE) {
                    suppressAltitudeEvents = true;
                    altitudeEdit.setText(String.format(Locale.ROOT, "%d", (int) wayPoint.altitude));
                    return;
                }
                disableHeightRoutine();
                wayPoint.altitude = val;    // REAL-TIME
                altitudeSeekBar.setProgress(val);
                activity.refreshRoutine(false);
                missionPlan.save(activity.getApplicationContext());
            }
            @Override public void afterTextChanged(Editable s) {}
        });



        // Pitch SeekBar
        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                disablePitchRoutine();
                // Bar progress is read as tenths and passed through AngleUtils.toPitch. The field
                // shows and the model stores the converted pitch, not the raw progress.
                float pitchVal = AngleUtils.toPitch(progress * 0.1f);
                suppressPitchEvents = true;
                pitchEdit.setText(String.format(Locale.ROOT, "%.1f", pitchVal));
                wayPoint.pitch = pitchVal;                 // REAL-TIME
                activity.refreshRoutine(false);
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
        pitchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressPitchEvents) {
                    suppressPitchEvents = false;
                    return;
                }
                Float parsed = parseFloatOrNull(s);
                if (parsed == null) return;
                // AngleUtils.isValidPitch decides validity. A valid value is mapped back to bar
                // progress with fromPitch times ten, the reverse of the bar listener's scaling.
                if (AngleUtils.isValidPitch(parsed)) {
                    disablePitchRoutine();
                    pitchSeekBar.setProgress((int)(AngleUtils.fromPitch(parsed) * 10));
                    wayPoint.pitch = parsed.floatValue();               // REAL-TIME
                    activity.refreshRoutine(false);
                    missionPlan.save(activity.getApplicationContext());
                } else {
                    // Invalid pitch text is overwritten with the waypoint's current pitch, with
                    // the flag raised so the rewrite is skipped.
                    suppressPitchEvents = true;
                    pitchEdit.setText(String.format(Locale.ROOT, "%.1f", wayPoint.pitch));
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });


        // The adapter holds two labels, none and photo, in that order. The position switch below
        // and refreshViews both rely on that order.
        List<String> actionList = new ArrayList<String>();
        actionList.add(activity.getString(R.string.waypoint_action_none));
        actionList.add(activity.getString(R.string.waypoint_action_photo));

        ArrayAdapter<String> sa = new ArrayAdapter<String>(this.activity, AppResources.Layout.spinner_item, actionList);
        sa.setDropDownViewResource(AppResources.Layout.spinner_dropdown_item);

        this.actionSpinner.setAdapter(sa);
        this.actionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The action is written only while the spinner's dropDownMenuShown flag is set,
                // and that flag is cleared first. When the flag is off, a selection leaves the
                // waypoint and plan unchanged.
                if (actionSpinner.dropDownMenuShown) {
                    actionSpinner.setDropDownMenuShown(false);

                    // Position 0 stores action 0 and position 1 stores action 8. refreshViews maps
                    // these two values back to the same positions.
                    switch (position) {
                        case 0:
                            wayPoint.action = 0;
                            break;
                        case 1:
                            wayPoint.action = 8;
                            break;
                        case 2:
                            wayPoint.action = 64;
                            break;
                        case 3:
                            wayPoint.action = 128;
                            break;
                        default:
                            break;
                    }
                    missionPlan.save(activity.getApplicationContext());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button btn = (Button) view.findViewById(AppResourceIds.WidgetIds.delete_button);
        // Visibility is decided once, when the panel is built. Nothing in this panel shows the
        // button again if the mission stops or the plan later becomes editable.
        if (flightState.missionRunning || !missionPlan.getEditable()) {
            btn.setVisibility(View.INVISIBLE);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The point's position is looked up at click time in the routine for the current
                // mission index.
                ArrayList<RockyWayPoint> wayPoints = missionPlan.getRoutine(flightState.getMissionIndex());
                int index = wayPoints.indexOf(wayPoint);

                // The plan is saved and the routine redrawn only when removal reports success. The
                // speed reset and closing the popups happen either way.
                if (missionPlan.removeTargetPoint(index)) {
                    missionPlan.save(activity.getApplicationContext());
                    activity.refreshRoutine(true);
                }

                // The delete and close buttons pass -1 here, while the previous and next buttons
                // pass the index of the newly selected point.
                activity.changeDroneSpeed(-1);
                activity.dismissAllPopups();
            }
        });

        btn = (Button) view.findViewById(AppResourceIds.WidgetIds.close_button);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                activity.dismissAllPopups();
                activity.changeDroneSpeed(-1);
            }
        });


        ImageView iv = (ImageView) view.findViewById(AppResourceIds.WidgetIds.previous_button);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<RockyWayPoint> wayPoints = missionPlan.getRoutine(flightState.getMissionIndex());
                int index = wayPoints.indexOf(wayPoint);
                // On the first point this does nothing, so the panel never steps before index 0.
                if (index > 0) {
                    selectWayPoint(wayPoints.get(index - 1));
                    activity.changeDroneSpeed(index - 1);
                }
            }
        });

        iv = (ImageView) view.findViewById(AppResourceIds.WidgetIds.next_button);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<RockyWayPoint> wayPoints = missionPlan.getRoutine(flightState.getMissionIndex());
                int index = wayPoints.indexOf(wayPoint);
                // On the last point nothing happens. If the point is not in the routine, indexOf
                // gives -1 and a non-empty routine moves to its first point, index 0.
                if (index < wayPoints.size() - 1) {
                    selectWayPoint(wayPoints.get(index + 1));
                    activity.changeDroneSpeed(index + 1);
                }
            }
        });

        // When this action is broadcast, the panel repaints its widgets from the current waypoint.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvavio.rockyfly.dji.capture_update_waypoint_config");
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.garvavio.rockyfly.dji.capture_update_waypoint_config".equals(action)) {
                    refreshViews();
                }
            }
        };
        // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts from
        // other apps do not reach it. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33)
            activity.registerReceiver(updateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            activity.registerReceiver(updateReceiver, filter);

    }

    /**
     * Each disable method clears the model flag before unchecking the box. The checkbox listener
     * then sees a match and returns without saving, leaving callers to save on their own schedule.
     */
    public final void disableHeightRoutine() {
        wayPoint.setUsingRoutineHeight(false);
        heightRoutineBox.setChecked(false);
    }

    public final void disableDirectionRoutine() {
        wayPoint.setUsingRoutineDirection(false);
        directionRoutineBox.setChecked(false);
    }

    public final void disablePitchRoutine() {
        wayPoint.setUsingRoutinePitch(false);
        pitchRoutineBox.setChecked(false);
    }

    /**
     * Rebinds the panel to another waypoint and repaints. No listeners need to be rewired, because
     * they read the wayPoint field.
     */
    public void selectWayPoint(RockyWayPoint wp)
    {
        wayPoint = wp;
        refreshViews();
    }


    /**
     * Returns null instead of throwing for text Float.parseFloat rejects, such as empty or partial
     * input like a lone minus sign. It also returns null for NaN and infinity, which parseFloat
     * accepts. Every watcher treats null as input to ignore, leaving the model as it was.
     */
    public static Float parseFloatOrNull(CharSequence s) {
        try {
            float v = Float.parseFloat(s.toString());
            return Float.isNaN(v) || Float.isInfinite(v) ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Repaints every widget from the current waypoint. Each suppress flag is raised right before
     * its setText so the watcher skips that change, and setProgress reaches the bar listeners with
     * fromUser false. Together these keep a refresh from writing back into the model or saving.
     */
    public void refreshViews() {
        ArrayList<RockyWayPoint> wayPoints = missionPlan.getRoutine(flightState.getMissionIndex());
        // The label shows the one-based position, so index 0 shows 1. A point missing from the
        // routine gets -1 and shows 0.
        int index = wayPoints.indexOf(wayPoint);

        // Index
        this.indexLabel.setText(String.format(Locale.ROOT, "%d", index + 1));

        // Pitch
        suppressPitchEvents = true;
        pitchSeekBar.setProgress((int)(AngleUtils.fromPitch((float)wayPoint.pitch) * 10));
        pitchEdit.setText(String.format(Locale.ROOT, "%.1f", wayPoint.pitch));

        // Altitude
        suppressAltitudeEvents = true;
        // Altitudes above MAX_ALTITUDE are clamped in the model itself, not only on screen, and
        // without a save; 250 becomes 200. Lower values are shown truncated to a whole number.
        if (wayPoint.altitude > MAX_ALTITUDE) wayPoint.altitude = MAX_ALTITUDE;
        altitudeSeekBar.setProgress((int) wayPoint.altitude);
        altitudeEdit.setText(String.format(Locale.ROOT, "%d", (int) wayPoint.altitude));

        // Direction
        suppressDirectionEvents = true;
        // A direction of 45.5 becomes progress 455, the same scale the direction bar listener
        // divides by ten.
        directionSeekBar.setProgress((int)(wayPoint.direction * 10));
        directionEdit.setText(String.format(Locale.ROOT, "%.1f", wayPoint.direction));

        // Height routine
        boolean heightRoutine = wayPoint.getUsingRoutineHeight();
        // setChecked here matches the model, so the checkbox listeners return early. All three
        // inputs stay enabled whether or not their routine value is in use.
        heightRoutineBox.setChecked(heightRoutine);
        altitudeSeekBar.setEnabled(true);
        altitudeEdit.setEnabled(true);

        // Direction routine
        boolean directionRoutine = wayPoint.getUsingRoutineDirection();
        directionRoutineBox.setChecked(directionRoutine);
        directionSeekBar.setEnabled(true);
        directionEdit.setEnabled(true);
        ((View)directionEdit.getParent()).setVisibility(View.VISIBLE);

        // Pitch routine
        boolean pitchRoutine = wayPoint.getUsingRoutinePitch();
        pitchRoutineBox.setChecked(pitchRoutine);
        pitchSeekBar.setEnabled(true);
        pitchEdit.setEnabled(true);

        // Action spinner
        switch(wayPoint.action) {
            // Only actions 0 and 8 map to a spinner position. Any other action leaves the current
            // selection as it is.
            case 0: actionSpinner.setSelection(0); break;
            case 8: actionSpinner.setSelection(1); break;
        }
    }

}
