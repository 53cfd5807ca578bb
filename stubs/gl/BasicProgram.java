// Stand-in for WorldWind Android's shader.BasicShaderProgram (renamed gl.BasicProgram; LightProgram and
// ShadowProgram extend it): keeps the uniform values set on it; use() makes it the render state's program.
// No GLSL is compiled.
package gl;

import math.Matrix2D;
import math.Matrix3D;
import render.pass.RenderState;

public class BasicProgram {
    public boolean sceneFlag, textured;
    public final ImageResource color = new ImageResource();
    public final Matrix3D mvpMatrix = new Matrix3D();
    public final Matrix2D texCoordMatrix = new Matrix2D();

    public boolean use(RenderState state) {
        state.program = this;
        return true;
    }

    public void setSceneFlag(boolean sceneFlag) {
        this.sceneFlag = sceneFlag;
    }

    public void setTextured(boolean textured) {
        this.textured = textured;
    }

    public void setColor(ImageResource color) {
        this.color.copyFrom(color);
    }

    public void setMatrix(Matrix3D matrix) {
        mvpMatrix.set(matrix);
    }

    public void setTextureMatrix(Matrix2D matrix) {
        texCoordMatrix.set(matrix);
    }
}
