/*
 * Links an app to a MAVLink vehicle and exposes it as listener events plus blocking or threaded
 * commands. connectUsb runs disconnect, then openUsb, which configures a USB serial device or
 * opens an accessory and records its handles and a stream path, then connect, which opens the
 * transport and a MavlinkSession on a daemon thread. The on* methods replay each event to every
 * registered UavListener, and each new session is given this manager. A generation counter, bumped
 * by every connect and disconnect, decides whether a link that finishes opening late is kept or
 * closed. Commands, parameter accessors and mission transfers read the current session once and
 * fall back to false, zero or an immediate finish event when there is none; camera settings go
 * through MavCamera by parameter name.
 */
package com.garvavio.mavcom;

import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens the USB transport, hands its descriptor to the MAVLink link (MavlinkSession), and sends
 * events on to registered listeners. connectUsb and disconnect are synchronized; openUsb is not.
 */
public class UavManager {

    /**
     * Also becomes streamType after connectUsb, as returned by getStreamType.
     */
    private static final int FILE_DESCRIPTOR_STREAM = 10;

    /**
     * Methods are called on whatever thread invokes the matching on* method of this manager, one
     * listener after another.
     */
    public interface UavListener {
        void onArmedChanged(boolean armed);

        void onFlyingChanged(boolean flying);

        void onLandingChanged(boolean landing);

        void onPositionChanged(double lat, double lon);

        void onHomeChanged(double lat, double lon, double altitude);

        void onAltitudeChanged(double msl, double relative);

        void onSpeedChanged(float speed, float speedH, float speedV, float airSpeed);

        void onAttitudeChanged(float yaw, float pitch, float roll);

        void onGimbalChanged(float yaw, float pitch, float roll);

        void onBatteryChanged(float percent);

        void onRadioChanged(float localRssi, float remoteRssi, float localNoise, float remoteNoise);

        void onGpsChanged(int fixType, int satellites, double hdop, double vdop);
 
        void onConnectChanged(boolean isconnected);

        void onUploadStart(int streamid, int missionstamp, int waypoints, int totalcount);
        void onUploadUpdate(int streamid, int missionstamp, int waypoints, int totalcount);
        void onUploadFinish(int streamid, int missionstamp, int waypoints, int totalcount);

        void onDownloadStart(int streamid, int missionstamp, int waypoints, int totalcount);
        void onDownloadUpdate(int streamid, int missionstamp, int waypoints, int totalcount);
        void onDownloadFinish(int streamid, int missionstamp, int waypoints, int totalcount);

        void onMissionStart(int streamid, int index, int totalcount, int curr);
        void onMissionUpdate(int streamid, int index, int totalcount, int curr);
        void onMissionFinish(int streamid, int index, int totalcount, int curr);

        void onVideoChanged(ImageData data);
        void onImageChanged(ImageData data);

        void onRtkData(byte[] data);
    }

    /**
     * Copy-on-write: each dispatch loop iterates a snapshot, so a listener may add or remove
     * listeners, itself included, during an event without disturbing the loop; addIfAbsent keeps
     * each listener registered once, so it gets each event once.
     */
    private final CopyOnWriteArrayList<UavListener> listeners =
            new CopyOnWriteArrayList<UavListener>();

    /**
     * Receives the outcome of the *Async commands on the worker thread that ran them, not on the
     * caller's thread.
     */
    public interface Callback {
        void onResult(boolean success);
    }

    public interface TerrainProvider {
        /**
         * Return the height of the ground at the given location.
         */
        double getHeight(double latitude, double longitude);
    }

    /**
     * The three USB handles are written by openUsb, read once by connect for the opener thread,
     * and released by closeUsb.
     */
    private UsbDeviceConnection usbConnection;
    private UsbDevice usbDevice;
    private ParcelFileDescriptor usbAccessoryDescriptor;
    /**
     * Stays at this default until openUsb records a device name or accessory URI with the baud
     * rate; closeUsb does not reset it.
     */
    private String usbPath = "default:115200";
    /**
     * The path handed to connect: "fd:inEndpoint:outEndpoint" for a CDC device, just the
     * descriptor number otherwise; null after closeUsb.
     */
    private String usbStreamPath;
    /**
     * Volatile so a provider set on one thread is seen by calculateHeight callers on others.
     */
    private volatile TerrainProvider terrainProvider;

    public void addListener(UavListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(UavListener listener) {
        listeners.remove(listener);
    }

    /**
     * Install the terrain height provider and enable or disable terrain support accordingly.
     *
     * @param provider elevation lookup callback, or null to remove terrain support
     */
    public void setTerrainProvider(TerrainProvider provider) {
        terrainProvider = provider;
        // Setting a provider also turns terrain answering on and clearing it turns it off;
        // enableTerrain alone can still switch answering off while a provider stays installed.
        enableTerrain(provider != null);
    }

    /**
     * Calculate the ground height at a location.
     *
     * @param latitude  target latitude
     * @param longitude target longitude
     * @return terrain height from the provider, or -32768.0 when no provider is set
     */
    public double calculateHeight(double latitude, double longitude) {
        // Read once into a local so a concurrent setTerrainProvider(null) between the null check
        // and the lookup cannot cause a NullPointerException.
        TerrainProvider provider = terrainProvider;
        if (provider == null) {
            return -32768;
        }
        return provider.getHeight(latitude, longitude);
    }

    public void goHomeAsync(final Callback cb) {
        // Each async command starts a fresh non-daemon thread per call, so a pending command keeps
        // the process alive until it returns; the callback gets the same boolean the blocking
        // method gives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = goHome();
                cb.onResult(result);
            }
        }).start();
    }

    public void landInAsync(final Callback cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = landIn();
                cb.onResult(result);
            }
        }).start();
    }

    public void stopMissionAsync(final Callback cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = stopMission();
                cb.onResult(result);
            }
        }).start();
    }

    public void startMissionAsync(final Callback cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = startMission();
                cb.onResult(result);
            }
        }).start();
    }

    /**
     * Returns the open file descriptor, or -1 when the device is null, cannot be opened, or fails
     * CDC setup. A UsbDevice is searched for a CDC control interface followed by a data interface
     * with bulk in and out endpoints; an accessory is opened whole. The handles are kept in fields
     * for connect and closeUsb.
     */
    public int openUsb(UsbManager manager, Parcelable device, int baudrate) {
        if (device == null) {
            return -1;
        }

        if (device instanceof UsbDevice) {
            UsbDevice usb = (UsbDevice) device;
            UsbDeviceConnection connection = manager.openDevice(usb);
            if (connection == null) {
                return -1;
            }

            UsbInterface controlInterface = null;
            // A data interface counts only after a control interface was seen earlier in the
            // order; if it lacks a bulk in or out endpoint the search goes on to later interfaces.
            for (int i = 0; i < usb.getInterfaceCount(); i++) {
                UsbInterface iface = usb.getInterface(i);
                // CDC ACM control interface: communications class, abstract control model subclass
                if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM
                        && iface.getInterfaceSubclass() == 2) {
                    controlInterface = iface;
                } else if (controlInterface != null
                        && iface.getInterfaceClass() == UsbConstants.USB_CLASS_CDC_DATA) {
                    UsbEndpoint input = null;
                    UsbEndpoint output = null;

                    for (int j = 0; j < iface.getEndpointCount(); j++) {
                        UsbEndpoint endpoint = iface.getEndpoint(j);
                        if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            continue;
                        }

                        // Any bulk endpoint that is not IN is taken as OUT; with several of one
                        // direction the last one wins.
                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            input = endpoint;
                        } else {
                            output = endpoint;
                        }
                    }

                    if (input != null && output != null) {
                        // Failed CDC setup closes the connection before returning, and none of the
                        // fields are touched.
                        if (!configureCdcAcm(connection, controlInterface, iface, baudrate)) {
                            connection.close();
                            return -1;
                        }

                        usbConnection = connection;
                        usbDevice = usb;
                        // Example: device name "dev" at 57600 gives usbPath "dev:57600";
                        // descriptor 42 with endpoint addresses 129 and 1 gives usbStreamPath
                        // "42:129:1".
                        usbPath = usb.getDeviceName() + ":" + baudrate;
                        usbStreamPath = connection.getFileDescriptor() + ":"
                                + input.getAddress() + ":" + output.getAddress();
                        return connection.getFileDescriptor();
                    }
                }
            }

            // Reached when no control and data pair with both bulk endpoints is found: the
            // connection is kept anyway and set up with vendor control requests instead, the last
            // one carrying the value getLineEncoding gives for the baud rate; no interface is
            // claimed on this path.
            usbConnection = connection;
            usbDevice = usb;
            usbPath = String.format("%s:%d", usb.getDeviceName(), baudrate);
            connection.controlTransfer(0x40, 0, 0, 0, null, 0, 0);
            connection.controlTransfer(0x40, 0, 1, 0, null, 0, 0);
            connection.controlTransfer(0x40, 0, 2, 0, null, 0, 0);
            connection.controlTransfer(0x40, 3, getLineEncoding(baudrate), 0, null, 0, 0);
            // Without endpoint addresses the stream path is just the descriptor number, for
            // example "42".
            usbStreamPath = Integer.toString(connection.getFileDescriptor());
            return connection.getFileDescriptor();
        } else {
            UsbAccessory accessory = (UsbAccessory) device;
            // usbPath is updated before openAccessory, so it carries the accessory URI even when
            // the open then fails and -1 is returned.
            usbPath = String.format("%s:%d", accessory.getUri(), baudrate);
            ParcelFileDescriptor descriptor = manager.openAccessory(accessory);
            if (descriptor == null) {
                return -1;
            }

            // The ParcelFileDescriptor is kept so closeUsb can close it; getFd returns the number
            // without handing over ownership.
            usbAccessoryDescriptor = descriptor;
            usbStreamPath = Integer.toString(descriptor.getFd());
            return usbAccessoryDescriptor.getFd();
        }
    }

    /**
     * Throws IllegalStateException when openUsb fails, leaving everything disconnected; on success
     * it returns before the link is open, since connect only starts the opener thread.
     */
    public synchronized void connectUsb(UsbManager manager, Parcelable device, int baudrate) {
        // Drop the existing MAVLink link and USB handles first, because openUsb would overwrite
        // them without closing them.
        disconnect();
        int result = openUsb(manager, device, baudrate);
        if (result < 0) {
            throw new IllegalStateException("USB serial interface unavailable");
        }

        // connect reads the USB handles that openUsb just stored, so this order must be kept.
        connect(FILE_DESCRIPTOR_STREAM, usbStreamPath);
    }

    public synchronized void disconnect() {
        // The MAVLink link is dropped before the USB handles that were passed to it are closed.
        disconnectNative();
        closeUsb();
    }

    public String getUsbPath() {
        return usbPath;
    }

    /**
     * Clears the stored handles so a later connect captures nulls; an IOException from closing the
     * accessory descriptor is ignored, and each field is nulled so a second call does nothing.
     */
    private void closeUsb() {
        usbStreamPath = null;
        usbDevice = null;
        if (usbConnection != null) {
            usbConnection.close();
            usbConnection = null;
        }

        if (usbAccessoryDescriptor != null) {
            try {
                usbAccessoryDescriptor.close();
            } catch (IOException ignored) {
            }
            usbAccessoryDescriptor = null;
        }
    }

    /**
     * Claims both interfaces with force, selects the data interface's alternate setting when it is
     * not 0, then sends two class requests to the control interface with a one-second timeout.
     * Returns false at the first step that fails.
     */
    private static boolean configureCdcAcm(UsbDeviceConnection connection,
                                    UsbInterface controlInterface,
                                    UsbInterface dataInterface,
                                    int baudrate) {
        if (!connection.claimInterface(controlInterface, true)
                || !connection.claimInterface(dataInterface, true)) {
            return false;
        }

        if (dataInterface.getAlternateSetting() != 0
                && !connection.setInterface(dataInterface)) {
            return false;
        }

        // CDC line coding: the baud rate low byte first, then the stop-bit, parity and data-bit
        // fields; for 115200 (0x0001C200) the first four bytes are 0x00, 0xC2, 0x01, 0x00.
        byte[] lineCoding = new byte[] {
                (byte) baudrate,
                (byte) (baudrate >> 8),
                (byte) (baudrate >> 16),
                (byte) (baudrate >> 24),
                0,
                0,
                8
        };
        // The data-carrying request must report all seven bytes sent; the second request carries
        // no data, so only a return of exactly 0 counts as success and a negative error fails it.
        if (connection.controlTransfer(0x21, 0x20, 0, controlInterface.getId(),
                lineCoding, lineCoding.length, 1000) != lineCoding.length) {
            return false;
        }
        return connection.controlTransfer(0x21, 0x22, 3, controlInterface.getId(),
                null, 0, 1000) == 0;
    }

    /**
     * Maps only the five listed baud rates; any other rate, such as 230400, falls through to 0
     * without an error.
     */
    private int getLineEncoding(int baudrate) {
        if (baudrate == 9600) {
            return 0x4138;
        }

        if (baudrate == 19200) {
            return 0x809c;
        }

        if (baudrate == 38400) {
            return 0xc04e;
        }

        if (baudrate == 57600) {
            return 0x0034;
        }

        if (baudrate == 115200) {
            return 0x001a;
        }

        return 0x0000;
    }

    /**
     * Each on* method replays its event synchronously to every listener on the calling thread, in
     * registration order; a listener that throws stops the loop and the exception reaches the
     * caller.
     */
    public void onArmedChanged(boolean armed) {
        for (UavListener l : listeners) {
            l.onArmedChanged(armed);
        }
    }

    public void onFlyingChanged(boolean flying) {
        for (UavListener l : listeners) {
            l.onFlyingChanged(flying);
        }
    }

    public void onLandingChanged(boolean landing) {
        for (UavListener l : listeners) {
            l.onLandingChanged(landing);
        }
    }

    public void onPositionChanged(double lat, double lon) {
        for (UavListener l : listeners) {
            l.onPositionChanged(lat, lon);
        }
    }

    public void onHomeChanged(double lat, double lon, double altitude) {
        for (UavListener l : listeners) {
            l.onHomeChanged(lat, lon, altitude);
        }
    }

    public void onAltitudeChanged(double msl, double relative) {
        for (UavListener l : listeners) {
            l.onAltitudeChanged(msl, relative);
        }
    }

    public void onSpeedChanged(float speed, float speedH, float speedV, float airSpeed) {
        for (UavListener l : listeners) {
            l.onSpeedChanged(speed, speedH, speedV, airSpeed);
        }
    }

    public void onAttitudeChanged(float yaw, float pitch, float roll) {
        for (UavListener l : listeners) {
            l.onAttitudeChanged(yaw, pitch, roll);
        }
    }

    public void onGimbalChanged(float yaw, float pitch, float roll) {
        for (UavListener l : listeners) {
            l.onGimbalChanged(yaw, pitch, roll);
        }
    }
 
    public void onBatteryChanged(float percent) {
        for (UavListener l : listeners) {
            l.onBatteryChanged(percent);
        }
    }

    public void onRadioChanged(float localRssi, float remoteRssi, float localNoise, float remoteNoise) {
        for (UavListener l : listeners) {
            l.onRadioChanged(localRssi, remoteRssi, localNoise, remoteNoise);
        }
    }

    public void onGpsChanged(int fixType, int satellites, double hdop, double vdop) {
        for (UavListener l : listeners) {
            l.onGpsChanged(fixType, satellites, hdop, vdop);
        }
    }

    public void onVideoChanged(ImageData data) {
        for (UavListener l : listeners) {
            l.onVideoChanged(data);
        }
    }

    public void onImageChanged(ImageData data) {
        for (UavListener l : listeners) {
            l.onImageChanged(data);
        }
    }

    /**
     * The same array goes to every listener, so a listener that modifies it changes what later
     * listeners see.
     */
    public void onRtkData(byte[] data) {
        for (UavListener l : listeners) {
            l.onRtkData(data);
        }
    }

    public void onConnectChanged(boolean isconnected) {
        for (UavListener l : listeners) {
            l.onConnectChanged(isconnected);
        }
    }

    public void onUploadStart(int streamid, int missionstamp, int waypoints, int totalcount) {
        for (UavListener l : listeners) {
            l.onUploadStart(streamid, missionstamp, waypoints, totalcount);
        }
    }

    public void onUploadUpdate(int streamid, int missionstamp, int waypoints, int totalcount) {
        for (UavListener l : listeners) {
            l.onUploadUpdate(streamid, missionstamp, waypoints, totalcount);
        }
    }

    public void onUploadFinish(int streamid, int missionstamp, int waypoints, int totalcount) {
        for (UavListener l : listeners) {
            l.onUploadFinish(streamid, missionstamp, waypoints, totalcount);
        }
    }

    public void onDownloadStart(int streamid, int missionstamp, int waypoints, int totalcount) {
        for (UavListener l : listeners) {
            l.onDownloadStart(streamid, missionstamp, waypoints, totalcount);
        }
    }

    public void onDownloadUpdate(int streamid, int missionstamp, int waypoints, int totalcount) {
        for (UavListener l : listeners) {
            l.onDownloadUpdate(streamid, missionstamp, waypoints, totalcount);
        }
    }

    public void onDownloadFinish(int streamid, int missionstamp, int waypoints, int totalcount) {
        for (UavListener l : listeners) {
            l.onDownloadFinish(streamid, missionstamp, waypoints, totalcount);
        }
    }

    public void onMissionStart(int streamid, int index, int totalcount, int curr) {
        for (UavListener l : listeners) {
            l.onMissionStart(streamid, index, totalcount, curr);
        }
    }

    public void onMissionUpdate(int streamid, int index, int totalcount, int curr) {
        for (UavListener l : listeners) {
            l.onMissionUpdate(streamid, index, totalcount, curr);
        }
    }

    public void onMissionFinish(int streamid, int index, int totalcount, int curr) {
        for (UavListener l : listeners) {
            l.onMissionFinish(streamid, index, totalcount, curr);
        }
    }
    

    private static final String LOG_TAG = "UavManager";
    /** The link of the last connect, null while none is open. */
    private volatile MavlinkSession session;
    /**
     * Set by connect under the lock and left as is by disconnect, so the getters report the last
     * requested stream even after the link is gone.
     */
    private int streamType;
    private String streamPath;
    /** Bumped by every connect and disconnect, so a connect that finishes late is dropped. */
    private int linkGeneration;
    /**
     * Volatile so isTerrainEnabled sees the latest enableTerrain from any thread.
     */
    private volatile boolean terrainEnabled;
    /**
     * Only read and written inside startRTK and stopRTK, under this object's lock.
     */
    private NtripClient ntripClient;
    /**
     * Constructed with this manager; every camera accessor below delegates to it with a parameter
     * name string.
     */
    private final MavCamera camera = new MavCamera(this);

    /**
     * streamid selects the transport. For USB, connectUsb passes FILE_DESCRIPTOR_STREAM with the
     * path built by openUsb. The link opens on its own thread; onConnectChanged(true) follows the
     * vehicle's first heartbeat, and a link that cannot open is only logged.
     */
    public void connect(final int streamid, final String path) {
        // Closes any current link and bumps the generation first, so an earlier opener still
        // running will find its ticket stale.
        disconnectNative();
        final int ticket;
        synchronized (this) {
            // Example: with linkGeneration at 4, disconnectNative makes it 5 and this ticket is 6;
            // a disconnect before the opener finishes makes it 7, so the opener sees 6 != 7 and
            // closes its transport.
            ticket = ++linkGeneration;
            streamType = streamid;
            streamPath = path;
        }
        // The USB handles are captured now, on the caller's thread, so the opener uses the ones
        // present at call time even if closeUsb clears the fields meanwhile.
        final UsbDeviceConnection connection = usbConnection;
        final UsbDevice device = usbDevice;
        final ParcelFileDescriptor accessory = usbAccessoryDescriptor;
        Thread opener = new Thread(new Runnable() {
            @Override
            public void run() {
                MavTransport transport;
                try {
                    transport = MavTransport.open(streamid, path, connection, device, accessory);
                } catch (IOException | RuntimeException e) {
                    // Nothing is stored, so session stays null after the disconnect above,
                    // isconnected reports false and commands return false.
                    Log.w(LOG_TAG, "connect " + path + " failed", e);
                    return;
                }
                MavlinkSession opened = new MavlinkSession(UavManager.this, streamid, path, transport);
                synchronized (UavManager.this) {
                    // Checked and stored under the same lock disconnectNative uses, so a
                    // disconnect either bumps the generation first or finds this session and
                    // closes it.
                    if (ticket != linkGeneration) {
                        transport.close();
                        return;
                    }
                    session = opened;
                }
                // start is called outside the lock, so the manager's monitor is not held during
                // it; a disconnect arriving now still finds the session and closes it.
                opened.start();
            }
        }, "mavlink-connect");
        // Daemon, so a hanging open does not keep the process alive.
        opener.setDaemon(true);
        opener.start();
    }

    /**
     * Swaps session to null under the lock and closes the old one outside it, so close never runs
     * while this object's monitor is held; with no link it only bumps the generation.
     */
    private void disconnectNative() {
        MavlinkSession old;
        synchronized (this) {
            linkGeneration++;
            old = session;
            session = null;
        }
        if (old != null) {
            old.close();
        }
    }

    /**
     * Package-private access to the current link; it may become null at any time.
     */
    MavlinkSession session() {
        return session;
    }

    boolean isTerrainEnabled() {
        return terrainEnabled;
    }

    /**
     * Each query reads the volatile session once into a local, so the null check and the use see
     * the same link even if another thread disconnects between them.
     */
    public boolean isconnected() {
        MavlinkSession s = session;
        return s != null && s.connected;
    }

    public boolean isPx4Multicopter() {
        MavlinkSession s = session;
        // MAV_TYPE quadrotor, coaxial, helicopter, hexarotor, octorotor, tricopter
        return s != null && s.px4 && java.util.Arrays.asList(2, 3, 4, 13, 14, 15).contains(s.vehicleType);
    }

    /**
     * Without a link, onDownloadFinish(0, 0, 0, 0) fires at once on the caller's thread; otherwise
     * the download runs on a daemon worker and its result is later read through getWaypoints.
     */
    public void downloadMission() {
        final MavlinkSession s = session;
        if (s == null) {
            onDownloadFinish(0, 0, 0, 0);
            return;
        }
        runAsync(new Runnable() {
            @Override
            public void run() {
                s.download();
            }
        });
    }

    /**
     * Turns the waypoints into mission items (see MissionItems) and uploads them on a worker
     * thread; the outcome arrives through onUploadFinish.
     */
    public void uploadMission(ArrayList<MavWaypoint> wp, int pathmode, int yaw_mode, float speed, float yaw, float lineradius, int finishAction, int mangle_way) {
        final MavlinkSession s = session;
        // A missing link, a null list or an empty list finishes at once with all-zero values on
        // the caller's thread.
        if (s == null || wp == null || wp.isEmpty()) {
            onUploadFinish(0, 0, 0, 0);
            return;
        }
        // The mission items are built here on the caller's thread, before the worker starts, so
        // their inputs are read now; wp itself is read again on the worker for its size.
        final MissionItems items = new MissionItems(s, wp, pathmode, yaw_mode, speed, yaw, lineradius, finishAction);
        runAsync(new Runnable() {
            @Override
            public void run() {
                s.upload(items.items, items.waypointOf(), wp.size(), items.firstCapture);
            }
        });
    }

    /**
     * Unlike the *Async command methods, transfer threads are daemons and take no callback;
     * progress and completion arrive as listener events.
     */
    private static void runAsync(Runnable job) {
        Thread t = new Thread(job, "mavlink-transfer");
        t.setDaemon(true);
        t.start();
    }

    /**
     * The mission and flight commands return false without a link, otherwise whatever the
     * session's call returns, and they block the caller for as long as that call does.
     */
    public boolean startMission() {
        MavlinkSession s = session;
        return s != null && s.startMission();
    }

    public boolean stopMission() {
        MavlinkSession s = session;
        return s != null && s.stopMission();
    }

    public boolean pauseMission() {
        MavlinkSession s = session;
        return s != null && s.pauseMission();
    }

    public boolean resumeMission() {
        MavlinkSession s = session;
        return s != null && s.resumeMission();
    }

    public boolean isPaused() {
        MavlinkSession s = session;
        return s != null && s.paused;
    }

    public boolean cancelMission() {
        MavlinkSession s = session;
        return s != null && s.clearMission();
    }

    public boolean goHome() {
        MavlinkSession s = session;
        return s != null && s.goHome();
    }

    public boolean landIn() {
        MavlinkSession s = session;
        return s != null && s.land();
    }

    /**
     * An empty string stands for no link.
     */
    public String getFlightMode() {
        MavlinkSession s = session;
        return s == null ? "" : s.flightMode();
    }

    public int getStreamType() {
        return streamType;
    }

    public String getStreanPath() {
        return streamPath;
    }

    /** While enabled, the vehicle's TERRAIN_REQUESTs are answered from calculateHeight. */
    public void enableTerrain(boolean enable) {
        terrainEnabled = enable;
    }

    // Drone parameters: the ArduPilot name, the PX4 name (null where PX4 has none), and the factor
    // from the parameter's unit to the app's (m, m/s, V on ArduPilot, % on PX4).
    private static final int RTL_ALT = 0;
    private static final int RTL_ALT_TYPE = 1;
    private static final int RTL_SPEED = 2;
    private static final int LOW_BATTERY = 3;
    private static final int CRITICAL_BATTERY = 4;
    private static final int LOW_BATTERY_ACTION = 5;
    private static final int CRITICAL_BATTERY_ACTION = 6;
    private static final int FAILSAFE = 7;
    private static final int TERRAIN = 8;
    private static final int RANGEFINDER = 9;
    /**
     * Rows are indexed by the key constants above and columns by autopilotColumn. PX4 has one
     * battery action parameter, so the low and critical action keys both point to it and setting
     * one also changes the other.
     */
    private static final String[][] PARAM_NAMES = {
            {"RTL_ALT", "RTL_RETURN_ALT"}, {"RTL_ALT_TYPE", null}, {"RTL_SPEED", null},
            {"BATT_LOW_VOLT", "BAT_LOW_THR"}, {"BATT_CRT_VOLT", "BAT_CRIT_THR"},
            {"BATT_FS_LOW_ACT", "COM_LOW_BAT_ACT"}, {"BATT_FS_CRT_ACT", "COM_LOW_BAT_ACT"},
            {"FS_THR_ENABLE", "NAV_RCL_ACT"}, {"TERRAIN_ENABLE", null}, {"WPNAV_RFND_USE", null}};
    /**
     * Multiplied on read and divided on write: an ArduPilot RTL_ALT of 1500 reads as 1500 * 0.01 =
     * 15, and setRtlAlt(15) writes 15 / 0.01 = 1500; a PX4 BAT_LOW_THR of 0.15 reads as 15.
     */
    private static final float[][] PARAM_SCALE = {
            {0.01f, 1}, {1, 1}, {0.01f, 1}, {1, 100}, {1, 100}, {1, 1}, {1, 1}, {1, 1}, {1, 1}, {1, 1}};
    /** The battery actions as the app lists them (land, return, continue), in each autopilot's values. */
    private static final int[][] BATTERY_ACTIONS = {{1, 2, 0}, {2, 3, 0}};

    /**
     * Column 1 for a PX4 link, 0 for ArduPilot and also when there is no link.
     */
    private int autopilotColumn(MavlinkSession s) {
        return s != null && s.px4 ? 1 : 0;
    }

    /** The parameter in the app's unit; 0 when not connected, unknown to the autopilot or unanswered. */
    private float param(int key) {
        MavlinkSession s = session;
        int column = autopilotColumn(s);
        // A PX4 link asked for a key with no PX4 name, such as RTL_SPEED, returns 0 without any
        // request.
        if (s == null || PARAM_NAMES[key][column] == null) {
            return 0;
        }
        // NaN from readParam is treated as unanswered and read as 0, the same as a real zero.
        float value = s.readParam(s.componentId, PARAM_NAMES[key][column]);
        return Float.isNaN(value) ? 0 : value * PARAM_SCALE[key][column];
    }

    private void setParam(int key, float value) {
        MavlinkSession s = session;
        int column = autopilotColumn(s);
        // Writes are skipped silently without a link or without a name for this autopilot.
        if (s != null && PARAM_NAMES[key][column] != null) {
            s.writeParam(s.componentId, PARAM_NAMES[key][column], value / PARAM_SCALE[key][column]);
        }
    }

    /**
     * Turns the autopilot's value back into the app's index by searching the row: PX4 value 3
     * gives 1, ArduPilot 2 also gives 1, an unlisted value gives 0, and a missing link reads as 0,
     * which matches index 2.
     */
    private int batteryAction(int key) {
        int[] values = BATTERY_ACTIONS[autopilotColumn(session)];
        int value = Math.round(param(key));
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Indexes outside 0 to 2 are ignored; index 1 writes 2 on ArduPilot and 3 on PX4.
     */
    private void setBatteryAction(int key, int action) {
        int[] values = BATTERY_ACTIONS[autopilotColumn(session)];
        if (action >= 0 && action < values.length) {
            setParam(key, values[action]);
        }
    }

    /**
     * Integer settings round the scaled float, so a value read as 0.6 reports 1.
     */
    public int getUseTerrain() {
        return Math.round(param(TERRAIN));
    }

    public void setUseTerrain(int useTerrain) {
        setParam(TERRAIN, useTerrain);
    }

    public int getUseRfnd() {
        return Math.round(param(RANGEFINDER));
    }

    public void setUseRfnd(int useRfnd) {
        setParam(RANGEFINDER, useRfnd);
    }

    public int getRtlAltType() {
        return Math.round(param(RTL_ALT_TYPE));
    }

    public void setRtlAltType(int type) {
        setParam(RTL_ALT_TYPE, type);
    }

    public float getRtlAlt() {
        return param(RTL_ALT);
    }

    public void setRtlAlt(float alt) {
        setParam(RTL_ALT, alt);
    }

    public int getRtlSpeed() {
        return Math.round(param(RTL_SPEED));
    }

    public void setRtlSpeed(int speed) {
        setParam(RTL_SPEED, speed);
    }

    public float getLowBatteryThreshold() {
        return param(LOW_BATTERY);
    }

    public void setLowBatteryThreshold(float threshold) {
        setParam(LOW_BATTERY, threshold);
    }

    public float getSeriousLowBatteryThreshold() {
        return param(CRITICAL_BATTERY);
    }

    public void setSeriousLowBatteryThreshold(float threshold) {
        setParam(CRITICAL_BATTERY, threshold);
    }

    public int getLowBatteryAction() {
        return batteryAction(LOW_BATTERY_ACTION);
    }

    public void setLowBatteryAction(int action) {
        setBatteryAction(LOW_BATTERY_ACTION, action);
    }

    public int getSerousLowBatteryAction() {
        return batteryAction(CRITICAL_BATTERY_ACTION);
    }

    public void setSeriousLowBatteryAction(int action) {
        setBatteryAction(CRITICAL_BATTERY_ACTION, action);
    }

    public int getFailSafe() {
        return Math.round(param(FAILSAFE));
    }

    public void setFailSafe(int action) {
        setParam(FAILSAFE, action);
    }

    /** The firmware: 1 for PX4, 0 for ArduPilot (and while not connected). */
    public int getUavType() {
        return autopilotColumn(session);
    }

    /** The waypoints of the last downloadMission. */
    public ArrayList<MavWaypoint> getWaypoints() {
        MavlinkSession s = session;
        // Returns a new list on each call, so changing it leaves the session's list alone; the
        // waypoint objects inside are shared, not copied.
        return s == null ? new ArrayList<MavWaypoint>() : new ArrayList<MavWaypoint>(s.downloaded);
    }

    /**
     * Connects to the NTRIP caster ip:port and forwards the RTCM corrections of mountpoint to the
     * vehicle (GPS_RTCM_DATA) and to onRtkData.
     */
    public synchronized void startRTK(String ip, String port, String user, String password, String mountpoint) {
        // The previous client is stopped first, so a port that is not a number, even after
        // trimming spaces, throws NumberFormatException with no client running; holding the lock
        // keeps a start and a stop from interleaving.
        stopRTK();
        ntripClient = new NtripClient(this, ip, Integer.parseInt(port.trim()), user, password, mountpoint);
        ntripClient.start();
    }

    public synchronized void stopRTK() {
        if (ntripClient != null) {
            ntripClient.stop();
            ntripClient = null;
        }
    }

    // Camera settings: parameters of the camera component, option lists from its definition file.

    public int getCameraMode() {
        // Enumerated settings are read as floats and cast to int here, which truncates toward
        // zero; shutter speed and exposure compensation stay float.
        return (int) camera.get("CAM_MODE");
    }

    public void setCameraMode(int mode) {
        camera.set("CAM_MODE", mode);
    }

    public void setVideoResolution(int resolution) {
        camera.set("CAM_VIDRES", resolution);
    }

    public int getVideoResolution() {
        return (int) camera.get("CAM_VIDRES");
    }

    public List<CameraOption> getVideoResolutionOptions() {
        return camera.options("CAM_VIDRES");
    }

    public void setVideoFormat(int format) {
        camera.set("CAM_VIDFMT", format);
    }

    public int getVideoFormat() {
        return (int) camera.get("CAM_VIDFMT");
    }

    public List<CameraOption> getVideoFormatOptions() {
        return camera.options("CAM_VIDFMT");
    }

    public void setExposureMode(int mode) {
        camera.set("CAM_EXPMODE", mode);
    }

    public int getExposureMode() {
        return (int) camera.get("CAM_EXPMODE");
    }

    public List<CameraOption> getExposureModeOptions() {
        return camera.options("CAM_EXPMODE");
    }

    public float getShutterSpeed() {
        return camera.get("CAM_SHUTTERSPD");
    }

    public void setShutterSpeed(float shutter) {
        camera.set("CAM_SHUTTERSPD", shutter);
    }

    public List<CameraOption> getShutterSpeedOptions() {
        return camera.options("CAM_SHUTTERSPD");
    }

    public void setExposureCompensation(float compensation) {
        camera.set("CAM_EV", compensation);
    }

    public float getExposureCompensation() {
        return camera.get("CAM_EV");
    }

    public List<CameraOption> getExposureCompensationOptions() {
        return camera.options("CAM_EV");
    }

    public void setISO(int iso) {
        camera.set("CAM_ISO", iso);
    }

    public int getISO() {
        return (int) camera.get("CAM_ISO");
    }

    public List<CameraOption> getIsoOptions() {
        return camera.options("CAM_ISO");
    }

    public void setImageFormat(int format) {
        camera.set("CAM_PHOTOFMT", format);
    }

    public int getImageFormat() {
        return (int) camera.get("CAM_PHOTOFMT");
    }

    public List<CameraOption> getImageFormatOptions() {
        return camera.options("CAM_PHOTOFMT");
    }

    public void setWhiteBalance(int wb) {
        camera.set("CAM_WBMODE", wb);
    }

    public int getWhiteBalance() {
        return (int) camera.get("CAM_WBMODE");
    }

    public List<CameraOption> getWhiteBalanceOptions() {
        return camera.options("CAM_WBMODE");
    }

    public void setAperture(int format) {
        camera.set("CAM_APERTURE", format);
    }

    public int getAperture() {
        return (int) camera.get("CAM_APERTURE");
    }

    public List<CameraOption> getApertureOptions() {
        return camera.options("CAM_APERTURE");
    }
}
