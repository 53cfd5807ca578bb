// Stand-in for WorldWind Android's draw.Drawable (renamed render.pass.Renderable): one queued draw.
package render.pass;

public interface Renderable {
    void draw(RenderState state);

    void recycle();
}
