/*
 * Shows transaction statistics for today and for the last three, seven and thirty days, each as a
 * total amount, a number of sells and a number of tags. The view model comes from the hosting
 * TpeActivity: onActivityCreated observes its statistics live data, and onStart asks it to compute
 * them. That order is what lets onStart use the view model. Every emission rewrites all four rows.
 */
package io.garvimex.tpe.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.databinding.FragmentStatsBinding;
import io.garvimex.tpe.fragments.base.NfcFragment;
import io.garvimex.tpe.repository.MainViewModel;
import io.garvimex.tpe.utils.Util;

public class OverallStatisticsFragment extends NfcFragment {

    public static String TAG = OverallStatisticsFragment.class.getSimpleName();

    private MainViewModel scanningViewModel;
    private FragmentStatsBinding binding;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView;
        binding = FragmentStatsBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Init the scanning view model
        scanningViewModel = ((TpeActivity)requireActivity()).getMainViewModel();

        //Set the view model live data observer
        scanningViewModel.getStatisticsViewModelMutableLiveData().observe(
            getViewLifecycleOwner(), statistics -> {
                // Observed against the view lifecycle, so updates stop once the view is destroyed.
                // Amounts are formatted by Util.getAmountString and counts by String.valueOf.
                binding.dailyTotalAmount.setText(Util.getAmountString(statistics.getDailyStats().getTransactionsTotalAmount()));
                binding.dailyNbOfSells.setText(String.valueOf(statistics.getDailyStats().getNumberOfTransactions()));
                // A tag count hidden with GONE is left untouched; its visibility is decided
                // outside this method.
                if(binding.dailyNbOfTags.getVisibility() != View.GONE) {
                    binding.dailyNbOfTags.setText(String.valueOf(statistics.getDailyStats().getNumberOfTags()));
                }
                binding.lastThreeDaysTotalAmount.setText(Util.getAmountString(statistics.getLastThreeDays().getTransactionsTotalAmount()));
                binding.lastThreeDaysNbOfSells.setText(String.valueOf(statistics.getLastThreeDays().getNumberOfTransactions()));
                if(binding.lastThreeDaysNbOfTags.getVisibility() != View.GONE) {
                    binding.lastThreeDaysNbOfTags.setText(String.valueOf(statistics.getLastThreeDays().getNumberOfTags()));
                }
                binding.lastSevenDaysTotalAmount.setText(Util.getAmountString(statistics.getLastSevenDays().getTransactionsTotalAmount()));
                binding.lastSevenDaysNbOfSells.setText(String.valueOf(statistics.getLastSevenDays().getNumberOfTransactions()));
                if(binding.lastSevenDaysNbOfTags.getVisibility() != View.GONE) {
                    binding.lastSevenDaysNbOfTags.setText(String.valueOf(statistics.getLastSevenDays().getNumberOfTags()));
                }
                binding.lastThirtyDaysTotalAmount.setText(Util.getAmountString(statistics.getLastThirtyDays().getTransactionsTotalAmount()));
                binding.lastThirtyDaysNbOfSells.setText(String.valueOf(statistics.getLastThirtyDays().getNumberOfTransactions()));
                if(binding.lastThirtyDaysNbOfTags.getVisibility() != View.GONE) {
                    binding.lastThirtyDaysNbOfTags.setText(String.valueOf(statistics.getLastThirtyDays().getNumberOfTags()));
                }
        });
    }

    @Override
    public void onStart() {
        // Statistics are recomputed on every start, before super.onStart, so returning to the
        // screen refreshes the figures. This relies on scanningViewModel having been set in
        // onActivityCreated.
        scanningViewModel.computeStatistics();
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
