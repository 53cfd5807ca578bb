/*
 * Builds a wide dialog that creates a flight mission either around the current map center or from
 * an imported .kml, .kmz or .csv file. onCreateDialog inflates the form and keeps the
 * file-dependent controls disabled until a file is picked. The confirm handler reads the name,
 * mode and shape, then either resets the plan at the map center or loads the file asynchronously
 * and passes the routes to showMissionChooser or applyMission. The fields activity, plan, user,
 * mode, shape and missionName are set by onCreateDialog and the confirm handler, and the later
 * callbacks read them, so those must run first. The successful paths save the plan and ask the
 * host to select route 1 and call drawRoutine and drawDEM.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyLatLng;

import java.util.ArrayList;
import java.util.List;

import app.kml.KmlLoader;
import app.kml.Coordinate;
import app.kml.Placemark;
import res.Id;
import res.Layout;
import res.ResourceIdsSetOne;
import res.ResourceIdsSetTwo;

/**
 * Uses the host from FlightDialogFragment for mission and user data, file picking, toasts and map
 * drawing.
 */
public class RoutePlanDialog extends FlightDialogFragment {
    @Override
    public boolean isWideLayout() {return true;}

    public EditText nameEdit;
    public EditText kmlFileEdit;
    public RadioButton modeRadio0;
    public RadioButton modeRadio1;
    public RadioButton modeRadio2;
    public EditText segmentLengthEdit;
    public CheckBox divideCheckBox;
    public RadioButton typeRadio0;
    public RadioButton typeRadio1;

    /**
     * Taken from the name field on confirm; applyMission also uses it as the base name for each
     * saved sub-mission.
     */
    public String missionName;
    public FragmentActivity activity = null;
    public com.garvavio.rockygs.RockyFlyUser user;
    public com.garvavio.rockygs.MissionPlan plan;
    /**
     * Set to 0, 1 or 2 from the mode radios; if none is checked it keeps its previous value, which
     * starts at 0.
     */
    public int mode = 0;
    /**
     * Set to 0 or 1 from the type radios; 1 makes the first loaded placemark the polygon directly,
     * with no chooser or division.
     */
    public int shape = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        plan = host.mission();
        user = host.user();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIdsSetTwo.dialogTheme);

        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(Layout.routePlanDialog, null);
        setViewOrTitle(builder, dialogView, ResourceIdsSetOne.dialogTitle);

        nameEdit = dialogView.findViewById(Id.nameEdit);
        kmlFileEdit = dialogView.findViewById(Id.kmlFileEdit);
        modeRadio0 = dialogView.findViewById(Id.modeRadio0);
        modeRadio1 = dialogView.findViewById(Id.modeRadio1);
        modeRadio2 = dialogView.findViewById(Id.modeRadio2);

        typeRadio0 = dialogView.findViewById(Id.typeRadio0);
        typeRadio1 = dialogView.findViewById(Id.typeRadio1);
        divideCheckBox = dialogView.findViewById(Id.divideCheckBox);
        segmentLengthEdit = dialogView.findViewById(Id.segmentLengthEdit);

        // These controls stay disabled until a valid file is picked; segmentLengthEdit is enabled
        // only later, by the divide checkbox listener.
        segmentLengthEdit.setEnabled(false);
        divideCheckBox.setEnabled(false);
        typeRadio0.setEnabled(false);
        typeRadio1.setEnabled(false);

        divideCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the checkbox changes the segment length field only while loadKml(false)
                // returns true.
                if(user.loadKml(false))
                    segmentLengthEdit.setEnabled(isChecked);
            }
        });

        // Not focusable, so the path cannot be typed; a click opens the file picker instead.
        kmlFileEdit.setFocusable(false);
        // When loadKml(false) is false there is no click listener and the field is disabled, so
        // only the map-center path is possible.
        if (user.loadKml(false)) {
            kmlFileEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String[] extensions = new String[]{".kml", ".kmz", ".csv"};
                    host.pickFile(extensions, "imports", new FlightUiHost.StringCallback() {
                        @Override
                        public void accept(String path) {
                            // A cancelled or rejected pick disables the controls again but leaves
                            // any earlier path in the field, and confirm still uses that path.
                            if (path != null && host.hasAllowedExtension(path, extensions) && user.loadKml(false)) {
                                kmlFileEdit.setText(path);
                                divideCheckBox.setEnabled(true);
                                typeRadio0.setEnabled(true);
                                typeRadio1.setEnabled(true);
                            } else {
                                divideCheckBox.setEnabled(false);
                                typeRadio0.setEnabled(false);
                                typeRadio1.setEnabled(false);
                            }
                        }
                    });
                }
            });
        }else kmlFileEdit.setEnabled(false);

        builder.setNegativeButton(ResourceIdsSetOne.negativeLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });
        builder.setPositiveButton(ResourceIdsSetOne.positiveLabel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                missionName = nameEdit.getText().toString();
                String kmlPath = kmlFileEdit.getText().toString();

                // The checks run in order, so if several radios were checked the last one wins.
                if (modeRadio0.isChecked()) mode = 0;
                if (modeRadio1.isChecked()) mode = 1;
                if (modeRadio2.isChecked()) mode = 2;

                // The name is required on both paths; without it nothing is reset, loaded or
                // saved.
                if (missionName == null || missionName.isEmpty()) {
                    host.showToast(activity.getString(ResourceIdsSetOne.nameRequired));
                    return;
                }

                // An empty path means no file was chosen, so the plan is built around the map
                // center.
                if (kmlPath.isEmpty()) {
                    RockyLatLng center = host.mapCenter();
                    // If the center fails this check, nothing is reset, selected, drawn or saved.
                    if (com.garvavio.rockygs.AMapUtil.checkGpsCoordinate(center.latitude, center.longitude)) {
                        if (mode == 0) {
                            // The last three arguments differ by mode: 0.8, 0.7 and 45 for mode 0;
                            // 0.8, 0.7 and 0 for mode 1; all zeros for mode 2.
                            plan.reset(center, 0, mode, 120.f, 5.f, 0.8f, 0.7f, 45.f);
                        } else if (mode == 1) {
                            plan.reset(center, 0, mode, 120.f, 5.f, 0.8f, 0.7f, 0.f);
                        } else if (mode == 2) {
                            plan.reset(center, 0, mode, 120.f, 5.f, 0.f, 0.f, 0.f);
                        }
                    } else {
                        return;
                    }
                    // On this path the plan is drawn before it is saved, while the file paths save
                    // first.
                    host.selectRoute(1);
                    host.drawRoutine(true);
                    host.drawDEM();
                    plan.save(activity.getApplicationContext(), missionName);
                    return;
                }

                // Read only on the file path, because the map-center reset always passes shape 0.
                if (typeRadio0.isChecked()) shape = 0;
                if (typeRadio1.isChecked()) shape = 1;

                // The result arrives in the listener, so the plan is changed and saved only after
                // loading finishes.
                MissionPlan.loadKML(activity.getApplicationContext(), kmlPath, new KmlLoader.KmlListener() {
                    @Override
                    public void onKmlLoaded(List<Placemark> routes) {
                        if (routes.size() > 0) {
                            // With shape 1 only the first placemark is used, and the loadKml(true)
                            // check in applyMission is not applied.
                            if (shape == 1) {
                                List<Coordinate> points = routes.get(0).getCoordinates();
                                // For example, in mode 1 a two-point line passes, while modes 0
                                // and 2 need at least three points.
                                if (points != null && points.size() >= requiredPointCount()) {
                                    plan.setPolygon(points, shape, 0, mode);
                                    plan.setKML(routes);
                                    plan.save(activity.getApplicationContext(), missionName);
                                    plan.saveKML(activity.getApplicationContext());
                                    host.selectRoute(1);
                                    host.drawRoutine(true);
                                    host.drawDEM();
                                } else {
                                    host.showToast(activity.getString(ResourceIdsSetOne.kmlInvalid));
                                }
                            } else {
                                // Several placemarks open a chooser; a single one is applied
                                // directly.
                                if (routes.size() > 1) showMissionChooser(routes);
                                else applyMission(routes.get(0));
                            }
                        } else {
                            host.showToast(activity.getString(ResourceIdsSetOne.kmlInvalid));
                        }
                    }
                });
            }
        });

        AlertDialog dialog = builder.create();
        return dialog;
    }

    // Minimum number of vertices needed for the selected mode.
    public final int requiredPointCount() {
        // Example: mode 1 returns 2, while mode 0 or 2 returns 3.
        if (mode == 0 || mode == 2) return 3;
        return 2;
    }

    /**
     * Lists every placemark and applies the one the user taps.
     */
    public final void showMissionChooser(List<Placemark> routes) {
        int size = routes.size();
        String[] labels = new String[size];
        for (int i = 0; i < size; i++) {
            // Labels have no separator, so the second route named North shows as "[2]North".
            labels[i] = String.format("[%d]", i + 1) + routes.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIdsSetTwo.dialogTheme);
        // Passing -1 preselects no item, so nothing is applied until the user taps one.
        builder.setSingleChoiceItems(labels, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which >= 0) {
                    Placemark route = routes.get(which);
                    applyMission(route);
                }
            }
        });
        // The chooser cannot be closed with back or by touching outside, so a route has to be
        // picked.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Applies a placemark as the mission, optionally split into sub-missions, then saves and
     * redraws it.
     */
    public final void applyMission(Placemark route) {
        List<Coordinate> points = route.getCoordinates();
        // Unlike the shape 1 path, this path also requires loadKml(true).
        if (points != null && points.size() >= requiredPointCount() && user.loadKml(true)) {
            // Division happens only in mode 0 with the divide box checked; otherwise the whole
            // route is saved as one plan.
            if (mode == 0 && divideCheckBox.isChecked()) {
                // Split the polygon into several sub-missions saved under one table id
                ArrayList<com.garvavio.rockygs.Point3D> points3ds = new ArrayList<com.garvavio.rockygs.Point3D>();
                // Holds the table id of the first saved piece; later pieces pass it twice so they
                // save under the same id.
                int idx = 0;
                // An empty or non-numeric field shows a toast and stops here. The value is
                // scaled by 1e6, so 0.5 becomes 500000.
                double len;
                try {
                    len = Double.parseDouble(segmentLengthEdit.getText().toString()) * 1e6;
                } catch (NumberFormatException e) {
                    host.showToast(activity.getString(AppResources.ResourceIdsSetOne.invalidNumber));
                    return;
                }
                for (int i = 0; i < points.size(); i++) {
                    Coordinate pt = points.get(i);
                    // Point3D takes longitude first, while Coordinate below takes latitude first.
                    points3ds.add(new com.garvavio.rockygs.Point3D(pt.getLongitude(), pt.getLatitude(), pt.getAltitude()));
                }
                // The saved KML keeps the original route first, followed by each generated piece.
                List<Placemark> allRoutes = new ArrayList<Placemark>();
                allRoutes.add(route);
                ArrayList<ArrayList<com.garvavio.rockygs.Point3D>> polygons = com.garvavio.rockygs.MissionPlan.divideMission(points3ds, len);
                for (int i = 0; i < polygons.size(); i++) {
                    ArrayList<com.garvavio.rockygs.Point3D> polygon = polygons.get(i);
                    List<Coordinate> polygonPts = new ArrayList<Coordinate>();
                    for (int j = 0; j < polygon.size(); j++) {
                        com.garvavio.rockygs.Point3D pt = polygon.get(j);
                        polygonPts.add(new Coordinate(pt.latitude, pt.longitude, pt.altitude));
                    }
                    Placemark generatedRoute = new Placemark();
                    generatedRoute.setCoordinates(polygonPts);
                    allRoutes.add(generatedRoute);
                    // The same plan object is reused for every piece, so each setPolygon
                    // overwrites the previous one before it is saved.
                    plan.setPolygon(polygonPts, shape, 0, mode);
                    if (i == 0) {
                        // With the name Field, the pieces are saved as "Field[1]", "Field[2]" and
                        // so on.
                        plan.save(activity.getApplicationContext(), missionName + String.format("[%d]", i + 1));
                        idx = plan.getTableID();
                    } else {
                        plan.save(activity.getApplicationContext(), missionName + String.format("[%d]", i + 1), idx, idx);
                    }
                }
                // Reloads the first piece so the plan ends on it rather than on the last piece; if
                // divideMission returns no pieces, idx stays 0 and id 0 is read.
                plan.read(activity.getApplicationContext(), idx);
                plan.setKML(allRoutes);
                plan.saveKML(activity.getApplicationContext());
            } else {
                // The undivided path stores the single route as both the polygon and the KML.
                plan.setPolygon(points, shape, 0, mode);
                plan.setKML(route);
                plan.save(activity.getApplicationContext(), missionName);
                plan.saveKML(activity.getApplicationContext());
            }
            host.selectRoute(1);
            host.drawRoutine(true);
            host.drawDEM();
        } else {
            // A null or too-short point list and a false loadKml(true) all give the same toast.
            host.showToast(activity.getString(ResourceIdsSetOne.kmlInvalid));
        }
    }
}
