// Stand-in for the vendor's ground-station server (cloud.vendor.example/gs/gs_update.php, read by
// app.callback.UpdateChecker) and the crash-report upload (cloud.example/flight/log_error.php, posted
// by RockyFlyUser.uploadError), neither of which can be reached: a loopback HTTP server that answers
// the version file it is given, serves the package file it names, and keeps each uploaded report.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class GroundStationServer implements AutoCloseable {
    private final HttpServer http;
    private volatile String version = "", description = "";
    private volatile byte[] apk = new byte[0];
    /** The bodies of the crash reports posted so far, in order. */
    public final List<String> reports = new ArrayList<>();

    public GroundStationServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/gs/gs_update.php", exchange -> {
            String json = "{\"version\":\"" + version + "\",\"url\":\"" + url("/gs/rockygs.apk")
                    + "\",\"description\":\"" + description + "\"}";
            send(exchange, json.getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/gs/rockygs.apk", exchange -> send(exchange, apk));
        http.createContext("/flight/log_error.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) != -1; ) body.write(b, 0, n);
            }
            synchronized (reports) {
                reports.add(body.toString("UTF-8"));
            }
            send(exchange, "ok".getBytes(StandardCharsets.UTF_8));
        });
        http.start();
    }

    /** Publishes a release: the version file then names it and the package URL serves its bytes. */
    public void publish(String version, String description, byte[] apk) {
        this.version = version;
        this.description = description;
        this.apk = apk;
    }

    /** The address of a path on this server (UpdateChecker.updateUrl, RockyFlyUser.errorUploadUrl). */
    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    @Override
    public void close() {
        http.stop(0);
    }
}
