/*
 * Shows a balance and, when there is one, the most recent transaction as a one-row list whose row
 * can be swiped to reveal cancel and print buttons. newInstance stores both values through the
 * setters, and onCreateView reads them back through the getters when the view is built. They must
 * therefore be set before the view is created, and later setter calls only show up the next time
 * the view is created. The buttons do no work themselves: each posts an event on the default
 * EventBus for a subscriber elsewhere to handle. The view binding exists only between onCreateView
 * and onDestroyView.
 */
package io.garvimex.tpe.fragments.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.utils.TimeUtils;
import io.garvimex.tpe.R;
import io.garvimex.tpe.adapters.OrderRowListAdapter;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.TabBalanceBinding;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.events.CreditTransactionEvent;
import io.garvimex.tpe.events.PrintTransactionsEvent;
import io.garvimex.tpe.utils.SwipeHelper;
import io.garvimex.tpe.utils.Util;
import io.garvimex.tpe.utils.enums.DialogType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TagBalanceFragment extends Fragment {

    public final static String TAG = "TagBalanceFragment";

    /**
     * Most recent transaction; when it is null the whole last-transaction section is skipped.
     */
    private Transaction lastTransaction;
    private double balance;

    /**
     * Backing list for the swipe list, built in onCreateView with lastTransaction as its only
     * element, and read by the cancel button by row position.
     */
    List<Transaction> transactions;

    private TabBalanceBinding binding;

    public TagBalanceFragment() {
        // Required empty public constructor
    }

    public static TagBalanceFragment newInstance(final double balance, final Transaction lastOrder) {
        TagBalanceFragment fragment = new TagBalanceFragment();

        fragment.setBalance(balance);
        fragment.setLastTransaction(lastOrder);

        return fragment;
    }

    @Subscribe
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        binding = TabBalanceBinding.inflate(inflater, container, false);

        binding.balanceText.setText(Util.toBalance(getBalance()));

        // Without a last transaction only the balance text is filled in, and no swipe handler is
        // attached.
        if (getLastTransaction() != null) {
            String amount = Util.getAmountString(getLastTransaction().getAmount());
            binding.orderAmountText.setText(amount);

            Date date = getLastTransaction().getCreatedDate();
            // Date and time are formatted in the device's default time zone.
            TimeZone timeZone = Calendar.getInstance().getTimeZone();
            binding.dateText.setText(TimeUtils.formatDate(date, timeZone));
            binding.timeText.setText(TimeUtils.formatTime(date, timeZone));

            // Vertical scrolling is turned off, so the one-row list stays fixed within its layout.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            binding.cancelList.setLayoutManager(layoutManager);
            transactions = new ArrayList<>();
            transactions.add(lastTransaction);
            binding.cancelList.setAdapter(new OrderRowListAdapter(transactions));

            binding.lastOrderLayout.setVisibility(View.VISIBLE);

            // cancel order with new swipeButton extension
            new SwipeHelper(getActivity(), binding.cancelList) {
                // Both buttons act on the same transaction, since transactions holds only
                // lastTransaction: cancel looks it up by position, while print reads
                // getLastTransaction directly.
                @Override
                public void instantiateUnderlayButton(final RecyclerView.ViewHolder viewHolder,
                                                      final List<UnderlayButton> underlayButtons) {
                    // Cancel
                    UnderlayButton deleteButton = new SwipeHelper.UnderlayButton(
                            R.drawable.garbage_white,
                            ContextCompat.getColor(requireActivity(), R.color.red),
                            position -> EventBus.getDefault().post(new CreditTransactionEvent(DialogType.CANCEL_TRANSACTION, transactions.get(position))));
                    underlayButtons.add(deleteButton);

                    // Print
                    UnderlayButton printButton = new SwipeHelper.UnderlayButton(
                            R.drawable.print_white,
                            ContextCompat.getColor(requireActivity(), R.color.blue_darker),
                            position -> {
                                // When the printer is not connected, only a DISCONNECTED_PRINTER
                                // event is posted, carrying no transaction, and no
                                // PRINT_TRANSACTION event goes out.
                                if (TpeApplication.getInstance().getLastPrinterStatus() != PrinterHolder.PrinterStatus.CONNECTED) {
                                    EventBus.getDefault().post(new PrintTransactionsEvent(DialogType.DISCONNECTED_PRINTER));
                                } else {
                                    EventBus.getDefault().post(new PrintTransactionsEvent(DialogType.PRINT_TRANSACTION, getLastTransaction()));
                                }
                            });
                    underlayButtons.add(printButton);
                }
            };
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // lives on.
        binding = null;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(final double balance) {
        this.balance = balance;
    }

    public Transaction getLastTransaction() {
        return lastTransaction;
    }

    public void setLastTransaction(final Transaction lastTransaction) {
        this.lastTransaction = lastTransaction;
    }
}
