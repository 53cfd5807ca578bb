package app.resources2;

/**
 * The resource ids MissionPlanDialog reads, under the names it uses; the values are the app's generated ones.
 */
public final class R {
    public static final class id {
        public static final int dialog_mission_plan_name = com.garvavio.rockyfly.R.id.dialog_mission_plan_name;
        public static final int dialog_mission_plan_kml_path = com.garvavio.rockyfly.R.id.dialog_mission_plan_kml_path;
        public static final int dialog_mission_plan_route_radio = com.garvavio.rockyfly.R.id.dialog_mission_plan_route_radio;
        public static final int dialog_mission_plan_grid_radio = com.garvavio.rockyfly.R.id.dialog_mission_plan_grid_radio;
        public static final int dialog_mission_plan_split_check = com.garvavio.rockyfly.R.id.dialog_mission_plan_split_check;
        public static final int dialog_mission_plan_split_length = com.garvavio.rockyfly.R.id.dialog_mission_plan_split_length;
        public static final int dialog_mission_plan_kml_check = com.garvavio.rockyfly.R.id.dialog_mission_plan_kml_check;
        public static final int dialog_mission_plan_dem_check = com.garvavio.rockyfly.R.id.dialog_mission_plan_dem_check;
        public static final int dialog_mission_plan_dem_path = com.garvavio.rockyfly.R.id.dialog_mission_plan_dem_path;
    }

    public static final class layout {
        public static final int dialog_mission_plan = com.garvavio.rockyfly.R.layout.dialog_mission_plan;
    }

    public static final class string {
        public static final int captureform_mission_plan = com.garvavio.rockyfly.R.string.captureform_mission_plan;
    }
}
