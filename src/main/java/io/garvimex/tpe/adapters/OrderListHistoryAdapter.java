/*
 * Shows a history of transactions as rows with date, time and formatted amount, and strikes
 * through the cancelled ones. Date and time are formatted in the device's current time zone. The
 * adapter keeps only the list it was given and formats each field when a row is bound.
 */
package io.garvimex.tpe.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.core.utils.StringUtils;
import io.garvimex.core.utils.TimeUtils;
import io.garvimex.tpe.R;
import io.garvimex.tpe.databinding.ItemHistoryBinding;
import io.garvimex.tpe.db.entities.Transaction;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class OrderListHistoryAdapter extends RecyclerView.Adapter<OrderListHistoryAdapter.ViewHolder> {

    private final List<Transaction> transactions;

    public OrderListHistoryAdapter(final List<Transaction> orders) {
        this.transactions = orders;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        // Skips binding for a missing list, an index past its end or a null entry, leaving the
        // row's old content.
        if (transactions == null || position >= transactions.size() || transactions.get(position) == null) {
            return;
        }

        Transaction transaction = transactions.get(position);

        final long amount = transaction.getAmount();
        final Date date = transaction.getCreatedDate();
        final String amountText = StringUtils.formatStats(amount);

        // The default time zone is read on each bind, so a zone change shows on rows bound after
        // it.
        final TimeZone timeZone = Calendar.getInstance().getTimeZone();

        holder.binding.dateText.setText(TimeUtils.formatDate(date, timeZone));
        holder.binding.timeText.setText(TimeUtils.formatTime(date, timeZone));
        holder.binding.amountText.setText(amountText);

        // The shared helper also clears the flag, so a recycled row from a cancelled transaction
        // does not stay struck through.
        OrderListAdapter.setCancelFlag(transaction.isCancelled(), holder.binding.dateText);
        OrderListAdapter.setCancelFlag(transaction.isCancelled(), holder.binding.timeText);
        OrderListAdapter.setCancelFlag(transaction.isCancelled(), holder.binding.amountText);

    }

    @Override
    public int getItemCount() {
        if (transactions != null) {
            return transactions.size();
        }
        return 0;
    }

    /**
     * Holds the row binding, created once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemHistoryBinding binding;

        public ViewHolder(final @NonNull View view) {
            super(view);
            this.binding = ItemHistoryBinding.bind(view);
        }
    }
}
