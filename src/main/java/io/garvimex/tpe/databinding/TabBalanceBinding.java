/*
 * Gives typed access to the tab_balance layout: the balance, date, time and order amount texts,
 * the cancel_list RecyclerView, the cart ImageView and the last_order_layout LinearLayout. inflate
 * builds the tree and always passes it to bind. bind checks the seven children below the root in a
 * fixed order and throws on the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class TabBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final RecyclerView cancelList;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout lastOrderLayout;

  @NonNull
  public final TextView orderAmountText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so every instance is built by bind after all seven views are found. Four arguments
   * are TextViews, so their order in the call is not checked by the compiler.
   */
  private TabBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceText,
      @NonNull RecyclerView cancelList, @NonNull ImageView cartImage, @NonNull TextView dateText,
      @NonNull LinearLayout lastOrderLayout, @NonNull TextView orderAmountText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.cancelList = cancelList;
    this.cartImage = cartImage;
    this.dateText = dateText;
    this.lastOrderLayout = lastOrderLayout;
    this.orderAmountText = orderAmountText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that a given parent only supplies layout parameters and the tree root
    // is what reaches bind. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.cancel_list;
      // Nothing in this class sets an adapter or layout manager on the list. Whoever holds the
      // binding does that.
      RecyclerView cancelList = ViewBindings.findChildViewById(rootView, id);
      if (cancelList == null) {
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

      id = R.id.last_order_layout;
      LinearLayout lastOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastOrderLayout == null) {
        break missingId;
      }

      id = R.id.order_amount_text;
      TextView orderAmountText = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. So a missing child is reported
      // before a root of the wrong type would throw ClassCastException.
      return new TabBalanceBinding((LinearLayout) rootView, balanceText, cancelList, cartImage,
          dateText, lastOrderLayout, orderAmountText, timeText);
    }
    // If cart_image is absent, id is R.id.cart_image here, and the date, layout, amount and time
    // lookups have not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
