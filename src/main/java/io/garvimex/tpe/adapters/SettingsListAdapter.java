/*
 * Binds a list of PrinterInfo entries to RecyclerView rows inflated from item_settings, showing
 * each printer's full name in the large text and its target in the small text. A tap on a row is
 * sent to the one registered listener with that row's name and target. The list may be null, which
 * gives zero rows. setPrinterInfosList swaps the list and rebinds every row.
 */
package io.garvimex.tpe.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.garvimex.core.printer.epson.EpsonPrinterInfo;
import io.garvimex.core.printer.generic.PrinterInfo;
import io.garvimex.tpe.R;
import io.garvimex.tpe.databinding.ItemSettingsBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal"})
public class SettingsListAdapter extends RecyclerView.Adapter<SettingsListAdapter.ViewHolder> {
    // Held by reference as passed in, not copied; null means no rows, and getItemCount and
    // onBindViewHolder both check for it.
    private List<PrinterInfo> printersInfos;

    // Optional; taps are ignored while it is null. It is read when the tap happens, so setting it
    // after rows are bound still takes effect.
    private OnSettingClickListener listener;


    public SettingsListAdapter(final ArrayList<PrinterInfo> printerInfos) {
        printersInfos = printerInfos;
    }

    @NonNull
    @Override
    public SettingsListAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_settings, parent, false);

        return new SettingsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SettingsListAdapter.ViewHolder holder, final int position) {
        PrinterInfo info = null;
        String name = null;
        String target = null;

        if (printersInfos != null) {
            info = printersInfos.get(position);
            // Falls back to the full name when getName is null; only this value goes to the
            // listener, while the row shows the full name.
            name = info.getName() != null ? info.getName() : info.getFullName();
            // Drops the "BT:" or "USB" prefix of an Epson target, which PrinterInfo.createPrinterInfo
            // adds back; other brands' targets are kept whole.
            target = info instanceof EpsonPrinterInfo ? info.getTarget().substring(3) : info.getTarget();

            holder.binding.bigText.setText(info.getFullName());
            holder.binding.smallText.setText(target);
            holder.binding.smallText.setVisibility(View.VISIBLE);
        }

        // Copied into final locals so the click lambda can capture them; when the list is null all
        // three stay null and the guard below makes the tap do nothing.
        final PrinterInfo clickedInfo = info;
        final String clickedName = name;
        final String clickedTarget = target;

        holder.binding.settingsItemLayout.setOnClickListener(view -> {
            if (listener != null && clickedInfo != null) {
                listener.onSettingClick(clickedName, clickedTarget);
            }
        });
    }

    @Override
    public int getItemCount() {
        return printersInfos != null ? printersInfos.size() : 0;
    }

    public void setOnSettingClickListener(final OnSettingClickListener listener) {
        this.listener = listener;
    }

    public void setPrinterInfosList(final ArrayList<PrinterInfo> printerInfos) {
        this.printersInfos = printerInfos;
        // A full rebind, since no per-item change is computed.
        notifyDataSetChanged();
    }

    // Adapter ViewHolder
    static class ViewHolder extends RecyclerView.ViewHolder {

        final ItemSettingsBinding binding;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            binding = ItemSettingsBinding.bind(itemView);
        }

    }

    public interface OnSettingClickListener {
        /**
         * The second argument is the target string built in onBindViewHolder, whatever the
         * parameter name says.
         */
        void onSettingClick(String printerName, String macAddress);
    }

}
