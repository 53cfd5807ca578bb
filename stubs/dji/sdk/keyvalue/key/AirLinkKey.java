// Stand-in for the DJI Mobile SDK v5 AirLinkKey: the keys of the air link the project reads.
package dji.sdk.keyvalue.key;

import dji.sdk.keyvalue.value.airlink.AirLinkType;

public class AirLinkKey {
    public static final DJIKeyInfo<Boolean> KeyConnection = new DJIKeyInfo<>("AirLink", "Connection");
    public static final DJIKeyInfo<AirLinkType> KeyAirLinkType = new DJIKeyInfo<>("AirLink", "AirLinkType");
    public static final DJIKeyInfo<Integer> KeySignalQuality = new DJIKeyInfo<>("AirLink", "SignalQuality");
    public static final DJIKeyInfo<Integer> KeyUpLinkQuality = new DJIKeyInfo<>("AirLink", "UpLinkQuality");
    public static final DJIKeyInfo<Integer> KeyDownLinkQuality = new DJIKeyInfo<>("AirLink", "DownLinkQuality");
}
