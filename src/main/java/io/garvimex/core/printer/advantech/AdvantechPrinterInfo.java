/*
 * Describes one Advantech printer for the generic printer layer: a target address, a protocol and
 * a model whose fixed paper and command settings come from the AdvantechPrinter table. An unknown
 * or null model name falls back to the AIM-P701 entry, so the model getters never see a null
 * entry. The class also creates one AdvantechPrintAdapter on first request, keeps it, and that
 * adapter reads these settings while printing.
 */
package io.garvimex.core.printer.advantech;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterBrand;
import io.garvimex.core.printer.generic.PrinterInfo;

public class AdvantechPrinterInfo extends PrinterInfo
{
    public enum AdvantechPrinter
    {
        /**
         * The only entry: 48 characters per line, 512 dots wide, text size 0, feed 0 before
         * cutting and drawer pin 1; the adapter uses these for separator width, image scaling,
         * text and the cut and drawer commands.
         */
        AIM_P701("AIM-P701", 48, 512, 0, 0, 1);

        // PROPERTIES

        private final String  model;
        private final int     characterWidth;
        private final int     dotWidth;
        private final int     textSize;
        private final int     feed;
        private final int     connectorPin;

        // METHODS

        private AdvantechPrinter(final String modelInitial, final int characterWidthInitial, final int dotWidthInitial, final int textSizeInitial, final int feedInitial, final int connectorPinInitial)
        {
            this.model          = modelInitial;
            this.characterWidth = characterWidthInitial;
            this.dotWidth       = dotWidthInitial;
            this.textSize       = textSizeInitial;
            this.feed           = feedInitial;
            this.connectorPin   = connectorPinInitial;
        }

        /**
         * Exact, case-sensitive match on the model string; a null or unknown name gives null,
         * which the constructor replaces with AIM_P701.
         */
        public static AdvantechPrinter getPrinter(final String model)
        {
            if (model == null)
            {
                return null;
            }

            for (final AdvantechPrinter printer : AdvantechPrinter.values())
            {
                if (printer.getModel().equals(model))
                {
                    return printer;
                }
            }

            return null;
        }

        public String getModel()
        {
            return this.model;
        }

        public int getCharacterWidth()
        {
            return this.characterWidth;
        }

        public int getDotWidth()
        {
            return this.dotWidth;
        }

        public int getTextSize()
        {
            return this.textSize;
        }

        public int getFeed()
        {
            return this.feed;
        }

        public int getConnectorPin()
        {
            return this.connectorPin;
        }
    }

    // PROPERTIES

    private AdvantechPrinter        printer;
    /**
     * Decides how the adapter connects: a USB printer is searched for and connected while the
     * printer is set up, and any other protocol connects to the target.
     */
    private final PrinterHolder.Protocol protocol;
    private String                  fullName;
    /**
     * Built once by newAdapter and reused for every later call, so all jobs for this printer share
     * one adapter and its state.
     */
    private AdvantechPrintAdapter   adapter;
    private UsbDevice               usbDevice;

    // METHODS

    public AdvantechPrinterInfo(final String name, final String target, final PrinterHolder.Protocol protocolInitial)
    {
        // Leaves fullName null.
        this(name, null, target, protocolInitial);
    }

    public AdvantechPrinterInfo(final String name, final String fullNameInitial, final String target, final PrinterHolder.Protocol protocolInitial)
    {
        super(target);
        this.fullName = fullNameInitial;
        // The passed name only selects the model and is not stored; for example, the Bluetooth
        // fallback name "printer" matches nothing and becomes AIM_P701, so getName returns
        // "AIM-P701".
        this.printer  = AdvantechPrinter.getPrinter(name);

        if (this.printer == null)
        {
            this.printer = AdvantechPrinter.AIM_P701;
        }

        this.protocol = protocolInitial;
    }

    @Override
    public String getName()
    {
        return this.printer.getModel();
    }

    @Override
    public String getFullName()
    {
        return this.fullName;
    }

    @Override
    public PrintAdapter getAdapter()
    {
        return this.adapter;
    }

    @Override
    public PrintAdapter newAdapter(final Context context) throws PrinterException
    {
        // The context argument is not read; getAdapter returns null until the first call here
        // builds the adapter.
        if (this.adapter == null)
        {
            this.adapter = new AdvantechPrintAdapter(this);
        }

        return this.adapter;
    }

    @Override
    public int getPaperWidthInChar()
    {
        return this.printer.getCharacterWidth();
    }

    @Override
    public int getPaperWidthInDot()
    {
        return this.printer.getDotWidth();
    }

    @Override
    public PrinterBrand getBrand()
    {
        return PrinterBrand.ADVANTECH;
    }

    public int getFeedBeforeCutting()
    {
        return this.printer.getFeed();
    }

    public int getTextSize()
    {
        return this.printer.getTextSize();
    }

    public int getConnectorPin()
    {
        return this.printer.getConnectorPin();
    }

    public PrinterHolder.Protocol getProtocol()
    {
        return this.protocol;
    }

    public int getDeviceType()
    {
        // Constant -1 for every Advantech printer.
        return -1;
    }

    public UsbDevice getUsbDevice()
    {
        return this.usbDevice;
    }

    public void setUsbDevice(final UsbDevice usbDeviceInitial)
    {
        this.usbDevice = usbDeviceInitial;
    }
}
