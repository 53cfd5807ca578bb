// Stand-in for the DJI Mobile SDK v5 GimbalAngleRotation: a gimbal rotation command.
package dji.sdk.keyvalue.value.gimbal;

public class GimbalAngleRotation {
    private GimbalAngleRotationMode mode;
    /**
     * Pitch is the only angle held here. The DJI SDK class also carries roll and yaw angles, which
     * the ignore flags below refer to.
     */
    private Double pitch;
    private Boolean rollIgnored;
    private Boolean yawIgnored;
    private Boolean pitchIgnored;
    private Double duration;
    private Integer timeout;

    public GimbalAngleRotation() {
    }

    public GimbalAngleRotationMode getMode() { return mode; }

    public void setMode(GimbalAngleRotationMode mode) { this.mode = mode; }

    public Double getPitch() { return pitch; }

    public void setPitch(Double pitch) { this.pitch = pitch; }

    public Boolean getRollIgnored() { return rollIgnored; }

    public void setRollIgnored(Boolean rollIgnored) { this.rollIgnored = rollIgnored; }

    public Boolean getYawIgnored() { return yawIgnored; }

    public void setYawIgnored(Boolean yawIgnored) { this.yawIgnored = yawIgnored; }

    public Boolean getPitchIgnored() { return pitchIgnored; }

    public void setPitchIgnored(Boolean pitchIgnored) { this.pitchIgnored = pitchIgnored; }

    public Double getDuration() { return duration; }

    public void setDuration(Double duration) { this.duration = duration; }

    public Integer getTimeout() { return timeout; }

    public void setTimeout(Integer timeout) { this.timeout = timeout; }
}
