package chart.data;

import com.github.mikephil.charting.components.YAxis;

import i1.m;

/**
 * Adds line data and lookup of the left or right Y axis.
 */
public interface LineDataProvider extends ChartDataProvider {
    YAxis getAxis(YAxis.AxisDependency axisDependency);

    m getLineData();
}
