// Stand-in for MPAndroidChart's data.LineDataSet: a labelled list of entries and how its line, circles, fill
// and legend form are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stays null until setFillFormatter is called, whereas the library's LineDataSet starts with a
 * default fill formatter.
 */
public class LineDataSet implements ILineDataSet {
    public final List<Entry> entries;
    public final String label;
    public boolean drawIcons = true, drawCircleHole = true, drawFilled;
    public int color = Color.rgb(140, 234, 255), circleColor = color, valueTextColor = Color.BLACK;
    public int fillColor = color;
    public float lineWidth = 1, circleRadius = 4, formLineWidth = 1, formSize = 8, valueTextSize = 9;
    public DashPathEffect dashPathEffect, highlightDashPathEffect, formLineDashEffect;
    public IFillFormatter fillFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setColor(int color) { this.color = color; }

    public void setCircleColor(int color) { circleColor = color; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    /**
     * Stores the width as given; the library's setLineWidth clamps it and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    /**
     * Stored as given; the library converts a radius of 1 or more from dp to pixels and rejects
     * smaller ones.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public void setFormLineWidth(float width) { formLineWidth = width; }

    public void setFormLineDashEffect(DashPathEffect effect) { formLineDashEffect = effect; }

    public void setFormSize(float size) { formSize = size; }

    public void setValueTextSize(float size) { valueTextSize = size; }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }

    public void setFillFormatter(IFillFormatter formatter) { fillFormatter = formatter; }

    public void setFillColor(int color) { fillColor = color; }

    @Override public String getLabel() { return label; }

    @Override public int getEntryCount() { return entries.size(); }

    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    @Override public int getColor() { return color; }

    @Override public float getLineWidth() { return lineWidth; }

    @Override public DashPathEffect getDashPathEffect() { return dashPathEffect; }

    @Override public float getCircleRadius() { return circleRadius; }

    @Override public int getCircleColor() { return circleColor; }

    @Override public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    @Override public boolean isDrawFilledEnabled() { return drawFilled; }

    @Override public int getFillColor() { return fillColor; }

    @Override public IFillFormatter getFillFormatter() { return fillFormatter; }

    @Override public float getFormSize() { return formSize; }
}
