// Stand-in for WorldWind Android's util.Tile under the obfuscated name j3.p_2: a sector at a level, row and
// column.
package j3;

import w2.o;

public class p_2 {
    public final o sector;
    public final c_2 level;
    public final int row, column;

    public p_2(o sector, c_2 level, int row, int column) {
        this.sector = sector;
        this.level = level;
        this.row = row;
        this.column = column;
    }
}
