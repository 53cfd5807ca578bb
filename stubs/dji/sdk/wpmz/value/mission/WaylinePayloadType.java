// Stand-in for the DJI WPMZ SDK WaylinePayloadType: the constants the project names.
package dji.sdk.wpmz.value.mission;

public enum WaylinePayloadType {
    ZENMUSE_H20(42),
    ZENMUSE_H20T(43),
    ZENMUSE_P1(50),
    PM320_DUAL(52),
    PM320_TRIPLE(53),
    ZENMUSE_L1(61),
    ZENMUSE_H20N(65),
    WM265E(66),
    WM265T(67),
    WM265M(68),
    ZENMUSE_H30(82),
    ZENMUSE_H30T(83),
    WA345_E(88),
    WA345_T(89),
    EA230_E(98),
    EA230_T(99),
    UNKNOWN(65535);

    private final int value;

    WaylinePayloadType(int value) { this.value = value; }

    public int value() { return value; }

    /** The constant with this value; UNKNOWN when none has it. */
    public static WaylinePayloadType find(int value) {
        for (WaylinePayloadType v : values()) if (v.value == value) return v;
        return UNKNOWN;
    }
}
