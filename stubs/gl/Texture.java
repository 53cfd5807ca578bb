// Stand-in for WorldWind Android's render.Texture (renamed gl.Texture): a texture's size and coordinate
// transform; binding records it on the render state, no GL upload.
package gl;

import math.Matrix2D;
import render.pass.RenderState;

public class Texture {
    public final int width, height;
    public final Matrix2D textureMatrix = new Matrix2D();

    public Texture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Matrix2D getTextureMatrix() {
        return textureMatrix;
    }

    public boolean bind(RenderState state) {
        state.boundTextures.put(state.activeTextureUnit, this);
        return true;
    }
}
