/*
 * Draws screen-space quads from the state's shared quad buffer, batching this pass with the
 * directly following queued QuadPass entries that use the same program. Each quad sets its own
 * color, texture and screen transform in drawOne and is drawn as a four-vertex triangle strip.
 * Passes come from a pool via obtain and go back through recycle.
 */
package render.pass;

import android.opengl.GLES20;

import gl.BasicProgram;
import gl.ImageResource;
import gl.Texture;
import math.Matrix3D;
import util.ObjectPool;

public class QuadPass implements Renderable{
	public ObjectPool<QuadPass> pool;
	
	public BasicProgram material = null;
	public Matrix3D transform = new Matrix3D();
	public ImageResource color = new ImageResource();
	public Texture bounds = null;
	public boolean depthTest = true;
	
	public Matrix3D worldMatrix = new Matrix3D();

	public static QuadPass obtain(ObjectPool<QuadPass> parent){
		QuadPass instance = parent.acquire();
		if (instance == null){
			instance = new QuadPass();
		}
		return instance.setPool(parent);
	}

	@Override
	public void draw(RenderState state) {
		if (material == null || !material.use(state)){
			return;
		}
		if (!state.getQuadBuffer().bind(state)){
			return;
		}
		
		material.setSceneFlag(state.sceneFlag);
		state.activeTexture(GLES20.GL_TEXTURE0);
		GLES20.glDepthMask(false);
		GLES20.glEnableVertexAttribArray(1);
		// Both attributes read the same two-float data, so the quad's positions double as its
		// texture coordinates.
		GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, 0);
		GLES20.glVertexAttribPointer(1, 2, GLES20.GL_FLOAT, false, 0, 0);
		
		// This pass is drawn first, then each following match taken off the queue.
		drawOne(state, this);
		
		// Draw the following quads that share this material in the same batch
		Renderable renderable = null;
		while((renderable = state.peekNext())!=null){
			if (isSameMaterial(renderable)){
				QuadPass pass = (QuadPass) state.pollNext();
				drawOne(state, pass);
			}else{
				break;
			}
		}
		
		GLES20.glDepthMask(true);
		GLES20.glDisableVertexAttribArray(1);
	}
	
	public boolean isSameMaterial(Renderable renderable){
		// The class test runs first, so the cast is reached only for QuadPass entries.
		return getClass() == renderable.getClass() && material == ((QuadPass)renderable).material;
	}
	
	@Override
	public void recycle() {
		material = null;
		bounds = null;

		if (pool != null){
			pool.release(this);
			pool = null;
		}
	}
	
	public void drawOne(RenderState state, QuadPass instace){
		// Uniforms are set per quad because each quad in a batch can carry its own color, texture
		// and transform.
		instace.material.setColor(instace.color);
		
		if (instace.bounds != null && instace.bounds.bind(state)){
			instace.material.setTextured(true);
			instace.material.setTextureMatrix(instace.bounds.getTextureMatrix());
		}else{
			instace.material.setTextured(false);
		}
		
		// worldMatrix is the screen matrix times the quad's transform, mapping quad space onto the
		// screen.
		instace.worldMatrix.setProduct(state.screenMatrix, instace.transform);
		instace.material.setMatrix(instace.worldMatrix);
		
		// Depth testing is switched off only around this one quad's draw.
		if (!instace.depthTest){
			GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		}

		// Four strip vertices form the two triangles of the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

		if (!instace.depthTest){
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		}
	}
	
	public final QuadPass setPool(ObjectPool<QuadPass> p){
		pool = p;
		return this;
	}
}
