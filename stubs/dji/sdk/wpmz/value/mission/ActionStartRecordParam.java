// Stand-in for the DJI WPMZ SDK ActionStartRecordParam: start-record action parameters.
package dji.sdk.wpmz.value.mission;

public class ActionStartRecordParam {
    private Integer payloadPositionIndex;
    private Boolean useGlobalPayloadLensIndex;
    private java.util.List<String> payloadLensIndex;
    private String fileSuffix;

    public ActionStartRecordParam(Integer payloadPositionIndex, Boolean useGlobalPayloadLensIndex, java.util.List<String> payloadLensIndex, String fileSuffix) {
        this.payloadPositionIndex = payloadPositionIndex;
        this.useGlobalPayloadLensIndex = useGlobalPayloadLensIndex;
        this.payloadLensIndex = payloadLensIndex;
        this.fileSuffix = fileSuffix;
    }

    public Integer getPayloadPositionIndex() { return payloadPositionIndex; }

    public void setPayloadPositionIndex(Integer payloadPositionIndex) { this.payloadPositionIndex = payloadPositionIndex; }

    public Boolean getUseGlobalPayloadLensIndex() { return useGlobalPayloadLensIndex; }

    public void setUseGlobalPayloadLensIndex(Boolean useGlobalPayloadLensIndex) { this.useGlobalPayloadLensIndex = useGlobalPayloadLensIndex; }

    public java.util.List<String> getPayloadLensIndex() { return payloadLensIndex; }

    public void setPayloadLensIndex(java.util.List<String> payloadLensIndex) { this.payloadLensIndex = payloadLensIndex; }

    public String getFileSuffix() { return fileSuffix; }

    public void setFileSuffix(String fileSuffix) { this.fileSuffix = fileSuffix; }
}
