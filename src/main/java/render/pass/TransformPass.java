/*
 * Draws every drawable that passes shouldDraw for target 0 in one flat untextured color, using the
 * camera view-projection translated by each drawable's offset. Program and color are set once
 * before the loop; recycle drops the program and returns the pass to its pool.
 */
package render.pass;

import gl.BasicProgram;
import gl.ImageResource;
import math.Matrix3D;
import math.Vec3;
import util.ObjectPool;

public class TransformPass implements Renderable{
	public ObjectPool<TransformPass> pool;
	
	public ImageResource color = new ImageResource();
	public BasicProgram material;
	
	public Matrix3D matrix = new Matrix3D();
	
	public static TransformPass obtain(ObjectPool<TransformPass> pool){
		TransformPass transformPass = pool.acquire();
		if (transformPass == null){
			transformPass = new TransformPass();
		}
		return transformPass.setPool(pool);
	}

	@Override
	public void draw(RenderState state) {
		if (material == null || !material.use(state)){
			return;
		}
		material.setTextured(false);
		material.setColor(color);

		final int count = state.getDrawableCount();
		for(int i=0; i<count; i++){
			Drawable2 drawable = state.getDrawable(i);
			if (!drawable.shouldDraw(state, 0)){
				continue;
			}
	
			Vec3 b = drawable.getBounds();
			// The matrix is reset from the view-projection for each drawable so translations do
			// not accumulate.
			matrix.set(state.viewProjection);
			matrix.translate(b.x, b.y, b.z);
			material.setMatrix(matrix);
			
			drawable.drawMesh(state);
		}
	}

	@Override
	public void recycle() {
		material = null;
		
		if (pool != null){
			pool.release(this);
			pool = null;
		}
	}
	
	public final TransformPass setPool(ObjectPool<TransformPass> p){
		pool = p;
		return this;
	}
}
