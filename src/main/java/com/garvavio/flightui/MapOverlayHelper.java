package com.garvavio.flightui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

/** A north arrow in the map's top-right corner that turns with the map's orientation. */
public class MapOverlayHelper {
    private final MapView mapView;
    private final Overlay northArrow;

    public MapOverlayHelper(Activity activity, MapView mapView) {
        this.mapView = mapView;
        final float size = 16 * activity.getResources().getDisplayMetrics().density;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        northArrow = new Overlay() {
            @Override
            public void draw(Canvas canvas, MapView view, boolean shadow) {
                if (shadow) return;
                float cx = view.getWidth() - 2 * size, cy = 2 * size;
                Path arrow = new Path();
                arrow.moveTo(cx, cy - size);
                arrow.lineTo(cx + size / 2, cy + size);
                arrow.lineTo(cx, cy + size / 2);
                arrow.lineTo(cx - size / 2, cy + size);
                arrow.close();
                canvas.save();
                // The map canvas is already turned by the orientation; draw upright, then turn to north.
                canvas.rotate(-view.getMapOrientation(), view.getWidth() / 2f, view.getHeight() / 2f);
                canvas.rotate(view.getMapOrientation(), cx, cy);
                canvas.drawPath(arrow, paint);
                canvas.restore();
            }
        };
        mapView.getOverlays().add(northArrow);
    }

    /** The map was turned: redraw the arrow. */
    public void onOrientationChanged() {
        mapView.invalidate();
    }

    public void release() {
        mapView.getOverlays().remove(northArrow);
    }
}
