/*
 * Drives a SUNMI built-in printer through a bound printer service, turning each order of a print
 * task into calls on that service. isReady only requests the bind; the service reference arrives
 * later in onConnected, which initialises the printer and posts a CONNECTED state event, while
 * onDisconnected clears it and posts DISCONNECTED. Until onConnected has stored a service, print
 * returns false without printing, so callers need to wait for CONNECTED after isReady. A task that
 * finishes without a remote error posts a successful PrinterEvent on the default EventBus.
 */
package io.garvimex.core.printer.sunmi;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.sunmi.peripheral.printer.InnerPrinterCallback;
import com.sunmi.peripheral.printer.InnerPrinterException;
import com.sunmi.peripheral.printer.InnerPrinterManager;
import com.sunmi.peripheral.printer.SunmiPrinterService;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.core.printer.events.PrinterStateEvent;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrintAdapter;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.core.printer.utils.ImageUtils;
import io.garvimex.tpe.application.TpeApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * SUNMI-specific adapter
 */
public class SunmiPrintAdapter extends InnerPrinterCallback implements PrintAdapter {

	private final SunmiPrinterInfo deviceInfo;
	private SunmiPrinterService service;

	public SunmiPrintAdapter(final PrinterInfo deviceInfo) throws PrinterException {
		// Any PrinterInfo subclass other than SunmiPrinterInfo makes this cast throw
		// ClassCastException.
		this.deviceInfo = ((SunmiPrinterInfo) deviceInfo);
	}

	/**
	 * Initializes the connection to the InnerPrinter
	 */
	private boolean initializePrinter() {
		if (deviceInfo == null)
			return false;

		try {
			// True means the bind request was made, not that the service is connected yet; any
			// exception while binding yields false.
			InnerPrinterManager.getInstance().bindService(TpeApplication.getInstance(), this);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean print(PrintTask printTask) throws PrinterException {
		// A null service means onConnected has not run yet, or onDisconnected has cleared it
		// since.
		if (service == null || printTask == null)
			return false;

		try {
			for (PrintTask.PrintOrder printOrder : printTask.getOrders()) {
				if (printOrder instanceof PrintTask.PrintTextLine) {
					PrintTask.PrintTextLine printLine = (PrintTask.PrintTextLine) printOrder;

					// Codes sent to the service are 0 for left, 1 for center and 2 for right;
					// JUSTIFIED gets no code of its own and prints centered.
					switch (printLine.getAlign()){
						case LEFT:
							service.setAlignment(0, null);
							break;
						case CENTER:
						case JUSTIFIED:
							service.setAlignment(1, null);
							break;
						case RIGHT:
							service.setAlignment(2, null);
							break;
					}

					service.printTextWithFont(printLine.getText(), null, deviceInfo.getFontSize(), null);
				} else if (printOrder instanceof PrintTask.PrintImage) {
					Bitmap mirroredBitmap = ((PrintTask.PrintImage) printOrder).getImage();
					// Scaled to the model's dot width, 512 on T1 and 374 on V1S; a null result
					// skips this image and moves on to the next order.
					mirroredBitmap = ImageUtils.scaleDown(mirroredBitmap, deviceInfo.getPaperWidthInDot(), true);

					if (mirroredBitmap == null)
						continue;

					service.setAlignment(1, null);
					service.printBitmap(mirroredBitmap, null);
					service.lineWrap(1, null);
				} else if (printOrder instanceof PrintTask.PrintQrCode) {
					service.lineWrap(1, null);
					PrintTask.PrintQrCode printQrCode = (PrintTask.PrintQrCode) printOrder;
					service.setAlignment(1, null);
					// Always centered after one fed line, with the fixed arguments 4 and 1 passed
					// to the service.
					service.printQRCode(printQrCode.getText(), 4, 1, null);
				} else if (printOrder instanceof PrintTask.PrintSeparator) {
					StringBuilder stringBuilder = new StringBuilder();
					// One dash per character of paper width, minus three on V1S: 44 dashes on T1,
					// 32 - 3 = 29 on V1S, always printed at font size 25.
					for (int i = 0; i < (deviceInfo.getPaperWidthInChar() - (deviceInfo.getPrinter() == SunmiPrinterInfo.SunmiPrinter.SUNMI_V1S ? 3 : 0)); i++) {
						stringBuilder.append("-");
					}
					stringBuilder.append("\r\n");
					service.printTextWithFont(stringBuilder.toString(), null, 25, null);
				} else if (printOrder instanceof PrintTask.CutPaper) {
					// Feeds 4 lines on V1S and 2 on T1 before cutting; a failing cut or drawer
					// call is swallowed so later orders still run.
					service.lineWrap(deviceInfo.getPrinter() == SunmiPrinterInfo.SunmiPrinter.SUNMI_V1S ? 4 : 2, null);
					try {
						service.cutPaper(null);
					} catch (InnerPrinterException e1) {
						//ignored
					}
				} else if (printOrder instanceof PrintTask.OpenDrawer) {
					try {
						service.openDrawer(null);
					} catch (InnerPrinterException e) {
						//ignored
					}
				} else if (printOrder instanceof PrintTask.PrintFeedLines) {
					PrintTask.PrintFeedLines feedLines = (PrintTask.PrintFeedLines) printOrder;
					service.lineWrap(feedLines.getLines(), null);
				}
			}
		} catch (RemoteException e) {
			// A remote failure stops the task midway and returns false without posting a
			// PrinterEvent; orders already sent are not undone.
			e.printStackTrace();
			return false;
		}
		EventBus.getDefault().post(new PrinterEvent(true));
		return true;
	}

	@Override
	public boolean isReady() throws PrinterException {
		return initializePrinter();
	}

	@Override
	protected void onConnected(SunmiPrinterService service) {

		// The service is stored before printerInit runs, so a failed init clears it again through
		// onDisconnected and posts DISCONNECTED instead of CONNECTED.
		SunmiPrintAdapter.this.service = service;
		try {
			service.printerInit(null);
		} catch (RemoteException e) {
			onDisconnected();
			return;
		}
		EventBus.getDefault().post(new PrinterStateEvent(PrinterHolder.PrinterStatus.CONNECTED));
	}

	@Override
	protected void onDisconnected() {
		service = null;
		EventBus.getDefault().post(new PrinterStateEvent(PrinterHolder.PrinterStatus.DISCONNECTED));
	}
}
