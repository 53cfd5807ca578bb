/*
 * Named geographic marker with latitude, longitude, altitude, pitch and yaw, all held in public
 * mutable fields.
 */
package com.garvavio.rockygs;

public class Marker3d {

    public String name;
    public double latitude ;
    public double longitude ;
    public double altitude ;
    public double yaw;
    public double pitch;
    public Marker3d(){
        this.name="default";
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.altitude = 0.0;
    }
    /**
     * Pitch comes before yaw in the arguments, the reverse of the field order; the no-argument
     * constructor leaves both at 0.0.
     */
    public Marker3d(String _name, double _latitude, double _longitude, double _altitude,double _pitch,double _yaw) {
        this.name=_name;
        this.latitude = _latitude;
        this.longitude = _longitude;
        this.altitude = _altitude;
        this.yaw=_yaw;
        this.pitch=_pitch;
    }

}
