/*
 * Shows a list of transactions in a vertical list whose rows can be swiped to reveal cancel and
 * print buttons. The list is handed in through newInstance and stored by setTransactions.
 * onCreateView passes that list to the adapter and also reads the same field inside the button
 * callbacks, so row positions index the list being shown. Each button only posts an event on the
 * default EventBus for handling elsewhere, and the view binding is held only between onCreateView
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
import io.garvimex.tpe.R;
import io.garvimex.tpe.adapters.OrderListHistoryAdapter;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.TabHistoryBinding;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.events.CreditTransactionEvent;
import io.garvimex.tpe.events.PrintTransactionsEvent;
import io.garvimex.tpe.utils.SwipeHelper;
import io.garvimex.tpe.utils.enums.DialogType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TagHistoryFragment extends Fragment {

    public final static String TAG = "TagHistoryFragment";

    private TabHistoryBinding binding;

    private double balance;

    /**
     * List shown and acted on; it must be set before onCreateView, since the adapter and both
     * buttons read this same field.
     */
    private List<Transaction> transactions;

    public TagHistoryFragment() {
        // Required empty public constructor
    }

    public static TagHistoryFragment newInstance(final List<Transaction> transactions) {
        TagHistoryFragment fragment = new TagHistoryFragment();

        fragment.setTransactions(transactions);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = TabHistoryBinding.inflate(inflater, container, false);

        // The buttons below look up rows in the same transactions field that the adapter is given,
        // using the position the swipe helper passes them.
        OrderListHistoryAdapter adapterList = new OrderListHistoryAdapter(transactions);
        // Plain vertical, non-reversed layout; unlike the balance tab, this list keeps its
        // scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.orderList.setLayoutManager(layoutManager);
        binding.orderList.setAdapter(adapterList);

        // Print & Delete OrderHistory with new swipeButton extension
        new SwipeHelper(getActivity(), binding.orderList) {
            @Override
            public void instantiateUnderlayButton(final RecyclerView.ViewHolder viewHolder,
                                                  final List<UnderlayButton> underlayButtons) {
                // Cancel
                SwipeHelper.UnderlayButton deleteButton = new SwipeHelper.UnderlayButton(
                        R.drawable.garbage_white,
                        ContextCompat.getColor(requireActivity(), R.color.red),
                        position -> {
                                // Cancel posts a CANCEL_TRANSACTION event carrying the transaction
                                // at the swiped row.
                                EventBus.getDefault().post(new CreditTransactionEvent(DialogType.CANCEL_TRANSACTION, transactions.get(position)));
                        });
                underlayButtons.add(deleteButton);

                // Print
                UnderlayButton printButton = new SwipeHelper.UnderlayButton(
                        R.drawable.print_white,
                        ContextCompat.getColor(requireActivity(), R.color.blue_darker),
                        position -> {
                            // Printing depends on the last known printer status: anything other
                            // than CONNECTED posts DISCONNECTED_PRINTER without a transaction,
                            // otherwise PRINT_TRANSACTION carries the row's transaction.
                            if (TpeApplication.getInstance().getLastPrinterStatus() != PrinterHolder.PrinterStatus.CONNECTED) {
                                EventBus.getDefault().post(new PrintTransactionsEvent(DialogType.DISCONNECTED_PRINTER));
                            } else {
                                EventBus.getDefault().post(new PrintTransactionsEvent(DialogType.PRINT_TRANSACTION, transactions.get(position)));
                            }
                        });
                underlayButtons.add(printButton);
            }
        };

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive.
        binding = null;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(final List<Transaction> transactions) {
        this.transactions = transactions;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(final double balance) {
        this.balance = balance;
    }
}
