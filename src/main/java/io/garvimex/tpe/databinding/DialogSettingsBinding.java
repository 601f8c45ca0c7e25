/*
 * Binds the dialog_settings layout to typed fields: a LinearLayout root with a title, an edit
 * text, a list, a validate button, and a progress bar and progress layout. inflate builds the tree
 * and passes its root to bind. bind checks each required id in order and throws with the first
 * absent one's resource name; otherwise it returns a binding holding direct references, so the
 * layout is searched only once per binding.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class DialogSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  /**
   * The binding only locates this RecyclerView; nothing here gives it an adapter or layout
   * manager, and it shows no items until callers set both.
   */
  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton validateButton;

  private DialogSettingsBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressLayout,
      @NonNull RecyclerView selectList, @NonNull TextView titleText,
      @NonNull ImageButton validateButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.selectList = selectList;
    this.titleText = titleText;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the binding always wraps the inflated root.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.edit_text;
      // Lookups run in this order, so with both edit_text and validate_button missing the error
      // names edit_text.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same validate_button id is used by DialogButtonsBinding. Each binding searches only
      // under its own root, so the two find each other's button only when one tree contains the
      // other.
      id = R.id.validate_button;
      ImageButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type fails here with
      // ClassCastException after all lookups have passed.
      return new DialogSettingsBinding((LinearLayout) rootView, editText, progressBar,
          progressLayout, selectList, titleText, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks one of these ids is caught only by
    // handlers for that type or a supertype.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
