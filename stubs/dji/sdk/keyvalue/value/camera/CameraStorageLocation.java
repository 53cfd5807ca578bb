// Stand-in for the DJI Mobile SDK v5 CameraStorageLocation: the constants the project names.
package dji.sdk.keyvalue.value.camera;

public enum CameraStorageLocation {
    SDCARD(0),
    INTERNAL(1),
    INTERNAL_SSD(2),
    UNKNOWN(65535);

    private final int value;

    CameraStorageLocation(int value) { this.value = value; }

    public int value() { return value; }
}
