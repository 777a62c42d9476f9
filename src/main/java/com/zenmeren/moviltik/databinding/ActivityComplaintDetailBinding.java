/*
 * Binds the complaint detail layout, whose root is a RelativeLayout, to sixteen typed fields: a
 * date area, an included toolbar, one I18nTextView button, two icons, a marker, a separator and
 * nine text views. inflate creates the view tree and hands it to bind. bind looks up each child in
 * the same order as the fields. The toolbar area is the only child wrapped in a nested
 * AppToolbarBinding; every other child is stored as a plain view. The binding is created only when
 * all sixteen lookups succeed; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.zenmeren.moviltik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextView;

public final class ActivityComplaintDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout complaintAreaDate;

  /**
   * A nested binding rather than a view. The included layout's views are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final AppToolbarBinding complaintAreaToolbar;

  @NonNull
  public final I18nTextView complaintButtonVerEnPdf;

  @NonNull
  public final AppCompatImageView complaintIconCar;

  @NonNull
  public final ImageView complaintIconStar;

  @NonNull
  public final View complaintMarker;

  @NonNull
  public final View complaintSeparator;

  @NonNull
  public final TextView complaintTextHourRange;

  @NonNull
  public final TextView complaintTextLabelPagado;

  @NonNull
  public final TextView complaintTextPlace;

  @NonNull
  public final TextView complaintTextPrice;

  @NonNull
  public final I18nTextView txtComplaintDetailHourDate;

  @NonNull
  public final I18nTextView txtComplaintDetailHourTitle;

  @NonNull
  public final TextView vehicleEventTextDate;

  @NonNull
  public final TextView vehicleEventTextVehicleLicplate;

  @NonNull
  public final TextView vehicleEventTextZoneType;

  /**
   * Private, and its parameter order matches both the field order and the argument order in bind.
   * If the order changes in one place, it must change in both.
   */
  private ActivityComplaintDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout complaintAreaDate, @NonNull AppToolbarBinding complaintAreaToolbar,
      @NonNull I18nTextView complaintButtonVerEnPdf,
      @NonNull AppCompatImageView complaintIconCar, @NonNull ImageView complaintIconStar,
      @NonNull View complaintMarker, @NonNull View complaintSeparator,
      @NonNull TextView complaintTextHourRange, @NonNull TextView complaintTextLabelPagado,
      @NonNull TextView complaintTextPlace, @NonNull TextView complaintTextPrice,
      @NonNull I18nTextView txtComplaintDetailHourDate,
      @NonNull I18nTextView txtComplaintDetailHourTitle, @NonNull TextView vehicleEventTextDate,
      @NonNull TextView vehicleEventTextVehicleLicplate,
      @NonNull TextView vehicleEventTextZoneType) {
    this.rootView = rootView;
    this.complaintAreaDate = complaintAreaDate;
    this.complaintAreaToolbar = complaintAreaToolbar;
    this.complaintButtonVerEnPdf = complaintButtonVerEnPdf;
    this.complaintIconCar = complaintIconCar;
    this.complaintIconStar = complaintIconStar;
    this.complaintMarker = complaintMarker;
    this.complaintSeparator = complaintSeparator;
    this.complaintTextHourRange = complaintTextHourRange;
    this.complaintTextLabelPagado = complaintTextLabelPagado;
    this.complaintTextPlace = complaintTextPlace;
    this.complaintTextPrice = complaintTextPrice;
    this.txtComplaintDetailHourDate = txtComplaintDetailHourDate;
    this.txtComplaintDetailHourTitle = txtComplaintDetailHourTitle;
    this.vehicleEventTextDate = vehicleEventTextDate;
    this.vehicleEventTextVehicleLicplate = vehicleEventTextVehicleLicplate;
    this.vehicleEventTextZoneType = vehicleEventTextZoneType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast, so it contains all sixteen bound children.
    return rootView;
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. With attachToRoot true the inflater would return parent
    // instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_complaint_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup to fail decides the reported id. If complaint_icon_star and
      // vehicle_event_text_date are both missing, the fifth lookup breaks first and only
      // complaint_icon_star is named.
      id = R.id.complaint_area_date;
      // findChildViewById is generic, so if the view with this id is some other class, the
      // assignment throws ClassCastException here rather than yielding null.
      RelativeLayout complaintAreaDate = ViewBindings.findChildViewById(rootView, id);
      if (complaintAreaDate == null) {
        break missingId;
      }

      id = R.id.complaint_area_toolbar;
      // Looked up as a plain View because it serves only as the root of the included layout, which
      // AppToolbarBinding then binds.
      View complaintAreaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (complaintAreaToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later child
      // is missing. In that case bind throws and the nested binding is discarded.
      AppToolbarBinding binding_complaintAreaToolbar = AppToolbarBinding.bind(complaintAreaToolbar);

      id = R.id.complaint_button_ver_en_pdf;
      I18nTextView complaintButtonVerEnPdf = ViewBindings.findChildViewById(rootView, id);
      if (complaintButtonVerEnPdf == null) {
        break missingId;
      }

      id = R.id.complaint_icon_car;
      AppCompatImageView complaintIconCar = ViewBindings.findChildViewById(rootView, id);
      if (complaintIconCar == null) {
        break missingId;
      }

      id = R.id.complaint_icon_star;
      ImageView complaintIconStar = ViewBindings.findChildViewById(rootView, id);
      if (complaintIconStar == null) {
        break missingId;
      }

      // Bound as plain Views because only View members are needed to reach them.
      id = R.id.complaint_marker;
      View complaintMarker = ViewBindings.findChildViewById(rootView, id);
      if (complaintMarker == null) {
        break missingId;
      }

      id = R.id.complaint_separator;
      View complaintSeparator = ViewBindings.findChildViewById(rootView, id);
      if (complaintSeparator == null) {
        break missingId;
      }

      id = R.id.complaint_text_hour_range;
      TextView complaintTextHourRange = ViewBindings.findChildViewById(rootView, id);
      if (complaintTextHourRange == null) {
        break missingId;
      }

      id = R.id.complaint_text_label_pagado;
      TextView complaintTextLabelPagado = ViewBindings.findChildViewById(rootView, id);
      if (complaintTextLabelPagado == null) {
        break missingId;
      }

      id = R.id.complaint_text_place;
      TextView complaintTextPlace = ViewBindings.findChildViewById(rootView, id);
      if (complaintTextPlace == null) {
        break missingId;
      }

      id = R.id.complaint_text_price;
      TextView complaintTextPrice = ViewBindings.findChildViewById(rootView, id);
      if (complaintTextPrice == null) {
        break missingId;
      }

      id = R.id.txt_complaint_detail_hour_date;
      I18nTextView txtComplaintDetailHourDate = ViewBindings.findChildViewById(rootView, id);
      if (txtComplaintDetailHourDate == null) {
        break missingId;
      }

      id = R.id.txt_complaint_detail_hour_title;
      I18nTextView txtComplaintDetailHourTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtComplaintDetailHourTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_date;
      TextView vehicleEventTextDate = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextDate == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_vehicle_licplate;
      TextView vehicleEventTextVehicleLicplate = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextVehicleLicplate == null) {
        break missingId;
      }

      id = R.id.vehicle_event_text_zone_type;
      TextView vehicleEventTextZoneType = ViewBindings.findChildViewById(rootView, id);
      if (vehicleEventTextZoneType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityComplaintDetailBinding((RelativeLayout) rootView, complaintAreaDate,
          binding_complaintAreaToolbar, complaintButtonVerEnPdf, complaintIconCar,
          complaintIconStar, complaintMarker, complaintSeparator, complaintTextHourRange,
          complaintTextLabelPagado, complaintTextPlace, complaintTextPrice,
          txtComplaintDetailHourDate, txtComplaintDetailHourTitle, vehicleEventTextDate,
          vehicleEventTextVehicleLicplate, vehicleEventTextZoneType);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
