package io.garvimex.core.printer.events;

import io.garvimex.core.printer.PrinterHolder;

/**
 * This class represents the event that we want to broadcast the state of the printer
 */
public class PrinterStateEvent {
    /**
     * SunmiPrintAdapter posts CONNECTED after printer init and DISCONNECTED when the service
     * drops.
     */
    private final PrinterHolder.PrinterStatus status;

    public PrinterStateEvent(final PrinterHolder.PrinterStatus status) {
        this.status = status;
    }

    public PrinterHolder.PrinterStatus getStatus() {
        return status;
    }
}
