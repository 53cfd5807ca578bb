// Stand-in for WorldWind Android's render.Framebuffer (renamed gl.FBO): textures attached per attachment
// point; binding records it on the render state, no GL framebuffer.
package gl;

import java.util.HashMap;
import java.util.Map;

import render.pass.RenderState;

public class FBO {
    private static int nextId = 1;
    public final int id = nextId++;
    public final Map<Integer, Texture> attachments = new HashMap<>();

    public Texture getAttachment(int attachment) {
        return attachments.get(attachment);
    }

    /** False when nothing is attached. */
    public boolean bind(RenderState state) {
        if (attachments.isEmpty()) {
            return false;
        }
        state.bindFramebuffer(id);
        return true;
    }
}
