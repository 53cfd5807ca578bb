// Stand-in for the DJI Mobile SDK v5 BatteryKey: the battery keys the project reads (percent, mV, degrees C).
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.battery.BatteryOverviewValue;
import java.util.List;

public class BatteryKey {
    public static final DJIKeyInfo<List<BatteryOverviewValue>> KeyBatteryOverviews = new DJIKeyInfo<>("Battery", "BatteryOverviews");
    public static final DJIKeyInfo<Integer> KeyChargeRemainingInPercent = new DJIKeyInfo<>("Battery", "ChargeRemainingInPercent");
    public static final DJIKeyInfo<Integer> KeyVoltage = new DJIKeyInfo<>("Battery", "Voltage");
    public static final DJIKeyInfo<Double> KeyBatteryTemperature = new DJIKeyInfo<>("Battery", "BatteryTemperature");
}
