// Stand-in for WorldWind Android's geom.Matrix3 under the name w2.Matrix2D that app.obledex uses.
package w2;

public class Matrix2D extends math.Matrix2D {
    public Matrix2D setToIdentity() {
        setIdentity();
        return this;
    }

    public Matrix2D setScale(double sx, double sy) {
        m[0] = sx;
        m[4] = sy;
        return this;
    }

    public Matrix2D multiplyByMatrix(math.Matrix2D b) {
        multiply(b);
        return this;
    }
}
