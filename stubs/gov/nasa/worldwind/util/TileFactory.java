// Stand-in for WorldWind Android's util.TileFactory.
package gov.nasa.worldwind.util;

import gov.nasa.worldwind.geom.Sector;

public interface TileFactory {
    Tile createTile(Sector sector, Level level, int row, int column);
}
