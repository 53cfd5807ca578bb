/*
 * Names the layouts, view ids and strings of the MAVLink screen's mode-select dialog, RTK network
 * dialog and camera video view. Each field is read from the generated R when its nested class is
 * first used.
 */
package resources;

import com.garvavio.rockyfly.R;

/** Resources of the MAVLink screen's dialogs and camera view (app.callback), read from the generated R. */
public final class PilotResourceIds {
    /**
     * Only the nested classes hold values, and the private constructor stops other code from
     * making instances.
     */
    private PilotResourceIds() {}

    public static final class LayoutIds {
        public static int modeSelectDialog = R.layout.pilot_mode_select_dialog;
        public static int rtkNetworkDialog = R.layout.pilot_rtk_network_dialog;
        public static int cameraVideo = R.layout.pilot_camera_video;
    }

    public static final class ViewId {
        public static int firstModeSpinner = R.id.pilot_first_mode_spinner;
        public static int secondModeSpinner = R.id.pilot_second_mode_spinner;
        public static int rtkEnabledSwitch = R.id.pilot_rtk_enabled_switch;
        public static int saveRawSwitch = R.id.pilot_save_raw_switch;
        /**
         * The RTK network fields, with one edit view each for address, port, mount, user and
         * password.
         */
        public static int addressEdit = R.id.pilot_rtk_address_edit;
        public static int portEdit = R.id.pilot_rtk_port_edit;
        public static int mountEdit = R.id.pilot_rtk_mount_edit;
        public static int userEdit = R.id.pilot_rtk_user_edit;
        public static int passwordEdit = R.id.pilot_rtk_password_edit;
        public static int videoSurface = R.id.pilot_video_surface;
        public static int cameraOverlay = R.id.pilot_camera_overlay;
    }

    public static final class StringIds {
        public static int modeSelectTitle = R.string.pilot_mode_select_title;
        /**
         * Four mode option strings, named first to fourth after the resources pilot_mode_option_1
         * to pilot_mode_option_4.
         */
        public static int firstModeOption = R.string.pilot_mode_option_1;
        public static int secondModeOption = R.string.pilot_mode_option_2;
        public static int thirdModeOption = R.string.pilot_mode_option_3;
        public static int fourthModeOption = R.string.pilot_mode_option_4;
        public static int rtkNetworkTitle = R.string.pilot_rtk_network_title;
    }
}
