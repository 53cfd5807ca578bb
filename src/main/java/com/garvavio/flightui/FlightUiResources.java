package com.garvavio.flightui;

import com.garvavio.rockyfly.R;

/**
 * Resource ids the flight screens name through FlightUiResources.
 */
public final class FlightUiResources {
    private FlightUiResources() {
    }

    public static final class Strings {
        public static final int captureIntervalInvalid = R.string.mavlink_capture_interval_invalid;
    }
}
