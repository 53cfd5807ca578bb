/*
 * Builds the dialog that creates a new mission, either around the map center or from a chosen
 * route file, and can attach terrain elevation data before the route is planned. The confirm
 * button reads the checkboxes and file fields, then resets or loads the host's shared MissionPlan,
 * saves it under the typed name and fills extent with a latitude/longitude window. When the
 * terrain box is checked, loadOrDownloadDem reads the picked .tif or downloads global tiles for
 * that window on a worker thread, and saveDemAndPlan stores the elevation data. Each path ends in
 * planAndDrawRouteNow, which plans the route and redraws the map layers on the UI thread.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import java.io.File;
import java.util.List;

import app.kml.KmlLoader;
import app.kml.Coordinate;
import app.kml.Placemark;
import res.Id;
import res.Layout;
import res.ResourceIdsSetOne;
import res.ResourceIdsSetTwo;

public class DemImportDialog extends FlightDialogFragment {
    /**
     * Captured in onCreateDialog and used by all later callbacks for context, strings and
     * runOnUiThread, so it must be set before any listener runs.
     */
    public FragmentActivity activity = null;
    public ProgressDialog progressDialog;
    public EditText demFileInput;
    public EditText routeFileInput;
    public EditText missionNameInput;
    public CheckBox terrainCheck;
    public CheckBox kmlCheck;
    public CheckBox m300Check;
    public CheckBox orbitCheck;
    /**
     * Full path of the picked elevation file; null means none was picked, and loadOrDownloadDem
     * then downloads tiles instead of reading a file.
     */
    public String demPath = null;
    /**
     * Full path of the picked route file; null makes the confirm button build a default mission
     * around the map center.
     */
    public String kmlPath = null;
    /**
     * On the default path it holds minimum latitude, minimum longitude, latitude span and
     * longitude span, and those four values go to readGlobalDem in that order; applyKmlRoute
     * replaces the whole array with the mission's KML extent.
     */
    public double[] extent = new double[4];
    public MissionPlan mission;
    public RockyFlyUser user;
    /**
     * 5 for a plain mission and 6 when the orbit box is checked; passed to reset and setPolygon.
     */
    public int missionType = 5;

    public final int modeNone = 0;
    public final int modeOne = 1;

    @Override
    public boolean isWideLayout() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = requireActivity();
        mission = host.mission();
        user = host.user();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, ResourceIdsSetTwo.dialog_theme);
        final View view = LayoutInflater.from(activity).inflate(Layout.dialog_dem_import, null);

        setViewOrTitle(alertDialog, view, ResourceIdsSetOne.dem_import_title);

        demFileInput = view.findViewById(Id.dem_file_input);
        routeFileInput = view.findViewById(Id.route_file_input);
        demFileInput.setText("Global DEM (30m)");

        missionNameInput = view.findViewById(Id.mission_name_input);
        terrainCheck = view.findViewById(Id.terrain_check);
        kmlCheck = view.findViewById(Id.kml_check);
        orbitCheck = view.findViewById(Id.orbit_check);
        m300Check = view.findViewById(Id.m300_check);
        // A hidden M300 box is also ignored on confirm, because both save paths test
        // supportsDjiPayload again before calling setM300.
        if (!host.supportsDjiPayload())
            m300Check.setVisibility(View.GONE);

        // Each option is enabled only when the user's matching call with false returns true.
        if (user.loadKml(false)) kmlCheck.setEnabled(true);
        else kmlCheck.setEnabled(false);
        if (user.createTerrainMission(false)) terrainCheck.setEnabled(true);
        else terrainCheck.setEnabled(false);
        if (user.createOrbitMission(false)) orbitCheck.setEnabled(true);
        else orbitCheck.setEnabled(false);

        // The listeners below react only to later changes, so these lines set the starting state:
        // the file field follows terrainCheck and the M300 box follows orbitCheck.
        demFileInput.setEnabled(false);
        m300Check.setEnabled(false);
        orbitCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                m300Check.setEnabled(isChecked);
            }
        });
        terrainCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                demFileInput.setEnabled(isChecked);
            }
        });
        bindKmlCheckBox(kmlCheck, routeFileInput);

        demFileInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] exts = new String[]{".tif"};
                host.pickFile(exts, "imports", new FlightUiHost.StringCallback() {
                    @Override
                    public void accept(String result) {
                        // The extension list is checked again on the returned path; a null result
                        // or another file type leaves demPath and the field unchanged.
                        if (result != null && host.hasAllowedExtension(result, exts)) {
                            demPath = result;
                            // The field shows only the file name, while demPath keeps the full
                            // path used for reading.
                            demFileInput.setText(new File(result).getName());
                        }
                    }
                });
            }
        });

        routeFileInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] exts = new String[]{".kml", ".kmz", ".csv"};
                host.pickFile(exts, "imports", new FlightUiHost.StringCallback() {
                    @Override
                    public void accept(String result) {
                        if (result != null && host.hasAllowedExtension(result, exts)) {
                            kmlPath = result;
                            routeFileInput.setText(new File(result).getName());
                        }
                    }
                });
            }
        });

        alertDialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                DemImportDialog.this.dismiss();
            }
        });
        // An empty name only shows a toast, and if createStripMission(true) returns false nothing
        // happens.
        alertDialog.setPositiveButton(ResourceIdsSetOne.dem_import_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String name = missionNameInput.getText().toString();
                if (name.isEmpty()) {
                    host.showToast(activity.getString(ResourceIdsSetOne.mission_name_empty));
                } else if (user.createStripMission(true)) {
                    if (kmlPath == null) {
                        // No route file: build a default mission around the map center
                        RockyLatLng ctr = host.mapCenter();
                        // Orbit and plain missions are reset around the same center with different
                        // fixed parameter sets.
                        if (orbitCheck.isChecked()) {
                            missionType = 6;
                            mission.reset(ctr, missionType, 1, 60.0f, 5.0f, 60.0f, 0.5f, 45.0f);
                        } else {
                            missionType = 5;
                            mission.reset(ctr, missionType, 1, 120.0f, 5.0f, 0.8f, 0.7f, 0.0f);
                        }
                        // Makes a 0.005-degree square centered on the map center; for a center at
                        // 30.0, 120.0 the values are 29.9975, 119.9975, 0.005, 0.005.
                        extent[0] = ctr.latitude - 0.0025;
                        extent[1] = ctr.longitude - 0.0025;
                        extent[2] = 0.005;
                        extent[3] = 0.005;
                        if (host.supportsDjiPayload() && m300Check.isChecked())
                            mission.setM300(1);
                        // The named save happens before any elevation work; saveDemAndPlan may
                        // save again without a name after moving the points.
                        mission.save(activity.getApplicationContext(), name);
                        if (terrainCheck.isChecked()) {
                            loadOrDownloadDem();
                        } else {
                            planAndDrawRouteNow();
                        }
                    } else {
                        // The file is parsed asynchronously; an empty result, or loadKml(false)
                        // returning false, ends in a failure toast.
                        MissionPlan.loadKML(activity.getApplicationContext(), kmlPath, new KmlLoader.KmlListener() {
                            @Override
                            public void onKmlLoaded(List<Placemark> routines) {
                                if (routines.size() > 0 && user.loadKml(false)) {
                                    // Several placemarks need a user choice; a single one is
                                    // applied directly.
                                    if (routines.size() > 1)
                                        showRouteChoiceDialog(routines);
                                    else {
                                        Placemark routine = routines.get(0);
                                        applyKmlRoute(routine);
                                    }
                                } else {
                                    host.showToast(activity.getString(ResourceIdsSetOne.kml_load_failed));
                                }
                            }
                        });
                    }
                }
            }
        });
        return alertDialog.create();
    }

    /**
     * Turns one placemark into the mission polygon, saves the mission and its KML, then runs the
     * same elevation and planning steps as the default path.
     */
    private void applyKmlRoute(Placemark routine) {
        // The name is read again here because this can run later from the route choice list.
        String name = missionNameInput.getText().toString();

        List<Coordinate> coords = routine.getCoordinates();

        if (orbitCheck.isChecked()) missionType = 6;
        else missionType = 5;
        mission.setPolygon(coords, 0, missionType, 1);

        if (host.supportsDjiPayload() && m300Check.isChecked())
            mission.setM300(1);
        mission.save(activity.getApplicationContext(), name);
        mission.setKML(routine);
        mission.saveKML(activity.getApplicationContext());

        // The extent array is replaced, not filled, with the value returned for the stored KML.
        extent = mission.getKmlExtent();
        if (terrainCheck.isChecked()) {
            loadOrDownloadDem();
        } else {
            planAndDrawRouteNow();
        }
    }

    private void showRouteChoiceDialog(List<Placemark> routes) {
        String[] routinesStrings = new String[routes.size()];
        for (int i = 0; i < routinesStrings.length; i++) {
            // Labels are numbered from 1 with no space before the name, for example "[1]Field A".
            routinesStrings[i] = String.format("[%d]", i + 1) + routes.get(i).getName();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, ResourceIdsSetTwo.dialog_theme);
        // No item is preselected and there are no buttons; tapping an item closes the list and
        // applies that route.
        alertDialog.setSingleChoiceItems(routinesStrings, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                if (i >= 0) {
                    Placemark routine = routes.get(i);
                    applyKmlRoute(routine);
                }
            }
        });
        // The list cannot be dismissed by back or an outside tap, so the user has to pick a route.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Called from worker threads after elevation data is read, so drawing is left to
     * planAndDrawRouteNow, which posts it to the UI thread.
     */
    private void saveDemAndPlan() {
        // Without a route file, move the mission to the center of the loaded DEM tile
        if (kmlPath == null && demPath != null) {
            DEMTile demTile = mission.getDemTile();
            // Center is the origin plus half the tile size on each axis; y0 30.0, ny 100 and
            // deltaY 0.001 give latitude 30.05.
            RockyLatLng ctr = new RockyLatLng(demTile.y0 + demTile.ny * demTile.deltaY / 2.0,
                    demTile.x0 + demTile.nx * demTile.deltaX / 2.0);
            mission.moveTargetPoints(ctr);
            mission.save(activity.getApplicationContext());
        }
        mission.saveDEM(activity);
        planAndDrawRouteNow();
    }

    /**
     * planRoutine runs on the calling thread, which may be a worker; selecting and drawing must
     * happen on the UI thread, hence runOnUiThread.
     */
    public final void planAndDrawRouteNow() {
        mission.planRoutine();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.selectRoute(1);
                host.drawRoutine(true);
                host.drawDEM();
            }
        });
    }

    /**
     * Downloads global tiles for extent when no file was picked, showing tile progress; otherwise
     * reads the picked file behind a spinner. Both run on a new thread.
     */
    private void loadOrDownloadDem() {
        if (demPath == null) {
            progressDialog = new ProgressDialog(activity, ResourceIdsSetTwo.dialog_theme);
            progressDialog.setTitle("Downloading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();

            final DEMTile.DownloadCallback callback = new DEMTile.DownloadCallback() {
                @Override
                public void onStart(int total) {
                    // Progress bar maximum is the total tile count reported at the start;
                    // onProgress then sets the count done so far.
                    progressDialog.setMax(total);
                }

                @Override
                public void onProgress(int tiles) {
                    progressDialog.setProgress(tiles);
                }

                @Override
                public void onEnd(boolean ok) {
                    progressDialog.dismiss();
                    // On failure the tile is deleted and an alert shown, and planning still
                    // continues afterwards.
                    if (!ok) {
                        mission.deleteDemTile();
                        host.showAlert(activity.getString(ResourceIdsSetOne.dem_download_failed));
                    }
                    saveDemAndPlan();
                }
            };

            new Thread(new Runnable() {
                @Override
                public void run() {
                    mission.readGlobalDem(extent[0], extent[1], extent[2], extent[3], callback);
                }
            }).start();
        } else {
            progressDialog = new ProgressDialog(activity, ResourceIdsSetTwo.dialog_theme);
            progressDialog.setTitle("Loading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    mission.readDemFile(demPath);
                    // After the file is read, a false result from createTerrainMission(false)
                    // discards the tile and skips planning; the spinner is closed in both cases.
                    if (user.createTerrainMission(false)) {
                        saveDemAndPlan();
                    } else {
                        mission.deleteDemTile();
                    }
                    progressDialog.dismiss();
                }
            }).start();
        }
    }
}
