/*
 * Builds small GeoTIFF files byte by byte and checks that DEMTile reads them, either through
 * MissionPlan.readDemFile or directly with readTiff. It then checks the point heights and the
 * maxima over boxes, lines and convex polygons. writeTiff lays out one little- or big-endian IFD
 * with strip or tile offsets, pixel scale, tie point and a nodata string, then scatters the
 * samples into their blocks. The last test serves a synthetic 1 arc-second grid from DemTileServer
 * and points the static DEMTile.server at it. It checks the downloaded tile after the project is
 * saved and read back, and again after the server is closed.
 */
package com.garvavio.rockygs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.DemTileServer;

@RunWith(RobolectricTestRunner.class)
public class DEMTileTest {
    /**
     * Robolectric application context, used by the project store.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * A one-band GeoTIFF of w x h samples (float32 or int16), in strips or in square tiles, with
     * its top-left corner at (lon, lat) and cells of step degrees.
     */
    private File writeTiff(boolean bigEndian, boolean float32, int tile, int w, int h, float[] v,
                           double lon, double lat, double step, String nodata) throws Exception {
        int bytes = float32 ? 4 : 2;
        // A strip is one image row (bw = w, bh = 1); a tile is tile x tile samples.
        int bw = tile > 0 ? tile : w, bh = tile > 0 ? tile : 1;
        // Ceiling divisions: a 20 x 18 image in 16-pixel tiles gives across = 2 and blocks = 4,
        // while the 4 x 3 strip image gives across = 1 and blocks = 3.
        int across = (w + bw - 1) / bw, blocks = across * ((h + bh - 1) / bh);
        int blockSize = bw * bh * bytes;
        List<int[]> tags = new ArrayList<>();
        // 4096 bytes of header room plus every block, in the chosen byte order.
        ByteBuffer b = ByteBuffer.allocate(4096 + blocks * blockSize).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Byte-order mark "II" or "MM", the TIFF magic number 42, then the first IFD at offset 8.
        b.put(bigEndian ? (byte) 'M' : (byte) 'I').put(bigEndian ? (byte) 'M' : (byte) 'I').putShort((short) 42).putInt(8);
        // extra = 182 is the end of an IFD with room for 14 entries: 8-byte header, 2-byte count,
        // 12 bytes per entry and a 4-byte next link. The offset list, pixel scale, tie point and
        // nodata text follow it, and sample data starts at 1024; for three strips they land at
        // 182, 194, 218 and 266.
        int extra = 8 + 2 + 14 * 12 + 4, data = 1024;
        int offsets = extra, scale = extra + 4 * blocks, tie = scale + 24, nd = tie + 48;
        // Block k starts blockSize bytes after block k-1, e.g. 1024, 1040 and 1056 for the three
        // 16-byte strips.
        for (int k = 0; k < blocks; k++) b.putInt(offsets + 4 * k, data + k * blockSize);
        b.putDouble(scale, step).putDouble(scale + 8, step).putDouble(scale + 16, 0);
        // The tie point maps pixel (0, 0, 0) to (lon, lat, 0), the top-left corner.
        double[] t = {0, 0, 0, lon, lat, 0};
        for (int k = 0; k < 6; k++) b.putDouble(tie + 8 * k, t[k]);
        // The nodata value is stored as NUL-terminated ASCII text.
        byte[] ndb = (nodata + "\0").getBytes();
        for (int k = 0; k < ndb.length; k++) b.put(nd + k, ndb[k]);
        // Each entry is {tag, TIFF type, count, value or offset}, with TIFF types 2 ASCII, 3
        // SHORT, 4 LONG and 12 DOUBLE.
        tags.add(new int[]{256, 4, 1, w});
        tags.add(new int[]{257, 4, 1, h});
        tags.add(new int[]{258, 3, 1, bytes * 8});
        tags.add(new int[]{259, 3, 1, 1});
        // A single LONG fits in the entry, so one block stores its data offset directly; several
        // blocks point to the offset list instead.
        tags.add(new int[]{tile > 0 ? 324 : 273, 4, blocks, blocks == 1 ? data : offsets});
        tags.add(new int[]{277, 3, 1, 1});
        if (tile > 0) {
            tags.add(new int[]{322, 3, 1, tile});
            tags.add(new int[]{323, 3, 1, tile});
        } else {
            tags.add(new int[]{278, 3, 1, 1});
        }
        tags.add(new int[]{339, 3, 1, float32 ? 3 : 2});
        tags.add(new int[]{33550, 12, 3, scale});
        tags.add(new int[]{33922, 12, 6, tie});
        tags.add(new int[]{42113, 2, ndb.length, nd});
        // The absolute puts above left the position just after the header, where the IFD begins.
        b.position(8);
        b.putShort((short) tags.size());
        for (int[] tag : tags) {
            b.putShort((short) tag[0]).putShort((short) tag[1]).putInt(tag[2]);
            // A single SHORT sits left-justified in the 4-byte value field, padded by a zero
            // short, which holds in either byte order.
            if (tag[1] == 3 && tag[2] == 1) b.putShort((short) tag[3]).putShort((short) 0);
            else b.putInt(tag[3]);
        }
        // A next-IFD offset of 0 ends the chain after this one directory.
        b.putInt(0);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                // Tile example: x = 17, y = 16 gives blk = 1*2 + 1 = 3 and at = 1024 + 3*512 +
                // (0*16 + 1)*2 = 2562. Parts of edge tiles past the image stay zero.
                int blk = (y / bh) * across + x / bw;
                int at = data + blk * blockSize + ((y % bh) * bw + x % bw) * bytes;
                // Int16 samples are cast from the float array, so the values must be whole numbers
                // within short range.
                if (float32) b.putFloat(at, v[y * w + x]);
                else b.putShort(at, (short) v[y * w + x]);
            }
        File f = dir.newFile();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes the whole buffer, trailing zero padding included.
            out.write(b.array());
        }
        return f;
    }

    @Test
    public void geoTiffDemAnswersHeightsAndMaxima() throws Exception {
        // 4 x 3 cells of 0.001 degrees from 120.000E 30.003N; one void cell.
        float[] v = {10, 11, 12, 13,
                20, 95, -9999, 23,
                30, 31, 32, 60};
        // Row r spans latitudes 30.003 - 0.001(r + 1) to 30.003 - 0.001r, and column c starts at
        // longitude 120 + 0.001c.
        File f = writeTiff(false, true, 0, 4, 3, v, 120.0, 30.003, 0.001, "-9999");
        MissionPlan plan = new MissionPlan(new RockyLatLng(30.0015, 120.002), 120f, 5f, 0.8f, 0.6f, 45f);
        plan.readDemFile(f.getPath());
        DEMTile dem = plan.getDemTile();

        assertFalse(dem.isEmpty());
        assertEquals(-9999f, dem.nodata, 0);
        // Rows run south, so the latitude step comes out negative.
        assertEquals(-0.001, dem.deltaY, 1e-12);
        // Row 0, column 1.
        assertEquals(11f, dem.getHeight(30.0025, 120.0015), 0);
        assertEquals(60f, dem.getHeight(30.0005, 120.0035), 0);
        // Row 1, column 2 is the void cell, and its nodata value comes back as it is.
        assertEquals(-9999f, dem.getHeight(30.0015, 120.0025), 0);
        // North of the grid the answer is nodata as well.
        assertEquals(-9999f, dem.getHeight(30.0035, 120.0015), 0);
        // The 95 is in row 1, column 1.
        assertEquals(95f, dem.getMaxHeight(), 0);
        // {minLon, minLat, maxLon, maxLat} over the two right columns of the lower rows.
        assertEquals(60f, dem.getMaxHeightBox(new double[]{120.0025, 30.0005, 120.0035, 30.0015}), 0);
        // Along the top row only.
        assertEquals(13f, dem.getMaxHeightLine(30.0025, 120.0005, 30.0025, 120.0035), 0);
        // A triangle over the bottom row and the right cell of the middle row misses the 95.
        assertEquals(60f, dem.getMaxHeightConvex(new double[]{30.0005, 120.0005, 30.0005, 120.0035, 30.0015, 120.0035}), 0);
        // A quadrilateral around the middle of the grid holds it.
        assertEquals(95f, dem.getMaxHeightConvex(new double[]{30.001, 120.001, 30.001, 120.0032, 30.002, 120.0032, 30.002, 120.001}), 0);
    }

    @Test
    public void geoTiffInBigEndianInt16TilesAndBadFiles() throws Exception {
        // Each sample holds its own row-major index, so a height names the cell it came from.
        int w = 20, h = 18;
        float[] v = new float[w * h];
        for (int k = 0; k < v.length; k++) v[k] = k;
        // Big-endian int16 in 16-pixel tiles: four tiles, with padding in the right and bottom
        // ones.
        File f = writeTiff(true, false, 16, w, h, v, 7.0, 46.0, 0.01, "-32768");
        DEMTile dem = new DEMTile();
        // Read directly, without a mission plan.
        assertTrue(dem.readTiff(f.getPath()));
        assertEquals(20, dem.nx);
        assertEquals(18, dem.ny);
        // Column 17 of row 16 lies in the fourth tile.
        assertEquals(16 * 20 + 17, dem.getHeight(46.0 - 16.5 * 0.01, 7.0 + 17.5 * 0.01), 0);
        // 359 is the index of the last cell, 17*20 + 19.
        assertEquals(359f, dem.getMaxHeight(), 0);

        File notTiff = dir.newFile();
        java.nio.file.Files.write(notTiff.toPath(), "elevation".getBytes());
        DEMTile bad = new DEMTile();
        // Plain text and a path that does not exist are both refused.
        assertFalse(bad.readTiff(notTiff.getPath()));
        assertFalse(bad.readTiff(new File(dir.getRoot(), "missing.tif").getPath()));
        // After failed reads the tile stays empty, and getHeight answers nodata.
        assertTrue(bad.isEmpty());
        assertEquals(bad.nodata, bad.getHeight(46.0, 7.0), 0);
    }

    @Test
    public void globalDemBoxDownloadsFromTheTileServer() throws Exception {
        // Source terrain on the 1 arc-second grid from 120E, 30.05N.
        DEMTile source = new DEMTile();
        source.x0 = 120.0;
        source.y0 = 30.05;
        source.deltaX = 1 / 3600.0;
        source.deltaY = -1 / 3600.0;
        source.nx = source.ny = 200;
        source.data = new float[200 * 200];
        // Height 100 + i + 0.5j differs in every cell (i is the column, j the row), so a sample
        // from the wrong cell would show. 200 cells of 1/3600° reach about 0.0556° east and south
        // of the corner.
        for (int j = 0; j < 200; j++)
            for (int i = 0; i < 200; i++) source.data[j * 200 + i] = 100 + i + 0.5f * j;

        // Each callback event is recorded in order, so the whole sequence can be compared as one
        // string.
        final List<String> events = new ArrayList<>();
        DEMTile.DownloadCallback cb = new DEMTile.DownloadCallback() {
            public void onStart(int total) { events.add("start " + total); }
            public void onProgress(int tiles) { events.add("tile " + tiles); }
            public void onEnd(boolean ok) { events.add("end " + ok); }
        };
        // DEMTile.server is static; its old value is put back in finally so that other tests keep
        // it.
        String saved = DEMTile.server;
        DemTileServer server = new DemTileServer(source);
        try {
            DEMTile.server = server.url();
            MissionPlan plan = new MissionPlan(new RockyLatLng(30.005, 120.02), 120f, 5f, 0.8f, 0.6f, 45f);
            // Saving gives the plan the table id that is read back below.
            plan.save(context, "terrain");
            // Latitude 30.00..30.01, longitude 120.01..120.03 across a tile column edge (120.0178E).
            plan.readGlobalDem(30.0, 120.01, 0.01, 0.02, cb);
            // Two tiles cover the box, each reported once, before a successful end.
            assertEquals("[start 2, tile 1, tile 2, end true]", events.toString());
            plan.saveDEM(context);

            MissionPlan reread = new MissionPlan(new RockyLatLng(0, 0), 120f, 5f, 0.8f, 0.6f, 45f);
            // Read into a fresh plan, so the DEM checked below is the stored one.
            reread.read(context, plan.getTableID());
            DEMTile dem = reread.getDemTile();
            // The stored tile's corner is the box's north-west corner, 120.01E 30.01N, to within
            // one cell.
            assertEquals(120.01, dem.x0, 1 / 3600.0);
            assertEquals(30.01, dem.y0, 1 / 3600.0);
            // Points near the box corners and on both sides of the tile edge must give the
            // source's exact cell heights.
            for (double[] p : new double[][]{{30.0001, 120.0101}, {30.0049, 120.0177}, {30.0049, 120.0180}, {30.0099, 120.0299}})
                assertEquals(source.getHeight(p[0], p[1]), dem.getHeight(p[0], p[1]), 0);
            // The stored tile's maximum equals the source maximum inside the box.
            assertEquals(source.getMaxHeightBox(new double[]{120.0101, 30.0001, 120.0299, 30.0099}), dem.getMaxHeight(), 0);

            // With the server down, both tile requests fail: there are no progress events and the
            // end reports false.
            server.close();
            events.clear();
            plan.readGlobalDem(30.0, 120.01, 0.01, 0.02, cb);
            assertEquals("[start 2, end false]", events.toString());
            // The failed download leaves the plan without a DEM, even though the earlier one
            // succeeded.
            assertFalse(plan.hasDem());
        } finally {
            // Closes the server even when an assertion above fails.
            server.close();
            DEMTile.server = saved;
        }
    }
}
