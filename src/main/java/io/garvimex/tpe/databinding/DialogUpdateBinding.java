/*
 * Gives typed access to the views of the dialog_update layout: its two buttons, button bar,
 * message and title texts, and progress bar. Both inflate overloads inflate that layout and pass
 * the root to bind. bind looks up each required child, casts the root to RelativeLayout and builds
 * an instance whose fields never change afterwards. If any required child is absent, bind throws
 * instead, so an instance never has a null view.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView titleText;

  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button acceptButton,
      @NonNull RelativeLayout buttonBar, @NonNull Button declineButton,
      @NonNull TextView messageText, @NonNull ProgressBar progressBar1,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.buttonBar = buttonBar;
    this.declineButton = declineButton;
    this.messageText = messageText;
    this.progressBar1 = progressBar1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params from it.
    // Attaching always happens below and only on request, so attachToParent true with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view. For example,
    // with accept_button found and button_bar absent, the block exits with id equal to
    // R.id.button_bar.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.button_bar;
      RelativeLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogUpdateBinding((RelativeLayout) rootView, acceptButton, buttonBar,
          declineButton, messageText, progressBar1, titleText);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
