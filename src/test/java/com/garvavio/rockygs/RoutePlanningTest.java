/*
 * Exercises MissionPlan from reset through the routes it builds. reset takes a mission kind by
 * number as its second argument plus height and overlaps; the setters change one value, and
 * planRoutine is called before the routes are read again. Each test works out the expected
 * spacings, heights, headings and point counts from camera geometry, overlap and height. It
 * compares them in metres, in the east/north frame that EcefUtil.projPoint gives. The tests cover
 * the area grid, facade layers, orbits, strips, lidar lines and waypoint missions.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import app.kml.Coordinate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Route planning through MissionPlan.reset / setPolygon / setters, as the dialogs and panels call it. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {
    static final RockyLatLng CENTER = new RockyLatLng(30.5, 114.3);
    // Phantom 3S, the first preset: across-track side 4000 px, along-track 3000 px
    static final double K = 0.00154 / 3.56;

    /**
     * Each test builds its own plan from here, so no routes or edited waypoints carry over between
     * tests.
     */
    static MissionPlan plan() {
        return new MissionPlan(CENTER, 120, 5, 0.8f, 0.7f, 45);
    }

    /**
     * Assumes lines run north-south with two points each: point 1 ends the first line and point 2
     * starts the next, so their east difference is the line spacing.
     */
    static double eastStep(ArrayList<RockyWayPoint> r) {
        return Math.abs(r.get(2).east - r.get(1).east);
    }

    @Test
    public void areaGridSpacingFollowsHeightOverlapAndCamera() {
        MissionPlan plan = plan();
        // As the checks below show, 100 m is the height, 0.7 sets the spacing between lines, 0.8
        // sets the photo spacing along a line, and 45 is the oblique tilt.
        plan.reset(CENTER, 0, 0, 100, 5, 0.8f, 0.7f, 45);
        // nadir grid plus four oblique grids
        assertEquals(5, plan.getNumberRoutine());
        ArrayList<RockyWayPoint> nadir = plan.getRoutine(1);
        assertEquals(0.3 * 100 * K * 4000, eastStep(nadir), 0.01);
        assertEquals(-90, nadir.get(0).pitch, 0);
        assertEquals(32, nadir.get(0).action);
        // The 3000 px side covers 129.8 m at 100 m, so with 0.8 overlap the trigger distance held
        // in param is 0.2 * 129.8 = 26.0 m.
        assertEquals(0.2 * 100 * K * 3000, nadir.get(0).param, 0.01);
        for (RockyWayPoint p : nadir)
            assertEquals(100, p.altitude, 1e-6);
        // oblique grids: camera tilted 45 degrees, spacing grown by 1/cos(45)
        ArrayList<RockyWayPoint> front = plan.getRoutine(2);
        assertEquals(-45, front.get(0).pitch, 0);
        // At a 45 degree tilt the spacing grows to 51.9 * sqrt(2) = 73.4 m. Routine 3 heads 90
        // degrees.
        assertEquals(0.3 * 100 * K * 4000 * Math.sqrt(2), eastStep(front), 0.01);
        assertEquals(90, plan.getRoutine(3).get(0).direction, 1e-6);

        // photos 26 m apart every 2 s at most: 13 m/s
        assertEquals(0.2 * 100 * K * 3000 / 2, plan.getMaxFlightSpeed(), 0.01);
        // 14 m/s is above the 12.98 m/s limit, so after planRoutine the speed is held at the
        // maximum.
        plan.setFlightSpeed(14);
        plan.planRoutine();
        assertEquals(plan.getMaxFlightSpeed(), plan.getFlightSpeed(), 1e-6);

        // setVerticalOverlap drives the line spacing: 0.5 * 200 * K * 4000 = 173.0 m.
        plan.setFlightHeight(200);
        plan.setVerticalOverlap(0.5f);
        plan.planRoutine();
        assertEquals(0.5 * 200 * K * 4000, eastStep(plan.getRoutine(1)), 0.01);

        // For camera id 6, 0.00241 / 8.8 * 5472 = 1.499 m of ground per metre of height, so lines
        // are 0.5 * 200 * 1.499 = 149.9 m apart.
        plan.setCameraModel(MissionPlan.getCameraIndexById(6)); // Phantom 4P: 5472 px, 8.8 mm, 2.41 um
        plan.planRoutine();
        assertEquals(0.5 * 200 * 0.00241 / 8.8 * 5472, eastStep(plan.getRoutine(1)), 0.01);

        plan.setCameraDirection(2); // two crossed oblique grids
        plan.planRoutine();
        // With camera direction 2 there are two routines where the earlier setting gave five.
        assertEquals(2, plan.getNumberRoutine());
    }

    @Test
    public void degenerateAreaStillGivesAFlyableRoute() {
        MissionPlan plan = plan();
        // three points on one east-west line: no area at all
        List<Coordinate> pts = Arrays.asList(new Coordinate(30.5, 114.300, 0),
                new Coordinate(30.5, 114.301, 0), new Coordinate(30.5, 114.302, 0));
        // The three points enclose no area, yet setPolygon still builds at least one routine.
        // Every waypoint stays on the 30.5 N line with finite coordinates, and the flown mission
        // keeps at least two points.
        plan.setPolygon(pts, 0, 0, 0);
        assertTrue(plan.getNumberRoutine() >= 1);
        for (RockyWayPoint p : plan.getRoutine(1)) {
            assertFalse(Double.isNaN(p.latitude) || Double.isNaN(p.longitude));
            assertEquals(30.5, p.latitude, 0.01);
        }
        assertTrue(plan.getCurrentMission(1).size() >= 2);

        // a line of no length has nothing to fly
        plan.setPolygon(Arrays.asList(new Coordinate(30.5, 114.3, 0), new Coordinate(30.5, 114.3, 0)), 0, 0, 1);
        // Two equal points give zero routines and an empty mission, with no exception thrown.
        assertEquals(0, plan.getNumberRoutine());
        assertTrue(plan.getCurrentMission(1).isEmpty());
    }

    @Test
    public void facadeLayersRunFromMinToMaxBuildingHeightAtFlightDistance() {
        MissionPlan plan = plan();
        // Kind 1 at height argument 30; the checks below show 30 used as the distance kept from
        // the facade line.
        plan.reset(CENTER, 1, 1, 30, 5, 0.8f, 0.7f, 0);
        assertEquals(1, plan.getNumberRoutine());
        TreeSet<Double> layers = new TreeSet<Double>();
        ArrayList<RockyWayPoint> r = plan.getRoutine(1);
        // Every point shares one north value, so the route runs east-west. A cosine of 1 for the
        // direction means a heading of 0 modulo 360.
        double north0 = r.get(0).north;
        for (RockyWayPoint p : r) {
            // Altitudes are rounded to centimetres so layers that differ only by floating error
            // fall into one TreeSet entry.
            layers.add(Math.rint(p.altitude * 100) / 100);
            assertEquals(1, Math.cos(Math.toRadians(p.direction)), 1e-9); // camera faces the facade line, north
            assertEquals(0, p.pitch, 0);
            assertEquals(north0, p.north, 1e-6);
        }
        // the facade line runs west-east through the centre; the route keeps 30 m off it
        RockyWayPoint c = new RockyWayPoint(CENTER.latitude, CENTER.longitude, 0);
        EcefUtil.projPoint(c);
        // A north offset of -30 puts the route 30 m south of the centre, within half a metre.
        assertEquals(-30, north0 - c.north, 0.5);
        assertEquals(10, layers.first(), 1e-6);
        assertEquals(100, layers.last(), 1e-6);
        // The layer step is the line spacing at 30 m: 0.3 * 30 * K * 4000 = 15.6 m. Spanning 10 to
        // 100 m then takes ceil(90 / 15.6) + 1 = 6 + 1 = 7 layers, with the top one at 100.
        double step = 0.3 * 30 * K * 4000;
        assertEquals((int) Math.ceil(90 / step) + 1, layers.size());
    }

    @Test
    public void orbitsCircleTheCentreWithShotsPerCircle() {
        MissionPlan plan = plan();
        plan.reset(CENTER, 2, 1, 30, 5, 0, 0, 45);
        // The orbit centre's altitude field carries the radius: 30 here, the same as each point's
        // distance from the centre below.
        Point3D c = plan.getOrbitCenter();
        assertEquals(30, c.altitude, 0.01);
        ArrayList<RockyWayPoint> r = plan.getRoutine(1);
        // Thirty-six shots per circle, as the capture distance below confirms, plus one more point
        // make 37.
        assertEquals(37, r.size());
        RockyWayPoint cp = new RockyWayPoint(c.latitude, c.longitude, 0);
        EcefUtil.projPoint(cp);
        for (RockyWayPoint p : r) {
            assertEquals(30, RockyWayPoint.dist2(p, cp), 0.05);
            // toCentre is the bearing from a point to the centre. A zero sine of its difference
            // from the heading means each point faces straight at or straight away from the
            // centre.
            double toCentre = Math.toDegrees(Math.atan2(cp.east - p.east, cp.north - p.north));
            assertEquals(0, Math.sin(Math.toRadians(toCentre - p.direction)), 1e-6);
            assertEquals(2, p.pathmode);
        }
        // The capture distance is the arc between shots: 2 * pi * 30 / 36 = 5.236 m.
        assertEquals(2 * Math.PI * 30 / 36, plan.getCaptureDistance(1), 1e-4);

        // auto plan: radius = height * tan(pitch), the same rule as setFlightHeight
        plan.setAutoPlan(1);
        // With auto plan on, the setters recompute the radius at once, with no planRoutine: 30 *
        // tan(30) = 17.32 m, then 60 * tan(30) = 34.64 m.
        plan.setCameraPitch(30);
        assertEquals(30 * Math.tan(Math.toRadians(30)), plan.getOrbitCenter().altitude, 0.01);
        plan.setFlightHeight(60);
        assertEquals(60 * Math.tan(Math.toRadians(30)), plan.getOrbitCenter().altitude, 0.01);

        // type 3: circles of radius horizonOverlap along the line; type 4: one circle per layer
        plan.reset(CENTER, 3, 1, 60, 5, 60, 0.7f, 45);
        // Expects a 400 m line. Circles sit 2 * 60 * (1 - 0.7) = 36 m apart, so ceil(400 / 36) + 1
        // = 13 circles of 37 points, 481 in all.
        int circles = (int) Math.ceil(Math.round(plan.getFlightLength(1) > 0 ? 400 : 0) / (2 * 60 * 0.3)) + 1;
        assertEquals(circles * 37, plan.getRoutine(1).size());
        // Kind 4 with a 10 m step. Building heights 10 to 40 give one circle at each of 10, 20, 30
        // and 40 m.
        plan.reset(CENTER, 4, 1, 0, 5, 0, 10, 0);
        plan.setMinBuildingHeight(10);
        plan.setMaxBuildingHeight(40);
        plan.planRoutine();
        TreeSet<Double> heights = new TreeSet<Double>();
        for (RockyWayPoint p : plan.getRoutine(1)) heights.add(Math.rint(p.altitude));
        assertEquals(new TreeSet<Double>(Arrays.asList(10.0, 20.0, 30.0, 40.0)), heights);
    }

    @Test
    public void m300OrbitExtensionLeavesAtTheRadiusAwayFromTheTurn() {
        MissionPlan plan = plan();
        plan.reset(CENTER, 2, 1, 30, 5, 0, 0, 45);
        plan.setM300(1);
        // setEndPoint cuts routine 1 at 60 %, where the last kept point faces 40 degrees. With
        // setM300(1) the flown mission gains one more point after it.
        plan.setEndPoint(1, 0.6);
        ArrayList<RockyWayPoint> fly = plan.getCurrentMission(1);
        RockyWayPoint last = fly.get(fly.size() - 2), ext = fly.get(fly.size() - 1);
        assertEquals(40, last.direction, 1e-6);
        // turning right (30 to 40 degrees), the extension goes off to the left
        assertEquals(3, ext.pathmode);
        // 40 - 90 = 310: the extension heads a right angle from the last heading and lies one
        // radius, 30 m, out. Its bearing from the last point equals its own heading.
        assertEquals(310, ext.direction, 1e-6);
        assertEquals(30, RockyWayPoint.dist2(last, ext), 0.05);
        double bearing = Math.toDegrees(Math.atan2(ext.east - last.east, ext.north - last.north));
        assertEquals(1, Math.cos(Math.toRadians(bearing - ext.direction)), 1e-9);
    }

    @Test
    public void stripIsCutIntoRoutesAndCoversTheCorridor() {
        MissionPlan plan = plan();
        // Kind 5 at 120 m gives one routine at flight direction 0.
        plan.reset(CENTER, 5, 1, 120, 5, 0.8f, 0.7f, 0);
        assertEquals(1, plan.getNumberRoutine());
        plan.setFlightDirection(150); // longest route in metres
        plan.planRoutine();
        // At direction 150 the strip is cut into three routines.
        assertEquals(3, plan.getNumberRoutine());
        RockyWayPoint c = new RockyWayPoint(CENTER.latitude, CENTER.longitude, 0);
        EcefUtil.projPoint(c);
        TreeSet<Long> offsets = new TreeSet<Long>();
        for (RockyWayPoint p : plan.getRoutine(2)) offsets.add(Math.round(p.north - c.north));
        // 100 m corridor, lines (1 - 0.7) * 120 / f * 4000 px = 62 m apart: two lines at its edges
        assertEquals(new TreeSet<Long>(Arrays.asList(-50L, 50L)), offsets);
        // The target zone of the strip has four points.
        assertEquals(4, plan.getTargetZone().length);

        plan.reset(CENTER, 6, 1, 60, 5, 60, 0.5f, 45); // strip with orbits of radius 60, 60 m apart
        // Circles sit 2 * 60 * (1 - 0.5) = 60 m apart; 8 of them at 37 points each.
        assertEquals(8 * 37, plan.getRoutine(1).size());
    }

    @Test
    public void lidarRoutesStartWithABeeDance() {
        MissionPlan plan = plan();
        plan.reset(CENTER, 7, 0, 120, 5, 70, 0.5f, 20);
        ArrayList<RockyWayPoint> r = plan.getRoutine(1);
        double swath = 2 * 120 * Math.tan(Math.toRadians(35));
        assertEquals(0.5 * swath, eastStep(r), 0.01);
        assertEquals(16, r.get(0).action);
        // Lidar capture distance is the flight speed times 2.
        assertEquals(plan.getFlightSpeed() * 2, plan.getCaptureDistance(1), 1e-9);

        ArrayList<RockyWayPoint> fly = plan.getCurrentMission(1);
        int n = plan.getBeedanceNumPoint();
        // The flown mission puts getBeedanceNumPoint dance points before the routine, so it is n
        // points longer than the routine.
        assertEquals(r.size() + n, fly.size());
        // the dance is centred on the bee point 2 * 20 m behind the route and ends at its start
        RockyWayPoint first = fly.get(0), last = fly.get(n - 1);
        RockyWayPoint start = fly.get(n);
        // mid is the distance from the midpoint of the dance's first and last points to the
        // route's start. 2 * 20 comes from the last reset argument.
        double mid = Math.hypot((first.east + last.east) / 2 - start.east, (first.north + last.north) / 2 - start.north);
        assertEquals(2 * 20, mid, 1.0);
        assertEquals(0, RockyWayPoint.dist2(last, start), 1.0);

        plan.reset(CENTER, 7, 1, 120, 5, 4, 20, 20); // four lines 20 m apart along the line
        TreeSet<Long> offsets = new TreeSet<Long>();
        RockyWayPoint c = new RockyWayPoint(CENTER.latitude, CENTER.longitude, 0);
        EcefUtil.projPoint(c);
        for (RockyWayPoint p : plan.getRoutine(1)) offsets.add(Math.round(p.north - c.north));
        assertEquals(new TreeSet<Long>(Arrays.asList(-30L, -10L, 10L, 30L)), offsets);
    }

    @Test
    public void waypointPanoAndPolygonWaypointMissions() {
        MissionPlan plan = plan();
        plan.reset(CENTER, 9, 1, 80, 5, 0.5f, 2, 0);
        // Kind 9 with option 1 starts from two waypoints.
        assertEquals(2, plan.getRoutine(1).size());
        RockyWayPoint w0 = plan.getRoutine(1).get(0);
        // 111 m north and 111 m east of the first waypoint: it turns to head 45 degrees
        plan.insertTargetPoint(1, new Point3D(w0.latitude + 0.001, w0.longitude + 0.001 / Math.cos(Math.toRadians(w0.latitude)), 0));
        // 0.001 degrees is about 111 m both north and east, and atan2(111, 111) = 45: the first
        // waypoint turns toward the point inserted after it.
        assertEquals(45, plan.getRoutine(1).get(0).direction, 0.01);
        plan.moveTargetPoint(1, new RockyLatLng(30.501, 114.3));
        plan.moveTargetPoint(2, new RockyLatLng(30.499, 114.301));
        // Moving points 1 and 2 leaves the count at three, with point 2 at its new latitude.
        assertEquals(3, plan.getRoutine(1).size());
        assertEquals(30.499, plan.getRoutine(1).get(2).latitude, 1e-9);
        // removeTargetPoint returns true here and drops one point. The point moved to 30.501 N
        // becomes index 0.
        assertTrue(plan.removeTargetPoint(0));
        assertEquals(2, plan.getRoutine(1).size());
        plan.planRoutine(); // replanning keeps the edited waypoints
        assertEquals(30.501, plan.getRoutine(1).get(0).latitude, 1e-9);

        plan.reset(CENTER, 9, 0, 80, 5, 0.5f, 2, 0); // pano at both line ends
        // 3 rows from -90 to 0 degrees: one shot straight down, 6 headings for the others
        assertEquals(2 * 13, plan.getRoutine(1).size());
        // Each end has 13 points: one at -90, plus 6 headings at each of -45 and 0. Point 1 opens
        // the -45 row, and headings step 360 / 6 = 60 degrees.
        assertEquals(-45, plan.getRoutine(1).get(1).pitch, 1e-9);
        assertEquals(60, plan.getRoutine(1).get(3).direction - plan.getRoutine(1).get(2).direction, 1e-9);

        plan.reset(CENTER, 9, 3, 80, 5, 0.5f, 2, 0); // polygon waypoints by count
        int count = plan.getRoutine(1).size();
        // The count mode only has to land between 80 and 130 points.
        assertTrue(count >= 80 && count <= 130);
        plan.setPolygonWaypointMode(MissionPlan.POLYGON_WAYPOINT_BY_GRID_INTERVAL);
        plan.setPolygonWaypointInterval(100);
        plan.setFlightDirection(0); // rows north-south
        plan.planRoutine();
        // A 100 m interval over the 400 m square gives a 4 by 5 grid whose neighbours are 100 m
        // apart.
        assertEquals(4 * 5, plan.getRoutine(1).size()); // 400 m square
        assertEquals(100, RockyWayPoint.dist2(plan.getRoutine(1).get(0), plan.getRoutine(1).get(1)), 0.01);
    }
}
