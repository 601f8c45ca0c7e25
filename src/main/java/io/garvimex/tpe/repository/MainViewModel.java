/*
 * Holds the screen state of the payment terminal as LiveData streams and starts the work that
 * fills them. Tag operations (debit, history read, cancel) each run as a ScanDialogAsyncTask
 * subclass that is handed the shared stepLiveData before it executes. Database reads, session
 * upkeep and the calculator run on plain background threads and publish with postValue. A few
 * session checks instead query the DAO on the caller's thread. Only the injected constructor
 * creates the streams and the repository; the no-argument constructor leaves every field null.
 */
package io.garvimex.tpe.repository;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.sqlite.db.SimpleSQLiteQuery;

import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.asynctask.CancelOrderAsyncTask;
import io.garvimex.tpe.asynctask.DebitOperationAsyncTask;
import io.garvimex.tpe.asynctask.ReadTagHistoryTask;
import io.garvimex.tpe.asynctask.ScanDialogAsyncTask;
import io.garvimex.tpe.db.dao.LedgerDao;
import io.garvimex.tpe.db.dao.TransactionDao;
import io.garvimex.tpe.db.entities.Ledger;
import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.db.joinedModels.LedgerHistory;
import io.garvimex.tpe.db.joinedModels.OverallStatisticItem;
import io.garvimex.tpe.db.joinedModels.OverallStatistics;
import io.garvimex.tpe.db.joinedModels.SessionItem;
import io.garvimex.tpe.utils.enums.ScanStep;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class MainViewModel extends ViewModel {
    private static final String TAG = "MainViewModel";
    /**
     * Matches an optional minus, digits and an optional fraction, but not where the match would
     * start right after a digit, a dot or a closing parenthesis. So in "5-3" the minus is read as
     * an operator and the numbers are 5 and 3, while in "2*-3" it belongs to the number and the
     * numbers are 2 and -3.
     */
    private static final Pattern NUMBER = Pattern.compile("(?<![\\d.)])-?\\d+(\\.\\d*)?");
    // The repository being used by this ViewModel.
    MainRepository appRepository;

    /**
     * One stream shared by every scan task started here, so observers see the steps of whichever
     * task wrote last.
     */
    public MutableLiveData<ScanStep> stepLiveData;
    public MutableLiveData<HashMap<Transaction, List<Transaction>>> tagTransactionsLiveData;
    public MutableLiveData<List<LedgerHistory>> ledgerHistory;
    public MutableLiveData<OverallStatistics> statisticsViewModelMutableLiveData;
    public MutableLiveData<String> computedExpressionResult;
    public LiveData<PagedList<SessionItem>> sessionsList;

    /**
     * Leaves every field null, so any getter or action called on such an instance returns null or
     * throws.
     */
    public MainViewModel() {

    }

    @Inject
    public MainViewModel(MainRepository application) {
        this.appRepository = application;
        this.stepLiveData = new MutableLiveData<>();
        this.tagTransactionsLiveData = new MutableLiveData<HashMap<Transaction, List<Transaction>>>();
        this.ledgerHistory = new MutableLiveData<List<LedgerHistory>>();
        this.statisticsViewModelMutableLiveData = new MutableLiveData<OverallStatistics>();
        this.computedExpressionResult = new MutableLiveData<String>();
        // Pages of 50 rows, with placeholders so the list reports the full count before all pages
        // load.
        final PagedList.Config PAGE_CONFIG = (new PagedList.Config.Builder())
                .setEnablePlaceholders(true)
                .setPageSize(50).build();
        // Built once per ViewModel; the paged list keeps following the DAO's date-ordered session
        // source for the ViewModel's lifetime.
        this.sessionsList = new LivePagedListBuilder<>(
                appRepository.getSessionDao().getSessionsByDate(), PAGE_CONFIG).build();
    }

    public LiveData<ScanStep> getStepLiveData(){
        return this.stepLiveData;
    }

    public LiveData<HashMap<Transaction, List<Transaction>>> getTagTransactionsLiveData(){
        return this.tagTransactionsLiveData;
    }

    public LiveData<List<LedgerHistory>> getHistoryLiveData(){
        return this.ledgerHistory;
    }

    public LiveData<OverallStatistics> getStatisticsViewModelMutableLiveData(){
        return this.statisticsViewModelMutableLiveData;
    }

    public LiveData<PagedList<SessionItem>> getSessionsList() {
        return sessionsList;
    }

    /**
     * Must run before execute so that the task's first step already reaches observers of
     * getStepLiveData.
     */
    public void registerScanDialogAsyncTask(ScanDialogAsyncTask task) {
        task.setStepLiveData(this.stepLiveData);
    }

    public LiveData<String> getComputedExpressionResult(){
        return this.computedExpressionResult;
    }

    public void createTransactionOnTagDebit(Long amount, ICashlessTag cashlessTag) {
        ScanDialogAsyncTask task = new DebitOperationAsyncTask(amount, appRepository);
        registerScanDialogAsyncTask(task);
        task.execute(cashlessTag);
    }

    public void getTransactionHistoryForTag(ICashlessTag cashlessTag) {
        ScanDialogAsyncTask task = new ReadTagHistoryTask( appRepository, this.tagTransactionsLiveData);
        registerScanDialogAsyncTask(task);
        task.execute(cashlessTag);
    }

    public void cancelTransactionForTag(final Transaction transaction, ICashlessTag cashlessTag) {
        ScanDialogAsyncTask task = new CancelOrderAsyncTask(transaction, appRepository);
        registerScanDialogAsyncTask(task);
        task.execute(cashlessTag);
    }

    /**
     * The DAO is queried on a new thread, and postValue is needed because setValue is only allowed
     * on the main thread.
     */
    public void getLedgerHistory() {
        new Thread(() -> {
            List<LedgerHistory> ledgerHistory = appRepository.getLedgerDao().getLedgerHistory();
            this.ledgerHistory.postValue(ledgerHistory);
        }).start();
    }

    /**
     * Each window starts at 00:00:00 of today minus N days and ends at the current time read for
     * its own query. For example, at 15:00 the three-day figure covers three full past days plus
     * today up to 15:00.
     */
    public void computeStatistics() {
        new Thread(() -> {
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            OverallStatisticItem todayStat = appRepository.getTransactionDao().getStatisticsTransactionsBetweenDates(today.getTime(), Calendar.getInstance().getTime());

            Calendar threeDays = Calendar.getInstance();
            threeDays.set(Calendar.HOUR_OF_DAY, 0);
            threeDays.set(Calendar.MINUTE, 0);
            threeDays.set(Calendar.SECOND, 0);
            threeDays.add(Calendar.DATE, -3);

            OverallStatisticItem threeStat = appRepository.getTransactionDao().getStatisticsTransactionsBetweenDates(threeDays.getTime(), Calendar.getInstance().getTime());

            Calendar sevenDays = Calendar.getInstance();
            sevenDays.set(Calendar.HOUR_OF_DAY, 0);
            sevenDays.set(Calendar.MINUTE, 0);
            sevenDays.set(Calendar.SECOND, 0);
            sevenDays.add(Calendar.DATE, -7);
            OverallStatisticItem sevenStat = appRepository.getTransactionDao().getStatisticsTransactionsBetweenDates(sevenDays.getTime(), Calendar.getInstance().getTime());

            Calendar thirtyDays = Calendar.getInstance();
            thirtyDays.set(Calendar.HOUR_OF_DAY, 0);
            thirtyDays.set(Calendar.MINUTE, 0);
            thirtyDays.set(Calendar.SECOND, 0);
            thirtyDays.add(Calendar.DATE, -30);
            OverallStatisticItem thirtyStat = appRepository.getTransactionDao().getStatisticsTransactionsBetweenDates(thirtyDays.getTime(), Calendar.getInstance().getTime());

            // The order today, three, seven, thirty days is the constructor's argument order.
            statisticsViewModelMutableLiveData.postValue(new OverallStatistics(todayStat, threeStat, sevenStat, thirtyStat));
        }).start();
    }


    /**
     * Runs the DAO query on the calling thread. It returns true only when a current session exists
     * and more than 24 hours have passed since its start; for example, a session started at 08:00
     * needs closing after 08:00 the next day. Whether the session is already closed is not checked
     * here.
     */
    public boolean doesSessionNeedClosing() {
        Log.i(TAG, "does SessionNeedClosing? ");
        Session session = appRepository.getSessionDao().getCurrentSession();
        if (session != null) {
            Date sessionStart = session.getStartDate();
            Calendar cal = Calendar.getInstance();
            cal.setTime(sessionStart);
            cal.add(Calendar.HOUR_OF_DAY, 24);
            Date sessionEnd = cal.getTime();
            Date now = Calendar.getInstance().getTime();
            return now.after(sessionEnd);
        } else {
            return false;
        }
    }

    /**
     * The lookup is synchronous, but the close itself is sent to a background thread by
     * closeSession. Nothing happens when there is no session or it is already closed.
     */
    public void closeCurrentSession() {
        Log.i(TAG, "close Current Session");
        Session session = appRepository.getSessionDao().getCurrentSession();
        if (session != null && !session.isClosed()) {
            this.closeSession(session);
        }
    }

    public void closeSession(final Session session) {
        new Thread(() -> {
            appRepository.closeSession(session);
        }).start();
    }

    /**
     * The cutoff is now minus the given number of months. For example, with 3 it is the same
     * moment three months ago, and that date is passed to the DAO's maintenance delete.
     */
    public void deleteOldSessions(int maxMonthsForSessionStorage) {
        new Thread(() -> {
            final Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MONTH, -(maxMonthsForSessionStorage));
            Date maxDate = cal.getTime();
            appRepository.getSessionDao().deleteSessionsMaintenance(maxDate);
        }).start();
    }

    public LiveData<Boolean> isOnline() {
        return appRepository.isOnline();
    }

    /**
     * Reads the pending transaction from the application singleton and does nothing if there is
     * none. A cancelled one updates its existing row and adds a ledger line with the amount
     * negated under its own id; for example, 500 becomes -500. Any other is inserted, and the
     * ledger line uses the id the insert returns with the positive amount.
     */
    public void manageTransactionIntoDataBaseAfterSuccessfulRetry() {
        new Thread(() -> {
            Transaction transaction = TpeApplication.getInstance().getCurrentTransaction();
            long currentSessionID = appRepository.getCurrentSessionID();
            TransactionDao transactionDao = appRepository.getTransactionDao();
            LedgerDao ledgerDao = appRepository.getLedgerDao();

            Ledger ledger = null;
            if (transaction != null) {
                if (transaction.isCancelled()) {
                    transactionDao.update(transaction);
                    ledger = new Ledger(transaction.getId(), transaction.getAmount() * -1, currentSessionID);
                } else {
                    long transactionId = transactionDao.insertTransaction(transaction);
                    ledger = new Ledger(transactionId, transaction.getAmount(), currentSessionID);
                }
                ledgerDao.insertLedger(ledger);
            }
        }).start();
    }

    /**
     * An empty expression is ignored and posts nothing. For example, "12.5*2" becomes "SELECT ?*?"
     * with 12.5 and 2.0 bound. Because operands are bound as doubles, SQLite divides in floating
     * point, so 7/2 gives 3.5.
     */
    public void computeOperation(String expression) {
        if (!expression.isEmpty()) {
            new Thread(() -> {
                // Each number, with its sign when one starts it, is bound as a parameter, so only
                // the operators reach the SQL text.
                List<Double> numbers = new ArrayList<>();
                Matcher number = NUMBER.matcher(expression);
                // A StringBuffer is used because appendReplacement and appendTail accept it.
                StringBuffer sql = new StringBuffer("SELECT ");
                while (number.find()) {
                    numbers.add(Double.valueOf(number.group()));
                    number.appendReplacement(sql, "?");
                }
                // Copies the operators and parentheses that follow the last number.
                number.appendTail(sql);
                double result;
                try {
                    result = appRepository.getLedgerDao().computeOperation(new SimpleSQLiteQuery(sql.toString(), numbers.toArray()));
                } catch (SQLiteException e) {
                    // An expression SQLite cannot evaluate leaves the typed amount as it is.
                    return;
                }
                // Rounds half up to two places; for example, 10/3 gives 3.33 and 2.675 gives 2.68.
                result = BigDecimal.valueOf(result).setScale(2, RoundingMode.HALF_UP).doubleValue();
                // The default locale may format with a decimal comma, so the comma is swapped for
                // a dot; "3,33" becomes "3.33".
                computedExpressionResult.postValue(String.format("%.2f", result).replace(",", "."));
            }).start();
        }
    }
}
