/*
 * Draws a small preview of a project's area polygon, its route, or a recorded flight track over a
 * dark grid, optionally over map tiles. loadProject reads points from the read-only mission.db
 * SQLite store and showFlightTrack takes them from recorder statuses; both then convert them
 * through the basemap into geoPoints and request a redraw. When a basemap is set before the view
 * is attached, a tile overlay is built and tile completion messages trigger redraws. onDraw fits
 * the points to the view through a Web Mercator tile projection when tiles are available,
 * otherwise through a local equirectangular fit.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.garvavio.rockygs.FlightRecorder;
import com.garvavio.rockygs.RockyLatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.TilesOverlay;

public final class ProjectPreview extends View {
    // Each entry: latitude, longitude, segment or mode id.
    public final List<double[]> points = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * When true the last point is joined back to the first; area tables set it, routes and tracks
     * clear it, and loadTable also reads it to decide whether a mode column exists.
     */
    public boolean closed;
    /**
     * Selects track behavior in onDraw: point thinning, start and end markers and the
     * flight-specific empty text.
     */
    public boolean flightMode;
    public CaptureMapFragment basemap;
    /**
     * Parallel to points by index while a basemap is set, and empty without one; onDraw relies on
     * equal sizes when it uses the projection.
     */
    public final List<GeoPoint> geoPoints = new ArrayList<>();
    public MapTileProviderBase tileProvider;
    public TilesOverlay overlay;
    /**
     * Runs on the main thread; a message with what 0 invalidates the view, and it is registered
     * with the tile provider so finished tile loads cause a redraw.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 0) invalidate();
        return true;
    });
    public ProjectPreview(Context context, AttributeSet attributes) { super(context, attributes); }

    /**
     * A non-positive id or missing database leaves the preview empty; otherwise the area table is
     * tried first as a closed polygon, and any runtime failure while reading, including SQLite
     * errors, also ends with no points.
     */
    public void loadProject(int projectId) {
        flightMode = false;
        points.clear();
        closed = true;
        File database = getContext().getDatabasePath("mission.db");
        if (projectId > 0 && database.exists()) {
            try (SQLiteDatabase store = SQLiteDatabase.openDatabase(database.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                loadTable(store, "area_" + projectId, "x", "y", "id");
                if (points.isEmpty()) {
                    // Cleared before the route load because loadTable requests the mode column
                    // only when closed is false.
                    closed = false;
                    // Ordering by mode then rowid groups rows by mode in insertion order; the mode
                    // becomes the segment id, so lines join only points of the same mode.
                    loadTable(store, "routine_" + projectId, "latitude", "longitude", "mode, rowid");
                }
            } catch (RuntimeException ignored) {
                points.clear();
            }
        }
        setContentDescription(getContext().getString(points.isEmpty()
            ? R.string.emptyDescription : R.string.projectDescription));
        rebuildGeoPoints();
        invalidate();
    }

    public void showFlightTrack(List<FlightRecorder.FlightStatus> statuses) {
        flightMode = true;
        points.clear();
        closed = false;
        // An invalid fix starts a new segment so the track is not joined across it.
        int index = 0;
        // Fixes valid, valid, invalid, valid get segment ids 0, 0, 1, so the last point is not
        // joined to the second; several invalid fixes in a row only raise the id further.
        for (FlightRecorder.FlightStatus status : statuses)
            if (Double.isFinite(status.latitude) && Double.isFinite(status.longitude)
                && Math.abs(status.latitude) <= 90 && Math.abs(status.longitude) <= 180)
                points.add(new double[]{status.latitude, status.longitude, index});
            else
                index++;
        setContentDescription(getContext().getString(points.isEmpty()
            ? R.string.flightEmptyText : R.string.flightTrackDescription));
        rebuildGeoPoints();
        invalidate();
    }

    public void setBasemap(CaptureMapFragment fragment) {
        basemap = fragment;
        rebuildGeoPoints();
    }

    /**
     * Called after the points change and when the basemap is set, so geoPoints stays in step with
     * points.
     */
    public void rebuildGeoPoints() {
        geoPoints.clear();
        if (basemap == null) return;
        for (double[] point : points) {
            RockyLatLng latLng = basemap.toMapCoordinate(point[0], point[1]);
            geoPoints.add(new GeoPoint(latLng.latitude, latLng.longitude));
        }
    }

    /**
     * The overlay is built only if a basemap is already set at attach time; a later setBasemap
     * rebuilds geoPoints but adds no tiles.
     */
    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (basemap == null) return;
        tileProvider = basemap.createTileProvider();
        if (tileProvider == null) return;
        tileProvider.getTileRequestCompleteHandlers().add(handler);
        overlay = new TilesOverlay(tileProvider, getContext());
        overlay.setLoadingBackgroundColor(Color.TRANSPARENT);
        overlay.setLoadingLineColor(Color.TRANSPARENT);
        overlay.setHorizontalWrapEnabled(true);
        overlay.setVerticalWrapEnabled(false);
    }

    @Override public void onDetachedFromWindow() {
        if (overlay != null) {
            // The handler is unregistered before the overlay detaches, and pending redraw messages
            // are dropped so none reach a detached view.
            tileProvider.getTileRequestCompleteHandlers().remove(handler);
            overlay.onDetach(null);
            overlay = null;
            tileProvider = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float scale = getResources().getDisplayMetrics().density;
        // Background and a grid every 32dp are drawn first so the preview has texture even without
        // tiles.
        canvas.drawColor(0xFF0C141D);
        paint.setColor(0xFF202E3A);
        paint.setStrokeWidth(scale);
        for (float x = 0; x < getWidth(); x += 32 * scale)
            canvas.drawLine(x, 0, x, getHeight(), paint);
        for (float y = 0; y < getHeight(); y += 32 * scale)
            canvas.drawLine(0, y, getWidth(), y, paint);
        if (points.isEmpty()) {
            paint.setColor(0xFFACBBC8);
            paint.setTextSize(14 * scale);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(
                getContext().getString(flightMode ? R.string.flightEmptyText : R.string.emptyDescription),
                getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Bounding box of all points, seeded with the opposite world limits so any valid point
        // narrows it.
        double minLatitude = 90;
        double maxLatitude = -90;
        double minLongitude = 180;
        double maxLongitude = -180;
        for (double[] point : points) {
            minLatitude = Math.min(minLatitude, point[0]);
            maxLatitude = Math.max(maxLatitude, point[0]);
            minLongitude = Math.min(minLongitude, point[1]);
            maxLongitude = Math.max(maxLongitude, point[1]);
        }
        double centerLatitude = (minLatitude + maxLatitude) / 2;
        // Shrinks longitude by the cosine of the middle latitude to approximate ground distance;
        // at 60 degrees this is 0.5, with a floor of 0.01 near the poles.
        double xScale = Math.max(.01, Math.cos(Math.toRadians(centerLatitude)));
        // Tiny minimum spans keep a single point or a north-south line from dividing by zero.
        double xSpan = Math.max(.00000001, (maxLongitude - minLongitude) * xScale);
        double ySpan = Math.max(.00000001, maxLatitude - minLatitude);
        float padding = 24 * scale;
        // Tiles are used only when an overlay exists and geoPoints were built; otherwise the local
        // fit below places the points.
        Projection projection = overlay == null || geoPoints.isEmpty() ? null : createProjection(padding);
        Point screen = null;
        if (projection != null) {
            // Tiles are drawn in the projection's coordinate space, then the canvas is restored so
            // the path draws on top.
            projection.save(canvas, true, false);
            overlay.draw(canvas, projection);
            projection.restore(canvas, false);
            screen = new Point();
        }
        // One pixels-per-degree factor for both axes, taken from the tighter fit, keeps the shape
        // undistorted.
        double factor = Math.min(Math.max(1, getWidth() - padding * 2) / xSpan,
            Math.max(1, getHeight() - padding * 2) / ySpan);
        paint.setColor(0xFF4CAF50);
        paint.setStrokeWidth(2 * scale);
        // Long flight tracks are thinned to about 600 drawn points.
        int stride = flightMode ? Math.max(1, (points.size() + 599) / 600) : 1;
        double previousSegment = Double.NaN;
        float previousX = 0;
        float previousY = 0;
        float startX = 0;
        float startY = 0;
        for (int index = 0; index < points.size(); index++) {
            // The last point is always kept so the end marker sits at the true end of the track.
            if (flightMode && index % stride != 0 && index != points.size() - 1) continue;
            double[] point = points.get(index);
            float x;
            float y;
            if (projection != null) {
                projection.toPixels(geoPoints.get(index), screen);
                x = screen.x;
                y = screen.y;
            } else {
                x = (float) (getWidth() / 2d + (point[1] - (minLongitude + maxLongitude) / 2) * xScale * factor);
                y = (float) (getHeight() / 2d - (point[0] - centerLatitude) * factor);
            }
            // Index 0 is always drawn, since 0 modulo any stride is 0, so the start position is
            // always set.
            if (index == 0) {
                startX = previousX = x;
                startY = previousY = y;
            } else if (previousSegment == point[2]) {
                canvas.drawLine(previousX, previousY, x, y, paint);
            }
            if (!flightMode) canvas.drawCircle(x, y, 3 * scale, paint);
            previousX = x;
            previousY = y;
            previousSegment = point[2];
        }
        // The closing edge needs more than two points, so a two-point area does not draw its one
        // edge twice.
        if (closed && points.size() > 2) canvas.drawLine(previousX, previousY, startX, startY, paint);
        // Tracks mark the start in green and the end in blue.
        if (flightMode) {
            paint.setColor(0xFF4CAF50);
            canvas.drawCircle(startX, startY, 5 * scale, paint);
            paint.setColor(0xFF64B5F6);
            canvas.drawCircle(previousX, previousY, 5 * scale, paint);
        }
    }

    // Fits all points into the view in Web Mercator and returns a matching tile projection.
    public Projection createProjection(float padding) {
        double centerLongitude = geoPoints.get(0).getLongitude();
        double minX = centerLongitude;
        double maxX = centerLongitude;
        double minY = Double.POSITIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        for (GeoPoint point : geoPoints) {
            // Longitudes are unwrapped around the first point so tracks over the antimeridian stay
            // together; with the first at 179, a point at -179 gives remainder 2 and maps to 181.
            double x = Math.IEEEremainder(point.getLongitude() - centerLongitude, 360) + centerLongitude;
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            // Web Mercator y in world units where the whole map spans 1, about -0.5 to 0.5, with
            // latitude clamped to the projection's limit of about 85.05 degrees.
            double y = -Math.log(Math.tan(
                Math.PI / 4 + Math.toRadians(Math.max(-85.05112878,
                    Math.min(85.05112878, point.getLatitude()))) / 2))
                / (2 * Math.PI);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        // Pixels per world width that fits both spans, with the longitude span turned into world
        // units by dividing by 360.
        double factor = Math.min(Math.max(1, getWidth() - padding * 2) / Math.max(1e-9, (maxX - minX) / 360),
            Math.max(1, getHeight() - padding * 2) / Math.max(1e-9, maxY - minY));
        // Zoom is log2 of that factor over the world's pixel size at zoom 0; a factor of 65536
        // with a 256-pixel world gives zoom 8, then it is clamped to the overlay's zoom range.
        double zoom = Math.log(factor / TileSystem.MapSize(0.0)) / Math.log(2);
        zoom = Math.max(overlay.getMinimumZoomLevel(), Math.min(overlay.getMaximumZoomLevel(), zoom));
        // Inverse Mercator of the middle y gives the center latitude; the center longitude is
        // wrapped back into the -180 to 180 range.
        double latitude = Math.toDegrees(Math.atan(Math.sinh(-Math.PI * (minY + maxY))));
        double longitude = Math.IEEEremainder((minX + maxX) / 2, 360);
        return new Projection(zoom, getWidth(), getHeight(), new GeoPoint(latitude, longitude), 0, true, false, 0, 0);
    }

    /**
     * Returns quietly when the table is missing, checked through sqlite_master with a bound name;
     * rows with non-finite or out-of-range coordinates are skipped, and each kept row gets segment
     * 0 when closed or its mode otherwise.
     */
    public void loadTable(SQLiteDatabase store, String table, String first, String second, String order) {
        try (Cursor available = store.rawQuery(
                "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table})) {
            if (!available.moveToFirst()) return;
        }
        String[] columns = closed ? new String[]{first, second} : new String[]{first, second, "mode"};
        try (Cursor cursor = store.query(table, columns, null, null, null, null, order)) {
            while (cursor.moveToNext()) {
                double latitude = cursor.getDouble(0);
                double longitude = cursor.getDouble(1);
                if (Double.isFinite(latitude) && Double.isFinite(longitude)
                    && Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180)
                    points.add(new double[]{latitude, longitude, closed ? 0 : cursor.getInt(2)});
            }
        }
    }
}
