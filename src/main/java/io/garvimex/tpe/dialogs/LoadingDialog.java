/*
 * Shows a message together with either a progress indicator and cancel button or a single confirm
 * button; every button only dismisses the dialog. newInstance stores the title, message resource
 * and loading flag in fields, not in arguments. onSaveInstanceState and createView then carry
 * those fields through the saved-state bundle, so a recreated dialog shows the same content.
 */
package io.garvimex.tpe.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import io.garvimex.tpe.databinding.DialogSyncBinding;

public class LoadingDialog extends BaseDialog {

    /**
     * Keys for the saved-state bundle, prefixed with the class's simple name.
     */
    private static final String TAG_TITLE = LoadingDialog.class.getSimpleName()+"_TITLE";
    private static final String TAG_MESSAGE = LoadingDialog.class.getSimpleName()+"_MESSAGE";
    private static final String TAG_LOADING = LoadingDialog.class.getSimpleName()+"_LOADING";

    private boolean loading;

    private DialogSyncBinding binding;

    private String title;
    /**
     * String resource id. It is boxed, so setMessage must run before the view is created: both
     * getString in createView and putInt in onSaveInstanceState unbox it.
     */
    private Integer message;


    public static LoadingDialog newInstance(final String title, final int message, final boolean loading) {
        final LoadingDialog dialog = new LoadingDialog();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setLoading(loading);
        return dialog;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {

        // On recreation the saved values replace the fields. A fresh instance restored by the
        // framework has only these, because newInstance does not use arguments.
        if (savedInstanceState != null) {
            this.title = savedInstanceState.getString(TAG_TITLE);
            this.message = savedInstanceState.getInt(TAG_MESSAGE);
            this.loading = savedInstanceState.getBoolean(TAG_LOADING);
        }

        binding = DialogSyncBinding.inflate(inflater, container, false);
        binding.messageText.setText(getString(this.message));

        binding.validateSyncButton.setOnClickListener(view -> {
            dismiss();
        });

        binding.cancelSyncButton.setOnClickListener(view -> {
            dismiss();
        });

        // Only the controls for the chosen mode are made visible here; the others keep the
        // visibility set in the layout.
        if (loading) {
            binding.syncProgress.setVisibility(View.VISIBLE);
            binding.cancelSyncButton.setVisibility(View.VISIBLE);
        } else {
            binding.validateSyncButton.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TAG_TITLE, title);
        outState.putInt(TAG_MESSAGE, message);
        outState.putBoolean(TAG_LOADING, loading);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
