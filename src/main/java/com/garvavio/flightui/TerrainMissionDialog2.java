/*
 * Builds a terrain-following mission from a form. The user may pick a DEM file, or else a global
 * DEM is downloaded, and may pick a KML route, or else a small area around the map center is used.
 * The positive button checks the name, sets up the mission plan, and saves it, optionally
 * splitting the route into parts stored under one table. A background thread then loads or
 * downloads the DEM, plans the routine and saves the DEM. Finally the map is redrawn on the UI
 * thread. The fields carry state between these steps.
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

import androidx.fragment.app.FragmentActivity;

import app.kml.Coordinate;
import app.kml.KmlLoader;
import app.kml.Placemark;

import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyFlyUser;
import com.garvavio.rockygs.RockyLatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TerrainMissionDialog2 extends FlightDialogFragment {

	/**
	 * Cached in onCreateDialog so that later callbacks and worker threads can use it without going
	 * through the fragment.
	 */
	public FragmentActivity activity = null;
	/**
	 * Taken from the host in onCreateDialog and then changed in place by every later step.
	 */
	public MissionPlan plan;
	public RockyFlyUser user;
	public ProgressDialog progressDialog;

	/**
	 * Null until a file is picked. A null value selects the global DEM download in
	 * showDemProgress.
	 */
	public String demFilePath = null;
	/**
	 * Null until a route file is picked. A null value selects the map-center area and the
	 * tile-centering step in planAndSave.
	 */
	public String kmlFilePath = null;
	/**
	 * Four values passed in order to readGlobalDem. The KML path replaces the array with
	 * getKmlExtent's result.
	 */
	public double[] demBounds = new double[4];

	public EditText demNameInput;
	public EditText kmlNameInput;
	public EditText missionNameInput;
	public RadioButton primaryRadio;
	public RadioButton secondaryRadio;
	public CheckBox divideCheckBox;
	public EditText maxSizeInput;

	@Override
	public boolean isWideLayout() {
		return true;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = requireActivity();
		plan = host.mission();
		user = host.user();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppResources.ResourceIdsSetTwo.dialogTheme);
		View body = LayoutInflater.from(activity).inflate(AppResources.Layout.terrainMissionDialog, null);
		setViewOrTitle(builder, body, AppResources.ResourceIdsSetOne.terrainMissionTitle);

		demNameInput = (EditText) body.findViewById(AppResources.Id.demNameInput);
		kmlNameInput = (EditText) body.findViewById(AppResources.Id.kmlNameInput);
		// Placeholder text shown until a DEM file is chosen. Because the field cannot take focus,
		// a tap opens the picker instead of the keyboard.
		demNameInput.setText("Global DEM (30m)");
		demNameInput.setFocusable(false);
		kmlNameInput.setFocusable(false);

		missionNameInput = (EditText) body.findViewById(AppResources.Id.missionNameInput);
		primaryRadio = (RadioButton) body.findViewById(AppResources.Id.primaryRadio);
		secondaryRadio = (RadioButton) body.findViewById(AppResources.Id.secondaryRadio);
		divideCheckBox = (CheckBox) body.findViewById(AppResources.Id.divideCheckBox);
		maxSizeInput = (EditText) body.findViewById(AppResources.Id.maxSizeInput);

		// Splitting becomes possible only after a route file is picked, and the size input is
		// enabled only while splitting is checked.
		divideCheckBox.setEnabled(false);
		maxSizeInput.setEnabled(false);
		divideCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				maxSizeInput.setEnabled(isChecked);
			}
		});

		demNameInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final String[] suffixes = {".tif"};
				host.pickFile(suffixes, "imports", new FlightUiHost.StringCallback() {
					@Override
					public void accept(String filePath) {
						// A null path or a wrong suffix is ignored, so an earlier choice stays in
						// place.
						if (filePath != null && host.hasAllowedExtension(filePath, suffixes)) {
							demFilePath = filePath;
							demNameInput.setText(new File(filePath).getName());
						}
					}
				});
			}
		});

		// When loadKml(false) returns false, the route field is disabled and its picker cannot be
		// opened.
		if (!user.loadKml(false)) {
			kmlNameInput.setEnabled(false);
		}
		kmlNameInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final String[] suffixes = {".kml", ".kmz", ".csv"};
				host.pickFile(suffixes, "imports", new FlightUiHost.StringCallback() {
					@Override
					public void accept(String filePath) {
						if (filePath != null && host.hasAllowedExtension(filePath, suffixes)) {
							kmlFilePath = filePath;
							kmlNameInput.setText(new File(filePath).getName());
							// Picking a route is what enables the divide checkbox.
							divideCheckBox.setEnabled(true);
						}
					}
				});
			}
		});

		builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TerrainMissionDialog2.this.dismiss();
			}
		});
		builder.setPositiveButton(AppResources.ResourceIdsSetOne.createMissionLabel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String missionName = missionNameInput.getText().toString();
				// An empty name stops here with a toast, and nothing is reset or saved.
				if (missionName.isEmpty()) {
					host.showToast(activity.getString(AppResources.ResourceIdsSetOne.missionNameMissing));
					return;
				}

				// Stops silently when the user object refuses to create a terrain mission.
				if (!user.createTerrainMission(true)) {
					return;
				}

				if (kmlFilePath == null) {
					// Without a KML route, plan a small area around the map center.
					RockyLatLng center = host.mapCenter();
					// The primary radio maps to flight mode 0 and anything else to 1, the same
					// mapping persistRoute uses.
					plan.reset(center, 0, (primaryRadio.isChecked() ? 0 : 1), 120, 5, (float) 0.8, (float) 0.7, 45);
					// The latitude and longitude values are the center minus 0.0025, and the sizes
					// are 0.005, twice that offset. For a center at latitude 10.0 this gives
					// 9.9975 and 0.005, which places the center midway.
					demBounds[0] = center.latitude - 0.0025;
					demBounds[1] = center.longitude - 0.0025;
					demBounds[2] = 0.005;
					demBounds[3] = 0.005;
					plan.save(activity.getApplicationContext(), missionName);
					showDemProgress();
				} else {
					MissionPlan.loadKML(activity.getApplicationContext(), kmlFilePath, new KmlLoader.KmlListener() {
						@Override
						public void onKmlLoaded(final List<Placemark> placemarks) {
							// With no placemarks, a toast is shown and nothing is saved. Several
							// placemarks open a chooser, and exactly one is used directly.
							if (placemarks.size() <= 0) {
								host.showToast(activity.getString(AppResources.ResourceIdsSetOne.noPlacemarks));
								return;
							}
							if (placemarks.size() > 1) {
								chooseRoute(placemarks);
							} else {
								persistRoute(placemarks.get(0));
							}
						}
					});
				}
			}
		});

		return builder.create();
	}

	private void persistRoute(Placemark placemark) {
		// The form is read now, which may be after the route chooser closes, not when the button
		// was pressed.
		String missionName = missionNameInput.getText().toString();
		boolean divideMission = divideCheckBox.isChecked();
		int flightMode = primaryRadio.isChecked() ? 0 : 1;
		List<Coordinate> coordinates = placemark.getCoordinates();

		if (divideMission) {
			ArrayList<Point3D> routePoints = new ArrayList<Point3D>();
			double maxLegLength;
			try {
				// The entered size is scaled by 1e6, so "2" gives 2,000,000 for divideMission. An
				// empty or non-numeric entry shows a toast and saves nothing.
				maxLegLength = Double.parseDouble(maxSizeInput.getText().toString()) * 1e6;
			} catch (NumberFormatException e) {
				host.showToast(activity.getString(AppResources.ResourceIdsSetOne.invalidNumber));
				return;
			}
			for (int i = 0; i < coordinates.size(); ++i) {
				Coordinate coord = coordinates.get(i);
				// Point3D gets longitude first, and the return conversion reads pt.latitude and
				// pt.longitude into Coordinate. These two conversions have to change together.
				routePoints.add(new Point3D(coord.getLongitude(), coord.getLatitude(), coord.getAltitude()));
			}

			// Starts with the whole route and then gains every part, so the saved KML holds the
			// original plus each split.
			List<Placemark> placeMarks = new ArrayList<Placemark>();
			placeMarks.add(placemark);
			ArrayList<ArrayList<Point3D>> divides = MissionPlan.divideMission(routePoints, maxLegLength);
			// The first part creates the table; later parts are saved into it.
			int tableId = 0;
			for (int i = 0; i < divides.size(); ++i) {
				ArrayList<Point3D> points1 = divides.get(i);
				{
					List<Coordinate> coordinates1 = new ArrayList<Coordinate>();
					for (int j = 0; j < points1.size(); ++j) {
						Point3D pt = points1.get(j);
						coordinates1.add(new Coordinate(pt.latitude, pt.longitude, pt.altitude));
					}
					Placemark placemark1 = new Placemark();
					placemark1.setCoordinates(coordinates1);
					placeMarks.add(placemark1);
					plan.setPolygon(coordinates1, 0, 0, flightMode);
					if (i == 0) {
						// Parts are named with a 1-based suffix, so "Survey" becomes "Survey[1]",
						// "Survey[2]" and so on. Only the first save creates a table, and its ID
						// is then passed to the later saves.
						plan.save(activity.getApplicationContext(), missionName + String.format("[%d]", i + 1));
						tableId = plan.getTableID();
					} else {
						plan.save(activity.getApplicationContext(), missionName + String.format("[%d]", i + 1), tableId, tableId);
					}
				}
			}

			// Reloads the plan from the first part's table before attaching the combined KML and
			// saving it.
			plan.read(activity.getApplicationContext(), tableId);
			plan.setKML(placeMarks);
			plan.saveKML(activity.getApplicationContext());
		} else {
			plan.setPolygon(coordinates, 0, 0, flightMode);
			plan.save(activity.getApplicationContext(), missionName);
			plan.setKML(placemark);
			plan.saveKML(activity.getApplicationContext());
		}

		// Both branches take the DEM bounds from the route's extent instead of a box around the
		// map center.
		demBounds = plan.getKmlExtent();
		showDemProgress();
	}

	private void refreshMap() {
		// planAndSave runs on a worker thread, so all map drawing is sent to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				host.selectRoute(1);
				host.drawRoutine(true);
				host.drawDEM();
			}
		});
	}

	private void planAndSave() {
		// Center the targets on the loaded DEM tile when no KML route was chosen.
		if (kmlFilePath == null && demFilePath != null) {
			// The tile center is the origin plus half its extent. For example, y0 = 40, ny = 100
			// and deltaY = 0.001 give a latitude of 40.05, and the same rule applies to longitude.
			DEMTile tile = plan.getDemTile();
			RockyLatLng ctr = new RockyLatLng(tile.y0 + tile.ny * tile.deltaY / 2.0, tile.x0 + tile.nx * tile.deltaX / 2.0);
			plan.moveTargetPoints(ctr);
			plan.save(activity.getApplicationContext());
		}
		// Runs only after the DEM has been read or downloaded, because both showDemProgress
		// branches call this method last.
		plan.planRoutine();
		plan.saveDEM(activity);
		refreshMap();
	}

	private void showDemProgress() {
		if (demFilePath == null) {
			progressDialog = new ProgressDialog(activity, AppResources.ResourceIdsSetTwo.dialogTheme);
			progressDialog.setTitle("Downloading DEM...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.show();
			// The download runs off the UI thread, and its callbacks drive the horizontal progress
			// bar by file count and file index.
			new Thread(new Runnable() {
				@Override
				public void run() {
					plan.readGlobalDem(demBounds[0], demBounds[1], demBounds[2], demBounds[3], new DEMTile.DownloadCallback() {
						@Override
						public void onStart(int fileCount) {
							progressDialog.setMax(fileCount);
						}

						@Override
						public void onProgress(int fileIndex) {
							progressDialog.setProgress(fileIndex);
						}

						@Override
						public void onEnd(boolean succeeded) {
							progressDialog.dismiss();
							// On failure the tile is deleted and an alert is shown, but planning
							// still continues afterwards.
							if (!succeeded) {
								plan.deleteDemTile();
								host.showAlert(activity.getString(AppResources.ResourceIdsSetOne.demDownloadFailed));
							}
							planAndSave();
						}
					});
				}
			}).start();
		} else {
			progressDialog = new ProgressDialog(activity, AppResources.ResourceIdsSetTwo.dialogTheme);
			progressDialog.setTitle("Loading DEM...");
			// A spinner is used because reading a local file reports no file count.
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setCancelable(false);
			progressDialog.show();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The dialog is dismissed only after the DEM has been read and the plan has
					// been computed and saved.
					plan.readDemFile(demFilePath);
					planAndSave();
					progressDialog.dismiss();
				}
			}).start();
		}
	}

	private void chooseRoute(final List<Placemark> placemarks) {
		String[] routeLabels = new String[placemarks.size()];
		for (int i = 0; i < routeLabels.length; ++i) {
			// Labels put the 1-based position before the name, so the second placemark named
			// "North" shows as "[2]North".
			routeLabels[i] = String.format("[%d]", i + 1) + placemarks.get(i).getName();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppResources.ResourceIdsSetTwo.dialogTheme);
		// Nothing is preselected. Picking a row closes the list and saves that route, and since
		// the list cannot be cancelled, a route has to be picked.
		builder.setSingleChoiceItems(routeLabels, -1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (which >= 0) {
					Placemark placemark = placemarks.get(which);
					persistRoute(placemark);
				}
			}
		});
		builder.setCancelable(false);
		builder.show();
	}
}
