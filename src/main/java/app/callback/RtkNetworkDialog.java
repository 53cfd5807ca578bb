/*
 * Dialog for the RTK correction stream settings. When created, it loads the server address, port,
 * mount point, credentials and save-raw flag from private preferences and takes the enabled state
 * from the controller. Confirming reads the views back, starts or stops RTK through the controller
 * with those values and saves them. Cancelling closes the dialog without changes. populateFields
 * copies the fields into the views and does nothing once the view has been destroyed.
 */
package app.callback;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;

import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;

import resources.PilotResourceIds;

public class RtkNetworkDialog extends DialogFragment {

    public static final String PREFS_FILE_NAME = "custom_network_rtk.xml";

    /**
     * Fetched once, when the fragment object is constructed.
     */
    public FlightMissionController appInstance = CaptureApplication.getDroneController();
    public CaptureActivity activity;

    // Fields read from preferences
    public String address = "rtk.ntrip.qxwz.com";
    public String port = "8002";
    public String mountPoint = "RTCM32_GGB";
    public String user = "";
    public String password = "";
    /**
     * useRtk and saveRaw use 1 for on and 0 for off.
     */
    public int useRtk = 0;
    public int saveRaw = 0;

    // UI components
    public EditText addressEdit;
    public EditText portEdit;
    public EditText mountEdit;
    public EditText userEdit;
    public EditText passwordEdit;
    public Switch rtkEnabledSwitch;
    public Switch saveRawSwitch;

    /**
     * Set in onDestroyView, so a later populateFields returns without touching views that are
     * gone.
     */
    public boolean dismissed = false;

    /**
     * The views must already have been found in onCreateDialog, and the fields must hold the
     * values to show, because they are only read here.
     */
    public void populateFields() {
        if (dismissed) {
            return;
        }
        boolean enableRtk = useRtk == 1;
        rtkEnabledSwitch.setChecked(enableRtk);
        saveRawSwitch.setChecked(saveRaw == 1);
        addressEdit.setText(address);
        portEdit.setText(port);
        mountEdit.setText(mountPoint);
        userEdit.setText(user);
        passwordEdit.setText(password);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (CaptureActivity) getActivity();

        // Restore persisted values
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_FILE_NAME, 0);
        address = prefs.getString("addr", "rtk.ntrip.qxwz.com");
        port = prefs.getString("port", "8002");
        mountPoint = prefs.getString("mount", "RTCM32_GGB");
        user = prefs.getString("user", "");
        password = prefs.getString("password", "");
        saveRaw = prefs.getInt("saveraw", 0);
        // The enabled switch reflects whether the controller is running RTK at this moment, not a
        // stored value.
        useRtk = appInstance.isRtkRunning() ? 1 : 0;

        View view = LayoutInflater.from(activity).inflate(PilotResourceIds.LayoutIds.rtkNetworkDialog, null);
        rtkEnabledSwitch = view.findViewById(PilotResourceIds.ViewId.rtkEnabledSwitch);
        saveRawSwitch = view.findViewById(PilotResourceIds.ViewId.saveRawSwitch);
        addressEdit = view.findViewById(PilotResourceIds.ViewId.addressEdit);
        portEdit = view.findViewById(PilotResourceIds.ViewId.portEdit);
        mountEdit = view.findViewById(PilotResourceIds.ViewId.mountEdit);
        userEdit = view.findViewById(PilotResourceIds.ViewId.userEdit);
        passwordEdit = view.findViewById(PilotResourceIds.ViewId.passwordEdit);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.StyleIds.dialogStyle);
        // The background and PopupFormUtils styling are applied to the view before it is handed to
        // the builder.
        view.setBackgroundResource(ResourceIds.DrawableIds.dialogBackground);
        PopupFormUtils.styleView(requireActivity(), view);
        builder.setView(view);

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The switches and edits are read back into the fields first, so startRtk and the
                // saved preferences use the same values.
                useRtk = rtkEnabledSwitch.isChecked() ? 1 : 0;
                saveRaw = saveRawSwitch.isChecked() ? 1 : 0;
                address = addressEdit.getText().toString();
                port = portEdit.getText().toString();
                mountPoint = mountEdit.getText().toString();
                user = userEdit.getText().toString();
                password = passwordEdit.getText().toString();

                // Confirming with the switch off calls stopRtk even if RTK was not running.
                if (rtkEnabledSwitch.isChecked()) {
                    appInstance.startRtk(address, port, mountPoint, user, password, saveRaw == 1);
                } else {
                    appInstance.stopRtk();
                }

                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                activity.getSharedPreferences(PREFS_FILE_NAME, 0)
                        .edit()
                        .putString("addr", address)
                        .putString("port", port)
                        .putString("mount", mountPoint)
                        .putString("user", user)
                        .putString("password", password)
                        .putInt("usertk", useRtk)
                        .putInt("saveraw", saveRaw)
                        .apply();

                dismiss();
            }
        });

        builder.setTitle(getString(PilotResourceIds.StringIds.rtkNetworkTitle));
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog has been created, so getDialog returns it for the fullscreen
        // layout.
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
    }
}
