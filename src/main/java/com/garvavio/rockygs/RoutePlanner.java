package com.garvavio.rockygs;

import java.util.ArrayList;
import java.util.List;

/**
 * Route generation behind MissionPlan.planMission, worked in the east/north metres of EcefUtil
 * (centre set by MissionPlan) and turned back into latitude/longitude per waypoint.
 * <p>
 * Camera footprint on the ground (or on a facade at distance d): d / focal * pixels * pixel_size.
 * Along the track lies the image height (camera direction 1: width), as in getCaptureDistance;
 * lines are (1 - verticalOverlap) of the across side apart and photos getCaptureDistance apart,
 * both never under 2 m. Routes after the first of an oblique set grow by 1 / cos(pitch).
 * Gimbal pitch is cameraPitch - 90 for nadir-based types (0 looks straight down) and
 * -cameraPitch for facade and tower types 1 and 4 (0 looks level). With a DEM, legs are cut
 * every demPrecise metres and altitudes follow the terrain plus the flight height.
 * <p>
 * Fields the types reuse: type 2/4 radius from the area (getOrbitCenter); type 3/6 radius in
 * horizonOverlap, shots per circle in cameraDirection, circles (1 - verticalOverlap) of a
 * diameter apart; type 4 rings from min to max building height every verticalOverlap metres;
 * types 5/6 corridor of min (left) and max (right) building height, flightDirection = longest
 * route in metres (also for type 7 mode 1); type 7 mode 0 lidar field of view in horizonOverlap
 * and routes at most 2 * halfBeeLength long, mode 1 round(horizonOverlap) lines verticalOverlap
 * metres apart, photos every cameraDirection seconds, cameraPitch metres as the bee dance radius;
 * type 9 pano rows intervalMode from min to max building height (pitch), cameraDirection shots
 * per row, stations every halfBeeLength in mode 2; polygon waypoints (type 0 mode 2, types 1 and
 * 9 mode 3) on a grid of the interval, or as many as the target count.
 */
class RoutePlanner {
    /** Points of the lidar bee dance added in front of each type 7 route. */
    static final int BEE_DANCE_POINTS = 18;
    private static final int MAX_GRID_POINTS = 5000;

    private final MissionPlan plan;
    private final int type, mode, camDir;
    private final double height, dirDeg, pitch;
    private final CameraModel cam;
    private final DEMTile dem;
    private final List<double[]> area = new ArrayList<double[]>();

    RoutePlanner(MissionPlan plan) {
        this.plan = plan;
        type = plan.getMissionType();
        mode = plan.getMissionMode();
        camDir = plan.getCameraDirection();
        height = plan.getFlightHeight();
        dirDeg = plan.getFlightDirection();
        pitch = plan.getCameraPitch();
        cam = plan.getCameraModel();
        dem = plan.getDemTile();
        for (Point3D p : plan.getTargetPoints())
            area.add(toEnu(p.latitude, p.longitude));
    }

    ArrayList<ArrayList<RockyWayPoint>> plan() {
        ArrayList<ArrayList<RockyWayPoint>> routes = new ArrayList<ArrayList<RockyWayPoint>>();
        if (area.isEmpty())
            return routes;
        if (plan.usesPolygonWaypointGridParams())
            routes.add(polygonWaypoints());
        else if (type == 0 && mode == 0)
            areaRoutes(routes);
        else if (type == 0)
            routes.add(lineRoute());
        else if (type == 1)
            routes.add(facade());
        else if (type == 2 || type == 4)
            routes.add(tower());
        else if (type == 3)
            routes.add(orbitsAlong(polyline(mode == 0), plan.getHorizonOverlap(), mode == 0));
        else if (type == 5 || type == 6 || type == 7 && mode != 0)
            for (List<double[]> part : split(polyline(false), plan.getFlightDirection()))
                routes.add(type == 6 ? orbitsAlong(part, plan.getHorizonOverlap(), false) : corridor(part));
        else if (type == 7)
            lidarArea(routes);
        else if (type == 9)
            routes.add(pano());
        // a single point is no leg to fly (getCurrentMission reads a neighbour), except waypoints
        for (int i = routes.size() - 1; i >= 0; i--)
            if (routes.get(i).size() < 2 && type != 9) routes.remove(i);
        return routes;
    }

    // ---- camera and spacing ----

    private double foot(double dist, boolean along) {
        int px = (camDir == 1) == along ? cam.width : cam.height;
        double d = dist / cam.focal_length * px * cam.pixel_size;
        return d > 2 ? d : 2;
    }

    private double lineSpacing(double dist, boolean oblique) {
        double s = (1 - plan.getVerticalOverlap()) * foot(dist, false);
        if (oblique) s /= Math.cos(Math.toRadians(pitch));
        return s > 2 ? s : 2;
    }

    // ---- mission types ----

    /** Type 0 mode 0: nadir grid, plus four oblique grids (camera direction 0/1), or two crossed oblique grids (2). */
    private void areaRoutes(ArrayList<ArrayList<RockyWayPoint>> routes) {
        int n = camDir == 0 || camDir == 1 ? 5 : camDir == 2 ? 2 : 1;
        for (int r = 1; r <= n; r++) {
            boolean oblique = n == 2 || r > 1;
            double heading = dirDeg + (n == 2 ? (r - 1) * 90 : r > 1 ? (r - 2) * 90 : 0);
            double gimbal = oblique ? pitch - 90 : -90;
            double shift = oblique ? height * Math.tan(Math.toRadians(pitch)) : 0;
            double step = plan.getCaptureDistance(r);
            // Oblique grids fly behind the area by the distance the camera looks ahead.
            double[] u = unit(heading);
            List<double[]> poly = new ArrayList<double[]>();
            for (double[] p : area) poly.add(new double[]{p[0] - u[0] * shift, p[1] - u[1] * shift});
            ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
            List<double[]> pts = lawnmower(poly, heading, lineSpacing(height, oblique), step);
            for (int i = 0; i + 1 < pts.size(); i += 2)
                leg(route, pts.get(i), pts.get(i + 1), height, heading, gimbal, step);
            routes.add(route);
        }
    }

    /** Type 0 line modes: one strip along the line. */
    private ArrayList<RockyWayPoint> lineRoute() {
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        double step = plan.getCaptureDistance(1);
        for (int i = 0; i + 1 < area.size(); i++)
            leg(route, area.get(i), area.get(i + 1), height, bearing(area.get(i), area.get(i + 1)), pitch - 90, step);
        return route;
    }

    /** Grid of single-photo waypoints inside the area, by interval or by target count. */
    private ArrayList<RockyWayPoint> polygonWaypoints() {
        double a = Math.abs(signedArea(area));
        double s;
        if (plan.getPolygonWaypointMode() == MissionPlan.POLYGON_WAYPOINT_BY_GRID_INTERVAL)
            s = plan.getPolygonWaypointInterval();
        else
            s = Math.sqrt(a / Math.max(1, plan.getPolygonWaypointTargetCount()));
        if (a / (s * s) > MAX_GRID_POINTS) s = Math.sqrt(a / MAX_GRID_POINTS);
        if (!(s > 0.5)) s = 0.5;
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        List<double[]> pts = lawnmower(area, dirDeg, s, 0);
        for (int i = 0; i + 1 < pts.size(); i += 2) {
            double[] p = pts.get(i), q = pts.get(i + 1);
            double len = dist(p, q);
            int n = (int) Math.floor(len / s + 1e-6);
            double pad = (len - n * s) / 2;
            for (int k = 0; k <= n; k++) {
                double t = len > 0 ? (pad + k * s) / len : 0;
                route.add(point(p[0] + (q[0] - p[0]) * t, p[1] + (q[1] - p[1]) * t, height, bearing(p, q),
                        pitch - 90, 8, 0, 0, 0.2));
            }
        }
        return route;
    }

    /** Type 1: layers along the facade line (mode 1, right side) or around the building outline. */
    private ArrayList<RockyWayPoint> facade() {
        boolean closed = mode == 0 || mode == 2;
        List<double[]> base = polyline(closed);
        double side = closed && signedArea(area) < 0 ? -1 : 1; // outward side of the outline
        double minH = plan.getMinBuildingHeight(), maxH = plan.getMaxBuildingHeight();
        double step = plan.getCaptureDistance(1);
        double layer = lineSpacing(height, false);
        double slope = Math.tan(Math.toRadians(plan.getFacadeSlope()));
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        int n = (int) Math.ceil((maxH - minH) / layer - 1e-9);
        for (int k = 0; k <= Math.max(n, 0); k++) {
            double z = Math.min(minH + k * layer, maxH);
            List<double[]> ring = offset(base, side * (height - (z - minH) * slope), closed);
            if (!closed && k % 2 == 1) ring = reversed(ring);
            double s2 = closed || k % 2 == 0 ? side : -side;
            for (int i = 0; i + 1 < ring.size(); i++) {
                double b = bearing(ring.get(i), ring.get(i + 1));
                leg(route, ring.get(i), ring.get(i + 1), z, b - 90 * s2, -pitch, step);
            }
        }
        return route;
    }

    /** Types 2 and 4: circles around the orbit centre, type 4 in rings from min to max building height. */
    private ArrayList<RockyWayPoint> tower() {
        Point3D c = plan.getOrbitCenter();
        double[] ce = toEnu(c.latitude, c.longitude);
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        if (type == 2) {
            ring(route, ce, c.altitude, height, pitch - 90);
        } else {
            double minH = plan.getMinBuildingHeight(), maxH = plan.getMaxBuildingHeight();
            double step = Math.max(1, plan.getVerticalOverlap());
            for (double z = minH; z <= maxH + 1e-6; z += step)
                ring(route, ce, c.altitude, height + z, -pitch);
        }
        return route;
    }

    /** Types 3 and 6: circles of radius r centred along the path. */
    private ArrayList<RockyWayPoint> orbitsAlong(List<double[]> path, double r, boolean closed) {
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        double step = Math.max(1, 2 * r * (1 - plan.getVerticalOverlap()));
        double len = length(path);
        int n = (int) Math.ceil(len / step - 1e-9);
        for (int k = 0; k <= (closed ? n - 1 : n); k++)
            ring(route, pointAt(path, Math.min(k * step, len)), r, height, pitch - 90);
        return route;
    }

    /** Types 5 and 7 (line): parallel lines covering the corridor, flown back and forth. */
    private ArrayList<RockyWayPoint> corridor(List<double[]> part) {
        double left, right, w;
        int n;
        if (type == 7) {
            n = Math.max(1, Math.round(plan.getHorizonOverlap()));
            left = right = (n - 1) * Math.max(1, plan.getVerticalOverlap()) / 2;
            w = left + right;
        } else {
            left = plan.getMinBuildingHeight();
            right = plan.getMaxBuildingHeight();
            w = left + right;
            n = Math.max(1, (int) Math.ceil(w / lineSpacing(height, false) - 1e-9));
        }
        double step = plan.getCaptureDistance(1);
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        for (int k = 0; k < n; k++) {
            double off = n == 1 ? (right - left) / 2 : -left + w * k / (n - 1);
            List<double[]> line = offset(part, off, false);
            if (k % 2 == 1) line = reversed(line);
            for (int i = 0; i + 1 < line.size(); i++)
                leg(route, line.get(i), line.get(i + 1), height, bearing(line.get(i), line.get(i + 1)),
                        type == 7 ? -90 : pitch - 90, step);
        }
        return route;
    }

    /** Type 7 mode 0: lidar swaths over the area, cut into routes of at most twice the half bee length. */
    private void lidarArea(ArrayList<ArrayList<RockyWayPoint>> routes) {
        double fov = Math.min(170, Math.max(1, plan.getHorizonOverlap()));
        double s = Math.max(2, (1 - plan.getVerticalOverlap()) * 2 * height * Math.tan(Math.toRadians(fov / 2)));
        double maxLen = 2 * plan.getHalfBeeLength();
        List<double[]> pts = lawnmower(area, dirDeg, s, 0);
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        for (int i = 0; i + 1 < pts.size(); i += 2) {
            if (!route.isEmpty() && routeLength(route) + dist(pts.get(i), pts.get(i + 1)) > maxLen) {
                routes.add(route);
                route = new ArrayList<RockyWayPoint>();
            }
            leg(route, pts.get(i), pts.get(i + 1), height, dirDeg, -90, 0);
        }
        routes.add(route);
    }

    /** Type 9 modes 0 and 2: panorama stations, rows of pitch and shots of heading at each. */
    private ArrayList<RockyWayPoint> pano() {
        List<double[]> stations = new ArrayList<double[]>();
        if (mode == 2) {
            double len = length(area), s = Math.max(1, plan.getHalfBeeLength());
            int n = (int) Math.ceil(len / s - 1e-9);
            for (int k = 0; k <= n; k++) stations.add(pointAt(area, Math.min(k * s, len)));
        } else
            stations.addAll(area);
        int rows = Math.max(1, plan.getIntervalMode()), shots = Math.max(1, camDir);
        double p0 = plan.getMinBuildingHeight(), p1 = plan.getMaxBuildingHeight();
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        for (double[] st : stations)
            for (int r = 0; r < rows; r++) {
                double pr = rows == 1 ? p0 : p0 + (p1 - p0) * r / (rows - 1);
                int n = pr <= -89.9 ? 1 : shots;
                for (int k = 0; k < n; k++)
                    route.add(point(st[0], st[1], height, dirDeg + 360.0 * k / shots, pr, 8, 0, 6, 0.2));
            }
        return route;
    }

    // ---- route building ----

    /** One leg with photo actions: single photos every step (point mode 1) or interval shooting. */
    private void leg(ArrayList<RockyWayPoint> route, double[] a, double[] b, double z, double heading,
                     double gimbal, double step) {
        double len = dist(a, b);
        double radius = Math.max(0.2, plan.getTurnRadius());
        int action = RockyWayPoint.WAYPOINT_ACTION_INTERVAL_DIST_PHOTO;
        float param = (float) step;
        double cut = dem.isEmpty() ? 0 : Math.max(1, plan.getDemPrecise());
        if (type == 7) {
            action = RockyWayPoint.WAYPOINT_ACTION_INTERVAL_TIME_PHOTO;
            param = camDir;
        } else if (plan.getPointMode() == 1) {
            action = RockyWayPoint.WAYPOINT_ACTION_TAKE_ONE_PHOTO;
            param = 0;
            radius = 0.2;
            cut = step;
        } else if (plan.getIntervalMode() != 1) {
            action = RockyWayPoint.WAYPOINT_ACTION_INTERVAL_TIME_PHOTO;
            param = (float) (step / Math.max(0.1, plan.getFlightSpeed()));
        }
        int n = cut > 0 ? (int) Math.floor(len / cut + 1e-9) : 0;
        for (int k = 0; k <= n + 1; k++) {
            double t = k > n ? 1 : k * cut / Math.max(len, 1e-9);
            double e = a[0] + (b[0] - a[0]) * t, nn = a[1] + (b[1] - a[1]) * t;
            // shared corners and a remainder under half a metre add no point
            if (!route.isEmpty()) {
                RockyWayPoint last = route.get(route.size() - 1);
                if (Math.hypot(last.east - e, last.north - nn) < (k == 0 ? 0.01 : 0.5)) continue;
            }
            route.add(point(e, nn, z, heading, gimbal, action, param, 0, radius));
        }
    }

    /** A closed circle of cameraDirection shots at radius r, camera towards the centre. */
    private void ring(ArrayList<RockyWayPoint> route, double[] c, double r, double z, double gimbal) {
        int n = Math.max(3, camDir);
        double radius = Math.max(0.2, r * Math.sin(Math.PI / n) - 0.2);
        for (int k = 0; k <= n; k++) {
            double b = dirDeg + 360.0 * k / n;
            double[] u = unit(b);
            route.add(point(c[0] + u[0] * r, c[1] + u[1] * r, z, b + 180, gimbal, 8, 0, 2, radius));
        }
    }

    private RockyWayPoint point(double e, double n, double z, double heading, double gimbal, int action,
                                float param, int pathmode, double radius) {
        RockyWayPoint wp = new RockyWayPoint();
        wp.east = e;
        wp.north = n;
        wp.altitude = z;
        EcefUtil.revProjPoint(wp);
        if (!dem.isEmpty()) {
            float h = dem.getHeight(wp.latitude, wp.longitude);
            if (h != dem.nodata && !Float.isNaN(h)) wp.altitude = z + h;
        }
        wp.direction = norm360(heading);
        wp.pitch = gimbal;
        wp.action = action;
        wp.param = param;
        wp.pathmode = pathmode;
        wp.radius = radius;
        EcefUtil.projPoint(wp);
        return wp;
    }

    // ---- target zone ----

    /** Outline of what a line mission covers; the area itself for the other types. */
    Point3D[] targetZone() {
        double left = -1, right = -1;
        if (type == 5 || type == 6) {
            left = plan.getMinBuildingHeight();
            right = plan.getMaxBuildingHeight();
        } else if (type == 7 && mode != 0) {
            left = right = Math.max(1, Math.round(plan.getHorizonOverlap())) * Math.max(1, plan.getVerticalOverlap()) / 2;
        } else if ((type == 0 || type == 1) && mode == 1 && !plan.usesPolygonWaypointGridParams()) {
            left = right = foot(height, false) / 2;
        } else if (type == 3 && mode != 0) {
            left = right = plan.getHorizonOverlap();
        }
        List<double[]> zone = new ArrayList<double[]>();
        if (left < 0 || area.size() < 2) {
            zone.addAll(area);
        } else {
            zone.addAll(offset(area, -left, false));
            zone.addAll(reversed(offset(area, right, false)));
        }
        Point3D[] out = new Point3D[zone.size()];
        for (int i = 0; i < out.length; i++) {
            double[] pos = new double[3];
            EcefUtil.enuToPos(new double[]{zone.get(i)[0], zone.get(i)[1], 0}, pos);
            out[i] = new Point3D(pos[0], pos[1], 0);
        }
        return out;
    }

    // ---- bee dance ----

    /**
     * Lidar IMU warm-up in front of a route: a run out and back along the approach axis, then a
     * figure of eight of two circles of radius r beside the centre; the first and last points lie
     * at -2r and +2r on the axis, so their middle is the centre. angle is the bearing from the
     * centre towards the route start.
     */
    static RockyWayPoint[] beeDance(double lat, double lon, double height, double angle, double r) {
        double[] pos = {lat, lon, 0}, c = new double[3];
        EcefUtil.posToEnu(pos, c);
        double[] u = unit(angle), v = unit(angle + 90);
        List<double[]> pts = new ArrayList<double[]>();
        pts.add(new double[]{-2 * r, 0});
        pts.add(new double[]{2 * r, 0});
        pts.add(new double[]{-2 * r, 0});
        pts.add(new double[]{0, 0});
        int lobe = (BEE_DANCE_POINTS - 6) / 2;
        for (int side = 1; side >= -1; side -= 2)
            for (int k = 1; k <= lobe; k++) {
                double a = Math.PI * 2 * k / (lobe + 1);
                pts.add(new double[]{r * Math.sin(a) * side, side * r * (1 - Math.cos(a))});
            }
        pts.add(new double[]{0, 0});
        pts.add(new double[]{2 * r, 0});
        RockyWayPoint[] out = new RockyWayPoint[pts.size()];
        for (int i = 0; i < out.length; i++) {
            double[] p = pts.get(i);
            RockyWayPoint wp = new RockyWayPoint();
            wp.east = c[0] + u[0] * p[0] + v[0] * p[1];
            wp.north = c[1] + u[1] * p[0] + v[1] * p[1];
            wp.altitude = height;
            EcefUtil.revProjPoint(wp);
            wp.altitude = height;
            wp.pitch = -90;
            wp.radius = 0.2;
            out[i] = wp;
        }
        for (int i = 0; i < out.length; i++) {
            RockyWayPoint a = out[Math.max(0, i - 1)], b = out[Math.min(out.length - 1, i + 1)];
            out[i].direction = norm360(Math.toDegrees(Math.atan2(b.east - a.east, b.north - a.north)));
        }
        return out;
    }

    // ---- splitting an area ----

    /**
     * Cuts a polygon (Point3D latitude and longitude, as the dialogs pass it from the KML
     * coordinates) into parts of equal area no larger than maxArea square metres, halving across
     * the longer side of each part's box.
     */
    static ArrayList<ArrayList<Point3D>> divide(ArrayList<Point3D> polygon, double maxArea) {
        ArrayList<ArrayList<Point3D>> out = new ArrayList<ArrayList<Point3D>>();
        if (polygon == null || polygon.isEmpty()) return out;
        Point3D ref = polygon.get(0);
        double kx = 111319.49, ky = Math.cos(Math.toRadians(ref.latitude)) * 111319.49;
        List<double[]> poly = new ArrayList<double[]>();
        for (Point3D p : polygon)
            poly.add(new double[]{(p.latitude - ref.latitude) * kx, (p.longitude - ref.longitude) * ky, p.altitude});
        double a = Math.abs(signedArea(poly));
        int parts = maxArea > 0 && a > maxArea ? (int) Math.ceil(a / maxArea - 1e-9) : 1;
        List<List<double[]>> pieces = new ArrayList<List<double[]>>();
        halve(poly, parts, pieces);
        for (List<double[]> piece : pieces) {
            ArrayList<Point3D> p3 = new ArrayList<Point3D>();
            for (double[] p : piece)
                p3.add(new Point3D(ref.latitude + p[0] / kx, ref.longitude + p[1] / ky, p.length > 2 ? p[2] : 0));
            out.add(p3);
        }
        return out;
    }

    private static void halve(List<double[]> poly, int parts, List<List<double[]>> out) {
        if (parts <= 1) {
            out.add(poly);
            return;
        }
        double[] box = box(poly);
        int axis = box[2] - box[0] >= box[3] - box[1] ? 0 : 1;
        double lo = box[axis], hi = box[axis + 2];
        int k1 = parts / 2;
        double target = Math.abs(signedArea(poly)) * k1 / parts;
        for (int it = 0; it < 60; it++) {
            double mid = (lo + hi) / 2;
            if (Math.abs(signedArea(clip(poly, axis, mid, true))) < target) lo = mid;
            else hi = mid;
        }
        double cut = (lo + hi) / 2;
        halve(clip(poly, axis, cut, true), k1, out);
        halve(clip(poly, axis, cut, false), parts - k1, out);
    }

    /** Sutherland-Hodgman clip to the side below (or above) cut on one axis. */
    private static List<double[]> clip(List<double[]> poly, int axis, double cut, boolean below) {
        List<double[]> out = new ArrayList<double[]>();
        int n = poly.size();
        for (int i = 0; i < n; i++) {
            double[] p = poly.get(i), q = poly.get((i + 1) % n);
            boolean pin = below ? p[axis] <= cut : p[axis] >= cut;
            boolean qin = below ? q[axis] <= cut : q[axis] >= cut;
            if (pin) out.add(p);
            if (pin != qin) {
                double t = (cut - p[axis]) / (q[axis] - p[axis]);
                double[] x = new double[p.length];
                for (int j = 0; j < p.length; j++) x[j] = p[j] + (q[j] - p[j]) * t;
                out.add(x);
            }
        }
        return out;
    }

    // ---- guidance ----

    /**
     * Follows the leg from prev to target: aims at a point a few metres ahead of the aircraft's
     * foot on the leg and slows down within a few metres of the target. Returns {speed, heading in
     * degrees clockwise from north, -180..180}.
     */
    static double[] droneMove(float speed, RockyWayPoint prev, RockyWayPoint cur, RockyWayPoint target) {
        if (prev == null) prev = cur; // no leg given (the executor's climb and direct moves): straight at the target
        double k = Math.cos(Math.toRadians(cur.latitude));
        double[] a = {(prev.longitude - cur.longitude) * k * 111319.49, (prev.latitude - cur.latitude) * 111319.49};
        double[] b = {(target.longitude - cur.longitude) * k * 111319.49, (target.latitude - cur.latitude) * 111319.49};
        double dx = b[0] - a[0], dy = b[1] - a[1], len = Math.sqrt(dx * dx + dy * dy);
        double toTarget = Math.sqrt(b[0] * b[0] + b[1] * b[1]);
        double[] aim = b;
        if (len > 1e-6) {
            // projection of the aircraft (origin) on the leg, then a look-ahead along it
            double t = -(a[0] * dx + a[1] * dy) / len;
            double ahead = Math.max(2, speed);
            double s = Math.min(len, Math.max(0, t) + ahead);
            aim = new double[]{a[0] + dx / len * s, a[1] + dy / len * s};
        }
        double v = Math.max(0, Math.min(speed, toTarget * 0.5));
        double heading = Math.toDegrees(Math.atan2(aim[0], aim[1]));
        return new double[]{v, heading};
    }

    // ---- geometry ----

    private static double[] toEnu(double lat, double lon) {
        double[] enu = new double[3];
        EcefUtil.posToEnu(new double[]{lat, lon, 0}, enu);
        return enu;
    }

    private List<double[]> polyline(boolean closed) {
        List<double[]> p = new ArrayList<double[]>(area);
        if (closed && area.size() > 2) p.add(area.get(0));
        return p;
    }

    static double[] unit(double bearingDeg) {
        double a = Math.toRadians(bearingDeg);
        return new double[]{Math.sin(a), Math.cos(a)};
    }

    private static double bearing(double[] a, double[] b) {
        return Math.toDegrees(Math.atan2(b[0] - a[0], b[1] - a[1]));
    }

    static double norm360(double d) {
        d %= 360;
        return d < 0 ? d + 360 : d;
    }

    private static double dist(double[] a, double[] b) {
        return Math.hypot(b[0] - a[0], b[1] - a[1]);
    }

    private static double length(List<double[]> p) {
        double l = 0;
        for (int i = 0; i + 1 < p.size(); i++) l += dist(p.get(i), p.get(i + 1));
        return l;
    }

    private static double routeLength(List<RockyWayPoint> r) {
        double l = 0;
        for (int i = 0; i + 1 < r.size(); i++) l += RockyWayPoint.dist2(r.get(i), r.get(i + 1));
        return l;
    }

    private static double[] pointAt(List<double[]> p, double s) {
        for (int i = 0; i + 1 < p.size(); i++) {
            double d = dist(p.get(i), p.get(i + 1));
            if (s <= d || i + 2 == p.size()) {
                double t = d > 0 ? Math.min(1, s / d) : 0;
                return new double[]{p.get(i)[0] + (p.get(i + 1)[0] - p.get(i)[0]) * t, p.get(i)[1] + (p.get(i + 1)[1] - p.get(i)[1]) * t};
            }
            s -= d;
        }
        return p.get(0);
    }

    /** The polyline cut into pieces of at most maxLen metres (whole when maxLen is not positive). */
    private static List<List<double[]>> split(List<double[]> p, double maxLen) {
        List<List<double[]>> out = new ArrayList<List<double[]>>();
        double len = length(p);
        int n = maxLen > 0 ? Math.max(1, (int) Math.ceil(len / maxLen - 1e-9)) : 1;
        if (p.size() < 2) n = 1;
        double acc = 0;
        for (int k = 0; k < n; k++) {
            double s0 = len * k / n, s1 = len * (k + 1) / n;
            List<double[]> part = new ArrayList<double[]>();
            part.add(p.size() < 2 ? p.get(0) : pointAt(p, s0));
            acc = 0;
            for (int i = 0; i + 1 < p.size(); i++) {
                acc += dist(p.get(i), p.get(i + 1));
                if (acc > s0 + 1e-6 && acc < s1 - 1e-6) part.add(p.get(i + 1));
            }
            part.add(p.size() < 2 ? p.get(0) : pointAt(p, s1));
            out.add(part);
        }
        return out;
    }

    /** Shifts a polyline sideways, positive to the right of its direction. */
    private static List<double[]> offset(List<double[]> p, double d, boolean closed) {
        int n = p.size();
        List<double[]> out = new ArrayList<double[]>();
        for (int i = 0; i < n; i++) {
            double[] prev = i > 0 ? p.get(i - 1) : closed && n > 2 ? p.get(n - 2) : null;
            double[] next = i + 1 < n ? p.get(i + 1) : closed && n > 2 ? p.get(1) : null;
            double nx = 0, ny = 0;
            double[] n1 = prev == null ? null : rightNormal(prev, p.get(i));
            double[] n2 = next == null ? null : rightNormal(p.get(i), next);
            if (n1 != null) { nx += n1[0]; ny += n1[1]; }
            if (n2 != null) { nx += n2[0]; ny += n2[1]; }
            double l = Math.hypot(nx, ny);
            double scale = 1;
            if (l > 1e-9) {
                nx /= l;
                ny /= l;
                // keep the offset distance from both neighbouring sides at a corner
                if (n1 != null && n2 != null) scale = 1 / Math.max(0.3, nx * n1[0] + ny * n1[1]);
            }
            out.add(new double[]{p.get(i)[0] + nx * d * scale, p.get(i)[1] + ny * d * scale});
        }
        return out;
    }

    private static double[] rightNormal(double[] a, double[] b) {
        double dx = b[0] - a[0], dy = b[1] - a[1], l = Math.hypot(dx, dy);
        if (l < 1e-9) return null;
        return new double[]{dy / l, -dx / l};
    }

    private static List<double[]> reversed(List<double[]> p) {
        List<double[]> r = new ArrayList<double[]>(p);
        java.util.Collections.reverse(r);
        return r;
    }

    static double signedArea(List<double[]> p) {
        double a = 0;
        for (int i = 0, n = p.size(); i < n; i++) {
            double[] u = p.get(i), v = p.get((i + 1) % n);
            a += u[0] * v[1] - v[0] * u[1];
        }
        return a / 2;
    }

    private static double[] box(List<double[]> p) {
        double[] b = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (double[] q : p) {
            b[0] = Math.min(b[0], q[0]);
            b[1] = Math.min(b[1], q[1]);
            b[2] = Math.max(b[2], q[0]);
            b[3] = Math.max(b[3], q[1]);
        }
        return b;
    }

    /**
     * Back-and-forth lines along heading across the polygon, spacing apart and centred on it,
     * each stretched by margin at both ends; returns start and end of every line in flying order.
     */
    private static List<double[]> lawnmower(List<double[]> poly, double heading, double spacing, double margin) {
        double[] u = unit(heading), w = unit(heading + 90);
        double amin = Double.MAX_VALUE, amax = -Double.MAX_VALUE;
        for (double[] p : poly) {
            double a = p[0] * w[0] + p[1] * w[1];
            amin = Math.min(amin, a);
            amax = Math.max(amax, a);
        }
        int n = Math.max(1, (int) Math.ceil((amax - amin) / spacing - 1e-9));
        double a0 = (amin + amax) / 2 - (n - 1) * spacing / 2;
        List<double[]> out = new ArrayList<double[]>();
        int m = poly.size();
        for (int i = 0; i < n; i++) {
            double c = a0 + i * spacing;
            double bmin = Double.MAX_VALUE, bmax = -Double.MAX_VALUE;
            for (int j = 0; j < m; j++) {
                double[] p = poly.get(j), q = poly.get((j + 1) % m);
                double pa = p[0] * w[0] + p[1] * w[1], qa = q[0] * w[0] + q[1] * w[1];
                double pb = p[0] * u[0] + p[1] * u[1], qb = q[0] * u[0] + q[1] * u[1];
                if (Math.abs(pa - qa) < 1e-9) {
                    if (Math.abs(pa - c) < 1e-6) {
                        bmin = Math.min(bmin, Math.min(pb, qb));
                        bmax = Math.max(bmax, Math.max(pb, qb));
                    }
                } else if ((pa - c) * (qa - c) <= 0) {
                    double b = pb + (c - pa) / (qa - pa) * (qb - pb);
                    bmin = Math.min(bmin, b);
                    bmax = Math.max(bmax, b);
                }
            }
            if (bmin > bmax) continue;
            bmin -= margin;
            bmax += margin;
            double[] s = {w[0] * c + u[0] * bmin, w[1] * c + u[1] * bmin};
            double[] e = {w[0] * c + u[0] * bmax, w[1] * c + u[1] * bmax};
            if (out.size() / 2 % 2 == 1) {
                double[] t = s;
                s = e;
                e = t;
            }
            out.add(s);
            out.add(e);
        }
        return out;
    }
}
