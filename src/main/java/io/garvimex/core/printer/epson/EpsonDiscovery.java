/*
 * Finds Epson printers through the ePOS2 Discovery API and passes each device found to a
 * PrinterHolder listener. startDiscovery first stops any running search. It then builds a filter
 * limited to printers, and also to one port type for Bluetooth or USB, stores the caller's
 * listener and starts the search. The SDK calls mDiscoveryListener once per device, which wraps
 * the device in an EpsonPrinterInfo. That callback and showError share the stored listener, and
 * stopDiscovery ends the search while ignoring SDK errors.
 */
package io.garvimex.core.printer.epson;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;

import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.generic.PrinterDiscovery;
import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;

public class EpsonDiscovery implements PrinterDiscovery {

    /**
     * Replaced by each startDiscovery call and null before the first one; while it is null, found
     * devices and errors are dropped.
     */
    private PrinterHolder.PrinterListener listener;

    /**
     * Listener sur la réponse de la méthode de découverte d'Epson
     */
    private final DiscoveryListener mDiscoveryListener = new DiscoveryListener() {
        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            // The model key is the device name up to its first underscore, e.g. "TM-T20_0042"
            // gives "TM-T20"; a name with no underscore is used whole, and EpsonPrinterInfo falls
            // back to TM-T88V for an unknown key.
            final EpsonPrinterInfo printerInfo = new EpsonPrinterInfo(
                    deviceInfo.getDeviceName().split("_")[0],
                    deviceInfo.getDeviceName(),
                    deviceInfo.getTarget()
            );

            if (listener != null) {
                listener.printerDiscovered(printerInfo);
            }
        }
    };

    @Override
    public void startDiscovery(final PrinterHolder.Protocol protocol, final PrinterHolder.PrinterListener listener) {
        // Arrêt de la découverte en cours
        try {
            Discovery.stop();
        }
        catch (final Epos2Exception e) {
            // on ignore l'erreur
        }

        final FilterOption filterOption = new FilterOption();
        // Other protocols leave the port type at the FilterOption default.
        switch (protocol) {
            case BLUETOOTH:
                filterOption.setPortType(Discovery.PORTTYPE_BLUETOOTH);
                break;
            case USB:
                filterOption.setPortType(Discovery.PORTTYPE_USB);
                break;
            default:
        }
        filterOption.setDeviceType(Discovery.TYPE_PRINTER);

        // Stored before the search starts so that callbacks fired once Discovery.start runs
        // already reach this caller.
        this.listener = listener;

        final TpeApplication tpeApplication = TpeApplication.getInstance();

        try {
            Discovery.start(tpeApplication, filterOption, mDiscoveryListener);
        }
        catch (final Epos2Exception e) {
            // A failed start is reported through the listener just stored, with no exception
            // attached.
            showError(tpeApplication.getString(R.string.error_printer_search), null);
        }
    }

    @Override
    public void stopDiscovery() {
        try {
            Discovery.stop();
        }
        catch (final Epos2Exception e) {
            // On ignore l'erreur
        }
    }

    private void showError(final String message, final Exception e) {
        if (listener != null) {
            listener.printerError(message, e);
        }
    }

}
