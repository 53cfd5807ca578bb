// Stand-in for WorldWind Android's render.ImageTile under the obfuscated name h3.i_2: a tile with its image
// source; n() is setImageSource.
package h3;

import j3.c_2;
import j3.p_2;
import render.ImageSource;
import w2.o;

public class i_2 extends p_2 {
    public ImageSource imageSource;

    public i_2(o sector, c_2 level, int row, int column) {
        super(sector, level, row, column);
    }

    public void n(ImageSource imageSource) {
        this.imageSource = imageSource;
    }
}
