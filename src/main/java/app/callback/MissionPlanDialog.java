/*
 * Builds a mission-planning dialog that turns a mission name, an optional KML/KMZ/CSV area and an
 * optional DEM source into a saved mission plan and a drawn route. Controls start disabled and are
 * switched on only when flyUser.loadKml(false) or flyUser.createTerrainMission(false) returns
 * true. On save, the positive button follows one of three paths: a plan around the map center, a
 * grid polygon taken from the first placemark, or a route from one placemark through saveMission.
 * Every path that reaches a save then calls startDemDownloadTask when the DEM box is checked, or
 * planRoutine directly; startDemDownloadTask also ends in planRoutine. Fields such as kmlPath,
 * demPath, splitMode, missionName and extent carry the choices between these steps, and all of
 * them write into the shared missionPlan taken from CaptureApplication.
 */
package app.callback;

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

import androidx.fragment.app.DialogFragment;

import app.kml.Coordinate;
import app.kml.KmlLoader;
import app.kml.Placemark;
import app.resources2.R;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;

import com.garvavio.flightui.PopupFormUtils;
import com.garvavio.flightui.ResourceIds;
import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockypilot.CaptureActivity;
import com.garvavio.rockypilot.CaptureApplication;
import com.garvavio.rockypilot.FlightMissionController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MissionPlanDialog extends DialogFragment {
    public CaptureActivity activity = null;
    public EditText missionNameEdit;
    public EditText kmlPathEdit;
    public RadioButton routeRadio;
    public RadioButton gridRadio;
    public CheckBox splitCheck;
    public EditText splitLengthEdit;
    public CheckBox kmlCheck;
    public CheckBox demCheck;
    public EditText demPathEdit;
    /**
     * Four values passed in order to readGlobalDem. Without a KML area, the first two are the map
     * center's latitude and longitude minus 0.0025 and the last two are 0.005, so a center at
     * 30.0, 120.0 gives 29.9975, 119.9975, 0.005, 0.005. With a KML area, the array is replaced by
     * the one getKmlExtent returns.
     */
    public double extent[] = new double[4];

    /**
     * Passed as the mode argument to reset and setPolygon; nothing in this class assigns it, so
     * those calls get 0 unless another class sets the field.
     */
    public int missionMode = 0;
    /**
     * 0 when the route radio is checked and 1 when the grid radio is checked, set on save. If
     * neither radio is checked, it keeps its previous value, which starts at 0.
     */
    public int splitMode = 0;
    public String missionName;
    // path of the selected KML/KMZ/CSV file
    public String kmlPath;
    // path of the selected GeoTIFF DEM file; null means download the global DEM
    public String demPath;
    /**
     * These three shared objects are fetched from CaptureApplication when the fragment is
     * constructed, not when the dialog is built.
     */
    public MissionPlan missionPlan = CaptureApplication.getMissionPlan();
    public RockyFlyUser flyUser = CaptureApplication.getRockyFlyUser();
    public FlightMissionController flightSettings = CaptureApplication.getDroneController();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires the host activity to be a CaptureActivity; later steps use it for
        // toasts, the map center and redrawing.
        activity = (CaptureActivity) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.ResourceTypeIds.dialog_theme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View layout = inflater.inflate(R.layout.dialog_mission_plan, null);
        builder.setView(layout);
        builder.setTitle(R.string.captureform_mission_plan);

        missionNameEdit = (EditText)layout.findViewById(R.id.dialog_mission_plan_name);

        kmlPathEdit = (EditText)layout.findViewById(R.id.dialog_mission_plan_kml_path);
        routeRadio = (RadioButton)layout.findViewById(R.id.dialog_mission_plan_route_radio);
        gridRadio = (RadioButton)layout.findViewById(R.id.dialog_mission_plan_grid_radio);
        splitCheck = (CheckBox)layout.findViewById(R.id.dialog_mission_plan_split_check);
        splitLengthEdit = (EditText)layout.findViewById(R.id.dialog_mission_plan_split_length);
        kmlCheck = (CheckBox)layout.findViewById(R.id.dialog_mission_plan_kml_check);
        demCheck = (CheckBox)layout.findViewById(R.id.dialog_mission_plan_dem_check);
        demPathEdit = (EditText)layout.findViewById(R.id.dialog_mission_plan_dem_path);
        // The split length only becomes editable through the split checkbox listener below.
        splitLengthEdit.setEnabled(false);
        splitCheck.setEnabled(false);
        splitCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // When the check returns false, toggling the split box leaves the length field
                // unchanged, whether it is checked or unchecked.
                boolean allowed = flyUser.loadKml(false);
                if (allowed) {
                    splitLengthEdit.setEnabled(isChecked);
                }
            }
        });

        // A non-focusable field opens no keyboard, so a tap reaches the click listener that opens
        // the file picker.
        kmlPathEdit.setFocusable(false);
        kmlCheck.setEnabled(false);
        kmlPathEdit.setEnabled(false);
        routeRadio.setEnabled(false);
        gridRadio.setEnabled(false);
        splitCheck.setEnabled(false);
        splitLengthEdit.setEnabled(false);

        // The same flag is reused below for the terrain check. When this check fails, no KML
        // listeners are attached and every KML control stays disabled.
        boolean allowed = flyUser.loadKml(false);
        if (allowed) {
            kmlCheck.setEnabled(true);
            kmlCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // All KML controls follow the KML box together, including the split length
                    // field, even while the split box itself is unchecked.
                    kmlPathEdit.setEnabled(isChecked);
                    routeRadio.setEnabled(isChecked);
                    gridRadio.setEnabled(isChecked);
                    splitCheck.setEnabled(isChecked);
                    splitLengthEdit.setEnabled(isChecked);
                }
            });
            kmlPathEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogProperties config=new DialogProperties();
                    // The picker lists only these three extensions, starting from the external
                    // storage root.
                    config.extensions= new String[]{".kml", ".kmz", ".csv"};
                    config.root=new File(String.valueOf(Environment.getExternalStorageDirectory()));

                    FilePickerDialog dialog=new FilePickerDialog(activity, config);
                    dialog.setDialogSelectionListener(new DialogSelectionListener() {

                        @Override
                        public void onSelectedFilePaths(String[] fileName) {
                            // Keeps the full path for loading and shows only the part after the
                            // last slash, so "/sdcard/area.kml" is shown as "area.kml".
                            kmlPath = fileName[0];
                            kmlPathEdit.setText(kmlPath.substring(kmlPath.lastIndexOf('/') + 1));
                        }
                    });
                    dialog.show();
                }
            });
        }

        demCheck.setEnabled(false);
        demPathEdit.setEnabled(false);
        // The DEM controls are gated by the terrain-mission check in the same way the KML controls
        // are gated by loadKml.
        allowed = flyUser.createTerrainMission(false);
        if (allowed) {
            demCheck.setEnabled(true);
            demCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    demPathEdit.setEnabled(isChecked);
                }
            });
            demPathEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogProperties config=new DialogProperties();
                    config.extensions= new String[]{".tif"};
                    config.root=new File(String.valueOf(Environment.getExternalStorageDirectory()));

                    FilePickerDialog dialog=new FilePickerDialog(activity, config);
                    dialog.setDialogSelectionListener(new DialogSelectionListener() {

                        @Override
                        public void onSelectedFilePaths(String[] fileName) {
                            // An empty selection leaves demPath and the shown name as they were.
                            if( fileName.length>0 ){
                                demPath = fileName[0];
                                demPathEdit.setText(demPath.substring(demPath.lastIndexOf('/') + 1));
                            }
                        }
                    });
                    dialog.show();
                }
            });
        }

        builder.setNegativeButton(ResourceIds.StringIds.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                MissionPlanDialog.this.dismiss();
            }
        });
        builder.setPositiveButton(ResourceIds.StringIds.dialog_save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                missionName = missionNameEdit.getText().toString();
                // With an empty name, only a toast is shown. AlertDialog buttons close the dialog
                // by default, so the user must reopen it.
                if( missionName==null || missionName.isEmpty() ){
                    activity.showToast( activity.getString(ResourceIds.StringIds.missionplan_entername) );
                } else {
                    // Without a KML file, the mission is centred on the current map center.
                    if (!kmlCheck.isChecked()) {
                        RockyLatLng center = activity.getMapCenter();
                        // When the center fails the GPS check, nothing is saved and no message is
                        // shown.
                        boolean valid = AMapUtil.checkGpsCoordinate(center.latitude, center.longitude);
                        if( valid ){
                            // The numeric arguments after missionMode are fixed values passed as
                            // they stand, not read from the form.
                            missionPlan.reset(center, 0, missionMode, 120.0f, 5.0f, 0.8f, 0.7f, 45.0f);
                            missionPlan.save(activity.getApplicationContext(), missionName);
                            if( demCheck.isChecked() ){
                                startDemDownloadTask();
                            } else {
                                planRoutine();
                            }
                        }
                    } else {
                        // The KML box is checked but no file has been picked, so the user is asked
                        // to select one.
                        if( kmlPath==null || kmlPath.isEmpty() ){
                            activity.showToast( activity.getString(ResourceIds.StringIds.missionplan_selectkml) );
                        } else {
                            if (routeRadio.isChecked()) {
                                splitMode = 0;
                            }
                            if (gridRadio.isChecked()) {
                                splitMode = 1;
                            }

                            // The placemarks come back through onKmlLoaded, and each branch below
                            // decides what to save from them.
                            MissionPlan.loadKML(activity.getApplicationContext(), kmlPath, new KmlLoader.KmlListener() {
                                @Override
                                public void onKmlLoaded(final List<Placemark> placemarks) {
                                    if (placemarks.size() > 0) {
                                        // Grid mode uses only the first placemark's coordinates as
                                        // the polygon but stores every placemark as the KML.
                                        // Unlike saveMission, it applies no minimum point count
                                        // and does no splitting.
                                        if( splitMode == 1 ){
                                            List<Coordinate> coords = placemarks.get(0).getCoordinates();
                                            if( coords!=null ){
                                                missionPlan.setPolygon(coords, splitMode, 0, missionMode);
                                                missionPlan.setKML(placemarks);
                                                missionPlan.save(activity.getApplicationContext(), missionName);
                                                missionPlan.saveKML(activity.getApplicationContext());
                                                if( demCheck.isChecked() ){
                                                    startDemDownloadTask();
                                                } else {
                                                    planRoutine();
                                                }
                                            } else {
                                                activity.showToast( activity.getString(ResourceIds.StringIds.missionplan_invalidfile) );
                                            }
                                        } else {
                                            // Route mode with several placemarks lets the user
                                            // pick one; a single placemark goes straight to
                                            // saveMission.
                                            if (placemarks.size() > 1) {
                                                chooseKmlRoute(placemarks);
                                            } else {
                                                Placemark placemark = placemarks.get(0);
                                                saveMission(placemark);
                                            }
                                        }
                                    } else {
                                        activity.showToast( activity.getString(ResourceIds.StringIds.missionplan_invalidfile) );
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });

        return builder.create();
    }

    /**
     * The full-screen layout is applied here because getDialog returns the dialog only after
     * onCreateDialog has built it.
     */
    @Override
    public void onStart() {
        super.onStart();
        PopupFormUtils.applyFullscreenDialog(requireActivity(), getDialog());
    }


    /**
     * Needs at least three coordinates, and passes only if flyUser.loadKml(true) allows it.
     * Without splitting, it saves the placemark as one mission. With splitting, it divides the
     * polygon by a maximum area and saves each section as its own mission. Either way, it then
     * continues to DEM loading or planning.
     */
    private void saveMission(Placemark kml){
        List<Coordinate> coords = kml.getCoordinates();
        if( coords==null || coords.size()<3 ){
            activity.showToast( activity.getString(ResourceIds.StringIds.missionplan_invalidfile) );
        } else {
            boolean allowed = flyUser.loadKml(true);
            if (allowed) {
                if (splitCheck.isChecked()) {
                    ArrayList<Point3D> polygon = new ArrayList<Point3D>();
                    // The field is read as square kilometres and converted to square metres, so
                    // "2" becomes 2,000,000. An empty or non-numeric entry shows a message and
                    // ends the save.
                    double maxArea;
                    try {
                        maxArea = Double.parseDouble(splitLengthEdit.getText().toString()) * 1000000.0;
                    } catch (NumberFormatException e) {
                        activity.showToast( activity.getString(com.garvavio.flightui.AppResources.ResourceIdsSetOne.invalidNumber) );
                        return;
                    }
                    // Point3D takes longitude first and Coordinate takes latitude first, so the
                    // order is swapped here and swapped back when sections are converted below.
                    for (int i = 0; i < coords.size(); i++) {
                        Coordinate point = coords.get(i);
                        polygon.add(new Point3D(point.getLongitude(), point.getLatitude(), point.getAltitude()));
                    }

                    // The stored KML holds the original placemark first, followed by one placemark
                    // per section.
                    List<Placemark> kmlPlacemarks = new ArrayList<>();
                    kmlPlacemarks.add(kml);
                    ArrayList<ArrayList<Point3D>> sections = MissionPlan.divideMission(polygon, maxArea);
                    int missionId = 0;
                    for (int k = 0; k < sections.size(); k++) {
                        ArrayList<Point3D> section = sections.get(k);
                        List<Coordinate> coordinates = new ArrayList<Coordinate>();
                        for (int j = 0; j < section.size(); j++) {
                            Point3D point = section.get(j);
                            coordinates.add(new Coordinate(point.latitude, point.longitude, point.altitude));
                        }
                        Placemark placemark = new Placemark();
                        placemark.setCoordinates(coordinates);
                        kmlPlacemarks.add(placemark);

                        missionPlan.setPolygon(coordinates, splitMode, 0, missionMode);
                        // The first section is saved under name[1] and gives the table id. Later
                        // sections, such as name[2] and name[3], are saved with that id passed
                        // twice, which links them to the first record.
                        if (k == 0) {
                            missionPlan.save(activity.getApplicationContext(), missionName + String.format("[%d]", k + 1));
                            missionId = missionPlan.getTableID();
                        } else {
                            missionPlan.save(activity.getApplicationContext(), missionName + String.format("[%d]", k + 1), missionId, missionId);
                        }
                    }
                    // Reloads the record saved under missionId, the first section's table id,
                    // before the KML is attached and saved; otherwise the shared plan would still
                    // hold the last section written.
                    missionPlan.read(activity.getApplicationContext(), missionId);
                    missionPlan.setKML(kmlPlacemarks);
                    missionPlan.saveKML(activity.getApplicationContext());
                } else {
                    missionPlan.setPolygon(coords, splitMode, 0, missionMode);
                    missionPlan.setKML(kml);
                    missionPlan.save(activity.getApplicationContext(), missionName);
                    missionPlan.saveKML(activity.getApplicationContext());
                }
                if( demCheck.isChecked() ){
                    startDemDownloadTask();
                } else {
                    planRoutine();
                }
            } else {
                activity.showToast( activity.getString(ResourceIds.StringIds.missionplan_invalidfile) );
            }
        }
    }

    public ProgressDialog progressDialog;
    private void startDemDownloadTask(){
        // A null demPath means no local GeoTIFF was chosen, so global DEM tiles are downloaded for
        // extent with a horizontal progress bar. Otherwise the chosen file is read behind a
        // spinner.
        if( demPath == null ){
            progressDialog = new ProgressDialog(activity, ResourceIds.ResourceTypeIds.dialog_theme);
            progressDialog.setTitle("Downloading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setCancelable(false);
            progressDialog.show();
            if( missionPlan.getNumKML()>0 ){
                extent = missionPlan.getKmlExtent();
            } else {
                RockyLatLng latlng = activity.getMapCenter();
                extent[0] = latlng.latitude - 0.0025;
                extent[1] = latlng.longitude - 0.0025;
                extent[2] = 0.005;
                extent[3] = 0.005;
            }

            // The DEM work runs on a new thread. planRoutine can be called from it because it
            // moves its UI updates onto the UI thread itself.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    missionPlan.readGlobalDem(extent[0], extent[1], extent[2], extent[3],
                    new DEMTile.DownloadCallback() {
                        @Override
                        public void onStart(int count) {
                            // The progress bar's maximum is the count reported by onStart, and
                            // onProgress values are set against that maximum.
                            progressDialog.setMax(count);
                        }

                        @Override
                        public void onProgress(int progress) {
                            progressDialog.setProgress(progress);
                        }

                        @Override
                        public void onEnd(boolean succeed) {
                            progressDialog.dismiss();
                            // On failure, the tile is deleted and a message is shown, but planning
                            // still goes ahead without that DEM.
                            if( !succeed ){
                                missionPlan.deleteDemTile();
                                activity.showMessageDialog( activity.getString(ResourceIds.StringIds.missionplan_no_dem) );
                            }
                            planRoutine();
                        }
                    });
                }
            }).start();
        } else {
            progressDialog = new ProgressDialog(activity, ResourceIds.ResourceTypeIds.dialog_theme);
            progressDialog.setTitle("Loading DEM...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The file is read and the route planned before the spinner is dismissed, so
                    // the spinner covers both steps.
                    missionPlan.readDemFile(demPath);
                    planRoutine();
                    progressDialog.dismiss();
                }
            }).start();
        }
    }

    /**
     * Labels each placemark with its one-based index, so placemarks named North and South show as
     * "[1]North" and "[2]South". No item is preselected (-1) and the dialog cannot be cancelled,
     * so it closes only when an item is picked, which dismisses it and saves that placemark.
     */
    private void chooseKmlRoute(List<Placemark> placemarks){
        int numRoutes = placemarks.size();
        String[] routeNames = new String[numRoutes];
        for (int j = 0; j < numRoutes; j++) {
            routeNames[j] = String.format("[%d]", j + 1) + placemarks.get(j).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, ResourceIds.ResourceTypeIds.dialog_theme);
        builder.setSingleChoiceItems(routeNames, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int j) {
                dialog.dismiss();
                if( j >= 0 ) {
                    Placemark placemark = placemarks.get(j);
                    saveMission(placemark);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Can run on a worker thread when called after DEM loading. It moves the plan onto the DEM
     * when needed, plans and stores the route, then posts the map updates to the UI thread.
     */
    private void planRoutine(){
        // Runs only when a DEM file was chosen and no KML path is set: the target points move to
        // the DEM tile's center. With x0 = 100, nx = 200 and deltaX = 0.001, the longitude becomes
        // 100.1; the latitude uses y0, ny and deltaY the same way.
        if( kmlPath==null && demPath!=null ){
            // no KML area: center the mission on the loaded DEM tile
            DEMTile demTile = missionPlan.getDemTile();
            RockyLatLng latlng = new RockyLatLng( demTile.y0+demTile.ny*demTile.deltaY/2.0,
                demTile.x0+demTile.nx*demTile.deltaX/2.0 );
            missionPlan.moveTargetPoints(latlng);
            // This overload is called without a name, unlike the named saves earlier in the flow.
            missionPlan.save(activity.getApplicationContext());
        }
        // The route is planned first and the DEM saved afterwards, both on the calling thread.
        missionPlan.planRoutine();
        missionPlan.saveDEM(activity);
        // View and controller changes are posted to the UI thread because this method may run on
        // the DEM worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                flightSettings.setMissionIndex(1);
                activity.redrawRoutine(true);
                activity.refreshTerrain();
            }
        });
    }
}
