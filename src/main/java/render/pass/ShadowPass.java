/*
 * Renders shadows from one light in six cube-face directions. For each face, draw builds a light
 * camera from view and the face rotation, renderShadowMaps writes every drawable's depth into the
 * framebuffer's depth attachment, and drawFaces draws the drawables again with the scene camera,
 * reading that depth texture through the program's shadow matrices. range, ambient and background
 * are handed to the program at the start of draw. Passes come from a pool via obtain and go back
 * through recycle.
 */
package render.pass;

import android.opengl.GLES20;

import gl.FBO;
import gl.ImageResource;
import gl.ShadowProgram;
import gl.Texture;
import math.Matrix3D;
import math.Vec3;
import math.Viewport;
import util.ObjectPool;

public class ShadowPass implements Renderable{
	public ObjectPool<ShadowPass> pool;
	
	public Matrix3D view = new Matrix3D();
	public ImageResource ambient = new ImageResource(0,0,0,0);
	public ImageResource background = new ImageResource(0,0,0,0);
	public float range;
	public ShadowProgram light = null;
	
	public Matrix3D cameraMatrix = new Matrix3D();
	public Matrix3D projection = new Matrix3D();
	public Matrix3D lightView = new Matrix3D();
	/**
	 * Each face rotation is multiplied onto view and the result inverted to give that face's light
	 * camera.
	 */
	public Matrix3D[] cubeFaceMatrices = new Matrix3D[]{
			new Matrix3D().setRotation(0.0, 0.0, 1.0, -90.0).rotate(1.0, 0.0, 0.0, 90.0),
			new Matrix3D().setRotation(0.0, 0.0, 1.0, 90.0).rotate(1.0, 0.0, 0.0, 90.0),
			new Matrix3D().setRotation(1.0, 0.0, 0.0, 90.0),
			new Matrix3D().setRotation(0.0, 0.0, 1.0, 180.0).rotate(1.0, 0.0, 0.0, 90.0),
			new Matrix3D(),
			new Matrix3D().setRotation(1.0, 0.0, 0.0, 180.0),
	};

	public static ShadowPass obtain(ObjectPool<ShadowPass> pool){
		ShadowPass shadowPass = pool.acquire();
		if (shadowPass == null){
			shadowPass = new ShadowPass();
		}
		return shadowPass.setPool(pool);
	}
	
	@Override
	public void draw(RenderState state) {
		if (light == null || !light.use(state)){
			return;
		}
		
		light.setRange(range);
		light.setColors(ambient, background);
		// lightView depends only on range, so it is built once per draw and shared by all six
		// faces.
		lightView.setPerspective(1, 1, 90, 1, range);
		
		final int count = cubeFaceMatrices.length;
		boolean success;
		for(int i=0; i<count; i++){
			// cameraMatrix ends up as the inverse of view times the face rotation.
			cameraMatrix.set(view);
			cameraMatrix.multiply(cubeFaceMatrices[i]);
			cameraMatrix.invert();
			
			success = renderShadowMaps(state);
			// A failed framebuffer bind skips that face's lit draw, but the remaining faces are
			// still tried.
			if (success){
				drawFaces(state);
			}
		}
		
	}
	
	public boolean renderShadowMaps(RenderState state){
		try{
			// Bind the shadow map FBO
			FBO shadowFBO = state.getFramebuffer();
			if (!shadowFBO.bind(state)){
				return false;
			}
			
			// Match the viewport to the shadow map depth texture
			Texture depthTex = shadowFBO.getAttachment(GLES20.GL_DEPTH_ATTACHMENT);
			GLES20.glViewport(0, 0, depthTex.getWidth(), depthTex.getHeight());
			GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT); // Clear depth
			
			// And disable color outputs
			GLES20.glColorMask(false, false, false, false);
			// Apply a depth offset
			GLES20.glEnable(32823); // Polygon Offset
			// glPolygonOffset(4, 4) adds a depth bias to the values written into the map.
			GLES20.glPolygonOffset(4.f, 4.f);
			
			// Draw all drawables
			final int count = state.getDrawableCount();
			for(int i=0; i<count; i++){
				Drawable2 drawable = state.getDrawable(i);
				Vec3 b = drawable.getBounds();

				if (!drawable.shouldDraw(state, 0)){
					continue;
				}
				
				// The depth MVP is lightView times the face camera, translated by the drawable's
				// offset.
				projection.setProduct(lightView, cameraMatrix);
				projection.translate(b.x, b.y, b.z);
				light.setMvpMatrix(projection);
				
				drawable.drawMesh(state);
			}
		}finally{
			// Unbind FBO
			state.bindFramebuffer(0);
			// Restoring the viewport, color writes and offset state in finally lets drawFaces and
			// later passes draw normally even after an early return.
			Viewport vp = state.viewport;
			GLES20.glViewport(vp.x, vp.y, vp.width, vp.height);
			GLES20.glColorMask(true, true, true, true);
			GLES20.glDisable(32823);
			GLES20.glPolygonOffset(0, 0);
		}
		// Reached only when the framebuffer bound.
		return true;
	}

	@Override
	public void recycle() {
		// Colors return to zero and the program is dropped before release.
		ambient.set(0f, 0f, 0f, 0f);
		background.set(0f, 0f, 0f, 0f);
		light = null;

		if (pool != null){
			pool.release(this);
			pool = null;
		}
	}
	
	public void drawFaces(RenderState state){
		state.activeTexture(GLES20.GL_TEXTURE0);
		// Don't render if the shadow map can't be bound
		FBO shadowFBO = state.getFramebuffer();
		Texture depthTex = shadowFBO.getAttachment(GLES20.GL_DEPTH_ATTACHMENT);
		// The depth texture must bind on unit 0, or no drawable is drawn for this face.
		if (!depthTex.bind(state)){
			return;
		}
		
		// Draw all drawables
		final int count = state.getDrawableCount();
		for(int i=0; i<count; i++){
			Drawable2 drawable = state.getDrawable(i);
			Vec3 b = drawable.getBounds();

			if (!drawable.shouldDraw(state, 0)){
				continue;
			}
			
			// The camera MVP is handed over before projection is reused for the light-side matrix,
			// so these two steps must stay in this order.
			projection.set(state.viewProjection);
			projection.translate(b.x, b.y, b.z);
			light.setMvpMatrix(projection);

			projection.set(cameraMatrix);
			projection.translate(b.x, b.y, b.z);
			light.setShadowMatrices(lightView, projection);

			drawable.drawMesh(state);
		}
	}
	
	public final ShadowPass setPool(ObjectPool<ShadowPass> p){
		pool = p;
		return this;
	}
}
