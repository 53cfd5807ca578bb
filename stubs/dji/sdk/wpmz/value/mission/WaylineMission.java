// Stand-in for the DJI WPMZ SDK WaylineMission: mission file metadata.
package dji.sdk.wpmz.value.mission;

public class WaylineMission {
    private Double createTime;
    private Double updateTime;
    private String author;

    public WaylineMission() {
    }

    public Double getCreateTime() { return createTime; }

    public void setCreateTime(Double createTime) { this.createTime = createTime; }

    public Double getUpdateTime() { return updateTime; }

    public void setUpdateTime(Double updateTime) { this.updateTime = updateTime; }

    public String getAuthor() { return author; }

    public void setAuthor(String author) { this.author = author; }
}
