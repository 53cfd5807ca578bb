/*
 * Copies view ids from the flightui library's R.id into static fields of res.Id, so dialogs reach
 * them through this class. The fields are not final, so they are not compile-time constants and
 * cannot serve as switch case labels.
 */
package res;

import com.garvavio.flightui.R;

/** Resource ids that the flightui mission dialogs import by this name (view ids). */
public final class Id {
    /**
     * Several ids come in two spellings, such as kmlCheck and kml_check or m300Check and
     * m300_check. Each one points to its own R.id entry, and distinct resource names get distinct
     * ids.
     */
    public static int demCheck = R.id.demCheck;
    public static int demFile = R.id.demFile;
    public static int dem_file_input = R.id.dem_file_input;
    public static int divideCheckBox = R.id.divideCheckBox;
    public static int elevation_chart = R.id.elevation_chart;
    public static int elevation_summary = R.id.elevation_summary;
    public static int firstModeRadio = R.id.firstModeRadio;
    public static int kmlCheck = R.id.kmlCheck;
    public static int kmlFile = R.id.kmlFile;
    public static int kmlFileEdit = R.id.kmlFileEdit;
    public static int kml_check = R.id.kml_check;
    public static int m300Check = R.id.m300Check;
    public static int m300_check = R.id.m300_check;
    public static int missionName = R.id.missionName;
    public static int mission_name_input = R.id.mission_name_input;
    public static int modeRadio0 = R.id.modeRadio0;
    public static int modeRadio1 = R.id.modeRadio1;
    public static int modeRadio2 = R.id.modeRadio2;
    public static int nameEdit = R.id.nameEdit;
    public static int orbit_check = R.id.orbit_check;
    public static int route_file_input = R.id.route_file_input;
    public static int secondModeRadio = R.id.secondModeRadio;
    public static int segmentLengthEdit = R.id.segmentLengthEdit;
    public static int splitCheck = R.id.splitCheck;
    public static int splitSize = R.id.splitSize;
    public static int terrain_check = R.id.terrain_check;
    public static int typeRadio0 = R.id.typeRadio0;
    public static int typeRadio1 = R.id.typeRadio1;
}
