// Stand-in for MPAndroidChart's interfaces.dataprovider.ChartInterface that chart.data.ChartDataProvider extends;
// none of its members is called.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface ChartInterface {
}
