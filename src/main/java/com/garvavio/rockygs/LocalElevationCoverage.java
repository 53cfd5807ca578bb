package com.garvavio.rockygs;

import gov.nasa.worldwind.globe.AbstractElevationCoverage;

import w2.ViewBounds;

/**
 * Local elevation coverage.
 * Provides heights from local DEM data
 */

public class LocalElevationCoverage extends AbstractElevationCoverage {
    private DEMTile tile;
    private float minh, maxh;

    public LocalElevationCoverage(DEMTile tile) {
        this.tile = tile;
        minh = maxh = tile.nodata;
        for (int i = 0; i < tile.nx * tile.ny; i++) {
            float h = tile.data[i];
            if (h != tile.nodata) {
                // While min or max is still nodata, the first valid height seeds it. Both remain
                // nodata if every cell is nodata.
                if ((h < minh) || (minh == tile.nodata)) minh = h;
                if ((h > maxh) || (maxh == tile.nodata)) maxh = h;
            }
        }
    }

    @Override
    public void doGetHeightGrid(ViewBounds bounds, int numx, int numy, float[] heights) {
        double left = bounds.minLongitude();
        double bottom = bounds.minLatitude();
        double right = bounds.maxLongitude();
        double top = bounds.maxLatitude();
        // Samples run row-major from the south-west corner to the north-east one, edges
        // included: numx 5 over 0..1 gives 0, 0.25, 0.5, 0.75, 1. heights needs numx*numy slots;
        // points without data in the tile keep what the heights array held.
        double dx = (right - left) / Math.max(numx - 1, 1);
        double dy = (top - bottom) / Math.max(numy - 1, 1);
        int index = 0;
        for (int j = 0; j < numy; j++) {
            double lat = bottom + j * dy;
            for (int i = 0; i < numx; i++) {
                double lon = left + i * dx;
                float h = tile.getHeight(lat, lon);
                if (h != tile.nodata) heights[index] = h;
                index++;
            }
        }
    }

    @Override
    public void doGetHeightLimits(ViewBounds bounds, float[] limits) {
        double west = bounds.minLongitude();
        double north = bounds.maxLatitude();
        double east = bounds.maxLongitude();
        double south = bounds.minLatitude();
        // Limits are written only when the view lies wholly inside the tile and are otherwise left
        // untouched. y0 acts as the top edge.
        if ((west < tile.x0) || (east > tile.x0 + tile.nx * tile.deltaX) || (north > tile.y0) || (south < tile.y0 + tile.ny * tile.deltaY))
            return;
        limits[0] = minh;
        limits[1] = maxh;
    }

}
