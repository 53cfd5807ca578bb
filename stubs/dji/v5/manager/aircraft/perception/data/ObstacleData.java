// Stand-in for the DJI Mobile SDK v5 ObstacleData: obstacle distances in metres: horizontal sectors and downward.
package dji.v5.manager.aircraft.perception.data;

public class ObstacleData {
    private java.util.List<Integer> horizontalObstacleDistance;
    private Integer downwardObstacleDistance;

    public ObstacleData(java.util.List<Integer> horizontalObstacleDistance, Integer downwardObstacleDistance) {
        this.horizontalObstacleDistance = horizontalObstacleDistance;
        this.downwardObstacleDistance = downwardObstacleDistance;
    }

    public java.util.List<Integer> getHorizontalObstacleDistance() { return horizontalObstacleDistance; }

    public Integer getDownwardObstacleDistance() { return downwardObstacleDistance; }
}
