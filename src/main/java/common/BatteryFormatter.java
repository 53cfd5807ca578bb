package common;

import java.util.Locale;

/** The battery text of the flight screen: the percentage, and the voltage (tenths of a volt) when the vehicle sends one. */
public final class BatteryFormatter {
    private BatteryFormatter() {}

    public static String format(int remain, int voltage) {
        if (voltage <= 0) {
            return remain + "%";
        }
        return String.format(Locale.US, "%d%% %.1fV", remain, voltage / 10.0f);
    }
}
