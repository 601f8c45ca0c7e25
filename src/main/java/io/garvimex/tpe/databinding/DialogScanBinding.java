/*
 * Binds the dialog_scan layout to typed fields: a ConstraintLayout root holding a close button,
 * title and content texts, a scan image, a steps LinearLayout and four step views. Either inflate
 * overload creates the tree and passes its root to bind. bind resolves each id in turn and throws
 * on the first absent view; otherwise it stores them all in a binding that never searches the tree
 * again.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class DialogScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView content;

  /**
   * Typed as plain View, so the binding exposes only View methods here and accepts a view of any
   * class under this id.
   */
  @NonNull
  public final View firstStep;

  @NonNull
  public final View forthStep;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final View secondStep;

  @NonNull
  public final LinearLayout steps;

  @NonNull
  public final View thirdStep;

  @NonNull
  public final TextView title;

  private DialogScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton close,
      @NonNull TextView content, @NonNull View firstStep, @NonNull View forthStep,
      @NonNull ImageView scanImage, @NonNull View secondStep, @NonNull LinearLayout steps,
      @NonNull View thirdStep, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.firstStep = firstStep;
    this.forthStep = forthStep;
    this.scanImage = scanImage;
    this.secondStep = secondStep;
    this.steps = steps;
    this.thirdStep = thirdStep;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the binding wraps the inflated root even when
    // attached. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.close;
      // Checks run in this order, so with both content and title absent the error names content,
      // the earlier one.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      // close is typed ImageButton, so a view of another class with this id fails at the
      // assignment above with ClassCastException rather than reaching this null check.
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.firstStep;
      // The step fields are plain View, so any view class carrying the id satisfies the lookup;
      // only a missing view fails here.
      View firstStep = ViewBindings.findChildViewById(rootView, id);
      if (firstStep == null) {
        break missingId;
      }

      id = R.id.forthStep;
      View forthStep = ViewBindings.findChildViewById(rootView, id);
      if (forthStep == null) {
        break missingId;
      }

      id = R.id.scanImage;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.secondStep;
      View secondStep = ViewBindings.findChildViewById(rootView, id);
      if (secondStep == null) {
        break missingId;
      }

      id = R.id.steps;
      LinearLayout steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.thirdStep;
      View thirdStep = ViewBindings.findChildViewById(rootView, id);
      if (thirdStep == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast expects a ConstraintLayout root; any
      // other root type fails with ClassCastException.
      return new DialogScanBinding((ConstraintLayout) rootView, close, content, firstStep,
          forthStep, scanImage, secondStep, steps, thirdStep, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only title is absent, id still holds R.id.title when the block is left, so the message
    // ends with that id's package-qualified resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
