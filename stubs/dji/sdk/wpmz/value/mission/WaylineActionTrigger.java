// Stand-in for the DJI WPMZ SDK WaylineActionTrigger: when an action group fires.
package dji.sdk.wpmz.value.mission;

public class WaylineActionTrigger {
    private WaylineActionTriggerType triggerType;
    private Double timeInterval;
    private Double distanceInterval;

    public WaylineActionTrigger(WaylineActionTriggerType triggerType, Double timeInterval, Double distanceInterval) {
        this.triggerType = triggerType;
        this.timeInterval = timeInterval;
        this.distanceInterval = distanceInterval;
    }

    public WaylineActionTriggerType getTriggerType() { return triggerType; }

    public void setTriggerType(WaylineActionTriggerType triggerType) { this.triggerType = triggerType; }

    public Double getTimeInterval() { return timeInterval; }

    public void setTimeInterval(Double timeInterval) { this.timeInterval = timeInterval; }

    public Double getDistanceInterval() { return distanceInterval; }

    public void setDistanceInterval(Double distanceInterval) { this.distanceInterval = distanceInterval; }
}
