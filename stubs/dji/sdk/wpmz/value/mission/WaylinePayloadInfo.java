// Stand-in for the DJI WPMZ SDK WaylinePayloadInfo: payload of a mission.
package dji.sdk.wpmz.value.mission;

public class WaylinePayloadInfo {
    private WaylinePayloadType payloadType;
    private Integer payloadSubType;
    private Integer payloadPositionIndex;
    private Boolean isPayloadPositionIndexSet;

    public WaylinePayloadInfo() {
    }

    public WaylinePayloadType getPayloadType() { return payloadType; }

    public void setPayloadType(WaylinePayloadType payloadType) { this.payloadType = payloadType; }

    public Integer getPayloadSubType() { return payloadSubType; }

    public void setPayloadSubType(Integer payloadSubType) { this.payloadSubType = payloadSubType; }

    public Integer getPayloadPositionIndex() { return payloadPositionIndex; }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) { this.payloadPositionIndex = payloadPositionIndex; }

    public Boolean getIsPayloadPositionIndexSet() { return isPayloadPositionIndexSet; }

    public void setIsPayloadPositionIndexSet(Boolean isPayloadPositionIndexSet) { this.isPayloadPositionIndexSet = isPayloadPositionIndexSet; }
}
