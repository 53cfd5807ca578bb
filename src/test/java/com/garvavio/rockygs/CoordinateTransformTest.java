/*
 * Checks three sets of geodetic helpers: AMapUtil's WGS-84 to GCJ-02 shift and its inverse,
 * AMapUtil's GPS plausibility check, and EcefUtil's local east-north-up frame. The ENU calls share
 * a static centre set by EcefUtil.setCenter, so posToEnu, enuToPos, projPoint and revProjPoint are
 * only called after it.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CoordinateTransformTest {
    @Test
    public void gcjOffsetAppliesInChinaAndRoundTrips() {
        RockyLatLng wgs = new RockyLatLng(30.0, 120.0);
        RockyLatLng gcj = AMapUtil.transformFromWGSToGCJ(wgs);
        // GCJ-02 moves points in China by a few hundred metres.
        double shift = Math.hypot((gcj.latitude - 30.0) * 111195, (gcj.longitude - 120.0) * 111195 * Math.cos(Math.toRadians(30)));
        assertTrue(shift > 100 && shift < 1000);
        // The inverse must undo the shift to 1e-8 degrees, about a millimetre.
        RockyLatLng back = AMapUtil.transformFromGCJToWGS(gcj);
        assertEquals(30.0, back.latitude, 1e-8);
        assertEquals(120.0, back.longitude, 1e-8);

        RockyLatLng paris = AMapUtil.transformFromWGSToGCJ(new RockyLatLng(48.85, 2.35));
        // Zero tolerance: outside China the coordinates come back unchanged.
        assertEquals(48.85, paris.latitude, 0);
        assertEquals(2.35, paris.longitude, 0);
    }

    @Test
    public void gpsCoordinateCheckRejectsNoFixAndOutOfRange() {
        assertTrue(AMapUtil.checkGpsCoordinate(-33.9, 151.2));
        // (0, 0) is within range but is still rejected as having no position.
        assertFalse(AMapUtil.checkGpsCoordinate(0, 0));
        assertFalse(AMapUtil.checkGpsCoordinate(91, 10));
        assertFalse(AMapUtil.checkGpsCoordinate(10, 181));
        assertFalse(AMapUtil.checkGpsCoordinate(Double.NaN, 10));
    }

    @Test
    public void localEnuRoundTripsAndMeasuresMetres() {
        // Sets the shared centre; every ENU result below is relative to it.
        EcefUtil.setCenter(30.0, 120.0, 50.0);
        double[] enu = new double[3];
        EcefUtil.posToEnu(new double[]{30.0, 120.0, 50.0}, enu);
        assertEquals(0, Math.abs(enu[0]) + Math.abs(enu[1]) + Math.abs(enu[2]), 1e-6);

        // One arc-minute of latitude at 30N is 1847.5 m on WGS-84.
        EcefUtil.posToEnu(new double[]{30.0 + 1 / 60.0, 120.0, 50.0}, enu);
        assertEquals(0, enu[0], 1e-6);
        assertEquals(1847.5, enu[1], 0.5);

        double[] pos = new double[3];
        // An arbitrary ENU offset is turned into a position and back, and must come out the same.
        EcefUtil.enuToPos(new double[]{1234.5, -678.9, 42.0}, pos);
        EcefUtil.posToEnu(pos, enu);
        assertEquals(1234.5, enu[0], 1e-6);
        assertEquals(-678.9, enu[1], 1e-6);
        assertEquals(42.0, enu[2], 1e-6);

        RockyWayPoint p = new RockyWayPoint();
        p.latitude = 30.01;
        p.longitude = 120.02;
        p.altitude = 120;
        EcefUtil.projPoint(p);
        // Clearing latitude and longitude shows that revProjPoint rebuilds them from the projected
        // fields that projPoint filled in.
        p.latitude = p.longitude = 0;
        EcefUtil.revProjPoint(p);
        assertEquals(30.01, p.latitude, 1e-10);
        assertEquals(120.02, p.longitude, 1e-10);
    }
}
