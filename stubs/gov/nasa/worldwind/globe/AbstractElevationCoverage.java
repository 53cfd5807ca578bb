// Stand-in for WorldWind Android's globe.AbstractElevationCoverage: a source of terrain heights that the
// globe's elevation model keeps.
package gov.nasa.worldwind.globe;

import w2.ViewBounds;

public abstract class AbstractElevationCoverage {
    public boolean enabled = true;

    /** Fills heights (numx * numy, row-major from the south-west corner) over bounds. */
    public abstract void doGetHeightGrid(ViewBounds bounds, int numx, int numy, float[] heights);

    /** Writes {min, max} height over bounds into limits where this coverage holds them. */
    public abstract void doGetHeightLimits(ViewBounds bounds, float[] limits);
}
