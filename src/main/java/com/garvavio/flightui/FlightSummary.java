/*
 * Mutable holder for one flight's totals and outcome flags; the loss action starts as UNKNOWN
 * until something assigns it.
 */
package com.garvavio.flightui;

public final class FlightSummary {
    public double distanceMeters;
    public int takeoffCount;
    public int landingCount;
    public int errorCount;
    public int flightCount;
    public double maxAltitude;
    public double averageSpeed;
    public boolean completed;
    public LossAction lossAction = LossAction.UNKNOWN;

    public enum LossAction {
        HOVER,
        LAND,
        RETURN,
        UNKNOWN
    }
}
