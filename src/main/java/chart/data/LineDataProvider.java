package chart.data;

import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;

/**
 * Adds line chart data and lookup of the left or right y axis by dependency.
 */
public interface LineDataProvider extends ChartDataProvider {
    YAxis getAxis(YAxis.AxisDependency axisDependency);

    LineData getLineData();
}
