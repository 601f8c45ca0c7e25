/*
 * Wraps the statistics layout, whose root is a CoordinatorLayout, in a holder for thirteen text
 * views. Inflating runs R.layout.fragment_stats through the inflater and then bind, which searches
 * below the root for each ID in a fixed order and builds the holder only when every search
 * succeeds. Twelve of the views form a grid of four periods (daily and the last three, seven and
 * thirty days) by three values each (number of sells, number of tags and total amount), and screen
 * code writes into them through the public fields.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always refers to the
   * view tree it was bound to; a new inflation needs a new binding.
   */
  @NonNull
  public final TextView dailyNbOfSells;

  @NonNull
  public final TextView dailyNbOfTags;

  @NonNull
  public final TextView dailyTotalAmount;

  @NonNull
  public final TextView lastSevenDaysNbOfSells;

  @NonNull
  public final TextView lastSevenDaysNbOfTags;

  @NonNull
  public final TextView lastSevenDaysTotalAmount;

  @NonNull
  public final TextView lastThirtyDaysNbOfSells;

  @NonNull
  public final TextView lastThirtyDaysNbOfTags;

  @NonNull
  public final TextView lastThirtyDaysTotalAmount;

  @NonNull
  public final TextView lastThreeDaysNbOfSells;

  @NonNull
  public final TextView lastThreeDaysNbOfTags;

  @NonNull
  public final TextView lastThreeDaysTotalAmount;

  @NonNull
  public final TextView textView2;

  private FragmentStatsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView dailyNbOfSells, @NonNull TextView dailyNbOfTags,
      @NonNull TextView dailyTotalAmount, @NonNull TextView lastSevenDaysNbOfSells,
      @NonNull TextView lastSevenDaysNbOfTags, @NonNull TextView lastSevenDaysTotalAmount,
      @NonNull TextView lastThirtyDaysNbOfSells, @NonNull TextView lastThirtyDaysNbOfTags,
      @NonNull TextView lastThirtyDaysTotalAmount, @NonNull TextView lastThreeDaysNbOfSells,
      @NonNull TextView lastThreeDaysNbOfTags, @NonNull TextView lastThreeDaysTotalAmount,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.dailyNbOfSells = dailyNbOfSells;
    this.dailyNbOfTags = dailyNbOfTags;
    this.dailyTotalAmount = dailyTotalAmount;
    this.lastSevenDaysNbOfSells = lastSevenDaysNbOfSells;
    this.lastSevenDaysNbOfTags = lastSevenDaysNbOfTags;
    this.lastSevenDaysTotalAmount = lastSevenDaysTotalAmount;
    this.lastThirtyDaysNbOfSells = lastThirtyDaysNbOfSells;
    this.lastThirtyDaysNbOfTags = lastThirtyDaysNbOfTags;
    this.lastThirtyDaysTotalAmount = lastThirtyDaysTotalAmount;
    this.lastThreeDaysNbOfSells = lastThreeDaysNbOfSells;
    this.lastThreeDaysNbOfTags = lastThreeDaysNbOfTags;
    this.lastThreeDaysTotalAmount = lastThreeDaysTotalAmount;
    this.textView2 = textView2;
  }

  /**
   * Returns the CoordinatorLayout that bind cast from its argument, so the type already matches
   * the layout's top element.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until whoever adds it supplies
   * them.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the layout's own root
    // rather than the parent; adding it afterwards keeps bind working on that root.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; each step sets id
    // before searching so the jump carries the ID that was not found.
    missingId: {
      // Searches run in alphabetical field order and the first miss ends the chain: if
      // dailyNbOfTags and textView2 were both absent, only dailyNbOfTags would be reported.
      id = R.id.dailyNbOfSells;
      TextView dailyNbOfSells = ViewBindings.findChildViewById(rootView, id);
      if (dailyNbOfSells == null) {
        break missingId;
      }

      id = R.id.dailyNbOfTags;
      TextView dailyNbOfTags = ViewBindings.findChildViewById(rootView, id);
      if (dailyNbOfTags == null) {
        break missingId;
      }

      id = R.id.dailyTotalAmount;
      TextView dailyTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (dailyTotalAmount == null) {
        break missingId;
      }

      id = R.id.lastSevenDaysNbOfSells;
      TextView lastSevenDaysNbOfSells = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysNbOfSells == null) {
        break missingId;
      }

      id = R.id.lastSevenDaysNbOfTags;
      TextView lastSevenDaysNbOfTags = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysNbOfTags == null) {
        break missingId;
      }

      id = R.id.lastSevenDaysTotalAmount;
      TextView lastSevenDaysTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lastSevenDaysTotalAmount == null) {
        break missingId;
      }

      id = R.id.lastThirtyDaysNbOfSells;
      TextView lastThirtyDaysNbOfSells = ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDaysNbOfSells == null) {
        break missingId;
      }

      id = R.id.lastThirtyDaysNbOfTags;
      TextView lastThirtyDaysNbOfTags = ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDaysNbOfTags == null) {
        break missingId;
      }

      id = R.id.lastThirtyDaysTotalAmount;
      TextView lastThirtyDaysTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lastThirtyDaysTotalAmount == null) {
        break missingId;
      }

      id = R.id.lastThreeDaysNbOfSells;
      TextView lastThreeDaysNbOfSells = ViewBindings.findChildViewById(rootView, id);
      if (lastThreeDaysNbOfSells == null) {
        break missingId;
      }

      id = R.id.lastThreeDaysNbOfTags;
      TextView lastThreeDaysNbOfTags = ViewBindings.findChildViewById(rootView, id);
      if (lastThreeDaysNbOfTags == null) {
        break missingId;
      }

      id = R.id.lastThreeDaysTotalAmount;
      TextView lastThreeDaysTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (lastThreeDaysTotalAmount == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast comes after all thirteen searches, so a root that is not a CoordinatorLayout
      // fails with ClassCastException only once every view has been found.
      return new FragmentStatsBinding((CoordinatorLayout) rootView, dailyNbOfSells, dailyNbOfTags,
          dailyTotalAmount, lastSevenDaysNbOfSells, lastSevenDaysNbOfTags,
          lastSevenDaysTotalAmount, lastThirtyDaysNbOfSells, lastThirtyDaysNbOfTags,
          lastThirtyDaysTotalAmount, lastThreeDaysNbOfSells, lastThreeDaysNbOfTags,
          lastThreeDaysTotalAmount, textView2);
    }
    // getResourceName turns the int into a readable name of the form package:id/entry, which makes
    // the exception message point at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
