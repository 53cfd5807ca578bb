/*
 * Keeps a mission plan's flight parameters in step with pairs of seek bars and text fields, plus
 * switches and a camera spinner, all found in one inflated layout. A value edited in either
 * control goes to the MissionPlan, whose setters can return false to refuse it. Accepted values
 * are then replanned, redrawn through the host and saved. Setting a field's text from code fires
 * its text watcher at once, so each field has a silenced flag that is raised just before such a
 * call and consumed by the next text change. refresh copies the plan back into every control, and
 * camera choices are handled by FlightParamsPanel2CameraListener.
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
 * View/controller class for the basic parameters of a flight. The class is responsible for
 * handling all user events associated with the basic parameter views. The class formats
 * the parameter values and updates the views with meaningful text and relative measurements.
 * 
 */
public class FlightParamsPanel2
{

	/**
	 * The activity associated with this panel object.
	 */
    public FragmentActivity activity;

	/**
	 * The flight plan that this view represents.
	 */
    public MissionPlan plan;

	/**
	 * The host UI that provides the keyboard, drawing and camera services.
	 */
    public final FlightUiHost host;

	/**
	 * The RockyFlyUser associated with this panel object.
	 */
    public RockyFlyUser user;

	/**
	 * The flight height input.
	 */
    public final EditText heightInput;

	/**
	 * The flight speed input.
	 */
    public final EditText speedInput;

	/**
	 * The input that specifies the horizontal overlap between sequential photographs.
	 */
    public final EditText horizonOverlapInput;

	/**
	 * The input that specifies the vertical overlap between sequential photographs.
	 */
    public final EditText verticalOverlapInput;

	/**
	 * Input for minimum building height.
	 */
    public final EditText minBuildingInput;

	/**
	 * Input for maximum building height.
	 */
    public final EditText maxBuildingInput;

	/**
	 * The camera pitch input.
	 */
    public final EditText pitchInput;

	/**
	 * The manual facade slope input.
	 */
    public final EditText slopeInput;

	/**
	 * XML control responsible for changing the nominal flight height.
	 */
    public final SeekBar heightBar;

	/**
	 * The horizontal overlap control.
	 */
    public final SeekBar horizonOverlapBar;

	/**
	 * The vertical overlap control.
	 */
    public final SeekBar verticalOverlapBar;

	/**
	 * The maximum building height control.
	 */
    public final SeekBar maxBuildingBar;

	/**
	 * The minimum building height control.
	 */
    public final SeekBar minBuildingBar;

	/**
	 * The camera pitch angle control.
	 */
    public final SeekBar pitchBar;

	/**
	 * The manual slope control.
	 */
    public final SeekBar slopeBar;

	/**
	 * The control to change the nominal flight speed.
	 */
    public final SeekBar speedBar;

	/**
	 * The control to set the camera capture interval mode.
	 */
    public final Switch intervalSwitch;

	/**
	 * XML control responsible for changing the camera orientation.
	 */
    public final Switch directionSwitch;

	/**
	 * XML control responsible for setting the camera capture mode.
	 */
    public final Switch captureModeSwitch;

	/**
	 * The dropdown spinner for camera selection.
	 */
    public final ReSpinner cameraSpinner;

    /** Whether the slope change events are to be ignored. */
    public boolean slopeSilenced = false;

	/**
	 * Whether the speed change events are to be ignored.
	 */
    public boolean speedSilenced = false;

	
    /** The flight height input silence switch. */
    public boolean heightSilenced = false;

    /** The horizontal overlap event silence switch. */
    public boolean horizonSilenced = false;

    /** The vertical input silence switch. */
    public boolean verticalSilenced = false;

    /** The minimum buidling height field silence switch. */
    public boolean minBuildingSilenced = false;

    /** The maximum building height field silence switch. */
    public boolean maxBuildingSilenced = false;

    /** The pitch field silence switch. */
    public boolean pitchSilenced = false;

    /**
	 * The panel view for altering basic flight parameters.
	 */
	public View contentView = null;
	
	/**
	 * Inflates the panel, finds its controls and attaches every listener. The activity, plan and
	 * user are read from the host once here and kept in the public fields that all listeners use.
	 */
	public FlightParamsPanel2(FlightUiHost host)
	{
		// Initialize.
		this.host = host;
		activity = host.activity();
        plan = host.mission();
        user = host.user();
        LayoutInflater layoutInflator = LayoutInflater.from(activity);
        // The view is inflated without a parent, so the caller is left to place contentView in its
        // hierarchy.
        contentView = layoutInflator.inflate(ResourceIds.String.flightParamsPanel, null);

        heightBar = (SeekBar)contentView.findViewById(ResourceIds.Id.viewRes2131297074);
        // The bar runs from 0 to the host's height limit as read at this point, so bar progress is
        // the flight height itself in whole units.
        heightBar.setMax(host.maximumFlightHeight());
        heightInput = (EditText) contentView.findViewById(ResourceIds.Id.heightInput);
        horizonOverlapBar = (SeekBar)contentView.findViewById(ResourceIds.Id.viewRes2131297075);
        horizonOverlapInput = (EditText) contentView.findViewById(ResourceIds.Id.horizonOverlapInput);
        verticalOverlapBar = (SeekBar)contentView.findViewById(ResourceIds.Id.verticalOverlapBar);
        verticalOverlapInput = (EditText) contentView.findViewById(ResourceIds.Id.verticalOverlapInput);
        directionSwitch = (Switch) contentView.findViewById(ResourceIds.Id.directionSwitch);
        minBuildingBar = (SeekBar)contentView.findViewById(ResourceIds.Id.minBuildingBar);
        maxBuildingBar = (SeekBar)contentView.findViewById(ResourceIds.Id.maxBuildingBar);
        minBuildingInput = (EditText) contentView.findViewById(ResourceIds.Id.viewRes2131297159);
        maxBuildingInput = (EditText) contentView.findViewById(ResourceIds.Id.viewRes2131297157);
        cameraSpinner = (ReSpinner)contentView.findViewById(ResourceIds.Id.cameraSpinner);
        speedBar = (SeekBar)contentView.findViewById(ResourceIds.Id.speedBar);
        speedInput = (EditText) contentView.findViewById(ResourceIds.Id.speedInput);
        captureModeSwitch = (Switch) contentView.findViewById(ResourceIds.Id.viewRes2131297105);
        pitchBar = (SeekBar)contentView.findViewById(ResourceIds.Id.pitchBar);
        pitchInput = (EditText) contentView.findViewById(ResourceIds.Id.viewRes2131297166);
        intervalSwitch = (Switch) contentView.findViewById(ResourceIds.Id.viewRes2131297104);
        slopeBar = (SeekBar)contentView.findViewById(ResourceIds.Id.slopeBar);
        slopeInput = (EditText) contentView.findViewById(ResourceIds.Id.slopeInput);

        // With focus disabled these fields do not take input directly; taps reach the click
        // listeners below.
        heightInput.setFocusable(false);
        speedInput.setFocusable(false);
        horizonOverlapInput.setFocusable(false);
        verticalOverlapInput.setFocusable(false);
        minBuildingInput.setFocusable(false);
        maxBuildingInput.setFocusable(false);
        pitchInput.setFocusable(false);
        slopeInput.setFocusable(false);

        // Each field only opens the host keyboard on click; any text that ends up in the field is
        // checked by that field's text watcher further down.
        heightInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
			public void onClick(final View view)
            {
                host.initKeyboard(heightInput);
            }     });

        speedInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
			public void onClick(final View view)
            {
                host.initKeyboard(speedInput);
            }     });

        horizonOverlapInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
			public void onClick(final View view)
            {
                host.initKeyboard(horizonOverlapInput);
            }     });

        verticalOverlapInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
			public void onClick(final View view)
            {
                host.initKeyboard(verticalOverlapInput);
            }     });

        minBuildingInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                host.initKeyboard(minBuildingInput);
            }     });

        maxBuildingInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View view)
            {
                host.initKeyboard(maxBuildingInput);
            }     });

        pitchInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
			public void onClick(final View view)
            {
                host.initKeyboard(pitchInput);
            }     });

        slopeInput.setOnClickListener(new View.OnClickListener()
        {
            @Override
			public void onClick(final View view)
            {
                host.initKeyboard(slopeInput);
            }     });

        // Raised before the watcher is attached so the first text change after construction is
        // skipped; refresh sets this field's text without raising the flag itself.
        slopeSilenced = true;
        slopeInput.addTextChangedListener(new TextWatcher()
        {
            @Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
				// A raised flag marks a change made by code: it is lowered and the change ignored,
				// so one raise covers exactly one setText.
				if (slopeSilenced)
				{
					slopeSilenced = false;
					return;
				}
          
				// Only slopes strictly between -90 and 90 degrees are offered to the plan; an
				// in-range slope the plan refuses leaves the typed text as it is.
				float slope = Float.parseFloat(charSequence.toString());
				if (slope > -90 && slope < 90)
                {
		            if (plan.setFacadeSlope(slope))
					{
                        // The bar holds slope + 90, so -30 becomes progress 60 and 0 becomes 90.
                        // Because setProgress from code reaches the bar listener with fromUser
                        // false, this does not loop back.
                        slopeBar.setProgress((int) (slope + 90));
                        plan.save(activity.getApplicationContext());
                        plan.planRoutine();
						
						host.drawRoutine(false);
                    }
                }
                else
                {
                    // Out-of-range text is replaced by the plan's slope with no decimals, and the
                    // flag keeps that replacement from being parsed again.
                    slopeSilenced = true;
                    slopeInput.setText(String.format("%.0f", plan.getFacadeSlope()));
                }
            }
        });

		slopeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
            @Override
			public void onProgressChanged(
				final SeekBar seekBar,
				final int progress,
				final boolean fromUser)
            {
                // Controlling through code, ignore changes.
				if (!fromUser)
				{
					return;
				}

                // Set slope.
                slopeSilenced = true;
                // Progress is mapped back by subtracting 90, so progress 120 gives 30 degrees. The
                // routine is replanned and redrawn on every drag step, while saving waits for the
                // touch to end.
                int progressDegrees = progress - 90;
                String degrees = String.format("%d", progressDegrees);
                slopeInput.setText(degrees);
                plan.setFacadeSlope(progressDegrees);
                plan.planRoutine();

                // Refresh.
                host.drawRoutine(false);
            }

            @Override
			public void onStartTrackingTouch(final SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar)
            {
                // Store the slope.
                float progressDegrees = seekBar.getProgress() - 90;
                // On release the final position is offered again, and only a slope the plan
                // accepts is replanned, saved and redrawn.
                if (plan.setFacadeSlope(progressDegrees))
                {
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
                    host.drawRoutine(false);
                }
            }
        });

		// Configure the speed input event listener.
		speedSilenced = true;
		speedInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
				if (speedSilenced)
				{
					speedSilenced = false;
					return;
				}
          
				// The speed must be above 0 and at most the plan's maximum. With a maximum of 15,
				// typing 12.5 is applied, while 0 or 16 brings back the plan's speed with one
				// decimal.
				float multiplier = Float.parseFloat(charSequence.toString());
				if (multiplier > 0f && multiplier <= plan.getMaxFlightSpeed())
                {
					plan.setFlightSpeed(multiplier);
                    plan.planRoutine();
                    plan.save(activity.getApplicationContext());
					host.drawTextFlight();
                    // The bar counts tenths, rounded to the nearest: 12.46 gives floor(124.6 +
                    // 0.5) = 125.
                    speedBar.setProgress((int) Math.floor(multiplier * 10.0f + 0.5));
                }
                else
                {
                    speedSilenced = true;
                    speedInput.setText(String.format("%.1f", plan.getFlightSpeed()));
                }
            }
        });

		speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
            @Override
			public void onProgressChanged(
				final SeekBar seekBar,
				final int progress,
				final boolean fromUser)
			{
                // Controlling through code, ignore changes.
				if (!fromUser)
				{
					return;
				}

                // Check user is setting a minimum speed.
				if (progress <= 0)
				{
					// Progress 0 would be speed 0, which the text field also refuses, so the
					// bottom of the bar changes nothing.
					return;
				}

                // Apply to plan.
				float speed = (float) progress / 10;
				if (speed <= plan.getMaxFlightSpeed())
				{
					plan.setFlightSpeed(speed);
				}
                else
				{
					plan.setFlightSpeed(plan.getMaxFlightSpeed());
				}

                // Display changes.
                speedSilenced = true;
				speedInput.setText(String.format("%.1f", speed));

                // Refresh.
                host.drawTextFlight();
            }

            @Override
			public void onStartTrackingTouch(final SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar)
            {
                // Replanning and saving wait until the drag ends. refreshSpeedDisplay then
                // rewrites both bar and field from the speed the plan actually stored.
                plan.planRoutine();
                plan.save(activity.getApplicationContext());
                refreshSpeedDisplay();
            }
        });

		// Configure the height adjustment control.
		heightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
            @Override
			public void onProgressChanged(
				final SeekBar seekBar,
				final int progress,
				final boolean fromUser)
            {
                // Controlling through code, ignore changes.
				if (!fromUser)
				{
					return;
				}

                // Check max height constraint.
				if (progress > host.maximumFlightHeight())
                {
                    // Past the limit the bar is pulled back to it and a toast shows the limit,
                    // formatted into the heightLimitMessage text.
                    int max = host.maximumFlightHeight();
				    heightBar.setProgress(max);
                    host.showToast(
                        String.format(activity.getString(ResourceIds.StringIds.heightLimitMessage),
                        host.maximumFlightHeight()));
                }
				else if (progress <= host.maximumFlightHeight())
                {
                    // Each step replans at once. refreshSpeedDisplay then shows whatever speed the
                    // plan holds after replanning, and the plan is saved only when the touch ends.
                    plan.setFlightHeight(progress);

                    // Refresh.
                    heightSilenced = true;
                    heightInput.setText(String.format("%d", progress));
                    plan.planRoutine();
                    refreshSpeedDisplay();
					host.drawRoutine(false);
                }
            }

            @Override
			public void onStartTrackingTouch(final SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar)
			{
				plan.save(activity.getApplicationContext());
			}
        });

		// Configure the height input event listener.
		heightSilenced = true;
		heightInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
				if (heightSilenced)
				{
					heightSilenced = false;
					return;
				}
          
				// The text is parsed as a float and truncated, so 120.9 becomes 120. Heights from
				// 1 to the host limit go to the plan; others restore the plan's height and show
				// the limit toast.
				int height = (int)Float.parseFloat(heightInput.getText().toString());
				if (height >= 1 && height <= host.maximumFlightHeight())
                {
                    if (plan.setFlightHeight(height))
                    {
                        // The bar moves first, and its listener ignores that change. The routine
                        // is replanned before the speed display and drawing read it, and saving
                        // comes last.
                        heightBar.setProgress(height);
                        plan.planRoutine();
                        refreshSpeedDisplay();
						host.drawRoutine(false);
                        plan.save(activity.getApplicationContext());
                    }
                }
                else
                {
                    heightSilenced = true;
                    heightInput.setText(String.format("%d", (int) plan.getFlightHeight()));
                    host.showToast(
                        String.format(activity.getString(ResourceIds.StringIds.heightLimitMessage),
                        host.maximumFlightHeight()));
                }
            }
        });

		// Configure the horizontal overlap factor control.
		horizonOverlapBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
            @Override
			public void onProgressChanged(
				final SeekBar seekBar,
				final int progress,
				final boolean fromUser)
            {
                // Controlling through code, ignore changes.
				if (!fromUser)
				{
					return;
				}

				// Apply the overlap if the plan accepts it.
				if (plan.setHorizonOverlap((float) progress / 100))
				{
					// Refresh.
					horizonSilenced = true;
					// Bar progress is the overlap in whole percent and the plan receives a
					// fraction, so 80 becomes 0.80. If the plan refuses the value, the field and
					// route stay unchanged.
					horizonOverlapInput.setText(String.format("%d", progress));
					plan.planRoutine();
					refreshSpeedDisplay();
					host.drawRoutine(false);
				}
			}

            @Override
			public void onStartTrackingTouch(final SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar)
			{
				// Overlap drags replan on every step but write the plan to storage only here, when
				// the touch ends.
				plan.save(activity.getApplicationContext());
			}
        });

		// Configure the horizontal overlap factor text input event listener.
		horizonSilenced = true;
		horizonOverlapInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
				if (horizonSilenced)
				{
					horizonSilenced = false;
					return;
				}
          
				// The text is truncated to whole percent before dividing, so 62.9 is stored as
				// 0.62. A refused value puts the plan's overlap back in the field, rounded to
				// whole percent.
				int percent = (int)Float.parseFloat(horizonOverlapInput.getText().toString());
				if (plan.setHorizonOverlap((float) percent / 100))
				{
					horizonOverlapBar.setProgress(percent);
					plan.planRoutine();
					refreshSpeedDisplay();
					host.drawRoutine(false);
					plan.save(activity.getApplicationContext());
				}
				else
				{
					horizonSilenced = true;
					horizonOverlapInput.setText(
						String.format("%d", (int) (plan.getHorizonOverlap() * 100.0 + 0.5)));
				}
            }
        });

        // Configure the vertical overlap factor control.
		verticalOverlapBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
            @Override
			public void onProgressChanged(
				final SeekBar seekBar,
				final int progress,
				final boolean fromUser)
            {
                // Controlling through code, ignore changes.
				if (!fromUser)
				{
					return;
				}

                // Apply the overlap if the plan accepts it.
				if (plan.setVerticalOverlap((float) progress / 100))
				{
					// Refresh.
					verticalSilenced = true;
					// This uses the same percent-to-fraction mapping as the horizontal bar,
					// applied to the vertical overlap, so progress 65 offers 0.65.
					verticalOverlapInput.setText(String.format("%d", progress));
					plan.planRoutine();
					refreshSpeedDisplay();
					host.drawRoutine(false);
				}
			}

            @Override
			public void onStartTrackingTouch(final SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(final SeekBar seekBar)
			{
				plan.save(activity.getApplicationContext());
			}
        });

		// Configure the vertical overlap factor text input event listener.
		verticalSilenced = true;
		verticalOverlapInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
				if (verticalSilenced)
				{
					verticalSilenced = false;
					return;
				}
          
				// The typed percent is truncated before division, so 70.5 is offered as 0.70. A
				// refused value restores the plan's overlap rounded to whole percent, so 0.696
				// shows as 70.
				int percent = (int)Float.parseFloat(verticalOverlapInput.getText().toString());
				if (plan.setVerticalOverlap((float) percent / 100))
				{
					verticalOverlapBar.setProgress(percent);
					plan.planRoutine();
					refreshSpeedDisplay();
					host.drawRoutine(false);
					plan.save(activity.getApplicationContext());
				}
				else
				{
					verticalSilenced = true;
					verticalOverlapInput.setText(
						String.format("%d", (int) (plan.getVerticalOverlap() * 100.0 + 0.5)));
				}
            }
        });

        // Configure the minimum building height adjustment control.
		minBuildingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
            @Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Controlling through code, ignore changes.
				if (!fromUser)
                {
                    return;
                }

                // The user has made a minimum height choice.
                progress += 2;
				// Bar progress is offset by 2, so position 0 means a building height of 2 and
				// progress 18 means 20. The text watcher and refresh subtract the same 2 when
				// moving the bar.
				if (plan.setMinBuildingHeight(progress))
                {
                    // Refresh.
                    minBuildingSilenced = true;
                    minBuildingInput.setText(String.format("%d", progress));
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				plan.save(activity.getApplicationContext());
			}
        });

		// Configure the minimum height text input event listener.
		minBuildingSilenced = true;
		minBuildingInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
          
				// Silence the change.
				if (minBuildingSilenced)
                {
					minBuildingSilenced = false;
					return;
                }

				// Set the minimum height of buildings.
				int height = (int)Float.parseFloat(minBuildingInput.getText().toString());
				// The typed height is truncated to whole units, and the plan decides what range it
				// accepts. On success the bar goes to height - 2, the reverse of the bar's offset;
				// on refusal the plan's height returns with no decimals.
				if (plan.setMinBuildingHeight(height))
                {
					minBuildingBar.setProgress(height - 2);
                    plan.planRoutine();
					host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else
                {
                    minBuildingSilenced = true;
                    minBuildingInput.setText(String.format("%.0f", plan.getMinBuildingHeight()));
                }
            }
        });

		// Configure the maximum building height adjustment control.
		maxBuildingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
                // Controlling through code, ignore changes.
				if (!fromUser)
				{
					return;
				}

                // The user has made a maximum height choice.
				progress += 2;
				// This uses the same +2 offset as the minimum bar, so progress 48 offers 50 to the
				// plan.
				if (plan.setMaxBuildingHeight(progress))
                {
                    // Refresh.
                    maxBuildingSilenced = true;
                    maxBuildingInput.setText(String.format("%d", progress));
                    plan.planRoutine();
                    host.drawRoutine(false);
                }
            }

            @Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				plan.save(activity.getApplicationContext());
			}
        });

		// Configure the maximum height text input event listener.
		maxBuildingSilenced = true;
		maxBuildingInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
				// Ignore changes made by code.
				if (maxBuildingSilenced)
                {
					maxBuildingSilenced = false;
                    return;
                }

				// Set the maximum height of buildings.
				int height = (int)Float.parseFloat(maxBuildingInput.getText().toString());
				if (plan.setMaxBuildingHeight(height))
                {
                    // As with the minimum field, an accepted height moves the bar to height - 2
                    // and is then replanned, redrawn and saved.
                    maxBuildingBar.setProgress(height - 2);
                    plan.planRoutine();
					host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else
                {
                    maxBuildingSilenced = true;
                    maxBuildingInput.setText(String.format("%.0f", plan.getMaxBuildingHeight()));
                }
            }
        });

        pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{        
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
                // Controlling through code, ignore changes.
				if (!fromUser)
				{
					return;
				}

                // Verify the pitch value is valid.
				float value = host.pitch().subtractUpOffset(progress);
				// Bar progress becomes the shown pitch through subtractUpOffset; the field and
				// refresh go the other way with addUpOffset. An invalid pitch leaves the plan
				// unchanged.
				if (!host.pitch().isValidPitch(value))
                {
                    // Snapping back to the position of minimumPitch happens from code, so this
                    // listener returns early on the resulting call instead of looping.
                    pitchBar.setProgress((int) host.pitch().addUpOffset(host.pitch().minimumPitch()));
                    return;
                }

                // Display the pitch value, silencing the resulting pitch input change.
                pitchSilenced = true;
                // The field shows the pitch truncated to an integer. The plan stores the value
                // passed through negateForward, which refresh and the field's fallback read back
                // through negateBackward.
                pitchInput.setText(String.format("%d", (int) value));

                // Apply to the plan and refresh.
                plan.setCameraPitch(host.pitch().negateForward(value));
                plan.planRoutine();
                refreshSpeedDisplay();
				host.drawRoutine(false);
            }

            @Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				plan.save(activity.getApplicationContext());
			}
        });

		// Configure the pitch text input event listener.
		pitchSilenced = true;
		pitchInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(
				final CharSequence charSequence,
				final int i,
				final int i2,
				final int i3) {}

			@Override
			public void afterTextChanged(final Editable editable) {}

			@Override
			public void onTextChanged(
				final CharSequence charSequence,
				final int start,
				final int before,
				final int count)
			{
				// Ignore changes made by code.
				if (pitchSilenced)
                {
					pitchSilenced = false;
                    return;
                }

				// Set the camera pitch angle of incline.
				int pitch = (int)Float.parseFloat(pitchInput.getText().toString());
				// The typed pitch is truncated to an integer and checked with isValidPitch. A
				// valid value uses the same addUpOffset and negateForward mappings as the bar
				// listener, and it is also saved.
				if (host.pitch().isValidPitch((float) pitch))
                {
                    pitchBar.setProgress((int) host.pitch().addUpOffset((float) pitch));
                    plan.setCameraPitch(host.pitch().negateForward((float) pitch));
                    plan.planRoutine();
                    refreshSpeedDisplay();
					host.drawRoutine(false);
                    plan.save(activity.getApplicationContext());
                }
                else
                {
                    pitchSilenced = true;
                    // On refusal the field shows the plan's pitch, read back with negateBackward
                    // and clamped, and is silenced so it is not parsed again.
                    pitchInput.setText(
                        String.format("%d", (int) host.pitch().clampPitch(host.pitch().negateBackward(plan.getCameraPitch()))));
                }
            }
        });

        directionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
            @Override
			public void onCheckedChanged(
				CompoundButton compoundButton,
				boolean isChecked)
            {
                // Checked maps to direction 1 and unchecked to 0, matching refresh, which checks
                // the switch when the plan's direction is 1.
                int direction = isChecked ? (int) 1 : (int) 0;
				// Returns when the plan already has this direction, so setChecked from
				// refresh with the plan's own value neither replans nor saves.
				if (plan.getCameraDirection() == direction)
				{
					return;	// No change.
				}
				
				plan.setCameraDirection(direction);
				plan.planRoutine();
				host.drawRoutine(false);
				plan.save(activity.getApplicationContext());
            }
        });

        intervalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
            @Override
			public void onCheckedChanged(
				CompoundButton compoundButton,
				boolean isChecked)
            {
                // Checked is interval mode 1, and only a mode the plan accepts is acted on.
                // host.replanIntervalMode decides whether planMission runs, the plan is saved
                // either way, and no redraw is requested here.
                int value = isChecked ? (int) 1 : (int) 0;
				if (plan.setIntervalMode(value))
                {
                    if (host.replanIntervalMode())
                    {
                        plan.planMission();
                    }

                    plan.save(activity.getApplicationContext());
                }
            }
        });

        // The spinner positions match indices into models, so the listener can use a selected
        // position directly as a model index.
        List<String> spinnerArray = new ArrayList<String>();
        CameraModel[] models = host.cameraModels();
        for (int index = 0; index < models.length; index++)
        {
            spinnerArray.add(models[index].name);
        }
        // The custom camera label is added after every model, so its index is models.length.
        // refresh, CameraSelectionRestorer and FlightParamsPanel2CameraListener all rely on that
        // position.
        spinnerArray.add(activity.getString(ResourceIds.StringIds.customCameraLabel));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
		ResourceIds.String.spinnerItem, spinnerArray);
        adapter.setDropDownViewResource(ResourceIds.String.spinnerDropdownItem);
        cameraSpinner.setAdapter(adapter);
        FlightParamsPanel2CameraListener listener = new FlightParamsPanel2CameraListener(this, models, host);
        cameraSpinner.setOnItemSelectedListener(listener);
        captureModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(
				CompoundButton compoundButton,
				boolean isChecked)
			{
			        int value = isChecked ? (int) 1 : (int) 0;
				if (plan.setCaptureMode(value))
				{
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					host.drawRoutine(false);
				}

				// The interval switch is disabled while capture mode is checked and enabled
				// otherwise, whether or not the plan accepted the new capture mode.
				intervalSwitch.setEnabled(!isChecked);
			}
		});

	}

	/**
	 * Writes the plan's speed into the bar at ten steps per unit, rounded (7.25 gives floor(72.5 +
	 * 0.5) = 73), and into the field with one decimal. The flag stops the field's watcher from
	 * passing the text back to the plan. It is called after changes that replan.
	 */
	public final void refreshSpeedDisplay()
	{
		float value = plan.getFlightSpeed();
		speedBar.setProgress((int) Math.floor(value * 10.0 + 0.5));
		speedSilenced = true;
		speedInput.setText(String.format("%.1f", value));
	}

	/**
	 * Copies the plan into every control. Bar updates from code are ignored by the bar listeners
	 * because fromUser is false. The text fields are set here without raising their flags, so
	 * apart from the initial skip set in the constructor, their watchers parse these values and
	 * offer them back to the plan.
	 */
	public void refresh()
	{
		// Height.
		int maxHeight = host.maximumFlightHeight();
		// The height is clamped to the host's current limit before display, so a stored 500 with a
		// limit of 400 becomes 400 in the plan. The plan is not saved here.
		if (plan.getFlightHeight() > (float) maxHeight)
		{
			plan.setFlightHeight((float) maxHeight);
		}

		int generalIdentifier = plan.getCameraModel().id;
		// Ids below 255 are looked up among the host's models. Any other id selects the custom
		// entry that follows them. The camera listener acts only while its spinner reports a shown
		// drop-down.
		if (generalIdentifier < 255)
		{
			cameraSpinner.setSelection(host.cameraIndex(generalIdentifier), true);
		}
		else
		{
			cameraSpinner.setSelection(host.cameraModels().length, true);
		}

		directionSwitch.setChecked(plan.getCameraDirection() == 1);
		// The building bars hold height - 2, so a stored minimum of 10 puts the bar at 8.
		minBuildingBar.setProgress((int) (plan.getMinBuildingHeight()) - 2);
		minBuildingInput.setText(String.format("%d", (int) (plan.getMinBuildingHeight())));
		maxBuildingBar.setProgress((int) (plan.getMaxBuildingHeight()) - 2);
		maxBuildingInput.setText(String.format("%d", (int) (plan.getMaxBuildingHeight())));
		speedBar.setProgress((int) (Math.floor(plan.getFlightSpeed() * 10.0 + 0.5)));
		speedInput.setText(String.format("%.1f", plan.getFlightSpeed()));
		heightBar.setProgress((int) (plan.getFlightHeight()));
		heightInput.setText(String.format("%d", (int) (plan.getFlightHeight())));
		// Overlaps are rounded to the nearest percent, so 0.674 gives 67.4 + 0.5 = 67.9, shown as
		// 67.
		horizonOverlapBar.setProgress(
			(int) (plan.getHorizonOverlap() * 100.0 + 0.5));
			horizonOverlapInput.setText(
			String.format("%d", (int) (plan.getHorizonOverlap() * 100.0 + 0.5)));
		verticalOverlapBar.setProgress(
			(int) (plan.getVerticalOverlap() * 100.0 + 0.5));
			verticalOverlapInput.setText(
			String.format("%d", (int) (plan.getVerticalOverlap() * 100.0 + 0.5)));
		captureModeSwitch.setChecked(plan.getCaptureMode() == 1);

		// Restore camera pitch angle of incline.
		float value = host.pitch().clampPitch(host.pitch().negateBackward(plan.getCameraPitch()));
		// The plan's pitch is read back, clamped and stored again, so the plan ends up holding the
		// clamped value that the bar and field show; this is not saved here.
		plan.setCameraPitch(host.pitch().negateForward(value));
		pitchBar.setProgress((int) host.pitch().addUpOffset(value));
		pitchInput.setText(String.format("%d", (int) value));

		intervalSwitch.setChecked(plan.getIntervalMode() == 1);
		
		// Restore facade slope.
		slopeInput.setText(String.format("%.0f", plan.getFacadeSlope()));
		// The field rounds the slope and the bar truncates it, so 15.6 shows as 16 while the bar
		// gets 15 + 90 = 105.
		slopeBar.setProgress((int) plan.getFacadeSlope() + 90);

	}

}
