package support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.kml.Coordinate;

import com.garvavio.rockygs.AMapUtil;
import com.garvavio.rockygs.RockyLatLng;

import java.util.List;

/** Numbered labels for the KML outlines drawn on the maps. */
public final class KmlUtils {
    private KmlUtils() {
    }

    /**
     * Where an outline's label goes: the mean of its points, moved to GCJ-02 when the map uses it.
     * A loaded Coordinate holds the latitude in its longitude field (see KmlLoader).
     */
    public static RockyLatLng labelPosition(List<Coordinate> points, boolean gcj) {
        double lat = 0, lon = 0;
        for (Coordinate point : points) {
            lat += point.getLongitude();
            lon += point.getLatitude();
        }
        RockyLatLng centre = new RockyLatLng(lat / points.size(), lon / points.size());
        return gcj ? AMapUtil.transformFromWGSToGCJ(centre) : centre;
    }

    /** A white disc with the text in black, sized for the screen density. */
    public static Bitmap createLabelBitmap(Context context, String text) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(24 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }
}
