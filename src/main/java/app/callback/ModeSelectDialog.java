/*
 * Builds a dialog with two spinners, each listing the same four mode options under a title.
 * Confirming reads the position selected in each spinner and closes the dialog, and cancelling
 * only closes it. The flight controller is fetched whenever the dialog is created.
 */
package app.callback;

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
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;

import java.util.ArrayList;
import java.util.List;

import resources.PilotResourceIds;

public class ModeSelectDialog extends DialogFragment {
    public Spinner firstSpinner, secondSpinner;
    public FlightMissionController capture;

    public void reset() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        capture = CaptureApplication.getDroneController();

        FragmentActivity activity = getActivity();
        // The view is inflated with a null root because AlertDialog supplies the container.
        View view = LayoutInflater.from(activity).inflate(PilotResourceIds.LayoutIds.modeSelectDialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.StyleIds.dialogStyle);

        builder.setView(view);
        // The order of the adds fixes the positions 0 to 3 that getSelectedItemPosition returns.
        List<String> strings = new ArrayList<>();
        strings.add(getString(PilotResourceIds.StringIds.firstModeOption));
        strings.add(getString(PilotResourceIds.StringIds.secondModeOption));
        strings.add(getString(PilotResourceIds.StringIds.thirdModeOption));
        strings.add(getString(PilotResourceIds.StringIds.fourthModeOption));

        firstSpinner = (Spinner) view.findViewById(PilotResourceIds.ViewId.firstModeSpinner);
        // Each spinner gets its own adapter, but both adapters wrap the same list, so a change to
        // strings shows in both.
        ArrayAdapter<String> aspnTypes = new ArrayAdapter<String>(activity,
                ResourceIds.LayoutIds.spinnerItem,
                strings);
        aspnTypes.setDropDownViewResource(ResourceIds.LayoutIds.spinnerDropdownItem);
        firstSpinner.setAdapter(aspnTypes);

        secondSpinner = (Spinner) view.findViewById(PilotResourceIds.ViewId.secondModeSpinner);
        aspnTypes = new ArrayAdapter<String>(activity,
                ResourceIds.LayoutIds.spinnerItem,
                strings);
        aspnTypes.setDropDownViewResource(ResourceIds.LayoutIds.spinnerDropdownItem);
        secondSpinner.setAdapter(aspnTypes);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Each position indexes strings, for example 2 for the third option; a spinner
                // with no selection gives AdapterView.INVALID_POSITION (-1).
                int mode1 = firstSpinner.getSelectedItemPosition();
                int mode2 = secondSpinner.getSelectedItemPosition();
                dismiss();
            }
        });

        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dismiss();
            }
        });

        builder.setTitle(getString(PilotResourceIds.StringIds.modeSelectTitle));

        Dialog dialog = builder.create();

        return dialog;
    }
}
