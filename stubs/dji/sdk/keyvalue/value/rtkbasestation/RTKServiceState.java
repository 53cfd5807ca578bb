// Stand-in for the DJI Mobile SDK v5 RTKServiceState: state of the network RTK service.
package dji.sdk.keyvalue.value.rtkbasestation;

public class RTKServiceState {
    private RTKReferenceStationSource source;
    private Boolean running;

    public RTKServiceState(RTKReferenceStationSource source, Boolean running) {
        this.source = source;
        this.running = running;
    }

    public RTKReferenceStationSource getSource() { return source; }

    public Boolean getRunning() { return running; }
}
