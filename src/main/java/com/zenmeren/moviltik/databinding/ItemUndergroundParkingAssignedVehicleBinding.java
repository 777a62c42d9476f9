/*
 * Wraps item_underground_parking_assigned_vehicle, a LinearLayout root containing one
 * UsefulSwitchCompat. inflate builds the tree and hands it to bind, which looks up the switch and
 * calls the private constructor only if it is found. Otherwise bind throws with the switch's
 * resource name.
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
import com.zenmeren.moviltik.custom.views.UsefulSwitchCompat;

public final class ItemUndergroundParkingAssignedVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the one child this binding requires; it is non-null for any constructed instance because
   * bind checks it before calling the constructor.
   */
  @NonNull
  public final UsefulSwitchCompat assignedVehicleSwitch;

  private ItemUndergroundParkingAssignedVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull UsefulSwitchCompat assignedVehicleSwitch) {
    this.rootView = rootView;
    this.assignedVehicleSwitch = assignedVehicleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUndergroundParkingAssignedVehicleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUndergroundParkingAssignedVehicleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent lends layout params, and the following addView
    // attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_underground_parking_assigned_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUndergroundParkingAssignedVehicleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.assigned_vehicle_switch;
      // If an element with this id exists but is not a UsefulSwitchCompat, this assignment throws
      // ClassCastException rather than breaking out of the block.
      UsefulSwitchCompat assignedVehicleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (assignedVehicleSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, the type getRoot declares.
      return new ItemUndergroundParkingAssignedVehicleBinding((LinearLayout) rootView,
          assignedVehicleSwitch);
    }
    // With a single lookup, id here is always R.id.assigned_vehicle_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
