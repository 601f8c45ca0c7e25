/*
 * Maps a printer model string to one of four brands by looking it up in four string-array
 * resources, one list per brand, checked in a fixed order.
 */
package io.garvimex.core.printer.generic;

import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum PrinterBrand {
	ADVANTECH, EPSON, SUNMI,  WIZARPOS;

	public static PrinterBrand getBrand(String model){
		if(model == null)
			return null;

		// The four lists are read again from the application's resources on every call; nothing is
		// cached between calls.
		List<String> advantechPrinters = new ArrayList<>(Arrays.asList(TpeApplication.getInstance().getResources().getStringArray(R.array.array_printers_advantech)));
		List<String> epsonPrinters = new ArrayList<>(Arrays.asList(TpeApplication.getInstance().getResources().getStringArray(R.array.array_printers_epson)));
		List<String> sunmiPrinters = new ArrayList<>(Arrays.asList(TpeApplication.getInstance().getResources().getStringArray(R.array.array_printers_sunmi)));
		List<String> wizarPrinters = new ArrayList<>(Arrays.asList(TpeApplication.getInstance().getResources().getStringArray(R.array.array_printers_wizar)));

		// The first match wins, so a model found in several arrays resolves to the earliest brand
		// checked, Advantech before Epson before Sunmi before Wizar.
		if(advantechPrinters.contains(model))
			return PrinterBrand.ADVANTECH;
		else if(epsonPrinters.contains(model))
			return PrinterBrand.EPSON;
		else if(sunmiPrinters.contains(model))
			return PrinterBrand.SUNMI;
		else if(wizarPrinters.contains(model))
			return PrinterBrand.WIZARPOS;
		// An unknown model yields null, as does a null model, so callers must check the result.
		return null;
	}
}
