// Stand-in for WorldWind Android's util.WWMath (renamed j3.MathUtil).
package j3;

public final class MathUtil {
    private MathUtil() {
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }
}
