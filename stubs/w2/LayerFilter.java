// Stand-in for WorldWind Android's geom.BoundingBox under the name w2.LayerFilter: an axis-aligned box around a
// shape's points; the unit box (no points yet) accepts everything.
package w2;

public class LayerFilter {
    public boolean unit = true;
    public final double[] min = new double[3], max = new double[3];

    public boolean acceptsAll() {
        return unit;
    }

    public LayerFilter setToUnitBox() {
        unit = true;
        return this;
    }

    /** Bounds count floats of x, y, z points that start every stride floats. */
    public LayerFilter setToPoints(float[] points, int count, int stride) {
        if (count < 3) {
            return setToUnitBox();
        }
        for (int k = 0; k < 3; k++) {
            min[k] = Double.POSITIVE_INFINITY;
            max[k] = Double.NEGATIVE_INFINITY;
        }
        for (int i = 0; i + 2 < count; i += stride) {
            for (int k = 0; k < 3; k++) {
                min[k] = Math.min(min[k], points[i + k]);
                max[k] = Math.max(max[k], points[i + k]);
            }
        }
        unit = false;
        return this;
    }

    /** False only when the whole box lies outside one of the frustum's planes. */
    public boolean intersects(Frustum frustum) {
        for (double[] p : frustum.planes) {
            double x = p[0] >= 0 ? max[0] : min[0], y = p[1] >= 0 ? max[1] : min[1], z = p[2] >= 0 ? max[2] : min[2];
            if (p[0] * x + p[1] * y + p[2] * z + p[3] < 0) {
                return false;
            }
        }
        return true;
    }
}
