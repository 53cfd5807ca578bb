// Stand-in for MPAndroidChart's data.CandleData, which chart.data.CandleDataProvider returns; nothing here draws it.
package com.github.mikephil.charting.data;

public abstract class CandleData extends ChartData {
}
