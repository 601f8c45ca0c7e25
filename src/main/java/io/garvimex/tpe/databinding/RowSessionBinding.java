/*
 * Gives typed access to the views of the row_session layout: the title and interval texts, six
 * statistics texts, two ImageViews and the more_session_info layout. inflate builds the tree and
 * always hands it to bind, so both paths go through one check. bind looks up the eleven children
 * below the root in a fixed order and reports only the first one missing. The root LinearLayout is
 * returned by getRoot and is also held in rowSession.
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

public final class RowSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeSession;

  @NonNull
  public final LinearLayout moreSessionInfo;

  @NonNull
  public final ImageView printSession;

  @NonNull
  public final LinearLayout rowSession;

  @NonNull
  public final TextView sessionIntervalDates;

  @NonNull
  public final TextView sessionStatsAmount;

  @NonNull
  public final TextView sessionStatsCancellationAmount;

  @NonNull
  public final TextView sessionStatsCancellationNr;

  @NonNull
  public final TextView sessionStatsDebitAmount;

  @NonNull
  public final TextView sessionStatsDebitNr;

  @NonNull
  public final TextView sessionStatsTotalAmount;

  @NonNull
  public final TextView sessionTitle;

  /**
   * Private, so each instance comes from bind with every argument found. Eight arguments are
   * TextViews and two are ImageViews, so swapping two of the same type in the call would still
   * compile and bind the wrong views.
   */
  private RowSessionBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeSession,
      @NonNull LinearLayout moreSessionInfo, @NonNull ImageView printSession,
      @NonNull LinearLayout rowSession, @NonNull TextView sessionIntervalDates,
      @NonNull TextView sessionStatsAmount, @NonNull TextView sessionStatsCancellationAmount,
      @NonNull TextView sessionStatsCancellationNr, @NonNull TextView sessionStatsDebitAmount,
      @NonNull TextView sessionStatsDebitNr, @NonNull TextView sessionStatsTotalAmount,
      @NonNull TextView sessionTitle) {
    this.rootView = rootView;
    this.closeSession = closeSession;
    this.moreSessionInfo = moreSessionInfo;
    this.printSession = printSession;
    this.rowSession = rowSession;
    this.sessionIntervalDates = sessionIntervalDates;
    this.sessionStatsAmount = sessionStatsAmount;
    this.sessionStatsCancellationAmount = sessionStatsCancellationAmount;
    this.sessionStatsCancellationNr = sessionStatsCancellationNr;
    this.sessionStatsDebitAmount = sessionStatsDebitAmount;
    this.sessionStatsDebitNr = sessionStatsDebitNr;
    this.sessionStatsTotalAmount = sessionStatsTotalAmount;
    this.sessionTitle = sessionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so the root's layout_
    // attributes have no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when a parent is given. This way the returned view is the row root
    // and not the parent, and bind receives the row.
    View root = inflater.inflate(R.layout.row_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.closeSession;
      // findChildViewById searches only the root's descendants. Its generic result is cast on
      // assignment, so a view with this id but another type throws ClassCastException instead of
      // yielding null.
      ImageView closeSession = ViewBindings.findChildViewById(rootView, id);
      if (closeSession == null) {
        break missingId;
      }

      id = R.id.more_session_info;
      LinearLayout moreSessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreSessionInfo == null) {
        break missingId;
      }

      id = R.id.printSession;
      ImageView printSession = ViewBindings.findChildViewById(rootView, id);
      if (printSession == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast directly. A root that is not
      // a LinearLayout throws ClassCastException here, after the first three lookups have passed.
      LinearLayout rowSession = (LinearLayout) rootView;

      id = R.id.sessionIntervalDates;
      TextView sessionIntervalDates = ViewBindings.findChildViewById(rootView, id);
      if (sessionIntervalDates == null) {
        break missingId;
      }

      id = R.id.sessionStatsAmount;
      TextView sessionStatsAmount = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatsAmount == null) {
        break missingId;
      }

      id = R.id.sessionStatsCancellationAmount;
      TextView sessionStatsCancellationAmount = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatsCancellationAmount == null) {
        break missingId;
      }

      id = R.id.sessionStatsCancellationNr;
      TextView sessionStatsCancellationNr = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatsCancellationNr == null) {
        break missingId;
      }

      id = R.id.sessionStatsDebitAmount;
      TextView sessionStatsDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatsDebitAmount == null) {
        break missingId;
      }

      id = R.id.sessionStatsDebitNr;
      TextView sessionStatsDebitNr = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatsDebitNr == null) {
        break missingId;
      }

      id = R.id.sessionStatsTotalAmount;
      TextView sessionStatsTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatsTotalAmount == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      return new RowSessionBinding((LinearLayout) rootView, closeSession, moreSessionInfo,
          printSession, rowSession, sessionIntervalDates, sessionStatsAmount,
          sessionStatsCancellationAmount, sessionStatsCancellationNr, sessionStatsDebitAmount,
          sessionStatsDebitNr, sessionStatsTotalAmount, sessionTitle);
    }
    // If closeSession and more_session_info are found but printSession is not, id is
    // R.id.printSession here and the later eight lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException. getResourceName returns the id's full
    // name, of the form package:id/entry, and the message ends with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
