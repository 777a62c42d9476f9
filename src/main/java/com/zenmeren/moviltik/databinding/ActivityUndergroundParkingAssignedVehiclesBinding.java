/*
 * Binds the activity_underground_parking_assigned_vehicles layout: a LinearLayout root with an
 * I18nTextView, an ExpandableHeightListView and a toolbar held as an AppToolbarBinding. Either
 * inflate overload creates the tree and sends its root to bind. bind looks up the three children
 * in order, wraps the toolbar view in its own binding, and only then calls the private
 * constructor, so a returned instance has every field set.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.ExpandableHeightListView;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityUndergroundParkingAssignedVehiclesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final I18nTextView undergroundParkingAssignedVehiclesButtonNewVehicle;

  @NonNull
  public final ExpandableHeightListView undergroundParkingAssignedVehiclesListVehicles;

  /**
   * This holds a nested binding rather than a View. Reach the toolbar's own children through it,
   * and its root through its getRoot if needed.
   */
  @NonNull
  public final AppToolbarBinding undergroundParkingAssignedVehiclesToolbar;

  private ActivityUndergroundParkingAssignedVehiclesBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView undergroundParkingAssignedVehiclesButtonNewVehicle,
      @NonNull ExpandableHeightListView undergroundParkingAssignedVehiclesListVehicles,
      @NonNull AppToolbarBinding undergroundParkingAssignedVehiclesToolbar) {
    this.rootView = rootView;
    this.undergroundParkingAssignedVehiclesButtonNewVehicle = undergroundParkingAssignedVehiclesButtonNewVehicle;
    this.undergroundParkingAssignedVehiclesListVehicles = undergroundParkingAssignedVehiclesListVehicles;
    this.undergroundParkingAssignedVehiclesToolbar = undergroundParkingAssignedVehiclesToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUndergroundParkingAssignedVehiclesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUndergroundParkingAssignedVehiclesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach, so it returns the new LinearLayout root instead of
    // parent. parent only provides layout params for sizing that root. The explicit addView below
    // is the only place the root is attached.
    View root = inflater.inflate(R.layout.activity_underground_parking_assigned_vehicles, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUndergroundParkingAssignedVehiclesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so when a lookup returns null the break leaves id naming
    // that child. If the button and list exist but the toolbar does not, id holds
    // R.id.underground_parking_assigned_vehicles_toolbar when the exception is built.
    missingId: {
      id = R.id.underground_parking_assigned_vehicles_button_new_vehicle;
      I18nTextView undergroundParkingAssignedVehiclesButtonNewVehicle = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingAssignedVehiclesButtonNewVehicle == null) {
        break missingId;
      }

      id = R.id.underground_parking_assigned_vehicles_list_vehicles;
      // The assignment decides the expected class. A view with this ID that is not an
      // ExpandableHeightListView throws ClassCastException here.
      ExpandableHeightListView undergroundParkingAssignedVehiclesListVehicles = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingAssignedVehiclesListVehicles == null) {
        break missingId;
      }

      id = R.id.underground_parking_assigned_vehicles_toolbar;
      View undergroundParkingAssignedVehiclesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (undergroundParkingAssignedVehiclesToolbar == null) {
        break missingId;
      }
      // The toolbar is bound only after its view is known to exist, so AppToolbarBinding.bind
      // never receives null from this path.
      AppToolbarBinding binding_undergroundParkingAssignedVehiclesToolbar = AppToolbarBinding.bind(undergroundParkingAssignedVehiclesToolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUndergroundParkingAssignedVehiclesBinding((LinearLayout) rootView,
          undergroundParkingAssignedVehiclesButtonNewVehicle,
          undergroundParkingAssignedVehiclesListVehicles,
          binding_undergroundParkingAssignedVehiclesToolbar);
    }
    // Only a break reaches this line. The ID left in id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
