// Stand-in for WorldWind Android's render.BufferObject: vertex or index data kept in memory; binding records
// it on the render state, no GL buffer.
package gl;

import render.pass.RenderState;

public class BufferObject {
    public final int target;
    public final float[] data;

    public BufferObject(int target, float[] data) {
        this.target = target;
        this.data = data;
    }

    public boolean bind(RenderState state) {
        state.boundBuffers.put(target, this);
        return true;
    }
}
