// Stand-in for MPAndroidChart's data.ScatterData, which chart.data.ScatterDataProvider returns; nothing here draws it.
package com.github.mikephil.charting.data;

public abstract class ScatterData extends ChartData {
}
