/*
 * Declares what a pass asks of each drawable: mesh and overlay drawing, target checks, projection
 * bounds and a Vec3 offset.
 */
package render.pass;

import math.Vec3;
import math.ViewBounds;

public interface Drawable2 extends Renderable{
	boolean drawMesh(RenderState state);
	boolean accepts(RenderState state, int target);
	boolean drawOverlay(RenderState state);
	boolean shouldDraw(RenderState state, int target);
	
	ViewBounds getProjection();
	Vec3 getBounds();
}
