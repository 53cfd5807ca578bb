// Stand-in for WorldWind Android's shader.SurfaceTextureProgram (renamed gl.LightProgram): the MVP matrix and
// two texture-coordinate transforms, kept as last applied.
package gl;

import math.Matrix2D;
import math.Matrix3D;

public class LightProgram extends BasicProgram {
    public final Matrix2D[] lightTransforms = {new Matrix2D(), new Matrix2D()};
    public final Matrix2D[] appliedLightTransforms = {new Matrix2D(), new Matrix2D()};
    public final Matrix3D appliedMvpMatrix = new Matrix3D();

    public void applyMvpMatrix() {
        appliedMvpMatrix.set(mvpMatrix);
    }

    public void applyLightTransforms() {
        appliedLightTransforms[0].set(lightTransforms[0]);
        appliedLightTransforms[1].set(lightTransforms[1]);
    }
}
