/*
 * Holds the views of one balance row, inflated from R.layout.item_balance: a date, a name and a
 * price text plus the row container. bind looks up the three texts beneath the root and reuses the
 * root itself as the container, so once bound the row needs no further searches.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class ItemBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Refers to the same LinearLayout as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private ItemBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull LinearLayout lineLayout, @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.lineLayout = lineLayout;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // No search is made here because the container is the root; findChildViewById only looks
      // below the root, and the cast fails with ClassCastException for any other root type.
      LinearLayout lineLayout = (LinearLayout) rootView;

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is cast twice, once for the container field and once for rootView, and both
      // fields end up as the same object.
      return new ItemBalanceBinding((LinearLayout) rootView, dateText, lineLayout, nameText,
          priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
