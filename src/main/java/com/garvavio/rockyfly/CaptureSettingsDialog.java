/*
 * Presents a two-tab dialog that mirrors the camera settings held by the shared MissionController
 * and sends user changes back to it. onCreateDialog inflates the layout, and the two bind methods
 * fill spinners and seek bars from the controller's option lists and attach listeners that pass
 * the chosen position or flag to the matching setter. refreshControls copies the controller's
 * current positions and flags back into the controls; it runs at the end of onCreateDialog, on
 * every onStart and on each capture update broadcast. The suppress flags, shared between
 * refreshControls and the listeners, keep a change made by code from being sent back to the camera
 * as if the user had made it. The photo, recording, format and restore buttons act only while the
 * controller reports a drone as connected.
 */
package com.garvavio.rockyfly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.garvavio.flightui.ConfirmDialog;
import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Values are exchanged with the controller as list positions: each control's options come from the
 * controller, and the position picked in the control is the index passed to the setter.
 */
public class CaptureSettingsDialog extends DialogFragment  {
    public Context context;
    public TabLayout tabLayout;
    public FrameLayout previewContainer;

    public Spinner resolutionSpinner;
    public Spinner qualitySpinner;
    public Spinner formatSpinner;
    public Spinner fpsSpinner;

    public Switch gridSwitch;
    public Switch histogramSwitch;
    public Switch levelSwitch;
    /**
     * Taken once when the fragment is constructed; every listener and refreshControls read and
     * write through this one instance, including its public state fields such as droneConnected.
     */
    public MissionController camera = CaptureApplication.getDjiHelper();
    /**
     * Each suppress flag guards one control. While it is raised, the next selection or check
     * callback from that control counts as the echo of code setting it, so the callback lowers the
     * flag and returns without calling the controller.
     */
    public boolean suppressResolutionSpinner;
    public boolean suppressQualitySpinner;
    public boolean suppressFormatSpinner;
    public boolean suppressFpsSpinner;
    public boolean suppressGridSwitch;
    public boolean suppressHistogramSwitch;
    public boolean suppressLevelSwitch;

    public boolean suppressAutoSwitch;
    public boolean suppressModeSpinner;
    public boolean suppressIntervalSpinner;
    public boolean suppressStorageSpinner;

    public Switch autoSwitch;
    public Spinner modeSpinner;
    public SeekBar whiteBalanceSeekBar;
    public TextView whiteBalanceLabel;
    public SeekBar exposureSeekBar;
    public TextView exposureLabel;
    public SeekBar isoSeekBar;
    public TextView isoLabel;
    public SeekBar shutterSeekBar;
    public TextView shutterLabel;
    public Spinner intervalSpinner;
    public Spinner storageSpinner;
    public TextView storageLabel;


    /**
     * Option labels for the four seek bars. The bind method replaces each list with the
     * controller's list and sets the bar's max to its last index, so a bar's progress is always a
     * position in its list; the listeners read these fields at call time.
     */
    public List<String> whiteBalanceValues = new ArrayList<>();
    public List<String> exposureValues = new ArrayList<>();
    public List<String> shutterValues = new ArrayList<>();
    public List<String> isoValues = new ArrayList<>();

    /**
     * Set at the end of onDestroyView so any later call to refreshControls returns before touching
     * the views.
     */
    public boolean destroyed=false;

    /**
     * Registered in onCreateDialog and unregistered in onDestroyView; the two must stay paired,
     * since unregistering a receiver that was never registered throws.
     */
    public BroadcastReceiver receiver =null;


    public LinearLayout firstPanel;
    public LinearLayout secondPanel;
    public TextView footerLabel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must be set before the bind methods, whose adapters are built with it.
        context = getActivity();
        View layout = LayoutInflater.from(context).inflate(AppResourceIds.LayoutIds.capture_settings_dialog,null,false);
        previewContainer = layout.findViewById(AppResourceIds.WidgetIds.preview_container);
        
        // Both bind methods run before refreshControls below, which expects every control and
        // option list they set up to be present.
        bindFormatControls(layout);
        bindCaptureControls(layout);

        firstPanel= layout.findViewById(AppResourceIds.WidgetIds.first_panel);
        secondPanel= layout.findViewById(AppResourceIds.WidgetIds.second_panel);

        TextView tab0 = layout.findViewById(AppResourceIds.WidgetIds.first_tab);
        TextView tab1 = layout.findViewById(AppResourceIds.WidgetIds.second_tab);
        
        // The two tab listeners mirror each other: the clicked tab's panel is shown and the other
        // is set to GONE, and the selected and unselected text colors swap between the tabs.
        tab0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstPanel.setVisibility(View.VISIBLE);
                secondPanel.setVisibility(View.GONE);
                tab0.setSelected(true);
                tab0.setTextColor(-11751600);
                
                tab1.setSelected(false);
                tab1.setTextColor(-1182987);
            }
        });
        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstPanel.setVisibility(View.GONE);
                secondPanel.setVisibility(View.VISIBLE);

                tab0.setSelected(false);
                tab0.setTextColor(-1182987);
                
                tab1.setSelected(true);
                tab1.setTextColor(-11751600);            
            }
        });
        // The theme, the background and PopupFormUtils.styleView are all applied before the layout
        // is attached with setView.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,ResourceIds.Style.Base_Theme_AppCompat);
        layout.setBackgroundResource(ResourceIds.Drawable.bg_edittext);
        PopupFormUtils.styleView(requireActivity(), layout);

        // Runs the first tab's listener so the dialog opens on the first panel with matching tab
        // colors.
        tab0.performClick();

        builder.setView(layout);
        builder.setTitle(getString(R.string.xs_capture_settings));
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.garvavio.rockyfly.dji.capture_update_camera_param");
        // Only the one action in the filter triggers a refresh, and that refresh rereads every
        // value from the controller rather than applying a change carried by the intent.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("com.garvavio.rockyfly.dji.capture_update_camera_param".equals(action))
                {
                    refreshControls();
                }
            }
        };
        // From API 33 the overload that takes a flags value is used; earlier releases have only
        // the two-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, intent,4);
        } else {
            context.registerReceiver(receiver, intent);
        }
        // First fill from the controller; with no drone connected it only updates the
        // camera-unavailable display and leaves the controls at their defaults.
        refreshControls();
        return builder.create();
    }
    @Override
    public void onDestroyView() {
        // Unregisters before the views are released so no broadcast refresh runs against them.
        context.unregisterReceiver(receiver);
        super.onDestroyView();
        destroyed=true;
    }
    @Override
    public void onStart() {
        super.onStart();
        // Refreshes on every start, not only at creation, so a dialog that comes back to the
        // foreground shows the controller's present values.
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
        refreshControls();
    }
    public final void bindFormatControls(View view) {
        // Raised before the adapters are attached: a spinner that gets an adapter reports its
        // initial selection at its first layout, and that report must not reach the camera.
        // refreshControls merges into these flags with |=, so this first swallow is kept.
        suppressModeSpinner = true;
        suppressAutoSwitch  = true;
        suppressIntervalSpinner = true;
        suppressStorageSpinner  = true;
        modeSpinner = view.findViewById(AppResourceIds.WidgetIds.mode_spinner);
        // A mode's list position is what setExposureMode receives and what refreshControls reads
        // back through getExposureModeIndex; the same index also decides which seek bars are
        // enabled.
        List<String> modeList = camera.getExposureModeList();
        ArrayAdapter<String> modeAdapter = new ArrayAdapter<String>(context, ResourceIds.Layout.spinner_item,modeList);
        modeAdapter.setDropDownViewResource(ResourceIds.Layout.spinner_dropdown_item);
        modeSpinner.setAdapter(modeAdapter);
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(CaptureSettingsDialog.this.suppressModeSpinner)
                {
                    CaptureSettingsDialog.this.suppressModeSpinner=false;
                    return;
                }
                // Spinner listeners do not check droneConnected; the position is passed to the
                // controller whether or not a drone is connected.
                camera.setExposureMode(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        autoSwitch = view.findViewById(AppResourceIds.WidgetIds.auto_switch);
        autoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (CaptureSettingsDialog.this.suppressAutoSwitch) {
                    CaptureSettingsDialog.this.suppressAutoSwitch = false;
                    return;
                }
                // The checked state goes straight to setAeLock; refreshControls reads it back from
                // the aeLock field.
                camera.setAeLock(b);
            }
        });

        //白平衡
        whiteBalanceLabel = view.findViewById(AppResourceIds.WidgetIds.white_balance_label);
        // This bar shows and sets the shutter speed; refreshControls reads it back through
        // getShutterSpeedIndex.
        whiteBalanceSeekBar = view.findViewById(AppResourceIds.WidgetIds.white_balance_seek_bar);
        whiteBalanceValues = camera.getShutterSpeedList();
        // An empty list gives -1, which becomes a max of 0, and the label then shows "-". With 8
        // entries the bar runs from 0 to 7.
        int maxValue = whiteBalanceValues.size() - 1;
        whiteBalanceSeekBar.setMax(Math.max(maxValue, 0));
        // onProgressChanged only updates the label, also when code moves the bar. The controller
        // is written only in onStopTrackingTouch, when the user lets go, so a drag sends one value
        // and progress set by code needs no suppress flag.
        setLabelText(whiteBalanceLabel, whiteBalanceValues, 0);
        whiteBalanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLabelText(whiteBalanceLabel, whiteBalanceValues, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // The progress is the list position handed to the setter; position 3 selects the
                // fourth shutter speed entry.
                camera.setShutterSpeed(progress);
            }
        });

        //ISO
        isoLabel = view.findViewById(AppResourceIds.WidgetIds.iso_label);
        isoSeekBar = view.findViewById(AppResourceIds.WidgetIds.iso_seek_bar);
        // The iso bar shows and sets the aperture, the shutter bar the ISO and the exposure bar
        // the exposure compensation; refreshControls reads back with the matching getters.
        isoValues = camera.getApertureList();
        maxValue = isoValues.size() - 1;
        isoSeekBar.setMax(Math.max(maxValue, 0));
        setLabelText(isoLabel, isoValues, 0);
        isoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLabelText(isoLabel, isoValues, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                camera.setAperture(progress);
            }
        });
        //快门
        shutterLabel = view.findViewById(AppResourceIds.WidgetIds.shutter_label);
        shutterSeekBar = view.findViewById(AppResourceIds.WidgetIds.shutter_seek_bar);
        shutterValues = camera.getIsoList();
        maxValue = shutterValues.size() - 1;
        shutterSeekBar.setMax(Math.max(maxValue, 0));
        setLabelText(shutterLabel, shutterValues, 0);
        shutterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLabelText(shutterLabel, shutterValues, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                camera.setIso(progress);
            }
        });
        //曝光
        exposureLabel = view.findViewById(AppResourceIds.WidgetIds.exposure_label);
        exposureSeekBar = view.findViewById(AppResourceIds.WidgetIds.exposure_seek_bar);
        exposureValues = camera.getExposureCompensationList();
        maxValue = exposureValues.size() - 1;
        exposureSeekBar.setMax(Math.max(maxValue, 0));
        setLabelText(exposureLabel, exposureValues, 0);
        exposureSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLabelText(exposureLabel, exposureValues, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                camera.setExposureCompensation(progress);
            }
        });
        //间隔
        intervalSpinner = view.findViewById(AppResourceIds.WidgetIds.interval_spinner);
        // This spinner lists focus modes and sends the position to setFocusMode; refreshControls
        // reads it back through getFocusModeIndex.
        List<String> intervalList = camera.getFocusModeList();
        ArrayAdapter<String> intervalAdapter = new ArrayAdapter<String>(context, ResourceIds.Layout.spinner_item,intervalList);
        intervalAdapter.setDropDownViewResource(ResourceIds.Layout.spinner_dropdown_item);
        intervalSpinner.setAdapter(intervalAdapter);
        intervalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(CaptureSettingsDialog.this.suppressIntervalSpinner)
                {
                    CaptureSettingsDialog.this.suppressIntervalSpinner=false;
                    return;
                }
                camera.setFocusMode(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //存储
        storageSpinner = view.findViewById(AppResourceIds.WidgetIds.storage_spinner);
        // Positions here use the same storage numbering as the format button and the capacity
        // label: 0, 1, or any other value for the third location.
        List<String> storageList = camera.getStorageLocationList();
        ArrayAdapter<String> storageAdapter = new ArrayAdapter<String>(context, ResourceIds.Layout.spinner_item,storageList);
        storageAdapter.setDropDownViewResource(ResourceIds.Layout.spinner_dropdown_item);
        storageSpinner.setAdapter(storageAdapter);
        storageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(CaptureSettingsDialog.this.suppressStorageSpinner)
                {
                    CaptureSettingsDialog.this.suppressStorageSpinner=false;
                    return;
                }
                camera.setStorageLocation(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        storageLabel = view.findViewById(AppResourceIds.WidgetIds.storage_label);
        Button btnFormat = view.findViewById(AppResourceIds.WidgetIds.format_button);
        btnFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no drone connected the click is ignored and no confirmation appears.
                if (!camera.droneConnected) {
                    return;
                }

                ConfirmDialog dialog = new ConfirmDialog();
                // The format call sits in the Runnable handed to the confirmation dialog, so
                // nothing is formatted by the click itself.
                dialog.setup(getString(R.string.fw_notice),getString(R.string.cw_formattakeoverandsdcards),new Runnable()  {
                    @Override
                    public void run() {
                        // Read when the Runnable runs, not at click time, so a storage change in
                        // between decides the call: 0 calls formatSDCard, 1 formatMemory, and any
                        // other value formatSDCardAgain.
                        int storage = camera.getStorageLocationValue();
                        if (storage == 0) {
                            camera.formatSDCard();
                        } else if (storage == 1) {
                            camera.formatMemory();
                        } else {
                            camera.formatSDCardAgain();
                        }
                    }
                });
                // Shown through the activity's fragment manager, so the fragment must still be
                // attached to its activity when the button is clicked.
                dialog.show(getActivity().getSupportFragmentManager(), "Formatting");
            }
        });
    }
    /**
     * Builds the second group of controls. The resolution spinner shows and writes the photo file
     * format, and the fps spinner the video resolution. Reads and writes must be kept as pairs.
     */
    public final void bindCaptureControls(View view) {
        // The switch flags raised here are overwritten in refreshControls, which compares each
        // switch with the controller once a drone is connected; the spinner flags are kept through
        // |= until the first layout report.
        suppressGridSwitch = true;
        suppressHistogramSwitch = true;
        suppressLevelSwitch = true;
        suppressFormatSpinner =true;
        suppressFpsSpinner =true;
        suppressQualitySpinner =true;
        suppressResolutionSpinner =true;

        resolutionSpinner = view.findViewById(AppResourceIds.WidgetIds.resolution_spinner);
        List<String> exposureCompensationList = camera.getPhotoFileFormatList();
        ArrayAdapter<String> resolutionAdapter = new ArrayAdapter<String>(context, ResourceIds.Layout.spinner_item,exposureCompensationList);
        resolutionAdapter.setDropDownViewResource(ResourceIds.Layout.spinner_dropdown_item);
        resolutionSpinner.setAdapter(resolutionAdapter);
        
        resolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(CaptureSettingsDialog.this.suppressResolutionSpinner)
                {
                    CaptureSettingsDialog.this.suppressResolutionSpinner=false;
                    return;
                }
                camera.setPhotoFileFormat(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        qualitySpinner = view.findViewById(AppResourceIds.WidgetIds.quality_spinner);
        // The photo ratio position goes to setPhotoRatio and is read back through
        // getPhotoRatioIndex.
        List<String> photoRatioList = camera.getPhotoRatioList();
        ArrayAdapter<String> qualityAdapter = new ArrayAdapter<String>(context, ResourceIds.Layout.spinner_item,photoRatioList);
        qualityAdapter.setDropDownViewResource(ResourceIds.Layout.spinner_dropdown_item);
        qualitySpinner.setAdapter(qualityAdapter);

        qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(CaptureSettingsDialog.this.suppressQualitySpinner)
                {
                    CaptureSettingsDialog.this.suppressQualitySpinner=false;
                    return;
                }
                camera.setPhotoRatio(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        formatSpinner = view.findViewById(AppResourceIds.WidgetIds.format_spinner);
        // The video file format position goes to setVideoFileFormat and is read back through
        // getVideoFileFormatIndex.
        List<String> videoFormatList = camera.getVideoFileFormatList();
        ArrayAdapter<String> fileFormatAdapter = new ArrayAdapter<String>(context, ResourceIds.Layout.spinner_item,videoFormatList);
        fileFormatAdapter.setDropDownViewResource(ResourceIds.Layout.spinner_dropdown_item);
        formatSpinner.setAdapter(fileFormatAdapter);
        
        formatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(CaptureSettingsDialog.this.suppressFormatSpinner)
                {
                    CaptureSettingsDialog.this.suppressFormatSpinner=false;
                    return;
                }
                camera.setVideoFileFormat(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fpsSpinner = view.findViewById(AppResourceIds.WidgetIds.fps_spinner);
        List<String> videoResolutionList = camera.getVideoResolutionList();
        ArrayAdapter<String> fpsAdapter = new ArrayAdapter<String>(context, ResourceIds.Layout.spinner_item,videoResolutionList);
        fpsAdapter.setDropDownViewResource(ResourceIds.Layout.spinner_dropdown_item);
        fpsSpinner.setAdapter(fpsAdapter);

        fpsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(CaptureSettingsDialog.this.suppressFpsSpinner)
                {
                    CaptureSettingsDialog.this.suppressFpsSpinner=false;
                    return;
                }
                camera.setVideoResolution(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // This switch sets the video caption; refreshControls reads it back from the videoCaption
        // field.
        gridSwitch = view.findViewById(AppResourceIds.WidgetIds.grid_switch);
        gridSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(CaptureSettingsDialog.this.suppressGridSwitch)
                {
                    CaptureSettingsDialog.this.suppressGridSwitch=false;
                    return;
                }
                camera.setVideoCaptionEnabled(b);
            }
        });

        histogramSwitch = view.findViewById(AppResourceIds.WidgetIds.histogram_switch);
        histogramSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(CaptureSettingsDialog.this.suppressHistogramSwitch)
                {
                    CaptureSettingsDialog.this.suppressHistogramSwitch=false;
                    return;
                }
                camera.setHistogramEnabled(b);
            }
        });

        // This switch sets the gimbal extension; refreshControls reads it back from
        // gimbalExtensionEnabled.
        levelSwitch = view.findViewById(AppResourceIds.WidgetIds.level_switch);
        levelSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(CaptureSettingsDialog.this.suppressLevelSwitch)
                {
                    CaptureSettingsDialog.this.suppressLevelSwitch=false;
                    return;
                }
                camera.setGimbalExtensionEnabled(b);
            }
        });

        Button btnPhoto = view.findViewById(AppResourceIds.WidgetIds.photo_button);
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every action button has this guard: without a connected drone the click does
                // nothing.
                if(!camera.droneConnected)
                {
                    return;
                }
                camera.takePhoto();
            }
        });

        Button btnStart = view.findViewById(AppResourceIds.WidgetIds.start_button);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!camera.droneConnected)
                {
                    return;
                }
                camera.startRecording();
            }
        });

        Button btnRestore = view.findViewById(AppResourceIds.WidgetIds.restore_button);
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!camera.droneConnected) {
                    return;
                }

                ConfirmDialog dialog = new ConfirmDialog();
                // resetSettings runs only from the confirmation; the controls show the reset
                // values only once refreshControls runs again, from a broadcast or the next
                // onStart.
                dialog.setup(getString(R.string.wr_restoredefaultparameter),getString(R.string.cs_sureresettodefaultvalues),new Runnable() {
                    @Override
                    public void run() {
                        camera.resetSettings();
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager(), "Restoring");
            }
        });
    }
    /**
     * Copies the controller's state into every control. It stops at once when the views are
     * destroyed, and stops after updating the unavailable display when no drone is connected, so
     * the controls are left untouched in that case.
     */
    public void refreshControls() {
        if (destroyed)
            return;
        // Placed before the connection check so the unavailable display follows the connection
        // state in both directions.
        PopupFormUtils.showCameraUnavailable(requireActivity(), previewContainer, camera.droneConnected);
        if (!camera.droneConnected)
            return;
        // A flag is raised only where its setter below changes the control: an unchanged control
        // fires no callback, and a flag left raised would swallow the user's next change. A
        // spinner reports its change at the next layout, so its flag may be raised after the
        // setter; a switch reports at once. A spinner keeps a flag raised by the bind methods for
        // its first layout.
        suppressGridSwitch = gridSwitch.isChecked() != camera.videoCaption;
        suppressHistogramSwitch = histogramSwitch.isChecked() != camera.histogramEnabled;
        suppressLevelSwitch = levelSwitch.isChecked() != camera.gimbalExtensionEnabled;
        // Example: the spinner sits at 0 and the controller index is 2; setSpinnerSelection
        // returns true, the flag is raised, and the position-2 callback at the next layout is
        // dropped. If the spinner is already at 2 it returns false and the flag keeps its value.
        suppressResolutionSpinner |= setSpinnerSelection(resolutionSpinner, camera.getPhotoFileFormatIndex());
        suppressQualitySpinner |= setSpinnerSelection(qualitySpinner, camera.getPhotoRatioIndex());
        suppressFormatSpinner |= setSpinnerSelection(formatSpinner, camera.getVideoFileFormatIndex());
        suppressFpsSpinner |= setSpinnerSelection(fpsSpinner, camera.getVideoResolutionIndex());
        
        suppressAutoSwitch = autoSwitch.isChecked() != camera.aeLock;
        // Every switch flag is computed before these setChecked calls, because each switch fires
        // its listener during setChecked; computed afterwards, the switch would already match, the
        // flag would be false, and the echo would already have reached the camera.
        gridSwitch.setChecked(camera.videoCaption);
        histogramSwitch.setChecked(camera.histogramEnabled);
        levelSwitch.setChecked(camera.gimbalExtensionEnabled);
        autoSwitch.setChecked(camera.aeLock);
        suppressModeSpinner |= setSpinnerSelection(modeSpinner, camera.getExposureModeIndex());
        suppressIntervalSpinner |= setSpinnerSelection(intervalSpinner, camera.getFocusModeIndex());
        // Seek bars need no flag, since their listeners write only on touch release. The bar and
        // the label both clamp the raw index to the list range, so they stay in step: index 12 on
        // a 10-entry list shows entry 9.
        setSeekBarProgress(whiteBalanceSeekBar, camera.getShutterSpeedIndex());
        setLabelText(whiteBalanceLabel, whiteBalanceValues, camera.getShutterSpeedIndex());

        setSeekBarProgress(shutterSeekBar, camera.getIsoIndex());
        setLabelText(shutterLabel, shutterValues, camera.getIsoIndex());

        // These must match the setters in bindFormatControls.
        setSeekBarProgress(exposureSeekBar, camera.getExposureCompensationIndex());
        setLabelText(exposureLabel, exposureValues, camera.getExposureCompensationIndex());

        setSeekBarProgress(isoSeekBar, camera.getApertureIndex());
        setLabelText(isoLabel, isoValues, camera.getApertureIndex());

        // This one value serves as the spinner position and also picks which capacity pair the
        // label shows.
        int sel = camera.getStorageLocationValue();
        suppressStorageSpinner |= setSpinnerSelection(storageSpinner, sel);
        // used / total capacity, shown in GB
        if (sel == 0) {
            // Both capacities are scaled by 0.001 and printed as GB with one decimal, used first:
            // a total of 64000 and a remainder of 16000 show as 48.0GB/64.0GB. String.format uses
            // the default locale, so the decimal mark may be a comma.
            storageLabel.setText(String.format("%.1fGB/%.1fGB", (camera.sdcardTotal - camera.sdcardRemain) * 0.001, camera.sdcardTotal * 0.001));
        } else if (sel == 1) {
            storageLabel.setText(String.format("%.1fGB/%.1fGB", (camera.internalStorageTotal - camera.internalStorageRemain) * 0.001, camera.internalStorageTotal * 0.001));
        } else {
            storageLabel.setText(String.format("%.1fGB/%.1fGB", (camera.internalSsdTotal - camera.internalSsdRemain) * 0.001, camera.internalSsdTotal * 0.001));
        }
        // The exposure mode index decides which bars accept input: 0 disables the shutter speed
        // and aperture bars, 1 only the aperture bar, 2 only the shutter speed bar, and any other
        // value enables all three. The ISO bar is enabled in every case, and the exposure
        // compensation bar is never changed here.
        switch (camera.getExposureModeIndex()) {
            case 0:
                whiteBalanceSeekBar.setEnabled(false);
                isoSeekBar.setEnabled(false);
                shutterSeekBar.setEnabled(true);
                break;
            case 1:
                isoSeekBar.setEnabled(false);
                shutterSeekBar.setEnabled(true);
                whiteBalanceSeekBar.setEnabled(true);
                break;
            case 2:
                whiteBalanceSeekBar.setEnabled(false);
                shutterSeekBar.setEnabled(true);
                isoSeekBar.setEnabled(true);
                break;
            default:
                isoSeekBar.setEnabled(true);
                whiteBalanceSeekBar.setEnabled(true);
                shutterSeekBar.setEnabled(true);
                break;
        }
    }

    /**
     * Clamps into 0..max before setting: with max 7, a value of 9 gives 7 and -1 gives 0, and a
     * null bar is ignored. Setting progress from code calls onProgressChanged but not
     * onStopTrackingTouch, so nothing is written to the controller.
     */
    public final void setSeekBarProgress(SeekBar seekBar, int value) {
        if (seekBar == null) {
            return;
        }
        int max = seekBar.getMax();
        int target = value;
        if (target < 0) {
            target = 0;
        } else if (target > max) {
            target = max;
        }
        seekBar.setProgress(target);
    }

    /**
     * Clamps into 0..count-1. With 3 items, a value of 5 selects item 2. A missing or empty
     * adapter leaves the selection unchanged. Returns whether the selection moved.
     */
    public final boolean setSpinnerSelection(Spinner spinner, int value) {
        if (spinner == null || spinner.getAdapter() == null) {
            return false;
        }
        int count = spinner.getAdapter().getCount();
        if (count <= 0) {
            return false;
        }
        int target = value;
        if (target < 0) {
            target = 0;
        } else if (target >= count) {
            target = count - 1;
        }
        // Compared before setSelection, because afterwards the current position would always equal
        // target.
        boolean moved = spinner.getSelectedItemPosition() != target;
        spinner.setSelection(target);
        return moved;
    }

    /**
     * Clamps like the seek bar, so a label never reads outside its list: with 4 entries, index 7
     * shows entry 3 and -2 shows entry 0. A null or empty list shows "-", and a null label is
     * ignored.
     */
    public final void setLabelText(TextView label, List<String> values, int index) {
        if (label == null) {
            return;
        }
        if (values == null || values.isEmpty()) {
            label.setText("-");
            return;
        }
        int target = index;
        if (target < 0) {
            target = 0;
        } else if (target >= values.size()) {
            target = values.size() - 1;
        }
        label.setText(values.get(target));
    }
}
