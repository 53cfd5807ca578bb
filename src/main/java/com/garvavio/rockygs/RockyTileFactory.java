/*
 * Supplies World Wind with image tiles whose pixels are loaded from a URL built from each tile's
 * sector. createTile rejects a null sector or level, then attaches an image source from
 * urlForTile. urlForTile maps the sector onto a fixed level-10 grid and fills urlTemplate through
 * getURL.
 */
package com.garvavio.rockygs;

import gov.nasa.worldwind.geom.Sector;
import gov.nasa.worldwind.render.ImageSource;
import gov.nasa.worldwind.render.ImageTile;
import gov.nasa.worldwind.util.Level;
import gov.nasa.worldwind.util.Logger;
import gov.nasa.worldwind.util.Tile;
import gov.nasa.worldwind.util.TileFactory;

public class RockyTileFactory implements TileFactory {
    public RockyTileFactory() {
    }

    @Override
    public Tile createTile(Sector sector, Level level, int row, int column) {
        if (sector == null) {
            String message = Logger.logMessage(6, "WmsTileFactory", "createTile", "missingSector");
            throw new IllegalArgumentException(message);
        } else if (level == null) {
            String message = Logger.logMessage(6, "WmsTileFactory", "createTile", "missingLevel");
            throw new IllegalArgumentException(message);
        } else {
            ImageTile tile = new ImageTile(sector, level, row, column);
            tile.setImageSource(ImageSource.fromUrl(this.urlForTile(sector, level.tileWidth, level.tileHeight)));
            return tile;
        }
    }

    /**
     * The requested tile's level is not used here: every sector maps onto the level-10 grid, and
     * width and height are only checked to be at least 1.
     */
    public String urlForTile(Sector sector, int width, int height) {
        if (sector == null) {
            String message = Logger.logMessage(6, "WmsTileFactory", "urlForTile", "missingSector");
            throw new IllegalArgumentException(message);
        } else if (width >= 1 && height >= 1) {
            // tile size in degrees at level 10
            Double level = 90.0 / Math.pow(2.0, (double) 10);
            level /= 1.0;
            // row holds the index along longitude and is passed as lonIndex to fill {x}; column
            // counts south from 90 degrees and fills {y}. With tiles of 90/1024 = 0.087890625
            // degrees, minLongitude 10.0 and maxLatitude 45.0 give floor(113.78) = 113 and 512, so
            // the URL has z=10, y=512, x=113. floor makes western longitudes negative, so -0.05
            // gives -1.
            int row = (int) Math.floor(sector.minLongitude() / level);
            int column = (int) Math.floor((90.0 - sector.maxLatitude()) / level);
            return this.getURL(10, column, row);
        } else {
            String message = Logger.logMessage(6, "WmsTileFactory", "urlForTile", "invalidWidthOrHeight");
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Imagery tile address; {z} is the level, {y} the tile row counted south from 90 degrees north
     * and {x} the column counted east from longitude 0, tiles being 90 / 2^z degrees wide.
     */
    public static String urlTemplate = "http://cloud.example/tiles/{z}/{y}/{x}.jpg";

    /**
     * This is plain text substitution, so a template without one of the placeholders simply leaves
     * that value out.
     */
    private String getURL(int zoom, int latIndex, int lonIndex) {
        return urlTemplate.replace("{z}", String.valueOf(zoom)).replace("{y}", String.valueOf(latIndex))
                .replace("{x}", String.valueOf(lonIndex));
    }
}
