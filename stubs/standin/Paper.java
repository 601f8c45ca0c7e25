/*
 * STAND-IN helper shared by the printer device stand-ins (Epson ePOS2, Sunmi, CloudPOS, TeltaTo):
 * the paper they print on. Each device writes what it prints here, one paper line at a time, as
 * plain text: "L|", "C|" or "R|" and the text for a line with its alignment, and "[image WxH]",
 * "[qr PAYLOAD]", "[feed N]", "[cut]" and "[drawer]" for the rest. A run reads it from printed()
 * or from the file named by the system property standin.paper (default target/paper.txt).
 */
package standin;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class Paper {

    private static final List<String> LINES = new ArrayList<>();
    private static final StringBuilder CURRENT = new StringBuilder();
    private static char currentAlign = 'L';

    private Paper() {
    }

    /** Text added to the current paper line; the alignment set last holds for the line. */
    public static synchronized void text(String device, char align, String text) {
        currentAlign = align;
        String[] parts = text.split("\r?\n", -1);
        for (int i = 0; i < parts.length; i++) {
            CURRENT.append(parts[i]);
            if (i < parts.length - 1) {
                endLine(device);
            }
        }
    }

    /** Ends the current line and feeds the paper by the given number of lines in all. */
    public static synchronized void feed(String device, int lines) {
        if (CURRENT.length() > 0) {
            endLine(device);
            lines--;
        }
        if (lines > 0) {
            add(device, "[feed " + lines + "]");
        }
    }

    public static synchronized void mark(String device, String what) {
        if (CURRENT.length() > 0) {
            endLine(device);
        }
        add(device, "[" + what + "]");
    }

    /** Everything printed since the last clear, a paper line a line. */
    public static synchronized String printed() {
        return String.join("\n", LINES);
    }

    public static synchronized void clear() {
        LINES.clear();
        CURRENT.setLength(0);
    }

    /** A setting of the device stand-ins, from printers.properties beside this class. */
    public static String setting(String key) {
        Properties properties = new Properties();
        try (InputStream in = Paper.class.getResourceAsStream("printers.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return properties.getProperty(key, "");
    }

    private static void endLine(String device) {
        add(device, currentAlign + "|" + CURRENT);
        CURRENT.setLength(0);
    }

    private static void add(String device, String line) {
        LINES.add(line);
        try (FileWriter out = new FileWriter(System.getProperty("standin.paper", "target/paper.txt"), true)) {
            out.write(device + ": " + line + "\n");
        } catch (IOException ignored) {
            // the file is a convenience; printed() keeps everything
        }
    }
}
