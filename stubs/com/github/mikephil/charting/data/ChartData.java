// Stand-in for MPAndroidChart's data.ChartData, the data that chart.data.ChartDataProvider returns.
package com.github.mikephil.charting.data;

public abstract class ChartData {
}
