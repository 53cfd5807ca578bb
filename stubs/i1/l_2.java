// Stand-in for MPAndroidChart's data.CombinedData under the obfuscated name i1.l_2 that chart.data's providers return.
package i1;

public interface l_2 extends c_2 {
}
