/*
 * Holds one mission waypoint as plain public fields: a geodetic position, local east/north
 * offsets, pitch and direction, a radius, action bit flags with a parameter, waits, a path mode
 * and an optional point of interest set through setRoi. The copy constructor duplicates every
 * field. The two static helpers measure distance between the local offsets, with or without the
 * altitude difference.
 */
package com.garvavio.mavcom;

public class MavWaypoint {
    /**
     * Apart from the zero value, each action constant is a distinct bit, so several can be
     * combined with OR in action; for example TAKE_ONE_PHOTO | SET_GIMBAL_PITCH gives 9.
     */
    public static final int WAYPOINT_ACTIION_NONE = 0;
    public static final int WAYPOINT_ACTION_SET_GIMBAL_PITCH = 1;
    public static final int WAYPOINT_ACTION_SET_DRONE_YAW = 2;
    public static final int WAYPOINT_ACTION_AUTO_FOCUS = 4;
    public static final int WAYPOINT_ACTION_TAKE_ONE_PHOTO = 8;
    public static final int WAYPOINT_ACTION_INTERVAL_TIME_PHOTO = 0x10;
    public static final int WAYPOINT_ACTION_INTERVAL_DIST_PHOTO = 0x20;
    public static final int WAYPOINT_ACTION_START_RECORD = 0x40;
    public static final int WAYPOINT_ACTION_END_RECORD = 0x80;

    public double north = 0.0;
    public double east = 0.0;
    public double pitch = 0.0;
    public double direction = 0.0;
    public double radius = 0.2;
    public int action = 0;
    public double latitude = 0.0;
    public double longitude = 0.0;
    public double altitude = 0.0;
    public float param = 0.0f;
    public double waitBefore = 0.0;
    public double waitAfter = 0.0;
    public int pathmode = 0;

    public double roi_latitude = 0.0;
    public double roi_longitude = 0.0;
    public double roi_altitude = 0.0;


    public MavWaypoint() {
    }

    public MavWaypoint(double la, double lo, double al) {
        latitude = la;
        longitude = lo;
        altitude = al;
    }

    /**
     * Copies field by field, so a field added to the class stays at its default in copies unless
     * it is also added here.
     */
    public MavWaypoint(MavWaypoint rhs) {
        latitude = rhs.latitude;
        longitude = rhs.longitude;
        altitude = rhs.altitude;
        pitch = rhs.pitch;
        direction = rhs.direction;
        radius = rhs.radius;
        action = rhs.action;
        east = rhs.east;
        north = rhs.north;
        param = rhs.param;
        waitBefore = rhs.waitBefore;
        waitAfter = rhs.waitAfter;
        pathmode = rhs.pathmode;
        
        roi_latitude = rhs.roi_latitude;
        roi_longitude = rhs.roi_longitude;
        roi_altitude = rhs.roi_altitude;
    }

    public void setRoi(double la, double lo, double al) {
        roi_latitude = la;
        roi_longitude = lo;
        roi_altitude = al;
    }

    /**
     * pos must hold at least three elements in latitude, longitude, altitude order; a shorter
     * array throws ArrayIndexOutOfBoundsException.
     */
    public void setRoi(double[] pos) {
        roi_latitude = pos[0];
        roi_longitude = pos[1];
        roi_altitude = pos[2];
    }

    /**
     * Uses the east/north offsets and altitude, not latitude and longitude; east 3, north 4
     * against the origin at equal altitude gives 5.
     */
    public static double dist(MavWaypoint s, MavWaypoint e) {
        double dx = s.east - e.east;
        double dy = s.north - e.north;
        double dz = s.altitude - e.altitude;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Horizontal only, so waypoints that differ just in altitude measure 0.
     */
    public static double dist2(MavWaypoint s, MavWaypoint e) {
        double dx = s.east - e.east;
        double dy = s.north - e.north;
        return Math.sqrt(dx * dx + dy * dy);
    }
}
