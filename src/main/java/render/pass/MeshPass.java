/*
 * Draws one mesh described by its MeshSettings with the scene camera, issuing one glDrawElements
 * per stored draw call. Each call sets its own color, optional texture, attribute 1 layout and
 * line width before drawing. Passes are taken from a pool by obtain and returned, with settings
 * reset, by recycle.
 */
package render.pass;

import android.opengl.GLES20;

import math.Matrix3D;
import util.ObjectPool;

public class MeshPass implements Renderable{
	public ObjectPool<MeshPass> pool;
	
	public MeshSettings batch = new MeshSettings();
	
	public Matrix3D matrix = new Matrix3D();

	public static MeshPass obtain(ObjectPool<MeshPass> pool){
		MeshPass meshPass = pool.acquire();
		if (meshPass == null){
			meshPass = new MeshPass();
		}
		return meshPass.setPool(pool);
	}
	
	@Override
	public void draw(RenderState state) {
		MeshSettings r = this.batch;
		
		// Any missing program or buffer aborts before GL state changes, so nothing needs
		// restoring.
		if (r.program == null || !r.program.use(state)){
			return;
		}
		if (r.vertexBuffer == null || !r.vertexBuffer.bind(state)){
			return;
		}
		if (r.indexBuffer == null || !r.indexBuffer.bind(state)){
			return;
		}
		r.program.setSceneFlag(state.sceneFlag);
		
		// A nonzero depth offset is applied to the projection alone, which is then multiplied by
		// the view, instead of using the precomputed view-projection.
		if (r.depthOffset != 0){
			matrix.set(state.projection).offsetDepth(r.depthOffset);
			matrix.multiply(state.view);
		}else{
			matrix.set(state.viewProjection);
		}
		
		matrix.translate(r.position.x, r.position.y, r.position.z);
		r.program.setMatrix(matrix);
		
		// Culling and depth testing are switched off only when the settings ask, and switched back
		// on after the loop.
		if (!r.cullFace){
			GLES20.glDisable(GLES20.GL_CULL_FACE);
		}
		if (!r.depthTest){
			GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		}
		
		state.activeTexture(GLES20.GL_TEXTURE0);
		GLES20.glEnableVertexAttribArray(1);
		// Positions are three floats at offset 0; attribute 1 uses each draw call's own size and
		// offset.
		GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, r.stride, 0);
		
		for(int i=0; i<r.drawCallCount; i++){
			MeshSettings.DrawCall batch = r.drawCalls[i];
			r.program.setColor(batch.color);
			if (batch.texture != null && batch.texture.bind(state)){
				r.program.setTextureMatrix(batch.textureMatrix);
				r.program.setTextured(true);
			}else{
				r.program.setTextured(false);
			}
			GLES20.glVertexAttribPointer(1, batch.attribute.size, GLES20.GL_FLOAT, false, r.stride, batch.attribute.offset);
			GLES20.glLineWidth(batch.lineWidth);
			GLES20.glDrawElements(batch.mode, batch.count, batch.type, batch.offset);
		}
		
		if (!r.cullFace){
			GLES20.glEnable(GLES20.GL_CULL_FACE);
		}
		if (!r.depthTest){
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		}
		// Line width returns to 1 and culling is enabled unconditionally, so this pass always
		// leaves face culling on.
		GLES20.glLineWidth(1.0f);
		GLES20.glEnable(GLES20.GL_CULL_FACE);
		GLES20.glDisableVertexAttribArray(1);
	}
	
	@Override
	public void recycle() {
		batch.reset();
		
		if (pool != null){
			pool.release(this);
			pool = null;
		}
	}
	
	public final MeshPass setPool(ObjectPool<MeshPass> p){
		pool = p;
		return this;
	}
}
