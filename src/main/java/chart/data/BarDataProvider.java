/*
 * Exposes bar data plus flags for bar shadows, full-bar highlighting and drawing values above
 * bars.
 */
package chart.data;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider extends ChartDataProvider {
    BarData getBarData();

    boolean isBarShadowEnabled();

    boolean isFullBarHighlightEnabled();

    boolean isValueAboveBarEnabled();
}
