/*
 * Declares what map widgets need from their host: reads of the live flight status, current
 * waypoints, working mode, execution state, phone location and finder client, plus requests to
 * show markers, points, tips and progress. FlightUiHost builds on this contract.
 */
package com.garvavio.flightui;

import android.location.Location;

import app.cloudlink.CloudClient;

import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.RockyWayPoint;

import java.util.List;

public interface MapUiHost {
    FlightRecorder.FlightStatus flightStatus();
    List<RockyWayPoint> currentWaypoints();
    int workingMode();
    boolean executing();
    Location phoneLocation();
    CloudClient finder();
    void showMarker(Marker3d marker);
    void showPoint(RockyWayPoint point);
    void closeTips();
    void showTips(int message);
    void showAltitudeTips(int message);
    void updateWaypointConfig();
    void showPercent(boolean replay);
}
