// Stand-in for MPAndroidChart's data.LineData: the data sets of a line chart and the range of their values.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getEntryCount() {
        int n = 0;
        for (ILineDataSet set : dataSets) n += set.getEntryCount();
        return n;
    }

    /** {xMin, xMax, yMin, yMax} over every entry; NaN when there is none. */
    public float[] getRange() {
        float[] r = {Float.NaN, Float.NaN, Float.NaN, Float.NaN};
        for (ILineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Float.isNaN(r[0]) || e.getX() < r[0]) r[0] = e.getX();
                if (Float.isNaN(r[1]) || e.getX() > r[1]) r[1] = e.getX();
                if (Float.isNaN(r[2]) || e.getY() < r[2]) r[2] = e.getY();
                if (Float.isNaN(r[3]) || e.getY() > r[3]) r[3] = e.getY();
            }
        }
        return r;
    }
}
