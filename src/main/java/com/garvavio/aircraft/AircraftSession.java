/*
 * Reports whether an aircraft session is connected and ready, and which backend serves it.
 */
package com.garvavio.aircraft;

public interface AircraftSession {
    boolean isConnected();
    Backend getBackend();
    boolean isReady();

    enum Backend {
        DJI_SDK5,
        MAVLINK
    }
}
