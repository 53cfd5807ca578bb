// Stand-in for the DJI WPMZ SDK ActionGimbalRotateParam: gimbal-rotate action parameters.
package dji.sdk.wpmz.value.mission;

public class ActionGimbalRotateParam {
    private Integer payloadPositionIndex;
    private WaylineGimbalActuatorRotateMode rotateMode;
    private Boolean enablePitch;
    /**
     * Pitch is the only angle value here. The WPMZ class also holds roll and yaw angles and a
     * rotate time, which the enable flags below switch on.
     */
    private Double pitch;
    private Boolean enableRoll;
    private Boolean enableYaw;
    private Boolean enableRotateTime;

    public ActionGimbalRotateParam() {
    }

    public Integer getPayloadPositionIndex() { return payloadPositionIndex; }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) { this.payloadPositionIndex = payloadPositionIndex; }

    public WaylineGimbalActuatorRotateMode getRotateMode() { return rotateMode; }

    public void setRotateMode(WaylineGimbalActuatorRotateMode rotateMode) { this.rotateMode = rotateMode; }

    public Boolean getEnablePitch() { return enablePitch; }

    public void setEnablePitch(Boolean enablePitch) { this.enablePitch = enablePitch; }

    public Double getPitch() { return pitch; }

    public void setPitch(Double pitch) { this.pitch = pitch; }

    public Boolean getEnableRoll() { return enableRoll; }

    public void setEnableRoll(Boolean enableRoll) { this.enableRoll = enableRoll; }

    public Boolean getEnableYaw() { return enableYaw; }

    public void setEnableYaw(Boolean enableYaw) { this.enableYaw = enableYaw; }

    public Boolean getEnableRotateTime() { return enableRotateTime; }

    public void setEnableRotateTime(Boolean enableRotateTime) { this.enableRotateTime = enableRotateTime; }
}
