// Stand-in for WorldWind Android's draw.DrawShapeState (renamed render.pass.MeshSettings): the program, buffers
// and draw calls of one shape.
package render.pass;

import gl.BasicProgram;
import gl.BufferObject;
import gl.ImageResource;
import gl.Texture;
import math.Matrix2D;
import math.Vec3;

public class MeshSettings {
    public static final int MAX_DRAW_CALLS = 4;

    public BasicProgram program;
    public BufferObject vertexBuffer, indexBuffer;
    public final Vec3 position = new Vec3();
    public double depthOffset;
    public boolean cullFace = true, depthTest = true;
    public int stride;
    public int drawCallCount;
    public final DrawCall[] drawCalls = new DrawCall[MAX_DRAW_CALLS];

    public MeshSettings() {
        for (int i = 0; i < MAX_DRAW_CALLS; i++) {
            drawCalls[i] = new DrawCall();
        }
    }

    public void reset() {
        program = null;
        vertexBuffer = indexBuffer = null;
        position.set(0, 0, 0);
        depthOffset = 0;
        cullFace = depthTest = true;
        stride = 0;
        for (int i = 0; i < drawCallCount; i++) {
            drawCalls[i].texture = null;
        }
        drawCallCount = 0;
    }

    public static class DrawCall {
        public final ImageResource color = new ImageResource();
        public Texture texture;
        public final Matrix2D textureMatrix = new Matrix2D();
        public final VertexAttribute attribute = new VertexAttribute();
        public float lineWidth = 1;
        public int mode, count, type, offset;
    }

    public static class VertexAttribute {
        public int size, offset;
    }
}
