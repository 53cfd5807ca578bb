// Stand-in for WorldWind Android's geom.Viewport (renamed math.Viewport): a rectangle of pixels.
package math;

public class Viewport {
    public int x, y, width, height;

    public Viewport() {
    }

    public Viewport(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
