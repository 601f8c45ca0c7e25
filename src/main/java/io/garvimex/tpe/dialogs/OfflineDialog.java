/*
 * Shows a fixed notice from its layout with no controls wired by this class. The instance is
 * retained across configuration changes, can be cancelled with back, and keeps the soft keyboard
 * hidden.
 */
package io.garvimex.tpe.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import io.garvimex.tpe.databinding.DialogDeviceExpiredOfflineTimeBinding;

/**
 * A simple {@link BaseDialog} subclass.
 */
public class OfflineDialog extends BaseDialog {

    public static final String TAG = "OfflineDialog";

    private DialogDeviceExpiredOfflineTimeBinding binding;


    public OfflineDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the same dialog object across rotation.
        setRetainInstance(true);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Hides the soft keyboard for the host window, not just for this dialog.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setCancelable(true);
        binding = DialogDeviceExpiredOfflineTimeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained fragment outlives its views, so the binding is dropped with them.
        binding = null;
    }
}
