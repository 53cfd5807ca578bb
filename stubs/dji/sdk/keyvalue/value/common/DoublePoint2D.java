// Stand-in for the DJI Mobile SDK v5 DoublePoint2D: a point, e.g. the focus target as fractions of the frame.
package dji.sdk.keyvalue.value.common;

public class DoublePoint2D {
    private Double x;
    private Double y;

    public DoublePoint2D(Double x, Double y) {
        this.x = x;
        this.y = y;
    }

    public Double getX() { return x; }

    public Double getY() { return y; }
}
