/*
 * STAND-IN for Epson's ePOS2 SDK (com.epson.epos2), which no registry here serves. The printer
 * behaves as a connected TM printer towards the app: it keeps the commands it is given and, on
 * sendData, prints them on the stand-in paper (standin.Paper); discovery reports the printers of
 * standin/printers.properties.
 */
package com.epson.epos2;

public class Epos2CallbackCode {
    public static final int CODE_SUCCESS = 0;
}
