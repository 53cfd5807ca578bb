/*
 * Shows a wide dialog that creates a mission either around the map centre or from a route file the
 * user picks, then saves it under the typed name and has the host redraw the map. onCreateDialog
 * takes the activity, MissionPlan and RockyFlyUser from the host. The picker callback enables the
 * single/multi route radios only after it accepts a file path. On OK, the fields missionName,
 * routeMode and pathIndex are set first, and the asynchronous KML listener, chooseRoute and
 * applyRoute later read those fields.
 */
package com.garvavio.flightui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import java.util.List;

import app.kml.KmlLoader;
import app.kml.Coordinate;
import app.kml.Placemark;

public class MissionRouteDialog extends FlightDialogFragment {
    public FragmentActivity activity = null;

    public MissionPlan missionPlan;
    public RockyFlyUser flyUser;

    /**
     * 0 for a single route, 1 for multi-route. It is overwritten only when one of those radios is
     * checked; otherwise it keeps its previous value.
     */
    public int routeMode = 0;
    /**
     * Fixed value passed as the camera argument to reset and setPolygon; nothing in this class
     * changes it.
     */
    public int cameraIndex = 9;
    /**
     * Set to 0–3 from the four mode radios, and left unchanged if none of them is checked.
     */
    public int pathIndex = 0;

    public String missionName;

    public EditText nameInput;
	public EditText kmlPathInput;
    public RadioButton singleRouteRadio;
    public RadioButton multiRouteRadio;
    public RadioButton firstModeRadio;
	public RadioButton secondModeRadio;
	public RadioButton thirdModeRadio;
	public RadioButton fourthModeRadio;

    @Override
    public boolean isWideLayout() {
        return true;
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)  {
        activity = host.activity();
        missionPlan = host.mission();
        flyUser = host.user();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppDialogTheme);  // create instance of builder
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.dialog_mission_route, null);

		setViewOrTitle(builder, view, R.string.new_mission_route);

        nameInput = view.findViewById(R.id.mission_name);
		kmlPathInput = view.findViewById(R.id.kml_path);
        singleRouteRadio = view.findViewById(R.id.radio_single_route);
        multiRouteRadio = view.findViewById(R.id.radio_multi_route);
        firstModeRadio = view.findViewById(R.id.radio_mode_first);
        thirdModeRadio = view.findViewById(R.id.radio_mode_third);
        secondModeRadio = view.findViewById(R.id.radio_mode_second);
        fourthModeRadio = view.findViewById(R.id.radio_mode_fourth);

        // Route-mode choice stays off until the picker callback accepts a file.
        singleRouteRadio.setEnabled(false);
        multiRouteRadio.setEnabled(false);

        // Not focusable, so the path can't be typed; it is filled only by the file picker on
        // click.
        kmlPathInput.setFocusable(false);

        // When loadKml(false) is false, the path field is disabled and no picker is attached, so
        // pathText stays empty and OK falls back to the map-centre mission.
        if (flyUser.loadKml(false)) {
			kmlPathInput.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final String[] extensions = new String[] { ".kml", ".kmz", ".csv" };
					host.pickFile(extensions, "imports", new FlightUiHost.StringCallback() {
						@Override
						public void accept(String path) {
                            // A null path, a disallowed extension or a false loadKml(false) each
                            // disable the route radios again, but any earlier text stays in the
                            // field.
                            if (path != null && host.hasAllowedExtension(path, extensions) && flyUser.loadKml(false)) {
								kmlPathInput.setText(path);
                                singleRouteRadio.setEnabled(true);
                                multiRouteRadio.setEnabled(true);
                            }
							else {
                                singleRouteRadio.setEnabled(false);
                                multiRouteRadio.setEnabled(false);
                            }
						}
					});
				}
			});
        }
		else {
			kmlPathInput.setEnabled(false);
		}

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
            }
        });

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                missionName = nameInput.getText().toString();
				String pathText = kmlPathInput.getText().toString();
                // The checks run in the order first, third, second, fourth, but each maps to its
                // own index: second gives 1 and third gives 2.
                if (firstModeRadio.isChecked())
                    pathIndex = 0;
				else if (thirdModeRadio.isChecked()) {
					pathIndex = 2;
				}
                else if (secondModeRadio.isChecked()) {
					pathIndex = 1;
				}
                else if (fourthModeRadio.isChecked()) {
					pathIndex = 3;
				}

                if (missionName != null && !missionName.isEmpty()) {
					// No file picked: the mission is built around the map centre. If the centre
					// fails checkGpsCoordinate, nothing is reset or saved.
					if (pathText.isEmpty()){
						RockyLatLng mapCenter = host.mapCenter();
						if (AMapUtil.checkGpsCoordinate(mapCenter.latitude,mapCenter.longitude)){
							// With cameraIndex at 9 and the second mode checked, this call is
							// reset(centre, 9, 1, ...) with fixed remaining values.
							missionPlan.reset(mapCenter, cameraIndex,  pathIndex,  120.0f, 5.0f, 0.5f, 2.0f, 0);
						} else {
							return;
						}
						missionPlan.save(activity.getApplicationContext(), missionName);

                        host.selectRoute(1);
                        host.drawRoutine(true);           //将刑加的航迹显示在地图上
                        host.drawDEM();
						return;
					}

                    if (singleRouteRadio.isChecked())
                        routeMode = 0;
                    if (multiRouteRadio.isChecked())
                        routeMode = 1;

                    // The listener reads missionName, routeMode and pathIndex from the fields, so
                    // it uses the values stored above.
                    MissionPlan.loadKML(activity.getApplicationContext(), pathText, new KmlLoader.KmlListener() {
                        @Override
                        public void onKmlLoaded(List<Placemark> list) {
                            if (list.size() > 0) {
                                // Multi-route mode builds the polygon from the first placemark's
                                // coordinates, needing only that they are non-null, and stores the
                                // whole placemark list as the KML.
                                if (routeMode == 1) {
                                    List<Coordinate> lis = list.get(0).getCoordinates();
                                    if (lis != null) {
                                        missionPlan.setPolygon(lis,routeMode,cameraIndex,pathIndex);
										missionPlan.setKML(list);
                                        missionPlan.save(activity.getApplicationContext(), missionName);
										missionPlan.saveKML(activity.getApplicationContext());

                                        host.selectRoute(1);
                                        host.drawRoutine(true);           //将刑加的航迹显示在地图上
                                        host.drawDEM();
                                    }
                                    else {
                                        host.showToast(activity.getString(R.string.invalid_kml_route));
                                    }
                                }
                                else {
                                    // Single-route mode asks the user to pick when there are
                                    // several placemarks; with exactly one, it is applied
                                    // directly.
                                    if (list.size() > 1)
                                        chooseRoute(list);
                                    else {
                                        applyRoute(list.get(0));
                                    }
                                }
                            }
                            else {
                                host.showToast(activity.getString(R.string.invalid_kml_route));
                            }
                        }
                    });
                }
                else {
                    host.showToast(activity.getString(R.string.mission_name_empty));
                }
            }
        });

        return builder.create();
    }

    /**
     * Applies one placemark as the route. It needs at least two coordinates and a true
     * loadKml(true); otherwise it only shows the invalid-route toast. On success the polygon is
     * set from the current routeMode, cameraIndex and pathIndex, the plan and its KML are saved,
     * and the host's selectRoute, drawRoutine and drawDEM are called.
     */
    private void applyRoute(Placemark route) {
        List<Coordinate> lis = route.getCoordinates();
        if (lis != null && lis.size() >= 2) {
            if (flyUser.loadKml(true)) {
                missionPlan.setPolygon(lis,routeMode,cameraIndex,pathIndex);
                // setKML gets only this placemark, while multi-route mode stores the whole list.
                missionPlan.setKML(route);
                missionPlan.save(activity.getApplicationContext(), missionName);
                missionPlan.saveKML(activity.getApplicationContext());

                host.selectRoute(1);
                host.drawRoutine(true);           //将刑加的航迹显示在地图上
                host.drawDEM();
            }
            else {
                host.showToast(activity.getString(R.string.invalid_kml_route));
            }
        }
        else {
            host.showToast(activity.getString(R.string.invalid_kml_route));
        }
    }

    /**
     * Lists the placemarks in a single-choice dialog, each labelled with a 1-based index followed
     * by its name, for example the third as "[3]" plus its name. Tapping an item closes the dialog
     * and passes the placemark at the same 0-based position to applyRoute.
     */
    private void chooseRoute(List<Placemark> list) {
        int len = list.size();
        final String items[] = new String[len];
        for (int i = 0; i < len; i++) {
            items[i] = String.format("[%d]", i + 1) + list.get(i).getName();
        }
        final List<Placemark> routes = list;

        AlertDialog.Builder ab = new AlertDialog.Builder(activity, R.style.AppDialogTheme);
        ab.setSingleChoiceItems(items, -1, new Dialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (which >= 0) {
                    Placemark route = routes.get(which);
                    applyRoute(route);
                }
            }
        });

        // Not cancelable, so a back press or an outside touch does not close the list; only
        // tapping an item closes it.
        ab.setCancelable(false);
        ab.show();
    }
}
