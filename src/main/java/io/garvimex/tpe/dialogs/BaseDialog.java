/*
 * Base for dialog fragments: it wraps the view each subclass returns from createView in the shared
 * dialog_base layout inside an AlertDialog. The dialog is made non-cancelable, and the activity
 * window hides the soft keyboard and dims fully. A subclass that overrides onCreateDialog, as
 * BalanceDialog does, skips this wrapping.
 */
package io.garvimex.tpe.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import io.garvimex.tpe.R;

/**
 * Base Dialog
 * <p>
 * Every dialog fragment needs to be inherit this class
 */

public abstract class BaseDialog extends DialogFragment {
    /**
     * This may return null, and a returned view that already has a parent is not inserted.
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        final LayoutInflater inflater = requireActivity().getLayoutInflater();

        // The view is inflated with no parent because the AlertDialog supplies one, which is why
        // the lint warning is suppressed.
        @SuppressLint("InflateParams") final View content = inflater.inflate(R.layout.dialog_base, null);
        final ViewGroup container = content.findViewById(R.id.container_layout);

        // These settings change the activity's window, not the dialog's.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        requireActivity().getWindow().setDimAmount(1.0f);

        setCancelable(false);
        // Inflate the layout for this fragment
        View child = createView(inflater, container, savedInstanceState);
        // addView throws for a view that already has a parent, so such a view is skipped, as is
        // null.
        if (child != null && child.getParent() == null) {
            container.addView(child);
        }

        // Create dialog builder
        builder.setView(content);
        return builder.create();
    }
}
