/*
 * Converts between geodetic positions and a local east-north-up frame. setCenter stores the frame
 * origin in static fields shared by all callers: the position, its ECEF coordinates, and the sines
 * and cosines of its latitude and longitude. posToEnu goes from geodetic to ECEF and rotates into
 * ENU. enuToPos rotates back and solves ECEF to geodetic iteratively. projPoint and revProjPoint
 * apply these to RockyWayPoint. Until setCenter is called, the origin is latitude 0, longitude 0,
 * altitude 0.
 */
package com.garvavio.rockygs;

/**
 * Local east-north-up frame on the WGS-84 ellipsoid around a centre set by setCenter. Positions
 * are {latitude, longitude, altitude} in degrees and metres; ENU vectors {east, north, up} in
 * metres.
 */
public class EcefUtil {
    private static final double A = 6378137.0;
    private static final double F = 1 / 298.257223563;
    /**
     * First eccentricity squared, derived from the flattening, about 0.00669.
     */
    private static final double E2 = F * (2 - F);

    private static double[] center = new double[3];
    private static double[] centerEcef = toEcef(0, 0, 0);
    private static double sinLat = 0, cosLat = 1, sinLon = 0, cosLon = 1;

    public static synchronized void setCenter(double lat, double lon, double alt) {
        center = new double[]{lat, lon, alt};
        centerEcef = toEcef(lat, lon, alt);
        sinLat = Math.sin(Math.toRadians(lat));
        cosLat = Math.cos(Math.toRadians(lat));
        sinLon = Math.sin(Math.toRadians(lon));
        cosLon = Math.cos(Math.toRadians(lon));
    }

    static double[] toEcef(double lat, double lon, double alt) {
        double phi = Math.toRadians(lat), lam = Math.toRadians(lon);
        double s = Math.sin(phi);
        // Prime vertical radius of curvature at this latitude. At the equator it equals A, so (0,
        // 0, 0) maps to (6378137, 0, 0).
        double n = A / Math.sqrt(1 - E2 * s * s);
        return new double[]{(n + alt) * Math.cos(phi) * Math.cos(lam), (n + alt) * Math.cos(phi) * Math.sin(lam),
                (n * (1 - E2) + alt) * s};
    }

    static double[] fromEcef(double x, double y, double z) {
        double lon = Math.atan2(y, x);
        double p = Math.hypot(x, y);
        // Starts from the latitude a point at altitude 0 would have. Each of the six passes
        // refines altitude and then latitude from it.
        double lat = Math.atan2(z, p * (1 - E2));
        double alt = 0;
        for (int i = 0; i < 6; i++) {
            double s = Math.sin(lat);
            double n = A / Math.sqrt(1 - E2 * s * s);
            alt = p / Math.cos(lat) - n;
            lat = Math.atan2(z, p * (1 - E2 * n / (n + alt)));
        }
        double s = Math.sin(lat);
        double n = A / Math.sqrt(1 - E2 * s * s);
        // Recomputed from the final latitude. Where cos(lat) is too small to divide by, altitude
        // is taken from z against the polar radius instead.
        alt = Math.abs(Math.cos(lat)) > 1e-9 ? p / Math.cos(lat) - n : Math.abs(z) - n * (1 - E2);
        return new double[]{Math.toDegrees(lat), Math.toDegrees(lon), alt};
    }

    public static synchronized void posToEnu(double[] pos, double[] enu) {
        double[] p = toEcef(pos[0], pos[1], pos[2]);
        double dx = p[0] - centerEcef[0], dy = p[1] - centerEcef[1], dz = p[2] - centerEcef[2];
        // These are the rows of the ECEF-to-ENU rotation at the centre: east, north and up.
        // enuToPos applies the transpose, which is the inverse because the matrix is orthonormal.
        enu[0] = -sinLon * dx + cosLon * dy;
        enu[1] = -sinLat * cosLon * dx - sinLat * sinLon * dy + cosLat * dz;
        enu[2] = cosLat * cosLon * dx + cosLat * sinLon * dy + sinLat * dz;
    }

    public static synchronized void enuToPos(double[] enu, double[] pos) {
        double e = enu[0], n = enu[1], u = enu[2];
        double x = centerEcef[0] - sinLon * e - sinLat * cosLon * n + cosLat * cosLon * u;
        double y = centerEcef[1] + cosLon * e - sinLat * sinLon * n + cosLat * sinLon * u;
        double z = centerEcef[2] + cosLat * n + sinLat * u;
        double[] p = fromEcef(x, y, z);
        pos[0] = p[0];
        pos[1] = p[1];
        pos[2] = p[2];
    }

    /**
     * Fills east and north from latitude, longitude and altitude.
     */
    public static void projPoint(RockyWayPoint p) {
        double[] enu = new double[3];
        posToEnu(new double[]{p.latitude, p.longitude, p.altitude}, enu);
        p.east = enu[0];
        p.north = enu[1];
    }

    /**
     * Fills latitude and longitude from east and north, at the point's altitude.
     */
    public static void revProjPoint(RockyWayPoint p) {
        // Up starts as the altitude difference from the centre, ignoring that the surface curves
        // away by about d²/2R, roughly 0.08 m at 1 km.
        double[] enu = {p.east, p.north, p.altitude - center[2]};
        double[] pos = new double[3];
        // The up offset that puts the point at its altitude depends on the horizontal position.
        for (int i = 0; i < 3; i++) {
            enuToPos(enu, pos);
            // Raises up by whatever the altitude still misses, over three passes plus a final
            // conversion. Altitude itself is not written back.
            enu[2] += p.altitude - pos[2];
        }
        enuToPos(enu, pos);
        p.latitude = pos[0];
        p.longitude = pos[1];
    }
}
