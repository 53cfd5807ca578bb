/*
 * Dialog for creating a new mission: the user enters a name and picks one of five kinds (manual,
 * KML, grid, terrain, orbit), with optional DEM and KML inputs. On confirm, the code either resets
 * the shared MissionPlan around the map centre, or loads a KML file and builds the plan from one
 * of its placemarks, optionally split into several linked missions. Both paths end in
 * loadOrDownloadDem or savePlanAndDraw, which read a DEM if asked, plan the routine and have the
 * host draw it. The picked file paths and the DEM extent are kept in fields, so the later steps
 * can use them after onCreateDialog has returned.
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
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.kml.KmlLoader.KmlListener;
import app.kml.Coordinate;
import app.kml.Placemark;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TerrainMissionDialog extends FlightDialogFragment {
    private FragmentActivity activity = null;
    private MissionPlan missionPlan;
    private RockyFlyUser user;
    private EditText nameEdit;
    private RadioButton manualRadio;
    private RadioButton kmlRadio;
    private RadioButton gridRadio;
    private RadioButton terrainRadio;
    private RadioButton orbitRadio;
    private CheckBox downloadDemCheck;
    private CheckBox importBoundsCheck;
    private CheckBox kmlExtentCheck;
    private EditText demFileEdit;
    private EditText kmlFileEdit;
    private EditText maxLengthEdit;
    private CheckBox autoPlanCheck;
    private ProgressDialog progressDialog;
    /**
     * Stays null until a .tif is picked; while null, loadOrDownloadDem downloads the global DEM,
     * and savePlanAndDraw does not move the targets.
     */
    private String demPath = null;
    private String kmlPath = null;
    /**
     * Four values passed in this order to readGlobalDem. The confirm path fills them around the
     * map centre, and applyMission replaces the whole array with the plan's KML extent.
     */
    private double[] extent = new double[4];

    @Override
    public boolean isWideLayout() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept in fields because the listeners, the KML callback and the DEM threads all use them
        // after this method returns.
        activity = requireActivity();
        missionPlan = host.mission();
        user = host.user();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppResources.ResourceTypeIds.dialogTheme);
        View dialogView = LayoutInflater.from(activity).inflate(AppResources.Layout.terrainMissionDialog, null);
        setViewOrTitle(builder, dialogView, AppResources.StringIds.dialogTitle);
        nameEdit = dialogView.findViewById(AppResources.Id.nameEdit);
        manualRadio = dialogView.findViewById(AppResources.Id.manualRadio);
        kmlRadio = dialogView.findViewById(AppResources.Id.kmlRadio);
        gridRadio = dialogView.findViewById(AppResources.Id.gridRadio);
        terrainRadio = dialogView.findViewById(AppResources.Id.terrainRadio);
        orbitRadio = dialogView.findViewById(AppResources.Id.orbitRadio);
        downloadDemCheck = dialogView.findViewById(AppResources.Id.downloadDemCheck);
        importBoundsCheck = dialogView.findViewById(AppResources.Id.importBoundsCheck);
        kmlExtentCheck = dialogView.findViewById(AppResources.Id.kmlExtentCheck);
        demFileEdit = dialogView.findViewById(AppResources.Id.demFileEdit);
        kmlFileEdit = dialogView.findViewById(AppResources.Id.kmlFileEdit);
        maxLengthEdit = dialogView.findViewById(AppResources.Id.maxLengthEdit);
        autoPlanCheck = dialogView.findViewById(AppResources.Id.autoPlanCheck);

        // These options start disabled because no kind is selected yet; only the KML, terrain and
        // orbit listeners enable any of them.
        downloadDemCheck.setEnabled(false);
        importBoundsCheck.setEnabled(false);
        kmlExtentCheck.setEnabled(false);

        // Placeholder label only; demPath stays null, so a DEM requested without a picked file is
        // downloaded.
        demFileEdit.setText("Global DEM (30m)");
        // Not focusable, so a tap reaches the click listener and opens the file picker instead of
        // the keyboard.
        kmlFileEdit.setFocusable(false);
        demFileEdit.setFocusable(false);
        maxLengthEdit.setFocusable(true);

        maxLengthEdit.setEnabled(false);
        demFileEdit.setEnabled(false);

        // Each checkbox enables only its own related input: the DEM field, the KML file field, or
        // the maximum length.
        downloadDemCheck.setOnCheckedChangeListener((buttonView, isChecked) -> demFileEdit.setEnabled(isChecked));
        bindKmlCheckBox(importBoundsCheck, kmlFileEdit);
        kmlExtentCheck.setOnCheckedChangeListener((buttonView, isChecked) -> maxLengthEdit.setEnabled(isChecked));
        // The five radios exclude each other by hand: the checked one unchecks the other four.
        // Their listeners then fire with isChecked false and do nothing, so there is no loop.
        manualRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                downloadDemCheck.setChecked(false);
                importBoundsCheck.setChecked(false);
                kmlExtentCheck.setChecked(false);

                downloadDemCheck.setEnabled(false);
                importBoundsCheck.setEnabled(false);
                kmlExtentCheck.setEnabled(false);

                demFileEdit.setEnabled(false);
                maxLengthEdit.setEnabled(false);

                terrainRadio.setChecked(false);
                kmlRadio.setChecked(false);
                gridRadio.setChecked(false);
                orbitRadio.setChecked(false);
            }
        });
        gridRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                downloadDemCheck.setChecked(false);
                importBoundsCheck.setChecked(false);
                kmlExtentCheck.setChecked(false);

                downloadDemCheck.setEnabled(false);
                importBoundsCheck.setEnabled(false);
                kmlExtentCheck.setEnabled(false);

                demFileEdit.setEnabled(false);
                maxLengthEdit.setEnabled(false);

                terrainRadio.setChecked(false);
                kmlRadio.setChecked(false);
                manualRadio.setChecked(false);
                orbitRadio.setChecked(false);
            }
        });
        // The options are unchecked first, then each group is enabled only when its user call
        // returns true. Because the DEM box was just unchecked, the DEM field ends disabled until
        // the box is ticked.
        kmlRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                downloadDemCheck.setChecked(false);
                importBoundsCheck.setChecked(false);
                kmlExtentCheck.setChecked(false);
                if (user.createTerrainMission(false)) {
                    downloadDemCheck.setEnabled(true);
                    demFileEdit.setEnabled(downloadDemCheck.isChecked());
                }
                if (user.loadKml(false)) {
                    importBoundsCheck.setEnabled(true);
                    kmlExtentCheck.setEnabled(true);
                    maxLengthEdit.setEnabled(kmlExtentCheck.isChecked());
                }
                terrainRadio.setChecked(false);
                orbitRadio.setChecked(false);
                gridRadio.setChecked(false);
                manualRadio.setChecked(false);
            }
        });
        // Same as the KML kind, except that splitting by length stays disabled; only the KML radio
        // and the KML picker can enable it.
        terrainRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                downloadDemCheck.setChecked(false);
                importBoundsCheck.setChecked(false);
                kmlExtentCheck.setChecked(false);
                if (user.createTerrainMission(false)) {
                    downloadDemCheck.setEnabled(true);
                    demFileEdit.setEnabled(downloadDemCheck.isChecked());
                }
                if (user.loadKml(false)) {
                    importBoundsCheck.setEnabled(true);
                }
                kmlExtentCheck.setEnabled(false);
                maxLengthEdit.setEnabled(kmlExtentCheck.isChecked());
                orbitRadio.setChecked(false);
                kmlRadio.setChecked(false);
                gridRadio.setChecked(false);
                manualRadio.setChecked(false);
            }
        });
        orbitRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                downloadDemCheck.setChecked(false);
                importBoundsCheck.setChecked(false);
                kmlExtentCheck.setChecked(false);
                if (user.createTerrainMission(false)) {
                    downloadDemCheck.setEnabled(true);
                    demFileEdit.setEnabled(downloadDemCheck.isChecked());
                }
                if (user.loadKml(false)) {
                    importBoundsCheck.setEnabled(true);
                }
                kmlExtentCheck.setEnabled(false);
                maxLengthEdit.setEnabled(kmlExtentCheck.isChecked());
                terrainRadio.setChecked(false);
                kmlRadio.setChecked(false);
                gridRadio.setChecked(false);
                manualRadio.setChecked(false);
            }
        });
        demFileEdit.setOnClickListener(vw -> {
            String[] allowedExtensions = new String[]{".tif"};
            // A path is accepted only if it is non-null and ends in .tif; otherwise demPath and
            // the label keep their old values.
            host.pickFile(allowedExtensions, "imports", new FlightUiHost.StringCallback() {
                @Override
                public void accept(String path) {
                    if (path != null && host.hasAllowedExtension(path, allowedExtensions)) {
                        demPath = path;
                        demFileEdit.setText(new File(path).getName());
                    }
                }
            });
        });

        kmlFileEdit.setOnClickListener(vw -> {
            String[] allowedExtensions = new String[]{".kml", ".kmz", ".csv"};
            host.pickFile(allowedExtensions, "imports", new FlightUiHost.StringCallback() {
                @Override
                public void accept(String path) {
                    if (path != null && host.hasAllowedExtension(path, allowedExtensions)) {
                        kmlPath = path;
                        kmlFileEdit.setText(new File(path).getName());
                        // Splitting by length needs both the KML kind and a true loadKml(false);
                        // any other pick disables it.
                        if (kmlRadio.isChecked() && user.loadKml(false)) {
                            kmlExtentCheck.setEnabled(true);
                        } else {
                            kmlExtentCheck.setEnabled(false);
                        }
                    }
                }
            });
        });

        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dismiss());
        builder.setPositiveButton(AppResources.StringIds.confirmButton, (dialog, which) -> {
            String name = nameEdit.getText().toString();
            // An empty name only shows a toast and returns, so nothing is reset or saved.
            if (name.isEmpty()) {
                host.showToast(activity.getString(AppResources.StringIds.nameRequired));
                return;
            }
            // Kind to (type, mode): manual (2,0), KML (3,0), grid (4,0), terrain (3,1), orbit
            // (3,2). If no radio is checked, the values stay (2,0), the same as manual.
            int automaticType = 2;
            int mode = 0;
            if (!manualRadio.isChecked()) {
                if (kmlRadio.isChecked()) {
                    automaticType = 3;
                } else if (gridRadio.isChecked()) {
                    automaticType = 4;
                } else if (terrainRadio.isChecked()) {
                    automaticType = 3;
                    mode = 1;
                } else if (orbitRadio.isChecked()) {
                    automaticType = 3;
                    mode = 2;
                }
            }

            RockyLatLng center = host.mapCenter();
            // Only types 3 with a ticked import box and a picked file take this path. Loading is
            // asynchronous, so the method returns and the listener picks the route: one placemark
            // goes straight to applyMission, several open a choice dialog, and none, or a false
            // user check, shows a toast.
            if (automaticType == 3 && importBoundsCheck.isChecked() && kmlPath != null) {
                MissionPlan.loadKML(activity.getApplicationContext(), kmlPath, new KmlListener() {
                    @Override
                    public void onKmlLoaded(List<Placemark> routes) {
                        if (routes.size() > 0 && user.loadKml(true) && user.createOrbitMission(true)) {
                            if (routes.size() > 1) {
                                showMissionChoice(routes);
                            } else {
                                applyMission(routes.get(0));
                            }
                        } else {
                            host.showToast(activity.getString(AppResources.StringIds.kmlLoadFailed));
                        }
                    }
                });
                return;
            }

            // Each type resets the plan at the map centre with its own fixed values. Nothing
            // happens when createOrbitMission(true) is false.
            if (user.createOrbitMission(true)) {
                if (automaticType == 2) {
                    missionPlan.reset(center, automaticType, mode, 30.0f, 5.0f, 0.0f, 0.0f, 45.0f);
                } else if (automaticType == 3) {
                    missionPlan.reset(center, automaticType, mode, 60.0f, 5.0f, 60.0f, 0.7f, 45.0f);
                } else if (automaticType == 4) {
                    missionPlan.reset(center, automaticType, mode, 0.0f, 5.0f, 0.0f, 10.0f, 0.0f);
                }
                if (autoPlanCheck.isChecked()) {
                    missionPlan.setAutoPlan(1);
                }
                missionPlan.save(activity.getApplicationContext(), name);

                // The DEM area is a square 0.005 degrees wide centred on the map; for a centre of
                // 45.0, 7.0 the origin is 44.9975, 6.9975.
                if (downloadDemCheck.isChecked()) {
                    extent[0] = center.latitude - 0.0025;
                    extent[1] = center.longitude - 0.0025;
                    extent[2] = 0.005;
                    extent[3] = 0.005;
                    loadOrDownloadDem();
                } else {
                    savePlanAndDraw();
                }
            }

        });

        return builder.create();
    }

    /**
     * Builds the plan from one placemark. The mode comes from the radios (terrain 1, orbit 2,
     * otherwise 0), and the type passed to setPolygon is always 3. With splitting ticked, the
     * boundary is cut by maximum length and each piece is saved as its own mission; otherwise one
     * mission is saved.
     */
    private void applyMission(Placemark kmlRoute) {
        String name = nameEdit.getText().toString();
        boolean kmlExtent = kmlExtentCheck.isChecked();
        int mode = 0;
        if (terrainRadio.isChecked()) {
            mode = 1;
        }
        if (orbitRadio.isChecked()) {
            mode = 2;
        }
        List<Coordinate> points = kmlRoute.getCoordinates();
        if (kmlExtent) {
            ArrayList<Point3D> poly = new ArrayList<Point3D>();
            // The entered length is scaled by 1e6, so "0.5" gives 500000. Empty or non-numeric
            // text shows a toast and creates nothing.
            double maxLength;
            try {
                maxLength = 1e6 * Double.parseDouble(maxLengthEdit.getText().toString());
            } catch (NumberFormatException e) {
                host.showToast(activity.getString(AppResources.ResourceIdsSetOne.invalidNumber));
                return;
            }
            for (int j = 0; j < points.size(); j++) {
                Coordinate point = points.get(j);
                // Point3D is built as (longitude, latitude, altitude), while Coordinate below is
                // built as (latitude, longitude, altitude); keep each order as written.
                poly.add(new Point3D(point.getLongitude(), point.getLatitude(), point.getAltitude()));
            }
            // Holds the whole route first and then every piece, so the stored KML keeps both.
            List<Placemark> missionRoutes = new ArrayList<Placemark>();
            missionRoutes.add(kmlRoute);
            // Split the boundary into several linked missions saved under the first one's table
            ArrayList<ArrayList<Point3D>> dividedRoutes = MissionPlan.divideMission(poly, maxLength);
            // The first save assigns the table ID; later pieces are saved with it passed twice,
            // linking them. For name "Field" and three pieces, the saved names are "Field[1]",
            // "Field[2]" and "Field[3]".
            int tableID = 0;
            for (int n = 0; n < dividedRoutes.size(); n++) {
                ArrayList<Point3D> dividedRoute = dividedRoutes.get(n);
                List<Coordinate> dividedPoints = new ArrayList<Coordinate>();
                for (int i = 0; i < dividedRoute.size(); i++) {
                    Point3D p = dividedRoute.get(i);
                    Coordinate kp = new Coordinate(p.latitude, p.longitude, p.altitude);
                    dividedPoints.add(kp);
                }
                Placemark dividedKmlRoute = new Placemark();
                dividedKmlRoute.setCoordinates(dividedPoints);
                missionRoutes.add(dividedKmlRoute);
                missionPlan.setPolygon(dividedPoints, 0, 3, mode);
                if (autoPlanCheck.isChecked()) {
                    missionPlan.setAutoPlan(1);
                }
                if (n == 0) {
                    missionPlan.save(activity.getApplicationContext(), name + String.format("[%d]", n + 1));
                    tableID = missionPlan.getTableID();
                } else {
                    missionPlan.save(activity.getApplicationContext(), name + String.format("[%d]", n + 1), tableID, tableID);
                }
            }
            // After the loop the plan holds the last piece; reading tableID loads the first piece
            // again before the KML is attached and saved.
            missionPlan.read(activity.getApplicationContext(), tableID);
            missionPlan.setKML(missionRoutes);
            missionPlan.saveKML(activity.getApplicationContext());
        } else {
            missionPlan.setPolygon(points, 0, 3, mode);
            if (autoPlanCheck.isChecked()) {
                missionPlan.setAutoPlan(1);
            }
            missionPlan.save(activity.getApplicationContext(), name);
            missionPlan.setKML(kmlRoute);
            missionPlan.saveKML(activity.getApplicationContext());
        }
        // Uses the imported boundary's extent, so a DEM download covers the KML area rather than
        // the square around the map centre.
        extent = missionPlan.getKmlExtent();
        if (downloadDemCheck.isChecked()) {
            loadOrDownloadDem();
        } else {
            savePlanAndDraw();
        }
    }

    /**
     * Both branches do their work on a new thread behind a non-cancelable progress dialog, then
     * call savePlanAndDraw from that thread.
     */
    private void loadOrDownloadDem() {
        if (demPath == null) {
            progressDialog = new ProgressDialog(activity, AppResources.ResourceTypeIds.dialogTheme);
            progressDialog.setTitle("Downloading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // onStart sets the bar's maximum and onProgress moves it. onEnd deletes the
                    // tile and alerts on failure, but plans and draws in either case.
                    missionPlan.readGlobalDem(extent[0], extent[1], extent[2], extent[3], new DEMTile.DownloadCallback() {
                        @Override
                        public void onStart(int total) {
                            progressDialog.setMax(total);
                        }

                        @Override
                        public void onProgress(int progress) {
                            progressDialog.setProgress(progress);
                        }

                        @Override
                        public void onEnd(boolean success) {
                            progressDialog.dismiss();
                            if (!success) {
                                missionPlan.deleteDemTile();
                                host.showAlert(activity.getString(AppResources.StringIds.demDownloadFailed));
                            }
                            savePlanAndDraw();
                        }
                    });
                }
            }).start();
        } else {
            progressDialog = new ProgressDialog(activity, AppResources.ResourceTypeIds.dialogTheme);
            progressDialog.setTitle("Loading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The spinner is dismissed only after planning, so it covers both reading the
                    // file and planning.
                    missionPlan.readDemFile(demPath);
                    savePlanAndDraw();
                    progressDialog.dismiss();
                }
            }).start();
        }
    }

    private void showMissionChoice(List<Placemark> routes) {
        int n = routes.size();
        String[] names = new String[n];
        for (int j = 0; j < n; j++) {
            // Labels are numbered from one, e.g. "[2]North field" for the second placemark.
            names[j] = String.format("[%d]", j + 1) + routes.get(j).getName();
        }
        AlertDialog.Builder dlg2Builder = new AlertDialog.Builder(activity, AppResources.ResourceTypeIds.dialogTheme);
        // No item is preselected, and the dialog cannot be cancelled, so it closes only when the
        // user picks a route.
        dlg2Builder.setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which >= 0) {
                    Placemark mission = routes.get(which);
                    applyMission(mission);
                }
            }
        });
        dlg2Builder.setCancelable(false);
        dlg2Builder.show();
    }

    /**
     * Runs on a worker thread when reached from loadOrDownloadDem, so the drawing calls are posted
     * to the UI thread.
     */
    private void savePlanAndDraw() {
        // Without a KML file, move the targets to the centre of the loaded DEM tile
        if (kmlPath == null && demPath != null) {
            DEMTile tile = missionPlan.getDemTile();
            // The tile's y values give the first argument and its x values the second. For y0
            // 45.0, ny 100 and deltaY 0.001, the first argument is 45.05.
            RockyLatLng target = new RockyLatLng(tile.y0 + tile.ny * tile.deltaY / 2.0, tile.x0 + tile.nx * tile.deltaX / 2.0);
            missionPlan.moveTargetPoints(target);
            missionPlan.save(activity.getApplicationContext());
        }
        // The routine is planned and the DEM saved before any drawing, so the host draws the
        // finished plan.
        missionPlan.planRoutine();
        missionPlan.saveDEM(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                host.selectRoute(1);
                host.drawRoutine(true);
                host.drawDEM();
            }
        });
    }
}
