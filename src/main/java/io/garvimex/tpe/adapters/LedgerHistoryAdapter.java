/*
 * Binds ledger history entries to rows that show the amount, a short date, a transaction type
 * label and a tag, plus a hidden details panel. Tapping a row expands its panel, highlights it and
 * lengthens its date to include hours and minutes. The adapter remembers the one open row in
 * openedCell and openedCellDate, so a later tap can first collapse that row and restore its short
 * date. All rows share the timeSpan field, which throttles taps.
 */
package io.garvimex.tpe.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.RowLedgerBinding;
import io.garvimex.tpe.db.joinedModels.LedgerHistory;
import io.garvimex.tpe.utils.ExpandAnimation;
import io.garvimex.tpe.utils.Util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LedgerHistoryAdapter extends RecyclerView.Adapter<LedgerHistoryAdapter.LedgerHistoryViewHolder> {

    /**
     * Animation length in milliseconds; the click throttle adds 300 ms to it, so at most one tap
     * per second is handled.
     */
    private static final int SPAN_TIME = 700;

    private final String colorWhenItemSelected = "#F0F0F0";
    private final String colorWhenItemNotSelected = "#F9F9F9";
    private final List<LedgerHistory> ledgerEntries;
    /**
     * Time in milliseconds of the last handled tap; it starts at zero, so the first tap always
     * passes the throttle.
     */
    private long timeSpan;

    /**
     * The row view whose panel was last expanded, and its entry's date, kept so that row's short
     * date can be restored when it collapses.
     */
    private View openedCell = null;
    private Date openedCellDate = null;

    public LedgerHistoryAdapter(final List<LedgerHistory> ledgerEntries) {
        this.ledgerEntries = ledgerEntries;
    }

    public LedgerHistoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_ledger, parent, false);
        return new LedgerHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final @NonNull LedgerHistoryViewHolder holder, final int position) {
        Context context = TpeApplication.getInstance();
        LedgerHistory ledgerHistory = ledgerEntries.get(position);
        if (ledgerHistory != null) {
            String date;
            String status;
            String tag;

            holder.binding.amount.setText(Util.toBalance(ledgerHistory.getAmount()));

            date = Util.getDateInFormat(ledgerHistory.getCreatedDate(), "dd/MM/yyyy");
            holder.binding.date.setText(date);

            status = context.getResources().getString(ledgerHistory.getTransactionType().getRes());
            holder.binding.status.setText(status);

            tag = ledgerHistory.getTag().toString();
            holder.binding.tagId.setText(tag);

            // Each bind resets the unselected background because a recycled view may still carry
            // the selected color.
            holder.binding.rowLedger.setBackgroundColor(Color.parseColor(colorWhenItemNotSelected));

            holder.binding.getRoot().setOnClickListener(v -> {
                String date1;
                // Throttle: if the last handled tap was at 5000 ms, a tap at 5900 ms is ignored
                // and one at 6001 ms is handled.
                if (Calendar.getInstance().getTimeInMillis() > timeSpan + SPAN_TIME + 300) {
                    timeSpan = Calendar.getInstance().getTimeInMillis();
                    // Collapse the previously opened row first, putting back its unselected color
                    // and its date without time.
                    if (openedCell != null && openedCell.findViewById(R.id.more_info).getVisibility() == View.VISIBLE) {
                        View moreInfo = openedCell.findViewById(R.id.more_info);
                        openedCell.setBackgroundColor(Color.parseColor(colorWhenItemNotSelected));
                        moreInfo.startAnimation(new ExpandAnimation(moreInfo, SPAN_TIME));
                        date1 = Util.getDateInFormat(openedCellDate, "dd/MM/yyyy");
                        ((TextView) openedCell.findViewById(R.id.date)).setText(date1);

                        // If the tapped row's panel is visible, the tap only closes it and no row
                        // is left open.
                        if (v.findViewById(R.id.more_info).getVisibility() == View.VISIBLE) {
                            openedCell = null;
                            return;
                        }
                    }
                    // Open the tapped row: highlight it, show the date with hours and minutes, and
                    // animate its panel.
                    View moreInfo = v.findViewById(R.id.more_info);
                    v.findViewById(R.id.row_ledger).setBackgroundColor(Color.parseColor(colorWhenItemSelected));
                    date1 = Util.getDateInFormat(ledgerHistory.getCreatedDate(), "dd/MM/yyyy HH:mm");
                    ((TextView) v.findViewById(R.id.date)).setText(date1);

                    ExpandAnimation expandAnimation = new ExpandAnimation(moreInfo, SPAN_TIME);

                    timeSpan = Calendar.getInstance().getTimeInMillis();
                    moreInfo.startAnimation(expandAnimation);
                    // Remember this row and its date so the next tap can collapse it.
                    openedCell = v;
                    openedCellDate = ledgerHistory.getCreatedDate();
                }

            });

            ((LinearLayout.LayoutParams) holder.binding.moreInfo.getLayoutParams()).bottomMargin = -13 * 16;

            // A bound row always starts collapsed, with its panel hidden after its bottom margin
            // was set to -13 * 16 = -208.
            holder.binding.moreInfo.setVisibility(View.GONE);


            if (holder.binding.moreInfo.getVisibility() == View.GONE) {
                date = Util.getDateInFormat(ledgerHistory.getCreatedDate(), "dd/MM/yyyy");
            } else {
                date = Util.getDateInFormat(ledgerHistory.getCreatedDate(), "dd/MM/yyyy HH:mm");
            }
            holder.binding.date.setText(date);
        }

    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0 either way.
        if (!ledgerEntries.isEmpty()) {
            return ledgerEntries.size();
        }
        return 0;
    }

    /**
     * Holds the row's view binding, created once per inflated view.
     */
    public static class LedgerHistoryViewHolder extends RecyclerView.ViewHolder {
        public RowLedgerBinding binding;

        private LedgerHistoryViewHolder(final View v) {
            super(v);
            binding = RowLedgerBinding.bind(v);
        }
    }
}
