/*
 * Streams RTCM 3 corrections from an NTRIP caster on a daemon thread. run connects, sends a
 * Basic-auth GET for the mount point, checks the reply, then scans the bytes for frames. forward
 * passes each frame to onRtkData and, while a session exists, to the vehicle. stop may come from
 * any thread: it clears the flag and closes the shared socket to end a blocked read.
 */
package com.garvavio.mavcom;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import io.dronefleet.mavlink.common.GpsRtcmData;

/**
 * NTRIP client: asks the caster for a mount point's stream and passes each RTCM 3 frame to
 * onRtkData and on to the vehicle as GPS_RTCM_DATA (fragments of up to 180 bytes).
 */
class NtripClient implements Runnable {
    private final UavManager uav;
    private final String host;
    private final int port;
    private final String user;
    private final String password;
    private final String mountpoint;
    private volatile boolean running = true;
    /**
     * Published by run as soon as the socket exists, so stop can close it from another thread.
     */
    private volatile Socket socket;
    private int sequence;

    NtripClient(UavManager uav, String host, int port, String user, String password, String mountpoint) {
        this.uav = uav;
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
        this.mountpoint = mountpoint;
    }

    void start() {
        Thread t = new Thread(this, "ntrip");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        running = false;
        Socket s = socket;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void run() {
        try (Socket s = new Socket()) {
            socket = s;
            // stop may have run before socket was set and found nothing to close; this check ends
            // the thread in that case.
            if (!running) {
                return;
            }
            s.connect(new InetSocketAddress(host, port), 5000);
            String auth = Base64.encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            OutputStream out = s.getOutputStream();
            out.write(("GET /" + mountpoint + " HTTP/1.0\r\nUser-Agent: NTRIP RockyGS\r\nAuthorization: Basic " + auth
                    + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            String status = readLine(in);
            if (!status.contains(" 200")) {
                Log.w("NtripClient", "caster refused: " + status);
                return;
            }
            // HTTP replies carry headers up to a blank line, while an NTRIP 1 "ICY 200 OK" reply
            // goes straight to data, so nothing is skipped there.
            if (status.startsWith("HTTP")) {
                while (!readLine(in).isEmpty()) {
                    // headers
                }
            }
            int b;
            while (running && (b = in.read()) >= 0) {
                // Bytes outside a frame are dropped until the next 0xD3 preamble, which
                // resynchronises after noise.
                if (b != 0xD3) {
                    continue;
                }
                int high = in.readUnsignedByte();
                int low = in.readUnsignedByte();
                // The low two bits of the second byte and the whole third byte give a 10-bit
                // payload length. For example, 0x00 and 0x13 give 19, so the frame holds 25 bytes
                // with the three header and three CRC bytes.
                int length = ((high & 0x03) << 8) | low;
                byte[] frame = new byte[length + 6];
                frame[0] = (byte) 0xD3;
                frame[1] = (byte) high;
                frame[2] = (byte) low;
                in.readFully(frame, 3, length + 3);
                forward(frame);
            }
        } catch (IOException e) {
            // After stop, closing the socket raises an exception too; it is logged only when the
            // link failed on its own.
            if (running) {
                Log.w("NtripClient", "caster link ended", e);
            }
        }
    }

    /**
     * Reads up to a newline, dropping carriage returns and taking each byte as one char; at end of
     * stream it returns what it has, possibly empty.
     */
    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private void forward(byte[] frame) {
        uav.onRtkData(frame);
        MavlinkSession s = uav.session();
        // Ceiling of length / 180: a 400-byte frame becomes 3 fragments of 180, 180 and 40 bytes.
        // Frames over 720 bytes, more than 4 fragments, reach onRtkData but not the vehicle.
        int fragments = (frame.length + 179) / 180;
        if (s == null || fragments > 4) {
            return;
        }
        // One 5-bit value per frame (0..31, then wrapping), so every fragment of a frame carries
        // the same one.
        sequence = (sequence + 1) & 0x1f;
        for (int i = 0; i < fragments; i++) {
            int n = Math.min(180, frame.length - i * 180);
            // Each fragment sends a full 180-byte array, zero past n; len tells the receiver how
            // much is real.
            byte[] data = new byte[180];
            System.arraycopy(frame, i * 180, data, 0, n);
            // flags: bit 0 fragmented, bits 1-2 fragment number, bits 3-7 sequence
            int flags = (fragments > 1 ? 1 : 0) | (i << 1) | (sequence << 3);
            // For example, sequence 5 and the second of three fragments give 1 | 2 | 40 = 43.
            s.send(GpsRtcmData.builder().flags(flags).len(n).data(data).build());
        }
    }
}
