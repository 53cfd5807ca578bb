/*
 * Maps short names used by the MAVLink flight screen and the parameter dialog to ids from the
 * generated R. They are grouped in nested classes by resource kind: strings, drawables, a colour,
 * layouts, views, a string array and a menu. Each field copies its id when its nested class is
 * first used. The same short name often recurs in several nested classes with a different resource
 * behind it, so the enclosing class is what picks the resource.
 */
package resources;

import com.garvavio.rockyfly.R;

/** Resources of rockypilot.CaptureActivity (the MAVLink flight screen), read from the generated R. */
public final class ResourceIds {
    /**
     * Holds nothing itself; the private constructor stops instances, and every value lives in a
     * nested class.
     */
    private ResourceIds() {}

    public static final class ResourceIdsA {
        /**
         * Names are case sensitive: E2 and e3, or j4 and J4, are separate fields naming different
         * strings. D4 here is pilot_no_storage, while ViewId.D4 is pilot_reset_text.
         */
        public static int D4 = R.string.pilot_no_storage;
        public static int E2 = R.string.pilot_download_title;
        /**
         * F3, s3, m4, e7 and j4 name the Google, Gaode, Mapbox, Tianditu and offline map source
         * options, and k4 is the title over them.
         */
        public static int F3 = R.string.pilot_map_google;
        public static int s3 = R.string.pilot_map_gaode;
        public static int m4 = R.string.pilot_map_mapbox;
        public static int e7 = R.string.pilot_map_tianditu;
        public static int j4 = R.string.pilot_map_offline;
        /**
         * H4, Q3, S6, V2, a3 and d7 are the refusal strings for orbit, KML, strip, facade, flight
         * and terrain. The pilot_paid_* strings sit under K1 to P1, in the alphabetical order of
         * their resource names.
         */
        public static int H4 = R.string.pilot_orbit_refused;
        public static int J1 = R.string.pilot_purchase_title;
        public static int J4 = R.string.pilot_payment_title;
        public static int K1 = R.string.pilot_paid_camera;
        public static int L1 = R.string.pilot_paid_flight;
        public static int M1 = R.string.pilot_paid_kml;
        public static int N1 = R.string.pilot_paid_orbit;
        public static int O1 = R.string.pilot_paid_pos;
        public static int P1 = R.string.pilot_paid_strip;
        public static int Q3 = R.string.pilot_kml_refused;
        public static int R3 = R.string.pilot_reset_sim_title;
        /**
         * R3 and z6 name the pilot_reset_sim title and message.
         */
        public static int z6 = R.string.pilot_reset_sim_message;
        public static int S6 = R.string.pilot_strip_refused;
        public static int V2 = R.string.pilot_facade_refused;
        public static int V4 = R.string.pilot_corner_radius;
        public static int W4 = R.string.pilot_corner_radius_range;
        public static int Y4 = R.string.pilot_pay_alipay;
        public static int Z4 = R.string.pilot_pay_coin;
        public static int a3 = R.string.pilot_flight_refused;
        public static int c3 = R.string.pilot_record_info;
        public static int c4 = R.string.pilot_login_needed;
        public static int d3 = R.string.pilot_mission_info_photo;
        public static int e3 = R.string.pilot_mission_info_video;
        public static int d7 = R.string.pilot_terrain_refused;
        public static int g2 = R.string.pilot_connect_title;
        public static int i2 = R.string.pilot_connect;
        public static int i7 = R.string.pilot_no_phone_location;
        public static int k2 = R.string.pilot_bad_host;
        public static int k4 = R.string.pilot_map_source_title;
        public static int k7 = R.string.pilot_update_title;
        /**
         * k2 and l2 name the bad host and bad port strings, and m2 and o2 the port and host-port
         * labels.
         */
        public static int l2 = R.string.pilot_bad_port;
        public static int m2 = R.string.pilot_port_label;
        public static int o2 = R.string.pilot_host_port_label;
        public static int n2 = R.string.pilot_no_device;
        /**
         * t2, r2, p2 and q2 name the hints for USB, UDP, TCP client and TCP server, one per
         * connection method.
         */
        public static int t2 = R.string.pilot_hint_usb;
        public static int r2 = R.string.pilot_hint_udp;
        public static int p2 = R.string.pilot_hint_tcp_client;
        public static int q2 = R.string.pilot_hint_tcp_server;
        public static int s4 = R.string.pilot_mission_running;
        public static int v7 = R.string.pilot_downloading;
        public static int x4 = R.string.pilot_not_connected;
        public static int y4 = R.string.pilot_no_dem;
        public static int z7 = R.string.pilot_target_point;
    }

    public static final class Drawable3 {
        /**
         * Several drawables come in on/off pairs: B2/C2 for mission, Z2/a3 for project and b3/c3
         * for routine. O3, R3 and S3 are the RTK none, float and fixed icons.
         */
        public static int B2 = R.drawable.pilot_ic_mission_on;
        public static int C2 = R.drawable.pilot_ic_mission_off;
        public static int Z2 = R.drawable.pilot_ic_project_on;
        public static int a3 = R.drawable.pilot_ic_project_off;
        public static int b3 = R.drawable.pilot_ic_routine_on;
        public static int c3 = R.drawable.pilot_ic_routine_off;
        public static int I3 = R.drawable.pilot_ic_resume;
        public static int O3 = R.drawable.pilot_ic_rtk_none;
        public static int R3 = R.drawable.pilot_ic_rtk_float;
        public static int S3 = R.drawable.pilot_ic_rtk_fixed;
        public static int Q2 = R.drawable.pilot_ic_map_3d;
        public static int R2 = R.drawable.pilot_ic_map_2d;
        /**
         * T2 to Y2 are the GPS icons numbered 0 to 5, in letter order.
         */
        public static int T2 = R.drawable.pilot_ic_gps_0;
        public static int U2 = R.drawable.pilot_ic_gps_1;
        public static int V2 = R.drawable.pilot_ic_gps_2;
        public static int W2 = R.drawable.pilot_ic_gps_3;
        public static int X2 = R.drawable.pilot_ic_gps_4;
        public static int Y2 = R.drawable.pilot_ic_gps_5;
        public static int V3 = R.drawable.pilot_ic_map_satellite;
        public static int W3 = R.drawable.pilot_ic_map_street;
        /**
         * k3 and m3 are the camera recording and ready icons; ViewId.k3 and ViewId.m3 are
         * unrelated host and port edits.
         */
        public static int k3 = R.drawable.pilot_ic_camera_recording;
        public static int m3 = R.drawable.pilot_ic_camera_ready;
        /**
         * The battery icons run from m2 at 100 down by tens: u2 90, t2 80, s2 70, r2 60, q2 50, p2
         * 40, o2 30, n2 20 and l2 10. So their letter order is not their level order.
         */
        public static int m2 = R.drawable.pilot_ic_battery_100;
        public static int u2 = R.drawable.pilot_ic_battery_90;
        public static int t2 = R.drawable.pilot_ic_battery_80;
        public static int s2 = R.drawable.pilot_ic_battery_70;
        public static int r2 = R.drawable.pilot_ic_battery_60;
        public static int q2 = R.drawable.pilot_ic_battery_50;
        public static int p2 = R.drawable.pilot_ic_battery_40;
        public static int o2 = R.drawable.pilot_ic_battery_30;
        public static int n2 = R.drawable.pilot_ic_battery_20;
        public static int l2 = R.drawable.pilot_ic_battery_10;
    }

    public static final class Color2 {
        public static int z2 = R.color.pilot_tab_selected;
    }

    public static final class LayoutIds {
        /**
         * Seven layouts: the tools, target point and routine list popups, plus the connection, map
         * source, purchase and payment dialogs.
         */
        public static int T0 = R.layout.pilot_tools_popup;
        public static int S0 = R.layout.pilot_connection_dialog;
        public static int N0 = R.layout.pilot_map_source_dialog;
        public static int U0 = R.layout.pilot_target_point_popup;
        public static int L0 = R.layout.pilot_routine_list_popup;
        public static int K0 = R.layout.pilot_purchase_dialog;
        public static int M0 = R.layout.pilot_payment_dialog;
    }

    public static final class ViewId {
        /**
         * Icon and text ids pair up: f3/S4 takeoff, e3/R4 stop, c3/D4 reset, a3/B4 drone, X2/z4
         * camera and d3/M4 rtk config. X2 is the view CameraSettingsDialogTest clicks inside the
         * tools popup.
         */
        public static int f3 = R.id.pilot_takeoff_icon;
        public static int e3 = R.id.pilot_stop_icon;
        public static int c3 = R.id.pilot_reset_icon;
        public static int a3 = R.id.pilot_drone_icon;
        public static int X2 = R.id.pilot_camera_icon;
        public static int d3 = R.id.pilot_rtk_config_icon;
        public static int S4 = R.id.pilot_takeoff_text;
        public static int R4 = R.id.pilot_stop_text;
        public static int D4 = R.id.pilot_reset_text;
        public static int B4 = R.id.pilot_drone_text;
        public static int z4 = R.id.pilot_camera_text;
        public static int M4 = R.id.pilot_rtk_config_text;
        /**
         * l4 to n3 are the connection views: method, device and baud spinners, host and port
         * edits, the method hint, the port label, and the USB, host and network sections.
         */
        public static int l4 = R.id.pilot_method_spinner;
        public static int Y3 = R.id.pilot_device_spinner;
        public static int W3 = R.id.pilot_baud_spinner;
        public static int k3 = R.id.pilot_host_edit;
        public static int m3 = R.id.pilot_port_edit;
        public static int j3 = R.id.pilot_method_hint;
        public static int o3 = R.id.pilot_port_label;
        public static int p3 = R.id.pilot_usb_section;
        public static int l3 = R.id.pilot_host_section;
        public static int n3 = R.id.pilot_network_section;
        public static int V1 = R.id.pilot_rotate_switch;
        public static int r4 = R.id.pilot_compass_switch;
        public static int f4 = R.id.pilot_map_vendor_spinner;
        public static int r3 = R.id.pilot_offline_path_edit;
        /**
         * X4 to Y2 are the point views: title, waypoint, latitude, longitude, altitude, delete and
         * save.
         */
        public static int X4 = R.id.pilot_point_title;
        public static int F4 = R.id.pilot_point_waypoint;
        public static int H4 = R.id.pilot_point_latitude;
        public static int I4 = R.id.pilot_point_longitude;
        public static int x4 = R.id.pilot_point_altitude;
        public static int Z2 = R.id.pilot_point_delete;
        public static int Y2 = R.id.pilot_point_save;
        public static int I3 = R.id.pilot_routine_list;
        /**
         * L3 (pilot_pay_alipay_radio) and J3 (pilot_payment_alipay_radio) are different ids, so a
         * lookup must use the one its layout holds.
         */
        public static int L3 = R.id.pilot_pay_alipay_radio;
        public static int K3 = R.id.pilot_pay_coin_radio;
        public static int P3 = R.id.pilot_pay_card_radio;
        public static int M3 = R.id.pilot_pay_group;
        public static int C4 = R.id.pilot_purchase_info;
        public static int J3 = R.id.pilot_payment_alipay_radio;
        public static int K4 = R.id.pilot_payment_price;
        public static int W2 = R.id.pilot_menu_settings;
    }

    public static final class ArrayIds {
        /**
         * The connection methods array, under the single name a.
         */
        public static int a = R.array.pilot_connection_methods;
    }

    public static final class MenuIds {
        public static int b = R.menu.pilot_capture_menu;
    }

    // ParamDialogFragment (drone config)
    public static final class layout {
        /**
         * The lowercase classes layout, id and string keep R's field names unchanged, so each id
         * reads the same as it does under R.layout, R.id or R.string.
         */
        public static int dialog_pilot_param = R.layout.dialog_pilot_param;
    }

    public static final class id {
        public static int wp_dialog_seek_bar_1 = R.id.wp_dialog_seek_bar_1;
        public static int wp_dialog_seek_bar_2 = R.id.wp_dialog_seek_bar_2;
        public static int wp_dialog_seek_bar_3 = R.id.wp_dialog_seek_bar_3;
        public static int wp_dialog_seek_bar_4 = R.id.wp_dialog_seek_bar_4;
        public static int wp_dialog_seek_bar_5 = R.id.wp_dialog_seek_bar_5;
        public static int wp_dialog_edit_text_1 = R.id.wp_dialog_edit_text_1;
        public static int wp_dialog_edit_text_2 = R.id.wp_dialog_edit_text_2;
        public static int wp_dialog_edit_text_6 = R.id.wp_dialog_edit_text_6;
        public static int wp_dialog_edit_text_7 = R.id.wp_dialog_edit_text_7;
        public static int wp_dialog_edit_text_9 = R.id.wp_dialog_edit_text_9;
        public static int tv_firmware_label = R.id.tv_firmware_label;
        public static int wp_dialog_spinner_1 = R.id.wp_dialog_spinner_1;
        public static int wp_dialog_spinner_2 = R.id.wp_dialog_spinner_2;
        public static int wp_dialog_spinner_3 = R.id.wp_dialog_spinner_3;
        public static int wp_dialog_spinner_4 = R.id.wp_dialog_spinner_4;
        public static int wp_dialog_spinner_5 = R.id.wp_dialog_spinner_5;
        public static int wp_dialog_spinner_6 = R.id.wp_dialog_spinner_6;
        public static int hidden = R.id.hidden;
        public static int heightSetting = R.id.heightSetting;
        public static int energy1234 = R.id.energy1234;
        public static int Vehicle = R.id.Vehicle;
        public static int flightSpinner = R.id.flightSpinner;
    }

    public static final class string {
        /**
         * Action and altitude-type labels, with param_dialog_title as the title.
         */
        public static int action_brake_land = R.string.action_brake_land;
        public static int action_continue_mission = R.string.action_continue_mission;
        public static int action_rtl_land = R.string.action_rtl_land;
        public static int alt_type_relative = R.string.alt_type_relative;
        public static int alt_type_terrain = R.string.alt_type_terrain;
        public static int param_dialog_title = R.string.param_dialog_title;
    }
}
