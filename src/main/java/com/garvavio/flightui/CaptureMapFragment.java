/*
 * Hosts the osmdroid map used for mission planning, execution and flight replay. It builds a base
 * tile layer and an optional label tile layer from a persisted source choice, then draws the plan,
 * routes, recorded and live tracks and status markers as overlays on one MapView. Positions come
 * from the host's MissionPlan, FlightRecorder and finder. They are converted to display
 * coordinates when useGcjCorrection is set, and converted back when a dragged marker or the
 * viewport centre is read. Most drawing methods return early while mapView is null, keep one
 * overlay object per role and move it on later calls, and reconcile list-backed markers by
 * trimming, repositioning and appending. onCreateView must run first: it wires host, mission and
 * recorder and calls centerOnAircraft, which builds the map through initMap; onMapLoaded tears the
 * map down again.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cloudlink.CloudClient.CloudReading;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.CameraModel;
import com.garvavio.rockygs.DEMTile;
import com.garvavio.rockygs.EcefUtil;
import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.Marker3d;
import com.garvavio.rockygs.MissionPlan;
import com.garvavio.rockygs.Point3D;
import com.garvavio.rockygs.RockyLatLng;
import com.garvavio.rockygs.RockyWayPoint;

import app.kml.Coordinate;

import common.FlightUiOwner;
import support.KmlUtils;
import support.MapboxRasterTileSource;
import support.MarkerStyles;
import support.TiandituTileSource;
import support.WebTileSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.modules.OfflineTileProvider;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * 地图界面
 */
public class CaptureMapFragment extends Fragment implements CaptureMapInterface, org.osmdroid.views.overlay.Marker.OnMarkerDragListener, org.osmdroid.views.overlay.Marker.OnMarkerClickListener, CancelAdapt {

    public static String TAG = "RockyCapture";
    
    // 地图视图
    public MapView mapView = null;
    /**
     * Created once in initMap, then restyled by updateTileSource on every source or type change.
     * initMap must therefore run before the first updateTileSource call, or the paint setters
     * would hit a null scale bar.
     */
    public ScaleBarOverlay scaleBar;

    // 图标
    public Drawable waypointIcon, areaIcon, finderIcon, targetIcon;
    public Drawable startIcon, endIcon, breakIcon;
    public Drawable homeIcon, aircraftIcon, aircraftIconAlt, centerIcon, phoneIcon;
    /**
     * Swapped in by highlightMarker for the selected entry of waypointMarkers; waypointIcon
     * restores the previous selection.
     */
    public Drawable waypointIconSelected;
    /**
     * Icon for interpolated route points, mission route points and altitude markers drawn by
     * updateOverlay.
     */
    public Drawable routeWaypointIcon;
    /**
     * Arrow icon for routeMarkers; updateOverlay rotates each arrow by 360 minus the waypoint's
     * direction.
     */
    public Drawable waypointArrowIcon;

    // 环绕模式地图标签
    public Polygon areaPolygon = null;

    // 航点任务地图航线
    public Polyline missionPolyline = null;

    // 飞行轨迹标签
    public ArrayList<Polyline> flightTrackLines = new ArrayList<>();

    // 足迹
    public ArrayList<Polygon> footprintPolygons = new ArrayList<>();

    // 地形高度数据文件采样
    public Polygon demPolygon = null;

    // 航点任务航点标签
    public ArrayList<Marker> waypointMarkers = new ArrayList<>();

    // 航点任务地图多边形节点标签
    public ArrayList<Marker> areaMarkers = new ArrayList<>();

    // 目标点标签
    public ArrayList<Marker> markers3d = new ArrayList<>();

    // 地形高度标签
    public ArrayList<Marker> altitudeMarkers = new ArrayList<>();

    /**
     * One arrow marker per waypoint of routine 1, kept only while the mission is a waypoint
     * mission. updateOverlay trims, moves and appends entries to match the routine and empties the
     * list for other mission kinds.
     */
    public ArrayList<Marker> routeMarkers = new ArrayList<>();

    // 航点任务航线地图航点标签
    public ArrayList<Marker> missionWaypointMarkers = new ArrayList<>();

    // 中心标签
    public Marker centerMarker = null;

    // 飞行器位置标签
    public Marker aircraftMarker = null;

    // 家标签
    public Marker homeMarker = null;

    // 查找标签
    public Marker finderMarker = null;

    // 起飞位置，航点任务开始位置，航带与航线连接点标签
    public Marker startMarker = null;
    // 降落位置，航点任务结束位置标签
    public Marker endMarker = null;
    // 断点标签
    public Marker breakMarker = null;

    /**
     * Draggable marker with id "bee", used only for missionType 7 and placed at a midpoint
     * computed from the route in updateOverlay. Dragging it calls mission.setBeePoint through
     * onMarkerDrag, and updateOverlay removes it for every other mission type.
     */
    public Marker beeMarker = null;

    // 航点任务面积编辑时区域计数
    public int areaCounter = 0;

    // 地图提供者
    public MapTileProviderArray tileProvider = null;

    // 标记点是否发生移动
    public boolean dragModified = false;

    // 是否尚未根据手机位置初始化任务
    public boolean followPhone = true;

    // 地图辅助显示
    public MapOverlayHelper helper;

    /**
     * Rebuilt from scratch by zoomToFit, with one polyline per KML shape of the mission that has a
     * coordinate list.
     */
    public List<Polyline> kmlLines = new ArrayList<>();
    /**
     * Numeric labels for KML shapes with at least three coordinates. Each shows the KML index plus
     * one, so shape 0 is labelled "1".
     */
    public List<Marker> kmlMarkers = new ArrayList<>();

    // 地图轨迹
    public double lastTrackLat = 181.0; // 上一次的纬度
    /**
     * 181 lies outside every valid latitude and longitude, so 181 in both fields means there is no
     * previous live-track point yet. updateAttitude and drawPath draw only once a real point has
     * been stored, and recenter and drawPath restore the sentinel.
     */
    public double lastTrackLon = 181.0; // 上一次的经度
    /**
     * Live trail segments. A new Polyline starts after each gap detected by updateAttitude or
     * drawPath; otherwise the last segment is extended point by point.
     */
    public List<Polyline> trackLines = new ArrayList<>();
    /**
     * Jump limit used as trackThreshold × 20 = 1.798644e-4 degrees. It is compared separately
     * against the change in latitude and the change in longitude between consecutive trail points.
     */
    public double trackThreshold = 8.99322e-06;
    /**
     * Set when a jump exceeds the limit. The next in-range point then opens a new segment instead
     * of extending the old one, so the gap itself is never drawn as a line.
     */
    public boolean trackBreak = false;

    /**
     * Added to the plan's display centroid to place centerMarker, as 0.6 × the target points'
     * latitude and longitude spans. onMarkerDrag subtracts the same offsets to turn a dropped
     * centre marker back into a centroid for moveTargetPoints.
     */
    public double targetOffsetLat = 0.0; // 航线中心偏移
    public double targetOffsetLon = 0.0;

    // 地图类型，只有卫星图和路网图两种
    public CaptureMapInterface.MapType mapType = CaptureMapInterface.MapType.MAP_TYPE_SATELLITE;

    // 地图源
    public CaptureMapInterface.MapSource mapSource = CaptureMapInterface.MapSource.MAP_TIANDITU;

    // 是否启用gcj地图坐标
    public boolean useGcjCorrection = false;

    /**
     * Separate tile layer drawn over the base tiles. It is null when the chosen source has no
     * label layer or satellite labels are off, and updateTileSource removes and detaches it before
     * building the next one.
     */
    public TilesOverlay labelOverlay;

    /**
     * Compared with equals in applyMapSource, so it must stay non-null. It starts empty, and
     * onCreateView loads it from preferences with an empty default.
     */
    public String offlineFile = ""; // 离线地图文件路径

    /**
     * The preference file and keys are written by applyMapSource and read back in onCreateView.
     * The SOURCE_ strings below are the stored values, and any stored string that matches none of
     * them loads as MAP_TIANDITU.
     */
    public static final String PREFS_NAME = "settings";
    public static final String KEY_MAP_SOURCE = "map_source";
    public static final String KEY_MAP_CORRECT = "map_correct";
    public static final String KEY_MAP_OFFLINE_FILE = "map_offline_file";

    public static final String SOURCE_GAODE = "GAODE";
    public static final String SOURCE_GOOGLE = "GOOGLE";
    public static final String SOURCE_TIANDITU = "TIANDITU";
    public static final String SOURCE_MAPBOX = "MAPBOX";
    public static final String SOURCE_OFFLINE = "OFFLINE";

    /**
     * Created on the first phone location by updatePhoneLocation. Until then refreshMap does
     * nothing and getCenter falls back to the viewport centre.
     */
    public Marker phoneMarker = null;
    /**
     * Set in onCreateView from the host. The drawing methods read the plan, routes, DEM tile and
     * KML shapes from here, so none of them may run before onCreateView has assigned it.
     */
    public MissionPlan mission;
    public FlightRecorder recorder;
    /**
     * Source of resources, preferences and the context for tile providers; assigned at the start
     * of onCreateView.
     */
    public FragmentActivity activity;

    /**
     * Supplies working mode, execution state, current route, live status, phone location and
     * finder data, and receives callbacks such as drawRoutine, showPoint and showToast.
     */
    public FlightUiHost host;

    /**
     * Index into waypointMarkers of the highlighted marker, or -1 for none. setTrackingEnabled
     * resets it to -1 when it rebuilds the plan markers, which also gives every marker
     * waypointIcon again.
     */
    public int selectedIndex = -1;

    /**
     * 获取地图当前旋转角度
     *
     * @return 返回地图当前旋转角度
     */
    @Override
    public double getMapZoom() {
        // Returns the map's rotation angle in degrees as reported by MapView.getMapOrientation;
        // setZoom2 writes the same value.
        return mapView.getMapOrientation();
    }

    /**
     * Does nothing while the map view is gone or when source, correction flag and offline file all
     * match the current ones. Otherwise it rebuilds the tiles and redraws every overlay family
     * built from converted coordinates, because a change of useGcjCorrection moves every display
     * position. It then persists the choice in a form onCreateView can parse back.
     */
    @Override
    public void applyMapSource(CaptureMapInterface.MapSource mapSource, boolean useCorrection, String offlineFile) {
        if (mapView != null) {
            if ((this.mapSource != mapSource) || (this.useGcjCorrection != useCorrection) || !this.offlineFile.equals(offlineFile)) {
                this.mapSource = mapSource;
                this.useGcjCorrection = useCorrection;
                this.offlineFile = offlineFile;
                // Redraw order: tiles, DEM outline, KML shapes, plan editing overlays with the
                // camera moved to the plan, routes, start and end markers, a cleared live trail,
                // and finally the finder marker.
                updateTileSource();
                drawDEM();
                zoomToFit();
                setTrackingEnabled(true);
                updateOverlay();
                drawStartEnd();
                recenter();
                resetView();
                // Maps the enum back to its stored string. MAP_TIANDITU, and any value without its
                // own branch, is stored as TIANDITU, which is also the load default.
                SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                String mapSourceString = SOURCE_TIANDITU;
                if (this.mapSource == CaptureMapInterface.MapSource.MAP_GOOGLE) {
                    mapSourceString = SOURCE_GOOGLE;
                } else if (this.mapSource == CaptureMapInterface.MapSource.MAP_GAODE) {
                    mapSourceString = SOURCE_GAODE;
                } else if (this.mapSource == CaptureMapInterface.MapSource.MAP_MAPBOX) {
                    mapSourceString = SOURCE_MAPBOX;
                } else if (this.mapSource == CaptureMapInterface.MapSource.MAP_OFFLINE) {
                    mapSourceString = SOURCE_OFFLINE;
                }
                // apply() writes to disk asynchronously. The fields above already hold the new
                // values, so nothing in this class waits for the write to finish.
                sp.edit().putString(KEY_MAP_SOURCE, mapSourceString).putBoolean(KEY_MAP_CORRECT, this.useGcjCorrection).putString(KEY_MAP_OFFLINE_FILE, this.offlineFile).apply();
            }
        }
    }

    /**
     * Only pauses the map view. onPause uses this to forward the fragment pause to osmdroid.
     */
    @Override
    public void clearMarkers() {
        mapView.onPause();
    }

    /**
     * Pauses the map view exactly like clearMarkers; no overlay is removed.
     */
    @Override
    public void clearRoute() {
        mapView.onPause();
    }

    /**
     * Switching between satellite and road rebuilds only the tile layers through updateTileSource.
     * An unchanged type, or a missing map view, leaves everything as it is.
     */
    @Override
    public void setMapType(CaptureMapInterface.MapType type) {
        if (mapView != null) {
            if (type == mapType) {
                return;
            }
            mapType = type;

            updateTileSource();
        }
    }

    /**
     * Reads the "labels" flag from the rocky_map_presentation preferences, defaulting to true.
     * updateTileSource uses it to pick labelled or unlabelled satellite tiles, and setAutoCenter
     * writes it.
     */
    @Override
    public boolean isTrackingEnabled() {
        SharedPreferences sp = activity.getSharedPreferences("rocky_map_presentation", Context.MODE_PRIVATE);
        return sp.getBoolean("labels", true);
    }

    /**
     * Builds a new provider for the current settings without installing it. It returns null before
     * initMap has created the first provider, and for an offline source whose path is not an
     * existing regular file. Online sources reuse the tile source of the installed provider.
     */
    public MapTileProviderArray createTileProvider() {
        if (tileProvider == null) return null;
        if (mapSource == CaptureMapInterface.MapSource.MAP_OFFLINE) {
            File file = new File(offlineFile);
            if (file.isFile()) {
                File[] files = { file };
                return new OfflineTileProvider(new SimpleRegisterReceiver(activity), files);
            }
            return null;
        }
        return new MapTileProviderBasic(activity, tileProvider.getTileSource());
    }

    /**
     * Scales a length laid out for an 800-pixel-wide screen to the real display width, truncating
     * toward zero. On a 1080-pixel-wide screen, 210 becomes (210 / 800) × 1080 = 283.5, returned
     * as 283.
     */
    public final int scaleToScreen(int value) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        return (int)((value / 800.0) * screenWidth);
    }

    /**
     * 按航点插值间距对航线进行插值，并在地图上绘制插值后的航点标志。
     *
     * @param list 原始航点列表
     */
    public final void drawInterpolatedPath(ArrayList<RockyWayPoint> list) {
        int i;
        double lengthSquare;
        int numInterp;
        double k;
        RockyWayPoint p0, p1, pt;

        // Point spacing comes from the mission's polygon waypoint interval, clamped below at 0.1.
        // A zero or negative setting therefore cannot turn length / spacing into an unbounded
        // point count.
        float horizenOverlap = mission.getPolygonWaypointInterval();

        if(horizenOverlap <0.1f){
            horizenOverlap = 0.1f;
        }

        // insert way points according to the waypoint interval
        ArrayList<RockyWayPoint> result = new ArrayList<RockyWayPoint>();
        // Each segment p0→p1 adds points at distances 0, s, 2s, … up to its 3D length, measured in
        // the east, north and altitude fields. With s = 10 and length 35, numInterp = 3 and the
        // points fall at t = 0, 10, 20 and 30. The segment end is covered by the next segment's t
        // = 0 point, and the last list point is appended after the loop.
        for(i = 0;i<list.size()-1;++i){
            p0 = list.get(i);
            p1 = list.get(i+1);

            lengthSquare = (p1.east-p0.east)*(p1.east-p0.east)+(p1.north-p0.north)*(p1.north-p0.north)+(p1.altitude-p0.altitude)*(p1.altitude-p0.altitude);
            double length = Math.sqrt(lengthSquare);
            // Segments shorter than 0.1 contribute no points, which also keeps k = t / length away
            // from a division by zero.
            if(length<0.1)
                continue;

            numInterp = (int)Math.floor(length/horizenOverlap);
            for(int j = 0;j<=numInterp;++j){
                double t = j*horizenOverlap;
                // Clamps t so the interpolation factor k stays within 0…1.
                if(t>length) t = length;
                k = t/length;
                pt = new RockyWayPoint();
                pt.east = p0.east + k*(p1.east-p0.east);
                pt.north = p0.north + k*(p1.north-p0.north);
                pt.altitude = p0.altitude + k*(p1.altitude-p0.altitude);
                // Converts the interpolated local east/north/altitude of pt into its latitude and
                // longitude, the only fields drawWaypointMarkers reads.
                EcefUtil.revProjPoint(pt);
                result.add(pt);
            }
        }
        // An empty list yields no markers. A single-point list yields just that point, because the
        // segment loop needs at least two points.
        if(!list.isEmpty())
            result.add(list.get(list.size()-1));

        // draw the path
        drawWaypointMarkers(result);
    }

    /**
     * 根据相机参数绘制相机在地面上的足迹。
     * <p>
     * 相机方向数不超过12时为每个方向绘制矩形足迹，否则绘制覆盖所有方向的圆形足迹。
     * x: 目标点的东向坐标
     * y: 目标点的北向坐标
     */
    public final void drawCameraFootprints(double x, double y, double z) {
        double hyaw;
        double[] point = new double[3];
        double[] pos = new double[3];
        RockyLatLng lng;

        // Camera count, pitch, flight height and camera model all come from the mission. x and y
        // are local east/north coordinates, and z shifts the footprint centre along each camera's
        // viewing axis.
        int numberCam = mission.getCameraDirection();
        double mapAngle = Math.toRadians(mission.getCameraPitch());
        double flightHeight = mission.getFlightHeight();
        CameraModel demTile = mission.getCameraModel();
        double focalPixels = demTile.focal_length / demTile.pixel_size;
        // Ground size of one image, scaled by the slant range H / cos(pitch). With H = 100, pitch
        // 0, a 4000-pixel sensor width and focal_length / pixel_size = 4000, rectLen = 100 × 4000
        // / 4000 = 100. rectWidth uses the image height the same way.
        double rectLen = (flightHeight/Math.cos(mapAngle)) * demTile.width / focalPixels;
        double rectWidth = (flightHeight/Math.cos(mapAngle)) * demTile.height / focalPixels;

        // 计算中心偏移量
        double l1 = z - flightHeight * Math.tan(mapAngle);

        // More than 12 directions are drawn as one circle around (x, y), with a radius l4 that
        // reaches the farthest rectangle edge. With l1 = 20, rectWidth = 60 and rectLen = 100, l4
        // = max(|20 − 30|, |20 + 30|, 50) = 50.
        if (numberCam > 12) { // 圆圈
            point[0] = x;
            point[1] = y;
            point[2] = 0.0;
            // pos[0] and pos[1] are read back as latitude and longitude for the circle centre.
            EcefUtil.enuToPos(point, pos);
            lng = new RockyLatLng(pos[0],pos[1]);
            if (useGcjCorrection) {
                lng = AMapUtil.transformFromWGSToGCJ(lng);
            }

            GeoPoint center = new GeoPoint(lng.latitude, lng.longitude);
            double l4 = Math.max(Math.max(Math.abs(l1 - rectWidth/2.0), Math.abs(l1 + rectWidth/2.0)),rectLen/2.0);
            // osmdroid's pointsAsCircle takes the radius in metres and returns a closed ring of
            // points around the centre.
            ArrayList<GeoPoint> geoSightPoints = Polygon.pointsAsCircle(center, l4);

            // 绘制足迹区域
            Polygon areaPolygon = new Polygon(mapView);
            areaPolygon.setStrokeColor(MarkerStyles.areaStrokeColor);
            areaPolygon.setFillColor(MarkerStyles.footprintFillColor);
            areaPolygon.setStrokeWidth(MarkerStyles.lineWidth);
            areaPolygon.setPoints(geoSightPoints);
            areaPolygon.setInfoWindow(null);
            // Inserted at overlay index 0 so the footprint draws beneath routes and markers.
            // footprintPolygons keeps it so setTrackingEnabled can remove it on the next rebuild.
            mapView.getOverlays().add(0, areaPolygon);
            footprintPolygons.add(areaPolygon);

        } else { // 矩形
            for (double index = 0.0; index < numberCam; ++index) {
                List<GeoPoint> geoSightPoints = new ArrayList<>();

                // 计算航线方向的偏角
                hyaw = Math.toRadians(-22.5 - mission.getFlightDirection() - 360.0 * index / numberCam);

                double cosYaw = Math.cos(hyaw);  // 偏角余弦函数值
                double sinYaw = Math.sin(hyaw);  // 偏角正弦函数值

                // 得到矩形的四个点
                // 第1点
                double delta1 = rectLen / 2;
                // Corners lie at along-axis offsets l1 ∓ rectWidth/2 and cross-axis offsets
                // ±rectLen/2, rotated by hyaw. The four blocks visit (near, +), (near, −), (far,
                // −), (far, +), which traces the outline without crossing itself.
                point[0] = x + (l1 - rectWidth/2) * sinYaw - delta1 * cosYaw;
                point[1] = y + (l1 - rectWidth/2) * cosYaw + delta1 * sinYaw;
                point[2] = 0.0;

                EcefUtil.enuToPos(point, pos);
                lng = new RockyLatLng(pos[0],pos[1]);
                if(useGcjCorrection){
                    lng = AMapUtil.transformFromWGSToGCJ(lng);
                }
                geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude, 0.0));

                // 第2点
                delta1 = -rectLen / 2;
                point[0] = x + (l1 - rectWidth/2) * sinYaw - delta1 * cosYaw;
                point[1] = y + (l1 - rectWidth/2) * cosYaw + delta1 * sinYaw;
                point[2] = 0.0;
                EcefUtil.enuToPos(point,pos);
                lng = new RockyLatLng(pos[0],pos[1]);
                if(useGcjCorrection){
                    lng = AMapUtil.transformFromWGSToGCJ(lng);
                }
                geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude, 0.0));

                // 第3点
                delta1 = -rectLen / 2;
                point[0] = x + (l1 + rectWidth/2) * sinYaw - delta1 * cosYaw;
                point[1] = y + (l1 + rectWidth/2) * cosYaw + delta1 * sinYaw;
                point[2] = 0.0;
                EcefUtil.enuToPos(point,pos);
                lng = new RockyLatLng(pos[0],pos[1]);
                if(useGcjCorrection){
                    lng = AMapUtil.transformFromWGSToGCJ(lng);
                }
                geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude, 0.0));

                // 第4点
                delta1 = rectLen / 2;
                point[0] = x + (l1 + rectWidth/2) * sinYaw - delta1 * cosYaw;
                point[1] = y + (l1 + rectWidth/2) * cosYaw + delta1 * sinYaw;
                point[2] = 0.0;
                EcefUtil.enuToPos(point,pos);
                lng = new RockyLatLng(pos[0],pos[1]);
                if(useGcjCorrection){
                    lng = AMapUtil.transformFromWGSToGCJ(lng);
                }
                geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude, 0.0));

                // 绘制足迹区域
                Polygon areaPolygon = new Polygon(mapView);
                areaPolygon.setStrokeColor(MarkerStyles.areaStrokeColor);
                areaPolygon.setFillColor(MarkerStyles.footprintFillColor);
                areaPolygon.setStrokeWidth(MarkerStyles.lineWidth);
                areaPolygon.setPoints(geoSightPoints);
                areaPolygon.setInfoWindow(null);
                mapView.getOverlays().add(0, areaPolygon);
                footprintPolygons.add(areaPolygon);
            }
        }
    }

    /**
     * 在地图上为航点列表中的每个航点绘制标志。
     *
     * @param list 航点列表
     */
    public final void drawWaypointMarkers(ArrayList<RockyWayPoint> list) {
        RockyWayPoint point;

        // Every marker is inserted at the same index, just below the lowest plan-editing marker,
        // so later markers end up beneath earlier ones and all stay under the plan markers. With
        // no plan markers the index equals the overlay count and the markers go on top.
        int overlayIndex = findAreaOverlayIndex();
        // draw each way point
        for(int i = 0;i<list.size();++i){
            point = list.get(i);

            RockyLatLng lng = new RockyLatLng(point.latitude, point.longitude);
            if(useGcjCorrection){
                lng = AMapUtil.transformFromWGSToGCJ(lng);
            }

            Marker marker = new Marker(mapView);
            marker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
            marker.setIcon(routeWaypointIcon);
            marker.setAnchor(0.5f, 0.5f);
            marker.setDraggable(false);
            marker.setInfoWindow(null);
            mapView.getOverlays().add(overlayIndex, marker);
            // Tracked in missionWaypointMarkers, which updateOverlay empties and detaches before
            // each redraw.
            missionWaypointMarkers.add(marker);
        }
    }

    /**
     * 以列表的第一个点为参照，求列表中距离这个点最远的点的索引
     *
     * @param list 存放点位置的数组
     * @return 最远点索引
     */
    public final int findFarthestPointIndex(ArrayList<Point3D> list){
        // Compares each point's distance from list.get(0) and keeps the first strict maximum. It
        // returns 0 for an empty list, a single point, or a list whose points all coincide with
        // the first.
        int maxIndex = 0;
        double maxLength = 0.0f;
        double dist;
        for (int i = 1; i < list.size(); i++) {
            dist = Point3D.dist(list.get(0), list.get(i));
            if (dist > maxLength) {
                maxLength = dist;
                maxIndex = i;
            }
        }
        return maxIndex;
    }

    /**
     * 查找地图覆盖物数组中第一个区域标志点的索引
     *
     * @return 返回索引，未找到时返回覆盖物个数
     */
    public final int findAreaOverlayIndex(){
        // Both waypointMarkers and areaMarkers get ids of the form "area<n>" in setTrackingEnabled
        // and onMarkerDragStart, so this finds the lowest plan-editing marker of either kind. Only
        // exact Marker instances are examined. Callers insert at the returned index to place new
        // markers just beneath the plan markers.
        int last_area_index = mapView.getOverlays().size();
        for(int i = 0; i<mapView.getOverlays().size();++i){
            if(mapView.getOverlays().get(i).getClass().equals(Marker.class)){
                Marker marker = (Marker)mapView.getOverlays().get(i);
                if(marker.getId() != null && marker.getId().indexOf("area")>=0){
                    last_area_index = i;
                    break;
                }
            }
        }
        return last_area_index;
    }

    /**
     * 查找地图覆盖物数组中最后一个区域标志点的索引
     *
     * @return 返回索引，未找到时返回最后一个覆盖物的索引
     */
    public final int findLastAreaOverlayIndex(){
        // Scans from the top of the overlay list down to find the highest "area" marker, and
        // callers add 1 to insert just above it. With no match it returns size − 1, so the
        // insertion point is the end of the list; on an empty list it returns −1, giving insertion
        // index 0.
        int last_area_index = mapView.getOverlays().size()-1;
        for(int i = mapView.getOverlays().size()-1; i>=0; --i){
            if(mapView.getOverlays().get(i).getClass().equals(Marker.class)){
                Marker marker = (Marker)mapView.getOverlays().get(i);
                if(marker.getId() != null && marker.getId().indexOf("area")>=0){
                    last_area_index = i;
                    break;
                }
            }
        }
        return last_area_index;
    }

    /**
     * 创建地图组件
     *
     */
    public void initMap(){
        // First-time setup runs only while tileProvider is null. The scale bar is created and
        // added here before updateTileSource styles it. Later calls skip this block and only reset
        // centre, zoom and phone position.
        if(tileProvider==null){
            // create a new map
            mapView.setHasTransientState(true);
            mapView.setTilesScaledToDpi(true);

            mapView.setBuiltInZoomControls(false);
            mapView.setMultiTouchControls(true);

            scaleBar = new ScaleBarOverlay(mapView);
            scaleBar.setAlignRight(false);
            scaleBar.setAlignBottom(false);
            scaleBar.setLineWidth(2.0f);
            scaleBar.setMaxLength(1.5f);
            // Offsets are given for an 800-pixel-wide layout and scaled to the screen; 16 becomes
            // 21 on a 1080-pixel-wide display.
            scaleBar.setScaleBarOffset(scaleToScreen(210), scaleToScreen(16));

            mapView.getOverlays().add(scaleBar);

            updateTileSource();
        }

        // 设置默认地图中心
        mapView.getController().setCenter(new GeoPoint(31.238888888, 121.494722222));
        // Centre and zoom are reset on every call, and the phone location handled next may replace
        // them.
        mapView.getController().setZoom(15.0);

        // With a phone location available, onLocationChanged may seed an empty mission there and
        // recentre. A null location is ignored.
        onLocationChanged(host.phoneLocation());
    }

    /**
     * 更新地图类型
     */
    public final void updateTileSource() {
        // Rebuilds the base and label tile layers for mapSource and mapType. The previous label
        // overlay and provider are detached first so their resources are released, and no other
        // overlay is touched.
        boolean labels = isTrackingEnabled();

        if (labelOverlay != null) {
            mapView.getOverlays().remove(labelOverlay);
            labelOverlay.onDetach(mapView);
            labelOverlay = null;
        }

        if (tileProvider != null) {
            tileProvider.detach();
        }

        OnlineTileSourceBase source = null;
        OnlineTileSourceBase labelSource = null;
        // An offline source reads tiles only from the file at offlineFile, and no label layer is
        // set in this branch.
        if (mapSource == CaptureMapInterface.MapSource.MAP_OFFLINE) {
            File file = new File(offlineFile);
            File[] offlineFiles = { file };
            tileProvider = new OfflineTileProvider(new SimpleRegisterReceiver(activity), offlineFiles);
        }else{
            // Each online branch chooses base tiles by mapType and, in some cases, a separate
            // label layer. The MAP_GOOGLE satellite style has no label layer; the labels
            // preference instead switches its lyrs parameter and tile source name. MAP_MAPBOX
            // takes its label layer from the same annotation service that MAP_TIANDITU uses.
            if (this.mapSource == CaptureMapInterface.MapSource.MAP_GOOGLE) {//Google
                if (mapType == CaptureMapInterface.MapType.MAP_TYPE_SATELLITE) {
                    source = new WebTileSource(labels ? "GoogleSatelliteGlobal" : "GoogleSatelliteUnlabelled", 0, 18, 512, ".jpg",
                            new String[]{
                                    "http://mt0.google.com/vt/lyrs=" + (labels ? "y" : "s") + "&hl=zh-CN&gl=cn&scale=2",
                                    "http://mt1.google.com/vt/lyrs=" + (labels ? "y" : "s") + "&hl=zh-CN&gl=cn&scale=2",
                                    "http://mt2.google.com/vt/lyrs=" + (labels ? "y" : "s") + "&hl=zh-CN&gl=cn&scale=2",
                                    "http://mt3.google.com/vt/lyrs=" + (labels ? "y" : "s") + "&hl=zh-CN&gl=cn&scale=2",
                            });
                } else {
                    source = new WebTileSource("GoogleRoadGlobal", 0, 18, 512, ".jpg",
                            new String[]{
                                    "http://mt0.google.com/vt/lyrs=r&hl=zh-CN&gl=cn&scale=2",
                                    "http://mt1.google.com/vt/lyrs=r&hl=zh-CN&gl=cn&scale=2",
                                    "http://mt2.google.com/vt/lyrs=r&hl=zh-CN&gl=cn&scale=2",
                                    "http://mt3.google.com/vt/lyrs=r&hl=zh-CN&gl=cn&scale=2",
                            });
                }
            } else if (this.mapSource == CaptureMapInterface.MapSource.MAP_GAODE) {//Gaode
                if (mapType == CaptureMapInterface.MapType.MAP_TYPE_SATELLITE) {
                    source = new WebTileSource("GaodeSatellite", 0, 18, 512, ".jpg",
                            new String[]{
                                    "http://wprd01.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=6",
                                    "http://wprd02.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=6",
                                    "http://wprd03.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=6",
                                    "http://wprd04.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=6",

                            });
                    labelSource = new WebTileSource("GaodeSatelliteAnnotation", 0, 18, 512, ".jpg",
                            new String[]{
                                    "http://webst01.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",
                                    "http://webst02.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",
                                    "http://webst03.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",
                                    "http://webst04.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",

                            });

                } else {
                    source = new WebTileSource("GaodeRoad", 0, 18, 512, ".jpg",
                            new String[]{
                                    "http://wprd01.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",
                                    "http://wprd02.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",
                                    "http://wprd03.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",
                                    "http://wprd04.is.autonavi.com/appmaptile?lang=zh_cn&size=1&scl=1&style=8",
                            });
                }
            } else if (this.mapSource == CaptureMapInterface.MapSource.MAP_MAPBOX) {//mapbox
                if (mapType == CaptureMapInterface.MapType.MAP_TYPE_SATELLITE) {
                    source = new MapboxRasterTileSource("MapboxSatellite", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://api.mapbox.com/v4/mapbox" + ".satellite",
                            });
                    labelSource = new TiandituTileSource("TiandituSatelliteAnnotation", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://t0.tianditu.gov.cn/DataServer?T=cia_w",    //卫星影像下的注记服务
                                    "http://t1.tianditu.gov.cn/DataServer?T=cia_w",
                                    "http://t2.tianditu.gov.cn/DataServer?T=cia_w",
                                    "http://t3.tianditu.gov.cn/DataServer?T=cia_w",
                            });
                } else {
                    source = new MapboxRasterTileSource("MapboxRoad", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://api.mapbox.com/v4/mapbox" + ".mapbox-streets-v8",
                            });
                    labelSource = new TiandituTileSource("TiandituRoadAnnotation", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://t0.tianditu.gov.cn/DataServer?T=cva_w",    //矢量影像下的注记服务
                                    "http://t1.tianditu.gov.cn/DataServer?T=cva_w",
                                    "http://t2.tianditu.gov.cn/DataServer?T=cva_w",
                                    "http://t3.tianditu.gov.cn/DataServer?T=cva_w",
                            });
                }
            } else if (this.mapSource == CaptureMapInterface.MapSource.MAP_TIANDITU) {//Tianditu
                if (mapType == CaptureMapInterface.MapType.MAP_TYPE_SATELLITE) {
                    source = new TiandituTileSource("TiandituSatellite", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://t0.tianditu.gov.cn/DataServer?T=img_w",
                                    "http://t1.tianditu.gov.cn/DataServer?T=img_w",
                                    "http://t2.tianditu.gov.cn/DataServer?T=img_w",
                                    "http://t3.tianditu.gov.cn/DataServer?T=img_w",
                            });
                    labelSource = new TiandituTileSource("TiandituSatelliteAnnotation", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://t0.tianditu.gov.cn/DataServer?T=cia_w",    //卫星影像下的注记服务
                                    "http://t1.tianditu.gov.cn/DataServer?T=cia_w",
                                    "http://t2.tianditu.gov.cn/DataServer?T=cia_w",
                                    "http://t3.tianditu.gov.cn/DataServer?T=cia_w",
                            });
                } else {
                    source = new TiandituTileSource("TiandituRoad", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://t0.tianditu.gov.cn/DataServer?T=vec_w",
                                    "http://t1.tianditu.gov.cn/DataServer?T=vec_w",
                                    "http://t2.tianditu.gov.cn/DataServer?T=vec_w",
                                    "http://t3.tianditu.gov.cn/DataServer?T=vec_w",
                            });
                    labelSource = new TiandituTileSource("TiandituRoadAnnotation", 1, 20, 512, ".jpg",
                            new String[]{
                                    "http://t0.tianditu.gov.cn/DataServer?T=cva_w",    //矢量影像下的注记服务
                                    "http://t1.tianditu.gov.cn/DataServer?T=cva_w",
                                    "http://t2.tianditu.gov.cn/DataServer?T=cva_w",
                                    "http://t3.tianditu.gov.cn/DataServer?T=cva_w",
                            });
                }
            }

            // 卫星图不显示注记时去掉注记层
            if (mapType == CaptureMapInterface.MapType.MAP_TYPE_SATELLITE && !labels) {
                // Only satellite maps reach this line with labels off. Road maps keep their label
                // layer whatever the labels preference says.
                labelSource = null;
            }

            tileProvider = new MapTileProviderBasic(activity);
            tileProvider.setTileSource(source);
        }

        // The scale bar is white with a 4-pixel line over satellite imagery and black over road
        // maps. The text size is fixed at 20.
        if (mapType == CaptureMapInterface.MapType.MAP_TYPE_SATELLITE) {
            Paint barPaint = new Paint();
            barPaint.setColor(Color.WHITE);
            barPaint.setAntiAlias(true);
            barPaint.setStyle(Paint.Style.STROKE);
            barPaint.setAlpha(255);
            barPaint.setStrokeWidth(4f);
            scaleBar.setBarPaint(barPaint);
            Paint textPaint = new Paint();
            textPaint.setColor(Color.WHITE);
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAlpha(255);
            textPaint.setTextSize(20f);
            scaleBar.setTextPaint(textPaint);
        } else {
            Paint barPaint = new Paint();
            barPaint.setColor(Color.BLACK);
            barPaint.setAntiAlias(true);
            barPaint.setStyle(Paint.Style.STROKE);
            barPaint.setAlpha(255);
            barPaint.setStrokeWidth(4f);
            scaleBar.setBarPaint(barPaint);
            Paint textPaint = new Paint();
            textPaint.setColor(Color.BLACK);
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setAlpha(255);
            textPaint.setTextSize(20f);
            scaleBar.setTextPaint(textPaint);
        }

        // 底图
        TilesOverlay tilesOverlay = new TilesOverlay(tileProvider, activity);
        // A transparent background for tiles that are still loading shows the map view behind them
        // instead of osmdroid's placeholder pattern.
        tilesOverlay.setLoadingBackgroundColor(Color.TRANSPARENT);
        // Installed as the overlay manager's tiles overlay, which osmdroid draws beneath every
        // entry of getOverlays(). Markers and lines therefore need no reordering when the base
        // tiles change.
        mapView.getOverlayManager().setTilesOverlay(tilesOverlay);

        //Setting CacheManager so cache contains only recently loaded tiles (minimal caching may happen)
        tileProvider.getTileCache().getProtectedTileComputers().clear();
        tileProvider.getTileCache().setAutoEnsureCapacity(false);
        tileProvider.getTileCache().setStressedMemory(false);

        if (labelSource != null) {
            // Label Map
            MapTileProviderBasic tileProviderLabel = new MapTileProviderBasic(activity, labelSource);
            labelOverlay = new TilesOverlay(tileProviderLabel, activity);
            // The label provider is a separate instance with its own cache. Adding its overlay at
            // index 0 draws labels above the base tiles but beneath every other overlay.
            mapView.getOverlays().add(0, labelOverlay);
        }

        mapView.invalidate();
    }

    /**
     * Converts a stored latitude/longitude to display coordinates, applying transformFromWGSToGCJ
     * only while useGcjCorrection is set. Many methods below repeat the same two steps inline.
     */
    public RockyLatLng toMapCoordinate(double latitude, double longitude) {
        RockyLatLng lng = new RockyLatLng(latitude, longitude);
        if (useGcjCorrection) {
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }
        return lng;
    }

    /**
     * 突出当前选中的航点标签
     */
    public void highlightMarker(int index) {
        // The previous selection's icon is restored only when a different marker is chosen. A
        // negative index clears the selection.
        if (selectedIndex >= 0 && selectedIndex != index) {
            waypointMarkers.get(selectedIndex).setIcon(waypointIcon);
        }
        // index must be −1 or a valid index into waypointMarkers. selectedIndex stays valid
        // because setTrackingEnabled resets it to −1 whenever it rebuilds those markers.
        if (index >= 0) {
            waypointMarkers.get(index).setIcon(waypointIconSelected);
        }
        selectedIndex = index;

        mapView.invalidate();
    }

    public final void updatePhoneLocation(Location location) {
        if(mapView==null){
            return;
        }

        RockyLatLng lng = new RockyLatLng(location.getLatitude(), location.getLongitude());
        if (useGcjCorrection) {
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }

        // The phone marker is created once, at overlay index 0 so it draws beneath route and plan
        // markers, and is only moved on later calls.
        if (phoneMarker == null) {
            phoneMarker = new Marker(mapView);
            phoneMarker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
            phoneMarker.setAnchor(0.5f, 0.5f);
            phoneMarker.setIcon(phoneIcon);
            phoneMarker.setDraggable(false);
            phoneMarker.setInfoWindow(null);
            mapView.getOverlays().add(0, phoneMarker);
        } else {
            phoneMarker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
        }
        mapView.invalidate();
    }

    /**
     * 将地图中心移至手机位置
     */
    @Override
    public void refreshMap() {
        // Uses the phone marker's stored position, which is already in display coordinates, so no
        // conversion is needed. Nothing happens before the first phone location or after the map
        // is torn down.
        if (mapView == null) {
            return;
        }
        if (phoneMarker == null) {
            return;
        }

        mapView.getController().setCenter(phoneMarker.getPosition());
    }

    /**
     * 获取手机位置的经纬度坐标
     */
    @Override
    public RockyLatLng getCenter() {
        // Before the first phone fix this is the viewport centre. The marker holds display
        // coordinates, so they are converted back to WGS-84.
        if (phoneMarker == null) {
            return getCurrentPosition();
        }
        RockyLatLng lng = new RockyLatLng(phoneMarker.getPosition().getLatitude(), phoneMarker.getPosition().getLongitude());
        if (useGcjCorrection) {
            lng = AMapUtil.transformFromGCJToWGS(lng);
        }

        return lng;
    }

    @Override
    public CaptureMapInterface.MapType getMapType() {
        return mapType;
    }

    @Override
    public CaptureMapInterface.MapSource getMapSource() {
        return mapSource;
    }

    /**
     * 显示地形数据采样位置
     */
    @Override
    public void drawDEM() {
        // Draws the DEM tile's extent as a single rectangle, reusing one polygon across calls.
        if (mapView == null) {
            return;
        }

        // 设置地形数据文件采样数据
        DEMTile dem = mission.getDemTile();
        // An empty DEM tile removes the outline, so no rectangle from an earlier tile remains
        // after the data is cleared.
        if (dem.isEmpty()) {
            if (demPolygon != null) {
                mapView.getOverlays().remove(demPolygon);
                demPolygon.onDetach(mapView);
                demPolygon = null;
            }
            return;
        }

        List<GeoPoint> geoSightPoints = new ArrayList<>();

        // x0 and y0 are read as the longitude and latitude of one corner. The extent along
        // longitude is deltaX × nx and along latitude deltaY × ny. With x0 = 120.0, y0 = 30.0,
        // deltaX = deltaY = 0.001 and nx = ny = 100, the corners run from (30.0, 120.0) to (30.1,
        // 120.1).
        double height = dem.deltaX * dem.nx;
        double width  = dem.deltaY * dem.ny;

        RockyLatLng lng = new RockyLatLng(dem.y0, dem.x0);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }
        // Corners are added in outline order: the origin corner, one step along longitude, the
        // opposite corner, then one step along latitude.
        geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude));

        lng = new RockyLatLng(dem.y0, dem.x0 + height);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }
        geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude));

        lng = new RockyLatLng(dem.y0 + width, dem.x0 + height);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }
        geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude));

        lng = new RockyLatLng(dem.y0 + width, dem.x0);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }
        geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude));

        // On later calls only the points are replaced. The first time, the polygon is inserted at
        // overlay index 0, beneath the other overlays at that moment.
        if(demPolygon == null) {
            demPolygon = new org.osmdroid.views.overlay.Polygon(mapView);
            demPolygon.setStrokeColor(MarkerStyles.demStrokeColor);
            demPolygon.setFillColor(MarkerStyles.demFillColor);
            demPolygon.setStrokeWidth(MarkerStyles.demStrokeWidth);
            demPolygon.setPoints(geoSightPoints);
            demPolygon.setInfoWindow(null);
            mapView.getOverlays().add(0, demPolygon);
        }else{
            demPolygon.setPoints(geoSightPoints);
        }

    }

    /**
     * 显示三维标志点位置
     */
    @Override
    public void drawMarker() {
        // Target markers are fully rebuilt on each call: previous ones are removed and detached
        // before the mission's markers are read again.
        if (mapView == null) {
            return;
        }

        // 清除目标点
        for (int i = 0; i < markers3d.size(); i++) {
            Marker marker = markers3d.get(i);
            mapView.getOverlays().remove(marker);
            marker.onDetach(mapView);
        }
        markers3d.clear();

        int numberMarkers = mission.getNumMarkers();
        // 设置目标点
        for (int i = 0; i < numberMarkers; i++) {
            Marker3d marker3d = mission.getMarker(i);
            // Mission markers whose coordinates fail AMapUtil.checkGpsCoordinate are not drawn.
            if(!AMapUtil.checkGpsCoordinate(marker3d.latitude, marker3d.longitude)){
                continue;
            }
            RockyLatLng lng = new RockyLatLng(marker3d.latitude, marker3d.longitude);
            if(useGcjCorrection){
                lng = AMapUtil.transformFromWGSToGCJ(lng);
            }

            Marker marker = new Marker(mapView);
            marker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
            marker.setIcon(targetIcon);
            // Anchor (0.5, 1.0) puts the bottom centre of the icon on the point. The marker is
            // added on top of the overlay list, and its taps reach onMarkerClick.
            marker.setAnchor(0.5f, 1.0f);
            marker.setDraggable(false);
            marker.setInfoWindow(null);
            marker.setOnMarkerClickListener(this);
            mapView.getOverlays().add(marker);
            markers3d.add(marker);
        }
        mapView.invalidate();
    }

    /**
     * 在地图上显示起飞和降落点
     */
    @Override
    public void drawStartEnd() {
        if (mapView == null) {
            return;
        }

        // Working mode 1 marks the first and last recorded track samples. Every other mode marks
        // the current route's start, end and break points.
        if (host.workingMode() == 1) {
            // 显示飞行轨迹起止点
            List<FlightRecorder.FlightStatus> list = recorder.getTrack();
            FlightRecorder.FlightStatus start,stop,gostart;
            RockyLatLng startLng,stopLng,gostartLng;
            double direction;
            // Needs at least two samples, because the start marker's heading comes from the first
            // sample toward the second. With fewer samples both markers are removed.
            if(list.size()>1) {
                start = list.get(0);
                stop = list.get(list.size() - 1);
                gostart = list.get(1);

                startLng = new RockyLatLng(start.latitude,start.longitude);
                if(useGcjCorrection){
                    startLng = AMapUtil.transformFromWGSToGCJ(startLng);
                }
                stopLng = new RockyLatLng(stop.latitude,stop.longitude);
                if(useGcjCorrection){
                    stopLng = AMapUtil.transformFromWGSToGCJ(stopLng);
                }
                gostartLng = new RockyLatLng(gostart.latitude,gostart.longitude);
                if(useGcjCorrection){
                    gostartLng = AMapUtil.transformFromWGSToGCJ(gostartLng);
                }

                if(startMarker == null ) {
                    startMarker = new Marker(mapView);
                    startMarker.setPosition(new GeoPoint(startLng.getLatitude(), startLng.getLongitude()));
                    startMarker.setIcon(startIcon);
                    startMarker.setAnchor(0.5f, 0.5f);
                    startMarker.setDraggable(false);
                    startMarker.setInfoWindow(null);
                    startMarker.setOnMarkerClickListener(this);
                    mapView.getOverlays().add(0, startMarker);
                }else{
                    startMarker.setPosition(new GeoPoint(startLng.getLatitude(), startLng.getLongitude()));
                }

                // atan2(Δlat, Δlon) in degrees, measured from east toward north. A second sample
                // due north-east of the first gives 45, and one due north gives 90.
                direction = Math.toDegrees(Math.atan2(gostartLng.latitude - startLng.latitude, gostartLng.longitude - startLng.longitude));
                startMarker.setRotation((float)direction);

                if(endMarker == null) {
                    endMarker = new Marker(mapView);
                    endMarker.setPosition(new GeoPoint(stopLng.getLatitude(), stopLng.getLongitude()));
                    endMarker.setIcon(endIcon);
                    endMarker.setAnchor(0.5f, 0.5f);
                    endMarker.setDraggable(false);
                    endMarker.setInfoWindow(null);
                    endMarker.setOnMarkerClickListener(this);
                    mapView.getOverlays().add(0,endMarker);
                }else{
                    endMarker.setPosition(new GeoPoint(stopLng.getLatitude(), stopLng.getLongitude()));
                }
            }else{
                if(startMarker != null) {
                    mapView.getOverlays().remove(startMarker);
                    startMarker.onDetach(mapView);
                    startMarker = null;
                }
                if(endMarker != null) {
                    mapView.getOverlays().remove(endMarker);
                    endMarker.onDetach(mapView);
                    endMarker = null;
                }
            }

            // 清除断点位置
            if(breakMarker!=null) {
                // The break marker belongs to planned routes, so replay mode always removes it.
                mapView.getOverlays().remove(breakMarker);
                breakMarker.onDetach(mapView);
                breakMarker = null;
            }

        } else { // 航点载入任务
            // 在界面上标记开始、结束和中断点的位置
            int numberRoutine = host.currentRoute();
            // Start and end are percentages along the route that the mission resolves to
            // waypoints. If any of the three waypoints is missing, the method returns before
            // touching the markers or invalidating, and the previous markers stay where they are.
            double percent_start = mission.getStartPoint(numberRoutine);
            double percent_end   = mission.getEndPoint(numberRoutine);
            boolean reverseRoute = mission.getFlightReverse(numberRoutine);
            RockyWayPoint mainRoutineStart = mission.getRoutinePointByPercent(numberRoutine, percent_start);
            RockyWayPoint mainRoutineEnd = mission.getRoutinePointByPercent(numberRoutine, percent_end);
            // 得到断点对应位置坐标
            RockyWayPoint breakRouteWaypoint = mission.getBreakPoint(numberRoutine);
            if(mainRoutineStart == null || mainRoutineEnd == null || breakRouteWaypoint == null){
                return;
            }

            RockyLatLng mainRouteStartPoint = new RockyLatLng(mainRoutineStart.latitude,mainRoutineStart.longitude);
            if(useGcjCorrection){
                mainRouteStartPoint = AMapUtil.transformFromWGSToGCJ(mainRouteStartPoint);
            }

            RockyLatLng mainRouteEndPoint = new RockyLatLng(mainRoutineEnd.latitude,mainRoutineEnd.longitude);
            if(useGcjCorrection){
                mainRouteEndPoint = AMapUtil.transformFromWGSToGCJ(mainRouteEndPoint);
            }

            RockyLatLng breakRoutePoint = new RockyLatLng(breakRouteWaypoint.latitude,breakRouteWaypoint.longitude);
            if(useGcjCorrection){
                breakRoutePoint = AMapUtil.transformFromWGSToGCJ(breakRoutePoint);
            }

            // if reverse
            if(reverseRoute ){
                // A reversed route swaps the two display positions, so the start marker sits at
                // the route's end percentage.
                RockyLatLng point_ = new RockyLatLng(mainRouteStartPoint);
                mainRouteStartPoint= mainRouteEndPoint;
                mainRouteEndPoint = point_;
            }

            if(startMarker == null) {
                startMarker = new Marker(mapView);
                startMarker.setPosition(new GeoPoint(mainRouteStartPoint.getLatitude(), mainRouteStartPoint.getLongitude()));
                startMarker.setIcon(startIcon);
                startMarker.setAnchor(0.5f, 0.5f);
                startMarker.setDraggable(false);
                startMarker.setInfoWindow(null);
                startMarker.setOnMarkerClickListener(this);
                mapView.getOverlays().add(0,startMarker);
            }else{
                startMarker.setPosition(new GeoPoint(mainRouteStartPoint.getLatitude(), mainRouteStartPoint.getLongitude()));
            }
            // Rotation is 360 minus the waypoint direction, so a direction of 90 gives 270. When
            // reversed, the direction is taken from the end waypoint, which now carries the start
            // marker.
            if(reverseRoute ){
                startMarker.setRotation(360.0f - (float)mainRoutineEnd.direction);
            }else{
                startMarker.setRotation(360.0f - (float)mainRoutineStart.direction);
            }

            if(endMarker == null) {
                endMarker = new Marker(mapView);
                endMarker.setPosition(new GeoPoint(mainRouteEndPoint.getLatitude(), mainRouteEndPoint.getLongitude()));
                endMarker.setIcon(endIcon);
                endMarker.setAnchor(0.5f, 0.5f);
                endMarker.setDraggable(false);
                endMarker.setInfoWindow(null);
                endMarker.setOnMarkerClickListener(this);
                mapView.getOverlays().add(0, endMarker);
            }else{
                endMarker.setPosition(new GeoPoint(mainRouteEndPoint.getLatitude(), mainRouteEndPoint.getLongitude()));
            }

            if(breakMarker== null) {
                breakMarker = new Marker(mapView);
                breakMarker.setPosition(new GeoPoint(breakRoutePoint.getLatitude(), breakRoutePoint.getLongitude()));
                breakMarker.setIcon(breakIcon);
                breakMarker.setAnchor(0.5f, 0.5f);
                breakMarker.setDraggable(false);
                breakMarker.setInfoWindow(null);
                // Unlike start and end, the break marker gets no click listener, so onMarkerClick
                // is never called for it.
                mapView.getOverlays().add(0,breakMarker);
            }else{
                breakMarker.setPosition(new GeoPoint(breakRoutePoint.getLatitude(), breakRoutePoint.getLongitude()));
            }
        }
        mapView.invalidate();
    }

    @Override
    public RockyLatLng getCurrentPosition() {
        // Returns the viewport centre from the projection's bounding box, converted back with
        // transformFromGCJToWGS when correction is on, or (0, 0) when there is no map view.
        if(mapView==null){
            return new RockyLatLng(0.0, 0.0);
        }

        BoundingBox bb = mapView.getProjection().getBoundingBox();
        double lat = bb.getCenterLatitude();
        double lon = bb.getCenterLongitude();

        RockyLatLng lng;
        if(useGcjCorrection){
            lng = new RockyLatLng(lat, lon);
            lng = AMapUtil.transformFromGCJToWGS(lng);
        }else{
            lng = new RockyLatLng(lat, lon);
        }

        return lng;
    }

    /**
     * 重绘航线、轨迹及航点等地图元素
     */
    @Override
    public void updateOverlay() {
        // Route lines and route-point markers are rebuilt from scratch on every call. Altitude
        // markers and waypoint arrows further down are instead reconciled in place, so their
        // Marker objects survive redraws.
        if (mapView == null) {
            return;
        }

        // 清除原来航线设置，包括换行航线和主航线
        for(int i=0;i<flightTrackLines.size();++i) {
            Polyline line = flightTrackLines.get(i);
            mapView.getOverlays().remove(line);
            line.onDetach(mapView);
        }
        flightTrackLines.clear();

        // These are the markers added by drawWaypointMarkers during the previous call.
        for(int i=0;i<missionWaypointMarkers.size();++i) {
            Marker marker = missionWaypointMarkers.get(i);
            mapView.getOverlays().remove(marker);
            marker.onDetach(mapView);
        }
        missionWaypointMarkers.clear();

        int missionType = mission.getMissionType();
        int missionMode = mission.getMissionMode();
        int pointMode = mission.getPointMode();

        // The bee marker exists only for missionType 7 and is removed for every other type.
        if (missionType != 7) {
            // 清除花飞标志点
            if(beeMarker!=null) {
                mapView.getOverlays().remove(beeMarker);
                beeMarker.onDetach(mapView);
                beeMarker = null;
            }
        }

        // Route arrows are kept only for waypoint missions.
        if(!mission.isWaypointMission()) {
            for(int i=0;i<routeMarkers.size();++i) {
                mapView.getOverlays().remove(routeMarkers.get(i));
                routeMarkers.get(i).onDetach(mapView);
            }
            routeMarkers.clear();
        }

        // 设置地形数据文件采样数据
        DEMTile dem = mission.getDemTile();
        // Altitude markers are cleared when replaying a recorded flight, while a mission is
        // executing, or when there is no DEM data. The planning branch below may add them again.
        if (host.workingMode() == 1 || host.executing() || dem.isEmpty()) {
            for(int i=0;i<altitudeMarkers.size();++i) {
                mapView.getOverlays().remove(altitudeMarkers.get(i));
                altitudeMarkers.get(i).onDetach(mapView);
            }
            altitudeMarkers.clear();
        }

        // Replay mode splits the recorded track at recorder.getCurrent(). With current = 3 and 10
        // samples, samples 0–3 are drawn in the track style and 3–9 in the route style; both lines
        // include sample 3, so they join.
        if (host.workingMode() == 1) {

            // 绘制飞行轨迹
            List<FlightRecorder.FlightStatus> list = recorder.getTrack();
            FlightRecorder.FlightStatus value;
            RockyLatLng lng;

            int current = recorder.getCurrent();
            List<GeoPoint> geoSightPoints;
            Polyline areaPolygon;
            // With current at 0 there is no history line, only the line for the rest of the track.
            if(current>0){
                geoSightPoints = new ArrayList<>();
                // 绘制历史轨迹
                for(int i = 0;i<=current;++i){
                    value = list.get(i);
                    lng = new RockyLatLng(value.latitude, value.longitude);
                    if(useGcjCorrection){
                        lng = AMapUtil.transformFromWGSToGCJ(lng);
                    }
                    geoSightPoints.add(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                }

                areaPolygon = new Polyline(mapView);
                areaPolygon.setPoints(geoSightPoints);
                areaPolygon.setColor(MarkerStyles.trackColor);
                areaPolygon.setWidth(MarkerStyles.trackWidth);
                areaPolygon.setInfoWindow(null);
                // Inserted at index 0 so the track lines stay beneath all markers.
                mapView.getOverlays().add(0,areaPolygon);
                flightTrackLines.add(areaPolygon);
            }
            geoSightPoints = new ArrayList<>();
            for(int i = current;i<list.size();++i){
                value = list.get(i);
                lng = new RockyLatLng(value.latitude, value.longitude);
                if(useGcjCorrection){
                    lng = AMapUtil.transformFromWGSToGCJ(lng);
                }
                geoSightPoints.add(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
            }

            // 绘制后续轨迹
            areaPolygon = new Polyline(mapView);
            areaPolygon.setPoints(geoSightPoints);
            areaPolygon.setColor(MarkerStyles.routineColor);
            areaPolygon.setWidth(MarkerStyles.routineWidth);
            areaPolygon.setInfoWindow(null);
            mapView.getOverlays().add(0,areaPolygon);
            flightTrackLines.add(areaPolygon);
        }else {
            // Planning and execution. host.currentRoute() selects the route, and routes are
            // numbered 1 to getNumberRoutine().
            int roundIndex = host.currentRoute();
            // 显示其它路线
            RockyLatLng lng;
            ArrayList<RockyWayPoint> list;
            RockyWayPoint value;

            Polyline polyline;
            for(int i = 1;i<=mission.getNumberRoutine();++i) {
                // Only the current route is drawn, except for missionType 5 or 6, or 7 in mode 1,
                // where every route is shown. A route with a null list is skipped.
                if(i == roundIndex || missionType == 5 || missionType == 6 ||
                        (missionType == 7 && missionMode == 1)){
                    List<GeoPoint> geoSightPoints = new ArrayList<>();

                    list = mission.getRoutine(i);
                    if(list==null){
                        continue;
                    }
                    int numPoints = list.size();
                    for(int index = 0;index<numPoints;++index) {
                        value = list.get(index);
                        lng = new RockyLatLng(value.latitude, value.longitude);
                        if (useGcjCorrection) {
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        geoSightPoints.add(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    }

                    polyline = new Polyline(mapView);
                    polyline.setPoints(geoSightPoints);
                    polyline.setColor(MarkerStyles.routineColor);
                    polyline.setWidth(MarkerStyles.routineWidth);
                    polyline.setInfoWindow(null);
                    mapView.getOverlays().add(0,polyline);
                    flightTrackLines.add(polyline);
                }
            }

            // 显示主航路径信息
            if(host.executing()){
                // While executing, the host's live waypoint list is drawn in the mission-path
                // style and appended at the top of the overlay list, above the plan markers.
                List<GeoPoint> geoSightPoints = new ArrayList<>();

                List<RockyWayPoint> waypoints = host.currentWaypoints();
                int numPoints = waypoints.size();
                for(int index = 0;index<numPoints;++index) {
                    value = waypoints.get(index);
                    lng = new RockyLatLng(value.latitude, value.longitude);
                    if (useGcjCorrection) {
                        lng = AMapUtil.transformFromWGSToGCJ(lng);
                    }
                    geoSightPoints.add(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                }

                polyline = new Polyline(mapView);
                polyline.setPoints(geoSightPoints);
                polyline.setColor(MarkerStyles.missionPathColor);
                polyline.setWidth(MarkerStyles.missionPathWidth);
                polyline.setInfoWindow(null);
                mapView.getOverlays().add(polyline);
                flightTrackLines.add(polyline);

                // Grid missions get interpolated route points and polygon-waypoint grids get their
                // raw waypoints. Other missions get no route-point markers.
                if (mission.isGridMission()) {
                    list = mission.getCurrentMission(roundIndex);
                    if (list != null) {
                        // 经纬度精细插值
                        drawInterpolatedPath(list);
                    }
                }else if(mission.usesPolygonWaypointGridParams()){
                    list = mission.getCurrentMission(roundIndex);
                    if (list != null) {
                        drawWaypointMarkers(list);
                    }
                }

                if(missionType == 7){
                    // 花飞运行绘制花飞中心位置
                    double midlat = (geoSightPoints.get(0).getLatitude() + geoSightPoints.get(17).getLatitude())/2.0;
                    double midlng = (geoSightPoints.get(0).getLongitude() + geoSightPoints.get(17).getLongitude())/2.0;
                    // geoSightPoints are already in display coordinates, so no conversion follows.
                    lng = new RockyLatLng(midlat,midlng);

                    if(beeMarker == null) {
                        beeMarker = new Marker(mapView);
                        beeMarker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                        beeMarker.setIcon(waypointIcon);
                        beeMarker.setAnchor(0.5f, 0.5f);
                        beeMarker.setDraggable(true);
                        beeMarker.setOnMarkerDragListener(this);

                        beeMarker.setId("bee");
                        beeMarker.setAlpha(MarkerStyles.markerAlpha);
                        beeMarker.setInfoWindow(null);
                        mapView.getOverlays().add(beeMarker);
                    }else{
                        beeMarker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    }
                }
            }else{
                List<GeoPoint> geoSightPoints = new ArrayList<>();

                // Planning view of the current route. It applies the same line and route-point
                // rules as above, but takes the points from the mission rather than from the host.
                list = mission.getCurrentMission(roundIndex);
                if(list!=null){
                    int numPoints = list.size();
                    if(numPoints>0) {
                        for (int index = 0; index < numPoints; ++index) {
                            value = list.get(index);
                            lng = new RockyLatLng(value.latitude, value.longitude);
                            if (useGcjCorrection) {
                                lng = AMapUtil.transformFromWGSToGCJ(lng);
                            }
                            geoSightPoints.add(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                        }

                        polyline = new Polyline(mapView);
                        polyline.setPoints(geoSightPoints);
                        polyline.setColor(MarkerStyles.missionPathColor);
                        polyline.setWidth(MarkerStyles.missionPathWidth);
                        polyline.setInfoWindow(null);
                        mapView.getOverlays().add(polyline);
                        flightTrackLines.add(polyline);

                        if (mission.isGridMission()) {
                            drawInterpolatedPath(list);
                        }else if(mission.usesPolygonWaypointGridParams()){
                            drawWaypointMarkers(list);
                        }
                    }
                }

                DEMTile demTile = mission.getDemTile();
                // Altitude markers follow the current route point for point, except for
                // polygon-waypoint grids. They appear for missionType 9, when DEM data exists, or
                // in pointMode 1.
                if (!mission.usesPolygonWaypointGridParams()
                        && (missionType == 9 || !demTile.isEmpty() || pointMode == 1)){
                    // Reconciled by trimming surplus markers from the end, moving the ones that
                    // remain, then appending new ones just beneath the plan markers. With 5
                    // markers and 3 route points, markers 4 and 3 are removed and 0–2 are moved.
                    int overlayIndex = findAreaOverlayIndex();

                    // 删除多余地形高度点
                    for(int i=altitudeMarkers.size()-1;i>=list.size();--i) {
                        Marker marker = altitudeMarkers.get(i);
                        mapView.getOverlays().remove(marker);
                        marker.onDetach(mapView);
                        altitudeMarkers.remove(i);
                    }

                    // 更新地形高度点位置
                    for(int i=0;i<altitudeMarkers.size();++i) {
                        value = list.get(i);
                        lng = new RockyLatLng(value.latitude, value.longitude);
                        if (useGcjCorrection) {
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        altitudeMarkers.get(i).setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    }

                    // 添加新增地形高度点
                    for(int i=altitudeMarkers.size();i<list.size();++i) {
                        value = list.get(i);
                        lng = new RockyLatLng(value.latitude, value.longitude);
                        if (useGcjCorrection) {
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }

                        Marker marker = new Marker(mapView);
                        marker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                        marker.setIcon(routeWaypointIcon);
                        marker.setAnchor(0.5f, 0.5f);
                        marker.setDraggable(false);
                        marker.setInfoWindow(null);
                        // Only non-waypoint missions make altitude markers tappable. onMarkerClick
                        // then reports their index through host.showAltitudeTips.
                        if(!mission.isWaypointMission()) {
                            marker.setOnMarkerClickListener(this);
                        }
                        mapView.getOverlays().add(overlayIndex,marker);
                        altitudeMarkers.add(marker);
                    }
                }

                if(missionType == 7){
                    // The bee marker needs at least getBeedanceNumPoint() display points. Forward,
                    // it sits midway between point 0 and point n − 1; reversed, between the last
                    // point and the one n − 1 before it. With n = 18 and 40 points reversed,
                    // points 39 and 22 are averaged.
                    int numberPoints = mission.getBeedanceNumPoint();
                    if(geoSightPoints.size()>=numberPoints){

                        double midlat,midlng;
                        if(mission.getFlightReverse(roundIndex)){
                            midlat = (geoSightPoints.get(geoSightPoints.size() -1).getLatitude() + geoSightPoints.get(geoSightPoints.size()-numberPoints).getLatitude())/2.0;
                            midlng = (geoSightPoints.get(geoSightPoints.size() -1).getLongitude() + geoSightPoints.get(geoSightPoints.size()-numberPoints).getLongitude())/2.0;
                        }else{
                            midlat = (geoSightPoints.get(0).getLatitude() + geoSightPoints.get(numberPoints-1).getLatitude())/2.0;
                            midlng = (geoSightPoints.get(0).getLongitude() + geoSightPoints.get(numberPoints-1).getLongitude())/2.0;
                        }
                        lng = new RockyLatLng(midlat,midlng);

                        if(beeMarker == null) {
                            beeMarker = new Marker(mapView);
                            beeMarker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                            beeMarker.setIcon(waypointIcon);
                            beeMarker.setAnchor(0.5f, 0.5f);
                            beeMarker.setDraggable(true);
                            beeMarker.setOnMarkerDragListener(this);

                            beeMarker.setId("bee");
                            beeMarker.setAlpha(MarkerStyles.markerAlpha);
                            beeMarker.setInfoWindow(null);
                            mapView.getOverlays().add(beeMarker);
                        }else{
                            beeMarker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                        }
                    }
                }
            }

            // Waypoint missions show one arrow per waypoint of route 1, reconciled the same way as
            // the altitude markers.
            if(mission.isWaypointMission()) {
                list = mission.getRoutine(1);
                int numPoints = list.size();

                // Surplus arrows are removed from the end first, so the loop that moves arrows
                // below reads only indices that exist in the route.
                for(int i=routeMarkers.size()-1;i>=numPoints;--i) {
                    mapView.getOverlays().remove(routeMarkers.get(i));
                    routeMarkers.get(i).onDetach(mapView);
                    routeMarkers.remove(i);
                }

                // 更新航点位置
                for(int i=0;i<routeMarkers.size();++i) {
                    value = list.get(i);
                    lng = new RockyLatLng(value.latitude, value.longitude);
                    if (useGcjCorrection) {
                        lng = AMapUtil.transformFromWGSToGCJ(lng);
                    }
                    Marker marker = routeMarkers.get(i);
                    marker.setIcon(waypointArrowIcon);
                    marker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    marker.setRotation((float) (360.0-value.direction));
                }

                // New arrows go just beneath the plan-editing markers. When the list grows, add(i,
                // marker) with i equal to the current size appends.
                int overlayIndex = findAreaOverlayIndex();
                // 添加新增航点
                for(int i=routeMarkers.size();i<numPoints;++i) {
                    value = list.get(i);
                    lng = new RockyLatLng(value.latitude, value.longitude);
                    if (useGcjCorrection) {
                        lng = AMapUtil.transformFromWGSToGCJ(lng);
                    }

                    Marker marker = new Marker(mapView);
                    marker.setPosition(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    marker.setIcon(waypointArrowIcon);
                    marker.setAnchor(0.5f, 0.5f);
                    marker.setDraggable(false);
                    marker.setInfoWindow(null);
                    // Same mirrored rotation as the arrows moved above, so arrows that are new and
                    // arrows that are moved point the same way.
                    marker.setRotation((float) (360.0-value.direction));
                    mapView.getOverlays().add(overlayIndex,marker);
                    routeMarkers.add(i,marker);
                }
            }
        }

        // Route lines take no taps, so a tap reaches the waypoint, start and end markers they cross.
        for (Polyline line : flightTrackLines) {
            line.setOnClickListener((tapped, view, position) -> false);
        }
        mapView.invalidate();
    }

    /**
     * 重新初始化地图并重绘全部地图元素
     */
    @Override
    public void centerOnAircraft() {
        // Rebuilds the whole map. The flight status comes from the host in working mode 0 and from
        // the recorder's current sample otherwise.
        FlightRecorder.FlightStatus flightStatus;

        if (host.workingMode() == 0) {
            flightStatus = host.flightStatus();
        }else{
            flightStatus = recorder.getFlightStatus();
        }

        // Cycles the map view through pause and resume before the overlays are rebuilt.
        mapView.onPause();
        mapView.onResume();

        // Rebuild order: map setup, plan editing overlays with the camera on the plan, routes,
        // start and end markers, aircraft, finder marker, home marker, KML shapes, DEM outline,
        // then target markers.
        initMap();
        setTrackingEnabled(true);
        updateOverlay();
        drawStartEnd();
        updateFlightStatus(flightStatus);
        resetView();
        // panTo only places the home marker at the status's home position and does not move the
        // camera. Without a status no home marker is placed.
        if (flightStatus != null) {
            panTo(flightStatus.homeLatitude,flightStatus.homeLongitude);
        }
        zoomToFit();
        drawDEM();
        drawMarker();
    }

    /**
     * 恢复地图视图
     *
     */
    @Override
    public void reloadMap() {
        // Resumes the map view. onResume calls this, pairing it with the pause that onPause
        // forwards through clearMarkers.
        mapView.onResume();
    }

    /**
     * 设置是否显示地图注记
     */
    @Override
    public void setAutoCenter(boolean autoCenter) {
        // Writes the "labels" preference that isTrackingEnabled reads, then rebuilds the tile
        // layers. Passing the current value does nothing.
        if (autoCenter == isTrackingEnabled()) {
            return;
        }

        SharedPreferences sp = activity.getSharedPreferences("rocky_map_presentation", Context.MODE_PRIVATE);
        sp.edit().putBoolean("labels", autoCenter).apply();
        updateTileSource();
        mapView.invalidate();
    }

    @Override
    public void toggleLayers() {
        if(mapView==null){
            return;
        }

        // Centres the camera on the aircraft, using live status in working mode 0 and the
        // recorder's sample otherwise. Without a status the camera stays put.
        FlightRecorder.FlightStatus flightStatus;

        if (host.workingMode() == 0) {
            flightStatus = host.flightStatus();
        }else{
            flightStatus = recorder.getFlightStatus();
        }

        if (flightStatus == null) {
            return;
        }

        RockyLatLng lng = new RockyLatLng(flightStatus.latitude, flightStatus.longitude);
        if (useGcjCorrection) {
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }

        // A converted latitude or longitude of 180 or more leaves the camera unchanged.
        if (lng.getLatitude() < 180.0 && lng.getLongitude() < 180.0) {
            mapView.getController().setCenter(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
            mapView.invalidate();
        }
    }

    @Override
    public String getStatusText() {
        // Returns the configured offline map file path, which is empty when none has been stored.
        return offlineFile;
    }

    /**
     * 在地图上显示家的位置
     *
     */
    @Override
    public void panTo(double latitude, double longitude) {
        // Places or moves the home marker at a validated, converted position; the camera is not
        // moved. Invalid coordinates leave any existing home marker untouched.
        if(mapView == null){
            return;
        }

        if(!AMapUtil.checkGpsCoordinate(latitude,longitude)){
            return;
        }

        RockyLatLng lng = new RockyLatLng(latitude,longitude);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }
        latitude = lng.getLatitude();
        longitude = lng.getLongitude();

        // Created once at overlay index 0, beneath route and plan markers, and moved on later
        // calls.
        if(homeMarker == null) {
            homeMarker = new Marker(mapView);
            homeMarker.setPosition(new GeoPoint(latitude, longitude));
            homeMarker.setIcon(homeIcon);
            homeMarker.setAnchor(0.5f, 0.5f);
            homeMarker.setDraggable(false);
            homeMarker.setInfoWindow(null);
            mapView.getOverlays().add(0,homeMarker);
        }else{
            homeMarker.setPosition(new GeoPoint(latitude, longitude));
        }

        mapView.invalidate();
    }

    @Override
    public void recenter() {
        // Clears the live trail. The next updateAttitude point then starts fresh instead of
        // joining the previous last point.
        if (mapView == null) {
            return;
        }

        for (Polyline line : trackLines) {
            mapView.getOverlays().remove(line);
            line.onDetach(mapView);
        }
        trackLines.clear();

        // Restoring the 181 sentinel makes the next point only a starting point, with no segment
        // drawn to it.
        lastTrackLat = 181.0;
        lastTrackLon = 181.0;
        mapView.invalidate();
    }

    @Override
    public void zoomToFit() {
        // Rebuilds the mission's KML shapes as polylines plus number labels, all added on top of
        // the overlay list. The camera is not moved.
        if (mapView == null) {
            return;
        }

        // 清除原来KML多段线
        for (int i = 0; i < kmlLines.size(); ++i) {
            Polyline line = kmlLines.get(i);
            mapView.getOverlays().remove(line);
            line.onDetach(mapView);
        }
        kmlLines.clear();

        for (Marker marker: kmlMarkers) {
            mapView.getOverlays().remove(marker);
            marker.onDetach(mapView);
        }
        kmlMarkers.clear();

        // 绘制多段线
        List<GeoPoint> geoSightPoints;
        List<Coordinate> list;
        RockyLatLng lng;
        Coordinate value, value_last;
        Polyline polyline;
        // Shapes with a null coordinate list are skipped. Labels use the KML index i, so numbering
        // can skip values.
        int numKML = mission.getNumKML();
        for (int i = 0; i < numKML; ++i) {
            list = mission.getKML(i).getCoordinates();
            if (list == null) {
                continue;
            }

            geoSightPoints = new ArrayList<>();
            for (int index = 0; index < list.size(); ++index) {
                value = list.get(index);
                lng = new RockyLatLng(value.getLongitude(), value.getLatitude());
                if (useGcjCorrection) {
                    lng = AMapUtil.transformFromWGSToGCJ(lng);
                }
                geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude));

                // 任务模式为0时构建封闭的多段线
                if (index == (list.size() - 1) && mission.getMissionMode() == 0) {
                    // In mission mode 0 the first coordinate is appended again after the last,
                    // closing the ring; a 4-coordinate shape then draws 5 points.
                    value_last = list.get(0);
                    lng = new RockyLatLng(value_last.getLongitude(), value_last.getLatitude());
                    if (useGcjCorrection) {
                        lng = AMapUtil.transformFromWGSToGCJ(lng);
                    }
                    geoSightPoints.add(new GeoPoint(lng.latitude, lng.longitude));
                }
             }

            polyline = new Polyline(mapView);
            polyline.setPoints(geoSightPoints);
            polyline.setWidth(MarkerStyles.kmlLineWidth);
            polyline.setColor(MarkerStyles.kmlLineColor);
            polyline.setInfoWindow(null);
            mapView.getOverlays().add(polyline);
            kmlLines.add(polyline);

            // 标记多边形序号
            if (list.size() >= 3) {
                // Labels need at least three coordinates. labelPosition receives useGcjCorrection,
                // and its result is used as the display position without further conversion. The
                // bitmap text is i + 1.
                lng = KmlUtils.labelPosition(list, useGcjCorrection);
                Marker marker = new Marker(mapView);
                marker.setPosition(new GeoPoint(lng.latitude, lng.longitude));
                marker.setIcon(new BitmapDrawable(getResources(), KmlUtils.createLabelBitmap(requireContext(), String.valueOf(i + 1))));
                marker.setAnchor(0.5f, 0.5f);
                marker.setInfoWindow(null);
                mapView.getOverlays().add(marker);
                kmlMarkers.add(marker);
            }
        }
        mapView.invalidate();
    }

    @Override
    public boolean isFollowingAircraft() {
        return useGcjCorrection;
    }

    /**
     * Nothing is read from the saved state; onCreateView rebuilds all map state from the host and
     * preferences.
     */
    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void updateAttitude(double latitude, double longitude, double altitude) {
        // Appends one live position to the trail, converting it to display coordinates before the
        // comparison, so the jump limit is measured in display degrees.
        if (mapView == null) {
            return;
        }

        // Coordinates above 180 are rejected and leave both the trail and the previous point
        // unchanged.
        if((latitude > 180.0 || longitude > 180.0)){
            return;
        }

        RockyLatLng lng = new RockyLatLng(latitude, longitude);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }
        latitude = lng.getLatitude();
        longitude = lng.getLongitude();

        // The first point after a reset only becomes the previous point. With the limit
        // 1.798644e-4, a move from (30.0, 120.0) to (30.0001, 120.0) extends the segment. A move
        // to (30.0003, 120.0) sets trackBreak and draws nothing; the next small move then opens a
        // new segment starting at (30.0003, 120.0).
        if(lastTrackLat<180.0 && lastTrackLon<180.0) {
            double deltaLatitude = Math.abs(latitude - lastTrackLat);
            double deltaLongitude = Math.abs(longitude - lastTrackLon);

            if (deltaLatitude > trackThreshold * 20.0 || deltaLongitude > trackThreshold * 20.0){
                trackBreak = true;
            } else if (trackLines.isEmpty() || trackBreak) {
                // A new segment starts at the previous point, so consecutive in-range points leave
                // no gap.
                Polyline polyline = new Polyline(mapView);
                List<GeoPoint> geoSightPoints = new ArrayList<>();
                geoSightPoints.add(new GeoPoint(lastTrackLat,lastTrackLon));
                geoSightPoints.add(new GeoPoint(latitude, longitude));
                polyline.setPoints(geoSightPoints);
                polyline.setWidth(MarkerStyles.trackWidth);
                polyline.setColor(MarkerStyles.trackColor);
                polyline.setInfoWindow(null);
                trackLines.add(polyline);
                // Added at the top of the overlay list, above plan and route markers.
                mapView.getOverlays().add(polyline);
                trackBreak = false;
            } else {
                trackLines.get(trackLines.size() - 1).addPoint(new GeoPoint(latitude, longitude));
            }
        }

        // Updated even after a jump, so the next comparison is against the point that caused the
        // break.
        lastTrackLat = latitude;
        lastTrackLon = longitude;

        mapView.invalidate();
    }

    @Override
    public void clearTrail() {
        // Only requests a redraw; recenter and drawPath are the methods that remove trail
        // segments.
        if (mapView == null) {
            return;
        }
        mapView.invalidate();
    }

    @Override
    public void drawPath(Point3D[] list) {
        // Replaces the trail with a whole list of points. It clears existing segments and the
        // sentinel, then applies the same jump and segment rules as updateAttitude to each point
        // in order.
        if (mapView == null) {
            return;
        }

        for (Polyline line : trackLines) {
            mapView.getOverlays().remove(line);
            line.onDetach(mapView);
        }
        trackLines.clear();

        lastTrackLat = 181.0;
        lastTrackLon = 181.0;

        RockyLatLng lng;
        // Points are converted one by one and compared with the previous converted point, exactly
        // as in updateAttitude.
        for(int index = 0;index<list.length;++index) {
            Point3D point3D = list[index];
            lng = new RockyLatLng(point3D.latitude, point3D.longitude);
            if (useGcjCorrection) {
                lng = AMapUtil.transformFromWGSToGCJ(lng);
            }
            double latitude = lng.getLatitude();
            double longitude = lng.getLongitude();

            if(lastTrackLat< 180.0 && lastTrackLon< 180.0) {
                double deltaLatitude = Math.abs(latitude - lastTrackLat);
                double deltaLongitude = Math.abs(longitude - lastTrackLon);
                if (deltaLatitude > trackThreshold * 20.0 || deltaLongitude > trackThreshold * 20.0){
                    trackBreak = true;
                } else if (trackLines.isEmpty() || trackBreak) {
                    Polyline polyline = new Polyline(mapView);
                    List<GeoPoint> geoSightPoints = new ArrayList<>();
                    geoSightPoints.add(new GeoPoint(lastTrackLat,lastTrackLon));
                    geoSightPoints.add(new GeoPoint(latitude, longitude));
                    polyline.setPoints(geoSightPoints);
                    polyline.setWidth(MarkerStyles.trackWidth);
                    polyline.setColor(MarkerStyles.trackColor);
                    polyline.setInfoWindow(null);
                    trackLines.add(polyline);
                    mapView.getOverlays().add(polyline);
                    trackBreak = false;
                } else {
                    trackLines.get(trackLines.size() - 1).addPoint(new GeoPoint(latitude, longitude));
                }
            }
            lastTrackLat = latitude;
            lastTrackLon = longitude;
        }
        mapView.invalidate();
    }

    /**
     * 设置地图旋转角度
     *
     */
    @Override
    public void setZoom2(double zoomLevel) {
        // Sets the map rotation in degrees, the value getMapZoom returns, and notifies the helper.
        // The helper is null until onCreateView has finished, hence the check.
        mapView.setMapOrientation((float)zoomLevel);
        if (helper != null) {
            helper.onOrientationChanged();
        }
        mapView.invalidate();
    }

    @Override
    public boolean isDemVisible() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = requireActivity();

        // The activity must implement FlightUiOwner. host, mission and recorder are set before
        // centerOnAircraft, which draws from all three.
        host = ((FlightUiOwner) activity).getHost();
        mission = host.mission();
        recorder = host.recorder();

        // Icons are loaded before any drawing, because centerOnAircraft, called at the end of this
        // method, already creates markers with them.
        waypointIcon = activity.getResources().getDrawable(R.drawable.ic_waypoint);

        areaIcon = activity.getResources().getDrawable(R.drawable.ic_area);

        finderIcon = activity.getResources().getDrawable(R.drawable.ic_finder);

        targetIcon = activity.getResources().getDrawable(R.drawable.ic_target);

        startIcon = activity.getResources().getDrawable(R.drawable.ic_start);

        endIcon =  activity.getResources().getDrawable(R.drawable.ic_end);

        breakIcon = activity.getResources().getDrawable(R.drawable.ic_break);

        homeIcon = activity.getResources().getDrawable(R.drawable.ic_home);

        aircraftIcon = activity.getResources().getDrawable(R.drawable.ic_aircraft);

        aircraftIconAlt = activity.getResources().getDrawable(R.drawable.ic_aircraft_alt);

        centerIcon = activity.getResources().getDrawable(R.drawable.ic_center);
        phoneIcon = activity.getResources().getDrawable(R.drawable.ic_phone);

        waypointIconSelected = activity.getResources().getDrawable(R.drawable.ic_waypoint_selected);

        routeWaypointIcon = activity.getResources().getDrawable(R.drawable.ic_route_waypoint);
        waypointArrowIcon = activity.getResources().getDrawable(R.drawable.ic_waypoint_arrow);

        View contentView = inflater.inflate(R.layout.fragment_capture_map, container, false);

        // mapView must be set before centerOnAircraft; every guarded method returns early while it
        // is null.
        mapView = contentView.findViewById(R.id.map2);

        // Restores the last choice written by applyMapSource. The fields are assigned directly, so
        // no redraw is triggered here.
        SharedPreferences sp = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String mapSourceString = sp.getString(KEY_MAP_SOURCE, SOURCE_TIANDITU);
        this.useGcjCorrection = sp.getBoolean(KEY_MAP_CORRECT, false);

        offlineFile = sp.getString(KEY_MAP_OFFLINE_FILE, "");

        // The string-to-enum mapping must stay the inverse of the one in applyMapSource. Unknown
        // or missing values load as MAP_TIANDITU.
        if (mapSourceString.equals(SOURCE_GOOGLE)) {
            mapSource = CaptureMapInterface.MapSource.MAP_GOOGLE;
        } else if (mapSourceString.equals(SOURCE_GAODE)) {
            mapSource = CaptureMapInterface.MapSource.MAP_GAODE;
        } else if (mapSourceString.equals(SOURCE_MAPBOX)) {
            mapSource = CaptureMapInterface.MapSource.MAP_MAPBOX;
        } else if (mapSourceString.equals(SOURCE_OFFLINE)) {
            mapSource = CaptureMapInterface.MapSource.MAP_OFFLINE;
        } else {
            mapSource = CaptureMapInterface.MapSource.MAP_TIANDITU;
        }

        // Draws everything once. helper is created only afterwards, so code reached from this call
        // runs with a null helper, which setZoom2 checks for.
        centerOnAircraft();
        helper = new MapOverlayHelper(activity, mapView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        // Tears the map down after the fragment is destroyed, through onMapLoaded.
        super.onDestroy();
        onMapLoaded();
    }

    @Override
    public void onDestroyView() {
        // The helper is released and nulled here, so onMapLoaded's own release is skipped when it
        // runs later in onDestroy.
        if (helper != null) {
            helper.release();
            helper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Null locations are ignored, as are locations that arrive after the map view has been
        // torn down.
        if (location == null) {
            return;
        }

        if (mapView == null) {
            return;
        }

        RockyLatLng lng = new RockyLatLng(location.getLatitude(), location.getLongitude());
        // Only the first location, and only while the mission's project value is 0 or less, seeds
        // the mission at the phone position and recentres at zoom 15. followPhone then stays false
        // for the rest of the fragment's life.
        if (followPhone && mission.getProject() <= 0) {
            // The mission receives the unconverted position; only the camera centre below is
            // converted for display.
            mission.reset(lng, 0,0,120.0f,5.0f,0.8f,0.6f,45.0f);
            followPhone = false;
            if (useGcjCorrection) {
                lng = AMapUtil.transformFromWGSToGCJ(lng);
            }
            mapView.getController().setCenter(new GeoPoint(lng.getLatitude(), lng.getLongitude()));
            mapView.getController().setZoom(15.0);

            host.drawRoutine(true);
        }

        // Every accepted location moves or creates the phone marker.
        updatePhoneLocation(location);
    }

    @Override
    public boolean onMarkerClick(Marker marker, MapView mapView) {
        // Taps are matched by identity in a fixed order: start, end, plan waypoints, target
        // markers, altitude markers. Any other marker falls through with no effect.
        if(marker == startMarker){
            host.showPercent(true);
        }else if(marker == endMarker){
            host.showPercent(false);
        }else {
            int index = waypointMarkers.indexOf(marker);
            if (index >= 0) {
                this.highlightMarker(index);
                if(mission.isWaypointMission()) {
                    int routineIndex = host.currentRoute();
                    // Waypoint marker index i is taken as waypoint i of the current route in
                    // waypoint missions.
                    RockyWayPoint way = mission.getRoutine(routineIndex).get(index);
                    host.showPoint(way);
                }else{
                    host.showTips(index);
                }
            }else{
                index = markers3d.indexOf(marker);
                if (index >= 0) {
                    Marker3d m3 = mission.getMarker(index);
                    host.showMarker(m3);

                }else{
                    index = altitudeMarkers.indexOf(marker);
                    if (index >= 0) {
                        host.showAltitudeTips(index);
                    }
                }
            }
        }

        // Returning false leaves the tap unconsumed, so osmdroid keeps offering it to the overlays
        // below.
        return false;
    }

    /**
     * 标志点拖动事件，用于拖动航点任务航点
     */
    @Override
    public void onMarkerDrag(Marker marker) {
        // 如果不能编辑，则返回
        if(!mission.getEditable())return;

        // Markers without an id are ignored. Every draggable marker created in this class carries
        // one: "bee", "center" or "area<n>".
        String id = marker.getId();
        if(id.isEmpty()){
            return;
        }

        // The marker position is in display coordinates and is converted back before the mission
        // is edited.
        GeoPoint gp = marker.getPosition();
        RockyLatLng lng = new RockyLatLng(gp.getLatitude(), gp.getLongitude());
        if(useGcjCorrection){
            lng = AMapUtil.transformFromGCJToWGS(lng);
        }

        // The bee marker moves only the bee point and redraws without replanning or marking the
        // drag as modified.
        if (id.equals("bee")) {
            mission.setBeePoint(lng.getLatitude(), lng.getLongitude(), 0.0);
            host.drawRoutine(false);
        }else if(centerMarker!=null && id.equals(centerMarker.getId())) {
            // The centre marker sits at centroid + offset, so subtracting the offset gives the new
            // centroid. With offsets (0.12, 0.24), a drop at (30.32, 120.54) moves the centroid to
            // (30.2, 120.3).
            mission.moveTargetPoints(new RockyLatLng(lng.latitude - targetOffsetLat,lng.longitude - targetOffsetLon));
            mission.planRoutine();
            host.drawRoutine(false);
            dragModified = true;
        }else{
            // 找到对应索引
            int index = -1;
            // Waypoints are found by id. A dragged edge midpoint is found here too, because
            // onMarkerDragStart has already moved it into waypointMarkers as a new waypoint.
            for(int i=0;i<waypointMarkers.size();++i){
                Marker m = waypointMarkers.get(i);
                if(id.equals(m.getId())){
                    index = i;
                    break;
                }
            }
            if(index>=0) {
                // Replans on every drag event, so the route preview follows the marker.
                // dragModified defers saving to onMarkerDragEnd.
                mission.moveTargetPoint(index, new RockyLatLng(lng.getLatitude(),lng.getLongitude()));

                // 重新规划航线， 并显示
                mission.planRoutine();
                host.drawRoutine(false);
                dragModified = true;
            }
        }
    }

    /**
     * 地图标志点拖动结束，用于结束航点任务航点的设定
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        // 航点拖动结束，保存航点信息
        if(dragModified) {
            // The mission is saved once per drag, here, rather than on each move.
            mission.save(activity.getApplicationContext());
            host.drawRoutine(false);

            dragModified = false;
            host.updateWaypointConfig();
        } else if(!mission.getEditable()){
            // 如果不能编辑，提示并恢复标志点
            host.showToast(activity.getString(R.string.mission_not_editable));

            // Rebuilds the plan markers at their stored positions without moving the camera, which
            // puts the dragged marker back where it was.
            setTrackingEnabled(false);
        }
    }

    /**
     * 地图标记拖动开始，用于开始航点任务航点的设定
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
        // 如果不能编辑，则返回
        if(!mission.getEditable()) return;

        // The position is read before the id checks but converted only when an edge midpoint is
        // found.
        GeoPoint gp = marker.getPosition();
        String id = marker.getId();
        if(id.isEmpty()){
            return;
        }

        // 花飞标志点不插入航点
        if(id.equals("bee")) return;

        // 查找该点索引
        int index = -1;
        // Only edge midpoint markers start an insertion. Dragging a waypoint or the centre marker
        // finds no index here and is handled by onMarkerDrag alone.
        for(int i=0;i<areaMarkers.size();++i){
            Marker m = areaMarkers.get(i);
            if(id.equals(m.getId())){
                index = i;
                break;
            }
        }
        if (index>=0){
            RockyLatLng lng = new RockyLatLng(gp.getLatitude(),gp.getLongitude());
            if(useGcjCorrection){
                lng = AMapUtil.transformFromGCJToWGS(lng);
            }
            // 插入航点
            mission.insertTargetPoint(index+1,new Point3D(lng.getLatitude(),lng.getLongitude(),0.0));

            // 将标记切换至航点
            areaMarkers.get(index).setIcon(waypointIcon);

            // The dragged midpoint becomes waypoint index + 1 in both the mission and
            // waypointMarkers, so the following onMarkerDrag events move it as a waypoint.
            waypointMarkers.add(index+1,areaMarkers.get(index));

            // 重新画区域标志点
            ArrayList<Point3D> points = mission.getTargetPoints();
            // After the insertion the new point sits at index + 1, with neighbours points[index]
            // and points[(index + 2) % size]. A, B, C with the A–B midpoint dragged becomes A, P,
            // B, C; the new midpoints are A–P, replacing areaMarkers[0], and P–B, inserted at
            // position 1.
            Point3D i0 = points.get(index);
            Point3D i1 = points.get((index+2)%points.size());

            // Both new midpoints go just above the highest existing plan marker, and the second
            // insert at the same index pushes the first one up.
            int overlayIndex = findLastAreaOverlayIndex();
            overlayIndex++;
            RockyLatLng nlng0 = new RockyLatLng(i0.latitude,i0.longitude);
            if(useGcjCorrection){
                nlng0 = AMapUtil.transformFromWGSToGCJ(nlng0);
            }
            RockyLatLng nlng = new RockyLatLng(i1.latitude,i1.longitude);
            if(useGcjCorrection){
                nlng = AMapUtil.transformFromWGSToGCJ(nlng);
            }
            Marker area = new Marker(mapView);
            // gp is already in display coordinates, so only the stored neighbours are converted
            // before averaging.
            area.setPosition(new GeoPoint((gp.getLatitude() + nlng0.getLatitude())/ 2.0, (gp.getLongitude() + nlng0.getLongitude())/ 2.0));
            area.setIcon(areaIcon);
            area.setDraggable(true);
            area.setInfoWindow(null);
            area.setAnchor(0.5f, 0.5f);
            area.setOnMarkerDragListener(this);
            area.setOnMarkerClickListener(this);

            // areaCounter only grows, so each generated "area<n>" id is unique for the fragment's
            // life.
            area.setId(String.format("area%d", areaCounter+1));
            areaCounter++;
            mapView.getOverlays().add(overlayIndex, area);
            // 替换区域标志点
            areaMarkers.set(index,area);

            area = new Marker(mapView);
            area.setPosition(new GeoPoint((gp.getLatitude() + nlng.getLatitude())/ 2.0, (gp.getLongitude() + nlng.getLongitude())/ 2.0));
            area.setIcon(areaIcon);
            area.setDraggable(true);
            area.setInfoWindow(null);
            area.setAlpha(MarkerStyles.markerAlpha);
            area.setAnchor(0.5f, 0.5f);
            area.setOnMarkerDragListener(this);
            area.setOnMarkerClickListener(this);

            area.setId(String.format("area%d", areaCounter+1));
            areaCounter++;
            mapView.getOverlays().add(overlayIndex,area);
            // 新增区域标志点
            areaMarkers.add(index+1,area);

            // 重新规划航线
            host.drawRoutine(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment pause to the map view through clearMarkers.
        clearMarkers();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards the fragment resume to the map view through reloadMap.
        reloadMap();
    }

    /**
     * 绘制目标点、区域标志点、中心标志点及任务区域
     */
    @Override
    public void setTrackingEnabled(boolean enabled) {
        // Builds the editable plan from mission.getTargetPoints(): waypoint markers, edge midpoint
        // markers, a draggable centre marker and the mission line or area. enabled also moves the
        // camera.
        if (mapView == null) {
            return;
        }

        // With no target points, every plan overlay is removed and, if enabled, the camera goes to
        // the mission's target centre.
        if (mission.getTargetPoints().isEmpty()) {     // 目标点的个数为0的情况
            // 清除航点
            if (missionPolyline != null) {
                mapView.getOverlays().remove(missionPolyline);
                missionPolyline.onDetach(mapView);
                missionPolyline = null;
            }

            // 清除目标区域
            if (areaPolygon != null) {
                mapView.getOverlays().remove(areaPolygon);
                areaPolygon.onDetach(mapView);
                areaPolygon = null;
            }

            for (int i = waypointMarkers.size() - 1; i >= 0; --i) {
                mapView.getOverlays().remove(waypointMarkers.get(i));
                waypointMarkers.get(i).onDetach(mapView);
                waypointMarkers.remove(i);
            }

            if (centerMarker != null) {
                mapView.getOverlays().remove(centerMarker);
                centerMarker.onDetach(mapView);
                centerMarker = null;
            }

            // 删除所有面积标志点
            for (int i = areaMarkers.size() - 1; i >= 0; --i) {
                mapView.getOverlays().remove(areaMarkers.get(i));
                areaMarkers.get(i).onDetach(mapView);
                areaMarkers.remove(i);
            }

            // 将地图中心点移至规划中心点
            if (enabled) {
                // The target centre is stored as latitude/longitude and converted for display
                // before centring.
                RockyLatLng center;
                center = mission.getTargetCenter();
                center = toMapCoordinate(center.latitude, center.longitude);
                mapView.getController().setCenter(new GeoPoint(center.latitude,center.longitude));
            }
        } else if (host.workingMode() == 1) {
            // 清除航点
            if (missionPolyline != null) {
                mapView.getOverlays().remove(missionPolyline);
                missionPolyline.onDetach(mapView);
                missionPolyline = null;
            }

            // 清除目标区域
            if (areaPolygon != null) {
                mapView.getOverlays().remove(areaPolygon);
                areaPolygon.onDetach(mapView);
                areaPolygon = null;
            }

            for (int i = waypointMarkers.size() - 1; i >= 0; --i) {
                mapView.getOverlays().remove(waypointMarkers.get(i));
                waypointMarkers.get(i).onDetach(mapView);
                waypointMarkers.remove(i);
            }

            if (centerMarker != null) {
                mapView.getOverlays().remove(centerMarker);
                centerMarker.onDetach(mapView);
                centerMarker = null;
            }

            // 删除所有面积标志点
            for (int i = areaMarkers.size() - 1; i >= 0; --i) {
                mapView.getOverlays().remove(areaMarkers.get(i));
                areaMarkers.get(i).onDetach(mapView);
                areaMarkers.remove(i);
            }

            // 将地图中心点移至飞行器位置
            if (enabled) {
                FlightRecorder.FlightStatus flightStatus;
                // Replay mode also hides the plan and, if enabled, centres on the recorder's
                // current sample; a null status leaves the camera where it is.
                flightStatus = recorder.getFlightStatus();
                if (flightStatus != null) {
                    RockyLatLng aircraft = toMapCoordinate(flightStatus.latitude, flightStatus.longitude);
                    mapView.getController().setCenter(new GeoPoint(aircraft.latitude, aircraft.longitude));
                }
            }
        } else {
            // 绘制航点或航线
            RockyLatLng lng;
            // count is at least 1 in this branch, because the empty case was handled first, so the
            // centroid division below has a nonzero divisor.
            ArrayList<Point3D> target_points = mission.getTargetPoints();
            int count = target_points.size();
            Point3D min, max, i0, i1;
            min = new Point3D(0.0, 0.0, 0.0);
            max = new Point3D(0.0, 0.0, 0.0);
            Point3D ci = new Point3D();// center map
            double min_lat = 0, max_lat = 0, max_lng = 0, min_lng = 0;
            double latitude,longitude;
            // A single pass sums coordinates for the centroid and tracks the bounding box, which
            // is seeded from the first point.
            for (int index = 0; index < count; ++index) {
                latitude = target_points.get(index).latitude;
                longitude = target_points.get(index).longitude;
                ci.latitude += latitude;
                ci.longitude += longitude;
                if (index == 0) {
                    min_lat = latitude;
                    min_lng = longitude;
                    max_lat = latitude;
                    max_lng = longitude;
                } else {
                    if (latitude < min_lat) {
                        min_lat = latitude;
                    }
                    if (latitude > max_lat) {
                        max_lat = latitude;
                    }
                    if (longitude < min_lng) {
                        min_lng = longitude;
                    }
                    if (longitude > max_lng) {
                        max_lng = longitude;
                    }
                }
            }

            // 设定地图中心位置
            ci.latitude /= count;
            ci.longitude /= count;
            lng = new RockyLatLng(ci.latitude, ci.longitude);
            if(useGcjCorrection){
                lng = AMapUtil.transformFromWGSToGCJ(lng);
            }
            Point3D map_center = new Point3D(lng.getLatitude(), lng.getLongitude(), 0.0);

            // 中心标志点按区域范围的比例向东北方向偏移
            targetOffsetLat = (max_lat - min_lat) * 0.6;
            targetOffsetLon = (max_lng - min_lng) * 0.6;
            // With correction off, points (30.0, 120.0) and (30.2, 120.4) give a centroid of
            // (30.1, 120.2), offsets 0.12 and 0.24, and a centre marker at (30.22, 120.44).
            Point3D marker_center = new Point3D(lng.getLatitude() + targetOffsetLat, lng.getLongitude() + targetOffsetLon, 0.0);

            // Mission type and mode choose the markers and shapes below; the numeric values are
            // the mission's own codes.
            int mission_type = mission.getMissionType();
            int mission_mode = mission.getMissionMode();

            int overlayIndex;
            RockyLatLng nlng;
            // Mission types 2 and 4 show no waypoint or midpoint markers, so all of them are
            // removed.
            if (mission_type == 2 || mission_type == 4) {
                // 删除所有航点标志点
                if(waypointMarkers != null) {
                    for (int index = waypointMarkers.size() - 1; index >= 0; --index) {
                        mapView.getOverlays().remove(waypointMarkers.get(index));
                        waypointMarkers.get(index).onDetach(mapView);
                        waypointMarkers.remove(index);
                    }
                }
            } else {
                // 删除多余航点标志点
                for (int index = waypointMarkers.size() - 1; index >= count; --index) {
                    mapView.getOverlays().remove(waypointMarkers.get(index));
                    waypointMarkers.get(index).onDetach(mapView);
                    waypointMarkers.remove(index);
                }

                // 更新航点位置
                Marker marker;
                // Surplus markers have just been removed from the end. The remaining ones are
                // moved to their target points and reset to the unselected icon.
                for (int index = 0; index < waypointMarkers.size(); ++index) {
                    Point3D waypoint = target_points.get(index);
                    nlng = new RockyLatLng(waypoint.latitude, waypoint.longitude);
                    if(useGcjCorrection){
                        nlng = AMapUtil.transformFromWGSToGCJ(nlng);
                    }
                    marker = waypointMarkers.get(index);
                    marker.setIcon(waypointIcon);
                    marker.setPosition(new GeoPoint(nlng.getLatitude(), nlng.getLongitude()));
                }

                // 在后面添加新标志点
                overlayIndex = findLastAreaOverlayIndex();
                overlayIndex++;
                for (int index = waypointMarkers.size(); index < count; ++index) {
                    Point3D waypoint = target_points.get(index);
                    nlng = new RockyLatLng(waypoint.latitude, waypoint.longitude);
                    if(useGcjCorrection){
                        nlng = AMapUtil.transformFromWGSToGCJ(nlng);
                    }

                    marker = new Marker(mapView);
                    marker.setPosition(new GeoPoint(nlng.getLatitude(), nlng.getLongitude()));
                    marker.setIcon(waypointIcon);
                    marker.setAnchor(0.5f, 0.5f);
                    marker.setDraggable(true);
                    marker.setOnMarkerDragListener(this);
                    marker.setOnMarkerClickListener(this);

                    marker.setAlpha(MarkerStyles.markerAlpha);
                    marker.setId(String.format("area%d", areaCounter+1));
                    marker.setInfoWindow(null);

                    areaCounter++;
                    mapView.getOverlays().add(overlayIndex, marker);
                    waypointMarkers.add(index, marker);
                }
            }

            // 更新区域标志点位置
            if(mission_type == 2 || mission_type == 4) {
                if(areaMarkers != null) {
                    for (int index = areaMarkers.size() - 1; index >= 0; --index) {
                        mapView.getOverlays().remove(areaMarkers.get(index));
                        areaMarkers.get(index).onDetach(mapView);
                        areaMarkers.remove(index);
                    }
                }
            } else {
                // 删除多余标志区域中点
                int lastIndex;
                // An open path gets count − 1 midpoints and a closed ring gets count, the last
                // joining the final point back to the first through (index + 1) % count. The ring
                // is used for mode 0 or below, and for missionType 0 in mode 2, except when
                // missionType 9 is in a mode other than 3. Four points give 3 midpoints when open
                // and 4 when closed.
                if ((mission_type == 9 && mission_mode != 3) || (mission_mode >= 1 && (mission_type != 0 || mission_mode != 2))) {
                    lastIndex = count - 1;
                } else {
                    lastIndex = count;
                }
                for (int index = areaMarkers.size() - 1; index >= lastIndex; --index) {
                    mapView.getOverlays().remove(areaMarkers.get(index));
                    areaMarkers.get(index).onDetach(mapView);
                    areaMarkers.remove(index);
                }

                // 更新标志点位置
                Marker marker;
                // Existing midpoints are moved to the average of their two display-converted end
                // points.
                for (int index = 0; index < areaMarkers.size(); ++index) {
                    i0 = target_points.get(index);
                    i1 = target_points.get((index + 1)%count);

                    marker = areaMarkers.get(index);

                    RockyLatLng nlng0 = new RockyLatLng(i0.latitude,i0.longitude);
                    if(useGcjCorrection){
                        nlng0 = AMapUtil.transformFromWGSToGCJ(nlng0);
                    }
                    RockyLatLng nlng1 = new RockyLatLng(i1.latitude,i1.longitude);
                    if(useGcjCorrection){
                        nlng1 = AMapUtil.transformFromWGSToGCJ(nlng1);
                    }
                    marker.setPosition(new GeoPoint((nlng0.getLatitude() + nlng1.getLatitude()) / 2.0,(nlng0.getLongitude() + nlng1.getLongitude()) / 2.0));
                }

                // 增加标志区域中点
                overlayIndex = findLastAreaOverlayIndex();
                // New midpoints go just above the highest existing plan marker, each built the
                // same way as the moved ones.
                overlayIndex++;
                for (int index = areaMarkers.size(); index < lastIndex; ++index) {
                    i0 = target_points.get(index);      // add current
                    i1 = target_points.get((index + 1)%count);      // next

                    RockyLatLng nlng0 = new RockyLatLng(i0.latitude,i0.longitude);
                    if(useGcjCorrection){
                        nlng0 = AMapUtil.transformFromWGSToGCJ(nlng0);
                    }
                    RockyLatLng nlng1 = new RockyLatLng(i1.latitude,i1.longitude);
                    if(useGcjCorrection){
                        nlng1 = AMapUtil.transformFromWGSToGCJ(nlng1);
                    }
                    marker = new Marker(mapView);
                    marker.setPosition(new GeoPoint((nlng0.getLatitude() + nlng1.getLatitude()) / 2.0,(nlng0.getLongitude() + nlng1.getLongitude()) / 2.0));
                    marker.setIcon(areaIcon);
                    marker.setAnchor(0.5f, 0.5f);
                    marker.setDraggable(true);
                    marker.setInfoWindow(null);
                    marker.setOnMarkerDragListener(this);
                    marker.setOnMarkerClickListener(this);

                    marker.setAlpha(MarkerStyles.markerAlpha);
                    marker.setId(String.format("area%d", areaCounter+1));
                    areaCounter++;
                    mapView.getOverlays().add(overlayIndex, marker);
                    areaMarkers.add(index, marker);
                }
            }

            // 地图中心标志点
            if (centerMarker == null) {
                // The centre marker is created once, added on top and made draggable. onMarkerDrag
                // recognises it by its "center" id.
                centerMarker = new Marker(mapView);
                centerMarker.setPosition(new GeoPoint(marker_center.latitude, marker_center.longitude));
                centerMarker.setIcon(centerIcon);
                centerMarker.setAnchor(0.5f, 0.5f);
                centerMarker.setDraggable(true);
                centerMarker.setInfoWindow(null);
                centerMarker.setId("center");
                centerMarker.setOnMarkerDragListener(this);
                mapView.getOverlays().add(centerMarker);
            } else {
                centerMarker.setPosition(new GeoPoint(marker_center.latitude, marker_center.longitude));
            }

            // 删除原来航线或区域
            if ((mission_type == 2) || (mission_type == 3) || (mission_type == 4)) {
                // Types 2, 3 and 4 start from a cleared line and area. Type 3 then recreates the
                // line and type 4 the area, while type 2 draws only footprints.
                if (missionPolyline != null) {
                    mapView.getOverlays().remove(missionPolyline);
                    missionPolyline.onDetach(mapView);
                    missionPolyline = null;
                }

                // 清除目标区域
                if (areaPolygon != null) {
                    mapView.getOverlays().remove(areaPolygon);
                    areaPolygon.onDetach(mapView);
                    areaPolygon = null;
                }
            }

            // 清除原有影像足迹区域
            for (int index = 0; index < footprintPolygons.size(); ++index) {
                // Footprints are always removed here and redrawn only by the type 2 and type 3
                // branches.
                mapView.getOverlays().remove(footprintPolygons.get(index));
                footprintPolygons.get(index).onDetach(mapView);
            }
            footprintPolygons.clear();

            // missionType 9 shows its points as a closed area only in mode 3. In other modes it
            // shows neither line nor area, only the markers.
            if (mission_type == 9 && mission_mode != 3) {
                if (missionPolyline != null) {
                    mapView.getOverlays().remove(missionPolyline);
                    missionPolyline.onDetach(mapView);
                    missionPolyline = null;
                }

                if (areaPolygon != null) {
                    mapView.getOverlays().remove(areaPolygon);
                    areaPolygon.onDetach(mapView);
                    areaPolygon = null;
                }
            } else if (mission_type == 9 && mission_mode == 3) {
                List<GeoPoint> geoSightPoints = new ArrayList<>();

                // 转换到多边形所需点
                for (int index = 0; index < count; ++index) {
                    Point3D in_count_index = target_points.get(index);
                    lng = new RockyLatLng(in_count_index.latitude, in_count_index.longitude);
                    if(useGcjCorrection){
                        lng = AMapUtil.transformFromWGSToGCJ(lng);
                    }
                    geoSightPoints.add(index, new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                }

                if (areaPolygon == null) {
                    areaPolygon = new Polygon(mapView);
                    areaPolygon.setStrokeColor(MarkerStyles.areaStrokeColor);
                    areaPolygon.setFillColor(MarkerStyles.areaFillColor);
                    areaPolygon.setStrokeWidth(MarkerStyles.lineWidth);
                    areaPolygon.setPoints(geoSightPoints);
                    areaPolygon.setInfoWindow(null);
                    mapView.getOverlays().add(0, areaPolygon);
                } else {
                    areaPolygon.setPoints(geoSightPoints);
                }

                if (missionPolyline != null) {
                    mapView.getOverlays().remove(missionPolyline);
                    missionPolyline.onDetach(mapView);
                    missionPolyline = null;
                }
            } else if (mission_type != 0 && (mission_type != 7 || mission_mode != 0)) {
                // This branch handles every type other than 0, and other than 7 in mode 0. Those
                // two cases fall to the final else, which draws an area. missionType 1 draws an
                // open line except in modes 0 and 2, where the points form an area.
                if (mission_type == 1) {
                    List<GeoPoint> geoSightPoints = new ArrayList<>();

                    // 转换到多段线所需点
                    for (int index = 0; index < count; ++index) {
                        Point3D in_count_index = target_points.get(index);
                        lng = new RockyLatLng(in_count_index.latitude, in_count_index.longitude);
                        if(useGcjCorrection){
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        geoSightPoints.add(index, new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    }

                    if (mission_mode != 0 && mission_mode != 2) {
                        // 绘制航线
                        if (missionPolyline == null) {
                            missionPolyline = new Polyline(mapView);
                            missionPolyline.setColor(MarkerStyles.missionLineColor);
                            missionPolyline.setWidth(MarkerStyles.lineWidth);
                            missionPolyline.setPoints(geoSightPoints);
                            missionPolyline.setInfoWindow(null);
                            mapView.getOverlays().add(0, missionPolyline);
                        } else {
                            missionPolyline.setPoints(geoSightPoints);
                        }

                        // 删除区域多边形
                        if (areaPolygon != null) {
                            mapView.getOverlays().remove(areaPolygon);
                            areaPolygon.onDetach(mapView);
                            areaPolygon = null;
                        }
                    } else {
                        if (areaPolygon == null) {
                            areaPolygon = new Polygon(mapView);
                            areaPolygon.setStrokeColor(MarkerStyles.areaStrokeColor);
                            areaPolygon.setFillColor(MarkerStyles.areaFillColor);
                            areaPolygon.setStrokeWidth(MarkerStyles.lineWidth);
                            areaPolygon.setPoints(geoSightPoints);
                            areaPolygon.setInfoWindow(null);
                            mapView.getOverlays().add(0, areaPolygon);
                        } else {
                            areaPolygon.setPoints(geoSightPoints);
                        }

                        // 清除航线
                        if (missionPolyline != null) {
                            mapView.getOverlays().remove(missionPolyline);
                            missionPolyline.onDetach(mapView);
                            missionPolyline = null;
                        }
                    }
                } else if (mission_type == 2) {
                    // 绘制环绕中心的相机足迹
                    Point3D target_center = mission.getOrbitCenter();
                    // The orbit centre's altitude field serves both as the up coordinate for
                    // posToEnu and as z for drawCameraFootprints.
                    double r0 = target_center.altitude;
                    double[] input = new double[3];
                    double[] output = new double[3];
                    input[0] = target_center.latitude;
                    input[1] = target_center.longitude;
                    input[2] = r0;
                    EcefUtil.posToEnu(input,output);
                    drawCameraFootprints(output[0], output[1], r0);
                } else if (mission_type == 3) {
                    // Consecutive route-1 waypoints with pathmode 2 are collected as east/north
                    // pairs held in Point3D's latitude and longitude slots. When a run of more
                    // than three such points ends, one footprint is drawn midway between its first
                    // point and the point farthest from it.
                    ArrayList<RockyWayPoint> routine = mission.getRoutine(1);
                    if (routine != null) {
                        double horizonOverlap = mission.getHorizonOverlap();
                        ArrayList<Point3D> pathPoints = new ArrayList<>();
                        for (int index = 0; index < routine.size(); ++index) {
                            RockyWayPoint waypoint = routine.get(index);
                            if (waypoint.pathmode == 2) {
                                pathPoints.add(new Point3D(waypoint.east, waypoint.north, 0.0));
                            } else {
                                // 在每段路径中点绘制足迹
                                if (pathPoints.size() > 3) {
                                    int farIndex = findFarthestPointIndex(pathPoints);
                                    drawCameraFootprints((pathPoints.get(0).latitude + pathPoints.get(farIndex).latitude) / 2.0,
                                            (pathPoints.get(0).longitude + pathPoints.get(farIndex).longitude) / 2.0, horizonOverlap);
                                }
                                pathPoints.clear();
                            }
                        }
                    }

                    List<GeoPoint> geoSightPoints = new ArrayList<>();
                    // 转换航线点为多段线所需点
                    for (int index = 0; index < count; ++index) {
                        i0 = target_points.get(index);
                        lng = new RockyLatLng(i0.latitude, i0.longitude);
                        if(useGcjCorrection){
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        geoSightPoints.add(index, new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    }

                    // In mission mode 0 the first point is repeated at the end to close the line,
                    // which is drawn at twice the usual width.
                    if(mission.getMissionMode() == 0){
                        geoSightPoints.add(new GeoPoint(geoSightPoints.get(0)));
                    }

                    if (missionPolyline == null) {
                        missionPolyline = new Polyline(mapView);
                        missionPolyline.setColor(MarkerStyles.missionLineColor);
                        missionPolyline.setWidth(MarkerStyles.lineWidth*2.0f);
                        missionPolyline.setPoints(geoSightPoints);
                        missionPolyline.setInfoWindow(null);
                        mapView.getOverlays().add(0, missionPolyline);
                    } else {
                        missionPolyline.setPoints(geoSightPoints);
                    }
                } else if (mission_type == 4) {
                    new ArrayList<GeoPoint>();
                    Point3D target_center = mission.getOrbitCenter();
                    RockyLatLng center = new RockyLatLng(target_center.latitude, target_center.longitude);
                    if(useGcjCorrection){
                        center = AMapUtil.transformFromWGSToGCJ(center);
                    }
                    // 以环绕半径绘制圆形区域
                    ArrayList<GeoPoint> pts = Polygon.pointsAsCircle(new GeoPoint(center.latitude, center.longitude), target_center.altitude);

                    // The orbit centre's altitude field is passed as the circle radius in metres
                    // for pointsAsCircle.
                    if(areaPolygon == null){
                        areaPolygon = new Polygon(mapView);
                        areaPolygon.setStrokeColor(MarkerStyles.areaStrokeColor);
                        areaPolygon.setFillColor(MarkerStyles.areaFillColor);
                        areaPolygon.setStrokeWidth(MarkerStyles.lineWidth);
                        areaPolygon.setPoints(pts);
                        areaPolygon.setInfoWindow(null);
                        mapView.getOverlays().add(0, areaPolygon);
                    }else{
                        areaPolygon.setPoints(pts);
                    }

                    // 清除航线
                    if (missionPolyline != null) {
                        mapView.getOverlays().remove(missionPolyline);
                        missionPolyline.onDetach(mapView);
                        missionPolyline = null;
                    }
                } else if (mission_type == 5 || mission_type == 6 || mission_type == 7) {
                    // Types 5, 6 and 7 show both shapes: the target points as a line and
                    // mission.getTargetZone() as the area.
                    List<GeoPoint> geoSightPoints = new ArrayList<>();
                    List<GeoPoint> linePoints = new ArrayList<>();
                    Point3D[] sight_pts = mission.getTargetZone();
                    for (int index = 0; index < sight_pts.length; ++index) {
                        Point3D in_sight_point = sight_pts[index];
                        lng = new RockyLatLng(in_sight_point.latitude, in_sight_point.longitude);
                        if(useGcjCorrection){
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        geoSightPoints.add(index, new GeoPoint(lng.latitude, lng.longitude));
                    }
                    for (int index = 0; index < count; ++index) {
                        Point3D in_count_index = target_points.get(index);
                        lng = new RockyLatLng(in_count_index.latitude, in_count_index.longitude);
                        if(useGcjCorrection){
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        linePoints.add(index, new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    }

                    if (missionPolyline == null) {
                        missionPolyline = new Polyline(mapView);
                        missionPolyline.setColor(MarkerStyles.missionLineColor);
                        missionPolyline.setWidth(MarkerStyles.lineWidth);
                        missionPolyline.setPoints(linePoints);
                        missionPolyline.setInfoWindow(null);
                        mapView.getOverlays().add(0, missionPolyline);
                    } else {
                        missionPolyline.setPoints(linePoints);
                    }

                    if (areaPolygon == null) {
                        areaPolygon = new Polygon(mapView);
                        areaPolygon.setStrokeColor(MarkerStyles.areaStrokeColor);
                        areaPolygon.setFillColor(MarkerStyles.areaFillColor);
                        areaPolygon.setStrokeWidth(MarkerStyles.lineWidth);
                        areaPolygon.setPoints(geoSightPoints);
                        areaPolygon.setInfoWindow(null);
                        mapView.getOverlays().add(0, areaPolygon);
                    } else {
                        areaPolygon.setPoints(geoSightPoints);
                    }
                }
            }else{
                // 绘制任务区域
                List<GeoPoint> geoSightPoints = new ArrayList<>();
                // Modes other than 0 and 2 outline getTargetZone(); modes 0 and 2 use the target
                // points themselves.
                if (mission_mode != 0 && mission_mode != 2) {
                    Point3D[] sight_pts = mission.getTargetZone();
                    for (int index = 0; index < sight_pts.length; ++index) {
                        Point3D in_sight_point = sight_pts[index];
                        lng = new RockyLatLng(in_sight_point.latitude, in_sight_point.longitude);
                        if(useGcjCorrection){
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        geoSightPoints.add(index, new GeoPoint(lng.latitude, lng.longitude));
                    }
                }else{
                    Point3D in_count_index;

                    for (int index = 0; index < count; ++index) {
                        in_count_index = target_points.get(index);
                        lng = new RockyLatLng(in_count_index.latitude, in_count_index.longitude);
                        if(useGcjCorrection){
                            lng = AMapUtil.transformFromWGSToGCJ(lng);
                        }
                        geoSightPoints.add(index, new GeoPoint(lng.getLatitude(), lng.getLongitude()));
                    }
                }

                // 绘制预览区域
                if (areaPolygon == null) {
                    areaPolygon = new Polygon(mapView);
                    areaPolygon.setStrokeColor(MarkerStyles.areaStrokeColor);
                    areaPolygon.setFillColor(MarkerStyles.areaFillColor);
                    areaPolygon.setStrokeWidth(MarkerStyles.lineWidth);
                    areaPolygon.setPoints(geoSightPoints);
                    areaPolygon.setInfoWindow(null);
                    mapView.getOverlays().add(0, areaPolygon);
                } else {
                    areaPolygon.setPoints(geoSightPoints);
                }

                // 删除航线
                if (missionPolyline != null) {
                    mapView.getOverlays().remove(missionPolyline);
                    missionPolyline.onDetach(mapView);
                    missionPolyline = null;
                }
            }
            // Markers were just reset to waypointIcon, so the tips are closed and the selection
            // index cleared to match.
            host.closeTips();
            selectedIndex = -1;

            // The camera goes to the converted centroid, not to the offset centre marker.
            if(enabled) {
                mapView.getController().setCenter(new GeoPoint(map_center.latitude, map_center.longitude));
            }
        }

        mapView.invalidate();
    }

    /**
     * 地图消失场景处理
     */
    @Override
    public void onMapLoaded() {
        // Called from onDestroy. It releases the helper, detaches the map view and tile provider
        // and nulls both fields; afterwards every method guarded by a mapView check returns early.
        if (helper != null) {
            helper.release();
            helper = null;
        }

        if(mapView!=null){
            mapView.onDetach();
        }
        mapView = null;

        if(tileProvider!=null){
            tileProvider.detach();
        }
        tileProvider = null;
    }

    /**
     * 在地图上显示查找位置标志
     */
    @Override
    public void resetView() {
        // Places or moves the finder marker at the latest cloud reading. It is inserted at index 0
        // when first created, and no redraw is requested here, so it appears on the next
        // invalidate.
        if (mapView == null) {
            return;
        }

        // 添加标志点
        CloudReading reading = host.finder().getLatest();
        // Readings with invalid coordinates leave any existing finder marker where it is.
        if(!AMapUtil.checkGpsCoordinate(reading.latitude,reading.longitude)) return;

        RockyLatLng lng = new RockyLatLng(reading.latitude, reading.longitude);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }

        if(finderMarker == null) {
            finderMarker = new Marker(mapView);
            finderMarker.setPosition(new GeoPoint(lng.latitude, lng.longitude));
            finderMarker.setIcon(finderIcon);
            finderMarker.setAnchor(0.5f, 0.5f);
            finderMarker.setDraggable(false);
            finderMarker.setInfoWindow(null);
            mapView.getOverlays().add(0,finderMarker);
        }else{
            finderMarker.setPosition(new GeoPoint(lng.latitude, lng.longitude));
        }
    }

    /**
     * 显示飞行器位置和航向
     */
    @Override
    public void updateFlightStatus(FlightRecorder.FlightStatus status) {
        // Null statuses and statuses with invalid coordinates are ignored.
        if(mapView==null){
            return;
        }

        if(status==null) {
            return;
        }

        if(!AMapUtil.checkGpsCoordinate(status.latitude,status.longitude)){
            return;
        }

        RockyLatLng lng = new RockyLatLng(status.latitude,status.longitude);
        if(useGcjCorrection){
            lng = AMapUtil.transformFromWGSToGCJ(lng);
        }

        double latitude = lng.getLatitude();
        double longitude = lng.getLongitude();

        if(aircraftMarker == null) {
            aircraftMarker = new Marker(mapView);
            aircraftMarker.setPosition(new GeoPoint(latitude, longitude));
            aircraftMarker.setIcon(aircraftIcon);
            aircraftMarker.setAnchor(0.5f, 0.5f);
            aircraftMarker.setDraggable(false);
            aircraftMarker.setInfoWindow(null);
            mapView.getOverlays().add(0,aircraftMarker);
        }else{
            aircraftMarker.setPosition(new GeoPoint(latitude, longitude));
        }
        // Icon rotation compensates for map rotation as 360 − orientation − yaw; an orientation of
        // 30 and a yaw of 90 give 240.
        aircraftMarker.setRotation((float) (360.0f - mapView.getMapOrientation() - status.yaw));
        // The alternate icon is used when the formatter maps the status to the flying label, and
        // the choice is reapplied on every update.
        if (FlightStatusFormatter.getFlightStatusLabelRes(status) == R.mipmap.status_flying) {
            aircraftMarker.setIcon(aircraftIconAlt);
        } else {
            aircraftMarker.setIcon(aircraftIcon);
        }

        mapView.invalidate();
    }

    @Override
    public void setHeading(double angle) {
        // Rotates the phone marker to the given angle. Before the first phone location there is no
        // marker and nothing happens.
        if (mapView == null) {
            return;
        }

        if(phoneMarker!=null){
            phoneMarker.setRotation((float)angle);
            mapView.invalidate();
        }
    }
}
