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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Opens the USB transport, hands its descriptor to the native code, and sends events on to
 * registered listeners. connectUsb and disconnect are synchronized; openUsb is not.
 */
public class UavManager {

    /**
     * Stream id passed to connect when the link runs over an already-open file descriptor, from
     * either a USB device or an accessory.
     */
    private static final int FILE_DESCRIPTOR_STREAM = 10;

    static {
        // Every native method below depends on this library. If it cannot load, class
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("mavcom");
    }

    public interface UavListener {
        void onArmedChanged(boolean armed);

        void onFlyingChanged(boolean flying);

        void onLandingChanged(boolean landing);

        void onPositionChanged(double lat, double lon);

        void onHomeChanged(double lat, double lon, double altitude);

        void onAltitudeChanged(double msl, double relative);

        void onSpeedChanged(float vx, float vy, float vz, float airSpeed);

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
     * Copy-on-write, so listeners can be added or removed while an event is being sent; each
     * dispatch walks a snapshot.
     */
    private final CopyOnWriteArrayList<UavListener> listeners =
            new CopyOnWriteArrayList<UavListener>();

    public interface Callback {
        void onResult(boolean success);
    }

    public interface TerrainProvider {
        /**
         * Return the height of the ground at the given location.
         */
        double getHeight(double latitude, double longitude);
    }

    private UsbDeviceConnection usbConnection;
    private ParcelFileDescriptor usbAccessoryDescriptor;
    /**
     * Format is name:baudrate. closeUsb does not reset it, so it keeps the last value after
     * disconnect.
     */
    private String usbPath = "default:115200";
    /**
     * Set by openUsb and read by connectUsb. It is "fd:inAddress:outAddress" on the CDC ACM path
     * and just "fd" otherwise, and null once closed.
     */
    private String usbStreamPath;
    /**
     * Volatile so a provider set on one thread is seen by lookups on another.
     */
    private volatile TerrainProvider terrainProvider;

    public void addListener(UavListener listener) {
        // addIfAbsent keeps each listener at most once, so no listener receives an event twice.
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
        // Stored before enableTerrain runs, so calculateHeight already sees the provider once
        // terrain is enabled.
        terrainProvider = provider;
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
        // Read the volatile field once, so a concurrent setTerrainProvider(null) cannot clear it
        // between the check and the call.
        TerrainProvider provider = terrainProvider;
        if (provider == null) {
            // Callers must compare against this value rather than treat it as a height.
            return -32768;
        }
        return provider.getHeight(latitude, longitude);
    }

    /**
     * Runs goHome on a new thread and calls cb on that same thread, not the caller's. cb must be
     * non-null because it is called only after the command has been issued. The other Async
     * methods follow the same pattern.
     */
    public void goHomeAsync(final Callback cb) {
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
     * device must be a UsbDevice or a UsbAccessory; any other Parcelable fails the cast. Returns
     * the file descriptor, or -1. Any earlier connection is overwritten without being closed, so
     * close it first, as connectUsb does.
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
            // Interfaces are scanned in order. A CDC data interface is paired only with a
            // communications interface seen before it.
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
                        // Only bulk endpoints are used. If there are several per direction, the
                        // last one found wins.
                        if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                            continue;
                        }

                        if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                            input = endpoint;
                        } else {
                            output = endpoint;
                        }
                    }

                    // A data interface that lacks either direction is skipped, and the scan
                    // continues.
                    if (input != null && output != null) {
                        if (!configureCdcAcm(connection, controlInterface, iface, baudrate)) {
                            // On this path nothing else holds the connection, so it is closed
                            // before reporting failure.
                            connection.close();
                            return -1;
                        }

                        usbConnection = connection;
                        usbPath = usb.getDeviceName() + ":" + baudrate;
                        // Unlike the fallback path, this stream path carries the bulk endpoint
                        // addresses after the descriptor.
                        usbStreamPath = connection.getFileDescriptor() + ":"
                                + input.getAddress() + ":" + output.getAddress();
                        return connection.getFileDescriptor();
                    }
                }
            }

            // No usable CDC ACM pair was found, so the connection is kept and set up with vendor
            // requests. bmRequestType 0x40 means host-to-device, vendor, device. Return codes are
            // not checked, so a device that ignores these still yields a descriptor.
            usbConnection = connection;
            usbPath = String.format("%s:%d", usb.getDeviceName(), baudrate);
            connection.controlTransfer(0x40, 0, 0, 0, null, 0, 0);
            connection.controlTransfer(0x40, 0, 1, 0, null, 0, 0);
            connection.controlTransfer(0x40, 0, 2, 0, null, 0, 0);
            // getLineEncoding returns 0 for any baud rate not in its table.
            connection.controlTransfer(0x40, 3, getLineEncoding(baudrate), 0, null, 0, 0);
            usbStreamPath = Integer.toString(connection.getFileDescriptor());
            return connection.getFileDescriptor();
        } else {
            UsbAccessory accessory = (UsbAccessory) device;
            // usbPath is set before openAccessory, so it stays updated even when the open fails.
            usbPath = String.format("%s:%d", accessory.getUri(), baudrate);
            ParcelFileDescriptor descriptor = manager.openAccessory(accessory);
            if (descriptor == null) {
                return -1;
            }

            usbAccessoryDescriptor = descriptor;
            usbStreamPath = Integer.toString(descriptor.getFd());
            return usbAccessoryDescriptor.getFd();
        }
    }

    public synchronized void connectUsb(UsbManager manager, Parcelable device, int baudrate) {
        // Drop the existing native link and USB handles first, because openUsb would overwrite
        // them without closing them.
        disconnect();
        int result = openUsb(manager, device, baudrate);
        if (result < 0) {
            // No handles are held at this point: disconnect has already run, and openUsb keeps
            // nothing when it fails.
            throw new IllegalStateException("USB serial interface unavailable");
        }

        // usbStreamPath was set by the successful openUsb call just above.
        connect(FILE_DESCRIPTOR_STREAM, usbStreamPath);
    }

    public synchronized void disconnect() {
        // The native link is dropped before the USB handles that were passed to it are closed.
        disconnectNative();
        closeUsb();
    }

    public String getUsbPath() {
        return usbPath;
    }

    private void closeUsb() {
        // Each field is nulled after closing, so a second call does nothing.
        usbStreamPath = null;
        if (usbConnection != null) {
            usbConnection.close();
            usbConnection = null;
        }

        if (usbAccessoryDescriptor != null) {
            try {
                usbAccessoryDescriptor.close();
            } catch (IOException ignored) {
            }
            // Cleared even when close threw.
            usbAccessoryDescriptor = null;
        }
    }

    private static boolean configureCdcAcm(UsbDeviceConnection connection,
                                    UsbInterface controlInterface,
                                    UsbInterface dataInterface,
                                    int baudrate) {
        // force=true detaches any kernel driver. Both interfaces must be claimed, or configuration
        // fails.
        if (!connection.claimInterface(controlInterface, true)
                || !connection.claimInterface(dataInterface, true)) {
            return false;
        }

        // Only switch when the data interface is a non-zero alternate setting; setting 0 is the
        // default.
        if (dataInterface.getAlternateSetting() != 0
                && !connection.setInterface(dataInterface)) {
            return false;
        }

        // CDC SET_LINE_CODING payload: a 4-byte little-endian baud rate, stop bits 0 (one stop
        // bit), parity 0 (none) and 8 data bits. For 115200 (0x0001C200) the rate bytes are 00 C2
        // 01 00.
        byte[] lineCoding = new byte[] {
                (byte) baudrate,
                (byte) (baudrate >> 8),
                (byte) (baudrate >> 16),
                (byte) (baudrate >> 24),
                0,
                0,
                8
        };
        // bmRequestType 0x21 means host-to-device, class, interface, and request 0x20 is
        // SET_LINE_CODING. All 7 bytes must be accepted within 1000 ms.
        if (connection.controlTransfer(0x21, 0x20, 0, controlInterface.getId(),
                lineCoding, lineCoding.length, 1000) != lineCoding.length) {
            return false;
        }
        // 0x22 is SET_CONTROL_LINE_STATE, and value 3 raises DTR and RTS. There is no data stage,
        // so success is a return of 0.
        return connection.controlTransfer(0x21, 0x22, 3, controlInterface.getId(),
                null, 0, 1000) == 0;
    }

    /**
     * Gives the value sent in the fallback vendor request. Only 9600, 19200, 38400, 57600 and
     * 115200 are listed; any other rate yields 0.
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
     * Delivers to each listener in registration order on the caller's thread. An exception from
     * one listener stops delivery to those after it. Every on method below follows this pattern.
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

    public void onSpeedChanged(float vx, float vy, float vz, float airSpeed) {
        for (UavListener l : listeners) {
            l.onSpeedChanged(vx, vy, vz, airSpeed);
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
    

    /**
     * streamid selects the transport. For USB, connectUsb passes FILE_DESCRIPTOR_STREAM with the
     * path built by openUsb.
     */
    public native void connect(int streamid, String path);

    private native void disconnectNative();

    public native boolean isconnected();

    public native boolean isPx4Multicopter();

    public native void downloadMission();

    public native void uploadMission(ArrayList<MavWaypoint> wp, int pathmode, int yaw_mode, float speed, float yaw, float lineradius, int finishAction, int mangle_way);
    public native boolean startMission();
    public native boolean stopMission();
    public native boolean pauseMission();
    public native boolean resumeMission();

    public native boolean isPaused();
    public native boolean cancelMission();

    public native boolean goHome();
    public native boolean landIn();


    public native String getFlightMode();

    public native int getStreamType();
    public native String getStreanPath();

    public native void enableTerrain(boolean enable);

    public native int getUseTerrain();
    public native void setUseTerrain(int useTerrain);

    public native int getUseRfnd();
    public native void setUseRfnd(int useRfnd);

    public native int getRtlAltType();
    public native void setRtlAltType(int type);
    public native float getRtlAlt();
    public native void setRtlAlt(float alt);

    public native int getRtlSpeed();
    public native void setRtlSpeed(int speed);

    public native float getLowBatteryThreshold();
    public native void setLowBatteryThreshold(float threshold);

    public native float getSeriousLowBatteryThreshold();
    public native void setSeriousLowBatteryThreshold(float threshold);

    public native int getLowBatteryAction();
    public native void setLowBatteryAction(int action);

    public native int getSerousLowBatteryAction();
    public native void setSeriousLowBatteryAction(int action);

    public native int getFailSafe();
    public native void setFailSafe(int action);

    public native int getUavType();

    public native ArrayList<MavWaypoint> getWaypoints();
 
    public native void startRTK(String ip, String port, String user, String password, String mountpoint);
    public native void stopRTK();


    public native int getCameraMode();
    public native void setCameraMode(int mode);
    public native void setVideoResolution(int resolution);
    public native int getVideoResolution();
    public native List<CameraOption> getVideoResolutionOptions();

    public native void setVideoFormat(int format);
    public native int getVideoFormat();
    public native List<CameraOption> getVideoFormatOptions();

    public native void setExposureMode(int mode);
    public native int getExposureMode();
    public native List<CameraOption> getExposureModeOptions();

    public native float getShutterSpeed();
    public native void setShutterSpeed(float shutter);
    public native List<CameraOption> getShutterSpeedOptions();

    public native void setExposureCompensation(float compensation);
    public native float getExposureCompensation();
    public native List<CameraOption> getExposureCompensationOptions();

    public native void setISO(int iso);
    public native int getISO();
    public native List<CameraOption> getIsoOptions();

    public native void setImageFormat(int format);
    public native int getImageFormat();
    public native List<CameraOption> getImageFormatOptions();

    public native void setWhiteBalance(int wb);
    public native int getWhiteBalance();
    public native List<CameraOption> getWhiteBalanceOptions();

    public native void setAperture(int format);
    public native int getAperture();
    public native List<CameraOption> getApertureOptions();
}
