// Stand-in for MPAndroidChart's data.CandleData under the obfuscated name i1.i_2 that chart.data's providers return.
package i1;

public interface i_2 extends c_2 {
}
