/*
 * Binds the activity_vehicle_type_selector layout: a RelativeLayout root holding a ListView and a
 * toolbar subtree that is wrapped as a nested AppToolbarBinding. bind looks up the list first and
 * the toolbar second, hands the toolbar's own lookups to AppToolbarBinding.bind, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;

public final class ActivityVehicleTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView vehicleTypeSelectorListVehicleTypes;

  /**
   * Nested binding; the toolbar and its title are reached through its fields, not through this
   * class.
   */
  @NonNull
  public final AppToolbarBinding vehicleTypeSelectorToolbar;

  private ActivityVehicleTypeSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView vehicleTypeSelectorListVehicleTypes,
      @NonNull AppToolbarBinding vehicleTypeSelectorToolbar) {
    this.rootView = rootView;
    this.vehicleTypeSelectorListVehicleTypes = vehicleTypeSelectorListVehicleTypes;
    this.vehicleTypeSelectorToolbar = vehicleTypeSelectorToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived LayoutParams while
    // keeping it as the returned view for bind.
    View root = inflater.inflate(R.layout.activity_vehicle_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicle_type_selector_list_vehicle_types;
      ListView vehicleTypeSelectorListVehicleTypes = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeSelectorListVehicleTypes == null) {
        break missingId;
      }

      id = R.id.vehicle_type_selector_toolbar;
      // Kept as a plain View and handed to AppToolbarBinding.bind, which casts it to Toolbar and
      // requires a toolbar_text_title child; that method's exceptions leave this one unchanged.
      View vehicleTypeSelectorToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeSelectorToolbar == null) {
        break missingId;
      }
      AppToolbarBinding binding_vehicleTypeSelectorToolbar = AppToolbarBinding.bind(vehicleTypeSelectorToolbar);

      // The RelativeLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException only once the list and the toolbar have been found.
      return new ActivityVehicleTypeSelectorBinding((RelativeLayout) rootView,
          vehicleTypeSelectorListVehicleTypes, binding_vehicleTypeSelectorToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
