/*
 * STAND-IN for the Sunmi printer library (com.sunmi.peripheral.printer), which no registry here
 * serves. Binding connects at once to a built-in printer service that prints on the stand-in paper
 * (standin.Paper).
 */
package com.sunmi.peripheral.printer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InnerPrinterManager {

    private static final InnerPrinterManager INSTANCE = new InnerPrinterManager();

    public static InnerPrinterManager getInstance() {
        return INSTANCE;
    }

    /** Connects on the main thread, after the call returns, as a service binding does. */
    public boolean bindService(Context context, InnerPrinterCallback callback) throws InnerPrinterException {
        new Handler(Looper.getMainLooper()).post(() -> callback.onServiceConnected(null, null));
        return true;
    }
}
