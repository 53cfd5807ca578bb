/*
 * Three-component vector whose fields are named latitude, longitude and altitude but are combined
 * as plain Cartesian values. add, sub and dist return new results, while scale and normalize
 * change the instance in place.
 */
package com.garvavio.rockygs;

public class Point3D {
    public double latitude ;
    public double longitude ;
    public double altitude ;

    public Point3D() {
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.altitude = 0.0;
    }

    public Point3D(double _latitude, double _longitude, double _altitude) {
        this.latitude = _latitude;
        this.longitude = _longitude;
        this.altitude = _altitude;
    }
    public static Point3D add(Point3D v1,Point3D v2){
        return new Point3D(v1.latitude+v2.latitude,v1.longitude+v2.longitude,v1.altitude+v2.altitude);
    }
    public static Point3D sub(Point3D v1,Point3D v2){
        return new Point3D(v1.latitude-v2.latitude,v1.longitude-v2.longitude,v1.altitude-v2.altitude);
    }
    /**
     * Euclidean length of the raw difference, with no unit conversion; (0,3,0) and (0,0,4) differ
     * by (0,3,-4), which gives 5.
     */
    public static double dist(Point3D v1,Point3D v2){
        return sub(v1,v2).norm();
    }

    public static double dot(Point3D v1,Point3D v2){
        return v1.latitude*v2.latitude+v1.longitude*v2.longitude+v1.altitude*v2.altitude;
    }

    public double norm(){
        return Math.sqrt(this.latitude*this.latitude+this.longitude*this.longitude+this.altitude*this.altitude);
    }

    /**
     * For a zero vector, 1/0 is Infinity, and multiplying each zero component by it gives NaN.
     */
    public void normalize(){
        double length=norm();
        scale(1/length);
    }

    public void scale(double s){
        this.latitude*=s;
        this.longitude*=s;
        this.altitude*=s;
    }
}
