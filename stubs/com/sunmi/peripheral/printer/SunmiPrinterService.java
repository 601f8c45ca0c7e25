/*
 * STAND-IN for the Sunmi printer library (com.sunmi.peripheral.printer), which no registry here
 * serves. Binding connects at once to a built-in printer service that prints on the stand-in paper
 * (standin.Paper).
 */
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import standin.Paper;

public class SunmiPrinterService {

    private char align = 'L';

    public void printerInit(ICallback callback) throws RemoteException {
        align = 'L';
    }

    /** 0 left, 1 centre, 2 right. */
    public void setAlignment(int alignment, ICallback callback) throws RemoteException {
        align = alignment == 1 ? 'C' : alignment == 2 ? 'R' : 'L';
    }

    public void printTextWithFont(String text, String typeface, float fontSize, ICallback callback) throws RemoteException {
        Paper.text("sunmi", align, text);
    }

    public void printBitmap(Bitmap bitmap, ICallback callback) throws RemoteException {
        Paper.mark("sunmi", "image " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    public void printQRCode(String data, int moduleSize, int errorLevel, ICallback callback) throws RemoteException {
        Paper.mark("sunmi", "qr " + data);
    }

    public void lineWrap(int lines, ICallback callback) throws RemoteException {
        Paper.feed("sunmi", lines);
    }

    public void cutPaper(ICallback callback) throws RemoteException {
        Paper.mark("sunmi", "cut");
    }

    public void openDrawer(ICallback callback) throws RemoteException {
        Paper.mark("sunmi", "drawer");
    }
}
