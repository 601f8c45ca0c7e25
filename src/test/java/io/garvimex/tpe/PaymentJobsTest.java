/*
 * End-to-end Robolectric tests of the payment terminal app. Each test builds a Terminal, presses
 * keys by view id, presents tags by hex id and checks the screen, the dialogs, the daemon's card
 * balances and the app's database. The cases cover amount entry on the keypad and on the
 * calculator, a payment with its stored transaction and ledger line, interrupted card writes,
 * refused cards, reading a card's history, refunds, the offline limit and the network icon. The
 * daemon and the database hold amounts in cents, and the screen shows them with two decimals.
 */
package io.garvimex.tpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import io.garvimex.daemon.SdkServiceStandIn;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.db.joinedModels.LedgerHistory;
import io.garvimex.tpe.dialogs.BalanceDialog;
import io.garvimex.tpe.dialogs.NotificationDialog;
import io.garvimex.tpe.dialogs.OfflineDialog;
import io.garvimex.tpe.dialogs.ScanDialog;
import io.garvimex.tpe.utils.enums.ScanStep;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {

    /**
     * Tag ids, and the card UUIDs under which the app stores those cards' transactions.
     */
    static final String ALICE = "04A1B2C3D4E5F6";
    static final UUID ALICE_UUID = UUID.fromString("6f1c2a9e-3b4d-4c5e-8f60-7a8b9c0d1e2f");
    static final String BOB = "04B2C3D4E5F607";
    static final String CAROL = "04C3D4E5F60718";
    static final UUID CAROL_UUID = UUID.fromString("11111111-2222-4333-8444-555555555555");

    /**
     * Text of the amount field on the main screen.
     */
    private static String amountShown(Terminal terminal) {
        return ((TextView) terminal.activity.findViewById(R.id.currentTypingAmount)).getText().toString();
    }

    @Test
    public void keypadTypesFormatsAndRecallsTheAmount() {
        Terminal terminal = new Terminal();
        // Digits shift in from the right as cents: 1, 2, 5 and 00 give 12500, shown as 125.00.
        terminal.click(R.id.button1, R.id.button2, R.id.button5, R.id.button00);
        assertEquals("125.00", amountShown(terminal));
        // Back drops the last digit, so 12500 becomes 1250, shown as 12.50.
        terminal.click(R.id.buttonBack);
        assertEquals("12.50", amountShown(terminal));
        terminal.click(R.id.buttonValidate);
        assertTrue(terminal.topDialogFragment() instanceof ScanDialog);
        // The scan dialog shows the amount as a debit.
        assertEquals("-12.50", terminal.dialogText());
        terminal.click(R.id.close);
        terminal.click(R.id.buttonClear);
        assertEquals("0.00", amountShown(terminal));
        // After a clear, the last-amount key brings back 12.50, the amount sent to the scan
        // dialog.
        terminal.click(R.id.buttonLastAmount);
        assertEquals("12.50", amountShown(terminal));
        // The 00 after 9999 is not taken, so the amount stays at 99.99.
        terminal.click(R.id.buttonClear, R.id.button9, R.id.button9, R.id.button9, R.id.button9, R.id.button00);
        assertEquals("99.99", amountShown(terminal));
    }

    @Test
    public void calculatorEvaluatesThroughSqliteAndRefusesWhatCannotBePaid() {
        Terminal terminal = new Terminal();
        terminal.click(R.id.switchMode);
        // With +, the percentage is of the left operand: 20 + 10% is 20 + 2 = 22. The result
        // appears later, so waitFor polls for up to 3000.
        terminal.click(R.id.Digit2, R.id.Digit0, R.id.buttonPlus, R.id.Digit1, R.id.Digit0, R.id.buttonPercentage, R.id.buttonEqual);
        assertTrue(terminal.waitFor(() -> "22.00".equals(amountShown(terminal)), 3000));
        // The next operator continues from the last result: 22 × 3 = 66.
        terminal.click(R.id.buttonMultiply, R.id.Digit3, R.id.buttonEqual);
        assertTrue(terminal.waitFor(() -> "66.00".equals(amountShown(terminal)), 3000));

        // A pending operator blocks validation with a toast and opens no dialog.
        terminal.click(R.id.buttonMultiply, R.id.buttonValidate);
        assertEquals("Press = to get the final amount", terminal.lastToast());
        // 0 ÷ 5 is allowed and gives 0.00, while 5 ÷ 0 is refused with a toast at =.
        terminal.click(R.id.buttonC, R.id.Digit0, R.id.buttonDivision, R.id.Digit5, R.id.buttonEqual);
        assertTrue("a zero dividend is fine", terminal.waitFor(() -> "0.00".equals(amountShown(terminal)), 3000));
        terminal.click(R.id.buttonC, R.id.Digit5, R.id.buttonDivision, R.id.Digit0, R.id.buttonEqual);
        assertEquals("Division by zero is not possible", terminal.lastToast());
        // With ×, the percentage is a plain fraction: 200 × 10% = 20.
        terminal.click(R.id.buttonC, R.id.Digit2, R.id.Digit0, R.id.Digit0, R.id.buttonMultiply, R.id.Digit1, R.id.Digit0, R.id.buttonPercentage, R.id.buttonEqual);
        assertTrue("200 x 10% is 20", terminal.waitFor(() -> "20.00".equals(amountShown(terminal)), 3000));
        // A second operator key replaces the first, and × is applied before +: 200 + 10% gives 200
        // + 20, and with the trailing + swapped for × the result is 200 + 20 × 3 = 260.
        terminal.click(R.id.buttonC, R.id.Digit2, R.id.Digit0, R.id.Digit0, R.id.buttonPlus, R.id.Digit1, R.id.Digit0, R.id.buttonPercentage,
                R.id.buttonPlus, R.id.buttonMultiply, R.id.Digit3, R.id.buttonEqual);
        assertTrue("the swapped operator applies", terminal.waitFor(() -> "260.00".equals(amountShown(terminal)), 3000));
        // ± after the 3 negates the right operand, so 5 − (−3) = 8.
        terminal.click(R.id.buttonC, R.id.Digit5, R.id.buttonSubtract, R.id.Digit3, R.id.buttonPlusMinus, R.id.buttonEqual);
        assertTrue("5 - -3 is 8", terminal.waitFor(() -> "8.00".equals(amountShown(terminal)), 3000));
        // 5, ±, back and ± leave the field at "0", without decimals because = was not pressed.
        terminal.click(R.id.buttonC, R.id.Digit5, R.id.buttonPlusMinus, R.id.buttonBack, R.id.buttonPlusMinus);
        assertEquals("0", amountShown(terminal));
        terminal.click(R.id.buttonC, R.id.Digit5, R.id.buttonSubtract, R.id.Digit9, R.id.buttonEqual);
        // 5 − 9 = −4, which validation refuses.
        terminal.waitFor(() -> "-4.00".equals(amountShown(terminal)), 3000);
        terminal.click(R.id.buttonValidate);
        assertEquals("The amount cannot be negative", terminal.lastToast());
        // A trailing percentage with no operator leaves an amount that validation calls incorrect.
        terminal.click(R.id.buttonC, R.id.Digit5, R.id.buttonPercentage, R.id.buttonValidate);
        assertEquals("The amount is incorrect", terminal.lastToast());
        // None of these refusals opened a dialog.
        assertNull(terminal.topDialog());
    }

    @Test
    public void paymentDebitsTheCardStoresItAndShowsTheRemainingBalance() {
        Terminal terminal = new Terminal();
        List<ScanStep> steps = new ArrayList<>();
        // Records every scan step the view model goes through, so the test can check the flow
        // reached its fifth step.
        terminal.activity.getMainViewModel().getStepLiveData().observeForever(steps::add);
        terminal.pay(R.id.button2, R.id.button5, R.id.button0);
        terminal.tap(ALICE);

        // ALICE pays 2.50, so 7000 − 250 leaves 6750.
        assertEquals(6750, terminal.daemon.balanceOf(ALICE));
        assertTrue(steps.toString(), steps.contains(ScanStep.FIFTH_STEP));
        assertTrue(terminal.topDialogFragment() instanceof NotificationDialog);
        // The notification shows the debit and the balance left.
        assertEquals("-2.50\n67.50 credits", terminal.dialogText());
        // The amount field is cleared after a payment.
        assertEquals("0.00", amountShown(terminal));
        List<Transaction> stored = terminal.db(db -> db.transactionDao().getAllTransactionsForTag(ALICE_UUID));
        assertEquals(1, stored.size());
        assertEquals(250, stored.get(0).getAmount());
        assertEquals(6750, stored.get(0).getTagBalance(), 0);
        // The amount is split into refundable, non-refundable and non-accounting parts that add up
        // to it, 250 here.
        assertEquals(250, stored.get(0).getRefundable() + stored.get(0).getNonRefundable() + stored.get(0).getNonAccounting());
        List<LedgerHistory> ledger = terminal.db(db -> db.ledgerDao().getLedgerHistory());
        assertEquals(1, ledger.size());
        assertEquals(250, ledger.get(0).getAmount());
        // After the activity is recreated the notification is still shown; only the end of its
        // text is checked.
        terminal.recreate();
        assertTrue(terminal.topDialogFragment() instanceof NotificationDialog);
        assertTrue(terminal.dialogText().endsWith("2.50\n67.50 credits"));
        terminal.click(R.id.action_button);

        // 2, 0 and 00 give 20.00 for BOB, who is left with 10.00.
        terminal.pay(R.id.button2, R.id.button0, R.id.button00);
        terminal.tap(BOB);
        assertEquals("-20.00\n10.00 credits", terminal.dialogText());
        assertEquals(1000, terminal.daemon.balanceOf(BOB));
        terminal.click(R.id.action_button);

        // A one-cent payment with the next card is refused with a dialog naming the 150.00 maximum
        // card balance.
        terminal.pay(R.id.button1);
        terminal.tap("041829304152AB");
        assertEquals("Maximum balance reached\nThe maximum card balance of 150.00 is exceeded", terminal.dialogText());
    }

    @Test
    public void interruptedWriteIsFinishedOnTheSameCardOrTheCardIsThrownAway() {
        Terminal terminal = new Terminal();
        terminal.pay(R.id.button3, R.id.button00);
        terminal.tap(CAROL);
        // The first write to CAROL fails, and the payment waits for the same card.
        assertEquals("Wrong card\nThe card could not be written", terminal.dialogText());
        terminal.tap(BOB);
        // Any other card is refused while the payment waits.
        assertEquals("Wrong card\nPresent the card the payment was started with", terminal.dialogText());
        terminal.tap(CAROL);
        // The second CAROL tap completes the 3.00 debit once, leaving 5.00, and one transaction is
        // stored.
        assertEquals("-3.00\n5.00 credits", terminal.dialogText());
        assertEquals(500, terminal.daemon.balanceOf(CAROL));
        assertEquals(1, (int) terminal.db(db -> db.transactionDao().getAllTransactionsForTag(CAROL_UUID).size()));
        terminal.click(R.id.action_button);

        // With four writes interrupted for CAROL, four taps end on the damaged-card dialog.
        terminal.daemon.interruptWrites(CAROL, 4);
        terminal.pay(R.id.button1, R.id.button00);
        terminal.tap(CAROL);
        terminal.tap(CAROL);
        terminal.tap(CAROL);
        terminal.tap(CAROL);
        assertEquals("The card is damaged: throw it away", terminal.dialogText());
        // The failed payment changes neither the balance nor the stored transactions.
        assertEquals(500, terminal.daemon.balanceOf(CAROL));
        assertEquals(1, (int) terminal.db(db -> db.transactionDao().getAllTransactionsForTag(CAROL_UUID).size()));
    }

    @Test
    public void refusedCardsShowTheirDialogs() throws Exception {
        Terminal terminal = new Terminal();
        // Each card id, paired with the dialog text the app must show when that card pays one
        // cent.
        String[][] cards = {
                {"04D4E5F6071829", "Card blocked\nThis card is blocked"},
                {"04F60718293041", "The card is damaged: throw it away"},
                {"0407182930415A", "Error\nThe card could not be read"},
                {"DEADBEEF", "Error\nThe card could not be authenticated"}};
        for (String[] card : cards) {
            terminal.pay(R.id.button1);
            terminal.tap(card[0]);
            assertEquals(card[1], terminal.dialogText());
            terminal.click(R.id.action_button);
        }
        // From the balance screen, a card the daemon never issued is reported as new.
        terminal.navigate(R.id.nav_balance);
        terminal.tap("04E5F607182930");
        assertEquals("New card\nThis card has never been issued", terminal.dialogText());

        // With a daemon that has no contract, paying shows a warning instead.
        Terminal unconfigured = new Terminal(new SdkServiceStandIn("{\"cards\":[]}"));
        unconfigured.pay(R.id.button1);
        unconfigured.tap(ALICE);
        assertEquals("Warning\nNo point of interest is configured for this terminal", unconfigured.dialogText());
    }

    /** Alice pays 2.50, then her card is read from the toolbar's search. */
    private static Terminal paidAndRead() {
        Terminal terminal = new Terminal();
        terminal.pay(R.id.button2, R.id.button5, R.id.button0);
        terminal.tap(ALICE);
        terminal.click(R.id.action_button);
        terminal.click(R.id.search_right);
        terminal.tap(ALICE);
        return terminal;
    }

    @Test
    public void readingACardShowsItsBalanceHistoryAndInformation() {
        Terminal terminal = paidAndRead();
        assertTrue(terminal.topDialogFragment() instanceof BalanceDialog);
        // The balance dialog starts with the 67.50 balance and the last transaction of 2.50.
        assertTrue(terminal.dialogText().startsWith("67.50 credits\nLast transaction\n2.50"));
        TabLayout tabs = terminal.find(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        terminal.idle(300);
        // The history tab lists the one payment.
        assertEquals(1, ((RecyclerView) terminal.find(R.id.order_list)).getAdapter().getItemCount());
        tabs.getTabAt(2).select();
        terminal.idle(300);
        // The information tab shows the card's UUID and a QR image.
        assertEquals(ALICE_UUID.toString(), ((TextView) terminal.find(R.id.uid_text)).getText().toString());
        assertNotNull(((ImageView) terminal.find(R.id.qr_image)).getDrawable());
        terminal.recreate();
        // After recreation the selected information tab is restored, with the UUID on screen.
        assertTrue("the restored information tab", terminal.screen().contains(ALICE_UUID.toString()));
    }

    @Test
    public void refundGivesTheMoneyBackOnTheSameCardOnce() {
        Terminal terminal = paidAndRead();

        // Swiping the first history row and pressing its button starts a refund of 2.50.
        terminal.swipeAndPress(0);
        assertEquals("2.50", terminal.dialogText());
        terminal.tap(BOB);
        // The refund accepts only the card the transaction was made with.
        assertEquals("This card is not the card of the transaction", terminal.dialogText());
        terminal.click(R.id.close);

        terminal.click(R.id.search_right);
        terminal.tap(ALICE);
        terminal.swipeAndPress(0);
        terminal.tap(ALICE);
        // ALICE gets 2.50 back: 6750 + 250 = 7000.
        assertEquals("2.50\n70.00 credits", terminal.dialogText());
        assertEquals(7000, terminal.daemon.balanceOf(ALICE));
        // The transaction is marked cancelled and the newest ledger line is −250.
        assertTrue(terminal.db(db -> db.transactionDao().getLastTransactionForTag(ALICE_UUID)).isCancelled());
        assertEquals(-250, terminal.db(db -> db.ledgerDao().getLedgerHistory()).get(0).getAmount());
        terminal.click(R.id.action_button);

        terminal.click(R.id.search_right);
        terminal.tap(ALICE);
        terminal.swipeAndPress(0);
        // A second refund of the same row is refused.
        assertEquals("Error\nThis transaction is already refunded", terminal.dialogText());
    }

    @Test
    public void noOfflineDaysLeftShowsTheOfflineDialogAtStartAndOnResume() throws Exception {
        // maxOfflineDays is 7, and %d is filled with how many days ago the last synchronisation
        // was.
        String data = "{\"contract\":{\"maxCardBalance\":15000,\"maxOfflineDays\":7,\"lastSynchronisationDaysAgo\":%d},\"cards\":[]}";
        // 9 days is over the 7-day limit, so the offline dialog shows at start.
        Terminal expired = new Terminal(new SdkServiceStandIn(String.format(data, 9)));
        assertTrue(expired.topDialogFragment() instanceof OfflineDialog);
        expired.topDialogFragment().dismiss();
        // The dialog comes back on resume after it has been dismissed.
        expired.controller.pause().resume();
        expired.idle(300);
        assertTrue(expired.topDialogFragment() instanceof OfflineDialog);

        // 6 days is within the limit, so no dialog appears on resume.
        Terminal recent = new Terminal(new SdkServiceStandIn(String.format(data, 6)));
        recent.controller.pause().resume();
        recent.idle(300);
        assertNull(recent.topDialog());
    }

    @Test
    public void connectivityIconFollowsTheNetwork() {
        Terminal terminal = new Terminal();
        for (boolean connected : new boolean[]{false, true}) {
            // A network info that is connected or disconnected, sent in the connectivity
            // broadcast.
            android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, 1, 0, true,
                    connected ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
            terminal.activity.sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                    .putExtra(android.net.ConnectivityManager.EXTRA_NETWORK_INFO, info));
            terminal.idle(300);
            android.view.MenuItem icon = ((androidx.appcompat.widget.Toolbar) terminal.activity.findViewById(R.id.toolbar_view))
                    .getMenu().findItem(R.id.internetState);
            // The toolbar icon must be created from the drawable that matches the network state.
            assertEquals(connected ? R.drawable.status_connexion_ok : R.drawable.status_connexion_nok,
                    shadowOf(icon.getIcon()).getCreatedFromResId());
        }
    }
}
