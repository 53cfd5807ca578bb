// Stand-in for WorldWind Android's shape.Path (renamed app.obledex.Path2) over the project's AbstractTrackLayer
// (marginX is the altitude mode): its positions become cartesian points, offered to the frame as a float[]
// of x, y, z; no GL drawing.
package app.obledex;

import java.util.List;

import geo.Position;
import h3.DrawContext;

public class Path2 extends AbstractTrackLayer {
    public List<Position> positions;
    public boolean followTerrain, extrude;
    public float[] points;

    public Path2(List<Position> positions, PlacemarkAttributes attributes) {
        super(attributes);
        this.positions = positions;
    }

    public List<Position> getPositions() {
        return positions;
    }

    public void setPositions(List<Position> positions) {
        this.positions = positions;
        invalidate();
    }

    public void setFollowTerrain(boolean followTerrain) {
        this.followTerrain = followTerrain;
        invalidate();
    }

    public void setExtrude(boolean extrude) {
        this.extrude = extrude;
        invalidate();
    }

    @Override
    public void invalidate() {
        points = null;
        filter.setToUnitBox();
    }

    /** The positions drawn, in order. */
    protected List<Position> outline() {
        return positions;
    }

    @Override
    public void drawContent(DrawContext dc) {
        if (points == null) {
            List<Position> outline = outline();
            points = new float[outline.size() * 3];
            for (int i = 0; i < outline.size(); i++) {
                Position p = outline.get(i);
                dc.geographicToCartesian(p.latitude, p.longitude, p.altitude, marginX, scratchPoint);
                points[i * 3] = (float) scratchPoint.x;
                points[i * 3 + 1] = (float) scratchPoint.y;
                points[i * 3 + 2] = (float) scratchPoint.z;
            }
            filter.setToPoints(points, points.length, 3);
        }
        if (points.length > 0) {
            dc.offerDrawable(points);
        }
    }
}
