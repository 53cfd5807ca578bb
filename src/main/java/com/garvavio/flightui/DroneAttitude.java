/*
 * Custom view that draws a compact attitude indicator. setAttitude stores the pitch, roll and
 * heading fields, updates the accessibility description and invalidates the view. onDraw then
 * reads those fields to paint a circular artificial horizon that is shifted by pitch and rotated
 * by roll, a fixed bezel with roll ticks and an aircraft symbol, a small compass needle in the
 * bottom-left corner turned by heading, and the heading text along the bottom edge. Shared Paint
 * and Path objects are reset and reused across the drawing steps, so the order of paint changes
 * matters.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public final class DroneAttitude extends View {
    public static final String[] COMPASS_LABELS = new String[]{"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);
    public final Path clipPath = new Path();
    public final Path markerPath = new Path();
    public float pitch = 0f;
    public float roll = 0f;
    /**
     * Heading starts as NaN, so before any update the needle is outlined and the text reads "--".
     */
    public float heading = Float.NaN;

    public DroneAttitude(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Collapses NaN and both infinities to Float.NaN, so callers only need an isNaN check.
     */
    public static float finiteOrNaN(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) ? Float.NaN : (float) value;
    }

    public static String formatHeading(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        // Example: -30.4 wraps to 329.6 and rounds to 330. A value of 359.6 rounds to 360, and the
        // final % 360 turns that into 000.
        int heading = (int) Math.round(((value % 360d) + 360d) % 360d) % 360;
        return String.format(Locale.getDefault(), "%03d\u00b0 %s",
                heading,
                COMPASS_LABELS[((heading + 22) / 45) % COMPASS_LABELS.length]);
    }

    public void setAttitude(double pitch, double roll, double heading) {
        this.pitch = finiteOrNaN(pitch);
        this.roll = finiteOrNaN(roll);
        this.heading = finiteOrNaN(heading);
        // Pitch and roll that are not finite fall back to 0, so the horizon still draws level.
        // Heading keeps NaN and is drawn as missing instead.
        if (Float.isNaN(this.pitch)) this.pitch = 0f;
        if (Float.isNaN(this.roll)) this.roll = 0f;
        setContentDescription(getContext().getString(R.string.attitude_description,
                String.format(Locale.getDefault(), "%02d\u00b0", Math.round(this.pitch)),
                String.format(Locale.getDefault(), "%02d\u00b0", Math.round(this.roll)),
                formatHeading(this.heading)));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float density = getResources().getDisplayMetrics().density;
        float missingTextSize = 10f * getResources().getDisplayMetrics().scaledDensity;
        float cx = getWidth() / 2f;

        float headingTextSize = 12f * getResources().getDisplayMetrics().scaledDensity;
        float inset = 3f * density;
        // The radius fits both the width and the height left after the heading text and an 8 dp
        // gap, and is floored at 1 px. For example, 100 x 120 px at density 1 gives min(47, 50) =
        // 47 and cy = 50.
        float radius = Math.min(getWidth() / 2f - inset,
                (getHeight() - headingTextSize - 8f * density) / 2f);
        radius = Math.max(1f, radius);
        // The dial sits at the top of the view, leaving room for the heading text below
        float cy = radius + inset;

        paint.clearShadowLayer();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStyle(Paint.Style.FILL);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);

        canvas.save();
        // Everything until restore is confined to the circle, so the oversized sky and ground
        // rectangles only show inside the dial.
        canvas.clipPath(clipPath);
        if (!Float.isNaN(pitch) && !Float.isNaN(roll)) {
            // The canvas turns by -roll, so the horizon tilts opposite to the roll and the fixed
            // aircraft symbol reads against it.
            canvas.rotate(-roll, cx, cy);
            float visiblePitch = Math.max(-90f, Math.min(90f, pitch));
            // 30 degrees of pitch moves the horizon one full radius, and the clamp limits the
            // shift to three radii. Positive pitch moves the horizon down, so more sky shows.
            float pitchShift = radius * visiblePitch / 30f;

            paint.setColor(0xB3286487);
            // The rectangles run 4 radii to each side and 8 above and below, which still covers
            // the circle after rotation and the largest shift.
            canvas.drawRect(cx - 4f * radius, cy - 8f * radius, cx + 4f * radius,
                    cy + pitchShift, paint);
            paint.setColor(0xB325313A);
            canvas.drawRect(cx - 4f * radius, cy + pitchShift, cx + 4f * radius,
                    cy + 8f * radius, paint);
            // This shadow stays on the paint until clearShadowLayer before the compass, so the
            // bezel, ticks and aircraft symbol get it too.
            paint.setShadowLayer(1.5f * density, 0, density, 0xCC000000);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(1.5f * density);
            canvas.drawLine(cx - 4f * radius, cy + pitchShift,
                    cx + 4f * radius, cy + pitchShift, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(8f * getResources().getDisplayMetrics().scaledDensity);
            // Rungs are drawn every 5 degrees from -80 to 80 and skip 0, where the horizon line
            // already sits. They use the same scale as pitchShift, e.g. with pitch 0 and radius
            // 47, the 10 rung sits about 15.7 px above the centre.
            for (int degree = -80; degree <= 80; degree += 5) {
                if (degree == 0) continue;
                float y = cy + pitchShift - degree * radius / 30f;
                float lineHalf = radius * (degree % 10 == 0 ? 0.28f : 0.12f);
                canvas.drawLine(cx - lineHalf, y, cx + lineHalf, y, paint);
                if (degree % 10 == 0) {
                    String text = Integer.toString(Math.abs(degree));
                    // ascent is negative, so subtracting half of ascent + descent centres the
                    // label vertically on the rung.
                    float baseline = y - (paint.ascent() + paint.descent()) / 2f;
                    canvas.drawText(text, cx - lineHalf - radius * 0.13f, baseline, paint);
                    canvas.drawText(text, cx + lineHalf + radius * 0.13f, baseline, paint);
                }
            }
        } else {
            paint.setColor(0xB325313A);
            // drawPaint fills only the clipped circle, so without attitude the dial shows a plain
            // ground-coloured disc with "--" in the middle.
            canvas.drawPaint(paint);
            paint.setShadowLayer(1.5f * density, 0, density, 0xCC000000);
            paint.setColor(0xFFDCE5EC);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(missingTextSize);
            canvas.drawText("--", cx, cy + missingTextSize / 3f, paint);
        }
        // Removes both the clip and the roll rotation, so the bezel and ticks below stay upright.
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f * density);
        paint.setColor(0xFFDCE5EC);
        canvas.drawCircle(cx, cy, radius, paint);

        int[] ticks = {-60, -45, -30, -20, -10, 0, 10, 20, 30, 45, 60};
        for (int tick : ticks) {
            // Angles are measured from straight up, with positive values to the right: x uses sin
            // and y uses -cos. Multiples of 30 get a longer tick that starts at 0.84 of the
            // radius.
            double angle = Math.toRadians(tick);
            float inner = tick % 30 == 0 ? 0.84f : 0.90f;
            canvas.drawLine(
                    cx + (float) Math.sin(angle) * radius * inner,
                    cy - (float) Math.cos(angle) * radius * inner,
                    cx + (float) Math.sin(angle) * radius * 0.98f,
                    cy - (float) Math.cos(angle) * radius * 0.98f,
                    paint);
        }

        if (!Float.isNaN(pitch) && !Float.isNaN(roll)) {
            paint.setColor(0xFFFFD166);
            paint.setStrokeWidth(2f * density);
            // The wings, their end drops and the centre ring are drawn unrotated, so they always
            // mark the aircraft's own level.
            canvas.drawLine(cx - radius * 0.58f, cy, cx - radius * 0.18f, cy, paint);
            canvas.drawLine(cx + radius * 0.18f, cy, cx + radius * 0.58f, cy, paint);
            canvas.drawLine(cx - radius * 0.18f, cy, cx - radius * 0.18f, cy + radius * 0.08f, paint);
            canvas.drawLine(cx + radius * 0.18f, cy, cx + radius * 0.18f, cy + radius * 0.08f, paint);
            canvas.drawCircle(cx, cy, radius * 0.06f, paint);

            canvas.save();
            // Android rotates clockwise for positive degrees, so -roll swings the pointer to the
            // bezel tick at -roll. For example, a roll of 30 puts it on the -30 tick.
            canvas.rotate(-roll, cx, cy);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFD166);
            markerPath.reset();
            markerPath.moveTo(cx, cy - radius * 0.84f);
            markerPath.lineTo(cx - radius * 0.055f, cy - radius * 0.72f);
            markerPath.lineTo(cx + radius * 0.055f, cy - radius * 0.72f);
            markerPath.close();
            canvas.drawPath(markerPath, paint);
            canvas.restore();
        }

        float compassRadius = 9f * density;
        float compassInset = 2f * density;
        float compassCx = compassRadius + compassInset;
        float compassCy = getHeight() - compassRadius - compassInset;
        boolean hasHeading = !Float.isNaN(heading);

        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF18232F);
        canvas.drawCircle(compassCx, compassCy, compassRadius + 1f * density, paint);
        canvas.save();
        // Without a heading, the needle stays pointing up and is drawn in grey outline instead of
        // filled colours.
        canvas.rotate(hasHeading ? heading : 0f, compassCx, compassCy);
        paint.setStyle(hasHeading ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(1f * density);
        for (int sign : new int[]{-1, 1}) {
            paint.setColor(hasHeading ? (sign == -1 ? 0xFFFF5252 : 0xFF66BB6A) : 0xFFACBBC8);
            markerPath.reset();
            // sign -1 draws the half whose tip points up at zero heading, and +1 draws the
            // opposite half. Each triangle's base is half of inset wide on each side of the
            // centre.
            markerPath.moveTo(compassCx, compassCy + sign * compassRadius);
            markerPath.lineTo(compassCx - inset, compassCy);
            markerPath.lineTo(compassCx + inset, compassCy);
            markerPath.close();
            canvas.drawPath(markerPath, paint);
        }
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(headingTextSize);
        paint.setShadowLayer(1.5f * density, 0, density, 0xCC000000);
        // The baseline sits inset above the bottom edge, inside the space the radius calculation
        // left free.
        canvas.drawText(formatHeading(heading), cx, getHeight() - inset, paint);
    }
}
