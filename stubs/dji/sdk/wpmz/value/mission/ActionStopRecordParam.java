// Stand-in for the DJI WPMZ SDK ActionStopRecordParam: stop-record action parameters.
package dji.sdk.wpmz.value.mission;

public class ActionStopRecordParam {
    private Integer payloadPositionIndex;

    public ActionStopRecordParam() {
    }

    public ActionStopRecordParam(Integer payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public Integer getPayloadPositionIndex() { return payloadPositionIndex; }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) { this.payloadPositionIndex = payloadPositionIndex; }
}
