/*
 * Describes a SUNMI built-in printer by model, supplying the paper width in characters and in dots
 * plus the font size that SunmiPrintAdapter uses. The model string picks an entry of SunmiPrinter;
 * newAdapter creates and stores the adapter that getAdapter then returns, and getAdapter gives
 * null before the first newAdapter call.
 */
package io.garvimex.core.printer.sunmi;

import android.content.Context;

import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterBrand;
import io.garvimex.core.printer.generic.PrinterInfo;

/**
 * Class extending PrinterInfo to byte with SUNMI specificities and features
 */

public class SunmiPrinterInfo extends PrinterInfo {
	private SunmiPrinter printer;
	private SunmiPrintAdapter adapter;


	public SunmiPrinterInfo(String model) {
		// With a null target passed up, getTarget returns null for this class.
		super(null);
		this.printer = SunmiPrinter.getPrinter(model);

		// A null or unknown model falls back to SUNMI_T1, so printer is never null once
		// construction ends.
		if(this.printer == null)
			this.printer = SunmiPrinter.SUNMI_T1;
	}

	@Override
	public String getName() {
		return printer.getModel();
	}

	@Override
	public String getFullName() {
		return null;
	}

	@Override
	public PrintAdapter newAdapter(Context context) throws PrinterException {
		// Each call replaces the stored adapter with a fresh one that is not yet bound.
		this.adapter = new SunmiPrintAdapter(this);
		return adapter;
	}

	@Override
	public int getPaperWidthInChar() {
		return printer.getCharacterWidth();
	}

	@Override
	public int getPaperWidthInDot() {
		return printer.getDotWidth();
	}

	@Override
	public PrinterBrand getBrand() {
		return PrinterBrand.SUNMI;
	}

	@Override
	public PrintAdapter getAdapter() {
		return adapter;
	}

	public int getFontSize(){
		return this.printer.getFontSize();
	}

	public SunmiPrinter getPrinter() {
		return printer;
	}

	/**
	 * T1 fits 44 characters or 512 dots at font size 25; V1S fits 32 characters or 374 dots at
	 * font size 24.
	 */
	public enum SunmiPrinter {
		SUNMI_T1("SUNMI-T1", 44, 512, 25),
		SUNMI_V1S("SUNMI-V1S", 32, 374, 24);

		private final String model;
		private final int characterWidth;
		private final int dotWidth;
		private final int fontSize;

		SunmiPrinter(String model, int characterWidth, int dotWidth, int fontSize) {
			this.model = model;
			this.characterWidth = characterWidth;
			this.dotWidth = dotWidth;
			this.fontSize = fontSize;
		}

		public static SunmiPrinter getPrinter(String model) {
			if (model == null)
				return null;

			for (SunmiPrinter printer : SunmiPrinter.values()) {
				// The match is exact and case-sensitive, so "sunmi-t1" returns null and the
				// constructor then falls back to T1.
				if (printer.getModel().equals(model))
					return printer;
			}

			return null;
		}

		public String getModel() {
			return model;
		}

		public int getCharacterWidth() {
			return characterWidth;
		}

		public int getDotWidth() {
			return dotWidth;
		}

		public int getFontSize() {
			return fontSize;
		}
	}
}
