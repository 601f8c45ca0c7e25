package io.garvimex.core.printer.events;

/**
 * This class represents the event that we want to broadcast problems encountered
 * during the printing phase
 */
public class PrinterEvent {
	/**
	 * SunmiPrintAdapter posts this only with true, after a full print.
	 */
	private final boolean success;

	public PrinterEvent(final boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
}
