/*
 * Drives an Advantech printer through a TeltaTo object for two kinds of job: a readiness check and
 * printing a PrintTask. startPrinter or isReady sets the action, builds a TeltaTo wired to
 * advantechHandler and starts the connection. The handler's connection messages then choose the
 * next step, either posting CONNECTED or printing the stored task. Every finished, failed or
 * aborted job goes through disconnectPrinter, which drops the TeltaTo, so the next job must build
 * one again. Results reach the rest of the app mostly as PrinterEvent and PrinterStateEvent posts
 * on the default EventBus rather than as return values.
 */
package io.garvimex.core.printer.advantech;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.EncodeHintType;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.core.printer.events.PrinterStateEvent;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.core.printer.utils.ImageUtils;
import io.garvimex.tpe.application.TpeApplication;

import java.util.HashMap;

import net.glxn.qrgen.android.QRCode;

import org.greenrobot.eventbus.EventBus;

import teltato.printer.TeltaTo;

/**
 * Each job creates a TeltaTo, connects, then drops it. The action field and TeltaTo messages
 * on advantechHandler decide what happens when the connection comes up.
 */
public class AdvantechPrintAdapter implements PrintAdapter
{
    /**
     * Action of the broadcast PendingIntent sent with a USB permission request; Android fires it
     * when the user answers the request.
     */
    private static final String ACTION_USB_PERMISSION = "io.garvimex.pos.USB_PERMISSION";

    /**
     * The pending job that the next connection event acts on: CHECK_READY posts CONNECTED and
     * disconnects, PRINT prints the stored task, IDLE does nothing.
     */
    private enum AdvantechAction
    {
        CHECK_READY, PRINT, IDLE
    }

    // PROPERTIES

    private TeltaTo                   printer;
    private final AdvantechPrinterInfo  deviceInfo;
    /**
     * Written by startPrinter, print and isReady and reset to IDLE when a job ends; the handler
     * reads it whenever the connection state changes.
     */
    private AdvantechAction             action = AdvantechAction.IDLE;
    /**
     * Task waiting for a connection; _onConnected prints it only while action is PRINT, and it is
     * cleared when the job ends.
     */
    private PrintTask                   task;
    /**
     * Set only by connection messages on the handler; print reads it to choose between printing
     * now and waiting.
     */
    private boolean                     connected = false;

    // METHODS

    private final Handler advantechHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(final Message message)
        {
            if (message == null)
            {
                return false;
            }

            // Only what values 1, 8 and 17 are reported as handled; any other value returns false.
            boolean handled = false;

            switch (message.what)
            {
                // Connection state
                case 1:
                {
                    int code = message.arg1;

                    // arg1 gives the new state: 2 goes through _onConnected and 0 through
                    // _onDisconnected, while 1 only clears the flag and leaves the action pending;
                    // other values change nothing, but the message still counts as handled.
                    switch (code)
                    {
                        case 2: _onConnected();
                            break;

                        case 1: connected = false;
                            break;

                        case 0: _onDisconnected();
                            break;
                    }

                    handled = true;
                }
                break;

                // Treated as the end of a job whatever the action was: success is posted, the
                // printer is dropped and the pending task is cleared.
                case 8:
                {
                    EventBus.getDefault().post(new PrinterEvent(true));
                    disconnectPrinter();
                    handled = true;

                    action = AdvantechAction.IDLE;
                    task = null;
                }
                break;

                case 17:
                {
                    int code = message.arg1;

                    // Only arg1 5 is acted on: success is posted first, then the printer is
                    // dropped and DISCONNECTED is posted, so listeners see both events in that
                    // order.
                    if (code == 5)
                    {
                        EventBus.getDefault().post(new PrinterEvent(true));
                        disconnectPrinter();
                        EventBus.getDefault().post(new PrinterStateEvent(PrinterHolder.PrinterStatus.DISCONNECTED));

                        action = AdvantechAction.IDLE;
                        task = null;
                    }
                }
                break;
            }

            return handled;
        }

        private void _onConnected()
        {
            connected = true;

            // A readiness check ends as soon as the link is up; the connection is closed right
            // after CONNECTED is posted.
            if (action == AdvantechAction.CHECK_READY)
            {
                EventBus.getDefault().post(new PrinterStateEvent(PrinterHolder.PrinterStatus.CONNECTED));

                action = AdvantechAction.IDLE;
                disconnectPrinter();
            }
            else if ((action == AdvantechAction.PRINT) && (task != null))
            {
                // Printing runs inside the handler callback; printTask itself disconnects and
                // resets the action and task.
                printTask();
            }
        }

        private void _onDisconnected()
        {
            connected = false;

            // A disconnect during PRINT keeps the action and task, so a later connection can still
            // print them; any other action is reset, and DISCONNECTED is posted only when a
            // CHECK_READY was pending.
            if (action != AdvantechAction.PRINT)
            {
                if (action != AdvantechAction.IDLE)
                {
                    EventBus.getDefault().post(new PrinterStateEvent(PrinterHolder.PrinterStatus.DISCONNECTED));
                }

                action = AdvantechAction.IDLE;
            }
        }
    });

    /**
     * @param deviceInformation The device information to use
     */
    public AdvantechPrintAdapter(final PrinterInfo deviceInformation) throws PrinterException
    {
        // The cast throws ClassCastException for any other PrinterInfo subtype; a null argument
        // passes, and every later job then returns false.
        this.deviceInfo = (AdvantechPrinterInfo) deviceInformation;
    }

    private boolean initializePrinter()
    {
        if (this.deviceInfo == null)
        {
            return false;
        }

        try
        {
            // A new TeltaTo is built for each job and replaces any earlier reference without
            // disconnecting it; its messages go to advantechHandler.
            this.printer = new TeltaTo(TpeApplication.getInstance(), this.advantechHandler, null);

            if (this.deviceInfo.getProtocol() == PrinterHolder.Protocol.USB)
            {
                // getUsbPermission returns true only when it had to ask the user for permission;
                // the job then stops, reports DISCONNECTED and must be started again once
                // permission is granted.
                if (getUsbPermission())
                {
                    EventBus.getDefault().post(new PrinterStateEvent(PrinterHolder.PrinterStatus.DISCONNECTED));

                    return false;
                }

                // USB printers are searched and connected here, which is why connectPrinter skips
                // USB; for any other protocol this method only builds the TeltaTo.
                this.printer.findUsbPrintersBySerial();

                this.printer.connect();
            }
        }
        catch (final Exception pException)
        {
            // Any exception while building or connecting gives false, with printer possibly still
            // holding the new TeltaTo.
            return false;
        }

        return true;
    }

    /**
     * Checks only the first attached device with vendor ID 8864. Returns true when that device
     * lacked permission and a request was sent; returns false when it already has permission, when
     * no such device is attached or when the USB service is missing.
     */
    public static boolean getUsbPermission()
    {
        UsbManager mManager = (UsbManager) TpeApplication.getInstance().getSystemService("usb");
        HashMap<String, UsbDevice> deviceList = null;
        if (mManager != null) {
            deviceList = mManager.getDeviceList();
        }
        if(deviceList != null){
            for(UsbDevice usbDevice : deviceList.values()){
                if(null != usbDevice && usbDevice.getVendorId() == 8864){
                    if(!mManager.hasPermission(usbDevice)){
                        Intent intent = new Intent(ACTION_USB_PERMISSION);
                        PendingIntent mPermissionIntent = PendingIntent.getBroadcast(TpeApplication.getInstance(), 0, intent, 0);
                        mManager.requestPermission(usbDevice, mPermissionIntent);
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Sends the ticket's orders to the printer one by one in their order, skipping unknown order
     * types. Returns false if printer or deviceInfo is missing, or on the first exception, by
     * which point the earlier orders have already been sent.
     */
    private boolean printTicket(final PrintTask ticket)
    {
        if ((this.printer == null) || (this.deviceInfo == null))
        {
            return false;
        }

        try
        {
            for (final PrintTask.PrintOrder order : ticket.getOrders())
            {
                if (order instanceof PrintTask.PrintTextLine)
                {
                    final PrintTask.PrintTextLine textLine = (PrintTask.PrintTextLine) order;
                    int align = 0;

                    // 0: left, 1: center, 2: right
                    switch (textLine.getAlign())
                    {
                        case RIGHT:
                            align = 2;
                            break;

                        case CENTER:
                            align = 1;
                            break;

                        default:
                            align = 0;
                            break;
                    }

                    this.printer.printText(textLine.getText(), align, 0, this.deviceInfo.getTextSize(), false);
                }
                else if (order instanceof PrintTask.PrintImage)
                {
                    PrintTask.PrintImage imageOrder = (PrintTask.PrintImage) order;
                    // Images go through ImageUtils.scaleDown with the paper's dot width (512 for
                    // the AIM-P701); a null result skips this order without failing the ticket.
                    Bitmap scaledImage = ImageUtils.scaleDown(imageOrder.getImage(), this.deviceInfo.getPaperWidthInDot(), false);

                    if (scaledImage == null)
                    {
                        continue;
                    }

                    this.printer.printBitmap(scaledImage, 1, scaledImage.getWidth(), 50, false);
                    this.printer.lineFeed(1, false);
                }
                else if (order instanceof PrintTask.PrintQrCode)
                {
                    PrintTask.PrintQrCode printQrCode = (PrintTask.PrintQrCode) order;
                    // The QR bitmap is built at the library's default size with a margin of one
                    // module and, unlike images, is neither scaled nor followed by a line feed.
                    Bitmap bitmap = QRCode.from(printQrCode.getText()).withHint(EncodeHintType.MARGIN, "1").bitmap();

                    this.printer.printBitmap(bitmap, 1, bitmap.getWidth(), 50, false);

                }
                else if (order instanceof PrintTask.PrintSeparator)
                {
                    StringBuilder sb = new StringBuilder();

                    // The separator has one dash per character column, e.g. 48 dashes for the
                    // AIM-P701, and is printed centred (align 1).
                    for (int i = 0; i < this.deviceInfo.getPaperWidthInChar(); ++i)
                    {
                        sb.append("-");
                    }

                    this.printer.printText(sb.toString(), 1, 0, this.deviceInfo.getTextSize(), false);
                    this.printer.lineFeed(1, false);
                }
                else if (order instanceof PrintTask.CutPaper)
                {
                    // The feed before cutting and the drawer pin come from the model table: 0 and
                    // 1 for the AIM-P701.
                    this.printer.cutPaper(this.deviceInfo.getFeedBeforeCutting(), false);
                }
                else if (order instanceof PrintTask.OpenDrawer)
                {
                    this.printer.kickOutDrawer(this.deviceInfo.getConnectorPin());
                }
                else if (order instanceof PrintTask.PrintFeedLines)
                {
                    PrintTask.PrintFeedLines printFeedLines = (PrintTask.PrintFeedLines) order;

                    this.printer.lineFeed(printFeedLines.getLines(), false);
                }
            }
        }
        catch (final Exception pException)
        {
            return false;
        }

        return true;

    }

    /**
     * Starts a print job: sets PRINT, builds the TeltaTo (and for USB also connects it), then
     * connects other protocols. True means only that the connection attempt started; the task
     * given to print is printed when the handler sees the connection.
     */
    public boolean startPrinter() {
        action = AdvantechAction.PRINT;
        if (!initializePrinter())
        {
            return false;
        }

        return connectPrinter();
    }

    /**
     * Requires printer to be non-null and connected, because SelectCodePage runs before any check.
     * Both outcomes post a PrinterEvent, disconnect and return the action to IDLE.
     */
    private boolean printTask()
    {
        this.printer.SelectCodePage(16);

        // A failed ticket disconnects and drops the printer, and reports the failed job.
        if (!this.printTicket(this.task))
        {
            EventBus.getDefault().post(new PrinterEvent(false));
            this.disconnectPrinter();
            this.task   = null;
            this.action = AdvantechAction.IDLE;
            return false;
        }

        EventBus.getDefault().post(new PrinterEvent(true));
        this.disconnectPrinter();
        this.action = AdvantechAction.IDLE;
        this.task   = null;

        return true;
    }

    @Override
    public boolean print(final PrintTask printTask) throws PrinterException
    {
        /*  When the printer is not connected yet, the task is kept
         *  and printed by the handler once the connection is established (see printTask).
         */
        this.action = AdvantechAction.PRINT;
        this.task   = printTask;

        // A true result can mean the task is only waiting, so a failed ticket shows up only as a
        // PrinterEvent(false).
        return !this.connected || this.printTask();
    }

    @Override
    public boolean isReady() throws PrinterException
    {
        // With CHECK_READY, the next connection posts CONNECTED and closes again; the return value
        // only tells whether the connection attempt started.
        this.action = AdvantechAction.CHECK_READY;

        if (!this.initializePrinter())
        {
            return false;
        }

        return this.connectPrinter();
    }

    /**
     * Only clears the reference and the connected flag; the printer is neither disconnected nor
     * released.
     */
    private void finalizeObject()
    {
        this.connected = false;
        if (this.printer == null)
        {
            return;
        }

        this.printer = null;
    }

    /**
     * Exceptions from disconnect are swallowed, so disconnectPrinter always goes on to drop the
     * reference.
     */
    private void endDisconnect()
    {
        if (this.printer == null)
        {
            return;
        }

        try
        {
            this.printer.disconnect();
        }
        catch (Exception e)
        {
            // ignored
        }
    }

    /**
     * Afterwards printer is null and connected is false, so a later print only parks its task, and
     * a new job needs startPrinter or isReady to build a TeltaTo again.
     */
    private void disconnectPrinter()
    {
        this.endDisconnect();
        this.finalizeObject();
    }

    /**
     * For non-USB protocols, connects to the target held by deviceInfo. Returns true when the call
     * returns without throwing, and false when printer or deviceInfo is missing or connect throws.
     */
    private boolean connectPrinter()
    {
        if ((this.printer != null) && (this.deviceInfo != null))
        {
            try
            {
                // USB printers are connected in initializePrinter
                if (this.deviceInfo.getProtocol() != PrinterHolder.Protocol.USB)
                {
                    this.printer.connect(this.deviceInfo.getTarget());
                }

                return true;
            }
            catch (final Exception e)
            {
                return false;
            }
        }

        return false;
    }
}
