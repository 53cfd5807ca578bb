/*
 * Draws each drawable's overlay in one flat color with depth writes off and a small depth offset
 * in the projection. draw sets the program, color and offset projection once, then for each
 * drawable that passes shouldDraw for target 0 translates by its offset and calls drawOverlay.
 * init picks the program and color; recycle drops the program and returns the pass to its pool.
 */
package render.pass;

import android.opengl.GLES20;

import gl.BasicProgram;
import gl.ImageResource;
import math.Matrix3D;
import math.Vec3;
import util.ObjectPool;

public class OverlayPass implements Renderable{
	public ObjectPool<OverlayPass> pool;
	
	public ImageResource color = new ImageResource();
	public BasicProgram material;
	public Matrix3D transform = new Matrix3D();
	public Matrix3D offset = new Matrix3D();

	public static OverlayPass obtain(ObjectPool<OverlayPass> pool){
		OverlayPass renderPass = pool.acquire();
		if (renderPass == null){
			renderPass = new OverlayPass();
		}
		return renderPass.setPool(pool);
	}
	
	public OverlayPass init(BasicProgram material, ImageResource color){
		this.material = material;
		// A null color means opaque white.
		if (color != null){
			this.color.copyFrom(color);
		}else{
			this.color.set(1, 1, 1, 1);
		}
		return this;
	}

	@Override
	public void draw(RenderState state) {
		if (material == null || !material.use(state)){
			return;
		}
		
		material.setSceneFlag(state.sceneFlag);
		material.setTextured(false); // Untextured
		material.setColor(color); // Draw with this color
		GLES20.glDepthMask(false); // Don't write depth
		
		// The depth offset is applied to the projection before the view is multiplied in, giving
		// overlays depth values biased against meshes drawn with the plain view-projection.
		offset.set(state.projection);
		offset.offsetDepth(-0.001);
		offset.multiply(state.view);
		
		Drawable2 drawable;
		Vec3 b;

		final int count = state.getDrawableCount();
		for(int i=0; i<count; i++){
			drawable = state.getDrawable(i);
			if (!drawable.shouldDraw(state, 0)){
				continue;
			}

			b = drawable.getBounds();
			
			// The transform is reset from offset for each drawable so translations do not
			// accumulate.
			transform.set(offset);
			transform.translate(b.x, b.y, b.z);
			material.setMatrix(transform);
			
			drawable.drawOverlay(state);
		}
		
		// Depth writes are restored here on normal exit.
		GLES20.glDepthMask(true);
	}
	
	@Override
	public void recycle() {
		material = null;

		if (pool != null){
			pool.release(this);
			pool = null;
		}
	}
	
	public final OverlayPass setPool(ObjectPool<OverlayPass> p){
		pool = p;
		return this;
	}
}
