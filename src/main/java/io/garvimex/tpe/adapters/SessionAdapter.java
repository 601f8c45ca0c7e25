/*
 * Pages session items into rows showing the start date, a styled balance heading, debit and
 * cancellation counts and amounts, a total and, for closed sessions, the start-to-end interval. A
 * DiffUtil callback matches items by session id and treats them as changed when they differ by
 * equals or by closed state. Open sessions show a close button and closed ones a print button, and
 * each button forwards to the SessionAction callback given to the constructor. A row's tap
 * handlers are set again on every bind.
 */
package io.garvimex.tpe.adapters;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.interfaces.SessionAction;
import io.garvimex.tpe.R;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.RowSessionBinding;
import io.garvimex.tpe.db.joinedModels.SessionItem;
import io.garvimex.tpe.utils.Util;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

public class SessionAdapter extends PagedListAdapter<SessionItem, SessionAdapter.SessionViewHolder> {

    /**
     * Items are the same when their session ids are equal; contents match only if the items are
     * equal and have the same closed flag, so a change in closed state always counts as a content
     * change.
     */
    private static final DiffUtil.ItemCallback<SessionItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<SessionItem>() {
        @Override
        public boolean areItemsTheSame(final SessionItem oldSession, final SessionItem newSession) {
            return oldSession.getSession().getId().equals(newSession.getSession().getId());
        }

        @Override
        @SuppressLint("DiffUtilEquals")
        public boolean areContentsTheSame(final SessionItem oldSession, final SessionItem newSession) {
            return oldSession.equals(newSession) && oldSession.getSession().isClosed() == newSession.getSession().isClosed();
        }
    };

    /**
     * Receives close and print taps; each click checks it for null before calling.
     */
    public SessionAction callback;

    public SessionAdapter(final @NonNull SessionAction callback) {
        super(DIFF_CALLBACK);
        this.callback = callback;
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_session, parent, false);
        return new SessionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final @NonNull SessionViewHolder holder, final int position) {
        // getItem can return null, for example for a placeholder in a paged list, and such a row
        // is not bound.
        SessionItem session = getItem(position);
        if (session != null) {
            holder.bindTo(session, position);
        }
    }

    class SessionViewHolder extends RecyclerView.ViewHolder {
        final RowSessionBinding binding;

        public SessionViewHolder(final @NonNull View itemView) {
            super(itemView);
            binding = RowSessionBinding.bind(itemView);
        }

        @Subscribe
        void bindTo(final SessionItem sessionItem, final int position) {
            TpeApplication tpeApplication = TpeApplication.getInstance();
            StyleSpan boldBalance = new StyleSpan(Objects.requireNonNull(ResourcesCompat.getFont(TpeApplication.getInstance(), R.font.garvimex_font)).getStyle());
            String balanceTitle = tpeApplication.getResources().getString(R.string.label_session_stats_amount);
            SpannableStringBuilder customizedString = new SpannableStringBuilder(tpeApplication.getString(R.string.information_balance, balanceTitle));
            // The span covers the formatted string from just past the title's length to its end,
            // so only the text after the title gets the font's style, provided the string starts
            // with the title.
            customizedString.setSpan(boldBalance, balanceTitle.length(), customizedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.sessionStatsAmount.setText(customizedString);
            String date = Util.getDateInFormat(sessionItem.getSession().getStartDate(), "dd/MM/yyyy");
            binding.sessionTitle.setText(date);
            // The date interval is only written and shown for closed sessions.
            if (sessionItem.getSession().isClosed()) {
                binding.sessionIntervalDates.setVisibility(View.VISIBLE);
                String startDate = Util.getDateInFormat(sessionItem.getSession().getStartDate(), "dd/MM/yyyy HH:mm");
                String endDate = Util.getDateInFormat(sessionItem.getSession().getEndDate(), "dd/MM/yyyy HH:mm");
                String dateFormatted = String.format(TpeApplication.getInstance().getString(R.string.label_session_date_interval), startDate, endDate);
                binding.sessionIntervalDates.setText(dateFormatted);
            } else {
                binding.sessionIntervalDates.setVisibility(View.GONE);
            }
            // Open sessions offer closing and closed ones printing, so the two buttons are never
            // visible at the same time.
            if (!sessionItem.getSession().isClosed()) {
                binding.closeSession.setVisibility(View.VISIBLE);
                binding.printSession.setVisibility(View.GONE);
                binding.closeSession.setOnClickListener(v -> {
                    if (callback != null) {
                        // Passes the position captured when the row was bound, together with the
                        // session entity.
                        callback.onSessionClose(position, sessionItem.getSession());
                    }
                });
            } else {
                binding.closeSession.setVisibility(View.GONE);
                binding.printSession.setVisibility(View.VISIBLE);
                binding.printSession.setOnClickListener((v) -> {
                    if (callback != null) {
                        callback.onSessionPrint(sessionItem);
                    }
                });
            }


            // The total equals debited plus refunded: for example, debited 5000 and refunded -1200
            // give a cancellation of 1200 and a total of 5000 - 1200 = 3800.
            long cancellationAmount = -sessionItem.getRefundedAmount();
            long totalAmount = sessionItem.getDebitedAmount() - cancellationAmount;
            // Amounts go through Util.toBalance, and counts are shown as plain integers.
            binding.sessionStatsDebitAmount.setText(Util.toBalance(sessionItem.getDebitedAmount()));
            binding.sessionStatsDebitNr.setText(String.valueOf(sessionItem.getNumberDebit()));
            binding.sessionStatsCancellationAmount.setText(Util.toBalance(cancellationAmount));
            binding.sessionStatsCancellationNr.setText(String.valueOf(sessionItem.getNumberRefunds()));
            binding.sessionStatsTotalAmount.setText(Util.toBalance(totalAmount));
        }
    }
}
