package app.resources2;

import com.garvavio.rockyfly.R;

/**
 * Resource ids of the MAVLink backend (values/strings_mavlink.xml).
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class ResourceIdsA {
        public static final int vr_crash = R.string.mavlink_crash;
    }

    public static final class Strings {
        public static final int missionTransferFailed = R.string.mavlink_mission_transfer_failed;
        public static final int notInMissionMode = R.string.mavlink_not_in_mission_mode;
        public static final int stopMissionSucceeded = R.string.mavlink_stop_mission_succeeded;
        public static final int stopMissionFailed = R.string.mavlink_stop_mission_failed;
        public static final int startMissionFailed = R.string.mavlink_start_mission_failed;
        public static final int goHome = R.string.mavlink_go_home;
        public static final int commandSucceeded = R.string.mavlink_command_succeeded;
        public static final int waypointOutsideDem = R.string.mavlink_waypoint_outside_dem;
        public static final int altitudeAboveLimit = R.string.mavlink_altitude_above_limit;
        public static final int altitudeBelowLimit = R.string.mavlink_altitude_below_limit;
        public static final int rtlAltitudeTooLow = R.string.mavlink_rtl_altitude_too_low;
        public static final int notConnected = R.string.mavlink_not_connected;
        public static final int startConditionNotMet = R.string.mavlink_start_condition_not_met;
        public static final int invalidStartEndPoint = R.string.mavlink_invalid_start_end_point;
        public static final int warningMessageB = R.string.mavlink_warning_b;
        public static final int warningMessageC = R.string.mavlink_warning_c;
        public static final int warningMessageD = R.string.mavlink_warning_d;
        public static final int warningMessageE = R.string.mavlink_warning_e;
        public static final int warningMessageF = R.string.mavlink_warning_f;
        public static final int warningMessageG = R.string.mavlink_warning_g;
    }
}
