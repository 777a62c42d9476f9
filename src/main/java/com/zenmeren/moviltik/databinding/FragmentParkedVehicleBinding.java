/*
 * Binds the parked-vehicle layout's views to typed fields, so callers do not have to look each one
 * up by ID. Either inflate overload inflates the layout and passes the result to bind. bind looks
 * up eleven child views in a fixed order and hands them, with the ScrollView root, to the private
 * constructor. A binding therefore exists only after every view was found, which is why each
 * public field can be non-null. If any lookup fails, bind throws instead of returning a partial
 * binding.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentParkedVehicleBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot and typed as ScrollView because
   * bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final I18nTextView parkedVehicleButtonExtendTime;

  @NonNull
  public final I18nTextView parkedVehicleButtonUnpark;

  @NonNull
  public final ImageView parkedVehicleImageStar;

  @NonNull
  public final AppCompatImageView parkedVehicleImageVehicle;

  @NonNull
  public final I18nTextView parkedVehicleLabelTextPrice;

  @NonNull
  public final I18nTextView parkedVehicleTextEndingDate;

  @NonNull
  public final I18nTextView parkedVehicleTextParkingCost;

  @NonNull
  public final I18nTextView parkedVehicleTextParkingLocation;

  @NonNull
  public final I18nTextView parkedVehicleTextParkingZoneType;

  @NonNull
  public final I18nTextView parkedVehicleTextTimeLeft;

  @NonNull
  public final I18nTextView parkedVehicleTextVehicleLicplateAndName;

  /**
   * Private, so instances come only from bind, which passes a value here only after every lookup
   * has succeeded; each field is final and is set once.
   */
  private FragmentParkedVehicleBinding(@NonNull ScrollView rootView,
      @NonNull I18nTextView parkedVehicleButtonExtendTime,
      @NonNull I18nTextView parkedVehicleButtonUnpark, @NonNull ImageView parkedVehicleImageStar,
      @NonNull AppCompatImageView parkedVehicleImageVehicle,
      @NonNull I18nTextView parkedVehicleLabelTextPrice,
      @NonNull I18nTextView parkedVehicleTextEndingDate,
      @NonNull I18nTextView parkedVehicleTextParkingCost,
      @NonNull I18nTextView parkedVehicleTextParkingLocation,
      @NonNull I18nTextView parkedVehicleTextParkingZoneType,
      @NonNull I18nTextView parkedVehicleTextTimeLeft,
      @NonNull I18nTextView parkedVehicleTextVehicleLicplateAndName) {
    this.rootView = rootView;
    this.parkedVehicleButtonExtendTime = parkedVehicleButtonExtendTime;
    this.parkedVehicleButtonUnpark = parkedVehicleButtonUnpark;
    this.parkedVehicleImageStar = parkedVehicleImageStar;
    this.parkedVehicleImageVehicle = parkedVehicleImageVehicle;
    this.parkedVehicleLabelTextPrice = parkedVehicleLabelTextPrice;
    this.parkedVehicleTextEndingDate = parkedVehicleTextEndingDate;
    this.parkedVehicleTextParkingCost = parkedVehicleTextParkingCost;
    this.parkedVehicleTextParkingLocation = parkedVehicleTextParkingLocation;
    this.parkedVehicleTextParkingZoneType = parkedVehicleTextParkingZoneType;
    this.parkedVehicleTextTimeLeft = parkedVehicleTextTimeLeft;
    this.parkedVehicleTextVehicleLicplateAndName = parkedVehicleTextVehicleLicplateAndName;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkedVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkedVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // separately below keeps the returned root as the layout's own view, because inflating with
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_parked_vehicle, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkedVehicleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the first missing view in id.
    int id;
    // Lookups run in field order, so only the first missing view is reported: if both the unpark
    // button and the time-left text are absent, id is left at R.id.parked_vehicle_button_unpark.
    missingId: {
      id = R.id.parked_vehicle_button_extend_time;
      // findChildViewById is generic, so its result is cast to the declared type; a view of the
      // wrong class under this ID throws ClassCastException instead of yielding null.
      I18nTextView parkedVehicleButtonExtendTime = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleButtonExtendTime == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_button_unpark;
      I18nTextView parkedVehicleButtonUnpark = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleButtonUnpark == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_image_star;
      ImageView parkedVehicleImageStar = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleImageStar == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_image_vehicle;
      AppCompatImageView parkedVehicleImageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleImageVehicle == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_label_text_price;
      I18nTextView parkedVehicleLabelTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleLabelTextPrice == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_text_ending_date;
      I18nTextView parkedVehicleTextEndingDate = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleTextEndingDate == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_text_parking_cost;
      I18nTextView parkedVehicleTextParkingCost = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleTextParkingCost == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_text_parking_location;
      I18nTextView parkedVehicleTextParkingLocation = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleTextParkingLocation == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_text_parking_zone_type;
      I18nTextView parkedVehicleTextParkingZoneType = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleTextParkingZoneType == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_text_time_left;
      I18nTextView parkedVehicleTextTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleTextTimeLeft == null) {
        break missingId;
      }

      id = R.id.parked_vehicle_text_vehicle_licplate_and_name;
      I18nTextView parkedVehicleTextVehicleLicplateAndName = ViewBindings.findChildViewById(rootView, id);
      if (parkedVehicleTextVehicleLicplateAndName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentParkedVehicleBinding((ScrollView) rootView, parkedVehicleButtonExtendTime,
          parkedVehicleButtonUnpark, parkedVehicleImageStar, parkedVehicleImageVehicle,
          parkedVehicleLabelTextPrice, parkedVehicleTextEndingDate, parkedVehicleTextParkingCost,
          parkedVehicleTextParkingLocation, parkedVehicleTextParkingZoneType,
          parkedVehicleTextTimeLeft, parkedVehicleTextVehicleLicplateAndName);
    }
    // getResourceName returns the full package:type/entry form, so a missing time-left text is
    // reported as com.zenmeren.moviltik:id/parked_vehicle_text_time_left.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a mismatch between layout and binding at bind time, instead of as a
    // null dereference later in the fragment code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
