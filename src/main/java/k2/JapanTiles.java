package k2;

import com.garvavio.noflyzones.ZoneSource;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** XYZ (web mercator) GeoJSON tiles of a tiled zone source. */
public final class JapanTiles {

    private JapanTiles() {}

    /** The URLs of the tiles at source.zoom covering the area, {z}/{x}/{y} filled in. */
    public static List<String> tiles(ZoneSource source, DjiManager area) {
        int n = 1 << source.zoom;
        int top = row(area.north, n), bottom = row(area.south, n);
        int left = column(area.west, n), right = column(area.east, n);
        // An area crossing the antimeridian wraps around to column 0.
        int columns = Math.min(n, area.west <= area.east ? right - left + 1 : right - left + n + 1);
        List<String> urls = new ArrayList<>();
        for (int y = top; y <= bottom; y++)
            for (int i = 0; i < columns; i++)
                urls.add(source.url.replace("{z}", Integer.toString(source.zoom))
                        .replace("{x}", Integer.toString((left + i) % n)).replace("{y}", Integer.toString(y)));
        return urls;
    }

    private static int column(double lon, int n) {
        return Math.min(n - 1, Math.max(0, (int) Math.floor((lon + 180) / 360 * n)));
    }

    private static int row(double lat, int n) {
        double r = Math.toRadians(Math.max(-85.0511, Math.min(85.0511, lat)));
        return Math.min(n - 1, Math.max(0, (int) Math.floor((1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * n)));
    }

    /**
     * An id derived from the feature's content, so copies of one feature arriving from several
     * tiles get the same id.
     */
    public static String featureId(JSONObject feature) {
        return UUID.nameUUIDFromBytes(feature.toString().getBytes(StandardCharsets.UTF_8)).toString();
    }
}
