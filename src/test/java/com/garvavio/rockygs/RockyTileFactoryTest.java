package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;


import h3.i_2;
import j3.c_2;
import w2.o;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RockyTileFactoryTest {
    @Test
    public void tileAddressNamesTheLevel10Cell() {
        double d = 90.0 / 1024;
        // the cell 683 rows south of 90 N and 1300 columns east of 0: about 30 N, 114 E
        o sector = new o(90 - 684 * d, 1300 * d, d, d);
        i_2 tile = (i_2) new RockyTileFactory().createTile(sector, new c_2(256, 256), 0, 0);
        assertEquals("http://cloud.example/tiles/10/683/1300.jpg", tile.imageSource.url);
    }

    @Test(expected = IllegalArgumentException.class)
    public void tileWithoutSectorIsRefused() {
        new RockyTileFactory().createTile(null, new c_2(256, 256), 0, 0);
    }
}
