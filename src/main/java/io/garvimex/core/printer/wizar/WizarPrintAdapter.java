/*
 * Drives a CloudPOS printer device for a print task: isReady opens the device, and print walks the
 * task's orders in sequence, sending text, images, QR codes, separators and blank lines to it. The
 * device handle is shared state that isReady creates and opens lazily and print leaves open. print
 * therefore returns false until isReady has obtained a device. closePrinter closes the device but
 * keeps the handle for the next isReady. Paper sizes come from the WizarPrinterInfo given at
 * construction, and a print that succeeds posts a PrinterEvent on the default EventBus.
 */
package io.garvimex.core.printer.wizar;

import android.graphics.Bitmap;

import com.cloudpos.DeviceException;
import com.cloudpos.POSTerminal;
import com.cloudpos.printer.Format;
import com.cloudpos.printer.PrinterDevice;
import com.cloudpos.sdk.printer.impl.PrinterDeviceImpl;
import com.google.zxing.EncodeHintType;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrintTask.PrintFeedLines;
import io.garvimex.core.printer.PrintTask.PrintImage;
import io.garvimex.core.printer.PrintTask.PrintOrder;
import io.garvimex.core.printer.PrintTask.PrintQrCode;
import io.garvimex.core.printer.PrintTask.PrintSeparator;
import io.garvimex.core.printer.PrintTask.PrintTextLine;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.core.printer.utils.ImageUtils;
import io.garvimex.tpe.application.TpeApplication;

import java.text.Normalizer;
import java.util.List;

import net.glxn.qrgen.android.QRCode;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WizarPrintAdapter implements PrintAdapter {
    private static final String TAG = "WizarPrintAdapter";

    /**
     * With a null value, initializePrinter returns false and never obtains a device, so print
     * keeps returning false.
     */
    private final WizarPrinterInfo deviceInfo;
    private PrinterDevice service;

    public WizarPrintAdapter(final PrinterInfo deviceInfo) {
        // Any PrinterInfo other than a WizarPrinterInfo fails this cast with a ClassCastException;
        // null passes it.
        this.deviceInfo = (WizarPrinterInfo) deviceInfo;
    }

    /**
     * Returns whether the device can be used, reusing the existing handle when there is one.
     */
    private boolean initializePrinter() {
        if (deviceInfo == null) {
            return false;
        }

        // When a handle is already held, a checkNotOpened call that does not throw counts as
        // ready. If it throws, one open is tried and its outcome is the result.
        if (service != null) {
            try {
                ((PrinterDeviceImpl) service).checkNotOpened();
                return true;
            } catch (DeviceException deviceException) {
                try {
                    service.open();
                    return true;
                } catch (DeviceException e) {
                    return false;
                }
            }
        }

        try {
            // The device is looked up through the application-wide terminal instance.
            // UnsatisfiedLinkError is caught as well, since a missing native library surfaces as
            // an Error and not as a DeviceException.
            POSTerminal posInstance = POSTerminal.getInstance(TpeApplication.getInstance());
            service = ((PrinterDevice) posInstance.getDevice("cloudpos.device.printer"));
            service.open();
        } catch (DeviceException | UnsatisfiedLinkError deviceException) {
            // If the device was obtained but open failed, one close-then-open retry is made; if
            // that fails the service is dropped so the next call fetches it again. Without a
            // device there is nothing to open.
            if (service != null) {
                try {
                    service.close();
                    service.open();
                    return true;
                } catch (DeviceException e) {
                    Timber.tag(TAG).d(e, "Error when trying to open Wizar printer");
                    service = null;
                    return false;
                }
            }
            return false;
        }

        return true;
    }

    @Override
    public boolean print(final PrintTask printTask) {
        if (service == null || printTask == null) {
            return false;
        }

        try {
           List<PrintOrder> orders = printTask.getOrders();
           for (int index = 0; index < orders.size(); index++) {
               PrintOrder order = orders.get(index);
               if (order instanceof PrintTextLine) {
                   PrintTextLine line = (PrintTextLine) order;
                   StringBuilder builder = new StringBuilder();
                   // The text orders up to the next other order share one paper line, so they are
                   // aligned together, with the alignment of the first.
                   StringBuilder text = new StringBuilder(line.getText());
                   while (index + 1 < orders.size() && orders.get(index + 1) instanceof PrintTextLine) {
                       text.append(((PrintTextLine) orders.get(++index)).getText());
                   }

                   // JUSTIFIED is laid out like CENTER. Any other alignment value leaves the
                   // builder empty, so an empty string is printed.
                   switch (line.getAlign()) {
                       case CENTER:
                       case JUSTIFIED:
                           // With the PX400's 31 characters and 10 characters of text, (31 - 10 +
                           // 1) / 2 gives 11 spaces before the text.
                           int centerPadding = (deviceInfo.getPaperWidthInChar() -
                                   text.length() + 1) / 2;
                           // A zero width would make the format string invalid
                           if (centerPadding > 0) {
                               builder.append(String.format("%" + centerPadding + "s", " "));
                           }
                           builder.append(text);
                           break;
                       case RIGHT:
                           // For 31 characters and 10 of text this gives 22 spaces. Text of 32 or
                           // more characters gets no padding.
                           int rightPadding = deviceInfo.getPaperWidthInChar() + 1 -
                                   text.length();
                           if (rightPadding > 0) {
                               builder.append(String.format("%" + rightPadding + "s", " "));
                           }
                           builder.append(text);
                           break;
                       case LEFT:
                           builder.append(text);
                           break;
                       default:
                           break;
                   }

                   // NFD splits an accented letter into its base letter and a combining mark, and
                   // every non-ASCII character except the euro sign then becomes a space, so "é"
                   // prints as "e" followed by a space.
                   service.printText(Normalizer.normalize(builder.toString(), Normalizer.Form.NFD)
                           .replaceAll("[^\\p{ASCII}€]", " "));
               } else if (order instanceof PrintImage) {
                   PrintImage printImage = (PrintImage) order;
                   // The image is scaled to the printable dot width, 374 on the PX400. An image
                   // that is null or cannot be scaled is skipped and prints nothing.
                   Bitmap image = ImageUtils.scaleDown(printImage.getImage(),
                           deviceInfo.getPaperWidthInDot(), true);
                   if (image == null) {
                       continue;
                   }

                   // Set format to center
                   Format format = new Format();
                   format.setParameter("align", "center");
                   // Print image
                   service.printBitmap(format, image);
                   // Print newline
                   service.printlnText(" ");
               } else if (order instanceof PrintQrCode) {
                   // Each QR code is rendered as a fixed 200x200 bitmap with a one-module margin,
                   // with a blank line before and after it.
                   PrintQrCode qrCode = (PrintQrCode) order;

                   // Print newline
                   service.printlnText(" ");
                   // Generate QRCode bitmap
                   Bitmap bitmap = QRCode.from(qrCode.getText())
                           .withHint(EncodeHintType.MARGIN, "1")
                           .withSize(200, 200)
                           .bitmap();
                   // Set format to center
                   Format format = new Format();
                   format.setParameter("align", "center");
                   // Print image
                   service.printBitmap(format, bitmap);
                   // Print newline
                   service.printlnText(" ");
               } else if (order instanceof PrintSeparator) {
                   // The rule is as wide as the paper in characters, which is 31 dashes on the
                   // PX400.
                   StringBuilder line = new StringBuilder();
                   // Draw line
                   for (int i = 0, m = deviceInfo.getPaperWidthInChar(); i < m; i++) {
                       line.append("-");
                   }
                   // Print line
                   service.printlnText(line.toString());
               } else if (order instanceof PrintFeedLines) {
                   // A line count of zero or less prints nothing.
                   PrintFeedLines feedLines = (PrintFeedLines) order;
                   // Add new lines
                   for (int i = 0, m = feedLines.getLines(); i < m; i++) {
                       service.printlnText(" ");
                   }
               }
           }

           // Five blank lines (i from 0 to 4) are fed after the last order, whatever the task
           // holds.
           for (int i = 0 ; i <= 4 ; i++) {
               service.printlnText(" ");
           }

        } catch (DeviceException e) {
            // A DeviceException stops the remaining orders, leaves earlier output on paper and
            // skips the success event.
            Timber.d(TAG, "Error when trying to print on Wizar");
            return false;
        }

        // This is reached only when every order was sent without a DeviceException.
        EventBus.getDefault().post(new PrinterEvent(true));

        return true;
    }

    @Override
    public boolean isReady() {
        // This call also opens the device, so it has side effects and must come before print.
        return initializePrinter();
    }

    public void closePrinter() {
        try {
            // Close failures are swallowed. The handle is kept, so a later isReady goes through
            // the reuse path.
            if (service != null) {
                service.close();
            }
        } catch (DeviceException e) {
            // Ignore close failures
        }
    }
}
