/*
 * Wraps the dialog_device_expired_offline_time layout and exposes nothing beyond its LinearLayout
 * root. inflate creates the tree and optionally attaches it to a parent. bind only checks and
 * casts the root, so no child view is ever looked up or required.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.garvimex.tpe.R;

public final class DialogDeviceExpiredOfflineTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogDeviceExpiredOfflineTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceExpiredOfflineTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceExpiredOfflineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_device_expired_offline_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceExpiredOfflineTimeBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this check is what turns a null root into an immediate
    // failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout fails here with ClassCastException.
    return new DialogDeviceExpiredOfflineTimeBinding((LinearLayout) rootView);
  }
}
