// Stand-in for the DJI Mobile SDK v5 LowBatteryRTHInfo: smart return-to-home figures; remainingFlightTime in seconds.
package dji.sdk.keyvalue.value.flightcontroller;

public class LowBatteryRTHInfo {
    private Integer remainingFlightTime;

    public LowBatteryRTHInfo(Integer remainingFlightTime) {
        this.remainingFlightTime = remainingFlightTime;
    }

    public Integer getRemainingFlightTime() { return remainingFlightTime; }
}
