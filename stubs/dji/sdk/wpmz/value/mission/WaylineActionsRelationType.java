// Stand-in for the DJI WPMZ SDK WaylineActionsRelationType: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineActionsRelationType {
    SEQUENCE, LEAF
}
