// Stand-in for WorldWind Android's geom.Viewport under the name h3.Viewport that app.obledex uses.
package h3;

import w2.Matrix2D;

public class Viewport extends math.Viewport {
    public Viewport(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The transform from the unit square to this viewport's pixels. */
    public Matrix2D getTransform() {
        Matrix2D m = new Matrix2D();
        m.set(width, 0, x, 0, height, y, 0, 0, 1);
        return m;
    }
}
