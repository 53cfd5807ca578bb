/*
 * Builds the flight settings panel from its layout and binds it to the MissionPlan taken from the
 * host. The bound controls are the seek bar and text field pairs (height, speed, flight direction,
 * camera pitch, horizontal and vertical overlap), the auto-plan checkbox, the camera spinner and a
 * first-waypoint button. A user change writes the value into the mission, replans the route, asks
 * the host to redraw and saves the plan; seek bars put off the save, and for speed also the
 * replan, until the drag ends. Each guard flag is raised before code writes a text field, so that
 * field's watcher skips the echo of its own update. refresh copies mission values back into every
 * control.
 */
package com.garvavio.flightui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyWayPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FlightSettingsPanel9
{
    /**
     * Host supplying the activity, mission, user, camera list, height limit, keyboard, toasts and
     * drawing calls; activity, mission and user are read from it once, in the constructor.
     */
    public final FlightUiHost host;
    public FragmentActivity activity;
    public MissionPlan mission;
    public RockyFlyUser user;
    
    public View contentView = null;
    /**
     * Progress units differ by control: height uses the value itself, speed, direction and pitch
     * use tenths, and the two overlaps use thousandths of the mission fraction.
     */
    public final SeekBar heightSeek;
    public final EditText heightEdit;
    public final SeekBar pitchSeek;
    public final EditText pitchEdit;
    public final ReSpinner cameraSpinner;
    public final SeekBar speedSeek;
    public final EditText speedEdit;
    public final SeekBar directionSeek;
    public final EditText directionEdit;
    public final CheckBox autoPlanCheck;
    public final SeekBar horizonSeek;
    public final EditText horizonEdit;
    public final SeekBar verticalSeek;
    public final EditText verticalEdit;
    
    /**
     * Each guard is raised just before code calls setText on its field; the matching watcher
     * clears it and returns, so exactly one text change is skipped and a programmatic update never
     * flows back into the mission.
     */
    public boolean horizonGuard = false;
    public boolean verticalGuard = false;
    public boolean directionGuard = false;
    public boolean speedGuard = false;
    public boolean heightGuard = false;
    public boolean pitchGuard = false;
    
    
    /**
     * Inflates the layout, looks up every control and attaches listeners; it does not call
     * refresh, so the controls show layout defaults until refresh runs.
     */
    public FlightSettingsPanel9(final FlightUiHost host) {
        this.host = host;
        activity = host.activity();
        mission = host.mission();
        user = host.user();
        
        // Inflated without a parent, so contentView stays detached until something adds it to a
        // container.
        contentView = LayoutInflater.from(activity).inflate(
            AppResources.Layout.flightSettingsPanel, null);
        
        heightSeek = contentView.findViewById(AppResources.Id.heightSeekBar);
        heightEdit = contentView.findViewById(AppResources.Id.heightEdit);
        pitchSeek = contentView.findViewById(AppResources.Id.pitchSeekBar);
        pitchEdit = contentView.findViewById(AppResources.Id.pitchEdit);
        cameraSpinner = contentView.findViewById(AppResources.Id.cameraSpinner);
        speedSeek = contentView.findViewById(AppResources.Id.speedSeekBar);
        speedEdit = contentView.findViewById(AppResources.Id.speedEdit);
        directionSeek = contentView.findViewById(AppResources.Id.directionSeekBar);
        directionEdit = contentView.findViewById(AppResources.Id.directionEdit);
        autoPlanCheck = contentView.findViewById(AppResources.Id.autoPlanCheck);
        horizonSeek = contentView.findViewById(AppResources.Id.horizonOverlapSeekBar);
        horizonEdit = contentView.findViewById(AppResources.Id.horizonOverlapEdit);
        verticalSeek = contentView.findViewById(AppResources.Id.verticalOverlapSeekBar);
        verticalEdit = contentView.findViewById(AppResources.Id.verticalOverlapEdit);
        
        // disallow user type parameters, force call keyboard.
        heightEdit.setFocusable(false);
        speedEdit.setFocusable(false);
        directionEdit.setFocusable(false);
        pitchEdit.setFocusable(false);
        // Tapping one of these non-focusable fields hands it to host.initKeyboard instead of the
        // system keyboard.
        heightEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(heightEdit);
            }
        });
        speedEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(speedEdit);
            }
        });
        pitchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(pitchEdit);
            }
        });
        directionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(directionEdit);
            }
        });
        
        autoPlanCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean autoplan) {
                // Replans, saves, redraws and refreshes only when setAutoPlan returns true;
                // refresh then reloads every control from the mission.
                if (mission.setAutoPlan(autoplan ? 1 : 0)) {
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                    refresh();
                }
            }
        });

        contentView.findViewById(AppResources.Id.autoPlanRow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles against the checkbox's current state. refresh then brings the
                // checkbox in line with the mission.
                int newValue = autoPlanCheck.isChecked() ? 0 : 1;
                if (mission.setAutoPlan(newValue)) {
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                    refresh();
                }
            }
        });
        
        // Progress 1234 gives direction 123.4 and the text "123.4". A drag switches auto-plan off,
        // and the route is replanned when either the direction or the auto-plan flag changed;
        // saving waits for onStopTrackingTouch.
        directionSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                float direction = 0.1f * progress;
                boolean autoChanged = disableAutoPlan();
                if (mission.setFlightDirection(direction) || autoChanged) {
                    // Without this the setText below would re-enter the direction watcher and set
                    // the direction a second time.
                    directionGuard = true;
                    String fs = String.format(Locale.ROOT, "%.1f", direction);
                    directionEdit.setText(fs);
                    mission.planRoutine();
                    host.drawRoutine(false);
                }
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }
        });
        
        directionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (directionGuard) {
                    directionGuard = false;
                    return;
                }
                Float direction = parseAngle(s);
                if (direction == null) {
                    return;
                }
                boolean autoChanged = disableAutoPlan();
                if (mission.setFlightDirection(direction) || autoChanged) {
                    // Text "45.5" moves the bar to 455; setProgress from code arrives with
                    // fromUser false, so the seek listener returns at once. The save happens here
                    // because a text edit has no drag end.
                    directionSeek.setProgress((int) (direction * 10));
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        speedEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (speedGuard) {
                    speedGuard = false;
                    return;
                }
                float speed = Float.parseFloat(s.toString());
                // Accepted speeds lie in (0, getMaxFlightSpeed()]; anything else, such as "0", is
                // replaced by the mission's current speed, with the guard set so that rewrite is
                // not parsed again.
                if ((speed > 0) && (speed <= mission.getMaxFlightSpeed())) {
                    mission.setFlightSpeed(speed);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());
                    host.drawTextFlight();
                    // Rounds to the nearest tenth for the bar: 7.25 gives floor(72.5 + 0.5) = 73.
                    speedSeek.setProgress((int) Math.floor(speed * 10 + 0.5));
                } else {
                    speedGuard = true;
                    speedEdit.setText(String.format(Locale.ROOT, "%.1f",
                        mission.getFlightSpeed()));
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress 0 would mean speed 0 and is dropped; progress above the maximum is
                // clamped, so with a maximum of 5.0, progress 55 stores 5.0 and shows "5.0".
                if (progress <= 0) {
                    return;
                }
                float s = progress / 10.0f;
                if (s <= mission.getMaxFlightSpeed()) {
                    mission.setFlightSpeed(s);
                } else {
                    mission.setFlightSpeed(mission.getMaxFlightSpeed());
                }
                speedGuard = true;
                speedEdit.setText(String.format(Locale.ROOT, "%.1f", mission.getFlightSpeed()));
                host.drawTextFlight();
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Replanning is left until the drag ends here, while the other seek bars replan on
                // every step.
                mission.planRoutine();
                mission.save(activity.getApplicationContext());
            }
        });
        
        heightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                
                // The limit is the host's maximum height capped at 200. Beyond it the bar is moved
                // back to the limit and a toast shows it; that setProgress comes from code, so
                // this listener returns at the fromUser check and the mission height stays as it
                // was.
                if (progress > Math.min(200, host.maximumFlightHeight())) {
                    final int limited = Math.min(200, host.maximumFlightHeight());
                    heightSeek.setProgress(limited);
                    host.showToast(String.format(activity.getString(AppResources.Strings.heightLimitFormat),
                        Math.min(200, host.maximumFlightHeight())));
                } else if (mission.setFlightHeight(progress)) {
                    heightGuard = true;
                    heightEdit.setText(String.format(Locale.ROOT, "%d", progress));
                    mission.planRoutine();
                    host.drawRoutine(false);
                }
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }
        });
        
        heightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (heightGuard) {
                    heightGuard = false;
                    return;
                }
                // The text is parsed as a float and truncated, so "75.9" becomes 75.
                int height = (int) Float.parseFloat(heightEdit.getText().toString());
                // Heights below 1 or above the capped limit restore the text to the mission height
                // and show the limit toast; a value setFlightHeight returns false for restores the
                // text without a toast.
                if (height < 1 || height > Math.min(200, host.maximumFlightHeight())) {
                    heightGuard = true;
                    heightEdit.setText(String.format(Locale.ROOT, "%d", (int) mission.getFlightHeight()));
                    host.showToast(String.format(activity.getString(AppResources.Strings.heightLimitFormat),
                        Math.min(200, host.maximumFlightHeight())));
                } else {
                    if (mission.setFlightHeight(height)) {
                        heightSeek.setProgress(height);
                        mission.planRoutine();
                        host.drawRoutine(false);
                        mission.save(activity.getApplicationContext());
                    } else {
                        heightGuard = true;
                        heightEdit.setText(String.format(Locale.ROOT, "%d", (int) mission.getFlightHeight()));
                    }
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
                // The bar and the mission hold the pitch with the host's offset included, while
                // the text shows it with the offset removed by host.pitch(), so the two can read
                // differently for the same setting.
                float pitch = 0.1f * progress;
                float f = host.pitch().subtractDjiOffset(pitch);
                pitchGuard = true;
                pitchEdit.setText(String.format(Locale.ROOT, "%.1f", f));

                mission.setCameraPitch(pitch);
                mission.planRoutine();
                host.drawRoutine(false);
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }
        });
        
        pitchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (pitchGuard) {
                    pitchGuard = false;
                    return;
                }
                
                float pitch = Float.parseFloat(pitchEdit.getText().toString());
                // Typed pitch is accepted only when host.pitch().isInRange(pitch, 120f) passes; it
                // then gets the offset added before reaching the bar (in tenths) and the mission.
                // Rejected text is rewritten from the mission pitch with the offset removed.
                if (host.pitch().isInRange(pitch, 120f)) {
                    pitch = host.pitch().addDjiOffset(pitch);
                    pitchSeek.setProgress((int) (pitch * 10));
                    mission.setCameraPitch(pitch);
                    mission.planRoutine();
                    host.drawRoutine(false);
                    mission.save(activity.getApplicationContext());
                } else {
                    pitchGuard = true;
                    pitchEdit.setText(String.format(Locale.ROOT, "%.1f", host.pitch().subtractDjiOffset(mission.getCameraPitch())));
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        // Entries are the host's model names in order followed by one custom-camera entry, so
        // position cc.length means custom; refresh and SyncSpinnerRunnable select that last
        // position for ids of 255 and up.
        List<String> cl = new ArrayList<>();
        CameraModel[] cc = host.cameraModels();
        for (int i = 0; i < cc.length; i++) {
            cl.add(cc[i].name);
        }
        cl.add(activity.getString(AppResources.Strings.customCamera));
        
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
            AppResources.Layout.spinnerItem, cl);
        adapter.setDropDownViewResource(AppResources.Layout.spinnerDropdownItem);
        cameraSpinner.setAdapter(adapter);
        cameraSpinner.setOnItemSelectedListener(new FlightSettingsPanel9CameraListener(this, cc, host));
        
        // focus the first waypoint of route 1
        contentView.findViewById(AppResources.Id.firstPointButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when route 1 is missing or empty.
                if (mission.getRoutine(1) != null && !mission.getRoutine(1).isEmpty()) {
                    host.selectMarker(0);
                    host.showPoint((RockyWayPoint) mission.getRoutine(1).get(0));
                }
            }
        });

        bindHorizonOverlap();
        bindVerticalOverlap();
    }
    
    /**
     * Pushes mission state into every control, raising each guard before writing that field's
     * text; seek bar updates from code are not from the user, so the seek listeners ignore them.
     * It first lowers the mission height to the capped limit when it is above it.
     */
    public void refresh() {
        final int hMax = Math.min(200, host.maximumFlightHeight());
        if (mission.getFlightHeight() > hMax) {
            mission.setFlightHeight(hMax);
        }
        // Ids below 255 are mapped to spinner positions by host.cameraIndex; any other id selects
        // the trailing custom entry at index cameraModels().length.
        int cmd = mission.getCameraModel().id;
        if (cmd < 255) {
            cameraSpinner.setSelection(host.cameraIndex(cmd), true);
        } else {
            cameraSpinner.setSelection(host.cameraModels().length, true);
        }

        pitchGuard = true;
        pitchSeek.setProgress((int) (mission.getCameraPitch() * 10));
        pitchEdit.setText(String.format(Locale.ROOT, "%.1f",
                host.pitch().subtractDjiOffset(mission.getCameraPitch())));

        speedGuard = true;
        // Speed 2.96 gives progress floor(29.6 + 0.5) = 30, while the text reads "3.0".
        speedSeek.setProgress((int) Math.floor(mission.getFlightSpeed() * 10.0 + 0.5));
        speedEdit.setText(String.format(Locale.ROOT, "%.1f", mission.getFlightSpeed()));

        heightGuard = true;
        // Height is truncated: 80.7 gives progress 80 and text "80".
        heightSeek.setProgress((int) mission.getFlightHeight());
        heightEdit.setText(String.format(Locale.ROOT, "%d", (int) mission.getFlightHeight()));
        directionGuard = true;
        directionSeek.setProgress((int) (mission.getFlightDirection() * 10));
        directionEdit.setText(String.format(Locale.ROOT, "%.1f", mission.getFlightDirection()));

        boolean autoplan = mission.getAutoPlan() == 1;
        // setChecked fires the checkbox listener only when the state differs, and that listener
        // acts only when setAutoPlan returns true.
        autoPlanCheck.setChecked(autoplan);
        // Direction controls are enabled and shown whatever the auto-plan state.
        directionSeek.setEnabled(true);
        directionEdit.setEnabled(true);
        ((View) directionEdit.getParent()).setVisibility(View.VISIBLE);
        // Overlap fractions become thousandths rounded half up: 0.7496 gives (int) (749.6 + 0.5) =
        // 750.
        int hori = (int) (mission.getHorizonOverlap() * 1000.0 + 0.5);
        horizonSeek.setProgress(hori);
        horizonGuard = true;
        horizonEdit.setText(String.format(Locale.ROOT, "%d", hori));
        int vert = (int) (mission.getVerticalOverlap() * 1000.0 + 0.5);
        verticalSeek.setProgress(vert);
        verticalGuard = true;
        verticalEdit.setText(String.format(Locale.ROOT, "%d", vert));
    }
    
    // a manual direction change turns automatic planning off
    public final boolean disableAutoPlan() {
        // Returns setAutoPlan(0)'s result so callers replan even when only the auto-plan flag
        // changed; unchecking a checked box also fires the checkbox listener, which calls
        // setAutoPlan(0) again.
        boolean updated = mission.setAutoPlan(0);
        autoPlanCheck.setChecked(false);
        return updated;
    }
    
    
    // parses an angle in [-180, 180], null if not a valid number in range
    public static Float parseAngle(CharSequence text) {
        try {
            float value = Float.parseFloat(text.toString());
            // "NaN" and "Infinity" parse without an exception, so they are rejected here; the
            // bounds are inclusive, so -180 and 180 pass.
            if (Float.isNaN(value) || Float.isInfinite(value)) {
                return null;
            }
            if (value < -180F || value > 180F) {
                return null;
            }
            return value;
        } catch (NumberFormatException ignored) {
            return null;
        }
    }
    
    /**
     * Wires the horizontal overlap field and bar to the mission in thousandths, with a keyboard
     * tap handler like the other fields.
     */
    public final void bindHorizonOverlap() {
        horizonEdit.setFocusable(false);
        horizonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(horizonEdit);
            }
        });
        
        // Set before the watcher exists, so the first text change after binding is skipped.
        // refresh raises it again before it writes this field.
        horizonGuard = true;
        horizonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (horizonGuard) {
                    horizonGuard = false;
                    return;
                }
                // Text "800" stores 0.8 and moves the bar to 800; the accepted range is left to
                // setHorizonOverlap, whose result decides whether anything is updated or saved.
                int height = (int) Float.parseFloat(s.toString());
                if (mission.setHorizonOverlap(height / 1000.0f)) {
                    horizonSeek.setProgress(height);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        horizonSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Progress 650 sets overlap 0.65 and the text "650"; negative progress is skipped.
                if (progress >= 0 && mission.setHorizonOverlap(progress / 1000.0f)) {
                    horizonGuard = true;
                    horizonEdit.setText(String.format(Locale.ROOT, "%d", progress));
                    mission.planRoutine();
                    host.drawRoutine(false);
                }
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }
        });
    }
    
    /**
     * Mirrors bindHorizonOverlap for the vertical overlap controls, with the same thousandths
     * scaling and its own guard.
     */
    public final void bindVerticalOverlap() {
        verticalEdit.setFocusable(false);
        verticalEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(verticalEdit);
            }
        });
        
        verticalGuard = true;
        verticalEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (verticalGuard) {
                    verticalGuard = false;
                    return;
                }
                int height = (int) Float.parseFloat(s.toString());
                if (mission.setVerticalOverlap(height / 1000.0f)) {
                    verticalSeek.setProgress(height);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        
        verticalSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Vertical overlap is updated and replanned live while dragging and saved only in
                // onStopTrackingTouch.
                if (progress >= 0 && mission.setVerticalOverlap(progress / 1000.0f)) {
                    verticalGuard = true;
                    verticalEdit.setText(String.format(Locale.ROOT, "%d", progress));
                    mission.planRoutine();
                    host.drawRoutine(false);
                }
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }
        });
    }
}
