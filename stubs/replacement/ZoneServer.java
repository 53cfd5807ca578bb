// Stand-in for the no-fly-zone sources NoFlyZoneManager downloads from (FAA ArcGIS feature services,
// GSI XYZ GeoJSON tiles, the Taiwan CAA KML file), which can't be reached: a loopback HTTP server
// answering the same requests from the zones it is given. Point
// NoFlyZoneManager.HttpZoneFetcher.server at url(); a source URL's host becomes the first path segment.
package replacement;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ZoneServer implements Closeable {

    private final HttpServer http;
    /** Features by source URL without "https://"; a tiled source keeps its {z}/{x}/{y} template. */
    private final Map<String, List<JSONObject>> layers = new LinkedHashMap<>();
    private final Map<String, Long> editDates = new HashMap<>();

    public ZoneServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "zone-server"); t.setDaemon(true); return t; }));
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** Adds a GeoJSON feature to the source at sourceUrl; ArcGIS layers number them as OBJECTID 1, 2, ... */
    public synchronized void put(String sourceUrl, JSONObject feature) throws JSONException {
        List<JSONObject> features = layers.computeIfAbsent(key(sourceUrl), k -> new ArrayList<>());
        JSONObject copy = new JSONObject(feature.toString());
        if (!sourceUrl.contains("{z}") && !copy.getJSONObject("properties").has("OBJECTID"))
            copy.getJSONObject("properties").put("OBJECTID", features.size() + 1);
        features.add(copy);
    }

    public synchronized void setEditDate(String sourceUrl, long date) { editDates.put(key(sourceUrl), date); }

    private static String key(String url) { return url.startsWith("https://") ? url.substring(8) : url; }

    @Override public void close() { http.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1), query = exchange.getRequestURI().getRawQuery();
            if ("POST".equals(exchange.getRequestMethod())) query = read(exchange.getRequestBody());
            Map<String, String> params = new HashMap<>();
            if (query != null) for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
            synchronized (this) {
                // Every feature service layer answers; one given no zones is empty.
                if (path.matches(".*/FeatureServer/\\d+/query")) {
                    // Only returnIdsOnly and objectIds queries are answered, and any other query
                    // on a layer, such as one asking for features by a where clause, falls through
                    // to 404, where an ArcGIS feature service would return the features.
                    List<JSONObject> features = layers.getOrDefault(path.substring(0, path.length() - 6), List.of());
                    if ("true".equals(params.get("returnIdsOnly"))) { ids(exchange, features, params); return; }
                    if (params.containsKey("objectIds")) { byIds(exchange, features, params.get("objectIds")); return; }
                } else if (path.matches(".*/FeatureServer/\\d+") && "json".equals(params.get("f"))) {
                    // A layer with no date set reports the same fixed lastEditDate however its
                    // features change, unlike a live feature service, whose date moves with each
                    // edit.
                    send(exchange, 200, new JSONObject().put("editingInfo", new JSONObject().put("lastEditDate", editDates.getOrDefault(path, 1_700_000_000_000L))).toString());
                    return;
                } else if (query != null && layers.containsKey(path + "?" + query)) {
                    send(exchange, 200, kml(layers.get(path + "?" + query)));
                    return;
                } else for (Map.Entry<String, List<JSONObject>> layer : layers.entrySet()) {
                    String template = layer.getKey();
                    int z = template.indexOf("{z}");
                    if (z < 0 || !path.startsWith(template.substring(0, z)) || !path.endsWith(".geojson")) continue;
                    String[] zxy = path.substring(z, path.length() - 8).split("/");
                    tile(exchange, layer.getValue(), Integer.parseInt(zxy[0]), Integer.parseInt(zxy[1]), Integer.parseInt(zxy[2]));
                    return;
                }
            }
            send(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
        } catch (JSONException | RuntimeException e) {
            send(exchange, 500, "{\"error\":{\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\"}}");
        }
    }

    /** returnIdsOnly: the OBJECTIDs matching where and the envelope; an explicit null when none do. */
    private void ids(HttpExchange exchange, List<JSONObject> features, Map<String, String> params) throws IOException, JSONException {
        String where = params.getOrDefault("where", "1=1");
        // Only 1=1 or a single field='text' equality is understood, matched as an exact string,
        // while ArcGIS takes a full SQL where clause with other operators, AND and OR.
        String[] clause = where.equals("1=1") ? null : where.split("=", 2);
        if (clause != null && (clause.length != 2 || !clause[1].matches("'[^']*'"))) {
            send(exchange, 200, "{\"error\":{\"code\":400,\"message\":\"Unable to complete operation.\",\"details\":[\"Invalid where clause\"]}}");
            return;
        }
        double[] envelope = null;
        if (params.containsKey("geometry")) {
            // The geometry is read only as xmin,ymin,xmax,ymax, and geometryType, spatialRel and
            // inSR are ignored; the JSON geometry form that ArcGIS also accepts fails to parse
            // here and gets a 500.
            String[] v = params.get("geometry").split(",");
            envelope = new double[]{Double.parseDouble(v[0]), Double.parseDouble(v[1]), Double.parseDouble(v[2]), Double.parseDouble(v[3])};
        }
        JSONArray ids = new JSONArray();
        for (JSONObject feature : features) {
            JSONObject properties = feature.getJSONObject("properties");
            if (clause != null && !clause[1].substring(1, clause[1].length() - 1).equals(properties.optString(clause[0].trim()))) continue;
            // Matching compares bounding boxes, so a polygon whose box meets the envelope counts
            // even when its shape does not, where ArcGIS's intersects test uses the real geometry.
            if (envelope != null && !intersects(bounds(feature), envelope)) continue;
            ids.put(properties.getLong("OBJECTID"));
        }
        send(exchange, 200, new JSONObject().put("objectIdFieldName", "OBJECTID").put("objectIds", ids.length() == 0 ? JSONObject.NULL : ids).toString());
    }

    /**
     * outFields, outSR and f are ignored, and every match comes back whole in a GeoJSON
     * FeatureCollection with its OBJECTID as id.
     */
    private void byIds(HttpExchange exchange, List<JSONObject> features, String list) throws IOException, JSONException {
        JSONArray out = new JSONArray();
        for (String id : list.split(","))
            for (JSONObject feature : features)
                if (feature.getJSONObject("properties").getString("OBJECTID").equals(id.trim()))
                    out.put(new JSONObject(feature.toString()).put("id", feature.getJSONObject("properties").getLong("OBJECTID")));
        send(exchange, 200, new JSONObject().put("type", "FeatureCollection").put("features", out).toString());
    }

    /** An XYZ GeoJSON tile: the features whose bounds meet the tile; 404 when there are none. */
    private void tile(HttpExchange exchange, List<JSONObject> features, int z, int x, int y) throws IOException, JSONException {
        double n = 1 << z;
        double[] box = {x / n * 360 - 180, latitude((y + 1) / n), (x + 1) / n * 360 - 180, latitude(y / n)};
        JSONArray out = new JSONArray();
        for (JSONObject feature : features) if (intersects(bounds(feature), box)) out.put(feature);
        if (out.length() == 0) send(exchange, 404, "Not Found");
        else send(exchange, 200, new JSONObject().put("type", "FeatureCollection").put("features", out).toString());
    }

    private static double latitude(double t) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * t)))); }

    /** The whole file as KML placemarks, one polygon (or several) each. */
    private static String kml(List<JSONObject> features) throws JSONException {
        StringBuilder kml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n");
        for (JSONObject feature : features) {
            JSONObject geometry = feature.getJSONObject("geometry");
            JSONArray polygons = "Polygon".equals(geometry.getString("type")) ? new JSONArray().put(geometry.getJSONArray("coordinates")) : geometry.getJSONArray("coordinates");
            kml.append("<Placemark><name>").append(feature.getJSONObject("properties").optString("name")).append("</name><MultiGeometry>");
            for (int p = 0; p < polygons.length(); p++) {
                JSONArray rings = polygons.getJSONArray(p);
                kml.append("<Polygon>");
                for (int r = 0; r < rings.length(); r++) {
                    kml.append(r == 0 ? "<outerBoundaryIs>" : "<innerBoundaryIs>").append("<LinearRing><coordinates>");
                    JSONArray ring = rings.getJSONArray(r);
                    for (int i = 0; i < ring.length(); i++) kml.append(ring.getJSONArray(i).getDouble(0)).append(',').append(ring.getJSONArray(i).getDouble(1)).append(",0 ");
                    kml.append("</coordinates></LinearRing>").append(r == 0 ? "</outerBoundaryIs>" : "</innerBoundaryIs>");
                }
                kml.append("</Polygon>");
            }
            kml.append("</MultiGeometry></Placemark>\n");
        }
        return kml.append("</Document></kml>\n").toString();
    }

    /** {west, south, east, north} of a feature's coordinates. */
    private static double[] bounds(JSONObject feature) throws JSONException {
        double[] box = {180, 90, -180, -90};
        widen(feature.getJSONObject("geometry").getJSONArray("coordinates"), box);
        return box;
    }

    private static void widen(JSONArray a, double[] box) throws JSONException {
        if (!(a.get(0) instanceof JSONArray)) {
            box[0] = Math.min(box[0], a.getDouble(0)); box[2] = Math.max(box[2], a.getDouble(0));
            box[1] = Math.min(box[1], a.getDouble(1)); box[3] = Math.max(box[3], a.getDouble(1));
        } else for (int i = 0; i < a.length(); i++) widen(a.getJSONArray(i), box);
    }

    private static boolean intersects(double[] a, double[] b) {
        return a[0] <= b[2] && a[2] >= b[0] && a[1] <= b[3] && a[3] >= b[1];
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
