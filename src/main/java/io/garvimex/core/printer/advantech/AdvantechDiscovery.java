package io.garvimex.core.printer.advantech;

import android.bluetooth.BluetoothDevice;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Message;

import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.generic.PrinterDiscovery;
import io.garvimex.tpe.application.TpeApplication;

import java.util.HashMap;
import java.util.Set;

import teltato.printer.TeltaTo;

/**
 * Finds Advantech printers through a TeltaTo instance; results come back as messages on
 * mDiscoveryListener and reach the listener as AdvantechPrinterInfo objects.
 */
public class AdvantechDiscovery implements PrinterDiscovery
{
    // PROPERTIES

    private TeltaTo          teltaTo;
    private PrinterHolder.PrinterListener       listener;
    private Handler    discoveryHandler;
    private Runnable   discoveryRunnable;

    // METHODS

    /**
     * Called when a printer is detected
     */
    private final Handler mDiscoveryListener = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(final Message message)
        {
            switch (message.what)
            {
                // Bluetooth
                case 7:
                {
                    @SuppressWarnings("unchecked")
                    Set<BluetoothDevice> set = (Set<BluetoothDevice>) message.obj;

                    // A null set or no listener drops the message, which still counts as handled.
                    if ((set != null) && (listener != null))
                    {
                        // Loop for each device found
                        for (BluetoothDevice device : set)
                        {
                            try
                            {
                                listener.printerDiscovered(new AdvantechPrinterInfo(device.getName(), device.getAddress(), PrinterHolder.Protocol.BLUETOOTH));
                            }
                            catch (SecurityException pSecurityException) // getName may not be allowed on the bluetooth device
                            {
                                // "printer" matches no model, so AdvantechPrinterInfo falls back
                                // to AIM_P701, the same as any other unknown Bluetooth name.
                                listener.printerDiscovered(new AdvantechPrinterInfo("printer", device.getAddress(), PrinterHolder.Protocol.BLUETOOTH));
                            }
                        }
                    }
                }
                break;

                // USB
                case 11:
                {
                    HashMap<?, ?> usblist = (HashMap<?, ?>)message.obj;

                    if ((usblist != null) && (listener != null))
                    {
                        Object[] usbArray = usblist.keySet().toArray(new Object[usblist.size()]);

                        // Loop for each device found
                        for (Object key : usbArray)
                        {
                            UsbDevice usbDevice = (UsbDevice) usblist.get(key);

                            // Every USB device is reported as AIM_P701, with its device name as
                            // the target.
                            listener.printerDiscovered(new AdvantechPrinterInfo(AdvantechPrinterInfo.AdvantechPrinter.AIM_P701.getModel(), usbDevice.getDeviceName(), PrinterHolder.Protocol.USB));
                        }
                    }
                }
                break;
            }

            // Every message code is treated as handled, including unrecognised ones.
            return true;
        }
    });

    /**
     * Start the discovery
     *
     * @param protocol Protocol used by the printer
     * @param printerListener Listener called when a printer is discovered
     */
    @Override
    public void startDiscovery(final PrinterHolder.Protocol protocol, final PrinterHolder.PrinterListener printerListener)
    {
        this.listener = printerListener;
        // Search results from this TeltaTo are delivered to mDiscoveryListener.
        this.teltaTo = new TeltaTo(TpeApplication.getInstance(), this.mDiscoveryListener, null);

        // Handling discovery asynchronous
        this.discoveryRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                if (protocol != null)
                {
                    switch (protocol)
                    {
                        case USB:
                            AdvantechDiscovery.this.teltaTo.findUsbPrintersBySerial();
                            break;

                        case BLUETOOTH:
                            AdvantechDiscovery.this.teltaTo.findBluetoothPrinters();
                            break;

                        default:
                            break;
                    }
                }

                // After its single run the runnable clears these fields, as stopDiscovery also
                // does.
                AdvantechDiscovery.this.discoveryRunnable = null;
                AdvantechDiscovery.this.discoveryHandler  = null;
            }
        };

        this.discoveryHandler = new Handler();
        // new Handler() binds to the calling thread's looper, so this thread must have one.
        // Posting means startDiscovery returns before the search starts.
        this.discoveryHandler.post(this.discoveryRunnable);
    }

    /**
     * Stop the discovery
     */
    @Override
    public void stopDiscovery()
    {
        if (this.teltaTo != null)
        {
            // USB is released before the disconnect, and the reference is then cleared.
            this.teltaTo.ReleaseUSB();
            this.teltaTo.disconnect();
            this.teltaTo = null;
        }

        // A search posted but not yet run is dropped, since it needs the TeltaTo cleared above.
        if (this.discoveryHandler != null)
        {
            this.discoveryHandler.removeCallbacks(this.discoveryRunnable);
        }
        this.discoveryRunnable = null;
        this.discoveryHandler  = null;
    }
}
