// Stand-in for the finder service at cloud.example that app.cloudlink.CloudClient reaches: TCP port
// 2347 (length-prefixed JSON login, then the finder's fixes pushed as {t,stat,lat,lon,alt}) and HTTP
// /finder/QueryLatest.php and /finder/ChangePsw.php. A loopback replacement: it keeps the finders it
// is given, checks their passwords and the login signature, and serves the fixes reported to it.
package cloud.example;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class FinderServer implements AutoCloseable {
    static final class Finder {
        String password;
        String fix;
        final List<OutputStream> watchers = new CopyOnWriteArrayList<>();
    }

    private final Map<String, Finder> finders = new HashMap<>();
    private final ServerSocket socket;
    private final HttpServer http;

    public FinderServer() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        socket = new ServerSocket(0, 8, loopback);
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/finder/QueryLatest.php", this::queryLatest);
        http.createContext("/finder/ChangePsw.php", this::changePassword);
        http.start();
        Thread accept = new Thread(this::acceptLoop, "finder-server");
        accept.setDaemon(true);
        accept.start();
    }

    public String host() { return socket.getInetAddress().getHostAddress(); }
    public int port() { return socket.getLocalPort(); }
    public String url() { return "http://" + host() + ":" + http.getAddress().getPort(); }

    public synchronized void addFinder(String imei, String password) {
        Finder f = new Finder();
        f.password = password;
        finders.put(imei, f);
    }

    public synchronized String password(String imei) { return finders.get(imei).password; }

    /** A fix reported by the finder: kept as its latest and pushed to every logged-in client. */
    public synchronized void report(String imei, String time, double lat, double lon, double alt, int stat) {
        Finder f = finders.get(imei);
        f.fix = new JSONObject(Map.of("t", time, "stat", stat, "lat", lat, "lon", lon, "alt", alt)).toString();
        for (OutputStream out : f.watchers) {
            try { send(out, f.fix); } catch (IOException e) { f.watchers.remove(out); }
        }
    }

    private static void send(OutputStream out, String message) throws IOException {
        byte[] body = message.getBytes(StandardCharsets.UTF_8);
        int len = body.length + 4;
        synchronized (out) {
            out.write(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len});
            out.write(body);
            out.flush();
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "finder-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client) {
            DataInputStream in = new DataInputStream(c.getInputStream());
            byte[] body = new byte[in.readInt() - 4];
            in.readFully(body);
            JSONObject login = new JSONObject(new String(body, StandardCharsets.UTF_8));
            String imei = login.optString("imei");
            Finder f;
            synchronized (this) { f = finders.get(imei); }
            OutputStream out = c.getOutputStream();
            if (f == null || !hex("HmacSHA256", imei).equals(login.optString("signature"))
                    || !hex("MD5", f.password).equals(login.optString("password"))) {
                send(out, "error: login refused");
                return;
            }
            synchronized (this) {
                f.watchers.add(out);
                if (f.fix != null) send(out, f.fix);
            }
            while (in.read() >= 0) { /* the client only listens; stay until it hangs up */ }
            f.watchers.remove(out);
        } catch (Exception ignored) {
        }
    }

    private static String hex(String algorithm, String text) throws Exception {
        byte[] digest;
        if (algorithm.startsWith("Hmac")) {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec("CLOUD_SIGNING_KEY".getBytes(), algorithm));
            digest = mac.doFinal(text.getBytes());
        } else {
            digest = MessageDigest.getInstance(algorithm).digest(text.getBytes());
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) sb.append(String.format(Locale.ROOT, "%02x", b));
        return sb.toString();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> values = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    private static void reply(HttpExchange ex, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private void queryLatest(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex);
        String answer = "error";
        synchronized (this) {
            Finder f = finders.get(q.get("imei"));
            if (f != null && f.password.equals(q.get("password")) && f.fix != null) {
                try {
                    JSONObject fix = new JSONObject(f.fix);
                    answer = new JSONObject(Map.of("time", fix.getString("t"), "latitude", fix.getDouble("lat"),
                            "longitude", fix.getDouble("lon"), "altitude", fix.getDouble("alt"))).toString();
                } catch (org.json.JSONException e) {
                    answer = "error";
                }
            }
        }
        reply(ex, answer);
    }

    /** psw1 is the current password, psw2 the new one. */
    private void changePassword(HttpExchange ex) throws IOException {
        Map<String, String> q = form(ex);
        boolean done = false;
        synchronized (this) {
            Finder f = finders.get(q.get("imei"));
            if (f != null && f.password.equals(q.get("psw1")) && q.get("psw2") != null && !q.get("psw2").isEmpty()) {
                f.password = q.get("psw2");
                done = true;
            }
        }
        reply(ex, done ? "success" : "failed");
    }

    @Override
    public void close() {
        http.stop(0);
        try { socket.close(); } catch (IOException ignored) { }
    }
}
