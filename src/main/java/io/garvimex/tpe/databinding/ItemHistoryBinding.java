/*
 * Holds the views of one history row from R.layout.item_history: amount, date and time texts and a
 * cart image. Unlike the other row holders here, no field refers to the root, which is reachable
 * only through getRoot; bind finds all four children by ID in alphabetical order and refuses to
 * build the holder if any is absent.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * Typed as ImageView, so the view found under cart_image must be an ImageView or a subclass;
   * findChildViewById's generic return makes a mismatch surface as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  private ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull ImageView cartImage, @NonNull TextView dateText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.cartImage = cartImage;
    this.dateText = dateText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the row's own root; with attachToParent
    // true the root is added afterwards.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.cart_image;
      ImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ItemHistoryBinding((LinearLayout) rootView, amountText, cartImage, dateText,
          timeText);
    }
    // Only the first missing ID appears in the message: if cart_image and time_text are both
    // absent, the message names cart_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
