// Stand-in for MPAndroidChart's data.BubbleData, which chart.data.BubbleDataProvider returns; nothing here draws it.
package com.github.mikephil.charting.data;

public abstract class BubbleData extends ChartData {
}
