/*
 * Contract for starting a printer search over one protocol, with results reported to a listener,
 * and for stopping it.
 */
package io.garvimex.core.printer.generic;

import io.garvimex.core.printer.PrinterHolder;

/**
 * Interface for discovering printers
 */
public interface PrinterDiscovery {
	void startDiscovery(final PrinterHolder.Protocol protocol, final PrinterHolder.PrinterListener listener);
	void stopDiscovery();
}
