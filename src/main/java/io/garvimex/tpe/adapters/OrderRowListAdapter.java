/*
 * Wraps a transaction list in at most one outer row, which hosts a vertical RecyclerView of
 * OrderCardAdapter cards over the same list. The outer adapter keeps only the list reference and
 * rebuilds the nested list's setup each time its row is bound.
 */
package io.garvimex.tpe.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.ItemRowListBinding;
import io.garvimex.tpe.db.entities.Transaction;

import java.util.List;

public class OrderRowListAdapter extends RecyclerView.Adapter<OrderRowListAdapter.ViewHolder> {

    private final List<Transaction> transactions;

    public OrderRowListAdapter(final List<Transaction> orders) {
        transactions = orders;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        TpeApplication application = TpeApplication.getInstance();
        // Each bind installs a new vertical layout manager and a new OrderCardAdapter that holds
        // the same list reference.
        holder.binding.rowList.setLayoutManager(new LinearLayoutManager(application, RecyclerView.VERTICAL, false));
        holder.binding.rowList.setAdapter(new OrderCardAdapter(transactions));
    }

    @Override
    public int getItemCount() {
        // One row when there is at least one transaction, otherwise none, so an empty list shows
        // nothing.
        if (transactions == null || transactions.isEmpty()) {
            return 0;
        }

        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding of the outer row that contains the nested list.
         */
        final ItemRowListBinding binding;

        public ViewHolder(final @NonNull View view) {
            super(view);
            this.binding = ItemRowListBinding.bind(view);
        }
    }
}
