/*
 * Wraps a layout whose root is itself a RecyclerView, so bind needs no lookups: it checks the root
 * for null and casts it, storing the same object both as rootView and as rowList.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.garvimex.tpe.R;

public final class ItemRowListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rowList;

  private ItemRowListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rowList) {
    this.rootView = rootView;
    this.rowList = rowList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowListBinding bind(@NonNull View rootView) {
    // This layout has no child to search, so the null check takes the place of the lookup failures
    // the other bindings report, naming the parameter instead of a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    RecyclerView rowList = (RecyclerView) rootView;

    return new ItemRowListBinding((RecyclerView) rootView, rowList);
  }
}
