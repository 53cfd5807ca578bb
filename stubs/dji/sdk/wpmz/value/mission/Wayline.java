// Stand-in for the DJI WPMZ SDK Wayline: one wayline (waypoints and action groups).
package dji.sdk.wpmz.value.mission;

public class Wayline {
    private Integer templateId;
    private Integer waylineId;
    private Double autoFlightSpeed;
    private WaylineExecuteAltitudeMode mode;
    private WaylineExecuteCoordinateMode coordinateMode;
    private java.util.List<WaylineActionGroup> waylineStartActions;
    private java.util.List<WaylineExecuteWaypoint> waypoints;
    private java.util.List<WaylineActionGroup> actionGroups;
    private Double distance;
    private Double duration;

    public Wayline() {
    }

    public Integer getTemplateId() { return templateId; }

    public void setTemplateId(Integer templateId) { this.templateId = templateId; }

    public Integer getWaylineId() { return waylineId; }

    public void setWaylineId(Integer waylineId) { this.waylineId = waylineId; }

    public Double getAutoFlightSpeed() { return autoFlightSpeed; }

    public void setAutoFlightSpeed(Double autoFlightSpeed) { this.autoFlightSpeed = autoFlightSpeed; }

    public WaylineExecuteAltitudeMode getMode() { return mode; }

    public void setMode(WaylineExecuteAltitudeMode mode) { this.mode = mode; }

    public WaylineExecuteCoordinateMode getCoordinateMode() { return coordinateMode; }

    public void setCoordinateMode(WaylineExecuteCoordinateMode coordinateMode) { this.coordinateMode = coordinateMode; }

    public java.util.List<WaylineActionGroup> getWaylineStartActions() { return waylineStartActions; }

    public void setWaylineStartActions(java.util.List<WaylineActionGroup> waylineStartActions) { this.waylineStartActions = waylineStartActions; }

    public java.util.List<WaylineExecuteWaypoint> getWaypoints() { return waypoints; }

    public void setWaypoints(java.util.List<WaylineExecuteWaypoint> waypoints) { this.waypoints = waypoints; }

    public java.util.List<WaylineActionGroup> getActionGroups() { return actionGroups; }

    public void setActionGroups(java.util.List<WaylineActionGroup> actionGroups) { this.actionGroups = actionGroups; }

    public Double getDistance() { return distance; }

    public void setDistance(Double distance) { this.distance = distance; }

    public Double getDuration() { return duration; }

    public void setDuration(Double duration) { this.duration = duration; }
}
