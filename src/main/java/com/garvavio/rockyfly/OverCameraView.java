package com.garvavio.rockyfly;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvavio.flightui.ResourceIds;

/**
 * Draws capture target brackets and pitch indicator on top of the camera view.
 */
public class OverCameraView extends AppCompatImageView {

    public int index = 0;
    /**
     * Starts at -90, the bottom end of the pitch scale.
     */
    public double pitch = -90;

    public Rect targetRect;

    // Paints for drawing components
    public Paint cornerPaint;
    public Paint tickPaint;
    public Paint centerTickPaint;
    public Paint pitchMarkerPaint;
    public Paint labelPaint;
    public Paint whiteTextPaint;
    public Paint redTextPaint;

    public Paint backgroundPaint;

    public boolean showPitch = false;

    /**
     * Fetched once when the view is built; taps and setShowPitch(false) both go through it.
     */
    public MissionController ch = CaptureApplication.getDjiHelper();

    //region Constructors

    public OverCameraView(Context ctx) {
        this(ctx, null);
    }

    public OverCameraView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public OverCameraView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);

        initPaints(ctx);
    }

    //endregion

    public void handleTouch(float x, float y) {
        if(!showPitch) sendTouch(x, y);
    }

    private void sendTouch(float x, float y){
        if(!showPitch){
            // Sent as fractions of the view size, e.g. x=540 on a 1080-wide view gives 0.5. Before
            // layout the size is 0 and float division yields infinity or NaN, not an exception.
            final float xx = x / getWidth();
            final float yy = y / getHeight();
            ch.setFocusTarget(xx, yy);
        }
    }

    /**
     * Called from the constructor to initialize all paint objects.
     */
    public final void initPaints(Context ctx) {
        // Ensure onDraw is called for custom drawing
        setWillNotDraw(false);

        // Green brackets for the corners
        cornerPaint = new Paint();
        cornerPaint.setColor(Color.GREEN);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(3);

        // Background for the scale
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ctx.getResources().getColor(ResourceIds.TextIds.textUpperR2));
        backgroundPaint.setStyle(Paint.Style.FILL);

        // Grey tick marks
        tickPaint = new Paint();
        tickPaint.setColor(Color.LTGRAY);
        tickPaint.setStyle(Paint.Style.FILL);

        // Red tick mark for zero pitch
        centerTickPaint = new Paint();
        centerTickPaint.setColor(Color.RED);
        centerTickPaint.setStyle(Paint.Style.FILL);

        // Magenta marker for pitch
        pitchMarkerPaint = new Paint();
        pitchMarkerPaint.setColor(Color.MAGENTA);
        pitchMarkerPaint.setStyle(Paint.Style.FILL);

        // Paint for general scale labels
        labelPaint = new Paint();
        labelPaint.setTextSize(16);
        labelPaint.setColor(Color.LTGRAY);

        // Paint for white text
        whiteTextPaint = new Paint();
        whiteTextPaint.setTextSize(16);
        whiteTextPaint.setColor(Color.WHITE);

        // Paint for red text
        redTextPaint = new Paint();
        redTextPaint.setTextSize(18);
        redTextPaint.setColor(Color.RED);
    }

    /**
     * Call this method to update the state of the target capture box.
     */
    public void setTargetPosition(double x, double y) {
        // Fixed 128x128 box centred on the point; setShowPitch uses the same half sizes. E.g.
        // (300, 200) gives Rect(236, 136, 364, 264).
        int halfWidth = 64;
        int halfHeight = 64;
        targetRect = new Rect((int) (x - halfWidth), (int) (y - halfHeight),
                (int) (x + halfWidth), (int) (y + halfHeight));
        postInvalidate(); // Trigger redraw
    }

    /**
     * Call this method to update the pitch value.
     */
    public void setPitch(double value) {
        if(showPitch){
            // Changes of 2 degrees or less are dropped to limit redraws, so the shown pitch can
            // lag by up to 2. Outside pitch mode, updates are ignored.
            if (Math.abs(pitch - value) > 2) {
                pitch = value;

                postInvalidate(); // Trigger re-draw
            }
        }
    }


    public final void drawPitchScale(Canvas canvas) {
        // Geometry follows the view height. With height 1200: spacing 50, ticks span y=300 to 900,
        // and the background spans 300 to 1020.
        float w = getHeight();

        int scaleX = getWidth()-48;

        int ticks = 12;
        int tickSpacing = (int)(0.50*w / ticks);
        int startY = (int)(getHeight() - ticks * tickSpacing) / 2;

        // Draw scale background
        canvas.drawRect(getWidth()-60, (float) (0.25*w), getWidth()-32, (float) (0.85*w), backgroundPaint);

        // Draw tick marks
        for (int i = 0; i <= ticks; i++) {
            int y = startY + i * tickSpacing;
            if (i == 0 || i == ticks) {
                canvas.drawCircle(scaleX, y, 6, tickPaint); // Circle end points
            } else if (i == 3) {
                canvas.drawLine(getWidth()-54, y, getWidth()-42, y, centerTickPaint); // Red zero-pitch tick
            } else {
                canvas.drawLine(getWidth()-54, y, getWidth()-42, y, tickPaint);
            }
        }

        // Draw pitch marker
        float markerY = startY + (int)((30 - pitch) / 10.0 * tickSpacing);
        canvas.drawCircle(scaleX, markerY, 6, pitchMarkerPaint);

        // Draw pitch value label
        String pitchLabel = String.format("%2.0f", pitch);
        // Two spacings below the last tick, e.g. y=1000 at height 1200, still inside the
        // background.
        canvas.drawText(pitchLabel, getWidth()-60, startY+tickSpacing*14, labelPaint);
    }

    public final void drawCorners(Canvas canvas) {
        // Nothing is drawn until setTargetPosition or setShowPitch(false) creates the rect.
        if (targetRect != null) {
            // Brackets sit 2 px outside the rect edges and run 20 px along each side from every
            // corner.
            int cornerLength = 20; // Adjust to control bracket length

            // Bottom-left corner
            canvas.drawRect(targetRect.left - 2, targetRect.bottom, targetRect.left + cornerLength, targetRect.bottom + 2, cornerPaint);
            // Bottom-left corner
            canvas.drawRect(targetRect.left - 2, targetRect.bottom - cornerLength, targetRect.left, targetRect.bottom, cornerPaint);

            // Top-left corner
            canvas.drawRect(targetRect.left - 2, targetRect.top - 2, targetRect.left + cornerLength, targetRect.top, cornerPaint);
            // Top-left corner
            canvas.drawRect(targetRect.left - 2, targetRect.top, targetRect.left, targetRect.top + cornerLength, cornerPaint);

            // Top-right corner
            canvas.drawRect(targetRect.right - cornerLength, targetRect.top - 2, targetRect.right + 2, targetRect.top, cornerPaint);
            // Top-right corner
            canvas.drawRect(targetRect.right, targetRect.top, targetRect.right + 2, targetRect.top + cornerLength, cornerPaint);

            // Bottom-right corner
            canvas.drawRect(targetRect.right - cornerLength, targetRect.bottom, targetRect.right + 2, targetRect.bottom + 2, cornerPaint);
            // Bottom-right corner
            canvas.drawRect(targetRect.right, targetRect.bottom - cornerLength, targetRect.right + 2, targetRect.bottom, cornerPaint);
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The two overlays are exclusive: brackets are hidden while the scale shows.
        if(showPitch){
            drawPitchScale(canvas);
        }else{
            drawCorners(canvas);
        }
    }

    public void setShowPitch(boolean showPitch) {
        this.showPitch = showPitch;
        if(!showPitch){
            int halfWidth = 64;
            int halfHeight = 64;
            // Leaving pitch mode rebuilds the box from the controller's stored target, a fraction
            // of the view size.
            double x = ch.focusTargetX * getWidth();
            double y = ch.focusTargetY * getHeight();
            targetRect = new Rect((int) (x - halfWidth), (int) (y - halfHeight),
                (int) (x + halfWidth), (int) (y + halfHeight));
            postInvalidate(); // Trigger redraw
        }
        // Also redraws when pitch mode is turned on, so the scale replaces the brackets.
        postInvalidate();
    }



}
