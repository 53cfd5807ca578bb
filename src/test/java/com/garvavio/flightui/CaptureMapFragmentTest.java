package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;

import org.robolectric.RuntimeEnvironment;

import app.cloudlink.CloudClient;

import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureMapFragmentTest {
    static final double LAT = 31.2304, LON = 121.4737;

    TestHost host;
    MissionPlan plan;
    FlightRecorder recorder;
    CloudClient finder;
    CaptureMapFragment map;
    HostActivity activity;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // No network: osmdroid's tile downloader skips every tile rather than reaching a server.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        plan = new MissionPlan(new RockyLatLng(0.5, 0.5), 100f, 5f, 0.8f, 0.7f, 45f);
        recorder = new FlightRecorder();
        finder = new CloudClient(context, null);
        host = new TestHost().value("mission", plan).value("recorder", recorder).value("finder", finder).value("currentRoute", 1)
                .answer("drawRoutine", args -> { map.setTrackingEnabled((Boolean) args[0]); map.updateOverlay(); return null; });
        HostActivity.nextHost = host.host;
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        activity = controller.get();
        map = new CaptureMapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, map).commitNow();
    }

    static Location location(double lat, double lon) {
        Location location = new Location("gps");
        location.setLatitude(lat);
        location.setLongitude(lon);
        return location;
    }

    @Test
    public void showsThePlanAroundThePhoneAndDraggingAVertexReplansAndSaves() {
        map.onLocationChanged(location(LAT, LON));
        map.drawStartEnd();
        FlightRecorder.FlightStatus status = new FlightRecorder.FlightStatus();
        status.latitude = LAT + 0.0005;
        status.longitude = LON;
        status.yaw = 90;
        map.updateFlightStatus(status);
        map.panTo(LAT - 0.0005, LON);
        map.drawPath(new Point3D[]{new Point3D(LAT, LON, 10), new Point3D(LAT + 0.00001, LON, 10), new Point3D(LAT + 0.00002, LON, 10)});
        finder.latest.latitude = LAT;
        finder.latest.longitude = LON + 0.001;
        map.resetView();

        // The first fix with no project re-centres the plan on the phone.
        RockyLatLng centre = plan.getTargetCenter();
        assertEquals(LAT, centre.latitude, 1e-4);
        assertEquals(LON, centre.longitude, 1e-4);
        assertNotNull(map.areaPolygon);
        assertEquals(plan.getTargetPoints().size(), map.waypointMarkers.size());
        assertFalse(map.flightTrackLines.isEmpty());
        for (Object overlay : new Object[]{map.areaPolygon, map.startMarker, map.endMarker, map.aircraftMarker,
                map.phoneMarker, map.homeMarker, map.finderMarker, map.trackLines.get(0), map.flightTrackLines.get(0)}) {
            assertTrue(String.valueOf(overlay), map.mapView.getOverlays().contains(overlay));
        }
        assertEquals(LAT + 0.0005, map.aircraftMarker.getPosition().getLatitude(), 1e-9);
        assertEquals(LAT, map.getCenter().latitude, 1e-9);

        // Drag the first vertex 50 m north: the area follows, the routes are planned again and saved.
        double north = plan.getTargetPoints().get(0).latitude + 0.00045;
        double east = plan.getTargetPoints().get(0).longitude;
        int routesBefore = map.flightTrackLines.get(0).getActualPoints().size();
        GeoPoint firstRouteStart = map.flightTrackLines.get(0).getActualPoints().get(0);
        Marker vertex = map.waypointMarkers.get(0);
        vertex.setPosition(new GeoPoint(north, east));
        map.onMarkerDragStart(vertex);
        map.onMarkerDrag(vertex);
        map.onMarkerDragEnd(vertex);

        assertEquals(north, plan.getTargetPoints().get(0).latitude, 1e-9);
        assertTrue(host.calls.contains("updateWaypointConfig"));
        assertTrue(plan.getProject() > 0);
        MissionPlan saved = new MissionPlan(new RockyLatLng(0, 0), 100f, 5f, 0.8f, 0.7f, 45f);
        saved.read(activity, plan.getProject());
        assertEquals(north, saved.getTargetPoints().get(0).latitude, 1e-6);
        GeoPoint replanned = map.flightTrackLines.get(0).getActualPoints().get(0);
        assertTrue(routesBefore > 0);
        assertNotEquals(firstRouteStart.getLatitude() + "," + firstRouteStart.getLongitude(),
                replanned.getLatitude() + "," + replanned.getLongitude());
    }
}
