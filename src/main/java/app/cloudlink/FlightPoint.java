/*
 * A single position fix with time, accuracy, heading and speed.
 */
package app.cloudlink;

import java.util.Date;

public class FlightPoint {

    //lonlatalt
    public double longitude, latitude, altitude;
    public Date timestamp;

    public double accuracy;

    public double heading;

    // vel
    public double speed;
}
