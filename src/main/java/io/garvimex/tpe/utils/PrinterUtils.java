package io.garvimex.tpe.utils;

import android.content.Context;
import android.content.res.Resources;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.TicketHelper;
import io.garvimex.core.printer.advantech.AdvantechPrintAdapter;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrinterBrand;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.core.utils.StringUtils;
import io.garvimex.core.utils.TimeUtils;
import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.db.joinedModels.SessionItem;
import io.garvimex.tpe.utils.enums.TransactionType;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Static helper class to help print tickets
 * <p>
 * It allows to print tickets and cash handling associated to printer
 */
public class PrinterUtils {
	/**
	 * Two spaces: "%2s" right-justifies a single space in a field of width 2.
	 */
	private static final String TAB = String.format("%2s", " ");

	/**
	 * Starts the Advantech printer if one is set up.
	 *
	 * @return true if the printer was started or no Advantech printer is set up, false on failure
	 */
	public static boolean startAdvantech() {
		// The adapter cast below is only reached when the configured printer reports the Advantech
		// brand.
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();

		if (printerInfo != null && PrinterBrand.ADVANTECH == printerInfo.getBrand()) {
			// we have advantech printer, we have to start it to wake up it
			try {
				final AdvantechPrintAdapter adapter = (AdvantechPrintAdapter) printerInfo.newAdapter(TpeApplication.getInstance());
				return adapter.startPrinter();
			}
			catch (PrinterException ignore) {
				return false;
			}
		}
		else {
			// With no printer, or a printer of another brand, there is nothing to wake, so this
			// counts as success.
			return true;
		}
	}

	/**
	 * Ticket that display tag balance before and after operation
	 *
	 * @param oldBalance balance before operation
	 * @param newBalance balance after operation
	 *
	 * @return a {@link PrintTask} that prints balance lines
	 */
	public static PrintTask ticketBalance(final double oldBalance, final double newBalance) {
		// Returned empty when no printer is configured, so callers can always add it to another
		// task.
		PrintTask task = new PrintTask();
		// This method has to set up the two lines, one under the other if TAB + String + "  "+currencyStr(amount)) < printer width
		// for this, we have to check if the largest string is under the printer chars width
		// if this return true, we will then set up spaces between strings and print each balance in one line with spacePad(leftAlign, rightAlign, width, align)
		// if this return false, we print labels and amounts on separate lines

		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();

		if (printerInfo == null) {
			return task;
		}

		TpeApplication tpeApplication = TpeApplication.getInstance();

		// check the length of old coin and new coin
		int sizeOldCoin = (TAB + tpeApplication.getString(R.string.ticket_balance_old) + "  " + PrinterUtils.getCredits(oldBalance)).length();
		int sizeNewCoin = (TAB + tpeApplication.getString(R.string.ticket_balance_new) + "  " + PrinterUtils.getCredits(newBalance)).length();


		// size of printer in char
		int maxSize = printerInfo.getPaperWidthInChar();
		// Both lines must fit the paper width, otherwise label and amount go on separate lines.
		if (sizeOldCoin <= maxSize && sizeNewCoin <= maxSize) {
			//calc the amount of space needed for the right 'column'
			int borderAmount = (getCredits(oldBalance).length()) -	(StringUtils.format(oldBalance).length())- ((getCredits(newBalance).length()) - (StringUtils.format(newBalance).length()));

			// add the amount of spaces needed to display on the same 'column'
			String remainder1 = "";
			String remainder2 = "";
			if (borderAmount < 0) {
				// The width must be positive, so the negative count is flipped. A count of zero
				// never reaches a format here.
				remainder1 = String.format("%" + -borderAmount + "s", " ");
			} else if (borderAmount > 0) {
				remainder2 = String.format("%" + borderAmount + "s", " ");
			}

			task.add(spacePad(TAB + tpeApplication.getString(R.string.ticket_balance_old), getCredits(oldBalance) + remainder1, printerInfo.getPaperWidthInChar(), PrintTask.Align.CENTER));
			task.add(spacePad(TAB + tpeApplication.getString(R.string.ticket_balance_new), getCredits(newBalance) + remainder2, printerInfo.getPaperWidthInChar(), PrintTask.Align.CENTER));
		}
		else {
			// print old balance
			task.print(PrintTask.Align.LEFT, TAB + tpeApplication.getString(R.string.ticket_balance_old));
			task.feedLines(1);
			task.print(PrintTask.Align.RIGHT, getCredits(oldBalance));
			task.feedLines(1);
			// print new balance
			task.print(PrintTask.Align.LEFT, TAB + tpeApplication.getString(R.string.ticket_balance_new));
			task.feedLines(1);
			task.print(PrintTask.Align.RIGHT, getCredits(newBalance));
		}
		return task;
	}


	public static PrintTask debitReceiptTicket(final Transaction transaction, final boolean isOpenDrawer) {
		Context context = TpeApplication.getInstance();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();

		// Unlike the other builders this returns null, not an empty task, so callers must check
		// for it.
		if (printerInfo == null) {
			return null;
		}

		PrintTask task = new PrintTask();
		task.add(PrinterUtils.ticketDate());

		task.feedLines(1);
		task.print(PrintTask.Align.LEFT, context.getString(R.string.ticket_debit));
		task.feedLines(1);
		task.print(PrintTask.Align.CENTER, PrinterUtils.TAB);
		final long amount = transaction.getType() == TransactionType.DEBIT ? -transaction.getAmount() : transaction.getAmount();

		// The width loses one TAB because a TAB was already printed before this line.
		task.add(PrinterUtils.spacePad(PrinterUtils.TAB + context.getResources()
				.getString(transaction.getType()
						.getRes()), Util.formatCurrency(transaction.getAmount()), printerInfo.getPaperWidthInChar() - PrinterUtils.TAB.length(), PrintTask.Align.CENTER));

		task.feedLines(1);
		// The balance before the debit is rebuilt as the stored tag balance plus the amount. For
		// example, 300 after plus 200 gives 500 before.
		task.add(ticketBalance(transaction.getTagBalance() + transaction.getAmount(), transaction.getTagBalance()));

		if (isOpenDrawer) {
			task.openDrawer();
		}
		TicketHelper.restoreLocalLanguage(context);

		return task;
	}

	public static PrintTask creditReceiptTicket(final List<Transaction> transactionList, final double balance, final boolean isOpenDrawer) {
		Context context = TpeApplication.getInstance();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();
		PrintTask task = new PrintTask();
		if (printerInfo == null) return task;
		task.add(PrinterUtils.ticketDate());

		task.feedLines(1);
		task.print(PrintTask.Align.LEFT, context.getString(R.string.ticket_credit));
		task.feedLines(1);
		// Each transaction adds one line, padded to the paper width minus the TAB printed in front
		// of it.
		double oldBalance = balance;
		for (final Transaction transaction : transactionList) {
			task.print(PrintTask.Align.CENTER, PrinterUtils.TAB);
			final long amount = transaction.getType() == TransactionType.DEBIT ? -transaction.getAmount() : transaction.getAmount();
			task.add(PrinterUtils.spacePad(PrinterUtils.TAB + context.getResources()
					.getString(transaction.getType()
							.getRes()), Util.formatCurrency(transaction.getAmount()), printerInfo.getPaperWidthInChar() - PrinterUtils.TAB.length(), PrintTask.Align.CENTER));
			oldBalance += transaction.getAmount();
		}
		task.feedLines(1);
		// Every transaction's amount is added back to get the old balance.
		task.add(ticketBalance(oldBalance, balance));

		if (isOpenDrawer) {
			task.openDrawer();
		}
		TicketHelper.restoreLocalLanguage(context);
		return task;
	}

	/**
	 * Full pad line with space between right and left text or only in middle of page
	 *
	 * @param leftAlign  the left text
	 * @param rightAlign the right text
	 * @param width      the max width accepted
	 * @param align      the alignement used for Print task
	 */
	private static PrintTask spacePad(final String leftAlign, final String rightAlign, final int width, final PrintTask.Align align) {
		int spaceCount = width;
		// Set to 1 when both texts cannot fit together. The left text then gets its own line and
		// the right text is pushed to the right edge.
		int breakDown = 0; //if the spaceCount is equal or bellow zero, we have to breakdown the lign
		if (rightAlign == null || rightAlign.length() == 0) {
			// we only print the leftAlign text, in the middle of the line
			spaceCount = (width - leftAlign.length()) / 2;
		}
		else {
			// Exactly filling the width also counts as too long, because at least one separating
			// space is needed.
			if ((leftAlign.length() + rightAlign.length()) >= spaceCount) {
				//we have to breakdown the lines when printing
				breakDown = 1;
				PrinterInfo printerInfo = PrinterHolder.getInstance()
						.getPrinter();
				if(printerInfo != null) {
					// After the break, the padding is measured against the full paper width rather
					// than the given width, so the right text ends at the paper edge.
					spaceCount = printerInfo.getPaperWidthInChar() -  rightAlign.length();
				}
				else {
					spaceCount = width -  rightAlign.length();
				}
			}
			else {
				// For example, width 32, left 9 chars and right 13 chars give 10 spaces.
				spaceCount = width - (leftAlign.length() + rightAlign.length());
			}
		}
		// "%0s" is not a valid format (0 is read as a flag), so zero is raised to one space. A
		// negative count becomes a "-" flag and pads to its absolute value.
		if (spaceCount == 0) {
			spaceCount = 1;
		}
		PrintTask task = new PrintTask();
		task.print(align, leftAlign);
		if (breakDown == 1) {
			task.feedLines(1);
		}
		task.print(align, String.format("%" + spaceCount + "s", " "));
		task.print(align, rightAlign);
		task.feedLines(1);
		return task;
	}

	public static String getCredits(final double amount) {

		final Resources resources = TpeApplication.getInstance()
				.getResources();

		// The amount is in hundredths. Dividing by 100 gives whole units to pick the plural form,
		// e.g. 250 picks the form for 2. Negatives truncate toward zero.
		long rem = (long) Math.pow(10, 2);
		final int count = (int) (amount / rem);
		return resources.getQuantityString(R.plurals.credits, count, StringUtils.format(amount));
	}

	public static PrintTask ticketDate(Date date, final boolean isFullHeader) {
		TpeApplication tpeApplication = TpeApplication.getInstance();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();
		PrintTask task = new PrintTask();

		if (printerInfo == null) return task;

		// if a default timezone is available, we use it. otherwise, we assume it s UTC
		TimeZone tz = Calendar.getInstance().getTimeZone();

		String dateToFormat ;
		// A null date means "now".
		if (date == null) {
			date = TimeUtils.getCurrentTime();
		}

		if (tz != null) {
			dateToFormat = TimeUtils.formatTimeReadable(date, tz);
		}
		else {
			dateToFormat = TimeUtils.formatReadableInUTC(date);
		}
		if (isFullHeader) {
			// test if we have to print full date header or not
			final String fullHeader = TAB + tpeApplication.getString(R.string.ticket_date, dateToFormat);
			// If label and date do not fit on one line, the label is printed alone and the date
			// goes below it, indented by two TABs.
			if (fullHeader.length() > printerInfo.getPaperWidthInChar()) {
				task.print(PrintTask.Align.CENTER, TAB + tpeApplication.getString(R.string.ticket_date, ""));
				task.feedLines(1);
				task.print(PrintTask.Align.CENTER, TAB + TAB + dateToFormat);
			}
			else {
				task.print(PrintTask.Align.CENTER, fullHeader);
			}
		}
		else {
			task.print(PrintTask.Align.CENTER, dateToFormat);
		}
		task.feedLines(1);

		return task;
	}

	public static PrintTask ticketDate() {
		return ticketDate(null, false);
	}

	public static PrintTask ticketFullBalance(final double amount) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();

		if (printerInfo == null) {
			return task;
		}
		TpeApplication tpeApplication = TpeApplication.getInstance();
		String pluralPadding;
		// The amount is in hundredths. Amounts below 2 units get one trailing space appended to
		// the credits text, and 2 and above get none.
		if (amount < 200) { // test if credits ends by a S or not
			pluralPadding = " ";
		}
		else {
			pluralPadding = "";
		}
		task.add(spacePad(TAB + tpeApplication.getString(R.string.ticket_balance), getCredits(amount)+ pluralPadding, printerInfo.getPaperWidthInChar(), PrintTask.Align.CENTER));
		return task;
	}


	public static PrintTask ticketCard(final UUID cardId, final boolean isWithQrCode) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();

		if (printerInfo == null || cardId == null) {
			return task;
		}

		TpeApplication tpeApplication = TpeApplication.getInstance();

		final StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(TAB);
		stringBuilder.append(tpeApplication.getString(R.string.ticket_card_info, cardId.toString()));

		// Reaching the exact paper width is treated as too long.
		if (stringBuilder.length() >= printerInfo.getPaperWidthInChar()) {
			// The length of the string including the TAB is to big
			// Check if cardId alone is not too long
			if (cardId.toString().length() + TAB.length() * 2 > printerInfo.getPaperWidthInChar()) {
				// Check if the uid string contains a "-"
				final String[] stringSplit = stringBuilder.toString().split("-");

				// UUID strings always contain hyphens. The cut point is both split segments plus
				// their two hyphens, so the first line ends right after the second hyphen of the
				// whole text. If the label itself contains a hyphen, the cut moves earlier.
				if (stringSplit.length > 1) {
					// Parse string to put cardId on new line
					final String strBuilderWithOutUID = stringBuilder.substring(0, stringSplit[0].length() + stringSplit[1].length() + 2);
					// The remainder of the UUID goes on a second line, indented by two TABs.
					final String uid = stringBuilder.substring(stringSplit[0].length() + stringSplit[1].length() + 2);
					stringBuilder.setLength(0);
					stringBuilder.append(TAB)
							.append(TAB)
							.append(uid);
					task.print(PrintTask.Align.CENTER, strBuilderWithOutUID);
					task.feedLines(1);
					task.print(PrintTask.Align.CENTER, stringBuilder.toString());
				}
			}
			else {
				// Put the string on two lines
				task.print(PrintTask.Align.CENTER, TAB + tpeApplication.getString(R.string.ticket_card_info, ""));

				task.feedLines(1);
				task.print(PrintTask.Align.CENTER, TAB + TAB + cardId);
			}
		}
		else {
			// The whole string fits on one line
			task.print(PrintTask.Align.CENTER, stringBuilder.toString());
		}
		task.feedLines(1);

		// The QR code encodes the same UUID string as the printed text.
		if (isWithQrCode) {
			task.printQrBarCode(cardId.toString());
		}
		return task;
	}

	public static PrintTask ticketPeriod(final Date dateFrom, final Date dateTo) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();

		if (printerInfo == null || dateFrom == null || dateTo == null) {
			return task;
		}
		// if a default timezone is available, we use it. otherwise, we assume it's UTC

		TimeZone tz = TimeZone.getDefault();
		String dateFromFormatted;
		String dateToFormatted;

		if (tz != null) {
			dateFromFormatted = TimeUtils.formatTimeReadable(dateFrom, tz);
			dateToFormatted = TimeUtils.formatTimeReadable(dateTo, tz);
		}
		else {
			dateFromFormatted = TimeUtils.formatReadableInUTC(dateFrom);
			dateToFormatted = TimeUtils.formatReadableInUTC(dateTo);
		}
		// remove the seconds for the print
		dateFromFormatted = dateFromFormatted.substring(0, dateFromFormatted.length() - 3);
		dateToFormatted = dateToFormatted.substring(0, dateToFormatted.length() - 3);

		TpeApplication tpeApplication = TpeApplication.getInstance();
		// The label is left-aligned in 6 columns so that both dates start in the same column.
		task.print(PrintTask.Align.LEFT, String.format("%-6s %s", tpeApplication.getString(R.string.ticket_session_date_from), dateFromFormatted));
		task.feedLines(1);
		task.print(PrintTask.Align.LEFT, String.format("%-6s %s", tpeApplication.getString(R.string.ticket_session_date_to), dateToFormatted));

		return task;
	}

	public static PrintTask ticketSessionId(final long sessionId) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();
		if (printerInfo == null) {
			return task;
		}
		TpeApplication tpeApplication = TpeApplication.getInstance();

		task.print(PrintTask.Align.LEFT, String.format("%s %d", tpeApplication.getString(R.string.ticket_session_id), sessionId));
		task.feedLines(1);
		return task;
	}

	public static PrintTask ticketStatSessionDebit(final SessionItem sessionItem) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();
		if (printerInfo == null) {
			return task;
		}
		TpeApplication tpeApplication = TpeApplication.getInstance();

		// titre
		task.print(PrintTask.Align.LEFT, tpeApplication.getString(R.string.ticket_session_debit));
		task.feedLines(1);
		// underline
		task.print(PrintTask.Align.LEFT, String.join("", Collections.nCopies(tpeApplication.getString(R.string.ticket_session_debit)
				.length(), "-")));
		task.feedLines(1);
		//nr debited
		task.print(PrintTask.Align.LEFT, String.format("      %s %5d", tpeApplication.getString(R.string.ticket_session_nr), sessionItem.getNumberDebit()));
		task.feedLines(1);

		//amount debited
		task.print(PrintTask.Align.LEFT, String.format("      %s %8.2f", tpeApplication.getString(R.string.ticket_session_amount), sessionItem.getDebitedAmount() / 100.));
		task.feedLines(1);

		return task;
	}

	public static PrintTask ticketStatSessionRefund(final SessionItem sessionItem) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();

		if (printerInfo == null) {
			return task;
		}

		TpeApplication tpeApplication = TpeApplication.getInstance();

		// titre
		task.print(PrintTask.Align.LEFT, tpeApplication.getString(R.string.ticket_session_refund));
		task.feedLines(1);
		// underline
		task.print(PrintTask.Align.LEFT, String.join("", Collections.nCopies(tpeApplication.getString(R.string.ticket_session_refund)
				.length(), "-")));
		task.feedLines(1);
		//nr refunded
		task.print(PrintTask.Align.LEFT, String.format("      %s %5d", tpeApplication.getString(R.string.ticket_session_nr), sessionItem.getNumberRefunds()));
		task.feedLines(1);

		//amount refunded
		task.print(PrintTask.Align.LEFT, String.format("      %s %8.2f", tpeApplication.getString(R.string.ticket_session_amount), -sessionItem.getRefundedAmount() / 100.));
		task.feedLines(1);

		return task;
	}

	public static PrintTask ticketTotal(final SessionItem sessionItem) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();
		if (printerInfo == null) {
			return task;
		}

		TpeApplication tpeApplication = TpeApplication.getInstance();

		// titre
		task.print(PrintTask.Align.LEFT, tpeApplication.getString(R.string.ticket_session_total));
		task.feedLines(1);
		// underline
		task.print(PrintTask.Align.LEFT, String.join("", Collections.nCopies(tpeApplication.getString(R.string.ticket_session_total)
				.length(), "-")));

		task.feedLines(1);
		//nr total debited + refunded
		task.print(PrintTask.Align.LEFT, String.format("      %s %5d", tpeApplication.getString(R.string.ticket_session_nr), sessionItem.getNumberRefunds() + sessionItem.getNumberDebit()));
		task.feedLines(1);

		//amount debited + refunded
		long totalAmount = sessionItem.getDebitedAmount() + sessionItem.getRefundedAmount();
		task.print(PrintTask.Align.LEFT, String.format("      %s %8.2f", tpeApplication.getString(R.string.ticket_session_amount), totalAmount / 100.));
		task.feedLines(1);

		return task;
	}

	/**
	 * Ticket title
	 *
	 * @param titleStr the title
	 */
	public static PrintTask ticketTitle(final String titleStr) {
		PrintTask task = new PrintTask();
		final PrinterInfo printerInfo = PrinterHolder.getInstance()
				.getPrinter();
		if (printerInfo == null) {
			return task;
		}

		// print ticket title
		task.print(PrintTask.Align.CENTER, String.join("", Collections.nCopies(titleStr.length(), "=")));
		task.feedLines(1);
		task.print(PrintTask.Align.CENTER, titleStr);
		task.feedLines(1);
		task.print(PrintTask.Align.CENTER, String.join("", Collections.nCopies(titleStr.length(), "=")));
		task.feedLines(1);
		return task;
	}

}
