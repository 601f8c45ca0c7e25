/*
 * STAND-IN for the TeltaTo printer SDK of Advantech terminals (teltato.printer.TeltaTo), which no
 * registry here serves. It answers on the caller's Handler as the SDK does: what=1 with the
 * connection state in arg1 (2 connected, 0 disconnected), what=7 with the Bluetooth printers
 * found, what=11 with the USB ones. Bluetooth printers come from standin/printers.properties, USB
 * ones from the device's USB manager (vendor 8864). Printing goes to the stand-in paper
 * (standin.Paper).
 */
package teltato.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import standin.Paper;

public class TeltaTo {

    /** Debug output of the SDK's helpers. */
    public static boolean D = false;

    private static final int MESSAGE_STATE = 1;
    private static final int MESSAGE_BLUETOOTH_FOUND = 7;
    private static final int MESSAGE_USB_FOUND = 11;
    private static final int VENDOR_ID = 8864;

    private final Context context;
    private final Handler handler;
    private final HashMap<String, UsbDevice> usbPrinters = new HashMap<>();
    private boolean connected;
    private char align = 'L';

    public TeltaTo(Context context, Handler handler, Object unused) {
        this.context = context;
        this.handler = handler;
    }

    public void findBluetoothPrinters() {
        Set<BluetoothDevice> found = new HashSet<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        String address = Paper.setting("advantech.bluetooth");
        if (adapter != null && !address.isEmpty()) {
            found.add(adapter.getRemoteDevice(address));
        }
        handler.obtainMessage(MESSAGE_BLUETOOTH_FOUND, found).sendToTarget();
    }

    public void findUsbPrintersBySerial() {
        usbPrinters.clear();
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager != null) {
            for (UsbDevice device : manager.getDeviceList().values()) {
                if (device.getVendorId() == VENDOR_ID) {
                    usbPrinters.put(device.getDeviceName(), device);
                }
            }
        }
        handler.obtainMessage(MESSAGE_USB_FOUND, new HashMap<>(usbPrinters)).sendToTarget();
    }

    /** Connects to the USB printer found last. */
    public void connect() {
        setConnected(!usbPrinters.isEmpty());
    }

    /** Connects to the Bluetooth printer at the address, if it is one of the setting. */
    public void connect(String address) {
        setConnected(address != null && address.equalsIgnoreCase(Paper.setting("advantech.bluetooth")));
    }

    public void disconnect() {
        setConnected(false);
    }

    public void ReleaseUSB() {
        usbPrinters.clear();
    }

    /** align: 0 left, 1 centre, 2 right. */
    public void printText(String text, int align, int attribute, int size, boolean unused) {
        this.align = align == 1 ? 'C' : align == 2 ? 'R' : 'L';
        if (connected) {
            Paper.text("advantech", this.align, text);
        }
    }

    public void printBitmap(Bitmap bitmap, int align, int width, int threshold, boolean unused) {
        if (connected) {
            Paper.mark("advantech", "image " + bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }

    public void lineFeed(int lines, boolean unused) {
        if (connected) {
            Paper.feed("advantech", lines);
        }
    }

    public void cutPaper(int feed, boolean unused) {
        if (connected) {
            Paper.mark("advantech", "cut");
        }
    }

    public void kickOutDrawer(int pin) {
        if (connected) {
            Paper.mark("advantech", "drawer");
        }
    }

    public void SelectCodePage(int page) {
    }

    private void setConnected(boolean connected) {
        this.connected = connected;
        handler.obtainMessage(MESSAGE_STATE, connected ? 2 : 0, 0).sendToTarget();
    }
}
