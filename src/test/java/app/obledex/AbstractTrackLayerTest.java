/*
 * Renders a NamedLayer in pick mode holding one two-point Path2 and one empty Path2. Only the path
 * that drew something may register a picked object, and that object must be tied to both the shape
 * and the layer.
 */
package app.obledex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import geo.Position;
import gov.nasa.worldwind.globe.Globe;
import h3.DrawContext;
import layer.NamedLayer;
import t2.TrackHelper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class AbstractTrackLayerTest {
    @Test
    public void pickModeReportsOnlyShapesThatDrewSomething() {
        PlacemarkAttributes normal = new PlacemarkAttributes();
        Path2 route = new Path2(new ArrayList<>(Arrays.asList(new Position(30, 120, 50), new Position(30.001, 120, 50))), normal);
        // This path has no positions, so it draws nothing and must not appear among the picked
        // objects.
        Path2 empty = new Path2(new ArrayList<>(), normal);
        route.setUseAltLayer(true); // no alt attributes set: the normal ones stay active
        NamedLayer layer = new NamedLayer("Trace");
        layer.addRenderable(route);
        layer.addRenderable(empty);

        DrawContext dc = new DrawContext(new Globe());
        dc.pickMode = true;
        layer.render(dc);

        assertSame(normal, route.activeLayer);
        assertEquals(1, dc.drawableCount());
        assertEquals(1, dc.pickedObjects.size());
        TrackHelper.PickedObject picked = (TrackHelper.PickedObject) dc.pickedObjects.get(0);
        assertSame(route, picked.userObject);
        assertSame(layer, picked.layer);
        // the pick color encodes the object's id
        assertEquals(picked.id, Math.round(route.drawState.blue * 255));
    }
}
