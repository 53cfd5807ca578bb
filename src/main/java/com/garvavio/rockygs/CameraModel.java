/*
 * Holds one camera's geometry and stores user-defined cameras in the cameras table of the
 * app-private mission.db. Each static method opens the database through openCameras, does one read
 * or write and closes it, so no connection is kept between calls. listCameras reads back, by
 * position, the same columns that saveCamera writes by name.
 */
package com.garvavio.rockygs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera geometry used for planning: image size in pixels, focal length and pixel size in mm,
 * the shortest photo interval in seconds, and for DJI payload cameras the payload flag and extent.
 */
public class CameraModel {
    public int id;
    public String name;
    public int width;
    public int height;
    public double focal_length;
    public double pixel_size;
    public int payload;
    public double camera_speed;
    public double extent;

    public CameraModel() {
    }

    /**
     * Copies every field. The arguments follow the constructor's order, where camera_speed comes
     * before payload, not the order in which the fields are declared.
     */
    public CameraModel(CameraModel c) {
        this(c.name, c.id, c.width, c.height, c.focal_length, c.pixel_size, c.camera_speed, c.payload, c.extent);
    }

    public CameraModel(String name, int id, int width, int height, double focal_length, double pixel_size,
                       double camera_speed, int payload, double extent) {
        this.name = name;
        this.id = id;
        this.width = width;
        this.height = height;
        this.focal_length = focal_length;
        this.pixel_size = pixel_size;
        this.camera_speed = camera_speed;
        this.payload = payload;
        this.extent = extent;
    }

    /**
     * The caller must close the returned database. Creating the table on every open lets a first
     * list or save work on a fresh database, where listCameras then returns an empty list.
     */
    private static SQLiteDatabase openCameras(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase("mission.db", Context.MODE_PRIVATE, null);
        db.execSQL("create table if not exists cameras(name text primary key,id integer,width integer,height integer,"
                + "focal_length real,pixel_size real,camera_speed real,payload integer,extent real);");
        return db;
    }

    /**
     * The user-defined cameras saved so far, by name.
     */
    public static List<CameraModel> listCameras(Context context) {
        List<CameraModel> list = new ArrayList<CameraModel>();
        SQLiteDatabase db = openCameras(context);
        // No column list is given, so all columns come back in create-table order. The getters
        // below read them by index 0 to 8, which must keep matching that statement. Rows are
        // sorted by name.
        Cursor c = db.query("cameras", null, null, null, null, null, "name");
        while (c.moveToNext()) {
            list.add(new CameraModel(c.getString(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getDouble(4),
                    c.getDouble(5), c.getDouble(6), c.getInt(7), c.getDouble(8)));
        }
        c.close();
        db.close();
        return list;
    }

    /**
     * Stores the camera in the list; a camera with the same name is replaced.
     */
    public static void saveCamera(Context context, CameraModel camera) {
        ContentValues v = new ContentValues();
        v.put("name", camera.name);
        v.put("id", camera.id);
        v.put("width", camera.width);
        v.put("height", camera.height);
        v.put("focal_length", camera.focal_length);
        v.put("pixel_size", camera.pixel_size);
        v.put("camera_speed", camera.camera_speed);
        v.put("payload", camera.payload);
        v.put("extent", camera.extent);
        SQLiteDatabase db = openCameras(context);
        // name is the primary key, so replace removes any row with the same name before inserting.
        // id is not unique, so two differently named cameras can share it.
        db.replace("cameras", null, v);
        db.close();
    }
}
