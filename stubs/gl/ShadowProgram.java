// Stand-in for WorldWind Android's shader.SightlineProgram (renamed gl.ShadowProgram): range, colors and the
// depth/shadow matrices, kept as set.
package gl;

import math.Matrix3D;

public class ShadowProgram extends BasicProgram {
    public float range;
    public final ImageResource visibleColor = new ImageResource(), occludedColor = new ImageResource();
    public final Matrix3D lightProjection = new Matrix3D(), lightView = new Matrix3D();

    public void setRange(float range) {
        this.range = range;
    }

    public void setColors(ImageResource visible, ImageResource occluded) {
        visibleColor.copyFrom(visible);
        occludedColor.copyFrom(occluded);
    }

    public void setMvpMatrix(Matrix3D matrix) {
        setMatrix(matrix);
    }

    public void setShadowMatrices(Matrix3D projection, Matrix3D view) {
        lightProjection.set(projection);
        lightView.set(view);
    }
}
