// Stand-in for the DJI WPMZ SDK WaylineExitOnRCLostBehavior: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineExitOnRCLostBehavior {
    GO_ON, EXCUTE_RC_LOST_ACTION
}
