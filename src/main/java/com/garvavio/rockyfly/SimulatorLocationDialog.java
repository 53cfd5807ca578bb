/*
 * Shows a start location for the aircraft simulator and starts or stops the simulator. While the
 * fragment is started, a main-thread Handler runs refreshTask every 500 ms. refresh resolves a
 * point from the simulator state, the map's current position and the home location, writes it as
 * six-decimal text, and updates the inputs and button to match the simulator state. When the
 * simulator is on, the button stops it; otherwise the button checks the typed coordinates and
 * starts the simulator there, forcing a refresh on success. onDestroyView nulls the view fields so
 * later refresh calls return early.
 */
package com.garvavio.rockyfly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.garvavio.flightui.CaptureMapInterface;
import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.RockyLatLng;

import dji.sdk.keyvalue.value.common.LocationCoordinate2D;
import dji.v5.manager.aircraft.simulator.InitializationSettings;

import java.util.Locale;

import mission.LocationResolver;

public class SimulatorLocationDialog extends DialogFragment {
    /**
     * Passed as the second InitializationSettings argument when the simulator is started.
     */
    public static final int DEFAULT_ZOOM = 12;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public CaptureActivity activity;
    public MissionController flightController = CaptureApplication.getDjiHelper();
    public EditText latitudeInput;
    public EditText longitudeInput;
    public Button confirmButton;

    /**
     * Last text written by refresh. Comparing the next resolved point against these means typed
     * input is overwritten only when that point or the simulator state changes.
     */
    public String lastLatitude;
    public String lastLongitude;
    /**
     * Null until the first refresh, so the first refresh always writes the inputs.
     */
    public Boolean lastSimulatorState;

    /**
     * Reposts itself after each run, and only removeCallbacks in onStop or onDestroyView ends the
     * loop.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refresh(false);
            handler.postDelayed(this, 500);
        }
    };

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (CaptureActivity) getActivity();

        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialog = inflater.inflate(AppResourceIds.LayoutIds.simulatorLocationDialog, null);
        latitudeInput = dialog.findViewById(AppResourceIds.WidgetIds.simulatorLatitudeInput);
        longitudeInput = dialog.findViewById(AppResourceIds.WidgetIds.simulatorLongitudeInput);
        confirmButton = dialog.findViewById(AppResourceIds.WidgetIds.simulatorButton);

        // Forced, so the inputs are filled before the dialog is first shown.
        refresh(true);

        confirmButton.setOnClickListener(v -> {
            // While the simulator runs, the button acts as stop and skips all input checks.
            if (flightController.isSimulatorOn()) {
                flightController.disableSimulatorAndRestore(new dji.v5.common.callback.CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onSuccess() {
                        // refresh touches views, so it is posted to the UI thread.
                        activity.runOnUiThread(() -> refresh(true));
                    }

                    @Override
                    public void onFailure(@NonNull dji.v5.common.error.IDJIError error) {
                        activity.showToast("Simulator stop failed: " + error.description());
                    }
                });
                return;
            }
            // The connection check comes before any input is read, so with no aircraft the typed
            // values are not validated.
            if (!flightController.droneConnected) {
                activity.showToast(activity.getString(StringRes.aircraftNotConnected));
                return;
            }

            String lat = latitudeInput.getText().toString().trim();
            String lng = longitudeInput.getText().toString().trim();
            // Empty, unparsable and rejected coordinates all give the same invalidCoordinates
            // toast. For example, "abc" fails in parseDouble, while a parsed pair can still be
            // rejected by AMapUtil.checkGpsCoordinate.
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                activity.showToast(activity.getString(StringRes.invalidCoordinates));
                return;
            }

            double latitude;
            double longitude;
            try {
                latitude = Double.parseDouble(lat);
                longitude = Double.parseDouble(lng);
            } catch (NumberFormatException e) {
                activity.showToast(activity.getString(StringRes.invalidCoordinates));
                return;
            }
            if (!AMapUtil.checkGpsCoordinate(latitude, longitude)) {
                activity.showToast(activity.getString(StringRes.invalidCoordinates));
                return;
            }

            InitializationSettings settings = new InitializationSettings(
                    new LocationCoordinate2D(latitude, longitude),
                    DEFAULT_ZOOM
            );
            flightController.enableSimulatorAndObserve(settings, new dji.v5.common.callback.CommonCallbacks.CompletionCallback() {
                @Override
                public void onSuccess() {
                    activity.runOnUiThread(() -> refresh(true));
                }

                @Override
                public void onFailure(@NonNull dji.v5.common.error.IDJIError error) {
                    activity.showToast("Simulator failed: " + error.description());
                }
            });
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.ResourceIdsSetTwo.dialogTheme);
        builder.setView(dialog);
        builder.setTitle(StringRes.simulatorTitle);
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(refreshTask);
        latitudeInput = null;
        longitudeInput = null;
        confirmButton = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
        // Removing the task first keeps a restart from queuing a second loop.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    @Override
    public void onStop() {
        handler.removeCallbacks(refreshTask);
        super.onStop();
    }

    public final void refresh(boolean force) {
        // The views are nulled in onDestroyView, yet refresh can still be called from the
        // simulator callbacks.
        if (latitudeInput == null || longitudeInput == null || confirmButton == null) {
            return;
        }
        boolean simulatorOn = flightController.isSimulatorOn();

        FlightRecorder.FlightStatus status = flightController.getFlightStatus();
        // When the status is null, no home point is given to the resolver.
        RockyLatLng controllerLocation = status == null ? null : new RockyLatLng(status.homeLatitude, status.homeLongitude);
        CaptureMapInterface mapView = activity.mapView;
        RockyLatLng point = LocationResolver.resolve(simulatorOn, mapView != null ? mapView.getCurrentPosition() : null, controllerLocation);
        // Locale.US keeps a dot as the decimal separator. For example, 22.5 becomes "22.500000",
        // and a null point gives empty text.
        String latitude = point == null ? "" : String.format(Locale.US, "%.6f", point.latitude);
        String longitude = point == null ? "" : String.format(Locale.US, "%.6f", point.longitude);
        // Formatted strings are compared, so changes below the sixth decimal do not rewrite the
        // inputs. The null test runs first, so the unboxing comparison never sees null.
        if (force || !latitude.equals(lastLatitude) || !longitude.equals(lastLongitude) || lastSimulatorState == null || lastSimulatorState != simulatorOn) {
            latitudeInput.setText(latitude);
            longitudeInput.setText(longitude);
            lastLatitude = latitude;
            lastLongitude = longitude;
            lastSimulatorState = simulatorOn;
        }
        // Runs on every tick whether or not force is set, so the inputs stay locked while the
        // simulator is on.
        latitudeInput.setEnabled(!simulatorOn);
        longitudeInput.setEnabled(!simulatorOn);
        confirmButton.setText(simulatorOn ? StringRes.stopSimulator : StringRes.startSimulator);
    }
}
