/*
 * Shows one of three settings dialogs chosen by SettingType: a clickable list (CHOICE), a spinner
 * that turns into a printer list as results arrive (LOADER), or a text field with a validate
 * button (EDIT). The newInstance factories set title, type, button and value through setters, and
 * createView builds the matching UI from those fields. In LOADER mode, callers push each
 * discovered PrinterInfo through add(), which needs createView to have run so the binding and
 * adapter exist. Every choice is reported by posting a PrinterClicked event with a Bundle under
 * the TAG_* keys on the default EventBus, after which the dialog dismisses itself.
 */
package io.garvimex.tpe.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.garvimex.core.printer.events.PrinterClicked;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.tpe.R;
import io.garvimex.tpe.adapters.SettingsListAdapter;
import io.garvimex.tpe.adapters.SimpleDividerDecoration;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.DialogSettingsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SettingsDialog extends BaseDialog implements SettingsListAdapter.OnSettingClickListener, View.OnClickListener {

    public static final String TAG = "SettingsDialog";
    /**
     * Bundle keys for PrinterClicked payloads, built from TAG, for example "SettingsDialog_KEY".
     */
    public static final String TAG_KEY = TAG + "_KEY";
    public static final String TAG_VALUE = TAG + "_VALUE";
    public static final String TAG_TYPE = TAG + "_TYPE";

    private DialogSettingsBinding binding;
    private SettingType type;
    private List<String> choices;
    private String title;
    private String value;
    private boolean showButton = true;
    private Map<String, String> choicesMap;
    /**
     * Starts as an empty list and is handed to the adapter by reference in setupList, so later
     * add() calls grow the same list the adapter was built on.
     */
    private ArrayList<PrinterInfo> printersInfos = new ArrayList<>();

    private SettingsListAdapter adapter;

    /**
     * Shorthand for the boolean factory with the button shown.
     */
    public static SettingsDialog newInstance(String title, SettingType type) {
        return newInstance(title, type, true);
    }

    /**
     * Intended for EDIT dialogs: the value prefills the text field, and the validate button is
     * requested.
     */
    public static SettingsDialog newInstance(String title, SettingType type, String value) {
        final SettingsDialog fragment = new SettingsDialog();
        fragment.setTitle(title);
        fragment.setType(type);
        fragment.setShowButton(true);
        fragment.setValue(value);
        return fragment;
    }

    public static SettingsDialog newInstance(String title, SettingType type, boolean showButton) {
        final SettingsDialog fragment = new SettingsDialog();
        fragment.setTitle(title);
        fragment.setType(type);
        fragment.setShowButton(showButton);
        return fragment;
    }

    public static SettingsDialog newInstance(String title, SettingType type, Map<String, String> choices) {
        final SettingsDialog fragment = new SettingsDialog();
        fragment.setTitle(title);
        fragment.setType(type);
        fragment.setChoicesMap(choices);
        return fragment;
    }

    public static SettingsDialog newInstance(String title, SettingType type, List<String> choices) {
        final SettingsDialog fragment = new SettingsDialog();
        fragment.setTitle(title);
        fragment.setType(type);
        fragment.setChoices(choices);
        return fragment;
    }

    @Override
    protected View createView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                              @Nullable final Bundle savedInstanceState) {
        binding = DialogSettingsBinding.inflate(inflater, container, false);

        if (title != null) {
            binding.titleText.setText(title);
        }
        // A null type leaves only the title visible, with no list, field or button.
        if (type != null) {
            switch (type) {
                case CHOICE:
                    binding.selectList.setVisibility(View.VISIBLE);
                    setupList();
                    break;
                case LOADER:
                    binding.progressLayout.setVisibility(View.VISIBLE);
                    // showButton controls only visibility; the cross icon and click listener are
                    // set either way, so the button works once shown.
                    if (showButton) {
                        binding.validateButton.setVisibility(View.VISIBLE);
                    }
                    binding.validateButton.setImageDrawable(ContextCompat.getDrawable(TpeApplication.getInstance(),
                            R.drawable.cross_white));
                    binding.validateButton.setOnClickListener(this);
                    // The list is built now but stays hidden behind the progress layout until
                    // add() delivers the first printer.
                    setupList();
                    break;
                case EDIT:
                    binding.editText.setVisibility(View.VISIBLE);
                    binding.validateButton.setVisibility(View.VISIBLE);
                    binding.validateButton.setOnClickListener(this);
                    // An empty or null value leaves the field blank instead of overwriting any
                    // hint.
                    if (value != null && !value.isEmpty()) {
                        binding.editText.setText(value);
                    }
                    break;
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
     * Each call appends one printer and gives the adapter the whole list again. In LOADER mode the
     * first call hides the spinner and reveals the list. It needs binding and adapter, so calling
     * it before createView, after onDestroyView, or in EDIT mode (no adapter) throws a
     * NullPointerException.
     */
    public void add(PrinterInfo printerInfo) {
        if (type == SettingType.LOADER) {
            binding.progressLayout.setVisibility(View.GONE);
            binding.selectList.setVisibility(View.VISIBLE);
        }
        if (printersInfos == null) {
            printersInfos = new ArrayList<>();
        }
        printersInfos.add(printerInfo);
        adapter.setPrinterInfosList(printersInfos);
    }

    private void setupList() {
        // The field is only null if replaced elsewhere, so the adapter is normally created here;
        // if not, the listener call below has no adapter to use.
        if (printersInfos != null) {
            adapter = new SettingsListAdapter(printersInfos);
        }
        binding.selectList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.selectList.addItemDecoration(new SimpleDividerDecoration());
        adapter.setOnSettingClickListener(this);
        binding.selectList.setAdapter(adapter);
    }

    public SettingType getType() {
        return type;
    }

    public void setType(SettingType type) {
        this.type = type;
    }

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Map<String, String> getChoicesMap() {
        return choicesMap;
    }

    public void setChoicesMap(Map<String, String> choicesMap) {
        this.choicesMap = choicesMap;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Key and value go into the bundle only in LOADER mode with a non-null key; in any other case
     * an empty bundle is still posted, and the dialog always dismisses.
     */
    @Override
    public void onSettingClick(String key, String value) {
        Bundle bundle = new Bundle();
        if (key != null) {
            if (type == SettingType.LOADER) {
                bundle.putString(TAG_KEY, key);
                bundle.putString(TAG_VALUE, value);
            }
        }
        EventBus.getDefault().post(new PrinterClicked(bundle));
        dismiss();
    }

    /**
     * The bundle key is the dialog title and the value is the edit field's text. The type is
     * stored by enum name, for example "EDIT". The bundle is posted before the dialog closes.
     */
    @Override
    public void onClick(final View view) {
        // This listener is attached only in LOADER and EDIT modes. In LOADER mode the hidden edit
        // field's text, usually empty, still goes into the bundle whenever a title is set.
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putString(TAG_KEY, title);
            bundle.putString(TAG_VALUE, binding.editText.getText().toString());
        }
        if (type != null) {
            bundle.putString(TAG_TYPE, type.name());
        }
        EventBus.getDefault().post(new PrinterClicked(bundle));
        dismiss();
    }

    /**
     * CHOICE and LOADER both use the list; LOADER begins with a progress view and a cross button.
     */
    public enum SettingType {
        CHOICE,
        EDIT,
        LOADER
    }
}
