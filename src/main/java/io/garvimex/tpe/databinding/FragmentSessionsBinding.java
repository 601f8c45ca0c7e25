/*
 * Gives typed access to the fragment_sessions layout, whose only required child is a RecyclerView.
 * inflate builds the layout and passes its root to bind. bind checks for that list, casts the root
 * to LinearLayout and returns the holder.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class FragmentSessionsBinding implements ViewBinding {
  /**
   * bind fills this with an unchecked LinearLayout cast of its argument.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sessionsRecycleView;

  private FragmentSessionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sessionsRecycleView) {
    this.rootView = rootView;
    this.sessionsRecycleView = sessionsRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the explicit addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single required view, the only way out through the break is a missing
    // sessionsRecycleView, so the exception always names that id.
    missingId: {
      id = R.id.sessionsRecycleView;
      RecyclerView sessionsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRecycleView == null) {
        break missingId;
      }

      return new FragmentSessionsBinding((LinearLayout) rootView, sessionsRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
