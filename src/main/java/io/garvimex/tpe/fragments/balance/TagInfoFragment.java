/*
 * Shows a cashless tag's UUID as text and as a QR code. newInstance sets the UUID both on a field
 * and in the fragment arguments. onCreateView uses the field first and otherwise reads the
 * arguments; with neither, the text and the image are left as inflated.
 */
package io.garvimex.tpe.fragments.balance;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.EncodeHintType;

import io.garvimex.tpe.R;
import io.garvimex.tpe.databinding.TabInformationBinding;

import java.util.UUID;

import net.glxn.qrgen.android.QRCode;

public class TagInfoFragment extends Fragment {

    public final static String TAG = "TagInfoFragment";
    /**
     * Argument key, which here is "TagInfoFragment_UUID".
     */
    private final static String TAG_UUID = TAG + "_UUID";

    private UUID cashlessTagUUID;

    private TabInformationBinding binding;

    public TagInfoFragment() {
        // Required empty public constructor
    }

    public static TagInfoFragment newInstance(final UUID cashLessTagUUID) {
        TagInfoFragment fragment = new TagInfoFragment();

        fragment.setCashlessTagUUID(cashLessTagUUID);
        // Kept in the arguments too, so a fragment that the system recreates shows it again.
        Bundle args = new Bundle();
        args.putSerializable(TAG_UUID, cashLessTagUUID);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = TabInformationBinding.inflate(inflater, container, false);
        // A value set through setCashlessTagUUID takes precedence over the stored argument.
        if (cashlessTagUUID == null && getArguments() != null) {
            cashlessTagUUID = (UUID) getArguments().getSerializable(TAG_UUID);
        }

        if (cashlessTagUUID != null) {

            // toString gives the 36-character hyphenated form, used both for the text and for the
            // QR content.
            String uuid = cashlessTagUUID.toString();
            binding.uidText.setText(uuid);

            // QRGen encodes the UUID's text form with a one-module margin, dark blue modules on a
            // white background.
            Bitmap src = QRCode.from(uuid)
                    .withHint(EncodeHintType.MARGIN, 1)
                    .withColor(ContextCompat.getColor(requireActivity(), R.color.blue_dark), ContextCompat.getColor(requireActivity(), R.color.white))
                    .bitmap();
            binding.qrImage.setImageBitmap(src);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setCashlessTagUUID(final UUID cashlessTagUUID) {
        this.cashlessTagUUID = cashlessTagUUID;
    }
}
