// Stand-in for the global DEM download server that DEMTile.readGDEM reads (the project names no
// reachable host): serves 1 arc-second elevation tiles on loopback, sampled from a local DEMTile.
package server;

import com.garvavio.rockygs.DEMTile;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

/**
 * GET /dem/{row}/{col} answers the TILE x TILE float32 big-endian heights of that tile, rows from
 * the north; each cell takes the source height at its centre (the source's nodata outside it).
 */
public class DemTileServer implements AutoCloseable {
    private final HttpServer http;
    private final DEMTile source;

    public DemTileServer(DEMTile source) throws IOException {
        this.source = source;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/dem/", exchange -> {
            String[] part = exchange.getRequestURI().getPath().substring(5).split("/");
            byte[] body = null;
            try {
                if (part.length == 2)
                    body = tile(Integer.parseInt(part[0]), Integer.parseInt(part[1]));
            } catch (NumberFormatException ignored) {
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        http.start();
    }

    /** The address to put in DEMTile.server. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/dem/";
    }

    private byte[] tile(int row, int col) {
        int rows = (int) Math.round(180 / DEMTile.GDEM_STEP) / DEMTile.TILE + 1;
        int cols = (int) Math.round(360 / DEMTile.GDEM_STEP) / DEMTile.TILE + 1;
        if (row < 0 || col < 0 || row >= rows || col >= cols)
            return null;
        ByteBuffer b = ByteBuffer.allocate(DEMTile.TILE * DEMTile.TILE * 4);
        for (int j = 0; j < DEMTile.TILE; j++) {
            double lat = 90 - (row * DEMTile.TILE + j + 0.5) * DEMTile.GDEM_STEP;
            for (int i = 0; i < DEMTile.TILE; i++) {
                double lon = (col * DEMTile.TILE + i + 0.5) * DEMTile.GDEM_STEP - 180;
                b.putFloat(source.getHeight(lat, lon));
            }
        }
        return b.array();
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
