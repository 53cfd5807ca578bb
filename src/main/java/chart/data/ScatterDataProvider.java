package chart.data;

import i1.s_2;

/**
 * Adds scatter data on top of the common chart provider.
 */
public interface ScatterDataProvider extends ChartDataProvider {
    s_2 getScatterData();
}
