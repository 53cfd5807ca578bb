/*
 * Draws an overlay on an image view, starting with a solid background. When showPitch is set it
 * then draws a vertical pitch scale with a marker. Otherwise it draws yellow corner brackets
 * around a focus square. The square comes either from a touch passed to focusAt, which the
 * controller must accept first, or from the status callbacks that getFocusTargget registers on
 * that controller. Each state change requests a redraw with postInvalidate, which can be called
 * off the UI thread.
 */
package com.garvavio.rockypilot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvavio.flightui.ResourceIds;

public class OverCameraView  extends AppCompatImageView {
    public Rect focusRect;
    public Paint cornerPaint, backgroundPaint, tickPaint, majorTickPaint, pitchMarkerPaint, textPaint, labelPaint, valuePaint, scalePaint;
    public boolean focusing;
    /**
     * Starts at -90, which puts the marker on the bottom tick of the scale.
     */
    public double pitch = -90;
    public FlightMissionController camera;
    public boolean showPitch=false;

    public OverCameraView(Context context) {
        this(context, null, 0);
    }
    public OverCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverCameraView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        // The controller is taken once at construction and is used by focusAt and getFocusTargget.
        camera=CaptureApplication.getDroneController();
        initPaints(context);
    }

    public void setFoucuing(boolean focusing){this.focusing=focusing;}

    private void initPaints(Context context) {
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.YELLOW);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);

        scalePaint = new Paint();
        scalePaint.setColor(context.getResources().getColor(ResourceIds.TextIds.textUpperR2));
        scalePaint.setStyle(Paint.Style.FILL);

        tickPaint = new Paint();
        tickPaint.setColor(Color.LTGRAY);
        tickPaint.setStyle(Paint.Style.FILL);

        majorTickPaint = new Paint();
        majorTickPaint.setColor(Color.RED);
        majorTickPaint.setStyle(Paint.Style.FILL);

        pitchMarkerPaint = new Paint();
        pitchMarkerPaint.setColor(Color.MAGENTA);
        pitchMarkerPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setTextSize(16);
        textPaint.setColor(Color.LTGRAY);

        labelPaint = new Paint();
        labelPaint.setTextSize(16);
        labelPaint.setColor(Color.WHITE);

        valuePaint = new Paint();
        valuePaint.setTextSize(18);
        valuePaint.setColor(Color.RED);
    }

    public void setShowPitch(boolean show){
        showPitch=show;
        postInvalidate();
    }

    public void clearFocusRect(){
        focusRect=null;
        postInvalidate();
    }

    public final void drawBackground(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
    }

    // Vertical pitch scale from +30 (top) to -90 (bottom), 10 degrees per tick; the red tick marks 0.
    private void drawScale(Canvas canvas) {
        // Here top and bottom are x positions: ticks sit at width-48, and the bar spans width-60
        // to width-32.
        int height=this.getHeight();
        int top=this.getWidth()-48;
        int start=(int)(0.5 * height/12);
        int bottom=this.getWidth()-60;
        int top_x=this.getWidth()-32;
        // Centres the 12 tick intervals vertically. For height 480, start is 20 and yOrigin is
        // 120, so ticks run from y 120 to 360.
        int yOrigin=(int) (height - start*12)/2;

        canvas.drawRect(bottom, (float) (height*0.25), top_x, (float) (height*0.85), scalePaint);

        for (int i = 0; i <= 12; i++) {
            int y = yOrigin + start * i;
            int _top = top;
            if (i == 0 || i == 12) {
                canvas.drawCircle(_top, y, 6, tickPaint);
            }
            else {
                if (i == 3)
                {
                    canvas.drawLine(_top - 6, y, _top + 6, y, majorTickPaint);
                }
                else
                {
                    canvas.drawLine(_top - 6, y, _top + 6, y, tickPaint);
                }
            }
        }

        // Pitch 0 gives (30-0)/10*20+120 = 180, the red tick when height is 480. The value is not
        // clamped, so a pitch outside +30 to -90 falls past the end ticks.
        int pitchMarkerY = (int) ((30 - pitch) / 10 * start) + yOrigin;
        canvas.drawCircle(top, pitchMarkerY, 6, pitchMarkerPaint);

        // Rounds to whole degrees and draws them two intervals below the bottom tick.
        String pitchP = String.format("%2.0f", pitch);

        canvas.drawText(pitchP, bottom, yOrigin + (start * 14), textPaint);
    }

    public void getFocusTargget()
    {
        // Replaces any listener set earlier. A tick clears the square, and an offset centres a
        // 128-pixel square on that point.
        camera.setListener(new FlightMissionController.StatusCallback()
        {
            @Override
            public void onTick() {
                assignFocusRect(OverCameraView.this, null);
                postInvalidate();
            }

            @Override
            public void onOffsetChanged(float offsetX, float offsetY) {
                assignFocusRect(OverCameraView.this, new Rect((int) (offsetX - 64), (int) (offsetY - 64), (int) (offsetX + 64), (int) (offsetY + 64)));
                postInvalidate();
            }
        });
    }

    /**
     * Static helper that sets the view's field and hands back the same rectangle.
     */
    public static Rect assignFocusRect(OverCameraView view, Rect aFocusRec) {
        view.focusRect= aFocusRec;
        return aFocusRec;
    }

    private void drawFocusCorners(Canvas canvas) {
        if (focusRect != null) {
            // Each corner gets two 2-pixel bars of this length, drawn just outside the rectangle
            // edges.
            int length = 20;

            //bottom left
            canvas.drawRect(focusRect.left - 2, focusRect.bottom,
                    focusRect.left + length, focusRect.bottom + 2, cornerPaint);
            canvas.drawRect(focusRect.left - 2, focusRect.bottom - length,
                    focusRect.left, focusRect.bottom, cornerPaint);

            //top left
            canvas.drawRect(focusRect.left - 2, focusRect.top - 2,
                    focusRect.left + length, focusRect.top, cornerPaint);
            canvas.drawRect(focusRect.left - 2, focusRect.top,
                    focusRect.left, focusRect.top + length, cornerPaint);

            //top right
            canvas.drawRect(focusRect.right - length, focusRect.top - 2,
                    focusRect.right + 2, focusRect.top, cornerPaint);
            canvas.drawRect(focusRect.right, focusRect.top,
                    focusRect.right + 2, focusRect.top + length, cornerPaint);

            //bottom right
            canvas.drawRect(focusRect.right - length, focusRect.bottom,
                    focusRect.right + 2, focusRect.bottom + 2, cornerPaint);
            canvas.drawRect(focusRect.right, focusRect.bottom - length,
                    focusRect.right + 2, focusRect.bottom, cornerPaint);
        }
    }

    public void focusAt(float x, float y) {
        // Touches are ignored while the pitch scale is shown.
        if (!showPitch) {
            // The controller gets coordinates scaled to 0..1 of the view size. For example, x 300
            // on a 600-wide view becomes 0.5.
            if (camera.checkTerrainClearance(x / this.getWidth(), y / this.getHeight()))
            {
            // Only runs if the check passes. For a touch at (300,200) the square is
            // (236,136)-(364,264).
            focusRect = new Rect((int) (x - 64), (int) (y - 64), (int) (x + 64), (int) (y + 64));
            postInvalidate();
            }
        }
    }

    public boolean getFocusing(){return focusing;}

    public void setPitch(double p){
        // Pitch is only stored while the scale is shown. A change of 2 degrees or less is dropped,
        // so small jitter does not cause redraws.
        if (showPitch) {
            if (Math.abs(pitch - p) > 2) {
                pitch = p;
                postInvalidate();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is drawn first, so each frame starts from the solid colour. The image
        // drawn by super.onDraw then goes on top of the scale or corners.
        drawBackground(canvas);
        if (showPitch) {
            drawScale(canvas);
        }
        else {
            drawFocusCorners(canvas);
        }
        super.onDraw(canvas);
    }

    public void setColor(int color){
        // A redraw is only requested when the colour actually changes.
        if (backgroundPaint.getColor() != color) {
            backgroundPaint.setColor(color);
            postInvalidate();
        }
    }
}
