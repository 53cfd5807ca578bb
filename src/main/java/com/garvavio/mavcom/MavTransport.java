/*
 * Builds the input and output byte streams that a MavlinkSession runs MAVLink over, choosing USB,
 * UDP or TCP from the stream type. For type 10, open uses an accessory descriptor directly or else
 * wraps a USB device in UsbSerial bulk transfers. For other types it parses "host:port", using UDP
 * for type 5 and TCP for every other type. UdpStream turns one datagram socket into an input
 * stream plus an output stream and learns its peer from each received datagram. Only network links
 * keep a handle, so close never touches USB.
 */
package com.garvavio.mavcom;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * The byte streams of one link. Stream types: 5 UDP, 3 and 4 TCP, 10 an open USB descriptor.
 * Network paths are "host:port"; an empty host means this end listens on the port (UDP) or the
 * vehicle runs on this device (TCP).
 */
public class MavTransport implements Closeable {
    /**
     * TCP connect timeout.
     */
    static final int CONNECT_TIMEOUT_MS = 3000;

    InputStream in;
    OutputStream out;
    /**
     * The socket to close on network links; stays null for USB.
     */
    private Closeable handle;

    static MavTransport open(int type, String path, UsbDeviceConnection usb, UsbDevice device,
                             ParcelFileDescriptor accessory) throws IOException {
        MavTransport t = new MavTransport();
        if (type == 10) {
            // Passed to UsbSerial: one part selects the FTDI path, three parts give the descriptor
            // and the in and out endpoint addresses.
            String[] parts = path.split(":");
            // An accessory descriptor is used even when a USB device is also given.
            if (accessory != null) {
                t.in = new FileInputStream(accessory.getFileDescriptor());
                t.out = new FileOutputStream(accessory.getFileDescriptor());
            } else if (usb != null && device != null) {
                UsbSerial serial = new UsbSerial(usb, device, parts);
                t.in = serial.input;
                t.out = serial.output;
            } else {
                throw new IOException("no USB descriptor " + path);
            }
            return t;
        }
        int colon = path.lastIndexOf(':');
        String host = colon > 0 ? path.substring(0, colon).trim() : "";
        int port = Integer.parseInt(path.substring(colon + 1).trim());
        if (type == 5) {
            // Empty host: bind to the port and leave the peer null until a datagram arrives.
            // Otherwise bind a free local port and send to host:port.
            UdpStream udp = new UdpStream(host.isEmpty() ? new DatagramSocket(port) : new DatagramSocket(),
                    host.isEmpty() ? null : new InetSocketAddress(host, port));
            t.in = udp;
            t.out = udp.output;
            t.handle = udp.socket;
        } else {
            Socket socket = new Socket();
            // An empty TCP host means the vehicle runs on this device, reached over loopback.
            socket.connect(new InetSocketAddress(host.isEmpty() ? "127.0.0.1" : host, port), CONNECT_TIMEOUT_MS);
            // Disables Nagle's algorithm, so short MAVLink packets go out without being held back
            // to merge.
            socket.setTcpNoDelay(true);
            t.in = socket.getInputStream();
            t.out = socket.getOutputStream();
            t.handle = socket;
        }
        return t;
    }

    /** Closes a network link; USB handles stay with UavManager, which closes them after this. */
    @Override
    public void close() {
        try {
            if (handle != null) {
                handle.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Each datagram read is one or more whole packets; each write is sent as one datagram to the
     * peer, which is the given address or else whoever sent the last datagram.
     */
    public static final class UdpStream extends InputStream {
        final DatagramSocket socket;
        /**
         * Written by the reading thread and read by writers on other threads, hence volatile.
         */
        public volatile SocketAddress peer;
        /**
         * A datagram longer than this buffer is truncated by DatagramPacket.
         */
        private final byte[] buffer = new byte[4096];
        /**
         * pos..len is the unread rest of the last datagram.
         */
        private int pos;
        private int len;
        public final OutputStream output = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int n) throws IOException {
                // Writes made before any peer is known are dropped without error.
                SocketAddress to = peer;
                if (to != null) {
                    socket.send(new DatagramPacket(b, off, n, to));
                }
            }
        };

        public UdpStream(DatagramSocket socket, SocketAddress peer) {
            this.socket = socket;
            this.peer = peer;
        }

        @Override
        public int read() throws IOException {
            byte[] one = new byte[1];
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
        }

        @Override
        public int read(byte[] b, int off, int n) throws IOException {
            // Receives only when the last datagram is used up, so one read never mixes two
            // datagrams. A 100-byte datagram read with n 64 returns 64, then 36.
            if (pos >= len) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                // Replies go to whoever sent last, which is how a listening socket finds its peer.
                peer = packet.getSocketAddress();
                pos = 0;
                len = packet.getLength();
            }
            int count = Math.min(n, len - pos);
            System.arraycopy(buffer, pos, b, off, count);
            pos += count;
            return count;
        }
    }

    /**
     * Bulk transfers on the endpoints openUsb chose: "fd:in:out" names a CDC ACM pair. A bare "fd"
     * is the FTDI path: the first bulk pair, with the two modem status bytes each 64-byte packet
     * starts with removed.
     */
    static final class UsbSerial {
        UsbEndpoint inEndpoint;
        UsbEndpoint outEndpoint;
        final InputStream input;
        final OutputStream output;

        UsbSerial(final UsbDeviceConnection connection, UsbDevice device, String[] parts) throws IOException {
            // Fewer than three path parts selects the FTDI path.
            final boolean ftdi = parts.length < 3;
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface iface = device.getInterface(i);
                for (int j = 0; j < iface.getEndpointCount(); j++) {
                    UsbEndpoint e = iface.getEndpoint(j);
                    if (e.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    boolean isIn = e.getDirection() == UsbConstants.USB_DIR_IN;
                    // FTDI keeps the first bulk IN and first bulk OUT endpoint across all
                    // interfaces. Otherwise an endpoint is taken when its address equals the
                    // decimal number in the path for its direction.
                    if (ftdi ? (isIn ? inEndpoint == null : outEndpoint == null)
                            : e.getAddress() == Integer.parseInt(parts[isIn ? 1 : 2])) {
                        if (isIn) {
                            inEndpoint = e;
                        } else {
                            outEndpoint = e;
                        }
                    }
                }
            }
            if (inEndpoint == null || outEndpoint == null) {
                throw new IOException("USB endpoints not found");
            }
            input = new InputStream() {
                // Room for eight packets, so one transfer can bring several.
                private final byte[] buffer = new byte[inEndpoint.getMaxPacketSize() * 8];
                private int pos;
                private int len;

                @Override
                public int read() throws IOException {
                    byte[] one = new byte[1];
                    return read(one, 0, 1) < 0 ? -1 : one[0] & 0xff;
                }

                @Override
                public int read(byte[] b, int off, int n) throws IOException {
                    // Loops because a transfer can bring no data, or only FTDI status bytes that
                    // strip to nothing. Timeout 0 blocks until data arrives.
                    while (pos >= len) {
                        int got = connection.bulkTransfer(inEndpoint, buffer, buffer.length, 0);
                        if (got < 0) {
                            throw new IOException("USB read failed");
                        }
                        pos = 0;
                        len = ftdi ? stripStatus(buffer, got, inEndpoint.getMaxPacketSize()) : got;
                    }
                    int count = Math.min(n, len - pos);
                    System.arraycopy(buffer, pos, b, off, count);
                    pos += count;
                    return count;
                }
            };
            output = new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    write(new byte[]{(byte) b}, 0, 1);
                }

                @Override
                public void write(byte[] b, int off, int n) throws IOException {
                    // Copied so the transfer starts at index 0. A short transfer within 1000 ms
                    // counts as a failure.
                    byte[] chunk = new byte[n];
                    System.arraycopy(b, off, chunk, 0, n);
                    if (connection.bulkTransfer(outEndpoint, chunk, n, 1000) != n) {
                        throw new IOException("USB write failed");
                    }
                }
            };
        }

        /**
         * Compacts in place, dropping the first two bytes of every packetSize chunk; writing never
         * passes reading, since out stays below i. With length 130 and packetSize 64 the chunks
         * keep 62, 62 and 0 bytes, giving 124.
         */
        static int stripStatus(byte[] buffer, int length, int packetSize) {
            int out = 0;
            for (int start = 0; start < length; start += packetSize) {
                for (int i = start + 2; i < Math.min(length, start + packetSize); i++) {
                    buffer[out++] = buffer[i];
                }
            }
            return out;
        }
    }
}
