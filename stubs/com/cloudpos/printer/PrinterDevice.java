/*
 * STAND-IN for the CloudPOS SDK (com.cloudpos) of WizarPOS terminals, which no registry here
 * serves. Its one device is the built-in printer, which prints on the stand-in paper
 * (standin.Paper) while it is open.
 */
package com.cloudpos.printer;

import android.graphics.Bitmap;

import com.cloudpos.Device;
import com.cloudpos.DeviceException;

public interface PrinterDevice extends Device {

    void printText(String text) throws DeviceException;

    void printlnText(String text) throws DeviceException;

    void printBitmap(Format format, Bitmap bitmap) throws DeviceException;
}
