/*
 * Lists sessions from the activity's MainViewModel in a RecyclerView and handles the two row
 * actions of SessionAdapter through SessionAction. The paged list is observed for the lifetime of
 * the view; each update is resubmitted and scrolled to the top. Printing builds a session ticket
 * and sends it to the shared printer on a background thread. Closing a session updates it through
 * the view model, then forces a synchronization and toasts the result.
 */
package io.garvimex.tpe.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.TicketHelper;
import io.garvimex.interfaces.SessionAction;
import io.garvimex.tpe.R;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.adapters.SessionAdapter;
import io.garvimex.tpe.databinding.FragmentSessionsBinding;
import io.garvimex.tpe.db.entities.Session;
import io.garvimex.tpe.db.joinedModels.SessionItem;
import io.garvimex.tpe.fragments.base.NfcFragment;
import io.garvimex.tpe.repository.MainViewModel;
import io.garvimex.tpe.utils.PrinterUtils;

import timber.log.Timber;

public class SessionsFragment extends NfcFragment implements SessionAction {
    public static String TAG = "SessionsFragment";

    private FragmentSessionsBinding binding;

    private MainViewModel mainViewModel;

    /**
     * Adapter
     */
    private SessionAdapter sessionAdapter;

    /**
     * Ticket
     */
    public PrintTask ticket;

    /**
     * Thread
     */
    public Thread dialogThread;
    /**
     * Runnable
     */
    public Runnable dialogRunnable;

    /**
     * Thread
     */
    public Thread orderThread;
    /**
     * Runnable
     */
    public Runnable orderRunnable;



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentSessionsBinding.inflate(inflater, container, false);
        // Adds a vertical divider line between session rows.
        binding.sessionsRecycleView.addItemDecoration(new DividerItemDecoration(requireActivity(), LinearLayoutManager.VERTICAL));
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Create view
     *
     * @param view               current view
     * @param savedInstanceState current instance state
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.sessionsRecycleView.setLayoutManager(linearLayoutManager);


        // The adapter receives this fragment as its SessionAction, so the row buttons call
        // onSessionPrint and onSessionClose.
        sessionAdapter = new SessionAdapter(this);
        binding.sessionsRecycleView.setAdapter(sessionAdapter);

        // The host must be a TpeActivity; the view model instance comes from the activity.
        mainViewModel = ((TpeActivity) requireActivity()).getMainViewModel();
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // list is kept in si, submitted, scrolled to position 0 and then fully redrawn.
        mainViewModel.sessionsList.observe(getViewLifecycleOwner(), si -> {
            Timber.tag(TAG).d("onViewCreated: sessionsList=%s", si.size());
            this.si = si;
            sessionAdapter.submitList(si);
            sessionAdapter.notifyItemInserted(si.size());
            binding.sessionsRecycleView.smoothScrollToPosition(0);
            sessionAdapter.notifyDataSetChanged();
        });

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Holds the last paged list delivered by the observer.
     */
    PagedList<SessionItem> si;

    @Override
    public void onResume() {
        Timber.tag(TAG).d("onResume: ");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onSessionPrint(final SessionItem sessionItem) {

        // Starts a thread that does nothing except clear orderRunnable and orderThread.
        setupAdapter();
        ticket = TicketHelper.sessionTicket(sessionItem);

        // If the printer start-up check returns false, the ticket is built but never printed.
        if(!PrinterUtils.startAdvantech())
            return;

        dialogRunnable = () -> {
            boolean success;
            // Printing blocks, so it runs on this worker thread. getActivity() may be null if the
            // fragment has been detached.
            success = PrinterHolder.getInstance().print(ticket, getActivity(), false);

            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // A failed print is only logged and shows no message to the user.
                    if (!success) {
                        Timber.tag(TAG).d("run: !success");
                    }
                });
            }

            // The thread clears the shared fields when it finishes. A second print started before
            // then overwrites them.
            dialogRunnable = null;
            dialogThread = null;
        };
        dialogThread = new Thread(dialogRunnable);
        dialogThread.start();
    }


    private void setupAdapter() {
        orderRunnable = () -> {
            orderRunnable = null;
            orderThread = null;
        };
        orderThread = new Thread(orderRunnable);
        orderThread.start();
    }

    @Override
    public void onSessionClose(final int position, final Session session) {
        // The row at position is redrawn right after the close request so its state refreshes.
        mainViewModel.closeSession(session);
        sessionAdapter.notifyItemChanged(position);
        // Taken now, since the screen may be left before the synchronization answers.
        FragmentActivity activity = requireActivity();
        TpeActivity.garviMexSDK.forceSynchronization(orders -> {
            String msg = null;
            // Only the three listed results build a message; any other value leaves msg null, and
            // nothing is shown.
            switch (orders) {
                case UPLOAD_SUCCESS: msg = activity.getString(R.string.ui_settings_sync_success); break;
                case UPLOAD_FAILURE:
                case UPLOAD_INTERRUPT: msg = activity.getString(R.string.ui_settings_sync_error); break;
            }
            if (msg != null){
                // A copy is made because the lambda needs an effectively final variable.
                String finalMsg = msg;
                // The callback may run off the main thread, so the toast is posted to the UI
                // thread through the activity captured earlier.
                activity.runOnUiThread(()-> Toast.makeText(activity, finalMsg, Toast.LENGTH_SHORT).show());
            }
        });


    }
}
