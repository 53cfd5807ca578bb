/*
 * Shows a mission-creation form and, on OK, builds and saves a flight mission in the shared
 * MissionPlan taken from CaptureApplication. The user gives a name and may import a route file and
 * a terrain file, each option enabled only when RockyFlyUser allows it. Without a route the plan
 * is reset around the map center; with one, placemarks are loaded asynchronously and one is used
 * as the polygon. Each path ends in planAndSaveMission, directly or after startDemLoadOrDownload
 * loads or downloads elevation data on a worker thread, and the map is then redrawn on the UI
 * thread.
 */
package app.callback;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.kml.Coordinate;
import app.kml.KmlLoader;
import app.kml.Placemark;
import app.resources2.ResourceIds;

import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds.ResourceTypeIds;
import com.garvavio.flightui.ResourceIds.StringIds;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import java.io.File;
import java.util.List;

public class TerrainMissionDialog extends DialogFragment {
    public CaptureActivity activity = null;
    /**
     * Passed unchanged as the last argument of reset and setPolygon.
     */
    public int polygonMode = 1;
    /**
     * 0 or 1, taken from the two route radio buttons when OK is pressed; if neither is checked the
     * previous value stays.
     */
    public int routeMode = 0;
    /**
     * Area handed to readGlobalDem: lower latitude, lower longitude, then two spans in degrees.
     * Replaced by getKmlExtent when routes are loaded.
     */
    public double[] demExtent = new double[4];

    public EditText nameField;
    public EditText kmlPathField;
    public RadioButton firstRouteOption;
    public RadioButton secondRouteOption;
    public CheckBox kmlCheckBox;
    public CheckBox terrainCheckBox;
    public EditText demPathField;

    public MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    public RockyFlyUser flyUser = CaptureApplication.getRockyFlyUser();
    public FlightMissionController missionController = CaptureApplication.getDroneController();

    public String missionName;
    /**
     * Both stay null until a file is picked. startDemLoadOrDownload downloads terrain when
     * demFilePath is null, and planAndSaveMission recenters the plan when only demFilePath is set.
     */
    public String kmlFilePath;
    public String demFilePath;
    /**
     * Shared between startDemLoadOrDownload and the worker-thread code that updates and dismisses
     * it.
     */
    public ProgressDialog progressDialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Cast without a check, so the dialog must be shown from a CaptureActivity.
        this.activity = (CaptureActivity)getActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceTypeIds.dialogTheme);
        @SuppressLint("InflateParams") final View root = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.missionCreateDialog, null);
        builder.setView(root);
        builder.setTitle(ResourceIds.Strings.missionDialogTitle);

        this.nameField = root.findViewById(ResourceIds.ViewId.missionNameEdit);
        this.kmlPathField = root.findViewById(ResourceIds.ViewId.kmlPathEdit);
        this.firstRouteOption = root.findViewById(ResourceIds.ViewId.routeModeFirstRadio);
        this.secondRouteOption = root.findViewById(ResourceIds.ViewId.routeModeSecondRadio);
        this.kmlCheckBox = root.findViewById(ResourceIds.ViewId.kmlCheckBox);
        this.terrainCheckBox = root.findViewById(ResourceIds.ViewId.terrainCheckBox);
        this.demPathField = root.findViewById(ResourceIds.ViewId.demPathEdit);

        // Not focusable, so a tap reaches the click listener that opens the file picker instead of
        // raising a keyboard. The route controls stay disabled unless loadKml(false) returns true,
        // and the path field is usable only while its checkbox is ticked.
        this.kmlPathField.setFocusable(false);
        this.kmlCheckBox.setEnabled(false);
        this.kmlPathField.setEnabled(false);
        if (this.flyUser.loadKml(false)) {
            this.kmlCheckBox.setEnabled(true);

            kmlCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    kmlPathField.setEnabled(isChecked);
                }
            });

            kmlPathField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogProperties fileDialogProperties = new DialogProperties();
                    // Set filter for Internal Storage
                    fileDialogProperties.extensions = new String[]{".kml", ".kmz", ".csv"};
                    fileDialogProperties.root = new File(String.valueOf(Environment.getExternalStorageDirectory()));

                    // Create the file chooser dialog for Internal Storage
                    FilePickerDialog internalFileDialog = new FilePickerDialog(activity, fileDialogProperties);

                    // Property Select Dialog Handler
                    internalFileDialog.setDialogSelectionListener(new DialogSelectionListener() {
                        @Override
                        public void onSelectedFilePaths(String [] files) {
                            // Only the first selected path is used; the field shows the part after
                            // the last '/', e.g. /storage/a/b.kml shows b.kml, while the full path
                            // is kept in kmlFilePath.
                            kmlFilePath = files[0];
                            kmlPathField.setText(kmlFilePath.substring(kmlFilePath.lastIndexOf('/') + 1));
                        }
                    });

                    // Show the dialog box
                    internalFileDialog.show();
                }
            });
        }

        // Same pattern as the route controls, gated by createTerrainMission(false); this picker
        // accepts only .tif files.
        this.terrainCheckBox.setEnabled(false);
        this.demPathField.setEnabled(false);
        if (this.flyUser.createTerrainMission(false)) {
            this.terrainCheckBox.setEnabled(true);

            terrainCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    demPathField.setEnabled(isChecked);
                }
            });

            demPathField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogProperties fileDialogProperties = new DialogProperties();
                    // Set filter for Internal Storage
                    fileDialogProperties.extensions = new String[]{".tif"};
                    fileDialogProperties.root = new File(String.valueOf(Environment.getExternalStorageDirectory()));

                    // Create the file chooser dialog for Internal Storage
                    FilePickerDialog internalFileDialog = new FilePickerDialog(activity, fileDialogProperties);

                    // Property Select Dialog Handler
                    internalFileDialog.setDialogSelectionListener(new DialogSelectionListener() {
                        @Override
                        public void onSelectedFilePaths(String [] files) {
                            // An empty selection leaves any earlier DEM path in place.
                            if(files.length>0) {
                                demFilePath = files[0];
                                demPathField.setText(demFilePath.substring(demFilePath.lastIndexOf('/') + 1));
                            }
                        }
                    });

                    // Show the dialog box
                    internalFileDialog.show();
                }
            });
        }

        builder.setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        builder.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty name only shows a toast and creates nothing.
                missionName = nameField.getText().toString();
                if (missionName==null || missionName.isEmpty()) {
                    activity.showToast(activity.getString(StringIds.missionNameEmpty));
                } else {
                    if (!kmlCheckBox.isChecked()) {    //不导入航线
                        RockyLatLng coordinate = activity.getMapCenter();
                        // If the map center is not a valid GPS coordinate, nothing is saved and no
                        // message is shown.
                        if (AMapUtil.checkGpsCoordinate(coordinate.latitude, coordinate.longitude)) {
                            // The plan is rebuilt around the map center with fixed planning values
                            // and saved under the mission name before any terrain step runs.
                            missionPlan.reset(coordinate, 0, polygonMode, 120f, 5f, 0.8f, 0.7f, 45f);
                            missionPlan.save(activity.getApplicationContext(), missionName);

                            if (terrainCheckBox.isChecked()) {    //导入地形文件
                                startDemLoadOrDownload();
                            } else {
                                planAndSaveMission();
                            }
                        }
                    } else {
                        if (kmlFilePath != null && !kmlFilePath.isEmpty()) {    //导入航线
                            if (firstRouteOption.isChecked()) {
                                routeMode = 0;
                            }
                            if (secondRouteOption.isChecked()) {
                                routeMode = 1;
                            }

                            // The listener runs when loading finishes; an empty placemark list
                            // gives the load-failed toast.
                            MissionPlan.loadKML(activity.getApplicationContext(), kmlFilePath, new KmlLoader.KmlListener() {
                                @Override
                                public void onKmlLoaded(List<Placemark> placemarkList) {
                                    if (placemarkList.size() > 0) {
                                        if (routeMode == 1) {    //第二种模式
                                            // In mode 1 only the first placemark's coordinates
                                            // form the polygon, while setKML receives the whole
                                            // list. Unlike applyKmlRoute, there is no minimum
                                            // coordinate count and no loadKml(true) check.
                                            Placemark placemark = placemarkList.get(0);
                                            List<Coordinate> coordinateList = placemark.getCoordinates();
                                            if (coordinateList != null) {
                                                missionPlan.setPolygon(coordinateList, routeMode, 0, polygonMode);
                                                missionPlan.setKML(placemarkList);
                                                missionPlan.save(activity.getApplicationContext(), missionName);
                                                missionPlan.saveKML(activity.getApplicationContext());
                                                if (terrainCheckBox.isChecked()) {
                                                    startDemLoadOrDownload();
                                                } else {
                                                    planAndSaveMission();
                                                }
                                            } else {
                                                activity.showToast(activity.getString(StringIds.kmlLoadFailed));
                                            }
                                        } else {    //第一种模式
                                            // In mode 0 the user picks one placemark when there
                                            // are several; a single one is applied directly.
                                            if (placemarkList.size() > 1) {
                                                showKmlChoices(placemarkList);
                                            } else {
                                                applyKmlRoute(placemarkList.get(0));
                                            }
                                        }
                                    } else {
                                        activity.showToast(activity.getString(StringIds.kmlLoadFailed));
                                    }
                                }
                            });
                        } else {
                            activity.showToast(activity.getString(StringIds.kmlFileNotSelected));
                        }
                    }
                }
            }
        });
        return builder.create();
    }

    /**
     * With no DEM file chosen, elevation is downloaded for an area; otherwise the chosen file is
     * read. Both run on a new thread behind a non-cancelable progress dialog and both end in
     * planAndSaveMission, which is why that method posts its UI work to the UI thread.
     */
    private void startDemLoadOrDownload() {
        if (demFilePath == null) {
            progressDialog = new ProgressDialog(activity, ResourceTypeIds.dialogTheme);
            progressDialog.setTitle("Downloading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Loaded routes define the area. Without them, a 0.005-degree square centered on the
            // map is used; e.g. center 30.0, 120.0 gives 29.9975, 119.9975, 0.005, 0.005.
            if (missionPlan.getNumKML() > 0) {
                demExtent = missionPlan.getKmlExtent();
            } else {
                RockyLatLng coordinate = activity.getMapCenter();
                demExtent[0] = coordinate.latitude - 0.0025;
                demExtent[1] = coordinate.longitude - 0.0025;
                demExtent[2] = 0.005;
                demExtent[3] = 0.005;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    missionPlan.readGlobalDem(demExtent[0], demExtent[1], demExtent[2], demExtent[3], new DEMTile.DownloadCallback() {
                        @Override
                        public void onEnd(boolean result) {
                            // A failed download discards the tile and shows a message, but
                            // planning still runs afterwards.
                            progressDialog.dismiss();
                            if (!result) {
                                missionPlan.deleteDemTile();
                                activity.showMessageDialog(activity.getString(StringIds.demDownloadFailed));
                            }
                            planAndSaveMission();
                        }

                        @Override
                        public void onStart(int maxCount) {
                            progressDialog.setMax(maxCount);
                        }

                        @Override
                        public void onProgress(int downloadCount) {
                            progressDialog.setProgress(downloadCount);
                        }
                    });
                }
            }).start();
        } else {
            progressDialog = new ProgressDialog(activity, ResourceTypeIds.dialogTheme);
            progressDialog.setTitle("Loading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The dialog is dismissed only after planning returns, so the spinner covers
                    // both reading and planning.
                    missionPlan.readDemFile(demFilePath);
                    planAndSaveMission();
                    progressDialog.dismiss();
                }
            }).start();
        }
    }

    /**
     * Labels are numbered from 1, e.g. "[1]" followed by the first placemark's name. No item is
     * preselected and the dialog cannot be cancelled, so it closes only when a placemark is
     * picked, and that placemark is then applied.
     */
    private void showKmlChoices(List<Placemark> placemarks) {
        int count = placemarks.size();
        String[] choices = new String[count];
        for (int i=0; i<count; i++) {
            choices[i] = String.format("[%d]", i+1) + placemarks.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceTypeIds.dialogTheme);
        builder.setSingleChoiceItems(choices, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which >= 0) {
                    Placemark placemark = placemarks.get(which);
                    applyKmlRoute(placemark);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private void applyKmlRoute(Placemark placemark) {
        List<Coordinate> coordinateList = placemark.getCoordinates();
        // The route needs at least two coordinates and a successful loadKml(true); otherwise only
        // the load-failed toast is shown and the plan is not touched.
        if (coordinateList != null && coordinateList.size() >= 2 && flyUser.loadKml(true)) {
            missionPlan.setPolygon(coordinateList, routeMode, 0, polygonMode);
            missionPlan.setKML(placemark);
            // Saved under the mission name before the terrain step, as in the no-route path.
            missionPlan.save(activity.getApplicationContext(), missionName);
            missionPlan.saveKML(activity.getApplicationContext());
            if (terrainCheckBox.isChecked()) {
                startDemLoadOrDownload();
            } else {
                planAndSaveMission();
            }
        } else {
            activity.showToast(activity.getString(StringIds.kmlLoadFailed));
        }
    }

    private void planAndSaveMission() {
        // Only for a chosen DEM file with no route file: the target points move to the DEM tile's
        // center, e.g. x0 120.0, nx 100, deltaX 0.001 gives longitude 120.05, and the plan is
        // saved again.
        if (kmlFilePath == null && demFilePath != null) {
            DEMTile demTile = missionPlan.getDemTile();
            RockyLatLng coordinate = new RockyLatLng(demTile.y0 + demTile.ny * demTile.deltaY / 2.0, demTile.x0 + demTile.nx * demTile.deltaX / 2.0);
            missionPlan.moveTargetPoints(coordinate);
            missionPlan.save(activity.getApplicationContext());
        }
        // planRoutine and saveDEM run on the calling thread, which may be a worker thread; only
        // the controller and map updates go through runOnUiThread.
        missionPlan.planRoutine();
        missionPlan.saveDEM(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                missionController.setMissionIndex(1);
                activity.redrawRoutine(true);
                activity.refreshTerrain();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogFragment dialogFragment = TerrainMissionDialog.this;
        // Done in onStart, after super.onStart, when getDialog returns the dialog built in
        // onCreateDialog.
        PopupFormUtils.applyFullscreenDialog(dialogFragment.requireActivity(), dialogFragment.getDialog());
    }
}
