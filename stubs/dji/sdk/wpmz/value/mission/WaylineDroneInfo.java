// Stand-in for the DJI WPMZ SDK WaylineDroneInfo: aircraft model of a mission.
package dji.sdk.wpmz.value.mission;

public class WaylineDroneInfo {
    private WaylineDroneType droneType;
    private Integer droneSubType;

    public WaylineDroneInfo() {
    }

    public WaylineDroneType getDroneType() { return droneType; }

    public void setDroneType(WaylineDroneType droneType) { this.droneType = droneType; }

    public Integer getDroneSubType() { return droneSubType; }

    public void setDroneSubType(Integer droneSubType) { this.droneSubType = droneSubType; }
}
