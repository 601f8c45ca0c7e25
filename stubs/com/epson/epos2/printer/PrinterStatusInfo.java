/*
 * STAND-IN for Epson's ePOS2 SDK (com.epson.epos2), which no registry here serves. The printer
 * behaves as a connected TM printer towards the app: it keeps the commands it is given and, on
 * sendData, prints them on the stand-in paper (standin.Paper); discovery reports the printers of
 * standin/printers.properties.
 */
package com.epson.epos2.printer;

public class PrinterStatusInfo {

    private final int connection;

    PrinterStatusInfo(boolean connected) {
        connection = connected ? Printer.TRUE : Printer.FALSE;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return connection;
    }

    public int getCoverOpen() {
        return Printer.FALSE;
    }

    public int getPaper() {
        return Printer.PAPER_OK;
    }

    public int getPaperFeed() {
        return Printer.FALSE;
    }

    public int getPanelSwitch() {
        return Printer.FALSE;
    }

    public int getErrorStatus() {
        return Printer.NO_ERR;
    }

    public int getAutoRecoverError() {
        return Printer.NO_ERR;
    }

    public int getBatteryLevel() {
        return Printer.BATTERY_LEVEL_6;
    }
}
