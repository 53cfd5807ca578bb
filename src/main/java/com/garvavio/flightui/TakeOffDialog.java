/*
 * Builds a take-off confirmation dialog from the host's FlightSummary, filling four text lines
 * with plan, setup, landing and safety values. host.takeOff is called only from the positive
 * button, and both buttons dismiss the dialog.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** Shows the flight summary and asks for take-off confirmation. */
public final class TakeOffDialog extends FlightDialogFragment {
    @Override
    public boolean isCompactLayout() {
        return true;
    }

    @Override
    /** Builds the take-off dialog with flight summary and confirmation actions. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(requireContext());
        final View view = inflater.inflate(R.layout.B1, null);

        final FlightSummary summary = host.flightSummary();
        final int[] landingTypeList = {R.string.y3, R.string.v3, R.string.x3, R.string.u3};
        final int[] lossActionList = {R.string.w3, R.string.s4, R.string.v3, R.string.z3};

        final TextView plan = view.findViewById(R.id.n9);
        plan.setText(getString(R.string.J3, summary.flightCount, summary.distanceMeters));

        final TextView setup = view.findViewById(R.id.g9);
        // averageSpeed is split with /60 and %60 into two whole parts. For example, 135.0 gives 2
        // and 15.
        setup.setText(getString(R.string.E3, (int) summary.maxAltitude,
                (int) (summary.averageSpeed / 60.0), (int) (summary.averageSpeed % 60.0), summary.takeoffCount));

        // landingCount is clamped to 0..3 so it always indexes landingTypeList. For example, -1
        // becomes 0 and 7 becomes 3.
        final int landingIndex = Math.max(0, Math.min(landingTypeList.length - 1, summary.landingCount));
        final TextView landing = view.findViewById(R.id.D8);
        landing.setText(getString(R.string.D3,
                getString(landingTypeList[landingIndex]),
                getString(lossActionList[summary.lossAction.ordinal()])));

        final TextView safety = view.findViewById(R.id.j9);
        safety.setText(getString(R.string.H3, summary.errorCount, getString(summary.completed ? R.string.a3 : R.string.R2)));

        return new AlertDialog.Builder(requireContext(), R.style.RockyDialog)
                .setView(view)
                .setTitle(R.string.F3)
                .setPositiveButton(R.string.W7, this::onConfirmTakeOff)
                .setNegativeButton(android.R.string.no, this::onCancelTakeOff)
                .create();
    }

    private void onConfirmTakeOff(DialogInterface dialog, int which) {
        // The dialog is dismissed before takeOff runs, so the take-off starts with no dialog on
        // screen.
        dismiss();
        host.takeOff();
    }

    private void onCancelTakeOff(DialogInterface dialog, int which) {
        dismiss();
    }
}
