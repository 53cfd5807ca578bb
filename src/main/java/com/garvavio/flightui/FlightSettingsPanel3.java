/*
 * Builds a flight-settings view where each mission setting has a SeekBar and an EditText tied to
 * the same MissionPlan value, plus a spinner for the camera model. A drag or typed text goes
 * through the mission's setter, which may refuse it. An accepted value is copied into the twin
 * control, the mission replans its route and the host is asked to redraw; for speed, the replan
 * waits until the drag ends. Bars save the mission when a drag ends, while typed values save at
 * once. refresh copies the mission back into every control, and every programmatic setText is
 * preceded by raising the matching suppress flag, so its watcher skips that echo instead of
 * feeding it back into the mission.
 */
package com.garvavio.flightui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera listener and CameraSelectTask read the public mission, activity, user and
 * cameraSpinner fields directly, so renaming or narrowing them breaks those classes.
 */
public class FlightSettingsPanel3 {
    /**
     * Supplies the activity, mission, user, camera models and height limit, opens the custom
     * keyboard, and does all of the drawing and toasts this panel triggers.
     */
    public final FlightUiHost host;
    public FragmentActivity activity;

    public View contentView = null;
    /**
     * Read once from the host, but every listener reads this field when it fires, so assigning a
     * new mission later redirects all controls to it.
     */
    public MissionPlan mission;
    public RockyFlyUser user;

    public final SeekBar heightSeekBar;
    public final EditText heightEdit;
    public final SeekBar intervalSeekBar;
    public final EditText intervalEdit;
    public final SeekBar directionSeekBar;
    public final EditText directionEdit;
    public final SeekBar horizonSeekBar;
    public final EditText horizonEdit;
    public final SeekBar verticalSeekBar;
    public final EditText verticalEdit;
    public final SeekBar buildingSeekBar;
    public final EditText buildingEdit;
    public final SeekBar pointModeSeekBar;
    public final EditText pointModeEdit;
    public final SeekBar halfBeeSeekBar;
    public final EditText halfBeeEdit;
    public final SeekBar speedSeekBar;
    public final EditText speedEdit;
    /**
     * The camera listener acts on a selection only while this spinner's dropDownMenuShown flag is
     * set.
     */
    public final ReSpinner cameraSpinner;

    // Each flag makes the matching TextWatcher skip the next change, set before a programmatic setText.
    public boolean suppressSpeedText = false;
    public boolean suppressHeightText = false;
    public boolean suppressIntervalText = false;
    public boolean suppressDirectionText = false;
    public boolean suppressHorizonText = false;
    public boolean suppressVerticalText = false;
    public boolean suppressBuildingText = false;
    public boolean suppressPointModeText = false;
    public boolean suppressHalfBeeText = false;

    /**
     * The host must already return a mission and user, because both are captured here and the
     * mission mode is read before any binding.
     */
    public FlightSettingsPanel3(final FlightUiHost host) {
        this.host = host;
        this.activity = host.activity();
        this.mission = host.mission();
        this.user = host.user();

        // Inflated without a parent, so whoever shows the panel must attach contentView.
        contentView = LayoutInflater.from(activity).inflate(R.layout.flightSettingsPanel, null);
        // Every control comes from the view just inflated; an id missing from the layout leaves a
        // null field that fails in the bind calls below.
        heightSeekBar = contentView.findViewById(R.id.heightSeekBarId);
        heightEdit = contentView.findViewById(R.id.heightEditId);
        intervalSeekBar = contentView.findViewById(R.id.intervalSeekBarId);
        intervalEdit = contentView.findViewById(R.id.intervalEditId);
        directionSeekBar = contentView.findViewById(R.id.directionSeekBarId);
        directionEdit = contentView.findViewById(R.id.directionEditId);
        horizonSeekBar = contentView.findViewById(R.id.horizonSeekBarId);
        horizonEdit = contentView.findViewById(R.id.horizonEditId);
        verticalSeekBar = contentView.findViewById(R.id.verticalSeekBarId);
        verticalEdit = contentView.findViewById(R.id.verticalEditId);
        buildingSeekBar = contentView.findViewById(R.id.buildingSeekBarId);
        buildingEdit = contentView.findViewById(R.id.buildingEditId);
        pointModeSeekBar = contentView.findViewById(R.id.pointModeSeekBarId);
        pointModeEdit = contentView.findViewById(R.id.pointModeEditId);
        halfBeeSeekBar = contentView.findViewById(R.id.halfBeeSeekBarId);
        halfBeeEdit = contentView.findViewById(R.id.halfBeeEditId);
        speedSeekBar = contentView.findViewById(R.id.speedSeekBarId);
        speedEdit = contentView.findViewById(R.id.speedEditId);
        cameraSpinner = contentView.findViewById(R.id.cameraSpinnerId);

        // Only mission mode 2 changes the layout here, by hiding the mission-mode row.
        if (mission.getMissionMode() == 2) {
            contentView.findViewById(R.id.missionModeRowId).setVisibility(View.GONE);
        }

        // No field is filled here; refresh writes the mission values into the controls.
        bindSpeedControls();
        bindHeightControls();
        bindIntervalControls();
        bindDirectionControls();
        bindBuildingControls();
        bindPointModeControls();
        bindHalfBeeControls();
        bindVerticalOverlapControls();
        bindHorizonOverlapControls();
        bindCameraSpinner();
    }

    /**
     * Height is capped at the smaller of 200 and host.maximumFlightHeight() on both the bar and
     * the text, and uses whole units; a drag replans on each accepted step but saves only on
     * release.
     */
    public final void bindHeightControls() {
        // Keeping the field unfocusable means a touch fires the click listener instead of placing
        // a cursor in it.
        heightEdit.setFocusable(false);
        heightEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the host keyboard on this field; whatever text it writes reaches the
                // watcher below.
                host.initKeyboard(heightEdit);
            }
        });
        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls, from the watcher or from refresh, arrive with
                // fromUser false and stop here, so the bar and text never update each other in a
                // loop.
                if (!fromUser) return;

                // Example: with a host limit of 150 the cap is 150, so dragging to 170 snaps the
                // bar back to 150 and shows the limit message; with a limit of 300 the cap is 200.
                // The snap-back call itself returns at the fromUser check.
                if (progress > Math.min(200, host.maximumFlightHeight()))
                {
                    int maxHeight = Math.min(200, host.maximumFlightHeight());
                    heightSeekBar.setProgress(maxHeight);
                    host.showToast(String.format(activity.getString(R.string.heightLimitMessage),
                            Math.min(200, host.maximumFlightHeight())));
                }
                else if (mission.setFlightHeight(progress))
                {
                    // Raised right before setText, so the watcher swallows exactly this one echo.
                    suppressHeightText = true;
                    heightEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    // After replanning at the new height, the speed bar and text are rewritten
                    // from the mission's current speed.
                    refreshFlightSpeed(FlightSettingsPanel3.this);
                    host.drawRoutine(false);
                }
            }
        });

        // Raised before the watcher is attached, so the first text change after binding is ignored
        // rather than parsed.
        suppressHeightText = true;
        heightEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (suppressHeightText)
                {
                    suppressHeightText = false;
                    return;
                }

                // The text is parsed as a float and truncated, so "150.7" becomes 150, and "0.9"
                // becomes 0, which the range check then rejects.
                int height = (int)(Float.parseFloat(heightEdit.getText().toString()));
                // An out-of-range entry is undone by writing the mission's stored height back,
                // with the flag raised so that rewrite is not parsed again.
                if (height < 1 || height > Math.min(200, host.maximumFlightHeight()))
                {
                    suppressHeightText = true;
                    heightEdit.setText(String.format("%d", (int)mission.getFlightHeight()));
                    host.showToast(String.format(activity.getString(R.string.heightLimitMessage), Math.min(200, host.maximumFlightHeight())));
                }
                else if (mission.setFlightHeight(height))
                {
                    // This is programmatic, so the bar listener returns at its fromUser check and
                    // does not write the height a second time.
                    heightSeekBar.setProgress(height);

                    mission.planRoutine();

                    refreshFlightSpeed(FlightSettingsPanel3.this);
                    host.drawRoutine(false);
                    // A typed height has no release event, so it is saved here right away.
                    mission.save(activity.getApplicationContext());
                }
                else
                {
                    // The mission refused an in-range height, so the text goes back to the stored
                    // height.
                    suppressHeightText = true;
                    heightEdit.setText(String.format("%d", (int)mission.getFlightHeight()));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Speed sits on the bar in tenths: progress 57 is 5.7. Like the other fields, it is typed
     * through the host's keyboard only.
     */
    public final void bindSpeedControls() {
        speedEdit.setFocusable(false);
        speedEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(speedEdit);
            }
        });
        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Replanning and saving for speed happen only on release; both controls are then
                // rewritten from the mission's stored speed, which may be capped.
                mission.planRoutine();
                mission.save(activity.getApplicationContext());

                refreshFlightSpeed(FlightSettingsPanel3.this);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Progress 0 would mean speed 0, which the bar never writes.
                if (progress <= 0) return;

                // Example: progress 57 gives 5.7. If getMaxFlightSpeed() is 5.0, the mission gets
                // 5.0 while the text shows 5.7 until the release rewrites it.
                float speed = progress / 10.0f;
                if (speed <= mission.getMaxFlightSpeed())
                {
                    mission.setFlightSpeed(speed);
                }
                else
                {
                    mission.setFlightSpeed(mission.getMaxFlightSpeed());
                }

                suppressSpeedText = true;
                speedEdit.setText(String.format("%.1f", speed));

                // During a drag only drawTextFlight is called; planRoutine waits for
                // onStopTrackingTouch.
                host.drawTextFlight();
            }
        });

        suppressSpeedText = true;

        speedEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressSpeedText)
                {
                    suppressSpeedText = false;
                    return;
                }

                // The negated range check below also rejects NaN, because every comparison with
                // NaN is false.
                float speed = Float.parseFloat(s.toString());
                if (!(speed > 0.0f && speed <= mission.getMaxFlightSpeed()))
                {
                    suppressSpeedText = true;
                    // A rejected entry, such as 0 or a value above the maximum, is replaced by the
                    // stored speed with one decimal.
                    speedEdit.setText(String.format("%.1f", mission.getFlightSpeed()));
                }
                else
                {
                    mission.setFlightSpeed(speed);

                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawTextFlight();

                    // Rounds to the nearest tenth for the bar: 5.75 gives floor(57.5 + 0.5) = 58.
                    // The call has fromUser false, so the bar listener ignores it.
                    speedSeekBar.setProgress((int)(Math.floor(speed * 10.0f + 0.5)));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Interval takes whatever mission.setIntervalMode allows. The bar never sends 0, but typed
     * text can pass 0 to the mission.
     */
    public final void bindIntervalControls() {
        intervalEdit.setFocusable(false);
        intervalEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(intervalEdit);
            }
        });

        suppressIntervalText = true;

        intervalEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressIntervalText)
                {
                    suppressIntervalText = false;
                    return;
                }

                // Truncated like height, so "4.8" becomes 4.
                int interval = (int) Float.parseFloat(s.toString());
                // A refused value leaves the mission and the bar unchanged and the typed text as
                // entered; unlike height and speed, nothing rewrites the text here.
                if (mission.setIntervalMode(interval))
                {
                    intervalSeekBar.setProgress(interval);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawRoutine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        intervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                // progress > 0 keeps the bar from ever proposing interval 0.
                if (progress > 0 && mission.setIntervalMode(progress))
                {
                    suppressIntervalText = true;
                    intervalEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    host.drawRoutine(false);
                }
            }
        });
    }

    /**
     * Camera direction goes unscaled to setCameraDirection, in whole units on both controls. As
     * with interval, the bar skips 0 but typed text does not.
     */
    public final void bindDirectionControls() {
        directionEdit.setFocusable(false);
        directionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(directionEdit);
            }
        });

        suppressDirectionText = true;

        directionEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressDirectionText)
                {
                    suppressDirectionText = false;
                    return;
                }

                // Truncated before the setter, so "90.5" sends 90.
                int direction = (int) Float.parseFloat(s.toString());
                if (mission.setCameraDirection(direction))
                {
                    directionSeekBar.setProgress(direction);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawRoutine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                // A refused drag step leaves the text and route as they were, with no message.
                if (progress > 0 && mission.setCameraDirection(progress))
                {
                    suppressDirectionText = true;
                    directionEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    host.drawRoutine(false);
                }
            }
        });
    }

    /**
     * Overlap is held on the bar and in the text in thousandths: progress 750 sets 0.75 in the
     * mission. refresh rounds back, so a stored 0.7496 shows as 750.
     */
    public final void bindHorizonOverlapControls() {
        horizonEdit.setFocusable(false);
        horizonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(horizonEdit);
            }
        });

        suppressHorizonText = true;

        horizonEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressHorizonText)
                {
                    suppressHorizonText = false;
                    return;
                }

                int overlap = (int) Float.parseFloat(s.toString());
                // The typed number is truncated before scaling, so "750.9" becomes 750 and then
                // 0.75.
                if (mission.setHorizonOverlap(overlap / 1000.0f))
                {
                    horizonSeekBar.setProgress(overlap);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawRoutine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        horizonSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                // Unlike interval and direction, this lets 0 through, so zero overlap can be set
                // from the bar.
                if (progress >= 0 && mission.setHorizonOverlap(progress / 1000.0f))
                {
                    suppressHorizonText = true;
                    horizonEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    host.drawRoutine(false);
                }
            }
        });
    }

    /**
     * Uses the same thousandths scale as horizon overlap, written through setVerticalOverlap;
     * refresh rounds the stored fraction to the nearest thousandth.
     */
    public final void bindVerticalOverlapControls() {
        verticalEdit.setFocusable(false);
        verticalEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(verticalEdit);
            }
        });

        suppressVerticalText = true;

        verticalEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressVerticalText)
                {
                    suppressVerticalText = false;
                    return;
                }

                int overlap = (int) Float.parseFloat(s.toString());
                // Example: typing 600 proposes 0.6; if accepted, the bar moves to 600 without
                // calling back into the mission.
                if (mission.setVerticalOverlap(overlap / 1000.0f))
                {
                    verticalSeekBar.setProgress(overlap);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawRoutine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Progress 300 proposes 0.3; text and route change only if the mission accepts it.
                if (progress >= 0 && mission.setVerticalOverlap(progress / 1000.0f))
                {
                    suppressVerticalText = true;
                    verticalEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    host.drawRoutine(false);
                }
            }
        });
    }

    /**
     * Max building height is in whole units with no check before the mission setter, so that
     * setter's return value alone decides. refresh rounds the stored height half up, so 12.5 shows
     * as 13 and 12.4 as 12.
     */
    public final void bindBuildingControls() {
        buildingEdit.setFocusable(false);
        buildingEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(buildingEdit);
            }
        });

        suppressBuildingText = true;

        buildingEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressBuildingText)
                {
                    suppressBuildingText = false;
                    return;
                }

                int height = (int) Float.parseFloat(s.toString());
                if (mission.setMaxBuildingHeight(height))
                {
                    buildingSeekBar.setProgress(height);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawRoutine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        buildingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                // Unlike interval and direction, progress 0 is passed on to the mission here.
                if (mission.setMaxBuildingHeight(progress))
                {
                    suppressBuildingText = true;
                    buildingEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    host.drawRoutine(false);
                }
            }
        });
    }

    /**
     * Point mode is a whole number sent straight to setPointMode from both controls; any range is
     * left to the mission.
     */
    public final void bindPointModeControls() {
        pointModeEdit.setFocusable(false);
        pointModeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(pointModeEdit);
            }
        });

        suppressPointModeText = true;

        pointModeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressPointModeText)
                {
                    suppressPointModeText = false;
                    return;
                }

                // Truncated, so "2.9" proposes mode 2.
                int mode = (int) Float.parseFloat(s.toString());
                if (mission.setPointMode(mode))
                {
                    pointModeSeekBar.setProgress(mode);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawRoutine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pointModeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                if (mission.setPointMode(progress))
                {
                    suppressPointModeText = true;
                    pointModeEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    host.drawRoutine(false);
                }
            }
        });
    }

    /**
     * Half-bee length follows the same pattern as building height: whole units on both controls,
     * rounded half up by refresh.
     */
    public final void bindHalfBeeControls() {
        halfBeeEdit.setFocusable(false);
        halfBeeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                host.initKeyboard(halfBeeEdit);
            }
        });

        suppressHalfBeeText = true;

        halfBeeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (suppressHalfBeeText)
                {
                    suppressHalfBeeText = false;
                    return;
                }

                // Truncated before the setter, so "35.9" sends 35.
                int length = (int) Float.parseFloat(s.toString());
                if (mission.setHalfBeeLength(length))
                {
                    halfBeeSeekBar.setProgress(length);
                    mission.planRoutine();
                    mission.save(activity.getApplicationContext());

                    host.drawRoutine(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        halfBeeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mission.save(activity.getApplicationContext());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;

                if (mission.setHalfBeeLength(progress))
                {
                    suppressHalfBeeText = true;
                    halfBeeEdit.setText(String.format("%d", progress));

                    mission.planRoutine();

                    host.drawRoutine(false);
                }
            }
        });
    }

    /**
     * Entries are the host's camera models in order, then one extra label at index
     * cameraModels.length. Selecting that last index leads to camera customization, and
     * refresh and CameraSelectTask select it for ids of 255 and above.
     */
    public final void bindCameraSpinner() {
        // Names are added in the same order as cameraModels, so a spinner position below the array
        // length is also the array index the listener uses.
        List<String> cameraList = new ArrayList<>();
        final CameraModel[] cameraModels = host.cameraModels();
        for (int index = 0; index < cameraModels.length; index++) {
            cameraList.add(cameraModels[index].name);
        }
        // Any change to the list must keep this label last, because its position is compared
        // against cameraModels.length.
        cameraList.add(activity.getString(R.string.noCameraLabel));

        ArrayAdapter<String> cameraAdapter = new ArrayAdapter<>(activity, R.layout.cameraSpinnerItem, cameraList);
        cameraAdapter.setDropDownViewResource(R.layout.cameraSpinnerDropDownItem);
        cameraSpinner.setAdapter(cameraAdapter);
        // The listener keeps this exact array, so its length matches the spinner's entry count
        // minus one.
        cameraSpinner.setOnItemSelectedListener(new FlightSettingsPanel3CameraListener(this, cameraModels));
    }

    /**
     * Each bar is set before its text; the bar listener ignores the call as not from the user, and
     * the suppress flag is raised just before setText so no watcher parses the value.
     */
    public void refresh() {
        int maxHeight = Math.min(200, host.maximumFlightHeight());

        // A stored height above the cap, for example 250 with a cap of 200, is lowered first so
        // the controls show the capped value; the setter's result is not checked.
        if (mission.getFlightHeight() > maxHeight)
        {
            mission.setFlightHeight(maxHeight);
        }

        // Ids of 255 and above select the extra last entry, as in CameraSelectTask; that branch
        // calls the one-argument setSelection without the animate flag.
        int cameraId = mission.getCameraModel().id;
        if (cameraId < 255)
        {
            cameraSpinner.setSelection(host.cameraIndex(cameraId), true);
        }
        else
        {
            cameraSpinner.setSelection(host.cameraModels().length);
        }

        // Speed goes to the bar in tenths, rounded to the nearest: 5.66 gives 57.
        speedSeekBar.setProgress((int)Math.floor(mission.getFlightSpeed() * 10.0 + 0.5));
        suppressSpeedText = true;
        speedEdit.setText(String.format("%.1f", mission.getFlightSpeed()));

        heightSeekBar.setProgress((int)(mission.getFlightHeight()));
        suppressHeightText = true;
        heightEdit.setText(String.format("%d", (int)(mission.getFlightHeight())));

        // intValue is reused for each remaining pair and computed once, so the bar and text always
        // show the same number.
        int intValue = (int)(mission.getHorizonOverlap() * 1000.0 + 0.5);
        horizonSeekBar.setProgress((int)(intValue));
        suppressHorizonText = true;
        horizonEdit.setText(String.format("%d", (int)(intValue)));

        intValue = (int)(mission.getVerticalOverlap() * 1000.0 + 0.5);
        verticalSeekBar.setProgress((int)(intValue));
        suppressVerticalText = true;
        verticalEdit.setText(String.format("%d", (int)(intValue)));

        intValue = mission.getIntervalMode();
        intervalSeekBar.setProgress(intValue);
        suppressIntervalText = true;
        intervalEdit.setText(String.format("%d", intValue));

        intValue = mission.getCameraDirection();
        directionSeekBar.setProgress(intValue);
        suppressDirectionText = true;
        directionEdit.setText(String.format("%d", intValue));

        // The building height is rounded half up, so 12.5 shows as 13.
        intValue = (int)(mission.getMaxBuildingHeight() + 0.5);
        buildingSeekBar.setProgress(intValue);
        suppressBuildingText = true;
        buildingEdit.setText(String.format("%d", intValue));

        intValue = mission.getPointMode();
        pointModeSeekBar.setProgress(intValue);
        suppressPointModeText = true;
        pointModeEdit.setText(String.format("%d", intValue));

        intValue = (int)(mission.getHalfBeeLength() + 0.5);
        halfBeeSeekBar.setProgress(intValue);
        suppressHalfBeeText = true;
        halfBeeEdit.setText(String.format("%d", intValue));
    }

    /**
     * Called after height changes and at the end of a speed drag, so both speed controls show the
     * mission's stored speed.
     */
    public final void refreshFlightSpeedFields()
    {
        float speed = mission.getFlightSpeed();

        speedSeekBar.setProgress((int)(Math.floor(speed * 10.0 + 0.5)));

        suppressSpeedText = true;
        speedEdit.setText(String.format("%.1f", speed));
    }

    /**
     * Static form that the anonymous listeners call with FlightSettingsPanel3.this.
     */
    public static void refreshFlightSpeed(FlightSettingsPanel3 panel) {
        panel.refreshFlightSpeedFields();
    }

    /**
     * Each static get/set pair reads or writes the named suppress flag on the given panel, and
     * each setter returns the value it stored.
     */
    public static boolean getSuppressSpeedText(FlightSettingsPanel3 panel) {
        return panel.suppressSpeedText;
    }

    public static boolean setSuppressSpeedText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressSpeedText = flag;
        return flag;
    }

    public static boolean getSuppressHeightText(FlightSettingsPanel3 panel) {
        return panel.suppressHeightText;
    }

    public static boolean setSuppressHeightText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressHeightText = flag;
        return flag;
    }

    public static boolean getSuppressIntervalText(FlightSettingsPanel3 panel) {
        return panel.suppressIntervalText;
    }

    public static boolean setSuppressIntervalText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressIntervalText = flag;
        return flag;
    }

    public static boolean getSuppressDirectionText(FlightSettingsPanel3 panel) {
        return panel.suppressDirectionText;
    }

    public static boolean setSuppressDirectionText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressDirectionText = flag;
        return flag;
    }

    public static boolean getSuppressHorizonText(FlightSettingsPanel3 panel) {
        return panel.suppressHorizonText;
    }

    public static boolean setSuppressHorizonText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressHorizonText = flag;
        return flag;
    }

    public static boolean getSuppressVerticalText(FlightSettingsPanel3 panel) {
        return panel.suppressVerticalText;
    }

    public static boolean setSuppressVerticalText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressVerticalText = flag;
        return flag;
    }

    public static boolean getSuppressBuildingText(FlightSettingsPanel3 panel) {
        return panel.suppressBuildingText;
    }

    public static boolean setSuppressBuildingText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressBuildingText = flag;
        return flag;
    }

    public static boolean getSuppressPointModeText(FlightSettingsPanel3 panel) {
        return panel.suppressPointModeText;
    }

    public static boolean setSuppressPointModeText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressPointModeText = flag;
        return flag;
    }

    public static boolean getSuppressHalfBeeText(FlightSettingsPanel3 panel) {
        return panel.suppressHalfBeeText;
    }

    public static boolean setSuppressHalfBeeText(FlightSettingsPanel3 panel, boolean flag) {
        panel.suppressHalfBeeText = flag;
        return flag;
    }

    /**
     * Lets CameraSelectTask and the camera listener reach the host.
     */
    public static FlightUiHost getHost(FlightSettingsPanel3 panel) {
        return panel.host;
    }
}
