// Stand-in for MPAndroidChart's data.LineData under the obfuscated name i1.m that chart.data.LineDataProvider
// returns; com.github.mikephil.charting.data.LineData implements it.
package i1;

public interface m extends c_2 {
}
