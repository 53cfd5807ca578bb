// Stand-in for the DJI WPMZ SDK WaylineMissionConfig: mission-wide settings.
package dji.sdk.wpmz.value.mission;

public class WaylineMissionConfig {
    private WaylineFlyToWaylineMode flyToWaylineMode;
    private WaylineFinishedAction finishAction;
    private WaylineDroneInfo droneInfo;
    private WaylineExitOnRCLostBehavior exitOnRCLostBehavior;
    private WaylineExitOnRCLostAction exitOnRCLostType;
    private Double globalTransitionalSpeed;
    private Double securityTakeOffHeight;
    private Boolean isSecurityTakeOffHeightSet;
    private java.util.List<WaylinePayloadInfo> payloadInfo;

    public WaylineMissionConfig() {
    }

    public WaylineFlyToWaylineMode getFlyToWaylineMode() { return flyToWaylineMode; }

    public void setFlyToWaylineMode(WaylineFlyToWaylineMode flyToWaylineMode) { this.flyToWaylineMode = flyToWaylineMode; }

    public WaylineFinishedAction getFinishAction() { return finishAction; }

    public void setFinishAction(WaylineFinishedAction finishAction) { this.finishAction = finishAction; }

    public WaylineDroneInfo getDroneInfo() { return droneInfo; }

    public void setDroneInfo(WaylineDroneInfo droneInfo) { this.droneInfo = droneInfo; }

    public WaylineExitOnRCLostBehavior getExitOnRCLostBehavior() { return exitOnRCLostBehavior; }

    public void setExitOnRCLostBehavior(WaylineExitOnRCLostBehavior exitOnRCLostBehavior) { this.exitOnRCLostBehavior = exitOnRCLostBehavior; }

    public WaylineExitOnRCLostAction getExitOnRCLostType() { return exitOnRCLostType; }

    public void setExitOnRCLostType(WaylineExitOnRCLostAction exitOnRCLostType) { this.exitOnRCLostType = exitOnRCLostType; }

    public Double getGlobalTransitionalSpeed() { return globalTransitionalSpeed; }

    public void setGlobalTransitionalSpeed(Double globalTransitionalSpeed) { this.globalTransitionalSpeed = globalTransitionalSpeed; }

    public Double getSecurityTakeOffHeight() { return securityTakeOffHeight; }

    public void setSecurityTakeOffHeight(Double securityTakeOffHeight) { this.securityTakeOffHeight = securityTakeOffHeight; }

    public Boolean getIsSecurityTakeOffHeightSet() { return isSecurityTakeOffHeightSet; }

    public void setIsSecurityTakeOffHeightSet(Boolean isSecurityTakeOffHeightSet) { this.isSecurityTakeOffHeightSet = isSecurityTakeOffHeightSet; }

    public java.util.List<WaylinePayloadInfo> getPayloadInfo() { return payloadInfo; }

    public void setPayloadInfo(java.util.List<WaylinePayloadInfo> payloadInfo) { this.payloadInfo = payloadInfo; }
}
