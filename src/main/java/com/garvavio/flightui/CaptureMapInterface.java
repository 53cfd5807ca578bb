/*
 * Contract for the capture map view. It covers choosing a map provider and display type, drawing
 * markers, routes, paths, DEM and start/end points, following the aircraft, and pushing attitude,
 * heading, location and flight-status updates into the map. Bundle state can be restored through
 * restoreState.
 */
package com.garvavio.flightui;

import android.location.Location;
import android.os.Bundle;

import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;

public interface CaptureMapInterface {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant for every
     * implementation.
     */
    int MAX_TEXTURE_SIZE = 4096;

    public enum MapSource {
        MAP_GAODE,
        MAP_TIANDITU,
        MAP_GOOGLE,
        MAP_MAPBOX,
        MAP_OFFLINE,
        MAP_ESRI;

        /**
         * Returns a fresh array on each call, in declaration order, so a caller can modify it
         * without affecting other callers.
         */
        public static MapSource[] allMapSources() {
            return new MapSource[]{MAP_GAODE, MAP_TIANDITU, MAP_GOOGLE, MAP_MAPBOX, MAP_OFFLINE, MAP_ESRI};
        }
    }

    public enum MapType {
        MAP_TYPE_SATELLITE,
        MAP_TYPE_NORMAL;

        public static MapType[] allMapTypes() {
            return new MapType[]{MAP_TYPE_SATELLITE, MAP_TYPE_NORMAL};
        }
    }

    void applyMapSource(MapSource mapSource, boolean restartMission, String logSource);

    void clearMarkers();

    void clearRoute();

    void setMapType(MapType mapType);

    void refreshMap();

    RockyLatLng getCenter();

    MapType getMapType();

    MapSource getMapSource();

    void drawDEM();

    void drawMarker();

    void drawStartEnd();

    RockyLatLng getCurrentPosition();

    void updateOverlay();

    double getMapZoom();

    void centerOnAircraft();

    void reloadMap();

    void toggleLayers();

    void setTrackingEnabled(boolean enabled);

    /**
     * Implementations that never override this report tracking as on, whatever setTrackingEnabled
     * received.
     */
    default boolean isTrackingEnabled() {
        return true;
    }

    void restoreState(Bundle bundle);

    void updateAttitude(double pitch, double roll, double yaw);

    void clearTrail();

    void drawPath(Point3D[] point3DArr);

    void setZoom2(double zoom2);

    void onMapLoaded();

    void resetView();

    void updateFlightStatus(FlightRecorder.FlightStatus flightStatus);

    void setHeading(double heading);

    void onLocationChanged(Location location);

    void panTo(double latitude, double longitude);

    void recenter();

    void zoomToFit();

    /**
     * Empty default, so implementations without auto-centering can ignore the call.
     */
    default void setAutoCenter(boolean enabled) {
    }

    boolean isFollowingAircraft();

    String getStatusText();

    /**
     * Defaults to hidden unless an implementation overrides it.
     */
    default boolean isDemVisible() {
        return false;
    }
}
