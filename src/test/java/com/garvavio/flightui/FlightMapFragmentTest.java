/*
 * Switches the MAVLink capture screen to its 3D FlightMapFragment and checks the globe's content.
 * The first test places the phone and aircraft, adds trace points, then expects shapes in the
 * target, route, drone, home, phone and trace layers, a camera centred on the phone, and a DEM
 * turned into the globe's only elevation coverage. The second picks another imagery source in the
 * map source dialog, checks the layer and the saved preference, and reopens 3D to see that the new
 * fragment reads the saved source.
 */
package com.garvavio.flightui;

import static com.garvavio.flightui.PilotScreen.LAT;
import static com.garvavio.flightui.PilotScreen.LON;
import static com.garvavio.flightui.PilotScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.LocalElevationCoverage;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockypilot.CaptureApplication;

import geo.LookAt;

import maps.EsriLayer;
import maps.TileLayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The 3D map on the MAVLink capture screen, reached with the screen's map switch button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class FlightMapFragmentTest {
    PilotScreen screen;

    @Before
    public void open() {
        screen = new PilotScreen();
    }

    @After
    public void close() {
        screen.close();
    }

    /**
     * Clicks the switch, idles, then moves the clock 600 ms, past the 500 ms delay, before
     * returning the map view cast to the 3D fragment.
     */
    FlightMapFragment switchTo3d() {
        screen.activity.mapSwitchIcon.performClick();
        idle();
        // the screen applies the map type and draws the stored trace 500 ms after the switch
        PilotScreen.idleFor(600);
        return (FlightMapFragment) screen.activity.getMapView();
    }

    @Test
    public void showsThePlanOnTheGlobeWithTheDemCoverage() throws Exception {
        // The phone is at LAT/LON and the aircraft 0.0005 degrees north of it.
        screen.phoneAt(LAT, LON);
        screen.connect(LAT + 0.0005, LON);
        CaptureApplication.getInstance().addTracePoint(LAT, LON, 10);
        CaptureApplication.getInstance().addTracePoint(LAT + 0.00003, LON, 12);
        FlightMapFragment map = switchTo3d();
        // The drone shape is drawn asynchronously, so the test polls for it.
        PilotScreen.await(() -> map.droneLayer.count() > 0);

        // The plan seeded around the phone, the aircraft, home and the trace all have shapes on the globe.
        MissionPlan plan = screen.activity.missionPlan;
        assertEquals(LAT, plan.getTargetCenter().latitude, 1e-4);
        for (layer.NamedLayer layer : new layer.NamedLayer[]{map.targetLayer, map.routineLayer, map.droneLayer,
                map.homeLayer, map.phoneLayer, map.traceLayer}) {
            assertTrue(layer.displayName, layer.count() > 0);
        }
        // The camera looks at the phone's position.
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
        // Each cell holds 100 plus its column, so every row runs from 100 in the west to 109 in
        // the east.
        for (int k = 0; k < 100; k++) dem.data[k] = 100 + k % 10;
        screen.activity.getHost().drawDEM();

        assertEquals(1, map.worldWindow.getGlobe().getElevationModel().coverages.size());
        assertTrue(map.worldWindow.getGlobe().getElevationModel().coverages.get(0) instanceof LocalElevationCoverage);
        // Traced: column (LON+0.0005 - (LON-0.005)) / 0.001 = 5.5 and row (LAT-0.0005 -
        // (LAT+0.005)) / -0.001 = 5.5, the centre of cell 5, 5, whose value is 100 + 5 = 105.
        assertEquals(105, map.worldWindow.getGlobe().getElevationModel().getHeight(LAT - 0.0005, LON + 0.0005), 1e-3);
        // After drawDEM the look-at altitude is 109, the grid's highest cell value.
        assertEquals(109, map.worldWindow.getNavigator().getAsLookAt(map.worldWindow.getGlobe(), new LookAt()).altitude, 1e-6);
    }

    @Test
    public void mapSourceDialogSwitchesTheImagery() {
        FlightMapFragment map = switchTo3d();
        // Layer 1 starts as a TileLayer whose URL template contains "T=img_c".
        assertTrue(((TileLayer) map.worldWindow.getLayers().getLayer(1)).urlTemplate.contains("T=img_c"));
        screen.activity.mapSourceIcon.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Item 1 of the source list is picked and confirmed with the positive button.
        shadowOf(dialog.getListView()).performItemClick(1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertTrue(map.worldWindow.getLayers().getLayer(1) instanceof EsriLayer);
        assertEquals(View.VISIBLE, map.infoLabel.getVisibility());
        // The choice is saved under "source" in the map preferences.
        assertEquals("MAP_ESRI", screen.activity.getSharedPreferences(FlightMapFragment.MAP_PREFS, Context.MODE_PRIVATE).getString("source", null));
        // back to 2D and again to 3D: the new globe opens with the saved imagery
        screen.activity.mapSwitchIcon.performClick();
        FlightMapFragment reopened = switchTo3d();
        // The second switch builds a new fragment, which takes its source from the saved
        // preference.
        assertTrue(reopened != map);
        assertEquals(CaptureMapInterface.MapSource.MAP_ESRI, reopened.getMapSource());
    }
}
