// Stand-in for the DJI Mobile SDK v5 BatteryOverviewValue: one battery in the overview list.
package dji.sdk.keyvalue.value.battery;

public class BatteryOverviewValue {
    private Integer index;
    private Integer chargeRemainingInPercent;

    public BatteryOverviewValue(Integer index, Integer chargeRemainingInPercent) {
        this.index = index;
        this.chargeRemainingInPercent = chargeRemainingInPercent;
    }

    public Integer getIndex() { return index; }

    public Integer getChargeRemainingInPercent() { return chargeRemainingInPercent; }
}
