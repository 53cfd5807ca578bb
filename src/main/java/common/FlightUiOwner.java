package common;

import com.garvavio.flightui.FlightUiHost;

/** An activity that hosts the flight screens' maps and dialogs and hands them its FlightUiHost. */
public interface FlightUiOwner {
    FlightUiHost getHost();
}
