package res;

import com.garvavio.flightui.R;

/** Resource ids that the flightui mission dialogs import by this name (layouts). */
public final class Layout {
    public static int dialog_dem_import = R.layout.dialog_dem_import;
    public static int dialog_elevation_profile = R.layout.dialog_elevation_profile;
    public static int missionDemDialog = R.layout.missionDemDialog;
    public static int routePlanDialog = R.layout.routePlanDialog;
}
