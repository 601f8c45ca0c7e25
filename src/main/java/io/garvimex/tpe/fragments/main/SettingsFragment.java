/*
 * Settings screen that opens the system Wi-Fi and Bluetooth pages, starts a synchronisation, picks
 * a printer type and protocol, searches for printers, saves the choice to default
 * SharedPreferences and can reprint the last task. onCreateView wires the clicks, fills both
 * spinners and restores saved values and the last printer status. Events reach the @Subscribe
 * methods only between onStart and onStop. A search goes through PrinterHolder with this fragment
 * as listener, so found printers land in the open SettingsDialog. A clicked printer comes back as
 * a PrinterClicked event and is written to the fields, the widgets and the preferences, then
 * applied through the activity's setupPrinter.
 */
package io.garvimex.tpe.fragments.main;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import io.garvimex.core.printer.PrintTask;
import io.garvimex.core.printer.PrinterHolder;
import io.garvimex.core.printer.advantech.AdvantechPrintAdapter;
import io.garvimex.core.printer.events.PrinterClicked;
import io.garvimex.core.printer.events.PrinterEvent;
import io.garvimex.core.printer.events.PrinterStateEvent;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.tpe.R;
import io.garvimex.tpe.activities.TpeActivity;
import io.garvimex.tpe.application.TpeApplication;
import io.garvimex.tpe.databinding.FragmentSettingsBinding;
import io.garvimex.tpe.dialogs.BaseDialog;
import io.garvimex.tpe.dialogs.LoadingDialog;
import io.garvimex.tpe.dialogs.NotificationDialog;
import io.garvimex.tpe.dialogs.SettingsDialog;
import io.garvimex.tpe.events.SynchronisationEvent;
import io.garvimex.tpe.fragments.base.NfcFragment;
import io.garvimex.tpe.utils.AndroidUtils;
import io.garvimex.tpe.utils.PrinterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingsFragment extends NfcFragment implements PrinterHolder.PrinterListener {
    /**
     * Preference keys are derived from TAG, so the name key is "SettingsFragment_PRINTER_NAME" and
     * the others follow the same pattern.
     */
    public static String TAG = "SettingsFragment";
    public static String TAG_PRINTER_NAME = TAG + "_PRINTER_NAME";
    public static String TAG_PRINTER_PATH = TAG + "_PRINTER_PATH";
    public static String TAG_PRINTER_PROTOCOL = TAG + "_PRINTER_PROTOCOL";
    public static String TAG_PRINTER_AUTO = TAG + "_PRINTER_AUTO";

    /**
     * The one dialog opened through showDialog; showDialog dismisses it before a new one replaces
     * it.
     */
    private BaseDialog dialog;
    PrintTask lastPrintingTask;
    public String printerName;
    public String printerPath;
    public String printerProtocol;
    public boolean auto;
    /**
     * Printer types from the sunmi, advantech, epson and wizar arrays, joined in that order; a
     * type spinner position is an index into this list.
     */
    List<String> types;

    private FragmentSettingsBinding binding;
    /**
     * Background reprint job and its thread; the job sets both back to null when it ends.
     */
    private Runnable printRunnable;
    private Thread printThread;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.wifiButton.setOnClickListener( (v) -> onWifiClick() );
        binding.printerButton.setOnClickListener( (v) -> onPrinterButtonClick() );
        binding.settingsSync.syncButton.setOnClickListener( (v) -> onSyncButtonClick() );
        binding.bluetoothButton.setOnClickListener( (v) -> onBluetoothClick() );
        binding.settingsPrinter.printLastTicketLayout.setOnClickListener( (v) -> onPrintLastTicket() );
        binding.settingsPrinter.autoSwitch.setOnClickListener( (v) -> onAutoSwitchClick() );
        binding.syncLayout.setOnClickListener( (v) -> onSyncClick() );
        binding.settingsPrinter.searchLayout.setOnClickListener( (v) -> onSearch() );
        binding.settingsPrinter.connectLayout.setOnClickListener( (v) -> savePrinterInformation() );

        // Status events that arrived while this view did not exist are kept by the application, so
        // the icon tint is restored from there.
        if (TpeApplication.getInstance().getLastPrinterStatus() != null) {
            setPrinterStatus(TpeApplication.getInstance().getLastPrinterStatus());
        }

        // The order of these addAll calls sets the spinner positions, and types.get(0), the first
        // sunmi entry, is the default name in loadPrinterInformation.
        types = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.array_printers_sunmi)));
        types.addAll(Arrays.asList(getResources().getStringArray(R.array.array_printers_advantech)));
        types.addAll(Arrays.asList(getResources().getStringArray(R.array.array_printers_epson)));
        types.addAll(Arrays.asList(getResources().getStringArray(R.array.array_printers_wizar)));

        ArrayAdapter protocolAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.array_protocols));
        ArrayAdapter typeAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, types);
        binding.settingsPrinter.protocolSpinner.setAdapter(protocolAdapter);
        binding.settingsPrinter.typeSpinner.setAdapter(typeAdapter);

        // Must run after types and both adapters are set, because it reads types and selects
        // spinner positions.
        loadPrinterInformation();

        // The reprint row is made visible only when PrinterHolder has kept a last task.
        lastPrintingTask = PrinterHolder.getInstance().getLastTask();
        if (lastPrintingTask != null) {
            binding.settingsPrinter.printLastTicketSeparatorView.setVisibility(View.VISIBLE);
            binding.settingsPrinter.printLastTicketLayout.setVisibility(View.VISIBLE);
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy; click
        // handlers that use binding must not run after this.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the started state.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onWifiClick() {
        Intent network = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(network);
    }

    @Subscribe
    public void onSyncButtonClick() {
        // Synchronisation is requested through the event bus rather than by a direct call.
        EventBus.getDefault().post(new SynchronisationEvent(true));
    }

    @Subscribe
    public void onPrinterButtonClick() {
        // The printer and sync panels are toggled so one is shown and the other hidden;
        // onSyncClick does the reverse.
        binding.settingsPrinter.getRoot().setVisibility(View.VISIBLE);
        binding.settingsSync.getRoot().setVisibility(View.GONE);
    }

    public void onBluetoothClick() {
        Intent bluetooth = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(bluetooth);
    }

    public void onPrintLastTicket() {
        if (getActivity() != null) {
            // The loading dialog is stored statically so that both the failure path below and
            // onPrintFinish can dismiss it.
            TpeActivity.currentlyPrinting = LoadingDialog.newInstance(getString(R.string.title_error), R.string.ui_printing, true);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            TpeActivity.currentlyPrinting.show(fm, TpeActivity.currentlyPrinting.getTag());
            // When PrinterUtils.startAdvantech() returns false, the dialog is dismissed and no
            // print job starts. Without an activity this whole block is skipped and printing still
            // starts.
            if (!PrinterUtils.startAdvantech()) {
                TpeActivity.currentlyPrinting.dismiss();
                return;
            }
        }

        // Runs off the UI thread. When print returns false, the dialog is dismissed here on the UI
        // thread; otherwise it stays open until a successful PrinterEvent reaches onPrintFinish.
        printRunnable = () -> {
            if (lastPrintingTask != null) {
                if (!PrinterHolder.getInstance().print(lastPrintingTask, getActivity(), false)) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (TpeActivity.currentlyPrinting != null) TpeActivity.currentlyPrinting.dismiss();
                        });
                    }
                }
            }

            printRunnable = null;
            printThread = null;
        };

        printThread = new Thread(printRunnable);
        printThread.start();
    }

    @Subscribe
    public void onPrintFinish(final PrinterEvent event) {
        // Only successful events close the loading dialog; requireActivity throws if the fragment
        // is no longer attached.
        if (event != null && event.isSuccess()) {
            requireActivity().runOnUiThread(() -> {
                if (getActivity() != null && getActivity() instanceof TpeActivity) {
                    if (TpeActivity.currentlyPrinting != null) {
                        TpeActivity.currentlyPrinting.dismiss();
                    }
                }
            });
        }
    }

    public void onAutoSwitchClick() {
        // Saves only the auto flag at once; apply writes in the background.
        auto = binding.settingsPrinter.autoSwitch.isChecked();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.putBoolean(TAG_PRINTER_AUTO, auto);
        editor.apply();
    }

    public void onSyncClick() {
        binding.settingsPrinter.getRoot().setVisibility(View.GONE);
        binding.settingsSync.getRoot().setVisibility(View.VISIBLE);
    }

    public void onSearch() {
        // With USB selected, the search stops here when AdvantechPrintAdapter.getUsbPermission()
        // returns true. With Bluetooth, location and connect permissions are requested, and the
        // search goes on without waiting for the answer.
        if (getString(R.string.ui_settings_usb).equals(binding.settingsPrinter.protocolSpinner.getSelectedItem()) && AdvantechPrintAdapter.getUsbPermission()) return;
        if (getString(R.string.ui_settings_bluetooth).equals(binding.settingsPrinter.protocolSpinner.getSelectedItem())) {
            AndroidUtils.checkPermission(getActivity(), new String[]{ Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT });
        }

        // The loader dialog must be open before discovery, because printerDiscovered adds results
        // only when the current dialog is a SettingsDialog.
        showDialog(SettingsDialog.newInstance(getString(R.string.ui_settings_search), SettingsDialog.SettingType.LOADER));
        if (getActivity() instanceof TpeActivity) {
            ((TpeActivity) getActivity()).resetPrinter();
        }
        startDiscovery();
    }

    private void showDialog(BaseDialog dialog) {
        // Ignores a null dialog or a host that is not an AppCompatActivity. Otherwise the previous
        // dialog is dismissed first, so at most one tracked dialog is open.
        if (dialog == null || getActivity() == null || !(getActivity() instanceof AppCompatActivity)) return;

        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.dialog = dialog;

        this.dialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    public void savePrinterInformation() {
        // Values are read from the widgets, not from the fields, so the widgets must already show
        // what is to be saved.
        boolean auto = binding.settingsPrinter.autoSwitch.isChecked();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = defaultSharedPreferences.edit();
        editor.putString(TAG_PRINTER_NAME, binding.settingsPrinter.typeSpinner.getSelectedItem().toString());
        editor.putString(TAG_PRINTER_PATH, binding.settingsPrinter.pathEdit.getText().toString());
        editor.putString(TAG_PRINTER_PROTOCOL, binding.settingsPrinter.protocolSpinner.getSelectedItem().toString());
        editor.putBoolean(TAG_PRINTER_AUTO, auto);
        editor.apply();

        if (getActivity() instanceof TpeActivity) {
            // When the activity's setupPrinter returns false, the status icon is tinted as
            // disconnected.
            if (!((TpeActivity) getActivity()).setupPrinter()) {
                setPrinterStatus(PrinterHolder.PrinterStatus.DISCONNECTED);
            }
        }
    }

    private void loadPrinterInformation() {
        List<String> array = Arrays.asList(getResources().getStringArray(R.array.array_protocols));
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Defaults when nothing is saved: the first type, a null path, the first protocol and auto
        // on.
        printerName = defaultSharedPreferences.getString(TAG_PRINTER_NAME, types.get(0));
        printerPath = defaultSharedPreferences.getString(TAG_PRINTER_PATH, null);
        printerProtocol = defaultSharedPreferences.getString(TAG_PRINTER_PROTOCOL, array.get(0));
        auto = defaultSharedPreferences.getBoolean(TAG_PRINTER_AUTO, true);
        displayPrinterInformationOnUI();
    }

    private void displayPrinterInformationOnUI() {
        List<String> array = Arrays.asList(getResources().getStringArray(R.array.array_protocols));
        // A saved value missing from the current arrays falls back to position 0; for example, a
        // saved protocol that is no longer in array_protocols selects the first protocol.
        binding.settingsPrinter.protocolSpinner.setSelection(array.contains(printerProtocol) ? array.indexOf(printerProtocol) : 0);
        binding.settingsPrinter.typeSpinner.setSelection(types.contains(printerName) ? types.indexOf(printerName) : 0);
        binding.settingsPrinter.pathEdit.setText(printerPath);
        binding.settingsPrinter.autoSwitch.setChecked(auto);
    }

    private void startDiscovery() {
        PrinterHolder.Protocol currentProtocol;
        // Bluetooth is chosen by matching the spinner text with ui_settings_bluetooth; any other
        // selection searches over USB. A missing or disabled adapter replaces the loader with an
        // error dialog and ends the search.
        if (getString(R.string.ui_settings_bluetooth).equals(binding.settingsPrinter.protocolSpinner.getSelectedItem().toString())) {
            currentProtocol = PrinterHolder.Protocol.BLUETOOTH;
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            if (mBluetoothAdapter == null) {
                showDialog(NotificationDialog.newInstance(getString(R.string.title_error), getString(R.string.error_bluetooth_none), NotificationDialog.NotificationType.ERROR));
                return;
            }

            if (!mBluetoothAdapter.isEnabled()) {
                showDialog(NotificationDialog.newInstance(getString(R.string.title_error), getString(R.string.error_bluetooth_activate), NotificationDialog.NotificationType.ERROR));
                return;
            }
        } else {
            currentProtocol = PrinterHolder.Protocol.USB;
        }

        PrinterHolder holder = PrinterHolder.getInstance();
        if (holder == null) return;

        // The listener is set before discovery starts so that discovery callbacks reach this
        // fragment.
        holder.setListener(this);
        holder.startDiscovery(binding.settingsPrinter.typeSpinner.getSelectedItem().toString(), currentProtocol);
    }

    @Override
    public void printerError(final String error, final Exception e) {
        // Replaces whatever dialog is open, such as the search loader, with the error.
        showDialog(NotificationDialog.newInstance(getString(R.string.title_error), error, NotificationDialog.NotificationType.ERROR));
    }

    @Override
    public void printerDiscovered(final PrinterInfo discovered) {
        if (getActivity() != null) {
            // Switched to the UI thread before the dialog is touched; null results and dialogs
            // other than SettingsDialog are ignored.
            getActivity().runOnUiThread(() -> {
                if (discovered != null) {
                    if (dialog instanceof SettingsDialog) {
                        ((SettingsDialog) dialog).add(discovered);
                    }
                }
            });
        }
    }

    @Subscribe
    public void onSettingSelected(final PrinterClicked printer) {
        // Discovery stops on every click, even when the bundle is missing.
        PrinterHolder.getInstance().stopDiscovery();

        if (printer.getPrinterInfoBundle() == null) return;

        Bundle printerInfo = printer.getPrinterInfoBundle();
        if (printerInfo != null) {
            String key = printerInfo.getString(SettingsDialog.TAG_KEY, null);
            String value = printerInfo.getString(SettingsDialog.TAG_VALUE, null);
            if (key != null && value != null) {
                // The key replaces the printer name only when it is a known type; the value always
                // becomes the path.
                if (types.contains(key)) {
                    printerName = key;
                }
                printerPath = value;
                // the printer was found over the protocol selected for the search
                printerProtocol = binding.settingsPrinter.protocolSpinner.getSelectedItem().toString();
            }

            // The widgets are updated first because savePrinterInformation reads them, and it then
            // applies the printer through setupPrinter.
            displayPrinterInformationOnUI();
            savePrinterInformation();
        }
    }

    @Subscribe
    public void onPrinterStatus(final PrinterStateEvent event) {
        if (event != null && event.getStatus() != null) {
            requireActivity().runOnUiThread(() -> {
                // Stored in the application so that onCreateView can restore the tint the next
                // time the view is created.
                TpeApplication.getInstance().setLastPrinterStatus(event.getStatus());
                setPrinterStatus(event.getStatus());
            });
        }
    }

    private void setPrinterStatus(PrinterHolder.PrinterStatus status) {
        // The drawable is mutated before tinting so the tint stays on this image's own copy.
        // DISCONNECTED gives red_dark, CONNECTING orange and CONNECTED green_dark; any other
        // status leaves the tint unchanged.
        Drawable wrapDrawable = DrawableCompat.wrap(DrawableCompat.unwrap(binding.settingPrinterImage.getDrawable()));
        switch (status) {
            case DISCONNECTED:
                DrawableCompat.setTint(wrapDrawable.mutate(), ContextCompat.getColor(requireActivity(), R.color.red_dark));
                break;
            case CONNECTING:
                DrawableCompat.setTint(wrapDrawable.mutate(), ContextCompat.getColor(requireActivity(), R.color.orange));
                break;
            case CONNECTED:
                DrawableCompat.setTint(wrapDrawable.mutate(), ContextCompat.getColor(requireActivity(), R.color.green_dark));
                break;
        }
        binding.settingPrinterImage.setImageDrawable(wrapDrawable);
    }
}
