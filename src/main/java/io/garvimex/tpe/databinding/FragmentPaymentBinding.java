/*
 * Gives typed access to the fragment_payment layout: back, clear and validate image buttons, the
 * text of the amount being typed, a mode frame, and a LabeledSwitch from the angads25 toggle
 * library. inflate creates the view tree and passes its root to bind. bind finds all six required
 * children, casts the root to LinearLayout and returns a holder whose fields stay fixed. A layout
 * that lacks any of these ids makes bind throw, so every field of a returned instance refers to a
 * real view.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;

import io.garvimex.tpe.R;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Filled from the view given to bind, cast to LinearLayout, so that view must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonClear;

  @NonNull
  public final ImageButton buttonValidate;

  @NonNull
  public final TextView currentTypingAmount;

  @NonNull
  public final FrameLayout mode;

  /**
   * The view with id switchMode must be a LabeledSwitch. The lookup's result is assigned to this
   * type, so a view of another class fails with ClassCastException there.
   */
  @NonNull
  public final LabeledSwitch switchMode;

  private FragmentPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull ImageButton buttonClear,
      @NonNull ImageButton buttonValidate, @NonNull TextView currentTypingAmount,
      @NonNull FrameLayout mode, @NonNull LabeledSwitch switchMode) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClear = buttonClear;
    this.buttonValidate = buttonValidate;
    this.currentTypingAmount = currentTypingAmount;
    this.mode = mode;
    this.switchMode = switchMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller is responsible
    // for adding getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Views are checked in the order buttonBack, buttonClear, buttonValidate, currentTypingAmount,
    // mode, switchMode. If only mode is missing, the first four lookups succeed and the block
    // exits with id equal to R.id.mode.
    missingId: {
      id = R.id.buttonBack;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClear;
      ImageButton buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.buttonValidate;
      ImageButton buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.currentTypingAmount;
      TextView currentTypingAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentTypingAmount == null) {
        break missingId;
      }

      id = R.id.mode;
      FrameLayout mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.switchMode;
      LabeledSwitch switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((LinearLayout) rootView, buttonBack, buttonClear,
          buttonValidate, currentTypingAmount, mode, switchMode);
    }
    // Converts the failing id into its resource name, so the exception message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
