// Stand-in for the DJI WPMZ SDK WaylineCheckErrorMsg: the result of a KMZ validation.
package dji.sdk.wpmz.value.mission;

public class WaylineCheckErrorMsg {
    private java.util.List<WaylineCheckError> value;

    public WaylineCheckErrorMsg(java.util.List<WaylineCheckError> value) {
        this.value = value;
    }

    public java.util.List<WaylineCheckError> getValue() { return value; }

    public void setValue(java.util.List<WaylineCheckError> value) { this.value = value; }
}
