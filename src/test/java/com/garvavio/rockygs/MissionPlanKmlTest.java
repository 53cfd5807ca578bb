/*
 * Feeds MissionPlan.loadKML files of several kinds and checks what its listener receives. KML and
 * KMZ give the same two placemarks. A CSV route becomes a single placemark, whose lines may be
 * separated by comma, semicolon, tab or comma-space. Unsupported or broken files hand over
 * nothing. Each call that reaches the listener adds one list to loaded, so its size counts those
 * calls.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.kml.KmlLoader;
import app.kml.Placemark;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MissionPlanKmlTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty list.
     */
    private final List<List<Placemark>> loaded = new ArrayList<>();
    private final KmlLoader.KmlListener listener = placemarks -> loaded.add(placemarks);

    /**
     * The polygon's ring repeats its first point at the end; the line has two points and no
     * altitude.
     */
    private static final String TWO = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
            + "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>\n"
            + "<Placemark><name>block A</name><Polygon><outerBoundaryIs><LinearRing><coordinates>"
            + "120.10,30.10,0 120.12,30.10,0 120.12,30.12,0 120.10,30.10,0</coordinates></LinearRing></outerBoundaryIs></Polygon></Placemark>\n"
            + "<Placemark><name>line B</name><LineString><coordinates>120.2,30.2 120.3,30.25</coordinates></LineString></Placemark>\n"
            + "</Document></kml>\n";

    /**
     * Writes the text as UTF-8 under the temporary folder and returns the file.
     */
    private File file(String name, String text) throws Exception {
        File f = new File(dir.getRoot(), name);
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    private void assertTwoPlacemarks(List<Placemark> p) {
        assertEquals(2, p.size());
        assertEquals("block A", p.get(0).getName());
        // Four ring points come back as three, because the closing repeat is dropped.
        assertEquals(3, p.get(0).getCoordinates().size());
        assertEquals("line B", p.get(1).getName());
        // Latitude in the longitude field, as MissionPlan.setPolygon reads it.
        assertEquals(30.25, p.get(1).getCoordinates().get(1).getLongitude(), 0);
        assertEquals(120.3, p.get(1).getCoordinates().get(1).getLatitude(), 0);
    }

    @Test
    public void routesLoadFromKmlKmzAndCsv() throws Exception {
        MissionPlan.loadKML(context, file("area.kml", TWO).getPath(), listener);

        // The upper-case extension is still read as KMZ.
        File kmz = new File(dir.getRoot(), "area.KMZ");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(kmz))) {
            // A directory entry and a non-KML entry come before doc.kml, the entry whose
            // placemarks are expected.
            zip.putNextEntry(new ZipEntry("files/"));
            zip.putNextEntry(new ZipEntry("files/icon.png"));
            zip.write(new byte[]{1, 2, 3});
            zip.putNextEntry(new ZipEntry("doc.kml"));
            zip.write(TWO.getBytes("UTF-8"));
        }
        MissionPlan.loadKML(context, kmz.getPath(), listener);

        // The '#' header is skipped, fields split on comma, semicolon or tab, the fourth field is
        // ignored and the blank line is skipped.
        MissionPlan.loadKML(context, file("route.csv", "#a,b,alt\n120.2,30.2,55\n120.3;30.25;60;extra\n\n120.4\t30.3\t65\n").getPath(), listener);

        assertEquals(3, loaded.size());
        assertTwoPlacemarks(loaded.get(0));
        assertTwoPlacemarks(loaded.get(1));
        List<Placemark> csv = loaded.get(2);
        assertEquals(1, csv.size());
        assertEquals(3, csv.get(0).getCoordinates().size());
        // The first CSV field lands in the latitude field, the same swap as with the KML
        // coordinates.
        assertEquals(120.3, csv.get(0).getCoordinates().get(1).getLatitude(), 0);
        assertEquals(30.25, csv.get(0).getCoordinates().get(1).getLongitude(), 0);
        // The third field is the altitude.
        assertEquals(65, csv.get(0).getCoordinates().get(2).getAltitude(), 0);
    }

    @Test
    public void csvFieldsMayBeSeparatedByCommaAndSpace() throws Exception {
        // Comma followed by a space must split like a bare comma.
        MissionPlan.loadKML(context, file("spaced.csv", "120.2, 30.2, 55\n120.3, 30.25, 60\n").getPath(), listener);

        assertEquals(1, loaded.size());
        Placemark csv = loaded.get(0).get(0);
        assertEquals(2, csv.getCoordinates().size());
        assertEquals(120.3, csv.getCoordinates().get(1).getLatitude(), 0);
        assertEquals(30.25, csv.getCoordinates().get(1).getLongitude(), 0);
        assertEquals(60, csv.getCoordinates().get(1).getAltitude(), 0);
    }

    @Test
    public void fileWithoutPlacemarksAndOtherExtensions() throws Exception {
        MissionPlan.loadKML(context, file("empty.kml", "<kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document/></kml>").getPath(), listener);
        assertEquals(1, loaded.size());
        // A KML without placemarks still calls the listener, with an empty list.
        assertEquals(0, loaded.get(0).size());

        // Neither a .gpx file nor a cut-off KML reaches the listener.
        MissionPlan.loadKML(context, file("area.gpx", TWO).getPath(), listener);
        MissionPlan.loadKML(context, file("cut.kml", "<kml><Document><Placemark><name>cut").getPath(), listener);
        assertEquals(1, loaded.size());

        // A CSV without data rows still hands over one placemark, with no coordinates.
        MissionPlan.loadKML(context, file("none.csv", "#latitude,longitude\n").getPath(), listener);
        assertEquals(2, loaded.size());
        // The coordinates are null here, not an empty list.
        assertNull(loaded.get(1).get(0).getCoordinates());
    }
}
