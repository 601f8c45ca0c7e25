/*
 * Keeps one process-wide printer selection and turns PrintTask objects into print jobs for it,
 * reporting state through the default EventBus. A printer is set with setPrinter, or found through
 * startDiscovery, which picks a discovery by brand and hands found printers to the listener. print
 * frames each task with the optional Receipt logo, header and footer, adds a paper cut, merges
 * everything into one PrintTask and sends it through the printer's adapter. It then posts
 * CONNECTED or DISCONNECTED and updates the static working flag, which isPrinterReady also sets.
 */
package io.garvimex.core.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.garvimex.core.aidl.parcelables.Receipt;
import io.garvimex.core.printer.advantech.AdvantechDiscovery;
import io.garvimex.core.printer.epson.EpsonDiscovery;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.core.printer.events.PrinterStateEvent;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterBrand;
import io.garvimex.core.printer.generic.PrinterDiscovery;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class PrinterHolder {
    /**
     * Eagerly created singleton; the constructor is private, so getInstance is the only way in.
     */
    private static final PrinterHolder instance = new PrinterHolder();
    /**
     * Static so the static isPrinterReady can read the printer chosen through the instance's
     * setPrinter.
     */
    private static PrinterInfo currentPrinterInfo;
    private PrinterDiscovery discovery;
    private PrinterListener listener;
    private PrintTask lastTask = null;
    private String warningString;
    /**
     * True after a successful readiness check or print, false after any failure or a null printer;
     * also written directly by setWorking.
     */
    private static boolean working = false;
    private Receipt receipt = null;

    public enum PrinterStatus {
        DISCONNECTED,
        CONNECTING,
        CONNECTED;
    }

    private PrinterHolder() {
    }

    public static PrinterHolder getInstance() {
        return instance;
    }

    public PrinterInfo getPrinter() {
        return currentPrinterInfo;
    }

    /**
     * Only a null printer clears working and posts DISCONNECTED; a non-null printer is stored
     * without any event or connection check.
     */
    public void setPrinter(final PrinterInfo printerInfo) throws PrinterException {
        if (printerInfo == null) {
            working = false;
            EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.DISCONNECTED));
        }
        currentPrinterInfo = printerInfo;
    }

    /**
     * Posts CONNECTING, then asks a newly built adapter whether it is ready, and stores the answer
     * in working. An adapter exception posts DISCONNECTED and is rethrown to the caller.
     */
    public static boolean isPrinterReady(final Context context) throws PrinterException {
        if (currentPrinterInfo == null) {
            EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.DISCONNECTED));
            return false;
        }
        EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.CONNECTING));
        try {
            final PrintAdapter adapter = currentPrinterInfo.newAdapter(context);

            boolean result = adapter.isReady();
            // Only these two brands get a CONNECTED or DISCONNECTED event from this check; for
            // other brands the last event this call posts is CONNECTING.
            if (currentPrinterInfo.getBrand() == PrinterBrand.EPSON || currentPrinterInfo.getBrand() == PrinterBrand.WIZARPOS) {
                if (result) {
                    EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.CONNECTED));
                } else {
                    EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.DISCONNECTED));
                }
            }

            working = result;
            return working;
        } catch (final PrinterException e) {
            working = false;
            EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.DISCONNECTED));
            throw e;
        }
    }

    public void setListener(final PrinterListener listener) {
        this.listener = listener;
    }

    public void stopDiscovery() {
        if (discovery != null) {
            discovery.stopDiscovery();
        }
    }

    /**
     * The brand string is matched against two resource string arrays, each selecting one discovery
     * implementation; the listener current at this moment is the one passed to the discovery.
     */
    public void startDiscovery(final String brand, final Protocol protocol) {
        if (brand == null || protocol == null)
            return;

        final TpeApplication context = TpeApplication.getInstance();

        final List<String> epsonBrands = Arrays.asList(context.getResources().getStringArray(R.array.array_printers_epson));
        final List<String> advantechBrands = Arrays.asList(context.getResources().getStringArray(R.array.array_printers_advantech));

        if (epsonBrands.contains(brand)) {
            // Start epson discovery
            discovery = new EpsonDiscovery();
        } else if (advantechBrands.contains(brand)) {
            // Start advantech discovery
            discovery = new AdvantechDiscovery();
        }

        if (discovery != null) {
            discovery.startDiscovery(protocol, listener);
        }
    }

    public enum Protocol {
        BLUETOOTH,
        TCP,
        USB;

        /**
         * Matches by constant name after upper-casing the input with the default locale, so "tcp"
         * gives TCP; null or unmatched text gives null.
         */
        public static Protocol getProtocol(final String proto) {
            if (proto == null)
                return null;

            for (final Protocol value : Protocol.values()) {
                if (value.toString().equals(proto.toUpperCase(Locale.getDefault())))
                    return value;
            }

            return null;
        }

    }

    public interface PrinterListener {
        void printerDiscovered(final PrinterInfo printerInfo);

        void printerError(final String brand, final Exception exception);
    }

    private void showError(final String brand, final Exception exception) {
        if (this.listener != null) {
            this.listener.printerError(brand, exception);
        }
    }

    public String getWarningString() {
        return warningString;
    }

    public boolean print(final PrintTask task, final Context context) {
        return print(task, context, true);
    }

    public boolean print(final PrintTask task, final Context context, final boolean saveTask) {
        if (task == null) {
            return false;
        }

        final List<PrintTask> tasks = new ArrayList<>();
        tasks.add(task);

        return print(tasks, context, saveTask);
    }

    /**
     * Returns false without posting any event for a null or empty list or a null context.
     */
    public boolean print(final List<PrintTask> tasks, final Context context, final boolean saveTask) {
        if (tasks == null || tasks.size() == 0 || context == null) {
            return false;
        }

        // Only the first task is remembered, and it is stored before the printer check, so it is
        // kept even when printing then fails.
        if (saveTask) {
            lastTask = tasks.get(0);
        }

        if (currentPrinterInfo == null) {
            working = false;
            EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.DISCONNECTED));
            return false;
        }

        try {
            boolean result;

            // All tasks go into this single task so the adapter receives one job; each task still
            // gets its own framing and cut, so two tasks produce two cuts.
            final PrintTask currentTask = new PrintTask();
            for (final PrintTask task : tasks) {
                // The leading block runs only when the receipt has a non-empty logo path or
                // header.
                if (receipt != null && ((receipt.getLogo() != null && !receipt.getLogo().isEmpty()) || (receipt.getHeader() != null && !receipt.getHeader().isEmpty()))) {

                    if (receipt.getLogo() != null && !receipt.getLogo().isEmpty()) {
                        // Any exception while loading the logo is dropped so the header and the
                        // task itself still print.
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            final Bitmap bitmap = BitmapFactory.decodeFile(receipt.getLogo(), options);

                            currentTask.printImage(PrintTask.Align.CENTER, bitmap);
                            currentTask.feedLines(1);
                        } catch (final Exception ignore) {
                        }
                    }

                    if (receipt.getHeader() != null && !receipt.getHeader().isEmpty()) {
                        currentTask.add(splitString(PrintTask.Align.CENTER, receipt.getHeader()));
                        currentTask.feedLines(2);
                    }

                    // The separator follows the logo and/or header, so it appears whenever either
                    // one is present.
                    currentTask.printSeparator();
                    currentTask.feedLines(1);
                }

                currentTask.add(task);

                if (receipt != null && receipt.getFooter() != null && !receipt.getFooter().isEmpty()) {
                    currentTask.feedLines(1);
                    currentTask.printSeparator();
                    currentTask.feedLines(1);
                    currentTask.add(splitString(PrintTask.Align.CENTER, receipt.getFooter()));
                }

                // The cut is added after every task, framed or not.
                currentTask.cutPaper();
            }

            PrintAdapter adapter;
            // These two brands reuse the adapter already held by the PrinterInfo; every other
            // brand gets a new adapter for each print call.
            if (currentPrinterInfo.getBrand() == PrinterBrand.SUNMI || currentPrinterInfo.getBrand() == PrinterBrand.WIZARPOS) {
                adapter = currentPrinterInfo.getAdapter();
            } else {
                adapter = currentPrinterInfo.newAdapter(context);
            }

            // A missing adapter counts as a failed print.
            result = adapter != null && adapter.print(currentTask);

            if (!result) {
                working = false;
                EventBus.getDefault().post(new PrinterEvent(false));
                EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.DISCONNECTED));
                return false;
            } else {
                working = true;
                EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.CONNECTED));
                return true;
            }

        } catch (final PrinterException e) {
            // Same events as a false result; execution then falls through to the final return
            // false.
            e.printStackTrace();
            working = false;
            EventBus.getDefault().post(new PrinterEvent(false));
            EventBus.getDefault().post(new PrinterStateEvent(PrinterStatus.DISCONNECTED));
        }

        return false;
    }

    /**
     * Splits on CRLF, LF or CR and prints each piece with the given alignment, adding one feed
     * line between pieces but not after the last. For "A\nB" the task is: print A, feed 1, print
     * B. An empty string yields one empty text line; null yields an empty task.
     */
    private PrintTask splitString(final PrintTask.Align align, final String stringToSplit) {
        final PrintTask task = new PrintTask();
        if (stringToSplit == null) {
            return task;
        }

        final String[] lines = stringToSplit.split("\\r\\n|\\n|\\r");

        for (int pos = 0; pos < lines.length; pos++) {
            task.print(align, lines[pos]);
            if (pos < lines.length - 1) {
                task.feedLines(1);
            }
        }

        return task;
    }

    public void saveTask(final PrintTask task) {
        lastTask = task;
    }

    public PrintTask getLastTask() {
        return lastTask;
    }

    public void setLastTask(final PrintTask lastTask) {
        this.lastTask = lastTask;
    }

    public boolean isWorking() {
        return working;
    }

    public void setWorking(final boolean working) {
        PrinterHolder.working = working;
    }

    /**
     * The receipt applies to every later print until replaced; null turns the logo, header and
     * footer framing off.
     */
    public void setReceipt(final Receipt receipt) {
        this.receipt = receipt;
    }

}
