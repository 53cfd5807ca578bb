package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.location.Location;

import app.cloudlink.CloudClient;

import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.LocalElevationCoverage;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;

import geo.LookAt;

import maps.EsriLayer;
import maps.TileLayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlightMapFragmentTest {
    static final double LAT = 31.2304, LON = 121.4737;
    FlightMapFragment map;
    MissionPlan plan;
    HostActivity activity;

    @Before
    public void setUp() {
        plan = new MissionPlan(new RockyLatLng(0.5, 0.5), 100f, 5f, 0.8f, 0.7f, 45f);
        Location phone = new Location("gps");
        phone.setLatitude(LAT);
        phone.setLongitude(LON);
        FlightRecorder.FlightStatus status = new FlightRecorder.FlightStatus();
        status.latitude = LAT + 0.0005;
        status.longitude = LON;
        status.altitude = 80;
        status.homeLatitude = LAT - 0.0005;
        status.homeLongitude = LON;
        TestHost host = new TestHost().value("mission", plan).value("recorder", new FlightRecorder())
                .value("finder", new CloudClient(RuntimeEnvironment.getApplication(), null)).value("currentRoute", 1)
                .value("phoneLocation", phone).value("flightStatus", status)
                .answer("drawRoutine", args -> { map.setTrackingEnabled((Boolean) args[0]); map.updateOverlay(); return null; });
        HostActivity.nextHost = host.host;
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        map = new FlightMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
    }

    @Test
    public void showsThePlanOnTheGlobeWithTheDemCoverage() {
        map.drawPath(new Point3D[]{new Point3D(LAT, LON, 10), new Point3D(LAT + 0.00001, LON, 12)});

        // The plan is seeded around the phone and every part has its shapes on the globe.
        assertEquals(LAT, plan.getTargetCenter().latitude, 1e-4);
        for (layer.NamedLayer layer : new layer.NamedLayer[]{map.targetLayer, map.routineLayer, map.droneLayer,
                map.homeLayer, map.phoneLayer, map.traceLayer}) {
            assertTrue(layer.displayName, layer.count() > 0);
        }
        LookAt lookAt = map.worldWindow.getNavigator().getAsLookAt(map.worldWindow.getGlobe(), new LookAt());
        assertEquals(LAT, lookAt.latitude, 1e-6);
        assertEquals(LON, lookAt.longitude, 1e-6);

        // A DEM of 10 x 10 cells rising eastwards becomes the globe's elevation coverage.
        DEMTile dem = plan.getDemTile();
        dem.x0 = LON - 0.005;
        // North-up rows: y0 is the top edge and rows step south.
        dem.y0 = LAT + 0.005;
        dem.deltaX = 0.001;
        dem.deltaY = -0.001;
        dem.nx = dem.ny = 10;
        dem.data = new float[100];
        for (int k = 0; k < 100; k++) dem.data[k] = 100 + k % 10;
        map.drawDEM();

        assertEquals(1, map.worldWindow.getGlobe().getElevationModel().coverages.size());
        assertTrue(map.worldWindow.getGlobe().getElevationModel().coverages.get(0) instanceof LocalElevationCoverage);
        assertEquals(105, map.worldWindow.getGlobe().getElevationModel().getHeight(LAT - 0.0005, LON + 0.0005), 1e-3);
        assertEquals(109, map.worldWindow.getNavigator().getAsLookAt(map.worldWindow.getGlobe(), new LookAt()).altitude, 1e-6);
    }

    @Test
    public void mapSourceDialogSwitchesTheImagery() {
        assertTrue(((TileLayer) map.worldWindow.getLayers().getLayer(1)).urlTemplate.contains("T=img_c"));
        AlertDialog dialog = MapSourceDialog.createMapSourceDialog(activity, map);
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(map.worldWindow.getLayers().getLayer(1) instanceof EsriLayer);
        assertEquals(View.VISIBLE, map.infoLabel.getVisibility());
        assertEquals("MAP_ESRI", activity.getSharedPreferences(FlightMapFragment.MAP_PREFS, Context.MODE_PRIVATE).getString("source", null));
        FlightMapFragment reopened = new FlightMapFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, reopened).commitNow();
        assertEquals(CaptureMapInterface.MapSource.MAP_ESRI, reopened.getMapSource());
    }
}
