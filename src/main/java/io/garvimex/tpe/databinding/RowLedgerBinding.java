/*
 * Gives typed access to the views of the row_ledger layout. An instance comes from bind, either
 * called directly on an existing tree or reached through inflate, which builds the tree first.
 * bind checks each required child in a fixed order and throws with the resource name of the first
 * one missing.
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

public final class RowLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout moreInfo;

  @NonNull
  public final LinearLayout rowLedger;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tagId;

  /**
   * Private, so each instance comes from bind with every view already found. The four TextView
   * arguments share a type, so passing them in a swapped order would still compile.
   */
  private RowLedgerBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull LinearLayout moreInfo, @NonNull LinearLayout rowLedger,
      @NonNull TextView status, @NonNull TextView tagId) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.moreInfo = moreInfo;
    this.rowLedger = rowLedger;
    this.status = status;
    this.tagId = tagId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so a given parent only supplies layout parameters and the call
    // returns the row itself. Attaching is done by hand below, and passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.row_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLedgerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.more_info;
      LinearLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      // Taken from the root itself, since findChildViewById searches only below the root. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rowLedger = (LinearLayout) rootView;

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tagId;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      return new RowLedgerBinding((LinearLayout) rootView, amount, date, moreInfo, rowLedger,
          status, tagId);
    }
    // If date is absent, id still holds R.id.date here, so the message names date and not any
    // later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
