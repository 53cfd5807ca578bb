/*
 * Rewrites camera tables in two app databases into one fixed column layout, keeping a one-time
 * copy of each database file first. migrateLegacyDatabases runs migrateDatabase on each file.
 * migrateDatabase backs up the main, -wal and -shm files through backupFile, then in one
 * transaction hands each matching table to migrateCameraTable, which rebuilds the table through a
 * temporary copy when its columns differ. A failed backup stops the migration before the database
 * is opened.
 */
package app.callback;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Migrates legacy camera tables in the mission and camera databases, backing up the database files first. */
public final class CameraDbMigration {

    /**
     * The mission database holds one table per camera named camera_ plus digits, and the camera
     * database holds one table named camera; the boolean picks which name and column layout is
     * expected.
     */
    public static void migrateLegacyDatabases(Context context) {
        migrateDatabase(context.getDatabasePath("mission.db"), true);
        migrateDatabase(context.getDatabasePath("camera.db"), false);
    }

    public static void migrateDatabase(File databaseFile, boolean tablePerCamera) {
        if (!databaseFile.exists()) {
            return;
        }
        // The -wal and -shm files are copied too, since committed rows may still sit in the
        // write-ahead log; backupFile skips any file that does not exist.
        try {
            backupFile(databaseFile);
            backupFile(new File(databaseFile + "-wal"));
            backupFile(new File(databaseFile + "-shm"));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot back up legacy database " + databaseFile.getName(), e);
        }

        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(
                databaseFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // If any migrateCameraTable call throws, endTransaction runs without success being
            // set, so every table keeps its old layout.
            database.beginTransaction();
            try {
                // Names are gathered before any table changes, so the schema is not altered while
                // the sqlite_master cursor is open.
                final List<String> tables = new ArrayList<>();
                try (Cursor cursor = database.rawQuery(
                        "SELECT name FROM sqlite_master WHERE type='table'", null)) {
                    while (cursor.moveToNext()) {
                        final String table = cursor.getString(0);
                        final boolean matchesLayout = tablePerCamera
                                ? table.matches("camera_[0-9]+")
                                : table.equals("camera");
                        if (matchesLayout) {
                            tables.add(table);
                        }
                    }
                }
                for (String table : tables) {
                    migrateCameraTable(database, table, tablePerCamera);
                }
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
    }

    public static void migrateCameraTable(SQLiteDatabase database, String table,
                                          boolean hasCameraId) {
        // The table name is concatenated into SQL below, so only names of the two allowed shapes
        // get through.
        if (hasCameraId ? !table.matches("camera_[0-9]+") : !table.equals("camera")) {
            throw new IllegalArgumentException("Invalid camera table");
        }
        final List<String> columns = new ArrayList<>();
        // Column 1 of each table_info row is the column name, and rows come in declaration order.
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(1));
            }
        }

        final List<String> expected;
        if (hasCameraId) {
            expected = java.util.Arrays.asList("id", "name", "width", "height", "focal",
                    "pixel", "payload", "speed", "extent");
        } else {
            expected = java.util.Arrays.asList("name", "width", "height", "focal", "pixel",
                    "speed", "payload", "extent");
        }
        // The comparison is order-sensitive, so the expected columns in a different order still
        // cause a rebuild, because the INSERT ... SELECT below copies by position.
        if (columns.equals(expected)) {
            return;
        }
        // Only payload, speed and extent may be missing: every existing column must be known, the
        // five core columns present, and per-camera tables need id.
        if (!expected.containsAll(columns)
                || !columns.containsAll(java.util.Arrays.asList("name", "width", "height", "focal", "pixel"))
                || (hasCameraId && !columns.contains("id"))) {
            throw new IllegalStateException("Unrecognized camera schema: " + table);
        }

        final String temporary = table + "_pilot_migration";
        final String definition = hasCameraId
                ? "(id integer,name text,width integer,height integer,focal real,pixel real,payload integer,speed real,extent real)"
                : "(name text not null,width integer,height integer,focal real,pixel real,speed real,payload integer,extent real)";
        database.execSQL("CREATE TABLE " + temporary + definition);

        // Columns missing from the old table are filled with default values
        final List<String> projection = new ArrayList<>();
        // Example: a camera table with name,width,height,focal,pixel gives
        // name,width,height,focal,pixel,2.0,1,0.0, matching the temporary table's column order.
        for (String column : expected) {
            if (columns.contains(column)) {
                projection.add(column);
            } else if (column.equals("payload")) {
                projection.add("1");
            } else if (column.equals("speed")) {
                projection.add("2.0");
            } else {
                projection.add("0.0");
            }
        }
        database.execSQL("INSERT INTO " + temporary + " SELECT "
                + TextUtils.join(",", projection) + " FROM " + table);
        database.execSQL("DROP TABLE " + table);
        database.execSQL("ALTER TABLE " + temporary + " RENAME TO " + table);
    }

    /**
     * An existing backup is never overwritten, so later runs keep the copy made before the first
     * migration. The data goes to a .tmp file, is synced to disk and only then renamed, so the
     * final name never holds a partial copy.
     */
    public static void backupFile(File source) throws IOException {
        final File backup = new File(source + ".pre-rockypilot");
        if (!source.exists() || backup.exists()) {
            return;
        }
        final File temporary = new File(backup + ".tmp");
        try (FileInputStream input = new FileInputStream(source);
             FileOutputStream output = new FileOutputStream(temporary)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            output.getFD().sync();
        }
        if (!temporary.renameTo(backup)) {
            throw new IOException("Cannot finalize database backup");
        }
    }
}
