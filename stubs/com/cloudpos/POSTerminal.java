/*
 * STAND-IN for the CloudPOS SDK (com.cloudpos) of WizarPOS terminals, which no registry here
 * serves. Its one device is the built-in printer, which prints on the stand-in paper
 * (standin.Paper) while it is open.
 */
package com.cloudpos;

import android.content.Context;

import com.cloudpos.sdk.printer.impl.PrinterDeviceImpl;

public class POSTerminal {

    private static POSTerminal instance;
    private final PrinterDeviceImpl printer = new PrinterDeviceImpl();

    public static synchronized POSTerminal getInstance(Context context) {
        if (instance == null) {
            instance = new POSTerminal();
        }
        return instance;
    }

    /** The device of that name, or null: this terminal has only "cloudpos.device.printer". */
    public Device getDevice(String name) {
        return "cloudpos.device.printer".equals(name) ? printer : null;
    }
}
