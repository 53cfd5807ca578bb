// Stand-in for the DJI Mobile SDK v5 AirLinkType: the constants the project names.
package dji.sdk.keyvalue.value.airlink;

public enum AirLinkType {
    UNKNOWN
}
