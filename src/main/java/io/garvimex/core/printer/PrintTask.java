package io.garvimex.core.printer;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic class representing a printing task consisting of any number of orders.
 */
public class PrintTask {

    /**
     * Possible ways to align a text line or a picture
     */
    public enum Align {
        LEFT, CENTER, RIGHT, JUSTIFIED
    }

    /**
     * All possible printing tasks including image, text, barCode, cut and open drawer order
     */
    public class PrintOrder {
    }

    /**
     * Print the specified Bitmap and align it according to align
     */
    public class PrintImage extends PrintOrder {
        private final Bitmap image;
        private final Align align;

        public PrintImage(final Bitmap image, final Align align) {
            this.image = image;
            this.align = align;
        }

        public Align getAlign() {
            return align;
        }

        public Bitmap getImage() {
            return image;
        }
    }

    public class CutPaper extends PrintOrder {
    }

    public class OpenDrawer extends PrintOrder {
    }

    /**
     * Print a text line and align it according to align. This line can be doubledSize if wanted
     */
    public class PrintTextLine extends PrintOrder {
        private final String text;
        private final Align align;
        private final boolean doubleSize;

        /**
         * Private constructor, so text lines are only created through print() and printDouble() on
         * the owning task.
         */
        private PrintTextLine(final String text, final Align align, final boolean doubleSize) {
            this.text = text;
            this.align = align;
            this.doubleSize = doubleSize;
        }

        public boolean isDoubleSize() {
            return doubleSize;
        }

        public Align getAlign() {
            return align;
        }

        public String getText() {
            return text;
        }

    }

    /**
     * Print QrCode containing the specified text. No ErrorLevel is needed to be specified
     */
    public class PrintQrCode extends PrintOrder {
        private final String text;

        private PrintQrCode(final String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

    }

    /**
     * Print the specified number of blank lines
     */
    public class PrintFeedLines extends PrintOrder {
        private final int lines;

        /**
         * The count is stored as given. Zero or negative values are not checked here.
         */
        private PrintFeedLines(final int lines) {
            this.lines = lines;
        }

        public int getLines() {
            return lines;
        }
    }

    public class PrintSeparator extends PrintOrder {

    }

    /**
     * Insertion order is print order. The list is final and starts empty, so it is never null.
     */
    private final List<PrintOrder> orders = new ArrayList<>();

    /**
     * Add all orders of the specified printTask to the currentPrintTask
     */
    public void add(final PrintTask task) {
        // A null task is ignored. The other task's order objects are appended by reference after
        // the existing ones. A task added to itself ends up with its orders twice.
        if (task != null) {
            orders.addAll(task.getOrders());
        }
    }

    public int size() {
        return orders != null ? orders.size() : 0;
    }

    /**
     * Takes align before image, which is the reverse of the PrintImage constructor.
     */
    public void printImage(final Align align, final Bitmap image) {
        orders.add(new PrintImage(image, align));
    }

    public void printQrBarCode(final String text) {
        orders.add(new PrintQrCode(text));
    }

    public void print(final Align align, final String line) {
        orders.add(new PrintTextLine(line, align, false));
    }

    public void printDouble(final Align align, final String line) {
        orders.add(new PrintTextLine(line, align, true));
    }

    public void cutPaper() {
        orders.add(new CutPaper());
    }

    public void openDrawer() {
        orders.add(new OpenDrawer());
    }

    public void printSeparator() {
        orders.add(new PrintSeparator());
    }

    public void feedLines(final int lines) {
        orders.add(new PrintFeedLines(lines));
    }

    /**
     * Returns the live list, not a copy. Changes made through it alter this task.
     */
    public List<PrintOrder> getOrders() {
        return orders;
    }

}
