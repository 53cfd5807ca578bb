package com.garvavio.rockygs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import gov.nasa.worldwind.globe.ElevationModel;

import org.junit.Test;

import w2.ViewBounds;

public class LocalElevationCoverageTest {
    @Test
    public void terrainOfTheMissionDemFeedsTheGlobe() {
        // 4 x 4 cells of 0.01 degrees from 7.00E 46.04N; heights rise eastwards, one void cell.
        DEMTile tile = new DEMTile();
        tile.x0 = 7.0;
        tile.y0 = 46.04;
        tile.deltaX = 0.01;
        tile.deltaY = -0.01;
        tile.nx = tile.ny = 4;
        tile.nodata = -9999;
        tile.data = new float[]{500, 510, 520, 530, 500, 510, 520, 530, 500, -9999, 520, 530, 500, 510, 520, 600};

        ElevationModel model = new ElevationModel();
        model.addCoverage(new LocalElevationCoverage(tile));
        assertEquals(520, model.getHeight(46.035, 7.025), 0);
        assertEquals(600, model.getHeight(46.005, 7.035), 0);
        assertEquals(0, model.getHeight(46.1, 7.02), 0);

        // A 3 x 3 grid samples both edges of its bounds and leaves the void cell's slot as it was.
        LocalElevationCoverage coverage = new LocalElevationCoverage(tile);
        float[] heights = new float[9];
        java.util.Arrays.fill(heights, -1);
        coverage.doGetHeightGrid(new ViewBounds(46.005, 7.005, 0.02, 0.02), 3, 3, heights);
        assertArrayEquals(new float[]{500, 510, 520, 500, -1, 520, 500, 510, 520}, heights, 0);
        float[] limits = new float[2];
        coverage.doGetHeightLimits(new ViewBounds(46.0, 7.0, 0.04, 0.04), limits);
        assertArrayEquals(new float[]{500, 600}, limits, 0);
    }
}
