// Stand-in for MPAndroidChart's interfaces.dataprovider.ChartInterface under the obfuscated name chart.data.e_2
// that ChartDataProvider extends; none of its members is called.
package chart.data;

public interface e_2 {
}
