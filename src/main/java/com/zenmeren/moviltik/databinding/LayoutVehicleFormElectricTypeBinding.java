/*
 * Binds the layout_vehicle_form_electric_type layout, whose LinearLayout root is itself the
 * electric-charge area, plus one I18nTextView and one AppCompatCheckBox below it. inflate inflates
 * the layout and may add it to a parent, then bind finds the two child views and throws a
 * NullPointerException naming the first missing id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutVehicleFormElectricTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vehicleFormAreaElectricCharge;

  @NonNull
  public final I18nTextView vehicleFormButtonMasInfoElectricCharge;

  @NonNull
  public final AppCompatCheckBox vehicleFormCheckElectricCharge;

  private LayoutVehicleFormElectricTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout vehicleFormAreaElectricCharge,
      @NonNull I18nTextView vehicleFormButtonMasInfoElectricCharge,
      @NonNull AppCompatCheckBox vehicleFormCheckElectricCharge) {
    this.rootView = rootView;
    this.vehicleFormAreaElectricCharge = vehicleFormAreaElectricCharge;
    this.vehicleFormButtonMasInfoElectricCharge = vehicleFormButtonMasInfoElectricCharge;
    this.vehicleFormCheckElectricCharge = vehicleFormCheckElectricCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleFormElectricTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleFormElectricTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate, attaching is left to the addView below so that bind gets the layout
    // root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vehicle_form_electric_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleFormElectricTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The area field is the root view itself, taken by casting rather than by a lookup, because
      // findChildViewById only searches children. getRoot and vehicleFormAreaElectricCharge
      // therefore return the same object, and a root that is not a LinearLayout throws
      // ClassCastException here before any lookup.
      LinearLayout vehicleFormAreaElectricCharge = (LinearLayout) rootView;

      id = R.id.vehicle_form_button_mas_info_electric_charge;
      I18nTextView vehicleFormButtonMasInfoElectricCharge = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormButtonMasInfoElectricCharge == null) {
        break missingId;
      }

      id = R.id.vehicle_form_check_electric_charge;
      AppCompatCheckBox vehicleFormCheckElectricCharge = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFormCheckElectricCharge == null) {
        break missingId;
      }

      return new LayoutVehicleFormElectricTypeBinding((LinearLayout) rootView,
          vehicleFormAreaElectricCharge, vehicleFormButtonMasInfoElectricCharge,
          vehicleFormCheckElectricCharge);
    }
    // id is whichever of the two lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
