/*
 * Feeds KML text through KmlLoader and records every list handed to its KmlListener. Each load is
 * expected to call back exactly once before load returns, because the assertions follow it
 * directly. The sample nests its placemarks in a Document and a Folder and covers three shapes: a
 * polygon with an inner ring, a line and a point. Its coordinates are split by spaces and newlines
 * and come both with and without altitude.
 */
package app.kml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KmlLoaderTest {
    /**
     * Holds one entry per onKmlLoaded call, in call order.
     */
    private final List<List<Placemark>> loaded = new ArrayList<>();

    private void load(String kml) throws Exception {
        new KmlLoader(new KmlLoader.KmlListener() {
            @Override
            public void onKmlLoaded(List<Placemark> placemarks) {
                loaded.add(placemarks);
            }
        }).load(new ByteArrayInputStream(kml.getBytes("UTF-8")));
    }

    @Test
    public void placemarksOfAKmlDocument() throws Exception {
        load("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document><name>survey</name><Folder>\n"
                + "<Placemark><name>field</name><description>north block</description><Polygon>"
                + "<outerBoundaryIs><LinearRing><coordinates>\n 120.1,30.1,5 120.2,30.1,6\n120.2,30.2,7 120.1,30.1,5 </coordinates></LinearRing></outerBoundaryIs>"
                + "<innerBoundaryIs><LinearRing><coordinates>120.15,30.12 120.16,30.12 120.15,30.13 120.15,30.12</coordinates></LinearRing></innerBoundaryIs>"
                + "</Polygon></Placemark>\n"
                + "<Placemark><name>road</name><LineString><coordinates>121.5,31.25 121.6,31.3</coordinates></LineString></Placemark>\n"
                + "<Placemark><name>mast</name><Point><coordinates>121.0,31.0,40</coordinates></Point></Placemark>\n"
                + "</Folder></Document></kml>");
        assertEquals(1, loaded.size());
        List<Placemark> p = loaded.get(0);
        assertEquals(3, p.size());
        assertEquals("field", p.get(0).getName());
        assertEquals("north block", p.get(0).getDescription());
        // The ring's closing point and the inner boundary are left out; the longitude field holds
        // the latitude, as MissionPlan.setPolygon reads it.
        List<Coordinate> area = p.get(0).getCoordinates();
        // The outer ring has four points whose last repeats the first, so three remain; the third,
        // "120.2,30.2,7", gives latitude 120.2, longitude 30.2 and altitude 7.
        assertEquals(3, area.size());
        assertEquals(120.2, area.get(2).getLatitude(), 0);
        assertEquals(30.2, area.get(2).getLongitude(), 0);
        assertEquals(7, area.get(2).getAltitude(), 0);
        assertEquals(2, p.get(1).getCoordinates().size());
        assertEquals(31.3, p.get(1).getCoordinates().get(1).getLongitude(), 0);
        // A coordinate with only two values, such as "121.6,31.3", gets altitude 0.
        assertEquals(0, p.get(1).getCoordinates().get(1).getAltitude(), 0);
        // A Point placemark has no coordinate list; its single position is read through getPoint
        // instead.
        assertNull(p.get(2).getCoordinates());
        assertEquals(40, p.get(2).getPoint().getAltitude(), 0);
    }
}
