package chart.data;

/**
 * Bar data plus the flags that control how bars are drawn.
 */
public interface BarDataProvider extends ChartDataProvider {
    i1.a_2 getBarData();

    boolean isBarShadowEnabled();

    boolean isFullBarHighlightEnabled();

    boolean isValueAboveBarEnabled();
}
