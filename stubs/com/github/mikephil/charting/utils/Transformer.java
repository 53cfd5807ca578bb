// Stand-in for MPAndroidChart's utils.Transformer: maps chart values to pixels of the content rectangle (y grows upward in values, downward in pixels).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    public float xMin, yMin, scaleX = 1, scaleY = 1;
    public final RectF content = new RectF();

    public void prepare(float xMin, float xMax, float yMin, float yMax, RectF content) {
        this.content.set(content);
        this.xMin = xMin;
        this.yMin = yMin;
        scaleX = xMax > xMin ? content.width() / (xMax - xMin) : 1;
        scaleY = yMax > yMin ? content.height() / (yMax - yMin) : 1;
    }

    public float pixelX(float x) {
        return content.left + (x - xMin) * scaleX;
    }

    public float pixelY(float y) {
        return content.bottom - (y - yMin) * scaleY;
    }

    /** Maps x, y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }
}
