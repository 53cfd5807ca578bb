package com.garvavio.rockyfly;

/** Small polling helper. */
public final class WaitUtils {

    public interface Condition {
        boolean get();
    }

    /**
     * Polls {@code condition} until it becomes true or timeout expires.
     *
     * <p>Returns true when the timeout expired first, false when the condition became
     * true or the thread was interrupted. The timeout is measured against the monotonic
     * clock. The sleep between polls is capped at 50 ms while still honoring very short
     * timeouts.</p>
     */
    public static boolean waitUntil(int timeoutMs, Condition condition,
                                    Runnable pollAction) {
        // Negative timeouts count as zero, and the condition is still checked once. The largest
        // int in nanoseconds fits easily in a long.
        long timeoutNs = Math.max(0L, timeoutMs) * 1_000_000L;
        long deadline = System.nanoTime() + timeoutNs;

        while (!condition.get()) {
            // Comparing the difference rather than raw clock values stays correct if nanoTime
            // wraps.
            long remainingNs = deadline - System.nanoTime();
            if (remainingNs <= 0L) {
                return true;
            }
            if (pollAction != null) {
                pollAction.run();
            }
            try {
                // E.g. 120 ms left sleeps 50. 0.4 ms left rounds to 0 and sleeps 1.
                Thread.sleep(Math.min(50L, Math.max(1L, remainingNs / 1_000_000L)));
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which is how a caller tells this false apart from a
                // met condition.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Returns the larger of {@code current} and a finite numeric sample. Null and non-finite samples are ignored.
     */
    public static double maxOf(double current, Number sample) {
        if (sample == null) {
            return current;
        }
        double value = sample.doubleValue();
        return Double.isNaN(value) || Double.isInfinite(value)
                ? current : Math.max(current, value);
    }
}
