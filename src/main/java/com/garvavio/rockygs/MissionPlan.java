package com.garvavio.rockygs;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.util.Log;

import app.kml.Coordinate;
import app.kml.KmlLoader;
import app.kml.Placemark;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MissionPlan {
    static private String Tag = "RockyCapture";

    /**
     * Upper bound checked by setPx4CornerRadius; values outside 0..20, for example 25 or -1, are
     * stored as 0 rather than clamped to the nearest limit.
     */
    public static final int MAX_PX4_CORNER_RADIUS = 20;
    /**
     * Scale applied in getCurrentMission to turn a length-like value into a latitude or longitude
     * offset: an unset bee-dance centre sits 2 × max(radius, _cameraPitch) × this value behind the
     * first point, and the terrain search box spans 2 × _cameraPitch × this value on each side of
     * the centre.
     */
    private static final double ONE_METER_OFFSET = 8.99322e-6;
    /**
     * Values accepted by setPolygonWaypointMode, which rejects anything but 0 and 1; the chosen
     * mode lives in _autoPlan, the same field setAutoPlan and getAutoPlan use.
     */
    public static final int POLYGON_WAYPOINT_BY_POINT_NUMBER = 0;
    public static final int POLYGON_WAYPOINT_BY_GRID_INTERVAL = 1;

    /**
     * Built-in camera table. Index 0 is the default picked by the constructor, reset and
     * setPolygon, but projects store the id (second argument), and ids are not in array order
     * (Phantom 4R is 31 at index 6), so loading goes through getCameraIndexById. In
     * getCaptureDistance width × pixel_size and height × pixel_size give the sensor extent used
     * with focal_length; for the first entry that is 4000 × 0.00154 = 6.16 and 3000 × 0.00154 =
     * 4.62.
     */
    public static CameraModel[] cameraModels = new CameraModel[]{
            new CameraModel("Phantom 3S", 1, 4000, 3000, 3.56, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Phantom 3A", 2, 4000, 3000, 3.56, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Phantom 3P", 3, 4000, 3000, 3.56, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Phantom 4", 4, 4000, 3000, 3.56, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Phantom 4A", 5, 5472, 3648, 8.8, 0.00241, 2.0, 1, 0.0),
            new CameraModel("Phantom 4P", 6, 5472, 3648, 8.8, 0.00241, 2.0, 1, 0.0),
            new CameraModel("Phantom 4R", 31, 5472, 3648, 8.8, 0.00241, 2.0, 1, 0.0),
            new CameraModel("Mavic Pro", 7, 4000, 3000, 4.73, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Mavic Air", 29, 4056, 3040, 4.22, 0.00152, 2.0, 1, 0.0),
            new CameraModel("Mavic Air 2", 34, 4000, 3000, 4.22, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Mavic2 Pro", 8, 5472, 3648, 10.27, 0.00241, 2.0, 1, 0.0),
            new CameraModel("Mavic2 Dual", 30, 4056, 3040, 4.22, 0.00152, 2.0, 1, 0.0),
            new CameraModel("Mavic2 Zoom", 32, 4000, 3000, 8.44, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Mavic2 EA", 35, 8000, 6000, 4.50, 0.0008, 2.0, 1, 0.0),
            new CameraModel("Mavic Mini", 33, 4000, 3000, 4.49, 0.0016, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X3", 10, 4000, 3000, 3.43, 0.00151, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X4S", 11, 4864, 3648, 8.8, 0.00263, 2.0, 1, 0.0),
            new CameraModel("Zenmuse Z3", 12, 4000, 3000, 3.91, 0.00154, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5 12mm", 13, 4608, 3456, 12.0, 0.00375, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5 15mm", 14, 4608, 3456, 15.0, 0.00375, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5R 12mm", 15, 4608, 3456, 12.0, 0.00375, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5R 15mm", 16, 4608, 3456, 15.0, 0.00375, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5R 17mm", 17, 4608, 3456, 17.0, 0.00375, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5R 25mm", 18, 4608, 3456, 25.0, 0.00375, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5R 45mm", 19, 4608, 3456, 45.0, 0.00375, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5S 12mm", 20, 5280, 3956, 12.0, 0.00328, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5S 15mm", 21, 5280, 3956, 15.0, 0.00328, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5S 17mm", 22, 5280, 3956, 17.0, 0.00328, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5S 25mm", 23, 5280, 3956, 25.0, 0.00328, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X5S 45mm", 24, 5280, 3956, 45.0, 0.00328, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X7 16mm", 25, 6016, 4008, 16.0, 0.00391, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X7 24mm", 26, 6016, 4008, 24.0, 0.00391, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X7 35mm", 27, 6016, 4008, 35.0, 0.00391, 2.0, 1, 0.0),
            new CameraModel("Zenmuse X7 50mm", 28, 6016, 4008, 50.0, 0.00391, 2.0, 1, 0.0),
            new CameraModel("Zenmuse P1 24mm", 36, 8192, 5460, 24.0, 0.00438, 0.7, 1, 0.0),
            new CameraModel("Zenmuse P1 35mm", 37, 8192, 5460, 35.0, 0.00438, 0.7, 1, 0.0),
            new CameraModel("Zenmuse P1 50mm", 38, 8192, 5460, 50.0, 0.00438, 0.7, 1, 0.0)
    };
    /**
     * Overlay placemarks shown with the plan; saveKML writes them to kml_<_tableID> and read
     * rebuilds them from kml_<_kmlTableID>.
     */
    private ArrayList<Placemark> _kmlData = new ArrayList<Placemark>();
    private ArrayList<Marker3d> _markers = new ArrayList<Marker3d>();
    /**
     * Distance along the route reached by the last capture update; startCapture seeds it from the
     * start or end fraction and updateCapture advances it, capping it at _flightLength.
     */
    private double _currentLength;
    /**
     * Per-route fraction of route length where flying stops, index missionID - 1; initStartEnd
     * sets 1, and in reversed flight updateCapture lowers it as photos come in.
     */
    private double[] _flightEnd;
    private double _flightLength;
    /**
     * Per-route flag for flying a route from its last point back to its first; it decides which of
     * _flightStart and _flightEnd capture progress moves and the order getCurrentMission emits
     * points in.
     */
    private boolean[] _flightReverse;
    /**
     * Per-route fraction where flying begins, 0 for a new route; in forward flight updateCapture
     * raises it, so 0.4 means the first 40 % of the length is done.
     */
    private double[] _flightStart;
    /**
     * Taken only by getStartPoint, getEndPoint, setStartPoint and setEndPoint; read, endCapture,
     * startCapture and initStartEnd touch the arrays without it.
     */
    private ReentrantLock lockFLight = new ReentrantLock();
    /**
     * One entry per route, holding the last position recorded by startCapture or updateCapture or
     * restored by read; getBreakPoint falls back to a route end when the stored coordinates fail
     * AMapUtil.checkGpsCoordinate.
     */
    private List<RockyWayPoint> _flightBreak = new ArrayList<RockyWayPoint>();
    private int px4CornerRadius;
    /**
     * Project id in mission.db; 0 means not saved yet, and save, saveDEM and the capture tables
     * build names such as progress_<id> from it.
     */
    private int _tableID = 0;
    /**
     * Project ids whose kml_ and dem_ tables are loaded; read takes them from the data_<id> row,
     * so a project can show another project's overlay and terrain, and both default to _tableID.
     */
    private int _kmlTableID = 0;
    private int _demTableID = 0;
    private boolean _canEdit = true;
    private float _flightHeight = 120.0f;
    /**
     * Besides image overlap this field holds the orbit radius for mission types 3 and 6 and the
     * polygon waypoint interval when usesPolygonWaypointGridParams is false; setPolygon gives it
     * 60 for orbit types and 70 or 4 for type 7.
     */
    private float _horizonOverlap = 0.8f;
    private float _verticalOverlap = 0.7f;
    private float _flightDirection = 0.0f;
    private float _maxFlightSpeed = 15.0f;
    private float _flightSpeed = 5.0f;
    /**
     * Besides camera tilt this field sizes the bee dance and the terrain search box for type 7,
     * and in auto plan it is tied to the orbit radius through tan(pitch) = radius / height.
     */
    private float _cameraPitch = 45.0f;
    /**
     * Besides a camera setting this is the photo count per circle for orbit types
     * (getCaptureDistance divides the circumference by it), a multiplier of speed for type 7, and
     * the polygon waypoint target count when grid params are not used.
     */
    private int _cameraDirection = 0;
    /**
     * For grid-param missions these two fields hold the polygon waypoint interval and target count
     * (getPolygonWaypointInterval, getPolygonWaypointTargetCount) rather than heights.
     */
    private float _minBuildingHeight = 10.0f;
    private float _maxBuildingHeight = 30.0f;
    private int _captureMode = 0;
    private int _missionMode = 0;
    private int _missionType = 0;
    private int _intervalMode = 1;
    private int _pointMode = 0;
    /**
     * Auto-plan flag: 1 makes waypoint headings follow the next point and, for orbit types, links
     * height, pitch and radius through the setters; setPolygonWaypointMode writes the same field.
     */
    private int _autoPlan = 0;
    private int _m300 = 0;
    private CameraModel _cameraModel = new CameraModel(MissionPlan.cameraModels[0]);
    /**
     * Target area as latitude/longitude points. When it is empty the mission lives only in
     * _planRoutines (imported or loaded routes), and many methods switch branches on that:
     * centring, reading and saving routines, and photo spacing.
     */
    private ArrayList<Point3D> _targetArea = new ArrayList<Point3D>();
    /**
     * Planned routes; route i is addressed as missionID i + 1 everywhere, and initStartEnd sizes
     * the progress arrays and _flightBreak to match.
     */
    private ArrayList<ArrayList<RockyWayPoint>> _planRoutines = new ArrayList<ArrayList<RockyWayPoint>>();
    /**
     * Terrain grid; nx × ny of 0 means none, which hasDem reports.
     */
    private DEMTile _demTile = new DEMTile();
    private float _demPrecise = 10.0f;
    /**
     * Bee-dance centre for type 7; latitude and longitude both 0 mean unset, and getCurrentMission
     * then derives a centre behind the first route point.
     */
    private Point3D _beePoint = new Point3D();
    private float _halfBeeLength = 1000.0f;
    private float _turnRadius = 2.0f;
    private float _facadeSlope = 0.0f;

    /**
     * Starts with a square of ±0.001 degrees in latitude and longitude around center, then centres
     * the local frame on it and plans. The setters act only when the value differs from the
     * field's initial value, and with _autoPlan still 0 no orbit coupling runs here.
     */
    public MissionPlan(RockyLatLng center, float flightHeight, float flightSpeed, float horizonOverlap, float verticalOverlap, float cameraPitch) {
        double lat = center.latitude, lon = center.longitude;
        setCameraModel(0);
        setFlightHeight(flightHeight);
        setFlightSpeed(flightSpeed);
        setHorizonOverlap(horizonOverlap);
        setVerticalOverlap(verticalOverlap);
        setCameraPitch(cameraPitch);
        setCameraDirection(0);
        setCaptureMode(0);
        setMissionMode(0);
        setFlightDirection(0);
        setPointMode(0);
        _targetArea.clear();
        _targetArea.add(new Point3D(lat - 0.001, lon - 0.001, 0));
        _targetArea.add(new Point3D(lat + 0.001, lon - 0.001, 0));
        _targetArea.add(new Point3D(lat + 0.001, lon + 0.001, 0));
        _targetArea.add(new Point3D(lat - 0.001, lon + 0.001, 0));
        updateEcefParam();
        planRoutine();
    }

    static public int getCameraIdByIndex(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside cameraModels; there is no
        // fallback value.
        return cameraModels[index].id;
    }

    static public int getCameraIndexById(int id) {
        // Linear search by id; returns -1 when no built-in camera has it, which read uses to keep
        // its current model.
        for (int i = 0; i < cameraModels.length; i++)
            if (id == MissionPlan.cameraModels[i].id)
                return i;
        return -1;
    }

    private void initStartEnd() {
        int size = _planRoutines.size();
        // Returning early keeps progress when routes were replanned with the same count; callers
        // that need a fresh start set _flightStart to null first, as read, reset, setPolygon and
        // doImportMission do. Otherwise every route is reset to the full span 0..1, forward, with
        // a new empty break point.
        if (_flightStart != null && _flightStart.length == size) return;
        _flightStart = new double[size];
        _flightEnd = new double[size];
        _flightReverse = new boolean[size];
        _flightBreak.clear();
        for (int i = 0; i < size; i++) {
            _flightStart[i] = 0;
            _flightEnd[i] = 1;
            _flightReverse[i] = false;
            _flightBreak.add(new RockyWayPoint());
        }
    }

    /**
     * Deletes every project: all ids are collected into a list and the cursor closed before any
     * table is dropped, then each id's table set is dropped and proj emptied.
     */
    public static void clearProject(Context context){
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        Cursor cursor=db.query("proj",null,null,null,null,null,"id desc");
        ArrayList<Integer> idList=new ArrayList<Integer>();
        while(cursor.moveToNext()) {
            int id=cursor.getInt(cursor.getColumnIndex("id"));
            idList.add(id);
        }
        cursor.close();
        for(int i=0;i<idList.size();i++){
            db.execSQL(String.format("drop table if exists camera_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists area_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists config_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists gps_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists marker_%d;",idList.get(i)));

            db.execSQL(String.format("drop table if exists reverse_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists progress_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists capture_%d;",idList.get(i)));

            db.execSQL(String.format("drop table if exists dem_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists kml_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists data_%d;",idList.get(i)));
            db.execSQL(String.format("drop table if exists routine_%d;",idList.get(i)));
        }

        db.execSQL("delete from proj;");
        db.close();
    }

    /**
     * Adds a project row and returns its id, one above the highest existing id, or 1 for an empty
     * table: with ids 3 and 7 the first row of the descending query is 7, so the new project is 8.
     */
    public static int createProject(Context context, String title) {
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists proj(id integer primary key,name text not null,t text not null);");
        Cursor cursor=db.query("proj",null,null,null,null,null,"id desc");
        int tableId;
        if(cursor.moveToNext())
            tableId=cursor.getInt(cursor.getColumnIndex("id"))+1;
        else
            tableId=1;
        cursor.close();
        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // A null title falls back to the creation time text, so the not-null name column is
        // filled.
        if(title == null)
            title=str;
        // Title and time are bound parameters, so quotes in a title do not break the statement;
        // only the integer id is formatted into the SQL.
        db.execSQL(String.format("insert into proj values(%d,?,?);",tableId), new Object[]{title, str});
        // Drops any tables left under the new id, so the project starts with no area, routes,
        // progress or overlays from an earlier holder of that number.
        db.execSQL(String.format("drop table if exists area_%d;",tableId));
        db.execSQL(String.format("drop table if exists config_%d;",tableId));
        db.execSQL(String.format("drop table if exists gps_%d;",tableId));
        db.execSQL(String.format("drop table if exists reverse_%d;",tableId));
        db.execSQL(String.format("drop table if exists progress_%d;",tableId));
        db.execSQL(String.format("drop table if exists capture_%d;",tableId));
        db.execSQL(String.format("drop table if exists marker_%d;",tableId));
        db.execSQL(String.format("drop table if exists kml_%d;",tableId));
        db.execSQL(String.format("drop table if exists dem_%d;",tableId));
        db.execSQL(String.format("drop table if exists routine_%d;",tableId));
        db.close();
        return tableId;
    }

    /**
     * Drops the project's tables and its proj row; another project whose data_ row points its kml
     * or dem at this id then reads empty tables, since read recreates missing tables empty.
     */
    public static void deleteProject(Context context, int projectID) {
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        db.execSQL(String.format("drop table if exists area_%d;",projectID));
        db.execSQL(String.format("drop table if exists config_%d;",projectID));
        db.execSQL(String.format("drop table if exists camera_%d;",projectID));
        db.execSQL(String.format("drop table if exists gps_%d;",projectID));
        db.execSQL(String.format("drop table if exists reverse_%d;",projectID));
        db.execSQL(String.format("drop table if exists progress_%d;",projectID));
        db.execSQL(String.format("drop table if exists capture_%d;",projectID));
        db.execSQL(String.format("drop table if exists marker_%d;",projectID));
        db.execSQL(String.format("drop table if exists kml_%d;",projectID));
        db.execSQL(String.format("drop table if exists dem_%d;",projectID));
        db.execSQL(String.format("delete from proj where id=%d;",projectID));
        db.execSQL(String.format("drop table if exists data_%d;",projectID));
        db.execSQL(String.format("drop table if exists routine_%d;",projectID));
        db.close();
    }

    /**
     * Writes the project's markers as text with a header line and one line per marker: longitude,
     * latitude (9 decimals), altitude (2 decimals), name. Locale.US keeps the decimal point a dot
     * on any device locale. The table is created if missing, so a project without markers gives a
     * header-only file; a negative id or any exception returns false, and exceptions are logged.
     */
    public static boolean exportMarkers(Context context,int projectID, File path){
        if(projectID<0)
            return false;
        boolean r=false;
        try {
            FileOutputStream file = new FileOutputStream(path);
            SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
            String tableName = String.format("marker_%d", projectID);
            db.execSQL(String.format("create table if not exists %s(id integer primary key autoincrement,name text,latitude real,longitude real,altitude real);", tableName));

            file.write("#longitude,latitude,altitude,name\n".getBytes());

            Cursor cursor = db.query(tableName, null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                // Columns are read by position: 1 name, 2 latitude, 3 longitude, 4 altitude,
                // matching the create statement above.
                String name = cursor.getString(1);
                double latitude = cursor.getDouble(2);
                double longitude = cursor.getDouble(3);
                double altitude = cursor.getDouble(4);
                file.write(String.format(Locale.US, "%.9f,%.9f,%.2f,%s\n",longitude,latitude,altitude,name).getBytes());
            }
            cursor.close();
            file.close();
            db.close();
            r=true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(Tag,e.getMessage());
        }
        return r;
    }

    /**
     * Writes the photo log of capture_<id>: one line per photo with name, latitude, longitude,
     * altitude, roll, pitch, yaw and the time text updateCapture stored. Same failure rules as
     * exportMarkers.
     */
    public static boolean exportPos(Context context, int projectID, File path){
        if(projectID<0)
            return false;
        boolean r=false;
        try {
            FileOutputStream file = new FileOutputStream(path);
            SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
            String tableName = String.format("capture_%d", projectID);
            db.execSQL(String.format("create table if not exists %s(id integer primary key autoincrement,name text,t text,latitude real,longitude real,altitude real,pitch real,roll real,yaw real);", tableName));

            Cursor cursor = db.query(tableName, null, null, null, null, null, null);
            file.write("#name,latitude,longitude,altitude,roll,pitch,yaw,time\n".getBytes());
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);
                String t = cursor.getString(2);
                double latitude = cursor.getDouble(3);
                double longitude = cursor.getDouble(4);
                double altitude = cursor.getDouble(5);
                double pitch = cursor.getDouble(6);
                double roll = cursor.getDouble(7);
                double yaw = cursor.getDouble(8);
                // Roll is written before pitch, the reverse of the table order, and pitch is
                // shifted by 90: a stored pitch of -90 is written as 0 and -45 as 45.
                file.write(String.format(Locale.US, "%s,%f,%f,%f,%f,%f,%f,%s\n",name,latitude,longitude,altitude,roll,90+pitch,yaw,t).getBytes());
            }
            cursor.close();
            file.close();
            db.close();
            r=true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(Tag,e.getMessage());
        }
        return r;
    }

    /**
     * Returns every project, newest id first; on an error it returns whatever was collected so
     * far, with the database closed.
     */
    public static ArrayList<CaptureProject> listProject(Context context) {
        ArrayList<CaptureProject> list=new ArrayList<CaptureProject>();
        SQLiteDatabase db = null;
        try{
            db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
            db.execSQL("create table if not exists proj(id integer primary key,name text not null,t text not null);");
            Cursor cursor=db.query("proj",null,null,null,null,null,"id desc");
            while(cursor.moveToNext()) {
                CaptureProject t=new CaptureProject();
                t.id=cursor.getInt(0);
                t.name=cursor.getString(1);
                t.t=cursor.getString(2);
                list.add(t);
            }
            cursor.close();
            db.close();
        }catch (Exception e){
            if (db != null && db.isOpen()) db.close();
        }
        return list;
    }

    /**
     * Loads overlay geometry by file extension, compared case-insensitively, and hands the
     * placemarks to listener; other extensions do nothing and the listener is not called. Errors
     * are printed and swallowed, so a failed load may never reach the listener.
     */
    public static void loadKML(Context context, String name, KmlLoader.KmlListener listener) {
        if (name.toUpperCase().endsWith(".KML")) {
            KmlLoader loader = new KmlLoader(listener);
            try {
                loader.load(new FileInputStream(name));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (name.toUpperCase().endsWith(".KMZ")) {
            try {
                FileInputStream fi = new FileInputStream(name);
                // A KMZ is a zip: the first entry ending in .kml is copied to a fixed file in the
                // cache directory and parsed from there; directories and other entries are
                // skipped, and later .kml entries are ignored because of the break.
                ZipInputStream zi = new ZipInputStream(new BufferedInputStream(fi));
                ZipEntry ze;

                while ((ze = zi.getNextEntry()) != null) {
                    if (ze.isDirectory())
                        continue;
                    if (ze.getName().toUpperCase().endsWith(".KML")) {
                        // The same cache path is used on every load, so each KMZ load overwrites
                        // the previous extracted file.
                        FileOutputStream fo = new FileOutputStream(context.getCacheDir().getAbsolutePath() + "/rockycapture.temp.kml");
                        byte[] tmp = new byte[1024];
                        int len;
                        while ((len = zi.read(tmp)) > 0)
                            fo.write(tmp, 0, len);
                        fo.close();
                        zi.closeEntry();
                        FileInputStream fk = new FileInputStream(context.getCacheDir().getAbsolutePath() + "/rockycapture.temp.kml");
                        KmlLoader loader = new KmlLoader(listener);
                        try  {
                            loader.load(fk);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    } else
                        zi.closeEntry();
                }
                zi.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if(name.toUpperCase().endsWith(".CSV")) {
            try (BufferedReader br=new BufferedReader(new InputStreamReader(new FileInputStream(name)))) {
                String line;
                List<Placemark> list=new ArrayList<Placemark>();

                Placemark placemark=new Placemark();
                while((line=br.readLine())!=null){
                    // Skips empty lines and any line whose first character is not a digit, which
                    // drops header and comment lines and also rows starting with a minus sign or a
                    // space.
                    if(line.isEmpty() || !Character.isDigit(line.charAt(0)))
                        continue;
                    // Splits on a comma, semicolon or tab with optional spaces around it, or on a
                    // run of whitespace: "30.1, 120.2 ,15" gives 30.1, 120.2 and 15.
                    String t[]=line.split("\\s*[,;\t]\\s*|\\s+");
                    if(t.length>=3){
                        Coordinate coordinate=new Coordinate();
                        // The first three fields become latitude, longitude and altitude; extra
                        // fields are ignored and rows with fewer than three fields are dropped. A
                        // field that is not a number throws, ends the whole read, and the listener
                        // is not called.
                        coordinate.setLatitude(Double.valueOf(t[0]));
                        coordinate.setLongitude(Double.valueOf(t[1]));
                        coordinate.setAltitude(Double.valueOf(t[2]));
                        placemark.addCoordinate(coordinate);
                    }
                }
                // All rows form one placemark, and the listener gets a one-element list even when
                // no row matched.
                list.add(placemark);

                listener.onKmlLoaded(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renames a project; proj is created first so renaming works on an empty database.
     * String.valueOf turns a null name into the text "null", so the not-null constraint holds.
     */
    public static void renameProject(Context context,int projectId,String name){
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists proj(id integer primary key,name text not null,t text not null);");
        db.execSQL(String.format("update proj set name=? where id=%d;", projectId), new Object[]{String.valueOf(name)});
        db.close();
    }

    /**
     * Guidance along the leg p1 to p from the aircraft at p2: {speed, heading in degrees from north}.
     */
    public static double[] calculateDroneMove(float flightSpeed, RockyWayPoint p1, RockyWayPoint p2, RockyWayPoint p) {
        return RoutePlanner.droneMove(flightSpeed, p1, p2, p);
    }

    /**
     * Heading of the east/north vector, degrees clockwise from north.
     */
    public static float calculateDroneYaw(double nx,double ny) {
        // atan2 takes the east part first, so the result runs clockwise from north in -180..180:
        // (1, 0) gives 90, (0, -1) gives 180 and (-1, 0) gives -90.
        return (float) Math.toDegrees(Math.atan2(nx, ny));
    }

    /**
     * Parts of equal area, none larger than minInterval square metres.
     */
    public static ArrayList divideMission(ArrayList<Point3D> polygon, double minInterval) {
        return RoutePlanner.divide(polygon, minInterval);
    }

    /**
     * Sets the shared EcefUtil centre that projPoint and revProjPoint measure east and north from.
     * The centre is the mean of the target area points, or of every route point when the area is
     * empty; with neither it is (0, 0, 0).
     */
    private void updateEcefParam() {
        double t[] = {0, 0, 0};
        int l = _targetArea.size();
        if (l > 0) {
            for (int i = 0; i < l; i++) {
                Point3D p = _targetArea.get(i);
                t[0] += p.latitude;
                t[1] += p.longitude;
                t[2] += p.altitude;
            }
        } else {
            for (int i2 = 0; i2 < _planRoutines.size(); i2++) {
                ArrayList<RockyWayPoint> rou = _planRoutines.get(i2);
                Log.d(Tag, String.format("rout size=%d", rou.size()));
                for (int i3 = 0; i3 < rou.size(); i3++) {
                    RockyWayPoint p = rou.get(i3);
                    t[0] += p.latitude;
                    t[1] += p.longitude;
                    t[2] += p.altitude;
                    l++;
                }
            }
        }
        // l counts the summed points in either branch, so the division gives a plain mean; for the
        // constructor's square it is the constructor's center.
        if (l > 0) for (int i = 0; i < 3; i++) t[i] /= l;
        EcefUtil.setCenter(t[0], t[1], t[2]);
        // With no area the routes are the mission, so their stored east/north are recomputed
        // against the new centre; with an area, planRoutine rebuilds the routes after this call in
        // the constructor and in read.
        if (_targetArea.isEmpty()) {
            for (int i2 = 0; i2 < _planRoutines.size(); i2++) {
                ArrayList<RockyWayPoint> rou = _planRoutines.get(i2);
                for (int i3 = 0; i3 < rou.size(); i3++) {
                    RockyWayPoint p = rou.get(i3);
                    EcefUtil.projPoint(p);
                }
            }
        }
    }

    /**
     * Points each waypoint along the leg to the next one using projected east/north; the last
     * point copies the heading of the one before, as it has no next leg. Lists shorter than two
     * are left untouched.
     */
    private void updateGridCurrentMissionDirections(ArrayList<RockyWayPoint> points) {
        if (points.size() < 2)
            return;
        for (int i = 0; i < points.size() - 1; i++) {
            points.get(i).direction = waypointDirection(points.get(i), points.get(i + 1));
        }
        points.get(points.size() - 1).direction = points.get(points.size() - 2).direction;
    }

    /**
     * Heading of the straight leg in degrees clockwise from north, normalised to 0..360: a next
     * point due west gives atan2 = -90, stored as 270.
     */
    private static double waypointDirection(RockyWayPoint current, RockyWayPoint next) {
        return normalizeDirection(Math.toDegrees(Math.atan2(next.east - current.east, next.north - current.north)));
    }

    /**
     * Heading from a to b in degrees from north, -180..180, with longitude scaled by cos(latitude).
     */
    private static double bearing(Point3D a, Point3D b) {
        return Math.toDegrees(Math.atan2((b.longitude - a.longitude) * Math.cos(Math.toRadians(a.latitude)), b.latitude - a.latitude));
    }

    /**
     * Bearing of two waypoints from their latitude/longitude only; altitude and projected
     * coordinates are ignored.
     */
    private static double bearing(RockyWayPoint a, RockyWayPoint b) {
        return bearing(new Point3D(a.latitude, a.longitude, 0), new Point3D(b.latitude, b.longitude, 0));
    }

    /**
     * Java's % keeps the sign of the left operand, so negatives need the extra 360: -90 becomes
     * 270, 725 becomes 5, and exactly 360 becomes 0.
     */
    private static double normalizeDirection(double direction) {
        double d = direction % 360.0;
        if (d < 0.0)
            d += 360.0;
        return d;
    }

    public void addMarker(Marker3d marker) {
        _markers.add(marker);
    }

    public void clearMarkers() {
        _markers.clear();
    }

    public void deleteDemTile() {
        _demTile = new DEMTile();
    }

    /**
     * Finishes a capture run of route routinID; 0 or less does nothing.
     */
    public void endCapture(int routinID) {
        if (routinID > 0) {
            // A reversed run that left _flightStart above 0 has it set back to 0; a forward run
            // with _flightEnd below 1 has it set to 1. The fraction updateCapture moved during the
            // run is left as it was.
            if (_flightReverse[routinID - 1] && _flightStart[routinID - 1] > 0) {
                _flightStart[routinID - 1] = 0;
            } else if (_flightReverse[routinID - 1] == false && _flightEnd[routinID - 1] < 1.0) {
                _flightEnd[routinID - 1] = 1.0;
            }
            // The progress row is written and the connection from startCapture closed only when
            // one is open; without startCapture only the arrays change. _currentWayPoint -1 marks
            // that no run is in progress.
            if (dbPos != null) {
                dbPos.execSQL(String.format(Locale.US, "update %s set start=%f,end=%f where mode=%d;", String.format("progress_%d", _tableID), _flightStart[routinID - 1], _flightEnd[routinID - 1], routinID));
                dbPos.close();
                dbPos = null;
            }
            _currentWayPoint = -1;
        }
    }

    /**
     * Gives the point from which flying resumes; an id above the route count returns null.
     */
    public RockyWayPoint getBreakPoint(int missionID) {
        if (missionID > _flightBreak.size()) return null;
        RockyWayPoint rp = _flightBreak.get(missionID - 1);
        // A stored break point counts only when its coordinates pass AMapUtil.checkGpsCoordinate;
        // otherwise the route end where flight begins is used, the last point when reversed and
        // the first when flying forward.
        if (rp != null && AMapUtil.checkGpsCoordinate(rp.latitude, rp.longitude)) return rp;
        if (_flightReverse[missionID - 1])
            return getRoutinePointByPercent(missionID, 1.0);
        else
            return getRoutinePointByPercent(missionID, 0.0);
    }

    public double getCameraExtent() {
        return _cameraModel.extent;
    }

    public double getCaptureDistance(int missionID) {
        if (!_targetArea.isEmpty()) {
            if (_missionType == 0 || _missionType == 1 || _missionType == 5) {
                // Footprint of one image: sensor extent × height / focal length, reduced by
                // overlap. For the default camera at 120 with overlap 0.8, width 6.16 gives 0.2 ×
                // 120 / 3.56 × 6.16 ≈ 41.5 and height 4.62 gives ≈ 31.1.
                double resolution = _cameraModel.width * _cameraModel.pixel_size;
                double resolution2 = _cameraModel.height * _cameraModel.pixel_size;
                resolution = (1.0 - _horizonOverlap) * _flightHeight / _cameraModel.focal_length * resolution;
                resolution2 = (1.0 - _horizonOverlap) * _flightHeight / _cameraModel.focal_length * resolution2;

                // A floor of 2 applies: overlap 0.99 at height 10 would give about 0.13 and is
                // raised to 2.
                if (resolution < 2) resolution = 2;
                if (resolution2 < 2) resolution2 = 2;
                // Routes with id above 1 get the spacing stretched by 1/cos(_cameraPitch): at 45
                // degrees 31.1 becomes about 44.0. Direction 1 uses the width-based value, any
                // other direction the height-based one.
                double d2 = 1 / Math.cos(Math.toRadians(_cameraPitch));
                if (_cameraDirection == 1) {
                    if (missionID == 1) return resolution;
                    return resolution * d2;
                } else {
                    if (missionID == 1) return resolution2;
                    return resolution2 * d2;
                }
            } else if (_missionType == 3 || _missionType == 6) {
                return _horizonOverlap * 2 * Math.PI / _cameraDirection;
            } else if (_missionType == 2 || _missionType == 4) {
                Point3D pt = getOrbitCenter();
                return pt.altitude * 2 * Math.PI / _cameraDirection;
            } else if (_missionType == 7) {
                // Type 7 spaces photos by speed × _cameraDirection; other types with an area fall
                // back to the speed itself.
                return _flightSpeed * _cameraDirection;
            } else
                return _flightSpeed;
        } else if (_planRoutines.size() > 0) {
            // With no area the spacing comes from the first route's first point whose action is 16
            // (speed × param) or 32 (param as given); a route with neither falls back to the
            // speed.
            ArrayList<RockyWayPoint> missions = _planRoutines.get(0);
            for (int i = 0; i < missions.size(); i++) {
                RockyWayPoint rp = missions.get(i);
                if (rp.action == 16) {
                    return _flightSpeed * rp.param;
                } else if (rp.action == 32) {
                    return rp.param;
                }
            }
        }
        return _flightSpeed;
    }

    /**
     * Length of the part of the route still between the start and end fractions, counting only
     * legs that carry photos; a missing route gives 0.
     */
    public double getCaptureLength(int missionID) {
        ArrayList<RockyWayPoint> points = getRoutine(missionID);
        if (points == null) return 0;
        int i = 0;
        double l_total = 0, l2 = 0, l3 = 0;
        while (i < points.size() - 1) {
            l_total += RockyWayPoint.dist(points.get(i), points.get(i + 1));
            i++;
        }
        // Example: a route of legs 40 and 60 with start 0.25 and end 0.75 gives start2 25 and end2
        // 75; leg one adds 40 − 25 = 15, leg two adds 75 − 40 = 35, and the result is 50.
        double start2 = l_total * _flightStart[missionID - 1];
        double end2 = l_total * _flightEnd[missionID - 1];
        i = 0;
        while (i < points.size() - 1) {
            RockyWayPoint c = points.get(i);
            RockyWayPoint n = points.get(i + 1);
            double dl = RockyWayPoint.dist(c, n);
            // Three cases: a leg wholly after the start adds all of itself, or only the part up to
            // end2 if end2 falls inside it; a leg straddling the start adds from start2 to the
            // smaller of its end and end2.
            if (l2 > start2) {
                if (l2+dl<end2) {
                    // For orbit types 2, 3, 4 and 6 the empty branches skip legs where neither end
                    // has pathmode 2; only legs touching a pathmode 2 point are counted.
                    if ((_missionType == 2 || _missionType == 3 || _missionType == 4 || _missionType == 6) && c.pathmode != 2 && n.pathmode != 2) {
                    } else
                        l3 += dl;
                } else {
                    if ((_missionType == 2 || _missionType == 3 || _missionType == 4 || _missionType == 6) && c.pathmode != 2 && n.pathmode != 2) {
                    } else
                        l3 += end2 - l2;
                }
            } else if (l2+dl>start2){
                if ((_missionType == 2 || _missionType == 3 || _missionType == 4 || _missionType == 6) && c.pathmode != 2 && n.pathmode != 2) {
                } else
                    l3 += Math.min(l2 + dl, end2) - start2;
            }

            l2 += dl;
            if (l2 > end2) {
                break;
            }
            i++;
        }
        return l3;
    }

    /**
     * Builds the waypoint list for flying the unfinished part of a route: cut points at the start
     * and end fractions, the vertices between them, actions adjusted for direction, extra points
     * for type 7 and M300 orbits, and turn radii trimmed. It also records _firstWaypoint,
     * _lastWaypoint and the lengths before them for startCapture.
     */
    public ArrayList<RockyWayPoint> getCurrentMission(int missionID) {
        // An empty list comes back for routes without progress arrays, ids past the last route, or
        // a finished span where start is not below end.
        if (_flightStart == null || missionID > _flightStart.length || _flightStart[missionID - 1] >= _flightEnd[missionID - 1])
            return new ArrayList<RockyWayPoint>();
        ArrayList<RockyWayPoint> points = getRoutine(missionID);
        int rounum = points.size();
        if (rounum == 0)
            return new ArrayList<RockyWayPoint>();
        boolean isReverse = _flightReverse[missionID - 1];
        int i = 0;
        double l_total = 0, l = 0, l2;
        while (i < rounum - 1) {
            l_total += RockyWayPoint.dist(points.get(i), points.get(i + 1));
            i++;
        }
        // The fractions become distances along the route: total 1000 with start 0.3 and end 0.9
        // gives start2 300 and end2 900.
        double start2 = l_total * _flightStart[missionID - 1];
        double end2 = l_total * _flightEnd[missionID - 1];
        // copies of the first and last routine points, moved to the start and end of the part still to fly
        RockyWayPoint startPt = new RockyWayPoint(points.get(0));
        RockyWayPoint endPt = new RockyWayPoint(points.get(rounum - 1));
        int startRouNum = 0, endRouNum = rounum - 1;
        i = 0;
        while (i < rounum - 1) {
            RockyWayPoint c = points.get(i);
            RockyWayPoint n = points.get(i + 1);
            double dx = n.east - c.east;
            double dy = n.north - c.north;
            double dz = n.altitude - c.altitude;
            double dl = Math.sqrt(dx * dx + dy * dy + dz * dz);
            // The first leg whose far end reaches start2 holds the cut; its index and the length
            // before it are saved for startCapture.
            if (l + dl >= start2) {
                _firstWaypointLength = l;
                _firstWaypoint = i;
                // The cut is interpolated along the leg: a leg from east 0 to east 100 with start2
                // 30 and l 0 puts startPt at east 30. Legs under 0.2 long, and every leg of an
                // orbit type, snap to the leg's first vertex instead, which avoids dividing by a
                // near-zero length and keeps orbit points on their vertices.
                if (dl < 0.2 || _missionType == 2 || _missionType == 3 || _missionType == 4 || _missionType == 6) {
                    startPt.east = c.east;
                    startPt.north = c.north;
                    startPt.altitude = c.altitude;
                } else {
                    l2 = start2 - l;
                    startPt.east = c.east + dx / dl * l2;
                    startPt.north = c.north + dy / dl * l2;
                    startPt.altitude = c.altitude + dz / dl * l2;
                }
                // Type 9 never starts between vertices: if the cut lies past c, the start moves to
                // n and that vertex becomes the first index; l is advanced too so the end search
                // below measures from n.
                if (_missionType == 9 && start2 > l) {
                    startPt.east = n.east;
                    startPt.north = n.north;
                    startPt.altitude = n.altitude;
                    l += dl;
                    startRouNum = i + 1;
                } else
                    startRouNum = i;
                break;
            }
            l += dl;
            i++;
        }
        // The end search begins at the start leg and stops at the first leg passing end2, or at
        // the last leg, taking its far vertex or an interpolated point by the same rule; type 9
        // avoids mid-leg points by ending at c.
        i = startRouNum;
        while (i < rounum - 1) {
            RockyWayPoint c = points.get(i);
            RockyWayPoint n = points.get(i + 1);
            double dx = n.east - c.east;
            double dy = n.north - c.north;
            double dz = n.altitude - c.altitude;
            double dl = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (i == rounum - 2 || l + dl > end2) {
                _lastWaypointLength = l;
                _lastWaypoint = i;
                if (dl < 0.2 || _missionType == 2 || _missionType == 3 || _missionType == 4 || _missionType == 6) {
                    endPt.east = n.east;
                    endPt.north = n.north;
                    endPt.altitude = n.altitude;
                } else {
                    l2 = end2 - l;
                    endPt.east = c.east + dx / dl * l2;
                    endPt.north = c.north + dy / dl * l2;
                    endPt.altitude = c.altitude + dz / dl * l2;
                }
                if (_missionType == 9 && l + dl > end2) {
                    endPt.east = c.east;
                    endPt.north = c.north;
                    endPt.altitude = c.altitude;
                    endRouNum = i;
                } else
                    endRouNum = i + 1;
                break;
            }
            l += dl;
            i++;
        }
        // The cut points were moved in east/north; this turns them back into latitude/longitude
        // before they are copied into Point3D values.
        EcefUtil.revProjPoint(startPt);
        EcefUtil.revProjPoint(endPt);
        // State 1 copies each vertex's own action, and type 9 forces it; in any other state
        // actions shift by one point, as the two loops show.
        int state = _missionType == 9 ? 1 : _pointMode;
        ArrayList<RockyWayPoint> pmcurrent = new ArrayList<RockyWayPoint>();
        Point3D pt;
        // Reverse flight emits vertices from endRouNum down to startRouNum.
        if (isReverse) {
            for (i = endRouNum; i >= startRouNum; i--) {
                RockyWayPoint rp = points.get(i);
                if (_missionType == 9) {
                    pt = new Point3D(rp.latitude, rp.longitude, rp.altitude);
                } else if (i == startRouNum) {
                    // A cut point closer than r to its neighbouring vertex is pushed out along the
                    // same line to exactly r, with r = 1.5 × its radius but at least 3: radius 1
                    // and distance 1.2 move it to 3 from the vertex.
                    rp = points.get(i + 1);
                    double dd = RockyWayPoint.dist(rp, startPt);
                    double r = startPt.radius * 1.5;
                    if (r < 3) r = 3;
                    if (dd < r) {
                        startPt.east = rp.east + (startPt.east - rp.east) / dd * r;
                        startPt.north = rp.north + (startPt.north - rp.north) / dd * r;
                        EcefUtil.revProjPoint(startPt);
                    }
                    pt = new Point3D(startPt.latitude, startPt.longitude, startPt.altitude);
                } else if (i == endRouNum) {
                    rp = points.get(i - 1);
                    double dd = RockyWayPoint.dist(rp, endPt);
                    double r = endPt.radius * 1.5;
                    if (r < 3) r = 3;
                    if (dd < r) {
                        endPt.east = rp.east + (endPt.east - rp.east) / dd * r;
                        endPt.north = rp.north + (endPt.north - rp.north) / dd * r;
                        EcefUtil.revProjPoint(endPt);
                    }
                    pt = new Point3D(endPt.latitude, endPt.longitude, endPt.altitude);
                } else {
                    // Interior vertices within 2 of the last emitted point are dropped, which also
                    // removes duplicates.
                    rp = pmcurrent.get(pmcurrent.size() - 1);
                    if (RockyWayPoint.dist(rp, points.get(i)) < 2)
                        continue;
                    pt = new Point3D(points.get(i).latitude, points.get(i).longitude, points.get(i).altitude);
                }
                rp = new RockyWayPoint(pt.latitude, pt.longitude, pt.altitude);
                rp.pitch = points.get(i).pitch;
                rp.direction = points.get(i).direction;
                rp.radius = points.get(i).radius;
                rp.pathmode = points.get(i).pathmode;
                // Outside state 1, reversed flight gives each point the action of the vertex
                // before it in route order and the final (start) point none: route A, B, C with
                // actions 0, 16, 16 flown C, B, A gives C 16, B 0 and A 0.
                if (state == 1) {
                    rp.action = points.get(i).action;
                    rp.param = points.get(i).param;
                } else if (i > startRouNum) {
                    rp.action = points.get(i - 1).action;
                    rp.param = points.get(i - 1).param;
                } else {
                    rp.action = 0;
                    rp.param = 0;
                }
                EcefUtil.projPoint(rp);
                pmcurrent.add(rp);
            }
        } else {
            // Forward flight emits startRouNum through endRouNum with the same cut-point pushing
            // and near-duplicate dropping as the reverse loop.
            for (i = startRouNum; i <= endRouNum; i++) {
                RockyWayPoint rp = points.get(i);
                if (_missionType == 9) {
                    pt = new Point3D(rp.latitude, rp.longitude, rp.altitude);
                } else if (i == startRouNum) {
                    rp = points.get(i + 1);
                    double dd = RockyWayPoint.dist(rp, startPt);
                    double r = startPt.radius * 1.5;
                    if (r < 3) r = 3;
                    if (dd < r) {
                        startPt.east = rp.east + (startPt.east - rp.east) / dd * r;
                        startPt.north = rp.north + (startPt.north - rp.north) / dd * r;
                        EcefUtil.revProjPoint(startPt);
                    }
                    pt = new Point3D(startPt.latitude, startPt.longitude, startPt.altitude);
                } else if (i == endRouNum) {
                    rp = points.get(i - 1);
                    double dd = RockyWayPoint.dist(rp, endPt);
                    double r = endPt.radius * 1.5;
                    if (r < 3) r = 3;
                    if (dd < r) {
                        endPt.east = rp.east + (endPt.east - rp.east) / dd * r;
                        endPt.north = rp.north + (endPt.north - rp.north) / dd * r;
                        EcefUtil.revProjPoint(endPt);
                    }
                    pt = new Point3D(endPt.latitude, endPt.longitude, endPt.altitude);
                } else {
                    rp = pmcurrent.get(pmcurrent.size() - 1);
                    if (RockyWayPoint.dist(rp, points.get(i)) < 2)
                        continue;
                    pt = new Point3D(points.get(i).latitude, points.get(i).longitude, points.get(i).altitude);
                }
                rp = new RockyWayPoint(pt.latitude, pt.longitude, pt.altitude);
                rp.pitch = points.get(i).pitch;
                rp.direction = points.get(i).direction;
                rp.radius = points.get(i).radius;
                rp.pathmode = points.get(i).pathmode;
                // Outside state 1 the end point gets action 0 and param 0; all others keep their
                // own.
                if (i >= endRouNum && state != 1) {
                    rp.action = 0;
                    rp.param = 0;
                } else {
                    rp.action = points.get(i).action;
                    rp.param = points.get(i).param;
                }
                EcefUtil.projPoint(rp);
                pmcurrent.add(rp);
            }
        }
        // Capture mode 1 overwrites the first action with 64 and the last with 128, replacing what
        // the loops set; a list of one point is left alone.
        if (_captureMode == 1 && pmcurrent.size() > 1) {
            pmcurrent.get(0).action = 64;
            pmcurrent.get(pmcurrent.size() - 1).action = 128;
        }

        if (pmcurrent.size() > 0) {
            // Type 7 puts a bee dance before the route. The centre comes from _beePoint, with clon
            // taking its latitude and clat its longitude.
            if (_missionType == 7) {
                RockyWayPoint rp = pmcurrent.get(0);

                double[] rb = new double[4];
                double clon = _beePoint.latitude, clat = _beePoint.longitude;
                // An unset centre is placed behind the first point, opposite its heading, at 2 ×
                // max(radius, _cameraPitch) scaled by ONE_METER_OFFSET; a heading of 90 puts it at
                // smaller longitude.
                if (clat == 0 && clon == 0) {
                    double a = Math.toRadians(rp.direction + 180);
                    double r = rp.radius;
                    if (r < _cameraPitch) r = _cameraPitch;
                    r *= 2 * ONE_METER_OFFSET;
                    clon = rp.latitude + Math.cos(a) * r;
                    clat = rp.longitude + Math.sin(a) * r;
                }
                // angle is the direction from the centre to the first point, measured from the
                // latitude axis towards longitude, and is passed to the dance.
                double angle = Math.toDegrees(Math.atan2(rp.longitude - clat, rp.latitude - clon));
                rb[0] = clat - _cameraPitch * 2 * ONE_METER_OFFSET;
                rb[1] = clon - _cameraPitch * 2 * ONE_METER_OFFSET;
                rb[2] = clat + _cameraPitch * 2 * ONE_METER_OFFSET;
                rb[3] = clon + _cameraPitch * 2 * ONE_METER_OFFSET;

                // The dance height is raised to at least the highest DEM value in the box around
                // the centre or along the line from the centre to the first point, plus the flight
                // height.
                double height0 = rp.altitude;
                double heightCir = Math.max(_demTile.getMaxHeightBox(rb),
                        _demTile.getMaxHeightLine(clon, clat, rp.latitude, rp.longitude)) + _flightHeight;
                if (height0 < heightCir) height0 = heightCir;

                // Dance points go in at the front in their own order, so the route proper starts
                // at index bd.length.
                RockyWayPoint[] bd = addBeeDance(clon, clat, height0, angle);
                for (i = 0; i < bd.length; i++) {
                    // add beedance points
                    pmcurrent.add(i, bd[i]);
                }
                // add return point
                if (height0 > rp.altitude+2){
                    // When the dance height is more than 2 above the first point, a copy of that
                    // point shifted by 2 × ONE_METER_OFFSET in latitude and longitude, at dance
                    // height and with no action, is put between the dance and the route.
                    rp = new RockyWayPoint(rp);
                    rp.latitude += 2 * ONE_METER_OFFSET;
                    rp.longitude += 2 * ONE_METER_OFFSET;
                    EcefUtil.projPoint(rp);

                    rp.altitude = height0;
                    rp.action = 0;
                    rp.param = 0;
                    pmcurrent.add(bd.length, rp);
                }
            } else if (_m300 == 1 && pmcurrent.size() > 2) {
                if (_missionType == 2 || _missionType == 3 || _missionType == 4 || _missionType == 6) {
                    RockyWayPoint end = pmcurrent.get(pmcurrent.size() - 1);
                    RockyWayPoint endp1 = pmcurrent.get(pmcurrent.size() - 2);
                    if (endp1.pathmode == 2) {
                        RockyWayPoint endExt = new RockyWayPoint();
                        // l3 is the orbit radius: _horizonOverlap for types 3 and 6,
                        // getOrbitCenter's radius for types 2 and 4.
                        double l3 = _horizonOverlap;
                        if (_missionType == 2 || _missionType == 4) {
                            Point3D orbit = getOrbitCenter();
                            l3 = orbit.altitude;
                        }
                        // The turn from the second-to-last heading to the last, wrapped to
                        // -180..180, picks the side: a positive turn puts the extra point 90
                        // degrees left of the final heading, otherwise right. Headings 90 then 100
                        // give a turn of 10 and a2 = 10.
                        double a0 = end.direction, a = a0 - endp1.direction, a2;
                        if (a < -180) {
                            a += 360;
                        }
                        if (a > 180) {
                            a -= 360;
                        }
                        if (a > 0)
                            a2 = a0 - 90.0;
                        else
                            a2 = a0 + 90.0;
                        if (a2 < 0) a2 += 360;
                        if (a2 > 360) a2 -= 360;

                        // The new point lies l3 from the end along heading a2, at the same
                        // altitude, looking straight down (pitch -90) with pathmode 3; it is built
                        // in east/north and converted to latitude/longitude.
                        endExt.east = end.east + Math.sin(Math.toRadians(a2)) * l3;
                        endExt.north = end.north + Math.cos(Math.toRadians(a2)) * l3;
                        endExt.altitude = end.altitude;
                        endExt.pitch = -90;
                        endExt.direction = a2;
                        endExt.radius = 0.2;
                        endExt.pathmode = 3;
                        endExt.action = 0;
                        endExt.param = 0;
                        EcefUtil.revProjPoint(endExt);
                        pmcurrent.add(endExt);
                    }
                }
            }
        }

        // Grid and polygon waypoint missions get headings recomputed from the final list, so cut
        // points and dropped duplicates still face the next point.
        if (isGridMission() || isPolygonWaypointMission())
            updateGridCurrentMissionDirections(pmcurrent);

        // shrink turn radii so neighbouring curves do not overlap
        for (i = 0; i < pmcurrent.size() - 1; i++) {
            RockyWayPoint rp = pmcurrent.get(i);
            RockyWayPoint rp2 = pmcurrent.get(i + 1);
            // Two neighbours whose radii add up to at least the RockyWayPoint.dist2 distance both
            // get at most half that distance less 0.2: distance 10 with radii 6 and 5 gives 4.8
            // for both, and distance 0.6 gives 0.1, raised to the floor 0.2.
            double dd = RockyWayPoint.dist2(rp, rp2);
            double curveradius = rp.radius + rp2.radius;
            if (curveradius >= dd) {
                double r = dd * 0.5 - 0.2;
                if (r < 0.2) r = 0.2;
                if (rp.radius > r)
                    rp.radius = r;
                if (rp2.radius > r)
                    rp2.radius = r;
            }
        }
        return pmcurrent;
    }

    /**
     * Returns 0 when there are no progress arrays or the id is past the last route; the value is
     * read under the lock setEndPoint takes.
     */
    public double getEndPoint(int missionID) {
        if (_flightEnd == null || missionID > _flightEnd.length) return 0;
        lockFLight.lock();
        double r = _flightEnd[missionID - 1];
        lockFLight.unlock();
        return r;
    }

    /**
     * Sum of the leg lengths of the route; 0 for a missing route or one with a single point.
     */
    public double getFlightLength(int missionID) {
        ArrayList<RockyWayPoint> points = getRoutine(missionID);
        double l = 0;
        if (points == null) return 0;
        int i = 0;
        while (i < points.size() - 1) {
            l += RockyWayPoint.dist(points.get(i), points.get(i + 1));
            i++;
        }
        return l;
    }

    public boolean getFlightReverse(int missionID) {
        if (_flightReverse == null || missionID > _flightReverse.length) return false;
        return _flightReverse[missionID - 1] == true;
    }

    /**
     * Ground size of one pixel. f is focal length over pixel size, so at height 120 the default
     * camera (3.56 / 0.00154 ≈ 2312) gives d0 ≈ 0.052 straight down, and d2 = d0 / cos(pitch) ≈
     * 0.073 at 45 degrees.
     */
    public double getGroundResolution(int mode) {
        double f = _cameraModel.focal_length / _cameraModel.pixel_size;
        double d0 = _flightHeight / f;
        double d2 = _flightHeight / Math.cos(Math.toRadians(_cameraPitch)) / f;
        // Type 0 with mission mode 0 returns d0 for camera direction 0 or 1 only when mode is 0,
        // falling through to d2 for other modes; direction 2 gives d2 and other directions d0.
        // Other type 0 modes and every type except 7 give d2; type 7 gives d0.
        if (_missionType == 0) {
            if (_missionMode == 0) {
                if (_cameraDirection == 0 || _cameraDirection == 1) {
                    if (mode == 0) return d0;
                } else if (_cameraDirection == 2) {
                    return d2;
                } else
                    return d0;
            }
            return d2;
        } else if (_missionType == 7) {
            return d0;
        } else
            return d2;
    }

    public Placemark getKML(int idx) {
        return _kmlData.get(idx);
    }

    /**
     * Box of the first placemark as {min longitude, min latitude, longitude span, latitude span};
     * a placemark without a coordinate list gives all zeros, and an empty overlay list throws.
     */
    public double[] getKmlExtent() {
        double x1 = 0, y1 = 0, x2 = 0, y2 = 0;
        List<Coordinate> coords = _kmlData.get(0).getCoordinates();
        if (coords != null) {
            for (int i = 0; i < coords.size(); i++) {
                double lo = coords.get(i).getLongitude();
                double la = coords.get(i).getLatitude();
                if (i == 0) x1 = x2 = lo;
                if (i == 0) y1 = y2 = la;
                if (lo < x1) x1 = lo;
                if (lo > x2) x2 = lo;
                if (la < y1) y1 = la;
                if (la > y2) y2 = la;
            }
        }
        double box[] = {x1, y1, x2 - x1, y2 - y1};
        return box;
    }

    public Marker3d getMarker(int i) {
        return _markers.get(i);
    }

    public int getNumKML() {
        return _kmlData.size();
    }

    public int getNumMarkers() {
        return _markers.size();
    }

    public int getNumberRoutine() {
        return _planRoutines.size();
    }

    // 返回轨道中心与半径，以米为单位
    public Point3D getOrbitCenter() {
        // Only orbit types 2 and 4 have a centre; others get null, and every caller in this class
        // asks only for those types.
        if (_missionType != 2 && _missionType != 4)
            return null;
        double[] pt = new double[3];
        double[] tmp = new double[3];
        double llat = 0;
        double llon = 0;
        // The centre is the mean of the first four area points and the radius their ENU distance
        // from point 0, carried in the altitude slot; setOrbitCenter lays the four points on the
        // circle, so any of them would give the same radius. At least four points are needed.
        for (int i = 0; i < 4; i++) {
            llat += _targetArea.get(i).latitude;
            llon += _targetArea.get(i).longitude;
        }
        llat /= 4;
        llon /= 4;
        pt[0] = llat;
        pt[1] = llon;
        pt[2] = 0;
        EcefUtil.posToEnu(pt, tmp);
        double x = tmp[0];
        double y = tmp[1];
        pt[0] = _targetArea.get(0).latitude;
        pt[1] = _targetArea.get(0).longitude;
        pt[2] = 0;
        EcefUtil.posToEnu(pt, tmp);
        double dx = tmp[0] - x;
        double dy = tmp[1] - y;
        double r = Math.sqrt(dx * dx + dy * dy);
        return new Point3D(llat, llon, r);
    }

    /**
     * Grid-param missions keep the interval in _minBuildingHeight, others in _horizonOverlap;
     * setPolygonWaypointInterval writes whichever field this reads.
     */
    public float getPolygonWaypointInterval() {
        if (usesPolygonWaypointGridParams())
            return _minBuildingHeight;
        return _horizonOverlap;
    }

    /**
     * The count is rounded from _maxBuildingHeight (99.6 gives 100) for grid-param missions, else
     * taken from _cameraDirection.
     */
    public int getPolygonWaypointTargetCount() {
        if (usesPolygonWaypointGridParams())
            return Math.round(_maxBuildingHeight);
        return _cameraDirection;
    }

    public ArrayList<RockyWayPoint> getRoutine(int routineID) {
        // Ids are 1-based: 1 is the first route, an id past the end returns null, and 0 or a
        // negative id throws.
        if (routineID > _planRoutines.size()) return null;
        return _planRoutines.get(routineID - 1);
    }

    /**
     * Point at a fraction of the route's length, with interpolated heading. Exactly 0 and 1 return
     * the first or last vertex, which needs at least two points; a missing or empty route returns
     * null.
     */
    public RockyWayPoint getRoutinePointByPercent(int missionID, double percent) {
        RockyWayPoint route = new RockyWayPoint();
        ArrayList<RockyWayPoint> points = getRoutine(missionID);
        if (points == null) return null;
        int rounum = points.size();
        if (rounum == 0) return null;
        if (percent == 0) {
            RockyWayPoint c = points.get(0);
            RockyWayPoint n = points.get(1);
            route.latitude = c.latitude;
            route.longitude = c.longitude;
            route.altitude = c.altitude;
            route.direction = c.direction;
        } else if (percent == 1) {
            RockyWayPoint c = points.get(rounum - 2);
            RockyWayPoint n = points.get(rounum - 1);
            route.latitude = n.latitude;
            route.longitude = n.longitude;
            route.altitude = n.altitude;
            route.direction = n.direction;
        } else {
            int i = 0;
            double l_total = 0;
            while (i < points.size() - 1) {
                l_total += RockyWayPoint.dist(points.get(i), points.get(i + 1));
                i++;
            }
            // Between 0 and 1 the leg holding the distance is found as in getCurrentMission, and
            // east, north and altitude are interpolated and converted back to latitude/longitude.
            double start2 = l_total * percent, l = 0;
            i = 0;
            while (i < points.size() - 1) {
                RockyWayPoint c = points.get(i);
                RockyWayPoint n = points.get(i + 1);
                double x = n.east - c.east;
                double y = n.north - c.north;
                double z = n.altitude - c.altitude;
                double dl = Math.sqrt(x * x + y * y + z * z);
                if (l + dl >= start2) {
                    double l2 = start2 - l;
                    route.east = c.east + x / dl * l2;
                    route.north = c.north + y / dl * l2;
                    route.altitude = c.altitude + z / dl * l2;
                    x = n.direction - c.direction; //方向角跨越处理
                    // The heading change is taken the short way round, so heading 10 to 350 is -20
                    // and halfway gives 0, not 180.
                    if (x < -180) {
                        x += 360;
                    }
                    if (x > 180) {
                        x -= 360;
                    }
                    route.direction = c.direction + x / dl * l2;
                    EcefUtil.revProjPoint(route);
                    break;
                }
                l += dl;
                i++;
            }
        }

        // At three quarters of that same leg the heading is 10 − 15 = −5, which this turns into
        // 355.
        if (route.direction < 0) {
            route.direction += 360;
        }
        return route;
    }

    /**
     * Same rules as getEndPoint, for the start fraction.
     */
    public double getStartPoint(int missionID) {
        if (_flightStart == null || missionID > _flightStart.length) return 0;
        lockFLight.lock();
        double r = _flightStart[missionID - 1];
        lockFLight.unlock();
        return r;
    }

    /**
     * Mean latitude and longitude of the area, or of every route point when the area is empty; (0,
     * 0) when there is neither.
     */
    public RockyLatLng getTargetCenter() {
        double lon = 0, lat = 0;
        int l = _targetArea.size();
        if (l > 0) {
            for (int i = 0; i < l; i++) {
                Point3D p = _targetArea.get(i);
                lat += p.latitude;
                lon += p.longitude;
            }
        } else {
            for (int i2 = 0; i2 < _planRoutines.size(); i2++) {
                ArrayList<RockyWayPoint> rou = _planRoutines.get(i2);
                for (int i3 = 0; i3 < rou.size(); i3++) {
                    RockyWayPoint p = rou.get(i3);
                    lat += p.latitude;
                    lon += p.longitude;
                    l++;
                }
            }
        }
        if (l > 0) {
            lat /= l;
            lon /= l;
        }
        return new RockyLatLng(lat, lon);
    }

    /**
     * Box of route 1 as {min latitude, min longitude, latitude span, longitude span}, the opposite
     * axis order to getKmlExtent; a missing route throws.
     */
    public double[] getTargetExtent() {
        double x1 = 0, y1 = 0, x2 = 0, y2 = 0;
        ArrayList<RockyWayPoint> rou = getRoutine(1);
        for (int i = 0, l = rou.size(); i < l; i++) {
            double lo = rou.get(i).longitude;
            double la = rou.get(i).latitude;
            if (i == 0) x1 = x2 = la;
            if (i == 0) y1 = y2 = lo;
            if (la < x1) x1 = la;
            if (la > x2) x2 = la;
            if (lo < y1) y1 = lo;
            if (lo > y2) y2 = lo;
        }
        double box[] = {x1, y1, x2 - x1, y2 - y1};
        return box;
    }

    /**
     * North span of the route's projected points, e.g. north values -50 to 70 give 120;
     * getTargetWidth does the same with east.
     */
    public double getTargetHeight(int missionID) {
        ArrayList<RockyWayPoint> rou = getRoutine(missionID);
        if (rou == null) return 0;
        double min = 0, max = 0;
        for (int i = 0, l = rou.size(); i < l; i++) {
            double a = rou.get(i).north;
            if (i == 0) max = min = a;
            if (a < min) min = a;
            if (a > max) max = a;
        }
        return (max - min);
    }

    public double getTargetWidth(int missionID) {
        ArrayList<RockyWayPoint> rou = getRoutine(missionID);
        if (rou == null) return 0;
        double min = 0, max = 0;
        for (int i = 0, l = rou.size(); i < l; i++) {
            double a = rou.get(i).east;
            if (i == 0) max = min = a;
            if (a < min) min = a;
            if (a > max) max = a;
        }
        return (max - min);
    }

    public boolean hasDem() {
        return _demTile.nx * _demTile.ny > 0;
    }

    /**
     * Replaces the mission with routes from an exported file; _tableID 0 makes the next save
     * create a new project rather than overwrite the current one.
     */
    public void importMission(byte[] file, String table) {
        _tableID = 0;
        _demTile = new DEMTile();
        _targetArea.clear();
        _planRoutines.clear();
        _kmlData.clear();
        _markers.clear();
        doImportMission(file, table.getBytes());
        // The area is empty now, so centring uses the imported route points and reprojects them.
        updateEcefParam();
    }

    /**
     * Inserts an area point; in a waypoint mission a route point goes in at the same index,
     * keeping the area and route 0 aligned one to one.
     */
    public void insertTargetPoint(int idx, Point3D point) {
        _targetArea.add(idx, point);
        if (isWaypointMission()) {
            RockyWayPoint rp = new RockyWayPoint(point.latitude, point.longitude, point.altitude);
            // Pitch follows the camera pitch (45 gives -45), altitude the flight height, and the
            // action is 8.
            rp.pitch = _cameraPitch - 90;
            // With auto plan the new point faces the old point at its index, the point before it
            // is turned to face the new one, and a point appended at the end copies that heading;
            // without auto plan the fixed flight direction is used.
            if (_autoPlan == 1) {
                ArrayList<RockyWayPoint> rou = _planRoutines.get(0);
                if (idx < rou.size()) {
                    RockyWayPoint rp2 = rou.get(idx);
                    rp.direction = bearing(rp, rp2);
                }
                if (idx > 0) {
                    RockyWayPoint rp2 = rou.get(idx - 1);
                    rp2.direction = bearing(rp2, rp);
                    if (idx == rou.size())
                        rp.direction = rp2.direction;
                }
            } else
                rp.direction = _flightDirection;

            rp.altitude = _flightHeight;
            rp.action = 8;
            EcefUtil.projPoint(rp);
            _planRoutines.get(0).add(idx, rp);
        }
    }

    public boolean isWaypointRoutineMission() {
        return (isWaypointMission() || isPolygonWaypointMission());
    }

    public void moveTargetPoint(int idx, RockyLatLng pos) {
        // For orbit types dragging any handle changes only the radius: it becomes the distance
        // from the current centre to pos, and setOrbitCenter lays out the four points again.
        if (_missionType == 2 || _missionType == 4) {
            RockyWayPoint rp = new RockyWayPoint(pos.latitude, pos.longitude, 0);
            EcefUtil.projPoint(rp);
            Point3D pt = getOrbitCenter();
            RockyWayPoint rp2 = new RockyWayPoint(pt.latitude, pt.longitude, 0);
            EcefUtil.projPoint(rp2);
            pt.altitude = RockyWayPoint.dist(rp2, rp);
            setOrbitCenter(pt);
        } else {
            // Other types move the area point; waypoint missions move the matching route point
            // and, with auto plan and route-following direction, re-aim it and the point before
            // it.
            _targetArea.get(idx).latitude = pos.latitude;
            _targetArea.get(idx).longitude = pos.longitude;
            if (isWaypointMission()) {
                RockyWayPoint rp = _planRoutines.get(0).get(idx);
                rp.latitude = pos.latitude;
                rp.longitude = pos.longitude;
                EcefUtil.projPoint(rp);
                if (rp.getUsingRoutineDirection() && _autoPlan == 1) {
                    if (idx < _targetArea.size() - 1) {
                        RockyWayPoint rp2 = _planRoutines.get(0).get(idx + 1);
                        rp.direction = bearing(rp, rp2);
                    }
                    if (idx > 0) {
                        RockyWayPoint rp2 = _planRoutines.get(0).get(idx - 1);
                        rp2.direction = bearing(rp2, rp);
                        if (idx == _targetArea.size() - 1)
                            rp.direction = rp2.direction;
                    }
                }
            }
        }
    }

    public void moveTargetPoints(RockyLatLng pos) {
        if (_missionType == 2 || _missionType == 4) {
            Point3D pt = getOrbitCenter();
            pt.latitude = pos.latitude;
            pt.longitude = pos.longitude;
            setOrbitCenter(pt);
        } else {
            // The shift is the difference in degrees between pos and the mean of the area points:
            // mean (30.0, 120.0) and pos (30.01, 120.02) add 0.01 and 0.02 to every point.
            int nn = _targetArea.size();
            Point3D p0 = new Point3D(0, 0, 0);
            for (int i = 0; i < nn; i++) {
                p0 = Point3D.add(p0, _targetArea.get(i));
            }
            p0.scale(1.0 / nn);
            p0 = Point3D.sub(new Point3D(pos.latitude, pos.longitude, 0), p0);
            // The centre moves before route points are reprojected, so their east/north are
            // measured from the new centre.
            EcefUtil.setCenter(pos.latitude, pos.longitude, 0);
            for (int i = 0; i < nn; i++) {
                Point3D pi = Point3D.add(_targetArea.get(i), p0);
                _targetArea.set(i, pi);
                if (isWaypointMission()) {
                    RockyWayPoint rp = _planRoutines.get(0).get(i);
                    rp.latitude = pi.latitude;
                    rp.longitude = pi.longitude;
                    EcefUtil.projPoint(rp);
                }
            }
        }
        EcefUtil.setCenter(pos.latitude, pos.longitude, 0);
    }

    /**
     * Only missions with an area are replanned; with no area the stored routes stay as they are.
     * The progress arrays are resized in both cases.
     */
    public void planRoutine() {
        if (!_targetArea.isEmpty())
            planMission();
        initStartEnd();
    }

    /**
     * Turns the area into one route of waypoints and switches on auto plan, with flight direction
     * -1 and point mode 1. Needs at least two area points, since the last point looks back at the
     * one before it.
     */
    public void planWaypoint() {
        _planRoutines.clear();
        _pointMode = 1;
        _flightDirection = -1;
        _autoPlan = 1;
        ArrayList<RockyWayPoint> route = new ArrayList<RockyWayPoint>();
        for (int i = 0; i < _targetArea.size(); i++) {
            Point3D pt = _targetArea.get(i);
            RockyWayPoint re = new RockyWayPoint();
            re.latitude = pt.latitude;
            re.longitude = pt.longitude;
            re.altitude = _flightHeight;
            re.pitch = -90;
            // Each point faces the next; the last keeps the heading of its incoming leg. Altitude
            // is the flight height, pitch -90 and action 8.
            if (i < _targetArea.size() - 1) {
                Point3D pt2 = _targetArea.get(i + 1);
                re.direction = bearing(pt, pt2);
            } else {
                Point3D pt2 = _targetArea.get(i - 1);
                re.direction = bearing(pt2, pt);
            }
            re.action = 8;
            re.param = 0;
            EcefUtil.projPoint(re);
            route.add(re);
        }
        _planRoutines.add(route);
        initStartEnd();
    }

    public void read(Context context, int tableID) {
        // Everything project-specific is reset first; camera id -1 marks that no camera row has
        // been read yet.
        px4CornerRadius = 0;
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        _tableID = tableID;
        _canEdit = true;
        _demTableID = _kmlTableID = _tableID;
        _flightStart = null;
        _flightEnd = null;
        _flightReverse = null;
        _flightBreak.clear();
        _demTile = new DEMTile();
        _cameraModel.id = -1;
        _beePoint = new Point3D();
        String tableName = String.format("camera_%d", _tableID);
        // Each table is created if missing, so a project without it reads as empty instead of
        // failing. An existing older table keeps its fewer columns, which is why values past the
        // first few are read only when getColumnCount shows them.
        db.execSQL(String.format("create table if not exists %s(id integer,name text,width integer,height integer,focal real,pixel real,payload integer,speed real,extent real);", tableName));
        Cursor cur_camera = db.query(tableName, null, null, null, null, null, null);
        if (cur_camera.moveToNext()) {
            _cameraModel.id = cur_camera.getInt(0);
            _cameraModel.name = cur_camera.getString(1);
            _cameraModel.width = cur_camera.getInt(2);
            _cameraModel.height = cur_camera.getInt(3);
            _cameraModel.focal_length = cur_camera.getDouble(4);
            _cameraModel.pixel_size = cur_camera.getDouble(5);
            _cameraModel.payload = cur_camera.getInt(6);
            // Older camera tables without speed or extent columns give 2.0 and 0.
            if (cur_camera.getColumnCount() > 7)
                _cameraModel.camera_speed = cur_camera.getDouble(7);
            else
                _cameraModel.camera_speed = 2.0;
            if (cur_camera.getColumnCount() > 8)
                _cameraModel.extent = cur_camera.getDouble(8);
            else
                _cameraModel.extent = 0;
        }
        cur_camera.close();

        tableName = String.format("config_%d", _tableID);
        db.execSQL(String.format("create table if not exists %s(height real,speed real,hoverlap real,voverlap real,flightdir real,camdir integer,campitch float,camid integer,capmode integer,missionmode integer,minh real,maxh real,missiontype integer,interval integer,demprecise float,autoplan integer,pointmode integer,halfbee real,turnradius real,facadeslope real,m300 integer);", tableName));
        Cursor cur_config = db.query(tableName, null, null, null, null, null, null);
        if (cur_config.moveToNext()) {
            _flightHeight = cur_config.getFloat(0);
            _flightSpeed = cur_config.getFloat(1);
            _horizonOverlap = cur_config.getFloat(2);
            if (cur_config.getColumnCount() > 3) {
                _verticalOverlap = cur_config.getFloat(3);
                _flightDirection = cur_config.getFloat(4);
            } else {
                _verticalOverlap = _horizonOverlap;
                _flightDirection = 0;
            }
            if (cur_config.getColumnCount() > 5) {
                _cameraDirection = cur_config.getInt(5);
                _cameraPitch = cur_config.getFloat(6);
            } else {
                _cameraDirection = 0;
                _cameraPitch = 45.0f;
            }
            // The stored camera id is used only when the camera table gave nothing and the id
            // belongs to a built-in camera; otherwise the model stays as it is.
            if (cur_config.getColumnCount() > 7){
                int camIndex = getCameraIndexById(cur_config.getInt(7));
                if(_cameraModel.id<0 && camIndex >= 0)
                    _cameraModel = new CameraModel(cameraModels[camIndex]);
            }
            if (cur_config.getColumnCount() > 8){
                _captureMode = cur_config.getInt(8);
                // Capture modes above 1 are read as 0.
                if(_captureMode>1) _captureMode=0;
            }
            else
                _captureMode = 0;
            if (cur_config.getColumnCount() > 9) {
                _missionMode = cur_config.getInt(9);
            } else
                _missionMode = 0;
            if (cur_config.getColumnCount() > 10) {
                _minBuildingHeight = cur_config.getFloat(10);
                _maxBuildingHeight = cur_config.getFloat(11);
            } else {
                _minBuildingHeight = 10;
                _maxBuildingHeight = 30;
            }
            if (cur_config.getColumnCount() > 12) {
                _missionType = cur_config.getInt(12);
            } else
                _missionType = 0;
            if (cur_config.getColumnCount() > 13) {
                _intervalMode = cur_config.getInt(13);
            } else
                _intervalMode = 1;
            if (cur_config.getColumnCount() > 14) {
                _demPrecise = cur_config.getFloat(14);
            } else
                _demPrecise = 10;
            if (cur_config.getColumnCount() > 15) {
                _autoPlan = cur_config.getInt(15);
            } else
                _autoPlan = 0;
            if (cur_config.getColumnCount() > 16) {
                _pointMode = cur_config.getInt(16);
            } else
                _pointMode = 0;
            if (cur_config.getColumnCount() > 17) {
                _halfBeeLength = cur_config.getFloat(17);
            } else
                _halfBeeLength = 1000;
            if (cur_config.getColumnCount() > 18) {
                _turnRadius = cur_config.getFloat(18);
            } else
                _turnRadius = 2;
            if (cur_config.getColumnCount() > 19) {
                _facadeSlope = cur_config.getFloat(19);
            } else
                _facadeSlope = 0;
            if (cur_config.getColumnCount() > 20) {
                _m300 = cur_config.getInt(20);
            } else
                _m300 = 0;
            // The corner radius column is looked up by name, so tables without it give 0; the
            // setter also turns out-of-range values into 0.
            int index = cur_config.getColumnIndex("px4_corner_radius");
            setPx4CornerRadius(index < 0 ? 0 : cur_config.getInt(index));
        }
        cur_config.close();

        _targetArea.clear();
        tableName = String.format("area_%d", _tableID);
        db.execSQL(String.format("create table if not exists %s(id integer primary key,x real,y real,z real);", tableName));
        Cursor cur_area = db.query(tableName, null, null, null, null, null, null);
        while (cur_area.moveToNext()) {
            Point3D pt = new Point3D();
            pt.latitude = cur_area.getDouble(1);
            pt.longitude = cur_area.getDouble(2);
            pt.altitude = cur_area.getDouble(3);
            _targetArea.add(pt);
            Log.v(Tag, String.format("PT:%f,%f", pt.latitude, pt.longitude));
        }
        cur_area.close();
        // Centring on the area here means the route points read below are projected from the
        // area's centre.
        if (_targetArea.size() > 0) {
            updateEcefParam();
        }

        // A data row can point the overlay and terrain at another project's tables; without one
        // both stay equal to tableID.
        tableName = String.format("data_%d", _tableID);
        db.execSQL(String.format("create table if not exists %s(kml integer,dem integer);", tableName));
        Cursor cur_data = db.query(tableName, null, null, null, null, null, null);
        if (cur_data.moveToNext()) {
            _kmlTableID = cur_data.getInt(0);
            _demTableID = cur_data.getInt(1);
        }
        cur_data.close();

        _kmlData.clear();
        tableName = String.format("kml_%d", _kmlTableID);
        db.execSQL(String.format("create table if not exists %s(ii integer,jj integer,x real,y real,z real);", tableName));
        Cursor cur_kml = db.query(tableName, null, null, null, null, null, null);
        // Rows rebuild placemarks in table order: jj of -1 is a point placemark; otherwise ii
        // equal to the count so far starts a new placemark and ii one below it appends. Rows
        // (0,0), (0,1), (1,-1), (2,0) give a two-point placemark, a point and a one-point
        // placemark.
        int idx = 0;
        while (cur_kml.moveToNext()) {
            Coordinate coord = new Coordinate();
            int i = cur_kml.getInt(0);
            int j = cur_kml.getInt(1);
            coord.setLongitude(cur_kml.getDouble(2));
            coord.setLatitude(cur_kml.getDouble(3));
            coord.setAltitude(cur_kml.getDouble(4));
            if (j == -1) {
                Placemark plc = new Placemark();
                plc.setPoint(coord);
                _kmlData.add(plc);
                idx++;
            } else {
                if (i == idx) {
                    Placemark plc = new Placemark();
                    plc.addCoordinate(coord);
                    _kmlData.add(plc);
                    idx++;
                } else if (i == idx - 1) {
                    _kmlData.get(i).addCoordinate(coord);
                }
            }
        }
        cur_kml.close();

        tableName = String.format("dem_%d", _demTableID);
        db.execSQL(String.format("create table if not exists %s(x0 real,y0 real,dx real,dy real,nx integer,ny integer,nodata real,data blob);", tableName));
        // Terrain is stored as tiles. The first pass takes cell size and nodata from the first row
        // and grows the grid: tiles sharing the first tile's y0 add their width, tiles sharing its
        // x0 add their height.
        Cursor cur_dem = db.query(tableName, null, null, null, null, null, null);
        int ii = 0;
        while (cur_dem.moveToNext()) {
            if (ii == 0) {
                _demTile.deltaX = cur_dem.getDouble(2);
                _demTile.deltaY = cur_dem.getDouble(3);
                _demTile.nodata = cur_dem.getFloat(6);
            }
            double x0 = cur_dem.getDouble(0);
            double y0 = cur_dem.getDouble(1);
            int nx = cur_dem.getInt(4);
            int ny = cur_dem.getInt(5);
            if (ii == 0) {
                _demTile.x0 = x0;
                _demTile.y0 = y0;
                _demTile.nx = nx;
                _demTile.ny = ny;
            } else if (y0 == _demTile.y0) {
                _demTile.nx += nx;
            } else if (x0 == _demTile.x0) {
                _demTile.ny += ny;
            }
            ii++;
        }
        cur_dem.close();
        if (_demTile.nx * _demTile.ny > 0) {
            Log.d("MissionPlan", String.format("nx=%d,ny=%d,x0=%f,y0=%f", _demTile.nx, _demTile.ny, _demTile.x0, _demTile.y0));
            _demTile.data = new float[_demTile.nx * _demTile.ny];
            Cursor cur_dem2 = db.query(tableName, null, null, null, null, null, null);
            while (cur_dem2.moveToNext()) {
                double x0 = cur_dem2.getDouble(0);
                double y0 = cur_dem2.getDouble(1);
                int nx = cur_dem2.getInt(4);
                int ny = cur_dem2.getInt(5);
                // Each tile's cell offset is its origin difference divided by cell size, rounded;
                // the 44 × 44 tile above lands at x = y = 256.
                int x = (int) Math.round((x0 - _demTile.x0) / _demTile.deltaX);
                int y = (int) Math.round((y0 - _demTile.y0) / _demTile.deltaY);
                Log.d("MissionPlan", String.format("tile iy=%d,ix=%d,nx=%d,ny=%d,x0=%f,y0=%f", y, x, nx, ny, x0, y0));
                byte b[] = cur_dem2.getBlob(7);
                for (int yi = 0; yi < ny; yi++) {
                    // Each tile row is read as nx floats in ByteBuffer's default big-endian order,
                    // the order saveDEM writes, and copied into row y + yi of the grid.
                    FloatBuffer b2 = ByteBuffer.wrap(b, yi * 4 * nx, 4 * nx).asFloatBuffer();
                    b2.get(_demTile.data, (yi + y) * _demTile.nx + x, nx);
                }
            }
            cur_dem2.close();
        }

        _markers.clear();
        tableName = String.format("marker_%d", _tableID);
        db.execSQL(String.format("create table if not exists %s(id integer primary key autoincrement,name text,latitude real,longitude real,altitude real,pitch real,yaw real);", tableName));
        Cursor cur_marker = db.query(tableName, null, null, null, null, null, null);
        while (cur_marker.moveToNext()) {
            String name = cur_marker.getString(1);
            double latitude = cur_marker.getDouble(2);
            double longitude = cur_marker.getDouble(3);
            double altitude = cur_marker.getDouble(4);
            double pitch = 0;
            double yaw = 0;
            // Pitch and yaw exist only in marker tables with at least seven columns; older ones
            // give 0 for both.
            if (cur_marker.getColumnCount() > 6) {
                pitch = cur_marker.getDouble(5);
                yaw = cur_marker.getDouble(6);
            }
            _markers.add(new Marker3d(name, latitude, longitude, altitude, pitch, yaw));
        }
        cur_marker.close();

        _planRoutines.clear();
        // Routes are read from the table only when the area is empty or the mission is a waypoint
        // routine; other types are replanned from the area below. This test uses the type and mode
        // just read from config, so it must stay after that block.
        if (_targetArea.isEmpty() || isWaypointRoutineMission()) {
            tableName = String.format("routine_%d", _tableID);
            db.execSQL(String.format("create table if not exists %s(mode integer,latitude real,longitude real,altitude real,pitch real,dir real,radius real,action integer,param real,pathmode integer)", tableName));
            Cursor curRoutine = db.query(tableName, null, null, null, null, null, null);
            int lastMode = -1;
            while (curRoutine.moveToNext()) {
                RockyWayPoint rp = new RockyWayPoint();
                int mode = curRoutine.getInt(0);
                // A new route starts whenever mode changes, and points go to route mode - 1, so
                // modes must be stored as 1, 2, 3 in order, as save writes them.
                if (mode != lastMode) {
                    lastMode = mode;
                    _planRoutines.add(new ArrayList<RockyWayPoint>());
                }
                rp.latitude = curRoutine.getDouble(1);
                rp.longitude = curRoutine.getDouble(2);
                rp.altitude = curRoutine.getDouble(3);
                rp.pitch = curRoutine.getDouble(4);
                rp.direction = curRoutine.getDouble(5);
                rp.radius = curRoutine.getDouble(6);
                rp.action = curRoutine.getInt(7);
                rp.param = curRoutine.getFloat(8);
                if (curRoutine.getColumnCount() > 9)
                    rp.pathmode = curRoutine.getInt(9);
                // With an area the centre is already set, so points are projected now; without
                // one, updateEcefParam below centres on them and projects them.
                if (!_targetArea.isEmpty())
                    EcefUtil.projPoint(rp);
                LogUtil.log(String.format("WPT:%f,%f,%f,%d,%f,%f", rp.latitude, rp.longitude, rp.altitude, rp.action, rp.param, _flightSpeed));
                _planRoutines.get(lastMode - 1).add(rp);
                _maxFlightSpeed = 15;
            }
            curRoutine.close();
            if (_targetArea.isEmpty() && _planRoutines.size() > 0)
                updateEcefParam();
            // _flightStart is null here, so this builds fresh progress arrays for the routes just
            // read.
            initStartEnd();
        }

        // Area missions are replanned now; initStartEnd keeps existing arrays when the route count
        // is unchanged.
        planRoutine();

        // read the old reverse table if present, then drop it
        tableName = String.format("reverse_%d", _tableID);
        Cursor cur_rev = db.rawQuery(String.format("select name from sqlite_master where name='%s';", tableName), null);
        if (cur_rev.moveToNext()) {
            // Values from the old table are read per route: column 1 reverse, 2 and 3 the
            // fractions, 4 a break position as a fraction turned into a point by
            // getRoutinePointByPercent. Each pass closes the previous cursor before opening the
            // next; the last one is closed after the loop.
            for (int i = 1; i <= _planRoutines.size(); i++) {
                cur_rev.close();
                cur_rev = db.query(tableName, null, String.format("mode=%d", i), null, null, null, null);
                if (cur_rev.moveToNext()) {
                    int rev = cur_rev.getInt(1);
                    _flightReverse[i - 1] = rev == 1;
                    if (cur_rev.getColumnCount() >= 4) {
                        _flightStart[i - 1] = cur_rev.getDouble(2);
                        _flightEnd[i - 1] = cur_rev.getDouble(3);
                    }
                    if (cur_rev.getColumnCount() >= 5) {
                        double d = cur_rev.getDouble(4);
                        _flightBreak.set(i - 1, getRoutinePointByPercent(i, d));
                    }
                }
            }
            db.execSQL(String.format("drop table if exists %s;", tableName));
        }
        cur_rev.close();

        // restore per-mission progress and break point
        tableName = String.format("progress_%d", _tableID);
        // Progress rows override the old table. A route without a row is set forward but keeps its
        // fractions, and the break point is restored only from a table with all nine columns.
        db.execSQL(String.format("create table if not exists %s(mode integer primary key,reverse integer default 0,start real default 0,end real default 1,break_lat real default 0,break_lon real default 0,break_alt real default 0,break_pitch real default 0,break_dir real default 0);", tableName));
        for (int i = 1; i <= _planRoutines.size(); i++) {
            Cursor cur_progress = db.query(tableName, null, String.format("mode=%d", i), null, null, null, null);
            _flightReverse[i - 1] = false;
            if (cur_progress.moveToNext()) {
                int rev = cur_progress.getInt(1);
                _flightReverse[i - 1] = rev == 1;
                if (cur_progress.getColumnCount() >= 4) {
                    _flightStart[i - 1] = cur_progress.getDouble(2);
                    _flightEnd[i - 1] = cur_progress.getDouble(3);
                }
                if (cur_progress.getColumnCount() >= 9) {
                    RockyWayPoint rp = new RockyWayPoint();
                    rp.latitude = cur_progress.getDouble(4);
                    rp.longitude = cur_progress.getDouble(5);
                    rp.altitude = cur_progress.getDouble(6);
                    rp.pitch = cur_progress.getDouble(7);
                    rp.direction = cur_progress.getDouble(8);
                    _flightBreak.set(i - 1, rp);
                }
            }
            cur_progress.close();
        }

        db.close();
    }

    /**
     * Replaces the terrain with one read from a file; the old grid is dropped first.
     */
    public void readDemFile(String filename) {
        _demTile = new DEMTile();
        _demTile.readTiff(filename);
    }

    /**
     * Replaces the terrain with one fetched for the given box; callback is handed to
     * DEMTile.readGDEM.
     */
    public void readGlobalDem(double left, double top, double right, double bottom, DEMTile.DownloadCallback callback) {
        _demTile = new DEMTile();
        _demTile.readGDEM(left, top, right, bottom, callback);
    }

    public void removeMarker(int i) {
        _markers.remove(i);
    }

    /**
     * Refuses to go below three points for mission mode 0 or two for other modes, returning false.
     */
    public boolean removeTargetPoint(int idx) {
        if (_missionMode == 0) {
            if (_targetArea.size() <= 3)
                return false;
            _targetArea.remove(idx);
        } else {
            if (_targetArea.size() <= 2)
                return false;
            _targetArea.remove(idx);
            // In a waypoint mission the point before the removed one is re-aimed at the point
            // after it when it follows route direction; if that next point becomes the last and
            // also follows route direction, it copies the heading. Removing C from A, B, C, D
            // makes B face D and D take B's heading.
            if (isWaypointMission()) {
                ArrayList<RockyWayPoint> rou = _planRoutines.get(0);
                if (idx > 0) {
                    RockyWayPoint rp = rou.get(idx - 1);
                    if (rp.getUsingRoutineDirection()) {
                        if (idx < rou.size() - 1) {
                            RockyWayPoint rp2 = rou.get(idx + 1);
                            rp.direction = bearing(rp, rp2);
                            if (rp2.getUsingRoutineDirection() && idx == rou.size() - 2)
                                rp2.direction = rp.direction;
                        }
                    }
                }
                rou.remove(idx);
            }
        }
        return true;
    }

    /**
     * Starts a new unsaved mission of the given type and mode around center, with per-type
     * defaults and a fresh area.
     */
    public void reset(RockyLatLng center, int missionType, int missionMode, float flightHeight, float flightSpeed, float horizonOverlap, float verticalOverlap, float cameraPitch) {
        _m300 = 0;
        _demPrecise = 10.0f;
        _turnRadius = 2.0f;
        px4CornerRadius=0;
        _facadeSlope = 0.0f;
        _halfBeeLength = 1000.0f;
        _demTile = new DEMTile();
        _tableID = 0;
        _canEdit = true;
        _autoPlan = 0;
        _pointMode = 0;
        _maxFlightSpeed = 15.0f;
        setFlightHeight(flightHeight);
        setFlightSpeed(flightSpeed);
        setHorizonOverlap(horizonOverlap);
        setVerticalOverlap(verticalOverlap);
        setCameraPitch(cameraPitch);
        setMissionType(missionType);
        setCaptureMode(0);
        setMissionMode(missionMode);
        // Per-type defaults; several fields take type-specific meanings here, e.g.
        // _cameraDirection 36 for types 2, 3 and 4 is the photo count getCaptureDistance divides
        // the orbit by.
        if (missionType == 0) {
            setCameraDirection(0);
            setFlightDirection(0);
            if (missionMode == 2) {
                _pointMode = 0;
                _captureMode = 0;
                _intervalMode = 1;
                _autoPlan = 1;
                _cameraPitch = 0;
                _minBuildingHeight = 50;
                _maxBuildingHeight = 100;
                _turnRadius = 10;
            }
        } else if (missionType == 1) {
            if (missionMode == 3) {
                _pointMode = 1;
                _autoPlan = 0;
                _cameraDirection = 0;
                _cameraPitch = 0;
                _minBuildingHeight = 0.5f;
                _maxBuildingHeight = 100;
                _horizonOverlap = 0.5f;
                _verticalOverlap = 2.0f;
            } else {
                setMinBuildingHeight(10);
                setMaxBuildingHeight(100);
                setCameraDirection(0);
            }
            setFlightDirection(0);
        } else if (missionType == 2 || missionType == 3 || missionType == 4) {
            setCameraDirection(36);
            setFlightDirection(0);
        } else if (missionType == 5) {
            setMinBuildingHeight(50);
            setMaxBuildingHeight(50);
            setCameraDirection(0);
            setFlightDirection(500);
        } else if (missionType == 6) {
            setCameraDirection(36);
            setMinBuildingHeight(50);
            setMaxBuildingHeight(50);
            setFlightDirection(500);
        } else if (missionType == 7) {
            _beePoint = new Point3D();
            _cameraDirection = 2;
            if (_missionMode == 0) {
                _flightDirection = 0;
            } else {
                _flightDirection = 500;
                _autoPlan = 4;
            }
        } else if (missionType == 9) {
            if (missionMode == 0 || missionMode == 2) {
                _minBuildingHeight = -90;
                _maxBuildingHeight = 0;
                _cameraDirection = 6;
                _intervalMode = 3;
                _pointMode = 2;
                _halfBeeLength = 100;
            } else {
                if (missionMode == 3) {
                    _pointMode = 1;
                    _autoPlan = 0;
                    _cameraDirection = 0;
                    _cameraPitch = 0;
                    _minBuildingHeight = 0.5f;
                    _maxBuildingHeight = 100;
                    _horizonOverlap = 0.5f;
                    _verticalOverlap = 2.0f;
                } else {
                    _pointMode = 1;
                }
            }
            if (missionMode != 3) _horizonOverlap = 0.5f;
            if (missionMode != 3) _verticalOverlap = 2.0f;
        }
        // Type 7 uses a placeholder camera with all sensor sizes 0; other types take the first
        // built-in camera.
        if (missionType == 7)
            setCameraModel(new CameraModel("unknown", 0xff, 0, 0, 0, 0, 1.0, 0, 0));
        else
            setCameraModel(0);
        double lat = center.latitude, lon = center.longitude;
        EcefUtil.setCenter(lat, lon, 0);
        // len is the half-size of the new area, 30 for orbits and 200 otherwise: the centre is
        // shifted by len on both horizontal ENU axes and converted back, giving degree offsets x
        // in latitude and y in longitude.
        double len = 200, x = 0, y = 0;
        if (missionType == 2 || missionType == 4) { //圆形轨道模式
            len = 30;
        }
        double[] pt = new double[3];
        double[] tmp = new double[3];
        pt[0] = lat;
        pt[1] = lon;
        pt[2] = 0;
        EcefUtil.posToEnu(pt, tmp);
        tmp[0] += len;
        tmp[1] += len;
        EcefUtil.enuToPos(tmp, pt);
        x = pt[0] - lat;
        y = pt[1] - lon;

        _targetArea.clear();
        // Orbits get four points south, east, north and west of the centre, the layout
        // setOrbitCenter also uses.
        if (missionType == 2 || missionType == 4) { //圆形轨道模式
            _targetArea.add(new Point3D(lat - x, lon, 0));
            _targetArea.add(new Point3D(lat, lon + y, 0));
            _targetArea.add(new Point3D(lat + x, lon, 0));
            _targetArea.add(new Point3D(lat, lon - y, 0));
        } else if (missionType != 9 && (missionMode == 0 ||
                missionType == 0 && missionMode == 2 ||
                missionType == 1 && missionMode == 3) ||
                missionType == 9 && missionMode == 3) { //矩形区域
            // Rectangle for mode 0 of types other than 9, for grid missions, and for mode 3 of
            // types 1 and 9.
            _targetArea.add(new Point3D(lat - x, lon - y, 0));
            _targetArea.add(new Point3D(lat - x, lon + y, 0));
            _targetArea.add(new Point3D(lat + x, lon + y, 0));
            _targetArea.add(new Point3D(lat + x, lon - y, 0));
        } else { // 航线模式
            // Everything else gets a two-point line along longitude through the centre.
            _targetArea.add(new Point3D(lat, lon - y, 0));
            _targetArea.add(new Point3D(lat, lon + y, 0));
        }

        _kmlData.clear();
        _markers.clear();
        _flightStart = null;
        _flightEnd = null;
        _flightReverse = null;

        // Waypoint missions rebuild their route from the new area here, because planMission builds
        // one only when no route exists.
        if (isWaypointMission()) {
            planWaypoint();
        }
        planRoutine();
    }

    /**
     * Saves as a new project with this title, using its own overlay and terrain tables.
     */
    public void save(Context context, String title) {
        int id = createProject(context, title);
        _demTableID = _kmlTableID = _tableID = id;
        save(context);
    }

    /**
     * Writes the terrain grid into dem_<project id>, replacing older tiles; an unsaved mission is
     * saved first.
     */
    public void saveDEM(Context context) {
        if (_tableID == 0)
            save(context);
        if (_tableID == 0)
            return;
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        String tableName = String.format("dem_%d", _tableID);
        db.execSQL(String.format("drop table if exists %s;", tableName));
        db.execSQL(String.format("create table if not exists %s(x0 real,y0 real,dx real,dy real,nx integer,ny integer,nodata real,data blob);", tableName));
        Log.d("MissionPlan", String.format("save dem nx=%d,ny=%d,x0=%f,y0=%f", _demTile.nx, _demTile.ny, _demTile.x0, _demTile.y0));
        int ix, iy, h2, w, h;
        // The grid is cut into 256 × 256 tiles band by band: nxtile counts row bands from ny and
        // nytile columns from nx, and the last band and column take the remainder, so nx 300 gives
        // widths 256 and 44.
        int nxtile = (int) (Math.ceil(_demTile.ny / 256.0));
        int nytile = (int) (Math.ceil(_demTile.nx / 256.0));
        for (iy = 0; iy < nxtile; iy++) {
            double y0 = _demTile.y0 + iy * 256 * _demTile.deltaY;
            h = 256;
            if (iy == nxtile - 1)
                h = _demTile.ny - 256 * iy;
            for (ix = 0; ix < nytile; ix++) {
                double x0 = _demTile.x0 + ix * 256 * _demTile.deltaX;
                w = 256;
                if (ix == nytile - 1)
                    w = _demTile.nx - 256 * ix;
                // nodata is written with %.0f, so it is stored rounded to a whole number.
                String sqlit = String.format(Locale.US, "insert into %s values(%.10f,%.10f,%.10f,%.10f,%d,%d,%.0f,?)", tableName, x0, y0, _demTile.deltaX, _demTile.deltaY, w, h, _demTile.nodata);
                ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
                FloatBuffer fb = buffer.asFloatBuffer();
                for (h2 = 0; h2 < h; h2++) {
                    // Each tile row copies w values starting at row iy × 256 + h2 and column ix ×
                    // 256 of the grid.
                    fb.put(_demTile.data, (iy * 256 + h2) * _demTile.nx + ix * 256, w);
                }
                db.execSQL(sqlit, new Object[]{buffer.array()});
            }
        }
        db.close();
    }

    /**
     * Replaces the saved overlay rows of a saved project; unsaved missions write nothing.
     */
    public void saveKML(Context context) {
        if (_tableID == 0)
            return;
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        String tableName = String.format("kml_%d", _tableID);
        db.execSQL(String.format("create table if not exists %s(ii integer,jj integer,x real,y real,z real);", tableName));
        db.execSQL(String.format("delete from %s", tableName));
        for (int i = 0; i < _kmlData.size(); i++) {
            Placemark plc = _kmlData.get(i);
            List<Coordinate> coords = plc.getCoordinates();
            // Line and polygon placemarks write one row per coordinate (placemark index,
            // coordinate index) inside a transaction; point placemarks write one row with index
            // -1, the layout read expects.
            if (coords != null) {
                db.beginTransaction();
                try {
                    for (int j = 0; j < coords.size(); j++) {
                        Coordinate coord = coords.get(j);
                        db.execSQL(String.format(Locale.US, "insert into %s values(%d,%d,%f,%f,%f)", tableName, i, j, coord.getLongitude(), coord.getLatitude(), coord.getAltitude()));
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } else {
                Placemark plc2 = _kmlData.get(i);
                Coordinate coord = plc2.getPoint();
                db.execSQL(String.format(Locale.US, "insert into %s values(%d,%d,%f,%f,%f)", tableName, i, -1, coord.getLongitude(), coord.getLatitude(), coord.getAltitude()));
            }
        }
        db.close();
    }

    /**
     * Rewrites the marker table of a saved project; dropping it first gives older tables the pitch
     * and yaw columns.
     */
    public void saveMarkers(Context context) {
        if (_tableID == 0)
            return;
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        String tableName = String.format("marker_%d", _tableID);
        db.execSQL(String.format("drop table if exists %s", tableName));
        db.execSQL(String.format("create table if not exists %s(id integer primary key autoincrement,name text,latitude real,longitude real,altitude real,pitch real,yaw real);", tableName));
        db.execSQL(String.format("delete from %s", tableName));
        for (int i = 0; i < _markers.size(); i++) {
            Marker3d marker = _markers.get(i);
            String name = marker.name;
            double latitude = marker.latitude;
            double longitude = marker.longitude;
            double altitude = marker.altitude;
            double pitch = marker.pitch;
            double yaw = marker.yaw;
            // Names go in as a bound parameter, so any text is accepted; numbers are formatted
            // with Locale.US.
            db.execSQL(String.format(Locale.US, "insert into %s(name,latitude,longitude,altitude,pitch,yaw) values(?,%.9f,%.9f,%.3f,%.3f,%.3f)", tableName, latitude, longitude, altitude, pitch, yaw), new Object[]{String.valueOf(name)});
        }
        db.close();
    }

    /**
     * Switches auto plan; returns false when unchanged.
     */
    public boolean setAutoPlan(int plan) {
        if (_autoPlan == plan) return false;
        _autoPlan = plan;
        if (isWaypointMission()) {
            ArrayList<RockyWayPoint> rou = _planRoutines.get(0);
            for (int i = 0; i < rou.size(); i++) {
                RockyWayPoint rp = rou.get(i);
                if (rp.getUsingRoutineDirection()) {
                    // For waypoint points following route direction: auto plan 1 aims each at the
                    // next point and the last along its incoming leg; other values give the fixed
                    // flight direction.
                    if (_autoPlan == 1) {
                        if (i < rou.size() - 1) {
                            RockyWayPoint rp2 = rou.get(i + 1);
                            rp.direction = bearing(rp, rp2);
                        } else {
                            RockyWayPoint rp2 = rou.get(i - 1);
                            rp.direction = bearing(rp2, rp);
                        }
                    } else {
                        rp.direction = _flightDirection;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Accepts a bee-dance centre only within 0.1 degrees of the mission centre on both axes:
     * centre (30, 120) accepts (30.05, 120.09) but not (30.2, 120).
     */
    public boolean setBeePoint(double lat, double lon, double height) {
        RockyLatLng ctr = getTargetCenter();
        if (Math.abs(lat - ctr.latitude) < 0.1 && Math.abs(lon - ctr.longitude) < 0.1) {
            _beePoint.latitude = lat;
            _beePoint.longitude = lon;
            _beePoint.altitude = height;
            return true;
        }
        return false;
    }

    public boolean setCameraExtent(double extent) {
        if (extent == _cameraModel.extent)
            return false;
        _cameraModel.extent = extent;
        return true;
    }

    /**
     * Throws for an index outside cameraModels.
     */
    public void setCameraModel(int idx) {
        _cameraModel = new CameraModel(cameraModels[idx]);
    }

    /**
     * With auto plan on, type 2 derives the orbit radius as height * tan(pitch) and types 3 and 6
     * put it in _horizonOverlap: height 60 at 30 degrees gives about 34.6.
     */
    public boolean setCameraPitch(float degree) {
        if (_cameraPitch == degree) return false;
        _cameraPitch = degree;
        if (_autoPlan == 1) {
            if (_missionType == 2) {
                if (degree < 1) return false;
                Point3D pt = getOrbitCenter();
                pt.altitude = _flightHeight * Math.tan(Math.toRadians(_cameraPitch));
                setOrbitCenter(pt);
            } else if (_missionType == 3 || _missionType == 6) {
                if (degree < 1) return false;
                _horizonOverlap = (float) (_flightHeight * Math.tan(Math.toRadians(degree)));
            }
        }
        // Waypoint points that follow the route pitch get degree - 90, so 30 gives -60.
        if (isWaypointMission()) {
            for (int i = 0; i < _planRoutines.get(0).size(); i++) {
                RockyWayPoint rp = _planRoutines.get(0).get(i);
                if (rp.getUsingRoutinePitch())
                    rp.pitch = degree - 90;
            }
        }
        return true;
    }

    /**
     * Sets the end fraction under the lock; the arrays must exist and missionID must be at least 1
     * and within them.
     */
    public void setEndPoint(int missionID, double ratio) {
        lockFLight.lock();
        _flightEnd[missionID - 1] = ratio;
        lockFLight.unlock();
    }

    /**
     * A changed direction also goes to every waypoint that follows the route direction; returns
     * false when unchanged.
     */
    public boolean setFlightDirection(float degree) {
        if (_flightDirection != degree) {
            _flightDirection = degree;
            if (isWaypointMission()) {
                ArrayList<RockyWayPoint> rou = _planRoutines.get(0);
                for (int i = 0; i < rou.size(); i++) {
                    RockyWayPoint rp = rou.get(i);
                    if (rp.getUsingRoutineDirection()) {
                        rp.direction = degree;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public boolean setFlightHeight(float height) {
        if (_flightHeight == height)
            return false;
        _flightHeight = height;
        // In auto plan a new height keeps the pitch and moves the radius: type 2 lays the orbit at
        // height × tan(pitch), so 100 at 45 degrees gives 100, and types 3 and 6 store the radius
        // in _horizonOverlap.
        if (_autoPlan == 1) {
            if (_missionType == 2) {
                Point3D pt = getOrbitCenter();
                pt.altitude = _flightHeight * Math.tan(Math.toRadians(_cameraPitch));
                setOrbitCenter(pt);
            } else if (_missionType == 3 || _missionType == 6) {
                _horizonOverlap = (float) (height * Math.tan(Math.toRadians(_cameraPitch)));
            }
        }
        // Waypoints following the route height take the new value.
        if (isWaypointMission()) {
            for (int i = 0; i < _planRoutines.get(0).size(); i++) {
                RockyWayPoint rp = _planRoutines.get(0).get(i);
                if (rp.getUsingRoutineHeight())
                    rp.altitude = height;
            }
        }
        return true;
    }

    public void setFlightReverse(int missionID, boolean isReverse) {
        _flightReverse[missionID - 1] = isReverse;
    }

    public boolean setHorizonOverlap(float overlap) {
        if (_horizonOverlap == overlap)
            return false;
        _horizonOverlap = overlap;
        // In auto plan the link runs the other way for orbit types: pitch = atan(radius / height),
        // so radius 60 at height 60 gives 45 degrees.
        if (_autoPlan == 1) {
            if (_missionType == 2 || _missionType == 3 || _missionType == 6)
                _cameraPitch = (float) Math.toDegrees(Math.atan(overlap / _flightHeight));
        }
        return true;
    }

    public void setKML(List<Placemark> list) {
        _kmlData.clear();
        _kmlData.addAll(list);
    }

    /**
     * Lays the four area points on a circle of radius pt.altitude around pt, south, east, north
     * and west in that order, changing only latitude and longitude; the area must hold at least
     * four points.
     */
    public void setOrbitCenter(Point3D pt) {
        double[] p = new double[3];
        double[] q = new double[3];
        double r = pt.altitude;
        p[0] = pt.latitude;
        p[1] = pt.longitude;
        p[2] = 0;
        EcefUtil.posToEnu(p, q);
        double x0 = q[0], y0 = q[1];
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                q[0] = x0;
                q[1] = y0 - r;
            } else if (i == 1) {
                q[0] = x0 + r;
                q[1] = y0;
            } else if (i == 2) {
                q[0] = x0;
                q[1] = y0 + r;
            } else if (i == 3) {
                q[0] = x0 - r;
                q[1] = y0;
            }
            EcefUtil.enuToPos(q, p);
            _targetArea.get(i).latitude = p[0];
            _targetArea.get(i).longitude = p[1];
        }

        // In auto plan, type 2 pitch follows the new radius: radius 100 at height 100 gives 45
        // degrees.
        if (_autoPlan == 1 && _missionType == 2)
            _cameraPitch = (float) Math.toDegrees(Math.atan(r / _flightHeight));
    }

    /**
     * Starts an unsaved mission from drawn or imported coordinates, with per-type defaults much
     * like reset.
     */
    public void setPolygon(List<Coordinate> points, int projMethod, int missionType, int missionMode) {
        _m300 = 0;
        _demPrecise = 10.0f;
        _demTile = new DEMTile();
        _tableID = 0;
        _autoPlan = 0;
        _missionMode = missionMode;
        _captureMode = 0;

        _targetArea.clear();
        _missionType = missionType;
        _flightHeight = 120.0f;
        _flightSpeed = 5.0f;
        _pointMode = 0;
        _maxFlightSpeed = 15.0f;
        if (missionType == 0) {
            _horizonOverlap = 0.8f;
            _verticalOverlap = 0.7f;
            _cameraDirection = 0;
            _flightDirection = 0;
            _cameraPitch = 45.0f;
            if (_missionMode == 2) {
                _cameraPitch = 0;
                _minBuildingHeight = 50;
                _maxBuildingHeight = 100;
                _autoPlan = 1;
            }
        } else if (missionType == 1) {
            _minBuildingHeight = 10;
            _maxBuildingHeight = 100;
            _cameraDirection = 0;
            _horizonOverlap = 0.8f;
            _verticalOverlap = 0.7f;
            if (_missionMode == 3) {
                _pointMode = 1;
                _autoPlan = 0;
                _minBuildingHeight = 0.5f;
                _maxBuildingHeight = 100;
                _horizonOverlap = 0.5f;
                _verticalOverlap = 2.0f;
            }
            _flightDirection = 0;
            _cameraPitch = 0;
        } else if (missionType == 2 || missionType == 3 || missionType == 4) {
            // Orbit types start with height 60, radius 60 in _horizonOverlap and 36 photos per
            // circle in _cameraDirection.
            _flightHeight = 60;
            _horizonOverlap = 60;
            _verticalOverlap = 0.5f;
            _cameraDirection = 36;
            _flightDirection = 0;
            _cameraPitch = 45.0f;
        } else if (missionType == 5) {
            _horizonOverlap = 0.8f;
            _verticalOverlap = 0.7f;
            _cameraDirection = 0;
            _minBuildingHeight = 50;
            _maxBuildingHeight = 50;
            _flightDirection = 500;
            _cameraPitch = 0;
        } else if (missionType == 6) {
            _horizonOverlap = 60;
            _verticalOverlap = 0.5f;
            _cameraDirection = 36;
            _minBuildingHeight = 50;
            _maxBuildingHeight = 50;
            _flightDirection = 500;
            _flightHeight = 60;
            _cameraPitch = 45.0f;
        } else if (missionType == 7) {
            _cameraPitch = 20.0f;
            _beePoint = new Point3D();
            _cameraDirection = 2;
            if (_missionMode == 0) {
                _flightDirection = 0;
                _verticalOverlap = 0.5f;
                _horizonOverlap = 70;
            } else {
                _flightDirection = 500;
                _horizonOverlap = 4;
                _verticalOverlap = 40;
            }
        } else if (missionType == 9) {
            if (missionMode == 0 || missionMode == 2) {
                _minBuildingHeight = -90;
                _maxBuildingHeight = 0;
                _cameraDirection = 6;
                _intervalMode = 3;
                _pointMode = 2;
                _halfBeeLength = 100;
            } else {
                if (missionMode == 3) {
                    _pointMode = 1;
                    _autoPlan = 0;
                    _cameraDirection = 0;
                    _cameraPitch = 0;
                    _minBuildingHeight = 0.5f;
                    _maxBuildingHeight = 100;
                    _horizonOverlap = 0.5f;
                    _verticalOverlap = 2.0f;
                } else {
                    _pointMode = 1;
                }
            }
            if (missionMode != 3) _horizonOverlap = 0.5f;
            if (missionMode != 3) _verticalOverlap = 2.0f;
        }
        if (missionType == 7)
            setCameraModel(new CameraModel("unknown", 0xff, 0, 0, 0, 0, 1.0, 0, 0));
        else
            setCameraModel(0);

        int nn = points.size();
        // With projMethod 0 the coordinates become area points directly; each Point3D's first
        // value takes getLongitude and its second getLatitude, the same order as the box branch
        // below.
        if (projMethod == 0) {
            if (missionType == 9 || missionMode != 0) {
                for (int i = 0; i < nn; i++) {
                    Coordinate pt = points.get(i);
                    _targetArea.add(new Point3D(pt.getLongitude(), pt.getLatitude(), 0));
                }
            } else {
                // 检验是否多边形封闭
                Coordinate p1, p2;
                p1 = points.get(0);
                p2 = points.get(nn - 1);
                // For mode 0 missions a last point repeating the first (squared difference under
                // 1e-10) is dropped, so a closed ring of five points becomes a four-point area.
                double dd = (p1.getLongitude() - p2.getLongitude()) * (p1.getLongitude() - p2.getLongitude());
                dd += (p1.getLatitude() - p2.getLatitude()) * (p1.getLatitude() - p2.getLatitude());
                if (dd < 1e-10)
                    nn--;
                for (int i = 0; i < nn; i++) {
                    Coordinate pt = points.get(i);
                    _targetArea.add(new Point3D(pt.getLongitude(), pt.getLatitude(), 0));
                }
            }
        } else {
            // Other projMethods use only the bounding box of the coordinates.
            double lmax = -181, lmin = 181, wmax = -91, wmin = 91;
            for (int i = 0; i < nn; i++) {
                double wei = points.get(i).getLongitude();
                double jin = points.get(i).getLatitude();
                if (jin < lmin)
                    lmin = jin;
                if (jin > lmax)
                    lmax = jin;
                if (wei < wmin)
                    wmin = wei;
                if (wei > wmax)
                    wmax = wei;
            }
            // A box wider than 0.004 on an axis is cut to 0.004 around its middle:
            // 120.000..120.010 becomes 120.003..120.007.
            if (lmax - lmin > 0.004) {
                double r = (lmin + lmax) / 2;
                lmin = r - 0.002;
                lmax = r + 0.002;
            }

            double r = (wmin + wmax) / 2;
            if (wmax - wmin > 0.004) {
                wmin = r - 0.002;
                wmax = r + 0.002;
            }
            // The box becomes a four-point rectangle in the cases where reset makes a rectangle;
            // otherwise a two-point line at the middle of the first value, spanning the second.
            if (missionType == 9 && missionMode == 3 ||
                    missionType != 9 && (missionMode == 0 ||
                            missionType == 0 && missionMode == 2 ||
                            missionType == 1 && missionMode == 3)) { //矩形区域
                _targetArea.add(new Point3D(wmax, lmin, 0));
                _targetArea.add(new Point3D(wmax, lmax, 0));
                _targetArea.add(new Point3D(wmin, lmax, 0));
                _targetArea.add(new Point3D(wmin, lmin, 0));
            } else {
                // lmin + dl × 3 equals lmax, so the line spans the whole clamped box.
                double dl = (lmax - lmin) / 3;
                _targetArea.add(new Point3D(r, lmin, 0));
                _targetArea.add(new Point3D(r, lmin + dl * 3, 0));
            }
        }

        // Null progress arrays make planRoutine build fresh ones for the new routes.
        _flightStart = null;
        _flightEnd = null;
        _flightReverse = null;
        _markers.clear();
        updateEcefParam();

        // Waypoint missions get a route from the area first, since planMission builds one only
        // when none exists.
        if (isWaypointMission())
            planWaypoint();
        planRoutine();
    }

    /**
     * Rejects values of 0 or below and unchanged values; the field written depends on
     * usesPolygonWaypointGridParams, as in getPolygonWaypointInterval.
     */
    public boolean setPolygonWaypointInterval(float value) {
        if (value <= 0)
            return false;
        if (usesPolygonWaypointGridParams()) {
            if (_minBuildingHeight == value)
                return false;
            _minBuildingHeight = value;
        } else {
            if (_horizonOverlap == value)
                return false;
            _horizonOverlap = value;
        }
        return true;
    }

    /**
     * Rejects counts below 1; for grid-param missions the stored float is compared after
     * truncation, so a stored 12.7 makes 12 count as unchanged.
     */
    public boolean setPolygonWaypointTargetCount(int value) {
        if (value < 1)
            return false;
        if (usesPolygonWaypointGridParams()) {
            if ((int) _maxBuildingHeight == value)
                return false;
            _maxBuildingHeight = value;
        } else {
            if (_cameraDirection == value)
                return false;
            _cameraDirection = value;
        }
        return true;
    }

    public void setStartPoint(int missionID, double ratio) {
        lockFLight.lock();
        _flightStart[missionID - 1] = ratio;
        lockFLight.unlock();
    }

    /**
     * Only waypoint missions change, and only the area point's altitude; the matching route point
     * keeps its own.
     */
    public void setTargetHeight(int idx, double height) {
        if (isWaypointMission())
            _targetArea.get(idx).altitude = height;
    }

    /**
     * Connection opened by startCapture and closed by endCapture; while it is null, updateCapture
     * does nothing.
     */
    private SQLiteDatabase dbPos = null;
    /**
     * Leg indices and the lengths before them, written by getCurrentMission and read by
     * startCapture.
     */
    private int _firstWaypoint = -1;
    private int _lastWaypoint = -1;
    private double _firstWaypointLength = 0;
    private double _lastWaypointLength = 0;

    /**
     * Opens a capture run for a route.
     */
    public void startCapture(Context context, int missionID, double latitude, double longitude, double altitude, double pitch, double roll, double direction) {
        dbPos = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        String tableName = String.format("capture_%d", _tableID);
        String sql = String.format("create table if not exists %s(id integer primary key autoincrement,name text,t text,latitude real,longitude real,altitude real,pitch real,roll real,yaw real);", tableName);
        dbPos.execSQL(sql);
        tableName = String.format("progress_%d", _tableID);
        sql = String.format("create table if not exists %s(mode integer primary key,reverse integer default 0,start real default 0,end real default 1,break_lat real default 0,break_lon real default 0,break_alt real default 0,break_pitch real default 0,break_dir real default 0);", tableName);
        dbPos.execSQL(sql);
        // The route's progress row is replaced with the current fractions and the take-off
        // position as break point.
        sql = String.format("delete from %s where mode=%d;", tableName, missionID);
        dbPos.execSQL(sql);
        sql = String.format(Locale.US, "insert into %s(mode,reverse,start,end,break_lat,break_lon,break_alt,break_pitch,break_dir) values(%d,%d,%f,%f,%f,%f,%f,%f,%f);", tableName, missionID, _flightReverse[missionID - 1] ? 1 : 0, _flightStart[missionID - 1], _flightEnd[missionID - 1], latitude, longitude, altitude, pitch, direction);
        dbPos.execSQL(sql);

        RockyWayPoint rp = _flightBreak.get(missionID - 1);
        rp.latitude = latitude;
        rp.longitude = longitude;
        rp.altitude = altitude;
        rp.pitch = pitch;
        rp.direction = direction;

        // Length of the whole route, the denominator of the progress fractions.
        _flightLength = getFlightLength(missionID);
        _currentWaypointLength = _currentLengthInWaypoint = _currentLength = 0;

        boolean isReverse = _flightReverse[missionID - 1];
        getRoutine(missionID);
        // The leg indices used below come from the last getCurrentMission call, so that call must
        // have run for this route first.
        if (isReverse) {
            _currentWayPoint = _lastWaypoint;

            // Reversed runs start at the end fraction, forward ones at the start fraction: length
            // 1000 and start 0.3 give 300, and with 250 before the first leg the offset into that
            // leg is 50.
            _currentLength = _flightEnd[missionID - 1] * _flightLength;
            _currentLengthInWaypoint = _currentLength - _lastWaypointLength;
            _currentWaypointLength = _lastWaypointLength;
        } else {
            _currentWayPoint = _firstWaypoint;

            _currentLength = _flightStart[missionID - 1] * _flightLength;
            _currentLengthInWaypoint = _currentLength - _firstWaypointLength;
            _currentWaypointLength = _firstWaypointLength;
        }
        // Time of the last update, used to predict how far the aircraft has moved since.
        _currentTakenTime = System.currentTimeMillis();
    }

    /**
     * Index of the leg where the last update placed the aircraft, -1 outside a run.
     */
    private int _currentWayPoint = -1;
    private double _currentWaypointLength = 0;
    private double _currentLengthInWaypoint = 0;
    private long _currentTakenTime = 0;

    /**
     * Records one photo and moves the route's progress.
     */
    public void updateCapture(int missionID, String name, double latitude, double longitude,
                              double altitude, double pitch, double roll, double direction) {
        if (dbPos == null)
           return;

        // Positions failing the GPS check are ignored, and a failed insert returns before progress
        // changes.
        if(!AMapUtil.checkGpsCoordinate(latitude, longitude))
            return;

        String tableName = String.format("capture_%d", _tableID);
        long t = System.currentTimeMillis();
        // Photo time text as year:month:day:hour:minute:second; the name and this text are bound
        // parameters.
        String dt = DateFormat.format("yyyy:MM:dd:HH:mm:ss", t).toString();
        String sql = String.format(Locale.US, "insert into %s(name,t,latitude,longitude,altitude,pitch,roll,yaw) values(?,?,%f,%f,%f,%.2f,%.2f,%.2f);", tableName, latitude, longitude, altitude, pitch, roll, direction);
        try{
            dbPos.execSQL(sql, new Object[]{String.valueOf(name), dt});
        }catch (Exception e){
            return;
        }

        double _minDist = 1e30;
        boolean isReverse = _flightReverse[missionID - 1];
        ArrayList<RockyWayPoint> points = getRoutine(missionID);
        RockyWayPoint pt = new RockyWayPoint(latitude, longitude, altitude);
        EcefUtil.projPoint(pt);
        int wayPointIndex = _currentWayPoint;
        // Forward flight: the predicted distance is the last one plus speed × seconds since the
        // last update, e.g. 300 + 5 × 4 = 320.
        if (!isReverse) {
            double distTimeAgo = _currentLength;
            double deltaDist = _flightSpeed * (t - _currentTakenTime) / 1000.0;
            double distThis = distTimeAgo + deltaDist;
            int nextWaypoint = _lastWaypoint;
            double dd = _currentWaypointLength;
            // The first leg whose end lies past the predicted distance limits the search, so only
            // legs from the current one up to it are candidates.
            for (int i = _currentWayPoint; i <= _lastWaypoint; i++) {
                RockyWayPoint rpi = points.get(i);
                dd += RockyWayPoint.dist(rpi, points.get(i + 1));
                if (dd > distThis) {
                    nextWaypoint = i;
                    break;
                }
            }
            for (int i = _currentWayPoint; i <= nextWaypoint; i++) {
                RockyWayPoint rp = points.get(i);
                RockyWayPoint rp2 = points.get(i + 1);
                double a = RockyWayPoint.dist(pt, rp);
                double b = RockyWayPoint.dist(pt, rp2);
                double c = RockyWayPoint.dist(rp, rp2);
                // distance from the position to the segment, by Heron's formula
                double s = (a + b + c) / 2;
                double ss = Math.sqrt(s * (s - a) * (s - b) * (s - c));
                // h is twice the area over the base, the height of the triangle: a = b = 5 and c =
                // 6 give s 8, area 12 and h 4. A zero-length leg gives NaN, which fails the
                // comparison and is never chosen.
                double h = ss / c * 2;
                // A leg counts only if the point is not far beyond either end: each side must stay
                // under the leg length plus 1 plus 0.3 of the opposite vertex's radius. The
                // nearest such leg wins; if none qualifies the current leg stays.
                if (a < c + 1 + rp2.radius * 0.3
                        && b < c + 1 + rp.radius * 0.3
                        && h < _minDist) {
                    _minDist = h;
                    wayPointIndex = i;
                }
            }
            // Lengths of the legs passed are added to the distance before the current leg, and the
            // distance into the chosen leg is measured straight from its first vertex.
            for (int i = _currentWayPoint; i < wayPointIndex; i++) {
                _currentWaypointLength += RockyWayPoint.dist(points.get(i), points.get(i + 1));
            }
            _currentLengthInWaypoint = RockyWayPoint.dist(points.get(wayPointIndex), pt);
            _currentLength = _currentWaypointLength + _currentLengthInWaypoint;
            _currentWayPoint = wayPointIndex;
        } else {
            // Reversed flight mirrors this: the prediction subtracts the distance flown and the
            // search walks back towards _firstWaypoint.
            double distTimeAgo = _currentLength;
            double deltaDist = _flightSpeed * (t - _currentTakenTime) / 1000.0;
            double distThis = distTimeAgo - deltaDist;
            int i, nextWaypoint = _firstWaypoint;
            double dd = _currentWaypointLength;
            // If the current leg already starts below the prediction, the search stays on it.
            if (dd < distThis) {
                nextWaypoint = _currentWayPoint;
            } else {
                for (i = _currentWayPoint - 1; i >= _firstWaypoint; i--) {
                    dd -= RockyWayPoint.dist(points.get(i), points.get(i + 1));
                    if (dd < distThis) {
                        nextWaypoint = i;
                        break;
                    }
                }
            }
            for (i = _currentWayPoint; i >= nextWaypoint; i--) {
                RockyWayPoint rp = points.get(i);
                RockyWayPoint rp2 = points.get(i + 1);
                double a = RockyWayPoint.dist(pt, rp);
                double b = RockyWayPoint.dist(pt, rp2);
                double c = RockyWayPoint.dist(rp, rp2);
                double s = (a + b + c) / 2;
                double ss = Math.sqrt(s * (s - a) * (s - b) * (s - c));
                double h = ss / c * 2;
                if (a < c + 1 + rp2.radius * 0.3
                        && b < c + 1 + rp.radius * 0.3
                        && h < _minDist) {
                    _minDist = h;
                    wayPointIndex = i;
                }
            }
            // Legs passed backwards are subtracted from the distance before the current leg.
            for (i = _currentWayPoint; i > wayPointIndex; i--) {
                _currentWaypointLength -= RockyWayPoint.dist(points.get(i), points.get(i - 1));
            }
            _currentLengthInWaypoint = RockyWayPoint.dist(points.get(wayPointIndex), pt);
            _currentLength = _currentWaypointLength + _currentLengthInWaypoint;
            _currentWayPoint = wayPointIndex;
        }

        // Progress is capped at the route length, then stored as a fraction: the end for reversed
        // runs, the start for forward ones.
        if (_currentLength > _flightLength)
            _currentLength = _flightLength;
        double percentComplete = _currentLength / _flightLength;
        if (isReverse)
            setEndPoint(missionID, percentComplete);
        else
            setStartPoint(missionID, percentComplete);

        // The break point and the progress row follow each photo, so a stopped run can resume from
        // here.
        RockyWayPoint rp = _flightBreak.get(missionID - 1);
        rp.latitude = latitude;
        rp.longitude = longitude;
        rp.altitude = altitude;
        rp.pitch = pitch;
        rp.direction = direction;

        tableName = String.format("progress_%d", _tableID);
        sql = String.format(Locale.US, "update %s set start=%f,end=%f,break_lat=%f,break_lon=%f,break_alt=%f,break_pitch=%f,break_dir=%f where mode=%d;",
                tableName, _flightStart[missionID - 1], _flightEnd[missionID - 1], latitude, longitude, altitude, pitch, direction, missionID);
        dbPos.execSQL(sql);
        _currentTakenTime = t;
    }

    /**
     * Grid missions and mode 3 of types 1 and 9 keep the polygon waypoint interval and count in
     * the building height fields.
     */
    public boolean usesPolygonWaypointGridParams() {
        return isGridMission() || ((_missionType == 9 || _missionType == 1) && _missionMode == 3);
    }

    public void removeMarker(Marker3d marker) {
        // Found by equals, so the first equal marker is removed; an absent marker changes nothing.
        int idx = _markers.indexOf(marker);
        if (idx >= 0)
            _markers.remove(idx);
    }

    public void setCameraModel(CameraModel model) {
        _cameraModel = new CameraModel(model);
    }

    /**
     * Saves as a new project that shows the overlay and terrain of the given project ids.
     */
    public void save(Context context, String title, int kmlTableID, int demTableID) {
        _tableID = createProject(context, title);
        _kmlTableID = kmlTableID;
        _demTableID = demTableID;
        save(context);
    }

    public void setKML(Placemark placemark) {
        _kmlData.clear();
        _kmlData.add(placemark);
    }

    /**
     * Writes the whole mission to its project, creating one if it has none.
     */
    public void save(Context context) {
        if (_tableID == 0)
            _tableID = createProject(context, null);
        if (_tableID == 0)
            return;
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        String tableName = String.format("camera_%d", _tableID);
        // Camera, config, data and progress tables are dropped and recreated, so after a save they
        // have every column read checks for.
        db.execSQL(String.format("drop table if exists %s;", tableName));
        db.execSQL(String.format("create table if not exists %s(id integer,name text,width integer,height integer,focal real,pixel real,payload integer,speed real,extent real);", tableName));
        db.execSQL(String.format(Locale.US, "insert into %s values(%d,?,%d,%d,%f,%f,%d,%f,%f);", tableName, _cameraModel.id,
                _cameraModel.width, _cameraModel.height, _cameraModel.focal_length, _cameraModel.pixel_size,
                _cameraModel.payload, _cameraModel.camera_speed, _cameraModel.extent), new Object[]{String.valueOf(_cameraModel.name)});

        tableName = String.format("config_%d", _tableID);
        db.execSQL(String.format("drop table if exists %s;", tableName));
        db.execSQL(String.format("create table if not exists %s(height real,speed real,hoverlap real,voverlap real,flightdir real,camdir integer,campitch real,camid integer,capmode integer,missionmode integer,minh real,maxh real,missiontype integer,interval integer,demprecise float,autoplan integer,pointmode integer,halfbee real,turnradius real,facadeslope real,m300 integer,px4_corner_radius integer);", tableName));
        // Column order here must match the indexes read uses, 0 for height through 20 for m300;
        // the corner radius is found by name.
        db.execSQL(String.format(Locale.US, "insert into %s values(%f,%f,%f,%f,%f,%d,%f,%d,%d,%d,%f,%f,%d,%d,%f,%d,%d,%f,%f,%f,%d,%d);", tableName,
                _flightHeight, _flightSpeed, _horizonOverlap, _verticalOverlap, _flightDirection, _cameraDirection,
                _cameraPitch, _cameraModel.id, _captureMode, _missionMode, _minBuildingHeight, _maxBuildingHeight,
                _missionType, _intervalMode, _demPrecise, _autoPlan, _pointMode, _halfBeeLength, _turnRadius,
                _facadeSlope, _m300, px4CornerRadius));

        tableName = String.format("data_%d", _tableID);
        db.execSQL(String.format("drop table if exists %s;", tableName));
        db.execSQL(String.format("create table if not exists %s(kml integer,dem integer);", tableName));
        db.execSQL(String.format("insert into %s values(%d,%d);", tableName, _kmlTableID, _demTableID));

        tableName = String.format("progress_%d", _tableID);
        db.execSQL(String.format("drop table if exists %s;", tableName));
        db.execSQL(String.format("create table if not exists %s(mode integer primary key,reverse integer default 0,start real default 0,end real default 1,break_lat real default 0,break_lon real default 0,break_alt real default 0,break_pitch real default 0,break_dir real default 0);", tableName));
        // One progress row per route, which needs the progress arrays sized to the routes.
        for (int i = 1; i <= _planRoutines.size(); i++) {
            RockyWayPoint rp = _flightBreak.get(i - 1);
            db.execSQL(String.format(Locale.US, "insert into %s(mode,reverse,start,end,break_lat,break_lon,break_alt,break_pitch,break_dir) values(%d,%d,%.10f,%.10f,%.10f,%.10f,%f,%f,%f);",
                    tableName, i, _flightReverse[i - 1] ? 1 : 0, _flightStart[i - 1], _flightEnd[i - 1],
                    rp.latitude, rp.longitude, rp.altitude, rp.pitch, rp.direction));
        }

        Log.d(Tag, String.format("target.size=%d", _targetArea.size()));
        // Area points are stored with ids from 1 in list order; an empty area leaves the table as
        // it was.
        if (!_targetArea.isEmpty()) {
            tableName = String.format("area_%d", _tableID);
            db.execSQL(String.format("create table if not exists %s(id integer primary key,x real,y real,z real);", tableName));
            db.execSQL(String.format("delete from %s", tableName));
            db.beginTransaction();
            try {
                for (int i = 0; i < _targetArea.size(); i++) {
                    Point3D pt = _targetArea.get(i);
                    db.execSQL(String.format(Locale.US, "insert into %s values(%d,%.10f,%.10f,%f);", tableName, i + 1, pt.latitude, pt.longitude, pt.altitude));
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        // Routes are stored in the same cases read loads them, with mode i for route i.
        if (_targetArea.isEmpty() || isWaypointRoutineMission()) {
            tableName = String.format("routine_%d", _tableID);
            db.execSQL(String.format("drop table if exists %s", tableName));
            db.execSQL(String.format("create table if not exists %s(mode integer,latitude real,longitude real,altitude real,pitch real,dir real,radius real,action integer,param real,pathmode integer);", tableName));
            db.beginTransaction();
            try {
                for (int i = 1; i <= _planRoutines.size(); i++) {
                    ArrayList<RockyWayPoint> rou = getRoutine(i);
                    for (int j = 0; j < rou.size(); j++) {
                        RockyWayPoint rp = rou.get(j);
                        String sql = String.format(Locale.US, "insert into %s values(%d,%.10f,%.10f,%f,%f,%f,%f,%d,%f,%d)", tableName,
                                i, rp.latitude, rp.longitude, rp.altitude, rp.pitch, rp.direction, rp.radius,
                                rp.action, rp.param, rp.pathmode);
                        Log.d(Tag, sql);
                        db.execSQL(sql);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
        db.close();
    }

    /**
     * Reads the mission named table from an exported mission file (format in MissionFile).
     */
    public void doImportMission(byte[] file, byte[] table) {
        MissionFile mf = MissionFile.parse(file, new String(table, java.nio.charset.StandardCharsets.UTF_8));
        // The file's type and mode apply only when 0 or more, its height and speed only when above
        // 0; its routes are added after any already held.
        if (mf.type >= 0) _missionType = mf.type;
        if (mf.mode >= 0) _missionMode = mf.mode;
        if (mf.height > 0) _flightHeight = mf.height;
        if (mf.speed > 0) _flightSpeed = mf.speed;
        _planRoutines.addAll(mf.routes);
        // Clearing _flightStart makes initStartEnd build fresh arrays even if the route count did
        // not change.
        _flightStart = null;
        initStartEnd();
    }

    /**
     * Route length measured at the last startCapture.
     */
    public double geCurrentFlightLength() {
        return _flightLength;
    }

    public int getAutoPlan() {
        return _autoPlan;
    }

    public Point3D getBeePoint() {
        return _beePoint;
    }

    public int getBeedanceNumPoint() {
        return RoutePlanner.BEE_DANCE_POINTS;
    }

    public int getCameraDirection() {
        return _cameraDirection;
    }

    public CameraModel getCameraModel() {
        return _cameraModel;
    }

    public float getCameraPitch() {
        return _cameraPitch;
    }

    public int getCaptureMode() {
        return _captureMode;
    }

    /**
     * Before any startCapture both values are 0, so this gives NaN.
     */
    public double getCurrentFlightPercent() {
        return _currentLength / _flightLength;
    }

    public float getDemPrecise() {
        return _demPrecise;
    }

    public DEMTile getDemTile() {
        return _demTile;
    }

    public boolean getEditable() {
        return _canEdit;
    }

    public float getFacadeSlope() {
        return _facadeSlope;
    }

    public float getFlightDirection() {
        return _flightDirection;
    }

    public float getFlightHeight() {
        return _flightHeight;
    }

    public float getFlightSpeed() {
        return _flightSpeed;
    }

    public float getHalfBeeLength() {
        return _halfBeeLength;
    }

    public float getHorizonOverlap() {
        return _horizonOverlap;
    }

    public int getIntervalMode() {
        return _intervalMode;
    }

    public int getM300() {
        return _m300;
    }

    public float getMaxBuildingHeight() {
        return _maxBuildingHeight;
    }

    public float getMaxFlightSpeed() {
        return _maxFlightSpeed;
    }

    public float getMinBuildingHeight() {
        return _minBuildingHeight;
    }

    public int getMissionMode() {
        return _missionMode;
    }

    public int getMissionType() {
        return _missionType;
    }

    public int getPointMode() {
        return _pointMode;
    }

    /**
     * Same field as getAutoPlan.
     */
    public int getPolygonWaypointMode() {
        return _autoPlan;
    }

    public int getProject() {
        return _tableID;
    }

    public int getPx4CornerRadius() {
        return px4CornerRadius;
    }

    public int getTableID() {
        return _tableID;
    }

    public ArrayList<Point3D> getTargetPoints() {
        return _targetArea;
    }

    public Point3D[] getTargetZone() {
        // A new RoutePlanner is made on each call, so the zone reflects the current settings.
        return new RoutePlanner(this).targetZone();
    }

    public float getTurnRadius() {
        return _turnRadius;
    }

    public float getVerticalOverlap() {
        return _verticalOverlap;
    }

    /**
     * Mission kinds by type and mode: type 0 mode 2 is grid; type 9 modes 0 and 2 panorama, mode 3
     * polygon waypoint and mode 1 waypoint.
     */
    public boolean isGridMission() {
        return (_missionType == 0 && _missionMode == 2);
    }

    public boolean isPanoMission() {
        return (_missionType == 9 && (_missionMode == 0 || _missionMode == 2));
    }

    public boolean isPolygonWaypointMission() {
        return (_missionType == 9 && _missionMode == 3);
    }

    public boolean isWaypointMission() {
        return (_missionType == 9 && _missionMode == 1);
    }

    /**
     * Fills the routes from the area (RoutePlanner); waypoint missions keep their edited points.
     */
    public void planMission() {
        if (isWaypointMission()) {
            // The waypoint route is rebuilt from the area only while no route exists, which is why
            // reset and setPolygon call planWaypoint directly to start over.
            if (_planRoutines.isEmpty())
                planWaypoint();
            return;
        }
        _planRoutines.clear();
        _planRoutines.addAll(new RoutePlanner(this).plan());
        // Photos cannot come faster than the camera's shortest interval (camera_speed seconds),
        // so the photo spacing caps the speed, and the planned speed is kept under the cap.
        _maxFlightSpeed = 15.0f;
        if (_missionType != 7 && _missionType != 9 && _cameraModel.camera_speed > 0)
            _maxFlightSpeed = (float) Math.min(_maxFlightSpeed, getCaptureDistance(1) / _cameraModel.camera_speed);
        if (_flightSpeed > _maxFlightSpeed)
            _flightSpeed = _maxFlightSpeed;
    }

    public boolean setCameraDirection(int mode) {
        if (_cameraDirection == mode)
            return false;
        _cameraDirection = mode;
        return true;
    }

    public boolean setCaptureMode(int mode) {
        if (_captureMode == mode)
            return false;
        _captureMode = mode;
        return true;
    }

    /**
     * Spacing below 1 and unchanged values are rejected.
     */
    public boolean setDemPrecise(float space) {
        if (space < 1) return false;
        if (space == _demPrecise)
            return false;
        _demPrecise = space;
        return true;
    }

    public void setEditable(boolean canEdit) {
        _canEdit = canEdit;
    }

    public boolean setFacadeSlope(float slope) {
        if (_facadeSlope == slope)
            return false;
        _facadeSlope = slope;
        return true;
    }

    public boolean setFlightSpeed(float fspeed) {
        if (_flightSpeed == fspeed)
            return false;
        _flightSpeed = fspeed;
        return true;
    }

    public boolean setHalfBeeLength(float len) {
        // Lengths of 0 or less and unchanged values are rejected.
        if (len > 0 && _halfBeeLength != len) {
            _halfBeeLength = len;
            return true;
        }
        return false;
    }

    public boolean setIntervalMode(int mode) {
        if (_intervalMode == mode)
            return false;
        _intervalMode = mode;
        return true;
    }

    public boolean setM300(int choice) {
        if (_m300 == choice)
            return false;
        _m300 = choice;
        return true;
    }

    public boolean setMaxBuildingHeight(float height) {
        // Below type 5 the maximum must stay more than 2 above the minimum: with minimum 10, 12 is
        // rejected and 12.5 accepted. Types 5 and up take any new value.
        if (height != _maxBuildingHeight && (_missionType >= 5 || height > _minBuildingHeight + 2)) {
            _maxBuildingHeight = height;
            return true;
        }
        return false;
    }

    public boolean setMinBuildingHeight(float height) {
        // Mirror rule: below type 5 the minimum must stay more than 2 under the maximum.
        if (height != _minBuildingHeight && (_missionType >= 5 || height < _maxBuildingHeight - 2)) {
            _minBuildingHeight = height;
            return true;
        }
        return false;
    }

    public void setMissionMode(int missionMode) {
        // Only the field changes; nothing is replanned.
        _missionMode = missionMode;
    }

    public void setMissionType(int missionType) {
        _missionType = missionType;
    }

    public boolean setPointMode(int mode) {
        if (_pointMode == mode)
            return false;
        _pointMode = mode;
        return true;
    }

    public boolean setPolygonWaypointMode(int mode) {
        // Only 0 and 1 are accepted; unlike setAutoPlan this leaves waypoint headings as they are.
        if (!(mode == 0 || mode == 1))
            return false;
        if (_autoPlan == mode)
            return false;
        _autoPlan = mode;
        return true;
    }


    public void setProject(int tableID){
        // Points later saves at another project id without reading it.
        _tableID=tableID;
    }

    public void setPx4CornerRadius(int value) {
        // Out-of-range values become 0, e.g. 25 gives 0, not 20.
        if (value < 0 || value > MAX_PX4_CORNER_RADIUS)
            value = 0;
        px4CornerRadius = value;
    }

    public boolean setTurnRadius(float radius) {
        if (_turnRadius == radius)
            return false;
        _turnRadius = radius;
        return true;
    }

    public boolean setVerticalOverlap(float overlap) {
        if (overlap != _verticalOverlap) {
            _verticalOverlap = overlap;
            return true;
        }
        return false;
    }

    /**
     * Bee dance of getBeedanceNumPoint points at height0 around the centre (clon holds the
     * latitude, clat the longitude), sized by the camera pitch field as getCurrentMission places it.
     */
    public RockyWayPoint[] addBeeDance(double clon, double clat, double height0, double angle) {
        // The value passed is never below 1, so a pitch of 0 sizes the dance as 1.
        return RoutePlanner.beeDance(clon, clat, height0, angle, Math.max(_cameraPitch, 1));
    }

}
