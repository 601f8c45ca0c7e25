/*
 * STAND-IN for the Sunmi printer library (com.sunmi.peripheral.printer), which no registry here
 * serves. Binding connects at once to a built-in printer service that prints on the stand-in paper
 * (standin.Paper).
 */
package com.sunmi.peripheral.printer;

import android.os.RemoteException;

public class InnerPrinterException extends RemoteException {

    public InnerPrinterException(String message) {
        super(message);
    }
}
