/*
 * Runs a four-function calculator keypad with percentage and sign keys, and builds the typed input
 * into two expression strings that the shared main view model evaluates. Each key handler edits
 * the amount being typed and the operator flags, then posts a CalculatorEvent with the expression
 * so far and the current amount. Operators append the amount to calculus and to
 * calculusPercentage, which differ only where a "%" was typed; + and - also request a running
 * total, while * and / do not. Results come back through the view model's live data and become the
 * new typed amount, so a following operator continues from them. Bottom-bar back and delete events
 * arrive over the event bus only between onStart and onStop.
 */
package io.garvimex.tpe.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import io.garvimex.tpe.R;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.databinding.ViewCalculatorBinding;
import io.garvimex.tpe.events.BottomButtonsEvent;
import io.garvimex.tpe.events.CalculatorEvent;
import io.garvimex.tpe.fragments.base.NfcFragment;
import io.garvimex.tpe.repository.MainViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CalculatorFragment extends NfcFragment {

        public static String TAG = CalculatorFragment.class.getSimpleName();

        /**
         * Set in onCreateView and cleared in onDestroyView, so it is null while the fragment has
         * no view.
         */
        private ViewCalculatorBinding binding;

        private MainViewModel mainViewModel;
        /**
         * Parsed value of the amount being typed. It is null when no digit, point or sign change
         * has come since the last operator, equals or clear, and then the next digit starts a
         * fresh amount instead of appending.
         */
        private Double currentValue = null;
        /**
         * Expression typed so far, ending with an operator between keys. Percentages stay in it as
         * typed, with "%", and it is the string sent for evaluation when it holds none.
         */
        private String calculus = "";
        /**
         * The same expression, with each percentage after + or - rewritten as a fraction of what
         * precedes it, and after * or / as a bare fraction. It is evaluated instead of calculus
         * whenever calculus holds a "%".
         */
        private String calculusPercentage = "";
        /**
         * True once the current amount has a decimal point, so further point presses are ignored.
         * Each operator, equals and delete resets it, and so does clear.
         */
        private boolean hasFloatingPoint = false;
        /**
         * Text of the amount being typed or of the last result, possibly with a leading "-" or a
         * trailing "%". It is posted with every CalculatorEvent.
         */
        private String currentTypedAmount = "";
        /**
         * Each flag is true only while its operator was the last key pressed. Any other key clears
         * all four, and pressing the same operator again is ignored.
         */
        private boolean isPlusPressed = false;
        private boolean isMinusPressed = false;
        private boolean isMultiplyPressed = false;
        private boolean isDividedPressed = false;
        /**
         * The amount held when + or - was last pressed, reposted when that operator is swapped for
         * * or /.
         */
        private String intermediateOperator = "";

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

                // Inflated without attaching to the container, because the fragment manager
                // attaches the returned root.
                binding = ViewCalculatorBinding.inflate(inflater, container, false);

                binding.buttonEqual.setOnClickListener(view -> onEqual());
                // The ten digit keys share one handler that reads the digit from the button text,
                // and the four operator keys share one that tells them apart by view id.
                binding.Digit0.setOnClickListener(this::onNumberClick);
                binding.Digit1.setOnClickListener(this::onNumberClick);
                binding.Digit2.setOnClickListener(this::onNumberClick);
                binding.Digit3.setOnClickListener(this::onNumberClick);
                binding.Digit4.setOnClickListener(this::onNumberClick);
                binding.Digit5.setOnClickListener(this::onNumberClick);
                binding.Digit6.setOnClickListener(this::onNumberClick);
                binding.Digit7.setOnClickListener(this::onNumberClick);
                binding.Digit8.setOnClickListener(this::onNumberClick);
                binding.Digit9.setOnClickListener(this::onNumberClick);
                binding.buttonPlus.setOnClickListener(this::onOperationClick);
                binding.buttonSubtract.setOnClickListener(this::onOperationClick);
                binding.buttonMultiply.setOnClickListener(this::onOperationClick);
                binding.buttonDivision.setOnClickListener(this::onOperationClick);
                binding.buttonPoint.setOnClickListener(view -> onPointClick());
                binding.buttonC.setOnClickListener(view -> onButtonCClick());
                binding.buttonPercentage.setOnClickListener(view -> onButtonPercentageClick());
                binding.buttonPlusMinus.setOnClickListener(view -> onChangeSignClick());

                return binding.getRoot();
        }

        @Override
        public void onCreate(final Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                //Init the main view model
                mainViewModel = ((TpeActivity)requireActivity()).getMainViewModel();
                // Every result from the view model replaces the typed amount and is posted with an
                // empty expression, whether it is a running total or the answer to equals.
                // currentValue is left alone, so after equals a digit overwrites the result while
                // an operator carries it into the next expression. The owner is the fragment
                // itself, not its view.
                mainViewModel.getComputedExpressionResult().observe(this, amount -> {
                        currentTypedAmount = amount;
                        EventBus.getDefault().post(new CalculatorEvent("", currentTypedAmount));
                });
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                binding = null;
        }

        /**
         * A divisor typed after "/" is refused when it is one of three exact spellings of zero.
         * The toast leaves all state untouched.
         */
        private boolean refuseZeroDivisor() {
                if(calculus.endsWith("/") && (currentTypedAmount.compareTo("0") == 0 || currentTypedAmount.compareTo("0.0") == 0 || currentTypedAmount.compareTo("0.00") == 0)) {
                        Toast.makeText(getContext(), R.string.message_operation_when_division_by_zero, Toast.LENGTH_LONG).show();
                        return true;
                }
                return false;
        }

        private void onEqual() {
                // A zero divisor leaves the expression pending so that another divisor can be
                // typed.
                if(refuseZeroDivisor()) {
                        return;
                }

                // The amount goes in with its "%", so calculus stays the literal input.
                calculus += currentTypedAmount;

                if (currentTypedAmount.contains("%")) {
                        currentTypedAmount = currentTypedAmount.replace("%", "");
                        // After * or / the percentage is a bare fraction; after + or - it applies
                        // to the prefix minus its trailing operator.
                        if(calculusPercentage.endsWith("*") || calculusPercentage.endsWith("/")) {
                                calculusPercentage += "(" + currentTypedAmount + "/100.0)";
                        } else if(!calculusPercentage.isEmpty()) {
                                // Example: with prefix "50+" and amount 10 this appends "10/100.0
                                // * (select 50)".
                                calculusPercentage += currentTypedAmount + "/100.0 * (select " + calculusPercentage.substring(0, calculusPercentage.length() - 1) + ")";
                        } else {
                                // A percentage with nothing before it is a percentage of zero,
                                // e.g. "10/100.0 *0".
                                calculusPercentage += currentTypedAmount + "/100.0 *0";
                        }
                } else {
                        calculusPercentage += currentTypedAmount;
                }

                // A "%" anywhere in the input, even in an earlier term, sends the rewritten
                // expression instead.
                if(calculus.contains("%")) {
                        mainViewModel.computeOperation(calculusPercentage);
                } else {
                        mainViewModel.computeOperation(calculus);
                }

                // Everything resets except the typed amount, which the observer overwrites when
                // the result arrives. With currentValue null, the next digit starts a new amount.
                calculus = "";
                calculusPercentage = "";
                intermediateOperator = "";
                currentValue = null;
                hasFloatingPoint = false;
                isPlusPressed = false;
                isMinusPressed = false;
                isMultiplyPressed = false;
                isDividedPressed = false;
        }

        /**
         * Drops a trailing + or - so that a running total can be computed from an expression still
         * waiting for its next term, e.g. "12+7+" becomes "12+7". A trailing * or / is kept.
         */
        private String validateCalculus(String calculus) {
                return (calculus.endsWith("+") || calculus.endsWith("-")) ? calculus.substring(0, calculus.length() - 1) : calculus;
        }

        /**
         * Asks the view model for the running total of everything typed so far, using the
         * rewritten form when any "%" was typed. The result reaches the typed amount through the
         * observer set in onCreate.
         */
        private void onIntermediateCalculus() {
                String validatedData;
                if(!calculus.contains("%")) {
                        validatedData = validateCalculus(calculus);
                } else {
                        validatedData = validateCalculus(calculusPercentage);
                }
                mainViewModel.computeOperation(validatedData);
        }

        /**
         * Appends the typed amount and the operator to both expressions. When the last key was
         * another operator, it swaps the trailing operator instead. Only + and - call
         * onIntermediateCalculus.
         */
        private void onOperationClick(final View view) {
                int viewId = view.getId();

                if(viewId == R.id.buttonPlus) {
                        // Pressing + twice in a row does nothing.
                        if(!isPlusPressed) {
                                boolean doIntermediateCalculus = true;

                                // Kept so that, if * or / replaces this + straight away, the
                                // amount typed before it can be reposted.
                                intermediateOperator = currentTypedAmount;

                                // Replacing an operator only swaps the last character of both
                                // strings and skips the running total, since no operand was added.
                                // After a division, the ".0" or "*1.0" before the "/" stays:
                                // "8.0/" becomes "8.0+", which keeps the dividend's value.
                                if(isMinusPressed || isMultiplyPressed || isDividedPressed) {
                                        calculus = calculus.substring(0, calculus.length() - 1);
                                        calculus += "+";
                                        calculusPercentage = calculusPercentage.substring(0, calculusPercentage.length() - 1) + "+";
                                        doIntermediateCalculus = false;
                                } else {
                                        calculus += currentTypedAmount + "+";

                                        // Same percentage rewrite as in onEqual, except that a
                                        // leading percentage stays a plain fraction, e.g. "20%"
                                        // then + gives "20/100.0+".
                                        if (currentTypedAmount.contains("%")) {
                                                currentTypedAmount = currentTypedAmount.replace("%", "");
                                                if(calculusPercentage.endsWith("*") || calculusPercentage.endsWith("/")) {
                                                        calculusPercentage += "(" + currentTypedAmount + "/100.0)+";
                                                } else if(!calculusPercentage.isEmpty()) {
                                                        calculusPercentage += currentTypedAmount + "/100.0 * (select " + calculusPercentage.substring(0, calculusPercentage.length() - 1) + ")+";
                                                } else {
                                                        calculusPercentage += currentTypedAmount + "/100.0+";
                                                }
                                        } else {
                                                calculusPercentage += currentTypedAmount + "+";
                                        }
                                }

                                isPlusPressed = true;
                                isMinusPressed = false;
                                isMultiplyPressed = false;
                                isDividedPressed = false;
                                // The next digit starts a new amount rather than extending this
                                // one.
                                currentValue = null;
                                hasFloatingPoint = false;

                                if(doIntermediateCalculus) {
                                        onIntermediateCalculus();
                                }

                                // The posted amount has lost any "%" above.
                                EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
                        }
                } else if(viewId == R.id.buttonSubtract) {
                        // Mirrors the + branch, using - in every string.
                        if(!isMinusPressed) {
                                boolean doIntermediateCalculus = true;

                                intermediateOperator = currentTypedAmount;

                                if(isPlusPressed || isMultiplyPressed || isDividedPressed) {
                                        calculus = calculus.substring(0, calculus.length() - 1);
                                        calculus += "-";
                                        calculusPercentage = calculusPercentage.substring(0, calculusPercentage.length() - 1) + "-";
                                        doIntermediateCalculus = false;
                                } else {
                                        calculus += currentTypedAmount + "-";

                                        if (currentTypedAmount.contains("%")) {
                                                currentTypedAmount = currentTypedAmount.replace("%", "");
                                                if(calculusPercentage.endsWith("*") || calculusPercentage.endsWith("/")) {
                                                        calculusPercentage += "(" + currentTypedAmount + "/100.0)-";
                                                } else if(!calculusPercentage.isEmpty()) {
                                                        calculusPercentage += currentTypedAmount + "/100.0 * (select " + calculusPercentage.substring(0, calculusPercentage.length() - 1) + ")-";
                                                } else {
                                                        calculusPercentage += currentTypedAmount + "/100.0-";
                                                }
                                        } else {
                                                calculusPercentage += currentTypedAmount + "-";
                                        }
                                }

                                isPlusPressed = false;
                                isMinusPressed = true;
                                isMultiplyPressed = false;
                                isDividedPressed = false;
                                currentValue = null;
                                hasFloatingPoint = false;

                                if(doIntermediateCalculus) {
                                        onIntermediateCalculus();
                                }

                                EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
                        }
                } else if(viewId == R.id.buttonMultiply) {
                        if(!isMultiplyPressed) {

                                // A * right after + or - reposts the amount typed before that
                                // operator, since the running total it requested may have replaced
                                // the typed amount. The expression then just swaps its last
                                // operator.
                                if(isMinusPressed || isDividedPressed || isPlusPressed) {
                                        if(isMinusPressed || isPlusPressed) {
                                                EventBus.getDefault().post(new CalculatorEvent(calculus, intermediateOperator));
                                        }
                                        calculus = calculus.substring(0, calculus.length() - 1);
                                        calculus += "*";
                                        calculusPercentage = calculusPercentage.substring(0, calculusPercentage.length() - 1) + "*";
                                } else {
                                        // No running total is requested for * or /.
                                        calculus += currentTypedAmount + "*";

                                        if (currentTypedAmount.contains("%")) {
                                                currentTypedAmount = currentTypedAmount.replace("%", "");
                                                if(calculusPercentage.endsWith("*") || calculusPercentage.endsWith("/")) {
                                                        calculusPercentage += "(" + currentTypedAmount + "/100.0)*";
                                                } else if(!calculusPercentage.isEmpty()) {
                                                        calculusPercentage += currentTypedAmount + "/100.0 * (select " + calculusPercentage.substring(0, calculusPercentage.length() - 1) + ")*";
                                                } else {
                                                        calculusPercentage += currentTypedAmount + "/100.0*";
                                                }
                                        } else {
                                                calculusPercentage += currentTypedAmount + "*";
                                        }

                                        EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
                                }

                                isPlusPressed = false;
                                isMinusPressed = false;
                                isMultiplyPressed = true;
                                isDividedPressed = false;
                                currentValue = null;
                                hasFloatingPoint = false;
                        }
                } else if(viewId == R.id.buttonDivision) {
                        if(!isDividedPressed) {

                                // Blocks chaining a second / after a zero divisor: 5, /, 0, /
                                // shows the toast and changes nothing.
                                if(refuseZeroDivisor()) {
                                        return;
                                }

                                if(isMinusPressed || isMultiplyPressed || isDividedPressed || isPlusPressed) {
                                        if(isMinusPressed || isPlusPressed) {
                                                EventBus.getDefault().post(new CalculatorEvent(calculus, intermediateOperator));
                                        }
                                        calculus = calculus.substring(0, calculus.length() - 1);
                                        // Swapping an operator for / multiplies the previous
                                        // operand by 1.0 before dividing, e.g. "7+" becomes
                                        // "7*1.0/". The percentage form only gets "/".
                                        calculus += "*1.0/";
                                        calculusPercentage = calculusPercentage.substring(0, calculusPercentage.length() - 1) + "/";
                                } else {
                                        // An amount without a point is written with ".0", so 7
                                        // becomes "7.0/" and the dividend is a decimal value. An
                                        // amount such as "7.5" goes in as typed.
                                        if(currentTypedAmount.contains(".")) {
                                                calculus += currentTypedAmount + "/";
                                        } else {
                                                calculus += currentTypedAmount + ".0/";
                                        }

                                        if (currentTypedAmount.contains("%")) {
                                                currentTypedAmount = currentTypedAmount.replace("%", "");
                                                if(calculusPercentage.endsWith("*") || calculusPercentage.endsWith("/")) {
                                                        calculusPercentage += "(" + currentTypedAmount + "/100.0)/";
                                                } else if(!calculusPercentage.isEmpty()) {
                                                        calculusPercentage += currentTypedAmount + "/100.0 * (select " + calculusPercentage.substring(0, calculusPercentage.length() - 1) + ")/";
                                                } else {
                                                        calculusPercentage += currentTypedAmount + "/100.0/";
                                                }
                                        } else {
                                                calculusPercentage += currentTypedAmount + "/";
                                        }

                                        EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
                                }

                                isPlusPressed = false;
                                isMinusPressed = false;
                                isMultiplyPressed = false;
                                isDividedPressed = true;
                                currentValue = null;
                                hasFloatingPoint = false;
                        }
                }
        }

        /**
         * Adds the digit from the button text to the typed amount and posts it.
         */
        private void onNumberClick(final View view) {
                isPlusPressed = false;
                isMinusPressed = false;
                isMultiplyPressed = false;
                isDividedPressed = false;

                Button number = (Button) view;

                String numberStr = number.getText().toString();

                // No amount is in progress, for example after an operator, equals or clear, or
                // while a result is shown, so this digit starts a new one.
                if(currentValue == null) {
                        currentTypedAmount = "";
                }

                // A percentage is complete, so further digits are ignored, although the operator
                // flags have already been cleared.
                if(currentTypedAmount.contains("%")) {
                        return;
                } else {
                        // A lone "0" is replaced, not extended: 0 then 5 gives "5", and 0 then 0
                        // stays "0".
                        if(currentTypedAmount.equals("0")) {
                                if(!numberStr.equals("0")) {
                                        currentTypedAmount = numberStr;
                                }
                        } else {
                                currentTypedAmount += numberStr;
                        }
                        // A non-null value marks an amount as in progress, so later digits append
                        // to it.
                        currentValue = Double.valueOf(currentTypedAmount);

                        EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
                }
        }

        /**
         * Adds a decimal point to the typed amount, at most once per amount and never after "%".
         */
        private void onPointClick() {
                isPlusPressed = false;
                isMinusPressed = false;
                isMultiplyPressed = false;
                isDividedPressed = false;

                if(currentTypedAmount.contains("%") || hasFloatingPoint) {
                        return;
                }

                // A point typed before any digit starts the amount as "0.", which Double.valueOf
                // parses as 0.0.
                if(currentValue == null) {
                        currentTypedAmount = "0";
                }

                currentTypedAmount +=".";
                currentValue = Double.valueOf(currentTypedAmount.replace("%", ""));
                hasFloatingPoint = true;

                EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
        }

        /**
         * Clears all typed input and posts "0" as the amount with an empty expression.
         */
        private void onButtonCClick() {
                calculus = "";
                calculusPercentage = "";
                currentTypedAmount = "0";
                currentValue = null;
                hasFloatingPoint = false;
                isPlusPressed = false;
                isMinusPressed = false;
                isMultiplyPressed = false;
                isDividedPressed = false;
                EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
        }

        /**
         * Marks the typed amount as a percentage by appending "%", which operators and equals
         * later rewrite as a fraction.
         */
        private void onButtonPercentageClick() {
                isPlusPressed = false;
                isMinusPressed = false;
                isMultiplyPressed = false;
                isDividedPressed = false;

                // An empty amount, a zero, or a second "%" is ignored.
                if (currentTypedAmount.isEmpty() || currentTypedAmount.compareTo("0") == 0 || currentTypedAmount.contains("%")) {
                        return;
                }

                currentTypedAmount +="%";

                EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
        }

        /**
         * Toggles a leading minus on the typed amount, which may be a result that is being shown.
         */
        private void onChangeSignClick() {
                isPlusPressed = false;
                isMinusPressed = false;
                isMultiplyPressed = false;
                isDividedPressed = false;

                // An empty amount or "0" has no sign to change.
                if (currentTypedAmount.isEmpty() || currentTypedAmount.compareToIgnoreCase("0") == 0) {
                        return;
                }

                // Giving currentValue a value makes the next digit extend the signed amount
                // instead of replacing it. For example, a shown result of 12 becomes "-12", and
                // typing 3 then makes "-123".
                currentValue = Double.valueOf(currentTypedAmount.replace("%", ""));
                if(!currentTypedAmount.contains("-")) {
                        currentTypedAmount = "-" + currentTypedAmount;
                } else {
                        // Removes every "-" in the amount, restoring the positive form.
                        currentTypedAmount = currentTypedAmount.replace("-", "");
                }

                EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
        }

        /**
         * Handles the bottom bar's back and delete buttons, then reposts the expression and the
         * amount.
         */
        @Subscribe
        public void onCalculatorEvent(final BottomButtonsEvent event) {
                isPlusPressed = false;
                isMinusPressed = false;
                isMultiplyPressed = false;
                isDividedPressed = false;

                if(event.isBackPressed()) {
                        // The point is about to be removed, so a new one is allowed.
                        if(currentTypedAmount.endsWith(".")) {
                                hasFloatingPoint = false;
                        }
                        // Backspacing the last digit, with any sign before it, leaves "0", never an
                        // empty amount or a lone "-".
                        if(currentTypedAmount.replace("-", "").length() <= 1) {
                                currentTypedAmount = "0";
                        } else {
                                // Example: "12.5" becomes "12.". currentValue is kept, so further
                                // digits keep extending the amount.
                                currentTypedAmount = currentTypedAmount.substring(0, currentTypedAmount.length() - 1);
                        }
                }

                // Delete clears the amount to empty rather than to "0", and drops both
                // expressions.
                if(event.isDeletePressed()) {
                        currentTypedAmount = "";
                        calculus = "";
                        calculusPercentage = "";
                        hasFloatingPoint = false;
                        currentValue = null;
                }

                EventBus.getDefault().post(new CalculatorEvent(calculus, currentTypedAmount));
        }

        public static CalculatorFragment newInstance() {
                CalculatorFragment fragment = new CalculatorFragment();
                return fragment;
        }

        @Override
        public void onStart() {
                super.onStart();
                // BottomButtonsEvent reaches onCalculatorEvent only while the fragment is started;
                // onStop unregisters it.
                EventBus.getDefault().register(this);
        }

        @Override
        public void onStop() {
                super.onStop();
                EventBus.getDefault().unregister(this);
        }

}
