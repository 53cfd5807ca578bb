// Stand-in for MPAndroidChart's data.ScatterData under the obfuscated name i1.s_2 that chart.data's providers return.
package i1;

public interface s_2 extends c_2 {
}
