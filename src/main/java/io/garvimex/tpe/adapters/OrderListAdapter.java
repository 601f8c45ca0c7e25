/*
 * Lists orders whose values are already formatted as strings in OrderListElement objects, striking
 * through every text of cancelled ones and alternating row backgrounds. Row taps go to an optional
 * OrderListListener with the row's current adapter position. update lets callers rebind one row
 * after changing its element in place. setCancelFlag is static and is also used by
 * OrderListHistoryAdapter.
 */
package io.garvimex.tpe.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.ItemOrderListBinding;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    public interface OrderListListener {
        void onOrderClick(final int position);
    }

    /**
     * Display-ready values for one order; cancelled defaults to false.
     */
    public static class OrderListElement {
        public String date;
        public String type;
        public String price;
        public boolean cancelled = false;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemOrderListBinding binding;

        public ViewHolder(final @NonNull View view) {
            super(view);
            binding = ItemOrderListBinding.bind(view);
        }
    }

    private final List<OrderListElement> orders;
    private final OrderListListener listener;

    public OrderListAdapter(final List<OrderListElement> orders, final OrderListListener listener) {
        this.orders = orders;
        this.listener = listener;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull ViewHolder holder, final int position) {
        OrderListElement order = orders.get(position);
        // A null element leaves the row as it was previously bound.
        if (order == null) {
            return;
        }

        final boolean cancelled = order.cancelled;

        holder.binding.orderDate.setText(order.date);
        holder.binding.orderType.setText(order.type);
        holder.binding.orderPrice.setText(order.price);

        // Vendor and payment method views also get the strike-through state, although this method
        // sets no text on them.
        setCancelFlag(cancelled, holder.binding.orderDate);
        setCancelFlag(cancelled, holder.binding.orderVendor);
        setCancelFlag(cancelled, holder.binding.orderPaymentMethods);
        setCancelFlag(cancelled, holder.binding.orderType);
        setCancelFlag(cancelled, holder.binding.orderPrice);

        // The position is read at tap time, not bind time, so it stays right after rows move.
        holder.binding.orderLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOrderClick(holder.getAdapterPosition());
            }
        });

        @ColorRes int color;
        // Even positions get grey_light and odd ones grey, which gives alternating bands.
        if (holder.getAdapterPosition() % 2 == 0) {
            color = R.color.grey_light;
        } else {
            color = R.color.grey;
        }

        holder.binding.orderLayout.setBackgroundColor(ContextCompat.getColor(TpeApplication.getInstance(), color));
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    /**
     * Turns the strike-through paint flag on or off and keeps the view's other flags: OR adds the
     * bit, and AND with its complement removes it.
     */
    public static void setCancelFlag(final boolean state, final TextView component) {
        if (state) {
            component.setPaintFlags(component.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            component.setPaintFlags(component.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Out-of-range positions are ignored; a valid one asks the RecyclerView to rebind just that
     * row.
     */
    public void update(final int position) {
        if (position < 0 || position >= orders.size()) {
            return;
        }
        notifyItemChanged(position);
    }

}
