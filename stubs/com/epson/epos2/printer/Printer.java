/*
 * STAND-IN for Epson's ePOS2 SDK (com.epson.epos2), which no registry here serves. The printer
 * behaves as a connected TM printer towards the app: it keeps the commands it is given and, on
 * sendData, prints them on the stand-in paper (standin.Paper); discovery reports the printers of
 * standin/printers.properties.
 */
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;

import java.util.ArrayList;
import java.util.List;

import standin.Paper;

public class Printer {

    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int FONT_A = 0;
    public static final int CUT_FEED = 1;
    public static final int PAPER_OK = 0;
    public static final int PAPER_NEAR_END = 1;
    public static final int PAPER_EMPTY = 2;
    public static final int SWITCH_ON = 1;
    public static final int NO_ERR = 0;
    public static final int MECHANICAL_ERR = 1;
    public static final int AUTOCUTTER_ERR = 2;
    public static final int UNRECOVER_ERR = 3;
    public static final int AUTORECOVER_ERR = 4;
    public static final int HEAD_OVERHEAT = 1;
    public static final int MOTOR_OVERHEAT = 2;
    public static final int BATTERY_OVERHEAT = 3;
    public static final int WRONG_PAPER = 4;
    public static final int BATTERY_LEVEL_0 = 0;
    public static final int BATTERY_LEVEL_1 = 1;
    public static final int BATTERY_LEVEL_6 = 6;

    private interface Command {
        void print();
    }

    private final List<Command> commands = new ArrayList<>();
    private ReceiveListener listener;
    private String target;
    private char align = 'L';

    /**
     * The series, language and context are ignored here; ePOS2 uses the series and language to set
     * up the printer model.
     */
    public Printer(int series, int lang, Context context) throws Epos2Exception {
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        this.listener = listener;
    }

    /** Connects to a printer that discovery can find; any other target does not answer. */
    public void connect(String target, int timeout) throws Epos2Exception {
        if (!(Paper.setting("epson.bluetooth") + "|" + Paper.setting("epson.usb")).contains("|" + target)) {
            throw new Epos2Exception("No printer answers at " + target);
        }
        this.target = target;
    }

    public void disconnect() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception("Not connected");
        }
        target = null;
    }

    public void beginTransaction() throws Epos2Exception {
        requireConnection();
    }

    public void endTransaction() throws Epos2Exception {
        requireConnection();
    }

    public PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(target != null);
    }

    public void addTextAlign(int align) {
        this.align = align == ALIGN_CENTER ? 'C' : align == ALIGN_RIGHT ? 'R' : 'L';
    }

    /**
     * Ignored here; ePOS2 sets the text font.
     */
    public void addTextFont(int font) {
    }

    public void addText(String text) {
        char lineAlign = align;
        commands.add(() -> Paper.text("epson", lineAlign, text));
    }

    public void addImage(Bitmap image, int x, int y, int width, int height, int color, int mode, int halftone,
                         double brightness, int compress) {
        commands.add(() -> Paper.mark("epson", "image " + width + "x" + height));
    }

    public void addSymbol(String data, int type, int level, int width, int height, int size) {
        commands.add(() -> Paper.mark("epson", "qr " + data));
    }

    public void addFeedLine(int line) {
        commands.add(() -> Paper.feed("epson", line));
    }

    /**
     * Feeds nothing here, whereas ePOS2 feeds the paper by that many units.
     */
    public void addFeedUnit(int unit) {
    }

    public void addCut(int type) {
        commands.add(() -> Paper.mark("epson", "cut"));
    }

    public void addPulse(int drawer, int time) {
        commands.add(() -> Paper.mark("epson", "drawer"));
    }

    public void clearCommandBuffer() {
        commands.clear();
    }

    /** Prints the buffered commands and tells the listener the job is done. */
    public void sendData(int timeout) throws Epos2Exception {
        requireConnection();
        for (Command command : commands) {
            command.print();
        }
        commands.clear();
        if (listener != null) {
            listener.onPtrReceive(this, Epos2CallbackCode.CODE_SUCCESS, getStatus(), null);
        }
    }

    private void requireConnection() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception("Not connected");
        }
    }
}
