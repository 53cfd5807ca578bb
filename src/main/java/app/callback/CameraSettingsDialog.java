/*
 * Shows a dialog of spinners that read and change a camera's settings through the application-wide
 * FlightMissionController, using option lists taken from the UavManager. onCreateDialog loads
 * those lists, builds one adapter per spinner from the option names and registers a receiver for
 * the camera-parameter update action. onStart and each matching broadcast call updateSelections,
 * which copies the controller's current values back into the spinners. Picking an item sends that
 * option's value to the controller and schedules a parameter request 1.5 seconds later, while a
 * map of stale positions lets listeners skip an event that only repeats a position kept for an
 * unmatched camera value. onDestroyView unregisters the receiver and sets a flag that stops later
 * updates.
 */
package app.callback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.resources2.ResourceIds;
import com.garvavio.flightui.ConfirmDialog;
import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.mavcom.CameraOption;
import com.garvavio.mavcom.UavManager;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CameraSettingsDialog extends DialogFragment
//********************************************************************
{

    /**
     * Source of every value read in updateSelections and target of each setter the spinner
     * listeners call; fetched once in the constructor.
     */
    public FlightMissionController camera;
    /**
     * Within this class it is used only in onCreateDialog, to supply the option lists behind the
     * spinners.
     */
    public UavManager uavManager;

    /**
     * Assigned by the bind methods from the inflated layout, so updateSelections must not run
     * before onCreateDialog has bound them.
     */
    public Spinner modeSpinner, whiteBalanceSpinner, exposureModeSpinner, shutterSpeedSpinner, apertureSpinner, isoSpinner, exposureCompSpinner;
    public Spinner imageFormatSpinner, videoFormatSpinner, videoResolutionSpinner;
    public TextView storageText;
    /**
     * Passed to showCameraUnavailable on each update together with the connection flag.
     */
    public FrameLayout container;

    /**
     * Each list's order fixes its spinner's positions: the adapter shows names in list order, so
     * position i stands for item i, and both the listeners and selectValue rely on that.
     */
    public List<CameraOption> whiteBalanceOptions;
    public List<CameraOption> exposureModeOptions;
    public List<CameraOption> isoOptions;
    public List<CameraOption> exposureCompensationOptions;
    public List<CameraOption> shutterSpeedOptions;
    public List<CameraOption> apertureOptions;
    public List<CameraOption> imageFormatOptions;
    public List<CameraOption> videoFormatOptions;
    public List<CameraOption> videoResolutionOptions;

    /**
     * Hosting activity, set in onCreateDialog; the same object registers and unregisters the
     * receiver, so it must not be replaced in between.
     */
    public Context context;

    /**
     * Null until onCreateDialog creates it; onDestroyView hands it to unregisterReceiver.
     */
    public BroadcastReceiver cameraParamReceiver = null;

    // Position each spinner showed when the camera's value was missing from its options
    private final Map<View, Integer> stalePositions = new HashMap<>();

    /**
     * Set at the end of onDestroyView; updateSelections returns at once when it is true, so a late
     * call after the view is gone changes nothing.
     */
    public boolean destroyed = false;

    /**
     * Public no-argument constructor, which Android needs to recreate a fragment; it only fetches
     * the shared controller and manager, leaving views and option lists to onCreateDialog.
     */
    public CameraSettingsDialog()
    //---------------------------
    {
        camera = CaptureApplication.getDroneController();
        uavManager = CaptureApplication.getUavManager();
    }

    private void bindCameraSpinners(View view)
    //----------------------------------------
    {
        // The mode spinner has two fixed string items and no option list, unlike every other
        // spinner here.
        modeSpinner = view.findViewById(ResourceIds.ViewId.cameraModeSpinner);
        List<String> items = new ArrayList<>();
        items.add(getString(ResourceIds.ResourceIdsA.cameraModeFirstOption));
        items.add(getString(ResourceIds.ResourceIdsA.cameraModeSecondOption));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, items);
        adapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        modeSpinner.setAdapter(adapter);
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                // Mode is sent as the raw position with no stale check, and updateSelections
                // passes getCameraMode() straight to setSelection, so mode values are assumed to
                // be 0 and 1 in the order of the two items.
                camera.setCameraMode(pos);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        whiteBalanceSpinner = view.findViewById(ResourceIds.ViewId.whiteBalanceSpinner);
        List<String> whiteList = new ArrayList<>();
        for (int i = 0; i < whiteBalanceOptions.size(); i++)
            whiteList.add(whiteBalanceOptions.get(i).name);
        ArrayAdapter<String> wbAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, whiteList);
        wbAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        whiteBalanceSpinner.setAdapter(wbAdapter);
        whiteBalanceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                // Skips the event when it repeats the position selectValue recorded for a camera
                // value missing from the list, so the camera's unlisted setting is not replaced by
                // whatever option the spinner happened to show.
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = whiteBalanceOptions.get(pos);
                // The cast drops any fraction of the option value before it reaches the
                // controller; the exposure compensation and shutter speed listeners pass theirs
                // uncast.
                camera.setWhiteBalance((int) op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        exposureModeSpinner = view.findViewById(ResourceIds.ViewId.exposureModeSpinner);
        List<String> exposureList = new ArrayList<>();
        for (int i = 0; i < exposureModeOptions.size(); i++)
            exposureList.add(exposureModeOptions.get(i).name);
        ArrayAdapter<String> exposureAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, exposureList);
        exposureAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        exposureModeSpinner.setAdapter(exposureAdapter);
        exposureModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = exposureModeOptions.get(pos);
                camera.setExposureMode((int) op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        exposureCompSpinner = view.findViewById(ResourceIds.ViewId.exposureCompensationSpinner);
        List<String> expCompList = new ArrayList<>();
        for (int i = 0; i < exposureCompensationOptions.size(); i++)
            expCompList.add(exposureCompensationOptions.get(i).name);
        ArrayAdapter<String> ecAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, expCompList);
        ecAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        exposureCompSpinner.setAdapter(ecAdapter);
        exposureCompSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = exposureCompensationOptions.get(pos);
                // Passed without a cast, so a fractional step such as -0.7 reaches the controller
                // intact.
                camera.setExposureCompensation(op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        shutterSpeedSpinner = view.findViewById(ResourceIds.ViewId.shutterSpeedSpinner);
        List<String> shutterList = new ArrayList<>();
        for (int i = 0; i < shutterSpeedOptions.size(); i++)
            shutterList.add(shutterSpeedOptions.get(i).name);
        ArrayAdapter<String> shutterAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, shutterList);
        shutterAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        shutterSpeedSpinner.setAdapter(shutterAdapter);
        shutterSpeedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = shutterSpeedOptions.get(pos);
                // Also passed uncast; when the value comes back, selectValue matches it using the
                // 1e-4 tolerance of indexOfValue.
                camera.setShutterSpeed(op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        apertureSpinner = view.findViewById(ResourceIds.ViewId.apertureSpinner);
        List<String> apertureList = new ArrayList<>();
        for (int i = 0; i < apertureOptions.size(); i++)
            apertureList.add(apertureOptions.get(i).name);
        ArrayAdapter<String> apertureAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, apertureList);
        apertureAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        apertureSpinner.setAdapter(apertureAdapter);
        apertureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = apertureOptions.get(pos);
                camera.setAperture((int) op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        isoSpinner = view.findViewById(ResourceIds.ViewId.isoSpinner);
        List<String> isoList = new ArrayList<>();
        for (int i = 0; i < isoOptions.size(); i++)
            isoList.add(isoOptions.get(i).name);
        ArrayAdapter<String> isoAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, isoList);
        isoAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        isoSpinner.setAdapter(isoAdapter);

        isoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = isoOptions.get(pos);
                camera.setISO((int) op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Filled only in updateSelections, with the two scaled pending numbers.
        storageText = view.findViewById(ResourceIds.ViewId.storageText);

        Button formatButton = view.findViewById(ResourceIds.ViewId.formatButton);
        formatButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // While disconnected the button does nothing and no confirmation appears.
                if (!camera.connected)
                    return;

                ConfirmDialog dialog = new ConfirmDialog();
                dialog.setup(getString(ResourceIds.ResourceIdsA.formatConfirmTitle),
                        getString(ResourceIds.ResourceIdsA.formatConfirmMessage),
                        new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The runnable handed to ConfirmDialog calls clearState on the
                                // controller and then schedules a parameter request so the dialog
                                // picks up the new state.
                                camera.clearState();
                                postRefresh(1500);
                            }
                        });
                // Shown through the activity's fragment manager under the tag "Formatting".
                dialog.show(getActivity().getSupportFragmentManager(),"Formatting");
            }
        });
    }

    private void bindRecordSpinners(View view)
    //----------------------------------------
    {
        // Same pattern as the camera spinners: option names in list order, each listener guarded
        // by isStaleSelection before calling its setter.
        imageFormatSpinner = view.findViewById(ResourceIds.ViewId.imageFormatSpinner);
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < imageFormatOptions.size(); i++)
            imageList.add(imageFormatOptions.get(i).name);
        ArrayAdapter<String> imageAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, imageList);
        imageAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        imageFormatSpinner.setAdapter(imageAdapter);
        imageFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = imageFormatOptions.get(pos);
                camera.setImageFormat((int) op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        videoFormatSpinner = view.findViewById(ResourceIds.ViewId.videoFormatSpinner);
        List<String> videoFormatList = new ArrayList<>();
        for (int i = 0; i < videoFormatOptions.size(); i++)
            videoFormatList.add(videoFormatOptions.get(i).name);
        ArrayAdapter<String> videoFormatAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, videoFormatList);
        videoFormatAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        videoFormatSpinner.setAdapter(videoFormatAdapter);
        videoFormatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = videoFormatOptions.get(pos);
                camera.setVideoFormat((int) op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        videoResolutionSpinner = view.findViewById(ResourceIds.ViewId.videoResolutionSpinner);
        List<String> videoList = new ArrayList<>();
        for (int i = 0; i < videoResolutionOptions.size(); i++)
            videoList.add(videoResolutionOptions.get(i).name);
        ArrayAdapter<String> videoAdapter = new ArrayAdapter<>(context, com.garvavio.flightui.ResourceIds.String.spinnerItem, videoList);
        videoAdapter.setDropDownViewResource(com.garvavio.flightui.ResourceIds.String.spinnerDropdownItem);
        videoResolutionSpinner.setAdapter(videoAdapter);
        videoResolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id)
            {
                if (isStaleSelection(parent, pos))
                    return;
                CameraOption op = videoResolutionOptions.get(pos);
                camera.setVideoResolution((int) op.value);
                postRefresh(1500);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    // Position of the option whose value matches, or -1 when none does
    public final int indexOfValue(List<CameraOption> options, float value)
    //-------------------------------------------------------------
    {
        // Matches within 1e-4 rather than by equality, since values arrive as float; a reported
        // 0.03333 matches an option of 0.0333 (difference 0.00003). The first match wins if two
        // options lie that close.
        for (int i = 0; i < options.size(); i++)
        {
            if (Math.abs(value - options.get(i).value) < 1e-4)
                return i;
        }
        // Callers leave the spinner's position alone when the camera reports a value missing
        // from the list.
        return -1;
    }

    /**
     * Selects the option matching value; when none matches it records the spinner's current
     * position in stalePositions instead of moving it, and a match clears any earlier record.
     * Example: ISO reported as 150 with options 100 and 200 leaves the spinner at, say, position 1
     * and stores 1.
     */
    private void selectValue(Spinner spinner, List<CameraOption> options, float value)
    //--------------------------------------------------------------------------------
    {
        int index = indexOfValue(options, value);
        if (index < 0)
            stalePositions.put(spinner, spinner.getSelectedItemPosition());
        else
        {
            stalePositions.remove(spinner);
            spinner.setSelection(index);
        }
    }

    /**
     * Removes this spinner's record whatever the outcome, so only the first selection event after
     * an unmatched value is checked; it returns true only when that event's position equals the
     * stored one. A user picking a different item, or any later event, goes through. The key is
     * the same Spinner object selectValue stored.
     */
    private boolean isStaleSelection(AdapterView<?> parent, int pos)
    //--------------------------------------------------------------
    {
        Integer stale = stalePositions.remove(parent);
        return stale != null && stale == pos;
    }

    // Asks for fresh camera parameters after the given delay in milliseconds
    public final void postRefresh(int delay)
    //--------------------------------
    {
        // The no-argument Handler binds to the calling thread's Looper; callers here are UI
        // listeners, so the request runs on the main thread. Each call adds its own delayed post,
        // so several quick changes send one request each.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                CaptureApplication.getInstance().sendUpdateCameraParam();
            }
        },delay);
    }

    /**
     * Copies the controller's values into the spinners and then writes the storage line; called
     * from onStart and from the broadcast receiver.
     */
    public void updateSelections()
    //----------------------------
    {
        if (destroyed)
            return;

        // Runs before the connection check so the unavailable indicator is updated whether or not
        // the camera is connected.
        PopupFormUtils.showCameraUnavailable(requireActivity(), container, camera.connected);
        // When disconnected, the spinners keep whatever they last showed.
        if (!camera.connected)
            return;

        int mode = camera.getCameraMode();
        int imageFormat = camera.getImageFormat();
        int videoFormat = camera.getVideoFormat();
        int videoResolution = camera.getVideoResolution();
        int exposureMode = camera.getExposureMode();
        float shutterSpeed = camera.getShutterSpeed();
        float exposureComp = camera.getExposureCompensation();
        int iso = camera.getIso();
        int aperture = camera.getAperture();
        int whiteBalance = camera.getWhiteBalance();

        // Mode needs no lookup because its positions are the mode numbers themselves.
        modeSpinner.setSelection(mode);
        // Each remaining spinner goes through selectValue, which may record a stale position
        // instead of selecting anything.
        selectValue(imageFormatSpinner, imageFormatOptions, imageFormat);
        selectValue(videoFormatSpinner, videoFormatOptions, videoFormat);
        selectValue(videoResolutionSpinner, videoResolutionOptions, videoResolution);
        selectValue(exposureModeSpinner, exposureModeOptions, exposureMode);
        selectValue(whiteBalanceSpinner, whiteBalanceOptions, whiteBalance);
        selectValue(shutterSpeedSpinner, shutterSpeedOptions, shutterSpeed);
        selectValue(exposureCompSpinner, exposureCompensationOptions, exposureComp);
        selectValue(isoSpinner, isoOptions, iso);
        selectValue(apertureSpinner, apertureOptions, aperture);
        // Both numbers are scaled by 0.001: with pendingCountA 64000 and pendingFlagA 16000 the
        // text reads 48.0GB/64.0GB. String.format uses the default locale, so the decimal
        // separator may be a comma.
        storageText.setText(String.format("%.1fGB/%.1fGB", ((camera.pendingCountA-camera.pendingFlagA)*0.001), (camera.pendingCountA*0.001)));
    }

    /**
     * Context and option lists are set before the bind methods run, because those build adapters
     * from the context and iterate over every list.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    //-----------------------------------------------------
    {
        context = getActivity();
        exposureModeOptions = uavManager.getExposureModeOptions();
        whiteBalanceOptions = uavManager.getWhiteBalanceOptions();
        isoOptions = uavManager.getIsoOptions();
        exposureCompensationOptions = uavManager.getExposureCompensationOptions();
        shutterSpeedOptions = uavManager.getShutterSpeedOptions();
        apertureOptions = uavManager.getApertureOptions();
        videoFormatOptions = uavManager.getVideoFormatOptions();
        videoResolutionOptions = uavManager.getVideoResolutionOptions();
        imageFormatOptions = uavManager.getImageFormatOptions();

        // Inflated without a parent; the view reaches the dialog only through setView below.
        View view = LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.cameraSettingsDialog, null);
        container = view.findViewById(ResourceIds.ViewId.cameraContainer);

        bindCameraSpinners(view);
        bindRecordSpinners(view);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context, com.garvavio.flightui.ResourceIds.ResourceTypeIds.dialogTheme);

        view.setBackgroundResource(com.garvavio.flightui.ResourceIds.DrawableIds.dialogBackground);
        PopupFormUtils.styleView(requireActivity(), view);
        alertBuilder.setView(view);

        alertBuilder.setTitle(getString(ResourceIds.ResourceIdsA.cameraSettingsTitle));

        IntentFilter filter = new IntentFilter();
        // The action in the filter and the one checked in onReceive must stay identical, or
        // updates stop arriving.
        filter.addAction("com.garvavio.rockyfly.mavlink.capture_update_camera_param");
        cameraParamReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // On a matching broadcast the receiver refreshes every spinner from the
                // controller's current values.
                if ("com.garvavio.rockyfly.mavlink.capture_update_camera_param".equals(intent.getAction()))
                    updateSelections();
            }
        };
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out; the receiver stays
        // registered until onDestroyView.
        context.registerReceiver(cameraParamReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        return alertBuilder.create();
    }

    @Override
    public void onDestroyView()
    //-------------------------
    {
        // Uses the same context and receiver registered in onCreateDialog; unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered, so this relies on
        // onCreateDialog having run.
        context.unregisterReceiver(cameraParamReceiver);

        super.onDestroyView();

        // Set after the superclass call, so any updateSelections call from here on returns at
        // once.
        destroyed = true;
    }

    @Override
    public void onStart()
    //-------------------
    {
        // DialogFragment shows its dialog in super.onStart, so getDialog is live for the
        // fullscreen call; updateSelections then fills the spinners from current state without
        // waiting for a broadcast.
        super.onStart();
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
        updateSelections();
    }

}
