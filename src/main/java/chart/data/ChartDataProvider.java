package chart.data;

import com.github.mikephil.charting.components.YAxis;

import chart.data.e_2;
import u1.i_2;

/**
 * Base for every chart provider; the transformer and inversion are chosen per axis side.
 */
public interface ChartDataProvider extends e_2 {
    i1.c_2 getData();

    float getHighestVisibleX();

    float getLowestVisibleX();

    i_2 getTransformer(YAxis.AxisDependency axisDependency);

    boolean isInverted(YAxis.AxisDependency axisDependency);
}
