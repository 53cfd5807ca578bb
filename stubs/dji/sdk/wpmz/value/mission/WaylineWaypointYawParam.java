// Stand-in for the DJI WPMZ SDK WaylineWaypointYawParam: heading of a waypoint.
package dji.sdk.wpmz.value.mission;

/**
 * Waypoint yaw mode, angle switch and angle, each null until set.
 */
public class WaylineWaypointYawParam {
    private WaylineWaypointYawMode yawMode;
    private Boolean enableYawAngle;
    private Double yawAngle;

    public WaylineWaypointYawParam() {
    }

    public WaylineWaypointYawMode getYawMode() { return yawMode; }

    public void setYawMode(WaylineWaypointYawMode yawMode) { this.yawMode = yawMode; }

    public Boolean getEnableYawAngle() { return enableYawAngle; }

    public void setEnableYawAngle(Boolean enableYawAngle) { this.enableYawAngle = enableYawAngle; }

    public Double getYawAngle() { return yawAngle; }

    public void setYawAngle(Double yawAngle) { this.yawAngle = yawAngle; }
}
