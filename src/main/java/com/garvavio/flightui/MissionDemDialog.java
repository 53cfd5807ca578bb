/*
 * Runs the dialog that creates a mission. It reads a name, optional DEM and route files, and a
 * mode choice, then fills the shared MissionPlan either from a picked KML/KMZ/CSV route or around
 * the current map center. Route files with several placemarks first go through showSegmentDialog,
 * then savePlanForSegment, which may split one route into several numbered saved missions. Every
 * successful path ends in loadDem when the DEM box is checked, or goes straight to
 * planAndDisplayRoutine; loadDem calls planAndDisplayRoutine itself from a worker thread. The file
 * pickers and button handlers share the fields kmlPath, demPath, kmlExtent and selectedMode, and
 * must set them before the later steps read them.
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
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.kml.KmlLoader;
import app.kml.Coordinate;
import app.kml.Placemark;
import res.Id;
import res.Layout;
import res.ResourceIdsSetOne;
import res.ResourceIdsSetTwo;

public class MissionDemDialog extends FlightDialogFragment {
    /**
     * Passed as the second argument to every reset and setPolygon call here, so all missions built
     * by this dialog share the same count.
     */
    private final int fixedCount = 7;
    FragmentActivity activity = null;
    RockyFlyUser user;

    private EditText missionNameField;
    private CheckBox demCheckBox;
    private CheckBox kmlCheckBox;
    private EditText demFileField;
    private EditText kmlFileField;
    private MissionPlan missionPlan;

    private final int noneFlag = 0;
    /**
     * Starts at noneFlag (0), so if neither radio button is checked the first mode's reset
     * parameters are used.
     */
    private int selectedMode = noneFlag;
    /**
     * kmlPath and demPath stay null until a picker returns an accepted path. A null demPath makes
     * loadDem download the global DEM instead of reading a file.
     */
    private String kmlPath = null;
    private String demPath = null;
    /**
     * Holds the four arguments for readGlobalDem. The map-center path fills it with a box centered
     * on the center, and the route path replaces it with missionPlan.getKmlExtent().
     */
    private double[] kmlExtent = new double[4];
    private ProgressDialog progressDialog;
    private CheckBox splitCheckBox;
    private EditText splitSizeField;

    private CheckBox m300Box;
    private RadioButton firstModeRadio;
    private RadioButton secondModeRadio;

    @Override
    public boolean isWideLayout() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The activity, plan and user are captured once here, and every later callback uses these
        // same instances.
        activity = requireActivity();
        missionPlan = host.mission();

        user = host.user();

        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity,
                        ResourceIdsSetTwo.dialogTheme);
        // Get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(activity);

        View view = inflater.inflate(Layout.missionDemDialog, null);
        setViewOrTitle(builder, view, ResourceIdsSetOne.missionDemTitle);

        missionNameField = view.findViewById(Id.missionName);
        demCheckBox = view.findViewById(Id.demCheck);
        kmlCheckBox = view.findViewById(Id.kmlCheck);
        splitCheckBox = view.findViewById(Id.splitCheck);
        demFileField = view.findViewById(Id.demFile);
        kmlFileField = view.findViewById(Id.kmlFile);
        splitSizeField = view.findViewById(Id.splitSize);
        m300Box = view.findViewById(Id.m300Check);
        // Each later setM300 call also checks supportsDjiPayload, so a hidden box can never add
        // that setting even if it is checked.
        if (!host.supportsDjiPayload()) m300Box.setVisibility(View.GONE);

        firstModeRadio = view.findViewById(Id.firstModeRadio);
        secondModeRadio = view.findViewById(Id.secondModeRadio);

        // Each checkbox is enabled according to the user's answer to these calls made with false.
        // At submit time createLidarMission is called with true instead.
        demCheckBox.setEnabled(user.createTerrainMission(false));
        kmlCheckBox.setEnabled(user.loadKml(false));
        // The label stands for the global DEM that loadDem downloads while demPath is null. The
        // field stays disabled until the DEM box is checked.
        demFileField.setText("Global DEM (30m)");
        demFileField.setEnabled(false);
        demFileField.setFocusable(false);
        // Neither file field takes focus, so a tap runs its click listener to pick a file rather
        // than opening text editing.
        kmlFileField.setFocusable(false);
        // The split controls stay disabled until a route file has been picked and loadKml(false)
        // allows them.
        splitCheckBox.setEnabled(false);
        splitSizeField.setEnabled(false);

        demCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                demFileField.setEnabled(isChecked);
            }
        });

        MissionDemDialog.this.bindKmlCheckBox(kmlCheckBox, kmlFileField);

        demFileField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] extensions = {".tif"};
                host.pickFile(extensions, "imports", new FlightUiHost.StringCallback() {
                    @Override
                    public void accept(String path) {
                        // A null path, as from a cancelled pick, or a name without .tif leaves
                        // both demPath and the field text unchanged.
                        if (path != null && host.hasAllowedExtension(path, extensions)) {
                            demPath = path;
                            demFileField.setText(new File(path).getName());
                        }
                    }
                });
            }
        });
        kmlFileField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] extensions = {".kml", ".kmz", ".csv"};
                host.pickFile(extensions, "imports", new FlightUiHost.StringCallback() {
                    @Override
                    public void accept(String path) {
                        if (path != null && host.hasAllowedExtension(path, extensions)) {
                            kmlPath = path;
                            kmlFileField.setText(new File(path).getName());
                            // The split controls are checked again on every accepted pick, so they
                            // follow the user's current loadKml answer.
                            if (user.loadKml(false)) {
                                splitCheckBox.setEnabled(true);
                                splitSizeField.setEnabled(true);
                            } else {
                                splitCheckBox.setEnabled(false);
                                splitSizeField.setEnabled(false);
                            }
                        }
                    }
                });
            }
        });

        // Add action buttons
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MissionDemDialog.this.dismiss();
                    }
                })
                .setPositiveButton(ResourceIdsSetOne.createMission, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String missionName = missionNameField.getText().toString();
                        // With an empty name only a toast appears, and no plan is reset or saved.
                        if (missionName.isEmpty()) {
                            host.showToast(activity.getString(ResourceIdsSetOne.missionNameEmpty));
                        } else {
                            RockyLatLng pos = host.mapCenter();

                            // The route path runs only when the box is checked and a file was
                            // picked. Otherwise the map-center path runs even if a route file was
                            // chosen earlier.
                            if (kmlCheckBox.isChecked() && kmlPath != null) {
                                MissionPlan.loadKML(
                                        activity.getApplicationContext(),
                                        kmlPath,
                                        new KmlLoader.KmlListener() {
                                            @Override
                                            public void onKmlLoaded(List<Placemark> routes) {
                                                // Needs at least one placemark and both user checks.
                                                // Two or more placemarks open a chooser, while
                                                // exactly one is used directly.
                                                if (routes.size() > 0 &&
                                                        user.loadKml(false) &&
                                                        user.createLidarMission(true)) {
                                                    if (routes.size() > 1) {
                                                        showSegmentDialog(routes);
                                                    } else {
                                                        savePlanForSegment(routes.get(0));
                                                    }
                                                } else {
                                                    host.showToast(activity.getString(ResourceIdsSetOne.kmlLoadFailed));
                                                }
                                            }
                                        });
                            } else if (user.createLidarMission(true)) {
                                // If neither radio is checked, selectedMode keeps its previous
                                // value, which is 0 on first use.
                                if (firstModeRadio.isChecked()) {
                                    selectedMode = 0;
                                } else if (secondModeRadio.isChecked()) {
                                    selectedMode = 1;
                                }

                                // The two modes differ only in the sixth and seventh reset
                                // arguments: 70 and 0.5f for mode 0, 4 and 20 otherwise.
                                if (selectedMode == 0) {
                                    missionPlan.reset(
                                            pos, fixedCount,
                                            selectedMode,
                                            120, 5,
                                            70, 0.5f,
                                            20);
                                } else {
                                    missionPlan.reset(
                                            pos, fixedCount,
                                            selectedMode,
                                            120, 5,
                                            4, 20,
                                            20);
                                }
                                // setM300 must come before save so the stored mission includes it.
                                if (host.supportsDjiPayload() && m300Box.isChecked()) missionPlan.setM300(1);
                                missionPlan.save(activity.getApplicationContext(), missionName);

                                // The plan is already saved at this point. planAndDisplayRoutine
                                // may save it again after moving its target points.
                                if (demCheckBox.isChecked()) {
                                    // DEM area around the map center
                                    kmlExtent[0] = pos.latitude - 0.0025;
                                    kmlExtent[1] = pos.longitude - 0.0025;
                                    kmlExtent[2] = 0.005;
                                    kmlExtent[3] = 0.005;
                                    loadDem();
                                } else {
                                    planAndDisplayRoutine();
                                }
                            }
                        }
                    }
                });

        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Turns one chosen placemark into saved missions, as a single one or as numbered segments when
     * splitting is on. It then stores the route file data and starts DEM loading or planning.
     */
    private void savePlanForSegment(Placemark kmlRoutes) {
        String missionName = missionNameField.getText().toString();
        boolean division = splitCheckBox.isChecked();

        // The mode is read again here because this can run after the segment chooser, apart from
        // the button handler.
        List<Coordinate> kmlPoints = kmlRoutes.getCoordinates();

        if (firstModeRadio.isChecked()) {
            selectedMode = 0;
        } else if (secondModeRadio.isChecked()) {
            selectedMode = 1;
        }

        if (division) {
            ArrayList<Point3D> points = new ArrayList<>();
            double size;
            try {
                size = Double.parseDouble(splitSizeField.getText().toString());
            } catch (NumberFormatException e) {
                host.showToast(activity.getString(AppResources.ResourceIdsSetOne.invalidNumber));
                return;
            }
            // An empty or non-numeric field shows a toast and saves nothing. The value is scaled
            // by one million before dividing, so 2.5 in the field becomes 2,500,000.
            size = size * 1E06;

            // Every route point is converted so that divideMission can work on the whole route.
            for (int i = 0; i < kmlPoints.size(); i++) {
                Coordinate pt = kmlPoints.get(i);
                // Point3D is built longitude first, while Coordinate below is built latitude first;
                // keep the two orders apart when converting.
                Point3D point3D = new Point3D(pt.getLongitude(), pt.getLatitude(), pt.getAltitude());
                points.add(point3D);
            }

            // The list starts with the original placemark, and each segment is appended after it.
            // Three segments give four placemarks in total.
            List<Placemark> kmlRoutesList = new ArrayList<>();
            kmlRoutesList.add(kmlRoutes);

            ArrayList<ArrayList<Point3D>> segments = MissionPlan.divideMission(points, size);
            int id0 = 0;
            for (int i = 0; i < segments.size(); i++) {
                ArrayList<Point3D> segment = segments.get(i);
                List<Coordinate> l = new ArrayList<>();

                for (int j = 0; j < segment.size(); j++) {
                    Point3D pt = segment.get(j);
                    l.add(new Coordinate(pt.latitude, pt.longitude, pt.altitude));
                }

                Placemark kmlRoute = new Placemark();
                kmlRoute.setCoordinates(l);
                kmlRoutesList.add(kmlRoute);
                // The same missionPlan object is overwritten for each segment and saved right
                // away, so each segment becomes its own stored mission.
                missionPlan.setPolygon(l, 0, fixedCount, selectedMode);
                if (host.supportsDjiPayload() && m300Box.isChecked()) missionPlan.setM300(1);
                // The first segment is saved under its own name, for example "Survey[1]", and its
                // table ID is kept. Later segments ("Survey[2]", ...) are saved with that ID
                // passed twice.
                if (i == 0) {
                    missionPlan.save(activity.getApplicationContext(), missionName + String.format("[%d]", i + 1));
                    id0 = missionPlan.getTableID();
                } else {
                    missionPlan.save(activity.getApplicationContext(), missionName + String.format("[%d]", i + 1), id0, id0);
                }
            }

            // The first segment is read back so that the full route list is attached to it, and
            // later DEM loading and planning use segment 1.
            missionPlan.read(activity.getApplicationContext(), id0);
            missionPlan.setKML(kmlRoutesList);
            missionPlan.saveKML(activity.getApplicationContext());
        } else {
            missionPlan.setPolygon(kmlPoints, 0, fixedCount, selectedMode);
            if (host.supportsDjiPayload() && m300Box.isChecked()) missionPlan.setM300(1);
            missionPlan.save(activity.getApplicationContext(), missionName);
            missionPlan.setKML(kmlRoutes);
            missionPlan.saveKML(activity.getApplicationContext());
        }

        // The DEM area now comes from the saved plan rather than from the map-center box.
        kmlExtent = missionPlan.getKmlExtent();

        if (demCheckBox.isChecked()) {
            loadDem();
        } else {
            planAndDisplayRoutine();
        }
    }

    /**
     * Lists the placemarks as "[n]name", so the third placemark named North shows as "[3]North".
     * Choosing one runs savePlanForSegment with it.
     */
    private void showSegmentDialog(List<Placemark> routes) {
        final List<Placemark> ranges = routes;

        int L = routes.size();
        String[] s = new String[L];
        for (int i = 0; i < L; i++) {
            s[i] = String.format("[%d]", i + 1) + routes.get(i).getName();
        }

        AlertDialog.Builder builder =
                new AlertDialog.Builder(activity,
                        ResourceIdsSetTwo.dialogTheme);
        // Starting with -1 leaves nothing preselected. Because the chooser cannot be cancelled,
        // only a tap on an item closes it.
        builder.setSingleChoiceItems(s, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
                // Guards against a negative index before using it to index the route list.
                if (item >= 0) {
                    Placemark kmlRoute = ranges.get(item);
                    savePlanForSegment(kmlRoute);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Takes one of two branches. With no DEM file it downloads the global DEM for kmlExtent with a
     * progress bar; otherwise it reads the chosen file under a spinner. Both branches do the work
     * on a new thread and end in planAndDisplayRoutine.
     */
    private void loadDem() {
        if (demPath == null) {
            progressDialog = new ProgressDialog(activity, ResourceIdsSetTwo.dialogTheme);
            progressDialog.setTitle("Downloading DEM...");
            // A horizontal bar is used because the download callback reports a maximum and
            // progress steps. A spinner suits the file read, which reports neither.
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The download runs off the main thread, and the dialog cannot be cancelled while it
            // runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    missionPlan.readGlobalDem(kmlExtent[0], kmlExtent[1], kmlExtent[2], kmlExtent[3], new DEMTile.DownloadCallback() {
                        @Override
                        public void onStart(int max) {
                            progressDialog.setMax(max);
                        }

                        @Override
                        public void onProgress(int progress) {
                            progressDialog.setProgress(progress);
                        }

                        @Override
                        public void onEnd(boolean ok) {
                            progressDialog.dismiss();
                            // On failure the partial tile is deleted and an alert is shown, but
                            // planning still runs afterwards.
                            if (!ok) {
                                missionPlan.deleteDemTile();
                                host.showAlert(activity.getString(ResourceIdsSetOne.demDownloadFailed));
                            }
                            planAndDisplayRoutine();
                        }
                    });
                }
            }).start();
        } else {
            progressDialog = new ProgressDialog(activity, ResourceIdsSetTwo.dialogTheme);
            progressDialog.setTitle("Loading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    missionPlan.readDemFile(demPath);
                    // The spinner is dismissed only after planning finishes, so it covers both the
                    // file read and planRoutine.
                    planAndDisplayRoutine();
                    progressDialog.dismiss();
                }
            }).start();
        }
    }

    private void planAndDisplayRoutine() {
        // Recentering happens only for a DEM file with no route file. The center is each origin
        // plus half of count times step. For example, y0 = 45.0, ny = 1000 and deltaY = 0.0003
        // give a latitude of 45.15.
        if (kmlPath == null && demPath != null) {
            DEMTile demTile = missionPlan.getDemTile();
            RockyLatLng center = new RockyLatLng(
                    demTile.y0 + demTile.ny * demTile.deltaY / 2.0,
                    demTile.x0 + demTile.nx * demTile.deltaX / 2.0);
            missionPlan.moveTargetPoints(center);
            missionPlan.save(activity.getApplicationContext());
        }

        // Runs on whichever thread called it; from loadDem that is the worker thread, so planning
        // stays off the main thread.
        missionPlan.planRoutine();
        missionPlan.saveDEM(activity);

        // Drawing is posted to the UI thread because this method can be reached from a worker
        // thread.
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
