package com.garvavio.rockygs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An elevation grid in degrees: cell (i, j) covers longitude x0 + i*deltaX .. x0 + (i+1)*deltaX
 * and latitude y0 + j*deltaY .. y0 + (j+1)*deltaY, rows running south from the top edge y0
 * (deltaY is negative). data holds nx*ny heights in metres, row-major; nodata marks voids.
 */
public class DEMTile {
    public double x0, y0, deltaX, deltaY;
    public int nx, ny;
    public float nodata = -32768f;
    public float[] data;

    /**
     * Base address of the global DEM tile server; a tile is fetched from server + row/col.
     */
    public static String server = "http://cloud.example/dem/";
    /** Global DEM: 1 arc-second cells (about 30 m), served in tiles of TILE x TILE cells. */
    public static final int TILE = 256;
    public static final double GDEM_STEP = 1.0 / 3600;

    public interface DownloadCallback {
        void onStart(int total);

        void onProgress(int tiles);

        void onEnd(boolean ok);
    }

    public boolean isEmpty() {
        return data == null || nx <= 0 || ny <= 0;
    }

    private float cell(int i, int j) {
        if (isEmpty() || i < 0 || j < 0 || i >= nx || j >= ny)
            return nodata;
        return data[j * nx + i];
    }

    /**
     * Height of the cell holding the position, or nodata outside the grid.
     */
    public float getHeight(double lat, double lon) {
        if (isEmpty())
            return nodata;
        return cell((int) Math.floor((lon - x0) / deltaX), (int) Math.floor((lat - y0) / deltaY));
    }

    private float max(float a, float b) {
        if (a == nodata) return b;
        if (b == nodata) return a;
        return Math.max(a, b);
    }

    public float getMaxHeight() {
        float m = nodata;
        if (!isEmpty())
            for (int k = 0; k < nx * ny; k++) m = max(m, data[k]);
        return m;
    }

    /**
     * Highest height of the cells touching the box {minLon, minLat, maxLon, maxLat}.
     */
    public float getMaxHeightBox(double[] box) {
        if (isEmpty())
            return nodata;
        int i1 = Math.max(0, (int) Math.floor((box[0] - x0) / deltaX));
        int i2 = Math.min(nx - 1, (int) Math.floor((box[2] - x0) / deltaX));
        int j1 = Math.max(0, (int) Math.floor((box[3] - y0) / deltaY));
        int j2 = Math.min(ny - 1, (int) Math.floor((box[1] - y0) / deltaY));
        float m = nodata;
        for (int j = j1; j <= j2; j++)
            for (int i = i1; i <= i2; i++) m = max(m, data[j * nx + i]);
        return m;
    }

    /**
     * Highest height under the straight line between two positions, sampled every half cell.
     */
    public float getMaxHeightLine(double lat1, double lon1, double lat2, double lon2) {
        if (isEmpty())
            return nodata;
        double n = Math.max(Math.abs(lon2 - lon1) / Math.abs(deltaX), Math.abs(lat2 - lat1) / Math.abs(deltaY)) * 2;
        int steps = (int) Math.ceil(n);
        float m = nodata;
        for (int k = 0; k <= steps; k++) {
            double t = steps == 0 ? 0 : (double) k / steps;
            m = max(m, getHeight(lat1 + (lat2 - lat1) * t, lon1 + (lon2 - lon1) * t));
        }
        return m;
    }

    /**
     * Highest height inside the convex hull of the positions, given as {lat, lon, lat, lon, ...}:
     * cells whose centre lies inside it, and the cells under its edges.
     */
    public float getMaxHeightConvex(double[] latlon) {
        int n = latlon.length / 2;
        if (isEmpty() || n == 0)
            return nodata;
        List<double[]> pts = new ArrayList<double[]>();
        for (int k = 0; k < n; k++) pts.add(new double[]{latlon[2 * k + 1], latlon[2 * k]});
        List<double[]> hull = convexHull(pts);
        float m = nodata;
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int k = 0; k < hull.size(); k++) {
            double[] a = hull.get(k), b = hull.get((k + 1) % hull.size());
            m = max(m, getMaxHeightLine(a[1], a[0], b[1], b[0]));
            minX = Math.min(minX, a[0]);
            maxX = Math.max(maxX, a[0]);
            minY = Math.min(minY, a[1]);
            maxY = Math.max(maxY, a[1]);
        }
        if (hull.size() < 3)
            return m;
        int i1 = Math.max(0, (int) Math.floor((minX - x0) / deltaX));
        int i2 = Math.min(nx - 1, (int) Math.floor((maxX - x0) / deltaX));
        int j1 = Math.max(0, (int) Math.floor((maxY - y0) / deltaY));
        int j2 = Math.min(ny - 1, (int) Math.floor((minY - y0) / deltaY));
        for (int j = j1; j <= j2; j++) {
            double y = y0 + (j + 0.5) * deltaY;
            for (int i = i1; i <= i2; i++) {
                double x = x0 + (i + 0.5) * deltaX;
                boolean inside = true;
                for (int k = 0; k < hull.size() && inside; k++) {
                    double[] a = hull.get(k), b = hull.get((k + 1) % hull.size());
                    inside = (b[0] - a[0]) * (y - a[1]) - (b[1] - a[1]) * (x - a[0]) >= 0;
                }
                if (inside) m = max(m, data[j * nx + i]);
            }
        }
        return m;
    }

    /** Counter-clockwise hull of {x, y} points (monotone chain). */
    private static List<double[]> convexHull(List<double[]> pts) {
        double[][] p = pts.toArray(new double[0][]);
        Arrays.sort(p, (a, b) -> a[0] != b[0] ? Double.compare(a[0], b[0]) : Double.compare(a[1], b[1]));
        double[][] h = new double[2 * p.length + 1][];
        int k = 0;
        for (int i = 0; i < p.length; i++) {
            while (k >= 2 && cross(h[k - 2], h[k - 1], p[i]) <= 0) k--;
            h[k++] = p[i];
        }
        for (int i = p.length - 2, t = k + 1; i >= 0; i--) {
            while (k >= t && cross(h[k - 2], h[k - 1], p[i]) <= 0) k--;
            h[k++] = p[i];
        }
        List<double[]> out = new ArrayList<double[]>();
        for (int i = 0; i < Math.max(1, k - 1); i++) out.add(h[i]);
        return out;
    }

    private static double cross(double[] o, double[] a, double[] b) {
        return (a[0] - o[0]) * (b[1] - o[1]) - (a[1] - o[1]) * (b[0] - o[0]);
    }

    /**
     * Reads a single-band GeoTIFF elevation file (uncompressed, strips or tiles, integer or float
     * samples) georeferenced by ModelPixelScale and ModelTiepoint. The grid stays empty on failure.
     */
    public boolean readTiff(String path) {
        try (RandomAccessFile f = new RandomAccessFile(path, "r")) {
            byte[] all = new byte[(int) f.length()];
            f.readFully(all);
            ByteBuffer b = ByteBuffer.wrap(all);
            if (all[0] == 'I' && all[1] == 'I') b.order(ByteOrder.LITTLE_ENDIAN);
            else if (all[0] != 'M' || all[1] != 'M') return false;
            if (b.getShort(2) != 42) return false;
            int ifd = b.getInt(4);
            int width = 0, height = 0, bits = 16, format = 1, compression = 1, spp = 1, rowsPerStrip = 0;
            int tileW = 0, tileH = 0, pointKey = 1;
            long[] offsets = null;
            double[] scaleD = null, tieD = null;
            String nodataText = null;
            int count = b.getShort(ifd) & 0xffff;
            for (int e = 0; e < count; e++) {
                int p = ifd + 2 + e * 12;
                int tag = b.getShort(p) & 0xffff;
                int type = b.getShort(p + 2) & 0xffff;
                int n = b.getInt(p + 4);
                switch (tag) {
                    case 256: width = (int) tiffValues(b, p, type, n)[0]; break;
                    case 257: height = (int) tiffValues(b, p, type, n)[0]; break;
                    case 258: bits = (int) tiffValues(b, p, type, n)[0]; break;
                    case 259: compression = (int) tiffValues(b, p, type, n)[0]; break;
                    case 277: spp = (int) tiffValues(b, p, type, n)[0]; break;
                    case 278: rowsPerStrip = (int) tiffValues(b, p, type, n)[0]; break;
                    case 322: tileW = (int) tiffValues(b, p, type, n)[0]; break;
                    case 323: tileH = (int) tiffValues(b, p, type, n)[0]; break;
                    case 273:
                    case 324: offsets = tiffValues(b, p, type, n); break;
                    case 339: format = (int) tiffValues(b, p, type, n)[0]; break;
                    case 33550: scaleD = tiffDoubles(b, p, n); break;
                    case 33922: tieD = tiffDoubles(b, p, n); break;
                    case 34735: {
                        long[] keys = tiffValues(b, p, type, n);
                        for (int k = 4; k + 3 < keys.length; k += 4)
                            if (keys[k] == 1025) pointKey = (int) keys[k + 3];
                        break;
                    }
                    case 42113: {
                        int at = n > 4 ? b.getInt(p + 8) : p + 8;
                        nodataText = new String(all, at, n).trim().replace("\u0000", "");
                        break;
                    }
                    default: break;
                }
            }
            if (compression != 1 || width <= 0 || height <= 0 || offsets == null || scaleD == null || tieD == null)
                return false;
            int bytes = bits / 8;
            float[] grid = new float[width * height];
            int blockW = tileW > 0 ? tileW : width;
            int blockH = tileW > 0 ? tileH : (rowsPerStrip > 0 ? Math.min(rowsPerStrip, height) : height);
            int across = (width + blockW - 1) / blockW;
            for (int blk = 0; blk < offsets.length; blk++) {
                int bx = (blk % across) * blockW, by = (blk / across) * blockH;
                int pos = (int) offsets[blk];
                for (int r = 0; r < blockH; r++) {
                    for (int c = 0; c < blockW; c++) {
                        int at = pos + ((r * blockW + c) * spp) * bytes;
                        int gx = bx + c, gy = by + r;
                        if (gx >= width || gy >= height || at + bytes > all.length) continue;
                        grid[gy * width + gx] = sample(b, at, bits, format);
                    }
                }
            }
            if (nodataText != null && !nodataText.isEmpty()) nodata = Float.parseFloat(nodataText);
            deltaX = scaleD[0];
            deltaY = -scaleD[1];
            // The tie point maps raster (i, j) to (x, y); for PixelIsPoint it names a cell centre.
            x0 = tieD[3] - tieD[0] * deltaX;
            y0 = tieD[4] - tieD[1] * deltaY;
            if (pointKey == 2) {
                x0 -= deltaX / 2;
                y0 -= deltaY / 2;
            }
            nx = width;
            ny = height;
            data = grid;
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static float sample(ByteBuffer b, int at, int bits, int format) {
        if (format == 3) return bits == 64 ? (float) b.getDouble(at) : b.getFloat(at);
        switch (bits) {
            case 8: return format == 2 ? b.get(at) : b.get(at) & 0xff;
            case 16: return format == 2 ? b.getShort(at) : b.getShort(at) & 0xffff;
            default: return format == 2 ? b.getInt(at) : b.getInt(at) & 0xffffffffL;
        }
    }

    private static int typeSize(int type) {
        switch (type) {
            case 3: case 8: return 2;
            case 4: case 9: case 11: return 4;
            case 5: case 10: case 12: return 8;
            case 16: case 17: case 18: return 8;
            default: return 1;
        }
    }

    /** Integer values of an IFD entry (BYTE, SHORT, LONG, LONG8). */
    private static long[] tiffValues(ByteBuffer b, int p, int type, int n) {
        int size = typeSize(type);
        int at = size * n > 4 ? b.getInt(p + 8) : p + 8;
        long[] v = new long[n];
        for (int k = 0; k < n; k++) {
            int q = at + k * size;
            v[k] = size == 1 ? b.get(q) & 0xff : size == 2 ? b.getShort(q) & 0xffff
                    : size == 4 ? b.getInt(q) & 0xffffffffL : b.getLong(q);
        }
        return v;
    }

    private static double[] tiffDoubles(ByteBuffer b, int p, int n) {
        int at = b.getInt(p + 8);
        double[] v = new double[n];
        for (int k = 0; k < n; k++) v[k] = b.getDouble(at + k * 8);
        return v;
    }

    /**
     * Downloads the global DEM (1 arc-second grid) over the box whose south-west corner is
     * (south, west) and whose spans are latitude and longitude degrees, the order in which the
     * dialogs hand it over (their default box and MissionPlan.getKmlExtent alike). Tiles of TILE x
     * TILE cells are fetched from server + row + "/" + col, each as big-endian float32 heights row
     * by row from the north, rows counted from 90N and columns from 180W. The grid stays empty when
     * a tile fails.
     */
    public void readGDEM(double south, double west, double latitudeSpan, double longitudeSpan, DownloadCallback callback) {
        // Cell edges within a millionth of a cell count as hit, against rounding in the degrees.
        int c1 = (int) Math.floor((west + 180) / GDEM_STEP + 1e-6);
        int c2 = (int) Math.ceil((west + longitudeSpan + 180) / GDEM_STEP - 1e-6);
        int r1 = (int) Math.floor((90 - (south + latitudeSpan)) / GDEM_STEP + 1e-6);
        int r2 = (int) Math.ceil((90 - south) / GDEM_STEP - 1e-6);
        int w = Math.max(1, c2 - c1), h = Math.max(1, r2 - r1);
        int tc1 = c1 / TILE, tc2 = (c1 + w - 1) / TILE, tr1 = r1 / TILE, tr2 = (r1 + h - 1) / TILE;
        int total = (tc2 - tc1 + 1) * (tr2 - tr1 + 1);
        if (callback != null) callback.onStart(total);
        float[] grid = new float[w * h];
        Arrays.fill(grid, nodata);
        boolean ok = true;
        int done = 0;
        for (int tr = tr1; tr <= tr2 && ok; tr++) {
            for (int tc = tc1; tc <= tc2 && ok; tc++) {
                try {
                    ByteBuffer tile = fetchTile(tr, tc);
                    for (int j = 0; j < TILE; j++) {
                        int gy = tr * TILE + j - r1;
                        if (gy < 0 || gy >= h) continue;
                        for (int i = 0; i < TILE; i++) {
                            int gx = tc * TILE + i - c1;
                            if (gx >= 0 && gx < w) grid[gy * w + gx] = tile.getFloat((j * TILE + i) * 4);
                        }
                    }
                    done++;
                    if (callback != null) callback.onProgress(done);
                } catch (IOException e) {
                    e.printStackTrace();
                    ok = false;
                }
            }
        }
        if (ok) {
            x0 = c1 * GDEM_STEP - 180;
            y0 = 90 - r1 * GDEM_STEP;
            deltaX = GDEM_STEP;
            deltaY = -GDEM_STEP;
            nx = w;
            ny = h;
            data = grid;
        }
        if (callback != null) callback.onEnd(ok);
    }

    private static ByteBuffer fetchTile(int row, int col) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(server + row + "/" + col).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(15000);
        try {
            if (conn.getResponseCode() != 200)
                throw new IOException("DEM tile " + row + "/" + col + ": HTTP " + conn.getResponseCode());
            ByteArrayOutputStream out = new ByteArrayOutputStream(TILE * TILE * 4);
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) out.write(buf, 0, len);
            }
            if (out.size() != TILE * TILE * 4)
                throw new IOException("DEM tile " + row + "/" + col + ": " + out.size() + " bytes");
            return ByteBuffer.wrap(out.toByteArray());
        } finally {
            conn.disconnect();
        }
    }
}
