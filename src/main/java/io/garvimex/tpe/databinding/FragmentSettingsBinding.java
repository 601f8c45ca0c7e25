/*
 * Gives typed access to the fragment_settings layout. This includes the bluetooth, printer, wifi
 * and sync rows, their images and texts, and two nested bindings. inflate builds the layout and
 * passes its root to bind. bind looks up each child in declaration order, casts the root to
 * LinearLayout and returns a holder whose fields stay fixed. Most children are required, and the
 * first one missing makes bind throw. The hotspot and sync texts are optional and may be null. The
 * settings_printer and settings_sync children are wrapped in their own bindings through
 * FragmentSettingsPrinterBinding.bind and FragmentSettingsSyncBinding.bind.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Set from the view given to bind through an unchecked LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bluetoothButton;

  @NonNull
  public final RelativeLayout printerButton;

  @NonNull
  public final ImageView settingBluetoothImage;

  @NonNull
  public final TextView settingBluetoothText;

  /**
   * The only nullable field besides settingSyncText. It is null when the layout has no
   * setting_hotspot_text, so callers must check it before use.
   */
  @Nullable
  public final TextView settingHotspotText;

  @NonNull
  public final ImageView settingPrinterImage;

  @NonNull
  public final TextView settingPrinterText;

  @NonNull
  public final ImageView settingSyncImage;

  /**
   * Null whenever setting_sync_text is absent from the inflated layout. bind does not reject that
   * case.
   */
  @Nullable
  public final TextView settingSyncText;

  @NonNull
  public final ImageView settingWifiImage;

  @NonNull
  public final TextView settingWifiText;

  /**
   * Built by FragmentSettingsPrinterBinding.bind from the settings_printer child. That bind casts
   * the child to LinearLayout and requires all thirteen of its own views.
   */
  @NonNull
  public final FragmentSettingsPrinterBinding settingsPrinter;

  /**
   * Holds the result of FragmentSettingsSyncBinding.bind applied to the settings_sync child.
   */
  @NonNull
  public final FragmentSettingsSyncBinding settingsSync;

  @NonNull
  public final RelativeLayout syncLayout;

  @NonNull
  public final RelativeLayout wifiButton;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bluetoothButton, @NonNull RelativeLayout printerButton,
      @NonNull ImageView settingBluetoothImage, @NonNull TextView settingBluetoothText,
      @Nullable TextView settingHotspotText, @NonNull ImageView settingPrinterImage,
      @NonNull TextView settingPrinterText, @NonNull ImageView settingSyncImage,
      @Nullable TextView settingSyncText, @NonNull ImageView settingWifiImage,
      @NonNull TextView settingWifiText, @NonNull FragmentSettingsPrinterBinding settingsPrinter,
      @NonNull FragmentSettingsSyncBinding settingsSync, @NonNull RelativeLayout syncLayout,
      @NonNull RelativeLayout wifiButton) {
    this.rootView = rootView;
    this.bluetoothButton = bluetoothButton;
    this.printerButton = printerButton;
    this.settingBluetoothImage = settingBluetoothImage;
    this.settingBluetoothText = settingBluetoothText;
    this.settingHotspotText = settingHotspotText;
    this.settingPrinterImage = settingPrinterImage;
    this.settingPrinterText = settingPrinterText;
    this.settingSyncImage = settingSyncImage;
    this.settingSyncText = settingSyncText;
    this.settingWifiImage = settingWifiImage;
    this.settingWifiText = settingWifiText;
    this.settingsPrinter = settingsPrinter;
    this.settingsSync = settingsSync;
    this.syncLayout = syncLayout;
    this.wifiButton = wifiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches. The addView below runs only when attachToParent is true and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bluetooth_button;
      RelativeLayout bluetoothButton = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothButton == null) {
        break missingId;
      }

      id = R.id.printer_button;
      RelativeLayout printerButton = ViewBindings.findChildViewById(rootView, id);
      if (printerButton == null) {
        break missingId;
      }

      id = R.id.setting_bluetooth_image;
      ImageView settingBluetoothImage = ViewBindings.findChildViewById(rootView, id);
      if (settingBluetoothImage == null) {
        break missingId;
      }

      id = R.id.setting_bluetooth_text;
      TextView settingBluetoothText = ViewBindings.findChildViewById(rootView, id);
      if (settingBluetoothText == null) {
        break missingId;
      }

      // Not required; may be null.
      id = R.id.setting_hotspot_text;
      // No null check and no break follow. id is still overwritten here, but the next required
      // lookup reassigns it, so this view can never be the one named in the exception.
      TextView settingHotspotText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.setting_printer_image;
      ImageView settingPrinterImage = ViewBindings.findChildViewById(rootView, id);
      if (settingPrinterImage == null) {
        break missingId;
      }

      id = R.id.setting_printer_text;
      TextView settingPrinterText = ViewBindings.findChildViewById(rootView, id);
      if (settingPrinterText == null) {
        break missingId;
      }

      id = R.id.setting_sync_image;
      ImageView settingSyncImage = ViewBindings.findChildViewById(rootView, id);
      if (settingSyncImage == null) {
        break missingId;
      }

      // Not required; may be null.
      id = R.id.setting_sync_text;
      // Like the hotspot text, the result is stored as-is. A missing setting_sync_text yields a
      // null field, not an exception.
      TextView settingSyncText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.setting_wifi_image;
      ImageView settingWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (settingWifiImage == null) {
        break missingId;
      }

      id = R.id.setting_wifi_text;
      TextView settingWifiText = ViewBindings.findChildViewById(rootView, id);
      if (settingWifiText == null) {
        break missingId;
      }

      id = R.id.settings_printer;
      // Found as a plain View and then bound as a nested binding. If a child inside it is missing,
      // FragmentSettingsPrinterBinding.bind throws its own NullPointerException naming that inner
      // id. That exception passes straight out of this method.
      View settingsPrinter = ViewBindings.findChildViewById(rootView, id);
      if (settingsPrinter == null) {
        break missingId;
      }
      FragmentSettingsPrinterBinding binding_settingsPrinter = FragmentSettingsPrinterBinding.bind(settingsPrinter);

      id = R.id.settings_sync;
      // The presence check runs before the nested bind, so a missing settings_sync container is
      // reported here with R.id.settings_sync.
      View settingsSync = ViewBindings.findChildViewById(rootView, id);
      if (settingsSync == null) {
        break missingId;
      }
      FragmentSettingsSyncBinding binding_settingsSync = FragmentSettingsSyncBinding.bind(settingsSync);

      id = R.id.sync_layout;
      RelativeLayout syncLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.wifi_button;
      RelativeLayout wifiButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiButton == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, bluetoothButton, printerButton,
          settingBluetoothImage, settingBluetoothText, settingHotspotText, settingPrinterImage,
          settingPrinterText, settingSyncImage, settingSyncText, settingWifiImage, settingWifiText,
          binding_settingsPrinter, binding_settingsSync, syncLayout, wifiButton);
    }
    // Only the required lookups can reach this point. For example, if sync_layout is absent, id
    // holds R.id.sync_layout and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
