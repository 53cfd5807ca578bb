// Stand-in for the DJI Mobile SDK v5 CameraWhiteBalanceInfo: white balance setting (no member is read by the project).
package dji.sdk.keyvalue.value.camera;

public class CameraWhiteBalanceInfo {

    public CameraWhiteBalanceInfo() {
    }
}
