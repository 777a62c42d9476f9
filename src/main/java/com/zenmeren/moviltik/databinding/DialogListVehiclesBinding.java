/*
 * Binds the dialog_list_vehicles layout, a FrameLayout root holding one ListView, to typed fields.
 * Both inflate methods end in bind. bind checks the single ListView id and throws if it is absent,
 * so a built instance always has both fields set.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class DialogListVehiclesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView dialogListVehiclesListview;

  private DialogListVehiclesBinding(@NonNull FrameLayout rootView,
      @NonNull ListView dialogListVehiclesListview) {
    this.rootView = rootView;
    this.dialogListVehiclesListview = dialogListVehiclesListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the result stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and calls addView itself when asked, so it returns the layout
    // root and not parent. Asking to attach with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_list_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListVehiclesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.dialog_list_vehicles_listview;
      ListView dialogListVehiclesListview = ViewBindings.findChildViewById(rootView, id);
      if (dialogListVehiclesListview == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type makes bind fail
      // with ClassCastException.
      return new DialogListVehiclesBinding((FrameLayout) rootView, dialogListVehiclesListview);
    }
    // Reached only through the break, and names the ListView id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
