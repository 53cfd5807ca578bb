// Stand-in for WorldWind Android's render.DrawContext (renamed render.pass.RenderState): the frame's matrices,
// the terrain drawables, the queue of renderables and what is bound. Records bindings, issues no GL.
package render.pass;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.opengl.GLES20;

import gl.BufferObject;
import gl.FBO;
import gl.Texture;
import math.Matrix3D;
import math.Viewport;

public class RenderState {
    public boolean sceneFlag;
    public final Matrix3D projection = new Matrix3D(), view = new Matrix3D();
    public final Matrix3D viewProjection = new Matrix3D(), screenMatrix = new Matrix3D();
    public final Viewport viewport = new Viewport();

    public final ArrayList<Drawable2> drawables = new ArrayList<>();
    public final ArrayDeque<Renderable> queue = new ArrayDeque<>();

    public Object program;
    public int activeTextureUnit = GLES20.GL_TEXTURE0;
    public int framebuffer;
    public final Map<Integer, Texture> boundTextures = new HashMap<>();
    public final Map<Integer, BufferObject> boundBuffers = new HashMap<>();

    private final ArrayList<Object> tempList = new ArrayList<>();
    private FBO scratchFramebuffer;
    private BufferObject quadBuffer;

    public int getDrawableCount() {
        return drawables.size();
    }

    public Drawable2 getDrawable(int index) {
        return drawables.get(index);
    }

    public Renderable peekNext() {
        return queue.peek();
    }

    public Renderable pollNext() {
        return queue.poll();
    }

    public ArrayList<Object> getTempList() {
        return tempList;
    }

    public void activeTexture(int unit) {
        activeTextureUnit = unit;
    }

    public void bindFramebuffer(int id) {
        framebuffer = id;
    }

    /** A 1024x1024 framebuffer with color and depth textures, made on first use. */
    public FBO getFramebuffer() {
        if (scratchFramebuffer == null) {
            scratchFramebuffer = new FBO();
            scratchFramebuffer.attachments.put(GLES20.GL_COLOR_ATTACHMENT0, new Texture(1024, 1024));
            scratchFramebuffer.attachments.put(GLES20.GL_DEPTH_ATTACHMENT, new Texture(1024, 1024));
        }
        return scratchFramebuffer;
    }

    /** The unit square as a triangle strip of x, y pairs. */
    public BufferObject getQuadBuffer() {
        if (quadBuffer == null) {
            quadBuffer = new BufferObject(GLES20.GL_ARRAY_BUFFER, new float[]{0, 1, 0, 0, 1, 1, 1, 0});
        }
        return quadBuffer;
    }
}
