// Stand-in for WorldWind Android's draw.DrawableSurfaceTexture contract (renamed gl.BoundedLight): a texture
// drawn over a geographic area.
package gl;

import math.Matrix2D;
import math.ViewBounds;
import render.pass.RenderState;

public interface BoundedLight {
    ViewBounds getProjection();

    Matrix2D getNormalMatrix();

    boolean isVisible(RenderState state);
}
