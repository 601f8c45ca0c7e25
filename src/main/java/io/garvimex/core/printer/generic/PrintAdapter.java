package io.garvimex.core.printer.generic;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.exceptions.PrinterException;

/**
 * Generic adapter to printer
 */
public interface PrintAdapter {
	/**
	 * Checks for the printer to be ready to be used
	 * @return true if printer is ready
	 */
	boolean isReady() throws PrinterException;

	/**
	 * Launches the printing process
	 * @param printOrder : to print
	 * @return true if print was successful
	 */
	boolean print(final PrintTask printOrder)throws PrinterException;
}
