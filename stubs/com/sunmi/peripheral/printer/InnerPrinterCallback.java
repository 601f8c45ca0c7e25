/*
 * STAND-IN for the Sunmi printer library (com.sunmi.peripheral.printer), which no registry here
 * serves. Binding connects at once to a built-in printer service that prints on the stand-in paper
 * (standin.Paper).
 */
package com.sunmi.peripheral.printer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public abstract class InnerPrinterCallback implements ServiceConnection {

    protected abstract void onConnected(SunmiPrinterService service);

    protected abstract void onDisconnected();

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        onConnected(new SunmiPrinterService());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        onDisconnected();
    }
}
