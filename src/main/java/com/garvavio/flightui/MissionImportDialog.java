/*
 * Shows a dialog that creates a named mission, either as a fresh route at the map center or from a
 * picked KML, KMZ or CSV file. The plan, user and activity are taken from the host when the dialog
 * is built, and the file picker stores its result in pickedFilePath, which the create button reads
 * to choose between the two paths. Both paths end by saving the plan under the entered name,
 * selecting route 1 and redrawing the route and elevation layers.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.kml.Coordinate;
import app.kml.KmlLoader;
import app.kml.Placemark;

import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import java.io.File;
import java.util.List;

public class MissionImportDialog extends FlightDialogFragment {
    @Override
    public boolean isWideLayout() {
        return true;
    }

    private EditText nameInput;
    private RadioButton radioOptionA;
    private RadioButton radioOptionB;
    private EditText fileNameField;
    private CheckBox kmlCheckBox;

    private FragmentActivity activity=null;
    /**
     * Taken from the host in onCreateDialog; the create handler edits and saves this plan.
     */
    private MissionPlan missionPlan;
    private RockyFlyUser user;
    /**
     * Stays null until a file with an allowed extension is picked; null means a new route is built
     * instead of importing a file.
     */
    private String pickedFilePath = null;
    private final int bundleMode = 1;
    private final int newRouteMode = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        activity = requireActivity();
        missionPlan = host.mission();
        user = host.user();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.alertTheme);

        View view = LayoutInflater.from(activity)
                .inflate(R.layout.mission_import_dialog, null);
        setViewOrTitle(builder, view, R.string.missionTitle);

        nameInput = view.findViewById(R.id.missionNameInput);

        radioOptionA = view.findViewById(R.id.radioA);
        radioOptionB = view.findViewById(R.id.radioB);

        fileNameField = view.findViewById(R.id.kmlFileField);

        kmlCheckBox   = view.findViewById(R.id.kmlCheck);
        // The KML option is usable only when this user check succeeds; the same check is repeated
        // before a loaded file's path is applied.
        if (user.loadKml(false))
            kmlCheckBox.setEnabled(true);
        else
            kmlCheckBox.setEnabled(false);
        bindKmlCheckBox(kmlCheckBox, fileNameField);

        fileNameField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to these extensions and the callback checks again, so a
                // null result or another extension keeps the previous choice.
                final String[] extensions = new String[]{".kml", ".kmz", ".csv"};
                host.pickFile(extensions, "imports", new FlightUiHost.StringCallback() {
                    @Override
                    public void accept(String path) {
                        if (path == null || !host.hasAllowedExtension(path, extensions)) {
                            return;
                        }
                        pickedFilePath = path;
                        // Only the file name is displayed; the full path is kept for loading.
                        fileNameField.setText(new File(pickedFilePath).getName());
                    }
                });
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        builder.setPositiveButton(R.string.createLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String name = nameInput.getText().toString();
                // An empty name stops creation with a toast before the plan is changed.
                if (name.isEmpty()) {
                    host.showToast(activity.getString(R.string.nameRequired));
                    return;
                }

                // If the user cannot create the mission, creation ends without a message.
                if (!user.createFacadeMission(true)) return;
                if (pickedFilePath == null) {
                    boolean clockwise = radioOptionA.isChecked();
                    boolean startCenter = radioOptionB.isChecked();
                    RockyLatLng pos = host.mapCenter();
                    // The new plan is placed at the map center, and the second radio button sets
                    // the start-at-center flag, passed as 1 or 0.
                    missionPlan.reset(pos, 1, startCenter?1:0, 30f, 5f, 0.8f, 0.7f, 0f);
                    missionPlan.save(activity.getApplicationContext(), name);
                    host.selectRoute(1);
                    host.drawRoutine(true);
                    host.drawDEM();

                } else {
                    // Loading is asynchronous, so saving and redrawing happen inside the listener,
                    // after the button click has returned.
                    MissionPlan.loadKML(activity.getApplicationContext(), pickedFilePath, new KmlLoader.KmlListener() {
                        @Override
                        public void onKmlLoaded(List<Placemark> placemarks) {
                            // Only the first placemark is used; an empty list or one without
                            // coordinates fails with a toast.
                            if (placemarks.size()<=0 || placemarks.get(0).getCoordinates()==null) {
                                host.showToast(activity.getString(R.string.routeLoadFailed));
                                return;
                            }

                            List<Coordinate> path = placemarks.get(0).getCoordinates();
                            // A route needs at least two coordinates.
                            if (path.size() < 2 || !user.loadKml(false)) {
                                host.showToast(activity.getString(R.string.routeLoadFailed));
                            } else {
                                boolean clockwise = radioOptionA.isChecked();
                                boolean startCenter = radioOptionB.isChecked();
                                missionPlan.setPolygon(path, 0, 1, startCenter?1:0);
                                // The plan is saved under the name first, then the placemarks are
                                // attached and saved on their own through saveKML.
                                missionPlan.save(activity.getApplicationContext(), name);
                                missionPlan.setKML(placemarks);
                                missionPlan.saveKML(activity.getApplicationContext());

                                host.selectRoute(1);
                                host.drawRoutine(true);
                                host.drawDEM();
                            }
                        }
                    });
                }
            }
        });

        return builder.create();
    }
}
