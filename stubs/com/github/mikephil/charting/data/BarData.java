// Stand-in for MPAndroidChart's data.BarData, which chart.data.BarDataProvider returns; nothing here draws it.
package com.github.mikephil.charting.data;

public abstract class BarData extends ChartData {
}
