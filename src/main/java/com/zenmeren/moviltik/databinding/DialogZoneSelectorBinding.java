/*
 * Loads the zone selector dialog layout and holds its views. inflate builds the view tree and
 * passes its root to bind, which looks up the accept button and then the list by id. bind keeps
 * both, with the LinearLayout root, in final fields, so callers read views from the fields and
 * show getRoot. If either view is missing, binding stops with a NullPointerException that names
 * the missing id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.MoviltikGreenButton;

public final class DialogZoneSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoviltikGreenButton dialogZoneSelectorButtonAccept;

  @NonNull
  public final ListView dialogZoneSelectorListview;

  /**
   * Private, so instances come only from bind after both views were found, and the fields never
   * change afterwards.
   */
  private DialogZoneSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MoviltikGreenButton dialogZoneSelectorButtonAccept,
      @NonNull ListView dialogZoneSelectorListview) {
    this.rootView = rootView;
    this.dialogZoneSelectorButtonAccept = dialogZoneSelectorButtonAccept;
    this.dialogZoneSelectorListview = dialogZoneSelectorListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZoneSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZoneSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view rather than the parent, which
    // bind needs; when attachToParent is true the root is added by hand, and a null parent then
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_zone_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZoneSelectorBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.dialog_zone_selector_button_accept;
      MoviltikGreenButton dialogZoneSelectorButtonAccept = ViewBindings.findChildViewById(rootView, id);
      if (dialogZoneSelectorButtonAccept == null) {
        break missingId;
      }

      id = R.id.dialog_zone_selector_listview;
      ListView dialogZoneSelectorListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogZoneSelectorListview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new DialogZoneSelectorBinding((LinearLayout) rootView, dialogZoneSelectorButtonAccept,
          dialogZoneSelectorListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
