/*
 * Gives typed access to the views of the dialog_balance layout: a button row, a tab strip, a pager
 * and an optional nested button bar. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each child, fails fast on the first required one that is absent, and
 * otherwise builds a binding whose fields never change. After construction the binding only holds
 * references to views already in the tree and never searches it again.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import io.garvimex.tpe.R;
import io.garvimex.tpe.utils.NoSwipeViewPager;

public final class DialogBalanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Null when the layout has no view with the dialog_buttons id, so callers must check it before
   * touching the nested buttons.
   */
  @Nullable
  public final DialogButtonsBinding dialogButtons;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoSwipeViewPager viewpager;

  private DialogBalanceBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout,
      @Nullable DialogButtonsBinding dialogButtons, @NonNull TabLayout tabLayout,
      @NonNull NoSwipeViewPager viewpager) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.dialogButtons = dialogButtons;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout attributes against;
    // they apply only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so inflate still returns the inflated
    // root rather than the parent. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.dialog_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The optional view is looked up without updating id, so its absence never reaches the error
      // path. If it is present but lacks one of its own buttons, DialogButtonsBinding.bind throws
      // for that button instead.
      View dialogButtons = ViewBindings.findChildViewById(rootView, R.id.dialog_buttons);
      DialogButtonsBinding binddialogButtons = null;
      if (dialogButtons != null) {
        binddialogButtons = DialogButtonsBinding.bind(dialogButtons);
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoSwipeViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than the missing-view message.
      return new DialogBalanceBinding((RelativeLayout) rootView, buttonLayout, binddialogButtons,
          tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
