/*
 * Binds the dialog_buttons layout's cancel, print and validate image buttons. The root is not
 * necessarily the inflated view but whatever view the buttons sit under. inflate places the
 * layout's views straight into the given parent and then binds that parent, while
 * DialogBalanceBinding calls bind on a view found inside its own tree. The binding fails as a
 * whole if any one of the three buttons is absent.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class DialogButtonsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is supplied by the caller and can be any container that
   * holds the buttons.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageButton printButton;

  @NonNull
  public final ImageButton validateButton;

  private DialogButtonsBinding(@NonNull View rootView, @NonNull ImageButton cancelButton,
      @NonNull ImageButton printButton, @NonNull ImageButton validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.printButton = printButton;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parent-less inflate overload, because the layout is always added into a parent.
    // A null parent is therefore rejected before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they become descendants of
    // parent and the following bind finds them there.
    inflater.inflate(R.layout.dialog_buttons, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.print_button;
      ImageButton printButton = ViewBindings.findChildViewById(rootView, id);
      if (printButton == null) {
        break missingId;
      }

      id = R.id.validate_button;
      ImageButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new DialogButtonsBinding(rootView, cancelButton, printButton, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
