/*
 * Draws a two-thumb horizontal range bar and turns touches into low and high values on a 0 to 100
 * scale. The press picks which thumb moves, each move updates the values and redraws, and only the
 * release reports the final pair to the listener. The setters clamp so that 0 <= low <= high <=
 * 100 always holds.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs, low and high, each 0 to 100: the route's start and end, or the
 * replay position. A drag moves the nearer thumb; the low thumb never passes the high one.
 */
public class SeekBarPressure extends View {
    public interface OnRangeChangedListener {
        void onRangeChanged(SeekBarPressure pressure, double low, double high);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double low = 0, high = 100;
    private boolean draggingLow;
    private OnRangeChangedListener listener;

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgressLow(double value) {
        low = Math.max(0, Math.min(high, value));
        invalidate();
    }

    public void setProgressHigh(double value) {
        high = Math.max(low, Math.min(100, value));
        invalidate();
    }

    public double getProgressLow() { return low; }

    public double getProgressHigh() { return high; }

    /**
     * Usable width between the paddings, at least 1 so the division in onTouchEvent never divides
     * by zero before layout.
     */
    private float track() { return Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight()); }

    /**
     * With 10 px left padding and a 200 px track, the value 50 maps to x = 110.
     */
    private float xOf(double value) { return getPaddingLeft() + (float) (value / 100.0) * track(); }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(6f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(0), y, xOf(100), y, paint);
        paint.setColor(Color.rgb(21, 101, 192));
        canvas.drawLine(xOf(low), y, xOf(high), y, paint);
        canvas.drawCircle(xOf(low), y, 14f, paint);
        canvas.drawCircle(xOf(high), y, 14f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        double value = Math.max(0, Math.min(100, (event.getX() - getPaddingLeft()) / track() * 100.0));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb: with low 20 and high 80, a touch at 40 moves low, while
                // a tie at 50 moves high. When the thumbs overlap, a touch left of them takes low,
                // because high cannot drop below low.
                draggingLow = Math.abs(value - low) < Math.abs(value - high) || (low == high && value < low);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (draggingLow) setProgressLow(value); else setProgressHigh(value);
                return true;
            case MotionEvent.ACTION_UP:
                if (draggingLow) setProgressLow(value); else setProgressHigh(value);
                // The listener hears only the release, not each move, and a cancelled gesture
                // reports nothing.
                if (listener != null) listener.onRangeChanged(this, low, high);
                return true;
            default:
                return true;
        }
    }
}
