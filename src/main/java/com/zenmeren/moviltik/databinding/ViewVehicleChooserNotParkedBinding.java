/*
 * Binds the not-parked vehicle chooser layout, whose root is a RelativeLayout. It exposes the more
 * button image, a plain anchor View and the radio button as fields. Both inflate overloads inflate
 * the layout and pass it to bind. bind checks the three ids in order and either builds the binding
 * or throws naming the first missing id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

/**
 * A view binding implementation for {@code R.layout.view_vehicle_chooser_not_parked} layout
 * <br/>
 * that includes:
 * <ul>
 *   <li>chose_vehicle_button_more</li>
 *   <li>chose_vehicle_place_anchor</li>
 *   <li>chose_vehicle_radio_button</li>
 * </ul>
 */
public final class ViewVehicleChooserNotParkedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView choseVehicleButtonMore;

  @NonNull
  public final View choseVehiclePlaceAnchor;

  @NonNull
  public final RadioButton choseVehicleRadioButton;

  /**
   * Only bind calls this, once every child lookup has returned a non-null view.
   */
  private ViewVehicleChooserNotParkedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView choseVehicleButtonMore, @NonNull View choseVehiclePlaceAnchor,
      @NonNull RadioButton choseVehicleRadioButton) {
    this.rootView = rootView;
    this.choseVehicleButtonMore = choseVehicleButtonMore;
    this.choseVehiclePlaceAnchor = choseVehiclePlaceAnchor;
    this.choseVehicleRadioButton = choseVehicleRadioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVehicleChooserNotParkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVehicleChooserNotParkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent can supply layout params, then attaches the
    // root manually if asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_vehicle_chooser_not_parked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVehicleChooserNotParkedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves id holding that view's id and breaks past the return to the throw. If
    // the first view is missing, the later ones are never looked up.
    missingId: {
      id = R.id.chose_vehicle_button_more;
      ImageView choseVehicleButtonMore = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleButtonMore == null) {
        break missingId;
      }

      id = R.id.chose_vehicle_place_anchor;
      View choseVehiclePlaceAnchor = ViewBindings.findChildViewById(rootView, id);
      if (choseVehiclePlaceAnchor == null) {
        break missingId;
      }

      id = R.id.chose_vehicle_radio_button;
      RadioButton choseVehicleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (choseVehicleRadioButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, or a ClassCastException is
      // thrown.
      return new ViewVehicleChooserNotParkedBinding((RelativeLayout) rootView,
          choseVehicleButtonMore, choseVehiclePlaceAnchor, choseVehicleRadioButton);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
