package support;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

/** Mapbox v4 raster tiles: the base URL names the tileset, /z/x/y@2x and the access token follow. */
public class MapboxRasterTileSource extends OnlineTileSourceBase {
    /** The Mapbox access token; the repository holds none, so it is empty until set. */
    public static String accessToken = "";

    public MapboxRasterTileSource(String name, int minZoom, int maxZoom, int tileSize, String extension, String[] urls) {
        super(name, minZoom, maxZoom, tileSize, extension, urls);
    }

    @Override
    public String getTileURLString(long index) {
        return getBaseUrl() + "/" + MapTileIndex.getZoom(index) + "/" + MapTileIndex.getX(index) + "/"
                + MapTileIndex.getY(index) + (getTileSizePixels() > 256 ? "@2x" : "") + mImageFilenameEnding
                + "?access_token=" + accessToken;
    }
}
