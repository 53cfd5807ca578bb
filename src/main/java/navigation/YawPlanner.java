package navigation;

/**
 * Picks the heading the virtual-stick executor turns towards on each move command.
 */
public final class YawPlanner {
    private YawPlanner() {
    }

    /**
     * Vertical-only start phase: the current heading is held. A followed target heading wins next.
     * On the final approach the aircraft faces its direction of travel before it moves. Otherwise
     * holdHeading keeps the planned heading, and without it the aircraft faces where it flies.
     */
    public static double computeTargetYaw(double currentYaw, double targetYaw, double moveHeading,
                                          boolean startPhase, boolean finalApproach,
                                          boolean holdHeading, boolean followTarget) {
        if (startPhase) {
            return currentYaw;
        }
        if (followTarget) {
            return targetYaw;
        }
        if (finalApproach) {
            return moveHeading;
        }
        return holdHeading ? targetYaw : moveHeading;
    }
}
