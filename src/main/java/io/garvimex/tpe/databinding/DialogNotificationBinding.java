/*
 * Gives typed access to every view of the dialog_notification layout that callers use, and all of
 * them are required. Either inflate overload builds the tree and hands its root to bind. bind
 * looks each id up in a fixed order, stops at the first absent one and throws with that view's
 * resource name; otherwise it returns a binding whose fields never change. The root LinearLayout
 * is exposed twice, through getRoot() and as baseLayout.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final ImageButton actionPrint;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceText;

  /**
   * Same object as the root view; bind takes it from the root itself instead of searching the
   * children for it.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ImageView bigIconImage;

  @NonNull
  public final LinearLayout bigImageLayout;

  @NonNull
  public final TextView bigImageText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView posAmountCredit;

  @NonNull
  public final ImageView progressImage;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private DialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionButton, @NonNull ImageButton actionPrint,
      @NonNull RelativeLayout amountLayout, @NonNull TextView amountText,
      @NonNull LinearLayout balanceLayout, @NonNull TextView balanceText,
      @NonNull LinearLayout baseLayout, @NonNull ImageView bigIconImage,
      @NonNull LinearLayout bigImageLayout, @NonNull TextView bigImageText,
      @NonNull ImageView iconImage, @NonNull TextView messageText,
      @NonNull TextView posAmountCredit, @NonNull ImageView progressImage,
      @NonNull RelativeLayout progressLayout, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText) {
    // Only bind calls this constructor, and only after every lookup has returned a view, so each
    // field is non-null once construction completes.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionPrint = actionPrint;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.baseLayout = baseLayout;
    this.bigIconImage = bigIconImage;
    this.bigImageLayout = bigImageLayout;
    this.bigImageText = bigImageText;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.posAmountCredit = posAmountCredit;
    this.progressImage = progressImage;
    this.progressLayout = progressLayout;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have nothing to be resolved against until the
    // view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, the view is added afterwards, which
    // requires a non-null parent, and the binding still wraps the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.action_button;
      // Lookups run in this fixed order, so when several views are missing the error names the
      // earliest one. For example, with both amount_text and title_text absent, the message names
      // amount_text.
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_print;
      ImageButton actionPrint = ViewBindings.findChildViewById(rootView, id);
      if (actionPrint == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_text;
      // For typed fields, the generic lookup casts at this assignment. A view with the right id
      // but a different class fails with ClassCastException, not with the missing-view message.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      // The base layout is the root itself, so no id is assigned and no null check is made. A root
      // that is not a LinearLayout stops bind here with ClassCastException, before the remaining
      // lookups run.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.big_icon_image;
      ImageView bigIconImage = ViewBindings.findChildViewById(rootView, id);
      if (bigIconImage == null) {
        break missingId;
      }

      id = R.id.big_image_layout;
      LinearLayout bigImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (bigImageLayout == null) {
        break missingId;
      }

      id = R.id.big_image_text;
      TextView bigImageText = ViewBindings.findChildViewById(rootView, id);
      if (bigImageText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.pos_amount_credit;
      TextView posAmountCredit = ViewBindings.findChildViewById(rootView, id);
      if (posAmountCredit == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The root is cast again for the rootView
      // field, so the result is the same object as baseLayout.
      return new DialogNotificationBinding((LinearLayout) rootView, actionButton, actionPrint,
          amountLayout, amountText, balanceLayout, balanceText, baseLayout, bigIconImage,
          bigImageLayout, bigImageText, iconImage, messageText, posAmountCredit, progressImage,
          progressLayout, titleLayout, titleText);
    }
    // getResourceName gives the package-qualified name, for example
    // "io.garvimex.tpe:id/title_text", which makes the message identify the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a layout mismatch is caught only by
    // handlers for that type or a supertype.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
