/*
 * Keeps a clamped percentage and redraws it as a grey track with a blue arc over it.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with the upload progress, 0 to 100. */
public class CircularProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12f);
    }

    public void setProgress(int progress) {
        // Clamps the value to 0..100 (150 becomes 100, -5 becomes 0) and asks for a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // The ring sits in the top-left square of the view, inset by the 12-pixel stroke. For a
        // 100 by 80 view the bounds run from 12 to 68 on both axes.
        float size = Math.min(getWidth(), getHeight()) - inset;
        bounds.set(inset, inset, size, size);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.rgb(21, 101, 192));
        // The full grey circle is drawn first as the track. The blue arc starts at the top (-90
        // degrees) and sweeps 3.6 degrees per percent, so 50 covers 180 degrees.
        canvas.drawArc(bounds, -90, 3.6f * progress, false, paint);
    }
}
