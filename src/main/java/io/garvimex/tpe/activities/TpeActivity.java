/*
 * Runs the main point-of-sale screen. It hosts the content fragments behind a navigation drawer,
 * starts the SDK and NFC, and drives three tag flows: debit, refund (cancel) and balance read. The
 * static currentState picks the flow. onValidate sets it for a debit, onCredit for a refund, and
 * the menu or drawer for a read. onCashlessTag then branches on it and calls MainViewModel. The
 * view model's step LiveData colours the ScanDialog progress bars and ends in a success, warning
 * or error dialog. Static fields carry amounts, balances, the last tag and retry counters between
 * the tap handler, the observers and the dialogs. EventBus handlers are live only between onStart
 * and onStop.
 */
package io.garvimex.tpe.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.internal.NavigationMenuView;
import com.google.android.material.navigation.NavigationView;

import io.garvimex.ClearUIEvent;
import io.garvimex.android.sdk.GarviMexSDK;
import io.garvimex.android.sdk.exceptions.SDKException;
import io.garvimex.android.sdk.nfc.NfcCallback;
import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.TicketHelper;
import io.garvimex.core.printer.events.PrintStartedEvent;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.core.printer.events.PrinterStateEvent;
import io.garvimex.core.printer.exceptions.PrinterException;
import io.garvimex.core.printer.generic.PrinterBrand;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.core.printer.wizar.WizarPrintAdapter;
import io.garvimex.core.update.LatestVersionConsumer;
import io.garvimex.core.utils.StringUtils;
import io.garvimex.tpe.BuildConfig;
import io.garvimex.tpe.NumberPadListener;
import io.garvimex.tpe.R;
import io.garvimex.tpe.adapters.SimpleDividerDecoration;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.MainLayoutBinding;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.dialogs.BalanceDialog;
import io.garvimex.tpe.dialogs.BaseDialog;
import io.garvimex.tpe.dialogs.LatestVersionDialog;
import io.garvimex.tpe.dialogs.LoadingDialog;
import io.garvimex.tpe.dialogs.NotificationDialog;
import io.garvimex.tpe.dialogs.OfflineDialog;
import io.garvimex.tpe.dialogs.ScanDialog;
import io.garvimex.tpe.events.CreditTransactionEvent;
import io.garvimex.tpe.events.PrintTransactionsEvent;
import io.garvimex.tpe.events.RetryOperationEvent;
import io.garvimex.tpe.events.SynchronisationEvent;
import io.garvimex.tpe.fragments.main.HistoryFragment;
import io.garvimex.tpe.fragments.main.OverallStatisticsFragment;
import io.garvimex.tpe.fragments.main.PaymentFragment;
import io.garvimex.tpe.fragments.main.SessionsFragment;
import io.garvimex.tpe.fragments.main.SettingsFragment;
import io.garvimex.tpe.repository.MainViewModel;
import io.garvimex.tpe.utils.SessionMaintenanceUtils;
import io.garvimex.tpe.utils.enums.CurrentState;
import io.garvimex.tpe.utils.enums.DialogType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Receives detected tags through NfcCallback.CashlessTag and the validated amount through
 * NumberPadListener. Most dialogs go through showDialog, which replaces the one held in the dialog
 * field.
 */
public class TpeActivity extends AppCompatActivity implements NfcCallback.CashlessTag, NumberPadListener {

    private static final String TAG = "TpeActivity";

    /**
     * Delay before the success dialog is built, both after the FIFTH_STEP and after a successful
     * retry.
     */
    public static final long TIMER_500_MILISECONDES  = 500;

    /**
     * Static, so it is shared by all instances and reassigned each time onCreate runs. onResume
     * and onPause use it without a null check, so onCreate must have run first.
     */
    public static GarviMexSDK garviMexSDK;

    private MainLayoutBinding binding;
    /**
     * Filled by the tag-history observer and passed to the balance dialog with the transactions
     * list below.
     */
    public Transaction lastTransaction;
    public List<Transaction> transactions = new ArrayList<>();
    /**
     * The dialog last passed to showDialog. The step observer and the tap handler check whether it
     * is a ScanDialog before acting.
     */
    public BaseDialog dialog;
    /**
     * Becomes true once setupPrinter returns true, so onStart stops retrying the printer setup for
     * this instance.
     */
    private boolean setup =false;
    /**
     * The background printer connection. setupPrinter and resetPrinter cancel any previous task
     * before going on.
     */
    private AsyncConnect connectPrinter;
    /**
     * The operation in progress: STAND_BY, DEBIT_OPERATION, CANCEL_OPERATION or
     * READ_TAG_OPERATION. Tap handling, step results and dialog texts branch on it.
     */
    public static CurrentState currentState = CurrentState.STAND_BY;
    /**
     * The most recent tag. Retries, displayRetrialStep and manageBalanceType read it later, after
     * the tap handler has returned.
     */
    public static ICashlessTag iCashlessTag;
    /**
     * Amount of the pending debit or refund. It is cleared on NOK_FORTH_STEP, so that
     * showScanningUI shows the retry count instead of the amount.
     */
    public static Long amount;

    /**
     * Failed retry attempts in a row. displayRetrialStep gives up when this reaches 4.
     */
    public static int nbOfConsecutiveRetryErrors = 0;
    /**
     * Balance read from the tag at the last normal tap. A successful retry adjusts it by
     * previousAmount.
     */
    public static  Long lastScannedTagBalance= null;
    /**
     * Copy of amount for the result dialogs. It is only overwritten by a non-null, non-zero
     * amount, so it survives amount being cleared during a retry.
     */
    Long previousAmount = null;
    public static UUID lastScannedTagUUID;

    /**
     * True only when a retry failed because a different tag was presented. Every new tap resets it
     * to false.
     */
    public static boolean retryException = false;

    /**
     * Loading dialog shown while a print job runs. The next PrinterEvent dismisses it and clears
     * it.
     */
    @Nullable
    public static LoadingDialog currentlyPrinting;

    /**
     * Network state from the view model. onCreateOptionsMenu reads it to pick the toolbar status
     * icon.
     */
    boolean isDeviceConnected = true;

    public static MainViewModel mainViewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Posts the handling of a detected tag on the main thread
     */
    protected Handler tapHandler;
    /**
     * The work for the latest tap. It is rebuilt on every tap, so only the newest tag is captured.
     */
    protected Runnable tapRunnable;
    /**
     * Kept so that the failure toast can cancel the "initialising" toast before it shows itself.
     */
    public Toast initialisationToast;

    private final View.OnClickListener burgerListener = view -> binding.drawerLayout.openDrawer(binding.navView);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Wraps the existing default handler. The only case it swallows is a TimeoutException on
        // the FinalizerWatchdogDaemon thread. Every other throwable goes to the previous handler.
        // If there was no previous handler, nothing happens at all.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            if (!thread.getName().equals("FinalizerWatchdogDaemon") || !(throwable instanceof TimeoutException)) {
                if (defaultUncaughtExceptionHandler != null) {
                    defaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
            }
        });

        this.binding = MainLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbarView);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Tablets are locked to landscape and phones to portrait, from a boolean resource.
        if (getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        binding.toolbarView.setNavigationIcon(R.drawable.burger_menu);

        binding.toolbarView.setNavigationOnClickListener(burgerListener);

        // Assumes the NavigationView's first child is its menu list. The divider decoration is
        // added to that list.
        final NavigationMenuView mNavigationView = (NavigationMenuView) binding.navView.getChildAt(0);

        mNavigationView.addItemDecoration(new SimpleDividerDecoration());

        binding.navView.setNavigationItemSelectedListener(navigationListener);

        binding.versionNumber.setText(getString(R.string.version, BuildConfig.VERSION_NAME));

        // The "initialising" toast is only shown when the application has not yet recorded a
        // successful initialisation.
        if (!TpeApplication.getInstance().isSDKInitialised()){
            initialisationToast = Toast.makeText(TpeActivity.this, getString(R.string.sdk_initialisation), Toast.LENGTH_SHORT);
            initialisationToast.show();
        }

        // Initialise garviMex SDK
        garviMexSDK = GarviMexSDK.init(TpeActivity.this, BuildConfig.APP_CODE_NAME, BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, initialised -> {
            // Called with the initialisation result. On success, NFC is enabled unless the
            // application already flags it as enabled. The flag is only set if enableNfc did not
            // throw. Then initialisation is recorded and the offline allowance is checked.
            if (initialised) {
                if (!TpeApplication.getInstance().isNfcEnabled()){
                    try {
                        garviMexSDK.enableNfc(TpeActivity.this);
                        TpeApplication.getInstance().setNfcEnabled(true);
                    } catch (SDKException e) {
                        e.printStackTrace();
                    }
                }
                TpeApplication.getInstance().setSDKInitialised(true);
                initialisationToast = Toast.makeText(TpeActivity.this, getString(R.string.sdk_initialised), Toast.LENGTH_SHORT);
                initialisationToast.show();
                // Runs here and in onResume, so the offline dialog appears as soon as contract
                // settings can be read from the SDK.
                checkDeviceIsOffline();
            } else {
                TpeApplication.getInstance().setSDKInitialised(false);
                // Null when the "initialising" toast was never shown, because the SDK had already
                // been initialised.
                if (initialisationToast != null) {
                    initialisationToast.cancel();
                }
                initialisationToast = Toast.makeText(TpeActivity.this, getString(R.string.sdk_connection_nok), Toast.LENGTH_SHORT);
                initialisationToast.show();
            }
        });

        // On initialise le component
        TpeApplication.getInstance().component().inject(this);

        // The payment screen is the default content, and the state starts at STAND_BY.
        paymentFragment();
        setCurrentState(CurrentState.STAND_BY);

        // viewModelFactory is filled by the inject call above, so this line has to stay after the
        // injection. Otherwise the provider would get a null factory.
        mainViewModel = new ViewModelProvider(this, viewModelFactory).get(MainViewModel.class);

        // Step results are dropped while no dialog has been shown yet. Steps one to four only
        // recolour a visible ScanDialog.
        mainViewModel.getStepLiveData().observe(TpeActivity.this, step -> {
            if (dialog != null) {
                switch (step) {
                    case FIRST_STEP:
                        updateUIForFirstStep();
                        break;
                    case SECOND_STEP:
                        updateUIForSecondStep();
                        break;
                    case THIRD_STEP:
                        updateUIForThirdStep();
                        break;
                    case FORTH_STEP:
                        updateUIForForthStep();
                        break;
                    case FIFTH_STEP:
                        Timber.tag(TAG).d("FIFTH_STEP ");

                        // The success dialog is built after a 500 ms pause on a background thread
                        // and shown on the main thread. The ClearUIEvent below is posted at once,
                        // so it is sent before that dialog appears.
                        AsyncTask.execute(() -> {
                            try {
                                Thread.sleep(TIMER_500_MILISECONDES);
                            } catch (Exception ex) {
                                Timber.tag(TAG).d("run: %s", ex.getMessage());
                            }


                            // For a debit with a balance of 1000 and previousAmount 300,
                            // remainingCredit is 1000 - 300 = 700. For a refund of a 300
                            // transaction it is 1000 + 300 = 1300. If either stored value is null,
                            // or the state is neither of these, no success dialog is shown.
                            Transaction currentTransaction = TpeApplication.getInstance().getCurrentTransaction();
                            Long remainingCredit =null;
                            if (lastScannedTagBalance != null && previousAmount != null) {

                                if (getCurrentState() == CurrentState.DEBIT_OPERATION) {
                                    remainingCredit = lastScannedTagBalance - previousAmount;
                                } else if (getCurrentState() == CurrentState.CANCEL_OPERATION) {
                                    remainingCredit = lastScannedTagBalance + currentTransaction.getAmount();
                                }
                            }
                            if (remainingCredit != null) {

                                PrintTask task = TicketHelper.getTask(currentTransaction);

                                BaseDialog successDialog = NotificationDialog.newInstance(previousAmount,
                                        remainingCredit, task, NotificationDialog.NotificationType.SUCCESS);
                                runOnUiThread(() -> showDialog(successDialog));
                            }
                        });
                        EventBus.getDefault().post(new ClearUIEvent(true));
                        break;
                    case NOK_SECOND_STEP:
                        // Shows the requested amount next to the balance read at the tap.
                        showDialog(NotificationDialog.newInstance(previousAmount,
                                lastScannedTagBalance, NotificationDialog.NotificationType.WARNING_INSUFFICIENT_MOUNT_ON_TAG));
                        break;
                    case NOK_THIRD_STEP:
                        // The title comes from the state. It is the debit text for a debit, the
                        // refund text for a cancel, and an empty string in any other state.
                        String errorTitleMessage = getCurrentState() == CurrentState.DEBIT_OPERATION ? getString(R.string.debit_error_third_step) : "";
                        errorTitleMessage = getCurrentState() == CurrentState.CANCEL_OPERATION ? getString(R.string.refund_error_third_step) : errorTitleMessage;
                        showDialog(NotificationDialog.newInstance(getString(R.string.title_error),
                                errorTitleMessage, NotificationDialog.NotificationType.ERROR));
                        break;
                    case NOK_THIRD_STEP_MAX_CARD_BALANCE:
                        showDialog(getDialogWhenMaximumAmountForTagReached());
                        break;
                    case NOK_FORTH_STEP:
                        // Clears the amount and counts a failure. For example, a first failure
                        // gives count 1, and displayRetrialStep reopens the scan dialog showing 1.
                        // The fourth failure stops the retry.
                        amount = null;
                        nbOfConsecutiveRetryErrors++;
                        displayRetrialStep();
                        break;
                    // Any other step, including ones not listed, ends in the generic read-error
                    // dialog.
                    default:
                        showDialog(NotificationDialog.newInstance(getString(R.string.title_error),
                                getString(R.string.error_nfc_unable_read), NotificationDialog.NotificationType.ERROR));
                        break;

                }
            }
        });

        mainViewModel.getTagTransactionsLiveData().observe(TpeActivity.this, transactionListMap -> {

                // Each entry maps a transaction to a list. When the map has several entries the
                // last one iterated wins. When it is empty, the previous values are kept.
                for (Map.Entry<Transaction, List<Transaction>> entry : transactionListMap.entrySet()) {
                    lastTransaction = entry.getKey();
                    transactions = entry.getValue();
                }

                BaseDialog balanceDialog = null;

                try{
                    // Prefers the balance and UID held by the tag object and falls back to the
                    // values stored at the tap. Any exception, including a null iCashlessTag,
                    // turns into the read-error dialog.
                    if (iCashlessTag.getInfoDetailed() == null){
                        balanceDialog = BalanceDialog.newInstance(lastScannedTagBalance, lastScannedTagUUID, lastTransaction, transactions);
                    }else{
                        balanceDialog = BalanceDialog.newInstance(iCashlessTag.getInfoDetailed().getBalance(), iCashlessTag.getInfoDetailed().getUid(), lastTransaction, transactions);
                    }
                }catch (Exception ex){
                    Timber.e(ex);
                    balanceDialog = NotificationDialog.newInstance(getString(R.string.title_error),
                            getString(R.string.error_nfc_unable_read), NotificationDialog.NotificationType.ERROR);
                }
                showDialog(balanceDialog);


        });

        // Network state drives the toolbar icon through invalidateOptionsMenu.
        observeConnectionStatus();

        // Schedule the session maintenance worker
        SessionMaintenanceUtils.setSessionWorker();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    /**
     * The hasObservers guard keeps a second observer from being attached to the view model's
     * LiveData when one is already registered.
     */
    private void observeConnectionStatus() {
        LiveData<Boolean> networkConnection = mainViewModel.isOnline();
        if (!networkConnection.hasObservers()) {
            networkConnection.observe(this, aBoolean -> {
                // invalidateOptionsMenu makes onCreateOptionsMenu run again with the new icon.
                isDeviceConnected = aBoolean;
                invalidateOptionsMenu();
            });
        }
    }

    /**
     * Each step method colours every bar up to its own number. A skipped step therefore still
     * leaves the earlier bars green. A dialog that is not a ScanDialog is left untouched.
     */
    void updateUIForFirstStep(){
        if (dialog instanceof ScanDialog) {
            ScanDialog scanDialog = (ScanDialog) dialog;
            scanDialog.getBinding().firstStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
        }
    }
    void updateUIForSecondStep(){
        if (dialog instanceof ScanDialog) {
            ScanDialog scanDialog = (ScanDialog) dialog;
            scanDialog.getBinding().firstStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
            scanDialog.getBinding().secondStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
        }
    }
    void updateUIForThirdStep(){
        if (dialog instanceof ScanDialog) {
            ScanDialog scanDialog = (ScanDialog) dialog;
            scanDialog.getBinding().firstStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
            scanDialog.getBinding().secondStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
            scanDialog.getBinding().thirdStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
        }
    }

    void updateUIForForthStep(){
        if (dialog instanceof ScanDialog) {
            ScanDialog scanDialog = (ScanDialog) dialog;
            scanDialog.getBinding().firstStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
            scanDialog.getBinding().secondStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
            scanDialog.getBinding().thirdStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
            scanDialog.getBinding().forthStep.setBackgroundColor(getResources().getColor(R.color.green_dark));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister call in onStop, so the @Subscribe handlers receive events only
        // while the activity is started.
        EventBus.getDefault().register(this);

        // Retried on every start until a printer brand has been recognised.
        if (!setup) {
            setup = setupPrinter();
        }

        // Skips the online version check on debuggable builds and on devices whose brand or
        // manufacturer is one of the four names listed here.
        if (!((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !Build.BRAND.equals("SUNMI") && !Build.BRAND.equals("FAMOCO") && !Build.MANUFACTURER.equals("PAX") && !Build.BRAND.equals("wizarPOS")){
            checkLatestVersionOnline();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On this manufacturer's devices, an existing printer adapter is asked whether it is
        // ready. Any PrinterException is ignored.
        if ( Build.MANUFACTURER.equals("wizarPOS")){
            try{
                if ( PrinterHolder.getInstance().getPrinter()!= null){
                    PrinterHolder.getInstance().getPrinter().getAdapter().isReady();
                }
            }catch (PrinterException ex){

            }

        }

        // onPause disables NFC and clears the flag, so it is enabled again here on every resume. A
        // failure is shown through the SDK error dialog.
        if (!TpeApplication.getInstance().isNfcEnabled()){
            try {
                garviMexSDK.enableNfc(TpeActivity.this);
                TpeApplication.getInstance().setNfcEnabled(true);
            } catch (SDKException e) {
                manageSdkExceptionUI(e);
            }
        }
        // Re-checks the offline allowance only while the SDK service connection is up.
        if(garviMexSDK.getServiceStatusConnection()) {
            checkDeviceIsOffline();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        try {
            // The SDK handles the NFC intent. A false result means it could not be read, and an
            // SDKException is mapped to a dialog.
            if (!garviMexSDK.parseIntent(intent)) {

            showDialog(NotificationDialog.newInstance(getString(R.string.title_error),
                    getString(R.string.error_nfc_unable_read), NotificationDialog.NotificationType.ERROR));

            }
        } catch (SDKException e) {
           manageSdkExceptionUI(e);
        }

        super.onNewIntent(intent);
    }

   /**
    * Maps an SDK error to the UI. A missing error code gives the generic read error. While a retry
    * is in progress (count above zero), any coded error counts as another failed attempt and may
    * stop the retry. Otherwise each known code gets its own dialog and retryException is cleared.
    */
   void manageSdkExceptionUI(SDKException e){
        BaseDialog errorDialog = null;
        Timber.e(e);

        if (e.getErrorCode() == null){
            errorDialog = NotificationDialog.newInstance(getString(R.string.title_error),
                    getString(R.string.error_nfc_unable_read), NotificationDialog.NotificationType.ERROR);
            showDialog(errorDialog);
        }else{
            if (nbOfConsecutiveRetryErrors > 0){
                // Only a tag mismatch sets retryException. Other coded errors during a retry just
                // increase the count.
                if (e.getErrorCode() == SDKException.ErrorCode.RETRY_TAG_DOES_NOT_MATCH){
                    retryException = true;
                }
                nbOfConsecutiveRetryErrors++;
                displayRetrialStep();
            }else{
                switch (e.getErrorCode()){
                    case AUTHENTICATION_KEY_NOT_FOUND:
                        errorDialog = NotificationDialog.newInstance(getString(R.string.title_error),
                                getString(R.string.error_nfc_unable_authenticate), NotificationDialog.NotificationType.ERROR);
                        break;

                    case TAG_BANNED:
                        errorDialog = NotificationDialog.newInstance(getString(R.string.title_blocked),
                                getString(R.string.information_blocked), NotificationDialog.NotificationType.ERROR_BLOCKED);
                        break;

                    case AUTHENTICATION_KEY_FAILED:
                        errorDialog = NotificationDialog.newInstance(getString(R.string.title_error),
                                getString(R.string.error_damaged_tag_throw_bin), NotificationDialog.NotificationType.ERROR_THROW);

                        break;
                    case CONTRACT_NOT_CONFIGURED:
                        errorDialog = NotificationDialog.newInstance(getString(R.string.title_warning),
                                getString(R.string.error_no_point_of_interest_configured), NotificationDialog.NotificationType.INFO);
                        break;
                    case MAX_CARD_BALANCE:
                        errorDialog = getDialogWhenMaximumAmountForTagReached();
                        break;

                    default:
                        errorDialog = NotificationDialog.newInstance(getString(R.string.title_error),
                                getString(R.string.error_nfc_unable_read), NotificationDialog.NotificationType.ERROR);
                        break;
                }

                retryException = false;
                showDialog(errorDialog);
            }

        }
    }

    /**
     * Builds the maximum-balance warning. The read state gets the read wording, and every other
     * state gets the debit wording. Each wording has a variant without a value, used when the SDK
     * has no contract settings.
     */
    NotificationDialog getDialogWhenMaximumAmountForTagReached(){
        String maxBalance = null;
        if (garviMexSDK.getContractSettings() != null){
            maxBalance =  StringUtils.format(garviMexSDK.getContractSettings().getMaxCardBalance());
        }
        String content = getCurrentState() == CurrentState.READ_TAG_OPERATION ?
                maxBalance == null ? getString(R.string.information_max_balance_read_operation_without_value) : String.format(getString(R.string.information_max_balance_read_operation), maxBalance):
                maxBalance == null ? getString(R.string.information_max_balance_debit_operation_without_value) : String.format(getString(R.string.information_max_balance_debit_operation), maxBalance);
        return NotificationDialog.newInstance(getString(R.string.title_max_balance_read_operation),
                content, NotificationDialog.NotificationType.WARNING_AMOUNT_MAX_REACHED);
    }

    /**
     * This methode is called when a new tag is detected
     *
     * @see ICashlessTag
     * @param iCashlessTag : the cashless tag
     */
    @Override
    public void onCashlessTag(ICashlessTag iCashlessTag) {

        // Reset on every tap. Only manageSdkExceptionUI sets it again, for a tag mismatch during a
        // retry.
        retryException = false;
        tapRunnable = () -> {
            try {

                TpeActivity.iCashlessTag = iCashlessTag;

                // Taps are ignored unless a ScanDialog is currently visible.
                if (dialog instanceof ScanDialog && dialog.isVisible()){
                    // When the tag reports a pending retry, the interrupted operation is completed
                    // instead of starting a new one.
                    if (TpeActivity.iCashlessTag.hasRetry()) {
                        if (TpeActivity.iCashlessTag.retry()) {
                            runOnUiThread(this::updateUIForForthStep);
                            // A successful retry resets the failure count and marks all four steps
                            // done.
                            nbOfConsecutiveRetryErrors = 0;
                            Transaction currentTransaction = TpeApplication.getInstance().getCurrentTransaction();
                            if (currentTransaction != null) {
                                // Adjusts the stored balance. For example, a debit of 300 from
                                // 1000 leaves 700. If the transaction is flagged as cancelled, 300
                                // is added back. Both checks run, so a cancelled debit nets to
                                // zero.
                                if (lastScannedTagBalance != null) {
                                    if (getCurrentState() == CurrentState.DEBIT_OPERATION) {
                                        lastScannedTagBalance -=  (previousAmount );
                                    }
                                    if (currentTransaction.isCancelled()) {
                                        lastScannedTagBalance +=  (previousAmount );
                                    }
                                }
                                if (getCurrentState() == CurrentState.DEBIT_OPERATION) {
                                    // Copies the order data from the tag's commit info into the
                                    // transaction before it is stored back on the application.
                                    if ( TpeActivity.iCashlessTag.getCommitInfo() != null){
                                        manageBalanceType(currentTransaction);
                                        TpeApplication.getInstance().setCurrentTransaction(currentTransaction);
                                    }
                                }

                                // The view model persists the completed transaction.
                                mainViewModel.manageTransactionIntoDataBaseAfterSuccessfulRetry();

                                PrintTask task = TicketHelper.getTask(currentTransaction);

                                // Same delayed success dialog as the FIFTH_STEP, but it uses the
                                // adjusted lastScannedTagBalance as the remaining credit.
                                AsyncTask.execute(() -> {

                                    try {
                                        Thread.sleep(TIMER_500_MILISECONDES);
                                    } catch (Exception ex) {
                                        Timber.tag(TAG).d("run: %s", ex.getMessage());
                                    }

                                    BaseDialog dialog = NotificationDialog.newInstance(previousAmount,
                                            lastScannedTagBalance, task, NotificationDialog.NotificationType.SUCCESS);
                                    runOnUiThread(() -> showDialog(dialog));

                                });

                                // Posted at once, so it goes out before the delayed success dialog
                                // appears.
                                EventBus.getDefault().post(new ClearUIEvent(true));
                                // Only a refund goes back to STAND_BY here. A debit keeps its
                                // state.
                                if (getCurrentState() == CurrentState.CANCEL_OPERATION){
                                    setCurrentState(CurrentState.STAND_BY);
                                }

                            }
                        } else {
                            // The retry returned false. This counts as one failure, and the fourth
                            // one in a row stops the retry.
                            nbOfConsecutiveRetryErrors++;
                            displayRetrialStep();
                        }
                    } else {

                        // Normal tap: records the tag's UID and balance and clears the retry count
                        // before any state-specific work.
                        lastScannedTagUUID = iCashlessTag.getInfoDetailed().getUid();
                        lastScannedTagBalance = iCashlessTag.getInfoDetailed().getBalance();
                        nbOfConsecutiveRetryErrors = 0;
                        // previousAmount is not overwritten by a null or zero amount.
                        if (amount != null && amount != 0) {

                            previousAmount = amount;
                        }

                        if (getCurrentState() == CurrentState.READ_TAG_OPERATION) {

                            // A new tag has no history, so an information dialog replaces the
                            // history lookup.
                            if (iCashlessTag.isNew()){
                                showDialog(NotificationDialog.newInstance(getString(R.string.title_new_tag), getString(R.string.information_new_tag),
                                        NotificationDialog.NotificationType.INFO));
                            }else{
                                mainViewModel.getTransactionHistoryForTag(iCashlessTag);
                            }

                        }

                        // A debit needs a non-null amount. Without one, the tap records the
                        // balance and stops.
                        if (getCurrentState() == CurrentState.DEBIT_OPERATION && amount != null) {
                            mainViewModel.createTransactionOnTagDebit(amount, iCashlessTag);
                        }

                        if (getCurrentState() == CurrentState.CANCEL_OPERATION) {
                            Transaction currentTransaction = TpeApplication.getInstance().getCurrentTransaction();
                            if (currentTransaction != null) {
                                // The refund is only allowed on the tag that made the transaction.
                                // A different tag turns the scan dialog into an error with a close
                                // button.
                                if (!currentTransaction.getTag().equals(iCashlessTag.getInfoDetailed().getUid())) {
                                    if ((dialog instanceof ScanDialog)) {
                                        runOnUiThread(() -> {
                                            ScanDialog scanDialog = (ScanDialog) dialog;
                                            scanDialog.getBinding().title.setText(R.string.scan_dialog_title_error);
                                            scanDialog.getBinding().content.setText(R.string.error_refund_id);
                                            scanDialog.getBinding().close.setVisibility(View.VISIBLE);
                                        });
                                    }
                                } else {
                                    mainViewModel.cancelTransactionForTag(currentTransaction, iCashlessTag);
                                }
                            }
                        }
                    }
                }


            } catch (SDKException e) {
                manageSdkExceptionUI(e);
            }

        };

        // Handler() binds to the Looper of the thread running this callback. The runnable is
        // posted, so the tap is handled after the callback returns.
        tapHandler = new Handler();
        tapHandler.post(tapRunnable);

    }



    /**
     * Copies the order UID and the refundable, non-refundable and non-accounting parts from the
     * tag's commit info. This assumes getCommitInfo() is non-null, which the caller checks first.
     */
    private void manageBalanceType(Transaction currentTransaction) {
        UUID orderUUID = iCashlessTag.getCommitInfo().getOrderInfo().getOrderUid();
        Long nonAccounting = iCashlessTag.getCommitInfo().getOrderInfo().getNonAccounting();
        Long nonRefundable = iCashlessTag.getCommitInfo().getOrderInfo().getNonRefundable();
        Long refundableBalance = iCashlessTag.getCommitInfo().getOrderInfo().getRefundable();

        currentTransaction.setTransactionUUID(orderUUID);
        currentTransaction.setRefundable(refundableBalance);
        currentTransaction.setNonRefundable(nonRefundable);
        currentTransaction.setNonAccounting(nonAccounting);

    }

    void displayRetrialStep() {
        // The threshold: for example, a count of 3 reopens the scan dialog, and 4 stops the tag's
        // retry, resets the count and asks for the tag to be thrown away.
        if (nbOfConsecutiveRetryErrors >= 4) {
            iCashlessTag.stopRetry();
            nbOfConsecutiveRetryErrors = 0;
            showDialog(NotificationDialog.newInstance(getString(R.string.title_error),
                    getString(R.string.error_damaged_tag_throw_bin), NotificationDialog.NotificationType.ERROR_THROW));
        } else {
            showScanningUI();
        }
    }

    /**
     * The state is set to DEBIT_OPERATION and the amount stored before the SDK check. Both stay
     * set when only the "not yet initialised" dialog is shown.
     */
    @Override
    public void onValidate(final Long finalAmount) {
        setCurrentState(CurrentState.DEBIT_OPERATION);

        amount = finalAmount;

        if (TpeApplication.getInstance().isSDKInitialised()) {
            showScanningUI();

        }else{
            showDialog(NotificationDialog.newInstance(getString(R.string.title_error),  getString(R.string.sdk_not_yet_initialised),NotificationDialog.NotificationType.INFO));
        }

    }

    /**
     * The amount takes precedence. The retry count is only passed when amount is null and the
     * count is non-zero. Otherwise the dialog gets no arguments.
     */
    public void showScanningUI() {
        ScanDialog scanDialog = ScanDialog.newInstance();
        Bundle bundle = null;
        if (amount != null) {
                bundle = new Bundle();
                bundle.putLong("amount", amount);

        }else if (nbOfConsecutiveRetryErrors !=0){
                bundle = new Bundle();
                bundle.putInt("nbOfConsecutiveRetryErrors", nbOfConsecutiveRetryErrors);

        }
        if (bundle != null) {
            scanDialog.setArguments(bundle);
        }

        showDialog(scanDialog);
    }


    /**
     * Only CANCEL_TRANSACTION events are handled. An already cancelled transaction gets an error.
     * Otherwise the refund state, the transaction and both amount fields are set before scanning.
     */
    @Subscribe
    public void onCredit(final CreditTransactionEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == DialogType.CANCEL_TRANSACTION) {
            Transaction transaction = event.getTransaction();
            if (transaction.isCancelled()) {
                showDialog(NotificationDialog.newInstance(getString(R.string.title_error),
                        getString(R.string.error_transaction_already_credited), NotificationDialog.NotificationType.ERROR));
            } else {
                setCurrentState(CurrentState.CANCEL_OPERATION);
                TpeApplication.getInstance().setCurrentTransaction(transaction);

                amount = transaction.getAmount();
                previousAmount = amount;
                showScanningUI();
            }
        }
    }

    @Subscribe
    public void onShowScanningUIWhenTagRetryNeeded(RetryOperationEvent event) {
        Timber.tag(TAG).d("onShowScanningUIWhenTagRetryNeeded ");


        // Scanning reopens only when the event asks for it.
        if (event.isShowScanningUI()) {
            showScanningUI();
        }

    }

    public MainViewModel getMainViewModel() {
        return mainViewModel;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_view, menu);

        MenuItem internetState = menu.findItem(R.id.internetState);

        // Picks the connected or disconnected icon from isDeviceConnected each time the menu is
        // rebuilt.
        internetState.setIcon(isDeviceConnected ? ResourcesCompat.getDrawable(getResources(), R.drawable.status_connexion_ok, null) : ResourcesCompat.getDrawable(getResources(), R.drawable.status_connexion_nok, null));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Only the search item is handled. It starts a balance read, the same as the drawer's
        // balance entry.
        if (menuItem.getItemId() == R.id.search_right){
            setCurrentState(CurrentState.READ_TAG_OPERATION);
            showScanningUI();
        }

        return true;
    }


    @Subscribe
    public void onPrinterStatus(final PrinterStateEvent event) {
        if (event != null && event.getStatus() != null) {
            // Stores the last non-null printer status on the application.
            TpeApplication.getInstance().setLastPrinterStatus(event.getStatus());
        }
    }

    @Subscribe
    public void onPrintingStartedStatus(final PrintStartedEvent event) {
        // The loading dialog is shown directly, not through showDialog, so it does not replace the
        // tracked dialog.
        if (event != null && event.isCurrentlyPrinting()) {
            currentlyPrinting = LoadingDialog.newInstance(getString(R.string.title_error), R.string.ui_printing, true);
            FragmentManager fragmentManager = getSupportFragmentManager();
            currentlyPrinting.show(fragmentManager, currentlyPrinting.getTag());
        }
    }

    @Subscribe
    public void onPrintedTaskStatus(final PrinterEvent event) {
        if (event != null) {
            if (currentlyPrinting != null){
                // Any finished print job closes the printing dialog. A failed one adds an error
                // shown outside showDialog.
                currentlyPrinting.dismiss();
                currentlyPrinting = null;
            }

            if (!event.isSuccess()) {
                BaseDialog d = NotificationDialog.newInstance(getString(R.string.title_error),
                        getString(R.string.error_no_configurated_printer), NotificationDialog.NotificationType.ERROR);
                d.show(getSupportFragmentManager(), d.getTag());
            }
        }
    }

    /**
     * ------------------------------------------------------------------------------------
     * <p>
     * Menu part
     * <p>
     * ------------------------------------------------------------------------------------
     */
    private final NavigationView.OnNavigationItemSelectedListener navigationListener = item -> {

        // This listener is a field initialiser, so it already exists when onCreate installs it on
        // the drawer.
        item.setChecked(true);

        // The balance entry opens a scan dialog, not a screen, so the toolbar title stays
        // unchanged.
        if (item.getItemId() != R.id.nav_balance && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(item.getTitle());
        }

        // Closing the drawer before switching means the new content is not hidden behind it.
        binding.drawerLayout.closeDrawers();

        final int itemId = item.getItemId();

        if (itemId == R.id.nav_pay) {
            paymentFragment();
        } else if (itemId == R.id.nav_balance) {
            setCurrentState(CurrentState.READ_TAG_OPERATION);
            showScanningUI();
        } else if (itemId == R.id.nav_history) {
            historyFragment();
        } else if (itemId == R.id.nav_stats) {
            statsFragment();
        } else if (itemId == R.id.nav_sessions) {
            sessionsFragment();
        }else if (itemId == R.id.nav_settings) {
            settingsFragment();
        }

        return true;
    };



    /**
     * Each menu choice builds a new fragment that replaces whatever is in content_frame. The
     * fragment's TAG is used as the transaction tag.
     */
    private void paymentFragment() {
        PaymentFragment paymentFragment = new PaymentFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, paymentFragment, PaymentFragment.TAG)
                .commit();
    }
    private void historyFragment() {
        HistoryFragment historyFragment = new HistoryFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, historyFragment, HistoryFragment.TAG)
                .commit();
    }
    private void statsFragment() {
        OverallStatisticsFragment overallStatisticsFragment = new OverallStatisticsFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, overallStatisticsFragment, OverallStatisticsFragment.TAG)
                .commit();
    }

    private void sessionsFragment() {
        SessionsFragment sessionsFragment = new SessionsFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, sessionsFragment, SessionsFragment.TAG)
                .commit();
    }
    private void settingsFragment() {
        SettingsFragment settingsFragment = new SettingsFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, settingsFragment, SettingsFragment.TAG)
                .commit();
    }

    /**
     * Setup a printer
     *
     * @return false if no printer brand matches the saved printer name
     */
    public boolean setupPrinter() {
        // Cancelling any running connection first keeps two tasks from configuring the printer
        // holder at the same time.
        if (connectPrinter != null) {
            connectPrinter.cancel(true);
        }

        // Get printer name setted in preferences
        String printerName = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext())
                .getString(SettingsFragment.TAG_PRINTER_NAME, getResources().getStringArray(R.array.array_printers_epson)[0]);

        // The `printerBrand` can be null

        PrinterBrand printerBrand = PrinterBrand.getBrand(printerName);

        // A saved name that matches no brand leaves setup false, so the next onStart tries again.
        if (printerBrand == null) {
            return false;
        }

        // These three brands are started on the calling thread. Every other brand connects through
        // AsyncConnect. Both paths return true even if the connection later fails.
        switch (printerBrand) {
            case SUNMI:
            case WIZARPOS:
            case ADVANTECH:
                startPrinter();
                break;
            default:
                connectPrinter = new AsyncConnect();
                connectPrinter.execute();
                break;
        }

        return true;
    }


    /**
     * Initialize printer
     */
    private boolean startPrinter() {
        // Reads the printer name, path and protocol saved by the settings screen. The name
        // defaults to the first entry of the printer array, the path to an empty string, and the
        // protocol to none.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        String printerName = preferences.getString(SettingsFragment.TAG_PRINTER_NAME, getResources().getStringArray(R.array.array_printers_epson)[0]);
        String printerAddress = preferences.getString(SettingsFragment.TAG_PRINTER_PATH, "");
        String protocolName = preferences.getString(SettingsFragment.TAG_PRINTER_PROTOCOL, null);
        PrinterHolder.Protocol protocol = PrinterHolder.Protocol.getProtocol(protocolName);

        // An unknown or missing protocol skips the setup and returns false.
        if ( printerName != null && protocol != null ) {

            PrinterHolder printerHolder = PrinterHolder.getInstance();
            try {
                printerHolder.setPrinter(PrinterInfo.createPrinterInfo(printerName, printerAddress, protocol));
                // Setting the printer and checking readiness both sit in the try. A
                // PrinterException from either makes the method return false.
                PrinterHolder.isPrinterReady(this.getApplicationContext());

                return true;
            } catch (PrinterException ignored) {

            }
        }

        return false;
    }


    /**
     * Async class to connect printer
     */
    private class AsyncConnect extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(final Void... params) {
            // Runs the same startPrinter work off the main thread.
            return startPrinter();
        }

        @Override
        protected void onPostExecute(Boolean result) {

        }
    }

    /**
     * Cancels any pending connection and clears the printer held by PrinterHolder. A
     * PrinterException is ignored.
     */
    public void resetPrinter() {
        if (connectPrinter != null) {
            connectPrinter.cancel(true);
        }

        try {
            PrinterHolder.getInstance().setPrinter(null);
            PrinterHolder.getInstance().setPrinter(null);
        } catch (PrinterException ignored) {

        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        // On this manufacturer's devices, the printer is closed while paused. The adapter is cast
        // directly, so it must be a WizarPrintAdapter there.
        if ( Build.MANUFACTURER.equals("wizarPOS") && PrinterHolder.getInstance().getPrinter() != null ){
            WizarPrintAdapter adapter =( WizarPrintAdapter) PrinterHolder.getInstance().getPrinter().getAdapter();

            adapter.closePrinter();
        }


        // NFC is disabled on every pause and the flag cleared, so onResume enables it again. A
        // failure is only printed.
        if (TpeApplication.getInstance().isNfcEnabled()){
            try {
                garviMexSDK.disableNfc(this);
                TpeApplication.getInstance().setNfcEnabled(false);

            } catch (SDKException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The previous dialog is dismissed only when a new one is given, and the new one becomes the
     * tracked dialog.
     */
    public void showDialog( BaseDialog dialogFragment) {
        if (dialog != null && dialogFragment != null) {
            dialog.dismiss();
        }

        dialog = dialogFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        dialog.show(fragmentManager, dialogFragment.getTag());
    }

    @Subscribe
    public void onPrint(final PrintTransactionsEvent event) {
        if (event == null) {
            return;
        }
        // Only DISCONNECTED_PRINTER produces a dialog. Every other type is ignored.
        switch (event.getType()) {
            case DISCONNECTED_PRINTER:
                BaseDialog d = NotificationDialog.newInstance(getString(R.string.title_error),
                        getString(R.string.error_no_configurated_printer), NotificationDialog.NotificationType.ERROR);
                d.show(getSupportFragmentManager(), d.getTag());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onSynchronise(final SynchronisationEvent event) {
        // A loading dialog replaces the tracked dialog while the SDK uploads orders.
        LoadingDialog dialog = LoadingDialog.newInstance(getString(R.string.title_success), R.string.ui_settings_synchronizing, true);
        showDialog(dialog);
        garviMexSDK.forceSynchronization(uploadResultOrders -> {
            LoadingDialog dialog1 = null;
            // Interrupted or failed uploads show the error text. No changes and success both show
            // the success text.
            switch (uploadResultOrders) {
                case UPLOAD_INTERRUPT:
                case UPLOAD_FAILURE:
                    dialog1 = LoadingDialog.newInstance(getString(R.string.title_error), R.string.ui_settings_sync_error, false);
                    break;
                case UPLOAD_NO_CHANGES:
                case UPLOAD_SUCCESS:
                    dialog1 = LoadingDialog.newInstance(getString(R.string.title_success), R.string.ui_settings_sync_success, false);
                    break;
                default:
                    break;
            }

            // The result may arrive on the synchronisation's worker thread.
            final LoadingDialog resultDialog = dialog1;
            runOnUiThread(() -> showDialog(resultDialog));
        });

    }


    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The state is static, so every instance and the other classes calling these accessors share
     * one value.
     */
    public static void setCurrentState(CurrentState currentState) {
        TpeActivity.currentState = currentState;
    }
    public static CurrentState getCurrentState() {
        return TpeActivity.currentState;
    }
    public static boolean hasRetryException() {
        return retryException;
    }

    /**
     * Lets other classes clear or set the retry mismatch flag.
     */
    public static void setHasRetryException(boolean retryException) {
        TpeActivity.retryException = retryException;
    }

    private void checkDeviceIsOffline() {
        // Defaults to 1 when the SDK or its contract settings are unavailable, so no offline
        // dialog appears in that case.
        int maxDaysOffline = 1;

        if (garviMexSDK != null){
           if (garviMexSDK.getContractSettings() != null){
               maxDaysOffline = garviMexSDK.getContractSettings().getLeftOfflineDays();
           }
        }

        Timber.tag(TAG).i("maxDaysOffline=%s", maxDaysOffline);

        // For example, 0 remaining offline days, or a negative value, shows the offline dialog. A
        // value of 2 shows nothing.
        if(maxDaysOffline <= 0) {
            showDialog(new OfflineDialog());

        }
    }

    private void checkLatestVersionOnline(){
        LatestVersionConsumer latestVersionConsumer = new LatestVersionConsumer();
        // The network call runs on an AsyncTask background thread. Only the dialog goes back to
        // the UI thread.
        AsyncTask.execute( () -> {
                try {
                    // requireNonNull throws when the response has no body. The catch below then
                    // prints the exception and stops.
                    String latestVersion = Objects.requireNonNull(latestVersionConsumer
                            .getLastVersion()
                            .body())
                            .getVersion();

                    // Fixed positions are used. For "12.34u5", characters 0 to 2 give "12" and
                    // characters 3 to 5 give "34", making "1234". The text from position 6 on is
                    // "5". It has one character, so a "0" is inserted, giving "123405". For
                    // "12.34", which has no "u", the result is "123400".
                    String version = latestVersion.substring(0, 2) + latestVersion.substring(3, 5);

                    if (latestVersion.contains("u")) {

                            String bugFix = latestVersion.substring(6);

                            if (bugFix.length() == 2) {
                                version += bugFix;

                            } else {
                                version = version + "0" + bugFix;
                            }
                    } else {

                        version +=  "00";
                    }

                    // Compare with the installed version code
                    if (BuildConfig.VERSION_CODE < Integer.parseInt(version + "900")) {
                        runOnUiThread(() -> {
                            // Built on the UI thread and passed the latest version string under
                            // "latestVersion".
                            BaseDialog dialog = new LatestVersionDialog();
                            Bundle bundle = new Bundle();
                            dialog.setArguments(bundle);
                            bundle.putString("latestVersion", latestVersion);
                            showDialog(dialog);
                        });
                    }

                }catch(Exception ex){
                    ex.printStackTrace();
                }

            });
    }
}
