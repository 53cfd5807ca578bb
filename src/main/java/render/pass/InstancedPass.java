/*
 * Draws runs of consecutive InstancedPass entries from the render queue into an offscreen target,
 * then projects that image onto each drawable. draw gathers this pass and every directly following
 * queued entry of the same class into the state's shared temp list. For each drawable, drawBatch
 * renders every gathered instance whose projection overlaps the drawable's projection into the
 * framebuffer's color attachment, and drawSingle then draws the drawable's mesh textured with that
 * attachment. drawBatch reads the temp list that draw fills, so it only sees instances when called
 * from draw.
 */
package render.pass;

import android.opengl.GLES20;

import gl.FBO;
import gl.ImageResource;
import gl.Texture;
import math.Matrix2D;
import math.Matrix3D;
import math.Vec3;
import math.ViewBounds;
import math.Viewport;
import util.ObjectPool;

import java.util.ArrayList;

public class InstancedPass implements Renderable {
	/**
	 * Pool that recycle releases this pass to; it is nulled after release, so a second recycle
	 * releases nothing.
	 */
	public ObjectPool<InstancedPass> pool;
	
	public MeshSettings batch = new MeshSettings();
	
	public ViewBounds projection = new ViewBounds();
	public Matrix3D matrix = new Matrix3D();
	public Matrix3D viewMatrix = new Matrix3D();
	public Matrix2D normal = new Matrix2D();
	public ImageResource color = new ImageResource();

	/**
	 * Reuses a pooled pass, or creates one when the pool yields null; either way the returned pass
	 * keeps the pool for recycle.
	 */
	public static InstancedPass obtain(ObjectPool<InstancedPass> pool){
		InstancedPass instancedPass = pool.acquire();
		if (instancedPass == null){
			instancedPass = new InstancedPass();
		}
		return instancedPass.setPool(pool);
	}
	
	@Override
	public void draw(RenderState state) {
		if (batch.program == null || !batch.program.use(state)){
			return;
		}
		
		state.activeTexture(GLES20.GL_TEXTURE0);
		// Attribute 1 is enabled here and disabled in the finally block, so it stays balanced even
		// when drawing throws.
		GLES20.glEnableVertexAttribArray(1);
		
		// The temp list is shared through the state; it is cleared in finally so the next pass
		// that uses it starts empty.
		ArrayList<Object> instances = state.getTempList();
		try{
			instances.add(this);

			Renderable renderable = null;
			// Only a contiguous run is batched: exact class equality is required, and the first
			// other entry ends the loop and stays queued.
			while ((renderable = state.peekNext()) != null){
				if (renderable.getClass() == getClass()){
					InstancedPass instance = (InstancedPass) state.pollNext();
					instances.add(instance);
				}else{
					break;
				}
			}
			
			final int count = state.getDrawableCount();
			for(int i=0; i<count; i++){
				Drawable2 drawable = state.getDrawable(i);
				int drawCount = drawBatch(state, drawable);
				// The projection is drawn only when at least one instance was rendered; with no
				// overlapping instance the drawable gets nothing from this pass.
				if (drawCount > 0){
					drawSingle(state, drawable);
				}
			}
		}finally{
			instances.clear();
			GLES20.glDisableVertexAttribArray(1);
		}
		
	}
	
	public int drawBatch(RenderState state, Drawable2 drawable){
		ArrayList<Object> instances = state.getTempList();
		ViewBounds p = drawable.getProjection();
		
		int drawCount = 0;
		
		try{
			FBO fbo2 = state.getFramebuffer();
			// A failed bind returns 0, and the finally block still restores the default
			// framebuffer, viewport and state.
			if (!fbo2.bind(state)){
				return drawCount;
			}
			Texture normalMap = fbo2.getAttachment(GLES20.GL_COLOR_ATTACHMENT0);
			GLES20.glViewport(0, 0, normalMap.getWidth(), normalMap.getHeight());
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			GLES20.glDisable(GLES20.GL_DEPTH_TEST);
	
			MeshSettings r = this.batch;
			r.program.setSceneFlag(state.sceneFlag);
			
			// Map the drawable's bounds onto the whole render target
			viewMatrix.setIdentity();
			// Applied right to left to a point: with minX 10 and width 20, x 10 becomes 0, then 0,
			// then -1, and x 30 becomes 20, then 2, then 1; the zero z scale flattens depth.
			viewMatrix.translate(-1d, -1d, 0);
			viewMatrix.scale(2d/p.getWidth(), 2d/p.getHeight(), 0);
			viewMatrix.translate(-p.getMinX(), -p.getMinY(), 0);
			
			for(int i = 0, count=instances.size(); i < count; i++){
				InstancedPass instance = (InstancedPass) instances.get(i);
				// Instances outside the drawable's projection are neither drawn nor counted.
				if (!instance.projection.overlaps(p)){
					continue;
				}
				if (instance.batch.vertexBuffer == null || !instance.batch.vertexBuffer.bind(state)){
					continue;
				}
				if (instance.batch.indexBuffer == null || !instance.batch.indexBuffer.bind(state)){
					continue;
				}
				// The matrix is reset from viewMatrix for each instance so translations do not
				// accumulate.
				matrix.set(viewMatrix);
				matrix.translate(instance.batch.position.x, instance.batch.position.y, instance.batch.position.z);
				r.program.setMatrix(matrix);
				// Attribute 0 holds three position floats at offset 0 of each vertex; attribute 1
				// is pointed per draw call.
				GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, instance.batch.stride, 0);
				for(int j=0; j<instance.batch.drawCallCount; j++){
					MeshSettings.DrawCall batch = instance.batch.drawCalls[j];
					r.program.setColor(batch.color);
					// A missing texture or a failed bind falls back to untextured drawing with the
					// call's color.
					if (batch.texture != null && batch.texture.bind(state)){
						r.program.setTextureMatrix(batch.textureMatrix);
						r.program.setTextured(true);
					}else{
						r.program.setTextured(false);
					}
					GLES20.glVertexAttribPointer(1, batch.attribute.size, GLES20.GL_FLOAT, false, instance.batch.stride, batch.attribute.offset);
					GLES20.glLineWidth(batch.lineWidth);
					GLES20.glDrawElements(batch.mode, batch.count, batch.type, batch.offset);
				}
				drawCount++;
			}
		}finally{
			// Restoring framebuffer 0, the state viewport, depth test and line width here leaves
			// later passes with the expected state after an early return or an exception.
			state.bindFramebuffer(0);
			Viewport vp = state.viewport;
			GLES20.glViewport(vp.x, vp.y, vp.width, vp.height);
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
			GLES20.glLineWidth(1.0f);
		}
		return drawCount;
	}

	/**
	 * Settings are reset before release so a reused pass starts from cleared mesh data.
	 */
	@Override
	public void recycle() {
		batch.reset();

		if (pool != null){
			pool.release(this);
			pool = null;
		}
	}

	/**
	 * Draws the drawable only if it passes shouldDraw for target 0 and accepts target 1, with the
	 * color attachment bound on the unit draw selected, normal as texture matrix and color as
	 * tint.
	 */
	public void drawSingle(RenderState state, Drawable2 drawable){
		if (!drawable.shouldDraw(state, 0)){
			return;
		}
		if (!drawable.accepts(state, 1)){
			return;
		}
		
		FBO fbo2 = state.getFramebuffer();
		if (!fbo2.getAttachment(GLES20.GL_COLOR_ATTACHMENT0).bind(state)){
			return;
		}
		
		batch.program.setSceneFlag(false);
		batch.program.setTextured(true);
		batch.program.setTextureMatrix(normal);
		batch.program.setColor(color);
		
		Vec3 b = drawable.getBounds();
		// The camera view-projection, translated by the drawable's offset, places the mesh in the
		// scene.
		matrix.set(state.viewProjection);
		matrix.translate(b.x, b.y, b.z);
		batch.program.setMatrix(matrix);
		
		drawable.drawMesh(state);
	}
	
	public final InstancedPass setPool(ObjectPool<InstancedPass> p){
		pool = p;
		return this;
	}
}
