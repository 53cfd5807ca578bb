// Stand-in for WorldWind Android's render.ImageSource under the obfuscated name h3.h that RockyTileFactory
// uses: m(url) is fromUrl.
package h3;

import render.ImageSource;

public class h extends ImageSource {
    private h(String url) {
        super(0, null, url);
    }

    public static h m(String url) {
        return new h(url);
    }
}
