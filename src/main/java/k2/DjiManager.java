/*
 * Holds a latitude/longitude box and answers the geometric questions asked of it. It grows or
 * shrinks by a distance, tests a point or another box against it, and renders itself as ArcGIS
 * envelopes or JSON. The ranges helper splits a wrapped longitude span into two plain intervals,
 * and intersects and geometries walk those intervals.
 */
package k2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A latitude/longitude box in degrees. A west bound greater than the east bound crosses the
 * antimeridian.
 */
public final class DjiManager {

    public final double south, north, west, east;

    public DjiManager(double south, double north, double west, double east) {
        this.south = south; this.north = north; this.west = west; this.east = east;
    }

    /** Grows the box by d metres on every side (shrinks it for a negative d, down to its centre). */
    public DjiManager expand(double d) {
        // 111320 m is taken as one degree of latitude. The longitude step is divided by the cosine
        // of the middle latitude, floored at 1e-6 so it stays finite near the poles. Example: d =
        // 1000 at latitude 60 gives dLat ≈ 0.00898 and dLon ≈ 0.01797.
        double dLat = d / 111320.0, dLon = dLat / Math.max(Math.cos(Math.toRadians((south + north) / 2)), 1e-6);
        // Longitude width counting the wrap: west 170, east -170 gives 20.
        double width = west <= east ? east - west : east + 360 - west;
        // south - north is minus the height, so a negative d is capped at half the height, which
        // leaves south and north both at the middle latitude.
        if (2 * dLat < south - north) dLat = (south - north) / 2;
        // Same cap for longitude, so a shrink stops with west and east meeting at the centre
        // instead of passing each other.
        if (2 * dLon < -width) dLon = -width / 2;
        // Latitude is clamped to ±90; each longitude is shifted back by one turn if growing pushed
        // it past ±180.
        return new DjiManager(Math.max(-90, south - dLat), Math.min(90, north + dLat), wrap(west - dLon), wrap(east + dLon));
    }

    private static double wrap(double lon) { return lon < -180 ? lon + 360 : lon > 180 ? lon - 360 : lon; }

    public boolean intersects(double s, double n, double w, double e) {
        // Latitude overlap is checked first. After that, any overlap between one of this box's
        // longitude intervals and one of the other's counts, and touching edges count as overlap.
        if (n < south || s > north) return false;
        for (double[] a : ranges(west, east)) for (double[] b : ranges(w, e)) if (b[1] >= a[0] && b[0] <= a[1]) return true;
        return false;
    }

    public boolean contains(double latitude, double longitude) {
        if (latitude < south || latitude > north) return false;
        return west <= east ? longitude >= west && longitude <= east : longitude >= west || longitude <= east;
    }

    private static double[][] ranges(double w, double e) {
        return w <= e ? new double[][]{{w, e}} : new double[][]{{w, 180}, {-180, e}};
    }

    /** ArcGIS envelopes (xmin,ymin,xmax,ymax), two when the box crosses the antimeridian. */
    public String[] geometries() {
        // Example: west 170, east -170, south 10, north 20 gives "170.0,10.0,180.0,20.0" and
        // "-180.0,10.0,-170.0,20.0".
        double[][] r = ranges(west, east);
        String[] envelopes = new String[r.length];
        for (int i = 0; i < r.length; i++) envelopes[i] = r[i][0] + "," + south + "," + r[i][1] + "," + north;
        return envelopes;
    }

    public String encode() {
        try {
            return new JSONObject().put("south", south).put("north", north).put("west", west).put("east", east).toString();
        } catch (JSONException e) {
            // JSONObject.put rejects NaN and infinite doubles, which is how this is reached.
            throw new IllegalArgumentException("Area bounds must be numbers", e);
        }
    }

    /**
     * Throws JSONException if the text isn't a JSON object or any bound is missing or not numeric;
     * the values are not range-checked.
     */
    public static DjiManager parse(String text) throws JSONException {
        JSONObject o = new JSONObject(text);
        return new DjiManager(o.getDouble("south"), o.getDouble("north"), o.getDouble("west"), o.getDouble("east"));
    }
}
