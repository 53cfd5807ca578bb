/*
 * Inflates the flight settings layout and links each mission plan setting to a seek bar and a
 * read-only text field. Both controls feed the same MissionPlan setter. An accepted value is
 * mirrored into the other control, replanned with planRoutine, redrawn through the host, and
 * saved. Each field has a syncing flag that is raised just before the code writes its text, so
 * that field's TextWatcher ignores the change. refresh pushes the plan's current values into every
 * control, and updateSpeedViews does the same for the speed pair after changes that replan the
 * route.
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

/*
 * Builds the flight settings view and keeps its seek bars and text fields
 * in sync with the mission plan.
 */
public class FlightSettingsPanel8 {

    /**
     * Gives the activity, mission plan, height limit, pitch presentation, toasts, route drawing
     * and the keyboard that these fields use.
     */
    public final FlightUiHost host;
    /**
     * Taken from the host once in the constructor and used for inflation, string resources and the
     * context passed to plan.save.
     */
    public FragmentActivity activity;
    /**
     * The one plan that every listener reads and writes, fetched from the host in the constructor.
     */
    public MissionPlan plan;

    /**
     * Root of the inflated layout; every control below is looked up inside it.
     */
    public View contentView = null;

    /**
     * Progress is in tenths of the flight speed, so progress 57 stands for 5.7.
     */
    public final SeekBar speedBar;
    public final EditText speedText;
    /**
     * Progress equals the flight height directly, and its maximum comes from
     * host.maximumFlightHeight().
     */
    public final SeekBar heightBar;
    public final EditText heightText;

    /**
     * Progress equals the horizontal overlap value passed to plan.setHorizonOverlap, with no
     * scaling.
     */
    public final SeekBar horizonBar;
    public final EditText horizonText;
    public final TextView horizonLabel;
    /**
     * Progress is a percentage, while the plan stores a fraction, so progress 80 is stored as 0.8.
     */
    public final SeekBar verticalBar;
    public final EditText verticalText;
    public final TextView verticalLabel;
    /**
     * Progress is the flight direction; typed values are accepted only from 0 to 359.
     */
    public final SeekBar directionBar;
    public final EditText directionText;
    public final TextView directionLabel;

    /**
     * Progress is the pitch value stored in the plan, and the text shows it after
     * host.pitch().subtractDjiOffset.
     */
    public final SeekBar pitchBar;
    public final EditText pitchText;

    /**
     * Progress runs one below the camera direction, so direction 1 is progress 0.
     */
    public final SeekBar cameraDirBar;
    public final EditText cameraDirText;

    /**
     * Only shown when the plan reports hasDem; progress is the value given to setDemPrecise.
     */
    public final SeekBar demBar;
    public final EditText demText;
    // Set while a value is written programmatically, so the text listener skips the next change
    public boolean demSyncing = false;
    /**
     * Each flag below plays the same role for its own text field as demSyncing does for demText.
     */
    public boolean speedSyncing = false;
    public boolean heightSyncing = false;
    public boolean horizonSyncing = false;
    public boolean verticalSyncing = false;
    public boolean directionSyncing = false;
    public boolean pitchSyncing = false;
    public boolean cameraDirSyncing = false;
    public boolean halfBeeSyncing =false;

    /**
     * Progress and text both carry the half-bee length, which typed input must set to at least
     * 100.
     */
    public final SeekBar halfBeeBar;
    public final EditText halfBeeText;

    /**
     * Listeners can fire only after this constructor has assigned every control, because all of
     * them are wired here and read each other's views.
     */
    public FlightSettingsPanel8(FlightUiHost host) {
        this.host = host;
        activity = host.activity();
        plan = host.mission();
        // Inflated with no parent; the caller owns contentView and attaches it wherever it is
        // shown.
        contentView = LayoutInflater.from(activity)
                .inflate(AppResources.Layout.flightSettings, null);

        {
            heightBar = contentView.findViewById(AppResources.Id.viewRes2131297074);
            // Capping the bar here means dragging can't go past the host's height limit, and the
            // same limit is checked again on typed input.
            heightBar.setMax(host.maximumFlightHeight());

            heightText = contentView.findViewById(AppResources.Id.flightHeightText);
        }

        horizonBar = contentView.findViewById(AppResources.Id.viewRes2131297075);
        horizonText = contentView.findViewById(AppResources.Id.horizonOverlapText);
        horizonLabel = contentView.findViewById(AppResources.Id.horizonOverlapLabel);

        verticalBar = contentView.findViewById(AppResources.Id.verticalOverlapBar);
        verticalText = contentView.findViewById(AppResources.Id.verticalOverlapText);
        verticalLabel = contentView.findViewById(AppResources.Id.verticalOverlapLabel);

        directionBar = contentView.findViewById(AppResources.Id.viewRes2131297069);
        directionText = contentView.findViewById(AppResources.Id.viewRes2131297124);
        directionLabel = contentView.findViewById(AppResources.Id.flightDirectionLabel);

        pitchBar = contentView.findViewById(AppResources.Id.cameraPitchBar);
        pitchText = contentView.findViewById(AppResources.Id.viewRes2131297166);

        speedBar = contentView.findViewById(AppResources.Id.flightSpeedBar);
        speedText = contentView.findViewById(AppResources.Id.flightSpeedText);

        cameraDirBar = contentView.findViewById(AppResources.Id.cameraDirectionBar);
        cameraDirText = contentView.findViewById(AppResources.Id.viewRes2131297178);

        demBar = contentView.findViewById(AppResources.Id.demPreciseBar);
        demText = contentView.findViewById(AppResources.Id.viewRes2131297167);

        halfBeeBar = contentView.findViewById(AppResources.Id.viewRes2131297066);
        halfBeeText = contentView.findViewById(AppResources.Id.viewRes2131297111);

        // These fields can't take focus, so the system keyboard never edits them directly; each
        // click handler below passes its field to host.initKeyboard, and the watchers then handle
        // whatever text that produces.
        demText.setFocusable(false);
        heightText.setFocusable(false);
        speedText.setFocusable(false);
        horizonText.setFocusable(false);
        verticalText.setFocusable(false);

        directionText.setFocusable(false);
        pitchText.setFocusable(false);
        halfBeeText.setFocusable(false);
        cameraDirText.setFocusable(false);


        // Each of these nine handlers differs only in which field it gives to host.initKeyboard.
        heightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(heightText);
            }
        });

        speedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(speedText);
            }
        });

        horizonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(horizonText);
            }
        });

        verticalText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(verticalText);
            }
        });

        directionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(directionText);
            }
        });

        pitchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(pitchText);
            }
        });

        halfBeeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(halfBeeText);
            }
        });

        demText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(demText);
            }
        });

        cameraDirText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                host.initKeyboard(cameraDirText);
            }
        });

        // The whole dem settings group is hidden for plans without dem data, though its listeners
        // are still attached.
        if(!plan.hasDem()) {
            contentView.findViewById(AppResources.Id.demSettings).setVisibility(View.GONE);
        }

        // Starting true means the first text change after the watcher is attached, such as the one
        // refresh makes, is not treated as user input.
        halfBeeSyncing = true;
        halfBeeText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // A raised flag means this text came from code, not from the user; it is cleared
                // so the next change is handled normally.
                if( halfBeeSyncing ) {
                    halfBeeSyncing = false;
                    return;
                } else {
                    // The typed text is parsed as a float; any fraction is kept for the plan and
                    // rounded up only for the bar.
                    float half = Float.parseFloat(sequence.toString());
                    // Values under 100 never reach the plan; otherwise the plan's setter decides,
                    // and a rejected value leaves the text as typed without reverting it.
                    if( half >= 100 && plan.setHalfBeeLength(half) ) {
                        // The bar shows the value rounded up, so 150.2 gives progress 151.
                        halfBeeBar.setProgress( (int) Math.ceil(half) );
                        plan.planRoutine();
                        plan.save(activity.getApplicationContext());

                        host.drawRoutine(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Dragging updates the plan and the route live, but saving waits until the touch ends.
        halfBeeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Programmatic setProgress calls, such as those from the text watcher, report
                // fromUser false and stop here, so bar and text don't loop through each other.
                if(! fromUser)
                    return;

                if ( plan.setHalfBeeLength(progress) ) {
                    halfBeeSyncing = true;

                    // For an integer progress, floor(progress + 0.5) is the progress itself, so
                    // 150 is written as "150".
                    String hbTxt = String.format("%d", (int) Math.floor(progress + 0.5 ));
                    halfBeeText.setText(hbTxt);

                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            // Saved once per drag rather than once for each progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }});

        demSyncing = true;
        demText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if( demSyncing ) {
                    demSyncing = false;
                    return;
                } else {
                    // Unlike the half-bee field, no lower bound is checked here; only
                    // setDemPrecise's result decides whether the value is applied.
                    float dem = Float.parseFloat(sequence.toString());
                    if( plan.setDemPrecise(dem) ) {
                        // Rounded up for the bar, so 2.3 gives progress 3.
                        demBar.setProgress( (int) Math.ceil(dem) );
                        plan.planRoutine();
                        plan.save(activity.getApplicationContext());

                        host.drawRoutine(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        demBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(! fromUser)
                    return;

                if ( plan.setDemPrecise(progress) ) {
                    demSyncing = true;

                    // Written as a plain integer because bar progress is whole units.
                    String demTxt = String.format("%d", progress);
                    demText.setText(demTxt);

                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.save(activity.getApplicationContext());
            }});

        speedSyncing = true;
        speedText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if( speedSyncing ) {
                    speedSyncing = false;
                    return;
                } else {
                    // Parsed as a float so decimal speeds such as 5.7 are kept.
                    float speed = Float.parseFloat(sequence.toString());
                    // A typed speed must be above 0 and no more than the plan's maximum; anything
                    // else falls to the revert branch.
                    if( speed > 0 && speed <= plan.getMaxFlightSpeed() ) {
                        plan.setFlightSpeed(speed);
                        plan.planRoutine();
                        plan.save(activity.getApplicationContext());

                        host.drawTextFlight();
                        // Converted to tenths with rounding: 5.74 becomes floor(57.4 + 0.5) = 57.
                        speedBar.setProgress( (int)Math.floor(speed*10 + 0.5) );
                    } else {
                        // An out-of-range entry is replaced by the stored speed with one decimal,
                        // and the flag keeps that rewrite from being parsed again.
                        speedSyncing = true;
                        speedText.setText(String.format("%.1f", plan.getFlightSpeed()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // While dragging, the speed is set and the text is redrawn, but replanning and saving
        // happen only when the touch ends.
        speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                // Progress 0 would mean a speed of 0, which is skipped so the plan keeps its last
                // positive speed.
                if( progress <= 0 )
                    return;

                // Tenths to units: progress 57 gives 5.7.
                float speed = (float) progress / 10;
                // A drag past the plan's maximum stores the maximum instead of the dragged value.
                if (speed <= plan.getMaxFlightSpeed()) {
                    plan.setFlightSpeed(speed);
                } else {
                    plan.setFlightSpeed(plan.getMaxFlightSpeed());
                }

                // The text shows the dragged speed; the touch-release handler later rewrites both
                // views from the plan.
                speedSyncing = true;
                speedText.setText(String.format("%.1f", speed));
                host.drawTextFlight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Replans with the final speed, saves it, then updateSpeedViews shows the stored
            // speed, which is the capped one if the drag went over the maximum.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                updateSpeedViews();
            }
        });

        // Height changes replan the route and refresh the speed views, with the plan saved only
        // when the drag ends.
        heightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                // Dragging past the limit snaps the bar back to the limit and shows the limit in a
                // toast; the plan is not changed in that branch.
                if(progress > host.maximumFlightHeight()) {
                    progress = host.maximumFlightHeight();
                    heightBar.setProgress(progress);
                    host.showToast(String.format(activity.getString(AppResources.ResourceIdsSetOne.flightHeightLimit), host.maximumFlightHeight()));
                } else {
                    // The text is mirrored only when the plan accepts the height, and then the
                    // speed views are refreshed from the plan after replanning.
                    if (plan.setFlightHeight(progress)) {
                        heightSyncing = true;
                        heightText.setText(String.format("%d", progress));

                        plan.planRoutine();
                        updateSpeedViews();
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

        // Starting true makes the first text change after attaching, such as the one refresh
        // makes, be ignored.
        heightSyncing = true;
        heightText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if ( heightSyncing ) {
                    heightSyncing = false;
                    return;
                } else {
                    // Reads the field itself and truncates, so "45.9" becomes 45.
                    int altitude_int = (int) Float.parseFloat(heightText.getText().toString());

                    // Heights below 1 or above the host limit are reverted to the plan's height,
                    // and the limit is shown in a toast.
                    if (altitude_int < 1 || altitude_int > host.maximumFlightHeight()) {
                        heightSyncing = true;
                        heightText.setText(String.format("%d", (int) plan.getFlightHeight()));
                        host.showToast(String.format(activity.getString(AppResources.ResourceIdsSetOne.flightHeightLimit), host.maximumFlightHeight()));
                    } else {
                        // Only an accepted height moves the bar, replans, refreshes the speed
                        // views, redraws and saves; a refused one reverts the text.
                        if ( plan.setFlightHeight(altitude_int) ) {
                            heightBar.setProgress(altitude_int);

                            plan.planRoutine();
                            updateSpeedViews();
                            host.drawRoutine(false);

                            plan.save(activity.getApplicationContext());
                        } else {
                            // The flag is raised before the revert so the rewritten text isn't
                            // parsed as a new entry.
                            heightSyncing = true;
                            heightText.setText(String.format("%d", (int) plan.getFlightHeight()));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The bar value goes to setHorizonOverlap as is, and the text is mirrored only if the plan
        // accepts it.
        horizonBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                // A refused value changes nothing here; the bar simply stays where it was dragged.
                if ( plan.setHorizonOverlap(progress) ) {
                    horizonSyncing = true;
                    horizonText.setText(String.format("%d", progress));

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

        horizonSyncing = true;
        horizonText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if ( horizonSyncing ) {
                    horizonSyncing = false;
                    return;
                } else {
                    // Truncated to a whole number, so "62.8" is handled as 62.
                    int horizon_int = (int) Float.parseFloat(horizonText.getText().toString());

                    // A refused value leaves the typed text in place, with no revert and no toast.
                    if ( plan.setHorizonOverlap(horizon_int) ) {
                        horizonBar.setProgress(horizon_int);

                        plan.planRoutine();
                        host.drawRoutine(false);

                        plan.save(activity.getApplicationContext());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The bar works in percent, and the conversion to a fraction happens before the plan sees
        // the value.
        verticalBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                // Dividing by 100 as a float gives the fraction: progress 75 becomes 0.75.
                if ( plan.setVerticalOverlap( (float) progress/100 ) ) {
                    verticalSyncing = true;
                    verticalText.setText(String.format("%d", progress));

                    plan.planRoutine();
                    updateSpeedViews();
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

        verticalSyncing = true;
        verticalText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if ( verticalSyncing ) {
                    verticalSyncing = false;
                    return;
                } else {
                    // Truncated to whole percent, so "75.9" is handled as 75.
                    int vertical_int = (int) Float.parseFloat(verticalText.getText().toString());

                    // The same percent-to-fraction conversion as the bar, so typed 80 is stored as
                    // 0.8.
                    if ( plan.setVerticalOverlap((float)vertical_int/100) ) {
                        verticalBar.setProgress(vertical_int);

                        plan.planRoutine();
                        updateSpeedViews();
                        host.drawRoutine(false);

                        plan.save(activity.getApplicationContext());
                    } else {
                        // The plan's fraction is turned back into percent for the revert: 0.75
                        // shows as "75".
                        float overlap_pct = plan.getVerticalOverlap() * 100;

                        verticalSyncing = true;
                        verticalText.setText( String.format("%.0f", overlap_pct) );
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Direction needs no validation because the bar's own range limits it; every user change
        // is stored and replanned.
        directionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                // The text is written before the plan is updated, and its watcher ignores that
                // change.
                directionSyncing = true;
                directionText.setText(String.format("%d", progress));

                // The plan is saved only when the drag ends, in onStopTrackingTouch.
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
        directionText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if ( directionSyncing ) {
                    directionSyncing = false;
                    return;
                } else {
                    // Truncated to whole degrees, so "90.7" is handled as 90.
                    int direction_int = (int) Float.parseFloat(directionText.getText().toString());

                    // Values outside 0–359 are ignored, leaving the plan and bar unchanged and the
                    // typed text as it is.
                    if ( direction_int >= 0 && direction_int < 360 ) {
                        directionBar.setProgress(direction_int);

                        plan.setFlightDirection(direction_int);
                        plan.planRoutine();
                        host.drawRoutine(false);

                        plan.save(activity.getApplicationContext());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The bar's progress is kept in the plan's pitch scale; only the text is converted through
        // the host's pitch presentation.
        pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser)
                    return;

                // Converts the bar value to the scale shown to the user, which is the scale the
                // range checks below test.
                float progress_f = host.pitch().subtractDjiOffset(progress);

                // For the presentation compared here, the shown value must pass isInRange with
                // 120; for any other, it must be at least 5.
                if ( host.pitch() == PitchPresentation.DJI
                        ? host.pitch().isInRange(progress_f, 120.0F)
                        : progress_f >= 5
                ) {
                    // The raw progress is stored, not progress_f, because the bar and the plan
                    // share one scale.
                    plan.setCameraPitch(progress);

                    plan.planRoutine();
                    host.drawRoutine(false);

                    pitchSyncing = true;
                    // The text shows the converted value truncated to an integer.
                    pitchText.setText(String.format("%d", (int) progress_f));
                } else {
                    // A rejected drag doesn't move the plan; the text is reset from the stored
                    // pitch converted to the shown scale.
                    pitchSyncing = true;
                    pitchText.setText( String.format("%d", (int) host.pitch().subtractDjiOffset(plan.getCameraPitch())) );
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

        pitchSyncing = true;
        pitchText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if ( pitchSyncing ) {
                    pitchSyncing = false;
                    return;
                } else {
                    // Typed pitch is in the shown scale and truncated to an integer before the
                    // checks.
                    int pitch_int = (int) Float.parseFloat(pitchText.getText().toString());

                    // The same range rule as the bar, applied to the typed value in the shown
                    // scale.
                    if ( host.pitch() == PitchPresentation.DJI
                            ? host.pitch().isInRange(pitch_int, 120.0F)
                            : pitch_int >= 5
                    ) {
                        // addDjiOffset turns the typed value back into the plan's scale for both
                        // the bar and the plan.
                        pitchBar.setProgress((int) host.pitch().addDjiOffset(pitch_int));

                        plan.setCameraPitch(host.pitch().addDjiOffset(pitch_int));
                        plan.planRoutine();
                        host.drawRoutine(false);

                        plan.save(activity.getApplicationContext());
                    } else {
                        pitchSyncing = true;
                        pitchText.setText( String.format("%d", (int) host.pitch().subtractDjiOffset(plan.getCameraPitch())) );
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        cameraDirSyncing = true;
        cameraDirText.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if( cameraDirSyncing ) {
                    cameraDirSyncing = false;
                    return;
                } else {
                    // Parsed as float, then truncated, so "3.9" means direction 3.
                    int dir = (int)Float.parseFloat(sequence.toString());
                    // Only directions 1 to 10 are accepted, which matches bar progress 0 to 9.
                    if( dir >= 1 && dir <= 10 ) {
                        // The bar runs one below the direction, so typed 4 gives progress 3.
                        cameraDirBar.setProgress(dir - 1);

                        plan.setCameraDirection(dir);
                        plan.save(activity.getApplicationContext());

                        host.drawTextFlight();
                    } else {
                        cameraDirSyncing = true;
                        String dirTxt = String.format("%d", plan.getCameraDirection());
                        cameraDirText.setText(dirTxt);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Dragging only updates the text; the plan gets the new direction and is saved when the
        // touch ends.
        cameraDirBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(!fromUser)
                    return;

                // Progress 0 is shown as direction 1.
                cameraDirSyncing = true;
                String camdirTxt = String.format("%d", progress+1);
                cameraDirText.setText( camdirTxt);

                host.drawTextFlight();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            // Reads the final progress from the bar and adds one, so progress 9 stores direction
            // 10.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                plan.setCameraDirection(seekBar.getProgress() + 1);
                plan.save(activity.getApplicationContext());

                host.drawTextFlight();
            }
        });
    }

    /**
     * Shows the plan's current speed, converting it to tenths for the bar, and raises the speed
     * flag so the text write doesn't go through validation again.
     */
    public final void updateSpeedViews() {
        float flightSpeed = plan.getFlightSpeed();
        speedBar.setProgress((int)Math.floor(flightSpeed*10 + 0.5));
        speedSyncing = true;
        speedText.setText(String.format("%.1f", flightSpeed));
    }

    /**
     * Writes every plan value into its bar and text, clamping the stored height to the host limit
     * first so the views never show a height above it.
     */
    public void refresh(){
        int maxHeight = host.maximumFlightHeight();
        // A plan height of 150 with a limit of 120 is lowered to 120 in the plan before any view
        // reads it.
        if (plan.getFlightHeight() > (float) maxHeight) {
            plan.setFlightHeight((float) maxHeight);
        }

        // The bar gets the stored pitch as is, and the text gets the same value converted to the
        // shown scale.
        pitchBar.setProgress( (int) plan.getCameraPitch() );
        pitchText.setText( String.format("%d", (int) host.pitch().subtractDjiOffset(plan.getCameraPitch()))  );

        // Speed 5.74 becomes progress floor(57.4 + 0.5) = 57, while the text shows "5.7".
        speedBar.setProgress( (int) Math.floor(plan.getFlightSpeed() * 10 + 0.5) );
        speedText.setText(String.format("%.1f", plan.getFlightSpeed()));

        heightBar.setProgress( (int) plan.getFlightHeight() );
        heightText.setText(String.format("%d", (int) plan.getFlightHeight()));

        // Adding 0.5 before the int cast rounds the overlap, so 62.6 gives 63.
        horizonBar.setProgress( (int) (plan.getHorizonOverlap() + 0.5) );
        horizonText.setText(String.format("%d", (int) (plan.getHorizonOverlap() + 0.5)));

        // The fraction becomes a rounded percent: 0.755 gives 75.5 + 0.5 = 76.
        verticalBar.setProgress( (int) (plan.getVerticalOverlap() * 100 + 0.5) );
        verticalText.setText( String.format("%d", (int) (plan.getVerticalOverlap() * 100 + 0.5)));

        directionBar.setProgress( (int) (plan.getFlightDirection()) );
        directionText.setText(String.format("%d", (int) (plan.getFlightDirection())));

        cameraDirText.setText(String.format("%d", plan.getCameraDirection()));
        // The bar's progress is the camera direction minus one
        cameraDirBar.setProgress(plan.getCameraDirection() - 1);

        // The bar rounds up while the text uses "%.0f", so 2.3 gives progress 3 and text "2".
        demBar.setProgress( (int) Math.ceil(plan.getDemPrecise()));
        demText.setText( String.format("%.0f",plan.getDemPrecise()) );

        // Both views round the half-bee length up, so 150.2 gives 151 in each.
        halfBeeBar.setProgress( (int) Math.ceil(plan.getHalfBeeLength()));
        halfBeeText.setText(String.format("%d", (int)Math.ceil(plan.getHalfBeeLength())));
    }
}
