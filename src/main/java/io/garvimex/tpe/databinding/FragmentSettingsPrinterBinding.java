/*
 * Gives typed access to the fragment_settings_printer layout. Its thirteen required children
 * include a switch, a path EditText, type and protocol spinners, several row layouts, their labels
 * and a separator view. inflate builds the layout and passes its root to bind.
 * FragmentSettingsBinding also calls bind on its settings_printer child, so the same holder serves
 * both standalone and nested use. bind looks up every child in declaration order, casts the root
 * to LinearLayout and returns a holder whose fields stay fixed. The first absent child makes it
 * throw.
 */
package io.garvimex.tpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.garvimex.tpe.R;

public final class FragmentSettingsPrinterBinding implements ViewBinding {
  /**
   * Set by an unchecked LinearLayout cast of the view passed to bind. When nested, this means the
   * settings_printer element of fragment_settings must also be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat autoSwitch;

  @NonNull
  public final TextView autoText;

  @NonNull
  public final RelativeLayout connectLayout;

  @NonNull
  public final EditText pathEdit;

  @NonNull
  public final RelativeLayout pathLayout;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final RelativeLayout printLastTicketLayout;

  /**
   * Typed as plain View because bind only requires the id to exist, not any particular widget
   * class.
   */
  @NonNull
  public final View printLastTicketSeparatorView;

  /**
   * Assigned from a lookup typed AppCompatSpinner, so a view with id protocol_spinner of another
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatSpinner protocolSpinner;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final TextView typeText;

  private FragmentSettingsPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat autoSwitch, @NonNull TextView autoText,
      @NonNull RelativeLayout connectLayout, @NonNull EditText pathEdit,
      @NonNull RelativeLayout pathLayout, @NonNull TextView pathText,
      @NonNull RelativeLayout printLastTicketLayout, @NonNull View printLastTicketSeparatorView,
      @NonNull AppCompatSpinner protocolSpinner, @NonNull TextView protocolText,
      @NonNull RelativeLayout searchLayout, @NonNull AppCompatSpinner typeSpinner,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.autoSwitch = autoSwitch;
    this.autoText = autoText;
    this.connectLayout = connectLayout;
    this.pathEdit = pathEdit;
    this.pathLayout = pathLayout;
    this.pathText = pathText;
    this.printLastTicketLayout = printLastTicketLayout;
    this.printLastTicketSeparatorView = printLastTicketSeparatorView;
    this.protocolSpinner = protocolSpinner;
    this.protocolText = protocolText;
    this.searchLayout = searchLayout;
    this.typeSpinner = typeSpinner;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree without container layout params. When this layout is nested, bind is
    // used on the existing child view instead of inflating again.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching happens below and only on request, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_settings_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPrinterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run in the order auto_switch, auto_text, connect_layout, path_edit, path_layout,
    // path_text, print_last_ticket_layout, print_last_ticket_separator_view, protocol_spinner,
    // protocol_text, search_layout, type_spinner, type_text. If path_edit and type_text are both
    // absent, only path_edit is reported.
    missingId: {
      id = R.id.auto_switch;
      SwitchCompat autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      id = R.id.auto_text;
      TextView autoText = ViewBindings.findChildViewById(rootView, id);
      if (autoText == null) {
        break missingId;
      }

      id = R.id.connect_layout;
      RelativeLayout connectLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLayout == null) {
        break missingId;
      }

      id = R.id.path_edit;
      EditText pathEdit = ViewBindings.findChildViewById(rootView, id);
      if (pathEdit == null) {
        break missingId;
      }

      id = R.id.path_layout;
      RelativeLayout pathLayout = ViewBindings.findChildViewById(rootView, id);
      if (pathLayout == null) {
        break missingId;
      }

      id = R.id.path_text;
      TextView pathText = ViewBindings.findChildViewById(rootView, id);
      if (pathText == null) {
        break missingId;
      }

      id = R.id.print_last_ticket_layout;
      RelativeLayout printLastTicketLayout = ViewBindings.findChildViewById(rootView, id);
      if (printLastTicketLayout == null) {
        break missingId;
      }

      id = R.id.print_last_ticket_separator_view;
      View printLastTicketSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (printLastTicketSeparatorView == null) {
        break missingId;
      }

      id = R.id.protocol_spinner;
      AppCompatSpinner protocolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (protocolSpinner == null) {
        break missingId;
      }

      id = R.id.protocol_text;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views, so every non-root field of
      // the new instance is set.
      return new FragmentSettingsPrinterBinding((LinearLayout) rootView, autoSwitch, autoText,
          connectLayout, pathEdit, pathLayout, pathText, printLastTicketLayout,
          printLastTicketSeparatorView, protocolSpinner, protocolText, searchLayout, typeSpinner,
          typeText);
    }
    // When called from FragmentSettingsBinding.bind, this exception passes straight through it.
    // The reported id is then an inner printer view rather than settings_printer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
