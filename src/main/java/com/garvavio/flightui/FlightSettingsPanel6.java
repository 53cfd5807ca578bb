/*
 * Builds a flight-settings panel that keeps a seek bar, a numeric text field and a MissionPlan in
 * step for nine settings: half bee length, DEM precision, flight speed, flight height, horizontal
 * and vertical overlap, flight direction, camera pitch and camera direction. Each bar listener and
 * text watcher checks a new value, mostly through the plan's boolean setters, copies an accepted
 * value into the partner control, usually replans the route and asks the host to redraw. Bars save
 * when a drag ends, and accepted text edits save at once. A per-field guard flag, set right before
 * a programmatic setText, makes that field's watcher skip exactly one change, so mirrored updates
 * do not loop back into the plan. refresh copies the plan into all controls, and
 * refreshFlightSpeed does the same for speed alone.
 */
package com.garvavio.flightui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.MissionPlan;

public class FlightSettingsPanel6 {
    /**
     * Source of the activity, the mission, the height ceiling, the pitch presentation, the
     * keyboard, toasts and redraws; the listeners below call back into it for all of these.
     */
    public final FlightUiHost host;

    /**
     * Taken from the host in the constructor; listeners use its application context for plan.save
     * and its resources for the height toast text.
     */
    public FragmentActivity activity;
    /**
     * Shared model behind every control; its setters return a boolean that decides whether a
     * change is applied, planRoutine recomputes the route and save persists it.
     */
    public MissionPlan plan;

    /**
     * Root of the inflated layout; every control below is looked up from it.
     */
    public View contentView = null;
    /**
     * Each setting pairs a SeekBar with an EditText, and the listeners copy an accepted value from
     * one to the other.
     */
    public final SeekBar demPreciseBar;
    public final EditText demPreciseInput;
    public final SeekBar horizonOverlapBar;
    public final EditText horizonOverlapInput;
    public final TextView horizonOverlapLabel;
    public final SeekBar verticalOverlapBar;
    public final EditText verticalOverlapInput;
    public final TextView verticalOverlapLabel;
    public final SeekBar flightDirectionBar;
    public final EditText flightDirectionInput;
    public final TextView flightDirectionLabel;
    public final SeekBar cameraPitchBar;
    public final EditText cameraPitchInput;
    /**
     * Works in tenths of the speed: progress 53 stands for 5.3.
     */
    public final SeekBar flightSpeedBar;
    public final EditText flightSpeedInput;
    /**
     * One progress step per height unit, capped by the max set in the constructor.
     */
    public final SeekBar flightHeightBar;
    public final EditText flightHeightInput;
    public final SeekBar halfBeeLengthBar;
    public final EditText halfBeeLengthInput;

    /**
     * Progress p stands for camera direction p + 1, so progress 3 is direction 4.
     */
    public final SeekBar cameraDirectionBar;
    public final EditText cameraDirectionInput;

    // Set before a programmatic text change so the matching TextWatcher skips that one change.
    public boolean halfBeeLengthGuard = false;
    /**
     * Each flag is cleared by the first watcher call that sees it, so it covers exactly one
     * setText; setting one without a setText right after would swallow the next real edit of that
     * field.
     */
    public boolean demPreciseGuard = false;
    public boolean horizonOverlapGuard = false;
    public boolean verticalOverlapGuard = false;
    public boolean flightDirectionGuard = false;
    public boolean cameraPitchGuard = false;
    public boolean cameraDirectionGuard = false;
    public boolean flightHeightGuard = false;
    public boolean flightSpeedGuard = false;

    /**
     * Looks up every control, routes taps on the fields to the host keyboard, hides the DEM group
     * when the plan has no DEM and wires a bar listener and a text watcher per setting. The
     * controls are not filled here; refresh does that.
     */
    public FlightSettingsPanel6(FlightUiHost host) {
        this.host = host;
        activity = host.activity();
        plan = host.mission();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With a null parent the view is not attached to anything here.
        contentView = inflater.inflate(R.layout.flight_settings_panel, null);

        this.flightHeightBar = (SeekBar) contentView.findViewById(R.id.flight_height_bar);
        // Set before any listener is attached, so the bar's range ends at the host's ceiling from
        // the start.
        this.flightHeightBar.setMax(host.maximumFlightHeight());
        this.flightHeightInput = (EditText) contentView.findViewById(R.id.flight_height_input);
        this.horizonOverlapBar = (SeekBar) contentView.findViewById(R.id.horizon_overlap_bar);
        this.horizonOverlapInput = (EditText) contentView.findViewById(R.id.horizon_overlap_input);
        this.horizonOverlapLabel = (TextView) contentView.findViewById(R.id.horizon_overlap_label);
        this.verticalOverlapBar = (SeekBar) contentView.findViewById(R.id.vertical_overlap_bar);
        this.verticalOverlapInput = (EditText) contentView.findViewById(R.id.vertical_overlap_input);
        this.verticalOverlapLabel = (TextView) contentView.findViewById(R.id.vertical_overlap_label);
        this.flightDirectionBar = (SeekBar) contentView.findViewById(R.id.flight_direction_bar);
        this.flightDirectionInput = (EditText) contentView.findViewById(R.id.flight_direction_input);
        this.flightDirectionLabel = (TextView) contentView.findViewById(R.id.flight_direction_label);
        this.cameraPitchBar = (SeekBar) contentView.findViewById(R.id.camera_pitch_bar);
        this.cameraPitchInput = (EditText) contentView.findViewById(R.id.camera_pitch_input);
        this.flightSpeedBar = (SeekBar) contentView.findViewById(R.id.flight_speed_bar);
        this.flightSpeedInput = (EditText) contentView.findViewById(R.id.flight_speed_input);
        this.cameraDirectionBar = (SeekBar) contentView.findViewById(R.id.camera_direction_bar);
        this.cameraDirectionInput = (EditText) contentView.findViewById(R.id.camera_direction_input);
        this.demPreciseBar = (SeekBar) contentView.findViewById(R.id.dem_precise_bar);
        this.demPreciseInput = (EditText) contentView.findViewById(R.id.dem_precise_input);
        this.halfBeeLengthBar = (SeekBar) contentView.findViewById(R.id.half_bee_length_bar);
        this.halfBeeLengthInput = (EditText) contentView.findViewById(R.id.half_bee_length_input);

        // The fields take no input focus of their own; taps are handled by the click listeners
        // below instead.
        this.demPreciseInput.setFocusable(false);
        this.flightHeightInput.setFocusable(false);
        this.flightSpeedInput.setFocusable(false);
        this.horizonOverlapInput.setFocusable(false);
        this.verticalOverlapInput.setFocusable(false);
        this.flightDirectionInput.setFocusable(false);
        this.cameraPitchInput.setFocusable(false);
        this.halfBeeLengthInput.setFocusable(false);
        this.cameraDirectionInput.setFocusable(false);

        // Each tap passes its own field to host.initKeyboard; text that then reaches the field
        // goes through that field's TextWatcher.
        this.flightHeightInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(flightHeightInput);
            }
        });
        this.flightSpeedInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(flightSpeedInput);
            }
        });
        this.horizonOverlapInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(horizonOverlapInput);
            }
        });
        this.verticalOverlapInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(verticalOverlapInput);
            }
        });
        this.flightDirectionInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(flightDirectionInput);
            }
        });
        this.cameraPitchInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(cameraPitchInput);
            }
        });
        this.demPreciseInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(demPreciseInput);
            }
        });
        this.halfBeeLengthInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(halfBeeLengthInput);
            }
        });
        this.cameraDirectionInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                host.initKeyboard(cameraDirectionInput);
            }
        });

        // Only the DEM group is hidden; the DEM listeners are still attached below.
        if (!plan.hasDem())
            contentView.findViewById(R.id.dem_settings).setVisibility(View.GONE);
        // Setting the guard before the watcher is added swallows the first text change after
        // registration. The first fill of the field, for example from refresh, then does not
        // replan or save.
        this.halfBeeLengthGuard = true;
        this.halfBeeLengthInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                // The flag is cleared here, so only the one change that followed setting it is
                // skipped.
                if (getHalfBeeLengthGuard(FlightSettingsPanel6.this)) {
                    setHalfBeeLengthGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                // Parses the full new text passed to the callback.
                float f = Float.parseFloat(param1CharSequence.toString());
                // Only values of at least 100 that the plan accepts move the bar, replan, save and
                // redraw. The bar takes the ceiling of the value: 150.2 gives progress 151.
                if (f >= 100.0F && plan.setHalfBeeLength(f)) {
                    // The bar listener ignores this call because it arrives with fromUser false.
                    halfBeeLengthBar.setProgress((int)Math.ceil(f));
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }
        });
        // Drag steps replan and redraw live but do not save; onStopTrackingTouch persists once
        // when the finger lifts.
        this.halfBeeLengthBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Updates from setProgress in code arrive with fromUser false, which keeps the
                // watchers' setProgress calls from bouncing back here.
                if (!fromUser)
                    return;
                float f = (float)progress;
                if (plan.setHalfBeeLength(f)) {
                    // Guard goes up immediately before setText so the watcher skips this mirrored
                    // text.
                    setHalfBeeLengthGuard(FlightSettingsPanel6.this, true);
                    // floor(f + 0.5) rounds to nearest; progress is already whole, so 150 prints
                    // as 150.
                    halfBeeLengthInput.setText(String.format("%d", (int)Math.floor(((double)f+0.5))));
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // One save per drag, with whatever value the plan last accepted.
                plan.save(activity.getApplicationContext());
            }
        });
        this.demPreciseGuard = true;
        this.demPreciseInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getDemPreciseGuard(FlightSettingsPanel6.this)) {
                    setDemPreciseGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                // A fractional entry is kept as a float for the plan.
                float f = Float.parseFloat(param1CharSequence.toString());
                if (plan.setDemPrecise(f)) {
                    // Ceiling again: 2.3 sets progress 3.
                    demPreciseBar.setProgress((int)Math.ceil(f));
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }
        });
        this.demPreciseBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // Bar progress goes to the plan unchanged, and the field shows the same integer.
                if (plan.setDemPrecise(progress)) {
                    setDemPreciseGuard(FlightSettingsPanel6.this, true);
                    demPreciseInput.setText(String.format("%d", progress));
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves once per drag, like the other bars.
                plan.save(activity.getApplicationContext());
            }
        });
        this.flightSpeedGuard = true;
        this.flightSpeedInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getFlightSpeedGuard(FlightSettingsPanel6.this)) {
                    setFlightSpeedGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                float f = Float.parseFloat(param1CharSequence.toString());
                // Speed is range-checked here and not through a setter result: values above 0 up
                // to getMaxFlightSpeed are applied. Anything else puts the plan's current speed
                // back into the field with one decimal, under the guard, so the restored text is
                // not parsed again.
                if (!(f > 0.0F && f <= plan.getMaxFlightSpeed())) {
                    setFlightSpeedGuard(FlightSettingsPanel6.this, true);
                    flightSpeedInput.setText(String.format("%.1f", new Object[]{Float.valueOf(plan.getFlightSpeed())}));
                    return;
                }
                // Order is set, replan, save, redraw the readout, then move the bar; the bar
                // listener ignores that last step because fromUser is false.
                plan.setFlightSpeed(f);
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                host.drawTextFlight();
                // Converts to tenths, rounding to nearest: 5.3 gives floor(53.5) = 53, 5.36 gives
                // floor(54.1) = 54.
                flightSpeedBar.setProgress((int) Math.floor(f * 10.0F + 0.5));
            }
        });
        this.flightSpeedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // Progress 0 would mean speed 0, which the text path refuses too.
                if (progress <= 0)
                    return;
                // Progress 53 gives 5.3; above the plan maximum the plan receives the maximum
                // instead.
                float f = (float)progress / 10.0F;
                if (f <= plan.getMaxFlightSpeed())
                    plan.setFlightSpeed(f);
                else
                    plan.setFlightSpeed(plan.getMaxFlightSpeed());
                // Only the speed readout is redrawn per step; replanning waits for
                // onStopTrackingTouch.
                setFlightSpeedGuard(FlightSettingsPanel6.this, true);
                flightSpeedInput.setText(String.format("%.1f", f));
                host.drawTextFlight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the route is replanned with the final speed and saved.
                // refreshFlightSpeed then reloads both controls from the plan, replacing the text
                // written during the drag with the stored speed.
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                refreshFlightSpeed();
            }
        });
        this.flightHeightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // Progress above the host ceiling snaps the bar back to it and shows a toast with
                // the ceiling filled into the string resource.
                if (progress > host.maximumFlightHeight()) {
                    int i = host.maximumFlightHeight();
                    flightHeightBar.setProgress(i);
                    host.showToast(String.format(activity.getString(R.string.max_flight_height_exceeded), host.maximumFlightHeight()));
                    return;
                }
                float f = (float)progress;
                // An accepted height is mirrored into the field as a whole number.
                if (plan.setFlightHeight(f)) {
                    setFlightHeightGuard(FlightSettingsPanel6.this, true);
                    flightHeightInput.setText(String.format("%d", (int)f));
                    plan.planRoutine();
                    // Comes after planRoutine so the speed controls show the speed the plan holds
                    // once the route is recomputed.
                    refreshFlightSpeed();
                    host.drawRoutine(false);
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
        this.flightHeightGuard = true;
        this.flightHeightInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getFlightHeightGuard(FlightSettingsPanel6.this)) {
                    setFlightHeightGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                // Reads the field itself and truncates, so 120.7 becomes 120.
                int i = (int)Float.parseFloat(flightHeightInput.getText().toString());
                // Outside 1 to the host ceiling, the field is reset to the plan's height under the
                // guard and a toast names the ceiling. A height the plan rejects is reset the same
                // way, without a toast.
                if (i < 1 || i > host.maximumFlightHeight()) {
                    setFlightHeightGuard(FlightSettingsPanel6.this, true);
                    flightHeightInput.setText(String.format("%d", new Object[]{(int)plan.getFlightHeight()}));
                    host.showToast(String.format(activity.getString(R.string.max_flight_height_exceeded), host.maximumFlightHeight()));
                } else if (plan.setFlightHeight(i)) {
                    flightHeightBar.setProgress(i);
                    plan.planRoutine();
                    refreshFlightSpeed();
                    host.drawRoutine(false);
                    // Unlike the bar, the text path saves at once, after redrawing.
                    plan.save(activity.getApplicationContext());
                } else {
                    setFlightHeightGuard(FlightSettingsPanel6.this, true);
                    flightHeightInput.setText(String.format("%d", new Object[]{(int)plan.getFlightHeight()}));
                }
            }
        });
        this.horizonOverlapBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // Accepted overlap is mirrored as the same integer, then replanned and redrawn
                // without saving until release.
                if (plan.setHorizonOverlap(progress)) {
                    setHorizonOverlapGuard(FlightSettingsPanel6.this, true);
                    horizonOverlapInput.setText(String.format("%d", progress));
                    plan.planRoutine();
                    host.drawRoutine(false);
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
        this.horizonOverlapGuard = true;
        this.horizonOverlapInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getHorizonOverlapGuard(FlightSettingsPanel6.this)) {
                    setHorizonOverlapGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                // Truncates a fractional entry: 62.9 becomes 62.
                int i = (int)Float.parseFloat(horizonOverlapInput.getText().toString());
                if (plan.setHorizonOverlap(i)) {
                    horizonOverlapBar.setProgress(i);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
            }
        });
        this.verticalOverlapBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                if (plan.setVerticalOverlap(progress)) {
                    setVerticalOverlapGuard(FlightSettingsPanel6.this, true);
                    verticalOverlapInput.setText(String.format("%d", progress));
                    plan.planRoutine();
                    // Vertical overlap also reloads the speed controls after replanning, as height
                    // does; the horizontal overlap bar does not.
                    refreshFlightSpeed();
                    host.drawRoutine(false);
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
        this.verticalOverlapGuard = true;
        this.verticalOverlapInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getVerticalOverlapGuard(FlightSettingsPanel6.this)) {
                    setVerticalOverlapGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                // Truncated like the other integer fields before it reaches the setter.
                int i = (int)Float.parseFloat(verticalOverlapInput.getText().toString());
                if (plan.setVerticalOverlap(i)) {
                    verticalOverlapBar.setProgress(i);
                    plan.planRoutine();
                    refreshFlightSpeed();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                } else {
                    // A rejected value is replaced by the plan's overlap formatted with no
                    // decimals, so 72.6 shows as 73; the guard keeps that text from being applied
                    // again.
                    float f = plan.getVerticalOverlap();
                    setVerticalOverlapGuard(FlightSettingsPanel6.this, true);
                    verticalOverlapInput.setText(String.format("%.0f", new Object[]{Float.valueOf(f)}));
                }
            }
        });
        this.flightDirectionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // No acceptance check on this bar: each user step writes the text, sets the
                // direction, replans and redraws.
                setFlightDirectionGuard(FlightSettingsPanel6.this, true);
                flightDirectionInput.setText(String.format("%d", progress));
                plan.setFlightDirection(progress);
                plan.planRoutine();
                host.drawRoutine(false);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saves the direction reached when the drag ends.
                plan.save(activity.getApplicationContext());
            }
        });
        this.flightDirectionGuard = true;
        this.flightDirectionInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getFlightDirectionGuard(FlightSettingsPanel6.this)) {
                    setFlightDirectionGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                int i = (int)Float.parseFloat(flightDirectionInput.getText().toString());
                if (i > 100) {
                    flightDirectionBar.setProgress(i);
                    plan.setFlightDirection(i);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
            }
        });
        this.cameraPitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // The bar holds the plan's raw pitch, while the field shows the value with
                // host.pitch().subtractDjiOffset applied.
                float f = (float)progress;
                float f2 = host.pitch().subtractDjiOffset(f);
                // The range test runs on the converted value: isInRange with 120 for the DJI
                // presentation, at least 5 for any other.
                if (host.pitch() == PitchPresentation.DJI ? host.pitch().isInRange(f2, 120.0F) : f2 >= 5.0F) {
                    // The plan stores the raw bar value f, not the converted f2.
                    plan.setCameraPitch(f);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    setCameraPitchGuard(FlightSettingsPanel6.this, true);
                    // Only the converted value reaches the field, under the guard.
                    cameraPitchInput.setText(String.format("%d", (int)f2));
                } else {
                    setCameraPitchGuard(FlightSettingsPanel6.this, true);
                    // Out of range, the plan is left as is and the field shows the plan's current
                    // pitch, converted the same way.
                    cameraPitchInput.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(plan.getCameraPitch())));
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
        this.cameraPitchGuard = true;
        this.cameraPitchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getCameraPitchGuard(FlightSettingsPanel6.this)) {
                    setCameraPitchGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                // Typed values are in the displayed scale and truncated before the same range test
                // as the bar uses.
                int i = (int)Float.parseFloat(cameraPitchInput.getText().toString());
                if (host.pitch() == PitchPresentation.DJI ? host.pitch().isInRange(i, 120.0F) : i >= 5.0F) {
                    // addDjiOffset turns the typed value back into the raw scale that both the bar
                    // and the plan hold.
                    cameraPitchBar.setProgress((int) host.pitch().addDjiOffset(i));
                    plan.setCameraPitch(host.pitch().addDjiOffset(i));
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                } else {
                    setCameraPitchGuard(FlightSettingsPanel6.this, true);
                    // A rejected entry is replaced by the plan's pitch in the displayed scale.
                    cameraPitchInput.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(plan.getCameraPitch())));
                }
            }
        });
        this.cameraDirectionGuard = true;
        this.cameraDirectionInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable param1Editable) {
            }

            public void beforeTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
            }

            public void onTextChanged(CharSequence param1CharSequence, int param1Int1, int param1Int2, int param1Int3) {
                if (getCameraDirectionGuard(FlightSettingsPanel6.this)) {
                    setCameraDirectionGuard(FlightSettingsPanel6.this, false);
                    return;
                }
                // Parses the callback text and truncates it to a whole direction.
                int i = (int)Float.parseFloat(param1CharSequence.toString());
                // Accepts directions 1 to 10 and sets the bar to i - 1, so 4 gives progress 3. No
                // replan here: only the plan value, a save and the text readout change.
                if (i >= 1 && i <= 10) {
                    cameraDirectionBar.setProgress(i - 1);
                    plan.setCameraDirection(i);
                    plan.save(activity.getApplicationContext());
                    host.drawTextFlight();
                } else {
                    setCameraDirectionGuard(FlightSettingsPanel6.this, true);
                    // Out of range, the field shows the plan's direction again under the guard.
                    cameraDirectionInput.setText(String.format("%d", new Object[]{plan.getCameraDirection()}));
                }
            }
        });
        this.cameraDirectionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;
                // During a drag only the field changes (progress 3 shows 4), and the guard keeps
                // the plan untouched; the plan is set once the finger lifts.
                setCameraDirectionGuard(FlightSettingsPanel6.this, true);
                cameraDirectionInput.setText(String.format("%d", progress + 1));
                host.drawTextFlight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Adding 1 maps the bar back to a direction: progress 0 gives 1.
                int i = seekBar.getProgress() + 1;
                plan.setCameraDirection(i);
                plan.save(activity.getApplicationContext());
                host.drawTextFlight();
            }
        });
    }

    /**
     * Static accessor pairs that the anonymous listeners use to read and flip each guard; every
     * setter returns the value it stored.
     */
    public static boolean getHalfBeeLengthGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.halfBeeLengthGuard;
    }

    public static boolean setHalfBeeLengthGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.halfBeeLengthGuard = bl;
        return bl;
    }

    public static boolean getDemPreciseGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.demPreciseGuard;
    }

    public static boolean setDemPreciseGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.demPreciseGuard = bl;
        return bl;
    }

    public static boolean getFlightSpeedGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.flightSpeedGuard;
    }

    public static boolean setFlightSpeedGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.flightSpeedGuard = bl;
        return bl;
    }

    public static boolean getFlightHeightGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.flightHeightGuard;
    }

    public static boolean setFlightHeightGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.flightHeightGuard = bl;
        return bl;
    }

    public static boolean getHorizonOverlapGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.horizonOverlapGuard;
    }

    public static boolean setHorizonOverlapGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.horizonOverlapGuard = bl;
        return bl;
    }

    public static boolean getVerticalOverlapGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.verticalOverlapGuard;
    }

    public static boolean setVerticalOverlapGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.verticalOverlapGuard = bl;
        return bl;
    }

    public static boolean getFlightDirectionGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.flightDirectionGuard;
    }

    public static boolean setFlightDirectionGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.flightDirectionGuard = bl;
        return bl;
    }

    public static boolean getCameraPitchGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.cameraPitchGuard;
    }

    public static boolean setCameraPitchGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.cameraPitchGuard = bl;
        return bl;
    }

    public static boolean getCameraDirectionGuard(FlightSettingsPanel6 flightSettingsPanel6) {
        return flightSettingsPanel6.cameraDirectionGuard;
    }

    public static boolean setCameraDirectionGuard(FlightSettingsPanel6 flightSettingsPanel6, boolean bl) {
        flightSettingsPanel6.cameraDirectionGuard = bl;
        return bl;
    }

    /**
     * Reloads both speed controls from the plan. The bar goes first and its listener ignores it
     * because fromUser is false. The guard is set directly before setText so exactly that change
     * is skipped. A speed of 7.25 gives progress floor(73.0) = 73 and text "7.3".
     */
    public final void refreshFlightSpeed() {
        float f = plan.getFlightSpeed();
        this.flightSpeedBar.setProgress((int) Math.floor((10.0*f + 0.5)));
        setFlightSpeedGuard(this, true);
        this.flightSpeedInput.setText(String.format("%.1f", f));
    }

    /**
     * Copies every plan value into its bar and field. Bar updates reach the bar listeners with
     * fromUser false and do nothing. The text updates reach the watchers; refresh sets no guards
     * itself, so which changes are skipped depends on the flags at call time, and the flags set in
     * the constructor cover the first fill.
     */
    public void refresh() {
        // Ensure there are no height violations
        int i = (int)host.maximumFlightHeight();
        float f = (float)plan.getFlightHeight();
        // Example: with a ceiling of 120 and a stored height of 150, the plan is set to 120 before
        // the controls read it, provided the setter accepts it.
        if(f>(float)i) plan.setFlightHeight(i);

        // The bar takes the raw pitch and the field the converted one, matching the pitch
        // listeners.
        this.cameraPitchBar.setProgress((int)plan.getCameraPitch());
        this.cameraPitchInput.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(plan.getCameraPitch())));
        // Same tenths rounding as refreshFlightSpeed.
        this.flightSpeedBar.setProgress((int) Math.floor(((double)plan.getFlightSpeed() * 10.0 + 0.5)));
        this.flightSpeedInput.setText(String.format("%.1f", plan.getFlightSpeed()));
        this.flightHeightBar.setProgress((int)plan.getFlightHeight());
        this.flightHeightInput.setText(String.format("%d", (int)plan.getFlightHeight()));
        // Adding 0.5 before truncating rounds to nearest: 62.5 gives 63, 62.4 gives 62.
        this.horizonOverlapBar.setProgress((int)(plan.getHorizonOverlap()+0.5));
        this.horizonOverlapInput.setText(String.format("%d", (int)(plan.getHorizonOverlap()+0.5)));
        this.verticalOverlapBar.setProgress((int)(plan.getVerticalOverlap()+0.5));
        this.verticalOverlapInput.setText(String.format("%d", (int)(plan.getVerticalOverlap()+0.5)));
        this.flightDirectionBar.setProgress((int)plan.getFlightDirection());
        this.flightDirectionInput.setText(String.format("%d", (int)plan.getFlightDirection()));
        this.cameraDirectionInput.setText(String.format("%d", plan.getCameraDirection()));
        // The bar is zero-based while the camera direction starts at 1
        this.cameraDirectionBar.setProgress(plan.getCameraDirection() - 1);
        // Ceiling as in the DEM watcher, so 2.3 gives progress 3.
        this.demPreciseBar.setProgress((int)Math.ceil(plan.getDemPrecise()));
        this.demPreciseInput.setText(String.format("%.0f", plan.getDemPrecise()));
        this.halfBeeLengthBar.setProgress((int)Math.ceil(plan.getHalfBeeLength()));
        // Both controls take the ceiling here: 150.2 shows as 151 on the bar and in the field.
        this.halfBeeLengthInput.setText(String.format("%d", (int)Math.ceil(plan.getHalfBeeLength())));
    }
}
