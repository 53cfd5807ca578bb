/*
 * Shows a compact dialog that drives a calibration session taken from its host. onCreateDialog
 * gets the session, enables the start and stop buttons from its readiness and subscribes a
 * listener that marks each reported sector on the view. Start resets the sectors and the done flag
 * only when the session actually starts. A report for index 3 that follows a report for index 1 or
 * 2 dismisses the dialog, and onDestroyView closes the subscription and stops a run that is still
 * going.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Dialog to calibrate the compass.
 */
public class CompassCalibrateDialog extends FlightDialogFragment {

    /**
     * Set by the first progress report for index 1 or 2. Cleared when a new run starts.
     */
    public boolean calibrationDone;
    public CalibrationSession calibrationSession;
    public Task.JobHandle calibrationSubscription;

    @Override
    public boolean isCompactLayout() {
        return true;
    }

    /**
     * Does nothing while a run is in progress; the view and calibrationDone are reset only when
     * start() returns true, so a failed start leaves the previous marks on screen.
     */
    public final void onStartClicked(CompassCalibrateView view, View button) {
        if (!calibrationSession.isRunning()) {
            if (calibrationSession.start()) {
                view.resetSectors();
                calibrationDone = false;
            }
        }
    }

    public final void onStopClicked(View button) {
        if (calibrationSession.isRunning()) {
            calibrationSession.stop();
        }
    }

    public final void onCalibrationProgress(CompassCalibrateView view, int index, float accuracy) {
        view.markSector(index, accuracy);
        // Dismiss once index 3 arrives after index 1 or 2 has been reported
        if (index == 1 || index == 2) {
            calibrationDone = true;
        }
        // Sequence 3, 0, 3 never dismisses because calibrationDone stays false, while 2 then 3
        // does; dismissAllowingStateLoss still dismisses if the activity state was already saved.
        if ((calibrationDone) && (index == 3)) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CompassCalibrateDialog dialog = this;
        calibrationSession = dialog.host.calibrationSession();
        LayoutInflater inflater = this.requireActivity().getLayoutInflater();
        View contentView = inflater.inflate(AppResources.Layout.compass_calibrate_dialog, null);
        CompassCalibrateView compassCalibrateView = (CompassCalibrateView) contentView.findViewById(AppResources.Id.compass_calibrate_view);
        View startButton = contentView.findViewById(AppResources.Id.calibrate_start_button);
        View stopButton = contentView.findViewById(AppResources.Id.calibrate_stop_button);
        // Readiness is read once here, and neither button is re-enabled later by this class.
        startButton.setEnabled(calibrationSession.isReady());
        stopButton.setEnabled(calibrationSession.isReady());
        startButton.setOnClickListener(view -> dialog.onStartClicked(compassCalibrateView, view));
        stopButton.setOnClickListener(view -> dialog.onStopClicked(view));
        // The handle is kept so onDestroyView can close it; the listener holds the view inflated
        // above.
        calibrationSubscription = calibrationSession.subscribe((sectorIndex, accuracy) -> dialog.onCalibrationProgress(compassCalibrateView, sectorIndex, accuracy));

        return new AlertDialog.Builder(dialog.requireActivity(), AppResources.ResourceTypeIds.compass_dialog_theme)
                .setTitle(AppResources.StringIds.compass_calibrate_title)
                .setView(contentView)
                .create();
    }

    @Override
    public void onDestroyView() {
        // Nulled after closing so a repeated onDestroyView does not close it twice.
        if (calibrationSubscription != null) {
            calibrationSubscription.close();
            calibrationSubscription = null;
        }
        // The null check covers a view destroyed before onCreateDialog assigned the session.
        if ((calibrationSession != null) && (calibrationSession.isRunning())) {
            calibrationSession.stop();
        }
        super.onDestroyView();
    }
}
