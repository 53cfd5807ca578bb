// Stand-in for MPAndroidChart's charts.LineChart: a view that keeps its line data, axes, legend and
// description and draws them on its Canvas (grid, axis labels, filled and dashed lines, circles, legend,
// description, border). No touch gestures, highlighting or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;

import chart.data.LineDataProvider;

public class LineChart extends View implements LineDataProvider {
    private static final int LABELS = 5;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT), axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Transformer transformer = new Transformer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    public int noDataTextColor = Color.rgb(247, 189, 51);
    public boolean drawBorders;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    @Override public LineData getLineData() { return data; }

    @Override public LineData getData() { return data; }

    /**
     * No zoom or scroll here: the visible x range is the whole x axis, where MPAndroidChart reads
     * it from the viewport.
     */
    @Override public float getLowestVisibleX() { return xAxis.getAxisMinimum(); }

    @Override public float getHighestVisibleX() { return xAxis.getAxisMaximum(); }

    /**
     * A single transformer, prepared from the left axis, serves both sides, so right-axis data
     * uses the left scale; MPAndroidChart keeps one per axis.
     */
    @Override public Transformer getTransformer(YAxis.AxisDependency dependency) { return transformer; }

    /**
     * Always false, ignoring the axis's inverted flag that MPAndroidChart honours.
     */
    @Override public boolean isInverted(YAxis.AxisDependency dependency) { return false; }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(dp(10));
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] range = data.getRange();
        xAxis.calculate(range[0], range[1]);
        axisLeft.calculate(range[2], range[3]);
        axisRight.calculate(range[2], range[3]);
        RectF content = new RectF(dp(40), dp(10), getWidth() - dp(axisRight.isEnabled() ? 40 : 10), getHeight() - dp(40));
        transformer.prepare(xAxis.getAxisMinimum(), xAxis.getAxisMaximum(), axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum(), content);

        // The right axis is calculated and given margin but never drawn, unlike MPAndroidChart.
        drawAxis(canvas, xAxis, content, true);
        drawAxis(canvas, axisLeft, content, false);
        canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set, content);
        }
        canvas.restore();
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(1);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas);
        if (description.isEnabled() && description.getText() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.textColor);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(5), getHeight() - dp(5), paint);
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis, RectF content, boolean horizontal) {
        if (!axis.isEnabled()) return;
        paint.setTextAlign(horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
        for (int i = 0; i <= LABELS; i++) {
            float value = axis.getAxisMinimum() + (axis.getAxisMaximum() - axis.getAxisMinimum()) * i / LABELS;
            float p = horizontal ? transformer.pixelX(value) : transformer.pixelY(value);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(Color.GRAY);
            paint.setPathEffect(axis.gridDashPathEffect);
            Path grid = new Path();
            grid.moveTo(horizontal ? p : content.left, horizontal ? content.top : p);
            grid.lineTo(horizontal ? p : content.right, horizontal ? content.bottom : p);
            canvas.drawPath(grid, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axis.textColor);
            // Labels are six evenly spaced values rounded to whole numbers, with no value
            // formatter or label count; MPAndroidChart also puts x labels on top by default, not
            // below.
            String label = String.valueOf(Math.round(value));
            if (horizontal) canvas.drawText(label, p, content.bottom + dp(12), paint);
            else canvas.drawText(label, content.left - dp(4), p + dp(3), paint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, RectF content) {
        int n = set.getEntryCount();
        if (n == 0) return;
        Path line = new Path();
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) line.moveTo(transformer.pixelX(e.getX()), transformer.pixelY(e.getY()));
            else line.lineTo(transformer.pixelX(e.getX()), transformer.pixelY(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : axisLeft.getAxisMinimum();
            Path fill = new Path(line);
            fill.lineTo(transformer.pixelX(set.getEntryForIndex(n - 1).getX()), transformer.pixelY(fillY));
            fill.lineTo(transformer.pixelX(set.getEntryForIndex(0).getX()), transformer.pixelY(fillY));
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setPathEffect(null);
            paint.setColor(set.getFillColor());
            // Fixed at 85, the dataset's fill alpha default in MPAndroidChart, ignoring any alpha
            // set on the dataset.
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, paint);
        paint.setPathEffect(null);
        // Circles are drawn even if the dataset disables them, and the hole is always white at
        // half radius, ignoring its hole color and radius.
        for (int i = 0; i < n; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = transformer.pixelX(e.getX()), y = transformer.pixelY(e.getY());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        float x = dp(5), y = getHeight() - dp(10);
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : data.getDataSets()) {
            float size = dp(set.getFormSize());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            if (legend.form == Legend.LegendForm.CIRCLE) canvas.drawCircle(x + size / 2, y - size / 3, size / 2, paint);
            else if (legend.form == Legend.LegendForm.LINE) canvas.drawLine(x, y - size / 3, x + size, y - size / 3, paint);
            else if (legend.form != Legend.LegendForm.NONE && legend.form != Legend.LegendForm.EMPTY)
                canvas.drawRect(x, y - size * 5 / 6, x + size, y + size / 6, paint);
            x += size + dp(4);
            paint.setColor(legend.textColor);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, paint);
            x += paint.measureText(label) + dp(10);
        }
    }
}
