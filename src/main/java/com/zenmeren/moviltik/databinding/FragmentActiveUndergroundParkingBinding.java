/*
 * Binds the active underground parking screen, eleven views of I18nTextView and LinearLayout type,
 * to named final fields. inflate creates the layout and passes its root to bind, and bind looks up
 * each view by id in the same order as the fields. bind builds the object only when every lookup
 * succeeds. Otherwise it jumps out of the labeled block to throw a NullPointerException for the
 * first view not found. After construction nothing is reassigned, so one instance stays tied to
 * one inflated tree.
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
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class FragmentActiveUndergroundParkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once bind returns, because bind builds no object unless each
   * lookup succeeded; callers can use the fields without null checks.
   */
  @NonNull
  public final I18nTextView activeUndergroundParkingButtonAvailableTariffs;

  @NonNull
  public final I18nTextView activeUndergroundParkingButtonMoreInfo;

  @NonNull
  public final I18nTextView activeUndergroundParkingTextDate;

  @NonNull
  public final I18nTextView activeUndergroundParkingTextName;

  @NonNull
  public final I18nTextView activeUndergroundParkingTextPlace;

  @NonNull
  public final I18nTextView activeUndergroundParkingTextVehicleLicplate;

  @NonNull
  public final I18nTextView activeUndergroundParkingTextVehicleModel;

  @NonNull
  public final LinearLayout llActiveUndergroundParkingApplyDiscount;

  @NonNull
  public final LinearLayout llActiveUndergroundParkingDiscountInfo;

  @NonNull
  public final LinearLayout llActiveUndergroundParkingPeatonAccess;

  @NonNull
  public final I18nTextView tvActiveUndergroundParkingDiscount;

  /**
   * Several parameters share the type I18nTextView. If two arguments are swapped at the call in
   * bind, the code still compiles but binds views to the wrong fields, so the order here and there
   * must stay aligned.
   */
  private FragmentActiveUndergroundParkingBinding(@NonNull LinearLayout rootView,
      @NonNull I18nTextView activeUndergroundParkingButtonAvailableTariffs,
      @NonNull I18nTextView activeUndergroundParkingButtonMoreInfo,
      @NonNull I18nTextView activeUndergroundParkingTextDate,
      @NonNull I18nTextView activeUndergroundParkingTextName,
      @NonNull I18nTextView activeUndergroundParkingTextPlace,
      @NonNull I18nTextView activeUndergroundParkingTextVehicleLicplate,
      @NonNull I18nTextView activeUndergroundParkingTextVehicleModel,
      @NonNull LinearLayout llActiveUndergroundParkingApplyDiscount,
      @NonNull LinearLayout llActiveUndergroundParkingDiscountInfo,
      @NonNull LinearLayout llActiveUndergroundParkingPeatonAccess,
      @NonNull I18nTextView tvActiveUndergroundParkingDiscount) {
    this.rootView = rootView;
    this.activeUndergroundParkingButtonAvailableTariffs = activeUndergroundParkingButtonAvailableTariffs;
    this.activeUndergroundParkingButtonMoreInfo = activeUndergroundParkingButtonMoreInfo;
    this.activeUndergroundParkingTextDate = activeUndergroundParkingTextDate;
    this.activeUndergroundParkingTextName = activeUndergroundParkingTextName;
    this.activeUndergroundParkingTextPlace = activeUndergroundParkingTextPlace;
    this.activeUndergroundParkingTextVehicleLicplate = activeUndergroundParkingTextVehicleLicplate;
    this.activeUndergroundParkingTextVehicleModel = activeUndergroundParkingTextVehicleModel;
    this.llActiveUndergroundParkingApplyDiscount = llActiveUndergroundParkingApplyDiscount;
    this.llActiveUndergroundParkingDiscountInfo = llActiveUndergroundParkingDiscountInfo;
    this.llActiveUndergroundParkingPeatonAccess = llActiveUndergroundParkingPeatonAccess;
    this.tvActiveUndergroundParkingDiscount = tvActiveUndergroundParkingDiscount;
  }

  /**
   * Narrows the return type to LinearLayout, so callers get the concrete root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveUndergroundParkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout parameters from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveUndergroundParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root rather than the parent. Attaching happens by hand
    // afterwards, and a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_active_underground_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveUndergroundParkingBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null breaks out. If both the date text and the
      // model text are missing, id still holds the date id when the break happens, so only the
      // date is named in the message.
      id = R.id.active_underground_parking_button_available_tariffs;
      I18nTextView activeUndergroundParkingButtonAvailableTariffs = ViewBindings.findChildViewById(rootView, id);
      if (activeUndergroundParkingButtonAvailableTariffs == null) {
        break missingId;
      }

      id = R.id.active_underground_parking_button_more_info;
      I18nTextView activeUndergroundParkingButtonMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (activeUndergroundParkingButtonMoreInfo == null) {
        break missingId;
      }

      id = R.id.active_underground_parking_text_date;
      I18nTextView activeUndergroundParkingTextDate = ViewBindings.findChildViewById(rootView, id);
      if (activeUndergroundParkingTextDate == null) {
        break missingId;
      }

      id = R.id.active_underground_parking_text_name;
      I18nTextView activeUndergroundParkingTextName = ViewBindings.findChildViewById(rootView, id);
      if (activeUndergroundParkingTextName == null) {
        break missingId;
      }

      id = R.id.active_underground_parking_text_place;
      I18nTextView activeUndergroundParkingTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (activeUndergroundParkingTextPlace == null) {
        break missingId;
      }

      id = R.id.active_underground_parking_text_vehicle_licplate;
      I18nTextView activeUndergroundParkingTextVehicleLicplate = ViewBindings.findChildViewById(rootView, id);
      if (activeUndergroundParkingTextVehicleLicplate == null) {
        break missingId;
      }

      // R.id names are case-sensitive, so this one keeps its capital T. Another spelling would
      // refer to a different id or fail to compile.
      id = R.id.active_underground_parking_Text_vehicle_model;
      I18nTextView activeUndergroundParkingTextVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (activeUndergroundParkingTextVehicleModel == null) {
        break missingId;
      }

      id = R.id.ll_active_underground_parking_apply_discount;
      // The explicit cast and the inferred type both require a LinearLayout. A view of another
      // class with this id throws ClassCastException here instead of reaching the break.
      LinearLayout llActiveUndergroundParkingApplyDiscount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActiveUndergroundParkingApplyDiscount == null) {
        break missingId;
      }

      id = R.id.ll_active_underground_parking_discount_info;
      LinearLayout llActiveUndergroundParkingDiscountInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActiveUndergroundParkingDiscountInfo == null) {
        break missingId;
      }

      id = R.id.ll_active_underground_parking_peaton_access;
      LinearLayout llActiveUndergroundParkingPeatonAccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llActiveUndergroundParkingPeatonAccess == null) {
        break missingId;
      }

      id = R.id.tv_active_underground_parking_discount;
      I18nTextView tvActiveUndergroundParkingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveUndergroundParkingDiscount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentActiveUndergroundParkingBinding((LinearLayout) rootView,
          activeUndergroundParkingButtonAvailableTariffs, activeUndergroundParkingButtonMoreInfo,
          activeUndergroundParkingTextDate, activeUndergroundParkingTextName,
          activeUndergroundParkingTextPlace, activeUndergroundParkingTextVehicleLicplate,
          activeUndergroundParkingTextVehicleModel, llActiveUndergroundParkingApplyDiscount,
          llActiveUndergroundParkingDiscountInfo, llActiveUndergroundParkingPeatonAccess,
          tvActiveUndergroundParkingDiscount);
    }
    // This is reached only through a break. getResourceName gives the full form, such as
    // com.zenmeren.moviltik:id/active_underground_parking_text_date, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate passes it on to its caller unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
