/*
 * Checked exception for printing failures; its four constructors pass a message, a cause, both or
 * neither straight to Exception.
 */
package io.garvimex.core.printer.exceptions;

/**
 * Exception launched upon a printing error
 */
public class PrinterException extends Exception {

    public PrinterException() {
    }

    public PrinterException(String detailMessage) {
        super(detailMessage);
    }

    public PrinterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public PrinterException(Throwable throwable) {
        super(throwable);
    }
}
