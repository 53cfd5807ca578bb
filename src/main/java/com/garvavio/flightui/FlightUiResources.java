/*
 * Gathers Android resource ids from the generated R class into small nested holder classes, so
 * flight-screen code reaches views, strings, drawables, a style and layouts through one place.
 * Nothing is computed: each field copies one R value when its holder class is first loaded. Only
 * Strings holds a final field; the other holders use plain static fields, so code reading them
 * gets whatever value they hold at that moment.
 */
package com.garvavio.flightui;

import com.garvavio.rockyfly.R;

/**
 * Resource ids the flight screens name through FlightUiResources.
 */
public final class FlightUiResources {
    /**
     * Private and empty so the class is never instantiated; it serves only as a namespace for the
     * nested holders.
     */
    private FlightUiResources() {
    }

    /**
     * Its field is static final, unlike those in the other holders, so it cannot be reassigned.
     */
    public static final class Strings {
        public static final int captureIntervalInvalid = R.string.mavlink_capture_interval_invalid;
    }

    // mavlink-screen: rockypilot.CaptureActivity's views, art, texts, dialog style and spinner rows
    public static final class Id {
        /**
         * View ids, each assigned from one pilot_ id in R; the short field names carry no meaning,
         * so the R name on the right is the only guide to which view each finds.
         */
        public static int T6 = R.id.pilot_map_container;
        public static int Ga = R.id.pilot_video_container;
        public static int I6 = R.id.pilot_warning_banner;
        public static int Q8 = R.id.pilot_title_text;
        public static int a9 = R.id.pilot_label_first;
        public static int Z8 = R.id.pilot_label_second;
        public static int c9 = R.id.pilot_label_third;
        public static int b9 = R.id.pilot_label_fourth;
        public static int F8 = R.id.pilot_aperture_text;
        public static int Y9 = R.id.pilot_shutter_text;
        public static int s9 = R.id.pilot_iso_text;
        public static int P8 = R.id.pilot_exposure_text;
        public static int ua = R.id.pilot_warning_text;
        public static int H8 = R.id.pilot_battery_text;
        public static int k9 = R.id.pilot_gps_text;
        public static int m9 = R.id.pilot_altitude_text;
        public static int R8 = R.id.pilot_distance_text;
        public static int q9 = R.id.pilot_hspeed_text;
        public static int ra = R.id.pilot_vspeed_text;
        public static int g9 = R.id.pilot_mission_info_text;
        public static int W9 = R.id.pilot_rtk_text;
        /**
         * From here the ids name icon views; the block above names containers and text views.
         */
        public static int d6 = R.id.pilot_map_switch_icon;
        public static int i6 = R.id.pilot_map_type_icon;
        public static int l6 = R.id.pilot_user_icon;
        public static int b6 = R.id.pilot_gps_icon;
        public static int e6 = R.id.pilot_marker_icon;
        public static int c6 = R.id.pilot_locate_icon;
        public static int g6 = R.id.pilot_camera_angle_icon;
        public static int Z5 = R.id.pilot_map_source_icon;
        public static int X5 = R.id.pilot_camera_status_icon;
        public static int R4 = R.id.pilot_warning_close_icon;
        public static int W5 = R.id.pilot_battery_icon;
        public static int h6 = R.id.pilot_rtk_icon;
        public static int a6 = R.id.pilot_connection_icon;
        public static int f6 = R.id.pilot_routine_percent_icon;
        public static int j6 = R.id.pilot_height_stat_icon;
        public static int Ia = R.id.pilot_layout_toggle_icon;
        public static int Ja = R.id.pilot_split_view_icon;
        /**
         * Panel and bar containers, followed by the floating action buttons.
         */
        public static int x6 = R.id.pilot_slider_panel;
        public static int A6 = R.id.pilot_camera_param_panel;
        public static int s6 = R.id.pilot_camera_bar;
        public static int h8 = R.id.pilot_angle_seek_bar;
        public static int m8 = R.id.pilot_range_bar;
        public static int H4 = R.id.pilot_play_pause_fab;
        public static int G4 = R.id.pilot_tools_fab;
        public static int y4 = R.id.pilot_project_fab;
        public static int l4 = R.id.pilot_mission_fab;
        public static int z4 = R.id.pilot_routine_fab;
        /**
         * The last three ids in this holder belong to the corner-radius control: its label, bar
         * and edit field.
         */
        public static int za = R.id.pilot_corner_radius_label;
        public static int o8 = R.id.pilot_corner_radius_bar;
        public static int ga = R.id.pilot_corner_radius_edit;
    }

    /**
     * Drawable ids for a play image and a camera-off image, going by their R names.
     */
    public static final class DrawableIds {
        public static int K3 = R.drawable.pilot_ic_play;
        public static int X2 = R.drawable.pilot_ic_camera_off;
    }

    /**
     * String ids for feature names, messages and a title suffix, each taken from a pilot_ string
     * in R.
     */
    public static final class StringIds {
        public static int J2 = R.string.pilot_feature_lidar;
        public static int M8 = R.string.pilot_waypoint_editor;
        public static int d2 = R.string.pilot_lidar_refused;
        public static int q2 = R.string.pilot_press_back_again;
        public static int s6 = R.string.pilot_feature_facade;
        public static int t6 = R.string.pilot_feature_flight;
        public static int u6 = R.string.pilot_feature_camera;
        public static int v6 = R.string.pilot_feature_orbit;
        public static int w2 = R.string.pilot_title_suffix;
        public static int x6 = R.string.pilot_feature_pos;
        public static int y6 = R.string.pilot_feature_strip;
        public static int z6 = R.string.pilot_feature_terrain;
    }

    public static final class Style {
        public static int sc = R.style.PilotDialog;
    }

    /**
     * The first two ids are for a spinner's closed row and its drop-down rows, the third for a
     * corner-radius row.
     */
    public static final class Layout {
        public static int N1 = R.layout.spinner_item;
        public static int M1 = R.layout.spinner_dropdown_item;
        public static int k1 = R.layout.pilot_corner_radius_row;
    }
}
