/*
 * Gives the flight UI's dialogs fixed names for string resources of the generated R class. Each
 * field copies one id when the class is first loaded, so dialog code can import these names
 * instead of R.
 */
package res;

import com.garvavio.flightui.R;

/** Strings of the flight UI's dialogs. */
public final class ResourceIdsSetOne {
    // flightui-host: map source and aircraft type dialogs
    public static final int map_source_title = R.string.map_source_title;
    /**
     * map_source_tianditu and map_source_esri name the two map source choices listed under
     * map_source_title.
     */
    public static final int map_source_tianditu = R.string.map_source_tianditu;
    public static final int map_source_esri = R.string.map_source_esri;
    public static final int select_drone_type = R.string.select_drone_type;
    public static final int select_drone_type_message = R.string.select_drone_type_message;
    public static final int drone_type_unavailable = R.string.drone_type_unavailable;
    // dialogs
    public static int createMission = R.string.createMission;
    /**
     * The fields under dialogs are plain static, not final, so they are not constant expressions
     * and cannot be switch case labels. Pairs such as demDownloadFailed and dem_download_failed,
     * kmlLoadFailed and kml_load_failed, and missionNameEmpty and mission_name_empty point at
     * distinct resource entries, so changing one text leaves its twin's unchanged.
     */
    public static int demDownloadFailed = R.string.demDownloadFailed;
    public static int dem_download_failed = R.string.dem_download_failed;
    public static int dem_import_confirm = R.string.dem_import_confirm;
    public static int dem_import_title = R.string.dem_import_title;
    public static int dialogTitle = R.string.dialogTitle;
    public static int elevation_profile_title = R.string.elevation_profile_title;
    public static int elevation_summary_format = R.string.elevation_summary_format;
    public static int kmlInvalid = R.string.kmlInvalid;
    public static int kmlLoadFailed = R.string.kmlLoadFailed;
    public static int kml_load_failed = R.string.kml_load_failed;
    public static int label_flight_altitude = R.string.label_flight_altitude;
    public static int label_terrain_height = R.string.label_terrain_height;
    public static int missionDemTitle = R.string.missionDemTitle;
    public static int missionNameEmpty = R.string.missionNameEmpty;
    public static int mission_name_empty = R.string.mission_name_empty;
    public static int nameRequired = R.string.nameRequired;
    public static int negativeLabel = R.string.negativeLabel;
    public static int positiveLabel = R.string.positiveLabel;
}
