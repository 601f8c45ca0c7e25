/*
 * Binds the dialog_sync layout to typed fields: a LinearLayout root with a message text, a sync
 * progress bar, and cancel and validate buttons. Either inflate overload creates the tree and
 * passes its root to bind. bind stops at the first required id it cannot find and throws with that
 * view's resource name; otherwise the binding keeps direct references to the views for the rest of
 * its life.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class DialogSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelSyncButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final ImageButton validateSyncButton;

  private DialogSyncBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancelSyncButton,
      @NonNull TextView messageText, @NonNull ProgressBar syncProgress,
      @NonNull ImageButton validateSyncButton) {
    this.rootView = rootView;
    this.cancelSyncButton = cancelSyncButton;
    this.messageText = messageText;
    this.syncProgress = syncProgress;
    this.validateSyncButton = validateSyncButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the binding wraps the inflated root, not the
    // parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cancel_sync_button;
      // Lookups run in this order, so with both message_text and sync_progress missing the error
      // names message_text.
      ImageButton cancelSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelSyncButton == null) {
        break missingId;
      }

      // message_text is also used by DialogNotificationBinding. Each binding searches only under
      // its own root, so the shared id does not mix the two dialogs' views.
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.validate_sync_button;
      ImageButton validateSyncButton = ViewBindings.findChildViewById(rootView, id);
      if (validateSyncButton == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type fails here with
      // ClassCastException after all lookups have passed.
      return new DialogSyncBinding((LinearLayout) rootView, cancelSyncButton, messageText,
          syncProgress, validateSyncButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If validate_sync_button alone is missing, id still holds its value when the block is left,
    // and the message ends with that id's package-qualified name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
