// Stand-in for MPAndroidChart's data.BarData under the obfuscated name i1.a_2 that chart.data's providers return.
package i1;

public interface a_2 extends c_2 {
}
