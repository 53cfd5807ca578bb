/*
 * Adds access to candlestick chart data to the common chart provider.
 */
package chart.data;

import com.github.mikephil.charting.data.CandleData;

public interface CandleDataProvider extends ChartDataProvider {
    CandleData getCandleData();
}
