/*
 * Builds the flight-settings view and ties each mission parameter to two controls: a SeekBar and a
 * non-focusable EditText whose click hands it to the host keyboard. Dragging a bar sets the value
 * in the mission, replans, redraws and writes the text. Editing the text parses it, checks it,
 * sends it to the mission and moves the bar; for most fields a rejected value puts the stored one
 * back. Each bar/text pair shares a syncing flag so that text written from code is not parsed back
 * as input. refresh copies every mission value into the controls. A bar drag saves the mission
 * when the drag ends, while accepted text edits, spinner choices and switches save at once.
 */
package com.garvavio.flightui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;

import java.util.ArrayList;
import java.util.List;

public class FlightSettingsPanel2 {

  /**
   * Copied from host once in the constructor. Every listener reads these fields when it fires, so
   * it acts on whatever mission is stored here at that moment.
   */
  public FragmentActivity activity;
  public MissionPlan mission;
  public RockyFlyUser user;
  public final FlightUiHost host;
  public View contentView;
  /**
   * FlightSettingsPanel2CameraListener reads and clears its dropDownMenuShown flag, and it ignores
   * selections made while that flag is false.
   */
  public final ReSpinner cameraSpinner;
  public final Spinner directionSpinner;
  public final Switch captureSwitch;
  public final Switch intervalSwitch;
  public final EditText speedText;
  public final EditText heightText;
  public final EditText horizonText;
  public final EditText verticalText;
  public final EditText directionText;
  public final EditText pitchText;
  public final EditText demText;
  public final EditText extentText;
  public final SeekBar demSeek;
  public final SeekBar speedSeek;
  public final SeekBar heightSeek;
  public final SeekBar horizonSeek;
  public final SeekBar verticalSeek;
  public final SeekBar directionSeek;
  public final SeekBar pitchSeek;
  public final SeekBar extentSeek;
  // Set before a text is changed from code, so the matching TextWatcher skips that one change.
  public boolean demSyncing = false;
  public boolean speedSyncing = false;
  public boolean heightSyncing = false;
  public boolean horizonSyncing = false;
  public boolean verticalSyncing = false;
  public boolean directionSyncing = false;
  public boolean pitchSyncing = false;
  public boolean extentSyncing = false;

  /**
   * Inflates settings_flight without a parent, so whoever owns the panel attaches contentView.
   * Apart from the height bar's maximum, no control gets a value here; refresh fills them from the
   * mission.
   */
  public FlightSettingsPanel2(FlightUiHost host) {

    this.contentView = null;
    this.host = host;
    this.activity = host.activity();
    this.mission = host.mission();
    this.user = host.user();

    contentView = LayoutInflater.from(activity).inflate(R.layout.settings_flight, null);
    heightSeek = contentView.findViewById(R.id.height_seek);
    // The bar's top is the host height limit, the same bound the height text checks and refresh
    // clamps the stored height to.
    heightSeek.setMax(host.maximumFlightHeight());
    heightText = contentView.findViewById(R.id.height_text);
    horizonSeek = contentView.findViewById(R.id.horizon_overlap_seek);
    horizonText = contentView.findViewById(R.id.horizon_overlap_text);
    verticalSeek = contentView.findViewById(R.id.vertical_overlap_seek);
    verticalText = contentView.findViewById(R.id.vertical_overlap_text);
    directionSeek = contentView.findViewById(R.id.direction_seek);
    directionText = contentView.findViewById(R.id.direction_text);
    directionSpinner = contentView.findViewById(R.id.camera_direction_spinner);
    pitchSeek = contentView.findViewById(R.id.pitch_seek);
    pitchText = contentView.findViewById(R.id.pitch_text);
    cameraSpinner = contentView.findViewById(R.id.camera_spinner);
    speedSeek = contentView.findViewById(R.id.speed_seek);
    speedText = contentView.findViewById(R.id.speed_text);
    captureSwitch = contentView.findViewById(R.id.capture_switch);
    intervalSwitch = contentView.findViewById(R.id.interval_switch);
    extentSeek = contentView.findViewById(R.id.extent_seek);
    extentText = contentView.findViewById(R.id.extent_text);
    demSeek = contentView.findViewById(R.id.dem_seek);
    demText = contentView.findViewById(R.id.dem_text);
    // The texts cannot take focus, so they are not typed into directly. Each click listener below
    // passes its field to host.initKeyboard instead, and that field's text watcher handles
    // whatever text results.
    demText.setFocusable(false);
    heightText.setFocusable(false);
    speedText.setFocusable(false);
    horizonText.setFocusable(false);
    verticalText.setFocusable(false);
    directionText.setFocusable(false);
    pitchText.setFocusable(false);
    extentText.setFocusable(false);

    heightText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(heightText);
      }
    });
    speedText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(speedText);
      }
    });
    horizonText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(horizonText);
      }
    });
    verticalText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(verticalText);
      }
    });
    directionText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(directionText);
      }
    });
    pitchText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(pitchText);
      }
    });
    demText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(demText);
      }
    });
    extentText.setOnClickListener(new View.OnClickListener() {
      public void onClick(View paramView) {
        host.initKeyboard(extentText);
      }
    });


    // Without DEM data the DEM row is hidden. refresh also disables its controls.
    if (!mission.hasDem()) {
      contentView.findViewById(R.id.dem_row).setVisibility(View.GONE);
    }

    // Every text watcher is registered with its flag already set, so the first change to each text
    // is skipped once rather than parsed.
    extentSyncing = true;
    extentText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A set flag means the text was written from code. Clear the flag and ignore this one
        // change, which is the single onTextChanged that such a setText fires.
        if (isExtentSyncing(FlightSettingsPanel2.this)) {
          setExtentSyncing(FlightSettingsPanel2.this, false);
        } else {
          // The text is a percent: "35" becomes 0.35 for setCameraExtent.
          double extent = Double.parseDouble(s.toString()) / 100.0D;
          if (mission.setCameraExtent(extent)) {
            // Rounds back to a whole percent for the bar. For example, "35.6" gives 0.356, and
            // (int)(35.6 + 0.5) = 36.
            int i = (int) (100.0D * extent + 0.5D);
            extentSeek.setProgress(i);
            mission.planRoutine();
            mission.save(activity.getApplicationContext());
            host.drawRoutine(false);
          }
        }
      }
    });
    extentSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // setProgress called from code arrives with fromUser false and stops here. This guard,
        // repeated on every bar, keeps a text watcher that moves a bar from looping back into the
        // bar's listener.
        if (!fromUser) return;
        double extent = (double) progress / 100;

        // Each step of the drag replans and redraws; saving waits for onStopTrackingTouch.
        if (mission.setCameraExtent(extent)) {
          // The flag must be set before setText, because setText calls onTextChanged right away.
          // Without the flag, the watcher would parse the text back into the mission a second
          // time.
          setExtentSyncing(FlightSettingsPanel2.this, true);
          String progressStr = String.format("%d", progress);
          extentText.setText(progressStr);
          mission.planRoutine();
          host.drawRoutine(false);
        }
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        mission.save(activity.getApplicationContext());
      }
    });

    demSyncing = true;
    demText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isDemSyncing(FlightSettingsPanel2.this)) {
          setDemSyncing(FlightSettingsPanel2.this, false);
        } else {
          // DEM text may be fractional and goes to setDemPrecise as typed. The bar takes the
          // ceiling, so 12.3 moves it to 13.
          float dem = Float.parseFloat(s.toString());
          if (mission.setDemPrecise(dem)) {
            demSeek.setProgress((int) Math.ceil(dem));
            mission.planRoutine();
            mission.save(activity.getApplicationContext());
            host.drawRoutine(false);
          }
        }
      }
    });
    demSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
          return;
        }
        // Bar progress is passed as whole units, and the text shows the same integer.
        if (mission.setDemPrecise(progress)) {
          setDemSyncing(FlightSettingsPanel2.this, true);
          String progressText = String.format("%d", progress);
          demText.setText(progressText);
          mission.planRoutine();
          host.drawRoutine(false);
        }
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        mission.save(activity.getApplicationContext());
      }
    });

    speedSyncing = true;
    speedText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isSpeedSyncing(FlightSettingsPanel2.this)) {
          setSpeedSyncing(FlightSettingsPanel2.this, false);
        } else {
          // Accepted speeds lie in (0, getMaxFlightSpeed()]. Anything else, including 0, puts the
          // stored speed back with one decimal.
          float speed = Float.parseFloat(s.toString());
          if ((speed > 0.0F) && (speed <= mission.getMaxFlightSpeed())) {
            mission.setFlightSpeed(speed);
            mission.planRoutine();
            mission.save(activity.getApplicationContext());
            // An accepted typed speed replans and saves at once, then moves the bar.
            host.drawTextFlight();

            // The bar counts tenths: 5.34 gives floor(53.4 + 0.5) = 53.
            speedSeek.setProgress((int) Math.floor(speed * 10.0F + 0.5));
          } else {
            setSpeedSyncing(FlightSettingsPanel2.this, true);
            speedText.setText(String.format("%.1f", mission.getFlightSpeed()));
          }
        }
      }
    });
    speedSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        if (!fromUser) {
          return;
        }
        // Progress 0 is ignored, so a drag never sets a zero speed.
        if (progress <= 0) return;

        // Tenths to speed: progress 160 is 16.0, and a value above getMaxFlightSpeed() is replaced
        // by the maximum.
        float speed = (float) progress / 10.0F;
        if (speed <= mission.getMaxFlightSpeed()) {
          mission.setFlightSpeed(speed);
        } else {
          mission.setFlightSpeed(mission.getMaxFlightSpeed());
        }

        setSpeedSyncing(FlightSettingsPanel2.this, true);

        String progressStr = String.format("%.1f", speed);
        speedText.setText(progressStr);
        // Only the flight text is redrawn during the drag; replanning waits for
        // onStopTrackingTouch.
        host.drawTextFlight();
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {

        mission.planRoutine();
        mission.save(activity.getApplicationContext());
        // After the replan, updateSpeedDisplay rewrites the bar and the text from the speed the
        // mission now holds.
        updateSpeedDisplay();
      }
    });


    heightSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
          return;
        }
        // A progress above the limit is pushed back to the limit, and a toast names the limit; the
        // mission is not touched in that case.
        if (progress > host.maximumFlightHeight()) {
          int height = host.maximumFlightHeight();
          heightSeek.setProgress(height);
          host.showToast(String.format(activity.getString(R.string.height_limit_format), host.maximumFlightHeight()));
        } else if (mission.setFlightHeight(progress)) {
          setHeightSyncing(FlightSettingsPanel2.this, true);
          heightText.setText(String.format("%d", progress));
          mission.planRoutine();
          // updateSpeedDisplay reloads the speed controls from the mission after the replan, as
          // the horizontal and vertical overlap paths also do.
          updateSpeedDisplay();

          host.drawRoutine(false);
        }
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        mission.save(activity.getApplicationContext());
      }
    });


    heightSyncing = true;
    heightText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (isHeightSyncing(FlightSettingsPanel2.this)) {
          setHeightSyncing(FlightSettingsPanel2.this, false);
        } else {
          // The text is parsed as a float and cut, so "120.7" becomes 120.
          int height = (int) Float.parseFloat(heightText.getText().toString());
          // Values outside 1 to the host limit restore the stored height and show the limit in a
          // toast. A value that setFlightHeight rejects restores it without a toast.
          if ((height < 1) || (height > host.maximumFlightHeight())) {
            setHeightSyncing(FlightSettingsPanel2.this, true);
            heightText.setText(String.format("%d", (int) mission.getFlightHeight()));
            host.showToast(String.format(activity.getString(R.string.height_limit_format), host.maximumFlightHeight()));
          } else {

            if (mission.setFlightHeight(height))
            {
              heightSeek.setProgress(height);
              mission.planRoutine();
              updateSpeedDisplay();
              host.drawRoutine(false);
              mission.save(activity.getApplicationContext());
            } else {
              setHeightSyncing(FlightSettingsPanel2.this, true);
              heightText.setText(String.format("%d", (int) mission.getFlightHeight()));
            }
          }
        }
      }
    });

    horizonSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
          return;
        }
        // Percent to fraction: progress 80 sends 0.8.
        double overlap = (double) progress / 100;
        if (mission.setHorizonOverlap((float) overlap)) {
          setHorizonSyncing(FlightSettingsPanel2.this, true);
          String progressText = String.format("%d", progress);
          horizonText.setText(progressText);
          mission.planRoutine();
          updateSpeedDisplay();
          host.drawRoutine(false);
        }
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        mission.save(activity.getApplicationContext());
      }
    });
    horizonSyncing = true;
    horizonText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isHorizonSyncing(FlightSettingsPanel2.this)) {
          setHorizonSyncing(FlightSettingsPanel2.this, false);
        } else {
          // Decimals are cut before dividing, so "75.9" is sent as 0.75. If the value is rejected,
          // the stored overlap is shown again as a rounded percent.
          int overlap = (int) Float.parseFloat(horizonText.getText().toString());
          if (mission.setHorizonOverlap((float) overlap / 100)) {
            horizonSeek.setProgress(overlap);
            mission.planRoutine();
            updateSpeedDisplay();
            host.drawRoutine(false);
            mission.save(activity.getApplicationContext());
          } else {
            setHorizonSyncing(FlightSettingsPanel2.this, true);
            horizonText.setText(String.format("%d", (int) (mission.getHorizonOverlap() * 100.0D + 0.5D)));
          }
        }
      }
    });
    verticalSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
          return;
        }
        float overlap = (float) progress / 100;
        if (mission.setVerticalOverlap(overlap)) {
          setVerticalSyncing(FlightSettingsPanel2.this, true);
          String progressText = String.format("%d", progress);
          verticalText.setText(progressText);
          mission.planRoutine();
          updateSpeedDisplay();
          host.drawRoutine(false);
        }
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        mission.save(activity.getApplicationContext());
      }
    });
    verticalSyncing = true;
    verticalText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isVerticalSyncing(FlightSettingsPanel2.this)) {
          setVerticalSyncing(FlightSettingsPanel2.this, false);
        } else {
          // Same cut and restore as the horizontal overlap text: "70.9" is sent as 0.70.
          int overlap = (int) Float.parseFloat(verticalText.getText().toString());
          if (mission.setVerticalOverlap((float) overlap / 100)) {
            verticalSeek.setProgress(overlap);
            mission.planRoutine();
            updateSpeedDisplay();
            host.drawRoutine(false);
            mission.save(activity.getApplicationContext());
          } else {
            setVerticalSyncing(FlightSettingsPanel2.this, true);
            verticalText.setText(String.format("%d", (int) (mission.getVerticalOverlap() * 100.0D + 0.5D)));
          }
        }
      }
    });
    directionSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
          return;
        }
        // The bar's value is sent without a range check; only the text path checks the range.
        setDirectionSyncing(FlightSettingsPanel2.this, true);
        directionText.setText(String.format("%d", progress));
        mission.setFlightDirection(progress);
        mission.planRoutine();
        host.drawRoutine(false);
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        mission.save(activity.getApplicationContext());
      }
    });
    directionSyncing = true;
    directionText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isDirectionSyncing(FlightSettingsPanel2.this)) {
          setDirectionSyncing(FlightSettingsPanel2.this, false);
        } else {
          int direction = (int) Float.parseFloat(directionText.getText().toString());
          // Typed directions must be 0 to 359, so 360 or -5 puts the stored direction back.
          if ((direction < 0) || (direction >= 360)) {
            setDirectionSyncing(FlightSettingsPanel2.this, true);
            directionText.setText(String.format("%d", (int) mission.getFlightDirection()));
          } else {
            directionSeek.setProgress(direction);
            mission.setFlightDirection(direction);
            mission.planRoutine();
            host.drawRoutine(false);
            mission.save(activity.getApplicationContext());
          }
        }
      }
    });
    pitchSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) {
          return;
        }
        setPitchSyncing(FlightSettingsPanel2.this, true);
        // The bar and the mission hold the raw pitch. Only the text shows the value converted by
        // subtractDjiOffset.
        String progressText = String.format("%d", (int) host.pitch().subtractDjiOffset(progress));
        pitchText.setText(progressText);
        mission.setCameraPitch((float) progress);
        mission.planRoutine();
        host.drawRoutine(false);
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      public void onStopTrackingTouch(SeekBar seekBar) {
        mission.save(activity.getApplicationContext());
      }
    });
    pitchSyncing = true;
    pitchText.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
      }

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isPitchSyncing(FlightSettingsPanel2.this)) {
          setPitchSyncing(FlightSettingsPanel2.this, false);
        } else {
          int pitch = (int) Float.parseFloat(pitchText.getText().toString());
          // Typed text is a display pitch. It is checked by isInRange, then turned back
          // into the raw value by addDjiOffset before it reaches the bar and the mission.
          if (host.pitch().isInRange((float) pitch, 60.0F)) {
            pitchSeek.setProgress((int) host.pitch().addDjiOffset(pitch));
            mission.setCameraPitch(host.pitch().addDjiOffset(pitch));
            mission.planRoutine();
            host.drawRoutine(false);
            mission.save(activity.getApplicationContext());
          } else {
            // On rejection, the text shows the stored raw pitch converted the same way as during a
            // bar drag.
            setPitchSyncing(FlightSettingsPanel2.this, true);
            pitchText.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(mission.getCameraPitch())));
          }
        }
      }
    });
    // Spinner positions 0 to 5 are passed to setCameraDirection, and refresh selects by
    // getCameraDirection. These entries must therefore stay in the mission's direction numbering
    // order.
    List<String> oriDirection = new ArrayList();
    oriDirection.add(this.activity.getString(R.string.camera_direction_0));
    oriDirection.add(this.activity.getString(R.string.camera_direction_1));
    oriDirection.add(this.activity.getString(R.string.camera_direction_2));
    oriDirection.add(this.activity.getString(R.string.camera_direction_3));
    oriDirection.add(this.activity.getString(R.string.camera_direction_4));
    oriDirection.add(this.activity.getString(R.string.camera_direction_5));

    ArrayAdapter<String> adapter = new ArrayAdapter(this.activity, R.layout.simple_spinner_item2, oriDirection);
    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item2);
    this.directionSpinner.setAdapter(adapter);
    this.directionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only an accepted direction replans, calls host.selectRoute(1), redraws and saves.
        if (mission.setCameraDirection(position)) {
          mission.planRoutine();
          host.selectRoute(1);
          host.drawRoutine(false);
          mission.save(activity.getApplicationContext());
        }
      }

      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    intervalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked maps to 1 and unchecked to 0 for the mission's interval mode.
        int interval = isChecked == true ? 1 : 0;
        if (mission.setIntervalMode(interval)) {
          // The full planMission runs only when host.replanIntervalMode() returns true; an
          // accepted mode is saved either way.
          if (host.replanIntervalMode()) {
            mission.planMission();
          }
          mission.save(activity.getApplicationContext());
        }
      }
    });
    // Positions 0 to length-1 are the host's models in array order, and the custom item sits at
    // position length. The camera listener, its restorer and refresh all rely on this layout.
    List<String> cameras = new ArrayList();
    CameraModel[] cameraModels = host.cameraModels();
    for (int i = 0; i < cameraModels.length; ++i)
        cameras.add(cameraModels[i].name);
    cameras.add(this.activity.getString(R.string.custom_camera));

    ArrayAdapter<String> cameraAdapter = new ArrayAdapter(this.activity, R.layout.simple_spinner_item2, cameras);
    cameraAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item2);
    this.cameraSpinner.setAdapter(cameraAdapter);
    // The listener gets the same cameraModels array that built the list, so spinner positions
    // index straight into it.
    this.cameraSpinner.setOnItemSelectedListener(new FlightSettingsPanel2CameraListener(this, cameraModels, host));
    captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int capture = isChecked == true ? 1 : 0;
        if (mission.setCaptureMode(capture)) {
          mission.planRoutine();
          mission.save(activity.getApplicationContext());
          host.drawRoutine(false);
        }
        // The interval switch is usable only while capture is off, whether or not the mission
        // accepted the new capture mode.
        intervalSwitch.setEnabled(isChecked != true);
      }
    });
  }

  /**
   * Static accessors the anonymous listeners use to read and write the per-field flags; each
   * setter returns the value it stored.
   */
  public static boolean isExtentSyncing(FlightSettingsPanel2 panel) {
    return panel.extentSyncing;
  }
  public static boolean setExtentSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.extentSyncing = value;
    return value;
  }

  public static boolean isDemSyncing(FlightSettingsPanel2 panel) {
    return panel.demSyncing;
  }
  public static boolean setDemSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.demSyncing = value;
    return value;
  }

  public static boolean isSpeedSyncing(FlightSettingsPanel2 panel) {
    return panel.speedSyncing;
  }
  public static boolean setSpeedSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.speedSyncing = value;
    return value;
  }

  public static void refreshSpeedDisplay(FlightSettingsPanel2 panel) {
    panel.updateSpeedDisplay();
  }

  public static boolean isHeightSyncing(FlightSettingsPanel2 panel) {
    return panel.heightSyncing;
  }
  public static boolean setHeightSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.heightSyncing = value;
    return value;
  }

  public static boolean isHorizonSyncing(FlightSettingsPanel2 panel) {
    return panel.horizonSyncing;
  }
  public static boolean setHorizonSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.horizonSyncing = value;
    return value;
  }

  public static boolean isVerticalSyncing(FlightSettingsPanel2 panel) {
    return panel.verticalSyncing;
  }
  public static boolean setVerticalSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.verticalSyncing = value;
    return value;
  }

  public static boolean isDirectionSyncing(FlightSettingsPanel2 panel) {
    return panel.directionSyncing;
  }
  public static boolean setDirectionSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.directionSyncing = value;
    return value;
  }

  public static boolean isPitchSyncing(FlightSettingsPanel2 panel) {
    return panel.pitchSyncing;
  }
  public static boolean setPitchSyncing(FlightSettingsPanel2 panel, boolean value) {
    panel.pitchSyncing = value;
    return value;
  }

  /**
   * Reloads the speed bar in tenths and the text with one decimal from the mission, setting the
   * flag first so the watcher skips the text. For example, 6.5 gives progress 65 and text "6.5".
   */
  public final void updateSpeedDisplay() {

    float speed = mission.getFlightSpeed();
    speedSeek.setProgress((int) Math.floor(10.0D * speed + 0.5D));
    speedSyncing = true;
    speedText.setText(String.format("%.1f", speed));
  }

  /**
   * Pushes every mission value into its controls, setting each text only after its flag so no
   * watcher writes back. The stored height is first clamped to the host limit; this changes the
   * mission but refresh does not save it.
   */
  public void refresh() {
    int maxFlightHeight = host.maximumFlightHeight();
    if (mission.getFlightHeight() > maxFlightHeight)
      mission.setFlightHeight(maxFlightHeight);

    // Ids below 255 are looked up through host.cameraIndex; any other id selects the custom item
    // at cameraModels().length.
    int cameraModel = mission.getCameraModel().id;
    if (cameraModel < 255)
      cameraSpinner.setSelection(host.cameraIndex(cameraModel), true);
    else
      cameraSpinner.setSelection(host.cameraModels().length);
    directionSpinner.setSelection(mission.getCameraDirection());

    // The pitch bar takes the raw stored pitch; only the text passes through subtractDjiOffset.
    pitchSeek.setProgress((int) mission.getCameraPitch());
    pitchSyncing = true;
    pitchText.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(mission.getCameraPitch())));

    // Same tenths conversion as updateSpeedDisplay.
    speedSeek.setProgress((int) Math.floor(mission.getFlightSpeed() * 10.0D + 0.5D));
    speedSyncing = true;
    speedText.setText(String.format("%.1f", mission.getFlightSpeed()));

    heightSeek.setProgress((int) mission.getFlightHeight());
    heightSyncing = true;
    heightText.setText(String.format("%d", (int) mission.getFlightHeight()));

    // Overlaps are rounded to whole percents for both bar and text: 0.756 gives (int)(75.6 + 0.5)
    // = 76.
    horizonSeek.setProgress((int) (mission.getHorizonOverlap() * 100.0D + 0.5D));
    horizonSyncing = true;
    horizonText.setText(String.format("%d", (int) (mission.getHorizonOverlap() * 100.0D + 0.5D)));

    verticalSeek.setProgress((int) (mission.getVerticalOverlap() * 100.0D + 0.5D));
    verticalSyncing = true;
    verticalText.setText(String.format("%d", (int) (mission.getVerticalOverlap() * 100.0D + 0.5D)));

    directionSeek.setProgress((int) mission.getFlightDirection());
    directionSyncing = true;
    directionText.setText(String.format("%d", (int) mission.getFlightDirection()));

    // setChecked calls the switch listeners when the state changes, so a change here also runs
    // their mission calls.
    captureSwitch.setChecked(mission.getCaptureMode() == 1);
    intervalSwitch.setChecked(mission.getIntervalMode() == 1);

    // The DEM bar takes the ceiling while the text rounds: 12.3 gives bar 13 and text "12".
    demSeek.setProgress((int) Math.ceil(mission.getDemPrecise()));
    demSyncing = true;
    demText.setText(String.format("%.0f", mission.getDemPrecise()));
    // Without DEM data the DEM bar and text are also disabled, matching the row the constructor
    // hides.
    if (!mission.hasDem()) {
      demSeek.setEnabled(false);
      demText.setEnabled(false);
    } else {
      demSeek.setEnabled(true);
      demText.setEnabled(true);
    }

    // Here the extent is rounded to a whole percent for both the bar and the text.
    int total = (int) (100.0D * mission.getCameraExtent() + 0.5D);
    extentSeek.setProgress(total);
    extentSyncing = true;
    extentText.setText(String.format("%d", total));
  }
}
