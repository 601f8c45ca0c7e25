/*
 * STAND-IN for Epson's ePOS2 SDK (com.epson.epos2), which no registry here serves. The printer
 * behaves as a connected TM printer towards the app: it keeps the commands it is given and, on
 * sendData, prints them on the stand-in paper (standin.Paper); discovery reports the printers of
 * standin/printers.properties.
 */
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

import standin.Paper;

public class Discovery {

    public static final int PORTTYPE_ALL = 0;
    public static final int PORTTYPE_BLUETOOTH = 2;
    public static final int PORTTYPE_USB = 3;
    public static final int TYPE_PRINTER = 1;

    private static final long SEARCH_MILLIS = 500;

    private static boolean running;

    /** Reports each printer of the setting on the filter's port type, as a search finds it a moment later. */
    public static synchronized void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        if (running) {
            throw new Epos2Exception("Discovery already running");
        }
        running = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (filter.portType != PORTTYPE_USB) {
                report(Paper.setting("epson.bluetooth"), listener);
            }
            if (filter.portType != PORTTYPE_BLUETOOTH) {
                report(Paper.setting("epson.usb"), listener);
            }
        }, SEARCH_MILLIS);
    }

    public static synchronized void stop() throws Epos2Exception {
        if (!running) {
            throw new Epos2Exception("Discovery not running");
        }
        running = false;
    }

    private static synchronized void report(String setting, DiscoveryListener listener) {
        if (running && !setting.isEmpty()) {
            String[] printer = setting.split("\\|");
            listener.onDiscovery(new DeviceInfo(printer[0], printer[1]));
        }
    }
}
