/*
 * Stands a standard SeekBar upright by swapping width and height when sizing and measuring, and by
 * rotating the canvas before the base class draws. It computes progress itself from the touch's
 * vertical position. It keeps its own copy of the listener so it can report start, change and
 * stop.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A SeekBar standing upright: the top is the maximum. Used for the map zoom and tilt slider. */
public class VerticalSeekBar extends SeekBar {
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The base bar gets its size with width and height swapped, so it lays itself out as if
        // horizontal.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measures with the specs swapped, then swaps the result back to get the upright size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating by -90 degrees and shifting by the height puts the bar's start at the bottom.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through: the press also moves the thumb
            case MotionEvent.ACTION_MOVE:
                int height = Math.max(1, getHeight());
                // Height 400, touch at y 100: fraction 0.75, so with a max of 100 the progress is
                // 75; touches past either edge clamp to 0 or max.
                float fraction = 1f - Math.max(0f, Math.min(1f, event.getY() / height));
                int progress = Math.round(fraction * getMax());
                if (progress != getProgress()) {
                    super.setProgress(progress);
                    if (listener != null) listener.onProgressChanged(this, progress, true);
                }
                // Goes through the override so the base bar recomputes its thumb for the new
                // progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return true;
        }
    }
}
