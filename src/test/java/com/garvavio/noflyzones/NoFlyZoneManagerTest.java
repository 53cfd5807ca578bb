/*
 * Exercises the no-fly zone manager against a local zone server. Each test loads GeoJSON polygon
 * features into the server under a source's URL, runs a download over a latitude/longitude box,
 * then checks the cache summary and the zones returned for query boxes. Before each test the
 * fetcher is pointed at the server and both the single manager and the per-country instances are
 * cleared, so no manager carries over from an earlier test; after each test the server is closed
 * and the fetcher's address reset. The download helper drives the manager through its listener,
 * reports one position mid-run and waits for updating to stop.
 */
package com.garvavio.noflyzones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.garvavio.noflyzones.NoFlyZoneManager.HttpZoneFetcher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import k2.DjiManager;
import k2.ZoneFeature;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacement.ZoneServer;

@RunWith(RobolectricTestRunner.class)
public class NoFlyZoneManagerTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own empty server.
     */
    private final ZoneServer server;

    public NoFlyZoneManagerTest() throws Exception { server = new ZoneServer(); }

    /**
     * Both the single instance and the instances map are cleared so getInstance and getInstanceFor
     * cannot hand back a manager built against an earlier test's server.
     */
    @Before public void pointAtServer() { HttpZoneFetcher.server = server.url(); NoFlyZoneManager.instance = null; NoFlyZoneManager.instances.clear(); }

    @After public void stopServer() { server.close(); HttpZoneFetcher.server = "https://"; }

    /** A polygon feature over the box (south, north, west, east) with the given properties. */
    static JSONObject zone(double s, double n, double w, double e, String... properties) throws Exception {
        JSONObject p = new JSONObject();
        // Properties come as alternating key/value pairs, so an odd count reads past the end of
        // the array and throws.
        for (int i = 0; i < properties.length; i += 2) p.put(properties[i], properties[i + 1]);
        // GeoJSON writes each position as longitude then latitude, so the ring walks the box
        // corners from south-west anticlockwise and repeats the first corner to close it;
        // zone(38.85, 38.90, -77.05, -77.00) starts at [-77.05,38.85].
        JSONArray ring = new JSONArray("[[" + w + "," + s + "],[" + e + "," + s + "],[" + e + "," + n + "],[" + w + "," + n + "],[" + w + "," + s + "]]");
        // The ring is wrapped in one more array because a Polygon's coordinates are a list of
        // rings.
        return new JSONObject().put("type", "Feature").put("properties", p)
                .put("geometry", new JSONObject().put("type", "Polygon").put("coordinates", new JSONArray().put(ring)));
    }

    /** Runs a download as the program starts one, reporting a position once while it runs. */
    static String download(NoFlyZoneManager manager, DjiManager area, double lat, double lon) throws Exception {
        // The latch is released by the listener once updating stops; the one-element array lets
        // the lambda flip a flag, since captured locals must be effectively final.
        CountDownLatch done = new CountDownLatch(1);
        boolean[] moved = {false};
        NoFlyZoneManager.UpdateListener listener = () -> {
            // The position is sent once, and only after progress text appears, so it arrives while
            // the download is running rather than before it starts.
            if (manager.isUpdating() && !manager.getProgress().isEmpty() && !moved[0]) { moved[0] = true; manager.onLocationChanged(lat, lon); }
            // Any callback seen while not updating counts as the end, including one that follows
            // the position report.
            if (!manager.isUpdating()) done.countDown();
        };
        manager.addListener(listener);
        manager.startDownload(area);
        // Fails the test after 20 seconds instead of hanging when the download never ends.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        manager.removeListener(listener);
        // An empty message means the download completed; a cancelled one leaves "Cancelled".
        return manager.getLastMessage();
    }

    static List<String> names(List<ZoneFeature> zones) throws Exception {
        List<String> names = new ArrayList<>();
        // Each zone becomes source id, colon, feature name, parsed back from the stored feature
        // JSON, so assertions check origin and order together.
        for (ZoneFeature zone : zones) names.add(zone.source.id + ":" + new JSONObject(zone.feature).getJSONObject("properties").getString("name"));
        return names;
    }

    @Test
    public void downloadsAreaZonesCachesThemAndQueriesByBox() throws Exception {
        ZoneSource[] us = ZoneSource.US_SOURCES;
        server.put(us[0].url, zone(38.85, 38.90, -77.05, -77.00, "name", "base"));
        server.put(us[2].url, zone(40.00, 40.10, -100.10, -100.00, "name", "far"));
        server.put(us[3].url, zone(38.95, 39.05, -77.30, -77.15, "name", "range", "TYPE_CODE", "R"));
        server.put(us[3].url, zone(38.90, 38.95, -77.10, -77.05, "name", "alert", "TYPE_CODE", "A"));
        server.put(us[4].url, zone(38.80, 38.85, -77.00, -76.95, "name", "grid"));
        NoFlyZoneManager manager = NoFlyZoneManager.getInstance(RuntimeEnvironment.getApplication());
        DjiManager dc = new DjiManager(38.8, 39.0, -77.2, -76.9);

        // The aircraft reports a position inside the area being downloaded: the download goes on.
        assertEquals("", download(manager, dc, 38.9, -77.0));
        // Three of the five features are kept: far lies outside the area, and of the two source-3
        // features that both overlap it only the TYPE_CODE R one survives; range counts although
        // it only partly overlaps the area.
        assertEquals(3, manager.readCacheSummary().count);
        assertEquals(dc.encode(), manager.readCacheSummary().area.encode());
        // The expected order follows the sources' order in US_SOURCES: index 0, then 3, then 4.
        assertEquals(List.of("national-security:base", "restricted-airspace:range", "airport-authorization:grid"),
                names(manager.getCachedZones(38.8, 39.0, -77.2, -76.9, 0)));
        // A box inside base's polygon returns only base, so a query filters by its own box rather
        // than returning the whole cached area.
        assertEquals(List.of("national-security:base"), names(manager.getCachedZones(38.86, 38.87, -77.04, -77.03, 0)));

        // An area with no zones caches an empty generation; the first area stays queryable.
        DjiManager empty = new DjiManager(10, 11, 10, 11);
        assertEquals("", download(manager, empty, 10.5, 10.5));
        // The summary now describes only the latest download, which found nothing.
        assertEquals(0, manager.readCacheSummary().count);
        assertTrue(manager.getCachedZones(10, 11, 10, 11, 0).isEmpty());
        // With 1 as the last argument, the first area's box still yields one zone after the empty
        // download.
        assertEquals(1, manager.getCachedZones(38.8, 39.0, -77.2, -76.9, 1).size());
    }

    @Test
    public void anExtentReachingPastTheCachedAreaIsDownloaded() throws Exception {
        server.put(ZoneSource.US_SOURCES[0].url, zone(38.85, 38.90, -77.05, -77.00, "name", "base"));
        server.put(ZoneSource.US_SOURCES[0].url, zone(38.85, 38.90, -76.75, -76.70, "name", "east"));
        NoFlyZoneManager manager = NoFlyZoneManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("", download(manager, new DjiManager(38.8, 39.0, -77.2, -76.9), 38.9, -77.0));

        // The map moves east: half of the new extent lies outside the cached area.
        manager.updateIfStale(new DjiManager(38.8, 39.0, -77.0, -76.6));
        while (manager.isUpdating()) Thread.sleep(10);
        // updateIfStale works in the background, hence the polling loop above; east lies past the
        // first area's -76.9 edge, so it appears only because the new extent triggered a download,
        // and base is still returned beside it.
        assertEquals(List.of("national-security:base", "national-security:east"),
                names(manager.getCachedZones(38.8, 39.0, -77.0, -76.6, 0)));
    }

    @Test
    public void leavingThePendingAreaCancelsItsDownload() throws Exception {
        server.put(ZoneSource.US_SOURCES[0].url, zone(38.85, 38.90, -77.05, -77.00, "name", "base"));
        NoFlyZoneManager manager = NoFlyZoneManager.getInstance(RuntimeEnvironment.getApplication());
        // Latitude 45.0 lies well outside the 38.8 to 39.0 band being downloaded, so the manager
        // cancels.
        assertEquals("Cancelled", download(manager, new DjiManager(38.8, 39.0, -77.2, -76.9), 45.0, -77.0));
        // A cancelled download stores nothing.
        assertEquals(0, manager.readCacheSummary().downloaded);
    }

    @Test
    public void downloadsJapanTilesAndTheTaiwanFileForAnArea() throws Exception {
        ZoneSource[] jp = ZoneSource.JP_SOURCES;
        server.put(jp[0].url, zone(35.70, 35.75, 140.50, 140.70, "name", "across two tiles"));
        server.put(jp[1].url, zone(35.65, 35.70, 140.00, 140.10, "name", "palace"));
        // A LineString feature overlapping the area, used to show that non-polygon geometry is not
        // cached.
        server.put(jp[1].url, new JSONObject().put("type", "Feature").put("properties", new JSONObject().put("name", "line"))
                .put("geometry", new JSONObject("{\"type\":\"LineString\",\"coordinates\":[[140.0,35.7],[140.1,35.7]]}")));
        server.put(jp[2].url, zone(35.70, 35.75, 141.20, 141.30, "name", "outside the area"));
        NoFlyZoneManager japan = NoFlyZoneManager.getInstanceFor(RuntimeEnvironment.getApplication(), ZoneCountry.JP);
        assertEquals("", download(japan, new DjiManager(35.6, 35.8, 139.9, 140.9), 35.7, 140.0));
        // across two tiles appears once; the LineString is dropped although it lies in the area,
        // and jp[2]'s feature at 141.2 lies east of the 140.9 edge.
        assertEquals(List.of("jp-airport:across two tiles", "jp-red:palace"), names(japan.getCachedZones(35.6, 35.8, 139.9, 140.9, 0)));

        server.put(ZoneSource.TW_SOURCES[0].url, zone(25.03, 25.05, 121.50, 121.53, "name", "Songshan"));
        server.put(ZoneSource.TW_SOURCES[0].url, zone(22.50, 22.60, 120.30, 120.40, "name", "Kaohsiung"));
        NoFlyZoneManager taiwan = NoFlyZoneManager.getInstanceFor(RuntimeEnvironment.getApplication(), ZoneCountry.TW);
        assertEquals("", download(taiwan, new DjiManager(25.0, 25.1, 121.4, 121.6), 25.05, 121.5));
        // The query box covers both features, but only Songshan, inside the downloaded 25.0 to
        // 25.1 band, was cached: the file is cut down to the requested area.
        assertEquals(List.of("tw-caa:Songshan"), names(taiwan.getCachedZones(20, 26, 119, 123, 0)));
    }
}
