/*
 * Builds a mission settings panel from a layout and binds each numeric setting (flight height,
 * speed, camera pitch, flight direction, camera direction, orbit altitude) to a seek bar and a
 * text field that mirror each other, plus switches for interval, capture and point modes and a
 * camera spinner. A user change on either control of a pair writes the value into the shared
 * MissionPlan, usually re-plans the route with planRoutine, copies the value into the partner
 * control, and asks the host to redraw. Seek bars save when the drag ends; text fields save as
 * soon as a valid value is entered. A per-field syncing flag is raised before each programmatic
 * setText so that field's text watcher skips it. refresh pushes every stored mission value into
 * the controls, and the sync*Controls methods re-read one pair after planning elsewhere.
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

/**
 * Holds the inflated view, every control reference and the syncing flags; all listeners are wired
 * once in the constructor and reach the mission through the fields below.
 */
public class MissionSettingsPanel {

    public final FlightUiHost host;
    /**
     * Taken from the host once in the constructor and not re-read, so a mission swapped on the
     * host later is not seen here unless this field is set again.
     */
    public FragmentActivity activity;
    public MissionPlan mission;
    public RockyFlyUser user;

    /**
     * Inflated with no parent, so whoever uses the panel must add this view to a container to show
     * it.
     */
    public View contentView = null;
    /**
     * Progress is the flight height itself; its max comes from the host in the constructor.
     */
    public final SeekBar heightSeek;
    public final EditText heightEdit;
    public final ReSpinner cameraSpinner;
    /**
     * Progress is the flight speed times ten, so one step is 0.1; a speed of 4.5 is progress 45.
     */
    public final SeekBar speedSeek;
    public final EditText speedEdit;
    /**
     * Progress holds the pitch as stored in the mission, while pitchEdit shows that value passed
     * through subtractDjiOffset; the two are converted with addDjiOffset and subtractDjiOffset.
     */
    public final SeekBar pitchSeek;
    public final EditText pitchEdit;
    public final Switch intervalSwitch;
    public final Switch captureSwitch;
    /**
     * Progress equals the flight direction; the text field accepts 0 to 359.
     */
    public final SeekBar directionSeek;
    public final EditText directionEdit;

    public final Switch pointSwitch;
    public final SeekBar cameraDirectionSeek;
    public final EditText cameraDirectionEdit;
    /**
     * Progress is the orbit center's altitude as a whole number.
     */
    public final SeekBar orbitAltitudeSeek;
    public final EditText orbitAltitudeEdit;

    // Set before a programmatic setText so the matching text watcher skips that change.
    public boolean speedSyncing = false;
    public boolean heightSyncing = false;
    public boolean pitchSyncing = false;
    public boolean directionSyncing = false;
    public boolean cameraDirectionSyncing = false;
    public boolean orbitAltitudeSyncing = false;


    /**
     * Order matters here: views are looked up first, then each watcher's syncing flag is raised
     * before the watcher is attached, and pointSwitch is assigned last.
     */
    public MissionSettingsPanel(FlightUiHost host) {
        this.host = host;
        this.activity = host.activity();
        this.mission = host.mission();
        this.user = host.user();

        LayoutInflater inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(ResourceIds.String.missionSettingsPanel, null);

        heightSeek = (SeekBar) contentView.findViewById(ResourceIds.Id.heightSeekBar);
        // Set before any setProgress call, because a SeekBar clamps progress to its current max
        // and would otherwise cut heights above the default max.
        heightSeek.setMax(host.maximumFlightHeight());

        heightEdit = (EditText) contentView.findViewById(ResourceIds.Id.heightEditText);

        cameraSpinner = (ReSpinner) contentView.findViewById(ResourceIds.Id.cameraSpinner);

        speedSeek = (SeekBar) contentView.findViewById(ResourceIds.Id.speedSeekBar);
        speedEdit = (EditText) contentView.findViewById(ResourceIds.Id.speedEditText);

        pitchSeek = (SeekBar) contentView.findViewById(ResourceIds.Id.pitchSeekBar);
        pitchEdit = (EditText) contentView.findViewById(ResourceIds.Id.pitchEditText);

        intervalSwitch = (Switch) contentView.findViewById(ResourceIds.Id.intervalSwitch);

        captureSwitch = (Switch) contentView.findViewById(ResourceIds.Id.captureSwitch);

        directionSeek = (SeekBar) contentView.findViewById(ResourceIds.Id.directionSeekBar);
        directionEdit = (EditText) contentView.findViewById(ResourceIds.Id.directionEditText);

        cameraDirectionSeek = (SeekBar) contentView.findViewById(ResourceIds.Id.cameraDirectionSeekBar);
        cameraDirectionEdit = (EditText) contentView.findViewById(ResourceIds.Id.cameraDirectionEditText);
        orbitAltitudeSeek = (SeekBar) contentView.findViewById(ResourceIds.Id.orbitAltitudeSeekBar);
        orbitAltitudeEdit = (EditText) contentView.findViewById(ResourceIds.Id.orbitAltitudeEditText);

        // None of the text fields can take focus, so tapping them never opens the system keyboard;
        // each click instead hands the field to host.initKeyboard.
        heightEdit.setFocusable(false);
        speedEdit.setFocusable(false);
        pitchEdit.setFocusable(false);
        directionEdit.setFocusable(false);
        cameraDirectionEdit.setFocusable(false);
        orbitAltitudeEdit.setFocusable(false);
        heightEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(heightEdit);
            }
        });
        speedEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(speedEdit);
            }
        });
        orbitAltitudeEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(orbitAltitudeEdit);
            }
        });
        directionEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(directionEdit);
            }
        });
        cameraDirectionEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(cameraDirectionEdit);
            }
        });
        pitchEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                host.initKeyboard(pitchEdit);
            }
        });
        // This starts true, so the watcher skips the first text change after it is attached, such
        // as the setText in refresh, without parsing or saving.
        this.speedSyncing = true;
        speedEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is cleared on use, so it skips exactly one change; every programmatic
                // setText must raise it just before, or the text would be parsed and saved as a
                // user edit.
                if (speedSyncing) {
                    setSpeedSyncing(MissionSettingsPanel.this, false);
                    return;
                }
                float speed = Float.parseFloat(s.toString());
                // Speeds of zero or less, or above the mission maximum, are rejected and the field
                // is reset to the stored speed; with a maximum of 15 and a stored 5.0, typing 20
                // brings back "5.0".
                if ((speed <= 0.0f) || (speed > MissionSettingsPanel.this.mission.getMaxFlightSpeed())) {
                    setSpeedSyncing(MissionSettingsPanel.this, true);
                    MissionSettingsPanel.this.speedEdit.setText(String.format("%.1f", MissionSettingsPanel.this.mission.getFlightSpeed()));
                    return;
                }
                MissionSettingsPanel.this.mission.setFlightSpeed(speed);
                MissionSettingsPanel.this.mission.planRoutine();
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());

                host.drawTextFlight();
                // Rounds to the nearest tenth step: 4.56 gives 45.6 + 0.5 = 46.1, floored to 46.
                // The seek listener ignores this change because it is not from the user.
                MissionSettingsPanel.this.speedSeek.setProgress((int) Math.floor(speed * 10.0F + 0.5));
            }
        });
        speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic changes from the text watcher, refresh or syncSpeedControls are
                // ignored here, which keeps the two controls from triggering each other.
                if (!fromUser) {
                    return;
                }
                // Progress 0 is skipped, so dragging to the left end leaves the stored speed
                // unchanged.
                if (progress <= 0) {
                    return;
                }
                // Progress 73 gives 7.3; a value above the mission maximum is stored as the
                // maximum instead.
                float speed = progress / 10.0f;
                if (speed <= MissionSettingsPanel.this.mission.getMaxFlightSpeed()) {
                    MissionSettingsPanel.this.mission.setFlightSpeed(speed);
                } else {
                    MissionSettingsPanel.this.mission.setFlightSpeed(MissionSettingsPanel.this.mission.getMaxFlightSpeed());
                }
                setSpeedSyncing(MissionSettingsPanel.this, true);

                // Shows the seek value as dragged, even when the mission stored the clamped
                // maximum; the call in onStopTrackingTouch rewrites both controls from the
                // mission.
                String s = String.format("%.1f", Float.valueOf(speed));
                MissionSettingsPanel.this.speedEdit.setText(s);

                // Only the text readout is redrawn during the drag; re-planning and saving wait
                // until the finger lifts.
                host.drawTextFlight();
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Plans, saves and then re-reads the speed into both controls, so after release
                // they show the value the mission actually holds.
                MissionSettingsPanel.this.mission.planRoutine();
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
                MissionSettingsPanel.syncSpeedControlsOf(MissionSettingsPanel.this);
            }
        });
        heightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Can only be true if the host's maximum has dropped below the max given to the
                // bar in the constructor; the bar is then pulled back and the limit is shown as a
                // toast.
                if (progress > host.maximumFlightHeight()) {
                    int max = host.maximumFlightHeight();
                    MissionSettingsPanel.this.heightSeek.setProgress(max);
                    host.showToast(String.format(MissionSettingsPanel.this.activity.getString(ResourceIds.StringIds.maxFlightHeightFormat), Integer.valueOf(host.maximumFlightHeight())));
                } else if (progress <= host.maximumFlightHeight()) {
                    // The height is applied live: stored, mirrored into the text, planned, and the
                    // orbit altitude pair re-read from the mission; saving waits for
                    // onStopTrackingTouch.
                    MissionSettingsPanel.this.mission.setFlightHeight(progress);
                    setHeightSyncing(MissionSettingsPanel.this, true);
                    MissionSettingsPanel.this.heightEdit.setText(String.format("%d", Integer.valueOf(progress)));
                    MissionSettingsPanel.this.mission.planRoutine();
                    syncOrbitAltitudeControlsOf(MissionSettingsPanel.this);
                    host.drawRoutine(false);
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        this.heightSyncing = true;
        heightEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (MissionSettingsPanel.this.heightSyncing) {
                    MissionSettingsPanel.this.heightSyncing = false;
                    return;
                }
                String value = MissionSettingsPanel.this.heightEdit.getText().toString();
                // Parsed as a float and cut to an int, so "12.7" becomes 12.
                int height = (int) Float.parseFloat(value);
                // Accepted heights run from 1 to the host maximum; anything else resets the field
                // to the stored height and shows the limit.
                if ((height < 1) || (height > host.maximumFlightHeight())) {
                    MissionSettingsPanel.this.heightSyncing = true;
                    MissionSettingsPanel.this.heightEdit.setText(String.format("%d", (int) MissionSettingsPanel.this.mission.getFlightHeight()));
                    host.showToast(String.format(MissionSettingsPanel.this.activity.getString(ResourceIds.StringIds.maxFlightHeightFormat), Integer.valueOf(host.maximumFlightHeight())));
                    return;
                }
                // The seek, plan, redraw and save steps run only when setFlightHeight returns
                // true; setProgress here does not re-enter the seek listener because it is not
                // from the user.
                if (MissionSettingsPanel.this.mission.setFlightHeight(height)) {
                    MissionSettingsPanel.this.heightSeek.setProgress(height);
                    MissionSettingsPanel.this.mission.planRoutine();
                    syncOrbitAltitudeControlsOf(MissionSettingsPanel.this);
                    host.drawRoutine(false);
                    MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
                }
            }
        });
        orbitAltitudeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int altitude, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Altitude 0 is skipped, so the bar cannot set a zero orbit altitude.
                if (altitude <= 0) {
                    return;
                }
                // The altitude is written on the returned point and then passed back through
                // setOrbitCenter, so the mission gets the change whether or not the point is its
                // own.
                Point3D orbit = MissionSettingsPanel.this.mission.getOrbitCenter();
                orbit.altitude = altitude;
                MissionSettingsPanel.this.mission.setOrbitCenter(orbit);
                MissionSettingsPanel.setOrbitAltitudeSyncing(MissionSettingsPanel.this, true);
                MissionSettingsPanel.this.orbitAltitudeEdit.setText(String.format("%d", Integer.valueOf(altitude)));
                MissionSettingsPanel.this.mission.planRoutine();
                // After planning, the pitch pair is re-read from the mission so it shows what the
                // mission now holds.
                MissionSettingsPanel.syncPitchControlsOf(MissionSettingsPanel.this);
                host.drawRoutine(false);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        this.orbitAltitudeSyncing = true;
        orbitAltitudeEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (MissionSettingsPanel.this.orbitAltitudeSyncing) {
                    MissionSettingsPanel.setOrbitAltitudeSyncing(MissionSettingsPanel.this, false);
                    return;
                }
                String value = MissionSettingsPanel.this.orbitAltitudeEdit.getText().toString();
                int altitude = (int) Float.parseFloat(value);
                Point3D orbit = MissionSettingsPanel.this.mission.getOrbitCenter();
                // Only altitudes below 1 are rejected here, with the field reset to the stored
                // orbit altitude; no upper limit is checked in this watcher.
                if (altitude < 1) {
                    setOrbitAltitudeSyncing(MissionSettingsPanel.this, true);
                    MissionSettingsPanel.this.orbitAltitudeEdit.setText(String.format("%d", (int) orbit.altitude));
                    return;
                }
                orbit.altitude = altitude;
                MissionSettingsPanel.this.mission.setOrbitCenter(orbit);
                MissionSettingsPanel.this.orbitAltitudeSeek.setProgress(altitude);
                MissionSettingsPanel.this.mission.planRoutine();
                syncPitchControlsOf(MissionSettingsPanel.this);
                host.drawRoutine(false);
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        // No range check is made here; the bar's own max bounds the direction, and the value is
        // saved when the drag ends.
        directionSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int direction, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // The flag is raised right before setText so the direction watcher skips this
                // mirrored text.
                setDirectionSyncing(MissionSettingsPanel.this, true);
                MissionSettingsPanel.this.directionEdit.setText(String.format("%d", Integer.valueOf(direction)));
                MissionSettingsPanel.this.mission.setFlightDirection(direction);

                MissionSettingsPanel.this.mission.planRoutine();
                host.drawRoutine(false);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        this.directionSyncing = true;
        directionEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (MissionSettingsPanel.this.directionSyncing) {
                    setDirectionSyncing(MissionSettingsPanel.this, false);
                    return;
                }
                String v = MissionSettingsPanel.this.directionEdit.getText().toString();
                int direction = (int) Float.parseFloat(v);
                // Accepts 0 to 359: typing "360" resets the field to the stored direction.
                if ((direction < 0) || (direction >= 360)) {
                    setDirectionSyncing(MissionSettingsPanel.this, true);
                    MissionSettingsPanel.this.directionEdit.setText(String.format("%d", (int) MissionSettingsPanel.this.mission.getFlightDirection()));
                    return;
                }
                MissionSettingsPanel.this.directionSeek.setProgress(direction);
                MissionSettingsPanel.this.mission.setFlightDirection(direction);
                MissionSettingsPanel.this.mission.planRoutine();
                host.drawRoutine(false);
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        pitchSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                setPitchSyncing(MissionSettingsPanel.this, true);
                
                // The text shows the stored pitch converted by subtractDjiOffset, while the
                // mission below gets the raw progress.
                MissionSettingsPanel.this.pitchEdit.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(progress)));


                MissionSettingsPanel.this.mission.setCameraPitch(progress);
                MissionSettingsPanel.this.mission.planRoutine();
                // After planning, both the orbit altitude and the speed pairs are re-read from the
                // mission.
                syncOrbitAltitudeControlsOf(MissionSettingsPanel.this);
                syncSpeedControlsOf(MissionSettingsPanel.this);
                host.drawRoutine(false);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        this.pitchSyncing = true;
        pitchEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (MissionSettingsPanel.this.pitchSyncing) {
                    setPitchSyncing(MissionSettingsPanel.this, false);
                    return;
                }
                String v = MissionSettingsPanel.this.pitchEdit.getText().toString();
                int pitch = (int) Float.parseFloat(v);
                // The typed value is in display form and host.pitch().isInRange decides if it is
                // allowed; rejected input is replaced by the stored pitch converted back to
                // display form.
                if (!host.pitch().isInRange(pitch, 60.0F)) {
                    setPitchSyncing(MissionSettingsPanel.this, true);
                    MissionSettingsPanel.this.pitchEdit.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(MissionSettingsPanel.this.mission.getCameraPitch())));
                    return;
                }

                // addDjiOffset turns the display value back into the stored form, so the seek bar
                // and the mission get the same number that subtractDjiOffset would turn back into
                // the typed value.
                MissionSettingsPanel.this.pitchSeek.setProgress((int) host.pitch().addDjiOffset(pitch));
                MissionSettingsPanel.this.mission.setCameraPitch(host.pitch().addDjiOffset(pitch));

                MissionSettingsPanel.this.mission.planRoutine();
                syncSpeedControlsOf(MissionSettingsPanel.this);
                syncOrbitAltitudeControlsOf(MissionSettingsPanel.this);
                host.drawRoutine(false);
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        intervalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves only when setIntervalMode returns true, without planning or redrawing;
                // this also runs when refresh calls setChecked with a different state.
                if (MissionSettingsPanel.this.mission.setIntervalMode(isChecked ? 1 : 0)) {
                    MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
                }
            }
        });
        // One entry per camera model in the host's order, then a trailing custom entry at index
        // modelList.length, which refresh selects for camera ids of 255 or more.
        List<String> cameraList = new ArrayList();
        final CameraModel[] modelList = host.cameraModels();
        for (int i = 0; i < modelList.length; i++) {
            cameraList.add(modelList[i].name);
        }
        cameraList.add(activity.getString(ResourceIds.StringIds.customCamera));
        ArrayAdapter<String> cameraSampleAdapter = new ArrayAdapter(activity, ResourceIds.String.cameraSpinnerItem, cameraList);
        cameraSampleAdapter.setDropDownViewResource(ResourceIds.String.cameraSpinnerDropdownItem);

        cameraSpinner.setAdapter(cameraSampleAdapter);
        // Camera selection is handled by MissionSettingsPanelCameraListener, which gets this
        // panel, the same model array and the host.
        cameraSpinner.setOnItemSelectedListener(new MissionSettingsPanelCameraListener(this, modelList, host));

        captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (MissionSettingsPanel.this.mission.setCaptureMode(isChecked ? 1 : 0)) {
                    MissionSettingsPanel.this.mission.planRoutine();
                    MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
                    host.drawRoutine(false);
                }
                // Runs whether or not the mode changed, so the interval switch is disabled
                // whenever capture mode is on.
                MissionSettingsPanel.this.intervalSwitch.setEnabled(!isChecked);
            }
        });

        cameraDirectionSyncing = true;
        cameraDirectionEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (cameraDirectionSyncing) {
                    setCameraDirectionSyncing(MissionSettingsPanel.this, false);
                    return;
                }
                int direction = (int) Float.parseFloat(s.toString());
                // Only directions of zero or less are rejected, resetting the field to the stored
                // camera direction; there is no upper bound in this watcher.
                if (direction <= 0) {
                    setCameraDirectionSyncing(MissionSettingsPanel.this, true);
                    String d = String.format("%d", Integer.valueOf(MissionSettingsPanel.this.mission.getCameraDirection()));
                    cameraDirectionEdit.setText(d);
                    return;
                }
                MissionSettingsPanel.this.mission.setCameraDirection(direction);
                MissionSettingsPanel.this.mission.planRoutine();
                syncSpeedControlsOf(MissionSettingsPanel.this);
                // Set after planning and before saving; the seek listener ignores it because the
                // change is not from the user.
                cameraDirectionSeek.setProgress(direction);
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
                host.drawRoutine(false);
            }
        });
        cameraDirectionSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int newProgress, boolean fromUser) {
                if (!fromUser) {
                    return;
                }
                // Reads the bar's progress, which is the same as newProgress; zero is skipped,
                // matching the text watcher's rejection of zero.
                int progress = seekBar.getProgress();
                if (progress <= 0) {
                    return;
                }
                // Unlike the other seek bars, the mission is updated and planned before the text
                // is mirrored, so the flag below only needs to cover the setText.
                MissionSettingsPanel.this.mission.setCameraDirection(progress);
                MissionSettingsPanel.this.mission.planRoutine();
                syncSpeedControlsOf(MissionSettingsPanel.this);
                host.drawRoutine(false);

                MissionSettingsPanel.setCameraDirectionSyncing(MissionSettingsPanel.this, true);
                String v = String.format("%d", newProgress);
                MissionSettingsPanel.this.cameraDirectionEdit.setText(v);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
            }
        });
        // Looked up only here, after every other listener, but still inside the constructor as a
        // final field requires.
        pointSwitch = (Switch) contentView.findViewById(ResourceIds.Id.pointSwitch);
        pointSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A point mode change re-plans, re-reads the speed pair and redraws before saving;
                // nothing runs when setPointMode returns false.
                if (MissionSettingsPanel.this.mission.setPointMode(isChecked ? 1 : 0)) {
                    MissionSettingsPanel.this.mission.planRoutine();
                    syncSpeedControlsOf(MissionSettingsPanel.this);
                    host.drawRoutine(false);
                    MissionSettingsPanel.this.mission.save(MissionSettingsPanel.this.activity.getApplicationContext());
                }
            }
        });
    }

    /**
     * Each static helper from here down forwards to one instance method or reads or writes one
     * syncing flag on the given panel; the setters return the value they were given.
     */
    public static void syncOrbitAltitudeControlsOf(MissionSettingsPanel missionSettingsPanel) {
        missionSettingsPanel.syncOrbitAltitudeControls();
    }

    public static void syncSpeedControlsOf(MissionSettingsPanel missionSettingsPanel) {
        missionSettingsPanel.syncSpeedControls();
    }

    public static boolean setSpeedSyncing(MissionSettingsPanel missionSettingsPanel, boolean syncing) {
        missionSettingsPanel.speedSyncing = syncing;
        return syncing;
    }

    public static boolean isSpeedSyncing(MissionSettingsPanel missionSettingsPanel) {
        return missionSettingsPanel.speedSyncing;
    }

    public static boolean setHeightSyncing(MissionSettingsPanel missionSettingsPanel, boolean syncing) {
        missionSettingsPanel.heightSyncing = syncing;
        return syncing;
    }

    public static boolean isHeightSyncing(MissionSettingsPanel missionSettingsPanel) {
        return missionSettingsPanel.heightSyncing;
    }

    public static boolean setOrbitAltitudeSyncing(MissionSettingsPanel missionSettingsPanel, boolean syncing) {
        missionSettingsPanel.orbitAltitudeSyncing = syncing;
        return syncing;
    }

    public static boolean isOrbitAltitudeSyncing(MissionSettingsPanel missionSettingsPanel) {
        return missionSettingsPanel.orbitAltitudeSyncing;
    }

    public static boolean setDirectionSyncing(MissionSettingsPanel missionSettingsPanel, boolean syncing) {
        missionSettingsPanel.directionSyncing = syncing;
        return syncing;
    }

    public static void syncPitchControlsOf(MissionSettingsPanel missionSettingsPanel) {
        missionSettingsPanel.syncPitchControls();
    }

    public static boolean isDirectionSyncing(MissionSettingsPanel missionSettingsPanel) {
        return missionSettingsPanel.directionSyncing;
    }

    public static boolean setPitchSyncing(MissionSettingsPanel missionSettingsPanel, boolean syncing) {
        missionSettingsPanel.pitchSyncing = syncing;
        return syncing;
    }

    public static boolean isPitchSyncing(MissionSettingsPanel missionSettingsPanel) {
        return missionSettingsPanel.pitchSyncing;
    }

    public static boolean setCameraDirectionSyncing(MissionSettingsPanel missionSettingsPanel, boolean syncing) {
        missionSettingsPanel.cameraDirectionSyncing = syncing;
        return syncing;
    }

    public static boolean isCameraDirectionSyncing(MissionSettingsPanel missionSettingsPanel) {
        return missionSettingsPanel.cameraDirectionSyncing;
    }

    /**
     * The seek bar is set first, which its listener ignores as not from the user, then the flag is
     * raised so the watcher skips the text change.
     */
    public final void syncPitchControls() {
        int progress = (int) this.mission.getCameraPitch();
        this.pitchSeek.setProgress(progress);

        this.pitchSyncing = true;
        this.pitchEdit.setText(String.format("%d", (int) this.host.pitch().subtractDjiOffset(progress)));
    }

    public final void syncOrbitAltitudeControls() {
        Point3D orbit = this.mission.getOrbitCenter();
        // Rounds to the nearest metre step: 42.6 gives 43.1, floored to 43. refresh truncates
        // instead, so it would show 42 for the same altitude.
        int altitude = (int) Math.floor(orbit.altitude + 0.5D);

        
        this.orbitAltitudeSeek.setProgress(altitude);
        this.orbitAltitudeSyncing = true;
        this.orbitAltitudeEdit.setText(String.format("%d", new Object[]{Integer.valueOf(altitude)}));
    }

    public final void syncSpeedControls() {
        float speed = this.mission.getFlightSpeed();

        // Same rounding as the speed watcher: 4.56 gives progress 46, while the text shows "4.6".
        this.speedSeek.setProgress((int) Math.floor(speed * 10.0D + 0.5D));
        this.speedSyncing = true;
        this.speedEdit.setText(String.format("%.1f", new Object[]{Float.valueOf(speed)}));
    }

    /**
     * Pushes every stored mission value into the controls. No syncing flag is set before these
     * setText calls; the flags start true, so the first call's text changes are skipped, but on
     * later calls each watcher handles them as typed input, validating, planning and saving.
     */
    public void refresh() {
        // Clamped first so the height bar and field never show more than the host allows; this
        // change is not saved here.
        if (this.mission.getFlightHeight() > host.maximumFlightHeight()) {
            this.mission.setFlightHeight((float) host.maximumFlightHeight());
        }
        int model = this.mission.getCameraModel().id;
        // Ids below 255 map to a spinner index through host.cameraIndex; any other id selects the
        // custom entry after the models, e.g. index 4 when there are four models.
        if (model < 255) {
            this.cameraSpinner.setSelection(host.cameraIndex(model), true);
        } else {
            this.cameraSpinner.setSelection(host.cameraModels().length, true);
        }
        this.speedSeek.setProgress((int) Math.floor(this.mission.getFlightSpeed() * 10.0D + 0.5D));
        this.speedEdit.setText(String.format("%.1f", new Object[]{Float.valueOf(this.mission.getFlightSpeed())}));
        this.heightSeek.setProgress((int) this.mission.getFlightHeight());
        this.heightEdit.setText(String.format("%d", new Object[]{Integer.valueOf((int) this.mission.getFlightHeight())}));

        // setChecked fires the switch listener when the state changes, so this can set the capture
        // mode, plan, save and enable or disable the interval switch before its own state is set
        // below.
        this.captureSwitch.setChecked(this.mission.getCaptureMode() == 1);

        this.pitchSeek.setProgress((int) this.mission.getCameraPitch());
        this.pitchEdit.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(this.mission.getCameraPitch())));

        this.intervalSwitch.setChecked(this.mission.getIntervalMode() == 1);
        this.directionSeek.setProgress((int) this.mission.getFlightDirection());
        this.directionEdit.setText(String.format("%d", new Object[]{Integer.valueOf((int) this.mission.getFlightDirection())}));

        // Text before bar here, while the other pairs set the bar first; either order works
        // because the seek listeners ignore changes not made by the user.
        this.cameraDirectionEdit.setText(String.format("%d", new Object[]{Integer.valueOf(this.mission.getCameraDirection())}));
        this.cameraDirectionSeek.setProgress(this.mission.getCameraDirection());
        Point3D orbit = this.mission.getOrbitCenter();
        // Truncated, so an altitude of 42.6 shows as 42 here.
        this.orbitAltitudeEdit.setText(String.format("%d", new Object[]{Integer.valueOf((int) orbit.altitude)}));

        this.orbitAltitudeSeek.setProgress((int) orbit.altitude);

        this.pointSwitch.setChecked(this.mission.getPointMode() == 1);
    }
}
