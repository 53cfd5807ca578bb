/*
 * Checks how RockyTileFactory builds an image tile for a WorldWind sector: a level-10 cell must
 * give a URL naming its level, its row counted south from 90 N and its column counted east from 0.
 * A null sector must be refused with IllegalArgumentException.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;


import gov.nasa.worldwind.geom.Sector;
import gov.nasa.worldwind.render.ImageTile;
import gov.nasa.worldwind.util.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RockyTileFactoryTest {
    @Test
    public void tileAddressNamesTheLevel10Cell() {
        // One cell spans 90 / 1024, about 0.088 degrees. Row 683's top edge is at 90 - 683 * d, so
        // the sector's minimum latitude 90 - 684 * d is about 29.9 N, and column 1300 starts at
        // 1300 * d, about 114.3 E.
        double d = 90.0 / 1024;
        // the cell 683 rows south of 90 N and 1300 columns east of 0: about 30 N, 114 E
        Sector sector = new Sector(90 - 684 * d, 1300 * d, d, d);
        ImageTile tile = (ImageTile) new RockyTileFactory().createTile(sector, new Level(256, 256), 0, 0);
        assertEquals("http://cloud.example/tiles/10/683/1300.jpg", tile.imageSource.url);
    }

    @Test(expected = IllegalArgumentException.class)
    public void tileWithoutSectorIsRefused() {
        new RockyTileFactory().createTile(null, new Level(256, 256), 0, 0);
    }
}
