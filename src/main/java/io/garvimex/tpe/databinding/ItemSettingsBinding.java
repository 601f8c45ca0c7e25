/*
 * Holds one settings row from R.layout.item_settings, rooted at a RelativeLayout: a large and a
 * small text, a SwitchCompat, and the root itself as settingsItemLayout. bind finds the texts and
 * the switch beneath the root in alphabetical order and throws with the first missing resource
 * name; callers then read or change the switch and fill the texts through the fields.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigText;

  /**
   * Typed as SwitchCompat from AppCompat, so the view with this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final RelativeLayout settingsItemLayout;

  @NonNull
  public final TextView smallText;

  private ItemSettingsBinding(@NonNull RelativeLayout rootView, @NonNull TextView bigText,
      @NonNull SwitchCompat settingSwitch, @NonNull RelativeLayout settingsItemLayout,
      @NonNull TextView smallText) {
    this.rootView = rootView;
    this.bigText = bigText;
    this.settingSwitch = settingSwitch;
    this.settingsItemLayout = settingsItemLayout;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root itself; addView attaches it only when asked.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.big_text;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      // The row container is the root, so no search is made; the cast comes after the switch
      // lookup and before small_text is checked.
      RelativeLayout settingsItemLayout = (RelativeLayout) rootView;

      id = R.id.small_text;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      return new ItemSettingsBinding((RelativeLayout) rootView, bigText, settingSwitch,
          settingsItemLayout, smallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
