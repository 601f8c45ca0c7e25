/*
 * Shows a scanned tag's balance, transaction history and tag details as three tabs of a view pager
 * in a non-cancelable dialog, and lets the user print a card-state ticket from the information
 * tab. One of the two factory methods fills the fields before any view exists; createView then
 * hands those values to the three tab fragments and prebuilds the ticket. Printing disables both
 * buttons and runs on a background thread; the buttons come back when the print returns false or
 * when a successful PrinterEvent arrives. Event-bus subscriptions are live only between onStart
 * and onStop.
 */
package io.garvimex.tpe.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import io.garvimex.android.sdk.tag.ICashlessTag;
import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.TicketHelper;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.tpe.R;
import io.garvimex.tpe.adapters.BalancePagerAdapter;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.DialogBalanceBinding;
import io.garvimex.tpe.databinding.DialogButtonsBinding;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.events.PrintTransactionsEvent;
import io.garvimex.tpe.fragments.balance.TagBalanceFragment;
import io.garvimex.tpe.fragments.balance.TagHistoryFragment;
import io.garvimex.tpe.fragments.balance.TagInfoFragment;
import io.garvimex.tpe.utils.PrinterUtils;
import io.garvimex.tpe.utils.enums.BalanceTab;
import io.garvimex.tpe.utils.enums.DialogType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Balance Dialog
 * <p>
 * Dialog for showing the balance
 */
public class BalanceDialog extends BaseDialog implements TabLayout.OnTabSelectedListener {

    private final static String TAG = "BalanceDialog";
    private DialogBalanceBinding binding;

    // Bottom buttons
    private DialogButtonsBinding dialogButtonsBinding;

    protected ICashlessTag cashlessTag;
    /**
     * This card-state ticket is built once in createView from uuid and balance, and
     * onClickPrintButton prints it.
     */
    private PrintTask ticketQr;

    /**
     * This is handed to the balance tab fragment along with the balance.
     */
    private Transaction lastTransaction;

    /**
     * This is the background thread for the current print. The runnable clears it and
     * dialogRunnable when it ends while the activity is still attached.
     */
    private Thread dialogThread;

    private Runnable dialogRunnable;

    /**
     * Set by both newInstance: the first takes it, and the balance, from the tag's detailed info.
     */
    private UUID uuid;

    // Defines if dialog has been finished / dismissed
    private boolean finished = false;
    /**
     * This works with finished so that finish and onDismiss can call each other without looping;
     * see finish.
     */
    private boolean dismissed = false;

    /**
     * This starts empty, but both factories replace it with the caller's list, and the history tab
     * receives that list.
     */
    private List<Transaction> transactions = new ArrayList<>();

    private double balance;

    /**
     * New instance of the balance dialog that will give a history based on the most recent ones
     *
     * @param cashlessTag     scanned cashless tag
     * @param lastTransaction last transaction involving the tag
     * @param transactions    transactions involving the tag
     * @return New instance of the balance dialog
     */
    public static BalanceDialog newInstance(final ICashlessTag cashlessTag, final Transaction lastTransaction, final List<Transaction> transactions) {

        // The values are set directly on the instance and the arguments bundle stays empty, so
        // they live only in this fragment object.
        BalanceDialog frag = new BalanceDialog();
        Bundle args = new Bundle();
        frag.setTransactions(transactions);
        frag.setLastTransaction(lastTransaction);
        frag.setCashlessTag(cashlessTag);
        frag.setBalance(cashlessTag.getInfoDetailed().getBalance());
        frag.setUuid(cashlessTag.getInfoDetailed().getUid());
        frag.setArguments(args);

        return frag;
    }

    /**
     * New instance of the balance dialog that will give a history based on the most recent ones
     *
     * @param lastTransaction last transaction involving the tag
     * @param transactions    transactions involving the tag
     * @return New instance of the balance dialog
     */
    public static BalanceDialog newInstance(final double balance, final UUID uuid, final Transaction lastTransaction, final List<Transaction> transactions) {

        BalanceDialog frag = new BalanceDialog();
        Bundle args = new Bundle();
        frag.setTransactions(transactions);
        frag.setLastTransaction(lastTransaction);
        frag.setBalance(balance);
        frag.setUuid(uuid);
        frag.setArguments(args);

        return frag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        // Back presses and outside touches cannot close the dialog; it closes through the validate
        // button, which calls onClose.
        setCancelable(false);
        // This replaces BaseDialog's AlertDialog path: a plain styled Dialog is returned, and its
        // content comes from onCreateView.
        return new Dialog(getActivity(), R.style.Dialog_Balance);
    }

    @Override
    public View createView(final @NonNull LayoutInflater inflater, final @Nullable ViewGroup container,
                              final @Nullable Bundle savedInstanceState) {
        binding = DialogBalanceBinding.inflate(inflater, container, false);
        // The bottom buttons are bound from the same root, so both bindings point into one view
        // hierarchy.
        dialogButtonsBinding = DialogButtonsBinding.bind(binding.getRoot());

        dialogButtonsBinding.validateButton.setOnClickListener(view -> BalanceDialog.this.onClose());

        // The button stays hidden until onTabSelected sets visibility for the selected tab.
        dialogButtonsBinding.printButton.setVisibility(View.GONE);
        dialogButtonsBinding.printButton.setOnClickListener(view -> BalanceDialog.this.onClickPrintButton());

        // The order here fixes the pager positions, which BalanceTab.getTab maps back to tabs for
        // the icons and the print button, so this order must stay in step with BalanceTab.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TagBalanceFragment.newInstance(balance, lastTransaction));
        fragments.add(TagHistoryFragment.newInstance(transactions));
        fragments.add(TagInfoFragment.newInstance(uuid));

        BalancePagerAdapter adapter = new BalancePagerAdapter(getChildFragmentManager(), fragments);
        binding.viewpager.setAdapter(adapter);

        binding.tabLayout.setupWithViewPager(binding.viewpager);
        binding.tabLayout.addOnTabSelectedListener(this);
        // A position where getTab returns null, or where no tab exists, gets no icon.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            BalanceTab balanceTab = BalanceTab.getTab(i);
            if (balanceTab != null) {
                if (binding.tabLayout.getTabAt(i) != null) {
                    Objects.requireNonNull(binding.tabLayout.getTabAt(i)).setIcon(balanceTab.getIcon());
                }
            }
        }

        // The ticket reflects uuid and balance as they are when the view is created.
        ticketQr = TicketHelper.cardStateTicket(uuid, balance, true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The view is gone, so the bindings are released; the next createView builds them again.
        binding = null;
        dialogButtonsBinding = null;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        return createView(inflater, container, savedInstanceState);

    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(final List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public void setLastTransaction(final Transaction lastTransaction) {
        this.lastTransaction = lastTransaction;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(final double balance) {
        this.balance = balance;
    }

    /**
     * Finish the balance dialog
     */
    public void finish() {
        // finished makes this body run once. When closing by button, dismiss leads to onDismiss,
        // which sets dismissed and then calls finish, so dismiss is skipped. When finish comes
        // first, it sets finished and calls dismiss; onDismiss then calls finish again, which
        // returns at this check.
        if (finished) {
            return;
        }
        finished = true;

        if (!dismissed) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(final @NonNull DialogInterface dialog) {
        // This is set before finish runs so that finish does not call dismiss on a dialog that is
        // already dismissing.
        dismissed = true;
        super.onDismiss(dialog);

        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only on tablets is the window forced to the dialog_width by dialog_height pixel size;
        // other devices keep their default layout.
        if (getResources().getBoolean(R.bool.isTablet)) {
            int width = getResources().getDimensionPixelSize(R.dimen.dialog_width);
            int height = getResources().getDimensionPixelSize(R.dimen.dialog_height);
            requireDialog().getWindow()
                    .setLayout(width, height);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so onPrint and onPrintFinish receive events
        // only while the dialog is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onClose() {
        dismiss();
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        BalanceTab balanceTab = BalanceTab.getTab(tab.getPosition());
        if (balanceTab != null) {
            // BALANCE and HISTORY hide the button with INVISIBLE, which keeps its space; every
            // other known tab shows it. A position with no BalanceTab leaves the visibility
            // unchanged.
            dialogButtonsBinding.printButton.setVisibility(balanceTab == BalanceTab.BALANCE || balanceTab == BalanceTab.HISTORY
                    ? View.INVISIBLE
                    : View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
        /* Not used */
    }

    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
        /* Not used */
    }

    /**
     * Print the given ticket on a background thread
     */
    public void printTicket(final PrintTask ticket) {

        if (ticket == null) {
            return;
        }
        // Both buttons are disabled so the user can neither print twice nor close the dialog while
        // a print runs.
        dialogButtonsBinding.printButton.setEnabled(false);
        dialogButtonsBinding.validateButton.setEnabled(false);
        // If the printer cannot be started, the buttons are restored at once and nothing is
        // printed.
        if (!PrinterUtils.startAdvantech()) {
            dialogButtonsBinding.printButton.setEnabled(true);
            dialogButtonsBinding.validateButton.setEnabled(true);
            return;
        }

        // print returns a success flag once it is done, so it runs on a new thread; only the
        // button changes are posted back to the UI thread.
        dialogRunnable = () -> {
            boolean printSuccess = PrinterHolder.getInstance().print(ticket, getActivity(), false);

            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    // On success the buttons stay disabled here; onPrintFinish enables them again
                    // when a successful PrinterEvent arrives.
                    if (!printSuccess) {
                        dialogButtonsBinding.printButton.setEnabled(true);
                        dialogButtonsBinding.validateButton.setEnabled(true);
                    }
                });
                dialogRunnable = null;
                dialogThread = null;
            }
        };
        dialogThread = new Thread(dialogRunnable);
        dialogThread.start();
        // This is logged right after the thread starts, before the print has finished.
        Timber.tag(TAG).d("printTicket:  task over");
    }

    /**
     * Print transactions
     *
     * @param event event
     */
    @Subscribe
    public void onPrint(final PrintTransactionsEvent event) {
        // Events of type DISCONNECTED_PRINTER, such as the one onClickPrintButton posts, are
        // skipped here.
        if (event.getType() != DialogType.DISCONNECTED_PRINTER) {
            // getTask may return null, in which case nothing is printed.
            final PrintTask ticket = TicketHelper.getTask(event.getTransaction());
            if (ticket != null) {
                printTicket(ticket);
            }
        }
    }

    public void setCashlessTag(final ICashlessTag cashlessTag) {
        this.cashlessTag = cashlessTag;
    }

    protected void onClickPrintButton() {
        BalanceTab balanceTab = BalanceTab.getTab(binding.tabLayout.getSelectedTabPosition());


        // A click prints only when the ticket exists and the INFORMATION tab is selected; on any
        // other tab it does nothing.
        if (ticketQr != null) {
            if (balanceTab == BalanceTab.INFORMATION) {
                // This uses the application's last recorded printer status; any value other than
                // CONNECTED posts a DISCONNECTED_PRINTER event instead of printing.
                PrinterHolder.PrinterStatus status = TpeApplication.getInstance().getLastPrinterStatus();
                if (status != PrinterHolder.PrinterStatus.CONNECTED) {
                    EventBus.getDefault().post(new PrintTransactionsEvent(DialogType.DISCONNECTED_PRINTER));
                } else {
                    printTicket(ticketQr);
                }
            }
        }
    }

    @Subscribe
    public void onPrintFinish(final PrinterEvent event) {
        // Only successful events re-enable the buttons here; when print returns false,
        // printTicket's runnable re-enables them instead.
        if (event != null) {
            if (event.isSuccess()) {
                requireActivity().runOnUiThread(() -> {
                    dialogButtonsBinding.printButton.setEnabled(true);
                    dialogButtonsBinding.validateButton.setEnabled(true);
                });
            }
        }
    }

    public void setUuid(final UUID uuid) {
        this.uuid = uuid;
    }
}
