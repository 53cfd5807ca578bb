package com.garvavio.flightui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar over 0..100 with a low and a high thumb; dragging moves the nearer thumb (never past
 * the other) and reports both values.
 */
public class SeekBarPressure extends View {
    public interface OnRangeChangedListener {
        void onRangeChanged(SeekBarPressure pressure, double low, double high);
    }

    private static final double MAX = 100.0;
    private double low = 0.0, high = MAX;
    private OnRangeChangedListener listener;
    private boolean draggingLow;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint range = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.GRAY);
        range.setColor(0xFF42A5F5);
        thumb.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(OnRangeChangedListener l) {
        listener = l;
    }

    public void setProgressLow(double value) {
        low = clamp(value, 0, high);
        invalidate();
    }

    public void setProgressHigh(double value) {
        high = clamp(value, low, MAX);
        invalidate();
    }

    public double getProgressLow() {
        return low;
    }

    public double getProgressHigh() {
        return high;
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private float radius() {
        return Math.max(4f, getHeight() / 3f);
    }

    private float xOf(double value) {
        float r = radius();
        return (float) (r + (getWidth() - 2 * r) * value / MAX);
    }

    private double valueAt(float x) {
        float r = radius();
        float usable = Math.max(1f, getWidth() - 2 * r);
        return clamp((x - r) * MAX / usable, 0, MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawRect(r, cy - 2, getWidth() - r, cy + 2, track);
        canvas.drawRect(xOf(low), cy - 3, xOf(high), cy + 3, range);
        canvas.drawCircle(xOf(low), cy, r, thumb);
        canvas.drawCircle(xOf(high), cy, r, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double v = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingLow = Math.abs(v - low) < Math.abs(v - high) || (v < low);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (draggingLow) {
                    low = clamp(v, 0, high);
                } else {
                    high = clamp(v, low, MAX);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(this, low, high);
                }
                return true;
            default:
                return true;
        }
    }
}
