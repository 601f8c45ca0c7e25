/*
 * Turns the sync settings layout into a typed holder: either inflate overload builds the view tree
 * from R.layout.fragment_settings_sync and passes its root to bind, which finds the button and the
 * text by ID and stores them with the root in final fields. Callers then reach the views through
 * those fields instead of repeated ID searches, and a layout lacking either view fails at bind
 * time rather than later.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class FragmentSettingsSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button syncButton;

  @NonNull
  public final TextView syncText;

  private FragmentSettingsSyncBinding(@NonNull LinearLayout rootView, @NonNull Button syncButton,
      @NonNull TextView syncText) {
    this.rootView = rootView;
    this.syncButton = syncButton;
    this.syncText = syncText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_settings_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsSyncBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the search, so a break leaves id holding the view that was
    // absent.
    missingId: {
      id = R.id.sync_button;
      Button syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.sync_text;
      TextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      return new FragmentSettingsSyncBinding((LinearLayout) rootView, syncButton, syncText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
