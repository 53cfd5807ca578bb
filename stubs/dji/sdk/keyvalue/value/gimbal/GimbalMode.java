// Stand-in for the DJI Mobile SDK v5 GimbalMode: the constants the project names.
package dji.sdk.keyvalue.value.gimbal;

public enum GimbalMode {
    YAW_FOLLOW
}
