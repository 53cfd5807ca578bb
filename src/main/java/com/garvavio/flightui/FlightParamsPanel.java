/*
 * Builds the flight-parameter panel from its layout and keeps its seek bars, their numeric text
 * fields and several switches in step with the MissionPlan taken from the host. An edit to either
 * control of a pair usually goes through a mission setter whose boolean result decides whether the
 * partner control is updated and the route is replanned, redrawn and saved. Seek bars save only
 * when the touch ends. Per-field suppression flags stop the text one control sets in code from
 * re-entering that field's watcher. refresh pushes the mission's stored values back into every
 * control, and camera picks go to CameraItemSelectListener.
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
 * Holds the activity, mission and user read from the host once at construction, plus every control
 * found in the inflated layout; the listeners and refresh all work on these same references.
 */
public class FlightParamsPanel
{
	public final FlightUiHost host;

	public View contentView = null;
	public FragmentActivity activity;
	public MissionPlan mission;
	public RockyFlyUser user;
	public final SeekBar heightBar;
	public final EditText heightInput;
	public final SeekBar overlapBar;
	public final EditText overlapInput;
	public final Switch directionSwitch;
	public final SeekBar pitchBar;
	public final EditText pitchInput;
	public final ReSpinner cameraSpinner;
	public final SeekBar speedBar;
	public final EditText speedInput;
	public final SeekBar demBar;
	public final EditText demInput;
	public final SeekBar turnRadiusBar;
	public final EditText turnRadiusInput;
	public final Switch captureSwitch;
	public final Switch intervalSwitch;
	public final Switch pointModeSwitch;
	// Set before a programmatic setText so the matching text watcher skips that one change.
	public boolean turnRadiusSuppressed = false;
	public boolean demSuppressed = false;
	public boolean speedSuppressed = false;
	public boolean heightSuppressed = false;
	public boolean overlapSuppressed = false;
	public boolean pitchSuppressed = false;

	public FlightParamsPanel(final FlightUiHost host)
	{
		this.host = host;
		activity = host.activity();
		mission = host.mission();
		user = host.user();
		contentView = LayoutInflater.from(activity).inflate(ResourceIds.Layout.flightParamsPanel,null);
		heightBar = contentView.findViewById(ResourceIds.Id.heightBar);
		// The bar's upper end is the host's maximum flight height as read now; the height bar
		// listener checks against the host's value again on each move.
		heightBar.setMax(host.maximumFlightHeight());
		heightInput = contentView.findViewById(ResourceIds.Id.heightInput);
		overlapBar = contentView.findViewById(ResourceIds.Id.overlapBar);
		overlapInput = contentView.findViewById(ResourceIds.Id.overlapInput);
		directionSwitch = contentView.findViewById(ResourceIds.Id.directionSwitch);
		pitchBar = contentView.findViewById(ResourceIds.Id.pitchBar);
		pitchInput = contentView.findViewById(ResourceIds.Id.pitchInput);
		cameraSpinner = contentView.findViewById(ResourceIds.Id.cameraSpinner);
		speedBar = contentView.findViewById(ResourceIds.Id.speedBar);
		speedInput = contentView.findViewById(ResourceIds.Id.speedInput);
		captureSwitch = contentView.findViewById(ResourceIds.Id.captureSwitch);
		intervalSwitch = contentView.findViewById(ResourceIds.Id.intervalSwitch);
		turnRadiusBar = contentView.findViewById(ResourceIds.Id.turnRadiusBar);
		turnRadiusInput = contentView.findViewById(ResourceIds.Id.turnRadiusInput);
		demBar = contentView.findViewById(ResourceIds.Id.demBar);
		demInput = contentView.findViewById(ResourceIds.Id.demInput);
		// None of the six numeric fields takes focus, so a tap reaches the click listeners below,
		// which pass the field to host.initKeyboard for entry.
		demInput.setFocusable(false);
		heightInput.setFocusable(false);
		speedInput.setFocusable(false);
		overlapInput.setFocusable(false);
		pitchInput.setFocusable(false);
		turnRadiusInput.setFocusable(false);
		heightInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				host.initKeyboard(heightInput);
			}
		});
		speedInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				host.initKeyboard(speedInput);
			}
		});
		overlapInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				host.initKeyboard(overlapInput);
			}
		});
		pitchInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				host.initKeyboard(pitchInput);
			}
		});
		demInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				host.initKeyboard(demInput);
			}
		});
		turnRadiusInput.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				host.initKeyboard(turnRadiusInput);
			}
		});
		// Without a DEM only the label is hidden here; refresh disables the DEM bar and
		// field.
		if (!mission.hasDem())
		{
			contentView.findViewById(ResourceIds.Id.demLabel).setVisibility(View.GONE);
		}
		// Starts true, so the watcher skips the first text change after it is registered; refresh
		// sets these texts without raising the flags.
		demSuppressed = true;
		demInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (demSuppressed)
				{
					demSuppressed = false;
					return;
				}
				// The typed value is parsed as a float. Only if setDemPrecise accepts it is the
				// bar moved, rounded up (12.3 gives 13), and the route replanned, saved and
				// redrawn.
				float demVal = Float.parseFloat(s.toString());
				if (mission.setDemPrecise(demVal))
				{
					demBar.setProgress((int) Math.ceil(demVal));
					mission.planRoutine();
					mission.save(activity.getApplicationContext());
					host.drawRoutine(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		turnRadiusBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// Progress set from code (by the text watcher or refresh) is ignored, so the bar
				// and field never drive each other in a loop.
				if (!fromUser) return;
				if (mission.setTurnRadius(progress))
				{
					// Raised before setText so the turn radius watcher skips this change instead
					// of setting, replanning and saving the same value again.
					turnRadiusSuppressed = true;
					String valStr = String.format("%d", progress);
					turnRadiusInput.setText(valStr);
					mission.planRoutine();
					host.drawRoutine(false);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			// Dragging replans and redraws on each step but writes the plan only once, when the
			// finger lifts.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				mission.save(activity.getApplicationContext());
			}
		});
		turnRadiusSuppressed = true;
		turnRadiusInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (turnRadiusSuppressed)
				{
					turnRadiusSuppressed = false;
					return;
				}
				float turnRadius = Float.parseFloat(s.toString());
				if (mission.setTurnRadius(turnRadius))
				{
					// The bar takes the radius rounded up, so typing 7.2 shows progress 8.
					turnRadiusBar.setProgress((int) Math.ceil(turnRadius));
					mission.planRoutine();
					mission.save(activity.getApplicationContext());
					host.drawRoutine(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		demBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				if (!fromUser) return;
				if (mission.setDemPrecise(progress))
				{
					demSuppressed = true;
					String valStr = String.format("%d", progress);
					demInput.setText(valStr);
					mission.planRoutine();
					host.drawRoutine(false);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				mission.save(activity.getApplicationContext());
			}
		});
		speedSuppressed = true;
		speedInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (speedSuppressed)
				{
					speedSuppressed = false;
					return;
				}
				float speed = Float.parseFloat(s.toString());
				// Accepts only speeds above 0 and up to the mission maximum; any other value
				// rewrites the field with the stored speed to one decimal and changes nothing.
				if (!(speed > 0 && speed <= mission.getMaxFlightSpeed()))
				{
					speedSuppressed = true;
					speedInput.setText(String.format("%.1f", mission.getFlightSpeed()));
					return;
				}
				mission.setFlightSpeed(speed);
				mission.planRoutine();
				mission.save(activity.getApplicationContext());
				host.drawTextFlight();
				// The speed bar counts tenths: 4.26 gives 42.6 + 0.5 = 43.1, floored to progress
				// 43.
				speedBar.setProgress((int) Math.floor(speed * 10 + 0.5));
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});

		speedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				if (!fromUser) return;
				// Progress 0 would be a zero speed, so it is ignored and the stored speed is kept.
				if (progress <= 0) return;
				// Progress 57 gives 5.7; a value above the mission maximum is stored as that
				// maximum instead.
				float flightSpeed = (float) progress / 10;
				if (flightSpeed <= mission.getMaxFlightSpeed())
				{
					mission.setFlightSpeed(flightSpeed);
				}
				else
				{
					mission.setFlightSpeed(mission.getMaxFlightSpeed());
				}
				speedSuppressed = true;
				speedInput.setText(String.format("%.1f", flightSpeed));
				// While dragging, only the flight text is redrawn; replanning waits for the touch
				// to end.
				host.drawTextFlight();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// On release the route is replanned and saved, then updateSpeedView rewrites the
				// bar and field from the stored speed, so a clamped speed is shown as stored.
				mission.planRoutine();
				mission.save(activity.getApplicationContext());
				updateSpeedView();
			}
		});

		heightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				if (!fromUser) return;
				// A progress above the host's current maximum snaps the bar back to that maximum
				// and shows the limit in a toast, without touching the mission.
				if (progress>host.maximumFlightHeight())
				{
					int max=host.maximumFlightHeight();
					heightBar.setProgress(max);
					host.showToast(String.format(activity.getString(ResourceIds.StringIds.flightHeightLimit), host.maximumFlightHeight()));
					return;
				}
				if (mission.setFlightHeight(progress))
				{
					heightSuppressed = true;
					heightInput.setText(String.format("%d", progress));
					mission.planRoutine();
					// updateSpeedView runs after planRoutine, so the speed controls show the
					// mission's speed as it stands after replanning.
					updateSpeedView();
					host.drawRoutine(false);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				// Height moves replan on every step but are saved only here.
				mission.save(activity.getApplicationContext());
			}
		});
		heightSuppressed = true;
		heightInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (heightSuppressed)
				{
					heightSuppressed = false;
					return;
				}
				String heightValue = heightInput.getText().toString();
				// Typed height is truncated to whole metres: "120.7" becomes 120.
				int heightInt = (int)Float.parseFloat(heightValue);
				// Values outside 1 to the host maximum restore the field from the stored height
				// and show the limit toast.
				if (heightInt < 1 || heightInt > host.maximumFlightHeight())
				{
					heightSuppressed = true;
					heightInput.setText(String.format("%d", (int) mission.getFlightHeight()));
					host.showToast(String.format(activity.getString(ResourceIds.StringIds.flightHeightLimit), host.maximumFlightHeight()));
				}
				else
				{
					if (mission.setFlightHeight(heightInt))
					{
						heightBar.setProgress(heightInt);
						mission.planRoutine();
						updateSpeedView();
						host.drawRoutine(false);
						mission.save(activity.getApplicationContext());
					}
					else
					{
						// The mission rejected the height, so the field is reset to the stored
						// value under suppression.
						heightSuppressed = true;
						heightInput.setText(String.format("%d", (int) mission.getFlightHeight()));
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		overlapBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				if (!fromUser) return;
				// The bar is in percent and the mission takes a fraction: progress 75 is set as
				// 0.75.
				if (mission.setHorizonOverlap((float) progress / 100))
				{
					overlapSuppressed = true;
					overlapInput.setText(String.format("%d", progress));
					mission.planRoutine();
					updateSpeedView();
					host.drawRoutine(false);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				mission.save(activity.getApplicationContext());
			}
		});
		overlapSuppressed = true;
		overlapInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (overlapSuppressed)
				{
					overlapSuppressed = false;
					return;
				}
				String overLapStr = overlapInput.getText().toString();
				int overlapInt = (int)Float.parseFloat(overLapStr);
				if (mission.setHorizonOverlap((float) overlapInt / 100))
				{
					overlapBar.setProgress(overlapInt);
					mission.planRoutine();
					updateSpeedView();
					host.drawRoutine(false);
					mission.save(activity.getApplicationContext());
				}
				else
				{
					overlapSuppressed = true;
					// A rejected overlap is shown again from the stored fraction, rounded to whole
					// percent: 0.749 gives 74.9 + 0.5 = 75.4, shown as 75.
					overlapInput.setText(String.format("%d", (int) (mission.getHorizonOverlap() * 100.0 + 0.5)));
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		pitchBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				if (!fromUser) return;
				pitchSuppressed = true;
				// The bar and mission hold the pitch with the DJI offset applied; the field shows
				// it with subtractDjiOffset, so the two read differently.
				pitchInput.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(progress)));
				mission.setCameraPitch(progress);
				mission.planRoutine();
				host.drawRoutine(false);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
				mission.save(activity.getApplicationContext());
			}
		});
		pitchSuppressed = true;
		pitchInput.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (pitchSuppressed)
				{
					pitchSuppressed = false;
					return;
				}
				String pitchValue = pitchInput.getText().toString();
				int value = (int) Float.parseFloat(pitchValue);
				// A valid display value is converted back with addDjiOffset before it reaches
				// the bar and mission; an invalid one restores the field from the stored pitch.
				if (host.pitch().isInRange(value, 90))
				{
					pitchBar.setProgress((int) (host.pitch().addDjiOffset(value)));
					mission.setCameraPitch(host.pitch().addDjiOffset(value));
					mission.planRoutine();
					host.drawRoutine(false);
					mission.save(activity.getApplicationContext());
				}
				else
				{
					pitchSuppressed = true;
					pitchInput.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(mission.getCameraPitch())));
				}
			}

			@Override
			public void afterTextChanged(Editable s)
			{
			}
		});
		directionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Acts only on a real change, so setChecked from refresh with the same
				// value neither replans nor saves.
				if (mission.getCameraDirection() != (isChecked ? 1 : 0))
				{
					mission.setCameraDirection(isChecked ? 1 : 0);
					mission.planRoutine();
					host.drawRoutine(false);
					mission.save(activity.getApplicationContext());
				}
			}
		});
		intervalSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// Follow-up work runs only when setIntervalMode accepts the value;
				// host.replanIntervalMode decides whether a full planMission runs before the save.
				if (mission.setIntervalMode(isChecked ? 1 : 0))
				{
					if (host.replanIntervalMode())
					{
						mission.planMission();
					}
					mission.save(activity.getApplicationContext());
				}
			}
		});
		// Spinner entries follow the host's camera array order, so a spinner position equals an
		// index into that same array.
		List<String> cameraList = new ArrayList<String>();
		CameraModel[] cameraArray = host.cameraModels();
		for (int i=0; i<cameraArray.length; i++)
		{
			cameraList.add(cameraArray[i].name);
		}
		// The custom entry is always last, at index cameraArray.length; the selection listener and
		// refresh rely on that position.
		cameraList.add(activity.getString(ResourceIds.StringIds.customCamera));
		ArrayAdapter<String> cameraAdapter = new ArrayAdapter<String>(activity, ResourceIds.Layout.cameraSpinnerItem ,cameraList);
		cameraAdapter.setDropDownViewResource(ResourceIds.Layout.cameraSpinnerDropdownItem);
		cameraSpinner.setAdapter(cameraAdapter);
		// The listener gets the same array used for the entries, so it can map a position back to
		// a model and treat position length as the custom entry.
		cameraSpinner.setOnItemSelectedListener(new CameraItemSelectListener(this, cameraArray, host));
		captureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// The interval switch is disabled while capture is checked, whether or not
				// setCaptureMode accepted the change.
				if (mission.setCaptureMode(isChecked? 1:0))
				{
					mission.planRoutine();
					mission.save(activity.getApplicationContext());
					host.drawRoutine(false);
				}
				intervalSwitch.setEnabled(!isChecked);
			}
		});
		pointModeSwitch = contentView.findViewById(ResourceIds.Id.pointModeSwitch);
		pointModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (mission.setPointMode(isChecked? 1:0))
				{
					mission.planRoutine();
					updateSpeedView();
					host.drawRoutine(false);
					mission.save(activity.getApplicationContext());
				}
			}
		});
	}

	/**
	 * Rewrites the speed bar and field from the stored speed, raising the suppression flag so the
	 * watcher does not apply it again; a speed of 5.0 gives progress 50 and text "5.0".
	 */
	public final void updateSpeedView()
	{
		float flightSpeed = mission.getFlightSpeed();
		speedBar.setProgress((int) Math.floor(flightSpeed * 10.0 + 0.5));
		speedSuppressed = true;
		speedInput.setText(String.format("%.1f", flightSpeed));
	}

	/**
	 * Brings every control in line with the mission, first lowering a stored height above the host
	 * maximum so the height controls show the clamped value.
	 */
	public void refresh()
	{
		int maxFlightHeight = host.maximumFlightHeight();
		float flightHeight = mission.getFlightHeight();
		if (flightHeight>maxFlightHeight)
		{
			mission.setFlightHeight(maxFlightHeight);
		}
		int cameraId = mission.getCameraModel().id;
		// Ids below 0xFF are listed models, looked up through host.cameraIndex; any other id
		// selects the custom entry at position cameraModels.length.
		if (cameraId < 0xFF)
		{
			cameraSpinner.setSelection(host.cameraIndex(cameraId), true);
		}
		else
		{
			CameraModel[] cameraModels = host.cameraModels();
			cameraSpinner.setSelection(cameraModels.length, true);
		}
		// setChecked fires a switch's listener only when its checked state changes, and those
		// listeners go through the mission setters or their own guard before replanning.
		directionSwitch.setChecked(mission.getCameraDirection() == 1);
		pitchBar.setProgress((int) mission.getCameraPitch());
		pitchInput.setText(String.format("%d", (int) host.pitch().subtractDjiOffset(mission.getCameraPitch())));
		speedBar.setProgress((int) Math.floor(mission.getFlightSpeed() * 10.0 + 0.5));
		speedInput.setText(String.format("%.1f", mission.getFlightSpeed()));
		heightBar.setProgress((int) mission.getFlightHeight());
		heightInput.setText(String.format("%d", (int) mission.getFlightHeight()));
		overlapBar.setProgress((int) (mission.getHorizonOverlap()*100.0 + 0.5));
		overlapInput.setText(String.format("%d", (int) (mission.getHorizonOverlap()*100.0 + 0.5)));
		// When this change fires the capture listener, the interval switch is enabled or disabled
		// to match.
		captureSwitch.setChecked(mission.getCaptureMode()==1);
		intervalSwitch.setChecked(mission.getIntervalMode()==1);
		// The bar rounds up while the text rounds to nearest, so 12.3 shows progress 13 and text
		// "12".
		demBar.setProgress((int) Math.ceil(mission.getDemPrecise()));
		demInput.setText(String.format("%.0f", mission.getDemPrecise()));
		// DEM controls are enabled only when the mission has a DEM.
		if ( !mission.hasDem())
		{
			demBar.setEnabled(false);
			demInput.setEnabled(false);
		}
		else
		{
			demBar.setEnabled(true);
			demInput.setEnabled(true);
		}
		// Both turn radius controls show the radius rounded up, so 7.2 appears as 8.
		turnRadiusInput.setText(String.format("%d", (int) Math.ceil(mission.getTurnRadius())));
		turnRadiusBar.setProgress((int) Math.ceil(mission.getTurnRadius()));
		pointModeSwitch.setChecked(mission.getPointMode()==1);
	}
}
