// Stand-in for WorldWind Android's globe.Globe: the WGS84 ellipsoid and its elevation model.
package gov.nasa.worldwind.globe;

import math.Vec3;

public class Globe {
    public static final double SEMI_MAJOR_AXIS = 6378137.0, ECCENTRICITY_SQUARED = 0.00669437999014;
    private final ElevationModel elevationModel = new ElevationModel();

    public ElevationModel getElevationModel() {
        return elevationModel;
    }

    /** Cartesian point with y toward the north pole and z toward latitude 0, longitude 0. */
    public <T extends Vec3> T geographicToCartesian(double latitude, double longitude, double altitude, T result) {
        double lat = Math.toRadians(latitude), lon = Math.toRadians(longitude);
        double sinLat = Math.sin(lat), cosLat = Math.cos(lat);
        double rn = SEMI_MAJOR_AXIS / Math.sqrt(1 - ECCENTRICITY_SQUARED * sinLat * sinLat);
        result.set((rn + altitude) * cosLat * Math.sin(lon), (rn * (1 - ECCENTRICITY_SQUARED) + altitude) * sinLat,
                (rn + altitude) * cosLat * Math.cos(lon));
        return result;
    }
}
