/*
 * Lets the user switch the aircraft RTK module on or off and choose where RTK corrections come
 * from: a base station found by search, two built-in network services, or a custom server whose
 * address, port, mount point and login are typed in. onCreateDialog loads the saved custom
 * settings and source from a private preferences file, builds the views, asks RTKCenter for the
 * module's current state and fills the station spinner from the station view model's LiveData.
 * Picking a source sets it on the center view model at once and saves its position. The Yes button
 * then applies that source: it starts the matching network service or stores the picked station.
 * refreshFields re-syncs the widgets from the fields, and the destroyed flag stops it once the
 * view is gone.
 */
package com.garvavio.rockyfly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds;

import dji.rtk.CoordinateSystem;
import dji.sampleV5.aircraft.data.DJIRTKBaseStationConnectInfo;
import dji.sampleV5.aircraft.models.GlobalViewModelProvider;
import dji.sampleV5.aircraft.models.RTKCenterVM;
import dji.sampleV5.aircraft.models.RTKNetworkVM;
import dji.sampleV5.aircraft.models.RTKStationVM;
import dji.sdk.keyvalue.value.rtkbasestation.RTKCustomNetworkSetting;
import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource;
import dji.v5.common.callback.CommonCallbacks;
import dji.v5.common.error.IDJIError;
import dji.v5.manager.aircraft.rtk.RTKCenter;

import java.util.ArrayList;
import java.util.List;

public class RtkNetworkDialog extends DialogFragment {
    /**
     * Name passed to getSharedPreferences. The keys used are addr, port, mount, user, password,
     * coordsys and source.
     */
    public static final String CONFIG_FILE = "custom_network_rtk.xml";
    public CaptureActivity activity;
    public Switch enabledSwitch;
    public Switch secondarySwitch;
    public Spinner sourceSpinner;
    public Spinner stationSpinner;
    public EditText addressInput;
    public EditText portInput;
    public EditText mountInput;
    public EditText userInput;
    public EditText passwordInput;

    /**
     * Defaults for the custom server. onCreateDialog replaces them with the saved values and falls
     * back to these same literals when a key is missing.
     */
    public String address = "rtk.ntrip.qxwz.com";
    public String port = "8002";
    public String mount = "RTCM32_GGB";
    public String user = "";
    public String password = "";
    public String coordinateSystem = CoordinateSystem.CGCS2000.name();
    /**
     * Source spinner position, 0 to 3. Position 3 is the custom server, and it is the only
     * position whose five text inputs are filled and editable.
     */
    public int source = 3;
    /**
     * Last module state reported by RTKCenter. It stays false until the query in onCreateDialog or
     * a switch change succeeds.
     */
    public boolean aircraftRtkEnabled = false;

    /**
     * All three view models are fetched with the application instance when the fragment object is
     * constructed, before onCreateDialog runs.
     */
    public RTKCenterVM rtkCenterVM = GlobalViewModelProvider.get(CaptureApplication.getInstance(), RTKCenterVM.class);
    public RTKNetworkVM rtkNetworkVM = GlobalViewModelProvider.get(CaptureApplication.getInstance(), RTKNetworkVM.class);
    public RTKStationVM rtkStationVM = GlobalViewModelProvider.get(CaptureApplication.getInstance(), RTKStationVM.class);
    /**
     * Set in onDestroyView. RTKCenter callbacks can still arrive after that, and refreshFields
     * checks this flag so it does not touch the views of a closed dialog.
     */
    public boolean destroyed = false;

    /**
     * A null value is ignored. Otherwise true enables and false disables the source spinner and
     * all five inputs together.
     */
    public Observer<Boolean> enabledObserver = enabled -> {
        if (enabled == null) return;
        boolean enable = Boolean.TRUE.equals(enabled);
        sourceSpinner.setEnabled(enable);
        addressInput.setEnabled(enable);
        portInput.setEnabled(enable);
        mountInput.setEnabled(enable);
        userInput.setEnabled(enable);
        passwordInput.setEnabled(enable);
    };

    /**
     * Rebuilds the station spinner on every list update. Names are copied in list order, so a
     * spinner position equals the index into the view model's list, which the Yes button relies on
     * when it looks the station up again. An empty list leaves the spinner disabled.
     */
    public Observer<List<DJIRTKBaseStationConnectInfo>> stationListObserver = rtkInfoList -> {
        if (rtkInfoList == null) return;
        List<String> stationList = new ArrayList<>();
        for (int i = 0; i < rtkInfoList.size(); i++) {
            stationList.add(rtkInfoList.get(i).getRtkStationName());
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity, ResourceIds.Layout.spinnerItem, stationList);
        spinnerArrayAdapter.setDropDownViewResource(ResourceIds.Layout.spinnerDropdownItem);
        stationSpinner.setAdapter(spinnerArrayAdapter);
        stationSpinner.setEnabled(!stationList.isEmpty());
        stationSpinner.postInvalidate();
    };

    /**
     * Runs after each module state result. The first block gates the source spinner and inputs on
     * aircraftRtkEnabled, but the later calls set the inputs' enabled state from the source alone.
     * For example, with source 3 and RTK off, the inputs end up enabled while the source spinner
     * stays disabled.
     */
    public void refreshFields() {
        if (destroyed) return;
        enabledSwitch.setChecked(aircraftRtkEnabled);
        sourceSpinner.setEnabled(aircraftRtkEnabled);
        addressInput.setEnabled(aircraftRtkEnabled);
        portInput.setEnabled(aircraftRtkEnabled);
        mountInput.setEnabled(aircraftRtkEnabled);
        userInput.setEnabled(aircraftRtkEnabled);
        passwordInput.setEnabled(aircraftRtkEnabled);
        // Example: source 1 selects the second entry, clears all five inputs, and makes them
        // neither enabled nor focusable.
        sourceSpinner.setSelection(source);
        if (source == 3) {
            addressInput.setText(address);
            portInput.setText(port);
            mountInput.setText(mount);
            userInput.setText(user);
            passwordInput.setText(password);
        } else {
            addressInput.setText("");
            portInput.setText("");
            mountInput.setText("");
            userInput.setText("");
            passwordInput.setText("");
        }
        addressInput.setEnabled(source == 3);
        portInput.setEnabled(source == 3);
        mountInput.setEnabled(source == 3);
        userInput.setEnabled(source == 3);
        passwordInput.setEnabled(source == 3);
        addressInput.setFocusable(source == 3);
        portInput.setFocusable(source == 3);
        mountInput.setFocusable(source == 3);
        userInput.setFocusable(source == 3);
        passwordInput.setFocusable(source == 3);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the host to be a CaptureActivity. Its showToast is used by the service
        // callbacks below.
        activity = (CaptureActivity) getActivity();
        SharedPreferences sp = activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
        address = sp.getString("addr", "rtk.ntrip.qxwz.com");
        port = sp.getString("port", "8002");
        mount = sp.getString("mount", "RTCM32_GGB");
        user = sp.getString("user", "");
        password = sp.getString("password", "");
        coordinateSystem = sp.getString("coordsys", CoordinateSystem.CGCS2000.name());
        // When nothing has been saved yet, source 3, the custom server, is used.
        source = sp.getInt("source", 3);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialog = inflater.inflate(AppResourceIds.LayoutIds.rtkNetworkDialog, null);
        enabledSwitch = dialog.findViewById(AppResourceIds.WidgetIds.rtkEnabledSwitch);
        secondarySwitch = dialog.findViewById(AppResourceIds.WidgetIds.rtkSecondarySwitch);
        addressInput = dialog.findViewById(AppResourceIds.WidgetIds.rtkAddressInput);
        portInput = dialog.findViewById(AppResourceIds.WidgetIds.rtkPortInput);
        mountInput = dialog.findViewById(AppResourceIds.WidgetIds.rtkMountInput);
        userInput = dialog.findViewById(AppResourceIds.WidgetIds.rtkUserInput);
        passwordInput = dialog.findViewById(AppResourceIds.WidgetIds.rtkPasswordInput);
        sourceSpinner = dialog.findViewById(AppResourceIds.WidgetIds.rtkSourceSpinner);
        stationSpinner = dialog.findViewById(AppResourceIds.WidgetIds.rtkStationSpinner);
        // Stays disabled until the station observer receives a non-empty list.
        stationSpinner.setEnabled(false);

        // The order of these entries must match the position mapping in the item listener and the
        // source checks in the Yes button.
        List<String> spinnerDataList = new ArrayList<>();
        spinnerDataList.add(activity.getString(StringRes.rtkSourceBaseStation));
        spinnerDataList.add(activity.getString(StringRes.rtkSourceQxNetwork));
        spinnerDataList.add(activity.getString(StringRes.rtkSourceNtripNetwork));
        spinnerDataList.add(activity.getString(StringRes.rtkSourceCustomNetwork));
        // create an adapter
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(activity, ResourceIds.Layout.spinnerItem, spinnerDataList);
        // set adapter layout(choices mode)
        spinnerArrayAdapter.setDropDownViewResource(ResourceIds.Layout.spinnerDropdownItem);
        // set adapter to spinner
        sourceSpinner.setAdapter(spinnerArrayAdapter);
        sourceSpinner.setSelection(source);

        // Asynchronous query of the module state. On failure nothing changes, so the switch keeps
        // its layout default and aircraftRtkEnabled stays false.
        RTKCenter.getInstance().getAircraftRTKModuleEnabled(new CommonCallbacks.CompletionCallbackWithParam<Boolean>() {
            @Override
            public void onSuccess(Boolean enabled) {
                aircraftRtkEnabled = enabled;
                refreshFields();
            }

            @Override
            public void onFailure(@NonNull IDJIError error) {
            }
        });
        // The search listener added here is removed in onDestroyView. The LiveData observer is
        // bound to this fragment's lifecycle, so it stops delivering when the fragment is
        // destroyed.
        rtkStationVM.addSearchRTKStationListener();
        rtkStationVM.getStationListLD().observe(this, stationListObserver);
        // The switch only sends a request. The local flag changes only after success, and on
        // failure refreshFields puts the switch back to aircraftRtkEnabled.
        enabledSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RTKCenter.getInstance().setAircraftRTKModuleEnabled(isChecked, new CommonCallbacks.CompletionCallback() {
                    @Override
                    public void onFailure(@NonNull IDJIError error) {
                        refreshFields();
                    }

                    @Override
                    public void onSuccess() {
                        aircraftRtkEnabled = isChecked;
                        refreshFields();
                    }
                });
            }
        });
        sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Positions: 0 base station, 1 QX network, 2 NTRIP network, 3 custom network
                RTKReferenceStationSource type;
                // Position 0 maps to BASE_STATION, 1 to QX_NETWORK_SERVICE, 2 to
                // NTRIP_NETWORK_SERVICE, and any other position to CUSTOM_NETWORK_SERVICE.
                int ceshiIndex = 0;
                if (pos == ceshiIndex)
                {
                    type = RTKReferenceStationSource.BASE_STATION;
                }
                else
                {
                    type = pos == 1 ? RTKReferenceStationSource.QX_NETWORK_SERVICE : pos == 2 ? RTKReferenceStationSource.NTRIP_NETWORK_SERVICE : RTKReferenceStationSource.CUSTOM_NETWORK_SERVICE;
                }
                // The source is set on the view model on every selection, before Yes is pressed,
                // and Cancel does not undo it.
                rtkCenterVM.setRTKReferenceStationSource(type);
                // A station search starts only for the base-station position. Its results reach
                // the station spinner through stationListObserver.
                if (pos == ceshiIndex)
                    rtkStationVM.startSearchStation(new CommonCallbacks.CompletionCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure(@NonNull IDJIError error) {
                        }
                    });

                // Same fill, enable and clear rules as refreshFields, except that focus here is
                // set with setFocusableInTouchMode.
                if (pos == 3) {
                    addressInput.setText(address);
                    portInput.setText(port);
                    mountInput.setText(mount);
                    userInput.setText(user);
                    passwordInput.setText(password);
                } else {
                    addressInput.setText("");
                    portInput.setText("");
                    mountInput.setText("");
                    userInput.setText("");
                    passwordInput.setText("");
                }

                addressInput.setEnabled(pos == 3);
                portInput.setEnabled(pos == 3);
                mountInput.setEnabled(pos == 3);
                userInput.setEnabled(pos == 3);
                passwordInput.setEnabled(pos == 3);
                addressInput.setFocusableInTouchMode(pos == 3);
                portInput.setFocusableInTouchMode(pos == 3);
                mountInput.setFocusableInTouchMode(pos == 3);
                userInput.setFocusableInTouchMode(pos == 3);
                passwordInput.setFocusableInTouchMode(pos == 3);
                // Saved at once, so the choice persists even if the dialog is cancelled. The text
                // inputs are saved only when Yes is pressed.
                source = pos;
                activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE).edit().putInt("source", source).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.ResourceIdsSetTwo.dialogTheme);
        dialog.setBackgroundResource(ResourceIds.DrawableIds.dialogBackground);
        PopupFormUtils.styleView(requireActivity(), dialog);
        builder.setView(dialog);
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the center view model's LiveData, not aircraftRtkEnabled. If that value is
                // not TRUE, nothing is applied and the dialog just closes.
                if (Boolean.TRUE.equals(rtkCenterVM.getAircraftRTKModuleEnabledLD().getValue())) {
                    if (source == 0) {
                        // The bounds check covers no selection (-1) and a list that has shrunk
                        // since the spinner was filled.
                        int stationPosition = stationSpinner.getSelectedItemPosition();
                        List<DJIRTKBaseStationConnectInfo> rtkInfoList = rtkStationVM.getStationListLD().getValue();
                        if (stationPosition >= 0 && rtkInfoList != null && rtkInfoList.size() > stationPosition) {
                            rtkStationVM.setStationName(rtkInfoList.get(stationPosition).getRtkStationName());
                        }
                    } else if (source == 1) {
                        // Both built-in services are started with CoordinateSystem.CGCS2000 passed
                        // directly.
                        rtkNetworkVM.startQXNetworkRTKService(CoordinateSystem.CGCS2000, new CommonCallbacks.CompletionCallback() {
                            @Override
                            public void onSuccess() {
                                activity.showToast(activity.getString(StringRes.qxNetworkRtkStarted));
                            }

                            @Override
                            public void onFailure(@NonNull IDJIError error) {
                                activity.showToast(activity.getString(StringRes.qxNetworkRtkFailed));
                            }
                        });
                    } else if (source == 2) {
                        rtkNetworkVM.startCMCCRTKService(CoordinateSystem.CGCS2000, new CommonCallbacks.CompletionCallback() {
                            @Override
                            public void onSuccess() {
                                activity.showToast(activity.getString(StringRes.cmccRtkStarted));
                            }

                            @Override
                            public void onFailure(@NonNull IDJIError error) {
                                activity.showToast(activity.getString(StringRes.cmccRtkFailed));
                            }
                        });
                    } else if (source == 3) {
                        // The inputs are read and saved before the start call, so what was typed
                        // is kept even if the start then fails.
                        address = addressInput.getText().toString();
                        port = portInput.getText().toString();
                        mount = mountInput.getText().toString();
                        user = userInput.getText().toString();
                        password = passwordInput.getText().toString();
                        activity.getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE)
                                .edit()
                                .putString("addr", address)
                                .putString("port", port)
                                .putString("mount", mount)
                                .putString("user", user)
                                .putString("password", password)
                                .apply();

                        // The settings are applied before the start call so the service starts
                        // with the values just entered.
                        // A port that is no number is left out, and the service then refuses to start.
                        Integer portNumber = port.matches("\\d{1,5}") ? Integer.valueOf(port) : null;
                        // portNumber is 8002 for "8002" and null for "", "80a2" or a six-digit
                        // entry, because the pattern accepts one to five digits only.
                        RTKCustomNetworkSetting networkSetting = new RTKCustomNetworkSetting(address, portNumber, user, password, mount);
                        rtkNetworkVM.setCustomNetworkRTKSettings(networkSetting);
                        rtkNetworkVM.startCustomNetworkRTKService(new CommonCallbacks.CompletionCallback() {
                            @Override
                            public void onSuccess() {
                                activity.showToast(activity.getString(StringRes.customNetworkRtkStarted));
                            }

                            @Override
                            public void onFailure(@NonNull IDJIError error) {
                                activity.showToast(activity.getString(StringRes.customNetworkRtkFailed));
                            }
                        });
                    }
                }

                // Reached for every source and when RTK is off. Start results arrive later and are
                // reported by toast.
                dismiss();
            }
        });
        builder.setTitle(getString(StringRes.rtkSettingsTitle));
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, refreshFields returns at once for any late RTKCenter callback.
        destroyed = true;
        rtkStationVM.removeSearchRTKStationListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applied every time the fragment starts.
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
    }
}
