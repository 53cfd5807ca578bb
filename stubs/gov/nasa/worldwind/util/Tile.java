// Stand-in for WorldWind Android's util.Tile: a sector at a level, row and column.
package gov.nasa.worldwind.util;

import gov.nasa.worldwind.geom.Sector;

public class Tile {
    public final Sector sector;
    public final Level level;
    public final int row, column;

    public Tile(Sector sector, Level level, int row, int column) {
        this.sector = sector;
        this.level = level;
        this.row = row;
        this.column = column;
    }
}
