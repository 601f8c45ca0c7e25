/*
 * STAND-IN for the CloudPOS SDK (com.cloudpos) of WizarPOS terminals, which no registry here
 * serves. Its one device is the built-in printer, which prints on the stand-in paper
 * (standin.Paper) while it is open.
 */
package com.cloudpos.sdk.printer.impl;

import android.graphics.Bitmap;

import com.cloudpos.DeviceException;
import com.cloudpos.printer.Format;
import com.cloudpos.printer.PrinterDevice;

import standin.Paper;

public class PrinterDeviceImpl implements PrinterDevice {

    private boolean opened;

    /** Throws while the device is not opened. */
    public void checkNotOpened() throws DeviceException {
        if (!opened) {
            throw new DeviceException("Printer not opened");
        }
    }

    @Override
    public void open() throws DeviceException {
        if (opened) {
            throw new DeviceException("Printer already opened");
        }
        opened = true;
    }

    @Override
    public void close() throws DeviceException {
        checkNotOpened();
        opened = false;
    }

    @Override
    public void printText(String text) throws DeviceException {
        checkNotOpened();
        Paper.text("wizar", 'L', text);
    }

    @Override
    public void printlnText(String text) throws DeviceException {
        printText(text + "\n");
    }

    @Override
    public void printBitmap(Format format, Bitmap bitmap) throws DeviceException {
        checkNotOpened();
        Paper.mark("wizar", "image " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
