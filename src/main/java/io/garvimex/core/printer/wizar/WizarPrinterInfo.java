/*
 * Describes a Wizar printer model to the generic printer layer. The constructor maps a model
 * string to a WizarPrinter entry, falling back to FAMOCO_PX400 when the string is null or matches
 * none, and every size and name getter reads from that entry. newAdapter builds a
 * WizarPrintAdapter bound to this object and remembers it, so getAdapter returns null until
 * newAdapter has been called.
 */
package io.garvimex.core.printer.wizar;

import android.content.Context;

import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterBrand;
import io.garvimex.core.printer.generic.PrinterInfo;

import lombok.Getter;

@Getter
public class WizarPrinterInfo extends PrinterInfo {
    private WizarPrinter printer;
    private WizarPrintAdapter adapter;

    public WizarPrinterInfo(final String model) {
        super(null);
        if ((printer = WizarPrinter.getPrinter(model)) == null) {
            printer = WizarPrinter.FAMOCO_PX400;
        }
    }

    @Override
    public String getName() {
        return printer.getModel();
    }

    @Override
    public PrintAdapter newAdapter(final Context context) {
        adapter = new WizarPrintAdapter(this);

        return adapter;
    }

    @Override
    public int getPaperWidthInChar() {
        return printer.getCharacterWidth();
    }

    @Override
    public int getPaperWidthInDot() {
        return printer.getDotWidth();
    }

    @Override
    public PrinterBrand getBrand() {
        return PrinterBrand.WIZARPOS;
    }

    @Override
    public PrintAdapter getAdapter() {
        return adapter;
    }

    public int getFontSize() {
        return printer.getFontSize();
    }

    @Override
    public String getFullName() {
        // Returns null, not the model name.
        return null;
    }

    @Getter
    public enum WizarPrinter {
        /**
         * The PX400 entry sets a character width of 31, a dot width of 374 and a font size of 24.
         */
        FAMOCO_PX400("PX400", 31, 374, 24);

        private final String model;
        private final int characterWidth;
        private final int dotWidth;
        private final int fontSize;

        WizarPrinter(final String model, final int characterWidth, final int dotWidth, final int fontSize) {
            this.model = model;
            this.characterWidth = characterWidth;
            this.dotWidth = dotWidth;
            this.fontSize = fontSize;
        }

        /**
         * The match on the model string is exact and case-sensitive. A null or unmatched string
         * gives null, which the outer constructor replaces with the PX400 entry.
         */
        public static WizarPrinter getPrinter(final String model) {
            if (model == null) {
                return null;
            }

            for (WizarPrinter wizarPrinter : values()) {
                if (wizarPrinter.getModel().equals(model)) {
                    return wizarPrinter;
                }
            }

            return null;
        }
    }
}
