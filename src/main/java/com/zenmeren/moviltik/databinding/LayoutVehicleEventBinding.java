/*
 * Binds the vehicle event layout: a constraint-layout root with an arrow image and five texts for
 * date, hour, plate, model and zone type. inflate creates the tree, adds it to the parent only on
 * request, and passes it to bind. bind looks the six children up by ID in order. It returns a
 * binding holding them with the root, or, at the first missing ID, throws a NullPointerException
 * naming it.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class LayoutVehicleEventBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so callers of getRoot need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vehicleEventIconArrow;

  @NonNull
  public final I18nTextView vehicleEventTextDate;

  @NonNull
  public final I18nTextView vehicleEventTextHour;

  @NonNull
  public final I18nTextView vehicleEventTextVehicleLicplate;

  @NonNull
  public final I18nTextView vehicleEventTextVehicleModel;

  @NonNull
  public final I18nTextView vehicleEventTextZoneType;

  /**
   * Private; every instance comes from bind with all six views non-null.
   */
  private LayoutVehicleEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vehicleEventIconArrow, @NonNull I18nTextView vehicleEventTextDate,
      @NonNull I18nTextView vehicleEventTextHour,
      @NonNull I18nTextView vehicleEventTextVehicleLicplate,
      @NonNull I18nTextView vehicleEventTextVehicleModel,
      @NonNull I18nTextView vehicleEventTextZoneType) {
    this.rootView = rootView;
    this.vehicleEventIconArrow = vehicleEventIconArrow;
    this.vehicleEventTextDate = vehicleEventTextDate;
    this.vehicleEventTextHour = vehicleEventTextHour;
    this.vehicleEventTextVehicleLicplate = vehicleEventTextVehicleLicplate;
    this.vehicleEventTextVehicleModel = vehicleEventTextVehicleModel;
    this.vehicleEventTextZoneType = vehicleEventTextZoneType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and the caller is responsible for adding
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflate call. The addView below attaches the view instead and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vehicle_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleEventBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.vehicle_event_icon_arrow;
      // A null result, meaning no descendant carries this ID, exits the labeled block with id
      // still set to it. A view of another class throws ClassCastException from the typed
      // assignment.
      ImageView vehicleEventIconArrow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventIconArrow == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_date;
      I18nTextView vehicleEventTextDate = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextDate == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_hour;
      I18nTextView vehicleEventTextHour = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextHour == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_vehicle_licplate;
      I18nTextView vehicleEventTextVehicleLicplate = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextVehicleLicplate == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_vehicle_model;
      I18nTextView vehicleEventTextVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextVehicleModel == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_zone_type;
      I18nTextView vehicleEventTextZoneType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextZoneType == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. The cast fails with ClassCastException if the
      // root element is not a ConstraintLayout.
      return new LayoutVehicleEventBinding((ConstraintLayout) rootView, vehicleEventIconArrow,
          vehicleEventTextDate, vehicleEventTextHour, vehicleEventTextVehicleLicplate,
          vehicleEventTextVehicleModel, vehicleEventTextZoneType);
    }
    // getResourceName gives package:type/entry, e.g.
    // "com.zenmeren.moviltik:id/vehicle_event_text_hour" when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled binding; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
