/*
 * Builds the mission settings view and ties each mission parameter to a seek bar and a tap-to-edit
 * text field, keeping both in step with the shared MissionPlan. Each bind method hooks three
 * things: a click that opens the activity's value editor, a text watcher that checks typed values
 * into the plan, and a seek bar listener that does the same while dragging. A per-field ignore
 * flag is raised before any setText from code, so the watcher skips that change instead of writing
 * it back. Accepted changes replan the routine and refresh the activity. Text edits save at once,
 * while drags save when the touch ends. refreshFromPlan pushes every plan value back into the
 * controls.
 */
package com.garvavio.rockyfly;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SeekBar;

import app.mission.CameraPresets;
import com.garvavio.flightui.ReSpinner;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;

import java.util.ArrayList;
import java.util.List;

public class MissionSettingsPanel {
	/**
	 * Host activity; it supplies the value editor, toasts, the routine refresh and the context
	 * used for every save.
	 */
	public CaptureActivity activity;
	/**
	 * Each setting pairs a SeekBar with an EditText, and the bind methods below connect each pair
	 * to one plan value.
	 */
	public final SeekBar heightSeekBar;
	public final EditText heightText;
	public final SeekBar intervalSeekBar;
	public final EditText intervalText;
	public final SeekBar directionSeekBar;
	public final EditText directionText;
	public final SeekBar horizonSeekBar;
	public final EditText horizonText;
	public final SeekBar verticalSeekBar;
	public final EditText verticalText;
	public final SeekBar buildingSeekBar;
	public final EditText buildingText;
	public final SeekBar pointSeekBar;
	public final EditText pointText;
	public final SeekBar halfBeeSeekBar;
	public final EditText halfBeeText;
	public final SeekBar speedSeekBar;
	public final EditText speedText;
	public final ReSpinner cameraSpinner;
	public View panelView;
	// Set before the text is changed from code, so the text watcher skips that one change
	public boolean ignoreSpeedEvents = false;
    public boolean ignoreHeightEvents = false;
    public boolean ignoreIntervalEvents = false;
    public boolean ignoreDirectionEvents = false;
    public boolean ignoreHorizonEvents = false;
    public boolean ignoreVerticalEvents = false;
    public boolean ignoreBuildingEvents = false;
    public boolean ignorePointEvents = false;
    public boolean ignoreHalfBeeEvents = false;
	
	/**
	 * Shared objects read once when the panel is built; every listener below reads and writes this
	 * same plan.
	 */
	public MissionPlan plan = CaptureApplication.getMissionPlan();
	/**
	 * Supplies maxHeightLimit, which together with 200 caps the flight height: the cap is min(200,
	 * maxHeightLimit).
	 */
	public MissionController config = CaptureApplication.getDjiHelper();
	public RockyFlyUser user = CaptureApplication.getRockyFlyUser();
	
	public MissionSettingsPanel(CaptureActivity activity) {
		panelView = null;
		
		this.activity = activity;
		// Inflated with no parent, so panelView is not in any view hierarchy until something adds
		// it.
		panelView = LayoutInflater.from(activity).inflate(AppResources.ColorRes.mission_settings_panel, null);
		heightSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_height);
		heightText = (EditText) panelView.findViewById(AppResources.IdIds.edit_height);
		intervalSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_interval);
		intervalText = (EditText) panelView.findViewById(AppResources.IdIds.edit_interval);
		directionSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_direction);
		directionText = (EditText) panelView.findViewById(AppResources.IdIds.edit_direction);
		horizonSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_horizon_overlap);
		horizonText = (EditText) panelView.findViewById(AppResources.IdIds.edit_horizon_overlap);
		verticalSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_vertical_overlap);
		verticalText = (EditText) panelView.findViewById(AppResources.IdIds.edit_vertical_overlap);
		buildingSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_building_height);
		buildingText = (EditText) panelView.findViewById(AppResources.IdIds.edit_building_height);
		pointSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_point_mode);
		pointText = (EditText) panelView.findViewById(AppResources.IdIds.edit_point_mode);
		halfBeeSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_half_bee);
		halfBeeText = (EditText) panelView.findViewById(AppResources.IdIds.edit_half_bee);
		speedSeekBar = (SeekBar) panelView.findViewById(AppResources.IdIds.seekbar_speed);
		speedText = (EditText) panelView.findViewById(AppResources.IdIds.edit_speed);
		cameraSpinner = (ReSpinner) panelView.findViewById(AppResources.IdIds.spinner_camera);

		// In mission mode 2 the points row is hidden, but its controls are still bound below.
		if (plan.getMissionMode() == 2) {
			View points = panelView.findViewById(AppResources.IdIds.layout_points);
			points.setVisibility(View.GONE);
		}
		
		// Each bind call raises its field's ignore flag, so the first text change after binding is
		// treated as coming from code.
		bindSpeedControls();   
		bindHeightControls();
		bindIntervalControls();
		bindDirectionControls();
		bindBuildingControls();
		bindPointControls();
		bindHalfBeeControls();
		bindVerticalOverlapControls();
		bindHorizonOverlapControls();
		setupCameraSpinner();
	}
	
	/**
	 * Binds flight speed: the text shows one decimal and the bar holds tenths.
	 */
	public final void bindSpeedControls() {
		// Text fields cannot take focus, so the keyboard never opens on them directly; a tap hands
		// the field to the activity's value editor instead.
		speedText.setFocusable(false);
		speedText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		// Raised before the watcher is attached, so the first text change after binding is
		// skipped.
		ignoreSpeedEvents = true;
		speedText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The flag is one-shot: it skips a single change made from code and is cleared so
				// the next typed value is handled.
				if(ignoreSpeedEvents){
					ignoreSpeedEvents = false;
					return;
				}
				String panelText = s.toString();
				// Parsed as a float, so the editor must supply a number such as 5.3.
				float speed = (float) Float.parseFloat(panelText);
				// The accepted range is above 0 up to the plan's maximum. The bar is set in
				// rounded tenths: 5.26 gives floor(52.6 + 0.5) = 53.
				if(speed >0 && speed <= plan.getMaxFlightSpeed()) {
					plan.setFlightSpeed(speed);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.updateMissionText();
					speedSeekBar.setProgress((int)Math.floor(speed*10+0.5));
				}else{
					// Out-of-range input is replaced by the stored speed with one decimal. The
					// flag stops this restore from being checked again.
					ignoreSpeedEvents = true;
					speedText.setText(String.format("%.1f", plan.getFlightSpeed()));
				}
			}			
		});	
		speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Dragging only updates the plan speed. The routine is replanned and saved once
				// when the touch ends, and refreshSpeed then rewrites both bar and text from the
				// stored speed.
				plan.planRoutine();
				plan.save(activity.getApplicationContext());
				refreshSpeed();
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Only user drags are handled; setProgress calls from code arrive with fromUser
				// false and return here.
				if(!fromUser)
					return;
				// Progress is speed in tenths, so 47 means 4.7 and 0 is ignored. Values above the
				// plan maximum are stored as the maximum.
				if(progress<=0) return;
				float speed = ((float)progress)/10;
				if(speed <= plan.getMaxFlightSpeed()) {
					plan.setFlightSpeed(speed);  
				}else{					
					plan.setFlightSpeed(plan.getMaxFlightSpeed());					
				}
				// Raised so the watcher skips the text written next.
				ignoreSpeedEvents = true;
				String speedString = String.format("%.1f", speed);
				speedText.setText(speedString);
				activity.updateMissionText();
			}			
		});		
	}
	
	/**
	 * Binds vertical overlap, which the plan holds as a fraction and the controls show in
	 * thousandths.
	 */
	public final void bindVerticalOverlapControls() {
		verticalText.setFocusable(false);
		verticalText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		ignoreVerticalEvents = true;
		verticalText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignoreVerticalEvents){
					ignoreVerticalEvents = false;
					return;
				}
				String panelText = s.toString();
				// Typing 750 asks the plan for 0.75. The setter returns whether it accepted the
				// value, and only then are the bar, the routine and the saved plan updated.
				int overlap = (int) Integer.parseInt(panelText);
				if(plan.setVerticalOverlap(overlap/1000f)) {
					verticalSeekBar.setProgress(overlap);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.refreshRoutine(false);
				}				
			}			
		});	
		verticalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Each drag step has already set the overlap and replanned, so only the save is
				// left for the end of the touch.
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				// Zero is passed to the plan here, unlike on the direction and interval bars.
				if(progress >= 0) {
					if(plan.setVerticalOverlap(progress/1000f)) {
						ignoreVerticalEvents = true;
						String intervalString = String.format("%d", progress);
						verticalText.setText(intervalString);
						plan.planRoutine();
						activity.refreshRoutine(false);
					}
				}				
			}			
		});			
	}
	
	/**
	 * Binds horizontal overlap on the same thousandths scale as vertical overlap.
	 */
	public final void bindHorizonOverlapControls() {
		horizonText.setFocusable(false);
		horizonText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		ignoreHorizonEvents = true;
		horizonText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignoreHorizonEvents){
					ignoreHorizonEvents = false;
					return;
				}
				String panelText = s.toString();
				int overlap = (int) Integer.parseInt(panelText);
				// 600 becomes 0.6 and is kept only if the plan's setter accepts it.
				if(plan.setHorizonOverlap(overlap/1000f)) {
					horizonSeekBar.setProgress(overlap);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.refreshRoutine(false);
				}				
			}			
		});	
		horizonSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				if(progress >= 0) {
					if(plan.setHorizonOverlap(progress/1000f)) {
						ignoreHorizonEvents = true;
						String intervalString = String.format("%d", progress);
						horizonText.setText(intervalString);
						plan.planRoutine();
						activity.refreshRoutine(false);
					}
				}				
			}			
		});			
	}
	
	/**
	 * Re-reads the plan speed into both controls, rounding the bar to tenths (6.04 gives 60) and
	 * writing the text with one decimal. The flag stops the watcher from storing the value it came
	 * from.
	 */
	public final void refreshSpeed() {
		float flightSpeed = plan.getFlightSpeed();
		speedSeekBar.setProgress((int)Math.floor(flightSpeed*10.0+0.5));
		ignoreSpeedEvents = true;
		speedText.setText(String.format("%.1f", flightSpeed));
	}
	/**
	 * Writes every plan value into the panel's controls. The plan height is first clamped to
	 * min(200, maxHeightLimit): with a limit of 120 a stored 150 becomes 120, and with a limit of
	 * 500 the cap is 200.
	 */
	public void refreshFromPlan() {
		int maxFlightHeight = Math.min(200, config.maxHeightLimit);
		if(plan.getFlightHeight() > maxFlightHeight) {
			plan.setFlightHeight(maxFlightHeight);
		}
		CameraModel model = plan.getCameraModel();
		// Camera ids below 0xff are presets, located by id among the preset positions. Any other
		// id selects index getCameraCount(), meant for the custom entry that setupCameraSpinner
		// appends after the presets. CameraSpinnerListener does not act on these selections
		// because its drop-down flag is not set.
		if(model.id < 0xff) {
			int modelIndex = CameraPresets.indexOfCameraId(model.id);
			cameraSpinner.setSelection(modelIndex, true);
		}else {
			cameraSpinner.setSelection(CameraPresets.getCameraCount());
		}
		speedSeekBar.setProgress((int)Math.floor(plan.getFlightSpeed()*10.0+0.5));
		// Each setText below is skipped by its text watcher, so a refresh writes nothing back.
		ignoreSpeedEvents = ignoreHeightEvents = ignoreHorizonEvents = ignoreVerticalEvents = ignoreIntervalEvents = ignoreDirectionEvents = ignoreBuildingEvents = ignorePointEvents = ignoreHalfBeeEvents = true;
		speedText.setText(String.format("%.1f", plan.getFlightSpeed()));
		// These setProgress calls come from code, so each seek bar listener returns early on
		// fromUser and nothing is replanned.
		heightSeekBar.setProgress((int)plan.getFlightHeight());
		heightText.setText(String.format("%d", (int)plan.getFlightHeight()));
		// Overlaps are rounded to thousandths: 0.7496 gives (int)(749.6 + 0.5) = 750.
		horizonSeekBar.setProgress((int)(plan.getHorizonOverlap()*1000.0+0.5));
		horizonText.setText(String.format("%d", (int)(plan.getHorizonOverlap()*1000.0+0.5)));
		verticalSeekBar.setProgress((int)(plan.getVerticalOverlap()*1000.0+0.5));
		verticalText.setText(String.format("%d", (int)(plan.getVerticalOverlap()*1000.0+0.5)));
		intervalSeekBar.setProgress(plan.getIntervalMode());
		intervalText.setText(String.format("%d", plan.getIntervalMode()));
		directionSeekBar.setProgress(plan.getCameraDirection());
		directionText.setText(String.format("%d", plan.getCameraDirection()));
		// Building height and half length are rounded to the nearest whole number before display,
		// so 12.5 shows as 13.
		buildingSeekBar.setProgress((int)(plan.getMaxBuildingHeight()+0.5));
		buildingText.setText(String.format("%d", (int)(plan.getMaxBuildingHeight()+0.5)));
		pointSeekBar.setProgress(plan.getPointMode());
		pointText.setText(String.format("%d", plan.getPointMode()));
		halfBeeSeekBar.setProgress((int)(plan.getHalfBeeLength()+0.5));
		halfBeeText.setText(String.format("%d", (int)(plan.getHalfBeeLength()+0.5)));
	}
	/**
	 * Spinner entries are the preset names in array order followed by one custom entry, so
	 * position i matches models[i] and position models.length means custom. The same array is
	 * handed to the listener to keep that mapping.
	 */
	public final void setupCameraSpinner() {
		List<String> dataSet = new ArrayList<String>();
		CameraModel models[]  = CameraPresets.copyAllCameras();
		for(int i=0;i<models.length;i++) {
			dataSet.add(models[i].name);
		}
		dataSet.add(activity.getString(ResourceIds.StringIds.custom_camera));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, ResourceIds.String.spinner_item, dataSet);
		adapter.setDropDownViewResource(ResourceIds.String.spinner_dropdown_item);	
		cameraSpinner.setAdapter(adapter);
		cameraSpinner.setOnItemSelectedListener(new CameraSpinnerListener(this, models));
	}

	/**
	 * Binds camera direction as a whole number on both the bar and the text.
	 */
	public final void bindDirectionControls(){
		directionText.setFocusable(false);
		directionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		ignoreDirectionEvents = true;
		directionText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignoreDirectionEvents){
					ignoreDirectionEvents = false;
					return;
				}
				String panelText = s.toString();
				// Parsed as an integer, so the editor must supply whole digits; the plan's setter
				// decides which directions are valid.
				int direction = (int) Integer.parseInt(panelText);
				if(plan.setCameraDirection(direction)) {
					directionSeekBar.setProgress(direction);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.refreshRoutine(false);
				}				
			}			
		});	
		directionSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				// The bar never passes 0 to the plan, though a typed 0 still reaches
				// setCameraDirection.
				if(progress > 0) {
					if(plan.setCameraDirection(progress)) {
						ignoreDirectionEvents = true;
						String intervalString = String.format("%d", progress);
						directionText.setText(intervalString);
						plan.planRoutine();
						activity.refreshRoutine(false);
					}
				}				
			}			
		});			
	}
	
	/**
	 * Binds half length as a whole number on both controls.
	 */
	public final void bindHalfBeeControls() {
		halfBeeText.setFocusable(false);
		halfBeeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		ignoreHalfBeeEvents = true;
		halfBeeText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignoreHalfBeeEvents){
					ignoreHalfBeeEvents = false;
					return;
				}
				String panelText = s.toString();
				// Integer text; only a value the plan's setter accepts is copied to the bar,
				// replanned and saved.
				int length = (int)Integer.parseInt(panelText);
				if(plan.setHalfBeeLength(length)) {
					halfBeeSeekBar.setProgress(length);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.refreshRoutine(false);
				}				
			}			
		});	
		halfBeeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				// Every progress, 0 included, is offered to the plan, and the setter's result
				// decides.
				if(plan.setHalfBeeLength(progress)) {
					ignoreHalfBeeEvents = true;
					String intervalString = String.format("%d", progress);
					halfBeeText.setText(intervalString);
					plan.planRoutine();
					activity.refreshRoutine(false);
				}				
			}			
		});			
	}
	
	/**
	 * Binds flight height. Its seek bar listener is registered before its text watcher, and both
	 * paths share the cap min(200, maxHeightLimit).
	 */
	public final void bindHeightControls() {
		heightText.setFocusable(false);
		heightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		heightSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				// Dragging past the cap snaps the bar back to it and shows the limit, while the
				// plan keeps its previous height. With a cap of 120, progress 130 resets the bar
				// to 120. The snap-back setProgress arrives with fromUser false, so it does not
				// re-enter this branch.
				if(progress > Math.min(200, config.maxHeightLimit)){
					int maxHeight = Math.min(200, config.maxHeightLimit);
					heightSeekBar.setProgress(maxHeight);
					activity.showToast(String.format(activity.getString(ResourceIds.StringIds.max_height_exceeded), Math.min(200, config.maxHeightLimit)));
				}else if(plan.setFlightHeight(progress)) {
					ignoreHeightEvents = true;
					heightText.setText(String.format("%d", progress));
					plan.planRoutine();
					// Speed controls are re-read after replanning for the new height, so they show
					// whatever speed the plan now holds.
					refreshSpeed();
					activity.refreshRoutine(false);				}				
			}			
		});		
		ignoreHeightEvents = true;
		heightText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignoreHeightEvents){
					ignoreHeightEvents = false;
					return;
				}
				// Read as a float and truncated, so 45.9 is taken as 45. Values below 1 or above
				// the cap are replaced by the stored height and a toast is shown.
				int intValue = (int) Float.parseFloat(heightText.getText().toString());
				if(intValue < 1||intValue > Math.min(200, config.maxHeightLimit)){
					ignoreHeightEvents = true;
					heightText.setText(String.format("%d", (int)plan.getFlightHeight()));
					activity.showToast(String.format(activity.getString(ResourceIds.StringIds.max_height_exceeded), Math.min(200, config.maxHeightLimit)));
				}else if(plan.setFlightHeight(intValue)) {
					heightSeekBar.setProgress(intValue);
					plan.planRoutine();
					refreshSpeed();
					activity.refreshRoutine(false);
					plan.save(activity.getApplicationContext());
				}else{ // restore
					// The plan refused a height inside the range, so the stored height is written
					// back without a toast.
					ignoreHeightEvents = true;
					heightText.setText(String.format("%d", (int)plan.getFlightHeight()));
				}				
			}			
		});		
	}
	
	/**
	 * Binds the maximum building height as a whole number on both controls.
	 */
	public final void bindBuildingControls() {
		buildingText.setFocusable(false);
		buildingText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		ignoreBuildingEvents = true;
		buildingText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignoreBuildingEvents){
					ignoreBuildingEvents = false;
					return;
				}
				String panelText = s.toString();
				// Building height must be typed as an integer. Only a value the plan accepts moves
				// the bar, replans and saves.
				int height = (int) Integer.parseInt(panelText);
				if(plan.setMaxBuildingHeight(height)) {
					buildingSeekBar.setProgress(height);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.refreshRoutine(false);
				}				
			}			
		});	
		buildingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				// Every progress, including 0, is offered to the plan.
				if(plan.setMaxBuildingHeight(progress)) {
					ignoreBuildingEvents = true;
					String intervalString = String.format("%d", progress);
					buildingText.setText(intervalString);
					plan.planRoutine();
					activity.refreshRoutine(false);
				}				
			}			
		});			
	}
	/**
	 * Binds the point mode as a whole number on both controls.
	 */
	public final void bindPointControls() {
		pointText.setFocusable(false);
		pointText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		ignorePointEvents = true;
		pointText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignorePointEvents){
					ignorePointEvents = false;
					return;
				}
				String panelText = s.toString();
				int points = (int) Integer.parseInt(panelText);
				// Only an accepted value moves the bar, replans and saves.
				if(plan.setPointMode(points)) {
					pointSeekBar.setProgress(points);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.refreshRoutine(false);
				}				
			}			
		});	
		pointSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				if(plan.setPointMode(progress)) {
					ignorePointEvents = true;
					String intervalString = String.format("%d", progress);
					pointText.setText(intervalString);
					plan.planRoutine();
					activity.refreshRoutine(false);
				}				
			}			
		});			
	}
	/**
	 * Binds the interval mode as a whole number on both controls.
	 */
	public final void bindIntervalControls() {
		intervalText.setFocusable(false);
		intervalText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText)view;
				activity.showValueEditor(editText);
			}			
		});
		ignoreIntervalEvents = true;
		intervalText.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if(ignoreIntervalEvents){
					ignoreIntervalEvents = false;
					return;
				}
				String panelText = s.toString();
				int mode = (int) Integer.parseInt(panelText);
				if(plan.setIntervalMode(mode)) {
					intervalSeekBar.setProgress(mode);  
					plan.planRoutine();
					plan.save(activity.getApplicationContext());
					activity.refreshRoutine(false);
				}				
			}			
		});	
		intervalSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Interval drags replan on each step, but the plan is saved only when the touch
				// ends.
				plan.save(activity.getApplicationContext());
			}	
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}	
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				if(!fromUser)
					return;
				// Progress 0 is skipped, so the bar never sets interval mode 0.
				if(progress > 0){
					if(plan.setIntervalMode(progress)) {
						ignoreIntervalEvents = true;
						String intervalString = String.format("%d", progress);
						intervalText.setText(intervalString);
						plan.planRoutine();
						activity.refreshRoutine(false);
					}
				}				
			}			
		});			
	}
}
