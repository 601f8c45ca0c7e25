package io.garvimex.core.printer.events;

/**
 * This class represents the event to storing the fact the printer has started printing or has finished (or attempted and failed)
 */
public class PrintStartedEvent {
	/**
	 * True while a print is running; false once it has finished or failed.
	 */
	boolean isCurrentlyPrinting;

	public PrintStartedEvent(boolean isCurrentlyPrinting) {
		this.isCurrentlyPrinting = isCurrentlyPrinting;
	}

	public boolean isCurrentlyPrinting() {
		return isCurrentlyPrinting;
	}

	public void setCurrentlyPrinting(boolean currentlyPrinting) {
		isCurrentlyPrinting = currentlyPrinting;
	}
}
