// Stand-in for WorldWind Android's shape.Polygon (renamed app.obledex.Polygon2): a Path2 whose outline is
// closed back to its first position.
package app.obledex;

import java.util.ArrayList;
import java.util.List;

import geo.Position;

public class Polygon2 extends Path2 {
    public Polygon2(List<Position> positions, PlacemarkAttributes attributes) {
        super(positions, attributes);
    }

    @Override
    protected List<Position> outline() {
        List<Position> ring = new ArrayList<>(positions);
        if (!ring.isEmpty() && ring.get(0) != ring.get(ring.size() - 1)) {
            ring.add(ring.get(0));
        }
        return ring;
    }
}
