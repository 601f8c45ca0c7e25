/*
 * Collects a payment amount in one of two input modes and hands it to the host activity. A toggle
 * swaps the child fragment in the R.id.mode container between a keypad (TPEFragment) and a
 * calculator (CalculatorFragment). Children report input over EventBus: EFTEvent brings a ready
 * amount in cents, while CalculatorEvent brings a display string and a pending-operation history.
 * On validate, calculator text is parsed to cents, and any positive amount goes to
 * NumberPadListener.onValidate. Events arrive only between onStart and onStop, while the fragment
 * is registered.
 */
package io.garvimex.tpe.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.github.angads25.toggle.widget.LabeledSwitch;

import io.garvimex.ClearUIEvent;
import io.garvimex.tpe.NumberPadListener;
import io.garvimex.tpe.R;
import io.garvimex.tpe.databinding.FragmentPaymentBinding;
import io.garvimex.tpe.events.BottomButtonsEvent;
import io.garvimex.tpe.events.CalculatorEvent;
import io.garvimex.tpe.events.EFTEvent;
import io.garvimex.tpe.fragments.base.NfcFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentFragment extends NfcFragment {
    public static String TAG = "PaymentFragment";

    private FragmentPaymentBinding binding;
    /**
     * Listener for ui update
     */
    public NumberPadListener numberPadListener;

    /**
     * Buttons
     */
    ImageButton buttonBack, buttonClear, buttonValidate;

    /**
     * current amount
     */
    long amount;

    /**
     * Display operation history
     */
    String operationHistory;

    /**
     * Operation amount
     */
    TextView currentTypingAmount;

    /**
     * Current amount typing by the user
     */
    String currentAmountToDisplay;

    /**
     * Work in calculator mode
     */
    LabeledSwitch switchMode;


    /**
     * Initialise layout
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement NumberPadListener, or this cast throws
        // ClassCastException.
        numberPadListener = (NumberPadListener) getActivity();

        // The keypad child is installed first. The commit is skipped once the child manager has
        // saved its state, because committing then throws IllegalStateException; the container
        // keeps whatever was restored.
        TPEFragment fragment = TPEFragment.newInstance();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.mode, fragment);
        if (!getChildFragmentManager().isStateSaved()) {
            transaction.commit();
        }
    }

    /**
     * Create view
     *
     * @param inflater           Contains every layout possible
     * @param container          Component layout
     * @param savedInstanceState Configuration saved
     * @return The root view
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);

        currentTypingAmount = binding.currentTypingAmount;

        buttonBack = binding.buttonBack;
        // All three buttons share one listener, which dispatches on the view id.
        buttonBack.setOnClickListener(onClickBottomButtonListener);

        buttonClear = binding.buttonClear;
        buttonClear.setOnClickListener(onClickBottomButtonListener);

        buttonValidate = binding.buttonValidate;
        buttonValidate.setOnClickListener(onClickBottomButtonListener);

        currentTypingAmount.setText(R.string.eft_initial_amount);

        switchMode = binding.switchMode;
        // Either toggle direction calls changeLayout, which clears all input before swapping the
        // child.
        switchMode.setOnToggledListener((toggleableView, isOn) -> changeLayout());

        return binding.getRoot();
    }

    /**
     * Target view destroyed
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Bottom button listeners
     */
    View.OnClickListener onClickBottomButtonListener = view -> {
        // Across this file, the three BottomButtonsEvent flags match back, clear and validate in
        // that order.
        int id = view.getId();
        if (id == R.id.buttonBack) {
            // Drops the last typed character, so "12.5" becomes "12."; a null or empty string is
            // left as it is.
            if (currentAmountToDisplay != null && currentAmountToDisplay.length() > 0)
                currentAmountToDisplay = currentAmountToDisplay.substring(0, currentAmountToDisplay.length() - 1);
            EventBus.getDefault().post(new BottomButtonsEvent(true, false, false));
        } else if (id == R.id.buttonClear) {
            clearAll();
        } else if (id == R.id.buttonValidate) {
            if (isPaymentPossible()) {
                // In keypad mode the amount was already set in cents by onEFTEvent, so only
                // calculator text needs parsing.
                if (switchMode.isOn()) {
                    // Round to the nearest cent to avoid floating point truncation
                    amount = Math.round(Double.parseDouble(currentAmountToDisplay) * 100);
                }
                // A zero amount does nothing and shows no message. For example, "19.99" × 100 is
                // 1998.999… as a double, which rounds to 1999 cents and is forwarded here.
                if (amount != 0) {
                    if (amount > 0) {
                        numberPadListener.onValidate(amount);
                        EventBus.getDefault().post(new BottomButtonsEvent(false, false, true));
                    } else {
                        Toast.makeText(getContext(), R.string.message_operation_negative_amount, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    /**
     * Change layout
     */
    void changeLayout() {
        // Clearing runs before the swap, so no value from one mode carries into the other. By this
        // point switchMode already reports the new state.
        clearAll();
        if (switchMode.isOn()) {
            CalculatorFragment fragment = new CalculatorFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.mode, fragment, CalculatorFragment.TAG)
                    .commit();

            currentTypingAmount.setText(R.string.calculator_initial_amount);
        } else {
            TPEFragment fragment = TPEFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.mode, fragment, TPEFragment.TAG)
                    .commit();

            currentTypingAmount.setText(R.string.eft_initial_amount);
        }
    }

    /**
     * Check if it is possible to start the payment process
     */
    boolean isPaymentPossible() {
        // In keypad mode no check is made here; the zero and sign checks happen on validate.
        if (!switchMode.isOn())
            return true;


        // Rejects null, empty, "0", "0.0" and "0.00". Other zero spellings such as "0.000" pass
        // this check and are then dropped as a zero amount.
        if (currentAmountToDisplay != null && !currentAmountToDisplay.isEmpty() && currentAmountToDisplay.compareTo("0") != 0 && currentAmountToDisplay.compareTo("0.0") != 0 && currentAmountToDisplay.compareTo("0.00") != 0) {
            // A non-empty history means an operation is still pending, so the user must press
            // equals first. A result that still contains "%" is also refused.
            if (operationHistory.isEmpty()) {
                if (!currentAmountToDisplay.contains("%"))
                    return true;
                else {
                    Toast.makeText(getContext(), R.string.message_operation_incorrect_amount, Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(getContext(), R.string.message_operation_press_equal_for_final_amount, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return false;
    }


    /**
     * Clear all entries
     */
    public void clearAll() {
        // Resets the amount, history and display string together. The placeholder text depends on
        // the current mode, so switchMode must already be bound.
        amount = 0;
        operationHistory = "";
        currentAmountToDisplay = "";
        if (switchMode.isOn()) {
            currentTypingAmount.setText(R.string.calculator_initial_amount);
        } else {
            currentTypingAmount.setText(R.string.eft_initial_amount);
        }
        EventBus.getDefault().post(new BottomButtonsEvent(false, true, false));
    }

    @Subscribe
    public void onClearUI(final ClearUIEvent clearUIEvent) {
        // Clears only when the event carries a true clear flag.
        if (clearUIEvent != null && clearUIEvent.isClearUI()) {
            clearAll();
        }
    }

    @Subscribe
    public void onCalculatorEvent(final CalculatorEvent calculatorEvent) {
        if (calculatorEvent != null) {
            // Both values are replaced on every event. An empty amount shows the placeholder for
            // the active mode instead of blank text.
            operationHistory = calculatorEvent.getOperationDisplay();
            currentAmountToDisplay = calculatorEvent.getCurrentAmount();

            if (currentAmountToDisplay.isEmpty()) {
                if (switchMode.isOn()) {
                    currentTypingAmount.setText(R.string.calculator_initial_amount);
                } else {
                    currentTypingAmount.setText(R.string.eft_initial_amount);
                }
            } else {
                currentTypingAmount.setText(currentAmountToDisplay);
            }
        }
    }


    @Subscribe
    public void onEFTEvent(final EFTEvent eftEvent) {
        if (eftEvent != null) {
            // The keypad reports its display text and its cent amount separately, so validate can
            // use amount without parsing.
            currentTypingAmount.setText(eftEvent.currentAmount);
            amount = eftEvent.getAmount();
        }
    }

    /**
     * Event listener
     *
     */
    @Override
    public void onStart() {
        super.onStart();
        // Registration starts here and ends in onStop, so events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    /**
     * Deinitialise
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
