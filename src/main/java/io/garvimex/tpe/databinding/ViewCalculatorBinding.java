/*
 * Gives typed access to the nineteen Buttons of the view_calculator layout, Digit0 to Digit9 and
 * buttonC through buttonSubtract, under a LinearLayout root. inflate builds the tree and always
 * passes it to bind. bind finds every button below the root in a fixed order and throws on the
 * first missing one. Every field is a Button, so the compiler cannot tell one argument from
 * another. The constructor call in bind must list them in the same order as the constructor's
 * parameters.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class ViewCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Digit0;

  @NonNull
  public final Button Digit1;

  @NonNull
  public final Button Digit2;

  @NonNull
  public final Button Digit3;

  @NonNull
  public final Button Digit4;

  @NonNull
  public final Button Digit5;

  @NonNull
  public final Button Digit6;

  @NonNull
  public final Button Digit7;

  @NonNull
  public final Button Digit8;

  @NonNull
  public final Button Digit9;

  @NonNull
  public final Button buttonC;

  @NonNull
  public final Button buttonDivision;

  @NonNull
  public final Button buttonEqual;

  @NonNull
  public final Button buttonMultiply;

  @NonNull
  public final Button buttonPercentage;

  @NonNull
  public final Button buttonPlus;

  @NonNull
  public final Button buttonPlusMinus;

  @NonNull
  public final Button buttonPoint;

  @NonNull
  public final Button buttonSubtract;

  /**
   * Private, so instances come only from bind. Its twenty parameters are the root followed by
   * nineteen Buttons, in the same order as the fields.
   */
  private ViewCalculatorBinding(@NonNull LinearLayout rootView, @NonNull Button Digit0,
      @NonNull Button Digit1, @NonNull Button Digit2, @NonNull Button Digit3,
      @NonNull Button Digit4, @NonNull Button Digit5, @NonNull Button Digit6, @NonNull Button Digit7,
      @NonNull Button Digit8, @NonNull Button Digit9, @NonNull Button buttonC,
      @NonNull Button buttonDivision, @NonNull Button buttonEqual, @NonNull Button buttonMultiply,
      @NonNull Button buttonPercentage, @NonNull Button buttonPlus, @NonNull Button buttonPlusMinus,
      @NonNull Button buttonPoint, @NonNull Button buttonSubtract) {
    this.rootView = rootView;
    this.Digit0 = Digit0;
    this.Digit1 = Digit1;
    this.Digit2 = Digit2;
    this.Digit3 = Digit3;
    this.Digit4 = Digit4;
    this.Digit5 = Digit5;
    this.Digit6 = Digit6;
    this.Digit7 = Digit7;
    this.Digit8 = Digit8;
    this.Digit9 = Digit9;
    this.buttonC = buttonC;
    this.buttonDivision = buttonDivision;
    this.buttonEqual = buttonEqual;
    this.buttonMultiply = buttonMultiply;
    this.buttonPercentage = buttonPercentage;
    this.buttonPlus = buttonPlus;
    this.buttonPlusMinus = buttonPlusMinus;
    this.buttonPoint = buttonPoint;
    this.buttonSubtract = buttonSubtract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so its layout_ attributes
    // take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the calculator root and not the parent. Attaching
    // is then done by hand, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalculatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run from Digit0 to Digit9 and then through the button ids in alphabetical order,
      // matching the constructor's parameter order.
      id = R.id.Digit0;
      // findChildViewById searches only below the root. The result is cast on assignment, so a
      // non-Button view with this id throws ClassCastException instead of being reported as
      // missing.
      Button Digit0 = ViewBindings.findChildViewById(rootView, id);
      if (Digit0 == null) {
        break missingId;
      }

      id = R.id.Digit1;
      Button Digit1 = ViewBindings.findChildViewById(rootView, id);
      if (Digit1 == null) {
        break missingId;
      }

      id = R.id.Digit2;
      Button Digit2 = ViewBindings.findChildViewById(rootView, id);
      if (Digit2 == null) {
        break missingId;
      }

      id = R.id.Digit3;
      Button Digit3 = ViewBindings.findChildViewById(rootView, id);
      if (Digit3 == null) {
        break missingId;
      }

      id = R.id.Digit4;
      Button Digit4 = ViewBindings.findChildViewById(rootView, id);
      if (Digit4 == null) {
        break missingId;
      }

      id = R.id.Digit5;
      Button Digit5 = ViewBindings.findChildViewById(rootView, id);
      if (Digit5 == null) {
        break missingId;
      }

      id = R.id.Digit6;
      Button Digit6 = ViewBindings.findChildViewById(rootView, id);
      if (Digit6 == null) {
        break missingId;
      }

      id = R.id.Digit7;
      Button Digit7 = ViewBindings.findChildViewById(rootView, id);
      if (Digit7 == null) {
        break missingId;
      }

      id = R.id.Digit8;
      Button Digit8 = ViewBindings.findChildViewById(rootView, id);
      if (Digit8 == null) {
        break missingId;
      }

      id = R.id.Digit9;
      Button Digit9 = ViewBindings.findChildViewById(rootView, id);
      if (Digit9 == null) {
        break missingId;
      }

      // From here on, each remaining lookup runs only if all ten digit buttons were found.
      id = R.id.buttonC;
      Button buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = R.id.buttonDivision;
      Button buttonDivision = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivision == null) {
        break missingId;
      }

      id = R.id.buttonEqual;
      Button buttonEqual = ViewBindings.findChildViewById(rootView, id);
      if (buttonEqual == null) {
        break missingId;
      }

      id = R.id.buttonMultiply;
      Button buttonMultiply = ViewBindings.findChildViewById(rootView, id);
      if (buttonMultiply == null) {
        break missingId;
      }

      id = R.id.buttonPercentage;
      Button buttonPercentage = ViewBindings.findChildViewById(rootView, id);
      if (buttonPercentage == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      Button buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      // buttonPlus and buttonPlusMinus are distinct ids. Each is looked up and passed on
      // separately, and since both are Buttons a mix-up would not fail at compile time.
      id = R.id.buttonPlusMinus;
      Button buttonPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusMinus == null) {
        break missingId;
      }

      id = R.id.buttonPoint;
      Button buttonPoint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPoint == null) {
        break missingId;
      }

      id = R.id.buttonSubtract;
      Button buttonSubtract = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtract == null) {
        break missingId;
      }

      // Each local is passed to the parameter of the same name. Because all nineteen are Buttons,
      // only this positional match keeps neighbours such as buttonPlus and buttonPlusMinus from
      // being swapped silently.
      return new ViewCalculatorBinding((LinearLayout) rootView, Digit0, Digit1, Digit2, Digit3,
          Digit4, Digit5, Digit6, Digit7, Digit8, Digit9, buttonC, buttonDivision, buttonEqual,
          buttonMultiply, buttonPercentage, buttonPlus, buttonPlusMinus, buttonPoint,
          buttonSubtract);
    }
    // With all ten digits present but buttonC absent, the eleventh lookup breaks out. id is then
    // R.id.buttonC, and the remaining eight lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException whose message ends with the id's full
    // resource name, of the form package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
