package support;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.MapTileIndex;

/** Tianditu WMTS-style DataServer tiles: x, y, level l and the service key tk are appended. */
public class TiandituTileSource extends OnlineTileSourceBase {
    /** The Tianditu service key; the repository holds none, so it is empty until set. */
    public static String key = "";

    public TiandituTileSource(String name, int minZoom, int maxZoom, int tileSize, String extension, String[] urls) {
        super(name, minZoom, maxZoom, tileSize, extension, urls);
    }

    @Override
    public String getTileURLString(long index) {
        return getBaseUrl() + "&x=" + MapTileIndex.getX(index) + "&y=" + MapTileIndex.getY(index)
                + "&l=" + MapTileIndex.getZoom(index) + "&tk=" + key;
    }
}
