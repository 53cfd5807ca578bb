/*
 * Shows a confirmation dialog with two drop-down lists that offer the same four mode labels.
 * onCreateDialog inflates the layout, fills both spinners from one label list and wires Yes and No
 * buttons, each of which closes the dialog.
 */
package com.garvavio.rockyfly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.flightui.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class ConfirmSpinnerDialog extends DialogFragment {
    public Spinner firstSpinner;
    public Spinner secondSpinner;
    /**
     * Set at the start of onCreateDialog from CaptureApplication.getDjiHelper(), so it is null
     * until the dialog has been built.
     */
    public MissionController flightController;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        flightController = CaptureApplication.getDjiHelper();

        FragmentActivity activity = getActivity();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialog = inflater.inflate(AppResourceIds.LayoutIds.spinners, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.ResourceIdsSetTwo.dialogTheme);
        builder.setView(dialog);

        // The order of the adds fixes the positions in both spinners: 0 modeGlobal, 1 modeTerrain,
        // 2 modeHome, 3 modeCustom.
        List<String> spinnerDataList = new ArrayList<>();
        spinnerDataList.add(getString(StringRes.modeGlobal));
        spinnerDataList.add(getString(StringRes.modeTerrain));
        spinnerDataList.add(getString(StringRes.modeHome));
        spinnerDataList.add(getString(StringRes.modeCustom));

        firstSpinner = dialog.findViewById(AppResourceIds.WidgetIds.firstSpinner);
        // Each spinner gets its own adapter over the same list, so both show identical entries
        // while each spinner keeps its own selected position.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity, ResourceIds.Layout.spinnerItem, spinnerDataList);
        spinnerArrayAdapter.setDropDownViewResource(ResourceIds.Layout.simpleDropdownItem);
        firstSpinner.setAdapter(spinnerArrayAdapter);

        secondSpinner = dialog.findViewById(AppResourceIds.WidgetIds.secondSpinner);
        ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<>(activity, ResourceIds.Layout.spinnerItem, spinnerDataList);
        spinnerArrayAdapter2.setDropDownViewResource(ResourceIds.Layout.simpleDropdownItem);
        secondSpinner.setAdapter(spinnerArrayAdapter2);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads each spinner's current position (-1 if nothing is selected) before the
                // dialog is closed.
                firstSpinner.getSelectedItemPosition();
                secondSpinner.getSelectedItemPosition();
                dismiss();
            }
        });
        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        // set title
        builder.setTitle(getString(StringRes.framingFocusTitle));
        // The DialogFragment shows and dismisses the AlertDialog returned here.
        return builder.create();
    }

    public void onSelectionsChanged()
    {
    }
}
