// Stand-in for MPAndroidChart's data.BubbleData under the obfuscated name i1.g_2 that chart.data's providers return.
package i1;

public interface g_2 extends c_2 {
}
