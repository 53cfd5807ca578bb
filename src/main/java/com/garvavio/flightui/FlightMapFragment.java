/*
 * Shows a 3D globe for flight planning and monitoring inside an Android fragment, with mission
 * targets, planned routes, the recorded or live flight track, and markers for the aircraft, home,
 * phone and finder. onCreateView takes the mission, recorder and host from the owning activity and
 * builds the globe with a background layer and an imagery layer. centerOnAircraft then adds the
 * named overlay layers and runs every drawing pass in order. Each later update clears and rebuilds
 * one named layer, or moves a cached marker, and then asks for a redraw. When useGcj is set, WGS
 * coordinates are converted to GCJ before display, and the camera position is converted back to
 * WGS when it is read.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.EcefUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.LocalElevationCoverage;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;

import app.cloudlink.CloudClient;

import geo.LookAt;
import geo.Position;

import gov.nasa.worldwind.WorldWindow;

import app.kml.Coordinate;

import layer.BackgroundLayer;
import layer.NamedLayer;

import maps.EsriLayer;
import common.FlightUiOwner;
import support.KmlUtils;
import support.MarkerStyles;
import maps.TileLayer;

import render.ImageResource;
import render.ImageSources;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

import app.obledex.Path2;
import app.obledex.Placemark;
import app.obledex.PlacemarkAttributes;
import app.obledex.Polygon2;
import app.obledex.SurfaceCircle;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implements the map interface the host calls into; every drawing method assumes createLayers has
 * already filled the layer fields, and most guard only against worldWindow being null.
 */
public class FlightMapFragment extends Fragment implements CaptureMapInterface, CancelAdapt
{
    /**
     * SharedPreferences file name; applyMapSource writes the chosen source under the key "source"
     * and onCreateView reads it back from there.
     */
    public static final String MAP_PREFS = "rockyfly_3d_map";
    public static String TAG = "RockyCapture";
    /**
     * Null until onCreateView and again after onMapLoaded; most public methods return early while
     * it is null.
     */
    public WorldWindow worldWindow;
    public TextView infoLabel;
    public FragmentActivity activity;
    public FlightUiHost host;
    public MissionPlan mission;
    public FlightRecorder recorder;
    /**
     * Named overlay layers are created only in createLayers and sit above the two base layers, so
     * drawing before createLayers dereferences null.
     */
    public NamedLayer targetLayer = null;
    public NamedLayer homeLayer = null;
    public NamedLayer droneLayer = null;
    public NamedLayer phoneLayer = null;
    public NamedLayer traceLayer = null;
    public NamedLayer routineLayer = null;
    public NamedLayer arrowLayer = null;
    public NamedLayer kmlLayer = null;
    /**
     * Markers are created lazily on first use and then moved with setPosition, so each one is
     * added to its layer at most once until it is set back to null.
     */
    public Placemark droneMarker = null;
    public Placemark homeMarker = null;
    public Placemark finderMarker = null;
    public Placemark headMarker = null;
    public Placemark routeEndMarker = null;
    public Placemark breakMarker = null;
    /**
     * When true, positions are converted to GCJ before display and the camera position is
     * converted back to WGS in getCenter and getCurrentPosition; applyMapSource always resets it
     * to false.
     */
    public boolean useGcj = false;
    public String mapLabel = "";
    /**
     * Cleared only in the branch of onLocationChanged that seeds a default mission; if a project
     * exists at the first fix, the flag stays true for later fixes.
     */
    public boolean firstFix = true;
    /**
     * Any value above 180 is a sentinel meaning no previous trace point, so updateAttitude and
     * drawPath open a new segment instead of joining to stale coordinates.
     */
    public double lastLatitude = 181.0;
    public double lastLongitude = 181.0;
    public double lastAltitude = 0.0;
    /**
     * Degree step used by the trace gap test; a change in latitude or longitude of more than 20
     * times this value, about 1.798644e-04 degrees, breaks the trace.
     */
    public double gapThreshold = 8.99322e-06;
    /**
     * Set by a gap and cleared once the next close point has started a fresh two-point path.
     */
    public boolean traceBroken = false;
    public MapType mapType = MapType.MAP_TYPE_SATELLITE;
    public MapSource mapSource = MapSource.MAP_TIANDITU;
    /**
     * Last phone position in display coordinates (GCJ when useGcj is set), with 181 meaning none
     * yet; refreshMap and updatePhoneMarker read these fields.
     */
    public double targetLatitude = 181.0;
    public double targetLongitude = 181.0;
    public Placemark centerMarker = null;
    /**
     * Camera mode, tilt and range are shared by every LookAt built here, so changing them changes
     * each later camera move.
     */
    public int cameraMode = 2;
    public double cameraTilt = 45.0;
    public double cameraRange = 2000.0;
    /**
     * Elevation used as the LookAt altitude in most camera moves; drawDEM sets it to the DEM
     * tile's maximum height, or 0 when there is no tile.
     */
    public double groundElevation = 0.0;

    /**
     * Replaces layer slot 1, the imagery placeholder added in onCreateView, with Esri imagery or
     * with Tianditu satellite or vector tiles chosen by mapType; the named overlay layers are
     * added after this slot, so the index stays fixed.
     */
    private void updateMapLayer()
    {
        if (null == worldWindow)
            return;

        // the attribution label is only shown for the Esri imagery
        if (null != infoLabel)
            infoLabel.setVisibility(mapSource == MapSource.MAP_ESRI ? View.VISIBLE : View.GONE);

        if (mapSource == MapSource.MAP_ESRI)
            worldWindow.getLayers().setLayer(1, new EsriLayer());
        else if (mapType == MapType.MAP_TYPE_SATELLITE)
            worldWindow.getLayers().setLayer(1, new TileLayer("TiandituSatellite",
                    "http://t0.tianditu.gov.cn/DataServer?T=img_c&x={x}&y={y}&l={z}&tk=" + support.TiandituTileSource.key));
        else
            worldWindow.getLayers().setLayer(1, new TileLayer("TiandituMap",
                    "http://t0.tianditu.gov.cn/DataServer?T=vec_c&x={x}&y={y}&l={z}&tk=" + support.TiandituTileSource.key));
    }
        
    /**
     * Returns the index of the point farthest from points.get(0); ties keep the earlier index
     * because the test is strict, and an empty list, a single point or all-identical points return
     * 0.
     */
    private int farthestPointIndex(ArrayList<Point3D> points) {
        int index = 0;
        double maxDist = 0;
        for (int i = 1; i < points.size(); i++) {
            double dist = Point3D.dist(points.get(0), points.get(i));
            if (dist > maxDist) {
                index = i;
                maxDist = dist;
            }
        }

        return index;
    }

    /**
     * Draws a circle that encloses one photo's ground footprint at a local east/north position;
     * the width and height are the slant distance height/cos(pitch) times the sensor size in
     * pixels divided by the focal length in pixels.
     */
    private void drawPhotoFootprint(double east, double north, double heightOverlap)
    {
        mission.getCameraDirection();
        double pitch = Math.toRadians(mission.getCameraPitch());

        double height = mission.getFlightHeight();
        CameraModel model = mission.getCameraModel();
        // Focal length in pixel units, so the sensor dimensions in pixels divided by f give the
        // view angles as tangents.
        double f = model.focal_length / model.pixel_size;
        double groundWidth = height / Math.cos(pitch) * model.width / f;
        double groundHeight = height / Math.cos(pitch) * model.height / f;
        // Distance of the footprint center along the flight axis; with heightOverlap 0 and pitch 0
        // it is 0, so the footprint is centered on the point.
        double centerOffset = heightOverlap - height * Math.tan(pitch);

        double halfHeight = groundHeight / 2;
        // Radius is the largest of the footprint's reach along the axis and half its width; for
        // example height 100, pitch 0, f 4000, width 4000 and height 3000 give groundWidth 100 and
        // groundHeight 75, so the radius is max(37.5, 37.5, 50) = 50.
        double radius = Math.max(Math.max(Math.abs(centerOffset - halfHeight), Math.abs(centerOffset + halfHeight)), groundWidth / 2);

        double[] enu = new double[3];
        double[] pos = new double[3];
        enu[0] = east;
        enu[1] = north;
        enu[2] = 0;

        // Converts the local east/north offset into geographic coordinates; pos[0] and pos[1] are
        // then read as latitude and longitude.
        EcefUtil.enuToPos(enu, pos);

        RockyLatLng ll = new RockyLatLng(pos[0], pos[1]);
        if (useGcj)
            ll = AMapUtil.transformFromWGSToGCJ(ll);

        PlacemarkAttributes attr = new PlacemarkAttributes();
        attr.setDrawVerticals(true);
        attr.setInteriorColor(new ImageResource(MarkerStyles.areaFillColor));
        attr.setOutlineWidth(MarkerStyles.lineWidth);
        attr.setOutlineColor(new ImageResource(MarkerStyles.areaStrokeColor));

        SurfaceCircle circle = new SurfaceCircle(
                new Position(ll.getLatitude(), ll.getLongitude(), 0),
                radius, radius, attr);

        circle.setMarginX(2);

        targetLayer.addRenderable(circle);
    }

    /**
     * Layout listener body that caps the attribution label at the smaller of the container width
     * minus both side paddings and 280 dp; for example a 300 px container with padding 8 at
     * density 2 gives min(284, 560) = 284.
     */
    public final void limitCaptionWidth(int padding, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        int maxWidth = Math.min(right - left - padding * 2, Math.round(280.0f * getResources().getDisplayMetrics().density));
        // A container narrower than two paddings gives a non-positive width, which is not applied.
        if (maxWidth > 0)

            infoLabel.setMaxWidth(maxWidth);
    }

    /**
     * Click handler for the attribution label; it opens the Esri imagery service page in a
     * browser.
     */
    public final void openImageryLink(View view)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://services.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer"));

        // resolveActivity returns null when no app can handle ACTION_VIEW, and in that case
        // startActivity is skipped because it would throw ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null)

            activity.startActivity(intent);
    }

    /**
     * Marks each waypoint with a small circle of radius 2, all sharing one attribute object, on
     * routineLayer; it reads only latitude, longitude and altitude, so the points must carry
     * geographic coordinates.
     */
    private void drawWaypoints(ArrayList<RockyWayPoint> routine)
    {
        PlacemarkAttributes attr = new PlacemarkAttributes();
        attr.setDrawVerticals(false);
        attr.setInteriorColor(new ImageResource(MarkerStyles.missionLineColor));
        attr.setOutlineColor(new ImageResource(MarkerStyles.areaStrokeColor));
        attr.setOutlineWidth(1.0f);

        for (int i = 0; i < routine.size(); i++) {
            RockyWayPoint p = routine.get(i);

            RockyLatLng ll = new RockyLatLng(p.latitude, p.longitude);
            if (useGcj)
                ll = AMapUtil.transformFromWGSToGCJ(ll);

            SurfaceCircle circle = new SurfaceCircle(
                    new Position(ll.getLatitude(), ll.getLongitude(), p.altitude), 2, 2, attr);

            // The margin setting depends only on whether a DEM tile is loaded; the same test
            // appears on every path and marker that follows terrain here.
            if (mission.getDemTile().isEmpty())
                circle.setMarginX(2);
            else
                circle.setMarginX(0);

            routineLayer.addRenderable(circle);
        }
    }

    /**
     * Resamples a grid path into points spaced by the mission's polygon waypoint interval along
     * each leg, then draws them with drawWaypoints.
     */
    private void drawGridPath(ArrayList<RockyWayPoint> gridPath)
    {
        float width = mission.getPolygonWaypointInterval();
        // Clamps the spacing to at least 0.1 so that the floor division below stays finite and a
        // zero interval cannot yield an unbounded count.
        if (width < 0.1f)
            width = 0.1f;

        ArrayList<RockyWayPoint> plots = new ArrayList<>();
        for (int i = 0; i < gridPath.size() - 1; i++) {

            RockyWayPoint p1 = gridPath.get(i);
            RockyWayPoint p2 = gridPath.get(i + 1);

            double x_diff = p2.east - p1.east;
            double y_diff = p2.north - p1.north;
            double z_diff = p2.altitude - p1.altitude;

            double line_length = Math.sqrt(x_diff * x_diff + y_diff * y_diff + z_diff * z_diff);
            // Legs shorter than 0.1 in east/north/altitude space are skipped, so repeated
            // waypoints add no samples and cause no division by zero.
            if (line_length < 0.1)
                continue;

            // Samples are at 0, width, 2·width and so on up to the leg length; for example a leg
            // of 12 with width 5 gives count 2 and samples at 0, 5 and 10, and the leg's end point
            // is sampled as the next leg's start.
            int count = (int) Math.floor(line_length / width);
            for (int j = 0; j <= count; j++) {
                double dist = j * width;
                if (dist > line_length)
                    dist = line_length;

                double ratio = dist / line_length;
                RockyWayPoint p = new RockyWayPoint();
                p.east = p1.east + x_diff * ratio;
                p.north = p1.north + y_diff * ratio;
                p.altitude = p1.altitude + ratio * z_diff;

                // The loop assigns only east, north and altitude, and drawWaypoints reads latitude
                // and longitude, so this call must run before the point is added.
                EcefUtil.revProjPoint(p);

                plots.add(p);
            }
        }
        // The last waypoint is never reached by the leg loop as a start point, so it is appended
        // separately; an empty path adds nothing.
        if (!gridPath.isEmpty())
            plots.add(gridPath.get(gridPath.size() - 1));

        drawWaypoints(plots);
    }

    /**
     * Places or moves the phone marker at targetLatitude/targetLongitude rather than at the given
     * location, so onLocationChanged must update those fields before calling it.
     */
    private void updatePhoneMarker(Location location)
    {
        if (null == worldWindow)
            return;

        if (null == centerMarker) {
            centerMarker = Placemark.createWithImage(
                    new Position(targetLatitude, targetLongitude, 0),
                    ImageSources.returnAll(Drawables.phone_marker));

            centerMarker.setAltitudeMode(2);
            phoneLayer.addRenderable(centerMarker);
        } else
            centerMarker.setPosition(new Position(targetLatitude, targetLongitude, 0));
    }

    @Override
    public double getMapZoom()
    {
        // Reads the zoom from the navigator's current LookAt; worldWindow is not checked here, so
        // this must not be called after onMapLoaded.
        LookAt lookAt = new LookAt();
        worldWindow.getNavigator().getAsLookAt(worldWindow.getGlobe(), lookAt);

        return lookAt.zoom;
    }

    /**
     * Accepts only the Esri and Tianditu sources, stores the choice in memory and in preferences
     * when the fragment is attached, and rebuilds the imagery layer.
     */
    @Override
    public void applyMapSource(CaptureMapInterface.MapSource mapSource, boolean recordLastSource, String inMapSource)
    {
        // Any other source returns before state changes, so mapSource, useGcj and the preference
        // stay as they were.
        if ((mapSource == CaptureMapInterface.MapSource.MAP_ESRI || mapSource == CaptureMapInterface.MapSource.MAP_TIANDITU) == false)
            return;

        this.mapSource = mapSource;
        useGcj = false;
        mapLabel = "";

        // isAdded guards requireContext, which throws when the fragment has no context; a detached
        // call still updates the in-memory source.
        if (isAdded())
            requireContext().getSharedPreferences(MAP_PREFS, Context.MODE_PRIVATE)
                    .edit()
                    .putString("source", mapSource.name())
                    .apply();
        updateMapLayer();

        if (null != worldWindow)
            worldWindow.requestRedraw();
    }

    @Override
    public void clearMarkers()
    {
        // Reached from onPause, so the globe's rendering pauses with the fragment.
        worldWindow.onPause();
    }

    @Override
    public void clearRoute()
    {
        worldWindow.onPause();
    }

    /**
     * Only a real change of map type rebuilds the imagery layer; the same type, or no globe, is
     * ignored.
     */
    @Override
    public void setMapType(CaptureMapInterface.MapType mapType)
    {
        if (null == worldWindow)
            return;
        if (mapType == this.mapType)
            return;

        this.mapType = mapType;
        updateMapLayer();
    }

    public WorldWindow getWorldWindow()
    {
        return worldWindow;
    }

    /**
     * Adds the eight named overlay layers after the background and imagery layers, then draws the
     * phone marker from the host's current location; it must run before any method that touches
     * the layer fields.
     */
    public void createLayers()
    {
        kmlLayer = new NamedLayer("Kml");
        worldWindow.getLayers().addLayer(kmlLayer);

        targetLayer = new NamedLayer("Target");
        worldWindow.getLayers().addLayer(targetLayer);

        homeLayer = new NamedLayer("Home");
        worldWindow.getLayers().addLayer(homeLayer);

        phoneLayer = new NamedLayer("Phone");
        worldWindow.getLayers().addLayer(phoneLayer);

        droneLayer = new NamedLayer("Drone");
        worldWindow.getLayers().addLayer(droneLayer);

        routineLayer = new NamedLayer("Routine");
        worldWindow.getLayers().addLayer(routineLayer);

        traceLayer = new NamedLayer("Trace");
        worldWindow.getLayers().addLayer(traceLayer);

        arrowLayer = new NamedLayer("Arrow");
        worldWindow.getLayers().addLayer(arrowLayer);

        // phoneLayer exists by this point, so updatePhoneMarker can add to it; a null location
        // returns inside onLocationChanged.
        onLocationChanged(host.phoneLocation());
    }

    @Override
    public void refreshMap()
    {
        // Skips while no phone position has been received, since the target fields still hold the
        // 181 sentinel.
        if (targetLatitude > 180 || targetLongitude > 180)
            return;

        LookAt lookAt = new LookAt(targetLatitude, targetLongitude, groundElevation, cameraMode, cameraRange, 0, cameraTilt, 0);
        worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);
        worldWindow.requestRedraw();
    }
        
    @Override
    public RockyLatLng getCenter()
    {
        // The target fields are stored in display coordinates, so with useGcj they are converted
        // back to WGS before being returned.
        RockyLatLng ll = new RockyLatLng(targetLatitude, targetLongitude);
        if (useGcj)
            ll = AMapUtil.transformFromGCJToWGS(ll);

        return ll;
    }

    @Override
    public MapType getMapType()
    {
        return mapType;
    }

    @Override
    public MapSource getMapSource()
    {
        return mapSource;
    }

    /**
     * Replaces the globe's elevation coverages with the mission's DEM tile, or with none when the
     * tile is empty, and re-aims the camera at its current point using the new ground elevation.
     */
    @Override
    public void drawDEM()
    {
        if (null == worldWindow)
            return;

        worldWindow.getGlobe().getElevationModel().clearCoverages();

        DEMTile tile = mission.getDemTile();

        if (tile.isEmpty())
            groundElevation = 0;
        else {
            worldWindow.getGlobe().getElevationModel().addCoverage(new LocalElevationCoverage(tile));
            groundElevation = tile.getMaxHeight();
        }

        // The current look-at point is read first so that only the elevation, range and tilt
        // change and the view does not jump sideways.
        LookAt tmp = new LookAt();
        worldWindow.getNavigator().getAsLookAt(worldWindow.getGlobe(), tmp);

        LookAt lookAt = new LookAt(tmp.latitude, tmp.longitude,
                groundElevation, cameraMode, cameraRange, 0, cameraTilt, 0);
                
        worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);
        worldWindow.requestRedraw();
    }

    /**
     * Places the route start and end arrows, and in the planning branch a break-point marker, on
     * arrowLayer; working mode 1 takes them from the recorded track and other modes from the
     * current route.
     */
    @Override
    public void drawStartEnd()
    {
        if (null == worldWindow)
            return;

        if (host.workingMode() == 1) {
            List<FlightRecorder.FlightStatus> trace = recorder.getTrack();
            // A track needs at least two points to place both markers and to compute a heading; a
            // shorter track removes any existing start and end markers.
            if (trace.size() > 1) {
                FlightRecorder.FlightStatus status0 = trace.get(0);
                FlightRecorder.FlightStatus status1 = trace.get(trace.size() - 1);
                FlightRecorder.FlightStatus status2 = trace.get(1);

                RockyLatLng ll0 = new RockyLatLng(status0.latitude, status0.longitude);
                if (useGcj)
                    ll0 = AMapUtil.transformFromWGSToGCJ(ll0);

                RockyLatLng ll1 = new RockyLatLng(status1.latitude, status1.longitude);
                if (useGcj)
                    ll1 = AMapUtil.transformFromWGSToGCJ(ll1);

                RockyLatLng ll2 = new RockyLatLng(status2.latitude, status2.longitude);
                if (useGcj)
                    ll2 = AMapUtil.transformFromWGSToGCJ(ll2);

                if (null == headMarker) {
                    headMarker = Placemark.createWithImage(
                            new Position(ll0.getLatitude(), ll0.getLongitude(), status0.altitude),
                            ImageSources.returnAll(Drawables.route_start));

                    arrowLayer.addRenderable(headMarker);
                } else
                    headMarker.setPosition(new Position(ll0.getLatitude(), ll0.getLongitude(), status0.altitude));

                // The heading is atan2(Δlatitude, Δlongitude) in degrees, so east is 0 and north
                // is 90; for example a second point due north of the first gives atan2(positive,
                // 0) = 90°.
                double angle = Math.atan2(ll2.latitude - ll0.latitude, ll2.longitude - ll0.longitude);
                angle = Math.toDegrees(angle);
                headMarker.setImageRotation((float) angle);

                if (null == routeEndMarker) {
                    routeEndMarker = Placemark.createWithImage(
                            new Position(ll1.getLatitude(), ll1.getLongitude(), status1.altitude),
                            ImageSources.returnAll(Drawables.route_end));

                    arrowLayer.addRenderable(routeEndMarker);
                } else
                    routeEndMarker.setPosition(new Position(ll1.getLatitude(), ll1.getLongitude(), status1.altitude));
            } else {
                if (null != headMarker) {
                    arrowLayer.removeRenderable(headMarker);
                    headMarker = null;
                }

                if (null != routeEndMarker) {
                    arrowLayer.removeRenderable(routeEndMarker);
                    routeEndMarker = null;
                }
            }

            // The break-point marker applies only to the planning branch, so it is removed when
            // showing a recorded track.
            if (null != breakMarker) {
                arrowLayer.removeRenderable(breakMarker);
                breakMarker = null;
            }
        } else {
            int routine = host.currentRoute();
            // Start and end come from percentages along the current route;
            // mission.getRoutinePointByPercent resolves them to waypoints.
            double startPercent = mission.getStartPoint(routine);
            double endPercent = mission.getEndPoint(routine);
            boolean reverse = mission.getFlightReverse(routine);

            RockyWayPoint start = mission.getRoutinePointByPercent(routine, startPercent);
            RockyWayPoint end = mission.getRoutinePointByPercent(routine, endPercent);
            RockyWayPoint breakPoint = mission.getBreakPoint(routine);
            // If any of the three points is missing, the method returns before the redraw and
            // leaves existing markers where they were.
            if (start == null || end == null || breakPoint == null)
                return;
            // Reversal swaps which point gets the start arrow; end becomes a copy of the original
            // start, so that point's data is not shared with start.
            if (reverse) {
                RockyWayPoint tmp = new RockyWayPoint(start);
                start = end;
                end = tmp;
            }

            RockyLatLng ll1 = new RockyLatLng(start.latitude, start.longitude);
            RockyLatLng ll2 = new RockyLatLng(end.latitude, end.longitude);
            RockyLatLng ll3 = new RockyLatLng(breakPoint.latitude, breakPoint.longitude);

            if (useGcj) {
                ll1 = AMapUtil.transformFromWGSToGCJ(ll1);
                ll2 = AMapUtil.transformFromWGSToGCJ(ll2);
                ll3 = AMapUtil.transformFromWGSToGCJ(ll3);
            }

            if (null == headMarker) {
                headMarker = Placemark.createWithImage(
                        new Position(ll1.getLatitude(), ll1.getLongitude(), start.altitude),
                        ImageSources.returnAll(Drawables.route_start));

                arrowLayer.addRenderable(headMarker);
            } else
                headMarker.setPosition(new Position(ll1.getLatitude(), ll1.getLongitude(), start.altitude));

            // After the swap, end holds the original start point, so a reversed route takes its
            // heading from that point's direction.
            if (reverse)
                headMarker.setImageRotation(end.direction);
            else
                headMarker.setImageRotation(start.direction);

            if (null == routeEndMarker) {
                routeEndMarker = Placemark.createWithImage(
                        new Position(ll2.getLatitude(), ll2.getLongitude(), end.altitude),
                        ImageSources.returnAll(Drawables.route_end));

                arrowLayer.addRenderable(routeEndMarker);
            } else
                routeEndMarker.setPosition(new Position(ll2.getLatitude(), ll2.getLongitude(), end.altitude));

            if (null == breakMarker) {
                breakMarker = Placemark.createWithImage(
                        new Position(ll3.getLatitude(), ll3.getLongitude(), breakPoint.altitude),
                        ImageSources.returnAll(Drawables.break_point));

                arrowLayer.addRenderable(breakMarker);
            } else
                breakMarker.setPosition(new Position(ll3.getLatitude(), ll3.getLongitude(), breakPoint.altitude));

            // Without a DEM tile the markers use altitude mode 2, and with one they use mode 0,
            // matching how the aircraft marker is handled in updateFlightStatus.
            if (mission.getDemTile().isEmpty()) {
                headMarker.setAltitudeMode(2);
                routeEndMarker.setAltitudeMode(2);
                breakMarker.setAltitudeMode(2);
            } else {
                headMarker.setAltitudeMode(0);
                routeEndMarker.setAltitudeMode(0);
                breakMarker.setAltitudeMode(0);
            }
        }

        worldWindow.requestRedraw();
    }
        
    @Override
    public RockyLatLng getCurrentPosition()
    {
        // Returns the camera's look-at point, converted from GCJ back to WGS when useGcj is set,
        // so callers always receive WGS coordinates.
        LookAt lookAt = new LookAt();
        worldWindow.getNavigator().getAsLookAt(worldWindow.getGlobe(), lookAt);

        RockyLatLng ll = new RockyLatLng(lookAt.latitude, lookAt.longitude);
        if (useGcj)
            ll = AMapUtil.transformFromGCJToWGS(ll);

        return ll;
    }

    /**
     * Rebuilds routineLayer from scratch, drawing either the recorded track split at the replay
     * position or the planned routes and current mission, and then asks for one redraw.
     */
    @Override
    public void updateOverlay()
    {
        if (null == worldWindow)
            return;
            
        routineLayer.clearRenderables();

        if (host.workingMode() == 1) {
            List<FlightRecorder.FlightStatus> trace = recorder.getTrack();
            // current is the replay index; points 0..current are drawn as the flown part and
            // current..end as the remaining part, with the shared point current joining the two
            // lines.
            int current = recorder.getCurrent();

            // The flown line needs current above 0 so that it has at least two points; for example
            // with 10 points and current 4 it holds points 0 to 4.
            if (current > 0) {
                List<Position> traces = new ArrayList<>();
                for (int i = 0; i <= current; i++) {
                    FlightRecorder.FlightStatus status = trace.get(i);

                    RockyLatLng ll = new RockyLatLng(status.latitude, status.longitude);
                    if (useGcj)
                        ll = AMapUtil.transformFromWGSToGCJ(ll);

                    traces.add(new Position(ll.getLatitude(), ll.getLongitude(), status.altitude));
                }

                PlacemarkAttributes attr = new PlacemarkAttributes();
                attr.setDrawVerticals(true);
                attr.setInteriorColor(new ImageResource(MarkerStyles.trackColor));
                attr.setOutlineColor(new ImageResource(MarkerStyles.trackColor));
                attr.setOutlineWidth(MarkerStyles.trackWidth);

                Path2 polyline = new Path2(traces, attr);
                if (mission.getDemTile().isEmpty())
                    polyline.setMarginX(2);
                else
                    polyline.setMarginX(0);

                // Both track lines are inserted at index 0, so the remaining line, added second,
                // ends up ahead of the flown one in the layer list.
                routineLayer.addRenderable(0, polyline);
            }

            // The remaining line needs at least two points; with 10 points and current 4 the test
            // 10 > 5 passes and points 4 to 9 are drawn.
            if (trace.size() > current + 1) {
                List<Position> traces = new ArrayList<>();
                for (int i = current; i < trace.size(); i++) {
                    FlightRecorder.FlightStatus status = trace.get(i);

                    RockyLatLng ll = new RockyLatLng(status.latitude, status.longitude);
                    if (useGcj)
                        ll = AMapUtil.transformFromWGSToGCJ(ll);

                    traces.add(new Position(ll.getLatitude(), ll.getLongitude(), status.altitude));
                }

                PlacemarkAttributes attr = new PlacemarkAttributes();
                attr.setDrawVerticals(true);
                attr.setInteriorColor(new ImageResource(MarkerStyles.routineColor));
                attr.setOutlineColor(new ImageResource(MarkerStyles.routineColor));
                attr.setOutlineWidth(MarkerStyles.routineWidth);

                Path2 polyline = new Path2(traces, attr);
                if (mission.getDemTile().isEmpty())
                    polyline.setMarginX(2);
                else
                    polyline.setMarginX(0);

                routineLayer.addRenderable(0, polyline);
            }
        } else {
            int missionType = mission.getMissionType();
            int missionMode = mission.getMissionMode();
            int routine = host.currentRoute();
            for (int i = 1; i <= mission.getNumberRoutine(); i++) {
                // Only the selected route is drawn, except for mission types 5 and 6, and type 7
                // in mission mode 1, which draw every route.
                if (i == routine || missionType == 5
                            || missionType == 6
                            || (missionType == 7 && missionMode == 1)) {

                    List<Position> traces = new ArrayList<>();
                    ArrayList<RockyWayPoint> way = mission.getRoutine(i);
                    // A missing route is skipped without stopping the loop, so later routes are
                    // still drawn.
                    if (way == null)
                        continue;

                    int count = way.size();
                    for (int i2 = 0; i2 < count; i2++) {
                        RockyWayPoint p = way.get(i2);

                        RockyLatLng ll = new RockyLatLng(p.latitude, p.longitude);
                        if (useGcj)
                            ll = AMapUtil.transformFromWGSToGCJ(ll);

                        traces.add(new Position(ll.getLatitude(), ll.getLongitude(), p.altitude));
                    }

                    PlacemarkAttributes attr = new PlacemarkAttributes();
                    attr.setDrawVerticals(true);
                    attr.setInteriorColor(new ImageResource(MarkerStyles.routineColor));
                    attr.setOutlineColor(new ImageResource(MarkerStyles.routineColor));
                    attr.setOutlineWidth(MarkerStyles.routineWidth);

                    Path2 polyline = new Path2(traces, attr);
                    if (mission.getDemTile().isEmpty())
                        polyline.setMarginX(2);
                    else
                        polyline.setMarginX(0);

                    routineLayer.addRenderable(0, polyline);
                }
            }

            if (host.executing()) {
                // While executing, the uploaded waypoint altitudes are taken as relative to home,
                // so the home altitude is added to place them in absolute height.
                double initialAltitude = host.flightStatus().homeAltitude;

                List<Position> traces = new ArrayList<>();
                List<RockyWayPoint> missions = host.currentWaypoints();
                int count = missions.size();
                for (int i = 0; i < count; i++) {

                    RockyWayPoint p = missions.get(i);
                    RockyLatLng ll = new RockyLatLng(p.latitude, p.longitude);
                    if (useGcj)
                        ll = AMapUtil.transformFromWGSToGCJ(ll);

                    traces.add(new Position(ll.getLatitude(), ll.getLongitude(),
                            p.altitude + initialAltitude));
                }

                PlacemarkAttributes attr = new PlacemarkAttributes();
                attr.setDrawVerticals(true);
                attr.setInteriorColor(new ImageResource(MarkerStyles.missionLineColor));
                attr.setOutlineColor(new ImageResource(MarkerStyles.missionLineColor));
                attr.setOutlineWidth(MarkerStyles.lineWidth);

                Path2 polyline = new Path2(traces, attr);
                if (mission.getDemTile().isEmpty())
                    polyline.setMarginX(2);
                else
                    polyline.setMarginX(0);

                routineLayer.addRenderable(polyline);

                // Grid missions are resampled along their legs, while polygon-waypoint missions
                // mark their own points unchanged.
                if (mission.isGridMission()) {
                    ArrayList<RockyWayPoint> gridPath = mission.getCurrentMission(routine);
                    if (gridPath != null)
                        drawGridPath(gridPath);
                } else if (mission.usesPolygonWaypointGridParams()) {
                    ArrayList<RockyWayPoint> thePlots = mission.getCurrentMission(routine);
                    if (thePlots != null)
                        drawWaypoints(thePlots);
                }
            } else {

                // When not executing, the current mission's waypoints are drawn at their stored
                // altitude without a home offset.
                ArrayList<RockyWayPoint> missions = mission.getCurrentMission(routine);
                if (missions != null) {
                    List<Position> traces = new ArrayList<>();
                    int count = missions.size();
                    if (count > 0) {

                        for (int i = 0; i < count; i++) {
                            RockyWayPoint p = missions.get(i);

                            RockyLatLng ll = new RockyLatLng(p.latitude, p.longitude);
                            if (useGcj)
                                ll = AMapUtil.transformFromWGSToGCJ(ll);

                            traces.add(new Position(ll.getLatitude(), ll.getLongitude(),
                                    p.altitude));
                        }

                        PlacemarkAttributes attr = new PlacemarkAttributes();
                        attr.setDrawVerticals(true);
                        attr.setInteriorColor(new ImageResource(MarkerStyles.missionLineColor));
                        attr.setOutlineColor(new ImageResource(MarkerStyles.missionLineColor));
                        attr.setOutlineWidth(MarkerStyles.lineWidth);

                        Path2 polyline = new Path2(traces, attr);
                        if (mission.getDemTile().isEmpty())
                            polyline.setMarginX(2);
                        else
                            polyline.setMarginX(0);

                        routineLayer.addRenderable(polyline);

                        if (mission.isGridMission())
                            drawGridPath(missions);
                        else if (mission.usesPolygonWaypointGridParams())
                            drawWaypoints(missions);
                    }
                }
            }
        }

        worldWindow.requestRedraw();
    }
        
    /**
     * Full initial drawing pass; createLayers runs first because every later step uses the named
     * layers, and drawDEM runs last so that its camera move keeps the point chosen earlier but
     * applies the DEM elevation.
     */
    @Override
    public void centerOnAircraft()
    {
        FlightRecorder.FlightStatus status;
        // Working mode 0 uses the host's live flight status, and other modes use the recorder's
        // status.
        if (host.workingMode() == 0)
            status = host.flightStatus();
        else
            status = recorder.getFlightStatus();

        createLayers();
        setTrackingEnabled(true);
        updateOverlay();
        drawStartEnd();
        updateFlightStatus(status);
        // Places the finder marker; panTo below then places the home marker at the status's home
        // position when a status exists.
        resetView();
        if (status != null)
            panTo(status.homeLatitude, status.homeLongitude);

        zoomToFit();
        drawDEM();
    }

    @Override
    public void reloadMap()
    {
        worldWindow.onResume();
    }
        
    /**
     * Moves the camera over the aircraft's current position, taken from the live status in mode 0
     * and from the recorder otherwise.
     */
    @Override
    public void toggleLayers()
    {
        FlightRecorder.FlightStatus status;
        if (host.workingMode() == 0)
            status = host.flightStatus();
        else
            status = recorder.getFlightStatus();

        if (null == status)
            return;

        RockyLatLng ll = new RockyLatLng(status.latitude, status.longitude);
        if (useGcj)
            ll = AMapUtil.transformFromWGSToGCJ(ll);

        // Coordinates of 180 or more are the no-fix sentinel, so the camera stays put until the
        // aircraft has a position.
        if (ll.getLatitude() < 180 && ll.getLongitude() < 180) {
            LookAt lookAt = new LookAt(ll.getLatitude(), ll.getLongitude(), groundElevation, cameraMode, cameraRange, 0, cameraTilt, 0);
            worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);

            worldWindow.requestRedraw();
        }
    }

    @Override
    public String getStatusText()
    {
        return mapLabel;
    }

    /**
     * Converts the position to display coordinates and places or moves the home marker there at
     * altitude 0; the camera itself is not moved.
     */
    @Override
    public void panTo(double latitude, double longitude)
    {
        if (null == worldWindow)
            return;

        RockyLatLng ll = new RockyLatLng(latitude, longitude);
        if (useGcj)
            ll = AMapUtil.transformFromWGSToGCJ(ll);

        latitude = ll.getLatitude();
        longitude = ll.getLongitude();

        if (null == homeMarker) {
            homeMarker = Placemark.createWithImage(new Position(latitude, longitude, 0),
                    ImageSources.returnAll(Drawables.home_marker));
            homeMarker.setAltitudeMode(1);
            homeLayer.addRenderable(homeMarker);
        } else
            homeMarker.setPosition(new Position(latitude, longitude, 0));

        worldWindow.requestRedraw();
    }

    /**
     * Clears the live flight trace; the next close point in updateAttitude then starts a new
     * two-point path because the layer is empty.
     */
    @Override
    public void recenter()
    {
        if (null == worldWindow)
            return;

        traceLayer.clearRenderables();

        worldWindow.requestRedraw();
    }

    /**
     * Clears kmlLayer and redraws every imported KML outline, each with a numeric label at the
     * position given by KmlUtils.labelPosition.
     */
    @Override
    public void zoomToFit()
    {
        if (null == worldWindow)
            return;

        kmlLayer.clearRenderables();

        int index = 0;
        int count = mission.getNumKML();
        // The index advances even when an entry has no coordinates, so labels keep their 1-based
        // numbering; for example the third entry is labelled "3".
        while (index < count) {
            List<Coordinate> pList = mission.getKML(index).getCoordinates();
            if (pList != null) {

                List<Position> positions = new ArrayList<>();
                for (int i = 0; i < pList.size(); i++) {
                    Coordinate kp = pList.get(i);
                    RockyLatLng ll = new RockyLatLng(kp.getLongitude(), kp.getLatitude());

                    if (useGcj)
                        ll = AMapUtil.transformFromWGSToGCJ(ll);

                    positions.add(new Position(ll.latitude, ll.longitude, 0));

                    // close the outline for area missions
                    if (i == pList.size() - 1 && mission.getMissionMode() == 0) {

                        kp = pList.get(0);
                        ll = new RockyLatLng(kp.getLongitude(), kp.getLatitude());

                        if (useGcj)
                            ll = AMapUtil.transformFromWGSToGCJ(ll);

                        positions.add(new Position(ll.latitude, ll.longitude, 0));
                    }
                }

                PlacemarkAttributes attrs = new PlacemarkAttributes();
                attrs.setDrawVerticals(true);
                attrs.setInteriorColor(new ImageResource(MarkerStyles.kmlLineColor));
                attrs.setOutlineColor(new ImageResource(MarkerStyles.kmlLineColor));
                attrs.setOutlineWidth(MarkerStyles.kmlLineWidth);

                Path2 polygon = new Path2(positions, attrs);
                polygon.setFollowTerrain(true);
                polygon.setMarginX(1);

                kmlLayer.addRenderable(polygon);

                // A label needs at least three coordinates, so KML lines with fewer points are
                // drawn without a number.
                if (pList.size() >= 3) {
                    RockyLatLng ll = KmlUtils.labelPosition(pList, useGcj);

                    Placemark marker = Placemark.createWithImage(
                            new Position(ll.latitude, ll.longitude, 0),
                            ImageSources.fromBitmap(KmlUtils.createLabelBitmap(
                                    requireContext(), String.valueOf(index + 1))));

                    marker.setAltitudeMode(1);

                    kmlLayer.addRenderable(marker);
                }
            }

            index++;
        }

        worldWindow.requestRedraw();
    }

    @Override
    public boolean isFollowingAircraft()
    {
        return useGcj;
    }

    /**
     * Wires the fragment to the owning activity's host, builds the globe and the attribution
     * label, and runs the first full drawing pass; the activity must implement FlightUiOwner, or
     * the cast fails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = requireActivity();
        host = ((FlightUiOwner) (activity)).getHost();
        mission = host.mission();
        recorder = host.recorder();
        String savedSource = activity.getSharedPreferences(MAP_PREFS, Context.MODE_PRIVATE)
                .getString("source", "");

        // Any saved value other than the Esri enum name, including a missing one, falls back to
        // Tianditu.
        mapSource = MapSource.MAP_ESRI.name().equals(savedSource) ? MapSource.MAP_ESRI : MapSource.MAP_TIANDITU;
        View view = inflater.inflate(Layouts.fragment_flight_map, container, false);
        FrameLayout mapContainer = view.findViewById(Ids.map_container);
        worldWindow = new WorldWindow(getContext());
        worldWindow.setZOrderOnTop(false);
        worldWindow.setZOrderMediaOverlay(false);
        // The background layer takes index 0 and a placeholder tile layer index 1, which
        // updateMapLayer replaces through setLayer(1, ...).
        worldWindow.getLayers().addLayer(new BackgroundLayer());
        worldWindow.getLayers().addLayer(new TileLayer());
        mapContainer.addView(worldWindow);

        infoLabel = new TextView(activity);
        infoLabel.setText(Strings.esri_attribution);
        infoLabel.setTextSize(8);
        infoLabel.setTextColor(0xffffffff);
        infoLabel.setBackgroundColor(0xb0000000);
        // Padding is 4 dp converted to pixels; the same value is used for the label margins and
        // for the width limit in limitCaptionWidth.
        int padding = Math.round(4.0f * getResources().getDisplayMetrics().density);
        infoLabel.setPadding(padding, padding, padding, padding);

        ViewGroup.MarginLayoutParams labelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        labelParams.setMargins(padding, padding, padding, padding);

        mapContainer.addView(infoLabel, labelParams);
        mapContainer.addOnLayoutChangeListener((changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            limitCaptionWidth(padding, changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });

        infoLabel.setOnClickListener(v -> {
            openImageryLink(v);
        });

        // The imagery layer has to be chosen before centerOnAircraft adds the overlay layers,
        // while it is still in slot 1.
        updateMapLayer();
        centerOnAircraft();

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // onMapLoaded sets worldWindow to null, so afterwards the methods that check worldWindow
        // return early.
        onMapLoaded();
    }

    /**
     * Tracks the phone position: it converts the position for display, on the first fix without a
     * project aims the camera there and seeds a default mission, and then moves the phone marker.
     */
    @Override
    public void onLocationChanged(Location location)
    {
        if (null == location)
            return;

        RockyLatLng ll = new RockyLatLng(location.getLatitude(), location.getLongitude());
        if (useGcj)
            ll = AMapUtil.transformFromWGSToGCJ(ll);

        // on the first fix without a project, look at the phone and seed a default mission there
        if (firstFix && mission.getProject() <= 0) {
            firstFix = false;

            LookAt lookAt = new LookAt(ll.getLatitude(), ll.getLongitude(), groundElevation, cameraMode, cameraRange, 0, cameraTilt, 0);
            worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);

            mission.reset(new RockyLatLng(location.getLatitude(), location.getLongitude()),
                        0,
                        0,
                        120.0f, 5.0f, 0.8f, 0.7f,
                        45.0f);

            host.drawRoutine(true);
        }

        // The target fields must be set before updatePhoneMarker, which reads them instead of its
        // argument.
        targetLatitude = ll.getLatitude();
        targetLongitude = ll.getLongitude();

        updatePhoneMarker(location);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pauses the globe's rendering through clearMarkers, which calls worldWindow.onPause.
        clearMarkers();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resumes the globe's rendering through reloadMap, which calls worldWindow.onResume.
        reloadMap();
    }

    @Override
    public void restoreState(Bundle savedInstanceState)
    {

    }

    /**
     * Extends the live flight trace with one position: a close point joins the last path, a far
     * jump breaks the trace, and the first point after a reset is only stored.
     */
    @Override
    public void updateAttitude(double latitude, double longitude, double altitude)
    {
        if (null == worldWindow)
            return;

        // Latitude or longitude above 180 means no fix, so the point is neither drawn nor stored
        // as the previous position.
        if (latitude > 180 || longitude > 180)
            return;

        RockyLatLng ll = new RockyLatLng(latitude, longitude);
        if (useGcj)
            ll = AMapUtil.transformFromWGSToGCJ(ll);

        latitude = ll.getLatitude();
        longitude = ll.getLongitude();

        // When the previous position is still the 181 sentinel, nothing is drawn and the point is
        // only recorded below.
        if (lastLatitude < 180 && lastLongitude < 180) {
            double latDist = Math.abs(latitude - lastLatitude);
            double lngDist = Math.abs(longitude - lastLongitude);
            double altDist = Math.abs(altitude - lastAltitude);

            // a jump of more than 20 steps starts a new trace segment
            if (latDist > gapThreshold * 20 || lngDist > gapThreshold * 20)
                traceBroken = true;
            else {
                // An empty layer, after recenter or drawPath, or a broken trace starts a new
                // two-point path from the previous position to this one.
                if (traceLayer.count() == 0 || traceBroken) {
                    List<Position> traces = new ArrayList<>();
                    traces.add(new Position(lastLatitude, lastLongitude, lastAltitude));
                    traces.add(new Position(latitude, longitude, altitude));

                    PlacemarkAttributes attr = new PlacemarkAttributes();
                    attr.setDrawVerticals(true);
                    attr.setInteriorColor(new ImageResource(MarkerStyles.trackColor));
                    attr.setOutlineColor(new ImageResource(MarkerStyles.trackColor));
                    attr.setOutlineWidth(MarkerStyles.trackWidth);

                    Path2 polyline = new Path2(traces, attr);
                    if (mission.getDemTile().isEmpty())
                        polyline.setMarginX(2);
                    else
                        polyline.setMarginX(0);

                    traceLayer.addRenderable(polyline);
                    traceBroken = false;
                } else {
                    // The last renderable in traceLayer is assumed to be a Path2, which holds
                    // because only Path2 objects are added here and in drawPath.
                    Path2 polyline = (Path2) traceLayer
                            .getRenderable(traceLayer.count() - 1);
                    List<Position> traces = polyline.getPositions();
                    traces.add(new Position(latitude, longitude, altitude));
                    // The extended list is passed back through setPositions so the path picks up
                    // the added point.
                    polyline.setPositions(traces);
                }
            }
        }

        // Stored even when a gap was detected, so the point after a gap measures its distance from
        // this one.
        lastLatitude = latitude;
        lastLongitude = longitude;
        lastAltitude = altitude;
        worldWindow.requestRedraw();
    }

    @Override
    public void clearTrail()
    {
        if (null == worldWindow)
            return;

        worldWindow.requestRedraw();
    }

    @Override
    public void drawMarker()
    {

    }
        
    /**
     * Rebuilds the whole trace from a list of points, using the same gap and segment rules as
     * updateAttitude.
     */
    @Override
    public void drawPath(Point3D[] routine)
    {
        if (null == worldWindow)
            return;

        traceLayer.clearRenderables();

        // With the previous position at the 181 sentinel, the first point always counts as a gap,
        // so the first segment starts at the second point as a path from the first point to the
        // second.
        lastLongitude = 181;
        lastLatitude = 181;
        for (int i = 0; i < routine.length; i++) {
            RockyLatLng ll = new RockyLatLng(routine[i].latitude, routine[i].longitude);
            if (useGcj)
                ll = AMapUtil.transformFromWGSToGCJ(ll);

            double latitude = ll.getLatitude();
            double longitude = ll.getLongitude();
            double altitude = routine[i].altitude;

            double latDist = Math.abs(latitude - lastLatitude);
            double lngDist = Math.abs(longitude - lastLongitude);

            if (latDist > gapThreshold * 20 || lngDist > gapThreshold * 20)
                traceBroken = true;
            else {

                if (traceLayer.count() == 0 || traceBroken) {
                    List<Position> traces = new ArrayList<>();
                    traces.add(new Position(lastLatitude, lastLongitude, lastAltitude));
                    traces.add(new Position(latitude, longitude, altitude));

                    PlacemarkAttributes attr = new PlacemarkAttributes();
                    attr.setDrawVerticals(true);
                    attr.setInteriorColor(new ImageResource(MarkerStyles.trackColor));
                    attr.setOutlineColor(new ImageResource(MarkerStyles.trackColor));
                    attr.setOutlineWidth(MarkerStyles.trackWidth);

                    Path2 polyline = new Path2(traces, attr);
                    if (mission.getDemTile().isEmpty())
                        polyline.setMarginX(2);
                    else
                        polyline.setMarginX(0);

                    traceLayer.addRenderable(polyline);
                    traceBroken = false;
                } else {
                    Path2 polyline = (Path2) traceLayer
                            .getRenderable(traceLayer.count() - 1);
                    List<Position> traces = polyline.getPositions();
                    traces.add(new Position(latitude, longitude, altitude));
                    polyline.setPositions(traces);
                }
            }

            // Leaves the last point of the list as the previous position, so later updateAttitude
            // calls continue from it.
            lastLatitude = latitude;
            lastLongitude = longitude;
            lastAltitude = altitude;
        }

        worldWindow.requestRedraw();
    }

    /**
     * Read-modify-write of the current LookAt, so only the zoom changes; worldWindow is not
     * checked.
     */
    @Override
    public void setZoom2(double zoom)
    {
        LookAt lookAt = new LookAt();
        worldWindow.getNavigator().getAsLookAt(worldWindow.getGlobe(), lookAt);
        lookAt.zoom = zoom;
        worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);
        
        worldWindow.requestRedraw();
    }

    @Override
    public void onMapLoaded()
    {
        // Every null check on worldWindow treats the globe as gone from here on; onDestroy calls
        // this.
        worldWindow = null;
    }

    /**
     * Places or moves the finder marker on droneLayer from the latest cloud reading, and does
     * nothing when that reading fails AMapUtil.checkGpsCoordinate.
     */
    @Override
    public void resetView()
    {
        if (null == worldWindow)
            return;

        CloudClient.CloudReading rfd = host.finder().getLatest();
        if (AMapUtil.checkGpsCoordinate(rfd.latitude, rfd.longitude) == false)
            return;

        if (null == finderMarker) {
            // The finder position is used as read, without the GCJ conversion applied to other
            // markers.
            finderMarker = Placemark.createWithImage(
                    new Position(rfd.latitude, rfd.longitude, rfd.altitude),
                    ImageSources.returnAll(Drawables.finder_marker));

            droneLayer.addRenderable(finderMarker);
        } else
            finderMarker.setPosition(new Position(rfd.latitude, rfd.longitude, rfd.altitude));
    }

    /**
     * Redraws the mission target geometry on targetLayer by mission type and mode; when enabled is
     * true it also moves the camera to the target center, the recorded aircraft or the middle of
     * route 1.
     */
    @Override
    public void setTrackingEnabled(boolean enabled)
    {
        if (null == worldWindow)
            return;
            
        targetLayer.clearRenderables();

        ArrayList<Point3D> points = mission.getTargetPoints();
        RockyLatLng ll;
        int project = mission.getMissionMode();
        int missionType = mission.getMissionType();
        // With no target points nothing is drawn and, if enabled, the camera goes to the mission's
        // target center as returned, without conversion.
        if (points.isEmpty()) {
            if (enabled) {
                ll = mission.getTargetCenter();

                LookAt lookAt = new LookAt(ll.latitude, ll.longitude, groundElevation, cameraMode, cameraRange, 0, cameraTilt, 0);
                worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);
            }
        } else {
            if (host.workingMode() == 1) {
                if (enabled) {
                    FlightRecorder.FlightStatus flightStatus = recorder.getFlightStatus();

                    if (flightStatus != null) {
                        LookAt lookAt = new LookAt(flightStatus.latitude, flightStatus.longitude, groundElevation, cameraMode, cameraRange, 0, cameraTilt, 0);
                        worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);
                    }
                }
            } else {
                int count = points.size();

                Point3D center = new Point3D(0, 0, 0);

                // The camera center is taken from route 1; if that route is missing or has fewer
                // than two points, center stays at latitude 0, longitude 0.
                ArrayList<RockyWayPoint> route = mission.getRoutine(1);
                if (route != null && route.size() >= 2) {
                    // middle = (size + 1) / 2, so a six-point route gives 3 and averages indices 1
                    // to 4, a four-point route gives 2 and averages indices 0 to 3, and routes of
                    // two or three points fall through to averaging every point.
                    int middle = (route.size() + 1) / 2;
                    // average the four waypoints around the middle of the route, or all of them for short routes
                    if (middle >= 2 && middle + 1 < route.size()) {

                        RockyWayPoint pre2Way = route.get(middle - 2);

                        RockyWayPoint preWay = route.get(middle - 1);

                        RockyWayPoint proWay = route.get(middle);

                        RockyWayPoint pro2Way = route.get(middle + 1);
                        double lat = (pre2Way.latitude + preWay.latitude + proWay.latitude + pro2Way.latitude) / 4;
                        double lng = (pre2Way.longitude + preWay.longitude + proWay.longitude + pro2Way.longitude) / 4;

                        ll = new RockyLatLng(lat, lng);
                        if (useGcj)
                            ll = AMapUtil.transformFromWGSToGCJ(ll);

                        center = new Point3D(ll.getLatitude(), ll.getLongitude(), 0);
                    } else {

                        double midLat = 0;
                        double midLng = 0;
                        for (int i = 0; i < route.size(); i++) {
                            midLat += route.get(i).latitude;
                            midLng += route.get(i).longitude;
                        }
                        midLat /= route.size();
                        midLng /= route.size();

                        ll = new RockyLatLng(midLat, midLng);
                        if (useGcj)
                            ll = AMapUtil.transformFromWGSToGCJ(ll);

                        center = new Point3D(ll.getLatitude(), ll.getLongitude(), 0);
                    }
                }
                
                // Types 0, 5, 6 and 7, and type 9 in mode 3, skip to the zone or polygon branches;
                // every other type draws type-specific geometry below.
                if (missionType != 0 && missionType != 5 && missionType != 6 && missionType != 7
                        && (missionType != 9 || project != 3)) {
                    if (missionType == 1) {

                        // Building missions draw the target outline at the maximum building height
                        // and extrude it, forming a block on the map.
                        double headHeight = mission.getMaxBuildingHeight();
                        List<Position> positions = new ArrayList<>();
                        for (int i = 0; i < count; i++) {
                            Point3D p = points.get(i);

                            ll = new RockyLatLng(p.latitude, p.longitude);
                            if (useGcj)
                                ll = AMapUtil.transformFromWGSToGCJ(ll);

                            positions.add(new Position(ll.getLatitude(), ll.getLongitude(), headHeight));
                        }

                        // Mode 0 closes the outline by repeating its first position.
                        if (project == 0 || (missionType == 0 && project == 2))
                            positions.add(new Position(positions.get(0)));

                        PlacemarkAttributes attr = new PlacemarkAttributes();
                        attr.setInteriorColor(new ImageResource(
                                MarkerStyles.buildingFillColor));
                        attr.setOutlineWidth(MarkerStyles.buildingStrokeWidth);
                        attr.setOutlineColor(new ImageResource(
                                MarkerStyles.buildingStrokeColor));

                        Path2 polygon = new Path2(positions, attr);
                        polygon.setExtrude(true);
                        polygon.setFollowTerrain(true);
                        polygon.setMarginX(2);

                        targetLayer.addRenderable(polygon);
                    } else if (missionType == 3) {

                        ArrayList<RockyWayPoint> footRoute = mission.getRoutine(1);
                        if (footRoute != null) {
                            double overlap = mission.getHorizonOverlap();

                            ArrayList<Point3D> foot = new ArrayList<>();

                            for (int i = 0; i < footRoute.size(); i++) {
                                RockyWayPoint p = footRoute.get(i);
                                // Consecutive waypoints with pathmode 2 are collected as one run;
                                // the next waypoint with another pathmode ends the run.
                                if (p.pathmode == 2)
                                    foot.add(new Point3D(p.east, p.north, 0));
                                else {
                                    // A run of at least four points gets a footprint circle
                                    // halfway between its first point and its farthest point; the
                                    // east/north values are carried in Point3D's first two fields.
                                    if (foot.size() > 3) {
                                        int last = farthestPointIndex(foot);
                                        drawPhotoFootprint((foot.get(0).latitude + foot.get(last).latitude) / 2,
                                                (foot.get(0).longitude + foot.get(last).longitude) / 2, overlap);
                                    }
                                    foot.clear();
                                }
                            }
                        }
                    } else if (missionType == 2 || missionType == 4) {

                        // Types 2 and 4 draw a circle around the orbit center; for type 2 the
                        // circle radius is half the ground width of one photo, stored in
                        // center2.altitude.
                        Point3D center2 = mission.getOrbitCenter();

                        CameraModel model = mission.getCameraModel();
                        if (missionType == 2) {
                            double height = mission.getFlightHeight();
                            double pitch = mission.getCameraPitch();
                            // For example height 100, pitch 0, width 4000, pixel size 0.0025 and
                            // focal length 10 give 100 × 4000 × 0.0025 / 10 = 100, so the radius
                            // is 50.
                            double groundWidth = height / Math.cos(Math.toRadians(pitch)) * model.width * model.pixel_size / model.focal_length;

                            center2.altitude = groundWidth * 0.5;
                        }

                        ll = new RockyLatLng(center2.latitude, center2.longitude);
                        if (useGcj)
                            ll = AMapUtil.transformFromWGSToGCJ(ll);

                        PlacemarkAttributes attr = new PlacemarkAttributes();
                        attr.setDrawVerticals(true);
                        attr.setInteriorColor(new ImageResource(
                                MarkerStyles.areaFillColor));
                        attr.setOutlineWidth(MarkerStyles.lineWidth);
                        attr.setOutlineColor(new ImageResource(
                                MarkerStyles.areaStrokeColor));
                        SurfaceCircle circle = new SurfaceCircle(
                                new Position(ll.getLatitude(), ll.getLongitude(), 0),
                                center2.altitude,
                                center2.altitude,
                                attr);
                        circle.setMarginX(1);
                        targetLayer.addRenderable(circle);
                    }
                } else if (project != 0 && (missionType != 0 || project != 2)
                        && (missionType != 9 || project != 3)) {

                    List<Position> positions = new ArrayList<>();
                    Point3D[] zone = mission.getTargetZone();
                    for (int i = 0; i < zone.length; i++) {
                        Point3D p = zone[i];

                        ll = new RockyLatLng(p.latitude, p.longitude);
                        if (useGcj)
                            ll = AMapUtil.transformFromWGSToGCJ(ll);

                        positions.add(new Position(ll.latitude, ll.longitude, 0));
                    }

                    // The first position is repeated to close the ring; an empty zone gives an
                    // empty path.
                    if (positions.size() > 0)
                        positions.add(positions.get(0));

                    PlacemarkAttributes attr = new PlacemarkAttributes();
                    attr.setDrawVerticals(true);
                    attr.setInteriorColor(new ImageResource(
                            MarkerStyles.areaFillColor));
                    attr.setOutlineWidth(MarkerStyles.lineWidth);
                    attr.setOutlineColor(new ImageResource(
                            MarkerStyles.areaStrokeColor));

                    Path2 polygon = new Path2(positions, attr);
                    polygon.setFollowTerrain(true);
                    polygon.setMarginX(1);

                    targetLayer.addRenderable(polygon);
                } else {

                    List<Position> positions = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        Point3D p = points.get(i);

                        ll = new RockyLatLng(p.latitude, p.longitude);
                        if (useGcj)
                            ll = AMapUtil.transformFromWGSToGCJ(ll);

                        positions.add(new Position(ll.getLatitude(), ll.getLongitude(), 0));
                    }

                    PlacemarkAttributes attr = new PlacemarkAttributes();
                    attr.setDrawVerticals(true);
                    attr.setInteriorColor(new ImageResource(
                            MarkerStyles.areaFillColor));
                    attr.setOutlineWidth(MarkerStyles.areaStrokeWidth);
                    attr.setOutlineColor(new ImageResource(
                            MarkerStyles.areaStrokeColor));

                    Polygon2 polygon = new Polygon2(positions, attr);
                    polygon.setFollowTerrain(true);
                    polygon.setMarginX(1);
                    targetLayer.addRenderable(polygon);
                }

                if (enabled) {
                    // This camera move uses elevation 0, while the other branches use
                    // groundElevation.
                    LookAt lookAt = new LookAt(center.latitude, center.longitude, 0, cameraMode, cameraRange, 0, cameraTilt, 0);
                    worldWindow.getNavigator().setAsLookAt(worldWindow.getGlobe(), lookAt);
                }
            }
        }

        worldWindow.requestRedraw();
    }

    /**
     * Places or moves the aircraft marker and sets its icon and rotation from the status; with a
     * DEM loaded the altitude is raised by the home altitude so that it lines up with the terrain.
     */
    @Override
    public void updateFlightStatus(FlightRecorder.FlightStatus flightStatus)
    {
        if (null == worldWindow || null == flightStatus)
            return;

        RockyLatLng ll = new RockyLatLng(flightStatus.latitude, flightStatus.longitude);
        if (useGcj)
            ll = AMapUtil.transformFromWGSToGCJ(ll);

        double latitude = ll.getLatitude();
        double longitude = ll.getLongitude();
        double altitude = flightStatus.altitude;

        if (!mission.getDemTile().isEmpty())
            altitude += flightStatus.homeAltitude;

        if (null == droneMarker) {
            droneMarker = Placemark.createWithImage(new Position(latitude, longitude, altitude),
                    ImageSources.returnAll(FlightStatusFormatter.getFlightStatusLabelRes(flightStatus)));
            droneLayer.addRenderable(droneMarker);
        } else
            droneMarker.setPosition(new Position(latitude, longitude, altitude));

        if (mission.getDemTile().isEmpty())
            droneMarker.setAltitudeMode(2);
        else
            droneMarker.setAltitudeMode(0);

        droneMarker.setImageRotation(flightStatus.yaw);
        // The icon is refreshed on every update, so a change in the flight status picks a new
        // image from FlightStatusFormatter.
        droneMarker.getAttributes().setImageSource(ImageSources.returnAll(FlightStatusFormatter.getFlightStatusLabelRes(flightStatus)));

        worldWindow.requestRedraw();
    }

    /**
     * Rotates the phone marker by 360 minus the heading, so a heading of 90 gives 270; nothing
     * happens before the phone marker exists.
     */
    @Override
    public void setHeading(double heading)
    {
        if (null == worldWindow || null == centerMarker)
            return;

        centerMarker.setImageRotation(360 - heading);
        worldWindow.requestRedraw();
    }
}
