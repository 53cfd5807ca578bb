/*
 * Creates a mission plan either around the current map centre or from a picked .kml, .kmz or .csv
 * file. The OK handler reads the mission name, the type and the optional path. An empty path
 * resets the plan around the map centre. Otherwise it loads the file asynchronously through
 * MissionPlan.loadKML and picks a placemark: mode 1 takes the first placemark, and the other mode
 * applies a single placemark directly or lets the user choose among several through chooseRoute
 * and applyRoute. Each successful path saves the plan under the name, sets mission index 1 on the
 * controller and refreshes the activity's routine and DEM state. The fields missionName, mode and
 * type carry the click's values into those later callbacks.
 */
package com.garvavio.rockyfly;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garvavio.flightui.FlightDialogFragment;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import app.kml.Coordinate;
import app.kml.KmlLoader;
import app.kml.Placemark;

import java.util.List;

public class MissionImportDialog extends FlightDialogFragment {
    public EditText nameEdit      = null;
    public EditText kmlPathEdit   = null;
    public RadioButton modeRadio0 = null;
    public RadioButton modeRadio1 = null;
    public RadioButton typeRadio0 = null;
    public RadioButton typeRadio2 = null;
    public RadioButton typeRadio1 = null;
    public RadioButton typeRadio3 = null;

    /**
     * Assigned in the OK handler and read later by applyRoute, which may run only after the route
     * chooser closes.
     */
    public String missionName = null;

    public CaptureActivity activity = null;
    /**
     * Stays 0 unless modeRadio1 is checked when a file path is present, and keeps its last value
     * between clicks.
     */
    public int mode = 0;
    /**
     * Passed unchanged to setPolygon and reset, and never modified in this class.
     */
    public int pointCount = 9;
    /**
     * If no type radio is checked, the previous value is kept, and that value is 0 before the
     * first OK.
     */
    public int type = 0;

    public MissionPlan missionPlan = (CaptureApplication.getMissionPlan());
    public RockyFlyUser flyUser = (CaptureApplication.getRockyFlyUser());
    public MissionController controller = (CaptureApplication.getDjiHelper());

    /**
     * Labels each placemark with its 1-based position, so placemarks named "A" and "B" become
     * "[1]A" and "[2]B". The tapped index maps straight back into routes. The list starts with
     * nothing selected and cannot be cancelled, so the import continues only when an item is
     * tapped.
     */
    private void chooseRoute(final List<Placemark> routes) {
        int routeCount = routes.size();
        final String[] choices = new String[routeCount];
        for (int i = 0; i < routeCount; ++i) {
            Placemark route = routes.get(i);
            String name = String.format("[%d]", i + 1);
            choices[i] = name + route.getName();
        }

        final String[] finalChoices = choices;

        final int themeId = ResourceIds.ResourceTypeIds.DialogTheme;
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);

        builder.setSingleChoiceItems(finalChoices, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                if (whichButton >= 0) {
                    Placemark route = routes.get(whichButton);
                    applyRoute(route);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Fails with a toast when the route has no coordinates or fewer than two, or when
     * flyUser.loadKml(true) returns false. Because of short-circuit evaluation, that call is made
     * only for routes with at least two coordinates. Unlike the mode 1 path, it stores just this
     * one placemark as the KML.
     */
    private void applyRoute(Placemark route) {
        List<Coordinate> coordinates = route.getCoordinates();
        if((coordinates == null) || (coordinates.size() < 2) || (!flyUser.loadKml(true))) {
            activity.showToast(activity.getString(ResourceIds.StringIds.kml_import_failed));
            return;
        }

        // The polygon and KML are set before save and saveKML, so the stored plan contains them.
        missionPlan.setPolygon(coordinates, mode, pointCount, type);
        missionPlan.setKML(route);
        missionPlan.save(activity.getApplicationContext(), missionName);
        missionPlan.saveKML(activity.getApplicationContext());
        controller.setMissionIndex(1);
        activity.refreshRoutine(true);
        activity.resetDemState();
    }

    @Override
    public boolean isWideLayout() {
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = (CaptureActivity)getActivity();
        final int themeId = ResourceIds.ResourceTypeIds.DialogTheme;
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);
        LayoutInflater inflater = LayoutInflater.from(activity);
        final int idLayout = AppResourceIds.LayoutIds.dialog_mission_import;
        View view = inflater.inflate(idLayout, null);
        setViewOrTitle(builder, view, StringRes.mission_import_title);
        nameEdit = view.findViewById(AppResourceIds.WidgetIds.mission_name_edit);
        kmlPathEdit = view.findViewById(AppResourceIds.WidgetIds.kml_path_edit);
        modeRadio0 = view.findViewById(AppResourceIds.WidgetIds.mode_radio_0);
        modeRadio1 = view.findViewById(AppResourceIds.WidgetIds.mode_radio_1);
        typeRadio0 = view.findViewById(AppResourceIds.WidgetIds.type_radio_0);
        typeRadio2 = view.findViewById(AppResourceIds.WidgetIds.type_radio_2);
        typeRadio1 = view.findViewById(AppResourceIds.WidgetIds.type_radio_1);
        typeRadio3 = view.findViewById(AppResourceIds.WidgetIds.type_radio_3);

        // The mode radios stay disabled until a file with an allowed extension is picked while
        // flyUser.loadKml(false) holds.
        modeRadio0.setEnabled(false);
        modeRadio1.setEnabled(false);

        // The path cannot be typed, only picked. When loadKml(false) fails, the field is disabled
        // and stays empty, so OK always takes the map-centre branch.
        kmlPathEdit.setFocusable(false);
        if(flyUser.loadKml(false)) {
            kmlPathEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String[] extensions = {".kml", ".kmz", ".csv"};
                    // The picker accepts every MIME type, so extensions are checked only after
                    // selection. A null or rejected path disables the mode radios but does not
                    // clear a previously picked path from the field.
                    activity.pickFile(new String[]{"*/*"}, "imports", new CaptureActivity.FileCallback() {
                        @Override
                        public void onFileSelected(String path) {
                            if (path != null && activity.hasAllowedExtension(path, extensions)) {
                                if(!flyUser.loadKml(false)) {
                                    modeRadio0.setEnabled(false);
                                    modeRadio1.setEnabled(false);
                                    return;
                                }
                                kmlPathEdit.setText(path);
                                modeRadio0.setEnabled(true);
                                modeRadio1.setEnabled(true);
                            } else {
                                modeRadio0.setEnabled(false);
                                modeRadio1.setEnabled(false);
                            }
                        }
                    });
                }
            });
        } else {
            kmlPathEdit.setEnabled(false);
        }
        // The positive and negative buttons are the standard AlertDialog buttons, which close the
        // dialog after their handler returns. An early return below therefore ends the import with
        // only a toast.
        builder.setNegativeButton(ResourceIds.StringIds.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dismiss();
            }
        });

        builder.setPositiveButton(ResourceIds.StringIds.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                missionName = nameEdit.getText().toString();
                String kmlPath = kmlPathEdit.getText().toString();
                // The first checked radio wins, tested in the order 0, 2, 1, 3.
                if(typeRadio0.isChecked()) {
                    type = 0;
                } else if(typeRadio2.isChecked()) {
                    type = 2;
                } else if(typeRadio1.isChecked()) {
                    type = 1;
                } else if(typeRadio3.isChecked()) {
                    type = 3;
                }

                if(missionName == null || missionName.isEmpty()) {
                    activity.showToast(activity.getString(ResourceIds.StringIds.mission_name_empty));
                    return;
                }

                // The plan is reset only when checkGpsCoordinate accepts the map centre. If it
                // rejects the centre, the plan is still saved under the new name with whatever the
                // shared plan already held.
                if(kmlPath.isEmpty()) {
                    RockyLatLng center = activity.getMapCenter();
                    if(AMapUtil.checkGpsCoordinate(center.latitude, center.longitude)) {
                        missionPlan.reset(center, pointCount, type, 120, 5, 0.5f, 2, 0);
                    }
                    missionPlan.save(activity.getApplicationContext(), missionName);
                    controller.setMissionIndex(1);
                    activity.refreshRoutine(true);
                    activity.resetDemState();
                } else {
                    // The two checks are independent. If neither radio is checked, mode keeps its
                    // previous value.
                    if (modeRadio0.isChecked()) {
                        mode = 0;
                    }
                    if (modeRadio1.isChecked()) {
                        mode = 1;
                    }

                    // The listener runs later and reads the mode, type and missionName fields set
                    // in this click.
                    MissionPlan.loadKML(activity.getApplicationContext(), kmlPath, new KmlLoader.KmlListener() {
                        @Override
                        public void onKmlLoaded(List<Placemark> routes) {
                            // An empty placemark list ends with the import-failed toast.
                            if(routes.size() > 0) {
                                // Mode 1 uses only the first placemark's coordinates but stores
                                // all placemarks as KML. It needs at least two coordinates.
                                if(mode == 1) {
                                    Placemark route = routes.get(0);
                                    List<Coordinate> coordinates = route.getCoordinates();
                                    if((coordinates != null) && (coordinates.size() >= 2)) {
                                        missionPlan.setPolygon(coordinates, mode, pointCount, type);
                                        missionPlan.setKML(routes);
                                        missionPlan.save(activity.getApplicationContext(), missionName);
                                        missionPlan.saveKML(activity.getApplicationContext());
                                        controller.setMissionIndex(1);
                                        activity.refreshRoutine(true);
                                        activity.resetDemState();
                                    } else {
                                        activity.showToast(activity.getString(ResourceIds.StringIds.kml_import_failed));
                                    }
                                } else {
                                    // Several placemarks open the chooser, and exactly one is
                                    // applied directly. Both paths go through applyRoute, which
                                    // also requires flyUser.loadKml(true), a check the mode 1
                                    // branch does not make.
                                    if (routes.size() > 1) {
                                        chooseRoute(routes);
                                    } else {
                                        Placemark route = routes.get(0);
                                        applyRoute(route);
                                    }
                                }
                            } else {
                                activity.showToast(activity.getString(ResourceIds.StringIds.kml_import_failed));
                            }
                        }
                    });
                }
            }
        });

        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }
}
