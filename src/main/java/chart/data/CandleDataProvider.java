package chart.data;

import i1.i_2;

/**
 * Adds candle data on top of the common chart provider.
 */
public interface CandleDataProvider extends ChartDataProvider {
    i_2 getCandleData();
}
