/*
 * Builds a flight-settings panel and keeps its widgets in step with the host's MissionPlan. Most
 * settings are a seek bar paired with a non-focusable text field. Dragging a bar writes the value
 * into the plan, replans the routine, redraws, and echoes the number into the field; the save
 * happens when the drag ends. Editing a field parses the text and checks it with a local range
 * test and/or the plan's boolean setter. Accepted text moves the bar, replans, redraws and saves;
 * rejected text is overwritten with the plan's current value. The syncing flags let a watcher
 * ignore text the panel writes itself, and refresh copies the whole plan back into the widgets.
 */
package com.garvavio.flightui;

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
import java.util.List;

/**
 * The activity, plan and user are taken from the host once, in the constructor, and every listener
 * below works on those references.
 */
public class FlightSettingsPanel7 {
    public final FlightUiHost host;
    public FragmentActivity activity;


    public MissionPlan plan;
    public RockyFlyUser user;

    /**
     * Each SeekBar/EditText pair shows one plan value: bar and field use the same integer scale,
     * except speed, whose bar counts tenths.
     */
    public final SeekBar heightSeekBar;
    public final EditText heightInput;
    public final SeekBar speedSeekBar;
    public final EditText speedInput;
    public final SeekBar horizonOverlapSeekBar;
    public final EditText horizonOverlapInput;
    public final SeekBar verticalOverlapSeekBar;
    public final EditText verticalOverlapInput;
    public final SeekBar directionSeekBar;
    public final EditText directionInput;
    public final SeekBar pitchSeekBar;
    public final EditText pitchInput;
    public final SeekBar cameraDirectionSeekBar;
    public final EditText cameraDirectionInput;
    public final ReSpinner cameraSpinner;
    public final Switch captureModeSwitch;
    public final Switch pointModeSwitch;
    public final Switch intervalModeSwitch;
    public final SeekBar maxBuildingHeightSeekBar;
    public final EditText maxBuildingHeightInput;
    public final SeekBar minBuildingHeightSeekBar;
    public final EditText minBuildingHeightInput;

    // Set before a programmatic text change so the matching TextWatcher skips that one change.
    public boolean speedSyncing = false;
    public boolean heightSyncing = false;
    public boolean horizonOverlapSyncing = false;
    public boolean verticalOverlapSyncing = false;
    public boolean directionSyncing = false;
    public boolean pitchSyncing = false;
    public boolean cameraDirectionSyncing = false;
    public boolean maxBuildingHeightSyncing = false;
    public boolean minBuildingHeightSyncing = false;

    /**
     * Inflated with a null parent, so the root's layout params are not applied until the view is
     * attached by whatever shows it.
     */
    public View contentView = null;

    public FlightSettingsPanel7(FlightUiHost host)
    {
        this.host = host;
        activity = host.activity();
        plan = host.mission();
        user = host.user();
        contentView = LayoutInflater.from(activity).inflate(R.layout.flight_settings_panel7, null);
        heightSeekBar = contentView.findViewById(R.id.heightSeekBar);
        // The bar's maximum is read from the host only here; refresh later clamps the plan's
        // height to the host's current maximum but leaves this bar limit unchanged.
        heightSeekBar.setMax(host.maximumFlightHeight());
        heightInput = contentView.findViewById(R.id.heightInput);
        horizonOverlapSeekBar = contentView.findViewById(R.id.horizonOverlapSeekBar);
        horizonOverlapInput = contentView.findViewById(R.id.horizonOverlapInput);
        verticalOverlapSeekBar = contentView.findViewById(R.id.verticalOverlapSeekBar);
        verticalOverlapInput = contentView.findViewById(R.id.verticalOverlapInput);
        directionSeekBar = contentView.findViewById(R.id.directionSeekBar);
        directionInput = contentView.findViewById(R.id.directionInput);
        pitchSeekBar = contentView.findViewById(R.id.pitchSeekBar);
        pitchInput = contentView.findViewById(R.id.pitchInput);
        cameraSpinner = contentView.findViewById(R.id.cameraSpinner);
        speedSeekBar = contentView.findViewById(R.id.speedSeekBar);
        speedInput = contentView.findViewById(R.id.speedInput);
        captureModeSwitch = contentView.findViewById(R.id.captureModeSwitch);
        intervalModeSwitch = contentView.findViewById(R.id.intervalModeSwitch);
        cameraDirectionSeekBar = contentView.findViewById(R.id.cameraDirectionSeekBar);
        cameraDirectionInput = contentView.findViewById(R.id.cameraDirectionInput);
        maxBuildingHeightSeekBar = contentView.findViewById(R.id.maxBuildingHeightSeekBar);
        maxBuildingHeightInput = contentView.findViewById(R.id.maxBuildingHeightInput);
        minBuildingHeightSeekBar = contentView.findViewById(R.id.minBuildingHeightSeekBar);
        minBuildingHeightInput = contentView.findViewById(R.id.minBuildingHeightInput);

        // The fields take no focus, so a tap does not open the system keyboard; the click
        // listeners below pass the tapped field to host.initKeyboard instead.
        heightInput.setFocusable(false);
        speedInput.setFocusable(false);
        horizonOverlapInput.setFocusable(false);
        verticalOverlapInput.setFocusable(false);
        directionInput.setFocusable(false);
        pitchInput.setFocusable(false);
        cameraDirectionInput.setFocusable(false);
        maxBuildingHeightInput.setFocusable(false);
        minBuildingHeightInput.setFocusable(false);

        heightInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(heightInput);
            }
        });

        speedInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(speedInput);
            }
        });

        horizonOverlapInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(horizonOverlapInput);
            }
        });

        verticalOverlapInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(verticalOverlapInput);
            }
        });

        directionInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(directionInput);
            }
        });

        maxBuildingHeightInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(maxBuildingHeightInput);
            }
        });

        minBuildingHeightInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(minBuildingHeightInput);
            }
        });

        pitchInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(pitchInput);
            }
        });

        cameraDirectionInput.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                host.initKeyboard(cameraDirectionInput);
            }
        });

        // Raised before the watcher is attached, so the first text change after attachment is
        // skipped, whatever its source, such as the first refresh filling the field.
        speedSyncing = true;
        speedInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setText called from inside this callback re-enters it synchronously, so the flag
                // must be set before any programmatic write and cleared here on the echo.
                if(speedSyncing){
                    speedSyncing = false;
                    return;
                }
                // Expects numeric text: Float.parseFloat throws NumberFormatException for empty or
                // non-numeric input, and nothing here catches it.
                float new_speed = Float.parseFloat(s.toString());
                // Accepts speeds in (0, plan max]. For example, with a max of 15, "7.26" is stored
                // and the bar moves to floor(72.6 + 0.5) = 73; "0" or "16" restores the plan's
                // speed instead.
                if(new_speed > 0 && new_speed <= plan.getMaxFlightSpeed()){
                    plan.setFlightSpeed(new_speed);
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawTextFlight();
                    speedSeekBar.setProgress((int)Math.floor(new_speed*10 + 0.5)); // round to nearest
                }
                else{
                    // Writes the plan's speed back with one decimal; the raised flag stops this
                    // write from being parsed again.
                    speedSyncing = true;
                    speedInput.setText(String.format("%.1f", plan.getFlightSpeed()*1.0));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Progress 0 would mean speed 0, so it is dropped and the plan keeps its speed.
                if(progress <= 0)
                    return;
                // Bar units are tenths, so progress 85 gives 8.5. Above the plan's maximum the
                // plan gets the maximum, but the field still shows the unclamped value until
                // release. For example, with max 15, progress 160 stores 15 and shows "16.0".
                float speed = ((float)progress/10);
                if(speed <= plan.getMaxFlightSpeed())
                    plan.setFlightSpeed(speed);
                else
                    plan.setFlightSpeed(plan.getMaxFlightSpeed());
                speedSyncing = true;
                speedInput.setText(String.format("%.1f", speed));
                host.drawTextFlight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Replanning and saving wait for the drag to end. updateSpeedViews then rewrites
                // bar and field from the plan, which corrects any clamped value shown during the
                // drag.
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                updateSpeedViews();
            }
        });

        cameraDirectionSyncing = true;
        cameraDirectionInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(cameraDirectionSyncing){
                    cameraDirectionSyncing = false;
                    return;
                }
                // Casting to int truncates, so "12.7" becomes 12. Only values above 0 pass; there
                // is no upper check here, and setProgress clamps the bar to its own range while
                // the plan keeps the typed value.
                int new_direction = (int) Float.parseFloat(s.toString());
                if(new_direction > 0){
                    plan.setCameraDirection(new_direction);
                    plan.planRoutine();
                    // The speed views are re-read after planRoutine, the same order the point-mode
                    // and camera listeners use.
                    updateSpeedViews();
                    cameraDirectionSeekBar.setProgress(new_direction);
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
                else{
                    cameraDirectionSyncing = true;
                    cameraDirectionInput.setText(String.format("%d", plan.getCameraDirection()));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        cameraDirectionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                int direction = seekBar.getProgress();
                // Progress 0 is ignored, so dragging to the far left leaves the plan's camera
                // direction and the field unchanged.
                if(direction > 0){
                    plan.setCameraDirection(direction);
                    plan.planRoutine();
                    updateSpeedViews();
                    host.drawRoutine(false);
                    cameraDirectionSyncing = true;
                    cameraDirectionInput.setText(String.format("%d", progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the save is deferred to release; replanning and redrawing already happen on
                // every change above.
                plan.save(activity.getApplicationContext());
            }
        });

        heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Snaps a position beyond the host's current limit back to that limit and shows a
                // toast, without touching the plan. The setProgress call reaches onProgressChanged
                // with fromUser false and returns at once.
                if(progress > host.maximumFlightHeight()){
                    progress = host.maximumFlightHeight();
                    heightSeekBar.setProgress(progress);
                    host.showToast(String.format(activity.getString(R.string.flight_height_limit_exceeded), host.maximumFlightHeight()));
                }
                else if(plan.setFlightHeight(progress)){
                    heightSyncing = true;
                    heightInput.setText(String.format("%d", progress));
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

        heightSyncing = true;
        heightInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(heightSyncing)
                {
                    heightSyncing = false;
                    return;
                }
                int new_height = (int) Float.parseFloat(heightInput.getText().toString());
                // Two gates: 1..host maximum here, then the plan's setter. Both failures restore
                // the plan's height, but only the range failure shows the toast. For example, with
                // a limit of 120, typing "150" resets the field and shows the toast.
                if(new_height >=1 && new_height <= host.maximumFlightHeight()){
                    if(plan.setFlightHeight(new_height)){
                        heightSeekBar.setProgress(new_height);
                        plan.planRoutine();
                        host.drawRoutine(false);
                        plan.save(activity.getApplicationContext());
                    }
                    else{
                        heightSyncing = true;
                        heightInput.setText(String.format("%d", (int)plan.getFlightHeight()));
                    }
                }
                else{
                    heightSyncing = true;
                    heightInput.setText(String.format("%d", (int)plan.getFlightHeight()));
                    host.showToast(String.format(activity.getString(R.string.flight_height_limit_exceeded), host.maximumFlightHeight()));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });


        horizonOverlapSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Values of 0 and 1 never reach the plan; larger ones still need the plan's setter
                // to accept them.
                if(progress > 1 && plan.setHorizonOverlap(progress)){
                    horizonOverlapSyncing = true;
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

        horizonOverlapSyncing = true;
        horizonOverlapInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(horizonOverlapSyncing)
                {
                    horizonOverlapSyncing = false;
                    return;
                }
                int new_overlap = (int) Float.parseFloat(horizonOverlapInput.getText().toString());

                // The same >1 test as the bar, then the plan decides. Fractional text is truncated
                // first, so "2.9" is tried as 2.
                if(new_overlap > 1 && plan.setHorizonOverlap(new_overlap)){
                    horizonOverlapSeekBar.setProgress(new_overlap);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else{
                    horizonOverlapSyncing = true;
                    horizonOverlapInput.setText(String.format("%d", (int)plan.getHorizonOverlap()));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        verticalOverlapSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // The plan stores vertical overlap as a fraction: progress 75 is passed as 0.75,
                // while the bar and field show 75.
                if(plan.setVerticalOverlap((float) progress/100)){
                    verticalOverlapSyncing = true;
                    verticalOverlapInput.setText(String.format("%d", progress));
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

        verticalOverlapSyncing = true;
        verticalOverlapInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(verticalOverlapSyncing){
                    verticalOverlapSyncing = false;
                    return;
                }
                int new_overlap = (int) Float.parseFloat(verticalOverlapInput.getText().toString());

                if(plan.setVerticalOverlap((float) new_overlap/100)){
                    verticalOverlapSeekBar.setProgress(new_overlap);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else{
                    verticalOverlapSyncing = true;
                    // Adding 0.5 before truncating rounds to the nearest integer and absorbs float
                    // error: 0.29f times 100.0 is about 28.9999992, which would truncate to 28 but
                    // gives 29 this way.
                    verticalOverlapInput.setText(String.format("%d", (int)(plan.getVerticalOverlap()*100.0 + 0.5)));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // Unlike the text path, there is no lower bound and setFlightDirection's result is
                // ignored, so every dragged position, 0 included, goes to the plan. The field is
                // updated first, under its flag.
                directionSyncing = true;
                directionInput.setText(String.format("%d", progress));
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

        directionSyncing = true;
        directionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(directionSyncing){
                    directionSyncing = false;
                    return;
                }
                int new_direction = (int) Float.parseFloat(directionInput.getText().toString());

                // Typed directions must be above 0 and accepted by the plan; a typed 0 is refused
                // even though the bar can set it.
                if(new_direction > 0 && plan.setFlightDirection(new_direction)){
                    directionSeekBar.setProgress(new_direction);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else{
                    directionSyncing = true;
                    directionInput.setText(String.format("%d", (int)plan.getFlightDirection()));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        maxBuildingHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                // No local bounds: the plan's setter alone decides whether the building height is
                // accepted.
                if(plan.setMaxBuildingHeight(progress)){
                    maxBuildingHeightSyncing = true;
                    maxBuildingHeightInput.setText(String.format("%d", progress));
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

        maxBuildingHeightSyncing = true;
        maxBuildingHeightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(maxBuildingHeightSyncing){
                    maxBuildingHeightSyncing = false;
                    return;
                }
                int new_direction = (int) Float.parseFloat(maxBuildingHeightInput.getText().toString());

                if(plan.setMaxBuildingHeight(new_direction)){
                    maxBuildingHeightSeekBar.setProgress(new_direction);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else{
                    maxBuildingHeightSyncing = true;
                    // %.0f rounds while refresh truncates with an int cast, so a stored 30.6 shows
                    // "31" here but "30" after refresh.
                    maxBuildingHeightInput.setText(String.format("%.0f", plan.getMaxBuildingHeight()));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        minBuildingHeightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                if(plan.setMinBuildingHeight(progress)){
                    minBuildingHeightSyncing = true;
                    minBuildingHeightInput.setText(String.format("%d", progress));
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

        minBuildingHeightSyncing = true;
        minBuildingHeightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(minBuildingHeightSyncing){
                    minBuildingHeightSyncing = false;
                    return;
                }
                int new_direction = (int) Float.parseFloat(minBuildingHeightInput.getText().toString());

                if(plan.setMinBuildingHeight(new_direction)){
                    minBuildingHeightSeekBar.setProgress(new_direction);
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else{
                    minBuildingHeightSyncing = true;
                    minBuildingHeightInput.setText(String.format("%.0f", plan.getMinBuildingHeight()));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        pitchSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;
                pitchSyncing = true;
                // The bar and plan keep the pitch in offset units; the field shows
                // host.pitch().subtractDjiOffset of the progress.
                pitchInput.setText(String.format("%d", (int)(host.pitch().subtractDjiOffset(progress))));
                plan.setCameraPitch(progress);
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

        pitchSyncing = true;
        pitchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(pitchSyncing){
                    pitchSyncing = false;
                    return;
                }
                int new_pitch = (int) Float.parseFloat(pitchInput.getText().toString());
                // The host's pitch helper judges the typed field value, with 60.0f as the extra
                // argument. Accepted values go through addDjiOffset back to bar and plan units.
                if(host.pitch().isInRange(new_pitch, 60.0f)){
                    pitchSeekBar.setProgress((int)host.pitch().addDjiOffset(new_pitch));
                    plan.setCameraPitch(host.pitch().addDjiOffset(new_pitch));
                    plan.planRoutine();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else{
                    pitchSyncing = true;
                    // Restores the field by converting the plan's stored pitch back to field
                    // units.
                    pitchInput.setText(String.format("%d", (int)host.pitch().subtractDjiOffset(plan.getCameraPitch())));
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        intervalModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change the plan accepts is acted on. The host decides whether to rebuild
                // the whole mission with planMission, not planRoutine; nothing is redrawn here.
                if(plan.setIntervalMode(isChecked ? 1:0)){
                    if (host.replanIntervalMode())
                        plan.planMission();
                    plan.save(activity.getApplicationContext());
                }
            }

        });

        // Camera names appear in the host's model order, followed by one extra custom entry at
        // index cameras.length. The listener and refresh both rely on this order.
        List<String> cameraList = new ArrayList<String>();
        final CameraModel[] cameras = host.cameraModels();
        final int models_number = cameras.length;
        for (int i = 0; i < models_number; i++) {
            cameraList.add(cameras[i].name);
        }
        cameraList.add(activity.getString(R.string.custom_camera));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.camera_spinner_item, cameraList);
        //设置下拉列表框的下拉选项样式
        adapter.setDropDownViewResource(R.layout.camera_spinner_dropdown_item);

        cameraSpinner.setAdapter(adapter);
        // The listener keeps this same cameras array to map selection indices back to models.
        cameraSpinner.setOnItemSelectedListener(new FlightSettingsPanel7CameraListener(this, cameras, host));

        captureModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The plan stores capture mode as 1 or 0.
                if(plan.setCaptureMode(isChecked ? 1:0)){
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
                // Runs whether or not the plan accepted the change: the interval switch is
                // disabled whenever capture mode is checked.
                intervalModeSwitch.setEnabled(!isChecked);
            }

        });

        pointModeSwitch = contentView.findViewById(R.id.pointModeSwitch);
        pointModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Replanning under a new point mode is followed by updateSpeedViews, so the speed
                // widgets show the plan's speed as it stands after replanning.
                if(plan.setPointMode(isChecked ? 1:0)){
                    plan.planRoutine();
                    updateSpeedViews();
                    host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
            }
        });
    }

    /**
     * Bar progress is the speed in tenths, rounded to nearest: 7.25 gives floor(73.0) = 73. The
     * flag is raised before setText so the watcher skips this write. setProgress runs with
     * fromUser false, so the speed bar listener ignores it.
     */
    public final void updateSpeedViews()
    {
        float speed = plan.getFlightSpeed();
        speedSeekBar.setProgress((int)Math.floor(speed*10.0 + 0.5)); // round to nearest
        speedSyncing = true;
        speedInput.setText(String.format("%.1f", speed));
    }

    /**
     * Clamps the plan's height to the host's current maximum first, so the widgets below show the
     * clamped height; nothing is saved here.
     */
    public void refresh() {
        int max_height = host.maximumFlightHeight();
        if (plan.getFlightHeight() > max_height)
            plan.setFlightHeight(max_height);
        int camera_id = plan.getCameraModel().id;
        // Ids below 0xFF are mapped to a list position by host.cameraIndex; any other id selects
        // the trailing custom entry. The spinner listener does nothing for these calls unless its
        // drop-down flag is set.
        if (camera_id < 0xFF)
            cameraSpinner.setSelection(host.cameraIndex(camera_id), true);
        else
            cameraSpinner.setSelection(host.cameraModels().length);
        // Programmatic setProgress calls are skipped by the seek bar listeners' fromUser checks.
        // The setText calls here raise no syncing flags, so apart from the first skipped change
        // each one reaches its watcher, is parsed, and is applied through the plan setter again.
        pitchSeekBar.setProgress((int) plan.getCameraPitch());
        pitchInput.setText(String.format("%d", (int)host.pitch().subtractDjiOffset(plan.getCameraPitch())));
        speedSeekBar.setProgress((int)Math.floor(plan.getFlightSpeed()*10.0 + 0.5)); // round to nearest
        speedInput.setText(String.format("%.1f", plan.getFlightSpeed()));
        heightSeekBar.setProgress((int) plan.getFlightHeight());
        heightInput.setText(String.format("%d", (int) plan.getFlightHeight()));
        horizonOverlapSeekBar.setProgress((int) plan.getHorizonOverlap());
        horizonOverlapInput.setText(String.format("%d", (int) plan.getHorizonOverlap()));
        verticalOverlapSeekBar.setProgress((int) (plan.getVerticalOverlap() * 100.0 + 0.5));
        verticalOverlapInput.setText(String.format("%d", (int) (plan.getVerticalOverlap() * 100.0 + 0.5)));
        directionSeekBar.setProgress((int) plan.getFlightDirection());
        directionInput.setText(String.format("%d", (int) plan.getFlightDirection()));

        // setChecked fires the switch listeners when the checked state actually changes, so a
        // refresh can run the capture-mode and interval-mode handlers.
        captureModeSwitch.setChecked(plan.getCaptureMode() == 1);
        intervalModeSwitch.setChecked(plan.getIntervalMode() == 1);
        cameraDirectionInput.setText(String.format("%d", plan.getCameraDirection()));
        cameraDirectionSeekBar.setProgress(plan.getCameraDirection());
        maxBuildingHeightSeekBar.setProgress((int) plan.getMaxBuildingHeight());
        maxBuildingHeightInput.setText(String.format("%d", (int)plan.getMaxBuildingHeight()));
        minBuildingHeightSeekBar.setProgress((int) plan.getMinBuildingHeight());
        minBuildingHeightInput.setText(String.format("%d", (int) plan.getMinBuildingHeight()));
        pointModeSwitch.setChecked(plan.getPointMode() == 1);
    }
}
