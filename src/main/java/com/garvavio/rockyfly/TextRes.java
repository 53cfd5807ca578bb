package com.garvavio.rockyfly;

/** String resources of the DJI core (crash handler), taken from the generated R. */
public final class TextRes {
    public static int crash_message = R.string.crash_message;
    // The DJI drone settings dialog
    public static int drone_settings = R.string.drone_settings_title;
    public static int drone_location_unavailable = R.string.drone_location_unavailable;
    public static int remote_location_unavailable = R.string.remote_location_unavailable;
    public static int set_home_to_drone = R.string.set_home_to_drone;
    public static int set_home_to_remote = R.string.set_home_to_remote;
    public static int confirm = R.string.confirm_home;
    public static int compass_calibrating = R.string.compass_calibrating;
}
