// Stand-in for WorldWind Android's render.ImageSource: where an image comes from (an Android resource, a
// bitmap or a URL). render.ImageSources and gov.nasa.worldwind.render.ImageSource.fromUrl make them; nothing is decoded or fetched.
package render;

import android.graphics.Bitmap;

public class ImageSource {
    public final int resourceId;
    public final Bitmap bitmap;
    public final String url;

    protected ImageSource(int resourceId, Bitmap bitmap, String url) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.url = url;
    }
}
