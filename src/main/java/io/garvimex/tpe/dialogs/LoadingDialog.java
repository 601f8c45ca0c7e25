package io.garvimex.tpe.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.garvimex.tpe.databinding.DialogSyncBinding;

public class LoadingDialog extends BaseDialog {

    private boolean loading;

    private DialogSyncBinding binding;

    private String title;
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

        binding = DialogSyncBinding.inflate(inflater, container, false);
        binding.messageText.setText(getString(this.message));

        binding.validateSyncButton.setOnClickListener(view -> {
            dismiss();
        });

        binding.cancelSyncButton.setOnClickListener(view -> {
            dismiss();
        });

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
