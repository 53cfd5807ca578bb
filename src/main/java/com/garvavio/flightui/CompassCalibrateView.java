/*
 * Shows compass-calibration progress as two rows of sector cells, one horizontal and one vertical.
 * Callers feed markSector a calibration stage and a heading angle. Stages 1 and 2 fill the
 * matching cell of the first or second pass, and every stage replaces the status text from string
 * resources. Each update invalidates the view so onDraw repaints both rows from the shared flag
 * arrays, using the three paints built in the constructor. resetSectors clears both passes for a
 * new run.
 */
package com.garvavio.flightui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CompassCalibrateView extends AppCompatImageView {
    public Paint backgroundPaint;
    public Context context;
    // One flag per 10-degree sector, 36 sectors per full turn
    public byte[] firstPassSectors = new byte[36];
    public Paint missingPaint;
    public byte[] secondPassSectors = new byte[36];
    public Paint textPaint;
    public Paint coveredPaint;
    public String statusText;

    public CompassCalibrateView(Context context2) {
        this(context2, null, 0);
    }

    public CompassCalibrateView(Context context2, AttributeSet attributeSet) {
        this(context2, attributeSet, 0);
    }

    /**
     * The two shorter constructors funnel here, so the paints and default status text are always
     * set up before the first draw.
     */
    public CompassCalibrateView(Context context2, AttributeSet attributeSet, int i) {
        super(context2, attributeSet,i);
        this.context = context2;
        Paint paint = new Paint();
        this.backgroundPaint = paint;
        // Colour 0 has zero alpha, so the backdrop rectangle onDraw paints first is fully
        // transparent.
        paint.setColor(0);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        Paint paint2 = new Paint();
        this.textPaint = paint2;
        paint2.setTextSize(16.0f);
        this.textPaint.setColor(-1);
        Paint paint3 = new Paint();
        this.missingPaint = paint3;
        paint3.setColor(-3355444);
        this.missingPaint.setStrokeWidth(2.0f);
        // Cells not yet covered are drawn as outlines only; covered cells use the filled paint
        // below.
        this.missingPaint.setStyle(Paint.Style.STROKE);
        Paint paint4 = new Paint();
        this.coveredPaint = paint4;
        paint4.setColor(-16711936);
        this.coveredPaint.setStyle(Paint.Style.FILL);
        for (int i2 = 0; i2 < 36; i2++) {
            this.firstPassSectors[i2] = 0;
            this.secondPassSectors[i2] = 0;
        }
        this.statusText = context2.getString(R.string.compass_calibration_default);
    }

    /**
     * Clears both passes and invalidates so the view immediately shows every cell as missing, but
     * leaves statusText unchanged.
     */
    public void resetSectors() {
        for (int i = 0; i < this.firstPassSectors.length; i++) {
            this.firstPassSectors[i] = 0;
        }
        for (int i2 = 0; i2 < this.secondPassSectors.length; i2++) {
            this.secondPassSectors[i2] = 0;
        }
        invalidate();
    }

    /**
     * The first argument selects the calibration stage: 1 and 2 mark a sector in the first or
     * second pass, 3 and 4 only change the text, and any other value restores the default text.
     * NaN or infinite angles return before anything changes, including the text.
     */
    public void markSector(int i, float f) {
        if (Float.isNaN(f) || Float.isInfinite(f)) {
            return;
        }
        // Folds any finite angle into [0, 360), e.g. -725 gives -5, then 355, then 355 again. The
        // second modulo turns a sum that rounds up to exactly 360 back into 0, keeping the index
        // below 36.
        float f2 = ((f % 360.0f) + 360.0f) % 360.0f;
        if (i == 1) {
            // floor(angle / 10) gives 0 to 35, e.g. 355 marks sector 35. Marking an already
            // covered sector just sets it to 1 again.
            this.firstPassSectors[(int) Math.floor(f2 / 10.0d)] = 1;
            this.statusText = this.context.getString(R.string.compass_rotate_horizontal);
        } else if (i == 2) {
            this.secondPassSectors[(int) Math.floor(f2 / 10.0d)] = 1;
            this.statusText = this.context.getString(R.string.compass_rotate_vertical);
        } else if (i == 3) {
            this.statusText = this.context.getString(R.string.compass_calibration_state_three);
        } else if (i == 4) {
            this.statusText = this.context.getString(R.string.compass_calibration_state_four);
        } else {
            this.statusText = this.context.getString(R.string.compass_calibration_default);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        canvas.drawRect(0.0f, 0.0f, width, height, this.backgroundPaint);
        // Layout example for a 360 x 400 view: the margins are 36 and 40, the cells are 8 wide and
        // about 8.9 tall, and a 10% gap is left at each end of a cell. Both bars are min(36, 40) =
        // 36 thick.
        float f = width * 0.1f;
        float length = (0.8f * width) / this.firstPassSectors.length;
        float f2 = 0.1f * length;
        float f3 = 0.9f * length;
        float f4 = height * 0.1f;
        float length2 = (height * 0.8f) / this.secondPassSectors.length;
        float f5 = 0.1f * length2;
        float f6 = 0.9f * length2;
        float min = Math.min(f, f4);
        // The status text's baseline is 16 px from the top, so text with a large ascent is drawn
        // partly above the view.
        canvas.drawText(this.statusText, 16.0f, 16.0f, this.textPaint);
        // First pass: horizontal row of sectors across the middle
        for (int i = 0; i < this.firstPassSectors.length; i++) {
            float f7 =(float) i;
            float f8 = (f7 * length) + f;
            float f9 = (height / 2.0f) - (min / 2.0f);
            if (this.firstPassSectors[i] == 0) {
                canvas.drawRect(f8 + f2, f9, f8 + f3, f9 + min, this.missingPaint);
            } else {
                canvas.drawRect(f8 + f2, f9, f8 + f3, f9 + min, this.coveredPaint);
            }
        }
        // Second pass: vertical column of sectors down the middle
        for (int i2 = 0; i2 < this.secondPassSectors.length; i2++) {
            float f10 = (width / 2.0f) - (min / 2.0f);
            float f11 = ((float) i2) * length2 + f4;
            if (this.secondPassSectors[i2] == 0) {
                canvas.drawRect(f10, f11 + f5, f10 + min, f11 + f6, this.missingPaint);
            } else {
                canvas.drawRect(f10, f11 + f5, f10 + min, f11 + f6, this.coveredPaint);
            }
        }
        // The ImageView's own drawable is drawn last, over the background and the sector cells.
        super.onDraw(canvas);
    }
}
