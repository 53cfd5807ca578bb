/*
 * Drives the 2D map of the capture screen through a PilotScreen built before each test and closed
 * after it, with no active network so osmdroid never fetches tiles. The tests feed phone fixes,
 * aircraft status, trace points, broadcasts and taps through the screen and the application. They
 * then check the osmdroid overlays, the mission plan and the saved preferences. Helpers read the
 * URL a tile source builds for one fixed tile, choose a source through the screen's own dialog,
 * and tap a map point with real touch events. With correction on, every drawn point is moved by
 * the WGS-84 to GCJ-02 transform, while positions read back from the screen stay in WGS-84.
 */
package com.garvavio.flightui;

import static com.garvavio.flightui.PilotScreen.LAT;
import static com.garvavio.flightui.PilotScreen.LON;
import static com.garvavio.flightui.PilotScreen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;
import com.garvavio.rockypilot.CaptureApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.kml.KmlLoader;

import org.junit.After;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import resources.ResourceIds;

/** The 2D map on the MAVLink capture screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CaptureApplication.class)
public class CaptureMapFragmentTest {
    /**
     * These are set in open() for each test, so no map or plan state carries from one test to the
     * next.
     */
    PilotScreen screen;
    CaptureMapFragment map;
    MissionPlan plan;

    @Before
    public void open() {
        // No network: osmdroid's tile downloader skips every tile rather than reaching a server.
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen = new PilotScreen();
        map = screen.map2d();
        plan = screen.activity.missionPlan;
    }

    @After
    public void close() {
        screen.close();
    }

    void broadcast(String action) {
        // The intent goes only to the screen's own package, and idle() is called before returning,
        // so the caller's assertions come after it.
        screen.activity.sendBroadcast(new Intent(action).setPackage(screen.activity.getPackageName()));
        idle();
    }

    @Test
    public void showsThePlanAroundThePhoneAndDraggingAVertexReplansAndSaves() throws Exception {
        screen.phoneAt(LAT, LON);
        // The first fix with no project re-centres the plan on the phone.
        assertEquals(LAT, plan.getTargetCenter().latitude, 1e-4);
        assertEquals(LON, plan.getTargetCenter().longitude, 1e-4);
        // The aircraft fix lies 0.0005 degrees north of the phone, about 55 m, so the aircraft and
        // phone markers get distinct positions.
        screen.connect(LAT + 0.0005, LON);
        PilotScreen.await(() -> map.aircraftMarker != null && map.homeMarker != null);
        CaptureApplication.getInstance().addTracePoint(LAT, LON, 10);
        // Two trace points 0.00003 degrees apart, about 3 m, form the trail segment that
        // trackLines.get(0) refers to below.
        CaptureApplication.getInstance().addTracePoint(LAT + 0.00003, LON, 10);
        Marker3d target = new Marker3d();
        target.latitude = LAT - 0.0003;
        target.longitude = LON + 0.0003;
        plan.addMarker(target);
        // a KML outline, its Coordinate carrying the latitude in its longitude field as KmlLoader delivers it
        new KmlLoader(plan::setKML).load(new ByteArrayInputStream(("<kml><Placemark><LineString><coordinates>"
                + LON + "," + LAT + ",0 " + (LON + 0.001) + "," + LAT + ",0 " + LON + "," + (LAT + 0.001)
                + ",0</coordinates></LineString></Placemark></kml>").getBytes()));
        // With the KML, the marker and the trace added, the routine is drawn once, and idle() is
        // called before any overlay is checked.
        CaptureApplication.getInstance().sendDrawRoutine();
        idle();

        assertNotNull(map.areaPolygon);
        assertEquals(plan.getTargetPoints().size(), map.waypointMarkers.size());
        assertFalse(map.flightTrackLines.isEmpty());
        assertEquals(1, map.markers3d.size());
        // Each overlay must be on the map view; the overlay's string is the failure message, so a
        // failing run names the missing one.
        for (Object overlay : new Object[]{map.areaPolygon, map.startMarker, map.endMarker, map.aircraftMarker,
                map.phoneMarker, map.homeMarker, map.markers3d.get(0), map.trackLines.get(0), map.flightTrackLines.get(0),
                map.kmlLines.get(0)}) {
            assertTrue(String.valueOf(overlay), map.mapView.getOverlays().contains(overlay));
        }
        assertEquals(LAT + 0.0005, map.aircraftMarker.getPosition().getLatitude(), 1e-6);
        assertEquals(LAT, map.phoneMarker.getPosition().getLatitude(), 1e-9);
        // The KML text gave longitude before latitude, yet the drawn line has LAT as latitude and
        // LON as longitude, so the map swaps the loader's fields back.
        assertEquals(LAT, map.kmlLines.get(0).getActualPoints().get(0).getLatitude(), 1e-9);
        assertEquals(LON, map.kmlLines.get(0).getActualPoints().get(0).getLongitude(), 1e-9);
        assertEquals(LAT, screen.activity.getHost().mapCenter().latitude, 1e-9);

        // Drag the first vertex 50 m north: the area follows, the routes are planned again and saved.
        double north = plan.getTargetPoints().get(0).latitude + 0.00045;
        double east = plan.getTargetPoints().get(0).longitude;
        // The route points before the drag are kept as a string, so the check below can show that
        // replanning changed them.
        String routesBefore = routes(map);
        Marker vertex = map.waypointMarkers.get(0);
        vertex.setPosition(new GeoPoint(north, east));
        // The marker is moved first, as a real drag would move it, then the three drag callbacks
        // are called in osmdroid's order: start, drag, end.
        map.onMarkerDragStart(vertex);
        map.onMarkerDrag(vertex);
        map.onMarkerDragEnd(vertex);
        idle();

        assertEquals(north, plan.getTargetPoints().get(0).latitude, 1e-9);
        // A positive project id shows that the drag saved the plan; the locked-drag test expects 0
        // when nothing is saved.
        assertTrue(plan.getProject() > 0);
        // A separate MissionPlan reads the saved project, so the check goes through storage and
        // not through the live plan.
        MissionPlan saved = new MissionPlan(new RockyLatLng(0, 0), 100f, 5f, 0.8f, 0.7f, 45f);
        saved.read(screen.activity, plan.getProject());
        assertEquals(north, saved.getTargetPoints().get(0).latitude, 1e-6);
        assertNotEquals(routesBefore, routes(map));
        assertEquals(north, map.areaPolygon.getActualPoints().get(0).getLatitude(), 1e-9);

        // "Clear trace" empties the trail and the map keeps drawing.
        CaptureApplication.getInstance().sendMapClearTrace();
        idle();
        assertTrue(map.trackLines.isEmpty());
        CaptureApplication.getInstance().addTracePoint(LAT + 0.00006, LON, 10);
        CaptureApplication.getInstance().addTracePoint(LAT + 0.00009, LON, 10);
        idle();
        // After the clear, the two new points build one fresh trail line.
        assertEquals(1, map.trackLines.size());
    }

    /**
     * Joins the points of every flight route into one string, so two states of the routes can be
     * compared with equals.
     */
    static String routes(CaptureMapFragment map) {
        StringBuilder points = new StringBuilder();
        for (org.osmdroid.views.overlay.Polyline line : map.flightTrackLines) points.append(line.getActualPoints());
        return points.toString();
    }

    static String tileUrl(CaptureMapFragment map) {
        // This is the tile at zoom 3, x 6, y 2, so the URLs below are expected to carry x=6, y=2
        // and a level or z of 3.
        return ((OnlineTileSourceBase) map.tileProvider.getTileSource()).getTileURLString(MapTileIndex.getTileIndex(3, 6, 2));
    }

    static String labelUrl(CaptureMapFragment map) throws ReflectiveOperationException {
        // The label overlay's tile provider is read by reflection from the mTileProvider field of
        // TilesOverlay, and its source then builds the URL for the same tile.
        Field provider = TilesOverlay.class.getDeclaredField("mTileProvider");
        provider.setAccessible(true);
        return ((OnlineTileSourceBase) ((MapTileProviderBase) provider.get(map.labelOverlay)).getTileSource())
                .getTileURLString(MapTileIndex.getTileIndex(3, 6, 2));
    }

    /** Chooses a source in the screen's map source dialog: 0 Google, 1 Gaode, 2 Mapbox, 3 Tianditu, 4 offline. */
    void chooseSource(int position, boolean correction, String offlineFile) {
        screen.activity.mapSourceIcon.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(ResourceIds.ViewId.f4)).setSelection(position);
        idle();
        ((Switch) dialog.findViewById(ResourceIds.ViewId.r4)).setChecked(correction);
        if (offlineFile != null) {
            // what the file picker writes into the path field
            ((EditText) dialog.findViewById(ResourceIds.ViewId.r3)).setText(offlineFile);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void chosenSourceAndCorrectionSetTheTilesAndMoveTheOverlays() throws Exception {
        screen.phoneAt(LAT, LON);
        // The starting source builds T=img_w tiles on one of the hosts t0 to t3, with a cia_w
        // label overlay for the same tile.
        assertTrue(tileUrl(map).matches("http://t[0-3]\\.tianditu\\.gov\\.cn/DataServer\\?T=img_w&x=6&y=2&l=3&tk="));
        assertTrue(labelUrl(map).contains("T=cia_w&x=6&y=2&l=3"));
        // This area vertex, drawn without correction, is the reference for the shifted and
        // restored positions below.
        GeoPoint plain = map.areaPolygon.getActualPoints().get(0);

        chooseSource(0, true, null);
        assertTrue(tileUrl(map).matches("http://mt[0-3]\\.google\\.com/vt/lyrs=y&hl=zh-CN&gl=cn&scale=2&x=6&y=2&z=3"));
        // GCJ-02 moves every overlay by the China offset (some hundred metres), and reading back undoes it.
        GeoPoint shifted = map.areaPolygon.getActualPoints().get(0);
        RockyLatLng gcj = AMapUtil.transformFromWGSToGCJ(new RockyLatLng(plain.getLatitude(), plain.getLongitude()));
        assertEquals(gcj.latitude, shifted.getLatitude(), 1e-9);
        assertEquals(gcj.longitude, shifted.getLongitude(), 1e-9);
        // The shift must exceed 0.001 degrees of longitude, so a transform that left points
        // unmoved would fail here.
        assertTrue(Math.abs(shifted.getLongitude() - plain.getLongitude()) > 1e-3);
        // The screen feeds the last phone fix back in: drawn corrected, read back in WGS-84.
        assertEquals(AMapUtil.transformFromWGSToGCJ(new RockyLatLng(LAT, LON)).longitude, map.phoneMarker.getPosition().getLongitude(), 1e-9);
        assertEquals(LAT, screen.activity.getHost().mapCenter().latitude, 1e-5);
        assertEquals(LON, screen.activity.getHost().mapCenter().longitude, 1e-5);
        // The choice persists: the source name and the correction flag are written to the map's
        // preferences.
        SharedPreferences prefs = screen.activity.getSharedPreferences(CaptureMapFragment.PREFS_NAME, Context.MODE_PRIVATE);
        assertEquals("GOOGLE", prefs.getString(CaptureMapFragment.KEY_MAP_SOURCE, null));
        assertTrue(prefs.getBoolean(CaptureMapFragment.KEY_MAP_CORRECT, false));

        // the map type button: street tiles
        screen.activity.findViewById(FlightUiResources.Id.i6).performClick();
        // Source 1, with the street map type chosen by the button beforehand, builds style=8
        // tiles.
        chooseSource(1, true, null);
        assertTrue(tileUrl(map).matches("http://wprd0[1-4]\\.is\\.autonavi\\.com/appmaptile\\?lang=zh_cn&size=1&scl=1&style=8&x=6&y=2&z=3"));

        // Source 2 without correction switches the labels to cva_w and brings the area vertex back
        // exactly to its uncorrected position.
        chooseSource(2, false, null);
        assertTrue(tileUrl(map).startsWith("http://api.mapbox.com/v4/mapbox.mapbox-streets-v8/3/6/2@2x.jpg?access_token="));
        assertTrue(labelUrl(map).contains("T=cva_w"));
        assertEquals(plain.getLatitude(), map.areaPolygon.getActualPoints().get(0).getLatitude(), 1e-9);

        chooseSource(3, false, null);
        assertTrue(tileUrl(map).contains("T=vec_w&x=6&y=2&l=3"));

        File file = new File(screen.activity.getFilesDir(), "area.sqlite");
        // An SQLite file holding an empty tiles table of key, provider and tile is expected to
        // open as one offline archive.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table tiles (key integer primary key, provider text, tile blob)");
        db.close();
        chooseSource(4, false, file.getPath());
        assertTrue(map.tileProvider instanceof OfflineTileProvider);
        assertEquals(1, ((OfflineTileProvider) map.tileProvider).getArchives().length);
        assertEquals(file.getPath(), map.getStatusText());
        assertEquals("OFFLINE", prefs.getString(CaptureMapFragment.KEY_MAP_SOURCE, null));

        // The map switch button goes to 3D and back: the new 2D map opens with the saved choice.
        screen.activity.mapSwitchIcon.performClick();
        screen.activity.mapSwitchIcon.performClick();
        idle();
        // The map switch replaces the fragment, so the old reference must differ from the new 2D
        // map.
        assertNotSame(map, screen.map2d());
        assertEquals(CaptureMapInterface.MapSource.MAP_OFFLINE, screen.map2d().getMapSource());
    }

    @Test
    public void beforeTheFirstPhoneFixTheCentreIsTheViewCentre() {
        // No phoneAt call is made here, so the host centre falls back to the map view's current
        // position.
        RockyLatLng centre = screen.activity.getHost().mapCenter();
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
        // The icon follows the flying flag on each update: the alternate icon while flying, the
        // normal one again once the flag clears.
        map.updateFlightStatus(status);
        assertSame(map.aircraftIconAlt, map.aircraftMarker.getIcon());
        status.flying = false;
        map.updateFlightStatus(status);
        assertSame(map.aircraftIcon, map.aircraftMarker.getIcon());
    }

    @Test
    public void aDragWhileTheScreenLocksEditingSnapsBackWithATip() {
        screen.phoneAt(LAT, LON);
        double latitude = plan.getTargetPoints().get(0).latitude;
        broadcast("com.garvavio.rockyfly.mavlink.capture_disable_ui");
        Marker vertex = map.waypointMarkers.get(0);
        vertex.setPosition(new GeoPoint(latitude + 0.001, plan.getTargetPoints().get(0).longitude));
        map.onMarkerDragStart(vertex);
        map.onMarkerDrag(vertex);
        map.onMarkerDragEnd(vertex);

        // A drag of 0.001 degrees north under the lock leaves the plan unchanged, snaps the marker
        // back and shows a toast. It saves nothing, so the project stays 0.
        assertEquals(latitude, plan.getTargetPoints().get(0).latitude, 1e-12);
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(latitude, map.waypointMarkers.get(0).getPosition().getLatitude(), 1e-9);
        assertEquals(0, plan.getProject());
    }

    @Test
    public void withCorrectionOnAPlanWithoutAreaCentresOnItsCorrectedCentre() {
        screen.phoneAt(LAT, LON);
        // Emptying the target points gives a plan without an area, whose target centre the view is
        // expected to show.
        plan.getTargetPoints().clear();
        // osmdroid moves the view only once it has been laid out.
        map.mapView.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        map.mapView.layout(0, 0, 800, 600);
        RockyLatLng centre = AMapUtil.transformFromWGSToGCJ(plan.getTargetCenter());
        chooseSource(1, true, null);
        // The view centre must match the GCJ-02 position of the plan's centre within 1e-4 degrees.
        assertEquals(centre.latitude, map.mapView.getMapCenter().getLatitude(), 1e-4);
        assertEquals(centre.longitude, map.mapView.getMapCenter().getLongitude(), 1e-4);
    }

    /** A finger tap at this point of the drawn map, through the map view's own touch dispatch. */
    void tap(GeoPoint at) {
        // osmdroid finds what lies under a tap from where it last drew each overlay
        map.mapView.draw(new Canvas(Bitmap.createBitmap(map.mapView.getWidth(), map.mapView.getHeight(), Bitmap.Config.ARGB_8888)));
        // The projection turns the geographic point into view pixels, which the touch events then
        // use.
        Point pixel = map.mapView.getProjection().toPixels(at, null);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same pixel, 50 ms apart, make a single tap.
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pixel.x, pixel.y, 0));
        map.mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pixel.x, pixel.y, 0));
        PilotScreen.idleFor(500); // the tap is confirmed once no second tap follows
    }

    @Test
    public void tappingAWaypointOpensItsEditorAndTappingTheStartOpensThePercentWindow() {
        screen.phoneAt(LAT, LON);
        plan.reset(new RockyLatLng(LAT, LON), 9, 1, 120, 5, 0.5f, 2f, 0);
        // Inserts a point 0.001 degrees north, about 110 m, at index 1.
        plan.insertTargetPoint(1, new Point3D(LAT + 0.001, LON, 0));
        plan.setStartPoint(1, 0.1); // moved off the first waypoint, whose markers would cover it
        CaptureApplication.getInstance().sendDrawRoutine();
        PilotScreen.idleFor(1000); // the screen's delayed map refresh draws the routes anew
        // Zoom 17, centred on waypoint 1, puts that marker in the middle of the view, where the
        // tap lands.
        map.mapView.getController().setZoom(17.0);
        map.mapView.getController().setCenter(map.waypointMarkers.get(1).getPosition());

        tap(map.waypointMarkers.get(1).getPosition());
        // The editor must hold the very waypoint object from the plan's routine, not a copy.
        assertSame(plan.getRoutine(1).get(1), screen.activity.pointEditor.waypoint);
        tap(map.startMarker.getPosition());
        // Tapping the start marker opens the percent window instead of a waypoint editor.
        assertTrue(screen.activity.percentPopup.isShowing());
    }

    @Test
    public void aNegativeIndexClearsTheHighlightedWaypoint() {
        screen.phoneAt(LAT, LON);
        screen.activity.selectTargetPoint(1);
        // Selecting index 1 swaps that marker's icon; -1 puts the normal icon back and sets
        // selectedIndex to -1.
        assertSame(map.waypointIconSelected, map.waypointMarkers.get(1).getIcon());
        screen.activity.selectTargetPoint(-1);
        assertSame(map.waypointIcon, map.waypointMarkers.get(1).getIcon());
        assertEquals(-1, map.selectedIndex);
    }

    @Test
    public void theBeeCentreOfAnExecutingLidarRouteIsCorrectedOnce() {
        screen.phoneAt(LAT, LON);
        plan.reset(new RockyLatLng(LAT, LON), 7, 0, 60f, 5f, 0.8f, 0.6f, 20f);
        // The route is copied twice: once to compute the expected centre, and once as the flight
        // manager's waypoints with missionActive set true.
        List<RockyWayPoint> route = new ArrayList<RockyWayPoint>(plan.getCurrentMission(1));
        screen.activity.flightManager.waypoints = new ArrayList<RockyWayPoint>(route);
        screen.activity.flightManager.missionActive = true;
        chooseSource(1, true, null);
        CaptureApplication.getInstance().sendDrawRoutine();
        idle();

        // the dance's first and last points lie either side of its centre
        RockyLatLng centre = AMapUtil.transformFromWGSToGCJ(new RockyLatLng(
                (route.get(0).latitude + route.get(17).latitude) / 2, (route.get(0).longitude + route.get(17).longitude) / 2));
        assertEquals(centre.latitude, map.beeMarker.getPosition().getLatitude(), 1e-7);
        assertEquals(centre.longitude, map.beeMarker.getPosition().getLongitude(), 1e-7);
        screen.activity.flightManager.missionActive = false;
    }
}
