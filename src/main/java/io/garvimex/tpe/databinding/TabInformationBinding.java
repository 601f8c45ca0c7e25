/*
 * Gives typed access to the tab_information layout: an ImageView and a TextView under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind looks up qr_image first
 * and then uid_text, and throws with the resource name of whichever is missing first.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class TabInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView uidText;

  private TabInformationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView qrImage,
      @NonNull TextView uidText) {
    this.rootView = rootView;
    this.qrImage = qrImage;
    this.uidText = uidText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so a given parent only supplies layout parameters and bind receives the
    // RelativeLayout itself.
    View root = inflater.inflate(R.layout.tab_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.uid_text;
      // Reached only once qr_image is found, so when both views are missing the message names
      // qr_image.
      TextView uidText = ViewBindings.findChildViewById(rootView, id);
      if (uidText == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported before a root of the wrong type
      // throws ClassCastException.
      return new TabInformationBinding((RelativeLayout) rootView, qrImage, uidText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
