// Stand-in for the DJI WPMZ SDK WaylineDroneType: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylineDroneType {
    M300(60),
    M30(67),
    M3E(77),
    M350(89),
    M4(99),
    M4D(100),
    UNKNOWN(65535);

    private final int value;

    WaylineDroneType(int value) { this.value = value; }

    public int value() { return value; }

    /** The constant with this value; UNKNOWN when none has it. */
    public static WaylineDroneType find(int value) {
        for (WaylineDroneType v : values()) if (v.value == value) return v;
        return UNKNOWN;
    }
}
