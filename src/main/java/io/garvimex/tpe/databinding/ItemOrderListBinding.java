/*
 * Holds the views of one order list row from R.layout.item_order_list: date, payment methods,
 * price, type and vendor texts, with the root LinearLayout also exposed as orderLayout. bind
 * searches below the root for the five texts in alphabetical order, placing the root cast where
 * orderLayout falls in that order, and builds the holder only when all are found.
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

public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDate;

  /**
   * Same object as rootView rather than a child of it.
   */
  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final TextView orderPaymentMethods;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView orderVendor;

  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView orderDate,
      @NonNull LinearLayout orderLayout, @NonNull TextView orderPaymentMethods,
      @NonNull TextView orderPrice, @NonNull TextView orderType, @NonNull TextView orderVendor) {
    this.rootView = rootView;
    this.orderDate = orderDate;
    this.orderLayout = orderLayout;
    this.orderPaymentMethods = orderPaymentMethods;
    this.orderPrice = orderPrice;
    this.orderType = orderType;
    this.orderVendor = orderVendor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      // Placed between orderDate and orderPaymentMethods, this cast can fail with
      // ClassCastException after orderDate was found but before the remaining texts are checked,
      // so a wrong root type can hide missing texts.
      LinearLayout orderLayout = (LinearLayout) rootView;

      id = R.id.order_payment_methods;
      TextView orderPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentMethods == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.order_vendor;
      TextView orderVendor = ViewBindings.findChildViewById(rootView, id);
      if (orderVendor == null) {
        break missingId;
      }

      // All six views are passed in the field order declared above; the constructor only stores
      // them, so no view is changed at bind time.
      return new ItemOrderListBinding((LinearLayout) rootView, orderDate, orderLayout,
          orderPaymentMethods, orderPrice, orderType, orderVendor);
    }
    // The message names the first absent view: if order_price and order_vendor are both missing,
    // it reports order_price because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
