// Stand-in for WorldWind Android's util.Level: the tile width and height in pixels.
package gov.nasa.worldwind.util;

public class Level {
    public final int tileWidth, tileHeight;

    public Level(int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }
}
