package chart.data;

/**
 * Adds bubble data on top of the common chart provider.
 */
public interface BubbleDataProvider extends ChartDataProvider {
    i1.g_2 getBubbleData();
}
