// Stand-in for WorldWind Android's geom.Matrix4 (renamed math.Matrix3D): a 4x4 row-major matrix for
// projection, view and model transforms.
package math;

public class Matrix3D {
    public final double[] m = new double[16];

    public Matrix3D() {
        setIdentity();
    }

    public Matrix3D set(Matrix3D other) {
        System.arraycopy(other.m, 0, m, 0, 16);
        return this;
    }

    public Matrix3D setIdentity() {
        java.util.Arrays.fill(m, 0);
        m[0] = m[5] = m[10] = m[15] = 1;
        return this;
    }

    public Matrix3D setProduct(Matrix3D a, Matrix3D b) {
        double[] x = a.m.clone(), y = b.m.clone();
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                m[r * 4 + c] = x[r * 4] * y[c] + x[r * 4 + 1] * y[4 + c] + x[r * 4 + 2] * y[8 + c] + x[r * 4 + 3] * y[12 + c];
            }
        }
        return this;
    }

    /** this = this * b */
    public Matrix3D multiply(Matrix3D b) {
        return setProduct(this, b);
    }

    /** Scales the depth row of a projection so depths shift by the given fraction. */
    public Matrix3D offsetDepth(double depthOffset) {
        m[10] *= 1 + depthOffset;
        return this;
    }

    public Matrix3D translate(double x, double y, double z) {
        for (int r = 0; r < 4; r++) {
            m[r * 4 + 3] += m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z;
        }
        return this;
    }

    public Matrix3D scale(double x, double y, double z) {
        for (int r = 0; r < 4; r++) {
            m[r * 4] *= x;
            m[r * 4 + 1] *= y;
            m[r * 4 + 2] *= z;
        }
        return this;
    }

    /** Sets this to a rotation of angleDegrees about the axis (x, y, z). */
    public Matrix3D setRotation(double x, double y, double z, double angleDegrees) {
        double len = Math.sqrt(x * x + y * y + z * z);
        x /= len;
        y /= len;
        z /= len;
        double a = Math.toRadians(angleDegrees), c = Math.cos(a), s = Math.sin(a), t = 1 - c;
        setIdentity();
        m[0] = t * x * x + c;     m[1] = t * x * y - s * z; m[2] = t * x * z + s * y;
        m[4] = t * x * y + s * z; m[5] = t * y * y + c;     m[6] = t * y * z - s * x;
        m[8] = t * x * z - s * y; m[9] = t * y * z + s * x; m[10] = t * z * z + c;
        return this;
    }

    public Matrix3D rotate(double x, double y, double z, double angleDegrees) {
        return multiply(new Matrix3D().setRotation(x, y, z, angleDegrees));
    }

    /** Sets this to a perspective projection for a viewport, a vertical field of view and clip distances. */
    public Matrix3D setPerspective(int viewportWidth, int viewportHeight, double fovyDegrees, double near, double far) {
        // This stub checks none of its arguments, unlike WorldWind, which throws
        // IllegalArgumentException for a non-positive viewport size or clip distance, a field of
        // view outside 0 to 180 degrees, or equal near and far distances. Here a zero viewport
        // height makes the aspect infinite, so m[0] becomes 0.
        double f = 1 / Math.tan(Math.toRadians(fovyDegrees) / 2), aspect = (double) viewportWidth / viewportHeight;
        java.util.Arrays.fill(m, 0);
        m[0] = f / aspect;
        m[5] = f;
        m[10] = -(far + near) / (far - near);
        m[11] = -2 * far * near / (far - near);
        m[14] = -1;
        return this;
    }

    /** Inverts this in place (Gauss-Jordan); a singular matrix is left unchanged. */
    public Matrix3D invert() {
        double[] a = m.clone(), inv = new Matrix3D().m;
        for (int col = 0; col < 4; col++) {
            int pivot = col;
            for (int r = col + 1; r < 4; r++) {
                if (Math.abs(a[r * 4 + col]) > Math.abs(a[pivot * 4 + col])) pivot = r;
            }
            if (a[pivot * 4 + col] == 0) return this;
            swapRows(a, col, pivot);
            swapRows(inv, col, pivot);
            double p = a[col * 4 + col];
            for (int c = 0; c < 4; c++) {
                a[col * 4 + c] /= p;
                inv[col * 4 + c] /= p;
            }
            for (int r = 0; r < 4; r++) {
                double f = a[r * 4 + col];
                if (r == col || f == 0) continue;
                for (int c = 0; c < 4; c++) {
                    a[r * 4 + c] -= f * a[col * 4 + c];
                    inv[r * 4 + c] -= f * inv[col * 4 + c];
                }
            }
        }
        System.arraycopy(inv, 0, m, 0, 16);
        return this;
    }

    private static void swapRows(double[] a, int r1, int r2) {
        for (int c = 0; c < 4; c++) {
            double t = a[r1 * 4 + c];
            a[r1 * 4 + c] = a[r2 * 4 + c];
            a[r2 * 4 + c] = t;
        }
    }
}
