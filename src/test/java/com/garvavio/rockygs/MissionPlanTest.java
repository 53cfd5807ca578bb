/*
 * Exercises MissionPlan against the Robolectric project database. It covers saving and reopening
 * plans in a comma-decimal locale, with and without the camera table, and listing, renaming and
 * deleting projects. It also covers capture progress on one line flown forwards and back, marker
 * and position exports, KML and DEM carried into a later part, mission import, area division and
 * the guidance maths. Most tests build a plan with plan(), change it with reset, save it to get a
 * table id and read that id into a second plan, then compare routes with assertSameRoutes. Tests
 * that change the default locale rely on restoreLocale to put it back.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.kml.Coordinate;
import app.kml.Placemark;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The project store, fly progress, exports, import and area split of MissionPlan. */
@RunWith(RobolectricTestRunner.class)
public class MissionPlanTest {
    /**
     * Shared centre for every plan built here.
     */
    static final RockyLatLng CENTER = new RockyLatLng(30.5, 114.3);
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is created, before any test changes it.
     */
    final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    static MissionPlan plan() {
        return new MissionPlan(CENTER, 120, 5, 0.8f, 0.7f, 45);
    }

    /**
     * Route numbers run from 1 to getNumberRoutine. Points must match to 1e-8 degrees, to 1e-4 in
     * altitude and direction, and exactly in action.
     */
    static void assertSameRoutes(MissionPlan a, MissionPlan b) {
        assertEquals(a.getNumberRoutine(), b.getNumberRoutine());
        for (int r = 1; r <= a.getNumberRoutine(); r++) {
            assertEquals(a.getRoutine(r).size(), b.getRoutine(r).size());
            for (int i = 0; i < a.getRoutine(r).size(); i++) {
                RockyWayPoint p = a.getRoutine(r).get(i), q = b.getRoutine(r).get(i);
                assertEquals(p.latitude, q.latitude, 1e-8);
                assertEquals(p.longitude, q.longitude, 1e-8);
                assertEquals(p.altitude, q.altitude, 1e-4);
                assertEquals(p.direction, q.direction, 1e-4);
                assertEquals(p.action, q.action);
            }
        }
    }

    @Test
    public void savedProjectReopensWithTheSamePlanInAnyLocale() {
        Locale.setDefault(Locale.GERMANY); // comma decimals must not reach the SQL
        MissionPlan plan = plan();
        plan.reset(CENTER, 0, 0, 90, 6.5f, 0.75f, 0.65f, 40);
        plan.setCameraModel(MissionPlan.getCameraIndexById(38)); // Zenmuse P1 50mm, the last preset
        plan.planRoutine();
        // Saving assigns the table id that is read back below.
        plan.save(ctx, "Survey A");
        int id = plan.getTableID();

        MissionPlan other = plan();
        // Read into a fresh plan, so every value checked comes from the store.
        other.read(ctx, id);
        assertEquals(90, other.getFlightHeight(), 1e-4);
        assertEquals(0.65f, other.getVerticalOverlap(), 1e-6);
        assertEquals(38, other.getCameraModel().id);
        assertSameRoutes(plan, other);

        // an older project without camera row takes the preset named by the config's camera id
        SQLiteDatabase db = ctx.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        // Without the camera table, read has to fall back on the camera id stored with the
        // project.
        db.execSQL("drop table camera_" + id);
        db.close();
        other = plan();
        other.read(ctx, id);
        // The fallback finds the same preset, checked by its name.
        assertEquals("Zenmuse P1 50mm", other.getCameraModel().name);
        assertSameRoutes(plan, other);
    }

    @Test
    public void projectsAreListedRenamedAndDeleted() {
        MissionPlan plan = plan();
        plan.save(ctx, "old");
        // Removes this and any earlier projects so that the counts below are exact.
        MissionPlan.clearProject(ctx);
        plan.reset(CENTER, 0, 0, 120, 5, 0.8f, 0.7f, 45);
        plan.save(ctx, "first");
        int first = plan.getTableID();
        // The same plan saved again gets a new table id.
        plan.reset(CENTER, 9, 1, 80, 5, 0.5f, 2, 0);
        plan.save(ctx, "waypoints");
        int second = plan.getTableID();

        List<CaptureProject> list = MissionPlan.listProject(ctx);
        assertEquals(2, list.size());
        assertEquals(second, list.get(0).id); // newest first
        assertEquals("first", list.get(1).name);

        // Renaming by id leaves the order as it was, newest first, so the renamed project is still
        // at index 1.
        MissionPlan.renameProject(ctx, first, "renamed");
        assertEquals("renamed", MissionPlan.listProject(ctx).get(1).name);

        // a waypoint route is stored as drawn
        MissionPlan other = plan();
        other.read(ctx, second);
        assertSameRoutes(plan, other);

        MissionPlan.deleteProject(ctx, second);
        list = MissionPlan.listProject(ctx);
        assertEquals(1, list.size());
        assertEquals(first, list.get(0).id);
        MissionPlan.clearProject(ctx);
        assertTrue(MissionPlan.listProject(ctx).isEmpty());
    }

    @Test
    public void captureAdvancesTheStartAndTheRestIsFlownNext() throws Exception {
        MissionPlan plan = plan();
        plan.reset(CENTER, 0, 1, 100, 5, 0.8f, 0.7f, 0); // one 400 m line west to east
        plan.save(ctx, "fly");
        ArrayList<RockyWayPoint> route = plan.getRoutine(1);
        // 400 m to within a metre.
        assertEquals(400, plan.getFlightLength(1), 1);
        RockyWayPoint a = route.get(0), b = route.get(route.size() - 1);
        // Before any capture, the mission to fly is just the two ends of the line.
        assertEquals(2, plan.getCurrentMission(1).size());

        plan.startCapture(ctx, 1, a.latitude, a.longitude, 100, -90, 0, 90);
        RockyWayPoint at = new RockyWayPoint(a);
        // A quarter of the way along: copied from a, moved a quarter of the way to b in the local
        // frame, then turned back into latitude and longitude.
        at.east = a.east + (b.east - a.east) / 4;
        at.north = a.north + (b.north - a.north) / 4;
        EcefUtil.revProjPoint(at);
        plan.updateCapture(1, "IMG_0001.JPG", at.latitude, at.longitude, 100, -90, 0, 90);
        // The start fraction follows the last capture position: 0.25 of 400 m, about 100 m in.
        assertEquals(0.25, plan.getStartPoint(1), 0.01);
        plan.endCapture(1);

        // The remaining mission starts at the last capture position and still ends at b.
        ArrayList<RockyWayPoint> rest = plan.getCurrentMission(1);
        assertEquals(2, rest.size());
        assertEquals(at.latitude, rest.get(0).latitude, 1e-6);
        assertEquals(at.longitude, rest.get(0).longitude, 1e-6);
        assertEquals(b.longitude, rest.get(1).longitude, 1e-9);

        // flown back from the far end, the end fraction comes down instead
        plan.setFlightReverse(1, true);
        plan.getCurrentMission(1);
        plan.startCapture(ctx, 1, b.latitude, b.longitude, 100, -90, 0, 270);
        RockyWayPoint back = new RockyWayPoint(a);
        back.east = a.east + (b.east - a.east) * 3 / 4;
        back.north = a.north + (b.north - a.north) * 3 / 4;
        EcefUtil.revProjPoint(back);
        plan.updateCapture(1, "IMG_0002.JPG", back.latitude, back.longitude, 100, -90, 0, 270);
        // A capture at 0.75 while flying from the far end sets the end fraction and leaves the
        // start at 0.25.
        assertEquals(0.75, plan.getEndPoint(1), 0.01);
        assertEquals(0.25, plan.getStartPoint(1), 0.01);
        rest = plan.getCurrentMission(1);
        // The rest now runs from the new capture point back to the earlier one.
        assertEquals(back.longitude, rest.get(0).longitude, 1e-6);
        assertEquals(at.longitude, rest.get(rest.size() - 1).longitude, 1e-6);
        plan.endCapture(1); // the untouched bound opens again: reverse flight leaves 0 to end

        MissionPlan other = plan();
        other.read(ctx, plan.getTableID());
        // Once the reversed capture has ended, the start reads back as 0, while the end fraction,
        // reverse flag and break point are kept.
        assertEquals(0, other.getStartPoint(1), 0);
        assertEquals(0.75, other.getEndPoint(1), 0.01);
        assertTrue(other.getFlightReverse(1));
        assertEquals(back.latitude, other.getBreakPoint(1).latitude, 1e-6);

        File pos = new File(ctx.getCacheDir(), "pos.txt");
        assertTrue(MissionPlan.exportPos(ctx, plan.getTableID(), pos));
        List<String> lines = Files.readAllLines(pos.toPath());
        assertEquals("#name,latitude,longitude,altitude,roll,pitch,yaw,time", lines.get(0));
        // One header line plus one line for each of the two captured images.
        assertEquals(3, lines.size());
        String[] f = lines.get(1).split(",");
        assertEquals("IMG_0001.JPG", f[0]);
        assertEquals(at.latitude, Double.parseDouble(f[1]), 1e-6);
        assertEquals(0, Double.parseDouble(f[5]), 1e-6); // pitch -90 is written as 0
        // An unknown project id gives false.
        assertFalse(MissionPlan.exportPos(ctx, -1, pos));
    }

    @Test
    public void captureLengthStopsAtTheEndInsideTheStartSegment() {
        MissionPlan plan = plan();
        plan.reset(CENTER, 0, 1, 100, 5, 0.8f, 0.7f, 0); // one 400 m line west to east
        plan.setStartPoint(1, 0.25);
        plan.setEndPoint(1, 0.75);
        // 0.25 to 0.75 of a 400 m line is 200 m.
        assertEquals(200, plan.getCaptureLength(1), 1);
    }

    @Test
    public void markersAreSavedAndExported() throws Exception {
        MissionPlan plan = plan();
        plan.save(ctx, "markers");
        plan.addMarker(new Marker3d("tower", 30.51, 114.31, 42.5, -30, 90));
        plan.addMarker(new Marker3d("gate", 30.49, 114.29, 7, 0, 0));
        // Markers are stored by saveMarkers, apart from save.
        plan.saveMarkers(ctx);
        MissionPlan other = plan();
        other.read(ctx, plan.getTableID());
        assertEquals(2, other.getNumMarkers());
        assertEquals(-30, other.getMarker(0).pitch, 1e-6);

        File csv = new File(ctx.getCacheDir(), "markers.csv");
        assertTrue(MissionPlan.exportMarkers(ctx, plan.getTableID(), csv));
        List<String> lines = Files.readAllLines(csv.toPath());
        assertEquals("#longitude,latitude,altitude,name", lines.get(0));
        // Longitude first, nine decimals for coordinates and two for altitude, in the order the
        // markers were added.
        assertEquals("114.310000000,30.510000000,42.50,tower", lines.get(1));
        assertEquals(3, lines.size());
    }

    @Test
    public void kmlAndDemStayWithTheProjectAndItsLaterParts() {
        MissionPlan plan = plan();
        plan.reset(CENTER, 0, 1, 100, 5, 0.8f, 0.7f, 0);
        Placemark outline = new Placemark();
        outline.addCoordinate(new Coordinate(114.29, 30.49, 0));
        outline.addCoordinate(new Coordinate(114.31, 30.51, 0));
        Placemark pin = new Placemark();
        pin.setPoint(new Coordinate(114.3, 30.5, 12));
        plan.setKML(Arrays.asList(outline, pin));
        DEMTile dem = plan.getDemTile();
        // 10 x 10 cells of 0.002° from 114.29E 30.51N reach 114.31E 30.49N; column c has height
        // 10c.
        dem.x0 = 114.29;
        dem.y0 = 30.51;
        dem.deltaX = 0.002;
        dem.deltaY = -0.002;
        dem.nx = dem.ny = 10;
        dem.data = new float[100];
        for (int i = 0; i < 100; i++) dem.data[i] = (i % 10) * 10; // rising to the east
        // Planned after the DEM is filled in, so the altitudes follow the terrain.
        plan.planRoutine();
        // the line follows the terrain, cut every DEM precision metres
        assertTrue(plan.getRoutine(1).size() > 30);
        for (RockyWayPoint p : plan.getRoutine(1))
            assertEquals(100 + dem.getHeight(p.latitude, p.longitude), p.altitude, 1e-3);
        // DEM and KML are stored by their own calls, apart from save.
        plan.saveDEM(ctx);
        plan.saveKML(ctx);
        int first = plan.getTableID();

        plan.reset(CENTER, 0, 0, 120, 5, 0.8f, 0.7f, 45);
        // Saved as a new part that passes the first project's id twice; it reads back with that
        // project's DEM and KML.
        plan.save(ctx, "part 2", first, first);
        MissionPlan other = plan();
        other.read(ctx, plan.getTableID());
        assertTrue(other.hasDem());
        // 114.305 falls in column (114.305 - 114.29) / 0.002 = 7.5, so column 7, height 70.
        assertEquals(70, other.getDemTile().getHeight(30.5, 114.305), 0);
        assertEquals(2, other.getNumKML());
        assertEquals(2, other.getKML(0).getCoordinates().size());
        assertEquals(12, other.getKML(1).getPoint().getAltitude(), 1e-6);
        // The extent spans the outline's corners, 114.29 to 114.31 and 30.49 to 30.51; the pin
        // lies inside them.
        assertArrayEquals(new double[]{114.29, 30.49, 0.02, 0.02}, other.getKmlExtent(), 1e-9);
    }

    @Test
    public void importedMissionIsFlownAndSavedAsRoutes() {
        // Only the [survey] section is imported. Its height line sets the flight height, and each
        // row starts with its route number.
        String file = "# exported\n[other]\n1,31.0,115.0,50,-90,0,0.2,8,0,0\n"
                + "[survey]\nheight=80 speed=4\n"
                + "1,30.500,114.300,80,-90,90,0.2,32,20,0\n"
                + "1,30.500,114.302,80,-90,90,0.2,0,0,0\n"
                + "2,30.501,114.302,80,-45,270,0.2,16,3,0\n"
                + "2,30.501,114.300,80,-45,270,0.2,0,0,0\n";
        MissionPlan plan = plan();
        plan.importMission(file.getBytes(StandardCharsets.UTF_8), "survey");
        assertEquals(2, plan.getNumberRoutine());
        // An imported mission comes with no target points.
        assertTrue(plan.getTargetPoints().isEmpty());
        assertEquals(80, plan.getFlightHeight(), 0);
        assertEquals(20, plan.getCaptureDistance(1), 1e-6); // action 32: metres
        // Route 1 spans 0.002° of longitude at 30.5°N: 0.002 * 111319 * cos 30.5° ≈ 192 m.
        assertEquals(192, plan.getFlightLength(1), 1);
        // Route 2's two rows become its two waypoints.
        assertEquals(2, plan.getCurrentMission(2).size());

        plan.save(ctx, "imported");
        MissionPlan other = plan();
        other.read(ctx, plan.getTableID());
        assertSameRoutes(plan, other);

        try {
            // A row with only three fields is refused with IllegalArgumentException.
            plan.importMission("1,30.5,114.3\n".getBytes(StandardCharsets.UTF_8), "x");
            throw new AssertionError("short line accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void areaIsSplitIntoPartsNoLargerThanTheLimit() {
        // the dialogs pass latitude and longitude (KmlLoader's Coordinate holds the latitude in its longitude field)
        ArrayList<Point3D> square = new ArrayList<Point3D>();
        // A 0.01° square, about 1113 m by 959 m, roughly 1.068 million m².
        double d = 0.01;
        square.add(new Point3D(30.50, 114.30, 0));
        square.add(new Point3D(30.50 + d, 114.30, 0));
        square.add(new Point3D(30.50 + d, 114.30 + d, 0));
        square.add(new Point3D(30.50, 114.30 + d, 0));
        double area = d * 111319.49 * Math.cos(Math.toRadians(30.5)) * d * 111319.49;
        // A limit of area / 3.5 needs at least four parts, and exactly four come back.
        ArrayList<ArrayList<Point3D>> parts = MissionPlan.divideMission(square, area / 3.5);
        assertEquals(4, parts.size());
        double sum = 0;
        for (ArrayList<Point3D> part : parts) {
            double a = 0;
            for (int i = 0; i < part.size(); i++) {
                Point3D p = part.get(i), q = part.get((i + 1) % part.size());
                // Shoelace sum in square degrees, scaled below to square metres.
                a += (p.latitude * q.longitude - q.latitude * p.longitude) / 2;
                // The parts stay within the square's latitude range.
                assertTrue(p.latitude >= 30.50 - 1e-9 && p.latitude <= 30.51 + 1e-9);
            }
            a = Math.abs(a) * 111319.49 * Math.cos(Math.toRadians(30.5)) * 111319.49;
            assertTrue(a <= area / 3.5);
            sum += a;
        }
        // The parts cover the square's whole area, to one part in a million.
        assertEquals(area, sum, area * 1e-6);
        // With twice the area as the limit, the square stays whole.
        assertEquals(1, MissionPlan.divideMission(square, area * 2).size());
    }

    @Test
    public void guidanceSteersBackOntoTheLegAndSlowsAtTheTarget() {
        RockyWayPoint prev = new RockyWayPoint(30.5, 114.3, 50);
        RockyWayPoint target = new RockyWayPoint(30.51, 114.3, 50); // 1.1 km north
        RockyWayPoint cur = new RockyWayPoint(30.505, 114.3001, 50); // about 10 m east of the leg
        // The result is {speed, heading}; off the leg, the full speed of 8 is kept.
        double[] m = MissionPlan.calculateDroneMove(8, prev, cur, target);
        assertEquals(8, m[0], 1e-9);
        assertTrue(m[1] < 0 && m[1] > -90); // north-west, back towards the leg
        RockyWayPoint near = new RockyWayPoint(30.50998, 114.3, 50); // about 2 m short
        m = MissionPlan.calculateDroneMove(8, prev, near, target);
        // About 2 m from the target, the speed drops below 2 and the heading is due north.
        assertTrue(m[0] < 2);
        assertEquals(0, m[1], 1e-6);
        // calculateDroneYaw(1, 0) gives 90 degrees.
        assertEquals(90, MissionPlan.calculateDroneYaw(1, 0), 1e-6);
    }
}
