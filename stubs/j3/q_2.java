// Stand-in for WorldWind Android's util.TileFactory under the obfuscated name j3.q_2.
package j3;

import w2.o;

public interface q_2 {
    p_2 createTile(o sector, c_2 level, int row, int column);
}
