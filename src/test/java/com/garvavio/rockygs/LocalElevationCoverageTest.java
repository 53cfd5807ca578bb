package com.garvavio.rockygs;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import w2.ViewBounds;

public class LocalElevationCoverageTest {
    @Test
    public void heightsComeFromTheTileAndLimitsOnlyInsideIt() {
        // 2 x 2 cells of 0.5 degree from (lat 31, lon 120) down to (30, 121); one void cell
        DEMTile tile = new DEMTile();
        tile.x0 = 120;
        tile.y0 = 31;
        tile.deltaX = 0.5;
        tile.deltaY = -0.5;
        tile.nx = 2;
        tile.ny = 2;
        tile.data = new float[]{100, tile.nodata, 40, 70};
        LocalElevationCoverage coverage = new LocalElevationCoverage(tile);

        float[] heights = new float[4];
        coverage.doGetHeightGrid(new ViewBounds(30.25, 120.25, 1, 1), 2, 2, heights);
        // row-major from the south-west corner: the southern row first
        assertArrayEquals(new float[]{40, 70, 100, tile.nodata}, heights, 0);

        float[] limits = {-1, -1};
        coverage.doGetHeightLimits(new ViewBounds(30.2, 120.2, 0.5, 0.5), limits);
        assertArrayEquals(new float[]{40, 100}, limits, 0);
        float[] outside = {-1, -1};
        coverage.doGetHeightLimits(new ViewBounds(30.8, 120.2, 0.5, 0.5), outside);
        assertArrayEquals(new float[]{-1, -1}, outside, 0);
    }
}
