// Stand-in for WorldWind Android's ImageSource factory methods (renamed render.ImageSources): returnAll is
// fromResource.
package render;

import android.graphics.Bitmap;

public final class ImageSources {
    private ImageSources() {
    }

    public static ImageSource returnAll(int resourceId) {
        return new ImageSource(resourceId, null, null);
    }

    public static ImageSource fromBitmap(Bitmap bitmap) {
        return new ImageSource(0, bitmap, null);
    }
}
