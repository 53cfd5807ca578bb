// Stand-in for an NTRIP caster (RTK correction server): a loopback NTRIP v1 server with one mount
// point and one account; a client that names both and the right password gets "ICY 200 OK" and a
// stream of RTCM 3 frames (type 1005, base station position, with a running counter), others 401.
package mavsim;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class StandInCaster implements AutoCloseable {
    private final ServerSocket server;
    private final String mountpoint;
    private final String credentials;
    private volatile boolean running = true;
    public volatile int framesSent;

    public StandInCaster(int port, String mountpoint, String user, String password) throws IOException {
        this.server = new ServerSocket(port, 4, InetAddress.getLoopbackAddress());
        this.mountpoint = mountpoint;
        this.credentials = Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        Thread t = new Thread(this::accept, "stand-in-caster");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    private void accept() {
        while (running) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "stand-in-caster-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            StringBuilder request = new StringBuilder();
            int c;
            while ((c = in.read()) >= 0) {
                request.append((char) c);
                if (request.indexOf("\r\n\r\n") >= 0) {
                    break;
                }
            }
            OutputStream out = socket.getOutputStream();
            String text = request.toString();
            // Every other request, including the GET / that NTRIP casters answer with their source
            // table, gets 401 here.
            if (!text.startsWith("GET /" + mountpoint + " ") || !text.contains("Authorization: Basic " + credentials + "\r\n")) {
                out.write("HTTP/1.0 401 Unauthorized\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("ICY 200 OK\r\n".getBytes(StandardCharsets.US_ASCII));
            while (running) {
                // The three trailing bytes, where RTCM 3 carries its CRC-24Q, stay zero, as does
                // the payload past the message number and counter.
                byte[] frame = new byte[19 + 6];
                frame[0] = (byte) 0xD3;
                frame[2] = 19;
                frame[3] = (byte) (1005 >> 4);
                frame[4] = (byte) ((1005 & 0xf) << 4);
                frame[5] = (byte) framesSent;
                out.write(frame);
                out.flush();
                framesSent++;
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException ignored) {
            // client gone
        }
    }

    @Override
    public void close() {
        running = false;
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }
}
