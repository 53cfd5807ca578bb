/*
 * Adds queries for whether the session is active or ready, and a way to close it, to the aircraft
 * session contract.
 */
package aircraft;

import com.garvavio.aircraft.AircraftSession;

public interface SessionControl extends AircraftSession {
	boolean isActive();
	boolean isReady();
	void close();
}
