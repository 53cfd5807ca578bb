/*
 * Turns a GeoJSON feature into a record keyed by id, with a precomputed bounding box and the
 * original text kept. from picks the id and walks every coordinate through bounds, covering each
 * member geometry for a GeometryCollection. It throws JSONException for a feature with no id, no
 * geometry or no position.
 */
package k2;

import com.garvavio.noflyzones.ZoneSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One GeoJSON zone feature of a source, with its id and the bounds of its geometry. */
public final class ZoneFeature {

    public final ZoneSource source;
    /** properties.OBJECTID, else the feature's own id, as text ("12" for the number 12). */
    public final String id;
    public final double south, north, west, east;
    /** The feature as GeoJSON text. */
    public final String feature;

    private ZoneFeature(ZoneSource source, String id, double[] box, String feature) {
        this.source = source; this.id = id; this.feature = feature;
        south = box[0]; north = box[1]; west = box[2]; east = box[3];
    }

    public static ZoneFeature from(ZoneSource source, JSONObject json) throws JSONException {
        JSONObject properties = json.optJSONObject("properties");
        // OBJECTID wins whenever properties has that key, even with a JSON null value, which the
        // next check then rejects.
        Object id = properties != null && properties.has("OBJECTID") ? properties.get("OBJECTID") : json.opt("id");
        if (id == null || id == JSONObject.NULL) throw new JSONException("Zone feature without an id");
        // Starts inverted, south at +infinity and north at -infinity, so the first position sets
        // all four bounds; still inverted afterwards means no position was found.
        double[] box = {Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
        JSONObject geometry = json.getJSONObject("geometry");
        if ("GeometryCollection".equals(geometry.optString("type"))) {
            JSONArray parts = geometry.getJSONArray("geometries");
            for (int i = 0; i < parts.length(); i++) bounds(parts.getJSONObject(i).getJSONArray("coordinates"), box);
        } else bounds(geometry.getJSONArray("coordinates"), box);
        if (box[0] > box[1]) throw new JSONException("Zone feature without coordinates");
        return new ZoneFeature(source, id.toString(), box, json.toString());
    }

    /** Widens box (south,north,west,east) by every [lon,lat,...] position nested in coordinates. */
    private static void bounds(JSONArray coordinates, double[] box) throws JSONException {
        // A position is an array whose first element is not an array. Nesting depth varies by
        // geometry type, so the same recursion handles Point through MultiPolygon. Example: a
        // Polygon's [[[lon,lat],...]] recurses two levels before reaching positions.
        if (coordinates.length() > 0 && !(coordinates.get(0) instanceof JSONArray)) {
            double lon = coordinates.getDouble(0), lat = coordinates.getDouble(1);
            box[0] = Math.min(box[0], lat); box[1] = Math.max(box[1], lat);
            box[2] = Math.min(box[2], lon); box[3] = Math.max(box[3], lon);
            return;
        }
        // An empty array adds nothing, leaving the box as it was.
        for (int i = 0; i < coordinates.length(); i++) bounds(coordinates.getJSONArray(i), box);
    }
}
