/*
 * Maps each name that the MAVLink glue and FlightMissionController use onto one of the app's
 * generated R ids, grouped by kind: string ids in two groups (ResourceIdsA and Strings), layout
 * ids and view ids. The file holds no state and runs no code. Each field copies exactly one R
 * field, so renaming a resource means changing only the right-hand side, and callers keep the
 * names on the left.
 */
package app.resources2;

import com.garvavio.rockyfly.R;

/**
 * The resource ids the MAVLink glue (app.callback) and rockypilot.FlightMissionController read, under the names
 * they use; the values are the app's generated ones.
 */
public final class ResourceIds {
    /**
     * String ids for export results, mission type names, the camera mode choices and the camera
     * settings and format confirmation texts. They sit apart from Strings, so look in both groups
     * when searching for a string id.
     */
    public static final class ResourceIdsA {
        public static final int export_succeeded = R.string.export_succeeded;
        public static final int export_failed = R.string.export_failed;
        public static final int mission_strip = R.string.mission_strip;
        public static final int mission_facade = R.string.mission_facade;
        public static final int mission_orbit = R.string.mission_orbit;
        public static final int mission_lidar = R.string.mission_lidar;
        /**
         * These are named by position, not by meaning: the first option reads the photo string and
         * the second the video string. Swapping the right-hand sides swaps what the two names
         * stand for.
         */
        public static final int cameraModeFirstOption = R.string.camera_mode_photo;
        public static final int cameraModeSecondOption = R.string.camera_mode_video;
        public static final int cameraSettingsTitle = R.string.camera_settings_title;
        public static final int formatConfirmTitle = R.string.format_confirm_title;
        public static final int formatConfirmMessage = R.string.format_confirm_message;
        public static final int vr_crash = R.string.vr_crash;
    }

    public static final class LayoutIds {
        public static final int cameraSettingsDialog = R.layout.camera_settings_dialog;
        public static final int missionCreateDialog = R.layout.mission_create_dialog;
    }

    /**
     * View ids for the camera settings widgets and the mission dialog fields, all in one flat
     * class. As with the camera options above, the two route mode radios are named by position
     * (first, second), not by the mode each selects.
     */
    public static final class ViewId {
        public static final int cameraContainer = R.id.camera_container;
        public static final int cameraModeSpinner = R.id.camera_mode_spinner;
        public static final int whiteBalanceSpinner = R.id.white_balance_spinner;
        public static final int exposureModeSpinner = R.id.exposure_mode_spinner;
        public static final int exposureCompensationSpinner = R.id.exposure_compensation_spinner;
        public static final int shutterSpeedSpinner = R.id.shutter_speed_spinner;
        public static final int apertureSpinner = R.id.aperture_spinner;
        public static final int isoSpinner = R.id.iso_spinner;
        public static final int imageFormatSpinner = R.id.image_format_spinner;
        public static final int videoFormatSpinner = R.id.video_format_spinner;
        public static final int videoResolutionSpinner = R.id.video_resolution_spinner;
        public static final int storageText = R.id.storage_text;
        public static final int formatButton = R.id.format_button;
        public static final int missionNameEdit = R.id.mission_name_edit;
        public static final int kmlPathEdit = R.id.kml_path_edit;
        public static final int routeModeFirstRadio = R.id.route_mode_first_radio;
        public static final int routeModeSecondRadio = R.id.route_mode_second_radio;
        public static final int kmlCheckBox = R.id.kml_check_box;
        public static final int terrainCheckBox = R.id.terrain_check_box;
        public static final int demPathEdit = R.id.dem_path_edit;
    }

    /**
     * String ids for the mission dialog title and the messages about altitude limits, command and
     * mission results, connection, mission mode, return altitude, start conditions, start and end
     * points and the DEM. Each lettered warning name follows its resource name letter for letter
     * (warningMessageB is warning_message_b), so a new one should keep that pattern on both sides.
     */
    public static final class Strings {
        public static final int missionDialogTitle = R.string.mission_dialog_title;
        public static final int altitudeAboveLimit = R.string.altitude_above_limit;
        public static final int altitudeBelowLimit = R.string.altitude_below_limit;
        public static final int commandSucceeded = R.string.command_succeeded;
        public static final int goHome = R.string.go_home;
        public static final int invalidStartEndPoint = R.string.invalid_start_end_point;
        public static final int missionTransferFailed = R.string.mission_transfer_failed;
        public static final int notConnected = R.string.not_connected;
        public static final int notInMissionMode = R.string.not_in_mission_mode;
        public static final int rtlAltitudeTooLow = R.string.rtl_altitude_too_low;
        public static final int startConditionNotMet = R.string.start_condition_not_met;
        public static final int startMissionFailed = R.string.start_mission_failed;
        public static final int stopMissionFailed = R.string.stop_mission_failed;
        public static final int stopMissionSucceeded = R.string.stop_mission_succeeded;
        public static final int warningMessageB = R.string.warning_message_b;
        public static final int warningMessageC = R.string.warning_message_c;
        public static final int warningMessageD = R.string.warning_message_d;
        public static final int warningMessageE = R.string.warning_message_e;
        public static final int warningMessageF = R.string.warning_message_f;
        public static final int warningMessageG = R.string.warning_message_g;
        public static final int waypointOutsideDem = R.string.waypoint_outside_dem;
    }
}
