/*
 * Maps a recorder flight status to the flying or grounded status icon resource.
 */
package com.garvavio.flightui;

import com.garvavio.rockygs.FlightRecorder;

public final class FlightStatusFormatter {
    public static int getFlightStatusLabelRes(final FlightRecorder.FlightStatus status) {
        // A null status, or a non-finite altitude with no flag, falls through to the grounded
        // icon; with no flag, altitude 1.0 is grounded and 1.5 flying.
        if (status != null) {
            final Boolean flying = status.flying;
            // Without an explicit flag, an altitude above one metre counts as flying.
            final boolean activelyFlying = flying != null
                    ? flying
                    : Double.isFinite(status.altitude) && status.altitude > 1.0;
            if (activelyFlying) {
                return R.mipmap.status_flying;
            }
        }
        return R.mipmap.status_grounded;
    }
}
