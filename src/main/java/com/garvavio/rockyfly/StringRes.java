package com.garvavio.rockyfly;

/** String resources of the DJI app's screens, taken from the generated R. */
public final class StringRes {
    public static int app_name = R.string.app_name;
    public static int mavlink_session_opening = R.string.mavlink_session_opening;
    public static int account_session_failed = R.string.account_session_failed;
    public static int aircraftSelectionTitle = R.string.aircraft_selection_title;
    public static int aircraftSelectionSubtitle = R.string.aircraft_selection_subtitle;
    public static int djiBackendDescription = R.string.dji_backend_description;
    public static int mavlinkBackendDescription = R.string.mavlink_backend_description;
    public static int startWithBackend = R.string.start_with_backend;
}
