// Stand-in for the DJI Mobile SDK v5 RTKReferenceStationSource: the constants the project names.
package dji.sdk.keyvalue.value.rtkbasestation;

public enum RTKReferenceStationSource {
    BASE_STATION, QX_NETWORK_SERVICE, NTRIP_NETWORK_SERVICE, CUSTOM_NETWORK_SERVICE, NONE
}
