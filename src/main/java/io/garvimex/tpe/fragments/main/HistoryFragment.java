/*
 * Lists the ledger history in a vertical RecyclerView with dividers, fed by the main view model
 * obtained from the hosting TpeActivity. onActivityCreated starts observing the history live data,
 * and onStart asks the view model to load it. onActivityCreated runs before onStart in a
 * fragment's lifecycle, so the view model is set before the load is requested. Each emission
 * builds a new layout manager and adapter around the received list.
 */
package io.garvimex.tpe.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.adapters.LedgerHistoryAdapter;
import io.garvimex.tpe.databinding.FragmentHistoryBinding;
import io.garvimex.tpe.db.joinedModels.LedgerHistory;
import io.garvimex.tpe.fragments.base.NfcFragment;
import io.garvimex.tpe.repository.MainViewModel;

import java.util.List;

import javax.inject.Inject;

public class HistoryFragment extends NfcFragment {

    public static String TAG = HistoryFragment.class.getSimpleName();

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained from the activity, so it is the same instance the calculator and statistics
     * fragments use.
     */
    private MainViewModel scanningViewModel;

    private List<LedgerHistory> ledgerEntries;

    private RecyclerView.LayoutManager expensesLayoutManager;
    private RecyclerView.Adapter ledgerAdapter;

    private FragmentHistoryBinding binding;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);

        binding.ledgerHistoryRV.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Init the scanning view model
        scanningViewModel = ((TpeActivity)requireActivity()).getMainViewModel();
        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed.
        scanningViewModel.getHistoryLiveData().observe(getViewLifecycleOwner(), historyEntries -> {
            ledgerEntries = historyEntries;

            // A new layout manager and adapter replace the previous ones on every emission.
            expensesLayoutManager = new LinearLayoutManager(getContext());
            binding.ledgerHistoryRV.setLayoutManager(expensesLayoutManager);
            ledgerAdapter = new LedgerHistoryAdapter(ledgerEntries);
            binding.ledgerHistoryRV.setAdapter(ledgerAdapter);
            ledgerAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests the history each time the fragment starts; the list arrives through the
        // observer above.
        scanningViewModel.getLedgerHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
