package com.garvavio.flightui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.cloudlink.CloudClient;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.modules.OfflineTileProvider;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.TilesOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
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

    static String tileUrl(CaptureMapFragment map) {
        return ((OnlineTileSourceBase) map.tileProvider.getTileSource()).getTileURLString(MapTileIndex.getTileIndex(3, 6, 2));
    }

    static String labelUrl(CaptureMapFragment map) throws ReflectiveOperationException {
        Field provider = TilesOverlay.class.getDeclaredField("mTileProvider");
        provider.setAccessible(true);
        return ((OnlineTileSourceBase) ((MapTileProviderBase) provider.get(map.labelOverlay)).getTileSource())
                .getTileURLString(MapTileIndex.getTileIndex(3, 6, 2));
    }

    @Test
    public void chosenSourceAndCorrectionSetTheTilesAndMoveTheOverlays() throws Exception {
        map.onLocationChanged(location(LAT, LON));
        assertTrue(tileUrl(map).matches("http://t[0-3]\\.tianditu\\.gov\\.cn/DataServer\\?T=img_w&x=6&y=2&l=3&tk="));
        assertTrue(labelUrl(map).contains("T=cia_w&x=6&y=2&l=3"));
        GeoPoint plain = map.areaPolygon.getActualPoints().get(0);

        map.applyMapSource(CaptureMapInterface.MapSource.MAP_GOOGLE, true, "");
        assertTrue(tileUrl(map).matches("http://mt[0-3]\\.google\\.com/vt/lyrs=y&hl=zh-CN&gl=cn&scale=2&x=6&y=2&z=3"));
        // GCJ-02 moves every overlay by the China offset (some hundred metres), and reading back undoes it.
        GeoPoint shifted = map.areaPolygon.getActualPoints().get(0);
        RockyLatLng gcj = AMapUtil.transformFromWGSToGCJ(new RockyLatLng(plain.getLatitude(), plain.getLongitude()));
        assertEquals(gcj.latitude, shifted.getLatitude(), 1e-9);
        assertEquals(gcj.longitude, shifted.getLongitude(), 1e-9);
        assertTrue(Math.abs(shifted.getLongitude() - plain.getLongitude()) > 1e-3);
        // The next phone fix is drawn corrected too; the centre reads back in WGS-84.
        map.onLocationChanged(location(LAT, LON));
        assertEquals(AMapUtil.transformFromWGSToGCJ(new RockyLatLng(LAT, LON)).longitude, map.phoneMarker.getPosition().getLongitude(), 1e-9);
        assertEquals(LAT, map.getCenter().latitude, 1e-5);
        assertEquals(LON, map.getCenter().longitude, 1e-5);
        SharedPreferences prefs = activity.getSharedPreferences(CaptureMapFragment.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("GOOGLE", prefs.getString(CaptureMapFragment.KEY_MAP_SOURCE, null));
        assertTrue(prefs.getBoolean(CaptureMapFragment.KEY_MAP_CORRECT, false));

        map.setMapType(CaptureMapInterface.MapType.MAP_TYPE_NORMAL);
        map.applyMapSource(CaptureMapInterface.MapSource.MAP_GAODE, true, "");
        assertTrue(tileUrl(map).matches("http://wprd0[1-4]\\.is\\.autonavi\\.com/appmaptile\\?lang=zh_cn&size=1&scl=1&style=8&x=6&y=2&z=3"));

        map.applyMapSource(CaptureMapInterface.MapSource.MAP_MAPBOX, false, "");
        assertTrue(tileUrl(map).startsWith("http://api.mapbox.com/v4/mapbox.mapbox-streets-v8/3/6/2@2x.jpg?access_token="));
        assertTrue(labelUrl(map).contains("T=cva_w"));
        assertEquals(plain.getLatitude(), map.areaPolygon.getActualPoints().get(0).getLatitude(), 1e-9);

        File file = new File(activity.getFilesDir(), "area.sqlite");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table tiles (key integer primary key, provider text, tile blob)");
        db.close();
        map.applyMapSource(CaptureMapInterface.MapSource.MAP_OFFLINE, false, file.getPath());
        assertTrue(map.tileProvider instanceof OfflineTileProvider);
        assertEquals(1, ((OfflineTileProvider) map.tileProvider).getArchives().length);
        assertEquals(file.getPath(), map.getStatusText());
        assertEquals("OFFLINE", prefs.getString(CaptureMapFragment.KEY_MAP_SOURCE, null));

        // A new map opens with the saved choice.
        CaptureMapFragment reopened = new CaptureMapFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, reopened).commitNow();
        assertEquals(CaptureMapInterface.MapSource.MAP_OFFLINE, reopened.getMapSource());
    }

    @Test
    public void beforeTheFirstPhoneFixTheCentreIsTheViewCentre() {
        RockyLatLng centre = map.getCenter();
        assertNotNull(centre);
        assertEquals(map.getCurrentPosition().latitude, centre.latitude, 1e-9);
        assertEquals(map.getCurrentPosition().longitude, centre.longitude, 1e-9);
    }

    @Test
    public void aFlyingAircraftGetsTheAlternateIcon() {
        FlightRecorder.FlightStatus status = new FlightRecorder.FlightStatus();
        status.latitude = LAT;
        status.longitude = LON;
        status.flying = true;
        map.updateFlightStatus(status);
        assertSame(map.aircraftIconAlt, map.aircraftMarker.getIcon());
        status.flying = false;
        map.updateFlightStatus(status);
        assertSame(map.aircraftIcon, map.aircraftMarker.getIcon());
    }

    @Test
    public void aDragOnAMissionThatCannotBeEditedSnapsBackWithATip() {
        map.onLocationChanged(location(LAT, LON));
        Point3D first = plan.getTargetPoints().get(0);
        double latitude = first.latitude, longitude = first.longitude;
        plan.setEditable(false);
        Marker vertex = map.waypointMarkers.get(0);
        vertex.setPosition(new GeoPoint(latitude + 0.001, longitude));
        map.onMarkerDragStart(vertex);
        map.onMarkerDrag(vertex);
        map.onMarkerDragEnd(vertex);

        assertEquals(latitude, plan.getTargetPoints().get(0).latitude, 1e-12);
        assertTrue(host.calls.contains("showToast"));
        assertFalse(host.calls.contains("updateWaypointConfig"));
        assertEquals(latitude, map.waypointMarkers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(0, plan.getProject());
    }

    @Test
    public void withCorrectionOnAPlanWithoutAreaCentresOnItsCorrectedCentre() {
        map.onLocationChanged(location(LAT, LON));
        plan.getTargetPoints().clear();
        // osmdroid moves the view only once it has been laid out.
        map.mapView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        map.mapView.layout(0, 0, 800, 600);
        RockyLatLng centre = AMapUtil.transformFromWGSToGCJ(plan.getTargetCenter());
        map.applyMapSource(CaptureMapInterface.MapSource.MAP_GAODE, true, "");
        assertEquals(centre.latitude, map.mapView.getMapCenter().getLatitude(), 1e-4);
        assertEquals(centre.longitude, map.mapView.getMapCenter().getLongitude(), 1e-4);
    }
}
