/*
 * Turns a PrintTask into Epson ePOS2 commands, sends them to one printer and reports the outcome
 * on the EventBus as a PrinterEvent. print runs three steps in order: initializePrinter creates a
 * fresh Printer, createTicketData buffers commands for each order, and printTicket connects,
 * checks status, arms an 8000 ms timeout and sends. The result arrives either in onPtrReceive or
 * in the timeout task. Whichever of them first clears the shared timer field under the object lock
 * posts the event and then disconnects on a new thread. isReady goes through checkStatus, which
 * opens a short connection only to read the status.
 */
package io.garvimex.core.printer.epson;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.core.printer.utils.ImageUtils;
import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class EpsonPrintAdapter implements PrintAdapter, ReceiveListener {

    /**
     * Replaced by initializePrinter and set to null by finalizeObject; each step checks it for
     * null, which is how an earlier failure stops the later steps.
     */
    private Printer printer;
    /**
     * Non-null only while a sent job waits for its reply; the timeout task and onPtrReceive each
     * take and clear it under the object lock.
     */
    private Timer timer = null;
    /**
     * Cast in the constructor, so a PrinterInfo that is not an EpsonPrinterInfo throws
     * ClassCastException there.
     */
    private final EpsonPrinterInfo deviceInfo;

    public EpsonPrintAdapter(final PrinterInfo printerInfo) throws PrinterException {
        super();

        deviceInfo = (EpsonPrinterInfo) printerInfo;
        try {
            // SDK errors are rethrown as a PrinterException that keeps only the message, so no
            // adapter exists without a Printer.
            printer = new Printer(deviceInfo.getDeviceType(), 0, TpeApplication.getInstance());
        }
        catch (final Epos2Exception e) {
            throw new PrinterException(e.getMessage());
        }
        printer.setReceiveEventListener(this);
    }

    /**
     * Builds a new Printer for each job so no commands buffered by an earlier job remain. Any
     * exception returns false and leaves the field as it was. It is synchronized so the field is
     * not swapped while disconnectJobPrinter compares it.
     */
    private synchronized boolean initializePrinter() {
        if (deviceInfo == null) {
            return false;
        }

        try {
            printer = new Printer(deviceInfo.getDeviceType(), 0, TpeApplication.getInstance());
        }
        catch (final Exception e) {
            return false;
        }

        printer.setReceiveEventListener(this);
        return true;
    }

    private boolean createTicketData(final PrintTask printTask) {
        if (printer == null) {
            return false;
        }

        try {
            for (final PrintTask.PrintOrder order : printTask.getOrders()) {

                // Ordre d'affichage du texte
                if (order instanceof PrintTask.PrintTextLine) {
                    final PrintTask.PrintTextLine textLine = (PrintTask.PrintTextLine) order;
                    // JUSTIFIED has no Epson alignment here and prints left-aligned; alignment and
                    // font are set again for every line, so each text order does not depend on the
                    // one before it.
                    switch (textLine.getAlign()) {
                        case LEFT:
                        case JUSTIFIED:
                            printer.addTextAlign(Printer.ALIGN_LEFT);
                            break;
                        case RIGHT:
                            printer.addTextAlign(Printer.ALIGN_RIGHT);
                            break;
                        case CENTER:
                            printer.addTextAlign(Printer.ALIGN_CENTER);
                            break;
                    }
                    printer.addTextFont(Printer.FONT_A);
                    printer.addText(textLine.getText());
                }

                // Ordre d'impression d'image
                else if (order instanceof PrintTask.PrintImage) {
                    final PrintTask.PrintImage imageOrder = (PrintTask.PrintImage) order;

                    // On redimensionne l'image à la largeur du papier
                    final Bitmap image = ImageUtils.scaleDown(imageOrder.getImage(), deviceInfo.getPaperWidthInDot(), true);

                    // On skip si l'image ne s'est pas convertie
                    if (image == null) {
                        // A failed conversion drops only this image; the remaining orders are
                        // still buffered.
                        continue;
                    }

                    // Ajout de l'image centrée, suivie d'un saut de ligne
                    printer.addTextAlign(Printer.ALIGN_CENTER);
                    printer.addImage(
                            image, 0, 0, image.getWidth(), image.getHeight(), Printer.PARAM_DEFAULT,
                            Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, 2
                    );
                    // Alignment is set again after the image so the feed line that follows stays
                    // centred.
                    printer.addTextAlign(Printer.ALIGN_CENTER);
                    printer.addFeedLine(1);
                }

                // Ordre d'impression de QRCode
                else if (order instanceof PrintTask.PrintQrCode) {
                    final PrintTask.PrintQrCode printQrCode = (PrintTask.PrintQrCode) order;
                    printer.addTextAlign(Printer.ALIGN_CENTER);
                    printer.addSymbol(
                            printQrCode.getText(), 3,
                            12, 2, 2, 5
                    );
                }

                // Ordre d'impression d'un séparateur
                else if (order instanceof PrintTask.PrintSeparator) {
                    // Alignment persists in the command buffer, so a separator, cut or feed uses
                    // whatever alignment the previous order set.
                    final StringBuilder line = new StringBuilder();
                    // The dash count equals the model's character width, e.g. 42 dashes on a
                    // TM-T88V, and CRLF ends the line so the next text starts on a new one.
                    for (int i = 0; i < deviceInfo.getPaperWidthInChar(); i++) {
                        line.append("-");
                    }
                    line.append("\r\n");

                    printer.addText(line.toString());
                }

                // Ordre de coupure de papier
                else if (order instanceof PrintTask.CutPaper) {
                    // Feeds the model's distance before cutting, e.g. 100 on a TM-T88V or 2 on a
                    // TM-P20.
                    printer.addFeedUnit(deviceInfo.getFeedBeforeCutting());
                    printer.addCut(Printer.CUT_FEED);
                }

                // Ordre d'ouverture du tiroir caisse
                else if (order instanceof PrintTask.OpenDrawer) {
                    printer.addPulse(0, 0);
                }

                // Ordre d'avance du papier
                else if (order instanceof PrintTask.PrintFeedLines) {
                    PrintTask.PrintFeedLines printFeedLines = (PrintTask.PrintFeedLines)order;
                    printer.addFeedLine(printFeedLines.getLines());
                }
            }

            return true;
        }
        catch (final Exception e) {
            // Any SDK error while buffering discards the printer, so the finalizeObject call that
            // print makes afterwards finds null and returns.
            finalizeObject();
            return false;
        }
    }

    /**
     * Needs the commands buffered by createTicketData. It returns true only when sendData was
     * accepted, and the print result comes later through the event.
     */
    private boolean printTicket() {
        if (printer == null) {
            return false;
        }

        if (!connectPrinter()) {
            return false;
        }

        final PrinterStatusInfo status = printer.getStatus();
        // A printer that is not connected or is offline gets disconnected before false is
        // returned, and no event is posted.
        if (!statusReady(status)) {
            try {
                printer.disconnect();
            }
            catch (final Exception ignored) {
            }
            return false;
        }

        // Keeps this job's printer so the timeout's disconnect can tell whether a newer job has
        // replaced the field.
        final Printer jobPrinter = printer;
        try {
            // The timer is armed before sendData because onPtrReceive ignores replies when the
            // field is null, so a reply arriving right after sending would otherwise post nothing.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Cleared under the lock, so a reply arriving now posts no second event.
                    synchronized (EpsonPrintAdapter.this) {
                        if (timer == null) {
                            return;
                        }
                        timer = null;
                    }
                    // With no reply within 8000 ms, PrinterEvent(true) is posted, which is the
                    // same value onPtrReceive posts for CODE_SUCCESS.
                    EventBus.getDefault().post(
                            new PrinterEvent(
                                    true
                            )
                    );
                    (new Thread(new Runnable() {
                        @Override
                        public void run() {
                            disconnectJobPrinter(jobPrinter);
                        }
                    })).start();
                }
            }, 8000);
            printer.sendData(Printer.PARAM_DEFAULT);
            return true;
        }
        catch (final Exception e) {
            // Nothing was sent, so no timeout is to be reported.
            timer.cancel();
            timer = null;
            try {
                printer.disconnect();
            }
            catch (final Exception ignored) {
            }
            return false;
        }
    }

    @Override
    public boolean print(final PrintTask printTask) {
        if (!initializePrinter()) {
            return false;
        }

        // Each failing step ends with printer set to null, so the next print starts again from
        // initializePrinter.
        if (!createTicketData(printTask)) {
            finalizeObject();
            return false;
        }

        // printTicket disconnects on its own failures; finalizeObject then drops the buffer and
        // detaches the listener.
        if (!printTicket()) {
            finalizeObject();
            return false;
        }

        // True only means that the data was sent; whether it printed is posted later as a
        // PrinterEvent.
        return true;
    }

    /**
     * Builds a new Printer, connects, reads the status and fully disconnects, which leaves printer
     * null; returns null when creation or connection fails.
     */
    private PrinterStatusInfo checkStatus() {
        if (!initializePrinter()) {
            return null;
        }

        if (!connectPrinter()) {
            return null;
        }

        final PrinterStatusInfo status = printer.getStatus();

        disconnectPrinter();

        return status;
    }

    /**
     * Joins the paper-near-end and low-battery warnings in that order with no separator; returns
     * null for a null status or when neither applies.
     */
    public String getWarnings(final PrinterStatusInfo status) throws PrinterException {
        final Context context = TpeApplication.getInstance();
        if (status != null) {
            String warningText = "";
            if (status.getPaper() == Printer.PAPER_NEAR_END) {
                warningText += context.getString(R.string.warning_epson_receipt_end);
            }
            if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
                warningText += context.getString(R.string.warning_epson_battery_end);
            }
            if (warningText.length() != 0) {
                return warningText;
            }
        }
        return null;
    }

    @Override
    public boolean isReady() throws PrinterException {
        // Opens and closes a whole connection on every call.
        PrinterStatusInfo status = checkStatus();
        if (status != null) {
            return statusReady(status);
        }
        else {
            return false;
        }
    }

    /**
     * Ready means neither the connection nor the online flag is Printer.FALSE; paper, cover and
     * error states are not checked here.
     */
    private boolean statusReady(final PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }
        if (status.getConnection() == Printer.FALSE) {
            return false;
        }
        return status.getOnline() != Printer.FALSE;
    }

    /**
     * On success the printer is connected inside a transaction, which endDisconnect later ends; on
     * any failure it is left disconnected.
     */
    private boolean connectPrinter() {
        if (printer == null || deviceInfo == null) {
            return false;
        }

        // Une seconde tentative de connexion est faite en cas d'échec
        try {
            printer.connect(deviceInfo.getTarget(), Printer.PARAM_DEFAULT);
        }
        catch (final Exception ignored) {
            try {
                printer.connect(deviceInfo.getTarget(), Printer.PARAM_DEFAULT);
            }
            catch (final Exception e) {
                return false;
            }
        }

        boolean attempt = true;
        try {
            printer.beginTransaction();
        }
        catch (final Exception e) {
            attempt = false;
        }

        if (!attempt) {
            try {
                // A failed disconnect also returns false, so the result is the same either way.
                printer.disconnect();
            }
            catch (final Epos2Exception e) {
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Clears the buffered commands and detaches this adapter as the SDK receive listener, but does
     * not disconnect; callers that need a disconnect call endDisconnect first.
     */
    private void finalizeObject() {
        if (printer == null) {
            return;
        }

        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);
        printer = null;
    }

    /**
     * Each step swallows its own error so the disconnect is still tried when endTransaction fails.
     */
    private void endDisconnect() {
        if (printer == null) {
            return;
        }

        try {
            printer.endTransaction();
        }
        catch (final Exception ignored) {
        }

        try {
            printer.disconnect();
        }
        catch (final Exception ignored) {
        }
    }

    /**
     * The connection is closed first because finalizeObject nulls the field it uses.
     */
    private void disconnectPrinter() {
        endDisconnect();
        finalizeObject();
    }

    /**
     * Disconnects after a job, unless a newer job has already replaced that job's printer.
     */
    private synchronized void disconnectJobPrinter(final Printer jobPrinter) {
        // Reference comparison: once print or checkStatus has created a newer Printer, jobPrinter
        // differs and the newer connection is left open.
        if (printer == jobPrinter) {
            disconnectPrinter();
        }
    }

    /**
     * Builds one message by appending each matching status text in a fixed order without
     * separators; with no context or no status, the message is empty.
     */
    private PrinterException makeException(final PrinterStatusInfo status) {
        final Context context = TpeApplication.getInstance();
        final StringBuilder errorText = new StringBuilder();

        if (context == null || status == null) {
            return new PrinterException(errorText.toString());
        }
        if (status.getOnline() == Printer.FALSE) {
            errorText.append(context.getString(R.string.error_epson_offline));
        }
        if (status.getConnection() == Printer.FALSE) {
            errorText.append(context.getString(R.string.error_epson_no_response));
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            errorText.append(context.getString(R.string.error_epson_cover_open));
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            errorText.append(context.getString(R.string.error_epson_receipt_end));
        }
        // A paper feed in progress and the panel switch being on give the same paper-feed text.
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            errorText.append(context.getString(R.string.error_epson_paper_feed));
        }
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            errorText.append(context.getString(R.string.error_epson_autocutter));
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            errorText.append(context.getString(R.string.error_epson_unrecover));
        }
        // The auto-recover cause is read only for AUTORECOVER_ERR; each overheat text is followed
        // by the name of the part that overheated.
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                errorText.append(context.getString(R.string.error_epson_overheat));
                errorText.append(context.getString(R.string.error_epson_head));
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                errorText.append(context.getString(R.string.error_epson_overheat));
                errorText.append(context.getString(R.string.error_epson_motor));
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                errorText.append(context.getString(R.string.error_epson_overheat));
                errorText.append(context.getString(R.string.error_epson_battery));
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                errorText.append(context.getString(R.string.error_epson_wrong_paper));
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            errorText.append(context.getString(R.string.error_epson_battery_real_end));
        }
        return new PrinterException(errorText.toString());
    }

    /**
     * SDK callback after sendData; printer is the one that sent the job, so the disconnect below
     * applies only if no newer job has replaced it.
     */
    @Override
    public void onPtrReceive(final Printer printer, final int code, final PrinterStatusInfo printerStatusInfo, final String s) {
        // The timeout task also clears this field, under the same lock. Once the timer is
        // cleared, a later reply or timeout returns without posting a second event.
        final Timer currentTimer;
        synchronized (this) {
            currentTimer = timer;
            timer = null;
        }
        if (currentTimer == null) {
            return;
        }
        // Cancelling stops a pending timeout from running at all.
        currentTimer.cancel();

        // Only CODE_SUCCESS posts true; every other callback code posts PrinterEvent(false).
        EventBus.getDefault().post(
                new PrinterEvent(
                        code == Epos2CallbackCode.CODE_SUCCESS
                )
        );
        /*disconnect this (=PrintAdapter) once sending is completed.*/
        (new Thread(new Runnable() {
            @Override
            public void run() {
                disconnectJobPrinter(printer);
            }
        })).start();
    }

}
