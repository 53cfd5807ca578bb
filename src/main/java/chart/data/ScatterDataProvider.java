package chart.data;

import com.github.mikephil.charting.data.ScatterData;

/**
 * Adds access to scatter chart data to the common chart provider.
 */
public interface ScatterDataProvider extends ChartDataProvider {
    ScatterData getScatterData();
}
