/*
 * Lights drawables with consecutive runs of queued LightPass entries that share one LightProgram.
 * draw gathers this light and the following same-program lights into the state's temp list, and
 * drawLit then walks every drawable. For each light whose projection intersects the drawable's
 * projection and whose bounds texture binds, it sets the light transforms and color and draws the
 * mesh again, so a receiver is drawn once per reaching light. Passes come from obtain, are set up
 * by init and go back through recycle.
 */
package render.pass;

import android.opengl.GLES20;

import gl.BoundedLight;
import gl.ImageResource;
import gl.LightProgram;
import gl.Texture;
import math.Matrix2D;
import math.Vec3;
import math.ViewBounds;
import util.ObjectPool;

import java.util.ArrayList;

public class LightPass implements Renderable, BoundedLight{
	public ObjectPool<LightPass> pool;
	
	public LightProgram light;
	public Texture bounds;
	public ViewBounds projection = new ViewBounds();
	public ImageResource color = new ImageResource();
	public Matrix2D matrix = new Matrix2D();

	public static LightPass obtain(ObjectPool<LightPass> lightPass){
		LightPass light = lightPass.acquire();
		if (light == null){
			light =  new LightPass();
		}
		return light.setPool(lightPass);
	}

	@Override
	public ViewBounds getProjection() {
		return projection;
	}

	@Override
	public void draw(RenderState state) {
		// Without a usable program nothing is drawn and the following lights stay queued.
		if (light == null || !light.use(state)){
			return;
		}
		
		ArrayList<Object> lights = state.getTempList();
		
		try{
			lights.add(this);

			Renderable renderable = null;
			while ((renderable = state.peekNext()) != null){
				// The run ends at the first entry that is not a LightPass using the identical
				// program object.
				if (isSameLight(renderable)){
					lights.add(state.pollNext());
				}else{
					break;
				}
			}
			
			drawLit(state);
		}finally{
			// Clearing in finally leaves the shared list empty for the next pass.
			lights.clear();
		}
	}

	@Override
	public Matrix2D getNormalMatrix() {
		return matrix;
	}

	@Override
	public void recycle() {
		bounds = null;
		light = null;

		if (pool != null){
			pool.release(this);
			pool = null;
		}
	}

	@Override
	public boolean isVisible(RenderState state) {
		// Binding the bounds texture is the visibility test, so the light's texture is bound when
		// drawMesh runs for it.
		return bounds != null && bounds.bind(state);
	}
	
	public boolean isSameLight(Renderable renderable){
		// The class test comes first, so the cast is reached only for LightPass entries.
		return getClass() == renderable.getClass() && light == ((LightPass)renderable).light;
	}
	
	public void drawLit(RenderState state){
		light.setSceneFlag(state.sceneFlag);
		light.setTextured(true);
		state.activeTexture(GLES20.GL_TEXTURE0);
		GLES20.glEnableVertexAttribArray(1);
		
		LightProgram lit = light;
		Vec3 bb;
		
		// This is the list draw filled; called outside draw it holds no lights.
		ArrayList<Object> lights = state.getTempList();
		
		Drawable2 drawable;
		final int count = state.getDrawableCount();
		for(int i=0; i<count; i++){
			drawable = state.getDrawable(i);
			ViewBounds receiverBounds = drawable.getProjection();
			bb = drawable.getBounds();
			
			// The receiver is set up once, for the first light that reaches it
			boolean needBefore = true;
			LightPass lightable;
			for(int j=0, lightCount=lights.size(); j < lightCount; j++){
				lightable = (LightPass) lights.get(j);
				ViewBounds lightBounds = lightable.projection;
				// A light that misses the receiver or whose texture fails to bind is skipped for
				// this receiver only.
				if (!lightBounds.intersects(receiverBounds) || !lightable.isVisible(state)){
					continue;
				}
				
				// If the receiver rejects target 0 or 1, needBefore stays true and the check is
				// repeated for the next intersecting light.
				if (needBefore){
					if (drawable.shouldDraw(state, 0) && drawable.accepts(state, 1)){
						lit.mvpMatrix.set(state.viewProjection);
						lit.mvpMatrix.translate(bb.x, bb.y, bb.z);
						lit.applyMvpMatrix();
						
						needBefore = false;
					}
				}
				
				// A receiver that never passed its checks gets no lit draws.
				if (needBefore){
					continue;
				}
				
				// These transforms relate the receiver's projected bounds to the light's area and
				// are rebuilt per light before each mesh draw.
				lit.lightTransforms[0].setTextureMatrix(lightable.getNormalMatrix());
				lit.lightTransforms[0].setProjection(receiverBounds, lightBounds);
				lit.lightTransforms[1].setRegion(receiverBounds, lightBounds);
				lit.applyLightTransforms();
				lit.setColor(lightable.color);
				
				drawable.drawMesh(state);
			}
		}
		
		// Attribute 1 is disabled here on normal exit only; nothing restores it if drawing throws.
		GLES20.glDisableVertexAttribArray(1);
	}
	
	/**
	 * Resets color to white; a null projection resets the bounds and a null normal matrix gives
	 * identity, so no values remain from earlier use.
	 */
	public LightPass init(LightProgram light, ViewBounds projection, Texture bounds, Matrix2D normalMatrix){
		this.light = light;
		color.set(1f, 1f, 1f, 1f);
		this.bounds = bounds;
		if (projection != null){
			this.projection.set(projection);
		}else{
			this.projection.reset();
		}
		if (normalMatrix != null){
			this.matrix.set(normalMatrix);
		}else{
			this.matrix.setIdentity();
		}
		return this;
	}
	
	public final LightPass setPool(ObjectPool<LightPass> p){
		pool = p;
		return this;
	}
}
