/*
 * Keypad that builds a whole-number amount digit by digit and keeps it below MAX_AMOUNT. After
 * each pad press or BottomButtonsEvent, it posts an EFTEvent with the amount and its
 * Util.getAmountString text. Bus events are received only between onStart and onStop.
 */
package io.garvimex.tpe.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.garvimex.tpe.R;
import io.garvimex.tpe.databinding.ViewEftBinding;
import io.garvimex.tpe.events.BottomButtonsEvent;
import io.garvimex.tpe.events.EFTEvent;
import io.garvimex.tpe.fragments.base.NfcFragment;
import io.garvimex.tpe.utils.Util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TPEFragment extends NfcFragment {
    public static String TAG = "TPEFragment";

    /** Exclusive upper bound for the typed amount. */
    private static final int MAX_AMOUNT = 999900;

    /* Binder */
    private ViewEftBinding binding;

    /**
     * amount is the value being typed; lastAmount is the value when validate was last pressed.
     */
    private Long amount = 0L;
    private Long lastAmount = 0L;
    private String currentTypedAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewEftBinding.inflate(inflater, container, false);

        binding.button0.setOnClickListener(this::onPadClick);
        binding.button00.setOnClickListener(this::onPadClick);
        binding.button1.setOnClickListener(this::onPadClick);
        binding.button2.setOnClickListener(this::onPadClick);
        binding.button3.setOnClickListener(this::onPadClick);
        binding.button4.setOnClickListener(this::onPadClick);
        binding.button5.setOnClickListener(this::onPadClick);
        binding.button6.setOnClickListener(this::onPadClick);
        binding.button7.setOnClickListener(this::onPadClick);
        binding.button8.setOnClickListener(this::onPadClick);
        binding.button9.setOnClickListener(this::onPadClick);
        binding.buttonLastAmount.setOnClickListener(this::onPadClick);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public Long getAmount() {
        return amount;
    }

    private void onPadClick(View view) {
        // 10 is the marker for a press that adds no digit.
        int value = 10; // No click on pad button.
        if (view.getId() == R.id.button1) {
            value = 1;
        } else if (view.getId() == R.id.button2) {
            value = 2;
        } else if (view.getId() == R.id.button3) {
            value = 3;
        } else if (view.getId() == R.id.button4) {
            value = 4;
        } else if (view.getId() == R.id.button5) {
            value = 5;
        } else if (view.getId() == R.id.button6) {
            value = 6;
        } else if (view.getId() == R.id.button7) {
            value = 7;
        } else if (view.getId() == R.id.button8) {
            value = 8;
        } else if (view.getId() == R.id.button9) {
            value = 9;
        } else if (view.getId() == R.id.button0) {
            value = 0;
        } else if (view.getId() == R.id.buttonLastAmount) {
            // Recalls the last validated amount, but only when it is nonzero.
            if (lastAmount != 0) {
                amount = lastAmount;
            }
        } else if (view.getId() == R.id.button00) {
            // Multiplies by 100 only when the result stays below MAX_AMOUNT and grows, so 12
            // becomes 1200, 9999 is refused because 999900 is not below the bound, and 0 is left
            // as it is.
            if (amount * 100 < MAX_AMOUNT && amount * 100 > amount)
                amount = amount * 100;
        }

        // A digit on 0 replaces it; otherwise it is appended only when the result stays below the
        // bound. With 12, pressing 3 gives 123; with 99990, pressing 9 gives 999909, which is
        // refused.
        if (amount == 0 && value != 10) {
            amount = (long) value;
        } else if (value != 10 && (((amount * 10) + value ) < MAX_AMOUNT)) {
            amount = (amount * 10) + value;
        }

        // The event is posted even when the press changed nothing.
        currentTypedAmount = Util.getAmountString(amount);
        EventBus.getDefault().post(new EFTEvent(amount, currentTypedAmount));
    }

   /**
     * Called on UI updated requested.
     * @param event UI event.
     */
    @Subscribe
    public void onUIEvent(final BottomButtonsEvent event) {
        // The flags are checked one after another: back drops the last digit (123 becomes 12),
        // delete clears to 0, and validate records the amount after those changes.
        if (event.isBackPressed()) {
            amount = amount / 10;
        }
        if (event.isDeletePressed()) {
            amount = 0L;
        }
        if (event.isValidatePressed()) {
            lastAmount = amount;
        }
        currentTypedAmount = Util.getAmountString(amount);
        EventBus.getDefault().post(new EFTEvent(amount, currentTypedAmount));
    }

    public TPEFragment() {
        // Required empty public constructor
    }

    public static TPEFragment newInstance() {
        return new TPEFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
