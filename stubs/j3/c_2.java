// Stand-in for WorldWind Android's util.Level under the obfuscated name j3.c_2: f and g are the tile width
// and height in pixels.
package j3;

public class c_2 {
    public final int f, g;

    public c_2(int tileWidth, int tileHeight) {
        this.f = tileWidth;
        this.g = tileHeight;
    }
}
