/*
 * Describes one Epson printer by its connection target and a model profile taken from a fixed
 * table of four models, and creates EpsonPrintAdapter instances for it. The constructor looks up
 * the name as an exact model string and uses the TM-T88V profile when the name is null or unknown,
 * so every instance has a profile. The widths, feed and device type that the adapter reads come
 * from that profile. getName returns the profile's model, not the name that was passed in.
 */
package io.garvimex.core.printer.epson;

import android.content.Context;

import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterBrand;
import io.garvimex.core.printer.generic.PrinterInfo;

public class EpsonPrinterInfo extends PrinterInfo {

    private EpsonPrinter printer;
    private String fullName;

    /**
     * Leaves fullName null, so getFullName then returns null.
     */
    public EpsonPrinterInfo(final String name, final String target) {
        this(name, null, target);
    }

    public EpsonPrinterInfo(final String name, final String fullName, final String target) {
        super(target);

        this.fullName = fullName;
        printer = EpsonPrinter.getPrinter(name);
        if (printer == null) {
            printer = EpsonPrinter.TM_T88V;
        }
    }

    @Override
    public String getName() {
        return printer.getModel();
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public PrintAdapter newAdapter(final Context context) throws PrinterException {
        // Returns a new adapter on every call; the context is not passed on, because the adapter
        // uses the application instance.
        return new EpsonPrintAdapter(this);
    }

    @Override
    public PrintAdapter getAdapter() {
        return null;
    }

    @Override
    public int getPaperWidthInChar() {
        return printer.getCharacterWidth();
    }

    public int getDeviceType() {
        return printer.getDeviceType();
    }

    @Override
    public int getPaperWidthInDot() {
        return printer.getDotWidth();
    }

    @Override
    public PrinterBrand getBrand() {
        return PrinterBrand.EPSON;
    }

    public int getFeedBeforeCutting() {
        return printer.getFeed();
    }

    /**
     * Enumération des types d'imprimantes Epson utilisées
     */
    private enum EpsonPrinter {
        /**
         * Arguments follow the constructor order, which differs from the field order: model,
         * characters per line, dot width, feed before cut and SDK device type; e.g. a TM-T20
         * prints 48 characters across 546 dots.
         */
        TM_T88V("TM-T88V", 42, 512, 100, 12),
        TM_T20("TM-T20", 48, 546, 110, 6),
        TM_P20("TM-P20", 32, 374, 50, 2),
        TM_U220("TM-U220", 40, 375, 80, 15);

        private final String model;
        private final int dotWidth;
        private final int characterWidth;
        private final int feed;
        private final int deviceType;

        EpsonPrinter(final String model, final int characterWidth, final int dotWidth, final int feed, final int deviceType) {
            this.model = model;
            this.characterWidth = characterWidth;
            this.dotWidth = dotWidth;
            this.feed = feed;
            this.deviceType = deviceType;
        }

        public static EpsonPrinter getPrinter(final String model) {
            if (model == null) {
                return null;
            }
            for (final EpsonPrinter printer : values()) {
                // Matching is exact and case-sensitive, so "tm-t20" gives null and the caller
                // falls back to TM-T88V.
                if (printer.getModel().equals(model)) {
                    return printer;
                }
            }
            return null;
        }

        public String getModel() {
            return model;
        }

        public int getCharacterWidth() {
            return characterWidth;
        }

        public int getDotWidth() {
            return dotWidth;
        }

        public int getFeed() {
            return feed;
        }

        public int getDeviceType() {
            return deviceType;
        }

    }

}
