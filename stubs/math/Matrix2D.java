// Stand-in for WorldWind Android's geom.Matrix3 (renamed math.Matrix2D; w2.Matrix2D extends it): a 3x3
// row-major matrix for 2D and texture-coordinate transforms.
package math;

import geometry.ViewBounds;

public class Matrix2D {
    public final double[] m = {1, 0, 0, 0, 1, 0, 0, 0, 1};

    public Matrix2D set(double m0, double m1, double m2, double m3, double m4, double m5, double m6, double m7, double m8) {
        m[0] = m0; m[1] = m1; m[2] = m2;
        m[3] = m3; m[4] = m4; m[5] = m5;
        m[6] = m6; m[7] = m7; m[8] = m8;
        return this;
    }

    public Matrix2D set(Matrix2D other) {
        System.arraycopy(other.m, 0, m, 0, 9);
        return this;
    }

    public Matrix2D setIdentity() {
        return set(1, 0, 0, 0, 1, 0, 0, 0, 1);
    }

    /** this = this * b */
    public Matrix2D multiply(Matrix2D b) {
        double[] a = m.clone(), n = b.m;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                m[r * 3 + c] = a[r * 3] * n[c] + a[r * 3 + 1] * n[3 + c] + a[r * 3 + 2] * n[6 + c];
            }
        }
        return this;
    }

    public Matrix2D setTextureMatrix(Matrix2D texture) {
        return set(texture);
    }

    /** Sets this to map unit coordinates in src to unit coordinates in dst. */
    public Matrix2D setRegion(ViewBounds src, ViewBounds dst) {
        double sx = src.deltaLongitude() / dst.deltaLongitude();
        double sy = src.deltaLatitude() / dst.deltaLatitude();
        double tx = (src.minLongitude() - dst.minLongitude()) / dst.deltaLongitude();
        double ty = (src.minLatitude() - dst.minLatitude()) / dst.deltaLatitude();
        return set(sx, 0, tx, 0, sy, ty, 0, 0, 1);
    }

    /** Multiplies this by the transform from unit coordinates in src to unit coordinates in dst. */
    public Matrix2D setProjection(ViewBounds src, ViewBounds dst) {
        return multiply(new Matrix2D().setRegion(src, dst));
    }
}
