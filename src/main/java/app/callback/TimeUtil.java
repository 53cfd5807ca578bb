package app.callback;

public final class TimeUtil {

    /**
     * Converts a time in seconds to milliseconds. NaN, infinite and
     * non-positive values give 0; positive values give at least 1.
     *
     * @param seconds time in seconds
     * @return time in milliseconds, or 0 for invalid values
     */
    public static long toMillis(float seconds) {
        if (Float.isNaN(seconds) || Float.isInfinite(seconds) || seconds <= 0f) {
            return 0L;
        }

        // Example: 0.0004 s is 0.4 ms, which truncates to 0 and is raised to 1.
        return Math.max(1L, (long) (seconds * 1000.0));
    }
}
