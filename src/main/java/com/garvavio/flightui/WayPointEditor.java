/*
 * Builds a popup view for editing one waypoint of the host's current route: altitude, camera
 * pitch, direction, the action, and whether each value follows the mission plan's own setting.
 * Every edit writes into the shared waypoint object, saves the mission plan through the
 * application context and asks the host to redraw the route. Each value has a slider and a text
 * field kept in step; a per-field flag set before a programmatic setText makes that field's text
 * watcher skip the echoed change. updateViews pushes the waypoint's state into all controls and
 * has to run after the waypoint changes, as setWayPoint does.
 */
package com.garvavio.flightui;

import android.content.BroadcastReceiver;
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

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyWayPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WayPointEditor {

    /**
     * Upper bound for altitude from both slider and text; the lower bound used with it is 1.
     * updateViews caps the stored altitude at the literal 200.0, which equals this value.
     */
    public static final int MAX_ALTITUDE = 200;

    public final FlightUiHost host;
    public final TextView indexLabel;
    public final SeekBar altitudeSeekBar;
    public final EditText altitudeEdit;
    public final SeekBar pitchSeekBar;
    public final EditText pitchEdit;
    public final ReSpinner actionSpinner;
    public final SeekBar directionSeekBar;
    public final EditText directionEdit;
    public final CheckBox directionCheck;
    public final CheckBox heightCheck;
    public final CheckBox pitchCheck;
    // Set before a programmatic setText so the matching text watcher skips that change
    public boolean directionTextSuppressed;
    public boolean altitudeTextSuppressed;
    public boolean pitchTextSuppressed;

    public FragmentActivity activity;
    /**
     * Taken from the host once at construction; every handler edits and saves this same reference.
     */
    public MissionPlan missionPlan;
    public RockyFlyUser user;
    /**
     * Read by each listener at event time, so after setWayPoint the existing listeners act on the
     * new waypoint.
     */
    public RockyWayPoint waypoint;

    public View rootView;
    public BroadcastReceiver receiver;

    /**
     * Inflates the popup layout, finds all controls and installs their listeners; it does not call
     * updateViews, so the controls show layout defaults until updateViews or setWayPoint runs.
     */
    public WayPointEditor(FlightUiHost host, RockyWayPoint initialWaypoint) {
        this.directionTextSuppressed = false;
        this.altitudeTextSuppressed = false;
        this.pitchTextSuppressed = false;
        this.rootView = null;
        this.receiver = null;

        this.host = host;
        this.activity = host.activity();
        this.missionPlan = host.mission();
        this.user = host.user();
        this.waypoint = initialWaypoint;

        this.rootView = LayoutInflater.from(activity).inflate(AppResources.Layout.waypoint_popup, null);
        this.indexLabel = (TextView) this.rootView.findViewById(AppResources.Id.waypoint_index);
        this.altitudeSeekBar = (SeekBar) this.rootView.findViewById(AppResources.Id.altitude_seek_bar);
        this.altitudeEdit = (EditText) this.rootView.findViewById(AppResources.Id.altitude_edit);
        this.pitchSeekBar = (SeekBar) this.rootView.findViewById(AppResources.Id.pitch_seek_bar);
        this.pitchEdit = (EditText) this.rootView.findViewById(AppResources.Id.pitch_edit);
        this.actionSpinner = (ReSpinner) this.rootView.findViewById(AppResources.Id.action_spinner);
        this.directionSeekBar = (SeekBar) this.rootView.findViewById(AppResources.Id.direction_seek_bar);
        this.directionEdit = (EditText) this.rootView.findViewById(AppResources.Id.direction_edit);
        this.directionCheck = (CheckBox) this.rootView.findViewById(AppResources.Id.direction_check);
        this.heightCheck = (CheckBox) this.rootView.findViewById(AppResources.Id.height_check);
        this.pitchCheck = (CheckBox) this.rootView.findViewById(AppResources.Id.pitch_check);

        // Not focusable, so a tap does not focus the field and instead reaches the click listeners
        // below, which hand the field to host.initKeyboard.
        this.altitudeEdit.setFocusable(false);
        this.directionEdit.setFocusable(false);
        this.pitchEdit.setFocusable(false);

        this.altitudeEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(altitudeEdit);
            }
        });
        this.pitchEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(pitchEdit);
            }
        });
        this.directionEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(directionEdit);
            }
        });

        // Toggles to the opposite of the checkbox's current state; turning it on resets altitude
        // to the plan's flight height. updateViews then checks the box, and the checkbox listener
        // finds the waypoint already matching and returns, so saving and redrawing happen once.
        this.rootView.findViewById(AppResources.Id.height_check_row).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean newCheck = !heightCheck.isChecked();
                waypoint.setUsingRoutineHeight(newCheck);
                if (newCheck) {
                    waypoint.altitude = missionPlan.getFlightHeight();
                }
                missionPlan.save(activity.getApplicationContext());
                updateViews();
                host.drawRoutine(false);
            }
        });
        // Same pattern as the height row, copying the plan's flight direction when turned on.
        this.rootView.findViewById(AppResources.Id.direction_check_row).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean newCheck = !directionCheck.isChecked();
                waypoint.setUsingRoutineDirection(newCheck);
                if (newCheck) {
                    waypoint.direction = missionPlan.getFlightDirection();
                }
                missionPlan.save(activity.getApplicationContext());
                updateViews();
                host.drawRoutine(false);
            }
        });
        // The plan's camera pitch goes through subtractDjiOffset, the same conversion the pitch
        // slider applies, so the waypoint keeps pitch in its stored form.
        this.rootView.findViewById(AppResources.Id.pitch_check_row).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                boolean newCheck = !pitchCheck.isChecked();
                waypoint.setUsingRoutinePitch(newCheck);
                if (newCheck) {
                    waypoint.pitch = PitchPresentation.DJI.subtractDjiOffset(missionPlan.getCameraPitch());
                }
                missionPlan.save(activity.getApplicationContext());
                updateViews();
                host.drawRoutine(false);
            }
        });

        // Handles direct taps on the box; the guard makes it a no-op when the waypoint already
        // holds the state, as it does after the row handlers and the uncheck helpers set it first.
        this.heightCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (waypoint.getUsingRoutineHeight() != isChecked) {
                    waypoint.setUsingRoutineHeight(isChecked);
                    if (isChecked) {
                        waypoint.altitude = missionPlan.getFlightHeight();
                    }
                    missionPlan.save(activity.getApplicationContext());
                    updateViews();
                    host.drawRoutine(false);
                }
            }
        });
        this.directionCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (waypoint.getUsingRoutineDirection() != isChecked) {
                    waypoint.setUsingRoutineDirection(isChecked);
                    if (isChecked) {
                        waypoint.direction = missionPlan.getFlightDirection();
                    }
                    missionPlan.save(activity.getApplicationContext());
                    updateViews();
                    host.drawRoutine(false);
                }
            }
        });
        this.pitchCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (waypoint.getUsingRoutinePitch() != isChecked) {
                    waypoint.setUsingRoutinePitch(isChecked);
                    if (isChecked) {
                        waypoint.pitch = PitchPresentation.DJI.subtractDjiOffset(missionPlan.getCameraPitch());
                    }
                    missionPlan.save(activity.getApplicationContext());
                    updateViews();
                    host.drawRoutine(false);
                }
            }
        });
        // Progress counts tenths of a degree: progress 905 stores 90.5 and shows "90.5". Saving
        // waits for onStopTrackingTouch, so a drag saves once at the end.
        this.directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    uncheckDirectionRoutine();
                    waypoint.direction = progress * 0.1f;
                    String formatted = String.format(Locale.ROOT, "%.1f", waypoint.direction);
                    directionTextSuppressed = true;
                    directionEdit.setText(formatted);
                    host.drawRoutine(false);
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
        this.directionEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // Unparseable text is ignored, and values outside -180 to 180 are dropped while the
            // text stays as typed. Otherwise slider and waypoint follow and the plan is saved at
            // once; "45.25" stores 45.25 and sets progress 452. setProgress here reports fromUser
            // false, so the slider listener does not write back.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (directionTextSuppressed) {
                    directionTextSuppressed = false;
                    return;
                }
                Float value = parseFloatOrNull(s);
                if (value != null) {
                    float f = value;
                    if (f < -180.0f || f > 180.0f) {
                        return;
                    }
                    uncheckDirectionRoutine();
                    waypoint.direction = value;
                    directionSeekBar.setProgress((int)(value * 10.0f));
                    missionPlan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.altitudeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Keeps altitude within 1 to MAX_ALTITUDE; dragging to 0 snaps the slider to 1
                    // and stores 1.
                    int clamped = Math.max(1, Math.min(MAX_ALTITUDE, progress));
                    if (clamped != progress) {
                        altitudeSeekBar.setProgress(clamped);
                    }
                    uncheckAltitudeRoutine();
                    waypoint.altitude = clamped;
                    altitudeTextSuppressed = true;
                    altitudeEdit.setText(String.format(Locale.ROOT, "%d", new Object[]{Integer.valueOf(clamped)}));
                    host.drawRoutine(false);
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
        this.altitudeEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            // The fraction is truncated, so "45.9" stores 45. Entries such as "0" or "250" are
            // replaced with the current altitude, and the flag stops that rewrite from coming back
            // here. Text like "" or "-" fails to parse and changes nothing.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (altitudeTextSuppressed) {
                    altitudeTextSuppressed = false;
                    return;
                }
                Float value = parseFloatOrNull(s);
                if (value != null) {
                    int intValue = value.intValue();
                    if (intValue >= 1 && intValue <= MAX_ALTITUDE) {
                        uncheckAltitudeRoutine();
                        waypoint.altitude = intValue;
                        altitudeSeekBar.setProgress(intValue);
                        host.drawRoutine(false);
                        missionPlan.save(activity.getApplicationContext());
                    } else {
                        altitudeTextSuppressed = true;
                        altitudeEdit.setText(String.format(Locale.ROOT, "%d", new Object[]{Integer.valueOf((int) waypoint.altitude)}));
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        this.pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    resetPitchRoutineCall();
                }
            }

            private void resetPitchRoutineCall() {
            }

            public void onStartTrackingTouch(SeekBar seekBar) { }
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
        this.pitchSeekBar.setOnSeekBarChangeListener(null);
        // Progress counts tenths of the displayed pitch: progress 250 means 25.0, which
        // subtractDjiOffset turns into the stored value written to both the text and the waypoint.
        // Saving waits for the end of the drag.
        this.pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    uncheckPitchRoutine();
                    // Slider value to stored pitch value
                    float uiValue = progress * 0.1f;
                    float djiValue = PitchPresentation.DJI.subtractDjiOffset(uiValue);
                    pitchTextSuppressed = true;
                    pitchEdit.setText(String.format(Locale.ROOT, "%.1f", new Object[]{Float.valueOf(djiValue)}));
                    waypoint.pitch = djiValue;
                    host.drawRoutine(false);
                }
            }
            public void onStartTrackingTouch(SeekBar seekBar) { }
            public void onStopTrackingTouch(SeekBar seekBar) {
                missionPlan.save(activity.getApplicationContext());
            }
        });
        this.pitchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            // The text holds the stored form; isInRange with 120.0f decides acceptance. An
            // accepted value moves the slider to addDjiOffset(value) times ten, truncated. A
            // rejected one restores the text to the waypoint's pitch, with the flag set so the
            // restore is skipped here.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pitchTextSuppressed) {
                    pitchTextSuppressed = false;
                    return;
                }
                Float value = parseFloatOrNull(s);
                if (value != null) {
                    PitchPresentation pitchPresentation = PitchPresentation.DJI;
                    if (pitchPresentation.isInRange(value, 120.0f)) {
                        uncheckPitchRoutine();
                        // Stored pitch value to slider value
                        float djiValue = value.floatValue();
                        float uiValue = pitchPresentation.addDjiOffset(djiValue);

                        pitchSeekBar.setProgress((int)(uiValue * 10.0f));
                        waypoint.pitch = djiValue;
                        host.drawRoutine(false);
                        missionPlan.save(activity.getApplicationContext());
                    } else {
                        pitchTextSuppressed = true;
                        pitchEdit.setText(String.format(Locale.ROOT, "%.1f", new Object[]{Double.valueOf(waypoint.pitch)}));
                    }
                }
            }
            public void afterTextChanged(Editable s) { }
        });

        // Two entries: position 0 stands for action 0 and position 1 for action 8, matching the
        // mapping in updateViews.
        List<CharSequence> spinnerEntries = new ArrayList<>();
        spinnerEntries.add(activity.getString(AppResources.StringIds.waypoint_action_0_label));
        spinnerEntries.add(activity.getString(AppResources.StringIds.waypoint_action_8_label));
        ArrayAdapter spinnerAdapter = new ArrayAdapter(activity, AppResources.Layout.spinner_item, spinnerEntries);
        spinnerAdapter.setDropDownViewResource(AppResources.Layout.spinner_dropdown_item);
        this.actionSpinner.setAdapter(spinnerAdapter);
        this.actionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection is applied only while actionSpinner.dropDownMenuShown is true, and
                // the flag is cleared first, so later selection events are ignored until it is set
                // again.
                if (actionSpinner.dropDownMenuShown) {
                    actionSpinner.setDropDownMenuShown(false);
                    if (position == 0) {
                        waypoint.action = 0;
                    }
                    else if (position == 1) {
                        waypoint.action = 8;
                    }
                    else if (position == 2) {
                        waypoint.action = 64;
                    }
                    else if (position == 3) {
                        waypoint.action = 128;
                    }
                    missionPlan.save(activity.getApplicationContext());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Hidden while the host is executing or the plan is not editable; INVISIBLE keeps the
        // button's space in the layout.
        Button btnDelete = (Button) this.rootView.findViewById(AppResources.Id.delete_button);
        if (host.executing() || !missionPlan.getEditable()) {
            btnDelete.setVisibility(View.INVISIBLE);
        }
        btnDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The index is looked up in the current route at click time, and removeTargetPoint
                // decides whether it is usable. Deselecting the marker and closing the popup
                // happen whether or not anything was removed.
                int index = missionPlan.getRoutine(host.currentRoute()).indexOf(waypoint);
                if (missionPlan.removeTargetPoint(index)) {
                    missionPlan.save(activity.getApplicationContext());
                    host.drawRoutine(true);
                }
                host.selectMarker(-1);
                host.closePopup();
            }
        });
        ((Button) this.rootView.findViewById(AppResources.Id.close_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.closePopup();
                host.selectMarker(-1);
            }
        });
        ((ImageView) this.rootView.findViewById(AppResources.Id.previous_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayList<RockyWayPoint> routine = missionPlan.getRoutine(host.currentRoute());
                // Stops at the first waypoint; otherwise the popup shows the previous one and the
                // host selects its marker.
                int index = routine.indexOf(waypoint);
                if (index > 0) {
                    setWayPoint(routine.get(index - 1));
                    host.selectMarker(index - 1);
                }
            }
        });
        ((ImageView) this.rootView.findViewById(AppResources.Id.next_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayList<RockyWayPoint> routine = missionPlan.getRoutine(host.currentRoute());
                int index = routine.indexOf(waypoint);
                // At the last waypoint nothing happens; otherwise the popup shows the next one and
                // the host selects its marker.
                if (index < routine.size() - 1) {
                    setWayPoint(routine.get(index + 1));
                    host.selectMarker(index + 1);
                }
            }
        });
    }

    /**
     * Returns null for text Float.parseFloat rejects, such as "" or "-", and for NaN and infinite
     * results; "1e40" overflows float to infinity and yields null. Surrounding whitespace is
     * accepted by parseFloat.
     */
    public static Float parseFloatOrNull(CharSequence value) {
        try {
            float v = Float.parseFloat(value.toString());
            if (!Float.isNaN(v)) {
                if (Float.isInfinite(v)) {
                    return null;
                }
                return v;
            }
            return null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Rebinds the editor and refreshes every control; the host's marker selection is left to the
     * caller.
     */
    public void setWayPoint(RockyWayPoint waypoint) {
        this.waypoint = waypoint;
        updateViews();
    }

    public void updateViews() {
        // A waypoint missing from the current route gives index -1, shown as "0".
        int index = this.missionPlan.getRoutine(this.host.currentRoute()).indexOf(this.waypoint);
        this.indexLabel.setText(String.format(Locale.ROOT, "%d", new Object[]{Integer.valueOf(index + 1)}));

        // Stored pitch value to slider value
        float displayPitch = PitchPresentation.DJI.addDjiOffset((float) this.waypoint.pitch);
        // Each flag is consumed by the setText that follows, since setProgress does not fire the
        // text watcher.
        this.pitchTextSuppressed = true;
        this.pitchSeekBar.setProgress((int)(displayPitch * 10.0f));
        this.pitchEdit.setText(String.format(Locale.ROOT, "%.1f", new Object[]{Double.valueOf(this.waypoint.pitch)}));

        this.altitudeTextSuppressed = true;
        // Clamps the waypoint itself, without saving, so slider and text agree: 250 becomes 200.
        if (this.waypoint.altitude > 200.0d) {
            this.waypoint.altitude = 200.0d;
        }

        this.altitudeSeekBar.setProgress((int) this.waypoint.altitude);
        this.altitudeEdit.setText(String.format(Locale.ROOT, "%d", new Object[]{Integer.valueOf((int) this.waypoint.altitude)}));
        this.directionTextSuppressed = true;
        this.directionSeekBar.setProgress((int)(this.waypoint.direction * 10.0d));
        this.directionEdit.setText(String.format(Locale.ROOT, "%.1f", new Object[]{Double.valueOf(this.waypoint.direction)}));

        boolean usingRoutineHeight = this.waypoint.getUsingRoutineHeight();
        // setChecked fires the checkbox listeners, but they find the waypoint already matching and
        // return without saving.
        this.heightCheck.setChecked(usingRoutineHeight);
        // The controls stay enabled whether or not the plan's value is used; editing one clears
        // the flag through the uncheck helpers.
        this.altitudeSeekBar.setEnabled(true);
        this.altitudeEdit.setEnabled(true);

        boolean usingRoutineDirection = this.waypoint.getUsingRoutineDirection();
        this.directionCheck.setChecked(usingRoutineDirection);
        this.directionSeekBar.setEnabled(true);
        this.directionEdit.setEnabled(true);
        ((View) this.directionEdit.getParent()).setVisibility(View.VISIBLE);

        boolean usingRoutinePitch = this.waypoint.getUsingRoutinePitch();
        this.pitchCheck.setChecked(usingRoutinePitch);
        this.pitchSeekBar.setEnabled(true);
        this.pitchEdit.setEnabled(true);

        // Any other action value leaves the spinner on whatever it last showed.
        if (this.waypoint.action == 0) {
            this.actionSpinner.setSelection(0);
        }
        else if (this.waypoint.action == 8) {
            this.actionSpinner.setSelection(1);
        }
    }

    /**
     * Sets the waypoint flag before the checkbox, so the checkbox listener finds them equal and
     * does not save or redraw; the callers do that themselves.
     */
    public final void uncheckDirectionRoutine() {
        this.waypoint.setUsingRoutineDirection(false);
        this.directionCheck.setChecked(false);
    }

    public final void uncheckAltitudeRoutine() {
        this.waypoint.setUsingRoutineHeight(false);
        this.heightCheck.setChecked(false);
    }

    public final void uncheckPitchRoutine() {
        this.waypoint.setUsingRoutinePitch(false);
        this.pitchCheck.setChecked(false);
    }
}
