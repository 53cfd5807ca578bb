/*
 * Records flight telemetry into the app's private SQLite database "flightrecord.db" and plays
 * recorded tracks back. The flight_list table holds one summary row per track, and each track's
 * samples go into its own flight_<id> table. For recording, call startFlightRecord, then
 * updateFlightRecord once per sample, then endFlightRecord, all sharing the open database held in
 * dbFlightRecord. The static methods open and close the database on each call to list, delete,
 * clear, export or import tracks. For playback, readTrack loads one table into memory, and play
 * runs a background thread that steps the shared cursor under lockCursor until stop or the end of
 * the track.
 */
package com.garvavio.rockygs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Flight status recorder.
 * Routines for recording flight status data
 */

public class FlightRecorder {
    /**
     * Open database held only between startFlightRecord and endFlightRecord; null means no
     * recording is active, and then updateFlightRecord and endFlightRecord do nothing.
     */
    private SQLiteDatabase dbFlightRecord = null;
    /**
     * Track id used by both recording (the table being written) and playback (the table readTrack
     * loaded); it selects the flight_<id> table.
     */
    private int _tableID = 0;
    /**
     * Summary row filled by readTrack; its id stays 0 when no flight_list row matched.
     */
    private FlightRecord _currentRecord = new FlightRecord();
    /**
     * Epoch milliseconds taken at startFlightRecord; updateFlightRecord subtracts it to get the
     * elapsed time stored in during.
     */
    private long _startTime = 0;
    /**
     * Samples loaded by readTrack in the table's query order; the playback thread reads it by
     * index.
     */
    private List<FlightStatus> track = new ArrayList<>();
    /**
     * Index into track of the current sample; play's thread and setCurrent write it under
     * lockCursor.
     */
    private int cursor = 0;
    private ReentrantLock lockCursor = new ReentrantLock();
    /**
     * Playback thread; non-null while playing, and the thread sets it back to null itself when its
     * loop ends, which is what stop and isPlaying wait for.
     */
    private volatile Thread thread;
    /**
     * Set by stop so the playback loop exits before its next step.
     */
    private volatile boolean cancel = false;

    /**
     * Flight record (this flight and corresponding to a flight status table)
     */
    public static class FlightRecord {
        public int id = 0;
        /**
         * Placeholder time text, replaced by the flight_list value when readTrack finds a row.
         */
        public String t = "0000-00-00 00:00:00";
        /**
         * Elapsed milliseconds between the first and latest sample, as written by
         * updateFlightRecord and importTrack.
         */
        public double during = 0.0;
        /**
         * 181 lies outside the valid latitude and longitude ranges, so an unfilled record cannot
         * be taken for a real position.
         */
        public double latitude = 181.0;
        public double longitude = 181.0;
        public int project = 0;
    }

    /**
     * Flight status (a flight status record)
     */
    public static class FlightStatus {
        /**
         * Time text exactly as stored in the table; updateFlightRecord writes it as
         * yyyy:MM:dd:HH:mm:ss.
         */
        public String t;
        public double latitude;
        public double longitude;
        public double altitude;
        public double homeLatitude;
        public double homeLongitude;
        public double homeAltitude;
        /**
         * readTrack fills pitch, roll and yaw from columns 8, 9 and 10 in that order.
         */
        public double pitch;
        public double roll;
        public double yaw;
        public int gpsNum;
        public int gpsStatus;
        public int rtkStatus;
        // 遥控信号
        public int uplinkSignal;
        // 视频接收信号
        public int downlinkSignal;
        // 剩余电量
        public int batteryRemain;
        public int batteryPercent;
        //电池电压
        public int batteryVoltage;
        //电池电流
        public int batteryCurrent;
        // 飞机水平速度
        public double speedH;
        // 飞机垂直速度
        public double speedV;
        // 飞机是否处于起飞状态
        public Boolean flying;

        public double gimbalPitch;
        public double gimbalRoll;
        public double gimbalYaw;
    }

    /**
     * play calls update from its background thread, not the caller's thread, with the index of
     * each sample as it is reached.
     */
    public interface Callback {
        void update(int cursor);
    }

    /**
     * Nothing is opened here; recording starts with startFlightRecord and playback needs readTrack
     * first.
     */
    public FlightRecorder() {
        dbFlightRecord = null;
    }

    /**
     * Clear all tracks
     */
    public static void clearTrack(Context applicationContext) {
        SQLiteDatabase dbFlightRecord = applicationContext.openOrCreateDatabase("flightrecord.db", Context.MODE_PRIVATE, null);
        if (dbFlightRecord != null) {
            // Creating the index table first lets the query below run on a database that has never
            // held a track.
            dbFlightRecord.execSQL("create table if not exists flight_list(id integer primary key autoincrement,t text,project integer,latitude real,longitude real,during real default 0)");
            Cursor cursor1 = dbFlightRecord.query("flight_list", null, null, null, null, null, null);
            while (cursor1.moveToNext()) {
                // Column 0 is the id, so each listed track's sample table is dropped before the
                // index itself.
                String sql = String.format("drop table if exists flight_%d", cursor1.getInt(0));
                dbFlightRecord.execSQL(sql);
            }
            cursor1.close();
            // Dropping the index last leaves no track behind; the next call that needs flight_list
            // recreates it empty.
            dbFlightRecord.execSQL("drop table if exists flight_list");
            dbFlightRecord.close();
        }
    }

    /**
     * Delete a track.
     */
    public static void deleteTrack(Context applicationContext, int trackid) {
        SQLiteDatabase dbFlightRecord = applicationContext.openOrCreateDatabase("flightrecord.db", Context.MODE_PRIVATE, null);
        if (dbFlightRecord != null) {
            // The index row goes first, then the sample table; an unknown id makes both statements
            // change nothing.
            String sql = String.format("delete from flight_list where id=%d", trackid);
            dbFlightRecord.execSQL(sql);
            sql = String.format("drop table if exists flight_%d", trackid);
            dbFlightRecord.execSQL(sql);
            dbFlightRecord.close();
        }
    }

    /**
     * Export a track to CSV file.
     *
     * @return True on success, false otherwise.
     */
    public static boolean exportTrack(Context applicationContext, int trackid, File outfile) {
        boolean ok = false;
        // A negative id is rejected before the output file is created or truncated.
        if (trackid < 0) return false;
        // Opening the stream truncates outfile before the database is opened; try-with-resources
        // closes both on every path.
        try (@SuppressLint("DefaultLocale") FileOutputStream fw = new FileOutputStream(outfile);
             SQLiteDatabase dbFlightRecord = applicationContext.openOrCreateDatabase("flightrecord.db", Context.MODE_PRIVATE, null)) {
            // A missing sample table is created empty, so exporting an id with no samples writes
            // only the header and returns true.
            @SuppressLint("DefaultLocale") String sql = String.format("create table if not exists %s(id integer primary key autoincrement,t text,latitude real,longitude real,altitude real,home_latitude real,home_longitude real,home_altitude real,pitch real,roll real,yaw real,gps_num integer,gps_status integer,rtk_status integer,uplink integer,downlink integer,battery_remain integer,battery_volt integer,battery_current integer,speedh real,speedv real);", String.format("flight_%d", trackid));
            dbFlightRecord.execSQL(sql);
            sql = String.format("flight_%d", trackid);
            try (Cursor cursor = dbFlightRecord.query(sql, null, null, null, null, null, null)) {
                // The header starts with '#', which importTrack skips, so an exported file can be
                // imported again.
                fw.write("#index,time,latitude,longitude,altitude,home_latitude,home_longitude,home_altitude,roll,pitch,yaw,gpsnum/gpsstat,rtk,signal,battery,speedh,sppedv,voltage/current\n".getBytes());
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String t = cursor.getString(1);
                    double latitude = cursor.getDouble(2);
                    double longitude = cursor.getDouble(3);
                    double altitude = cursor.getDouble(4);

                    double home_latitude = cursor.getDouble(5);
                    double home_longitude = cursor.getDouble(6);
                    double home_altitude = cursor.getDouble(7);

                    double pitch = cursor.getDouble(8);
                    double roll = cursor.getDouble(9);
                    double yaw = cursor.getDouble(10);
                    int gps_num = cursor.getInt(11);
                    int gps_status = cursor.getInt(12);
                    int rtk_status = cursor.getInt(13);
                    int uplink = cursor.getInt(14);
                    int downlink = cursor.getInt(15);

                    int battery_remain = cursor.getInt(16);
                    int battery_volt = cursor.getInt(17);
                    int battery_current = cursor.getInt(18);
                    double speedh = cursor.getDouble(19);
                    double speedv = cursor.getDouble(20);

                    // Roll is written before pitch, and three pairs are joined by '/' (gps
                    // count/status, uplink/downlink, voltage/current); Locale.US keeps a '.'
                    // decimal point so a value never adds a comma that would shift the fields
                    // importTrack splits.
                    @SuppressLint("DefaultLocale") String text = String.format(Locale.US, "%d,%s,%f,%f,%f,%f,%f,%f,%f,%f,%f,%d/%d,%d,%d/%d,%d,%.2f,%.2f,%d/%d\n", id, t, latitude, longitude, altitude, home_latitude, home_longitude, home_altitude, roll, pitch, yaw, gps_num, gps_status, rtk_status, uplink, downlink, battery_remain, speedh, speedv, battery_volt, battery_current);
                    fw.write(text.getBytes());
                }
            }
            // ok becomes true only after every row is written; any exception, including failure to
            // open the file, makes the method return false.
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RockyCapture", e.getMessage());
        }
        return ok;
    }

    /**
     * Import a track
     */
    public static boolean importTrack(Context applicationContext, String infile) {
        boolean ok = false;
        SQLiteDatabase dbFlightRecord = null;
        // Stays 0 until the new track id is known, so the catch block rolls back only when an
        // index row exists.
        int importedID = 0;
        try {
            dbFlightRecord = applicationContext.openOrCreateDatabase("flightrecord.db", Context.MODE_PRIVATE, null);
            dbFlightRecord.execSQL("create table if not exists flight_list(id integer primary key autoincrement,t text,project integer,latitude real,longitude real,during real default 0)");
            // 新增一条记录
            String sql = String.format("insert into flight_list(t) values('%s');", DateFormat.format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()).toString());
            dbFlightRecord.execSQL(sql);

            // 获取最新的航迹ID
            int trackID = 1;
            // The largest id is taken as the row just inserted.
            Cursor cursor = dbFlightRecord.rawQuery("select max(id) from  flight_list ", null);
            if (cursor.moveToNext()) {
                trackID = cursor.getInt(0);
            }
            cursor.close();
            importedID = trackID;

            // 创建新的状态记录表
            sql = String.format("drop table if exists %s", String.format("flight_%d", trackID));
            dbFlightRecord.execSQL(sql);
            sql = String.format("create table if not exists %s(id integer primary key autoincrement,t text,latitude real,longitude real,altitude real,home_latitude real,home_longitude real,home_altitude real,pitch real,roll real,yaw real,gps_num integer,gps_status integer,rtk_status integer,uplink integer,downlink integer,battery_remain integer,battery_volt integer,battery_current integer,speedh real,speedv real);", String.format("flight_%d", trackID));
            dbFlightRecord.execSQL(sql);

            try (FileInputStream in = new FileInputStream(infile);
                 BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
                String text;
                long tStart = 0, tEnd;
                // Matches the colon-separated time that updateFlightRecord stores, so the time
                // column of an exported file parses.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd:HH:mm:ss");
                Date date;
                while ((text = reader.readLine()) != null) {
                    // 检查注释行
                    if (text.isEmpty() || text.charAt(0) == '#') {
                        continue;
                    }
                    // 分割出各个参数
                    String[] params = text.split(",|\\/");
                    String t = params[1];
                    date = dateFormat.parse(t);
                    tEnd = date.getTime();

                    double latitude = Double.valueOf(params[2]);
                    double longitude = Double.valueOf(params[3]);
                    double altitude = Double.valueOf(params[4]);

                    double home_latitude = Double.valueOf(params[5]);
                    double home_longitude = Double.valueOf(params[6]);
                    double home_altitude = Double.valueOf(params[7]);

                    // CSV order is roll, pitch, yaw, the same order exportTrack writes.
                    double roll = Double.valueOf(params[8]);
                    double pitch = Double.valueOf(params[9]);
                    double yaw = Double.valueOf(params[10]);
                    int gps_num = Integer.valueOf(params[11]);
                    int gps_status = Integer.valueOf(params[12]);
                    int rtk_status = Integer.valueOf(params[13]);
                    int uplink = Integer.valueOf(params[14]);
                    int downlink = Integer.valueOf(params[15]);

                    int battery_remain = Integer.valueOf(params[16]);
                    double speedh = Double.valueOf(params[17]);
                    double speedv = Double.valueOf(params[18]);
                    int battery_volt = 0;
                    // Voltage and current are optional trailing fields and default to 0 when a
                    // line has only 19 or 20 fields.
                    if (params.length > 19) battery_volt = Integer.valueOf(params[19]);
                    int battery_current = 0;
                    if (params.length > 20) battery_current = Integer.valueOf(params[20]);

                    sql = String.format(Locale.US, "insert into %s(t,latitude,longitude,altitude,home_latitude,home_longitude,home_altitude,pitch,roll,yaw,gps_num,gps_status,rtk_status,uplink,downlink,battery_remain,battery_volt,battery_current,speedh,speedv) values('%s',%f,%f,%.2f,%f,%f,%.2f,%.2f,%.2f,%.2f,%d,%d,%d,%d,%d,%d,%d,%d,%.2f,%.2f);",
                            String.format("flight_%d", trackID), t.replace("'", "''"), latitude, longitude, altitude, home_latitude, home_longitude, home_altitude, pitch, roll, yaw, gps_num, gps_status, rtk_status, uplink, downlink, battery_remain, battery_volt, battery_current, speedh, speedv);
                    dbFlightRecord.execSQL(sql);

                    // The first data line sets the summary time to that sample's time and during
                    // to 0; later lines set during to milliseconds since the first sample, e.g.
                    // samples at 10:00:00 and 10:05:30 give 330000.
                    if (tStart == 0) {
                        sql = String.format(Locale.US, "update flight_list set t='%s',during=%d,latitude=%f,longitude=%f where id=%d", DateFormat.format("yyyy-MM-dd HH:mm:ss", tEnd).toString(), (int) (tEnd - tEnd), latitude, longitude, trackID);
                        tStart = tEnd;
                    } else {
                        // The summary position is overwritten on each line, so it ends at the last
                        // sample's position.
                        sql = String.format(Locale.US, "update flight_list set during=%d,latitude=%f,longitude=%f where id=%d", (int) (tEnd - tStart), latitude, longitude, trackID);
                    }
                    dbFlightRecord.execSQL(sql);
                }
            }

            // Reached only after the whole file has been read and stored.
            ok = true;
        } catch (Exception e) {
            // On any failure the new index row and its table are removed, so no partial track
            // remains; errors during that cleanup are ignored.
            Log.e("RockyCapture", "importTrack", e);
            if (dbFlightRecord != null && importedID > 0) {
                try {
                    dbFlightRecord.execSQL("delete from flight_list where id=?", new Object[]{importedID});
                    dbFlightRecord.execSQL(String.format("drop table if exists flight_%d", importedID));
                } catch (Exception ignored) {
                }
            }
        } finally {
            // The database is closed on success and failure alike.
            if (dbFlightRecord != null) dbFlightRecord.close();
        }
        return ok;
    }

    /**
     * Get the track information of tracks.
     *
     * @return A list of flight record.
     */
    public static List<FlightRecord> listTrack(Context applicationContext) {
        // Stays empty when there are no tracks or the database could not be opened.
        List<FlightRecord> records = new ArrayList<>();
        SQLiteDatabase dbFlightRecord = applicationContext.openOrCreateDatabase("flightrecord.db", Context.MODE_PRIVATE, null);
        if (dbFlightRecord != null) {
            // Creating the index table lets a fresh database return an empty list instead of
            // failing.
            dbFlightRecord.execSQL("create table if not exists flight_list(id integer primary key autoincrement,t text,project integer,latitude real,longitude real,during real default 0)");
            Cursor cursor = dbFlightRecord.query("flight_list", null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                FlightRecord p = new FlightRecord();
                // Columns are read in the order of the create statement: id, t, project, latitude,
                // longitude, during.
                p.id = cursor.getInt(0);
                p.t = cursor.getString(1);
                p.project = cursor.getInt(2);
                p.latitude = cursor.getDouble(3);
                p.longitude = cursor.getDouble(4);
                p.during = cursor.getDouble(5);
                records.add(p);
            }
            cursor.close();
            dbFlightRecord.close();
        }
        return records;
    }

    /**
     * Clear playback.
     */
    public void clearPlayback() {
        // Playback is stopped first so its thread is not stepping through track while it is
        // cleared.
        stop();
        track.clear();
        cursor = 0;
        _tableID = 0;
        _currentRecord = new FlightRecord();
    }

    /**
     * Stop current flight track record.
     */
    public void endFlightRecord() {
        // Does nothing when no recording is open.
        if (dbFlightRecord == null) return;
        try {
            String tableName = String.format("flight_%d", _tableID);
            String sql = "select 1 from " + tableName + " limit 1";
            // Probes for a single sample row; a track with data is kept, and the finally block
            // still closes the database.
            try (Cursor cursor = dbFlightRecord.rawQuery(sql, null)) {
                if (cursor.moveToFirst()) return;
            }
            // An empty track loses its index row and its table inside one transaction, so either
            // both go or neither does.
            dbFlightRecord.beginTransaction();
            try {
                String where = "id=?";
                dbFlightRecord.delete("flight_list", where, new String[]{Integer.toString(_tableID)});
                sql = "drop table " + tableName;
                dbFlightRecord.execSQL(sql);
                dbFlightRecord.setTransactionSuccessful();
            } finally {
                dbFlightRecord.endTransaction();
            }
        } finally {
            // The database is always closed and the field cleared, so later updateFlightRecord
            // calls are ignored until the next start.
            dbFlightRecord.close();
            dbFlightRecord = null;
        }
    }

    /**
     * Get the flight status at current cursor position.
     */
    public FlightStatus getFlightStatus() {
        // Returns null for an empty track or a cursor past its end.
        if (track.isEmpty() || cursor >= track.size()) return null;
        return track.get(cursor);
    }

    /**
     * Get the number of points within the current track.
     */
    public int getNumTrack() {
        return track.size();
    }

    /**
     * Start playback from current cursor position.
     */
    public void play(Callback cb) {
        // Only one playback thread runs at a time; a second call while playing is ignored.
        if (thread != null) return;
        // restart if already end
        lockCursor.lock();
        // A cursor on the last sample restarts from 0; any other position resumes from where it
        // is.
        if (cursor == track.size() - 1) cursor = 0;
        lockCursor.unlock();
        // Reset before the thread starts so an earlier stop does not end the new run at once.
        cancel = false;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop counts with its own i, so a setCurrent call made during playback is
                // replaced on the next step.
                int i = cursor;
                while (i < track.size() && !cancel) {
                    lockCursor.lock();
                    cursor = i;
                    lockCursor.unlock();
                    // Called on the playback thread, once per sample.
                    cb.update(i);
                    try {
                        // One sample per 100 ms, i.e. 10 per second; a 600-sample track plays in
                        // about 60 seconds.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on to the next sample.
                        e.printStackTrace();
                    }
                    i++;
                }
                // Clearing the field tells stop and isPlaying that playback has ended.
                thread = null;
            }
        });
        thread.start();

    }

    /**
     * Read flight track data for a given track ID
     */
    public void readTrack(Context applicationContext, int trackid) {
        // State is reset first, so an unknown id leaves an empty track and a summary whose id is
        // 0.
        _tableID = trackid;
        track.clear();
        cursor = 0;
        _currentRecord = new FlightRecord();

        SQLiteDatabase dbFlightRecord = applicationContext.openOrCreateDatabase("flightrecord.db", Context.MODE_PRIVATE, null);
        if (dbFlightRecord != null) {
            // Fetches the summary row for this id; column order is id, t, project, latitude,
            // longitude, during.
            Cursor cursor = dbFlightRecord.query("flight_list", null, String.format("id=%d", trackid), null, null, null, null);
            if (cursor.moveToNext()) {
                _currentRecord.id = cursor.getInt(0);
                _currentRecord.t = cursor.getString(1);
                _currentRecord.project = cursor.getInt(2);
                _currentRecord.latitude = cursor.getDouble(3);
                _currentRecord.longitude = cursor.getDouble(4);
                _currentRecord.during = cursor.getDouble(5);
            }
            cursor.close();
            // Samples are loaded only when a summary row was found.
            if (_currentRecord.id > 0) {
                // Check table
                String sql = String.format("create table if not exists %s(id integer primary key autoincrement,t text,latitude real,longitude real,altitude real,home_latitude real,home_longitude real,home_altitude real,pitch real,roll real,yaw real,gps_num integer,gps_status integer,rtk_status integer,uplink integer,downlink integer,battery_remain integer,battery_volt integer,battery_current integer,speedh real,speedv real);", String.format("flight_%d", trackid));
                dbFlightRecord.execSQL(sql);

                sql = String.format("flight_%d", trackid);
                cursor = dbFlightRecord.query(sql, null, null, null, null, null, null);
                FlightStatus status = null;
                while (cursor.moveToNext()) {
                    status = new FlightStatus();
                    int id = cursor.getInt(0);
                    status.t = cursor.getString(1);
                    status.latitude = cursor.getDouble(2);
                    status.longitude = cursor.getDouble(3);
                    status.altitude = cursor.getDouble(4);

                    status.homeLatitude = cursor.getDouble(5);
                    status.homeLongitude = cursor.getDouble(6);
                    status.homeAltitude = cursor.getDouble(7);

                    status.pitch = cursor.getDouble(8);
                    status.roll = cursor.getDouble(9);
                    status.yaw = cursor.getDouble(10);
                    status.gpsNum = cursor.getInt(11);
                    status.gpsStatus = cursor.getInt(12);
                    status.rtkStatus = cursor.getInt(13);
                    status.uplinkSignal = cursor.getInt(14);
                    status.downlinkSignal = cursor.getInt(15);

                    status.batteryRemain = cursor.getInt(16);
                    // Columns 17 and 18 hold voltage and current, and 19 and 20 hold the speeds,
                    // as in the create statement.
                    status.batteryVoltage = cursor.getInt(17);
                    status.batteryCurrent = cursor.getInt(18);
                    status.speedH = cursor.getDouble(19);
                    status.speedV = cursor.getDouble(20);
                    track.add(status);
                }
                cursor.close();
            }
            dbFlightRecord.close();
        }
    }

    /**
     * Set cursor to a given position.
     *
     * @return True on success, false otherwise.
     */
    public boolean setCurrent(int cursor) {
        // An index outside 0 to size-1 leaves the cursor unchanged and returns false.
        if (cursor < 0 || cursor >= track.size()) return false;
        lockCursor.lock();
        this.cursor = cursor;
        lockCursor.unlock();
        return true;
    }

    /**
     * Start a new track record with the given project ID and the home position.
     */
    @SuppressLint("DefaultLocale")
    public void startFlightRecord(Context applicationContext, int projectID, double home_latitude, double home_longitude) {
        // End current flight track if not ended.
        endFlightRecord();

        // Create the first table indexing all tracks.
        dbFlightRecord = applicationContext.openOrCreateDatabase("flightrecord.db", Context.MODE_PRIVATE, null);
        // Creates the index table on first use.
        dbFlightRecord.execSQL("create table if not exists flight_list(id integer primary key autoincrement,t text,project integer,latitude real,longitude real,during real default 0)");
        // One timestamp serves both the index row's time and _startTime, so during counts from the
        // same moment.
        long now = System.currentTimeMillis();

        // Add a record into the table indexing all tracks.
        String sql = String.format(Locale.US, "insert into flight_list(t,project,latitude,longitude) values('%s',%d,%f,%f);", DateFormat.format("yyyy-MM-dd HH:mm:ss", now).toString(), projectID, home_latitude, home_longitude);
        // The home position is stored as the summary's initial position; updateFlightRecord
        // overwrites it with each sample.
        dbFlightRecord.execSQL(sql);

        // Get the track ID.
        Cursor cursor = dbFlightRecord.rawQuery("select max(id) from  flight_list ", null);
        // The largest id is taken as the row just inserted and becomes the current table id.
        if (cursor.moveToNext()) {
            _tableID = cursor.getInt(0);
        }
        cursor.close();

        // Create the table for the current track.
        sql = String.format("drop table if exists %s", String.format("flight_%d", _tableID));
        // Any existing table with that name is dropped so the recording starts with no samples.
        dbFlightRecord.execSQL(sql);
        sql = String.format("create table if not exists %s(id integer primary key autoincrement,t text,latitude real,longitude real,altitude real,home_latitude real,home_longitude real,home_altitude real,pitch real,roll real,yaw real,gps_num integer,gps_status integer,rtk_status integer,uplink integer,downlink integer,battery_remain integer,battery_volt integer,battery_current integer,speedh real,speedv real);", String.format("flight_%d", _tableID));
        dbFlightRecord.execSQL(sql);

        // Update the start time.
        _startTime = now;
    }

    /**
     * Stop playback.
     */
    public void stop() {
        // Sets cancel and polls every 100 ms until the playback thread clears its own field,
        // blocking the caller for up to about one step.
        if (thread != null) {
            cancel = true;
            while (thread != null) {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    // An interrupt ends the wait early, and the playback thread may still be
                    // running.
                    break;
                }
            }
        }
    }

    /**
     * Update current track's status.
     */
    @SuppressLint("DefaultLocale")
    public void updateFlightRecord(double latitude, double longitude, double altitude,
                                   double home_latitude, double home_longitude, double home_altitude,
                                   double pitch, double roll, double yaw,
                                   int gps_num, int gps_status, int rtk_status, int uplink, int downlink,
                                   int battery_remain, int battery_volt, int battery_current,
                                   double speedh, double speedv) {
        // Samples arriving while no recording is open are dropped.
        if (dbFlightRecord == null) return;
        try {
            // Stored as yyyy:MM:dd:HH:mm:ss, unlike the dashed format of the index row; this is
            // the form importTrack parses.
            long timeStamp = System.currentTimeMillis();
            // Latitude and longitude keep six decimals (31.2345678 is stored as 31.234568), while
            // altitudes, angles and speeds are rounded to two.
            String sql = String.format(Locale.US, "insert into %s(t,latitude,longitude,altitude,home_latitude,home_longitude,home_altitude,pitch,roll,yaw,gps_num,gps_status,rtk_status,uplink,downlink,battery_remain,battery_volt,battery_current,speedh,speedv) values('%s',%f,%f,%.2f,%f,%f,%.2f,%.2f,%.2f,%.2f,%d,%d,%d,%d,%d,%d,%d,%d,%.2f,%.2f);",
                    String.format("flight_%d", _tableID), DateFormat.format("yyyy:MM:dd:HH:mm:ss", timeStamp).toString(), latitude, longitude, altitude, home_latitude, home_longitude, home_altitude, pitch, roll, yaw, gps_num, gps_status, rtk_status, uplink, downlink, battery_remain, battery_volt, battery_current, speedh, speedv);
            dbFlightRecord.execSQL(sql);
            // during is milliseconds since startFlightRecord, and the summary position follows the
            // latest sample.
            sql = String.format(Locale.US, "update flight_list set during=%d,latitude=%f,longitude=%f where id=%d", (int) (timeStamp - _startTime), latitude, longitude, _tableID);
            dbFlightRecord.execSQL(sql);

        } catch (Exception ignored) {
            // A failed insert is only printed, so one bad sample does not end the recording.
            ignored.printStackTrace();
        }
    }

    /**
     * Read without the lock; it holds the last value written by play or setCurrent.
     */
    public int getCurrent() {
        return cursor;
    }

    /**
     * Returns the field object itself; readTrack and clearPlayback replace it with a new one.
     */
    public FlightRecord getCurrentRecord() {
        return _currentRecord;
    }

    /**
     * Id of the table being recorded or last loaded for playback.
     */
    public int getCurrentTable() {
        return _tableID;
    }

    /**
     * Returns the live list, which readTrack and clearPlayback clear and refill.
     */
    public List<FlightStatus> getTrack() {
        return track;
    }

    /**
     * True from the start of play until the playback loop finishes.
     */
    public boolean isPlaying() {
        return thread != null;
    }

}
