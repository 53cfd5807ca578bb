// Stand-in for WorldWind Android's globe.ElevationModel: the elevation coverages the globe keeps; a height is
// read from the last added coverage that holds the point.
package gov.nasa.worldwind.globe;

import java.util.ArrayList;
import java.util.List;

import w2.ViewBounds;

public class ElevationModel {
    public final List<AbstractElevationCoverage> coverages = new ArrayList<>();

    public void clearCoverages() {
        coverages.clear();
    }

    public void addCoverage(AbstractElevationCoverage coverage) {
        coverages.add(coverage);
    }

    /** Height in meters at a point, 0 where no coverage holds it. */
    public double getHeight(double latitude, double longitude) {
        ViewBounds point = new ViewBounds(latitude, longitude, 0, 0);
        for (int i = coverages.size() - 1; i >= 0; i--) {
            AbstractElevationCoverage coverage = coverages.get(i);
            float[] limits = {Float.NaN, Float.NaN};
            if (coverage.enabled) {
                coverage.doGetHeightLimits(point, limits);
            }
            if (!Float.isNaN(limits[0])) {
                float[] height = new float[1];
                coverage.doGetHeightGrid(point, 1, 1, height);
                return height[0];
            }
        }
        return 0;
    }
}
