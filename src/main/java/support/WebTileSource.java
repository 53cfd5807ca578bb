package support;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

/** XYZ tiles from a server whose base URL already carries its query (Google, Gaode): x, y and z are appended. */
public class WebTileSource extends OnlineTileSourceBase {
    public WebTileSource(String name, int minZoom, int maxZoom, int tileSize, String extension, String[] urls) {
        super(name, minZoom, maxZoom, tileSize, extension, urls);
    }

    @Override
    public String getTileURLString(long index) {
        return getBaseUrl() + "&x=" + MapTileIndex.getX(index) + "&y=" + MapTileIndex.getY(index)
                + "&z=" + MapTileIndex.getZoom(index);
    }
}
