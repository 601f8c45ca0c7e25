/*
 * Shows each transaction of a list as a card row with its amount and type label, and marks
 * cancelled ones by striking them through and putting a minus before the amount. It reads the list
 * and the application context on every bind and keeps no other state. OrderRowListAdapter nests it
 * inside its single outer row, handing it the same list.
 */
package io.garvimex.tpe.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.ItemCancelBinding;
import io.garvimex.tpe.db.entities.Transaction;
import io.garvimex.tpe.utils.Util;

import java.util.List;

public class OrderCardAdapter extends RecyclerView.Adapter<OrderCardAdapter.ViewHolder> {

    private final List<Transaction> transactions;

    public OrderCardAdapter(final List<Transaction> orders) {
        transactions = orders;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cancel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        Context context = TpeApplication.getInstance();
        // With no list or no application context, the row keeps whatever its last bind drew.
        if (transactions == null || context == null) {
            return;
        }

        Transaction transaction = transactions.get(position);
        String priceText;
        // Cancelled transactions get a minus sign before the formatted amount.
        if (transaction.isCancelled()) {
            priceText = "-" + Util.getAmountString(transaction.getAmount());
        } else {
            priceText = Util.getAmountString(transaction.getAmount());
        }
        holder.binding.priceText.setText(priceText);
        holder.binding.nameText.setText(context.getResources().getString(transaction.getType().getRes()));
        // Set or clear the strike-through bit on every bind, since a recycled row may still carry
        // the flag from a cancelled transaction bound earlier.
        if (transaction.isCancelled()) {
            holder.binding.nameText.setPaintFlags(holder.binding.nameText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.priceText.setPaintFlags(holder.binding.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.binding.nameText.setPaintFlags(holder.binding.nameText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.priceText.setPaintFlags(holder.binding.priceText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Every card gets the same grey background, unlike the alternating colors of
        // OrderListAdapter.
        holder.binding.lineLayout.setBackgroundColor(ContextCompat.getColor(TpeApplication.getInstance(), R.color.grey));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Binds the card layout once per inflated view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemCancelBinding binding;

        public ViewHolder(final @NonNull View view) {
            super(view);
            binding = ItemCancelBinding.bind(view);
        }
    }
}
