/*
 * Carries a printer's info Bundle as a mutable value, so a printer click can be passed along
 * together with that printer's details.
 */
package io.garvimex.core.printer.events;

import android.os.Bundle;

public class PrinterClicked {
    private Bundle printerInfoBundle;

    public PrinterClicked(Bundle printerInfoBundle) {
        this.printerInfoBundle = printerInfoBundle;
    }

    public Bundle getPrinterInfoBundle() {
        return printerInfoBundle;
    }

    public void setPrinterInfoBundle(Bundle printerInfoBundle) {
        this.printerInfoBundle = printerInfoBundle;
    }
}
