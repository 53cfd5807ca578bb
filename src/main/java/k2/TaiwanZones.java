/*
 * Streams the KML through a pull parser and builds GeoJSON in one pass. A Placemark start opens
 * fresh properties and a polygon list, and a Polygon start opens a fresh ring list. Text between
 * tags is gathered. Ends of name or description store that text, coordinates adds a ring, Polygon
 * closes its ring list, and Placemark emits a Feature when it gathered any polygon.
 */
package k2;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/** The Taiwan CAA zone file (KML) as a GeoJSON FeatureCollection of its placemarks' polygons. */
public final class TaiwanZones {

    private TaiwanZones() {}

    public static JSONObject parse(String kml) throws IOException, JSONException {
        JSONArray features = new JSONArray();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(kml));
            // nextTag skips the prolog and whitespace, so the check sees the root element; any
            // root other than kml is rejected before reading on.
            if (parser.nextTag() != XmlPullParser.START_TAG || !"kml".equals(parser.getName()))
                throw new IOException("Invalid Taiwan zone file");
            JSONObject properties = null;
            JSONArray polygons = null, polygon = null;
            String text = "";
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String name = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    // Text is reset at each start tag, so a leaf element such as name or
                    // coordinates ends holding exactly its own content.
                    text = "";
                    if (name.equals("Placemark")) { properties = new JSONObject(); polygons = new JSONArray(); }
                    else if (name.equals("Polygon")) polygon = new JSONArray();
                } else if (event == XmlPullParser.TEXT) {
                    // Content may arrive in several TEXT events, so the pieces are appended.
                    text += parser.getText();
                } else if (event == XmlPullParser.END_TAG && properties != null) {
                    if (name.equals("name") || name.equals("description")) properties.put(name, text.trim());
                    else if (name.equals("coordinates") && polygon != null) polygon.put(ring(text));
                    else if (name.equals("Polygon") && polygon != null) { if (polygon.length() > 0) polygons.put(polygon); polygon = null; }
                    else if (name.equals("Placemark")) {
                        // One polygon becomes a Polygon geometry and several become a
                        // MultiPolygon. A Placemark with none, such as one holding only a Point,
                        // yields no feature because its coordinates had no open polygon.
                        if (polygons.length() > 0) features.put(new JSONObject().put("type", "Feature").put("properties", properties)
                                .put("geometry", polygons.length() == 1 ? new JSONObject().put("type", "Polygon").put("coordinates", polygons.get(0))
                                        : new JSONObject().put("type", "MultiPolygon").put("coordinates", polygons)));
                        // Clearing properties makes later end tags skip writing until the next
                        // Placemark opens.
                        properties = null;
                    }
                }
            }
        } catch (XmlPullParserException | NumberFormatException e) {
            // Parser errors and unreadable numbers from ring both surface as this one IOException,
            // with the cause kept.
            throw new IOException("Invalid Taiwan zone file", e);
        }
        return new JSONObject().put("type", "FeatureCollection").put("features", features);
    }

    /** KML "lon,lat[,alt] ..." as a GeoJSON ring [[lon,lat],...]. */
    private static JSONArray ring(String coordinates) throws JSONException {
        JSONArray ring = new JSONArray();
        // Trim then split on whitespace runs, so newlines and indentation between tuples don't
        // create entries.
        for (String tuple : coordinates.trim().split("\\s+")) {
            if (tuple.isEmpty()) continue;
            String[] v = tuple.split(",");
            // Example: "121.5,25.0,0 121.6,25.1,0" gives [[121.5,25.0],[121.6,25.1]]; the altitude
            // value is dropped.
            ring.put(new JSONArray().put(Double.parseDouble(v[0])).put(Double.parseDouble(v[1])));
        }
        return ring;
    }
}
