/*
 * Gives short Java names to Android string resource ids from the generated R class, grouped by the
 * screen or dialog that uses them. Each field is a static int copied from an R.string constant
 * when the class is initialized, so it holds a resource id, not text; turning one into text needs
 * a Context lookup such as getString. The fields are not final, so an assignment anywhere changes
 * the id that every later reader sees.
 */
package com.garvavio.rockyfly;

/** String resources of the DJI app's screens, taken from the generated R. */
public final class StringRes {
    public static int app_name = R.string.app_name;
    public static int mavlink_session_opening = R.string.mavlink_session_opening;
    public static int account_session_failed = R.string.account_session_failed;
    /**
     * Field names can differ from resource names: aircraftSelectionTitle holds
     * R.string.aircraft_selection_title, and a search by resource name will not find this field.
     */
    public static int aircraftSelectionTitle = R.string.aircraft_selection_title;
    public static int aircraftSelectionSubtitle = R.string.aircraft_selection_subtitle;
    public static int djiBackendDescription = R.string.dji_backend_description;
    public static int mavlinkBackendDescription = R.string.mavlink_backend_description;
    public static int startWithBackend = R.string.start_with_backend;
    // The DJI capture screen
    public static int surveyMission = R.string.dji_survey_mission;
    /**
     * Each mission type has its own title id, all taken from dji_-prefixed resources.
     */
    public static int panoMission = R.string.dji_pano_mission;
    public static int stripMission = R.string.dji_strip_mission;
    public static int facadeMission = R.string.dji_facade_mission;
    public static int orbitMission = R.string.dji_orbit_mission;
    public static int terrainMission = R.string.dji_terrain_mission;
    public static int lidarMission = R.string.dji_lidar_mission;
    public static int exportSucceeded = R.string.dji_export_succeeded;
    public static int exportFailed = R.string.dji_export_failed;
    public static int missionParameters = R.string.dji_mission_parameters;
    public static int importMission = R.string.dji_import_mission;
    public static int cameraSettings = R.string.dji_camera_settings;
    public static int cameraSource = R.string.dji_camera_source;
    public static int droneSettings = R.string.dji_drone_settings;
    public static int lidarStatus = R.string.dji_lidar_status;
    public static int rtkNetwork = R.string.dji_rtk_network;
    public static int simulator = R.string.dji_simulator;
    public static int logout = R.string.dji_logout;
    public static int featureUnavailable = R.string.dji_feature_unavailable;
    public static int featurePrice = R.string.dji_feature_price;
    public static int simulatorTitle = R.string.dji_simulator_title;
    public static int startSimulator = R.string.dji_start_simulator;
    public static int stopSimulator = R.string.dji_stop_simulator;
    public static int aircraftNotConnected = R.string.dji_aircraft_not_connected;
    public static int invalidCoordinates = R.string.dji_invalid_coordinates;
    /**
     * stopMission reads pilot_tools_stop rather than a dji_ resource, so changing that string also
     * changes text outside this group.
     */
    public static int stopMission = R.string.pilot_tools_stop;
    /**
     * goHome and land both read dji_loss_ resources.
     */
    public static int goHome = R.string.dji_loss_go_home;
    public static int land = R.string.dji_loss_land;
    // The take-off refusals, the MAVLink screen's texts
    public static int loginNeeded = R.string.pilot_login_needed;
    /**
     * Each refusal id is a separate field, so a new mission type needs its own field here.
     */
    public static int flightRefused = R.string.pilot_flight_refused;
    public static int facadeRefused = R.string.pilot_facade_refused;
    public static int orbitRefused = R.string.pilot_orbit_refused;
    public static int stripRefused = R.string.pilot_strip_refused;
    public static int lidarRefused = R.string.pilot_lidar_refused;
    public static int terrainRefused = R.string.pilot_terrain_refused;
    public static int kmlRefused = R.string.pilot_kml_refused;
    /**
     * cameraRefused reads camera_customize_unavailable, so it is the one entry in this group
     * without a pilot_ resource.
     */
    public static int cameraRefused = R.string.camera_customize_unavailable;
    // The DJI mission import dialog
    public static int mission_import_title = R.string.dji_mission_import_title;
    // The DJI screen's lidar, RTK and mode dialogs
    public static int lidar_status_title = R.string.lidar_status_title;
    /**
     * Six numbered record-status ids plus an _other id; no array links a status number to its
     * field, so whoever reads these fields must map the number.
     */
    public static int lidar_record_status_0 = R.string.lidar_record_status_0;
    public static int lidar_record_status_1 = R.string.lidar_record_status_1;
    public static int lidar_record_status_2 = R.string.lidar_record_status_2;
    public static int lidar_record_status_3 = R.string.lidar_record_status_3;
    public static int lidar_record_status_4 = R.string.lidar_record_status_4;
    public static int lidar_record_status_5 = R.string.lidar_record_status_5;
    public static int lidar_record_status_other = R.string.lidar_record_status_other;
    public static int lidar_record_action = R.string.lidar_record_action;
    public static int lidar_record_restart = R.string.lidar_record_restart;
    /**
     * Only two IMU status ids exist, numbered 0 and 1.
     */
    public static int lidar_imu_status_0 = R.string.lidar_imu_status_0;
    public static int lidar_imu_status_1 = R.string.lidar_imu_status_1;
    public static int rtkSettingsTitle = R.string.rtk_settings_title;
    /**
     * Four RTK source names: base station, Qx network, NTRIP network and custom network.
     */
    public static int rtkSourceBaseStation = R.string.rtk_source_base_station;
    public static int rtkSourceQxNetwork = R.string.rtk_source_qx_network;
    public static int rtkSourceNtripNetwork = R.string.rtk_source_ntrip_network;
    public static int rtkSourceCustomNetwork = R.string.rtk_source_custom_network;
    /**
     * Started and failed messages come in pairs for the Qx, cmcc and custom network sources.
     */
    public static int qxNetworkRtkStarted = R.string.qx_network_rtk_started;
    public static int qxNetworkRtkFailed = R.string.qx_network_rtk_failed;
    public static int cmccRtkStarted = R.string.cmcc_rtk_started;
    public static int cmccRtkFailed = R.string.cmcc_rtk_failed;
    public static int customNetworkRtkStarted = R.string.custom_network_rtk_started;
    public static int customNetworkRtkFailed = R.string.custom_network_rtk_failed;
    public static int framingFocusTitle = R.string.framing_focus_title;
    /**
     * The four mode ids (global, terrain, home, custom) follow framingFocusTitle and are separate
     * fields with no shared index.
     */
    public static int modeGlobal = R.string.mode_global;
    public static int modeTerrain = R.string.mode_terrain;
    public static int modeHome = R.string.mode_home;
    public static int modeCustom = R.string.mode_custom;
}
