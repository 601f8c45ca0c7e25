package io.garvimex.core.printer.generic;

import android.content.Context;

import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.advantech.AdvantechPrinterInfo;
import io.garvimex.core.printer.epson.EpsonPrinterInfo;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.sunmi.SunmiPrinterInfo;
import io.garvimex.core.printer.wizar.WizarPrinterInfo;

/**
 * Holder class to ship printer info
 */
public abstract class PrinterInfo {
    /**
     * May be null: SunmiPrinterInfo passes null here.
     */
    private final String target;

    public PrinterInfo(String target) {
        this.target = target;
    }

    /**
     * The comment is the model name used for the brand lookup. Returns null if any argument is
     * null or the model matches no brand.
     */
    public static PrinterInfo createPrinterInfo(String comment, String data, final PrinterHolder.Protocol protocol) {
        if (comment == null || data == null || protocol == null)
            return null;

        PrinterBrand printerBrand = PrinterBrand.getBrand(comment);
        if (printerBrand == null)
            return null;
        switch (printerBrand) {
            case ADVANTECH:
                return new AdvantechPrinterInfo(comment, data, protocol);
            case EPSON:
                // Epson targets get a protocol prefix: USB data gets "USB" and Bluetooth data gets
                // "BT:". For example, "00:11" over Bluetooth becomes "BT:00:11". Other protocols
                // keep the data unchanged.
                switch (protocol) {
                    case USB:
                        data = "USB" + data;
                        break;
                    case BLUETOOTH:
                        data = "BT:" + data;
                        break;
                    default:
                        break;
                }
                return new EpsonPrinterInfo(comment, data);
            case SUNMI:
                // Sunmi and Wizar infos are built from the model alone, ignoring data and
                // protocol.
                return new SunmiPrinterInfo(comment);
            case WIZARPOS:
                return new WizarPrinterInfo(comment);
        }
        return null;
    }

    /**
     * Provides information on the brand of the printer or its model
     *
     * @return the brand or model name
     */
    public abstract String getName();

    public abstract String getFullName();

    /**
     * Provides a printable target to send actions at
     *
     * @return the printer target to connect
     */
    public String getTarget() {
        return target;
    }

    /**
     * Generates a new adapter to connect to the printer
     *
     * @return the print adapter to provide
     */
    public abstract PrintAdapter newAdapter(final Context context) throws PrinterException;

    /**
     * @return the number of char of max paper width
     */
    public abstract int getPaperWidthInChar();

    /**
     * @return the number of dots (pixel) of max picture width
     */
    public abstract int getPaperWidthInDot();

    public abstract PrinterBrand getBrand();

    /**
     * For SunmiPrinterInfo this is null until newAdapter has been called.
     */
    public abstract PrintAdapter getAdapter();
}
