// Stand-in for the DJI WPMZ SDK WaylineExitOnRCLostAction: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineExitOnRCLostAction {
    GO_BACK, HOVER, LANDING
}
