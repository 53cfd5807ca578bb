// Stand-in for WorldWind Android's render.ImageSource as RockyTileFactory uses it: fromUrl makes a source from
// a URL; render.ImageSource does the work.
package gov.nasa.worldwind.render;

public class ImageSource extends render.ImageSource {
    private ImageSource(String url) {
        super(0, null, url);
    }

    public static ImageSource fromUrl(String url) {
        return new ImageSource(url);
    }
}
