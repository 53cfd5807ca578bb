// Stand-in for MPAndroidChart's data.CombinedData, which chart.data.CombinedDataProvider returns; nothing here draws it.
package com.github.mikephil.charting.data;

public abstract class CombinedData extends ChartData {
}
