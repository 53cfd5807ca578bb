// Stand-in for the DJI WPMZ SDK WaylineActionInfo: one wayline action.
package dji.sdk.wpmz.value.mission;

public class WaylineActionInfo {
    private Integer actionId;
    private WaylineActionType actionType;
    private ActionTakePhotoParam takePhotoParam;
    private ActionStartRecordParam startRecordParam;
    private ActionStopRecordParam stopRecordParam;
    private ActionGimbalRotateParam gimbalRotateParam;

    public WaylineActionInfo() {
    }

    public Integer getActionId() { return actionId; }

    public void setActionId(Integer actionId) { this.actionId = actionId; }

    public WaylineActionType getActionType() { return actionType; }

    public void setActionType(WaylineActionType actionType) { this.actionType = actionType; }

    public ActionTakePhotoParam getTakePhotoParam() { return takePhotoParam; }

    public void setTakePhotoParam(ActionTakePhotoParam takePhotoParam) { this.takePhotoParam = takePhotoParam; }

    public ActionStartRecordParam getStartRecordParam() { return startRecordParam; }

    public void setStartRecordParam(ActionStartRecordParam startRecordParam) { this.startRecordParam = startRecordParam; }

    public ActionStopRecordParam getStopRecordParam() { return stopRecordParam; }

    public void setStopRecordParam(ActionStopRecordParam stopRecordParam) { this.stopRecordParam = stopRecordParam; }

    public ActionGimbalRotateParam getGimbalRotateParam() { return gimbalRotateParam; }

    public void setGimbalRotateParam(ActionGimbalRotateParam gimbalRotateParam) { this.gimbalRotateParam = gimbalRotateParam; }
}
