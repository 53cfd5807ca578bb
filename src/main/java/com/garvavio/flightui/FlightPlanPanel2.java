/*
 * Builds the flight-plan settings panel. It inflates one layout and binds its seek bars, numeric
 * edits, switches and camera spinner to a MissionPlan taken from a FlightUiHost, keeping each bar
 * and its edit in step. A change from either side of a pair is checked by a range test or a plan
 * setter. The plan is then replanned, saved and redrawn through the host, and a rejected typed
 * value is written back from the plan. Each edit's lock flag lets code write text without its
 * watcher reacting. refresh copies every plan value into the views, and the update* methods resync
 * one pair after another change replans the routine.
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
import java.util.List;

/**
 * Holds no settings of its own. activity, plan and user are read from the host once, in the
 * constructor, so the listeners keep using those objects unless these public fields are
 * reassigned.
 */
public class FlightPlanPanel2 {

    /**
     * Used by the listeners for the height limit, pitch conversion, camera list, keyboard, toasts
     * and redraws, so those are fetched fresh on each event rather than cached.
     */
    public final FlightUiHost host;
    public FragmentActivity activity;
    /**
     * Every listener reads and writes this plan. A setter that returns false is treated as a
     * rejected value: nothing is replanned or saved for it.
     */
    public MissionPlan plan;
    public RockyFlyUser user;

    /**
     * Lists the host camera models by name, then one custom entry. The custom entry therefore sits
     * at position cameraModels().length, which refresh relies on.
     */
    public final ReSpinner cameraSpinner;
    /**
     * Bars and edits come in pairs, one pair per setting. The bar holds the plan value in the
     * scale its listener uses, and the edit shows the number a user types.
     */
    public final SeekBar pitchBar;
    public final EditText pitchEdit;
    /**
     * Progress is speed times ten, so progress 55 means 5.5, and a speed of 4.96 gives floor(49.6
     * + 0.5) = 50.
     */
    public final SeekBar speedBar;
    public final EditText speedEdit;
    /**
     * Progress equals the plan's flight height as a whole number. The bar's max is set from
     * host.maximumFlightHeight in the constructor.
     */
    public final SeekBar heightBar;
    public final EditText heightEdit;
    /**
     * Progress is getHorizonOverlap truncated to an int, with no scaling. This differs from
     * vertical overlap, which is scaled by 100.
     */
    public final SeekBar horizonBar;
    public final EditText horizonEdit;
    /**
     * Progress is vertical overlap times 100, so a plan value of 0.75 shows as 75.
     */
    public final SeekBar verticalBar;
    public final EditText verticalEdit;
    public final SeekBar directionBar;
    public final EditText directionEdit;
    /**
     * While this switch is checked, intervalSwitch is disabled by the capture listener.
     */
    public final Switch captureSwitch;
    public final Switch intervalSwitch;

    /**
     * Progress equals getCameraDirection directly.
     */
    public final SeekBar cameraDirectionBar;
    public final EditText cameraDirectionEdit;
    /**
     * Progress is camera extent times 100, rounded, so an extent of 0.35 shows as 35.
     */
    public final SeekBar extentBar;
    public final EditText extentEdit;

    // While set, the matching text watcher skips the next change, which was made in code.
    public boolean speedLocked;
    public boolean heightLocked;
    public boolean horizonLocked;
    public boolean verticalLocked;
    public boolean directionLocked;
    public boolean pitchLocked;
    public boolean cameraDirectionLocked;
    public boolean extentLocked;
    /**
     * Looked up last, after the other listeners are attached, but it is still set before the
     * constructor returns, as a final field must be.
     */
    public final Switch pointSwitch;

    /**
     * Root of the inflated layout. It is inflated with a null parent, so nothing attaches it to a
     * window here.
     */
    public View contentView;

    /**
     * Wires every view and listener in one pass but copies no plan values except the height limit.
     * The views keep their layout defaults until refresh is called, and the lock set before each
     * watcher is attached absorbs that first refresh write.
     */
    public FlightPlanPanel2(FlightUiHost host) {
        // All locks start false, and each is then set true just before its own watcher is
        // attached.
        this.speedLocked = false;
        this.heightLocked = false;
        this.horizonLocked = false;
        this.verticalLocked = false;
        this.directionLocked = false;
        this.pitchLocked = false;
        this.cameraDirectionLocked = false;
        this.extentLocked = false;
        this.contentView = null;

        this.host = host;
        // Read once. Later listeners use these copies, while limits and callbacks still go through
        // host on each event.
        this.activity = host.activity();
        this.plan = host.mission();
        this.user = host.user();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Every view below is looked up in this inflated root, so contentView must be inflated before
        // any findViewById.
        this.contentView = inflater.inflate(ResourceIds.String.flight_plan_panel, null);

        this.heightBar = contentView.findViewById(ResourceIds.Id.flight_height_seekbar);
        // Caps the bar at the current host limit. The height listener checks the limit again on
        // every change, so a lowered limit still snaps the bar back.
        heightBar.setMax(host.maximumFlightHeight());
        this.heightEdit = contentView.findViewById(ResourceIds.Id.flight_height_edit);
        this.horizonBar = contentView.findViewById(ResourceIds.Id.horizon_overlap_seekbar);
        this.horizonEdit = contentView.findViewById(ResourceIds.Id.horizon_overlap_edit);
        this.verticalBar = contentView.findViewById(ResourceIds.Id.vertical_overlap_seekbar);
        this.verticalEdit = contentView.findViewById(ResourceIds.Id.vertical_overlap_edit);
        this.directionBar = contentView.findViewById(ResourceIds.Id.flight_direction_seekbar);
        this.directionEdit = contentView.findViewById(ResourceIds.Id.flight_direction_edit);
        this.pitchBar = contentView.findViewById(ResourceIds.Id.camera_pitch_seekbar);
        this.pitchEdit = contentView.findViewById(ResourceIds.Id.camera_pitch_edit);
        this.cameraSpinner = contentView.findViewById(ResourceIds.Id.camera_model_spinner);
        this.speedBar = contentView.findViewById(ResourceIds.Id.flight_speed_seekbar);
        this.speedEdit = contentView.findViewById(ResourceIds.Id.flight_speed_edit);
        this.captureSwitch = contentView.findViewById(ResourceIds.Id.capture_mode_switch);
        this.intervalSwitch = contentView.findViewById(ResourceIds.Id.interval_mode_switch);
        this.cameraDirectionBar = contentView.findViewById(ResourceIds.Id.camera_direction_seekbar);
        this.cameraDirectionEdit = contentView.findViewById(ResourceIds.Id.camera_direction_edit);
        this.extentBar = contentView.findViewById(ResourceIds.Id.camera_extent_seekbar);
        this.extentEdit = contentView.findViewById(ResourceIds.Id.camera_extent_edit);

        // No edit can take focus, so the system keyboard never opens for them. A click instead
        // hands the edit to host.initKeyboard, and text written there reaches the watchers below.
        heightEdit.setFocusable(false);
        speedEdit.setFocusable(false);
        horizonEdit.setFocusable(false);
        verticalEdit.setFocusable(false);
        directionEdit.setFocusable(false);
        pitchEdit.setFocusable(false);
        cameraDirectionEdit.setFocusable(false);
        extentEdit.setFocusable(false);
        // When getMissionMode returns 2, both the direction bar and the direction edit are
        // disabled, so flight direction cannot be changed from this panel.
        if (this.plan.getMissionMode() == 2) {
            this.directionBar.setEnabled(false);
            this.directionEdit.setEnabled(false);
        }
        // Each of the eight edits gets the same click handler, passing itself to
        // host.initKeyboard.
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
        horizonEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            host.initKeyboard(horizonEdit);
        }
    });
        verticalEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            host.initKeyboard(verticalEdit);
        }
    });
        directionEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            host.initKeyboard(directionEdit);
        }
    });
        pitchEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            host.initKeyboard(pitchEdit);
        }
    });
        cameraDirectionEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            host.initKeyboard(cameraDirectionEdit);
        }
    });
        extentEdit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            host.initKeyboard(extentEdit);
        }
    });

        // The lock is taken before the watcher is attached, so the first text set from code, such
        // as by refresh, is skipped rather than read as input. The same holds for every
        // field below.
        this.extentLocked = true;
        // Typed extent path: parse the percent, let the plan accept it, then mirror it to the bar,
        // replan, save and redraw.
        this.extentEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The lock clears itself on the change it skips, so each lock set before a setText
            // ignores exactly one watcher call.
            if (extentLocked) {
                extentLocked = false;
                return;
            }
            // The edit holds a percent, so typing 35 passes 0.35 to setCameraExtent.
            double extent = Double.parseDouble(s.toString()) / 100.0D;
            if (FlightPlanPanel2.this.plan.setCameraExtent(extent)) {
                // Adding 0.5 before the cast rounds to the nearest percent instead of truncating.
                // For 0.35 this gives (int)(35.0 + 0.5) = 35.
                FlightPlanPanel2.this.extentBar.setProgress((int) (100.0D * extent + 0.5D));
                // The routine is replanned before saving and drawing, so the saved plan and the
                // drawn route both reflect the new extent.
                FlightPlanPanel2.this.plan.planRoutine();
                FlightPlanPanel2.this.plan.save(FlightPlanPanel2.this.activity.getApplicationContext());
                host.drawRoutine(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        this.extentBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // setProgress calls from watchers, update* methods and refresh arrive here with
            // fromUser false and are ignored. That keeps a bar and its edit from echoing changes
            // back and forth.
            if (!fromUser) {
                return;
            }
            // While dragging, the plan is updated and replanned on each step but not saved. A
            // single save happens when the touch ends.
            if (FlightPlanPanel2.this.plan.setCameraExtent(progress / 100.0D)) {
                // Locked before setText so the extent watcher does not parse the text again and
                // save on every drag step.
                FlightPlanPanel2.this.extentLocked = true;
                String extent = String.format("%d", progress);
                FlightPlanPanel2.this.extentEdit.setText(extent);
                FlightPlanPanel2.this.plan.planRoutine();
                host.drawRoutine(false);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            FlightPlanPanel2.this.plan.save(FlightPlanPanel2.this.activity.getApplicationContext());
        }
    });
        this.speedLocked = true;
        this.speedEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Skips text written by refresh, updateSpeedViews or the slider. Only keyboard input
            // goes on to validation.
            if (speedLocked) {
                speedLocked = false;
                return;
            }

            float speed = Float.parseFloat(s.toString());
            // Accepts speeds above zero up to getMaxFlightSpeed. For example, with a max of 15,
            // typing 15 is accepted while 0 or 15.1 is rejected.
            if (speed > 0 && speed <= FlightPlanPanel2.this.plan.getMaxFlightSpeed()) {
                FlightPlanPanel2.this.plan.setFlightSpeed(speed);
                FlightPlanPanel2.this.plan.planRoutine();
                FlightPlanPanel2.this.plan.save(FlightPlanPanel2.this.activity.getApplicationContext());
                // Speed changes redraw only the flight text via drawTextFlight, not the routine as
                // the other settings do.
                host.drawTextFlight();
                speedBar.setProgress((int) Math.floor(speed * 10f + 0.5));
            } else {
                // A rejected value is overwritten, under the lock, with the stored speed to one
                // decimal place.
                speedLocked = true;
                speedEdit.setText(String.format("%.1f", plan.getFlightSpeed()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // Progress 0 is ignored, so the plan keeps its previous speed.
            if (progress > 0) {
                float speed = progress / 10f;
                // Progress above the maximum is clamped in the plan. With a max of 15 and progress
                // 160, the plan gets 15.0.
                if (speed <= plan.getMaxFlightSpeed()) {
                    plan.setFlightSpeed(speed);
                } else {
                    plan.setFlightSpeed(plan.getMaxFlightSpeed());
                }
                speedLocked = true;
                String speedString = String.format("%.1f", speed);
                speedEdit.setText(speedString);
                host.drawTextFlight();
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Replanning for speed is deferred to release. updateSpeedViews then rewrites the bar
            // and edit from the plan, so both show the speed the plan actually holds.
            plan.planRoutine();
            plan.save(activity.getApplicationContext());
            FlightPlanPanel2.this.updateSpeedViews();
        }
    });
        this.cameraDirectionLocked = true;
        this.cameraDirectionEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (cameraDirectionLocked) {
                cameraDirectionLocked = false;
                return;
            }
            // Parsed as a float and truncated, so typing 12.7 sets direction 12.
            int direction = (int) Float.parseFloat(s.toString());
            // Only positive directions are accepted. Zero or a negative value puts the stored
            // direction back into the edit.
            if (direction > 0) {
                FlightPlanPanel2.this.plan.setCameraDirection(direction);
                FlightPlanPanel2.this.plan.planRoutine();
                // The speed pair is re-read from the plan after replanning, so it shows whatever
                // speed planRoutine leaves.
                FlightPlanPanel2.this.updateSpeedViews();
                cameraDirectionBar.setProgress(direction);
                FlightPlanPanel2.this.plan.save(activity.getApplicationContext());
                host.drawRoutine(false);
            } else {
                cameraDirectionLocked = true;
                cameraDirectionEdit.setText(String.format("%d", plan.getCameraDirection()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        cameraDirectionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // Same value as progress. The bar listener follows the typed path but saves only on
            // release.
            int direction = seekBar.getProgress();
            if (direction > 0) {
                FlightPlanPanel2.this.plan.setCameraDirection(direction);
                FlightPlanPanel2.this.plan.planRoutine();
                FlightPlanPanel2.this.updateSpeedViews();
                host.drawRoutine(false);
                cameraDirectionLocked = true;
                String dirstr = String.format("%d", progress);
                cameraDirectionEdit.setText(dirstr);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            FlightPlanPanel2.this.plan.save(activity.getApplicationContext());
        }
    });
        heightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // Progress beyond the current host limit snaps the bar back to the limit and shows the
            // flight_height_limit message formatted with that limit.
            if (progress <= host.maximumFlightHeight()) {
                // If the plan rejects the height, the edit keeps its old text and nothing is
                // replanned.
                if (plan.setFlightHeight(progress)) {
                    heightLocked = true;
                    heightEdit.setText(String.format("%d", progress));
                    plan.planRoutine();
                    // Horizon overlap is re-read after replanning, because the plan's stored
                    // overlap is shown rather than assumed unchanged.
                    FlightPlanPanel2.this.updateHorizonViews();
                    host.drawRoutine(false);
                }
            } else {
                int maxHeight = host.maximumFlightHeight();
                heightBar.setProgress(maxHeight);
                String message = String.format(FlightPlanPanel2.this.activity.getString(ResourceIds.StringIds.flight_height_limit), host.maximumFlightHeight());
                host.showToast(message);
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
        this.heightLocked = true;
        heightEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (heightLocked) {
                heightLocked = false;
                return;
            }

            // Reads the edit's full text, which is the same text as s here. A decimal is
            // truncated, so 120.9 becomes 120.
            int flightHeight = (int) Float.parseFloat(heightEdit.getText().toString());
            // Valid heights run from 1 to the host limit. With a limit of 500, typing 0 or 501
            // restores the current height and shows the limit toast.
            if (flightHeight < 1 || flightHeight > host.maximumFlightHeight()) {
                heightLocked = true;
                int currentHeight = (int) plan.getFlightHeight();
                heightEdit.setText(String.format("%d", currentHeight));
                host.showToast(String.format(activity.getString(ResourceIds.StringIds.flight_height_limit),
                        host.maximumFlightHeight()));
            } else if (plan.setFlightHeight(flightHeight)) {
                heightBar.setProgress(flightHeight);
                plan.planRoutine();
                FlightPlanPanel2.this.updateHorizonViews();
                host.drawRoutine(false);
                plan.save(FlightPlanPanel2.this.activity.getApplicationContext());
            } else {
                // A value in range that the plan still rejects is restored without a toast.
                heightLocked = true;
                heightEdit.setText(String.format("%d", (int) plan.getFlightHeight()));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        horizonBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            float overlap = progress;
            // Progress values of 0 and 1 are ignored, so the plan only receives overlaps above 1.
            if (overlap > 1.0f) {
                if (plan.setHorizonOverlap(overlap)) {
                    horizonLocked = true;
                    horizonEdit.setText(String.format("%d", progress));
                    plan.planRoutine();
                    // After a horizon overlap change, the pitch pair is re-read from the plan.
                    FlightPlanPanel2.this.updatePitchViews();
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
        this.horizonLocked = true;
        horizonEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (horizonLocked) {
                horizonLocked = false;
                return;
            }

            int overlap = (int) Float.parseFloat(horizonEdit.getText().toString());
            // The same rule as the bar applies: typing 1 or less, or a value the plan rejects,
            // restores the stored overlap.
            if (overlap > 1.0f && plan.setHorizonOverlap(overlap)) {
                horizonBar.setProgress(overlap);
                plan.planRoutine();
                FlightPlanPanel2.this.updatePitchViews();
                host.drawRoutine(false);
                plan.save(FlightPlanPanel2.this.activity.getApplicationContext());
            } else {
                overlap = (int) plan.getHorizonOverlap();
                horizonLocked = true;
                horizonEdit.setText(String.format("%d", overlap));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        verticalBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // The bar is in percent and the plan takes a fraction, so progress 80 becomes 0.8. The
            // range check is left to setVerticalOverlap.
            if (plan.setVerticalOverlap(progress / 100f)) {
                verticalLocked = true;
                verticalEdit.setText(String.format("%d", progress));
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
        this.verticalLocked = true;
        verticalEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (verticalLocked) {
                verticalLocked = false;
                return;
            }
            int overlap = (int) Float.parseFloat(verticalEdit.getText().toString());
            // Typed percent is converted the same way as the bar's progress, so typing 70 gives
            // 0.7.
            if (plan.setVerticalOverlap(overlap / 100f)) {
                verticalBar.setProgress(overlap);
                plan.planRoutine();
                host.drawRoutine(false);
                plan.save(FlightPlanPanel2.this.activity.getApplicationContext());
            } else {
                // Restores the stored overlap as a percent, so 0.8 shows as 80.
                overlap = (int) (100.0 * plan.getVerticalOverlap());
                verticalLocked = true;
                verticalEdit.setText(String.format("%d", overlap));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        directionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            // Flight direction has no setter result to check, so every user drag is applied and
            // replanned.
            directionLocked = true;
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
        this.directionLocked = true;
        directionEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (directionLocked) {
                directionLocked = false;
                return;
            }
            int direction = (int) Float.parseFloat(directionEdit.getText().toString());
            // Accepts 0 through 359. Typing 360 or any negative value restores the stored
            // direction.
            if (direction < 0 || direction >= 360) {
                directionLocked = true;
                directionEdit.setText(String.format("%d", (int) plan.getFlightDirection()));
            } else {
                // The bar is moved before the plan is set. Its listener ignores this call because
                // fromUser is false.
                directionBar.setProgress(direction);
                plan.setFlightDirection(direction);
                plan.planRoutine();
                host.drawRoutine(false);
                plan.save(activity.getApplicationContext());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!fromUser) {
                return;
            }
            pitchLocked = true;
            // The bar and the plan share one scale, while the edit shows the bar value passed
            // through subtractDjiOffset.
            pitchEdit.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(progress)));
            plan.setCameraPitch(progress);
            plan.planRoutine();
            // The horizon pair is re-read after a pitch change replans the routine.
            FlightPlanPanel2.this.updateHorizonViews();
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
        this.pitchLocked = true;
        pitchEdit.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (pitchLocked) {
                pitchLocked = false;
                return;
            }
            int pitch = (int) Float.parseFloat(pitchEdit.getText().toString());
            // The range test is left to host.pitch().isInRange. An accepted value is converted
            // with addDjiOffset into the bar and plan scale, the reverse of what the edit
            // displays.
            if (host.pitch().isInRange((float) pitch, 60.0F)) {
                pitchBar.setProgress((int) host.pitch().addDjiOffset((float) pitch));
                plan.setCameraPitch(host.pitch().addDjiOffset((float) pitch));
                plan.planRoutine();
                FlightPlanPanel2.this.updateHorizonViews();
                host.drawRoutine(false);
                plan.save(activity.getApplicationContext());
            } else {
                pitchLocked = true;
                pitchEdit.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(plan.getCameraPitch())));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
        // Check listeners have no lock or fromUser test, so setChecked in refresh also runs them
        // whenever the state changes. The setter's result decides whether anything is saved.
        intervalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Interval mode replans the whole mission with planMission, and only when
            // host.replanIntervalMode allows it. No redraw is requested here.
            if (plan.setIntervalMode(isChecked ? 1 : 0)) {
                if (host.replanIntervalMode()) {
                    plan.planMission();
                }
                plan.save(activity.getApplicationContext());
            }
        }
    });
        // Names are added in cms order, so spinner position i below cms.length names cms[i].
        List<String> cameras = new ArrayList();
        CameraModel[] cms = host.cameraModels();
        int i = 0;
        for (i = 0; i < cms.length; i++) {
            cameras.add(cms[i].name);
        }
        // The custom entry goes last, after every model, matching the index refresh selects for
        // custom ids.
        cameras.add(activity.getString(ResourceIds.StringIds.custom_camera));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, ResourceIds.String.spinner_item,
                cameras);
        adapter.setDropDownViewResource(ResourceIds.String.spinner_dropdown_item);
        cameraSpinner.setAdapter(adapter);
        // The selection listener gets the same cms array the adapter was built from, so positions
        // and models line up.
        cameraSpinner.setOnItemSelectedListener(new FlightPlanPanel2CameraListener(this, cms, host));

        captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Capture mode replans and redraws only when the plan accepts the change.
            if (plan.setCaptureMode(isChecked ? 1 : 0)) {
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                host.drawRoutine(false);
            }
            // Runs even if the setter returned false, so intervalSwitch is enabled exactly when
            // capture is off.
            intervalSwitch.setEnabled(!isChecked);
        }
    });

        pointSwitch = (Switch) contentView.findViewById(ResourceIds.Id.point_mode_switch);
        pointSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // After a point-mode change is replanned, the speed pair is re-read from the plan.
            if (plan.setPointMode(isChecked ? 1 : 0)) {
                plan.planRoutine();
                FlightPlanPanel2.this.updateSpeedViews();
                host.drawRoutine(false);
                plan.save(activity.getApplicationContext());
            }
        }
        });
    }

    /**
     * Copies horizon overlap from the plan into the bar and the locked edit. Called after height
     * and pitch changes replan the routine.
     */
    public final void updateHorizonViews() {
        // Truncated, not rounded, so a stored 72.9 shows as 72 on both bar and edit.
        int overlap = (int) this.plan.getHorizonOverlap();
        this.horizonBar.setProgress(overlap);
        this.horizonLocked = true;
        this.horizonEdit.setText(String.format("%d", overlap));
    }

    /**
     * Copies camera pitch from the plan, putting the raw value on the bar and the
     * subtractDjiOffset value in the locked edit.
     */
    public final void updatePitchViews() {

        int pitch = (int)this.plan.getCameraPitch();
        this.pitchBar.setProgress(pitch);
        this.pitchLocked = true;
        this.pitchEdit.setText(String.format("%d", ((int)this.host.pitch().subtractDjiOffset(pitch))));
    }

    /**
     * Copies speed from the plan into the bar and the locked edit. A speed of 4.96 sets the bar to
     * floor(49.6 + 0.5) = 50 and the edit to 5.0.
     */
    public final void updateSpeedViews() {
        float speed = this.plan.getFlightSpeed();
        this.speedBar.setProgress((int) Math.floor(speed * 10.0 + 0.5));
        this.speedLocked = true;
        this.speedEdit.setText(String.format("%.1f", speed));
    }

    /**
     * Pushes every plan value into the views. Each edit is locked before its setText, and each
     * bar's setProgress arrives with fromUser false, so no watcher or bar listener writes back to
     * the plan.
     */
    public void refresh() {
        int maxHeight = host.maximumFlightHeight();
        // The height is clamped before it is displayed, so a plan saved under a higher limit shows
        // the current limit. The clamped value is not saved here.
        if (plan.getFlightHeight() > maxHeight) {
            plan.setFlightHeight(maxHeight);
        }
        int id = plan.getCameraModel().id;
        // Ids below 255 are mapped through host.cameraIndex to a spinner position. Any other id
        // selects the custom entry, which sits at cameraModels().length.
        if (id < 255) {
            cameraSpinner.setSelection(host.cameraIndex(id), true);
        } else {
            cameraSpinner.setSelection(host.cameraModels().length);
        }
        pitchBar.setProgress ((int)plan.getCameraPitch());
        // The lock is set between setProgress and setText, because only the text change reaches
        // the watcher.
        pitchLocked = true;
        pitchEdit.setText(String.format("%d", ((int)host.pitch().subtractDjiOffset(plan.getCameraPitch()))));

        speedBar.setProgress((int)Math.floor(plan.getFlightSpeed() * 10.0 + 0.5));
        speedLocked = true;
        speedEdit.setText(String.format("%.1f", plan.getFlightSpeed()));

        heightBar.setProgress ((int)plan.getFlightHeight());
        heightLocked = true;
        heightEdit.setText(String.format("%d", (int) plan.getFlightHeight()));

        horizonBar.setProgress((int) plan.getHorizonOverlap());
        horizonLocked = true;
        horizonEdit.setText(String.format("%d", (int) plan.getHorizonOverlap()));

        verticalBar.setProgress((int) Math.floor(plan.getVerticalOverlap() * 100.0 + 0.5));
        verticalLocked = true;
        verticalEdit.setText(String.format("%d", (int) Math.floor(plan.getVerticalOverlap() * 100.0 + 0.5)));

        directionBar.setProgress((int) plan.getFlightDirection());
        directionLocked = true;
        directionEdit.setText(String.format("%d", (int)plan.getFlightDirection()));

        // These calls run the switch listeners when the state differs, which may replan and save
        // through the plan setters.
        captureSwitch.setChecked(plan.getCaptureMode() == 1);
        intervalSwitch.setChecked(plan.getIntervalMode() == 1);
        cameraDirectionLocked = true;
        // The edit is written before the bar here. The order does not matter because the bar
        // listener ignores changes made in code.
        cameraDirectionEdit.setText(String.format("%d", plan.getCameraDirection()));
        cameraDirectionBar.setProgress(plan.getCameraDirection());
        pointSwitch.setChecked(plan.getPointMode() == 1);

        // Extent is rounded to whole percent here, like the rounding in the extent watcher.
        extentBar.setProgress((int) Math.floor(plan.getCameraExtent() * 100.0 + 0.5));
        // Locked so the rounded percent written next is not read as typed input.
        extentLocked = true;
        extentEdit.setText(String.format("%d", (int) Math.floor(plan.getCameraExtent() * 100.0 + 0.5)));
    }
}
