// Stand-in for the DJI Mobile SDK v5 BatteryOverviewValue: one battery of the overview list (the project
// reads no member of it).
package dji.sdk.keyvalue.value.battery;

public class BatteryOverviewValue {
}
