package capture;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import java.util.Locale;

/**
 * The USB serial adapters UavManager.openUsb can drive: CDC ACM devices (a communications
 * interface of the abstract control model subclass) and FTDI chips (vendor 0x0403).
 */
public final class UsbDeviceFilter {
    public static final int FTDI_VENDOR_ID = 0x0403;

    private UsbDeviceFilter() {
    }

    public static boolean isSupported(UsbDevice device) {
        if (device.getVendorId() == FTDI_VENDOR_ID) {
            return true;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface iface = device.getInterface(i);
            if (iface.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && iface.getInterfaceSubclass() == 2) {
                return true;
            }
        }
        return false;
    }

    /** The name shown and saved for the device: its product name (else "USB") and VID:PID. */
    public static String getName(UsbDevice device) {
        String product = device.getProductName();
        return String.format(Locale.US, "%s %04X:%04X", product == null || product.trim().isEmpty() ? "USB" : product.trim(),
                device.getVendorId(), device.getProductId());
    }
}
