/*
 * Shows a non-cancellable scan prompt whose text depends on the shared TpeActivity state, an
 * amount and a retry-error count read from the fragment arguments. onCreateView inflates the
 * layout and picks the message; onResume gives tablets a fixed window size; close() and the close
 * button hide the dialog and put the activity back in STAND_BY. newInstance attaches an empty
 * argument bundle, so Bundle.getLong and getInt give 0 for both values unless the arguments are
 * replaced before the view is built. The amount then counts as missing, and only the read-tag or
 * retry-error branches can apply.
 */
package io.garvimex.tpe.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.garvimex.tpe.R;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.databinding.DialogScanBinding;
import io.garvimex.tpe.utils.Util;
import io.garvimex.tpe.utils.enums.CurrentState;

import timber.log.Timber;

public class ScanDialog extends BaseDialog {

    /**
     * Boxed so that a missing argument bundle leaves it null, which the display logic treats the
     * same as 0.
     */
    private Long amount;
    private DialogScanBinding binding;

    /**
     * Read from the arguments; a non-zero value switches the dialog to its error message when no
     * amount is given.
     */
    private int nbOfConsecutiveRetryErrors;

    public static ScanDialog newInstance() {
        final ScanDialog fragment = new ScanDialog();
        final Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dismisses first and then resets the shared state, so other code sees STAND_BY once the
     * dialog is gone. A pending retry is stopped only while the retry flag is set, and the flag is
     * cleared first. Any exception is logged, so closing never fails.
     */
    void close() {
        dismiss();
        TpeActivity.setCurrentState(CurrentState.STAND_BY);

        try {
            if (TpeActivity.hasRetryException()) {
                TpeActivity.setHasRetryException(false);
                TpeActivity.iCashlessTag.stopRetry();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        // Do not let the user dismiss the dialog once shown
        setCancelable(false);
        return new Dialog(getActivity());
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog gets its content, so it is
        // done before inflating.
        if (requireDialog().getWindow() != null) {
            requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        binding = DialogScanBinding.inflate(inflater, container, false);
        binding.close.setOnClickListener(view -> close());

        final Bundle arguments = getArguments();
        if (arguments != null) {
            amount = arguments.getLong("amount");
            nbOfConsecutiveRetryErrors = arguments.getInt("nbOfConsecutiveRetryErrors");

        }
        // Example: with amount 0 in READ_TAG_OPERATION, only an empty content line shows; in other
        // states, 2 retry errors give the error title, and the close button is hidden.
        if (amount == null || amount == 0) {
            if (TpeActivity.getCurrentState() == CurrentState.READ_TAG_OPERATION) {
                binding.title.setVisibility(View.GONE);
                binding.content.setText("");

            } else if (nbOfConsecutiveRetryErrors != 0) {
                binding.title.setText(getResources().getString(R.string.scan_dialog_title_error));
                binding.title.setVisibility(View.VISIBLE);
                // The text depends on whether the last failure raised the shared retry exception
                // (wrong tag placement) or not (write failure).
                if (TpeActivity.hasRetryException()) {
                    binding.content.setText(getResources().getString(R.string.error_nfc_place_right_tag));
                } else {
                    binding.content.setText(getResources().getString(R.string.error_nfc_unable_write));
                }
                // The enclosing branch admits any non-zero count, so a negative count still shows
                // the error text but keeps the close button.
                if (nbOfConsecutiveRetryErrors > 0) {//if there is at least 1 error
                    binding.close.setVisibility(View.GONE);
                }
            }
        } else {
            binding.title.setVisibility(View.GONE);
            // With an amount, debits show it through the negative-value string and cancellations
            // through the positive one. In any other state the layout's default text stays.
            if (TpeActivity.getCurrentState() == CurrentState.DEBIT_OPERATION) {
                binding.content.setText(getResources().getString(R.string.negative_value, Util.getAmountString(amount)));
            } else if (TpeActivity.getCurrentState() == CurrentState.CANCEL_OPERATION) {
                binding.content.setText(getResources().getString(R.string.positive_value, Util.getAmountString(amount)));
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Sends the base class's view hook to the same inflation and text setup as onCreateView.
     */
    @Override
    protected View createView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                              @Nullable final Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only tablets get the fixed size from dimension resources; other devices keep the
        // dialog's default layout.
        if (getResources().getBoolean(R.bool.isTablet)) {
            final int dialogWidth = getResources().getDimensionPixelSize(R.dimen.scanning_dialog_width);
            final int dialogHeight = getResources().getDimensionPixelSize(R.dimen.scanning_dialog_height);
            requireDialog().getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }

    /**
     * Returns null after onDestroyView, so callers must check before using it.
     */
    public DialogScanBinding getBinding() {
        return binding;
    }
}
