/*
 * Robolectric tests for the record screens: ledger history, session totals and closing, sales
 * statistics, session maintenance and manual synchronisation. Payments go through the Terminal
 * helper's pay and tap calls, while backdated rows are written straight into the database with
 * terminal.db, so time windows can be tested without waiting. The daemon tied to the terminal
 * reports how many orders still wait for upload, which shows whether a synchronisation really ran.
 */
package io.garvimex.tpe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.daemon.SdkServiceStandIn;
import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.dialogs.LoadingDialog;
import io.garvimex.tpe.utils.SessionMaintenanceUtils;
import io.garvimex.tpe.utils.enums.TransactionType;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsJobsTest {

    /**
     * Card identifiers for the two customers.
     */
    static final String ALICE = "04A1B2C3D4E5F6";
    static final String BOB = "04B2C3D4E5F607";

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Date ago(long amount, TimeUnit unit) {
        // For example, ago(3, DAYS) is 259,200,000 ms before now.
        return new Date(System.currentTimeMillis() - unit.toMillis(amount));
    }

    /** Alice pays 2.50 then Bob 3.00, each success dialog closed. */
    private static Terminal twoPayments() {
        Terminal terminal = new Terminal();
        // Each action_button click closes the success dialog before the next payment; 3 then 00
        // key in 3.00.
        terminal.pay(R.id.button2, R.id.button5, R.id.button0);
        terminal.tap(ALICE);
        terminal.click(R.id.action_button);
        terminal.pay(R.id.button3, R.id.button00);
        terminal.tap(BOB);
        terminal.click(R.id.action_button);
        return terminal;
    }

    @Test
    public void historyListsTheLedgerNewestFirstAndARowOpensOnItsCardAndTime() {
        Terminal terminal = twoPayments();
        Date threeDaysAgo = ago(3, TimeUnit.DAYS);
        terminal.db(db -> {
            // Moves the first ledger row (lowest id) three days back, so the two rows have
            // different dates.
            db.getOpenHelper().getWritableDatabase().execSQL("UPDATE ledger SET createdDate = ? WHERE id = (SELECT MIN(id) FROM ledger)",
                    new Object[]{threeDaysAgo.getTime()});
            return null;
        });
        terminal.navigate(R.id.nav_history);
        terminal.settle();
        RecyclerView rows = terminal.find(R.id.ledgerHistoryRV);
        assertEquals(2, rows.getChildCount());
        View newest = rows.getChildAt(0);
        // Newest first: Bob's 3.00 heads the list even though Alice paid first.
        assertEquals("3.00 credits", text(newest, R.id.amount));
        assertEquals("Debit", text(newest, R.id.status));
        assertEquals("2.50 credits", text(rows.getChildAt(1), R.id.amount));
        // Details stay hidden until the row is clicked.
        assertEquals(View.GONE, newest.findViewById(R.id.more_info).getVisibility());

        newest.performClick();
        terminal.idle(1000);
        assertEquals(View.VISIBLE, newest.findViewById(R.id.more_info).getVisibility());
        assertTrue(text(newest, R.id.date).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        assertEquals("0a1b2c3d-4e5f-4a6b-9c7d-8e9f0a1b2c3d", text(newest, R.id.tagId));

        // Today's date is formatted as the screen shows it, for comparison with the newest row.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ENGLISH).format(new Date());
        terminal.idle(1200);
        // Opening the backdated row must not overwrite the first row's date: it still shows today,
        // not three days ago.
        rows.getChildAt(1).performClick();
        terminal.idle(1200);
        assertEquals("the closed row keeps its own date", today, text(newest, R.id.date));
    }

    @Test
    public void sessionShowsItsTotalsAndClosingItSynchronises() {
        Terminal terminal = new Terminal();
        // Alice pays 2.50 and refunds it through the balance dialog, then Bob pays 3.00.
        terminal.pay(R.id.button2, R.id.button5, R.id.button0);
        terminal.tap(ALICE);
        terminal.click(R.id.action_button, R.id.search_right);
        terminal.tap(ALICE);
        terminal.swipeAndPress(0);
        terminal.tap(ALICE);
        terminal.click(R.id.action_button);
        terminal.pay(R.id.button3, R.id.button00);
        terminal.tap(BOB);
        terminal.click(R.id.action_button);

        terminal.navigate(R.id.nav_sessions);
        terminal.settle();
        View session = ((RecyclerView) terminal.find(R.id.sessionsRecycleView)).getChildAt(0);
        assertEquals("2", text(session, R.id.sessionStatsDebitNr));
        assertEquals("5.50 credits", text(session, R.id.sessionStatsDebitAmount));
        assertEquals("1", text(session, R.id.sessionStatsCancellationNr));
        assertEquals("2.50 credits", text(session, R.id.sessionStatsCancellationAmount));
        // Totals: two debits for 2.50 + 3.00 = 5.50, one cancellation of 2.50, so 5.50 − 2.50 =
        // 3.00.
        assertEquals("3.00 credits", text(session, R.id.sessionStatsTotalAmount));
        // Three orders wait for upload: the two debits and the refund.
        assertEquals(3, terminal.daemon.ordersToUpload());

        // The daemon answers only once the screen has been left.
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        // The listener blocks the synchronisation thread on the latch for up to five seconds, so
        // the answer can only arrive after the sessions screen has been left; countDown then
        // releases it.
        terminal.daemon.addSynchronisationListener(() -> {
            try {
                left.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        session.findViewById(R.id.closeSession).performClick();
        terminal.navigate(R.id.nav_history);
        left.countDown();
        terminal.settle();
        // The result toast must still appear although its screen is gone.
        assertEquals("Synchronisation done", terminal.lastToast());
        assertEquals(0, terminal.daemon.ordersToUpload());
        Session closed = terminal.db(db -> db.sessionDao().getCurrentSession());
        // After closing, no session is current.
        assertEquals(null, closed);
        terminal.navigate(R.id.nav_sessions);
        terminal.settle();
        RecyclerView rows = terminal.find(R.id.sessionsRecycleView);
        session = rows.getChildAt(0);
        assertTrue(text(session, R.id.sessionIntervalDates).startsWith("From "));
        // A closed session shows its "From" interval and its print button.
        assertEquals(View.VISIBLE, session.findViewById(R.id.printSession).getVisibility());

        // A row that showed a closed session, recycled for an open one, hides its interval.
        terminal.db(db -> {
            Session open = new Session();
            open.setStartDate(new Date());
            return db.sessionDao().insertSession(open);
        });
        terminal.settle();
        // Rebinding the old holder at position 0, now the open session, checks that the adapter
        // resets the interval visibility.
        rows.getAdapter().onBindViewHolder(rows.getChildViewHolder(session), 0);
        assertEquals(View.GONE, session.findViewById(R.id.sessionIntervalDates).getVisibility());
    }

    @Test
    public void statisticsCountTheSalesOfEachWindowLeavingCancelledOnesOut() {
        Terminal terminal = new Terminal();
        UUID alice = UUID.randomUUID();
        UUID bob = UUID.randomUUID();
        UUID carol = UUID.randomUUID();
        // Each row holds card, amount in hundredths, date and cancelled flag; the cancelled 50 is
        // left out: daily 100 → 1.00, one sale, one card; three days adds 200 → 3.00, two cards;
        // seven days adds 400 → 7.00, still two cards; thirty days adds 800 → 15.00, three cards;
        // the 40-day 900 is in no window.
        Object[][] sales = {
                {alice, 100L, ago(1, TimeUnit.MINUTES), false},
                {bob, 50L, ago(1, TimeUnit.MINUTES), true},
                {bob, 200L, ago(2, TimeUnit.DAYS), false},
                {alice, 400L, ago(5, TimeUnit.DAYS), false},
                {carol, 800L, ago(20, TimeUnit.DAYS), false},
                {carol, 900L, ago(40, TimeUnit.DAYS), false}};
        terminal.db(db -> {
            for (Object[] sale : sales) {
                Transaction transaction = new Transaction(TransactionType.DEBIT, (Long) sale[1], (UUID) sale[0], 1L);
                transaction.setCreatedDate((Date) sale[2]);
                transaction.setCancelled((Boolean) sale[3]);
                db.transactionDao().insertTransaction(transaction);
            }
            return null;
        });
        terminal.navigate(R.id.nav_stats);
        terminal.settle();
        View screen = terminal.activity.findViewById(R.id.content_frame);
        String[][] expected = {
                {"daily", "1.00", "1", "1"},
                {"lastThreeDays", "3.00", "2", "2"},
                {"lastSevenDays", "7.00", "3", "2"},
                {"lastThirtyDays", "15.00", "4", "3"}};
        for (String[] window : expected) {
            String[] shown = new String[3];
            String[] fields = {"TotalAmount", "NbOfSells", "NbOfTags"};
            for (int i = 0; i < 3; i++) {
                // View ids are looked up by name, window plus field, e.g. dailyTotalAmount, so
                // each window's views must follow that naming.
                int id = terminal.activity.getResources().getIdentifier(window[0] + fields[i], "id", terminal.activity.getPackageName());
                shown[i] = text(screen, id);
            }
            assertEquals(window[0], String.join(" ", window[1], window[2], window[3]), String.join(" ", shown));
        }
    }

    @Test
    public void maintenanceClosesADayOldSessionAndDeletesClosedOnesAfterFourMonths() {
        Terminal terminal = new Terminal();
        long[] ids = terminal.db(db -> {
            // A session closed 150 days ago (past four months), one closed 90 days ago (within
            // them), and one open for 25 hours (over a day).
            Session old = new Session();
            old.setStartDate(ago(150, TimeUnit.DAYS));
            old.setEndDate(ago(149, TimeUnit.DAYS));
            old.setClosed(true);
            Session recent = new Session();
            recent.setStartDate(ago(90, TimeUnit.DAYS));
            recent.setEndDate(ago(89, TimeUnit.DAYS));
            recent.setClosed(true);
            Session open = new Session();
            open.setStartDate(ago(25, TimeUnit.HOURS));
            return new long[]{db.sessionDao().insertSession(old), db.sessionDao().insertSession(recent),
                    db.sessionDao().insertSession(open)};
        });

        SessionMaintenanceUtils.setSessionWorker();
        // The worker runs in the background, so the test polls for up to five seconds until no
        // session is current.
        assertTrue(terminal.waitFor(() -> terminal.db(db -> db.sessionDao().getCurrentSession()) == null, 5000));
        terminal.settle();
        List<Long> left = terminal.db(db -> {
            java.util.ArrayList<Long> present = new java.util.ArrayList<>();
            android.database.Cursor cursor = db.query("SELECT id FROM sessions ORDER BY id", null);
            while (cursor.moveToNext()) {
                present.add(cursor.getLong(0));
            }
            cursor.close();
            return present;
        });
        // Only the 150-day-old session is deleted; the recent one and the newly closed one remain.
        assertEquals(List.of(ids[1], ids[2]), left);

        terminal.db(db -> {
            Session open = new Session();
            open.setStartDate(ago(23, TimeUnit.HOURS));
            return db.sessionDao().insertSession(open);
        });
        SessionMaintenanceUtils.setSessionWorker();
        // Nothing changes to poll for here, so a fixed wait gives the worker time to run.
        terminal.idle(1500);
        assertNotNull("a session open for less than a day stays open", terminal.db(db -> db.sessionDao().getCurrentSession()));
    }

    @Test
    public void manualSynchronisationShowsTheDaemonsResult() throws Exception {
        Terminal terminal = twoPayments();
        terminal.navigate(R.id.nav_settings);
        terminal.click(R.id.sync_layout, R.id.sync_button);
        terminal.settle();
        // The loading dialog stays up and shows the result text.
        assertTrue(terminal.topDialogFragment() instanceof LoadingDialog);
        assertEquals("Synchronisation done", terminal.dialogText());
        assertEquals(0, terminal.daemon.ordersToUpload());
        terminal.recreate();
        // The result must survive the activity being recreated.
        assertEquals("Synchronisation done", terminal.dialogText());

        // A second terminal whose daemon service is built from a JSON body with an empty cards
        // array; its synchronisation must report failure.
        Terminal offline = new Terminal(new SdkServiceStandIn("{\"cards\":[]}"));
        offline.navigate(R.id.nav_settings);
        offline.click(R.id.sync_layout, R.id.sync_button);
        offline.settle();
        assertEquals("Synchronisation failed", offline.dialogText());
    }
}
