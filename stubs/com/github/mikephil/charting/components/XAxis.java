// Stand-in for MPAndroidChart's components.XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
