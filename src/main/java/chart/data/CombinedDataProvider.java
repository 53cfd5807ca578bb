package chart.data;

import i1.l_2;

/**
 * Joins every per-type provider so one chart can serve all data kinds.
 */
public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, BubbleDataProvider, CandleDataProvider, ScatterDataProvider {
    l_2 getCombinedData();
}
