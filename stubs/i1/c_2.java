// Stand-in for MPAndroidChart's data.ChartData under the obfuscated name i1.c_2 that chart.data's providers return.
package i1;

public interface c_2 {
}
