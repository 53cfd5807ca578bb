package app.kml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the Placemarks of a KML document: a Point becomes the placemark's point, the coordinates
 * of LineStrings and of Polygon outer boundaries become its coordinate list.
 * The program reads a loaded Coordinate's longitude field as the latitude and its latitude field
 * as the longitude (MissionPlan.setPolygon and getKmlExtent, the map's KML overlay), so
 * each KML tuple "lon,lat,alt" is stored that way round.
 */
public class KmlLoader {
    public interface KmlListener {
        void onKmlLoaded(List<Placemark> placemarks);
    }

    private final KmlListener listener;

    public KmlLoader(KmlListener listener) {
        this.listener = listener;
    }

    /**
     * Parses the whole stream, closes it and hands every placemark to the listener in document
     * order (an empty list when there is none). A malformed document throws and calls nothing.
     */
    public void load(InputStream in) throws XmlPullParserException, IOException {
        List<Placemark> placemarks = new ArrayList<Placemark>();
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(in, null);
            Placemark current = null;
            boolean inPoint = false, inInner = false, inRing = false;
            for (int ev = parser.getEventType(); ev != XmlPullParser.END_DOCUMENT; ev = parser.next()) {
                String tag = parser.getName();
                if (ev == XmlPullParser.START_TAG) {
                    if ("Placemark".equals(tag)) {
                        current = new Placemark();
                    } else if (current == null) {
                        continue;
                    } else if ("name".equals(tag) && current.name == null) {
                        current.name = parser.nextText().trim();
                    } else if ("description".equals(tag)) {
                        current.description = parser.nextText().trim();
                    } else if ("Point".equals(tag)) {
                        inPoint = true;
                    } else if ("innerBoundaryIs".equals(tag)) {
                        inInner = true;
                    } else if ("LinearRing".equals(tag)) {
                        inRing = true;
                    } else if ("coordinates".equals(tag)) {
                        List<Coordinate> coords = parseCoordinates(parser.nextText());
                        // A ring repeats its first position at the end.
                        if (inRing && coords.size() > 1 && same(coords.get(0), coords.get(coords.size() - 1)))
                            coords.remove(coords.size() - 1);
                        if (inPoint) {
                            if (!coords.isEmpty()) current.setPoint(coords.get(0));
                        } else if (!inInner) {
                            for (Coordinate c : coords) current.addCoordinate(c);
                        }
                    }
                } else if (ev == XmlPullParser.END_TAG) {
                    if ("Placemark".equals(tag) && current != null) {
                        placemarks.add(current);
                        current = null;
                    } else if ("Point".equals(tag)) {
                        inPoint = false;
                    } else if ("innerBoundaryIs".equals(tag)) {
                        inInner = false;
                    } else if ("LinearRing".equals(tag)) {
                        inRing = false;
                    }
                }
            }
        } finally {
            in.close();
        }
        listener.onKmlLoaded(placemarks);
    }

    private static boolean same(Coordinate a, Coordinate b) {
        return a.latitude == b.latitude && a.longitude == b.longitude && a.altitude == b.altitude;
    }

    /** Whitespace-separated "longitude,latitude[,altitude]" tuples. */
    private static List<Coordinate> parseCoordinates(String text) {
        List<Coordinate> list = new ArrayList<Coordinate>();
        for (String tuple : text.trim().split("\\s+")) {
            String[] v = tuple.split(",");
            if (v.length < 2)
                continue;
            list.add(new Coordinate(Double.parseDouble(v[1]), Double.parseDouble(v[0]),
                    v.length > 2 ? Double.parseDouble(v[2]) : 0));
        }
        return list;
    }
}
