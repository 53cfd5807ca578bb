// Stand-in for the DJI WPMZ SDK WaylineExecuteWaypoint: one waypoint of a wayline.
package dji.sdk.wpmz.value.mission;

public class WaylineExecuteWaypoint {
    private Integer waypointIndex;
    private WaylineLocationCoordinate2D location;
    private Double executeHeight;
    private Double speed;
    private Boolean useStraightLine;
    private WaylineWaypointYawParam yawParam;
    private WaylineWaypointTurnParam turnParam;

    public WaylineExecuteWaypoint() {
    }

    public Integer getWaypointIndex() { return waypointIndex; }

    public void setWaypointIndex(Integer waypointIndex) { this.waypointIndex = waypointIndex; }

    public WaylineLocationCoordinate2D getLocation() { return location; }

    public void setLocation(WaylineLocationCoordinate2D location) { this.location = location; }

    public Double getExecuteHeight() { return executeHeight; }

    public void setExecuteHeight(Double executeHeight) { this.executeHeight = executeHeight; }

    public Double getSpeed() { return speed; }

    public void setSpeed(Double speed) { this.speed = speed; }

    public Boolean getUseStraightLine() { return useStraightLine; }

    public void setUseStraightLine(Boolean useStraightLine) { this.useStraightLine = useStraightLine; }

    public WaylineWaypointYawParam getYawParam() { return yawParam; }

    public void setYawParam(WaylineWaypointYawParam yawParam) { this.yawParam = yawParam; }

    public WaylineWaypointTurnParam getTurnParam() { return turnParam; }

    public void setTurnParam(WaylineWaypointTurnParam turnParam) { this.turnParam = turnParam; }
}
