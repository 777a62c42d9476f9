/*
 * Gives typed access to the views of the popup_chose_vehicle layout: a top-margin view plus an
 * edit button and a delete button, both TextViews. Either inflate overload inflates without
 * attaching, adds the root to parent only on request, and delegates to bind. bind requires all
 * three children and a RelativeLayout root. It reports the first missing child in lookup order.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class PopupChoseVehicleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View popupChoseVehicleAreaMargintop;

  @NonNull
  public final TextView popupChoseVehicleButtonEditar;

  @NonNull
  public final TextView popupChoseVehicleButtonEliminar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PopupChoseVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull View popupChoseVehicleAreaMargintop,
      @NonNull TextView popupChoseVehicleButtonEditar,
      @NonNull TextView popupChoseVehicleButtonEliminar) {
    this.rootView = rootView;
    this.popupChoseVehicleAreaMargintop = popupChoseVehicleAreaMargintop;
    this.popupChoseVehicleButtonEditar = popupChoseVehicleButtonEditar;
    this.popupChoseVehicleButtonEliminar = popupChoseVehicleButtonEliminar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChoseVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChoseVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the returned binding always wraps the layout
    // root. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_chose_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChoseVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order. If both buttons are missing, the failure names
    // popup_chose_vehicle_button_editar, because the check stops at the first one it reaches.
    missingId: {
      id = R.id.popup_chose_vehicle_area_margintop;
      View popupChoseVehicleAreaMargintop = ViewBindings.findChildViewById(rootView, id);
      if (popupChoseVehicleAreaMargintop == null) {
        break missingId;
      }

      id = R.id.popup_chose_vehicle_button_editar;
      TextView popupChoseVehicleButtonEditar = ViewBindings.findChildViewById(rootView, id);
      if (popupChoseVehicleButtonEditar == null) {
        break missingId;
      }

      id = R.id.popup_chose_vehicle_button_eliminar;
      TextView popupChoseVehicleButtonEliminar = ViewBindings.findChildViewById(rootView, id);
      if (popupChoseVehicleButtonEliminar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new PopupChoseVehicleBinding((RelativeLayout) rootView,
          popupChoseVehicleAreaMargintop, popupChoseVehicleButtonEditar,
          popupChoseVehicleButtonEliminar);
    }
    // getResourceName returns a "package:type/name" string. A missing delete button therefore
    // gives "Missing required view with ID: <package>:id/popup_chose_vehicle_button_eliminar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
