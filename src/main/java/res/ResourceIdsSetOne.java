package res;

import com.garvavio.flightui.R;

/** Strings of the flight UI's dialogs. */
public final class ResourceIdsSetOne {
    // flightui-host: map source and aircraft type dialogs
    public static final int map_source_title = R.string.map_source_title;
    public static final int map_source_tianditu = R.string.map_source_tianditu;
    public static final int map_source_esri = R.string.map_source_esri;
    public static final int select_drone_type = R.string.select_drone_type;
    public static final int select_drone_type_message = R.string.select_drone_type_message;
    public static final int drone_type_unavailable = R.string.drone_type_unavailable;
}
