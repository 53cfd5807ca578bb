/*
 * Lists the selectable aircraft backends, each with a title, a short description and the activity
 * that runs it. allBackends returns values(), which is a fresh array in declaration order:
 * DJI_SDK5, then MAVLINK.
 */
package com.garvavio.rockyfly;

import android.app.Activity;

public enum AircraftBackend {

    DJI_SDK5(
            "DJI",
            "DJI SDK 5 aircraft",
            CaptureActivity.class),
    MAVLINK(
            "PX4 / ArduPilot",
            "USB serial, UDP or TCP",
            MavlinkSessionActivity.class);

    public final String title;
    public final String description;
    /**
     * Started by the selection screen's start button for the chosen backend.
     */
    public final Class<? extends Activity> entryActivity;

    AircraftBackend(String title, String description, Class<? extends Activity> entryActivity) {
        this.title = title;
        this.description = description;
        this.entryActivity = entryActivity;
    }

    public static AircraftBackend[] allBackends() {
        return values();
    }
}
