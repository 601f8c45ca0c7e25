/*
 * Robolectric tests that drive the terminal's screens through the Terminal helper the way a
 * cashier does: pick a printer in the settings, take a payment, then read what reached the printer
 * from Paper.printed(). choosePrinter, payAlice, assertReceipt and textLines are shared by the
 * tests, so most of them pick a type and protocol, pay 2.50 with Alice's card and check the
 * receipt or report layout. Paper is cleared before each test, and again inside a test whenever
 * only the next printout should be checked, so earlier jobs cannot satisfy an assertion.
 */
package io.garvimex.tpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.dialogs.LoadingDialog;
import io.garvimex.tpe.fragments.main.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Paper;

@RunWith(RobolectricTestRunner.class)
public class PrintingJobsTest {

    /**
     * Card identifier tapped for every payment and balance lookup in these tests.
     */
    static final String ALICE = "04A1B2C3D4E5F6";
    /**
     * Positions in the protocol spinner; choosePrinter passes them straight to setSelection, so
     * they must follow the spinner's item order.
     */
    static final int BLUETOOTH = 0;
    static final int USB = 1;

    @Before
    public void clearPaper() {
        Paper.clear();
    }

    /** Chooses the printer in the settings as a user does: its type and protocol, then search and pick, or connect. */
    private static void choosePrinter(Terminal terminal, String model, int protocol, boolean search) {
        terminal.navigate(R.id.nav_settings);
        terminal.click(R.id.printer_button);
        // The type spinner is matched by label: item texts are collected and indexOf turns the
        // model name into its position.
        Spinner types = terminal.find(R.id.type_spinner);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < types.getCount(); i++) {
            names.add(types.getItemAtPosition(i).toString());
        }
        types.setSelection(names.indexOf(model));
        ((Spinner) terminal.find(R.id.protocol_spinner)).setSelection(protocol);
        // Gives the UI time to apply both selections before the search or connect action reads
        // them.
        terminal.idle(200);
        if (search) {
            // Search path: the first row of the result list is clicked, so the wanted printer must
            // be the first device found.
            terminal.click(R.id.search_layout);
            terminal.settle();
            ((RecyclerView) terminal.find(R.id.select_list)).getChildAt(0).performClick();
        } else {
            terminal.click(R.id.connect_layout);
        }
        terminal.settle();
        // Ends on the payment screen so callers can pay at once.
        terminal.navigate(R.id.nav_pay);
    }

    private static void payAlice(Terminal terminal) {
        // Keys 2, 5, 0 enter 2.50, the debit that assertReceipt expects.
        terminal.pay(R.id.button2, R.id.button5, R.id.button0);
        terminal.tap(ALICE);
    }

    /** The receipt of Alice's 2.50 debit, as any printer lays it out. */
    private static void assertReceipt(String paper) {
        // The (?s) flag lets each pattern span lines; the balances check 70.00 − 2.50 = 67.50.
        assertTrue(paper, paper.matches("(?s).*\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d.*"));
        assertTrue(paper, paper.matches("(?s).*\\|\\s*Debit\\s+€2\\.50\\s*\\n.*"));
        assertTrue(paper, paper.matches("(?s).*Old balance\\s+70\\.00 credits\\s*\\n.*New balance\\s+67\\.50 credits.*"));
    }

    /** The paper's text lines, without their alignment marks. */
    private static List<String> textLines(String paper) {
        List<String> lines = new ArrayList<>();
        for (String line : paper.split("\n")) {
            // Only lines whose second character is '|' are text; both leading characters are
            // dropped, so lines such as "[cut]" are skipped.
            if (line.length() > 1 && line.charAt(1) == '|') {
                lines.add(line.substring(2));
            }
        }
        return lines;
    }

    private static int shapePixel(ImageView view) {
        // Renders the icon into a bitmap of its laid-out size; createBitmap rejects a zero width
        // or height, so the view must be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // above the word that the placeholder cuts out of its shape
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 6);
    }

    @Test
    public void searchedPrinterIsSavedConnectedAndSetUpAgainAtTheNextStart() {
        Terminal terminal = new Terminal();
        terminal.navigate(R.id.nav_settings);
        terminal.click(R.id.printer_button);
        ((Spinner) terminal.find(R.id.type_spinner)).setSelection(3);
        terminal.click(R.id.auto_switch, R.id.search_layout);
        terminal.settle();
        // The dialog shows its title, then the found device's name and address.
        assertEquals("Search printers\nTM-T88V_1\n00:01:90:C2:5E:10", terminal.dialogText());
        ((RecyclerView) terminal.find(R.id.select_list)).getChildAt(0).performClick();
        terminal.settle();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(terminal.activity);
        // The saved name drops the "_1" the list showed; getBoolean defaults to true, so a missing
        // auto key would fail the "false" check.
        assertEquals(Arrays.asList("TM-T88V", "00:01:90:C2:5E:10", "Bluetooth", "false"), Arrays.asList(
                preferences.getString(SettingsFragment.TAG_PRINTER_NAME, null), preferences.getString(SettingsFragment.TAG_PRINTER_PATH, null),
                preferences.getString(SettingsFragment.TAG_PRINTER_PROTOCOL, null), String.valueOf(preferences.getBoolean(SettingsFragment.TAG_PRINTER_AUTO, true))));
        assertEquals(PrinterHolder.PrinterStatus.CONNECTED, TpeApplication.getInstance().getLastPrinterStatus());
        ImageView icon = terminal.find(R.id.setting_printer_image);
        // The icon's shape colour follows the connection: dark green when connected.
        assertEquals(ContextCompat.getColor(terminal.activity, R.color.green_dark), shapePixel(icon));

        ((TextView) terminal.find(R.id.path_edit)).setText("00:00:00:00:00:00");
        terminal.click(R.id.connect_layout);
        terminal.settle();
        assertEquals(PrinterHolder.PrinterStatus.DISCONNECTED, TpeApplication.getInstance().getLastPrinterStatus());
        assertEquals(ContextCompat.getColor(terminal.activity, R.color.red_dark), shapePixel(icon));

        // The good address is restored and the cached status cleared before a new activity starts,
        // so CONNECTED afterwards can only come from start-up setup reading the saved preferences.
        preferences.edit().putString(SettingsFragment.TAG_PRINTER_PATH, "00:01:90:C2:5E:10").commit();
        TpeApplication.getInstance().setLastPrinterStatus(null);
        Robolectric.buildActivity(TpeActivity.class).setup();
        terminal.settle();
        assertEquals(PrinterHolder.PrinterStatus.CONNECTED, TpeApplication.getInstance().getLastPrinterStatus());
    }

    @Test
    public void receiptIsPrintedAfterThePaymentWhileThePrintingDialogShows() {
        Terminal terminal = new Terminal();
        List<String> shown = new ArrayList<>();
        // Records every fragment attached, dialogs included, because the loading dialog is already
        // gone when the print finishes and can only be caught while it attaches.
        terminal.activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(@NonNull FragmentManager manager, @NonNull Fragment fragment, @NonNull android.content.Context context) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }, false);
        choosePrinter(terminal, "TM-T88V", BLUETOOTH, true);
        payAlice(terminal);
        assertReceipt(Paper.printed());
        assertTrue(shown.toString(), shown.contains(LoadingDialog.class.getSimpleName()));
        // The loading dialog must have been dismissed once printing ended.
        assertFalse(terminal.topDialogFragment() instanceof LoadingDialog);
        terminal.click(R.id.action_button);

        Paper.clear();
        terminal.navigate(R.id.nav_settings);
        // Auto print, which let the first payment print by itself, is toggled off, so the next
        // payment prints nothing until action_print is pressed.
        terminal.click(R.id.printer_button, R.id.auto_switch);
        terminal.navigate(R.id.nav_pay);
        payAlice(terminal);
        assertEquals("", Paper.printed());
        terminal.click(R.id.action_print);
        terminal.settle();
        // A second 2.50 debit leaves 70.00 − 5.00 = 65.00; the exact spacing checks this printer's
        // padded layout.
        assertTrue(Paper.printed(), Paper.printed().contains("New balance                65.00 credits"));
    }

    @Test
    public void balanceDialogPrintsATransactionAndTheCardTicketOrSaysNoPrinterIsSet() {
        Terminal terminal = new Terminal();
        payAlice(terminal);
        terminal.click(R.id.action_button, R.id.search_right);
        terminal.tap(ALICE);
        // Without a printer, asking to print from the balance dialog gives an error instead.
        terminal.swipeAndPress(1);
        assertEquals("Error\nNo printer configured", terminal.dialogText());
        terminal.click(R.id.action_button, R.id.validate_button);

        choosePrinter(terminal, "TM-T20", USB, true);
        terminal.click(R.id.search_right);
        terminal.tap(ALICE);
        terminal.swipeAndPress(1);
        terminal.settle();
        // A transaction printed from the balance dialog has the same layout as a payment receipt.
        assertReceipt(Paper.printed());

        Paper.clear();
        ((TabLayout) terminal.find(R.id.tab_layout)).getTabAt(2).select();
        terminal.idle(300);
        terminal.click(R.id.print_button);
        terminal.settle();
        String ticket = Paper.printed();
        assertTrue(ticket, ticket.matches("(?s).*Balance\\s+67\\.50 credits.*"));
        assertTrue(ticket, ticket.contains("[qr 6f1c2a9e-3b4d-4c5e-8f60-7a8b9c0d1e2f]"));
    }

    @Test
    public void closedSessionReportAndLastTicketReprint() {
        Terminal terminal = new Terminal();
        // Connects without searching, then saves the address and calls setupPrinter so the printer
        // is set up from the preferences.
        choosePrinter(terminal, "TM-T88V", BLUETOOTH, false);
        PreferenceManager.getDefaultSharedPreferences(terminal.activity).edit()
                .putString(SettingsFragment.TAG_PRINTER_PATH, "00:01:90:C2:5E:10").commit();
        terminal.activity.setupPrinter();
        terminal.settle();
        payAlice(terminal);
        terminal.click(R.id.action_button, R.id.search_right);
        terminal.tap(ALICE);
        // This swipe followed by another tap of the card produces the refund that the report
        // counts.
        terminal.swipeAndPress(0);
        terminal.tap(ALICE);
        terminal.click(R.id.action_button);
        // Keeps the last receipt: searching back from length − 6 skips the final "[cut]", and +6
        // steps past the previous "[cut]" and its newline; for "A\n[cut]\nB\n[cut]" the search
        // starts at index 9, finds index 2, and yields "B\n[cut]".
        String receipt = Paper.printed().substring(Paper.printed().lastIndexOf("[cut]", Paper.printed().length() - 6) + 6);

        Paper.clear();
        terminal.navigate(R.id.nav_sessions);
        terminal.settle();
        View session = ((RecyclerView) terminal.find(R.id.sessionsRecycleView)).getChildAt(0);
        session.findViewById(R.id.closeSession).performClick();
        terminal.settle();
        // The row is fetched again after closing, so the print button of the closed session is
        // clicked.
        session = ((RecyclerView) terminal.find(R.id.sessionsRecycleView)).getChildAt(0);
        session.findViewById(R.id.printSession).performClick();
        terminal.settle();
        List<String> report = textLines(Paper.printed());
        assertEquals("SESSION REPORT", report.get(1));
        assertTrue(report.get(4), report.get(4).matches("From   \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        // Total count 2 with amount 0.00: the 2.50 debit and its 2.50 refund cancel out.
        assertEquals(Arrays.asList("Debits", "------", "      Count     1", "      Amount     2.50",
                "Refunds", "-------", "      Count     1", "      Amount     2.50",
                "Total", "-----", "      Count     2", "      Amount     0.00"), report.subList(6, 18));
        // The report ends with a drawer mark and then a cut.
        assertTrue(Paper.printed().endsWith("[drawer]\n[cut]"));

        Paper.clear();
        terminal.navigate(R.id.nav_settings);
        terminal.click(R.id.printer_button, R.id.print_last_ticket_layout);
        terminal.settle();
        // The reprint must equal the kept receipt exactly, its final "[cut]" included.
        assertEquals(receipt, Paper.printed());
    }

    @Test
    public void eachBrandPrintsTheReceiptWithinItsPaperWidth() {
        // Each row gives model, protocol, whether to search, and the widest text line allowed;
        // only AIM-P701 is picked from a search.
        Object[][] brands = {{"SUNMI-T1", BLUETOOTH, false, 44}, {"PX400", BLUETOOTH, false, 31},
                {"AIM-P701", BLUETOOTH, true, 48}};
        for (Object[] brand : brands) {
            // A fresh terminal and empty paper for each brand keep one brand's output from
            // counting against another's width.
            Terminal terminal = new Terminal();
            Paper.clear();
            choosePrinter(terminal, (String) brand[0], (Integer) brand[1], (Boolean) brand[2]);
            payAlice(terminal);
            String paper = Paper.printed();
            assertReceipt(paper);
            for (String line : textLines(paper)) {
                // Lines are trimmed, so only the content width is checked, not surrounding
                // padding.
                assertTrue(brand[0] + ": " + line, line.trim().length() <= (Integer) brand[3]);
            }
        }
    }
}
